/*
 * Lists a user's uploaded videos, one row each with thumbnail, title, duration, size and record
 * time. In "recordCourse" mode a row shows a selection check instead of the more and download
 * buttons. A download tap compares the video size with free storage and then shows either a space
 * warning or a confirm popup. Confirming hides the button, asks the server for the source URL with
 * the user's credentials and hands a DownLoadBean to DownloadManager; a failure shows a toast and
 * redraws. Selection flips the item's flag and keeps the host MediaActivity's selectedVideos list
 * in step, so the activity must be a MediaActivity.
 */
package com.quatelio.artfire.aliyun.adapter;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.LinearLayoutCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatelio.artfire.R;
import com.quatelio.artfire.api.ApiUrls;
import com.quatelio.artfire.api.HttpCallback;
import com.quatelio.artfire.aliyun.DownloadUtils.manager.DownloadManager;
import com.quatelio.artfire.aliyun.DownloadUtils.bean.DownLoadBean;
import com.quatelio.artfire.aliyun.activity.MediaActivity;
import com.quatelio.artfire.aliyun.bean.UploadBean;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.utils.FileUtils2;
import com.quatelio.artfire.utils.ImageLoader2;
import com.quatelio.artfire.utils.StorageUtils;
import com.quatelio.artfire.utils.TimeUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 加载已上传View
 */

public class UploadAdapter extends BaseAdapter {

    /**
     * The Activity this adapter belongs to. The casts below require it to be a MediaActivity.
     */
    private Activity activity;
    /**
     * getCount reports 0 when this is null; otherwise every position indexes into it.
     */
    private List<UploadBean.AppendDataBean.ListBean> uploadList;
    private String mode;//编辑模式
    /**
     * Outside recordCourse mode this must be non-null, because getView calls containsKey on it for
     * every row.
     */
    private Map<String, String> localPaths;//本地视频id-路径
    /**
     * Each download tap creates a new popup and replaces this reference, so the listeners dismiss
     * the most recently shown one.
     */
    private PopupWindow downloadConfirmPopup = null;//下载前最终确认提示
    private PopupWindow insufficientSpacePopup = null;//下载时手机存储空间不足

    public UploadAdapter(Activity activity, List<UploadBean.AppendDataBean.ListBean> uploadList, String mode, Map<String, String> localPaths) {
        this.activity = activity;
        this.uploadList = uploadList;
        this.mode = mode;
        this.localPaths = localPaths;
    }

    @Override
    public int getCount() {
        return uploadList == null ? 0 : uploadList.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position itself, not the bean; code that needs the bean has to index
        // uploadList.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        final UploadBean.AppendDataBean.ListBean item = uploadList.get(position);
        final ViewHolder holder;
        // Rows are recycled: a new row is inflated only when none is passed in, and its holder is
        // stored in the tag for reuse.
        if (view == null) {
            view = LayoutInflater.from(activity).inflate(R.layout.item_uploaded, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        //加载缩略图
        if (TextUtils.isEmpty(item.getCoverurl())) {
            ImageLoader2.loadSizedUrlError("", holder.imgThumb);
        } else {
            ImageLoader2.loadSizedUrlError(item.getCoverurl(), holder.imgThumb);
        }

        //标题
        if (!TextUtils.isEmpty(item.getVideotitle())) {
            holder.tvVideoTitle.setText(item.getVideotitle());
        } else {
            // The title is cleared explicitly because a recycled row would otherwise keep the
            // previous item's title.
            holder.tvVideoTitle.setText("");
        }

        //时长
        double videoduration = item.getVideoduration();
        // The duration is stored in milliseconds and rounded up to whole seconds; for example,
        // 61500 ms gives 61.5 and then 62.
        double seconds = videoduration / 1000d;
        int wholeSeconds = (int) Math.ceil(seconds);
        holder.tvDuration.setText("时长:" + TimeUtils.formatDuration(wholeSeconds));

        //大小
        holder.tvSize.setText("大小:" + FileUtils2.formatSize(item.getVideosize()));

        //录制时间
        holder.tvRecodeTime.setText("录制时间:" + TimeUtils.formatTime(item.getTime()));

        //判断当前是否是录课选择状态
        if (!TextUtils.isEmpty(mode) && mode.equals("recordCourse")) {
            if (item.isSelected()) {
                holder.imgCheck.setImageResource(R.mipmap.selected__note_xuanzhong);
            } else {
                holder.imgCheck.setImageResource(R.mipmap.unchecked_icon);
            }
            holder.imgCheck.setVisibility(View.VISIBLE);
            holder.imgMore.setVisibility(View.GONE);
            holder.imgDownload.setVisibility(View.GONE);
        } else {
            holder.imgCheck.setVisibility(View.GONE);
            holder.imgMore.setVisibility(View.VISIBLE);
            //判断是否是已下载状态
            if (!localPaths.containsKey(item.getVideoid()) || !FileUtils2.isFileExists(localPaths.get(item.getVideoid()))) {
                holder.imgDownload.setVisibility(View.VISIBLE);
            } else {
                holder.imgDownload.setVisibility(View.GONE);
            }
        }

        //下载
        holder.imgDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //判断是否手机存储是否足够
                long VideoSize = item.getVideosize();
                // A size equal to the free space also counts as not enough; a download is offered
                // only when the size is strictly smaller.
                if (VideoSize >= StorageUtils.getAvailableSpace()) {
                    //展示提示框，提示用户空间不足
                    showInsufficientSpace(holder.imgDownload, item, position);
                } else {
                    //提示用户是否要下载此视频
                    showDownloadConfirm(holder.imgDownload, item, position, holder.imgDownload);
                }
            }
        });

