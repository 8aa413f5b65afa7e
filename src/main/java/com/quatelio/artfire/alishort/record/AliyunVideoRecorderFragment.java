/*
 * Runs a Camera preview on a SurfaceView whose callbacks open the camera when the surface appears
 * and release it when the surface goes. The record button works in one of two modes. In photo mode
 * it saves a JPEG and opens AddPictureFrameActivity, whose code-1 result is relayed to the host
 * activity. In video mode it toggles a MediaRecorder on the unlocked camera, and a finished clip
 * goes to PreviewCutVideoActivity with its wall-clock duration. A non-null mediaRecorder is the
 * recording state, and stopRecording is the one place that stops it, relocks the camera and resets
 * the button. Mode switches, media tab clicks and surface loss all go through it.
 */
package com.quatelio.artfire.alishort.record;

import android.content.Intent;
import android.hardware.Camera;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.quatelio.artfire.R;
import com.quatelio.artfire.alishort.preview.PreviewCutVideoActivity;
import com.quatelio.artfire.alishort.select.AliShortActivity;
import com.quatelio.artfire.alishort.select.SelectMediaFragment;
import com.quatelio.artfire.alishort.select.bean.MediaInfo;
import com.quatelio.artfire.base.BaseFragment;
import com.quatelio.artfire.home.activity.AddPictureFrameActivity;
import com.quatelio.artfire.utils.ToastHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * 录视频 / 拍照页（相机预览）。拍的照片去加相框，录好的视频去预览，结果和相册页一样交给调用方。
 */
public class AliyunVideoRecorderFragment extends BaseFragment implements SurfaceHolder.Callback {
    private static final int REQUEST_PICTURE_FRAME = 2;
    private SurfaceView svPreview;
    private TextView tvFilterHint;
    private ImageView ivRecord;
    private Camera camera;
    private MediaRecorder mediaRecorder;
    private File videoFile;
    private long recordStart;
    private boolean isVideo;
    /**
     * Called when the media tab is tapped, after any recording has been stopped.
     */
    private SelectMediaListener selectMediaListener;

    public interface SelectMediaListener {
        void onClickMedia();
    }

