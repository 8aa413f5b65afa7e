/*
 * Pages through a list of image paths, creating one zoomable PhotoView per page and removing it
 * when the pager discards that page. The page view itself is returned as the key object, and
 * isViewFromObject matches it by identity.
 */
package com.quatelio.artfire.shop.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.lzy.imagepicker.ImagePicker;
import com.quatelio.artfire.utils.ImageLoader2;

import java.util.List;

import uk.co.senab.photoview.PhotoView;

public class MyImageAdapter extends PagerAdapter {

	public static final String KEY_IMAGE_INDEX = "image_index";
	public static final String KEY_STATE_POSITION = "STATE_POSITION";
	public static final String KEY_IMAGE_URL = "image_url";
	private List<String> images;
	private Context context;

	public MyImageAdapter(Context context,List<String> images) {
		this.images= images;
		this.context = context;
	}


	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		String url = images.get(position);
		PhotoView photoView = new PhotoView(context);
		ImageLoader2.loadSizedUrl(url, photoView);

		if (url.contains("http://")) {
			ImageLoader2.loadSizedUrl(url, photoView);
		} else {
			ImagePicker.getInstance().getImageLoader().displayImage((Activity) context, url, photoView, 0, 0);
		}
		container.addView(photoView);
		return photoView;
	}

	@Override
	public int getCount() {
		return images != null ? images.size() : 0;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public int getItemPosition(Object object) {
		// Returning POSITION_NONE makes the pager rebuild every page on notifyDataSetChanged, so
		// edits to the list are always shown.
		return POSITION_NONE;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

}
