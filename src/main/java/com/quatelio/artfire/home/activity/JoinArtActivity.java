/*
 * Screen where a user applies for the talent or the teacher role and can open the progress of each
 * application. Every onResume sends two progress requests through one ApplicantProgressRequester,
 * with flags JOIN_TALENT and JOIN_TECHER. Their replies reach analysisData, which keeps each bean
 * in a field, sets the state of the matching apply button, hides the progress link when there are
 * no steps and shows the matching row. onClick opens the apply screen for a result or passes the
 * stored bean to the progress screen. onActivityResult repeats one request when the apply screen
 * reports a refresh.
 */
package com.quatelio.artfire.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.home.bean.JoinArtProgressBean;
import com.quatelio.artfire.home.model.ApplicantProgressRequester;
import com.quatelio.artfire.home.model.StringRequester;

import okhttp3.Call;

public class JoinArtActivity extends BaseActivity implements View.OnClickListener, ResponseCallback {

    @BindView(R.id.tv_join_rencai)
    TextView tvJoinRencai;
    @BindView(R.id.tv_join_rencai_progress)
    TextView tvJoinRencaiProgress;
    @BindView(R.id.tv_join_teacher)
    TextView tvJoinTeacher;
    @BindView(R.id.tv_join_teacher_progress)
    TextView tvJoinTeacherProgress;
    @BindView(R.id.ll_ds)
    LinearLayout llDs;
    @BindView(R.id.ll_rc)
    LinearLayout llRc;

    @Override
    public int setLayoutId() {
        return R.layout.activity_join_art;
    }

    @Override
    public String setTitle() {
        return getResources().getString(R.string.text_settled);
    }

    @Override
    public void wingetListener() {
        // All four views share this activity as their click listener, and onClick tells them apart
        // by view id.
        tvJoinRencai.setOnClickListener(this);
        tvJoinRencaiProgress.setOnClickListener(this);
        tvJoinTeacher.setOnClickListener(this);
        tvJoinTeacherProgress.setOnClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading in onResume rather than onCreate fetches both states again each time the screen
        // comes back to the foreground.
        initView();
    }

    StringRequester joinArtModel;
    JoinArtProgressBean joinArtProgressBeanTalent;
    JoinArtProgressBean joinArtProgressBeanTeacher;

