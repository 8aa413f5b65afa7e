/*
 * Renders one row per course episode for a BaseAdapter list. getView reuses a ViewHolder kept in
 * the row's tag, then fills the period label, read marker, live-state icon, recording label, texts
 * and start time. It picks the bottom buttons and their click targets from type, isTeacher and
 * role. The period label depends on which purchased-course fragment owns the list and on its sort
 * direction. The click handlers open homework, notes or, through openEditMiData, the episode
 * editor, and they look the row up again by position in dataList.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseFragment;
import com.quatelio.artfire.buy.activity.EditMiDataActivity;
import com.quatelio.artfire.buy.bean.SeriesMinutiaListBean;
import com.quatelio.artfire.buy.fragment.PurchasedMiniCourseFragment;
import com.quatelio.artfire.buy.fragment.PurchasedSeriesCourseFragment;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.goToClass.activity.WorkActivity;
import com.quatelio.artfire.goToClass.activity.WorkNoteActivity;
import com.quatelio.artfire.goToClass.fragment.WorkFragment;
import com.quatelio.artfire.utils.ImageLoader2;
import com.quatelio.artfire.utils.SpUtils;
import com.quatelio.artfire.utils.TimeUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 分集课程Adapter
 */
public class SeriesMinListAdapter extends BaseAdapter{
    /**
     * Used to inflate rows, read string resources, read preferences and start activities.
     */
    private Context context;
    /**
     * The list passed to the constructor, held as is. Row count and every lookup by position read
     * it directly.
     */
    private List<SeriesMinutiaListBean.AppendDataBean.ListBean> dataList;
    /**
     * Only "1" (teacher) and "0" (student) select a branch. equals is called on it, so it must not
     * be null.
     */
    private String isTeacher;
    private String seriesId;
    /**
     * 2 selects the series layout and 1 the single-course layout. Any other value skips both, so
     * the start time and bottom bar are left as they were.
     */
    private int type;
    private String classId;
    /**
     * Compared with AppConfig.userUmiid to choose the draft branch of the series teacher view. It
     * must not be null.
     */
    private String role;
    /**
     * Overwritten at the start of every getView call. Click handlers therefore use
     * dataList.get(position), since by click time this field holds whichever row was drawn last.
     */
    private SeriesMinutiaListBean.AppendDataBean.ListBean currentBean;
    /**
     * Formats getCoursestarttime() as epoch milliseconds through new Date(long). The pattern has
     * month, day and time but no year, and one instance is shared by all rows.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("MM月dd日 HH:mm:ss");
    /**
     * Only PurchasedSeriesCourseFragment and PurchasedMiniCourseFragment are checked, for sort
     * direction and total size. With any other fragment, tvPeriods is not set.
     */
    private BaseFragment fragment;

    public SeriesMinListAdapter(Context context, BaseFragment fragment, List<SeriesMinutiaListBean.AppendDataBean.ListBean> bean, String isTeacher, String seriesId, int type, String classId,String role) {
        this.context = context;
        this.fragment = fragment;
        this.role = role;
        dataList = bean;
        this.isTeacher = isTeacher;
        this.seriesId = seriesId;
        this.type = type;
        this.classId = classId;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows, so getView is not called.
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the boxed position, not the bean, so callers must read dataList for row data.
        return position;
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so they change whenever rows are inserted or reordered.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent){
        ViewHolder holder;
        currentBean = dataList.get(position);
        //填充布局
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_series_minutia, null);
            holder = new ViewHolder(convertView);
            // Keeping the holder in the tag lets a recycled row skip the view lookup in the else
            // branch.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        //已读标识和期数显示
        if (fragment instanceof PurchasedSeriesCourseFragment) {
            // Direction "1" numbers the rows downward from getTotalSize(). For example, with a
            // total of 10, position 0 shows 10 and position 9 shows 1. Otherwise numbering is
            // position + 1, and the read marker is updated only in the "1" branch.
            if (((PurchasedSeriesCourseFragment) fragment).getSortDirection().equals("1")) {
                // The preference key is userUmiid + seriesIsReadKey + course id. The default is
                // false, so a course with no stored flag shows the unread marker.
                Boolean seriesIsRead = (Boolean) SpUtils.get(context, AppConfig.userUmiid + AppConfig.seriesIsReadKey + currentBean.getCourseid(), false);
                if (seriesIsRead) {
                    holder.isRead.setVisibility(View.INVISIBLE);
                } else {
                    holder.isRead.setVisibility(View.VISIBLE);
                }
                holder.tvPeriods.setText(context.getString(R.string.di) + (((PurchasedSeriesCourseFragment) fragment).getTotalSize() - position) + context.getString(R.string.periods));
            } else {
                holder.tvPeriods.setText(context.getString(R.string.di) + (position + 1) + context.getString(R.string.periods));
            }
        } else if (fragment instanceof PurchasedMiniCourseFragment) {
            // Same numbering and read-marker rule as the series fragment, with the preference read
            // from the same key pattern.
            if (((PurchasedMiniCourseFragment) fragment).getSortDirection().equals("1")) {
                Boolean seriesIsRead = (Boolean) SpUtils.get(context, AppConfig.userUmiid + AppConfig.seriesIsReadKey + currentBean.getCourseid(), false);
                if (seriesIsRead) {
                    holder.isRead.setVisibility(View.INVISIBLE);
                } else {
                    holder.isRead.setVisibility(View.VISIBLE);
                }
                holder.tvPeriods.setText(context.getString(R.string.di) + (((PurchasedMiniCourseFragment) fragment).getTotalSize() - position) + context.getString(R.string.periods));
            } else {
                holder.tvPeriods.setText(context.getString(R.string.di) + (position + 1) + context.getString(R.string.periods));
            }
        }

