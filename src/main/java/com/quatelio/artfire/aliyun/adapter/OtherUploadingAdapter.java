/*
 * Lists upload tasks from the server's list beans, each labelled as an iOS or web task, and keeps
 * their status text current. getView fills a row, maps videostatus to a label and icon, and
 * registers an UploadManager listener keyed by videoid. It also sets a click that opens a menu for
 * failed uploads only. A cancel callback removes its bean, clears all global listeners and
 * refreshes, so the visible rows register again when they are rebound.
 */
package com.quatelio.artfire.aliyun.adapter;

import android.content.Context;
import android.text.TextUtils;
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
import com.quatelio.artfire.aliyun.activity.UploadDownloadActivity;
import com.quatelio.artfire.aliyun.bean.UploadBean;
import com.quatelio.artfire.aliyun.upload.UploadManager;
import com.quatelio.artfire.aliyun.upload.UploadListener;
import com.quatelio.artfire.recordCourse.bean.PickVideoBean;
import com.quatelio.artfire.utils.TimeUtils;
import com.quatelio.artfire.utils.FileUtils2;
import com.quatelio.artfire.views.CircleProgress;
import com.quatelio.artfire.views.MyListViewGetView;

import java.util.List;

public class OtherUploadingAdapter extends BaseAdapter {

    /**
     * The context given to this adapter. Retrying casts it to
     * UploadDownloadActivity.
     */
    private Context context;
    /**
     * Held by reference; cancel removals also change the caller's list, and a null list gives no
     * rows.
     */
    private List<UploadBean.AppendDataBean.ListBean> uploadList;

    public OtherUploadingAdapter(Context context, List<UploadBean.AppendDataBean.ListBean> uploadList) {
        this.context = context;
        this.uploadList = uploadList;
    }

    @Override
    public int getCount() {
        return uploadList == null?0:uploadList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the boxed position, not the list bean.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // position must index uploadList.
        final UploadBean.AppendDataBean.ListBean bean = uploadList.get(position);

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_other_uploading_video,null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // While a MyListViewGetView is measuring, the row returns unfilled. Text, the listener and
        // the click are set only on a real layout pass.
        if(parent instanceof MyListViewGetView&&((MyListViewGetView) parent).isOnMeasure){
            return convertView;
        }

        // A null or empty title clears the name so a recycled row does not keep an earlier title.
        if (!TextUtils.isEmpty(bean.getVideotitle()))
            holder.tvVideoName.setText(bean.getVideotitle());
        else
            holder.tvVideoName.setText("");
        // Milliseconds rounded up to whole seconds: 1200 gives 1.2, then 2.
        holder.tvVoiceTime.setText("时长:"+TimeUtils.formatDuration((int) Math.ceil(bean.getVideoduration()/1000.0)));
        holder.tvVideoSize.setText("大小:"+FileUtils2.formatSize(bean.getVideosize()));
        // getClient must not be null. "102" selects the iOS label and every other value selects
        // the web label.
        if (bean.getClient().equals("102"))
            holder.tvVideoProgress.setText(R.string.ios_task);
        else  holder.tvVideoProgress.setText(R.string.web_task);
        //未上传
        if (bean.getVideostatus()==0){
            holder.tvVideoEstimatedState.setText("等待");
            holder.ivVoicePlay.setImageResource(R.mipmap.video_upload);
        }else if (bean.getVideostatus()==1){//上传中
            holder.tvVideoEstimatedState.setText("上传中");
            holder.ivVoicePlay.setImageResource(R.mipmap.video_upload);
        }else if (bean.getVideostatus()==2){//上传完成
            // Only status 2 also sets the client-label view visible.
            holder.tvVideoProgress.setVisibility(View.VISIBLE);
            holder.ivVoicePlay.setImageResource(R.mipmap.video_upload);
            holder.tvVideoEstimatedState.setText("上传完成");
        }else if (bean.getVideostatus()==3){//转码中
            holder.tvVideoEstimatedState.setText("转码中");
            holder.ivVoicePlay.setImageResource(R.mipmap.video_upload);
        }else if (bean.getVideostatus()==99){//全部完成
            holder.tvVideoEstimatedState.setText("完成");
            holder.ivVoicePlay.setImageResource(R.mipmap.video_upload);
        }else if (bean.getVideostatus()==-1){//上传失败
            holder.tvVideoEstimatedState.setText("上传失败");
            holder.ivVoicePlay.setImageResource(R.mipmap.video_suspend);
        }

        // A listener keyed by videoid is added on every bind. Its callbacks write into this holder,
        // which follows the recycled view, so they act only while the holder still shows this video.
        holder.boundVideo = bean;
        UploadManager.getInstance().addGlobalListener(bean.getVideoid(), new UploadListener() {
            @Override
            public void onPreparing(PickVideoBean video) {
                if (holder.boundVideo != bean) return;
                holder.tvVideoEstimatedState.setText("上传中");
            }

            @Override
            public void onSuccess(PickVideoBean video) {
                if (holder.boundVideo != bean) return;
                holder.tvVideoEstimatedState.setText("上传完成");
            }

            @Override
            public void onFailed(PickVideoBean video) {
            }

            @Override
            public void onProgress(PickVideoBean video) {
                if (holder.boundVideo != bean) return;
                holder.tvVideoEstimatedState.setText("转码中");
            }

            @Override
            public void onCancelled(PickVideoBean video) {
                // No boundVideo check here. The cancelled bean is removed and every video's global
                // listener is dropped, and the refresh rebinds visible rows so they register
                // again.
                uploadList.remove(bean);
                UploadManager.getInstance().clearGlobalListeners();
                notifyDataSetChanged();
            }

            @Override
            public void onPaused(PickVideoBean video) {
            }

            @Override
            public void onResuming(PickVideoBean video) {
            }

            @Override
            public void onUploading(PickVideoBean video) {
            }

            @Override
            public void onQueued(PickVideoBean video) {
            }
        });

        // Replaced on each bind so a click acts on the bean the row shows now.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //重新上传
                retryUpload(bean);
            }
        });
        return convertView;
    }

    private void retryUpload(UploadBean.AppendDataBean.ListBean bean) {
        // Only a failed task (-1) responds. context must be an UploadDownloadActivity whose
        // uploadingFragment is set, or the click throws.
        if (bean.getVideostatus()==-1)   ((UploadDownloadActivity)context).uploadingFragment.showOtherMenu(bean);
    }

    static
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
        /**
         * Last bean bound into this holder. Listener callbacks compare it by reference to ignore
         * events for a video the row no longer shows.
         */
        UploadBean.AppendDataBean.ListBean boundVideo;

        ViewHolder(View view) {
            // Fills the annotated view fields through the matching ViewBinding class; boundVideo
            // is set later by getView.
            ButterKnife.bind(this, view);
        }
    }
}
