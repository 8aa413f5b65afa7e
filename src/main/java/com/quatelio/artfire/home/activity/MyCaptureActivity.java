/*
 * Opens the camera when the preview surface is created and passes each preview frame to decode,
 * which gives the QR text or null; the first non-null text is returned to the caller and the
 * activity finishes. The camera is released when the surface is destroyed or when a finishing
 * activity pauses, and the torch click acts only while a camera is open.
 */
package com.quatelio.artfire.home.activity;

import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity;

/**
 * 扫一扫：相机预览放在 fl_my_container 里，逐帧识别二维码；识别到后带着 result_type 1 和
 * result_string（二维码内容）返回。ll_torch 开关闪光灯。
 */
public class MyCaptureActivity extends BaseActivity implements SurfaceHolder.Callback, Camera.PreviewCallback, View.OnClickListener {
    FrameLayout flMyContainer;
    LinearLayout llTorch;
    ImageView imgTorch;

    private Camera camera;
    private boolean torchOn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SurfaceView surfaceView = new SurfaceView(this);
        // Index 0 draws the preview beneath any children the container already has.
        flMyContainer.addView(surfaceView, 0);
        surfaceView.getHolder().addCallback(this);
        llTorch.setOnClickListener(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            // Camera.open() takes the first back-facing camera; any failure is only printed,
            // startPreview is then not reached, and no frames arrive.
            camera = Camera.open();
            camera.setPreviewDisplay(holder);
            camera.setPreviewCallback(this);
            camera.startPreview();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        releaseCamera();
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        Camera.Size size = camera.getParameters().getPreviewSize();
        String text = decode(data, size.width, size.height);
        // A frame without a readable code gives null and is skipped; the next frame tries again.
        if (text != null) {
            setResult(RESULT_OK, new Intent().putExtra("result_type", 1).putExtra("result_string", text));
            finish();
        }
    }

    /** The QR code in one preview frame (NV21: its first width * height bytes are the luminance), or null. */
    static String decode(byte[] data, int width, int height) {
        try {
            // The crop covers the whole frame from (0, 0) without mirroring; for a 640x480 preview
            // it reads 640 by 480 luminance values.
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
            Result result = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source)));
            return result.getText();
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_torch && camera != null) {
            torchOn = !torchOn;
            Camera.Parameters parameters = camera.getParameters();
            parameters.setFlashMode(torchOn ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
            camera.setParameters(parameters);
            imgTorch.setImageResource(torchOn ? R.mipmap.capture_torch_on : R.mipmap.capture_torch_off);
        }
    }

    private void releaseCamera() {
        if (camera != null) {
            // The callback is cleared before stopPreview so no frame reaches onPreviewFrame during
            // or after release.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            // Nulling makes a second call do nothing, since both surfaceDestroyed and onPause can
            // release.
            camera = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // A pause that is not finishing keeps the camera until the surface is destroyed.
        if (isFinishing()) {
            releaseCamera();
        }
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_my_capture;
    }

    @Override
    public String setTitle() {
        return getString(R.string.capture_title);
    }

    @Override
    public void wingetListener() {
    }
}
