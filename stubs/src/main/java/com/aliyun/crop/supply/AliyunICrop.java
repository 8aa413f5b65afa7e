// Stand-in for the Aliyun short-video crop SDK's cropper (com.aliyun.crop.supply.AliyunICrop); the
// app receives an instance from its caller and only sets the parameters and starts it.
package com.aliyun.crop.supply;

import com.aliyun.crop.struct.CropParam;

public interface AliyunICrop {
    void setCropParam(CropParam param);

    int startCrop();

    void setCropCallback(CropCallback callback);
}
