/*
 * Shows pending homework as cards with a list image, course and class names, teacher name, and a
 * listener count drawn in two text sizes. Card taps are reported to an optional ClickListener by
 * position. The adapter is raw-typed, so convert casts both the holder and the item, and
 * onCreateDefViewHolder makes every row a MyViewHolder. The cover height comes from a static
 * screen width that each constructor overwrites, so all instances share the last value read.
 */
package com.quatelio.artfire.home.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatelio.artfire.R;
import com.quatelio.artfire.home.bean.WaitHandHomeWorkBean;
import com.quatelio.artfire.utils.ImageLoader2;
import com.quatelio.artfire.utils.DisplayUtils;

import java.util.List;

public class WaitHandHomeWorkadapter extends BaseQuickAdapter{

    private Context context;
    /**
     * This is static, so it holds the width read by whichever instance was constructed last.
     */
    private static int screenWidth;
    private ClickListener listener;

    public WaitHandHomeWorkadapter(Context context,int layoutResId, @Nullable List<WaitHandHomeWorkBean.AppendDataBean.ListBean> data) {
        super(layoutResId, data);
        this.context = context;
        screenWidth = DisplayUtils.getScreenWidth(this.context);
    }

    // Only the rows are made as MyViewHolder: its constructor sizes the image, which the load-more row has not.
    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // getItemView inflates the layout id given to the constructor into parent, and the new
        // holder sizes its image right away.
        return new MyViewHolder(getItemView(mLayoutResId, parent));
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o) {
        // Items must be WaitHandHomeWorkBean list entries and holders MyViewHolder, or these casts
        // throw.
        bindViewHolder((MyViewHolder) baseViewHolder,(WaitHandHomeWorkBean.AppendDataBean.ListBean)o);
    }
    public void setClickListener(ClickListener listener){
        this.listener = listener;
    }

    public class MyViewHolder extends BaseViewHolder{
        private LinearLayout parentLayout;
        private TextView seriesText;
        private TextView gradeText;
        private TextView teacherText;
        private TextView peopleText;
        private ImageView image;

        public MyViewHolder(View itemView) {
            super(itemView);
            parentLayout = itemView.findViewById(R.id.ll_parent);
            peopleText = itemView.findViewById(R.id.tv_people);
            teacherText = itemView.findViewById(R.id.tv_teacher_name);
            gradeText = itemView.findViewById(R.id.tv_grade);
            seriesText = itemView.findViewById(R.id.tv_seriesname);
            image = itemView.findViewById(R.id.img_headimage);

            ViewGroup.LayoutParams imgParams = image.getLayoutParams();
            // For example, on a 1080px screen at density 3: (1080-84)/2 = 498px high. The width
            // stays as the layout sets it.
            imgParams.height = (screenWidth - DisplayUtils.dip2px(context , 28))/2;
            image.setLayoutParams(imgParams);
        }
    }
    protected void bindViewHolder(final MyViewHolder holder, final WaitHandHomeWorkBean.AppendDataBean.ListBean data){
        holder.seriesText.setText(data.getCoursename());
        holder.gradeText.setText(data.getClassName());
        // getTeacher must return non-null here, since its name is read without a check.
        holder.teacherText.setText(context.getString(R.string.string_teacher)+data.getTeacher().getName());
        // The digits of the count get size 12 and the appended label size 10. The split index is
        // the count's decimal length, so a count of 120 splits at 3.
        SpannableString span = new SpannableString(data.getPersoncount()+ context.getString(R.string.string_person_listen));
        span.setSpan(new AbsoluteSizeSpan(DisplayUtils.toPx(12)), 0, String.valueOf(data.getPersoncount()).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new AbsoluteSizeSpan(DisplayUtils.toPx(10)), String.valueOf(data.getPersoncount()).length(), span.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.peopleText.setText(span);
        // This uses the list image, not a head image. A null value becomes an empty string, so a
        // load call is still made on each bind.
        if(data.getCourselistimage() != null) {
            ImageLoader2.loadSizedUrlWithDefaults(data.getCourselistimage(), holder.image);
        }else {
            ImageLoader2.loadSizedUrlWithDefaults("",holder.image);
        }
        // Each bind replaces the listener. It reads the position when tapped, and does nothing
        // while no ClickListener is set.
        holder.parentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null){
                    listener.clickListener(holder.getPosition());
                }
            }
        });
    }
    public interface ClickListener{
        public void clickListener(int position);
    }
}
