/*
 * Creates or edits a mini course. Type "1" means create, and type "2" means edit with title, time
 * and introduction prefilled from the intent. Tapping the title or intro row opens
 * EditDataActivity and takes its result back. Tapping the time row reveals a panel (rl) holding a
 * DateView, and its confirm button copies the chosen date into tvTime. Save checks title, intro
 * and time in that order, turns the date into epoch milliseconds, rejects past dates and posts a
 * JSON body through JsonPostApi. When a response arrives through analysisData, the activity
 * broadcasts a RecordItem on EventBus and closes.
 */
package com.quatelio.artfire.buy.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity;
import com.quatelio.artfire.buy.request.JsonPostApi;
import com.quatelio.artfire.buy.request.JsonPostApiImpl;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.recordCourse.event.RecordItem;
import com.quatelio.artfire.utils.ToastHelper;
import com.quatelio.artfire.views.DateView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class EditMiDataActivity extends BaseActivity implements View.OnClickListener, ResponseCallback {

    private TextView rightTitleView;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_intro)
    TextView tvIntro;
    @BindView(R.id.tv_fagment_confirm)
    TextView tvFagmentConfirm;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.ll_time)
    LinearLayout llTime;
    @BindView(R.id.ll_intro)
    LinearLayout llIntro;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.rl)
    RelativeLayout rl;

    private String seriesId;
    private String type;
    private String title;
    private String time;
    private String intro;
    private String courseId;
    private DateView datePicker;
    private JsonPostApi courseService;
    private String classId;
    private TextView titleView;

    /**
     * Hooks up the three editable rows and the date confirm button; the save button's listener is
     * set in initViews instead.
     */
    @Override
    public void wingetListener() {
        llTitle.setOnClickListener(this);
        llTime.setOnClickListener(this);
        llIntro.setOnClickListener(this);
        tvFagmentConfirm.setOnClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        // The "crid" extra is kept as seriesId and sent to the server as "seriesid".
        seriesId = intent.getStringExtra("crid");
        type = intent.getStringExtra("type");
        title = intent.getStringExtra("title");
        time = intent.getStringExtra("time");
        intro = intent.getStringExtra("intro");
        courseId = intent.getStringExtra("courseid");

        classId = getIntent().getStringExtra("classId");

        initViews();
    }

    private void initViews() {

        rightTitleView = getTitleRightTv();
        rightTitleView.setText(getString(R.string.title_save));
        rightTitleView.setVisibility(View.VISIBLE);
        rightTitleView.setOnClickListener(this);

        titleView = (TextView) findViewById(R.id.tv_title_text);

        // With type "1" the fields keep their layout defaults. The placeholder texts max_15 and
        // max_50 are later treated as "not filled in".
        if (type.equals("1")) {
            titleView.setText(R.string.create_series_mi);
        } else if (type.equals("2")) {
            titleView.setText(R.string.edit_mi_data);
            tvTitle.setText(title);
            tvTime.setText(time);
            tvIntro.setText(intro);
        }

        // The date picker view is added into ll once here; whether the user sees it depends on the
        // visibility of rl, which is toggled in onClick.
        datePicker = new DateView();
        ll.addView(datePicker.getDataPick(this));

        courseService = new JsonPostApiImpl();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_time:

                rl.setVisibility(View.VISIBLE);

                break;
            case R.id.tv_fagment_confirm:

                // Copies whatever date the picker currently shows into tvTime, then hides the
                // panel; toTimestamp later expects this text in yyyy-MM-dd form.
                tvTime.setText(datePicker.getDateStr());
                rl.setVisibility(View.GONE);

                break;
            case R.id.ll_title:

                rl.setVisibility(View.GONE);

                Intent intent = new Intent();
                intent.setClass(this, EditDataActivity.class);
                intent.putExtra("title", getString(R.string.mi_title));
                intent.putExtra("length", 15);
                // When the title still shows the max_15 placeholder, no content is passed, so the
                // editor opens empty rather than prefilled with the hint.
                if (!tvTitle.getText().toString().equals(getString(R.string.max_15))) {
                    intent.putExtra("content", tvTitle.getText().toString().trim());
                }
                // Title and intro edits both use request code 1; onActivityResult tells them apart
                // by the result code EditDataActivity sets (1 title, 2 intro).
                startActivityForResult(intent, 1);
                break;
            case R.id.ll_intro:

                rl.setVisibility(View.GONE);

                Intent introIntent = new Intent();
                introIntent.setClass(this, EditDataActivity.class);
                introIntent.putExtra("title", getString(R.string.mi_intro));
                introIntent.putExtra("length", 50);
                if (!tvIntro.getText().toString().equals(getString(R.string.max_50))) {
                    introIntent.putExtra("content", tvIntro.getText().toString().trim());
                }
                startActivityForResult(introIntent, 1);
                break;
            case R.id.tv_title_right:
                // A field counts as empty when it is blank or still shows its placeholder text;
                // each failing check shows its own toast and stops the save.
                if (!tvTitle.getText().toString().trim().equals("") && !tvTitle.getText().toString().trim().equals(getString(R.string.max_15))) {
                    if (!tvIntro.getText().toString().trim().equals("") && !tvIntro.getText().toString().trim().equals(getString(R.string.max_50))) {
                        if (tvTime.getText().toString().equals("")) {
                            ToastHelper.showToast(this, getString(R.string.mi_update_time_not_null));
                            return;
                        }

                        String timestamp = toTimestamp(tvTime.getText().toString());

                        // The date is parsed at local midnight, so picking today's date gives a
                        // time already before now and is rejected; the earliest date accepted is
                        // tomorrow.
                        if (Long.parseLong(timestamp) < System.currentTimeMillis()) {
                            ToastHelper.showTopToast(this, getString(R.string.not_less_today));
                            return;
                        }

                        if (type.equals("1")) {//创建迷你课
                            submitCourse("1", timestamp);
                        } else if (type.equals("2")) {//编辑迷你课
                            submitCourse("2", timestamp);
                        }
                    } else {
                        ToastHelper.showToast(this, getString(R.string.mi_intro_not_null));
                    }
                } else {
                    ToastHelper.showToast(this, getString(R.string.mi_title_not_null));
                }
                break;
        }
    }

    /**
     * The parameter type shadows the field of the same name; callers pass "1" or "2", which
     * chooses both the extra courseid key and the endpoint.
     */
    private void submitCourse(String type, String timestamp) {

        JSONObject object = new JSONObject();
        try {
            object.put("umiid", AppConfig.userUmiid);
            object.put("utoken", AppConfig.userUtoken);
            object.put("client", AppConfig.appType);
            object.put("seriesid", seriesId);
            object.put("coursename", tvTitle.getText().toString().trim());
            object.put("courseinfo", tvIntro.getText().toString().trim());
            object.put("coursestarttime", timestamp);
            object.put("courseform", "2");

            // The classId key is added only when a non-empty class id came in with the intent;
            // otherwise the body has no classId key.
            if (classId != null && !TextUtils.isEmpty(classId)) {
                object.put("classId", classId);
            }

            // Only an edit carries courseid, taken from the "courseid" intent extra, so the server
            // can tell which course to change.
            if (type.equals("2")) {
                object.put("courseid", courseId);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Creation goes through postJsonPrimary with tag "CREATE_MIN_COURSE"; any other type goes
        // through postJsonSecondary with tag "MODIFY_MIN_COURSE". The tag is passed back to the
        // ResponseCallback methods below.
        if (type.equals("1")) {

            courseService.postJsonPrimary(this, "CREATE_MIN_COURSE", object.toString(), true, true, false, null);

        } else {
            courseService.postJsonSecondary(this, "MODIFY_MIN_COURSE", object.toString(), true, true, false, null);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Empty returned content leaves the current text unchanged. A cancelled editor returns
        // neither 1 nor 2, so nothing happens.
        if (requestCode == 1) {

            if (resultCode == 1) {
                if (!TextUtils.isEmpty(data.getStringExtra("content"))) {
                    tvTitle.setText(data.getStringExtra("content"));
                }
            } else if (resultCode == 2) {
                if (!TextUtils.isEmpty(data.getStringExtra("content"))) {
                    tvIntro.setText(data.getStringExtra("content"));
                }
            }
        }
    }


    /**
     * Parses a yyyy-MM-dd string in the device's default time zone and returns the epoch
     * milliseconds as a decimal string. Input that cannot be parsed, such as "abc", is logged and
     * yields null.
     */
    public static String toTimestamp(String dateText) {
        String timestamp = null;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date date;
        try {
            date = sdf.parse(dateText);
            timestamp = String.valueOf(date.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return timestamp;
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_edit_mi_data;
    }

    @Override
    public String setTitle() {
        return null;
    }

    /**
     * Request failures are ignored here, so the screen stays open with no message from this class.
     */
    @Override
    public void errorhandle(String tag, Call call, Exception e, int id) {

    }

    /**
     * Any response, whatever its content, posts a RecordItem tagged
     * "PurchasedSeriesCourseFragment" so that listener can refresh, then closes the screen.
     */
    @Override
    public void analysisData(String tag, Object response, int id) {

        EventBus.getDefault().post(new RecordItem("PurchasedSeriesCourseFragment"));

        finish();
    }
}
