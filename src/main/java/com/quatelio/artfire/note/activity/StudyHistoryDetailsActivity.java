/*
 * Shows what the user studied on one day, split into three lists, each of which opens the matching
 * detail screen on a tap. The day comes from the "time" extra, read in setTitle, which also turns
 * it into the title text; loadStatistics sends it with the user's credentials, and the single
 * response fills all three lists at once in analysisData. A list whose section comes back empty
 * has its whole section hidden. onItemClick tells the lists apart by the adapter that raised the
 * event.
 */
package com.quatelio.artfire.note.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity;
import com.quatelio.artfire.buy.activity.BoutiqueDetailActivity;
import com.quatelio.artfire.buy.activity.SeriesDetailActivity2;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.note.model.StudyHistoryRequest;
import com.quatelio.artfire.note.model.StudyStatisticsRequest;
import com.quatelio.artfire.note.adapter.StudyHistoryDetailsColumnAdapter;
import com.quatelio.artfire.note.adapter.StudyHistoryDetailsOpenAdapter;
import com.quatelio.artfire.note.adapter.StudyHistoryDetailsSeriesAdapter;
import com.quatelio.artfire.note.bean.StudyHistoryDetailsBean;
import com.quatelio.artfire.utils.GsonUtil;
import com.quatelio.artfire.views.MyListView;
import com.quatelio.artfire.voiceCourse.acitivity.ArtListenActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class StudyHistoryDetailsActivity extends BaseActivity implements AdapterView
        .OnItemClickListener, ResponseCallback {

    @BindView(R.id.tv_note_history_name)
    TextView tvNoteHistoryName;
    @BindView(R.id.list_study_history_boutique)
    MyListView listStudyHistoryBoutique;
    @BindView(R.id.list_study_history_series)
    MyListView listStudyHistorySeries;
    @BindView(R.id.list_study_history_art_listen)
    MyListView listStudyHistoryArtListen;
    @BindView(R.id.ll_study_history_boutique)
    LinearLayout llStudyHistoryBoutique;
    @BindView(R.id.ll_study_history_series)
    LinearLayout llStudyHistorySeries;
    @BindView(R.id.ll_study_history_art_listen)
    LinearLayout llStudyHistoryArtListen;
    @BindView(R.id.tv_note_history_art_listen)
    TextView tvNoteHistoryArtListen;
    @BindView(R.id.tv_note_history_series)
    TextView tvNoteHistorySeries;

    /**
     * Day as a string of milliseconds since the epoch; assigned only in setTitle.
     */
    String time;

    Map<String, String> requestParams;
    StudyHistoryRequest historyRequest;
    StudyHistoryDetailsBean detailsBean;
    StudyHistoryDetailsColumnAdapter columnAdapter;
    List<StudyHistoryDetailsBean.AppendDataBean.ColumnBean> columnList;
    StudyHistoryDetailsOpenAdapter openAdapter;
    List<StudyHistoryDetailsBean.AppendDataBean.OpenBean> openList;
    StudyHistoryDetailsSeriesAdapter seriesAdapter;
    List<StudyHistoryDetailsBean.AppendDataBean.SeriesBean> seriesList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setupViews();
        // Runs after setupViews so requestParams and the adapters exist; the time sent is whatever
        // setTitle has stored, null if it has not run yet.
        loadStatistics();
    }

    private void setupViews() {
        requestParams = new HashMap<>();

        columnList = new ArrayList<>();
        openList = new ArrayList<>();
        seriesList = new ArrayList<>();

        columnAdapter = new StudyHistoryDetailsColumnAdapter(this, columnList);
        openAdapter = new StudyHistoryDetailsOpenAdapter(this, openList);
        seriesAdapter = new StudyHistoryDetailsSeriesAdapter(this, seriesList);

        // Names are crossed: the boutique list shows open items and the art-listen list shows
        // column items; onItemClick depends on these exact pairs.
        listStudyHistoryBoutique.setAdapter(openAdapter);
        listStudyHistorySeries.setAdapter(seriesAdapter);
        listStudyHistoryArtListen.setAdapter(columnAdapter);

        historyRequest = new StudyStatisticsRequest();

        listStudyHistorySeries.setOnItemClickListener(this);
        listStudyHistoryBoutique.setOnItemClickListener(this);
        listStudyHistoryArtListen.setOnItemClickListener(this);
    }

    private void loadStatistics() {
        requestParams.clear();
        requestParams.put("umiid", AppConfig.userUmiid);
        requestParams.put("utoken", AppConfig.userUtoken);
        // A null time is put into the map as null rather than failing here.
        requestParams.put("time", time);
        historyRequest.requestStudyStatistics(this, this, "NOTE_STATISTICS_LIST", requestParams, true, true, false,
                null);
    }

    @Override
    public String setTitle() {
        // Side effect: this is where the time field is assigned.
        time = getIntent().getStringExtra("time");
        if (!TextUtils.isEmpty(time)) {
            return formatDate(time);
        }

        return null;
    }

    @Override
    public int setLayoutId() {
        return R.layout.note_study_history_details;
    }

    @Override
    public void wingetListener() {

    }

    /**
     * Parses time as epoch milliseconds and formats it as year, month, day in the default locale
     * and time zone; a non-numeric string throws NumberFormatException, so setTitle calls it only
     * on a non-empty value.
     */
    public static String formatDate(String time) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日");
        long millis = Long.valueOf(time);
        Date date = new Date(millis);
        return format.format(date);
    }

    @Override
    public void errorhandle(String tag, Call call, Exception e, int id) {

    }

    @Override
    public void analysisData(String tag, Object response, int id) {
        // The tag is not checked; every response is parsed as study history details, and all three
        // lists must be present, since addAll throws on null.
        detailsBean = GsonUtil.fromJson2(response.toString(), StudyHistoryDetailsBean.class);

        // Items are appended to the lists the adapters share, so the lists only grow.
        columnList.addAll(detailsBean.getAppendData().getColumn());
        openList.addAll(detailsBean.getAppendData().getOpen());
        seriesList.addAll(detailsBean.getAppendData().getSeries());

        // Sections are only ever hidden here, never shown again; an empty list hides the
        // LinearLayout that holds it.
        if (openList.size() > 0) {
            openAdapter.notifyDataSetChanged();
        } else {
            llStudyHistoryBoutique.setVisibility(View.GONE);
        }

        if (seriesList.size() > 0) {
            seriesAdapter.notifyDataSetChanged();
        } else {
            llStudyHistorySeries.setVisibility(View.GONE);
        }

        if (columnList.size() > 0) {
            columnAdapter.notifyDataSetChanged();
        } else {
            llStudyHistoryArtListen.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The adapter that raised the click picks both the target screen and the list that
        // position indexes: column items open ArtListenActivity with their course id as
        // "columnid", open items open BoutiqueDetailActivity with their course id as "crid", and
        // series items open SeriesDetailActivity2 with their series id as "crid".
        if (columnAdapter == parent.getAdapter()) {
            startActivity(new Intent(StudyHistoryDetailsActivity.this, ArtListenActivity.class)
                    .putExtra("columnid", "" + columnList.get(position).getCourseid()));
        } else if (openAdapter == parent.getAdapter()) {
            startActivity(new Intent(StudyHistoryDetailsActivity.this, BoutiqueDetailActivity
                    .class).putExtra("crid", "" + openList.get(position).getCourseid()));
        } else if (seriesAdapter == parent.getAdapter()) {
            startActivity(new Intent(StudyHistoryDetailsActivity.this, SeriesDetailActivity2
                    .class).putExtra("crid", "" + seriesList.get(position).getSeriesid()));
        }
    }
}
