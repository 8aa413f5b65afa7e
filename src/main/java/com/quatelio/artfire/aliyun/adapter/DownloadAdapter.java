/*
 * Drives the download list rows: each row shows one DownLoadBean's name, duration, size, state
 * text and progress, and a tap hands the bean to the DownloadManager singleton to start. Every
 * bind registers a DownloadListener for the item's id, which updates the holder only while
 * ViewHolder.boundId still matches that id. When a download finishes, the listener refreshes the
 * host activity's storage info, drops the bean from the shared list, removes all manager listeners
 * and rebinds, so the visible rows register again. The context passed in must be the
 * UploadDownloadActivity.
 */
package com.quatelio.artfire.aliyun.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatelio.artfire.R;
import com.quatelio.artfire.aliyun.DownloadUtils.manager.DownloadListener;
import com.quatelio.artfire.aliyun.DownloadUtils.manager.DownloadManager;
import com.quatelio.artfire.aliyun.DownloadUtils.bean.DownLoadBean;
import com.quatelio.artfire.aliyun.activity.UploadDownloadActivity;
import com.quatelio.artfire.utils.FileUtils2;
import com.quatelio.artfire.utils.TimeUtils;
import com.quatelio.artfire.views.CircleProgress;
import com.quatelio.artfire.views.MyDialog;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Timer;

/**
 * 下载适配器
 */
public class DownloadAdapter extends BaseAdapter {
    Context context;
    ArrayList<DownLoadBean> downloads;
    /**
     * timeSinceSample, sampleTime and bytesSinceSample are scratch values for the remaining-time
     * estimate in onProgress. Every row's listener shares them, and they only mean something
     * within one call.
     */
    long timeSinceSample;
    long sampleTime;
    long bytesSinceSample;
    Timer timer;
    UploadDownloadActivity activity;
    File currentFile;
    private MyDialog dialog;

    public DownloadAdapter(Context context, ArrayList<DownLoadBean> downloads) {
        this.context = context;
        this.downloads = downloads;
        // The cast throws ClassCastException for any other context; onFinished needs the activity
        // in order to call refreshStorageInfo.
        activity = (UploadDownloadActivity) context;
    }

