/*
 * Runs a full-screen camera screen that previews through the TXUGCRecord engine, records on a
 * button tap, and lets the user name the finished file. Each recording is written to a temporary
 * folder under DCIM. When it completes, onRecordComplete moves it to AppConfig.recordVideoPath and
 * shows its thumbnail. After a user stop it opens a rename dialog that either returns the path to
 * the caller with result code 4 or offers to open the media list. The click handler, lifecycle
 * methods and engine callbacks share the flags mStartPreview, mRecording and isNormalStop, and
 * onActivityRotation must run before startCameraPreview so the engine gets the current home
 * orientation.
 */
package com.quatelio.artfire.aliyun.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.PowerManager;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.ugc.TXRecordCommon;
import com.tencent.ugc.TXUGCRecord;
import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.utils.LoadingDialog;
import com.quatelio.artfire.utils.FileUtils2;
import com.quatelio.artfire.utils.LogUtil;
import com.quatelio.artfire.utils.OrientationWatcher;
import com.quatelio.artfire.utils.TimeUtils;
import com.quatelio.artfire.views.MyDialog;

import java.io.File;

/**
 * 视频录制界面
 */
public class TCVideoRecordActivity extends BaseActivity implements View.OnClickListener, TXRecordCommon.ITXVideoRecordListener {

  /**
   * Engine instance from TXUGCRecord.getInstance with the application context; it stays null until
   * the first preview or recording starts, so most handlers check it before use.
   */
  private TXUGCRecord mTXCameraRecord;
  private boolean mFront = false;               // 是否前置摄像头
  private boolean mIsTorchOpen = false;         // 是否开启闪光灯
  /**
   * Guards startCameraPreview so the engine is set up once per preview session; onStop and
   * onConfigurationChanged clear it to force a fresh start.
   */
  private boolean mStartPreview = false;        // 是否开始预览
  private boolean mRecording = false;           // 是否正在录制
  /**
   * Temporary folder for the engine's raw output; the click handler empties it before each
   * recording and onRecordComplete removes it afterwards.
   */
  private String recodeVideoPath;
  private String customVideoPath;
  private OrientationWatcher orientationDetector;
  private PowerManager powerManager;//电源管理
  /**
   * Held only while a recording runs: acquired in startRecord, released on a failed start, a user
   * stop or onStop, with isHeld checked where it may not be held.
   */
  private PowerManager.WakeLock wakeLock;
  public int recLen;
  TXCloudVideoView mVideoView;
  ImageView imgTorch;
  TextView tvDuration;
  LinearLayout llDuration;
  ImageView imgCameraType;
  RelativeLayout rlTop;
  ImageView imgThum;
  ImageView imgPaly;
  TextView tvCancel;
  RelativeLayout rlBottom;

  /**
   * Both values are handed to the engine by startCameraPreview; onActivityRotation recomputes the
   * home orientation from the display and resets render rotation to portrait.
   */
  private int mHomeOrientation = TXLiveConstants.VIDEO_ANGLE_HOME_DOWN;
  private int mRenderRotation = TXLiveConstants.RENDER_ROTATION_PORTRAIT;

