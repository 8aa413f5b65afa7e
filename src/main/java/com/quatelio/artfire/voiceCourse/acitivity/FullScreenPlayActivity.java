/*
 * Plays one voice-course audio track full screen and swaps a cover image in step with the playback
 * position, using timed images that come either as remote URLs in the intent or as downloaded
 * files recorded in DownloadVoiceDbHelper. initData reads the intent extras, decides localMode
 * from the database and wires the seek bar; playback only starts when the play button calls
 * initPlayer, whose prepared listener starts the MediaPlayer and posts progressRunnable, which
 * then reposts itself every second. handleDownloadAction writes resource rows and a FileInfo
 * record and starts a VoiceDownloadThread, whose progress and completion arrive as TextTriple
 * events on EventBus that flip localMode and the state label. A feedback popup posts JSON through
 * JsonPostApi, and analysisData handles the reply.
 */
package com.quatelio.artfire.voiceCourse.acitivity;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;

import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity;
import com.quatelio.artfire.db.DownloadVoiceDbHelper;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.utils.ImageLoader2;
import com.quatelio.artfire.utils.ToastHelper;
import com.quatelio.artfire.utils.MusicPlayerManager;
import com.quatelio.artfire.utils.SystemUtils;
import com.quatelio.artfire.utils.FileUtils2;
import com.quatelio.artfire.views.MyDialog;
import com.quatelio.artfire.voiceCourse.download.VoiceDownloadThread;
import com.quatelio.artfire.voiceCourse.bean.FileInfo;
import com.quatelio.artfire.voiceCourse.bean.VoiceCoureseDetailBean;
import com.quatelio.artfire.voiceCourse.bean.VoiceResourceBean;
import com.quatelio.artfire.voiceCourse.holder.TextTriple;
import com.quatelio.artfire.voiceCourse.request.JsonPostApi;
import com.quatelio.artfire.voiceCourse.request.JsonPostApiImpl;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

//全屏音频播放界面
public class FullScreenPlayActivity extends BaseActivity implements View.OnClickListener, ResponseCallback {

