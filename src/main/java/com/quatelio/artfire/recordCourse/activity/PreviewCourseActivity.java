/*
 * Shows a read-only preview of a recorded course's content items, plus a popup summary counting
 * the items of each kind. onCreate builds the popup and its counter views first. initData then
 * sets up the list, sends one request for the course id from the intent and wires the back button.
 * analysisData appends the returned items, refreshes the list and writes the totals into the
 * popup's text views. The title bar's right area shows the popup, tapping its background view
 * hides it, and leaving with back stops audio playback.
 */
package com.quatelio.artfire.recordCourse.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.quatelio.artfire.R;
import com.quatelio.artfire.api.ApiUrls;
import com.quatelio.artfire.base.BaseActivity;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.recordCourse.adapter.PreviewCourseAdapter;
import com.quatelio.artfire.recordCourse.bean.CourseDataBean;
import com.quatelio.artfire.recordCourse.request.CourseListRequester;
import com.quatelio.artfire.recordCourse.request.CourseListRequesterImpl;
import com.quatelio.artfire.utils.DebugLog;
import com.quatelio.artfire.utils.DisplayUtils;
import com.quatelio.artfire.utils.MusicPlayerManager;
import com.quatelio.artfire.utils.TimeUtils;
import com.quatelio.artfire.views.MyListView;
import com.quatelio.artfire.views.MyPullToRefreshScrollView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class PreviewCourseActivity extends BaseActivity implements View.OnClickListener,ResponseCallback {


    @BindView(R.id.iv_iv)
    ImageView ivIv;
    @BindView(R.id.ll_class)
    LinearLayout llClass;
    @BindView(R.id.lv_preview)
    MyListView lvPreview;
    @BindView(R.id.parent)
    RelativeLayout parent;
    @BindView(R.id.pull_to_scroll_preview)
    MyPullToRefreshScrollView pullToScrollPreview;
    @BindView(R.id.rl_class_video_list)
    RelativeLayout rlClassVideoList;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;


    /**
     * These views live inside the popup layout; initPopup finds them by id, and ButterKnife does
     * not bind them.
     */
    TextView courseSumText;
    TextView imgSumText;
    TextView audioSumText;
    TextView textSumText;
    TextView linkSumText;
    TextView audioTimeSumText;
    TextView bgView;
    TextView videoSumText;
    TextView videoTimeSumText;

    private PopupWindow popupWindow;

    CourseListRequester courseRequest;
    Map<String,String> params;
    String courseId;

    PreviewCourseAdapter adapter;
    List<CourseDataBean.AppendDataBean.ListgctBean> contentList;
    ImageView rightImage;

    /**
     * The running totals start at 0, and analysisData adds to them without resetting them.
     */
    int imgCount;
    int audioCount;
    int textCount;
    int linkCount;
    int videoCount;
    int audioDuration;
    int videoDuration;
    private ImageView backView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The popup is built before initData sends the request, because analysisData writes into
        // the popup's text views.
        initPopup();
        initData();
    }

    private void initPopup() {
        // Inflating against parent gives the popup root its layout params without attaching it to
        // the activity layout.
        View popView = LayoutInflater.from(this).inflate(R.layout.preview_course_popup, parent,false);
        courseSumText = (TextView) popView.findViewById(R.id.tv_preview_couse_sum);
        imgSumText = (TextView) popView.findViewById(R.id.tv_preview_couse_img_sum);
        audioSumText = (TextView) popView.findViewById(R.id.tv_preview_couse_audio_sum);
        textSumText = (TextView) popView.findViewById(R.id.tv_preview_couse_text_sum);
        linkSumText = (TextView) popView.findViewById(R.id.tv_preview_couse_link_sum);
        audioTimeSumText = (TextView) popView.findViewById(R.id.tv_preview_couse_audio_time_sum);
        bgView = (TextView) popView.findViewById(R.id.tv_preview_couse_bg);
        videoSumText = (TextView) popView.findViewById(R.id.tv_preview_couse_video_sum);
        videoTimeSumText = (TextView) popView.findViewById(R.id.tv_preview_couse_video_time_sum);

        bgView.setOnClickListener(this);


        // The popup fills the screen and is focusable (fourth argument); the full-size background
        // view inside it closes it when tapped.
        popupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);

        // 设置PopupWindow是否能响应点击事件
        popupWindow.setTouchable(true);

        // 设置PopupWindow是否能响应外部点击事件
        popupWindow.setOutsideTouchable(true);

        // A non-null background drawable, even an empty one, is what lets outside touches dismiss
        // a PopupWindow on older Android releases.
        popupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
    }

    private void initData() {

        rightImage = getTitleRightImg();
        rightImage.setVisibility(View.VISIBLE);
        rightImage.setImageResource(R.mipmap.course_statistics);

        getrlTitleRight().setOnClickListener(this);
        backView = getTitleBack();


        // Pulling is disabled because the whole list comes from the one request below.
        pullToScrollPreview.setMode(PullToRefreshBase.Mode.DISABLED);
        contentList = new ArrayList<>();
        adapter = new PreviewCourseAdapter(PreviewCourseActivity.this,contentList);
        lvPreview.setAdapter(adapter);

        // 获取列表数据

        courseId = getIntent().getStringExtra("courseid");

        courseRequest = new CourseListRequesterImpl();

        params = new HashMap<>();
        // Unlike the fragment lists, the user id and token are added as they are, with no empty
        // check.
        params.put("umiid",AppConfig.userUmiid);
        params.put("utoken",AppConfig.userUtoken);
        params.put("courseid",courseId);
        params.put("direction","1");
        courseRequest.requestCourseList(PreviewCourseActivity.this, ApiUrls.getClassroomRecordUrl,this,"GET_COURSE_DATA",
         params,true,true,true,null);

        // The title-bar back button stops playback before finishing; onKeyDown handles the
        // hardware back key the same way.
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MusicPlayerManager.stopPlayback();
                finish();
            }
        });
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_preview_course;
    }

    @Override
    public String setTitle() {
        return getResources().getString(R.string.text_record_preview_course);
    }

    @Override
    public void wingetListener() {

    }

    @Override
    public void analysisData(String groupTag, Object data, int tag) {
        // Items are appended to contentList, which is never cleared, and the adapter shares that
        // list.
        contentList.addAll(((CourseDataBean)data).getAppendData().getListgct());
        adapter.notifyDataSetChanged();

        courseSumText.setText(contentList.size()+"");

        // Content type codes map to counters: "2" images, "4" audio, "1" text, "6" links and "5"
        // video.
        for (int i =0;i<contentList.size();i++){
            if (contentList.get(i).getContenttype().equals("2")){
                imgCount ++;
            }
        }
        imgSumText.setText(imgCount+"");

        for (int i =0;i<contentList.size();i++){
            if (contentList.get(i).getContenttype().equals("4")){
                audioCount ++;
            }
        }
        audioSumText.setText(audioCount+"");

        for (int i =0;i<contentList.size();i++){
            if (contentList.get(i).getContenttype().equals("1")){
                textCount++;
            }
        }
        textSumText.setText(textCount+"");

        for (int i =0;i<contentList.size();i++){
            if (contentList.get(i).getContenttype().equals("6")){
                linkCount ++;
            }
        }
        linkSumText.setText(linkCount+"");


        // Audio durations arrive as strings and are parsed; a non-numeric value makes parseInt
        // throw NumberFormatException.
        for (int i =0;i<contentList.size();i++){
            if (contentList.get(i).getContenttype().equals("4")){
                audioDuration = audioDuration + Integer.parseInt(contentList.get(i).getVoiceduration());
            }
        }
        audioTimeSumText.setText(TimeUtils.formatDuration(audioDuration));

        for (int i =0;i<contentList.size();i++){
            if (contentList.get(i).getContenttype().equals("5")){
                // Each video duration is divided by 1000 before summing, so 2500 and 1800 add up
                // to 2 + 1 = 3, not 4.
                videoDuration = videoDuration + contentList.get(i).getVideoduration()/1000;
                videoCount ++;
            }
        }
        videoSumText.setText(videoCount+"");
        videoTimeSumText.setText(TimeUtils.formatDuration(videoDuration));

    }

    @Override
    public void errorhandle(String groupTag, Call call, Exception e, int tag) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Playback stops on the hardware back key, and the event still goes to super, which closes
        // the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            MusicPlayerManager.stopPlayback();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()){
            case R.id.tv_preview_couse_bg:
                DebugLog.log("","");
                if (popupWindow != null){
                    popupWindow.dismiss();
                }
                break;
            case R.id.rl_title_right:
                if (popupWindow != null){
                    // The horizontal offset is a quarter of the screen width minus 40dp in pixels:
                    // on a 1080 px screen where 40dp is 120 px, the popup drops 150 px right of
                    // the title bar's left edge.
                    popupWindow.showAsDropDown(rlTitle, DisplayUtils.getScreenWidth(PreviewCourseActivity.this) / 4 - DisplayUtils.dp2px(PreviewCourseActivity.this, 40.0F), 0);
                }
                break;
        }

    }
}
