/*
 * Generic one-field text editor used as a sub-screen. It reads a title, initial content and
 * maximum length from the launching intent, limits the input box to that length and puts the
 * cursor at the end. When the right-hand title button is tapped, it sends back the trimmed text
 * under "content" in the same intent it was started with. The result code is 1 when the title
 * equals the mini-title string and 2 when it equals the mini-intro string; any other title does
 * nothing on save.
 */
package com.quatelio.artfire.buy.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity;

public class EditDataActivity extends BaseActivity implements View.OnClickListener {

    private TextView rightTitleView;
    private String title;
    private String content;
    private int maxLength;
    private TextView titleView;
    private Intent intent;

    @BindView(R.id.edt_input)
    EditText edtInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        titleView = (TextView) findViewById(R.id.tv_title_text);

        intent = getIntent();
        title = intent.getStringExtra("title");
        content = intent.getStringExtra("content");
        // If "length" is absent the default is 0, and a LengthFilter of 0 then blocks all typing,
        // so callers must always pass it.
        maxLength = intent.getIntExtra("length", 0);

        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }

        setupInput();
    }

    private void setupInput() {

        rightTitleView = getTitleRightTv();
        rightTitleView.setText(getString(R.string.title_save));
        rightTitleView.setVisibility(View.VISIBLE);
        rightTitleView.setOnClickListener(this);

        if (!TextUtils.isEmpty(content)) {
            edtInput.setText(content);
        }
        // The filter limits typing and pasting to maxLength. Content set just above is not cut
        // down by it, because the filter is installed afterwards.
        edtInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        // Places the cursor after any prefilled text so the user continues from the end.
        edtInput.setSelection(edtInput.getText().length());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_title_right:
                // The result code tells the caller which field was edited; EditMiDataActivity maps
                // code 1 to the course title and code 2 to the introduction.
                if (title.equals(getString(R.string.mi_title))) {
                    intent.putExtra("content", edtInput.getText().toString().trim());
                    setResult(1, intent);

                    finish();
                } else if (title.equals(getString(R.string.mi_intro))) {
                    intent.putExtra("content", edtInput.getText().toString().trim());
                    setResult(2, intent);

                    finish();
                }
                break;
        }

    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_edit_data;
    }

    @Override
    public String setTitle() {
        // Returns no title; onCreate fills the title text view from the intent instead.
        return null;
    }

    @Override
    public void wingetListener() {

    }
}
