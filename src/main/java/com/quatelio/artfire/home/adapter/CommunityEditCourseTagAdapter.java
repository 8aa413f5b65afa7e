/*
 * Shows the related courses chosen in the editor as tags, each with a name and an icon picked from
 * the bean's type string. createBaseViewHolder is overridden to build the inner holder, which
 * looks up the icon and text views once. Because of that, convert can cast the library holder to
 * the inner holder and pass it to bindTag.
 */
package com.quatelio.artfire.home.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quatelio.artfire.R;
import com.quatelio.artfire.home.activity.CommunityEditCourseActivity.CourseBean;

import java.util.List;

public class CommunityEditCourseTagAdapter extends BaseQuickAdapter {
    /**
     * Returning the inner holder here is what makes the cast in convert hold for every row.
     */
    @Override
    protected com.chad.library.adapter.base.BaseViewHolder createBaseViewHolder(View view) {
        return new BaseViewHolder(view);
    }

    @Override
    protected void convert(com.chad.library.adapter.base.BaseViewHolder helper, Object item) {
        CourseBean course = (CourseBean) item;
        bindTag((BaseViewHolder)helper,course);
    }

    public CommunityEditCourseTagAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    public class BaseViewHolder extends com.chad.library.adapter.base.BaseViewHolder {
        private ImageView tagIcon;
        TextView tagText;

        public BaseViewHolder(View view) {
            super(view);
            tagIcon = (ImageView) view.findViewById(R.id.iv_edit_course);
            tagText = (TextView) view.findViewById(R.id.tv_edit_course_tag);
        }
    }


    // 绑定关联课程标签视图&数据
    protected void bindTag(BaseViewHolder baseViewHolder, CourseBean courseBean) {

        baseViewHolder.tagText.setText(courseBean.name);
        // The placeholder entry whose name equals the string_to_relate_course text is drawn in
        // text_666; every real course name gets color_ccab86.
        if(courseBean.name.equals(mContext.getResources().getString(R.string.string_to_relate_course))){
            baseViewHolder.tagText.setTextColor(mContext.getResources().getColor(R.color.text_666));
        }else{
            baseViewHolder.tagText.setTextColor(mContext.getResources().getColor(R.color.color_ccab86));
        }

        // Type "5" shows the VIP icon, types "1" through "4" show the course icon, and anything
        // else hides the icon. name and type must not be null, since equals is called on them.
        if(courseBean.type.equals("5")){
            baseViewHolder.tagIcon.setVisibility(View.VISIBLE);
            baseViewHolder.tagIcon.setImageResource(R.mipmap.relate_coursetag_vip);
        }else if(courseBean.type.equals("1")||courseBean.type.equals("2")||courseBean.type.equals("3")||courseBean.type.equals("4")){

            baseViewHolder.tagIcon.setVisibility(View.VISIBLE);
            baseViewHolder.tagIcon.setImageResource(R.mipmap.relate_coursetag_course);
        }else{
            baseViewHolder.tagIcon.setVisibility(View.GONE);

        }

    }

}
