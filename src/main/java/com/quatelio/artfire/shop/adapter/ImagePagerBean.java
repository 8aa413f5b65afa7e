/*
 * Carries an image URL with its width and height through a Parcel. The constructor that takes a
 * Parcel must read the fields in the same order that writeToParcel writes them: url, then width,
 * then height.
 */
package com.quatelio.artfire.shop.adapter;

import android.os.Parcel;
import android.os.Parcelable;

public class ImagePagerBean implements Parcelable {
	public String url;
	public int	width;
	public int	height;
	public ImagePagerBean(){

	}

	protected ImagePagerBean(Parcel in) {
		url = in.readString();
		width = in.readInt();
		height = in.readInt();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(url);
		dest.writeInt(width);
		dest.writeInt(height);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Creator<ImagePagerBean> CREATOR = new Creator<ImagePagerBean>() {
		@Override
		public ImagePagerBean createFromParcel(Parcel in) {
			return new ImagePagerBean(in);
		}

		@Override
		public ImagePagerBean[] newArray(int size) {
			return new ImagePagerBean[size];
		}
	};
}