        //课程形式标识判断
        if (currentBean.getCourseform() == 1) { //直播
            // Live state 0, 1 and 2 select the preview, live and playback icons.
            switch (currentBean.getLivestate()) {
                case 0: //预告
                    holder.ivLiveState.setImageResource(R.mipmap.live_preview);
                    break;
                case 1: //正在直播
                    holder.ivLiveState.setImageResource(R.mipmap.live_being);
                    break;
                case 2: //回播
                    holder.ivLiveState.setImageResource(R.mipmap.live_playback);
                    break;
            }
            holder.ivLiveState.setVisibility(View.VISIBLE);
        } else if (currentBean.getCourseform() == 2) {//录播
            holder.ivLiveState.setVisibility(View.GONE);
        } else if (currentBean.getCourseform() == 3) {//视频列表
            holder.ivLiveState.setImageResource(R.mipmap.video_list);
            holder.ivLiveState.setVisibility(View.VISIBLE);
        }
        //录课中和录课结束的状态设置
        if (currentBean.getCoursepublishstate().equals("0") && currentBean.getCourseform() == 2) {
            holder.tvRole.setVisibility(View.VISIBLE);
            holder.tvRole.setText("");
            if (currentBean.getCourserecordstate().equals("0")) {
                holder.tvRole.setText(R.string.recording);
            }
            if (currentBean.getCourserecordstate().equals("3")) {
                holder.tvRole.setText(R.string.record_end);
            }
        } else {
            holder.tvRole.setVisibility(View.GONE);
        }
        //课程数据封装到控件
        if (currentBean.getCourseheadimage() != null) {
            // A null image URL goes to the loader as an empty string, so the image is always
            // reloaded and a recycled row's picture is replaced.
            ImageLoader2.loadSizedUrlError(currentBean.getCourseheadimage(), holder.imgHeadimage);
        } else {
            ImageLoader2.loadSizedUrlError("", holder.imgHeadimage);
        }

        if (currentBean.getCoursename() != null) {
            holder.tvTitle.setText(currentBean.getCoursename());
        } else {
            holder.tvTitle.setText("");
        }

        if (currentBean.getCourseinfo() != null) {
            holder.tvContent.setText(currentBean.getCourseinfo());
        } else {
            holder.tvContent.setText("");
        }


