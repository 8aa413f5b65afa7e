/*
 * Binds a list of class entries to rows in a ListView-style widget. Each row shows the paid
 * headcount, a formatted start time, a title and a background image. It also shows up to eight
 * circular user avatars that open user profiles, and a more button that opens AllStudentActivity
 * for that class. View holders cache the row's views, so recycled rows are fully rebound on every
 * getView call.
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
import com.quatelio.artfire.utils.JoinUserDataUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class GradeAdapter extends BaseAdapter{
    /**
     * Start times are shown as year, month, day and 24-hour time, with literal unit characters
     * between the fields.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");
    private Context mContext;
    /**
     * The caller's list is kept by reference, not copied, so the caller's changes appear here once
     * the adapter is refreshed.
     */
    private ArrayList<GradeBean.AppendDataBean.ListBean> mList;
    /**
     * Passed unchanged to AllStudentActivity as the crid extra.
     */
    private String mCrid;

    public GradeAdapter(Context context, ArrayList<GradeBean.AppendDataBean.ListBean> mList, String mCrid) {
        mContext = context;
        this.mList = mList;
        this.mCrid = mCrid;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is simply the position, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        MyViewHolder myViewHolder;
        // A null convertView means there is no recycled row, so a new one is inflated and its
        // holder is stored in the tag; otherwise the stored holder is reused.
        if (convertView == null){
            convertView = LayoutInflater.from(mContext).inflate(R.layout.grade_adapter,null);
            myViewHolder = new MyViewHolder(convertView);
            convertView.setTag(myViewHolder);
        }else {
            myViewHolder = (MyViewHolder) convertView.getTag();
        }
        // The string resource prefix is followed by the paid count and a person unit, for example
        // a payedNum of 12 gives the prefix plus 12 and the unit.
        myViewHolder.tvClassPersonSum.setText(mContext.getString(R.string.string_grade_person_sum)+mList.get(position).getPayedNum()+"人");
        // The start time goes through new Date(long) as epoch milliseconds, so a seconds-based
        // value would show a date near 1970.
        myViewHolder.tvTime.setText(sdf.format(new Date(mList.get(position).getStartTime())));
        myViewHolder.tvTitle.setText(mList.get(position).getClassName());
        // Both branches call the loader, so the image view is rebound on every pass even when the
        // row has no background image.
        if (!TextUtils.isEmpty(mList.get(position).getBackImg())){
            ImageLoader2.loadSizedUrlWithDefaults(mList.get(position).getBackImg(), myViewHolder.imgHeadimage);
        }else {
            ImageLoader2.loadSizedUrlWithDefaults("", myViewHolder.imgHeadimage);
        }
        // The listener is set on every bind so that it reads the class id at this row's current
        // position, not at a position a recycled view used to have.
        myViewHolder.imgPersonalMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(new Intent()
                        .setClass(mContext, AllStudentActivity.class)
                        .putExtra("crid",mCrid)
                        .putExtra("flag","mini")
                        .putExtra("classId",mList.get(position).getClassId() + ""));
            }
        });
        // All slots are cleared first, then avatars are bound only when the row has at least
        // one user.
        for (ImageView student : myViewHolder.students) {
            student.setImageDrawable(null);
            student.setOnClickListener(null);
        }
        if (mList.get(position).getUserList() != null && mList.get(position).getUserList().size() > 0) {
            // With 10 users, slots 0 to 7 are filled and the loop breaks after i == 7, so eight
            // avatars show. With 3 users, only the first three are filled and the other five stay
            // cleared.
            for (int i = 0; i < mList.get(position).getUserList().size(); i++) {
                ImageLoader2.loadCircleAvatar(mList.get(position).getUserList().get(i).getIcon(), myViewHolder.students.get(i));
                // Each filled slot gets its own listener for that user; empty slots keep the null
                // listener set above.
                goToUserData(myViewHolder, i, mList.get(position).getUserList().get(i).getUmiid());
                // only eight avatar slots in the layout
                if (i == 7) {
                    break;
                }
            }
        }
        return convertView;
    }

    /**
     * Attaches a click on the avatar slot at the given index that opens the profile of umiid; the
     * index must be below eight, the size of students.
     */
    private void goToUserData(MyViewHolder myViewHolder, int position, final String umiid) {
        myViewHolder.students.get(position).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JoinUserDataUtil.startUserDataActivity(mContext,umiid + "");
            }
        });
    }

    /**
     * Looks up the row's views once per inflated row, so later binds only read these fields.
     */
    class MyViewHolder {
        TextView tvClassPersonSum;
        TextView tvTime;
        TextView tvTitle;
        ImageView imgPersonal1;
        ImageView imgPersonal2;
        ImageView imgPersonal3;
        ImageView imgPersonal4;
        ImageView imgPersonal5;
        ImageView imgPersonal6;
        ImageView imgPersonal7;
        ImageView imgPersonal8;
        ImageView imgPersonalMore;
        private ImageView imgHeadimage;
        /**
         * Ordered slot 1 to slot 8, so index i in getView maps to img_personal_(i+1).
         */
        private List<ImageView> students = new ArrayList<>();

        public MyViewHolder(View view) {
            imgHeadimage = view.findViewById(R.id.img_headimage);
            tvClassPersonSum = (TextView) view.findViewById(R.id.tv_class_person_sum);
            tvTime = (TextView) view.findViewById(R.id.tv_time);
            tvTitle = (TextView) view.findViewById(R.id.tv_title);
            imgPersonal1 = (ImageView) view.findViewById(R.id.img_personal_1);
            imgPersonal2 = (ImageView) view.findViewById(R.id.img_personal_2);
            imgPersonal3 = (ImageView) view.findViewById(R.id.img_personal_3);
            imgPersonal4 = (ImageView) view.findViewById(R.id.img_personal_4);
            imgPersonal5 = (ImageView) view.findViewById(R.id.img_personal_5);
            imgPersonal6 = (ImageView) view.findViewById(R.id.img_personal_6);
            imgPersonal7 = (ImageView) view.findViewById(R.id.img_personal_7);
            imgPersonal8 = (ImageView) view.findViewById(R.id.img_personal_8);
            imgPersonalMore = (ImageView) view.findViewById(R.id.img_personal_more);
            students.add(imgPersonal1);
            students.add(imgPersonal2);
            students.add(imgPersonal3);
            students.add(imgPersonal4);
            students.add(imgPersonal5);
            students.add(imgPersonal6);
            students.add(imgPersonal7);
            students.add(imgPersonal8);
        }
    }

}