        //更多
        holder.imgMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((MediaActivity) activity).showPopup(1, position, item);
            }
        });

        //多选
        holder.imgCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleSelection(position);
            }
        });

        return view;
    }

    /**
     * 切换视频的选中状态
     */
    private void toggleSelection(int selectPosition) {
        // The activity's selection list is created on first use.
        if (((MediaActivity) activity).selectedVideos == null) {
            ((MediaActivity) activity).selectedVideos = new ArrayList<>();
        }
        UploadBean.AppendDataBean.ListBean bean = uploadList.get(selectPosition);
        // The flag on the bean and membership in selectedVideos are flipped together;
        // notifyDataSetChanged then redraws the check icons.
        if (bean.isSelected()) {
            bean.setSelected(false);
            ((MediaActivity) activity).selectedVideos.remove(bean);
        } else {
            bean.setSelected(true);
            ((MediaActivity) activity).selectedVideos.add(bean);
        }
        notifyDataSetChanged();
    }

    /**
     * 获取下载地址并开始下载
     */
    private void requestDownload(final int position) {
        // The request carries the stored user credentials and the video id; the response is
        // handled asynchronously by the callback below.
        final UploadBean.AppendDataBean.ListBean item = uploadList.get(position);
        Map<String, String> map = new HashMap<>();
        map.put("umiid", AppConfig.userUmiid);
        map.put("utoken", AppConfig.userUtoken);
        map.put("videoid", uploadList.get(position).getVideoid());
        new HttpCallback() {
            @Override
            public <T> void analysisData(String data, int cacheKey) {
                // The response must contain appendData.sourceurl. If parsing fails or the request
                // errors, no download starts, the user is told and the rows are redrawn.
                String url;
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    JSONObject appendData = jsonObject.getJSONObject("appendData");
                    // Throws JSONException when appendData or sourceurl is missing, which routes
                    // to onDownloadFailed.
                    url = appendData.getString("sourceurl");
                    DownLoadBean downLoadBean = new DownLoadBean();
                    downLoadBean.id = item.getVideoid();
                    downLoadBean.appName = item.getVideotitle();
                    downLoadBean.appSize = item.getVideosize();
                    downLoadBean.appIcon = item.getCoverurl();
                    downLoadBean.url = url;
                    // Passes the raw millisecond duration, not the rounded seconds shown in the
                    // row.
                    downLoadBean.time = item.getVideoduration();
                    DownloadManager.getInstance().start(downLoadBean);
                } catch (JSONException e) {
                    onDownloadFailed();
                }
            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int cacheKey) {
                onDownloadFailed();
            }
        }.getRequest(activity, ApiUrls.aliyunVodMezzanineUrl, map, true, true, false, null);
    }

    /**
     * 下载地址获取失败，提示用户并恢复下载按钮
     */
    private void onDownloadFailed() {
        Toast.makeText(activity, "下载失败", Toast.LENGTH_SHORT).show();
        // Redrawing brings back the download button hidden on confirm, because getView recomputes
        // its visibility from localPaths.
        notifyDataSetChanged();
    }

    /**
     * 创建一个提示弹框供用户确认下载
     *
     * @param parent
     * @param item   点击下载对应实体对象
     */
    private void showDownloadConfirm(View parent, UploadBean.AppendDataBean.ListBean item, final int position, final ImageView flv_download) {
        LayoutInflater li = activity.getLayoutInflater();
        View popView = li.inflate(R.layout.download_prompt_pop, null);
        // Full-screen, focusable popup; tapping cancel or confirm is the only in-layout way to
        // close it.
        downloadConfirmPopup = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        downloadConfirmPopup.setBackgroundDrawable(new BitmapDrawable());
        downloadConfirmPopup.setFocusable(true);
        downloadConfirmPopup.setOutsideTouchable(false);

        TextView cancel = (TextView) popView.findViewById(R.id.tv_cancel);
        TextView confirm = (TextView) popView.findViewById(R.id.tv_confirm);
        TextView file_size = (TextView) popView.findViewById(R.id.tv_videosize_size);
        TextView available_memory = (TextView) popView.findViewById(R.id.tv_available_memory_size);

        file_size.setText(FileUtils2.formatSize(item.getVideosize()));
        // Shows the free space at the moment the popup opens, next to the video size.
        available_memory.setText(FileUtils2.formatSize(StorageUtils.getAvailableSpace()));
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                downloadConfirmPopup.dismiss();
            }
        });

        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the button before the request so it can't be tapped again while the URL
                // request is pending.
                flv_download.setVisibility(View.GONE);
                requestDownload(position);
                downloadConfirmPopup.dismiss();
            }
        });
        downloadConfirmPopup.showAtLocation(parent, Gravity.CENTER, 0, 0);
    }

    /**
     * 提示用户空间不足
     *
     * @param parent
     * @param item
     */
    private void showInsufficientSpace(View parent, UploadBean.AppendDataBean.ListBean item, int position) {
        LayoutInflater li = activity.getLayoutInflater();
        View popView = li.inflate(R.layout.download_prompt_pop2, null);
        // Same popup setup as the confirm dialog, but with a layout that offers only one button.
        insufficientSpacePopup = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        insufficientSpacePopup.setBackgroundDrawable(new BitmapDrawable());
        insufficientSpacePopup.setFocusable(true);
        insufficientSpacePopup.setOutsideTouchable(false);

        TextView confirm = (TextView) popView.findViewById(R.id.tv_confirm);
        TextView file_size = (TextView) popView.findViewById(R.id.tv_videosize_size);
        TextView available_memory = (TextView) popView.findViewById(R.id.tv_available_memory_size);

        file_size.setText(FileUtils2.formatSize(item.getVideosize()));
        available_memory.setText(FileUtils2.formatSize(StorageUtils.getAvailableSpace()));

        // This button only closes the warning; no download is started from here.
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                insufficientSpacePopup.dismiss();
            }
        });

        insufficientSpacePopup.showAtLocation(parent, Gravity.CENTER, 0, 0);
    }

    /**
     * Views for one row; ButterKnife fills the fields by id when the holder is constructed.
     */
    static class ViewHolder {
        @BindView(R.id.img_thumb)
        ImageView imgThumb;
        @BindView(R.id.tv_video_title)
        TextView tvVideoTitle;
        @BindView(R.id.tv_duration)
        TextView tvDuration;
        @BindView(R.id.tv_size)
        TextView tvSize;
        @BindView(R.id.tv_recode_time)
        TextView tvRecodeTime;
        @BindView(R.id.img_more)
        ImageView imgMore;
        @BindView(R.id.img_check)
        ImageView imgCheck;
        @BindView(R.id.img_download)
        ImageView imgDownload;
        @BindView(R.id.rl_root)
        LinearLayoutCompat rlRoot;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