    @Override
    public int getCount() {
        return downloads.size();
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
    public View getView(int position, View convertView, ViewGroup parent) {
        final DownLoadBean item = downloads.get(position);
        final ViewHolder holder;
        // Rows are recycled: a new row is inflated only when convertView is null. Otherwise the
        // holder comes from the view's tag, and every field below is reset for the new item.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_uploading_video, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tvVideoName.setText(item.appName);
        // Set on each bind so that listeners left from earlier binds of this recycled view ignore
        // events for other items.
        holder.boundId = item.id;
        holder.cpEditProgress.setAnimTime(0);
        // item.time is in milliseconds. A non-zero time is rounded up to whole seconds, so 1500 ms
        // shows as 2 s.
        if (item.time == 0) {
            holder.tvVoiceTime.setText("时长:" + TimeUtils.formatTime(item.time / 1000));
        } else {
            holder.tvVoiceTime.setText("时长:" + TimeUtils.formatTime((int) Math.ceil(item
                    .time / 1000.0)));
        }
        if (item.appSize > 0) {
            holder.tvVideoSize.setText("大小:" + FileUtils2.formatFileSize(item.appSize));
            holder.tvVideoSize.setVisibility(View.VISIBLE);
        } else {
            holder.tvVideoSize.setVisibility(View.GONE);
        }
        // Error styling is reset before the state checks so that a row recycled from a failed item
        // does not keep it.
        holder.tvVideoError.setVisibility(View.GONE);
        holder.tvVideoEstimatedState.setBackground(null);
        holder.tvVideoEstimatedState.setTextColor(context.getResources().getColor(R.color.text_666));
        holder.tvVideoProgress.setTextColor(context.getResources().getColor(R.color.text_666));
        // downloadState 0 to 5 picks the label, and any other value gets the same tap-to-download
        // text that onCanceled uses. State 4 also forces full progress, and state 5 restores the
        // error styling.
        if (item.downloadState == 0) {
            holder.tvVideoEstimatedState.setText("开始下载");
        } else if (item.downloadState == 1) {
            holder.tvVideoEstimatedState.setText("等待");
        } else if (item.downloadState == 2) {
            holder.tvVideoEstimatedState.setText("下载中");
        } else if (item.downloadState == 3) {
            holder.tvVideoEstimatedState.setText("暂停");
        } else if (item.downloadState == 4) {
            holder.tvVideoEstimatedState.setText("下载完成");
            holder.tvVideoProgress.setText("100%");
            holder.cpEditProgress.setValue(100);
        } else if (item.downloadState == 5) {
            holder.tvVideoError.setVisibility(View.VISIBLE);
            holder.tvVideoEstimatedState.setTextColor(context.getResources().getColor(R.color.text_ccab86));
            holder.tvVideoEstimatedState.setBackground(context.getResources().getDrawable(R.drawable.gold_round_hollow_3dp));
            holder.tvVideoEstimatedState.setText("重新下载");
            // For state 5, the partial file at item.getPath() is deleted each time the row is
            // bound, and currentFile is cleared again afterwards.
            currentFile = new File(item.getPath());
            if (currentFile.exists()) {
                currentFile.delete();
            }
            currentFile = null;
        } else {
            holder.tvVideoEstimatedState.setText("点击下载");
        }
        // Equal sizes show 100%, which also covers both being zero. Otherwise the percentage is
        // truncated, so 25 of 200 bytes shows 12%.
        if (item.appSize == item.currentSize) {
            holder.tvVideoProgress.setText("100%");
            holder.cpEditProgress.setValue(100);
        } else {
            holder.tvVideoProgress.setText((int) ((double) item.currentSize / item.appSize * 100) + "%");
            holder.cpEditProgress.setValue((int) ((double) item.currentSize / item.appSize * 100));
        }
        // A listener is registered on every bind, keyed by item id. It writes into this holder
        // only while the holder is still bound to that item.
        DownloadManager.getInstance().addListener(item.id, new DownloadListener() {
            @Override
            public void onWaiting(DownLoadBean downLoadBean) {
                if (!downLoadBean.id.equals(holder.boundId)) return;
                holder.tvVideoEstimatedState.setText("开始下载");
                holder.ivVoicePlay.setImageResource(R.mipmap.video_download);
            }

            @Override
            public void onFinished(DownLoadBean item) {
                activity.refreshStorageInfo();
                // onFinished does not check boundId. It searches the list for the finished id,
                // removes the first match and stops, so a finish for an id no longer listed leaves
                // the list unchanged.
                for (int i = 0; i < downloads.size(); i++) {
                    DownLoadBean bean = downloads.get(i);
                    if (bean.id.equals(item.id)) {
                        downloads.remove(bean);
                        // This removes the listeners of every row, not only this one;
                        // notifyDataSetChanged then rebinds the visible rows, which adds fresh
                        // listeners.
                        DownloadManager.getInstance().removeAllListeners();
                        notifyDataSetChanged();
                        break;
                    }
                }
            }

            @Override
            public void onPaused(DownLoadBean downLoadBean) {
                if (!downLoadBean.id.equals(holder.boundId)) return;
                holder.tvVideoEstimatedState.setText("暂停");
                holder.ivVoicePlay.setImageResource(R.mipmap.video_suspend);
            }

            @Override
            public void onCanceled(DownLoadBean downLoadBean) {
                if (!downLoadBean.id.equals(holder.boundId)) return;
                holder.tvVideoEstimatedState.setText("点击下载");
            }

            @Override
            public void onFailed(DownLoadBean downLoadBean) {
                if (!downLoadBean.id.equals(holder.boundId)) return;
                holder.tvVideoError.setVisibility(View.VISIBLE);
                holder.tvVideoProgress.setTextColor(context.getResources().getColor(R.color.text_666));
                holder.tvVideoEstimatedState.setTextColor(context.getResources().getColor(R.color.text_ccab86));
                holder.tvVideoEstimatedState.setBackground(context.getResources().getDrawable(R.drawable.gold_round_hollow_3dp));
                holder.tvVideoEstimatedState.setText("重新下载");
            }

            @Override
            public void onProgress(DownLoadBean item) {
                if (!item.id.equals(holder.boundId)) return;
                holder.ivVoicePlay.setImageResource(R.mipmap.video_download);
                holder.tvVideoProgress.setTextColor(context.getResources().getColor(R.color.text_ccab86));
                holder.tvVideoEstimatedState.setTextColor(context.getResources().getColor(R.color.text_ccab86));
                // The progress text and ring use the same truncated percentage as getView.
                if (item.appSize == item.currentSize) {
                    holder.tvVideoProgress.setText("100%");
                    holder.cpEditProgress.setValue(100);
                } else {
                    holder.tvVideoProgress.setText((int) ((double) item.currentSize / item
                            .appSize * 100) + "%");
                    holder.cpEditProgress.setValue((int) ((double) item.currentSize / item
                            .appSize * 100));
                }
                // Re-estimate the remaining time at most once per second
                if (System.currentTimeMillis() - item.downloadTimeStart > 1000) {
                    sampleTime = System.currentTimeMillis();
                    // These are the bytes and milliseconds since the last sample. The bean's own
                    // start fields are then moved forward, so the next sample measures from here.
                    bytesSinceSample = item.currentSize - item.startcurrentSize;
                    item.startcurrentSize = item.currentSize;
                    timeSinceSample = sampleTime - item.downloadTimeStart;
                    item.downloadTimeStart = sampleTime;
                    // The rate is bytes per millisecond by integer division, so anything below 1
                    // byte/ms becomes 0. The method then returns early and the previous label
                    // stays, which also avoids dividing by zero below.
                    if (bytesSinceSample / timeSinceSample == 0) {
                        return;
                    }
                    // Remaining bytes divided by the rate give milliseconds. For example,
                    // 2,000,000 bytes in 2000 ms is 1000 bytes/ms, and 30,000,000 bytes left gives
                    // 30,000 ms, shown as formatTime(30).
                    long time = (item.appSize - item.currentSize) / (bytesSinceSample / timeSinceSample);
                    holder.tvVideoEstimatedState.setText("预计剩余:" + TimeUtils.formatTime((int) time / 1000));
                }
            }

            @Override
            public void onQueued(DownLoadBean item) {
                if (!item.id.equals(holder.boundId)) return;
                holder.tvVideoEstimatedState.setText("等待");
            }
        });
        // A tap clears any error styling at once and asks DownloadManager to start this item,
        // leaving the state label to the listener callbacks.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.tvVideoError.setVisibility(View.GONE);
                holder.tvVideoEstimatedState.setBackground(null);
                holder.tvVideoEstimatedState.setTextColor(context.getResources().getColor(R.color.text_666));
                DownloadManager.getInstance().start(item);
            }
        });
        return convertView;
    }

    /**
     * Holds one row's views, filled by ButterKnife.bind in the constructor, plus boundId, the id
     * of the item the row currently shows.
     */
    class ViewHolder {
        @BindView(R.id.cp_edit_progress)
        CircleProgress cpEditProgress;
        @BindView(R.id.iv_voice_play)
        ImageView ivVoicePlay;
        @BindView(R.id.rl_select)
        RelativeLayout rlSelect;
        @BindView(R.id.tv_video_name)
        TextView tvVideoName;
        @BindView(R.id.tv_voice_time)
        TextView tvVoiceTime;
        @BindView(R.id.tv_video_size)
        TextView tvVideoSize;
        @BindView(R.id.ll_video)
        LinearLayout llVideo;
        @BindView(R.id.tv_video_progress)
        TextView tvVideoProgress;
        @BindView(R.id.tv_video_estimated_state)
        TextView tvVideoEstimatedState;
        @BindView(R.id.rl_root)
        RelativeLayout rlRoot;
        @BindView(R.id.tv_video_error)
        TextView tvVideoError;
        Object boundId;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Picks the largest unit, in steps of 1024, in which the size is at least 1, and formats it
     * with the pattern #.00, so 1536 gives 1.50K. A zero or negative size returns 0M.
     */
    public String formatFileSize(long fileSize) {//文件单位转换
        DecimalFormat df = new DecimalFormat("#.00");
        String fileSizeString = "";
        if (fileSize <= 0) {
            return "0M";
        } else if (fileSize < 1024) {
            fileSizeString = df.format((double) fileSize) + "B";
        } else if (fileSize < 1048576) {
            fileSizeString = df.format((double) fileSize / 1024) + "K";
        } else if (fileSize < 1073741824) {
            fileSizeString = df.format((double) fileSize / 1048576) + "M";
        } else {
            fileSizeString = df.format((double) fileSize / 1073741824) + "G";
        }
        return fileSizeString;
    }
}
