/*
 * Shows the headline list in two layouts: every fifth row uses a large-image layout, and the other
 * rows use a layout with a thumbnail beside the text. getItemViewType picks the type, and
 * onCreateDefViewHolder inflates the matching layout into a marker holder class. bindItem tells
 * the layouts apart by that class and fills the title, date, view count, like count and image.
 * Taps on either layout pass the headline id and the position to the optional listener.
 */
package com.quatelio.artfire.home.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatelio.artfire.R;
import com.quatelio.artfire.home.bean.ArtFireHeadLineBean;
import com.quatelio.artfire.utils.DisplayUtils;
import com.quatelio.artfire.utils.ImageLoader2;
import com.quatelio.artfire.utils.TimeUtils;

import java.util.List;

/**
 * 头条列表
 */
public class ArtFireHeadlineRecycleAdapter extends BaseQuickAdapter {

    /**
     * Read once in the constructor and used to size the large image.
     */
    private int screenWidth;
    private Context context;
    final int TYPE_ITEM1 = 0;
    final int TYPE_ITEM2 = 1;

    /**
     * May stay null, in which case taps are ignored.
     */
    private OnItemClickListener itemClickListener;

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindItem(helper, (ArtFireHeadLineBean.AppendDataBean.ListBean) item);
    }

    public ArtFireHeadlineRecycleAdapter(Context context, @Nullable List<ArtFireHeadLineBean.AppendDataBean.ListBean> data) {
        // No layout id is given here, because onCreateDefViewHolder chooses the layout for each
        // view type.
        super(data);
        this.context = context;
        screenWidth = DisplayUtils.getScreenWidth(context);
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 4 gives (4 + 1) % 5 == 0, so positions 4, 9 and 14 use the second layout and
        // positions 0 to 3 use the first.
        if ((position + 1) % 5 == 0) {
            return TYPE_ITEM2;
        } else {
            return TYPE_ITEM1;
        }
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_ITEM1) {
            return new TextViewHolder(getItemView(R.layout.art_fire_headline_item1, parent));
        } else {
            return new TextViewHolder2(getItemView(R.layout.art_fire_headline_item2, parent));
        }
    }

    /**
     * Empty subclasses that only mark which layout a holder was inflated from.
     */
    public class TextViewHolder extends BaseViewHolder {

        public TextViewHolder(View view) {
            super(view);
        }
    }

    public class TextViewHolder2 extends BaseViewHolder {

        public TextViewHolder2(View view) {
            super(view);
        }
    }

    protected void bindItem(BaseViewHolder holder, ArtFireHeadLineBean.AppendDataBean.ListBean item) {
        final ArtFireHeadLineBean.AppendDataBean.ListBean bean = item;
        if (holder instanceof TextViewHolder) {

            holder.setText(R.id.tv_title, bean.getHdTitile());
            holder.setText(R.id.tv_time, TimeUtils.formatDate("" + bean.getHdTime(), "yyyy年MM月dd日"));
            holder.setText(R.id.title_content, bean.getHdExplain());
            holder.setText(R.id.tv_look, DisplayUtils.formatCount(bean.getHdLookSum()));
            holder.setText(R.id.tv_good, DisplayUtils.formatCount(bean.getHdPraiseNum()));

            // A null image url is passed to the loader as an empty string.
            if (bean.getHdImg() != null) {
                ImageLoader2.loadSizedUrlError(bean.getHdImg(), ((ImageView) holder.getView(R.id.iv_right_img)));
            } else {
                ImageLoader2.loadSizedUrlError("", ((ImageView) holder.getView(R.id.iv_right_img)));
            }


            // Posted so that it runs after the title is laid out, because getLineCount returns 0
            // before layout. A one-line title leaves room for the explanation text, and a longer
            // title hides it.
            holder.getView(R.id.tv_title).post(new Runnable() {
                @Override
                public void run() {
                    int lines = ((TextView) holder.getView(R.id.tv_title)).getLineCount();
                    if (lines == 1) {
                        holder.getView(R.id.title_content).setVisibility(View.VISIBLE);
                    } else {
                        holder.getView(R.id.title_content).setVisibility(View.GONE);
                    }
                }
            });

            holder.getView(R.id.rl_parent).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        // The position is read at tap time, so it reflects the row's current
                        // place.
                        itemClickListener.itemClick(bean.getHdId(), holder.getPosition());
                    }
                }
            });
        } else if (holder instanceof TextViewHolder2) {
            holder.setText(R.id.tv_title, bean.getHdTitile());
            // This layout shows the date as yyyy-MM-dd, while the first layout uses a Chinese
            // year-month-day form.
            holder.setText(R.id.tv_time, TimeUtils.formatDate("" + bean.getHdTime(), "yyyy-MM-dd"));
            holder.setText(R.id.tv_look, "" + DisplayUtils.formatCount(bean.getHdLookSum()));
            holder.setText(R.id.tv_good, "" + DisplayUtils.formatCount(bean.getHdPraiseNum()));

            if (bean.getHdImg() != null) {
                ImageLoader2.loadSizedUrlError(bean.getHdImg(), ((ImageView) holder.getView(R.id.img_icon)));
            } else {
                ImageLoader2.loadSizedUrlError("", ((ImageView) holder.getView(R.id.img_icon)));
            }

            // The cast holds only while img_icon sits directly inside a LinearLayout.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.getView(R.id.img_icon).getLayoutParams();
            // The height is 0.56 of the width left after 28dp. For example, a 1080px screen with
            // 28dp at 84px gives (1080 - 84) * 0.56 = 557.76, truncated to 557.
            params.height = (int) ((screenWidth - DisplayUtils.dp2px(context, 28.0F)) * 0.56);
            holder.getView(R.id.img_icon).setLayoutParams(params);

            holder.getView(R.id.ll_parent).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.itemClick(bean.getHdId(), holder.getPosition());
                    }
                }
            });
        }
    }

    /**
     * id receives the headline's hdId, and pos receives the holder position at tap time.
     */
    public interface OnItemClickListener {
        public void itemClick(int id, int pos);
    }
}
