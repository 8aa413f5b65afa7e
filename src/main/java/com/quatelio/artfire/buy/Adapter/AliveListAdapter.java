/*
 * Shows course entries (live, video and other course forms) as rows of a quick-adapter list and
 * sends taps to detail screens. convert hands each row to bindItem, which sizes the cover to the
 * screen width, loads the cover and teacher avatar, then picks the time text, status icons and
 * viewer count from the course form, live state and the display mode given at construction. A row
 * tap opens a detail activity chosen by course type, and by column type for type 3, passing the
 * course id as a string extra; an avatar tap opens the teacher's home page. MyViewHolder looks up
 * a row's views once when it is created.
 */
package com.quatelio.artfire.buy.Adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatelio.artfire.R;
import com.quatelio.artfire.buy.activity.BoutiqueDetailActivity;
import com.quatelio.artfire.buy.activity.SeriesDetailActivity2;
import com.quatelio.artfire.personalCenter.bean.MyCourseBean;
import com.quatelio.artfire.utils.ImageLoader2;
import com.quatelio.artfire.utils.UserHomeLauncher;
import com.quatelio.artfire.utils.TimeUtils;
import com.quatelio.artfire.utils.DisplayUtils;
import com.quatelio.artfire.voiceCourse.acitivity.ArtListenActivity;
import com.quatelio.artfire.voiceCourse.acitivity.ArtListenListNewDetialsActivity;

import java.text.DecimalFormat;
import java.util.List;

public class AliveListAdapter extends BaseQuickAdapter<MyCourseBean.AppendDataBean.ListBean, AliveListAdapter.MyViewHolder> {

    public static int TYPE_LIVE = 1;
    public static int TYPE_VIDEO = 2;

    private Context context;
    /**
     * Read once in the constructor and reused for every row's image width.
     */
    private int screenWidth;
    /**
     * Only read for course form 3: 1 shows the video icon, 2 hides it, and any other value leaves
     * the icon unchanged.
     */
    private int displayMode;
    private DecimalFormat decimalFormat = new DecimalFormat("0.00");

    /**
     * Called by BaseQuickAdapter for each row it binds, with the holder subclass given as the
     * adapter's type parameter.
     */
    @Override
    protected void convert(MyViewHolder holder, MyCourseBean.AppendDataBean.ListBean item) {
        //使用具体ViewHolder替代
        bindItem(holder, item);
    }

    public AliveListAdapter(Context context, int layoutResId, @Nullable List<MyCourseBean.AppendDataBean.ListBean> data, int displayMode) {
        super(layoutResId, data);
        this.context = context;
        screenWidth = DisplayUtils.getScreenWidth(context);
        this.displayMode = displayMode;

    }

