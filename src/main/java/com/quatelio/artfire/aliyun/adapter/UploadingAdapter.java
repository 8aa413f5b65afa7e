/*
 * Shows a list of videos with their upload progress, one row per PickVideoBean, and keeps each row
 * current through upload callbacks. getView first paints a row from the bean's server status; for
 * statuses 0 and 1 it also uses the bean's local upload state. It then registers an UploadListener
 * with UploadManager under the video id, and that listener repaints the same holder as the upload
 * advances. Rows are recycled, so each holder records the video it now shows, and every callback
 * except cancellation returns early once the holder has moved to another video. Cancellation
 * removes the bean from the list, may save it to a stored map, and refreshes the list.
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
import com.quatelio.artfire.aliyun.upload.UploadListener;
import com.quatelio.artfire.aliyun.upload.UploadManager;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.recordCourse.bean.PickVideoBean;
import com.quatelio.artfire.recordCourse.bean.PickVideoLocalSharedBean;
import com.quatelio.artfire.utils.FileUtils2;
import com.quatelio.artfire.utils.SpUtils;
import com.quatelio.artfire.utils.TimeUtils;
import com.quatelio.artfire.views.CircleProgress;
import com.quatelio.artfire.views.MyListViewGetView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The list passed in is kept as is, not copied, and onCancelled removes beans from that same list.
 */
public class UploadingAdapter extends BaseAdapter {
    private Context appContext;
    private List<PickVideoBean> videos;

    /**
     * mContext must be an UploadDownloadActivity, because dispatchVideo casts it to that type. A
     * null list makes getCount return 0.
     */
    public UploadingAdapter(Context mContext, List<PickVideoBean> list) {
        this.appContext = mContext;
        this.videos = list;
    }

    @Override
    public int getCount() {
        return videos == null ? 0 : videos.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, boxed as an Integer, rather than the bean at that position.
        return position;
    }

    /**
     * Scratch values for the remaining-time estimate in onUploading. They are adapter fields, so
     * the listeners of every row write to the same three.
     */
    long nowMillis;
    long uploadedDelta;
    long timeDelta;

