/*
 * Binds audio-course list entries into rows through BaseQuickAdapter. Each row shows the name,
 * start date, duration, saved progress, a free or share badge, and a playing animation for the
 * course now playing. Progress and playback come from shared static state in AppConfig and
 * MusicPlayerManager rather than from the item. So saved progress appears only after
 * restoreCachedProgress has filled the map, and a row reflects playback only when it is bound
 * again.
 */
package com.quatelio.artfire.voiceCourse.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatelio.artfire.R;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.utils.MusicPlayerManager;
import com.quatelio.artfire.utils.SpUtils;
import com.quatelio.artfire.utils.TimeUtils;
import com.quatelio.artfire.voiceCourse.bean.ArtListenDetailsNewCourseBean;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Map;

public class ArtListenListCourseAdapter
        extends BaseQuickAdapter<ArtListenDetailsNewCourseBean.AppendDataBean.ListBean, BaseViewHolder> {
    private SimpleDateFormat timeFormat = new SimpleDateFormat("mm:ss");
    /**
     * These view fields are reassigned on every bind, so they point only at the most recently
     * bound row.
     */
    private TextView tvProgress;
    private TextView tvVoiceName;
    private TextView tvVoiceTime;
    private TextView tvDuration;
    private TextView tvFreeListen;
    private ImageView ivVoicePlay;
    private AnimationDrawable playAnimation;
    private Context context;
    /**
     * When this is "1", the free or share badge is hidden on every row.
     */
    private String listType;

    public ArtListenListCourseAdapter(Context context,@LayoutRes int layoutResId, @Nullable List<ArtListenDetailsNewCourseBean.AppendDataBean.ListBean> data,String listType) {
        super(layoutResId, data);
        this.context=context;
        this.listType=listType;
    }
    /**
     * Loads the cached progress map stored under AppConfig.userUmiid into
     * AppConfig.uploadStateMap. It does nothing when the key is empty or nothing is stored under
     * it.
     */
    public void restoreCachedProgress() {
        if (! TextUtils.isEmpty(AppConfig.userUmiid)) {
            if (SpUtils.readObject(context, AppConfig.userUmiid) != null) {
                // The stored object is cast to a string map without a check, and it replaces any
                // map already in AppConfig.
                AppConfig.uploadStateMap = (Map<String, String>) SpUtils.readObject(context, AppConfig.userUmiid);
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, ArtListenDetailsNewCourseBean.AppendDataBean.ListBean item) {
        bindItem(helper, item);
    }

    protected void bindItem(BaseViewHolder holder,  ArtListenDetailsNewCourseBean.AppendDataBean.ListBean itemData) {
        tvProgress = (TextView) holder.getView(R.id.tv_progress);
        tvVoiceName = (TextView) holder.getView(R.id.tv_voice_name);
        tvVoiceTime = (TextView) holder.getView(R.id.tv_voice_time);
        tvDuration = (TextView) holder.getView(R.id.tv_duration);
        tvFreeListen = (TextView) holder.getView(R.id.tv_free_listen);
        ivVoicePlay = (ImageView) holder.getView(R.id.iv_voice_play);

        tvVoiceName.setText(itemData.getFullcoursename());
        tvVoiceTime.setText(TimeUtils.formatDate(itemData.getCoursestarttime()+"","yyyy-MM-dd"));
        // Duration is in seconds and is converted to milliseconds for formatDuration; for example,
        // 125 becomes 125000 and uses ":" as the separator.
        tvDuration.setText("时长:"+TimeUtils.formatDuration(itemData.getDuration()*1000,":",""));
        // Progress entries are keyed by the course id as a string. Only the text before the first
        // comma is shown, so "a,b" displays "a". A missing or empty entry hides the view.
        if(AppConfig.uploadStateMap!=null&& ! TextUtils.isEmpty(AppConfig.uploadStateMap.get(itemData.getCourseId()+""))){
            tvProgress.setText(AppConfig.uploadStateMap.get(itemData.getCourseId()+"").split(",")[0]);
            tvProgress.setVisibility(View.VISIBLE);
        }else{
            tvProgress.setText("");
            tvProgress.setVisibility(View.GONE);
        }
        // Free listening takes priority over share listening. The badge is hidden when both values
        // are "0".
        if(listType!=null&&listType.equals("1")){
            tvFreeListen.setVisibility(View.GONE);
        }else if(!itemData.getIsFreeListen().equals("0")){
            tvFreeListen.setText(context.getString(R.string.free_audition));
            Drawable mDrawable1 = context.getResources().getDrawable(R.mipmap.audition);
            tvFreeListen.setCompoundDrawablesWithIntrinsicBounds(mDrawable1,null,null,null);
            tvFreeListen.setVisibility(View.VISIBLE);
        }else if(!itemData.getShareListen().equals("0")){
            tvFreeListen.setText(context.getString(R.string.string_share_listen));
            Drawable mDrawable1 = context.getResources().getDrawable(R.mipmap.share_audition);
            tvFreeListen.setCompoundDrawablesWithIntrinsicBounds(mDrawable1,null,null,null);
            tvFreeListen.setVisibility(View.VISIBLE);
        }else{
            tvFreeListen.setVisibility(View.GONE);

        }
        // The animation shows only while the player is playing and the playlist entry whose title
        // equals this course id is checked. The first such match starts the animation and returns.
        // If no entry matches this way, the indicator ends up GONE.
        if(MusicPlayerManager.getPlayer()!=null&&MusicPlayerManager.getPlayer().isPlaying()&&AppConfig.playList!=null&&AppConfig.playList.size()>0){
            for(int i=0;i<AppConfig.playList.size();i++){
                if(AppConfig.playList.get(i).getTitle().equals(itemData.getCourseId()+""))
                    if(AppConfig.playList.get(i).isChecked()){
                        ivVoicePlay.setVisibility(View.VISIBLE);
                        ivVoicePlay.setImageResource(R.drawable.play_list_animatiom);
                        // The drawable set just above is an animation list, so this cast holds.
                        // Keeping it lets the animation be started.
                        playAnimation = (AnimationDrawable)  ivVoicePlay.getDrawable();
                        playAnimation.start();
                        return;
                    }else{
                        ivVoicePlay.setVisibility(View.GONE);
                    }
                else{
                    ivVoicePlay.setVisibility(View.GONE);
                }
            }
        }else{
            ivVoicePlay.setVisibility(View.GONE);
        }
    }
}
