/*
 * Drives a countdown on a TextView: each tick blocks clicks and shows the whole seconds left after
 * a two-character prefix, and finishing puts back the retry label, clicks and background.
 */
package com.quatelio.artfire.utils;

import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.quatelio.artfire.R;

public class CountDownTimerUtils extends CountDownTimer {

	private TextView mTextView;

	public CountDownTimerUtils(TextView textView, long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.mTextView = textView;
	}

	@Override
	public void onTick(long millisUntilFinished) {
		mTextView.setClickable(false);
		// Integer division drops the fraction, so 59,800 ms left shows 59.
		mTextView.setText("剩余" + millisUntilFinished / 1000 + "秒");
		mTextView.setBackgroundResource(R.drawable.sms_code_bg);

		SpannableString spannableString = new SpannableString(mTextView.getText().toString());
		ForegroundColorSpan span = new ForegroundColorSpan(0xff000000);
		// The span covers only the two-character prefix before the number and colors it opaque
		// black (ARGB 0xff000000).
		spannableString.setSpan(span, 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		mTextView.setText(spannableString);
	}

	@Override
	public void onFinish() {

		mTextView.setText("重新获取验证码");
		mTextView.setClickable(true);
		mTextView.setBackgroundResource(R.drawable.sms_code_bg);

	}
}
