/*
 * Binds a list of class entries to rows that show the paid-member count, the start time, the class
 * name, a cover image and up to eight member avatars. Each row view keeps a GradeViewHolder in its
 * tag so recycled rows skip the view lookups. Every bind first clears all eight avatar slots and
 * then fills one slot per user, so a recycled row never keeps avatars or clicks from an earlier
 * position. The "more" icon opens AllStudentActivity with the course id given to the constructor
 * and the row's class id. The list is kept by reference, not copied.
 */
package com.quatelio.artfire.buy.Adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.quatelio.artfire.R;
import com.quatelio.artfire.buy.activity.AllStudentActivity;
import com.quatelio.artfire.buy.bean.GradeBean;
import com.quatelio.artfire.utils.ImageLoader2;
import com.quatelio.artfire.utils.UserHomeLauncher;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class GradeListAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<GradeBean.AppendDataBean.ListBean> gradeList;
    private String courseId;
    /**
     * One formatter per adapter, used only for the start time. The pattern puts year, month and
     * day with Chinese unit characters, then 24-hour time with seconds.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");
    public GradeListAdapter(Context context,ArrayList<GradeBean.AppendDataBean.ListBean> gradeList,String courseId) {
        this.context = context;
        this.gradeList = gradeList;
        this.courseId=courseId;
    }

    @Override
    public int getCount() {
        // The list must be non-null, because size() is called on it directly.
        return gradeList.size();
    }

    @Override
    public Object getItem(int position) {
        return gradeList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is just the position, so ids follow order and are not tied to a class.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        GradeViewHolder holder;
        // A new row inflates the layout and attaches its holder. A recycled row reuses the holder,
        // so every field below must be set again on each bind.
        if(convertView==null){
            convertView = LayoutInflater.from(context).inflate(R.layout.grade_adapter,null);
            holder = new GradeViewHolder(convertView);
            convertView.setTag(holder);
        }else {
            holder = (GradeViewHolder) convertView.getTag();
        }
        // The text is the resource label, then the paid count, then "人".
        holder.personCountText.setText(context.getString(R.string.string_grade_person_sum)+gradeList.get(position).getPayedNum()+"人");
        // getStartTime is read as epoch milliseconds and shown through dateFormat.
        holder.timeText.setText(dateFormat.format(new Date(gradeList.get(position).getStartTime())));
        holder.titleText.setText(gradeList.get(position).getClassName());
        // A null or empty cover is passed to the loader as "", so the loader never gets null.
        if(!TextUtils.isEmpty(gradeList.get(position).getBackImg())){
            com.quatelio.artfire.utils.ImageLoader2.loadSizedUrlWithDefaults(gradeList.get(position).getBackImg(),holder.headImage);
        }else {
            com.quatelio.artfire.utils.ImageLoader2.loadSizedUrlWithDefaults("",holder.headImage);
        }
        // The listener is set again on each bind so it captures this row's position. The class id
        // is turned into a String by concatenation.
        holder.moreImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent().setClass(context, AllStudentActivity.class).putExtra("crid",courseId)
                        .putExtra("flag","mini").putExtra("classId",gradeList.get(position).getClassId()+""));
            }
        });

        // All eight slots are cleared first. If the new row has fewer users than the previous one,
        // the extra slots then show nothing and ignore clicks.
        for(ImageView personalImage : holder.personalImages){
            personalImage.setImageDrawable(null);
            personalImage.setOnClickListener(null);
        }
            // Slots fill in user order. The break after i == 7 caps the loop at eight, matching
            // the eight holder slots. For example, with 10 users, slots 0 to 7 are filled and
            // users 8 and 9 are skipped.
            if(gradeList.get(position).getUserList()!=null&&gradeList.get(position).getUserList().size()>0){
                for(int i=0;i<gradeList.get(position).getUserList().size();i++){
                    com.quatelio.artfire.utils.ImageLoader2.loadCircleAvatar(gradeList.get(position).getUserList().get(i).getIcon(),
                            holder.personalImages.get(i));
                    bindUserClick(holder, i,gradeList.get(position).getUserList().get(i).getUmiid());
                    if(i==7)
                    break;
                }
            }


        return convertView;
    }
    /**
     * Binds avatar slot i to open the home page of the user with this umiid. The id is captured as
     * a final parameter so each slot's listener keeps its own value.
     */
    private void bindUserClick(GradeViewHolder holder, int i, final String umiid) {
        holder.personalImages.get(i).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserHomeLauncher.startUserHome(context,""+umiid);
            }
        });
    }

    /**
     * Caches the row's views. personalImages holds the eight avatar views in layout order, so list
     * index i is avatar i+1.
     */
    class GradeViewHolder{
        private ImageView headImage;
        ImageView moreImage;
        TextView personCountText;
        TextView timeText;
        TextView titleText;
        private List<ImageView> personalImages = new ArrayList<>();
        ImageView personalImage1;
        ImageView personalImage2;
        ImageView personalImage3;
        ImageView personalImage4;
        ImageView personalImage5;
        ImageView personalImage6;
        ImageView personalImage7;
        ImageView personalImage8;
        public GradeViewHolder(View v) {
            headImage = (ImageView) v.findViewById(R.id.img_headimage);
            personCountText = (TextView) v.findViewById(R.id.tv_class_person_sum);
            timeText = (TextView) v.findViewById(R.id.tv_time);
            titleText = (TextView) v.findViewById(R.id.tv_title);
            personalImage1 = (ImageView) v.findViewById(R.id.img_personal_1);
            personalImage2 = (ImageView) v.findViewById(R.id.img_personal_2);
            personalImage3 = (ImageView) v.findViewById(R.id.img_personal_3);
            personalImage4 = (ImageView) v.findViewById(R.id.img_personal_4);
            personalImage5 = (ImageView) v.findViewById(R.id.img_personal_5);
            personalImage6 = (ImageView) v.findViewById(R.id.img_personal_6);
            personalImage7 = (ImageView) v.findViewById(R.id.img_personal_7);
            personalImage8 = (ImageView) v.findViewById(R.id.img_personal_8);
            moreImage = (ImageView) v.findViewById(R.id.img_personal_more);
            personalImages.add(personalImage1);
            personalImages.add(personalImage2);
            personalImages.add(personalImage3);
            personalImages.add(personalImage4);
            personalImages.add(personalImage5);
            personalImages.add(personalImage6);
            personalImages.add(personalImage7);
            personalImages.add(personalImage8);
        }
    }
}
