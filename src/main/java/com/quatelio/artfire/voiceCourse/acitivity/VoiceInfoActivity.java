/*
 * Shows HTML passed in the "info" extra inside a local template page in a WebView, with its own
 * close and history controls in place of the base title bar. Closing or pressing back finishes the
 * screen with a fade. The history control opens ArtHistoryActivity and finishes this screen.
 */
package com.quatelio.artfire.voiceCourse.acitivity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity;
import com.quatelio.artfire.utils.StringUtils;

public class VoiceInfoActivity extends BaseActivity implements View.OnClickListener {
    String articleInfo;
    @BindView(R.id.rl_voice_finish)
    RelativeLayout rlVoiceFinish;
    @BindView(R.id.tv_art_info)
    WebView tvArtInfo;
    @BindView(R.id.tv_voice_info_history)
    TextView tvVoiceInfoHistory;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadInfo();
    }

    private void loadInfo() {
        // Hides the base title bar, since this layout supplies rl_voice_finish and the history
        // text itself.
        isShowTitle(false);
        Intent it = this.getIntent();
        articleInfo = it.getStringExtra("info");



        // With no "info" extra, the web view is left empty.
        if (!TextUtils.isEmpty(articleInfo)) {

            // The template is read from /assets on the class path, and every occurrence of the
            // placeholder token below is replaced by the article text: for example, "<p>a</p>"
            // lands wherever the token appears.
            String template = StringUtils.getStringFromInputStream(getClass().getResourceAsStream("/assets/ioslalala.html"));
            // 占位标识
            String replaceTag = "iosplaceholder";

            String result = template.replace(replaceTag, articleInfo);
            if (result != null) {
                tvArtInfo.getSettings().setSavePassword(false);
                // A null base URL leaves relative links in the page with no base to resolve
                // against.
                tvArtInfo.loadDataWithBaseURL(null, result, "text/html", "utf-8", null);
                tvArtInfo.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            }
        }

    }

    @Override
    public String setTitle() {
        return null;
    }

    @Override
    public void wingetListener() {
        rlVoiceFinish.setOnClickListener(this);
        tvVoiceInfoHistory.setOnClickListener(this);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_voice_info;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_voice_finish:
                finish();
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                break;
            case R.id.tv_voice_info_history:
                Intent intent = new Intent(this, ArtHistoryActivity.class);
                startActivity(intent);
                // Finishing here means that going back from the history screen does not return to
                // this one.
                finish();
                break;

        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
        return super.onKeyDown(keyCode, event);
    }
}
