/*
 * Fills the rows of a ListView with the replies of a discussion: author avatar and teacher badge,
 * an optional replied-to name, text or voice content, time, and a like counter. getView reuses
 * rows through ViewHolder, so every branch sets each view's visibility both ways. A voice click
 * goes through toggleVoice to playVoice. These share a static MediaPlayer and the playingBean
 * field, and they set the bean's play flag and call notifyDataSetChanged so that getView starts or
 * stops the row animation. A like click changes the reply bean in place and then asks
 * MiniWorkDetailActivity to send the like.
 */
package com.quatelio.artfire.goToClass.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatelio.artfire.R;
import com.quatelio.artfire.emoji.MsgFaceUtils;
import com.quatelio.artfire.goToClass.activity.MiniWorkDetailActivity;
import com.quatelio.artfire.goToClass.bean.DiscussDetailBean;
import com.quatelio.artfire.utils.ImageLoader2;
import com.quatelio.artfire.utils.MusicPlayerManager;
import com.quatelio.artfire.utils.UserHomeLauncher;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class MiniWorkDetailAdapter extends BaseAdapter {

    private Context context;
    private List<DiscussDetailBean.AppendDataBean.ReplylistBean> replies;
    private SimpleDateFormat dateFormat;
    /**
     * Static, so every instance of this adapter sees the player most recently taken from
     * MusicPlayerManager; it stays null until the first playVoice.
     */
    private static MediaPlayer mediaPlayer;
    /**
     * Reply whose voice was last started; toggleVoice compares against it to tell a stop tap from
     * a switch to another reply.
     */
    private DiscussDetailBean.AppendDataBean.ReplylistBean playingBean;
    /**
     * Overwritten by each voice row in getView and used only right after being set there.
     */
    private AnimationDrawable voiceAnimation;

    public MiniWorkDetailAdapter(Context context, List<DiscussDetailBean.AppendDataBean.ReplylistBean> replies) {

        this.context = context;
        this.replies = replies;
        // The pattern has a non-breaking space between date and time, so a TextView will not wrap
        // the time onto its own line.
        dateFormat = new SimpleDateFormat("yyyy-MM-dd\u00a0HH:mm");
    }

    @Override
    public int getCount() {
        // A null list shows an empty list, not a crash.
        return (null == replies) ? 0 : replies.size();
    }

    @Override
    public Object getItem(int position) {

        // Returns the boxed position, not the reply bean, so callers of getItem get an Integer.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;
        // Read before recycling so the bean is available to all branches below; position must be
        // within replies.
        DiscussDetailBean.AppendDataBean.ReplylistBean dataBean = replies.get(position);
        if (null == convertView) {
            // Inflated without a parent, so the root's layout params from the XML are not applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.mini_work_detail_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // 评论者头像;
        if (dataBean.getO2() != null) {

            ImageLoader2.loadCircleAvatar(dataBean.getO2().getUmsmallpic(), viewHolder.imgHeadimage);
            // Role "3" shows the teacher badge; getUmrole() must be non-null whenever O2 is
            // present, since equals is called on it.
            if (dataBean.getO2().getUmrole().equals("3")) {//3：老师
                viewHolder.ivIsTeacher.setVisibility(View.VISIBLE);
            } else {
                viewHolder.ivIsTeacher.setVisibility(View.GONE);
            }
        } else {
            ImageLoader2.loadCircleAvatar("", viewHolder.imgHeadimage);
            viewHolder.ivIsTeacher.setVisibility(View.GONE);
        }
        // The "reply to" label and second name appear only when O3 has a non-null alias; otherwise
        // both are hidden so a recycled row does not keep the previous reply target.
        if (dataBean.getO3() != null && dataBean.getO3().getUmalias() != null) {
            viewHolder.tvName.setText(dataBean.getO2() != null ? dataBean.getO2().getUmalias() : "");
            viewHolder.tvName2.setText(dataBean.getO3().getUmalias());
            viewHolder.tvReply.setVisibility(View.VISIBLE);
            viewHolder.tvName2.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tvName.setText(dataBean.getO2() != null ? dataBean.getO2().getUmalias() : "");
            viewHolder.tvReply.setVisibility(View.GONE);
            viewHolder.tvName2.setVisibility(View.GONE);
        }
        // Type 1 is shown as text with faces through MsgFaceUtils, type 3 as a voice bar; any
        // other value leaves these three views as they were last set.
        if (dataBean.getO1().getDcrcontenttype() == 1) {
            viewHolder.tvContent.setVisibility(View.VISIBLE);
            viewHolder.tvDuration.setVisibility(View.GONE);
            viewHolder.rlVoice.setVisibility(View.GONE);
            MsgFaceUtils.checkPhoneText(viewHolder.tvContent, dataBean.getO1().getDcrcontent(), context);
        } else if (dataBean.getO1().getDcrcontenttype() == 3) {
            viewHolder.tvDuration.setVisibility(View.VISIBLE);
            viewHolder.rlVoice.setVisibility(View.VISIBLE);
            viewHolder.tvContent.setVisibility(View.GONE);
            // Adds a double-prime mark to the duration, so a duration of 12 shows as "12″".
            viewHolder.tvDuration.setText(dataBean.getO1().getDcrduration() + "″");
            // The background of imgAnim must be an AnimationDrawable, or the cast throws
            // ClassCastException.
            voiceAnimation = (AnimationDrawable) viewHolder.imgAnim.getBackground();
            if (dataBean.isPlay()) { // 判断是否播放动画;
                voiceAnimation.start();
            } else {
                // setVisible with restart true rewinds to the first frame, and stop then holds it
                // there, so an idle row never shows a frame left over from another reply.
                voiceAnimation.setVisible(true, true);
                voiceAnimation.stop();
            }
            // 播放语音;
            viewHolder.rlVoice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    toggleVoice(position);
                }
            });
        }
        // getDcrtime is passed to Date(long), which reads it as milliseconds since the epoch.
        viewHolder.tvDate.setText(dateFormat.format(new Date(dataBean.getO1().getDcrtime())));
        // 打开用户资料界面;
        viewHolder.imgHeadimage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openUserProfile(position);
            }
        });

        // Adding "" turns the count into a string; setText(int) would treat the number as a
        // resource id.
        viewHolder.tvBottomGood.setText(replies.get(position).getO1().getPraiseNum() + "");
        if (replies.get(position).getO1().getIsPraise() == 1) {
            viewHolder.tvBottomGood.setTextColor(context.getResources().getColor(R.color.text_ccab86));
            Drawable left = context.getResources().getDrawable(R.mipmap.community_list_yes);
            viewHolder.tvBottomGood.setCompoundDrawablesWithIntrinsicBounds(left, null, null, null);
        } else {
            viewHolder.tvBottomGood.setTextColor(context.getResources().getColor(R.color.text_444));
            Drawable left = context.getResources().getDrawable(R.mipmap.community_list_good);
            viewHolder.tvBottomGood.setCompoundDrawablesWithIntrinsicBounds(left, null, null, null);
        }
        // Final copy so the anonymous listener can refer to this row's holder.
        final ViewHolder finalViewHolder = viewHolder;
        viewHolder.tvBottomGood.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only an unliked reply (isPraise 0) reacts; clicking a liked one does nothing, so
                // there is no unlike. For example, a count of 4 becomes 5 and isPraise becomes 1
                // before any request is sent.
                if (replies.get(position).getO1().getIsPraise() == 0) {
                    replies.get(position).getO1().setPraiseNum(replies.get(position).getO1().getPraiseNum() + 1);
                    replies.get(position).getO1().setIsPraise(1);
                    finalViewHolder.tvBottomGood.setText(replies.get(position).getO1().getPraiseNum() + "");
                    // The count and flag change in every case, but the highlight and the server
                    // call happen only when the context is MiniWorkDetailActivity.
                    if (context instanceof MiniWorkDetailActivity) {

                        finalViewHolder.tvBottomGood.setTextColor(context.getResources().getColor(R.color.text_ccab86));
                        Drawable left = context.getResources().getDrawable(R.mipmap.community_list_yes);
                        finalViewHolder.tvBottomGood.setCompoundDrawablesWithIntrinsicBounds(left, null, null, null);
                        ((MiniWorkDetailActivity) context).praiseDiscuss(replies.get(position).getO1().getDcrid() + "", 2);
                    }
                }
            }
        });
        return convertView;
    }

    private void openUserProfile(int position) {
        // umiid is turned into a string for UserHomeLauncher; throws if the reply has no O2.
        UserHomeLauncher.startUserHome(context,""+replies.get(position).getO2().getUmiid());
    }

    /**
     * 清除语音播放状态;
     */
    public void clearPlayingState() {
        // Only resets the flag and redraws, which stops the row animation; it does not stop the
        // player, and playingBean stays set.
        if (playingBean != null) {
            playingBean.setPlay(false);
            notifyDataSetChanged();
        }
    }

    /**
     * 播放和停止语音;
     */
    private void toggleVoice(int position) {
        // If a voice is playing it is stopped and its flag cleared. A tap on the same reply then
        // only redraws, which acts as a stop; a tap on a different reply starts that one. For
        // example, with A playing, tapping B stops A and plays B, and tapping B again stops B.
        // When nothing is playing, the tapped reply starts.
        if (null != mediaPlayer && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
            mediaPlayer.reset();
            if (playingBean != null) {
                playingBean.setPlay(false);
            }
            if (null != playingBean && playingBean.equals(replies.get(position))) {
                notifyDataSetChanged();
            } else {
                playVoice(position);
            }
        } else {
            playVoice(position);
        }
    }

    /**
     * 播放语音;
     */
    private void playVoice(int position) {
        // The flag is set and the list redrawn before preparation, so the animation runs while the
        // audio loads.
        playingBean = replies.get(position);
        playingBean.setPlay(true);
        notifyDataSetChanged();
        mediaPlayer = MusicPlayerManager.getPlayer();
        try {
            // reset returns the shared player to its idle state, so setDataSource is valid
            // whatever it did before.
            mediaPlayer.reset();
            // For voice replies, dcrcontent holds the audio source rather than text.
            mediaPlayer.setDataSource(playingBean.getO1().getDcrcontent());
            // Prepares without blocking the UI thread; playback starts only in onPrepared.
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer player) {
                    mediaPlayer.start();
                }
            });
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    // Reads the field when playback ends, so it clears whichever reply is in
                    // playingBean at that moment.
                    playingBean.setPlay(false);
                    notifyDataSetChanged();
                }
            });
        } catch (IOException e) {
            // A failed setDataSource clears the flag so the animation does not keep running for
            // audio that never plays.
            e.printStackTrace();
            playingBean.setPlay(false);
            notifyDataSetChanged();
        }
    }

    /**
     * Fields are filled by ButterKnife.bind through the binding class above, and each holder is
     * stored as its row's tag.
     */
    static
    class ViewHolder {
        @BindView(R.id.img_headimage)
        ImageView imgHeadimage;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_reply)
        TextView tvReply;
        @BindView(R.id.tv_name2)
        TextView tvName2;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.asktextandimg_on_exam)
        RelativeLayout asktextandimgOnExam;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_bottom_good)
        TextView tvBottomGood;
        @BindView(R.id.img_anim)
        ImageView imgAnim;
        @BindView(R.id.rl_voice)
        RelativeLayout rlVoice;
        @BindView(R.id.tv_duration)
        TextView tvDuration;
        @BindView(R.id.iv_is_teacher)
        ImageView ivIsTeacher;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
