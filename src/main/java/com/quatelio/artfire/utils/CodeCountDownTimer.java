/*
 * Counts down on a TextView, typically the verification code button. Each tick shows the remaining
 * whole seconds and keeps the view unclickable. On finish the view shows the re-request text and
 * becomes clickable again.
 */
package com.quatelio.artfire.utils;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.quatelio.artfire.R;

/**
 * 验证码输入框倒计时
 */
public class CodeCountDownTimer extends CountDownTimer {
    private TextView textView;

    public CodeCountDownTimer(TextView view, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.textView = view;
    }


    @Override
    public void onTick(long millisUntilFinished) {
        // Disabling clicks on every tick prevents a second request during the countdown.
        this.textView.setClickable(false);
        // Whole seconds come from integer division, e.g. 59500 ms left shows 59.
        textView.setText("剩余" + millisUntilFinished / 1000 + "秒");
        textView.setBackgroundResource(R.drawable.sms_code_bg);
        SpannableString spannableString = new SpannableString(textView.getText().toString());
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.BLACK);
        // The first two characters, the prefix before the number, are colored black. The span is
        // set on a copy of the text, which is then put back.
        spannableString.setSpan(colorSpan,0,2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        textView.setText(spannableString);
    }

    @Override
    public void onFinish() {
        // Re-enabling clicks here is what allows another request.
        textView.setText("重新获取验证码");
        this.textView.setClickable(true);
        textView.setBackgroundResource(R.drawable.sms_code_bg);
    }
}
