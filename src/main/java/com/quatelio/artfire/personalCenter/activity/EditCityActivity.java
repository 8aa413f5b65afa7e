/*
 * Screen that applies the Transparent style, hides the title through isShowTitle(false) and shows
 * the activity_edit_city layout; it registers no listeners and supplies a null title.
 */
package com.quatelio.artfire.personalCenter.activity;

import android.os.Bundle;

import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity;

public class EditCityActivity extends BaseActivity{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(R.style.Transparent);
        hideTitle();
    }


    private void hideTitle() {
        isShowTitle(false);
    }

    @Override
    public void wingetListener() {

    }
    @Override
    public int setLayoutId() {
        return R.layout.activity_edit_city;
    }

    @Override
    public String setTitle() {
        return  null;
    }
}
