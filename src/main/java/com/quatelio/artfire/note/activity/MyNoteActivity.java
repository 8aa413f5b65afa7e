/*
 * Shows the user's note dashboard. On create it sends two requests, one for the note
 * classification list and one for the seven-day study time. Both responses arrive in analysisData,
 * told apart by tag. Classification results refill classificationItems, which the adapter renders,
 * or show the empty-state text. Study-time results fill the summary texts and, unless the
 * zero-duration count reaches seven, build the line chart. setupChart reads studyTimeBean, so the
 * chart can only be built after that response. Both requests share the one params map and clear it
 * first. Coming back from the create or detail screens with a matching result code requests the
 * classification list again.
 */
package com.quatelio.artfire.note.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.utils.EntryXComparator;
import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.note.DurationValueFormatter;
import com.quatelio.artfire.note.request.NoteRequestSender;
import com.quatelio.artfire.note.adapter.NoteClassificationAdapter;
import com.quatelio.artfire.note.browse.BrowseRecordDao;
import com.quatelio.artfire.note.bean.NoteClassificationListBean;
import com.quatelio.artfire.note.bean.NoteStudyTimeOnSevenDayBean;
import com.quatelio.artfire.utils.GsonUtil;
import com.quatelio.artfire.views.MyListView;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 我的笔记界面
 */

public class MyNoteActivity extends BaseActivity implements View.OnClickListener ,AdapterView.OnItemClickListener,ResponseCallback{

