/*
 * Shows course tags as rows with a name and an icon chosen by tag type, and reports taps by
 * position to an optional listener. Each holder looks up its three views once when created, and
 * fillTagView binds them for every item.
 */
package com.quatelio.artfire.community.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quatelio.artfire.R;
import com.quatelio.artfire.home.bean.CommunityScoreBean;

import java.util.List;

public class CommunitCommentCourseTagAdapter extends BaseQuickAdapter<CommunityScoreBean.AppendDataBean.AppendInfoBean, CommunitCommentCourseTagAdapter.BaseViewHolder> {
    private CourseItemListener listener;

    @Override
    protected void convert(BaseViewHolder helper, CommunityScoreBean.AppendDataBean.AppendInfoBean item) {
        fillTagView(helper, item);
    }

    public CommunitCommentCourseTagAdapter(int layoutId, @Nullable List<CommunityScoreBean.AppendDataBean.AppendInfoBean> data) {
        super(layoutId, data);
    }

    public void setListener(CourseItemListener listener) {
        this.listener = listener;
    }


    /**
     * Looks up the views by ID once per row; the casts require rl_parent, iv_edit_course and
     * tv_edit_course_tag to be of these view types in the layout.
     */
    public class BaseViewHolder extends com.chad.library.adapter.base.BaseViewHolder {
        TextView nameText;
        private ImageView editImage;
        private RelativeLayout parentLayout;

        public BaseViewHolder(View view) {
            super(view);
            parentLayout = (RelativeLayout) view.findViewById(R.id.rl_parent);
            editImage = (ImageView) view.findViewById(R.id.iv_edit_course);
            nameText = (TextView) view.findViewById(R.id.tv_edit_course_tag);
        }
    }

    protected void fillTagView(final BaseViewHolder holder, CommunityScoreBean.AppendDataBean.AppendInfoBean item) {
        holder.nameText.setText(item.getName());
        // Type "5" picks the VIP icon and any other type picks the course icon; getType must not
        // return null.
        if (item.getType().equals("5")) {
            holder.editImage.setImageResource(R.mipmap.relate_coursetag_vip);
        } else {
            holder.editImage.setImageResource(R.mipmap.relate_coursetag_course);
        }
        holder.parentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps are ignored until setListener is called; the position is read at click
                // time.
                if (listener != null) {
                    listener.communitCourseItem(holder.getPosition());
                }
            }
        });
    }

    /**
     * Receives the adapter position of the tapped tag.
     */
    public interface CourseItemListener {
        void communitCourseItem(int position);
    }
}