	@BindView(R.id.img_close)
	ImageView imgClose;
	@BindView(R.id.img_full_screen)
	ImageView imgFullScreen;
	@BindView(R.id.img_play)
	ImageView imgPlay;
	@BindView(R.id.sbr)
	SeekBar sbr;
	@BindView(R.id.tv_duration)
	TextView tvDuration;
	@BindView(R.id.tv_feedback)
	TextView tvFeedback;
	@BindView(R.id.tv_state)
	TextView tvState;
	@BindView(R.id.ll_download)
	LinearLayout llDownload;
	/**
	 * Remote audio address; also the fallback source when localMode is on but the cached mp3 file
	 * is missing.
	 */
	private String mp3Url;
	/**
	 * All read once from intent extras; duration is a display string appended after "/" in the
	 * time label, not a number.
	 */
	private String courseId, columnId, courseName, duration, teacherName, headImgUrl, startTime;
	private String fileSize, audioVersion, trackVersion;
	/**
	 * Created during activity construction on the main thread, so progressRunnable and its image
	 * loads run on the UI thread.
	 */
	private Handler handler = new Handler();
	private MediaPlayer mediaPlayer;
	/**
	 * Total length in milliseconds and the seek bar maximum; defaults to 0 when the extra is
	 * absent.
	 */
	private int durationMs;
	/**
	 * Formats millisecond positions as mm:ss; initData sets UTC so 65000 ms shows 01:05 with no
	 * local offset, and lengths over an hour wrap (3725000 ms shows 02:05).
	 */
	private SimpleDateFormat timeFormat;
	private ArrayList<VoiceCoureseDetailBean.AppendDataBean.CovertrackBean> imgList;
	/**
	 * Set only by a user pause, so a stopped, never-started player can be told apart from one that
	 * can simply resume.
	 */
	private boolean paused;//是否暂停
	/**
	 * True only when every resource row of the course is downloaded; selects the local or remote
	 * image list and lets initPlayer try the cached mp3.
	 */
	private boolean localMode;//是否是本地播放模式
	private FileInfo fileInfo;
	private File cacheFile;//缓存音频文件
	private MyDialog dialog;
	private List<VoiceResourceBean> resourceList;
	/**
	 * Scratch bean, replaced for each row handleDownloadAction inserts.
	 */
	private VoiceResourceBean tempResource;
	private DownloadVoiceDbHelper dbHelper;
	private PopupWindow popupWindow;
	private LinearLayout popupRoot;
	private EditText editContent;
	private TextView submitView;
	private JsonPostApi apiRequest;
	private JSONObject feedbackJson;
	private EditText editContactWay;
	/**
	 * Each tick refreshes the time label, then shows the first image whose cue lies 1 to 1100 ms
	 * before the current position; the window is a little wider than the 1000 ms tick so a cue is
	 * normally caught on one tick. Example: at 5400 ms a cue at 4500 (900 ms back) is shown, one
	 * at 4000 (1400 ms back) is not.
	 */
	private Runnable progressRunnable = new Runnable() {
		@Override
		public void run() {
			tvDuration.setText(timeFormat.format(mediaPlayer.getCurrentPosition()) + "/" + duration);
			if(localMode && fileInfo != null && fileInfo.getResourceList() != null) {
				for(int x = 0; x < fileInfo.getResourceList().size(); x++) {
					// Local cue times are stored as strings and parsed here; a non-numeric value
					// throws NumberFormatException out of the tick.
					if(mediaPlayer.getCurrentPosition() > Integer.parseInt(fileInfo.getResourceList().get(x).getLocation())
							&& (mediaPlayer.getCurrentPosition()) - Integer.parseInt(fileInfo.getResourceList().get(x).getLocation()) <= 1100) {
						// GIF paths go through a different loader from still images, in this
						// branch and the remote one.
						if (fileInfo.getResourceList().get(x).getLocaPath().endsWith("gif")) {
							ImageLoader2.loadUrlSource(fileInfo.getResourceList().get(x).getLocaPath(), imgFullScreen);
						} else {
							ImageLoader2.loadUrl(fileInfo.getResourceList().get(x).getLocaPath(), imgFullScreen);
						}
						break;
					}
				}
			} else {
				// Remote cues carry int locations from the intent list, with the same 1100 ms
				// window.
				for (int x = 0; x < imgList.size(); x++) {
					if (mediaPlayer.getCurrentPosition() > imgList.get(x).getLocation()
							&& (mediaPlayer.getCurrentPosition() - imgList.get(x).getLocation()) <= 1100) {
						if (imgList.get(x).getImgurl().endsWith("gif")) {
							ImageLoader2.loadResizedUrl(imgList.get(x).getImgurl(), imgFullScreen);
						} else {
							ImageLoader2.loadSizedUrl(imgList.get(x).getImgurl(), imgFullScreen);
						}
						break;
					}
				}
			}
			// Reschedules itself; the chain only stops when the completion listener, the close
			// button or onDestroy removes the callbacks.
			handler.postDelayed(progressRunnable, 1000);
			if (mediaPlayer != null) {
				sbr.setProgress(mediaPlayer.getCurrentPosition());
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Needed for onEventMainThread to receive download events; balanced by unregister in
		// onDestroy.
		EventBus.getDefault().register(this);
		initData();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Pauses the shared MusicPlayerManager player so it does not play over this screen, and
		// clears the upload flag and popup at the same time.
		if(MusicPlayerManager.getPlayer().isPlaying()) {
			MusicPlayerManager.getPlayer().pause();
			AppConfig.isUploading = false;
			hidePopupwindow();
		}
	}

	private void initData() {
		isShowTitle(false);
		mp3Url = getIntent().getStringExtra("mp3url");
		imgList = (ArrayList<VoiceCoureseDetailBean.AppendDataBean.CovertrackBean>) getIntent().getSerializableExtra("imgList");
		duration = getIntent().getStringExtra("duration");
		courseId = getIntent().getStringExtra("courseid");
		columnId = getIntent().getStringExtra("columnid");
		courseName = getIntent().getStringExtra("courseName");
		teacherName = getIntent().getStringExtra("teacherName");
		headImgUrl = getIntent().getStringExtra("headImgUrl");
		startTime = getIntent().getStringExtra("startTime");
		fileSize = getIntent().getStringExtra("filesize");
		audioVersion = getIntent().getStringExtra("audioversion");
		trackVersion = getIntent().getStringExtra("trackversion");
		//默认为0
		durationMs = getIntent().getIntExtra("durationMs", 0);
		// Feedback needs a column id for its moduleid field, so it is hidden without one;
		// toggleControls repeats this rule when showing controls.
		if(TextUtils.isEmpty(columnId)) {
			tvFeedback.setVisibility(View.GONE);
		} else {
			tvFeedback.setVisibility(View.VISIBLE);
		}
		timeFormat = new SimpleDateFormat("mm:ss");
		timeFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
		// Shows the first cue image straight away, before any playback.
		if (imgList != null && imgList.size() > 0) {
			if (imgList.get(0).getImgurl().endsWith("gif")) {
				ImageLoader2.loadSizedUrlAsBitmap(imgList.get(0).getImgurl(), imgFullScreen);
			} else {
				ImageLoader2.loadSizedUrl(imgList.get(0).getImgurl(), imgFullScreen);
			}
		}
		// localMode ends true only if the course is recorded as downloaded, has resource rows, and
		// none of them is still undownloaded; every other path shows the download label and stays
		// remote.
		dbHelper = DownloadVoiceDbHelper.getInstance(this);
		//判断是否已经下载过了
		if(dbHelper.isExistAndDownload(courseId)) {
			//从记录中查询出记录
			fileInfo = dbHelper.queryFromCourseid(courseId);
			//判断数据库中是否有资源数据
			if(dbHelper.queryResourceFromVoice(courseId).size() != 0) {
				if(dbHelper.queryResourceNoDownload(courseId).size() == 0) {
					//完全下载
					tvState.setText("已下载");
					//查询已下载的图片资源
					resourceList = dbHelper.queryResourceDownload(courseId);
					fileInfo.setResourceList(resourceList);
					localMode = true;
					// A stored track version that differs from the intent's means the image set
					// changed, so the user is offered a re-download.
					if(fileInfo != null && !fileInfo.getTrackversion().equals(trackVersion)) {
						dialog = new MyDialog(this, "该节课程的资源包更新了，是否重新下载？", "");
						dialog.show();
						//取消按钮
						dialog.setCanel(getString(R.string.cencel), new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								dialog.dismiss();
							}
						});
						//确定
						dialog.setOk(getString(R.string.download), new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								// localMode is cleared before handleDownloadAction so it takes the
								// remote path and inserts fresh rows for flag 2, after the old
								// files and rows are removed.
								localMode = false;
								dialog.dismiss();
								//删除本地资源
								List<VoiceResourceBean> resource = dbHelper.queryResourceFromVoice(courseId);
								if(resource != null && resource.size() > 0) {
									for(int x = 0; x < resource.size(); x++) {
										FileUtils2.deleteFile(resource.get(x).getLocaPath());
									}
								}
								//删除数据库中的现有资源
								dbHelper.deleteResourceFromVoice(courseId);
								handleDownloadAction(2);
							}
						});
					}
				} else {
					tvState.setText("下载");
					localMode = false;
				}
			} else {
				tvState.setText("下载");
				localMode = false;
			}
		} else {
			//尚未下载
			tvState.setText("下载");
			localMode = false;
		}
		apiRequest = new JsonPostApiImpl();
		tvDuration.setText("00:00/" + duration);
		sbr.setPadding(0, 0, 0, 0);
		// Max in milliseconds puts progress in the same units as getCurrentPosition and the cue
		// locations.
		sbr.setMax(durationMs);
		sbr.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {

			}

			// Runs only when the finger lifts: seeks the player and picks an image at once instead
			// of waiting for the next tick.
			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				tvDuration.setText(timeFormat.format(seekBar.getProgress()) + "/" + duration);
				if (mediaPlayer != null) {
					mediaPlayer.seekTo(seekBar.getProgress());
				}
				//从本地数据库中获取记录
				if(localMode && fileInfo != null && fileInfo.getResourceList() != null) {
					if(fileInfo.getResourceList() != null && fileInfo.getResourceList().size() > 0) {
						// Tests the first resource, then the last, then scans adjacent pairs for a
						// progress strictly below entry x and above entry x+1, showing entry x+1.
						if(seekBar.getProgress() >= Integer.parseInt(fileInfo.getResourceList().get(0).getLocation())) {
							if(fileInfo.getResourceList().get(0).getLocaPath().endsWith("gif")) {
								ImageLoader2.loadUrlSource(fileInfo.getResourceList().get(0).getLocaPath(), imgFullScreen);
							} else {
								ImageLoader2.loadUrl(fileInfo.getResourceList().get(0).getLocaPath(), imgFullScreen);
							}
						} else if(seekBar.getProgress() <= Integer.parseInt(fileInfo.getResourceList().get(fileInfo.getResourceList().size() - 1).getLocation())) {
							if(fileInfo.getResourceList().get(fileInfo.getResourceList().size() - 1).getLocaPath().endsWith("gif")) {
								ImageLoader2.loadUrlSource(fileInfo.getResourceList().get(fileInfo.getResourceList().size() - 1).getLocaPath(), imgFullScreen);
							} else {
								ImageLoader2.loadUrl(fileInfo.getResourceList().get(fileInfo.getResourceList().size() - 1).getLocaPath(), imgFullScreen);
							}
						} else {
							for(int x = 0; x < fileInfo.getResourceList().size() - 1; x++) {
								if(seekBar.getProgress() < Integer.parseInt(fileInfo.getResourceList().get(x).getLocation())) {
									if(seekBar.getProgress() > Integer.parseInt(fileInfo.getResourceList().get(x + 1).getLocation())) {
										if(fileInfo.getResourceList().get(x + 1).getLocaPath().endsWith("gif")) {
											ImageLoader2.loadUrlSource(fileInfo.getResourceList().get(x + 1).getLocaPath(), imgFullScreen);
										} else {
											ImageLoader2.loadUrl(fileInfo.getResourceList().get(x + 1).getLocaPath(), imgFullScreen);
										}
										break;
									}
								}
							}
						}
					}
				} else {
					//网络获取
					if(imgList != null && imgList.size() > 0) {
						// Remote cues are treated as ascending: at or after the last cue shows the
						// last image, before or at the first shows the first, otherwise the pair
						// with loc[x] <= p < loc[x+1] picks x. Example: cues 0, 30000, 60000 and p
						// = 45000 show the second image.
						if(seekBar.getProgress() >= imgList.get(imgList.size() - 1).getLocation()) {
							if(imgList.get(imgList.size() - 1).getImgurl().endsWith("gif")) {
								ImageLoader2.loadUrlSource(imgList.get(imgList.size() - 1).getImgurl(), imgFullScreen);
							} else {
								ImageLoader2.loadUrl(imgList.get(imgList.size() - 1).getImgurl(), imgFullScreen);
							}
						} else if(seekBar.getProgress() > imgList.get(0).getLocation()) {
							for (int x = 0; x < imgList.size() - 1; x++) {
								if (seekBar.getProgress() >= imgList.get(x).getLocation() && seekBar.getProgress() < imgList.get(x + 1).getLocation()) {
									if(imgList.get(x).getImgurl().endsWith("gif")) {
										ImageLoader2.loadUrlSource(imgList.get(x).getImgurl(), imgFullScreen);
									} else {
										ImageLoader2.loadUrl(imgList.get(x).getImgurl(), imgFullScreen);
									}
									// Leaves the whole listener once an image is chosen.
									return;
								}
							}
						} else {
							if(imgList.get(0).getImgurl().endsWith("gif")) {
								ImageLoader2.loadUrlSource(imgList.get(0).getImgurl(), imgFullScreen);
							} else {
								ImageLoader2.loadUrl(imgList.get(0).getImgurl(), imgFullScreen);
							}
						}
					}
				}
			}
		});
	}

	/**
	 * With an empty mp3Url nothing is built and mediaPlayer stays null, so the next play tap tries
	 * again.
	 */
	private void initPlayer() {
		if (!TextUtils.isEmpty(mp3Url)) {
			mediaPlayer = new MediaPlayer();
			mediaPlayer.reset();
			try {
				if (localMode && fileInfo != null) {
					//来自本地数据库
					cacheFile = new File(AppConfig.voiceCoursePath, fileInfo.getCourseid() + ".mp3");
					if (cacheFile.exists()) {
						mediaPlayer.setDataSource(cacheFile.getPath());
					} else {
						mediaPlayer.setDataSource(mp3Url);
					}
				} else {
					//来自服务器
					mediaPlayer.setDataSource(mp3Url);
				}
				// Returns at once; the prepared callback is delivered later through the main
				// looper, so the listeners set below are still in place for it.
				mediaPlayer.prepareAsync();
			} catch (IOException e) {
				e.printStackTrace();
				mediaPlayer.release();
				mediaPlayer = null;
				ToastHelper.showToast(this, "音频加载失败");
				return;
			}
			mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
				@Override
				public void onPrepared(MediaPlayer mp) {
					// The stop icon marks the playing state; the play icon marks paused or
					// finished.
					imgPlay.setImageResource(R.mipmap.full_screen_stop);
					mediaPlayer.start();
					handler.post(progressRunnable);
				}
			});
			// Releasing and nulling the player on completion sends the next play tap through
			// initPlayer for a fresh start.
			mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				@Override
				public void onCompletion(MediaPlayer mp) {
					tvDuration.setText(duration + "/" + duration);
					imgPlay.setImageResource(R.mipmap.full_screen_play);
					handler.removeCallbacks(progressRunnable);
					if (mediaPlayer != null) {
						if (mediaPlayer.isPlaying()) {
							mediaPlayer.stop();
						}
						mediaPlayer.release();
						mediaPlayer = null;
					}
				}
			});
		}
	}

	@Override
	public int setLayoutId() {
		return R.layout.activity_full_screen_play;
	}

	@Override
	public String setTitle() {
		return null;
	}

	@Override
	public void wingetListener() {
		imgClose.setOnClickListener(this);
		tvFeedback.setOnClickListener(this);
		imgFullScreen.setOnClickListener(this);
		imgPlay.setOnClickListener(this);
		llDownload.setOnClickListener(this);
	}

	@Override
	public void errorhandle(String tag, Call call, Exception e, int id) {
	}

	@Override
	public void onClick(View v) {
		// Play button states: no player builds one; playing pauses; user-paused resumes; any other
		// idle player is released and rebuilt. Starting playback also toggles the controls.
		switch (v.getId()) {
			case R.id.img_play:
				if (mediaPlayer == null) {
					initPlayer();
					toggleControls();
				} else {
					if (mediaPlayer.isPlaying()) {
						mediaPlayer.pause();
						paused = true;
						imgPlay.setImageResource(R.mipmap.full_screen_play);
					} else {
						if (paused) {
							mediaPlayer.start();
							imgPlay.setImageResource(R.mipmap.full_screen_stop);
							paused = false;
							toggleControls();
						} else {
							mediaPlayer.release();
							initPlayer();
							toggleControls();
						}
					}
				}
				break;
			// Callbacks are cleared first so progressRunnable cannot touch the player while it is
			// being released.
			case R.id.img_close:
				if (handler != null) {
					handler.removeCallbacksAndMessages(null);
				}
				if (mediaPlayer != null) {
					if (mediaPlayer.isPlaying()) {
						mediaPlayer.stop();
						mediaPlayer.release();
						mediaPlayer = null;
					}
				}
				finish();
				break;
			case R.id.ll_download:
				handleDownloadAction(1);
				break;
			case R.id.img_full_screen:
				toggleControls();
				break;
			case R.id.tv_feedback:
				showFeedbackPopup();
				break;
		}
	}

	//显示或隐藏控件
	private void toggleControls() {
		// imgClose visibility is the one flag that decides whether all controls are shown or
		// hidden together.
		if (imgClose.getVisibility() == View.VISIBLE) {
			imgClose.setVisibility(View.INVISIBLE);
			imgPlay.setVisibility(View.INVISIBLE);
			tvFeedback.setVisibility(View.INVISIBLE);
			sbr.setVisibility(View.INVISIBLE);
			tvDuration.setVisibility(View.INVISIBLE);
			llDownload.setVisibility(View.INVISIBLE);
		} else {
			imgClose.setVisibility(View.VISIBLE);
			imgPlay.setVisibility(View.VISIBLE);
			tvFeedback.setVisibility(TextUtils.isEmpty(columnId) ? View.GONE : View.VISIBLE);
			sbr.setVisibility(View.VISIBLE);
			tvDuration.setVisibility(View.VISIBLE);
			llDownload.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 处理下载事件
	 * @param flag 1-第一次下载，2-更新覆盖下载
	 */
	private void handleDownloadAction(int flag) {
		//判断当前是否正在播放音频，若在播放，则暂停。
		if (mediaPlayer != null) {
			// Pauses with paused set, so the play button resumes rather than rebuilds.
			if (mediaPlayer.isPlaying()) {
				mediaPlayer.pause();
				paused = true;
				imgPlay.setImageResource(R.mipmap.full_screen_play);
			}
		}
		// Resource rows are written only in remote mode: flag 1 inserts the intent images only if
		// the course has none yet, while flag 2 always inserts because the caller has just deleted
		// the old rows.
		if (!localMode) {
			if(flag == 1) {
				//判断表中是否存在资源，若不存在则加入
				if(!dbHelper.isExistResource(courseId)) {
					for(int x = 0; x < imgList.size(); x++) {
						tempResource = new VoiceResourceBean();
						tempResource.setCourseid(courseId);
						tempResource.setImgUrl(imgList.get(x).getImgurl());
						tempResource.setLocation(imgList.get(x).getLocation() + "");
						tempResource.setImgId(imgList.get(x).getImageid());
						dbHelper.insertResource(tempResource);
					}
				}
			} else if(flag == 2) {
				//加入更新后的图片资源
				for(int x = 0; x < imgList.size(); x++) {
					tempResource = new VoiceResourceBean();
					tempResource.setCourseid(courseId);
					tempResource.setImgUrl(imgList.get(x).getImgurl());
					tempResource.setLocation(imgList.get(x).getLocation() + "");
					tempResource.setImgId(imgList.get(x).getImageid());
					dbHelper.insertResource(tempResource);
				}
			}
			//如果已经有过下载需求了，则马上适配一下状态为下载等待状态-1
			if (dbHelper.isExistAndDownload(courseId)) {
				// A record already marked downloaded is put back to waiting state -1 and stamped
				// with the new track version.
				dbHelper.updateVoiceState(courseId, "-1", trackVersion);
			}
		}
		// Built from the intent fields; the file name matches the cached path initPlayer looks
		// for.
		FileInfo info = new FileInfo();
		info.setCourseid(courseId);
		info.setUrl(mp3Url);
		info.setFileName(courseId + ".mp3");
		info.setCourseName(courseName);
		info.setDuration(duration);
		info.setTeacher(teacherName);
		info.setHeadImgUrl(headImgUrl);
		info.setStartTime(startTime);
		info.setFilesize(fileSize);
		info.setAudioversion(audioVersion);
		info.setTrackversion(trackVersion);
		info.setColumnId(columnId);
		// Only one download task per course. A second request just shows a toast, and no new
		// thread is started; an update (flag 2) downloads the new resources of the stored record.
		if (flag == 2) {
			new VoiceDownloadThread(dbHelper.queryFromCourseid(courseId), dbHelper).start();
			ToastHelper.showToast(this, getString(R.string.add_download_que));
		} else if (dbHelper.isExist(info)) {
			ToastHelper.showToast(this, getString(R.string.have_download_task)); // 如果已经下载了就不让重新下载了
		} else {
			// The new record is saved with waiting state -1 before its download thread starts.
			info.setState(-1);
			//存入数据库
			dbHelper.insertData(info);
			//开始下载 VoiceDownloadThread
			new VoiceDownloadThread(info, dbHelper).start();
			ToastHelper.showToast(this, getString(R.string.add_download_que));
		}
	}

	//反馈提示框
	private void showFeedbackPopup() {
		// A fresh popup and views are made on each tap; the fields point at the latest ones for
		// analysisData and the submit listener.
		View popupView = LayoutInflater.from(this).inflate(R.layout.feedback_popup, null);
		popupRoot = (LinearLayout) popupView.findViewById(R.id.popup_ll_root);
		editContent = (EditText) popupView.findViewById(R.id.edit_content);
		editContactWay = (EditText) popupView.findViewById(R.id.edit_contactway);
		submitView = (TextView) popupView.findViewById(R.id.tv_submit);
		popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
		// Focusable so the edit fields can take keyboard input; a tap on the full-screen root
		// layout dismisses it.
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);
		popupWindow.setBackgroundDrawable(null);
		popupWindow.showAtLocation(imgClose, Gravity.CENTER, 0, 0);
		popupRoot.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				popupWindow.dismiss();
			}
		});
		//提交
		submitView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Both fields must be non-blank after trimming, but the untrimmed text is what
				// gets sent.
				if (TextUtils.isEmpty(editContent.getText().toString().trim())) {
					ToastHelper.showToast(FullScreenPlayActivity.this, "反馈内容不能为空");
					return;
				}
				if (TextUtils.isEmpty(editContactWay.getText().toString().trim())) {
					ToastHelper.showToast(FullScreenPlayActivity.this, "联系方式不能为空");
					return;
				}
				//请求接口
				feedbackJson = new JSONObject();
				try {
					feedbackJson.put("umiid", AppConfig.userUmiid);
					feedbackJson.put("client", AppConfig.appType);
					feedbackJson.put("utoken", AppConfig.userUtoken);
					feedbackJson.put("umid", AppConfig.userUmid);
					feedbackJson.put("systemversion", SystemUtils.getSystemVersion());
					feedbackJson.put("phonemodel", SystemUtils.getDeviceBrand() + "#" + SystemUtils.getDeviceModel());
					feedbackJson.put("moduletype", "3");
					feedbackJson.put("moduleid", columnId);
					feedbackJson.put("submoduleid", courseId);
					feedbackJson.put("content", editContent.getText().toString());
					feedbackJson.put("contactway", editContactWay.getText().toString());
				} catch (JSONException e) {
					e.printStackTrace();
				}
				// The reply comes back to this activity as ResponseCallback, through analysisData.
				apiRequest.postJson3(FullScreenPlayActivity.this, "SEND_FEED_BACK", feedbackJson.toString(), true, true, false, null);
			}
		});
	}

	@Override
	public void analysisData(String tag, Object obj, int id) {
		// Any reply is treated as a successful feedback submission, the only request this activity
		// sends.
		if (popupWindow != null) {
			if (popupWindow.isShowing()) {
				popupWindow.dismiss();
			}
		}
		ToastHelper.showTopToast(this, "反馈提交成功");
	}

	/**
	 * TextTriple carries course id, event code and progress text; events for other courses are
	 * ignored. Code 1 resets to remote mode, code 2 marks the download done, code 3 updates the
	 * progress label.
	 */
	@Subscribe
	public void onEventMainThread(TextTriple triple) {
		if (triple.getSecond().equals("1") && triple.getFirst().equals(courseId)) {
			localMode = false;
			tvState.setText("下载");
		} else if (triple.getSecond().equals("2") && triple.getFirst().equals(courseId)) {
			if(dbHelper.isExistAndDownload(courseId)) {
				resourceList = dbHelper.queryResourceDownload(courseId);
				// Local resources replace fileInfo only when the downloaded count equals the
				// intent image count, so a partial set is never used.
				if (resourceList.size() == imgList.size()) {
					fileInfo = dbHelper.queryFromCourseid(courseId);
					fileInfo.setResourceList(resourceList);
				}
			}
			//下载完成
			localMode = true;
			tvState.setText("已下载");
		} else if (triple.getSecond().equals("3") && triple.getFirst().equals(courseId)) {
			//画进度
			if (triple.getThird().equals("100%")) {
				// 100% is shown as 99% so the done label appears only with the code 2 event.
				tvState.setText("99%");
			} else {
				tvState.setText(triple.getThird());
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops the progress chain before the player is released, then unregisters from EventBus.
		if (handler != null) {
			handler.removeCallbacksAndMessages(null);
		}
		if (mediaPlayer != null) {
			if (mediaPlayer.isPlaying()) {
				mediaPlayer.stop();
			}
			mediaPlayer.release();
			mediaPlayer = null;
		}
		EventBus.getDefault().unregister(this);
	}
}
