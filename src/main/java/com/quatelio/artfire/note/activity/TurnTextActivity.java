/*
 * Shows one block of text full screen with the title hidden, taking the text from the launching
 * intent's "content" extra.
 */
package com.quatelio.artfire.note.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;

import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity;

public class TurnTextActivity extends BaseActivity {



    @BindView(R.id.tv_content)
    TextView tvContent;
    String content;

    @Override
    public int setLayoutId() {
        return  R.layout.activity_turn_text;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
      // Together with the null title below, this leaves only the text view on screen.
      isShowTitle(false);
        loadContent();
    }

    private void loadContent(){
        Intent  intent =getIntent();
        // If the extra is missing, this is null, and TextView treats a null text as empty, so the
        // screen is blank rather than failing.
        content=intent.getStringExtra("content");
        tvContent.setText(content);

    }

    @Override
    public String setTitle() {
        // No title is supplied because the title area is hidden in onCreate.
        return null;
    }

    @Override
    public void wingetListener() {

    }



}
