/*
 * Hosts a media picker with an album page and a recorder page behind a tab strip. onCreate reads
 * the launch extras, then initView builds the tabs and the two fragments and links tab selection
 * to the pager. Two routes close the activity: a preview result carrying a video, which is passed
 * back to the caller, or a MediaEvent with flag 1. EventBus registration in onCreate is paired
 * with unregistration in onDestroy.
 */
package com.quatelio.artfire.alishort.select;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidkun.xtablayout.XTabLayout;
import com.quatelio.artfire.R;
import com.quatelio.artfire.alishort.preview.PreviewCutVideoActivity;
import com.quatelio.artfire.alishort.record.AliyunVideoRecorderFragment;
import com.quatelio.artfire.alishort.select.bean.MediaEvent;
import com.quatelio.artfire.alishort.select.bean.MediaInfo;
import com.quatelio.artfire.base.BaseFragment;
import com.quatelio.artfire.buy.Adapter.MyViewPagerAdapter;
import com.quatelio.artfire.home.adapter.ControlViewPager;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AliShortActivity extends AppCompatActivity implements AliyunVideoRecorderFragment.SelectMediaListener {

	/**
	 * Static, so every instance in the process shares the limit set by the most recent launch.
	 */
	public static int SELECT_MAX_PHOTO_SUM = 9;
	@BindView(R.id.tab_layout)
	XTabLayout tabLayoutPs;
	@BindView(R.id.view_pager)
	ControlViewPager mViewPager;
	private MyViewPagerAdapter mViewPagerFragmentAdapter;
	private ArrayList<BaseFragment> mFragmentList;
	private AliyunVideoRecorderFragment aliyunVideoRecorderFragment;
	private ArrayList<String> titles;
	/**
	 * When true, the video tab is left out, leaving only the photo and photograph tabs.
	 */
	private boolean onlySelectimg;
	private String mWhere;
	/**
	 * Stays null until setSelectVideoOrImage is called, and the tab handler skips it while null.
	 */
	private SelectVideoOrImage selectVideoOrImage;

	public void setSelectVideoOrImage(SelectVideoOrImage selectVideoOrImage) {
		this.selectVideoOrImage = selectVideoOrImage;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);// 隐藏标题栏
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);// 隐藏状态栏
		setContentView(R.layout.activity_ali_short);
		ButterKnife.bind(this);
		EventBus.getDefault().register(this);
		// This field is static, so a launch without "maxPhoto" resets it to the default of 9
		// rather than keeping a limit an earlier launch set.
		SELECT_MAX_PHOTO_SUM =getIntent().getIntExtra("maxPhoto",9);
		onlySelectimg =getIntent().getBooleanExtra("onlySelectImg",false);
		mWhere = getIntent().getStringExtra("where");
		initView();
	}

	private void initView() {
		titles = new ArrayList<>();
		titles.add(getString(R.string.photo));
		// Titles and tabs are built in the same order, so a tab's index matches its title.
		if (!onlySelectimg)
			titles.add(getString(R.string.string_recorder_video));
		titles.add(getString(R.string.photograph));
		tabLayoutPs.addTab(tabLayoutPs.newTab().setText(getString(R.string.photo)));
		if (!onlySelectimg)
			tabLayoutPs.addTab(tabLayoutPs.newTab().setText(getString(R.string.string_recorder_video)));
		tabLayoutPs.addTab(tabLayoutPs.newTab().setText(getString(R.string.photograph)));
		tabLayoutPs.getTabAt(0).select();
		// There are only two pages. The video and photograph tabs both show page 1, the recorder,
		// and selectVO tells it which mode is wanted.
		mFragmentList = new ArrayList<>();
		mFragmentList.add(new SelectMediaFragment());
		aliyunVideoRecorderFragment = new AliyunVideoRecorderFragment();
		Bundle bundle = new Bundle();
		bundle.putBoolean("TAKE_PHOTO",true);
		aliyunVideoRecorderFragment.setArguments(bundle);
		aliyunVideoRecorderFragment.setSelectMediaListener(this);
		mFragmentList.add(aliyunVideoRecorderFragment);
		mViewPagerFragmentAdapter = new MyViewPagerAdapter(getSupportFragmentManager(), mFragmentList, null);
		mViewPager.setAdapter(mViewPagerFragmentAdapter);
		mViewPager.setCurrentItem(0);
		// A limit of 3 covers both pages, so the recorder is kept alive while the album is shown.
		mViewPager.setOffscreenPageLimit(3);
		tabLayoutPs.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
			@Override
			public void onTabSelected(XTabLayout.Tab tab) {
				// Tabs are matched by their label text rather than position, so the three label
				// strings must stay distinct. With onlySelectimg true, the tabs are photo and
				// photograph, and the second still reaches page 1.
				if (tab.getText().equals(getString(R.string.photo))) {
					if (aliyunVideoRecorderFragment != null) {
						// Leaving the recorder for the album stops any recording in progress.
						aliyunVideoRecorderFragment.stopRecording();
					}
					mViewPager.setCurrentItem(0);
				} else if (tab.getText().equals(getString(R.string.string_recorder_video))) {
					if (aliyunVideoRecorderFragment != null) {
						aliyunVideoRecorderFragment.showFilter("左右滑动,可以切换滤镜");
					}
					if (selectVideoOrImage != null) {
						selectVideoOrImage.selectVO(true);
					}
					mViewPager.setCurrentItem(1);
				} else if (tab.getText().equals(getString(R.string.photograph))) {
					if (aliyunVideoRecorderFragment != null) {
						aliyunVideoRecorderFragment.showFilter("左右滑动,可以切换滤镜");
					}
					if (aliyunVideoRecorderFragment != null) {
						aliyunVideoRecorderFragment.stopRecording();
					}
					if (selectVideoOrImage != null) {
						selectVideoOrImage.selectVO(false);
					}
					mViewPager.setCurrentItem(1);
				}
			}

			@Override
			public void onTabUnselected(XTabLayout.Tab tab) {

			}

			@Override
			public void onTabReselected(XTabLayout.Tab tab) {

			}
		});
	}


	/**
	 * Lets the recorder fragment send the user back to the album page.
	 */
	@Override
	public void onClickMedia() {
		if (mViewPager != null) {
			mViewPager.setCurrentItem(0);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only request code 1 with the preview's result code and non-null data is handled. Any
		// other result leaves the activity open.
		if (requestCode == 1 && resultCode == PreviewCutVideoActivity.RESULT_CODE && data != null) {
			Bundle bundle = data.getExtras();
			Bundle bundles = (Bundle) bundle.get("bundle");
			MediaInfo mediaInfo = bundles.getParcelable("video-file-path");
			Intent intent = new Intent();
			Bundle resultBundle = new Bundle();
			// The MediaInfo is wrapped under the same "bundle" / "video-file-path" keys it arrived
			// with, so the caller reads it the same way.
			resultBundle.putParcelable("video-file-path",mediaInfo);
			intent.putExtra("bundle", resultBundle);
			setResult(PreviewCutVideoActivity.RESULT_CODE, intent);
			this.finish();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	@Subscribe
	public void onEventMainThread(MediaEvent event) {
		if (event != null) {
			// The isFinishing check keeps a second finish from running when the activity is
			// already closing.
			if (event.flag == 1 && !isFinishing()) {
				this.finish();
			}
		}
	}

	/**
	 * Tells a listener whether the recorder page was entered for video (true) or for a photograph
	 * (false).
	 */
	public interface SelectVideoOrImage {
		void selectVO(boolean isVideo);
	}
}