        // When the start time is 0, tvUpdate is cleared.
        if (type == 2) {
            // A start time of 0 means none is set, and tvUpdate is cleared. Live courses
            // use the live-start label. Other forms use the fixed prefix with the same
            // month-day-time pattern, which has no year.
            if (currentBean.getCoursestarttime() != 0) {
                if (currentBean.getCourseform() == 1) {
                    final String time = dateFormat.format(new Date(currentBean.getCoursestarttime()));
                    holder.tvUpdate.setText(context.getResources().getString(R.string.string_begin_alive_time)
                            + time);
                }else {
                    holder.tvUpdate.setText("开课时间:"+dateFormat.format(new Date(currentBean.getCoursestarttime())));

                }
            } else {
                holder.tvUpdate.setText("");
            }
            // Series rows always show the bottom bar and the second divider first, and the student
            // branch below hides the divider again.
            holder.llBottom.setVisibility(View.VISIBLE);
            holder.viewLine1.setVisibility(View.VISIBLE);
            //系列课---老师界面
            if (isTeacher.equals("1")) {
                // For teachers, the notes button is hidden for live and video-list forms (1 and 3)
                // and shown for recorded courses.
                if (currentBean.getCourseform() == 1 || currentBean.getCourseform() == 3) {//直播|视频列表
                    holder.tvGoToNote.setVisibility(View.GONE);
                }else{
                    holder.tvGoToNote.setVisibility(View.VISIBLE);
                }

                //----如果是草稿的分集进入此处
                if (role.equals(AppConfig.userUmiid)){
                    //点评作业
                    holder.tvGoToRecordCourse.setText(context.getString(R.string.string_comment_to_homework));
                    //编辑分集数据
                    holder.editMinData.setText(context.getString(R.string.edit_min_data));
                    // Listeners are set again on every bind, so a recycled row does not keep the
                    // previous row's position.
                    holder.editMinData.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            openEditMiData(position);
                        }
                    });
                    //返回点评作业界面
                    holder.tvGoToRecordCourse.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The course id is sent as a string, with the class and series ids
                            // under WorkFragment's parameter keys. isTeacher is passed through as
                            // a string.
                            context.startActivity(new Intent(context, WorkActivity.class)
                                    .putExtra(WorkFragment.PARAM_CRID, dataList.get(position).getCourseid() + "")
                                    .putExtra(WorkFragment.PARAM_CLASSID, classId)
                                    .putExtra(WorkFragment.PARAM_SERIESID, seriesId)
                                    .putExtra("isTeacher", isTeacher + ""));
                        }
                    });

                    //进入笔记界面
                    holder.tvGoToNote.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            context.startActivity(new Intent(context, WorkNoteActivity.class).putExtra("crid", dataList.get(position).getCourseid() + "")
                                    .putExtra("classId", classId)
                                    .putExtra("seriesid", seriesId));
                        }
                    });
                }else {//如果不是草稿的分集进入此处
                    //作业
                    holder.tvGoToRecordCourse.setText(context.getString(R.string.task));
                    //编辑分集数据
                    holder.editMinData.setText(context.getString(R.string.edit_min_data));
                    holder.editMinData.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            openEditMiData(position);
                        }
                    });
                    //返回点评作业界面
                    holder.tvGoToRecordCourse.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            context.startActivity(new Intent(context, WorkActivity.class)
                                    .putExtra(WorkFragment.PARAM_CRID, dataList.get(position).getCourseid() + "")
                                    .putExtra(WorkFragment.PARAM_CLASSID, classId)
                                    .putExtra(WorkFragment.PARAM_SERIESID, seriesId)
                                    .putExtra("isTeacher", isTeacher + ""));
                        }
                    });
                    //进入笔记界面
                    holder.tvGoToNote.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            context.startActivity(new Intent(context, WorkNoteActivity.class).putExtra("crid", dataList.get(position).getCourseid() + "")
                                    .putExtra("classId", classId)
                                    .putExtra("seriesid", seriesId));
                        }
                    });
                }

            } else { //系列课---学生界面
                // For students, editMinData becomes the homework entry and tvGoToRecordCourse
                // becomes the notes entry. The notes entry is hidden for forms 1 and 3.
                holder.viewLine1.setVisibility(View.GONE);
                holder.tvGoToNote.setVisibility(View.GONE);
                if (currentBean.getCourseform() == 1 || currentBean.getCourseform() == 3) {//直播|视频列表
                    holder.tvGoToRecordCourse.setVisibility(View.GONE);
                    holder.viewLine.setVisibility(View.GONE);
                } else {
                    holder.tvGoToRecordCourse.setText(context.getString(R.string.string_note));
                    holder.tvGoToRecordCourse.setVisibility(View.VISIBLE);
                    holder.viewLine.setVisibility(View.VISIBLE);
                }

                holder.editMinData.setText(context.getString(R.string.task));
                //完成作业
                holder.editMinData.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        context.startActivity(new Intent(context, WorkActivity.class)
                                .putExtra(WorkFragment.PARAM_CRID, dataList.get(position).getCourseid() + "")
                                .putExtra(WorkFragment.PARAM_CLASSID, classId)
                                .putExtra(WorkFragment.PARAM_SERIESID, seriesId)
                                .putExtra("isTeacher", isTeacher + ""));
                    }
                });
                //进入笔记界面
                holder.tvGoToRecordCourse.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        context.startActivity(new Intent(context, WorkNoteActivity.class).putExtra("crid",
                                dataList.get(position).getCourseid() + "")
                                .putExtra("classId", classId)
                                .putExtra("seriesid", seriesId));
                    }
                });

            }
            //单集--非系列课程
        } else if (type == 1) {
            // Single-course rows never show the notes button or its divider.
            holder.viewLine1.setVisibility(View.GONE);
            holder.tvGoToNote.setVisibility(View.GONE);
            //控制更新时间
            if (currentBean.getCoursestarttime() != 0) {
                if (currentBean.getCourseform() == 1) {
                    final String time = dateFormat.format(new Date(currentBean.getCoursestarttime()));
                    holder.tvUpdate.setText(context.getResources().getString(R.string.string_begin_alive_time) + time);
                }else if (currentBean.getCourseform()==3){
                    holder.tvUpdate.setText("开课时间:"+dateFormat.format(new Date(currentBean.getCoursestarttime())));
                } else {
                    holder.tvUpdate.setText(TimeUtils.formatTimeWithPattern(currentBean.getCoursestarttime() + "", "yyyy-MM-dd"));
                }
            } else {
                holder.tvUpdate.setText("");
            }

            if (isTeacher.equals("1")) {//非系列课----老师界面
                holder.llBottom.setVisibility(View.VISIBLE);
                // The label comes from publish and record state. For example, publish "0" with
                // record "0" shows go-to-record, and publish "0" with record "3" shows
                // record-ended. Publish "1" shows go-to-class whatever the record state.
                if (!currentBean.getCoursepublishstate().equals("1") && currentBean.getCourserecordstate().equals("0")) {//去录课
                    holder.tvGoToRecordCourse.setText(context.getString(R.string.go_to_record_course));
                } else if (!currentBean.getCoursepublishstate().equals("1") && currentBean.getCourserecordstate().equals("3")) {//录课结束
                    holder.tvGoToRecordCourse.setText(context.getString(R.string.record_course_end));
                } else {//进入课堂
                    holder.tvGoToRecordCourse.setText(context.getString(R.string.go_to_class));
                }
                holder.editMinData.setText(context.getString(R.string.edit_min_data));

                holder.editMinData.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openEditMiData(position);
                    }
                });
            } else if (isTeacher.equals("0")) {//非系列课----学生界面
                // Students get no bottom bar.
                holder.llBottom.setVisibility(View.GONE);
            }
        }
        //是否课程点评的标识
        if (currentBean.getIsPass() == 0) {
            holder.ivPass.setVisibility(View.GONE);
        } else if (currentBean.getIsPass() == 1) {
            holder.ivPass.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    /**
     * 编辑分集信息
     *
     * @param position
     */
    private void openEditMiData(int position) {
        // Reads the row again by position, so the handler opens whichever bean sits at that index
        // when it is clicked.
        SeriesMinutiaListBean.AppendDataBean.ListBean bean = dataList.get(position);
        Intent intent = new Intent();
        intent.setClass(context, EditMiDataActivity.class);
        // The type extra is the string "2", not an int, and the crid extra carries seriesId, while
        // the episode's own id goes under courseid.
        intent.putExtra("type", "2");//分集
        intent.putExtra("title", bean.getCoursename());
        // The start time is passed to TimeUtils.formatTime as its decimal string.
        intent.putExtra("time", TimeUtils.formatTime(bean.getCoursestarttime() + ""));
        intent.putExtra("intro", bean.getCourseinfo());
        intent.putExtra("crid", seriesId);
        intent.putExtra("courseid", bean.getCourseid() + "");//课程id
        // classId is added only when it is non-empty. Because TextUtils.isEmpty also returns true
        // for null, a null or empty value leaves the extra out.
        if (classId != null && !TextUtils.isEmpty(classId)) {
            intent.putExtra("classId", classId);
        }
        context.startActivity(intent);
    }

    /**
     * Holds one row's views, filled by the generated binding class through ButterKnife.bind.
     */
    static class ViewHolder {
        @BindView(R.id.is_read)
        View isRead;
        @BindView(R.id.tv_periods)
        TextView tvPeriods;
        @BindView(R.id.tv_role)
        TextView tvRole;
        @BindView(R.id.tv_update)
        TextView tvUpdate;
        @BindView(R.id.view_line)
        View viewLine;
        @BindView(R.id.img_headimage)
        ImageView imgHeadimage;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.iv_pass)
        ImageView ivPass;
        @BindView(R.id.edit_min_data)
        TextView editMinData;
        @BindView(R.id.tv_go_to_record_course)
        TextView tvGoToRecordCourse;
        @BindView(R.id.ll_bottom)
        LinearLayout llBottom;
        @BindView(R.id.iv_live_state)
        ImageView ivLiveState;
        @BindView(R.id.tv_go_to_note)
        TextView tvGoToNote;
        @BindView(R.id.view_line1)
        View viewLine1;
        @BindView(R.id.item)
        LinearLayout item;

        /**
         * Binding throws if the inflated item_series_minutia layout lacks any of the annotated
         * ids.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
