package com.quatelio.artfire.personalCenter.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.quatelio.artfire.R;

/**
 * NoticeActivity with unread counters: the reply and system tabs (FeplyFragment,
 * SystemNoticeFragment) report the unread replies, notices and private messages after each load
 * and after a notice is read; a count of 0 hides its badge. A flag of "2" opens on system notices.
 */
public class NoticeActivity2 extends NoticeActivity {
    @BindView(R.id.tv_reply_count)
    TextView tvReplyCount;
    @BindView(R.id.tv_notice_count)
    TextView tvNoticeCount;
    @BindView(R.id.tv_im_count)
    TextView tvImCount;

    public void setReplyCount(int count) {
        showCount(tvReplyCount, count);
    }

    public void setNoticeCount(int count) {
        showCount(tvNoticeCount, count);
    }

    public void setImCount(int count) {
        showCount(tvImCount, count);
    }

    private void showCount(TextView badge, int count) {
        if (count > 0) {
            badge.setText("" + count);
            badge.setVisibility(View.VISIBLE);
        } else {
            badge.setVisibility(View.GONE);
        }
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_notice2;
    }
}
