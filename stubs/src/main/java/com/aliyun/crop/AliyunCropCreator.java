// Stand-in for the Aliyun short-video crop SDK's factory (com.aliyun.crop.AliyunCropCreator). No
// codec runs here: the cropper copies the input file to the output path and reports the cut length.
package com.aliyun.crop;

import android.content.Context;

import com.aliyun.crop.struct.CropParam;
import com.aliyun.crop.supply.AliyunICrop;
import com.aliyun.crop.supply.CropCallback;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class AliyunCropCreator {
    public static AliyunICrop createCropInstance(Context context) {
        return new AliyunICrop() {
            private CropParam param;
            private CropCallback callback;

            @Override
            public void setCropParam(CropParam param) {
                this.param = param;
            }

            @Override
            public void setCropCallback(CropCallback callback) {
                this.callback = callback;
            }

            @Override
            public int startCrop() {
                if (param == null || param.getInputPath() == null || param.getOutputPath() == null) {
                    return -1;
                }
                // The input bytes are copied unchanged, so the output keeps the whole source
                // rather than only the part between the start and end times.
                try (InputStream in = new FileInputStream(param.getInputPath());
                     OutputStream out = new FileOutputStream(param.getOutputPath())) {
                    byte[] buf = new byte[8192];
                    int n;
                    while ((n = in.read(buf)) > 0) {
                        out.write(buf, 0, n);
                    }
                } catch (Exception e) {
                    if (callback != null) {
                        callback.onError(-2);
                    }
                    return -2;
                }
                if (callback != null) {
                    callback.onProgress(100);
                    callback.onComplete((param.getEndTime() - param.getStartTime()) / 1000);
                }
                return 0;
            }
        };
    }
}