    public void setSelectMediaListener(SelectMediaListener listener) {
        this.selectMediaListener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_video_recorder, container, false);
        svPreview = (SurfaceView) view.findViewById(R.id.sv_preview);
        tvFilterHint = (TextView) view.findViewById(R.id.tv_filter_hint);
        ivRecord = (ImageView) view.findViewById(R.id.iv_record);
        // Video mode unless the arguments carry TAKE_PHOTO = true; having no arguments at all also
        // means video.
        isVideo = getArguments() == null || !getArguments().getBoolean("TAKE_PHOTO", false);
        if (getActivity() instanceof AliShortActivity) {
            ((AliShortActivity) getActivity()).setSelectVideoOrImage(new AliShortActivity.SelectVideoOrImage() {
                @Override
                public void selectVO(boolean video) {
                    // Any running recording is stopped before the mode flips, so the button never
                    // toggles a recorder while in photo mode.
                    stopRecording();
                    isVideo = video;
                }
            });
        }
        svPreview.getHolder().addCallback(this);
        ivRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In video mode the same button starts or finishes a recording, depending on
                // whether a recorder exists.
                if (!isVideo) {
                    takePhoto();
                } else if (mediaRecorder == null) {
                    startRecording();
                } else {
                    finishRecording();
                }
            }
        });
        view.findViewById(R.id.tv_media).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopRecording();
                if (selectMediaListener != null) {
                    selectMediaListener.onClickMedia();
                }
            }
        });
        return view;
    }

    @Override
    protected void lazyLoad() {
    }

    public void showFilter(String text) {
        if (tvFilterHint == null) {
            return;
        }
        tvFilterHint.setText(text);
        tvFilterHint.setVisibility(View.VISIBLE);
        // Each call posts its own hide two seconds later.
        tvFilterHint.postDelayed(new Runnable() {
            @Override
            public void run() {
                tvFilterHint.setVisibility(View.GONE);
            }
        }, 2000);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            // Camera.open() opens the first back-facing camera and returns null when there is
            // none. Any failure leaves camera null, and every capture method then returns early.
            camera = Camera.open();
            if (camera != null) {
                camera.setPreviewDisplay(holder);
                camera.startPreview();
            }
        } catch (IOException | RuntimeException e) {
            camera = null;
            ToastHelper.showToast(getActivity(), getString(R.string.recorder_camera_error));
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Recording must stop first, because the recorder is using the camera, which stays
        // unlocked while recording.
        stopRecording();
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    private File outputFile(String dirType, String name) {
        // App-specific external directory of the given type. It is null when external storage is
        // unavailable, and the internal files directory is used instead.
        File dir = getActivity().getExternalFilesDir(dirType);
        if (dir == null) {
            dir = getActivity().getFilesDir();
        }
        dir.mkdirs();
        return new File(dir, name);
    }

    private void takePhoto() {
        if (camera == null) {
            return;
        }
        camera.takePicture(null, null, new Camera.PictureCallback() {
            @Override
            public void onPictureTaken(byte[] data, Camera cam) {
                File file = outputFile(Environment.DIRECTORY_PICTURES, "IMG_" + System.currentTimeMillis() + ".jpg");
                try (FileOutputStream out = new FileOutputStream(file)) {
                    out.write(data);
                } catch (IOException e) {
                    return;
                }
                MediaInfo info = new MediaInfo();
                info.filePath = file.getAbsolutePath();
                info.mimeType = "image/jpeg";
                // This class sets type 1 for photos and 2 for videos; addTime is in seconds.
                info.type = 1;
                info.addTime = System.currentTimeMillis() / 1000;
                ArrayList<MediaInfo> list = new ArrayList<>();
                list.add(info);
                String where = getActivity().getIntent().getStringExtra("where");
                Intent intent = new Intent(getActivity(), AddPictureFrameActivity.class);
                intent.putParcelableArrayListExtra("video-file-path", list);
                if (where != null) {
                    intent.putExtra("where", where);
                }
                startActivityForResult(intent, REQUEST_PICTURE_FRAME);
                // The camera stops its preview after takePicture, so the preview is restarted once
                // the frame screen has been launched.
                cam.startPreview();
            }
        });
    }

    private void startRecording() {
        if (camera == null) {
            return;
        }
        videoFile = outputFile(Environment.DIRECTORY_MOVIES, "VID_" + System.currentTimeMillis() + ".mp4");
        // The camera must be unlocked before MediaRecorder.setCamera; stopRecording locks it
        // again.
        camera.unlock();
        mediaRecorder = new MediaRecorder();
        mediaRecorder.setCamera(camera);
        // The setter order follows MediaRecorder's state rules: sources first, then the output
        // format, then the encoders and output file, then prepare and start.
        mediaRecorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
        mediaRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
        mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        mediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
        mediaRecorder.setOutputFile(videoFile.getAbsolutePath());
        mediaRecorder.setPreviewDisplay(svPreview.getHolder().getSurface());
        try {
            mediaRecorder.prepare();
            mediaRecorder.start();
            recordStart = System.currentTimeMillis();
            ivRecord.setSelected(true);
        } catch (IOException | RuntimeException e) {
            // If prepare or start fails, the same teardown releases the recorder and relocks the
            // camera.
            stopRecording();
            ToastHelper.showToast(getActivity(), getString(R.string.recorder_camera_error));
        }
    }

    /**
     * 结束录制并丢弃这段视频（切换页签、离开页面时）。
     */
    public void stopRecording() {
        if (mediaRecorder == null) {
            return;
        }
        try {
            // stop throws a RuntimeException when no valid data was recorded, for example when it
            // is stopped right after starting. The file is then deleted and videoFile cleared.
            mediaRecorder.stop();
        } catch (RuntimeException e) {
            e.printStackTrace();
            if (videoFile != null) {
                videoFile.delete();
                videoFile = null;
            }
        }
        // After a normal stop the file stays on disk and videoFile keeps pointing at it.
        mediaRecorder.release();
        mediaRecorder = null;
        if (camera != null) {
            camera.lock();
        }
        ivRecord.setSelected(false);
    }

    private void finishRecording() {
        // Measured before stopping: a recording started at 10000 ms and finished at 25300 ms gives
        // 15300 ms.
        int duration = (int) (System.currentTimeMillis() - recordStart);
        stopRecording();
        // A null videoFile here means the stop failed and the clip was deleted.
        if (videoFile == null) {
            ToastHelper.showToast(getActivity(), getString(R.string.recorder_camera_error));
            return;
        }
        MediaInfo info = new MediaInfo();
        info.filePath = videoFile.getAbsolutePath();
        info.mimeType = "video/mp4";
        info.type = 2;
        info.duration = duration;
        info.addTime = System.currentTimeMillis() / 1000;
        // The preview is started from the host activity, so its result reaches the activity, not
        // this fragment.
        PreviewCutVideoActivity.call(getActivity(), info, getActivity().getIntent().getStringExtra("where"));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the frame screen's result with code 1 and data is relayed. The host activity
        // returns it as RESULT_IMAGE_SELECT and closes.
        if (requestCode == REQUEST_PICTURE_FRAME && resultCode == 1 && data != null) {
            Intent intent = new Intent();
            intent.putExtra("video-file-path", data.getSerializableExtra("video-file-path"));
            getActivity().setResult(SelectMediaFragment.RESULT_IMAGE_SELECT, intent);
            getActivity().finish();
        }
    }
}
