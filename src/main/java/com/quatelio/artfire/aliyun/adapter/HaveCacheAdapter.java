/*
 * Lists finished downloads with each entry's name, duration and formatted size, and lets the user
 * delete an entry through a bottom popup. Tapping a row's more icon builds a fresh popup for that
 * row's position, animates its panel in and shows it at the bottom of anchorView's window. The
 * delete button removes the database record and the file, then drops the item from the shared list
 * and refreshes.
 */
package com.quatelio.artfire.aliyun.adapter;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.quatelio.artfire.R;
import com.quatelio.artfire.aliyun.AliDownload.bean.AliDownloadBean;
import com.quatelio.artfire.aliyun.AliDownload.query.DownloadDao;
import com.quatelio.artfire.utils.FileUtils2;
import com.quatelio.artfire.utils.TimeUtils;

import java.util.List;

/**
 * 已缓存的小节视频（CacheAdapter 的已完成版）：点击行由页面播放，"更多"弹出删除
 */
public class HaveCacheAdapter extends BaseAdapter {
	Context context;
	List<AliDownloadBean> items;
	/**
	 * Rebuilt on every tap of a more icon, so this field and popupLayout always refer to the popup
	 * most recently built.
	 */
	private PopupWindow popupWindow;
	private LinearLayout popupLayout;
	/**
	 * Used only to give the popup a window in which it is shown at the bottom.
	 */
	private View anchorView;

	public HaveCacheAdapter(Context context, List<AliDownloadBean> items, View anchorView) {
		this.context = context;
		this.items = items;
		this.anchorView = anchorView;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final ViewHolder holder;
		final AliDownloadBean bean = items.get(position);
		if (convertView == null) {
			// Inflated without a parent; the holder is stored as the tag so recycled rows skip the
			// findViewById calls.
			convertView = LayoutInflater.from(context).inflate(R.layout.downloaded_item, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Null or empty names are shown as an empty string.
		holder.tvName.setText(TextUtils.isEmpty(bean.appName) ? "" : bean.appName);
		// bean.time is narrowed to int before TimeUtils formats it.
		holder.tvDuration.setText("时长:" + TimeUtils.formatDuration((int) bean.time));
		holder.tvFilesize.setText("大小:" + FileUtils2.formatFileSize(bean.appSize));
		// The listener is replaced on each bind, so a recycled row's icon acts on the position it
		// currently shows.
		holder.imgMore.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// This call must come first because it creates the popupWindow and popupLayout
				// used on the next two lines; on the first tap both fields are still null.
				showDeletePopup(position);
				Animation animation = AnimationUtils.loadAnimation(context, R.anim.activity_translate_in);
				popupLayout.startAnimation(animation);
				popupWindow.showAtLocation(anchorView, Gravity.BOTTOM, 0, 0);
			}
		});
		return convertView;
	}

	static class ViewHolder {
		TextView tvName;
		TextView tvDuration;
		TextView tvFilesize;
		ImageView imgMore;

		ViewHolder(View view) {
			tvName = (TextView) view.findViewById(R.id.tv_name);
			tvDuration = (TextView) view.findViewById(R.id.tv_duration);
			tvFilesize = (TextView) view.findViewById(R.id.tv_filesize);
			imgMore = (ImageView) view.findViewById(R.id.img_more);
		}
	}

	private void showDeletePopup(final int position) {
		final AliDownloadBean item = items.get(position);
		// A new PopupWindow and content view are made on each call, replacing the ones held in the
		// fields.
		popupWindow = new PopupWindow(context);
		View view = LayoutInflater.from(context).inflate(R.layout.popu_downloaded_del, null);
		popupLayout = (LinearLayout) view.findViewById(R.id.ll_popup);
		popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(false);
		popupWindow.setContentView(view);

		Button deleteButton = (Button) view.findViewById(R.id.btn_del);
		Button cancelButton = (Button) view.findViewById(R.id.btn_cancel);
		// A tap on the popup's content outside the buttons dismisses it, the same as cancel.
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				popupWindow.dismiss();
				popupLayout.clearAnimation();
			}
		});
		deleteButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				popupWindow.dismiss();
				popupLayout.clearAnimation();
				// The database row and the file are removed separately; an empty id or path skips
				// only that step.
				if (!TextUtils.isEmpty(item.id)) {
					DownloadDao.deleteById(item.id);
				}
				if (!TextUtils.isEmpty(item.path)) {
					FileUtils2.deleteFile(item.path);
				}
				// The adapter holds the caller's list by reference, so this removal also changes
				// the caller's list; notifyDataSetChanged then redraws the shorter list.
				items.remove(position);
				notifyDataSetChanged();
			}
		});
		cancelButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				popupWindow.dismiss();
				popupLayout.clearAnimation();
			}
		});
	}
}
