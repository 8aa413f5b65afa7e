/*
 * Carries one picture or video through Intent extras by implementing Parcelable. writeToParcel
 * writes every field in a fixed order, and the Parcel constructor reads them back in that same
 * order and type, so the two must change together. Android uses CREATOR to rebuild single
 * instances and arrays from a parcel.
 */
package com.quatelio.artfire.alishort.select.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A picked picture or video, handed between the picking screens and the post editors
 * ("video-file-path" extras). The frame fields hold the decoration chosen in AddPictureFrameActivity.
 */
public class MediaInfo implements Parcelable {
    public String filePath;
    public String thumbnailPath;
    public String gifPath;
    public String mimeType;
    public String title;
    public int id;
    /**
     * 1 for a picture and 2 for a video, as set by SelectMediaFragment's MediaStore query.
     */
    public int type;
    public int duration;
    public int width;
    public int height;
    public long startTime;
    /**
     * MediaStore DATE_ADDED value, used to sort the picking grid newest first.
     */
    public long addTime;
    public boolean isSquare;
    public boolean isSelect;
    public boolean isAddPicture;
    /**
     * Starts at -1 when built with the no-argument constructor; a parcel carries over whatever
     * value was set.
     */
    public int selectFrameType = -1;
    public int selectFrameContent = -1;

    public MediaInfo() {
    }

    protected MediaInfo(Parcel in) {
        filePath = in.readString();
        thumbnailPath = in.readString();
        gifPath = in.readString();
        mimeType = in.readString();
        title = in.readString();
        id = in.readInt();
        type = in.readInt();
        duration = in.readInt();
        width = in.readInt();
        height = in.readInt();
        startTime = in.readLong();
        addTime = in.readLong();
        // Each boolean travels as one byte, written as 1 or 0, and any non-zero byte reads back as
        // true.
        isSquare = in.readByte() != 0;
        isSelect = in.readByte() != 0;
        isAddPicture = in.readByte() != 0;
        selectFrameType = in.readInt();
        selectFrameContent = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(filePath);
        dest.writeString(thumbnailPath);
        dest.writeString(gifPath);
        dest.writeString(mimeType);
        dest.writeString(title);
        dest.writeInt(id);
        dest.writeInt(type);
        dest.writeInt(duration);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeLong(startTime);
        dest.writeLong(addTime);
        dest.writeByte((byte) (isSquare ? 1 : 0));
        dest.writeByte((byte) (isSelect ? 1 : 0));
        dest.writeByte((byte) (isAddPicture ? 1 : 0));
        dest.writeInt(selectFrameType);
        dest.writeInt(selectFrameContent);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    public static final Creator<MediaInfo> CREATOR = new Creator<MediaInfo>() {
        @Override
        public MediaInfo createFromParcel(Parcel in) {
            return new MediaInfo(in);
        }

        @Override
        public MediaInfo[] newArray(int size) {
            return new MediaInfo[size];
        }
    };
}
