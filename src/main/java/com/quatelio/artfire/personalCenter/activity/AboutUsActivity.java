/*
 * Fills the About screen: BaseActivity gets the layout and title from setLayoutId and setTitle,
 * and onCreate then writes the app version into the bound text view after super.onCreate.
 */
package com.quatelio.artfire.personalCenter.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity;
import com.quatelio.artfire.utils.DisplayUtils;

public class AboutUsActivity extends BaseActivity {

    @BindView(R.id.version_on_about_us)
    TextView versionOnAboutUs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        showVersion();
    }

    @Override
    public void wingetListener() {

    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    public String setTitle() {
        return getResources().getString(R.string.text_about_us);
    }

    private void showVersion()
    {
        // The text is a fixed prefix followed by the value from DisplayUtils.getVersionName().
        versionOnAboutUs.setText("墨园 版本 V" + DisplayUtils.getVersionName());
    }
}
