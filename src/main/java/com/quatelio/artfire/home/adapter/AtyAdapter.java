/*
 * Lists home-page activity entries, each row showing an image and up to three text lines taken
 * from an ActivitysBean. The list arrives through setData after construction. getCount treats a
 * missing list as empty, and getView reads the bean at the same position. Row views are recycled
 * through an AtyHolder kept as the view's tag.
 */
package com.quatelio.artfire.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quatelio.artfire.R;
import com.quatelio.artfire.home.bean.HomeBean;
import com.quatelio.artfire.utils.DisplayUtils;
import com.quatelio.artfire.utils.ImageLoader2;

import java.util.List;

public class AtyAdapter extends BaseAdapter {

    private Context context;

    private List<HomeBean.AppendDataBean.ActivitysBean> list;
    private int screenWidth;

    public AtyAdapter(Context context) {
        this.context = context;
        screenWidth = DisplayUtils.getScreenWidth(context);
    }

    /**
     * Only swaps the reference; the adapter is not notified, so the caller must refresh the view
     * itself.
     */
    public void setData(List<HomeBean.AppendDataBean.ActivitysBean> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the bean.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AtyHolder holder;
        HomeBean.AppendDataBean.ActivitysBean atyBean = list.get(position);
        if (convertView == null) {
            holder = new AtyHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_aty_home, null);
            holder.headImage = (ImageView) convertView
                    .findViewById(R.id.boutique_course_item2);
            holder.activityname = (TextView) convertView
                    .findViewById(R.id.tv_aty_name);
            holder.activitydesc = (TextView) convertView
                    .findViewById(R.id.tv_aty_desc);
            holder.activitynum = (TextView) convertView
                    .findViewById(R.id.tv_aty_num);
            holder.rl = (RelativeLayout) convertView.findViewById(R.id.rl_aty);
            // The cast assumes rl sits inside a LinearLayout.
            LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) holder.rl.getLayoutParams(); //取得控件当前的布局参数
            // Row height is a third of the width left after 28dp. For example, screenWidth 1080 px
            // at density 3 gives (1080 − 84) × 0.33 = 328.68, cast to 328 px. This runs only on
            // inflation, since recycled views keep the height.
            linearParams.height = (int) ((screenWidth - DisplayUtils.dp2px(context, 28)) * 0.33);
            holder.rl.setLayoutParams(linearParams);
            convertView.setTag(holder);
        } else {
            holder = (AtyHolder) convertView.getTag();
        }
        // Fields map crosswise: activityname shows getActivitynum, activitydesc shows
        // getActivityname and activitynum shows getActivitysubname. A missing number leaves its
        // view INVISIBLE so it keeps its space, while the other two views go GONE.
        if (atyBean.getActivitynum() != null) {
            holder.activityname.setVisibility(View.VISIBLE);
            holder.activityname.setText(atyBean.getActivitynum());
        } else {
            holder.activityname.setVisibility(View.INVISIBLE);
        }
        if (atyBean.getActivitylistimage() != null) {
            ImageLoader2.loadSizedUrl(atyBean.getActivitylistimage(), holder.headImage);
        } else ImageLoader2.loadSizedUrl("", holder.headImage);
        if (atyBean.getActivityname() != null) {
            holder.activitydesc.setVisibility(View.VISIBLE);
            holder.activitydesc.setText(atyBean.getActivityname());
        } else {
            holder.activitydesc.setVisibility(View.GONE);
        }
        if (atyBean.getActivitysubname() != null) {
            holder.activitynum.setVisibility(View.VISIBLE);
            holder.activitynum.setText(atyBean.getActivitysubname());
        } else {
            holder.activitynum.setVisibility(View.GONE);
        }
        return convertView;
    }

    class AtyHolder {
        public ImageView headImage;
        public TextView activityname;
        public TextView activitydesc;
        public TextView activitynum;
        public RelativeLayout rl;
    }
}