    @BindView(R.id.rl_creat_classification)
    RelativeLayout rlCreatClassification; //新建分类
    @BindView(R.id.tv_continuous_learning_time)
    TextView tvContinuousLearningTime; //连续学习天数
    @BindView(R.id.tv_study_num)
    TextView tvStudyNum; //学习天数
    @BindView(R.id.tv_history)
    TextView tvHistory; //历史记录
    @BindView(R.id.tv_my_note)
    TextView tvMyNote; //我的笔记
    @BindView(R.id.ll_my_note)
    LinearLayout llMyNote;
    @BindView(R.id.tv_browse_records)
    TextView tvBrowseRecords; //浏览记录
    @BindView(R.id.ll_browse_records)
    LinearLayout llBrowseRecords;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.mylist_note_classification)
    MyListView mylistNoteClassification; //笔记分类
    @BindView(R.id.tv_no_classification)
    TextView tvNoClassification; //无分类
    @BindView(R.id.chart1)
    LineChart mChart; //学习时长图表
    @BindView(R.id.tv_my_note_um)
    TextView tvMyNoteUm; //我的笔记条数
    @BindView(R.id.tv_browse_records_num)
    TextView tvBrowseRecordsNum; //笔记浏览记录
    @BindView(R.id.tv_study_time)
    TextView tvStudyTime; //今日学习时间
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.tv_no_study_time)
    TextView tvNoStudyTime; //无学习时间


    /**
     * Last parsed classification response; the adapter reads from classificationItems, not from
     * this bean.
     */
    NoteClassificationListBean classificationListBean;
    List<String> categoryNames;
    NoteClassificationAdapter classificationAdapter;
    /**
     * Backing list handed to classificationAdapter; it is refilled in place so the adapter keeps
     * the same reference and only needs notifyDataSetChanged.
     */
    List<NoteClassificationListBean.AppendDataBean.ListBean> classificationItems;

    /**
     * Shared by requestStudyTime and requestClassificationList; each clears it first, so a request
     * must be fully sent before the other one reuses the map.
     */
    Map<String, String> params; //请求参数
    NoteRequestSender requestSender;

    /**
     * Set only when the study-time response arrives; setupChart and setChartData dereference it,
     * so neither may run earlier.
     */
    NoteStudyTimeOnSevenDayBean studyTimeBean;

    @Override
    public int setLayoutId() {
        return R.layout.activity_my_note;
    }

    @Override
    public String setTitle() {
        return getResources().getString(R.string.text_my_note);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initViews();
    }

    /**
     * 配置图表
     * */
    private void setupChart(){
        // Returning true consumes every touch event, so the chart ignores taps and gestures
        // whatever the touch settings below say.
        mChart.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        mChart.setDrawGridBackground(false); //边框背景颜色
        mChart.setDrawBorders(false);
        mChart.getAxisRight().setEnabled(false); //设置右侧Y轴
        mChart.getAxisLeft().setEnabled(false); //设置左侧Y轴
        mChart.getAxisRight().setDrawAxisLine(false); //设置右侧Y轴线
        mChart.getAxisRight().setDrawGridLines(false); //设置右侧Y轴网格线
        mChart.getXAxis().setDrawAxisLine(true); //设置x轴线
        mChart.getXAxis().setDrawGridLines(false); //设置x轴竖线

        mChart.setTouchEnabled(true); //设置是否可以触摸
        mChart.setDragEnabled(false); //是否可以拖拽
        mChart.setScaleEnabled(false); //是否可以缩放 x和y轴
        mChart.setPinchZoom(true); //设置x轴和y轴能否同时缩放

        XAxis xAxis = mChart.getXAxis();
        xAxis.setAvoidFirstLastClipping(true);
        xAxis.setAxisMinimum(0f); // start at zero
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextSize(8f);
        xAxis.setTextColor(Color.DKGRAY);
        // Seven x-axis labels, oldest first: index 0 is six days ago and index 6 is today,
        // matching entry x = i in setChartData. Only a leading zero of the month is stripped, e.g.
        // "03月05日" becomes "3月05日".
        final List<String> labels=new ArrayList<>();
        if (getDateLabel(-6).startsWith("0")){
            labels.add(getDateLabel(-6).substring(1,getDateLabel(-6).length()));
        }else {
            labels.add(getDateLabel(-6));
        }
        if (getDateLabel(-5).startsWith("0")){
            labels.add(getDateLabel(-5).substring(1,getDateLabel(5).length()));
        }else {
            labels.add(getDateLabel(-5));
        }
        if (getDateLabel(-4).startsWith("0")){
            labels.add(getDateLabel(-4).substring(1,getDateLabel(-4).length()));
        }else {
            labels.add(getDateLabel(-4));
        }
        if (getDateLabel(-3).startsWith("0")){
            labels.add(getDateLabel(-3).substring(1,getDateLabel(-3).length()));
        }else {
            labels.add(getDateLabel(-3));
        }
        if (getDateLabel(-2).startsWith("0")){
            labels.add(getDateLabel(-2).substring(1,getDateLabel(-2).length()));
        }else {
            labels.add(getDateLabel(-2));
        }
        if (getDateLabel(-1).startsWith("0")){
            labels.add(getDateLabel(-1).substring(1,getDateLabel(-1).length()));
        }else {
            labels.add(getDateLabel(-1));
        }
        if (getDateLabel(0).startsWith("0")){
            labels.add(getDateLabel(0).substring(1,getDateLabel(0).length()));
        }else {
            labels.add(getDateLabel(0));
        }

        // Maps an axis value to its day label; the modulo wraps the index, e.g. value 8 gives 8 %
        // 7 = 1, the label for five days ago.
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                return labels.get((int) value % labels.size());
            }
        });

        // Adds the study-time points to the chart; the legend is then hidden and invalidate
        // redraws with the new data.
        setChartData(7, 7);

        mChart.getLegend().setEnabled(false); //是否显示图例

        mChart.invalidate();
    }

    /**
     * 配置数据
     * */
    private void setChartData(int count, float range) {
        // Each weekdata entry becomes a point at x = its list index and y = its duration, so point
        // i sits under labels[i].
        ArrayList<Entry> values = new ArrayList<>();

        for (int i=0;i<studyTimeBean.getAppendData().getWeekdata().size();i++){
            int value=studyTimeBean.getAppendData().getWeekdata().get(i).getDuration();
            values.add(new Entry(i    , value));
        }
        // MPAndroidChart expects line entries in ascending x order; they are inserted in that
        // order already, and the sort keeps that true.
        Collections.sort(values,new EntryXComparator());

        LineDataSet set1;

            set1 = new LineDataSet(values, "");
            // Formats the value text drawn above each point; line, circles and value text all use
            // the same colour resource.
            set1.setValueFormatter(new DurationValueFormatter());
            set1.setColors(new int[]{getResources().getColor(R.color.text_ccab86)});
            set1.setCircleColors(new int[]{getResources().getColor(R.color.text_ccab86)});
            set1.setValueTextColor(getResources().getColor(R.color.text_ccab86));
            //线宽
            set1.setLineWidth(1.5f);
            //圆大小
            set1.setCircleRadius(2.7f);
            //数字大小
            set1.setValueTextSize(10f);

        // create a data object with the data sets
        LineData data = new LineData(set1);

        // set data
        mChart.setData(data);
    }

    /**
     * Creates the request sender, the params map and the adapter over an empty classificationItems
     * before any request goes out, so responses only need to refill the list.
     */
    private void initViews(){
        requestSender=new NoteRequestSender();
        params=new HashMap<>();

        mylistNoteClassification.setFocusable(false); //不获取焦点
        categoryNames=new ArrayList<>();
        classificationItems=new ArrayList<>();
        categoryNames.add("其他");
        classificationAdapter=new NoteClassificationAdapter(this,classificationItems);
        mylistNoteClassification.setAdapter(classificationAdapter);
        mylistNoteClassification.setOnItemClickListener(this);

        requestClassificationList();
        requestStudyTime();

        // The browse count comes from the local BrowseRecordDao, not from either request.
        tvBrowseRecordsNum.setText(BrowseRecordDao.getCount() + "条记录");
    }
    /**
     * 获取近七天学习时间
     * */
    private void requestStudyTime(){
        // Response arrives in analysisData under the tag "GET_STUDY_TIME_ON_SEVEN_DAY".
        params.clear();
        params.put("umiid", AppConfig.userUmiid);
        params.put("utoken", AppConfig.userUtoken);
        requestSender.requestSilently(this,this,"GET_STUDY_TIME_ON_SEVEN_DAY",params,false,false,false,null);
    }
    @Override
    public void wingetListener() {
        rlCreatClassification.setOnClickListener(this);
        llMyNote.setOnClickListener(this);
        llBrowseRecords.setOnClickListener(this);
        tvHistory.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.rl_creat_classification: //新建分类
               // Opens the create screen with type "1" and request code requestCodeCreate; the
               // refresh on return depends on the result code that screen sets.
               startActivityForResult(new Intent(this,CreateClassificationActivity.class).putExtra("type","1"),requestCodeCreate);
                break;
            case R.id.tv_history: //历史记录
                startActivity(new Intent(this, HistoricalRecordsActivity.class));
                break;
            case R.id.ll_my_note:
                startActivity(new Intent(this, MyNoteListActivity.class));
                break;
            case R.id.ll_browse_records: //浏览笔记
                startActivity(new Intent(this, BrowseRecordsActivity.class));
                break;
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
       // resultCode, not requestCode, is compared; 10000, 1002 and 1001 all trigger the same
       // classification refresh, and any other code does nothing.
       if(resultCode==requestCodeCreate){
           requestClassificationList();
        }else if(resultCode==1002){
            requestClassificationList();
        }else if(resultCode==1001){
            requestClassificationList();
        }
    }
    /**
     * 10000, used both as the request code for the create screen and as one of the result codes
     * matched in onActivityResult.
     */
    int requestCodeCreate=10000;

    /**
     * 我的笔记分类查询
     */
    private void requestClassificationList() {
        // Sends the credentials plus a fixed tltype of "5"; the response returns to analysisData
        // tagged "GET_NOTE_CLASSIFICATION_LIST".
        params.clear();
        params.put("umiid", com.quatelio.artfire.global.AppConfig.userUmiid);
        params.put("utoken", com.quatelio.artfire.global.AppConfig.userUtoken);
        params.put("tltype", "5");
        requestSender.request(this, this, "GET_NOTE_CLASSIFICATION_LIST", params, true, true, false, null);
    }

    @Override
    public void errorhandle(String tag, Call call, Exception e, int id) {

    }

    @Override
    public void analysisData(String tag, Object data, int id) {
        // Tags must match the strings passed to the request calls above.
        if(tag.equals("GET_NOTE_CLASSIFICATION_LIST")){
            classificationListBean=GsonUtil.fromJson2(data.toString(),NoteClassificationListBean.class);
             // An empty list hides the list view and shows the no-classification text; otherwise
             // the list view is shown and its contents are replaced in place.
             if(classificationListBean.getAppendData().getList().size()<1){
                 mylistNoteClassification.setVisibility(View.GONE);
                 tvNoClassification.setVisibility(View.VISIBLE);
             }else {
                 mylistNoteClassification.setVisibility(View.VISIBLE);
                 tvNoClassification.setVisibility(View.GONE);
                 classificationItems.clear();
                 classificationItems.addAll(classificationListBean.getAppendData().getList());
                 classificationAdapter.notifyDataSetChanged();
             }

        }else if(tag.equals("GET_STUDY_TIME_ON_SEVEN_DAY")){ //获取学习时长
            studyTimeBean = GsonUtil.fromJson2(data.toString(), NoteStudyTimeOnSevenDayBean.class);
            tvContinuousLearningTime.setText("您已连续学习"+studyTimeBean.getAppendData().getContinuedays()+"天");
            tvStudyNum.setText("共学习"+studyTimeBean.getAppendData().getTotaldays()+"天");
            tvMyNoteUm.setText(studyTimeBean.getAppendData().getNotecount()+"条记录");
            // Index 6 is taken as today, matching the last chart label, so this needs at least
            // seven weekdata entries.
            tvStudyTime.setText("今日学习" + formatDuration(studyTimeBean.getAppendData().getWeekdata().get(6).getDuration()));
            // Counts days with zero duration; when all seven are zero the no-record message stays
            // and no chart is built, otherwise the message is hidden and setupChart runs.
            int zero = 0;
            for (int i = 0; i < studyTimeBean.getAppendData().getWeekdata().size(); i++) {
                if (studyTimeBean.getAppendData().getWeekdata().get(i).getDuration() == 0) {
                    zero++;
                }
            }
            if(zero==7){
                tvNoStudyTime.setText("您近七天没有学习记录，继续加油吧~");
            }else {
                tvNoStudyTime.setVisibility(View.GONE);
                setupChart();
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        startActivityForResult(new Intent(this, NoteClassificationDetailsListActivity.class)
                .putExtra("title",classificationItems.get(position).getTitle())
                .putExtra("coursetype","")
                .putExtra("id","" + classificationItems.get(position).getTlid())
                .putExtra("type","3").putExtra("desc",classificationItems.get(position).getDesc()),1002);
    }

    /**
     * 获取一周日期轴标签
     * */
    public static String getDateLabel(int offset) {
        Date date = null;
        SimpleDateFormat sdf2=new SimpleDateFormat("MM月dd日");
        Date currentDate = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(currentDate);
        calendar.set(Calendar.DATE, calendar.get(Calendar.DATE) + offset);

        try {
            date = sdf2.parse(sdf2.format(calendar.getTime()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return sdf2.format(date);
    }
    /**
     * Keeps one decimal place for the hour figure in formatDuration.
     */
    java.text.DecimalFormat decimalFormat=new java.text.DecimalFormat("0.0");

    /**
     * Treats duration as seconds: 45 gives "0分", 150 gives 150 / 60 = "2分" by integer division,
     * and 5400 gives 5400 / 3600 = 1.5, so "1.5时".
     */
    private String formatDuration(int duration) {

        if (duration < 60) {
            return "0分";
        } else if (3600 > duration && duration >= 60) {
            return duration / 60 + "分";
        } else if (duration >= 3600){

            return decimalFormat.format(duration / 3600f) + "时";
        }else {
            return  "";
        }

    }
}
