/*
 * Base for the app's screens. onCreate sets activity_base as the content view, inflates the
 * subclass layout into fl_base_content, binds views with ButterKnife, fills the title and wires
 * the back area. Only then does it register the activity with ActivityStack and call
 * wingetListener. The static mBaseContext and mBaseActivity point at the newest created or resumed
 * instance and are cleared on destroy only if they still point at it. Subclasses reach title bar
 * views through the getters, and the progress view through showBasePopupwindow and
 * hidePopupwindow.
 */
package com.quatelio.artfire.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quatelio.artfire.R;
import com.quatelio.artfire.utils.ActivityStack;

import butterknife.ButterKnife;

/**
 * 所有页面的基类：标题栏 + 内容 + 加载框。
 * 子类给出布局 setLayoutId()、标题 setTitle()，在 wingetListener() 里设置监听。
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Static and shared by all screens: each onCreate and onResume overwrites both, so they hold
     * whichever activity came to the front last, and they are null once that activity is
     * destroyed.
     */
    public static Context mBaseContext;
    public static Activity mBaseActivity;

    /**
     * None of these view fields is assigned in this class; they stay null until ButterKnife.bind
     * in onCreate fills them.
     */
    FrameLayout flBaseContent;
    ImageView imgTitleBack;
    TextView tvTitleText;
    TextView tvTitleSave;
    TextView tvTitleClose;
    ImageView imgTitleQuatelio;
    ImageView imgTitleRight;
    FrameLayout titleLeft1;
    RelativeLayout rlTitle;
    TextView tvTitleRight;
    TextView tvTitleRight2;
    ImageView imgTitleLeft2;
    RelativeLayout rlTitleRight;
    ImageView imgTitleRight2;
    RelativeLayout rlTitleRight2;
    ProgressBar imgPopupwindow;
    RelativeLayout rootBaseactivity;
    ProgressBar progressBarBase;

    /**
     * The layout id returned here is inflated into fl_base_content under the shared title bar, not
     * set as the whole content view.
     */
    public abstract int setLayoutId();

    public abstract String setTitle();

    /**
     * Called last in onCreate, after binding and title setup, so every bound view is ready when
     * listeners are attached.
     */
    public abstract void wingetListener();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBaseContext = this;
        mBaseActivity = this;
        setContentView(R.layout.activity_base);
        // attachToRoot true adds the inflated layout straight into the content frame; this must
        // run before ButterKnife.bind so the subclass views exist when lookups run.
        LayoutInflater.from(this).inflate(setLayoutId(), (FrameLayout) findViewById(R.id.fl_base_content), true);
        ButterKnife.bind(this);
        String title = setTitle();
        // A null title leaves the title text as the layout defines it.
        if (title != null) {
            tvTitleText.setText(title);
        }
        titleLeft1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Registered before wingetListener, so the activity is already on ActivityStack if a
        // listener setup looks there.
        ActivityStack.push(this);
        wingetListener();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resuming an older screen makes it current again, e.g. returning from B to A points both
        // statics back at A.
        mBaseContext = this;
        mBaseActivity = this;
    }

    @Override
    protected void onDestroy() {
        // Removed from ActivityStack.activities before the statics are checked. The statics are
        // cleared only when they still point here: with A then B created, destroying A leaves both
        // on B.
        ActivityStack.activities.remove(this);
        if (mBaseActivity == this) {
            mBaseActivity = null;
        }
        if (mBaseContext == this) {
            mBaseContext = null;
        }
        super.onDestroy();
    }

    /**
     * 显示/隐藏标题栏
     */
    public void isShowTitle(boolean isShow) {
        rlTitle.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    /** Also called by requests sent from an upload's callback thread, so it shows on the UI thread. */
    public void showBasePopupwindow() {
        // The visibility change is posted to the UI thread, so this method can be called from any
        // thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                imgPopupwindow.setVisibility(View.VISIBLE);
            }
        });
    }

    public void hidePopupwindow() {
        // Runs on the calling thread with no posting, so callers must already be on the UI thread;
        // the null check covers a call made while the view is not bound.
        if (imgPopupwindow != null) {
            imgPopupwindow.setVisibility(View.GONE);
        }
    }

    public TextView getTitleText() {
        return tvTitleText;
    }

    public ImageView getTitleBack() {
        return imgTitleBack;
    }

    public FrameLayout getTitleLeft1() {
        return titleLeft1;
    }

    /**
     * Returns the tvTitleSave view, so this is the text view callers get when asking for the left
     * title text.
     */
    public TextView getTitleLeftTv() {
        return tvTitleSave;
    }

    public ImageView getTitleLeftImg2() {
        return imgTitleLeft2;
    }

    public TextView getTitleRightTv() {
        return tvTitleRight;
    }

    public TextView getTitleRight2Tv() {
        return tvTitleRight2;
    }

    public ImageView getTitleRightImg() {
        return imgTitleRight;
    }

    public ImageView getTitleRightImg2() {
        return imgTitleRight2;
    }

    public RelativeLayout getrlTitleRight() {
        return rlTitleRight;
    }

    public RelativeLayout getrlTitleRight2() {
        return rlTitleRight2;
    }
}