    @Override
    public View getView(int i, View view, final ViewGroup viewGroup) {
        final ViewHolder viewHolder;
        final PickVideoBean video = videos.get(i);
        // A new row is inflated only when the list has none to recycle. A recycled row already
        // carries its holder as its tag.
        if (view == null) {
            view = LayoutInflater.from(appContext).inflate(R.layout.item_uploading_video, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // During a measure pass the row is returned as it is, still showing whatever it showed
        // before, and no listener or click handler is registered.
        if (viewGroup instanceof MyListViewGetView && ((MyListViewGetView) viewGroup).isOnMeasure) {
            //measure期间不绑定数据
            return view;
        }

        {
            // These resets come first because a recycled row may still show the error label, gold
            // outline or colors from a failed video. The branches below change those only in some
            // states.
            viewHolder.tvVideoError.setVisibility(View.GONE);
            viewHolder.tvVideoEstimatedState.setBackground(null);
            viewHolder.tvVideoEstimatedState.setTextColor(appContext.getResources().getColor(R.color.text_666));
            viewHolder.tvVideoError.setText(R.string.upload_error);
            viewHolder.cpEditProgress.setAnimTime(0);
            if (!TextUtils.isEmpty(video.getTitle())) {
                viewHolder.tvVideoName.setText(video.getTitle());
            }
            // The millisecond duration is rounded up to whole seconds. For example, 61,200 ms
            // gives 61.2, ceil gives 62, and 62 seconds is formatted.
            viewHolder.tvVoiceTime.setText("时长:" + TimeUtils.formatDuration((int) Math.ceil(video.getDuration() / 1000.0)));
            viewHolder.tvVideoSize.setText("大小:" + FileUtils2.formatSize(video.getSize()));

            // The server status decides how the row looks. A status not handled below leaves the
            // row with only the reset values and the name, duration and size just written.
            if (video.getServiceStatus() == 0 || video.getServiceStatus() == 1) {//服务端状态0、1：按本地上传状态显示
                viewHolder.ivVoicePlay.setImageResource(R.mipmap.video_suspend);
                if (video.getState() == UploadManager.STATE_QUEUED || video.getState() == UploadManager.STATE_RESUMING) {//等待
                    viewHolder.tvVideoProgress.setVisibility(View.VISIBLE);
                    viewHolder.tvVideoEstimatedState.setText("等待");
                    viewHolder.tvVideoEstimatedState.setTextColor(appContext.getResources().getColor(R.color.text_666));
                    viewHolder.tvVideoProgress.setTextColor(appContext.getResources().getColor(R.color.text_666));
                } else if (video.getState() == UploadManager.STATE_UPLOADING) {//上传中
                    viewHolder.ivVoicePlay.setImageResource(R.mipmap.video_upload);
                    viewHolder.tvVideoProgress.setVisibility(View.VISIBLE);
                    viewHolder.tvVideoEstimatedState.setTextColor(appContext.getResources().getColor(R.color.text_ccab86));
                    viewHolder.tvVideoProgress.setTextColor(appContext.getResources().getColor(R.color.text_ccab86));
                    viewHolder.tvVideoEstimatedState.setText("");
                    // Integer percentage, truncated. For example, 1,023 uploaded of 2,048 gives
                    // 102,300 / 2,048 = 49. A total of 0 shows 0% instead of dividing by zero.
                    if (video.getTotalSize() != 0) {
                        viewHolder.tvVideoProgress.setText(video.getUploadedSize() * 100 / video.getTotalSize() + "%");
                        viewHolder.cpEditProgress.setValue(video.getUploadedSize() * 100 / video.getTotalSize());
                    } else {
                        viewHolder.tvVideoProgress.setText("0%");
                        viewHolder.cpEditProgress.setValue(0);
                    }
                } else if (video.getState() == UploadManager.STATE_PAUSED) {//暂停
                    viewHolder.tvVideoEstimatedState.setTextColor(appContext.getResources().getColor(R.color.text_666));
                    viewHolder.tvVideoProgress.setTextColor(appContext.getResources().getColor(R.color.text_666));
                    viewHolder.tvVideoProgress.setVisibility(View.VISIBLE);
                    viewHolder.tvVideoEstimatedState.setText("暂停");
                    viewHolder.ivVoicePlay.setImageResource(R.mipmap.video_suspend);
                    // Progress is written only when both sizes are non-zero. A pause before any
                    // upload leaves the progress text and ring as they were.
                    if (!(video.getUploadedSize() == 0 || video.getTotalSize() == 0)) {
                        if (video.getUploadedSize() == video.getTotalSize()) {
                            viewHolder.tvVideoProgress.setText("100%");
                            viewHolder.cpEditProgress.setValue(100);
                        } else {
                            viewHolder.tvVideoProgress.setText(video.getUploadedSize() * 100 / video.getTotalSize() + "%");
                            viewHolder.cpEditProgress.setValue(video.getUploadedSize() * 100 / video.getTotalSize());
                        }
                    }
                } else if (video.getState() == UploadManager.STATE_SUCCESS) {//上传完成
                    viewHolder.ivVoicePlay.setImageResource(R.mipmap.video_upload);
                    viewHolder.tvVideoEstimatedState.setTextColor(appContext.getResources().getColor(R.color.text_666));
                    viewHolder.tvVideoProgress.setTextColor(appContext.getResources().getColor(R.color.text_666));
                    viewHolder.tvVideoProgress.setVisibility(View.VISIBLE);
                    viewHolder.tvVideoEstimatedState.setText("上传完成");
                    viewHolder.cpEditProgress.setValue(100);
                } else if (video.getState() == UploadManager.STATE_FAILED) {//上传失败
                    viewHolder.ivVoicePlay.setImageResource(R.mipmap.video_suspend);
                    viewHolder.tvVideoError.setVisibility(View.VISIBLE);
                    viewHolder.tvVideoEstimatedState.setTextColor(appContext.getResources().getColor(R.color.text_ccab86));
                    viewHolder.tvVideoEstimatedState.setBackground(appContext.getResources().getDrawable(R.drawable.gold_round_hollow_3dp));
                    viewHolder.tvVideoProgress.setVisibility(View.GONE);
                    viewHolder.tvVideoEstimatedState.setText("重新上传");
                    viewHolder.cpEditProgress.setValue(0);
                }
            } else if (video.getServiceStatus() == 2) {
                viewHolder.ivVoicePlay.setImageResource(R.mipmap.video_upload);
                viewHolder.tvVideoEstimatedState.setTextColor(appContext.getResources().getColor(R.color.text_666));
                viewHolder.tvVideoProgress.setTextColor(appContext.getResources().getColor(R.color.text_666));
                viewHolder.tvVideoProgress.setVisibility(View.GONE);
                viewHolder.tvVideoEstimatedState.setText("上传完成");
                viewHolder.cpEditProgress.setValue(100);
            } else if (video.getServiceStatus() == 3) {
                viewHolder.ivVoicePlay.setImageResource(R.mipmap.video_upload);
                viewHolder.tvVideoEstimatedState.setTextColor(appContext.getResources().getColor(R.color.text_666));
                viewHolder.tvVideoProgress.setTextColor(appContext.getResources().getColor(R.color.text_666));
                viewHolder.tvVideoProgress.setVisibility(View.GONE);
                viewHolder.tvVideoEstimatedState.setText("转码中");
                viewHolder.cpEditProgress.setValue(100);
            } else if (video.getServiceStatus() == 99) {
                viewHolder.ivVoicePlay.setImageResource(R.mipmap.video_upload);
                viewHolder.tvVideoEstimatedState.setTextColor(appContext.getResources().getColor(R.color.text_666));
                viewHolder.tvVideoProgress.setTextColor(appContext.getResources().getColor(R.color.text_666));
                viewHolder.tvVideoProgress.setVisibility(View.GONE);
                viewHolder.tvVideoEstimatedState.setText("正常");
                viewHolder.cpEditProgress.setValue(100);
            } else if (video.getServiceStatus() == -1) {
                viewHolder.ivVoicePlay.setImageResource(R.mipmap.video_suspend);
                viewHolder.tvVideoError.setVisibility(View.VISIBLE);
                viewHolder.tvVideoEstimatedState.setTextColor(appContext.getResources().getColor(R.color.text_ccab86));
                viewHolder.tvVideoEstimatedState.setBackground(appContext.getResources().getDrawable(R.drawable.gold_round_hollow_3dp));
                viewHolder.tvVideoProgress.setVisibility(View.GONE);
                viewHolder.tvVideoEstimatedState.setText("重新上传");
                viewHolder.cpEditProgress.setValue(0);
            }
        }

        // Callbacks write into this holder, which follows the recycled view. They therefore
        // act only while the holder still displays this video.
        viewHolder.boundVideo = video;
        // The listener captures this holder and this bean. Comparing boundVideo by reference with
        // the captured bean tells a callback whether the holder has since been rebound to another
        // video.
        final ViewHolder listenerHolder = viewHolder;
        // Registration happens on every full bind of the row, keyed by the video id.
        UploadManager.getInstance().addListener(video.getVideoid(), new UploadListener() {
            @Override
            public void onPaused(PickVideoBean videoItem) {
                if (listenerHolder.boundVideo != video) return;
                listenerHolder.tvVideoEstimatedState.setTextColor(appContext.getResources().getColor(R.color.text_666));
                listenerHolder.tvVideoProgress.setTextColor(appContext.getResources().getColor(R.color.text_666));
                listenerHolder.tvVideoEstimatedState.setText("暂停");
                listenerHolder.ivVoicePlay.setImageResource(R.mipmap.video_suspend);
            }

            @Override
            public void onResuming(PickVideoBean videoItem) {
                if (listenerHolder.boundVideo != video) return;
                listenerHolder.tvVideoEstimatedState.setTextColor(appContext.getResources().getColor(R.color.text_666));
                listenerHolder.tvVideoProgress.setTextColor(appContext.getResources().getColor(R.color.text_666));
                listenerHolder.tvVideoEstimatedState.setText("等待");
            }

            @Override
            public void onPreparing(PickVideoBean videoItem) {
                if (listenerHolder.boundVideo != video) return;
                listenerHolder.tvVideoProgress.setVisibility(View.VISIBLE);
                listenerHolder.tvVideoError.setVisibility(View.GONE);
                listenerHolder.tvVideoEstimatedState.setBackground(null);
                listenerHolder.tvVideoEstimatedState.setTextColor(appContext.getResources().getColor(R.color.text_ccab86));
                listenerHolder.tvVideoProgress.setTextColor(appContext.getResources().getColor(R.color.text_ccab86));

                listenerHolder.ivVoicePlay.setImageResource(R.mipmap.video_upload);
            }

            @Override
            public void onUploading(PickVideoBean videoItem) {
                if (listenerHolder.boundVideo != video) return;
                listenerHolder.ivVoicePlay.setImageResource(R.mipmap.video_upload);
                listenerHolder.tvVideoProgress.setVisibility(View.VISIBLE);
                listenerHolder.tvVideoError.setVisibility(View.GONE);
                listenerHolder.tvVideoEstimatedState.setBackground(null);
                listenerHolder.tvVideoEstimatedState.setTextColor(appContext.getResources().getColor(R.color.text_ccab86));
                listenerHolder.tvVideoProgress.setTextColor(appContext.getResources().getColor(R.color.text_ccab86));

                // With either size 0, only the shared styling above is applied. Once every byte is
                // uploaded, the row shows transcoding and hides the percentage.
                if (videoItem.getUploadedSize() == 0 || videoItem.getTotalSize() == 0) {

                } else if (videoItem.getUploadedSize() == videoItem.getTotalSize()) {//已全部上传，显示转码中
                    listenerHolder.cpEditProgress.setValue(100);
                    listenerHolder.tvVideoProgress.setVisibility(View.GONE);
                    listenerHolder.tvVideoEstimatedState.setTextColor(appContext.getResources().getColor(R.color.text_666));
                    listenerHolder.tvVideoEstimatedState.setText("转码中");
                } else {
                    listenerHolder.tvVideoProgress.setText(videoItem.getUploadedSize() * 100 / videoItem.getTotalSize() + "%");
                    listenerHolder.cpEditProgress.setValue(videoItem.getUploadedSize() * 100 / videoItem.getTotalSize());

                    //1s间隔
                    if (System.currentTimeMillis() - videoItem.downloadTimeStart > 1000) {
                        nowMillis = System.currentTimeMillis();
                        uploadedDelta = videoItem.getUploadedSize() - videoItem.startcurrentSize;//start起始时间文件大小
                        videoItem.startcurrentSize = videoItem.getUploadedSize();


                        timeDelta = nowMillis - videoItem.downloadTimeStart;
                        videoItem.downloadTimeStart = nowMillis;
                        // uploadedDelta / timeDelta is an integer rate in size units per
                        // millisecond. A rate under 1 truncates to 0 and the estimate is skipped,
                        // which also keeps the division below from dividing by zero.
                        if (videoItem.getTotalSize() - videoItem.getUploadedSize() == 0 || uploadedDelta / timeDelta == 0) {

                        } else {
                            // For example, 3,000,000 remaining, with 600,000 uploaded over 1,200
                            // ms, gives a rate of 500, so residue is 6,000 ms. The int cast
                            // applies before the division by 1000, so 6 seconds is formatted.
                            long residue = (videoItem.getTotalSize() - videoItem.getUploadedSize()) / (uploadedDelta / timeDelta);//毫秒
                            videoItem.setResidue(residue);
                            listenerHolder.tvVideoEstimatedState.setText(appContext.getString(R.string.residue) + TimeUtils.formatDuration((int) residue / 1000));
                        }
                    }
                }
            }

            @Override
            public void onQueued(PickVideoBean videoItem) {
                if (listenerHolder.boundVideo != video) return;
                listenerHolder.tvVideoProgress.setVisibility(View.VISIBLE);
                listenerHolder.tvVideoError.setVisibility(View.GONE);
                listenerHolder.tvVideoEstimatedState.setBackground(null);
                listenerHolder.tvVideoEstimatedState.setTextColor(appContext.getResources().getColor(R.color.text_666));
                listenerHolder.tvVideoProgress.setTextColor(appContext.getResources().getColor(R.color.text_666));
                listenerHolder.tvVideoEstimatedState.setText("等待");
            }

            @Override
            public void onSuccess(PickVideoBean videoItem) {
                if (listenerHolder.boundVideo != video) return;
                listenerHolder.ivVoicePlay.setImageResource(R.mipmap.video_upload);
                listenerHolder.tvVideoEstimatedState.setTextColor(appContext.getResources().getColor(R.color.text_666));
                listenerHolder.tvVideoProgress.setTextColor(appContext.getResources().getColor(R.color.text_666));

                listenerHolder.cpEditProgress.setValue(100);
                // A transcoding label set by onUploading when the sizes matched is kept. Any other
                // label, or an empty one, becomes upload complete.
                if (TextUtils.isEmpty(listenerHolder.tvVideoEstimatedState.getText()) || !listenerHolder.tvVideoEstimatedState.getText().equals("转码中")) {
                    listenerHolder.tvVideoEstimatedState.setText("上传完成");
                }
            }

            @Override
            public void onFailed(PickVideoBean videoItem) {
                if (listenerHolder.boundVideo != video) return;
                listenerHolder.tvVideoError.setVisibility(View.VISIBLE);
                listenerHolder.tvVideoEstimatedState.setTextColor(appContext.getResources().getColor(R.color.text_ccab86));
                listenerHolder.tvVideoEstimatedState.setBackground(appContext.getResources().getDrawable(R.drawable.gold_round_hollow_3dp));
                listenerHolder.tvVideoProgress.setVisibility(View.GONE);
                listenerHolder.tvVideoEstimatedState.setText("重新上传");

                listenerHolder.cpEditProgress.setValue(0);

            }

            @Override
            public void onProgress(PickVideoBean videoItem) {
                // The status is logged before the holder check, so it is logged even when this
                // holder now shows another video.
                UploadManager.logStatus(videoItem, "转码中");
                if (listenerHolder.boundVideo != video) return;
                listenerHolder.tvVideoEstimatedState.setTextColor(appContext.getResources().getColor(R.color.text_666));
                listenerHolder.tvVideoProgress.setTextColor(appContext.getResources().getColor(R.color.text_666));
                listenerHolder.tvVideoEstimatedState.setText("转码中");
            }

            @Override
            public void onCancelled(PickVideoBean videoItem) {
                // There is no holder check here, because this callback changes the list and not a
                // row view. remove matches with equals and removes nothing when the bean is
                // absent.
                videos.remove(videoItem);
                // For server status 99, the map stored under uploadedEndVideoListKey is read, or a
                // new empty map is started when none is stored. The video's title, duration, size
                // and date are added under its id, replacing any entry with that id, and the map
                // is written back.
                if (videoItem.getServiceStatus() ==99) {
                    Map<String, PickVideoLocalSharedBean> localVideos = SpUtils.getMap(appContext, AppConfig.uploadedEndVideoListKey);
                    if (localVideos == null) {
                        localVideos = new HashMap<>();
                    }
                    PickVideoLocalSharedBean localBean = new PickVideoLocalSharedBean();
                    localBean.setTitle(videoItem.getTitle());
                    localBean.setDuration(videoItem.getDuration());
                    localBean.setSize(videoItem.getSize());
                    localBean.setDateAdd(videoItem.getDateAdd());
                    localVideos.put(videoItem.getVideoid(), localBean);
                    SpUtils.putMap(appContext, AppConfig.uploadedEndVideoListKey, localVideos);
                }

                // After the listeners are removed, the refresh makes the list call getView again
                // for the rows it shows, and each of those calls registers a fresh listener.
                UploadManager.getInstance().removeListeners();
                notifyDataSetChanged();
            }

        });
        {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The row click passes the video to UploadManager.toggle. It is ignored when
                    // the server status is -1 or the local state is failed, because those rows
                    // offer retry through the state label instead.
                    if (video.getServiceStatus() != -1 && video.getState() != UploadManager.STATE_FAILED) {
                        UploadManager.getInstance().toggle(video);
                    }
                }
            });
            viewHolder.tvVideoEstimatedState.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap on the state label opens the menu whatever the video's state.
                    dispatchVideo(video);
                }
            });
        }
        return view;
    }

    /**
     * Throws ClassCastException if the adapter was built with any context other than an
     * UploadDownloadActivity. It relies on that activity's uploadingFragment field being set.
     */
    private void dispatchVideo(PickVideoBean video) {
        ((UploadDownloadActivity) appContext).uploadingFragment.showLocalMenu(video);
    }

    @Override
    public long getItemId(int i) {
        // Row ids are plain positions, so an id names a different video after a removal shifts the
        // list.
        return i;
    }


    /**
     * Holds the views of one row. ButterKnife.bind fills them through
     * UploadingAdapter$ViewHolder_ViewBinding, so each view field here must have a matching line
     * in that class.
     */
    static class ViewHolder {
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
        /**
         * The bean this holder was last fully bound to in getView. It is not updated when a
         * measure pass returns early, and the listeners check it by reference.
         */
        PickVideoBean boundVideo;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