  private static int REQUEST_RECORD = 0x100;
  private boolean isCameraBACK;//是否是后置摄像头
  private boolean isTroch;//是否开启闪光灯
  /**
   * Set true only by a user stop and reset to false when a recording starts, so a recording ended
   * by onStop still reads false in onRecordComplete and gets no rename dialog.
   */
  private boolean isNormalStop;//是否正常停止：--：true-正常，fasle-异常

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN);
    // 跟随传感器旋转
    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
    recodeVideoPath = Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_DCIM + File.separator + "quatelioTempVideo";
    orientationDetector = new OrientationWatcher(this);
    powerManager = (PowerManager) getSystemService(POWER_SERVICE);
    // Created here but acquired only when a recording begins.
    wakeLock = this.powerManager.newWakeLock(PowerManager.FULL_WAKE_LOCK, "My Lock");
    initViews();
    setListener();
    init();
  }

  /**
   * Looks the views up again on every call, which onConfigurationChanged needs after it inflates
   * the layout anew.
   */
  private void initViews() {
    mVideoView = (TXCloudVideoView) findViewById(R.id.video_view);
    imgTorch = (ImageView) findViewById(R.id.img_torch);
    tvDuration = (TextView) findViewById(R.id.tv_duration);
    llDuration = (LinearLayout) findViewById(R.id.ll_duration);
    imgCameraType = (ImageView) findViewById(R.id.img_camera_type);
    rlTop = (RelativeLayout) findViewById(R.id.rl_top);
    imgThum = (ImageView) findViewById(R.id.img_thum);
    imgPaly = (ImageView) findViewById(R.id.img_play);
    tvCancel = (TextView) findViewById(R.id.tv_cancel);
    rlBottom = (RelativeLayout) findViewById(R.id.rl_bottom);
  }

  private void setListener() {
    imgTorch.setOnClickListener(this);
    imgPaly.setOnClickListener(this);
    imgCameraType.setOnClickListener(this);
    imgThum.setOnClickListener(this);
    tvCancel.setOnClickListener(this);
  }

  @Override
  public int setLayoutId() {
    return R.layout.activity_tc_video_record;
  }

  @Override
  public String setTitle() {
    return null;
  }

  @Override
  public void wingetListener() {

  }

  private void init() {
    isShowTitle(false);
  }


  @Override
  public void onStart() {
    super.onStart();
    // Rotation is read first so the preview started next receives the display's current home
    // orientation.
    onActivityRotation();
    startCameraPreview();
  }


  @Override
  protected void onStop() {
    super.onStop();
    // Stopping the preview and any recording here means returning to the screen goes through
    // onStart and a new preview; the recording button is reset to its start image and the duration
    // is hidden.
    if (wakeLock.isHeld()) {
      wakeLock.release();
    }
    if (mTXCameraRecord != null) {
      mStartPreview = false;
      mTXCameraRecord.stopCameraPreview();
    }
    if (mRecording) {
      mTXCameraRecord.stopRecord();
      mRecording = false;
      tvDuration.setText("00:00");
      llDuration.setVisibility(View.GONE);
      imgPaly.setImageResource(R.mipmap.record_video_start);
    }
  }

  /**
   * Configures the engine once per session: listener, orientations, high quality, the camera
   * chosen by mFront, no edit step, and a maximum duration of 24 * 60 * 60 * 1000 = 86,400,000 ms,
   * one day.
   */
  private void startCameraPreview() {
    if (!mStartPreview) {
      mStartPreview = true;
      mTXCameraRecord = TXUGCRecord.getInstance(getApplicationContext());
      mTXCameraRecord.setVideoRecordListener(this);
      mTXCameraRecord.setHomeOrientation(mHomeOrientation);
      mTXCameraRecord.setRenderRotation(mRenderRotation);
      TXRecordCommon.TXUGCSimpleConfig simpleConfig = new TXRecordCommon.TXUGCSimpleConfig();
      simpleConfig.videoQuality = TXRecordCommon.VIDEO_QUALITY_HIGH;
      simpleConfig.isFront = mFront;
      simpleConfig.needEdit = false; //不需要编辑
      simpleConfig.maxDuration = 24 * 60 * 60 * 1000;
      mTXCameraRecord.startCameraSimplePreview(simpleConfig, mVideoView);
    }
  }


  /**
   * Shows a non-cancelable dialog for naming the finished file at customVideoPath. Both buttons
   * rename only when the trimmed title is not empty, adding .mp4. A scan request is broadcast for
   * the new path when renameFile returns one, and for the old path in every case.
   */
  private void editFileName(String customVideoPath) {
    View dialogView = LayoutInflater.from(this).inflate(R.layout.record_video, null);
    TextView tvSave = (TextView) dialogView.findViewById(R.id.tv_save);
    TextView tvUse = (TextView) dialogView.findViewById(R.id.tv_use);
    EditText edtTile = (EditText) dialogView.findViewById(R.id.et_title);
    final String oldName = customVideoPath;
    final Dialog dialog = new Dialog(this, R.style.dialog2);
    dialog.setCancelable(false);
    dialog.setContentView(dialogView);
    dialog.show();
    tvSave.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        dialog.dismiss();
        if (!TextUtils.isEmpty(edtTile.getText().toString().trim())) {
          // renameFile gets the old full path and just the new file name, e.g. title " trip "
          // becomes trip.mp4; an empty result counts as a failed rename.
          String path = FileUtils2.renameFile(oldName, edtTile.getText().toString().trim() + ".mp4");
          if (!TextUtils.isEmpty(path)) {
            TCVideoRecordActivity.this.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + path)));
          }
          TCVideoRecordActivity.this.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + oldName)));
        } else {
          TCVideoRecordActivity.this.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + oldName)));
        }
        // Saving stays on this screen and offers to open the media list.
        saveOnclick();
      }
    });
    // Returns the final path to the caller under the extra videoPath with result code 4, then
    // closes. That path is the renamed file, or the old path when the title is empty or the rename
    // fails.
    tvUse.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        dialog.dismiss();
        String path;
        if (!TextUtils.isEmpty(edtTile.getText().toString().trim())) {
          path = FileUtils2.renameFile(oldName, edtTile.getText().toString().trim() + ".mp4");
          if (!TextUtils.isEmpty(path)) {
            TCVideoRecordActivity.this.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + path)));
            TCVideoRecordActivity.this.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + oldName)));
          } else {
            path = oldName;
            TCVideoRecordActivity.this.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + oldName)));
          }
        } else {
          path = oldName;
          TCVideoRecordActivity.this.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + oldName)));
        }
        Intent intent = new Intent();
        intent.putExtra("videoPath", path);
        setResult(4, intent);
        finish();
      }
    });
  }


  /**
   * Cancel dismisses the prompt and restores sensor rotation, undoing the lock that startRecord
   * set; confirm opens MediaActivity with flag 2.
   */
  private void saveOnclick() {
    MyDialog myDialog = new MyDialog(this, "您的视频已保存至媒体库", "是否去查看？");
    myDialog.show();
    myDialog.setCanel(getResources().getString(R.string.cencel), new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        myDialog.dismiss();
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
      }
    });
    myDialog.setOk(getResources().getString(R.string.confirm), new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        myDialog.dismiss();
        startActivity(new Intent(TCVideoRecordActivity.this, MediaActivity.class).putExtra("flag", "2"));
      }
    });
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.tv_cancel:
        finish();
        break;
      // Starting recreates the temporary folder empty, so it holds only the new recording.
      // Stopping releases the wake lock, marks a user stop and shows a loading dialog that
      // onRecordComplete dismisses.
      case R.id.img_play:
        if (!mRecording) {
          //如果临时文件夹存在则先删除
          File file = new File(recodeVideoPath);
          if (file.exists()) {
            FileUtils2.deleteDir(file);
          }
          file.mkdirs();
          startRecord();
        } else {
          if (wakeLock.isHeld()) {
            wakeLock.release();
          }
          if (mTXCameraRecord != null) {
            // Set before stopRecord so that onRecordComplete treats this end as a user stop.
            isNormalStop = true;
            mTXCameraRecord.stopRecord();
            LoadingDialog.getInstance().show(this);
          }
          imgPaly.setImageResource(R.mipmap.record_video_start);
          mRecording = false;
        }
        // The flag becomes true only when startRecord succeeds, so the next tap on the button takes
        // the stop branch only while a recording runs.
        break;
      case R.id.img_torch:
        toggleTorch();
        break;
      // Switching cameras resets the torch to off, disables its button for the front camera and
      // enables it for the back one; the new mFront also feeds the next startCameraPreview.
      case R.id.img_camera_type:
        mFront = !mFront;
        mIsTorchOpen = false;
        if (mFront) {
          imgTorch.setImageResource(R.mipmap.shanguangdeng_guan);
          imgTorch.setEnabled(false);
        } else {
          imgTorch.setImageResource(R.mipmap.shanguangdeng_guan);
          imgTorch.setEnabled(true);
        }

        if (mTXCameraRecord != null) {
          mTXCameraRecord.switchCamera(mFront);
        }
        break;
      case R.id.img_thum:
        startActivity(new Intent(this, MediaActivity.class).putExtra("flag", "2"));
        break;
    }

  }

  /**
   * Acquires the wake lock, locks the screen to its current orientation and starts recording into
   * a file named by the current millisecond time, e.g. 123456.mp4. On any result other than OK the
   * lock is released and known error codes get a toast. mRecording stays false, so the next tap
   * tries to start again.
   */
  private void startRecord() {
    //设置屏幕为常亮模式
    wakeLock.acquire();
    if (mTXCameraRecord == null) {
      mTXCameraRecord = TXUGCRecord.getInstance(getApplicationContext());
    }
    // 此处的视频路径和视频封面仅供参考，用户可以自己定义
    String customVideoPath = recodeVideoPath + File.separator + System.currentTimeMillis() + ".mp4";
    // The cover image sits beside the video with .jpg in place of .mp4, e.g. 123456.jpg.
    String customCoverPath = customVideoPath.replace(".mp4", ".jpg");

    //录制时锁定当前的屏幕方向
    if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
      this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    } else {
      this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
    int result = mTXCameraRecord.startRecord(customVideoPath, customCoverPath);
    if (result != TXRecordCommon.START_RECORD_OK) {
      wakeLock.release();
      if (result == TXRecordCommon.START_RECORD_ERR_NOT_INIT) {
        Toast.makeText(getApplicationContext(), "别着急，画面还没出来", Toast.LENGTH_SHORT).show();
      } else if (result == TXRecordCommon.START_RECORD_ERR_IS_IN_RECORDING) {
        Toast.makeText(getApplicationContext(), "还有录制的任务没有结束", Toast.LENGTH_SHORT).show();
      } else if (result == TXRecordCommon.START_RECORD_ERR_VIDEO_PATH_IS_EMPTY) {
        Toast.makeText(getApplicationContext(), "传入的视频路径为空", Toast.LENGTH_SHORT).show();
      } else if (result == TXRecordCommon.START_RECORD_ERR_API_IS_LOWER_THAN_18) {
        Toast.makeText(getApplicationContext(), "版本太低", Toast.LENGTH_SHORT).show();
      }
    } else {
      isNormalStop = false;
      mRecording = true;
      llDuration.setVisibility(View.VISIBLE);
      imgPaly.setImageResource(R.mipmap.record_video_stop);
      tvDuration.setText("00:00");
    }
  }

  /**
   * Inflates the layout again for the new configuration and rebinds views and listeners. The final
   * stopCameraPreview and startCameraPreview pair leaves a preview that uses the orientation
   * onActivityRotation just computed.
   */
  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    setContentView(R.layout.activity_tc_video_record);
    initViews();
    setListener();
    mStartPreview = false;
    startCameraPreview();

    //手机方向变化处理
    onActivityRotation();
    if (mTXCameraRecord != null) {
      mTXCameraRecord.stopCameraPreview();
    }
    mStartPreview = false;
    startCameraPreview();
  }


  private int getPictureRotation() {
    int orientation = orientationDetector.getOrientation();
    int rotation = 90;
    if (orientation >= 45 && orientation < 135) {
      rotation = 180;
    }

    if (orientation >= 135 && orientation < 225) {
      rotation = 270;
    }
    if (orientation >= 225 && orientation < 315) {
      rotation = 0;
    }
    return rotation;
  }


  // 录制事件回调
  @Override
  public void onRecordEvent(int event, Bundle param) {
    LogUtil.e("", "");
  }

  // 录制进度回调
  @Override
  public void onRecordProgress(long milliSecond) {
    // The engine reports elapsed milliseconds; integer division by 1000 gives whole seconds, e.g.
    // 65,400 ms becomes 65, which TimeUtils.formatDuration turns into the shown text.
    tvDuration.setText(TimeUtils.formatDuration((int) (milliSecond / 1000)));
  }

  // 录制完成回调
  @Override
  public void onRecordComplete(TXRecordCommon.TXRecordResult result) {
    // Drops the engine's recorded parts, then moves the file to AppConfig.recordVideoPath.
    // moveFile's boolean tells whether the move succeeded, and the moved file keeps its name
    // inside the destination folder.
    mTXCameraRecord.getPartsManager().deleteAllParts();
    String videoPath = result.videoPath;
    llDuration.setVisibility(View.GONE);
    boolean isSame = false;
    if (FileUtils2.isFileExists(videoPath)) {
      //移动文件到指定路径
      isSame = FileUtils2.moveFile(videoPath, AppConfig.recordVideoPath);
      if (isSame) {
        // The file name is everything after the last '/', for example .../quatelioTempVideo/123.mp4
        // gives 123.mp4, now found under the destination folder.
        Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(AppConfig.recordVideoPath + File.separator + videoPath.substring(videoPath.lastIndexOf("/") + 1, videoPath.length()), MediaStore.Video.Thumbnails.MINI_KIND);
        imgThum.setImageBitmap(bitmap);
      }
      // After a user stop, the loading dialog closes and the rename dialog gets the moved path, or
      // the original one if the move failed. Otherwise only a moved file is sent to the media
      // scanner.
      if (isNormalStop) {
        LoadingDialog.getInstance().dismiss(this);
        editFileName(isSame ? AppConfig.recordVideoPath + File.separator + videoPath.substring(videoPath.lastIndexOf("/") + 1) : videoPath);
      } else {
        if (isSame) {
          this.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + AppConfig.recordVideoPath + "/" + videoPath.substring(videoPath.lastIndexOf("/") + 1, videoPath.length()))));
        }

      }

    } else {
      // No output file: close the loading dialog only if a user stop showed it, and unlock
      // orientation.
      if (isNormalStop) {
        LoadingDialog.getInstance().dismiss(this);
      }
      setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
    }

    // The temporary folder is removed after a completion unless an unsuccessful move left the
    // recording in it.
    if (isSame || !FileUtils2.isFileExists(videoPath)) {
      FileUtils2.deleteDir(recodeVideoPath);
    }
  }

  @Override
  public void onDestroy() {
    // Clears the listener on the engine instance so its callbacks no longer reach this activity
    // once it is destroyed.
    super.onDestroy();
    if (mTXCameraRecord != null) {
      mTXCameraRecord.setVideoRecordListener(null);
    }
  }


  /**
   * Sends the opposite of mIsTorchOpen to the engine and swaps the icon, then flips the flag so it
   * matches the state just sent.
   */
  private void toggleTorch() {
    if (mIsTorchOpen) {
      mTXCameraRecord.toggleTorch(false);
      imgTorch.setImageResource(R.mipmap.shanguangdeng_guan);
    } else {
      mTXCameraRecord.toggleTorch(true);
      imgTorch.setImageResource(R.mipmap.shuanguangdeng_kai);
    }
    mIsTorchOpen = !mIsTorchOpen;
  }


  /**
   * Maps display rotation to the engine's home orientation: 0 gives home down, 90 home right, 270
   * home left, and 180 keeps the home-down default set above. It only stores the values; the
   * engine receives them at the next startCameraPreview.
   */
  protected void onActivityRotation() {
    int mobileRotation = this.getWindowManager().getDefaultDisplay().getRotation();
    mRenderRotation = TXLiveConstants.RENDER_ROTATION_PORTRAIT;
    mHomeOrientation = TXLiveConstants.VIDEO_ANGLE_HOME_DOWN;

    switch (mobileRotation) {
      case Surface.ROTATION_0:
        mHomeOrientation = TXLiveConstants.VIDEO_ANGLE_HOME_DOWN;
        break;
      case Surface.ROTATION_90:
        mHomeOrientation = TXLiveConstants.VIDEO_ANGLE_HOME_RIGHT;
        break;
      case Surface.ROTATION_270:
        mHomeOrientation = TXLiveConstants.VIDEO_ANGLE_HOME_LEFT;
        break;
    }
  }
}
