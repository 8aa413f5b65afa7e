// Stand-in for the Aliyun short-video SDK's display mode enum (com.aliyun.svideo.sdk.external.struct.common.VideoDisplayMode).
package com.aliyun.svideo.sdk.external.struct.common;

public enum VideoDisplayMode {
    SCALE
}
