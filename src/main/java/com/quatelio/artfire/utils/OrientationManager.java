/*
 * Turns accelerometer readings into screen-orientation requests for one bound Activity. A
 * process-wide singleton keeps the SensorManager, a portrait flag and the bound Activity.
 * toggleOrientation flips the flag, forces the opposite fixed orientation and registers a one-shot
 * listener that unregisters itself once the measured tilt agrees. getAngle converts the gravity
 * vector into a 0–359 angle, and a Handler maps the angle ranges it receives to orientation
 * requests. setActivity must bind a live Activity before either path runs.
 */
package com.quatelio.artfire.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

/**
 * Describe: 通过监听SensorManager 来控制横竖屏切换
 */

public class OrientationManager {
    private static volatile OrientationManager instance;
    /**
     * Cleared by lifecycleCallbacks when this Activity is destroyed, so the singleton drops its
     * reference.
     */
    private Activity activity;
    private final Application.ActivityLifecycleCallbacks lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
        @Override public void onActivityCreated(Activity a, Bundle state) { }
        @Override public void onActivityStarted(Activity a) { }
        @Override public void onActivityResumed(Activity a) { }
        @Override public void onActivityPaused(Activity a) { }
        @Override public void onActivityStopped(Activity a) { }
        @Override public void onActivitySaveInstanceState(Activity a, Bundle state) { }
        @Override public void onActivityDestroyed(Activity a) {
            if (a == activity) {
                activity = null;
            }
        }
    };
    private SensorManager sensorManager;
    private Sensor accelerometer;
    private OneShotSensorListener oneShotListener;
    private HandlerSensorListener handlerListener;
    private Sensor rotationSensor;
    /**
     * Last orientation requested or read from the configuration; it decides which way
     * toggleOrientation flips.
     */
    private boolean portrait = true;
    /**
     * Handler() binds to the Looper of the thread constructing the singleton, so the first
     * getInstance call must come from a thread with a Looper or the constructor throws.
     */
    private Handler orientationHandler=new Handler(){
        @SuppressLint("WrongConstant")
        @Override
        public void handleMessage(Message msg) {
            // Each range requests its orientation only when the flag says the other side is
            // current, so repeated readings in one range do nothing. For example, arg1 = 100 while
            // portrait requests reverse landscape once. Exactly 0, 45, 135, 225, 315 and NO_ANGLE
            // (-1) match no range.
            switch (msg.what){
                case 888:
                    int angle = msg.arg1;
                    if (angle > 45 && angle < 135) {
                        if (OrientationManager.this.portrait) {
                            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                            portrait = false;
                        }
                    } else if (angle > 135 && angle < 225) {
                        if (!OrientationManager.this.portrait) {
                            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
                            portrait = true;
                        }
                    } else if (angle > 225 && angle < 315) {
                        if (portrait) {
                            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                            portrait = false;
                        }
                    } else if ((angle > 315 && angle < 360) || (angle > 0 && angle < 45)) {
                        if (!OrientationManager.this.portrait) {
                            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                            portrait = true;
                        }
                    }
                    break;
            }
        }
    };

    /**
     * Double-checked locking; only the first caller's context is used, and only to fetch the
     * sensor service.
     */
    public static OrientationManager getInstance(Context context) {
        if (instance == null) {
            synchronized (OrientationManager.class) {
                if (instance == null) {
                    instance = new OrientationManager(context);
                }
            }
        }
        return instance;
    }

    private OrientationManager(Context context) {
        sensorManager = (SensorManager) context.getSystemService(
                Context.SENSOR_SERVICE);
        accelerometer = sensorManager
                .getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        oneShotListener = new OneShotSensorListener();
    }

    /**
     * 绑定Activity才能改变屏幕方向
     * @param activity
     */
    public void setActivity(final Activity activity) {

        this.activity = activity;
        if (activity != null) {
            // Unregistering first keeps the callback registered once, even across repeated calls
            // with Activities of one Application.
            activity.getApplication().unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
            activity.getApplication().registerActivityLifecycleCallbacks(lifecycleCallbacks);
        }

    }

    public void stopListening() {
        sensorManager.unregisterListener(oneShotListener);

    }


    /**
     * Needs a bound Activity. Registers the one-shot listener at UI rate, then forces the opposite
     * fixed orientation; the listener runs until the device is physically turned to match.
     */
    public void toggleOrientation() {
        sensorManager.registerListener(oneShotListener, accelerometer,
                SensorManager.SENSOR_DELAY_UI);
        if (portrait) {
            portrait = false;
            //强制为横屏
            this.activity
                    .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            portrait = true;
            //强制为竖屏
            this.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

    }

    public boolean isPortrait() {
        return portrait;
    }

    /**
     * 屏幕配置变化后按 Activity 当前的方向更新横竖屏状态
     */
    public void onConfigurationChanged() {
        // Lets the flag follow rotations this class did not request; does nothing while no
        // Activity is bound.
        if (activity != null) {
            portrait = activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
        }
    }


    /**
     * Its only effect is to unregister itself once a reading lies in 225–315 while landscape is
     * forced, or near 0/360 while portrait is forced; other readings and NO_ANGLE keep it running.
     */
    public class OneShotSensorListener implements SensorEventListener {
        private static final int ROTATE_0 = 0;
        private static final int ROTATE_1 = 1;
        private static final int ROTATE_2 = 2;
        public static final int NO_ANGLE = -1;


        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {

        }

        @Override
        public void onSensorChanged(SensorEvent event) {
            float x = -event.values[0];
            float y = -event.values[1];

            float z = -event.values[2];



            int angle = getAngle(x, y, z);
            //设备方向与当前强制的方向一致后停止监听
            if (angle > 225 && angle < 315) {
                if (!portrait)
                    sensorManager.unregisterListener(oneShotListener);
            } else if ((angle > 315 && angle < 360) || (angle > 0 && angle < 45)) {
                if (portrait)
                    sensorManager.unregisterListener(oneShotListener);
            }
        }
    }

    /**
     * Posts each angle as what = 888, arg1 = angle, the message orientationHandler switches on;
     * with a null handler readings are dropped.
     */
    public class HandlerSensorListener implements SensorEventListener {
        private static final int ROTATE_0 = 0;
        private static final int ROTATE_1 = 1;
        private static final int ROTATE_2 = 2;
        public static final int NO_ANGLE = -1;
        private Handler handler;

        public HandlerSensorListener(Handler handler) {
            this.handler = handler;
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {

        }

        @Override
        public void onSensorChanged(SensorEvent event) {
            float x = -event.values[0];
            float y = -event.values[1];
            float z = -event.values[2];
            int angle = getAngle(x, y, z);
            if (handler!=null)
            handler.obtainMessage(888, angle, 0).sendToTarget();
        }
    }

    /**
     * Returns NO_ANGLE when the device is near flat: readings pass only if x²+y² is at least a
     * quarter of z². Otherwise 90 minus the rounded atan2 direction in degrees is wrapped into
     * 0–359. For example, x = 0, y = -9.8 gives atan2(9.8, 0) = 90°, so angle 0; a direction of
     * 135° gives -45, wrapped to 315.
     */
    private int getAngle(float x, float y, float z) {
        float magnitude = x * x + y * y;
        int angle = OneShotSensorListener.NO_ANGLE;

        if (magnitude * 4 >= z * z) {
            float oneEightyOverPi = 57.29577957855f;     //180°/3.1415926
            float zeroAngle = (float) Math.atan2(-y, x)
                    * oneEightyOverPi;
            angle = 90 - Math.round(zeroAngle);
            //归一化到0-360度
            while (angle >= 360) {
                angle -= 360;
            }
            while (angle < 0) {
                angle += 360;
            }
        }
        return angle;
    }
}
