/*
 * Edits a single text value for the caller. The launching intent supplies a screen title, a
 * maximum length, and either the current text or a placeholder; the save action returns the typed
 * text with a result code picked from the title. initView sizes the input as a tall multi-line box
 * or a single line, depending on the length. It then fills the input, moves the cursor to the end
 * and requests the soft keyboard. onClick rejects blank input with a toast; otherwise it sets the
 * result that matches the title and finishes.
 */
package com.quatelio.artfire.home.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity;
import com.quatelio.artfire.global.AppMessageValues;
import com.quatelio.artfire.utils.ToastHelper;

/**
 * 编辑个人信息  编辑个人履历   编辑文章标题
 */
public class WriteInfoActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.et_write_input)
    EditText etWriteInput;


    String title;
    TextView tv_title_right;
    TextView tv_title_text;
    /**
     * Maximum number of characters, parsed from the LENGTH extra. It drives both the input filter
     * and the choice of layout.
     */
    int contentLength;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    /**
     * Makes the field focusable, gives it focus and forces the soft keyboard visible. The soft
     * input mode stays set on the activity's window after this call.
     */
    public static void showSoftInputFromWindow(Activity activity, EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    private void initView() {
        title = getIntent().getExtras().getString("TITLE");
        String length = getIntent().getExtras().getString("LENGTH");
        // LENGTH arrives as a string and must hold a decimal integer, or Integer.parseInt throws
        // NumberFormatException. The extras bundle must also be present.
        contentLength = Integer.parseInt(length);
        etWriteInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(contentLength)});
        // DATA must be present. When it equals this prompt text, it is only shown as a hint and
        // the field stays empty; any other value is loaded as editable text.
        if (getIntent().getExtras().getString("DATA").equals("输入作品标题")) {
            etWriteInput.setHint(getIntent().getExtras().getString("DATA"));
        } else {
            String data = getIntent().getExtras().getString("DATA");
            etWriteInput.setText(data);   //获取/设置焦点,指向当前编辑文本内容的尾部
            etWriteInput.setSelection(etWriteInput.getText().length());
        }
        // For example, LENGTH "200" gives a 300-pixel-tall field with text starting at the top,
        // while "30" gives a one-line field. Exactly 100 counts as single-line.
        if (contentLength > 100) {
            etWriteInput.getLayoutParams();
            ViewGroup.LayoutParams layoutParams = etWriteInput.getLayoutParams();
            layoutParams.height = 300;
            etWriteInput.setLayoutParams(layoutParams);
            etWriteInput.setGravity(Gravity.TOP);
        } else {
            etWriteInput.setMaxLines(1);
            etWriteInput.setSingleLine();
        }
        // Repeated after the layout change so the cursor sits after any prefilled text in both
        // branches. In the hint case the text is empty and the position is 0.
        etWriteInput.setSelection(etWriteInput.getText().length());   //获取/设置焦点,指向当前编辑文本内容的尾部
        showSoftInputFromWindow(this, etWriteInput);
        // The title bar views are looked up directly because setTitle returns null; the title text
        // comes from the TITLE extra instead.
        tv_title_right = findViewById(R.id.tv_title_right);
        tv_title_text = findViewById(R.id.tv_title_text);
        tv_title_text.setText(title);
        tv_title_right.setText("保存");
        tv_title_right.setVisibility(View.VISIBLE);
        tv_title_right.setOnClickListener(this);
    }


    @Override
    public int setLayoutId() {
        return R.layout.activity_write_info;
    }

    @Override
    public void wingetListener() {

    }

    @Override
    public String setTitle() {
        return null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_title_right:
                Intent intent = getIntent();
                // NEW_DATA is stored untrimmed and before the blank check, so the returned value
                // keeps any surrounding spaces.
                intent.putExtra("NEW_DATA", etWriteInput.getText().toString());
                // Whitespace-only input counts as empty and keeps the screen open.
                if (etWriteInput.getText().toString().trim().length() < 1) {
                    ToastHelper.showTopToast(WriteInfoActivity.this, intent.getExtras().getString("TITLE") + "不能为空");
                } else {
                    // The title matches at most one label, so at most one setResult runs. If none
                    // matches, finish still runs with no result set, and the caller receives the
                    // default RESULT_CANCELED.
                    if (intent.getExtras().getString("TITLE").equals("作品标题")) {
                        setResult(AppMessageValues.EDIT_TITLE, intent);
                    }
                    if (intent.getExtras().getString("TITLE").equals("昵称")) {
                        setResult(AppMessageValues.EDIT_NAME, intent);
                    }
                    if (intent.getExtras().getString("TITLE").equals("城市")) {
                        setResult(AppMessageValues.EDIT_CITY, intent);
                    }
                    if (intent.getExtras().getString("TITLE").equals("真实姓名")) {
                        setResult(AppMessageValues.EDIT_TRUENAME, intent);
                    }
                    if (intent.getExtras().getString("TITLE").equals("邮箱")) {
                        setResult(AppMessageValues.EDIT_MIAL, intent);
                    }
                    if (intent.getExtras().getString("TITLE").equals("微信")) {
                        setResult(AppMessageValues.EDIT_VX, intent);
                    }
                    if (intent.getExtras().getString("TITLE").equals("毕业学校")) {
                        setResult(AppMessageValues.EDIT_SCHOOL, intent);
                    }
                    if (intent.getExtras().getString("TITLE").equals("专业")) {
                        setResult(AppMessageValues.EDIT_ZHUANYE, intent);
                    }
                    if (intent.getExtras().getString("TITLE").equals("擅长领域")) {
                        setResult(AppMessageValues.EDIT_LINGYU, intent);
                    }
                    if (intent.getExtras().getString("TITLE").equals("意向")) {
                        setResult(AppMessageValues.EDIT_YIXIANG, intent);
                    }
                    if (intent.getExtras().getString("TITLE").equals("身份证")) {
                        // This label returns the literal code 530 rather than an AppMessageValues
                        // constant, so callers must compare against that number.
                        setResult(530, intent);
                    }
                    finish();
                }
                break;
        }
    }

}
