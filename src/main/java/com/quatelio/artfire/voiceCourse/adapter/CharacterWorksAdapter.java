/*
 * Shows up to six of a character's works in a RecyclerView, each as a square cover image, a title
 * and an icon that appears only when the work has courses. The adapter itself is the click
 * listener of every row view. onBindViewHolder stores the position in the row's tag, and onClick
 * reads it back and forwards it to the single OnItemClickListener set through
 * setOnItemClickListener. Screen width and context are read at construction, and each ViewHolder
 * uses them to size its cover.
 */
package com.quatelio.artfire.voiceCourse.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatelio.artfire.R;
import com.quatelio.artfire.utils.DisplayUtils;
import com.quatelio.artfire.utils.ImageLoader2;
import com.quatelio.artfire.utils.TagViewFactory;
import com.quatelio.artfire.voiceCourse.bean.CharacterBean;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class CharacterWorksAdapter extends RecyclerView.Adapter<CharacterWorksAdapter.ViewHolder> implements  View.OnClickListener{
    private Context context;    private int screenWidth;    private ViewGroup.MarginLayoutParams itemMargins;
    ArrayList<CharacterBean.AppendDataBean.WorksBean> works;

    public CharacterWorksAdapter(Context context, ArrayList<CharacterBean.AppendDataBean.WorksBean> works) {
        // Screen width is measured once here, and every ViewHolder built later sizes its cover
        // from this stored value. The works list is kept by reference.
        this.context = context;        this.screenWidth = DisplayUtils.getScreenWidth(context);        this.itemMargins = TagViewFactory.smallTagLayoutParams(context);
        this.works = works;
    }
    @Override    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With attachToRoot false, the parent supplies layout params and RecyclerView adds the
        // view itself. Registering this adapter as the listener at creation covers every later
        // rebind of the same view.
        View view = LayoutInflater.from(context).inflate(R.layout.item_user_works, parent, false);        view.setOnClickListener(this);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;    }

    @Override
    public void onClick(View v) {
        if(listener!=null){
            // The tag must be the Integer set in onBindViewHolder. Clicks that arrive before a
            // listener is set are ignored.
            listener.onItemClick3(v, (Integer) v.getTag());
        }
    }

    private OnItemClickListener listener = null;

    @Override    public void onBindViewHolder(ViewHolder holder, int position) {
        // The tag is set on every bind rather than at creation, because a recycled row view stands
        // for a different position each time.
        holder.itemView.setTag(position);
        CharacterBean.AppendDataBean.WorksBean work = works.get(position);
        // Null or empty image and title values are replaced by an empty string. This way null is
        // never passed on, and a recycled row never keeps the previous work's title.
        if (!TextUtils.isEmpty(work.getListimg())) {
            ImageLoader2.loadSizedUrl(work.getListimg(), holder.ivWorks);
        } else {
            ImageLoader2.loadSizedUrl("", holder.ivWorks);
        }
        if (work.getTitle() != null) {
            holder.tvWorks.setText(work.getTitle());
        } else {
            holder.tvWorks.setText("");
        }

        // The icon shows only for a non-null, non-empty course list. Otherwise it is set to GONE,
        // not INVISIBLE, so it takes no space.
        if(works.get(position).getCourses()!=null&&works.get(position).getCourses().size()>0){
            holder.ivYinpin.setVisibility(View.VISIBLE);
        }else {
            holder.ivYinpin.setVisibility(View.GONE);
        }
    }

    @Override    public int getItemCount() {
        if (works == null) {
            return 0;
        } else {
            // Caps the count at six. A list of 9 works shows 6 rows, 4 works show 4, and a null
            // list shows none, so bound positions stay below six.
            if (works.size() > 6) {
                return 6;
            } else {
                return works.size();
            }
        }
    }
    /**
     * The holder is not static, so it can read the adapter's screenWidth and context.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_works)
        ImageView ivWorks;
        @BindView(R.id.tv_works)
        TextView tvWorks;
        @BindView(R.id.rl)
        RelativeLayout rl;
        @BindView(R.id.iv_yinpin)
        ImageView ivYinpin;
        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            ViewGroup.LayoutParams params = rl.getLayoutParams();
            // The square cover's side is 40% of the screen width minus a 15 dp margin, truncated
            // to an int. For example, if 15 dp is 45 px on a 1080 px screen, (1080 - 45) * 0.4
            // gives 414 px for both width and height.
            params.width = (int) ((screenWidth- DisplayUtils.dpToPx(context,15)) * 0.4);
            params.height = (int) ((screenWidth- DisplayUtils.dpToPx(context,15)) * 0.4);
            rl.setLayoutParams(params);
        }
    }

    public interface OnItemClickListener {
        void onItemClick3(View view, int position);
    }

    /**
     * Replaces any earlier listener; passing null turns click forwarding off.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    private DecimalFormat decimalFormat = new DecimalFormat("0.00");

}