    /**
     * Every view is set on each call because rows are reused; the order is layout size first, then
     * images, then texts and icons, then click listeners.
     */
    protected void bindItem(MyViewHolder holder, final MyCourseBean.AppendDataBean.ListBean bean) {

        //修改列表图片满屏
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.imageContainer.getLayoutParams();
        // Example: a 1080px screen at density 3 gives 28dp = 84px, so width = 996px and height =
        // (int)(996 * 0.56) = 557px, the cast truncating 557.76.
        layoutParams.width = screenWidth - DisplayUtils.dp2px(mContext, 28.0F);
        layoutParams.height = (int) (layoutParams.width * 0.56);// 高：宽 = 0.56 : 1
        // Setting the params back is what makes the new width and height take effect on the
        // container.
        holder.imageContainer.setLayoutParams(layoutParams);
        ImageLoader2.loadSizedUrlWithDefaults(bean.getCourselistimage(), holder.courseImage);

        // getTeacher() is dereferenced directly, so each item needs a teacher object.
        ImageLoader2.loadCircleAvatar(bean.getTeacher().getIcon(), holder.teacherHead);
        holder.liveName.setText(bean.getCoursename());
        // Course form 1 is live: the time gets an opening-time prefix, and the icons and count
        // depend on the live state.
        if (bean.getCourseform() == 1) { //直播
            holder.liveTime.setText(mContext.getString(R.string.string_open_live_time) + TimeUtils.formatTime(String.valueOf(bean
                    .getCoursestarttime()), "MM-dd HH:mm"));
            // Live state 0 shows the preview icon with a want-to-see count, 1 shows the
            // in-progress icon with a watching count, 2 shows the playback icon with a watched
            // count; any other value changes no icon or count.
            switch (bean.getLivestate()) {
                case 0: //0显示"YY人想听,(看)"
                    // seeNum is a string parsed as an int, so a non-numeric value throws
                    // NumberFormatException; a zero count hides the label instead of showing "0".
                    if (Integer.valueOf(bean.getSeeNum()) == 0) {//0人想看，看与听清空就ok
                        holder.seeCount.setVisibility(View.GONE);
                    } else {
                        // The same string is parsed again as a double for
                        // DisplayUtils.formatCount, so it must be numeric in both forms.
                        holder.seeCount.setText(DisplayUtils.formatCount(Double.valueOf(bean.getSeeNum())) +
                                mContext.getString(R.string.string_want_see));
                        holder.seeCount.setVisibility(View.VISIBLE);
                    }
                    holder.beingIcon.setVisibility(View.GONE);
                    holder.playbackIcon.setVisibility(View.VISIBLE);
                    holder.playbackIcon.setImageResource(R.mipmap.live_preview);
                    break;
                case 1://显示“XX人在看”
                    holder.beingIcon.setVisibility(View.VISIBLE);
                    holder.playbackIcon.setVisibility(View.GONE);
                    if (Integer.valueOf(bean.getSeeNum()) == 0) {//0人在看，就清空，隐藏view 就ok
                        holder.seeCount.setVisibility(View.GONE);
                    } else {
                        holder.seeCount.setText(DisplayUtils.formatCount(Double.valueOf(bean.getSeeNum())) +
                                mContext.getString(R.string.string_being_see));
                        holder.seeCount.setVisibility(View.VISIBLE);
                    }

                    break;
                case 2://显示回放的icon 和显示“XX人已看”
                    holder.beingIcon.setVisibility(View.GONE);
                    holder.playbackIcon.setVisibility(View.VISIBLE);
                    holder.playbackIcon.setImageResource(R.mipmap.live_playback);
                    if (Integer.valueOf(bean.getSeeNum()) == 0) {//0人已看，看与听清空就ok
                        holder.seeCount.setVisibility(View.GONE);
                    } else {
                        holder.seeCount.setText(DisplayUtils.formatCount(Double.valueOf(bean.getSeeNum())) +
                                mContext.getString(R.string.string_ready_see));
                        holder.seeCount.setVisibility(View.VISIBLE);
                    }
                    break;
                default:
                    break;
            }
        } else if (bean.getCourseform() == 2) {
            // Course form 2 shows the bare start time with no prefix, a watching count, and
            // neither status icon.
            holder.liveTime.setText(TimeUtils.formatTime(String.valueOf(bean.getCoursestarttime()), "MM-dd HH:mm"));
            if (Integer.valueOf(bean.getSeeNum()) == 0) {//0人在看，就清空，隐藏view 就ok
                holder.seeCount.setVisibility(View.GONE);
            } else {
                holder.seeCount.setText(DisplayUtils.formatCount(Double.valueOf(bean.getSeeNum())) +
                        mContext.getString(R.string.string_being_see));
                holder.seeCount.setVisibility(View.VISIBLE);
            }

            holder.beingIcon.setVisibility(View.GONE);
            holder.playbackIcon.setVisibility(View.GONE);
        } else if (bean.getCourseform() == 3) {
            //0显示"YY人想听"
            holder.liveTime.setText(mContext.getString(R.string.string_open_video_time) + TimeUtils.formatTime(String.valueOf
                    (bean.getCoursestarttime()), "MM-dd HH:mm"));
            // Course form 3 shows a listener count, and whether its icon appears depends on
            // displayMode.
            holder.beingIcon.setVisibility(View.GONE);
            if (displayMode == 1) {
                holder.playbackIcon.setVisibility(View.VISIBLE);
                holder.playbackIcon.setImageResource(R.mipmap.video_list);
            } else if (displayMode == 2) {
                holder.playbackIcon.setVisibility(View.GONE);
                holder.playbackIcon.setImageResource(R.mipmap.video_list);
            }

            if (Integer.valueOf(bean.getSeeNum()) == 0) {//0人想看，看与听清空就ok
                holder.seeCount.setVisibility(View.GONE);
            } else {
                holder.seeCount.setText(DisplayUtils.formatCount(Double.valueOf(bean.getSeeNum())) +
                        mContext.getString(R.string.string_person_listen));
                holder.seeCount.setVisibility(View.VISIBLE);
            }
        }

        // Tapping a row routes by course type: "1" and "2" open two different detail screens, "3"
        // splits on column type, and any other type does nothing.
        holder.llParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // equals is called on getCoursetype(), so a null course type throws here when the
                // row is tapped.
                if (bean.getCoursetype().equals("1")) {
                    // The course id goes into the "crid" extra as a string, built by concatenating
                    // it onto "".
                    Intent intent = new Intent(context, BoutiqueDetailActivity.class).putExtra("crid",
                            "" + bean.getCourseid());
                    context.startActivity(intent);
                } else if (bean.getCoursetype().equals("2")) {
                    Intent intent = new Intent(context, SeriesDetailActivity2.class).putExtra("crid", "" + bean
                            .getCourseid());
                    context.startActivity(intent);
                } else if (bean.getCoursetype().equals("3")) {

                    // Column type "1" passes the id under "columnid"; every other value passes it
                    // under "crid" to a different screen.
                    if (bean.getColumnType().equals("1")) {
                        Intent intent = new Intent(context, ArtListenActivity.class).putExtra("columnid", "" +
                                bean.getCourseid());
                        context.startActivity(intent);
                    } else {
                        Intent intent = new Intent(context, ArtListenListNewDetialsActivity.class).putExtra("crid",
                                "" + bean.getCourseid());
                        context.startActivity(intent);
                    }

                }
            }
        });

        /**
         * 老师头像点击事件
         */
        holder.teacherHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The teacher's id is turned into a string by concatenation before being handed to
                // the launcher.
                UserHomeLauncher.startUserHome(mContext, bean.getTeacher().getUmiid() + "");


            }
        });
    }

    /** 改写ViewHolder*/
    public class MyViewHolder extends BaseViewHolder {
        private LinearLayout llParent;
        private ImageView beingIcon;
        private ImageView playbackIcon;
        private TextView liveName;
        private TextView seeCount;
        public RelativeLayout imageContainer;
        public ImageView courseImage;
        private ImageView teacherHead;
        private TextView liveTime;

        /**
         * Runs once per inflated row, so the findViewById lookups are not repeated when the row is
         * reused.
         */
        public MyViewHolder(View view) {
            super(view);
            llParent = (LinearLayout) view.findViewById(R.id.ll_parent);
            beingIcon = (ImageView) view.findViewById(R.id.iv_being);
            playbackIcon = (ImageView) view.findViewById(R.id.iv_begin_playback);
            liveName = (TextView) view.findViewById(R.id.tv_live_name);
            seeCount = (TextView) view.findViewById(R.id.tv_see);
            courseImage = (ImageView) view.findViewById(R.id.iv_course);
            // Cast to RelativeLayout, while bindItem casts its layout params to
            // LinearLayout.LayoutParams, so its parent in the row layout must be a LinearLayout.
            imageContainer = (RelativeLayout) view.findViewById(R.id.rl_img);
            liveTime = (TextView) view.findViewById(R.id.tv_live_time);
            teacherHead = (ImageView) view.findViewById(R.id.iv_head);
        }
    }


}
