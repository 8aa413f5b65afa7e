/*
 * Lists cached video downloads and keeps each row's progress text in step with DownloadManager.
 * getView fills the name, duration, size and state text from the AliDownloadBean, and registers
 * any bean the manager lacks as paused. It then registers a per-bean DownloadStateListener that
 * rewrites the row only while the ViewHolder's beanId still matches. A tap restarts the download.
 * A long press on an item whose stored state is paused or failed opens a bottom popup whose delete
 * button removes the database record, the file and the list entry.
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
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatelio.artfire.R;
import com.quatelio.artfire.aliyun.AliDownload.manager.DownloadManager;
import com.quatelio.artfire.aliyun.AliDownload.manager.DownloadStateListener;
import com.quatelio.artfire.aliyun.AliDownload.bean.AliDownloadBean;
import com.quatelio.artfire.aliyun.AliDownload.query.DownloadDao;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.utils.DebugLog;
import com.quatelio.artfire.utils.FileUtils;
import com.quatelio.artfire.utils.FileUtils2;
import com.quatelio.artfire.utils.TimeUtils;
import com.quatelio.artfire.views.MyDialog;

import java.util.List;

public class CacheAdapter extends BaseAdapter {
	Context context;
	List<AliDownloadBean> items;
	/**
	 * popupWindow, the buttons and popupLayout are replaced on every showDeletePopup call. The
	 * long-click handler uses popupLayout and popupWindow right after that call, so the call must
	 * come first.
	 */
	private PopupWindow popupWindow;
	private Button deleteButton, cancelButton;
	/**
	 * The popup is shown at the bottom of the window that holds this view.
	 */
	private View anchorView;
	private MyDialog dialog;
	private LinearLayout popupLayout;


	public CacheAdapter(Context context, List<AliDownloadBean> items, View anchorView) {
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
		// The bean is read before the view branch so the listeners created below capture this
		// position's bean.
		final AliDownloadBean bean = items.get(position);
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_cache, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		if (!TextUtils.isEmpty(bean.appName)) {
			holder.tvName.setText(bean.appName);
		} else {
			holder.tvName.setText("");
		}

		// The labels are fixed Chinese text for duration and size. bean.time is cast to int before
		// formatting.
		holder.tvDuration.setText("时长:" + TimeUtils.formatDuration((int) bean.time));
		holder.tvFilesize.setText("大小:" + FileUtils2.formatFileSize(bean.appSize));

		// State codes map to texts: 5 is failed and tap to continue, 3 is paused and tap to
		// continue, 2 is a percentage or "start download", 1 is waiting, and anything else is
		// empty.
		if (bean.downloadState == 5) {
			holder.tvProgres.setText("下载失败，点击继续下载");
		} else if (bean.downloadState == 3) {
			holder.tvProgres.setText("已暂停，点击继续下载");
		} else if (bean.downloadState == 2) {
			// The literal text "null" is treated like empty, so the row never shows "null%".
			if (!TextUtils.isEmpty(bean.progress) && !bean.progress.equals("null")) {
				holder.tvProgres.setText(bean.progress + "%");
			} else {
				holder.tvProgres.setText("开始下载");
			}
		} else if (bean.downloadState == 1) {
			holder.tvProgres.setText("等待中");
		} else {
			holder.tvProgres.setText("");
		}

		// Downloads the manager does not track yet are shown as paused and registered with it
		if (!DownloadManager.getInstance().downloadBeans.containsKey(bean.id)) {
			// The paused state is also written through DownloadDao.updateProgress. The long-press
			// check reads the database, so it then sees state 3 and allows deletion.
			bean.downloadState = 3;
			DownloadDao.updateProgress(bean);
			holder.tvProgres.setText("已暂停，点击继续下载");
			DownloadManager.getInstance().downloadBeans.put(bean.id, bean);
		}

		final ViewHolder finalHolder = holder;
		// beanId is set on every getView call, before registering, because a recycled holder still
		// holds the previous bean's id.
		finalHolder.beanId = bean.id;
		// The observer is keyed by bean.id and writes into this row's holder only while the holder
		// still shows that bean.
		DownloadManager.getInstance().registerObserver(bean.id, new DownloadStateListener() {

			@Override
			public void onWaiting(AliDownloadBean downloadBean) {
				if (!TextUtils.equals(bean.id, finalHolder.beanId)) return;
				finalHolder.tvProgres.setText("等待中");
			}

			@Override
			public void onStarted(AliDownloadBean downloadBean) {
				if (!TextUtils.equals(bean.id, finalHolder.beanId)) return;
				finalHolder.tvProgres.setText("开始下载");
			}

			@Override
			public void onProgressUpdate(AliDownloadBean downloadBean) {
				if (!TextUtils.equals(bean.id, finalHolder.beanId)) return;
				// Empty progress falls back to the "start download" text. Unlike getView, the
				// literal "null" is not filtered here.
				if (!TextUtils.isEmpty(downloadBean.progress)) {
					finalHolder.tvProgres.setText(downloadBean.progress + "%");
				} else {
					finalHolder.tvProgres.setText("开始下载");
				}
				DebugLog.log(AppConfig.logTag, "progress====" + downloadBean.progress);
			}

			@Override
			public void onStopped(AliDownloadBean downloadBean) {
				if (!TextUtils.equals(bean.id, finalHolder.beanId)) return;
				finalHolder.tvProgres.setText("已暂停，点击继续下载");
			}

			@Override
			public void onCompleted(AliDownloadBean dowloadBean) {
				// Completion does not check beanId. It searches the list for the finished bean by
				// id, removes the first match, calls clearObservers on the manager and refreshes.
				// Rows drawn again then register new observers in getView.
				for (int i = 0; i < items.size(); i++) {
					AliDownloadBean bean = items.get(i);
					if (bean.id.equals(dowloadBean.id)) {
						items.remove(bean);
						DownloadManager.getInstance().clearObservers();
						notifyDataSetChanged();
						break;
					}
				}
			}

			@Override
			public void onCancelled(AliDownloadBean downloadBean) {

			}

			@Override
			public void onFailed(AliDownloadBean downloadBean) {
				if (!TextUtils.equals(bean.id, finalHolder.beanId)) return;
				finalHolder.tvProgres.setText("下载失败，点击继续下载");
			}

		});

		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A tap calls startDownload with this bean whatever its state, passing null as the
				// first argument.
				DownloadManager.getInstance().startDownload(null, bean);
			}
		});

		convertView.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				// The state is read from DownloadDao, not from bean, so deletion is offered only
				// when the stored state is 3 (paused) or 5 (failed).
				AliDownloadBean aliDownloadBean = DownloadDao.findById(bean.id);
				if (aliDownloadBean.downloadState == 3 || aliDownloadBean.downloadState == 5) {
					showDeletePopup(position);
					final Animation animation = AnimationUtils.loadAnimation(context, R.anim.activity_translate_in);
					popupLayout.startAnimation(animation);
					popupWindow.showAtLocation(anchorView, Gravity.BOTTOM, 0, 0);
				}
				// Returning true consumes the long press, so the tap listener does not also fire.
				return true;
			}
		});

		return convertView;
	}


	static class ViewHolder {
		@BindView(R.id.tv_name)
		TextView tvName;
		@BindView(R.id.tv_duration)
		TextView tvDuration;
		@BindView(R.id.tv_filesize)
		TextView tvFilesize;
		@BindView(R.id.tv_progres)
		TextView tvProgres;
		String beanId;

		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}

	/**
	 * Builds a new PopupWindow from popu_downloaded_del for the item at position, which is the
	 * position captured when the row was drawn.
	 */
	private void showDeletePopup(final int position) {

		final AliDownloadBean item = items.get(position);
		popupWindow = new PopupWindow(context);
		View view = LayoutInflater.from(context).inflate(R.layout.popu_downloaded_del, null);
		popupLayout = (LinearLayout) view.findViewById(R.id.ll_popup);
		popupWindow.setWidth(ViewGroup.LayoutParams.FILL_PARENT);
		popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		// The popup is focusable and has a background drawable, while outside touches are set not
		// to dismiss it.
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(false);
		popupWindow.setContentView(view);

		deleteButton = (Button) view.findViewById(R.id.btn_del);
		cancelButton = (Button) view.findViewById(R.id.btn_cancel);

		// A tap on the popup's root view outside the buttons closes it the same way cancel does.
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
				// After closing, the record is removed by id and then the file at path, each step
				// skipped when its value is empty. Finally the entry at the captured position is
				// dropped and the list is refreshed.
				popupWindow.dismiss();
				popupLayout.clearAnimation();
				if (!TextUtils.isEmpty(item.id)) {
					DownloadDao.deleteById(item.id);
				}
				if (!TextUtils.isEmpty(item.path)) {
					FileUtils2.deleteFile(item.path);
				}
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