    private void initView() {
        // A new requester is made on each call, and both requests share it. The replies are told
        // apart only by the flag string that analysisData receives.
        joinArtModel = new ApplicantProgressRequester();
        // Type "1" goes with JOIN_TALENT and "2" with JOIN_TECHER, matching the type extra each
        // role's buttons pass in onClick.
        joinArtModel.request(this, "JOIN_TALENT", "1", false, false, false, null);
        joinArtModel.request(this, "JOIN_TECHER", "2", false, false, false, null);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_join_rencai:
                // onActivityResult checks resultCode, not this request code, so the refresh
                // happens only if ApplyQuateLioActivity returns 1001 or 1002 as its result code.
                startActivityForResult(new Intent(JoinArtActivity.this, ApplyQuateLioActivity.class).putExtra("type", "1"), 1001);
                break;
            case R.id.tv_join_rencai_progress:
                // joinArtProgressBeanTalent stays null until the JOIN_TALENT reply has been
                // handled, so a tap before then passes a null data extra.
                startActivity(new Intent(JoinArtActivity.this, TalentProgressActivity.class).putExtra("type", "1").putExtra("data", joinArtProgressBeanTalent));
                break;
            case R.id.tv_join_teacher:
                startActivityForResult(new Intent(JoinArtActivity.this, ApplyQuateLioActivity.class).putExtra("type", "2"), 1002);
                break;
            case R.id.tv_join_teacher_progress:
                startActivity(new Intent(JoinArtActivity.this, TalentProgressActivity.class).putExtra("type", "2").putExtra("data", joinArtProgressBeanTeacher));
                break;
        }
    }

    @Override
    public void analysisData(String flag, Object object, int id) {
        if (flag.equals("JOIN_TALENT")) {
            joinArtProgressBeanTalent = (JoinArtProgressBean) object;
            //已经入驻
            if (joinArtProgressBeanTalent.getAppendData().getIsartist() == 1) {
                tvJoinRencai.setText("已经入驻");
                tvJoinRencai.setBackground(getResources().getDrawable(R.drawable.gray_round_hollow));
                tvJoinRencai.setEnabled(false);
            }

            // Only the first progress entry counts. Step types 5 and 6 make the apply button
            // enabled again, even if the isartist check above disabled it. Any other type disables
            // the button and shows that step's title in grey. Example: isartist 1 with a first
            // step_type of 5 keeps the text "已经入驻" and the grey background, but the button becomes
            // clickable.
            if (joinArtProgressBeanTalent.getAppendData().getProgress().size() > 0) {
                if (joinArtProgressBeanTalent.getAppendData().getProgress().get(0).getStep_type() == 5 || joinArtProgressBeanTalent.getAppendData().getProgress().get(0).getStep_type() == 6) {
                    tvJoinRencai.setEnabled(true);
                } else {
                    tvJoinRencai.setEnabled(false);
                    tvJoinRencai.setBackground(getResources().getDrawable(R.drawable.gray_round_hollow));
                    tvJoinRencai.setTextColor(getResources().getColor(R.color.text_999));
                    tvJoinRencai.setText(joinArtProgressBeanTalent.getAppendData().getProgress().get(0).getStep_title());
                }
            }   else {
                // With no progress entries the progress link is hidden, and the button keeps
                // whatever state the isartist check gave it.
                tvJoinRencaiProgress.setVisibility(View.GONE);
            }

            // The row is made visible here, once its reply has been handled.
            llRc.setVisibility(View.VISIBLE);
        } else if (flag.equals("JOIN_TECHER")) {
            // Mirrors the talent branch, using the teacher bean and the teacher views.
            joinArtProgressBeanTeacher = (JoinArtProgressBean) object;

        //已经入驻
            if (joinArtProgressBeanTeacher.getAppendData().getIsartist() == 1) {
                tvJoinTeacher.setText("已经入驻");
                tvJoinTeacher.setBackground(getResources().getDrawable(R.drawable.gray_round_hollow));
                tvJoinTeacher.setEnabled(false);
            }

            if (joinArtProgressBeanTeacher.getAppendData().getProgress().size() > 0) {
                if (joinArtProgressBeanTeacher.getAppendData().getProgress().get(0).getStep_type() == 5 || joinArtProgressBeanTeacher.getAppendData().getProgress().get(0).getStep_type() == 6) {
                    tvJoinTeacher.setEnabled(true);
                } else {
                    tvJoinTeacher.setEnabled(false);
                    tvJoinTeacher.setBackground(getResources().getDrawable(R.drawable.gray_round_hollow));
                    tvJoinTeacher.setTextColor(getResources().getColor(R.color.text_999));
                    tvJoinTeacher.setText(joinArtProgressBeanTeacher.getAppendData().getProgress().get(0).getStep_title());
                }
            }  else {
                tvJoinTeacherProgress.setVisibility(View.GONE);
            }

            llDs.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When the returned Intent's refresh extra equals "refresh", one new request is sent for
        // the matching role. Here the first two boolean flags are true, unlike in the initial
        // load.
        if (resultCode == 1001) {
            if (data != null && data.getStringExtra("refresh").equals("refresh")) {
                joinArtModel.request(this, "JOIN_TALENT", "1", true, true, false, null);
            }
        } else if (resultCode == 1002) {
            if (data != null && data.getStringExtra("refresh").equals("refresh")) {
                joinArtModel.request(this, "JOIN_TECHER", "2", true, true, false, null);
            }
        }
    }

    @Override
    public void errorhandle(String flag, Call call, Exception exception, int id) {

    }
}
