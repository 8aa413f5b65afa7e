/*
 * Fills one list row per reply in a class question-and-answer thread. Each row shows the avatar, a
 * teacher badge, the author name and the replied-to name, then text or voice content and the time.
 * Voice rows share one playback flow: a tap calls togglePlay, which stops any current audio and
 * then either only stops it (same reply) or calls startPlay. startPlay flags the reply as playing
 * and refreshes the list, so getView runs the row's animation while a shared MediaPlayer prepares
 * asynchronously. The beans' play flags together with playingBean form the playback state, and
 * stopPlayback clears that flag from outside.
 */
package com.quatelio.artfire.goToClass.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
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
import com.quatelio.artfire.goToClass.bean.DiscussDetailBean;
import com.quatelio.artfire.utils.ImageLoader2;
import com.quatelio.artfire.utils.MusicPlayerManager;
import com.quatelio.artfire.utils.UserHomeLauncher;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 课堂问答详情适配器
 */
public class DiscussDetailAdapter extends BaseAdapter {

    /**
     * Replies shown; a null list makes getCount report zero rows.
     */
    private List<DiscussDetailBean.AppendDataBean.ReplylistBean> dataList;
    private Context context;
    /**
     * Overwritten on every voice-row bind, so it holds the animation of the last voice row drawn.
     */
    private AnimationDrawable animDrawable;
    /**
     * Reply most recently started; its play flag is what getView reads to animate the row.
     */
    private DiscussDetailBean.AppendDataBean.ReplylistBean playingBean;
    /**
     * Static, so every adapter instance shares it; it is reassigned from
     * MusicPlayerManager.getPlayer in startPlay.
     */
    private static MediaPlayer mediaPlayer;
    private SimpleDateFormat dateFormat;

    public DiscussDetailAdapter(Context context, List<DiscussDetailBean.AppendDataBean.ReplylistBean> dataList) {
        this.context = context;
        this.dataList = dataList;
        dateFormat = new SimpleDateFormat("yyyy-MM-dd\u00a0HH:mm");
    }

    @Override
    public int getCount() {
        return dataList ==null?0: dataList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself rather than the reply bean.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        final ViewHolder holder;
        // Fetched before recycling; getView is only reached for positions below getCount, so
        // dataList is non-null here.
        DiscussDetailBean.AppendDataBean.ReplylistBean bean = dataList.get(position);

        // A row is inflated only when no recycled view is passed in, and its holder travels as the
        // view tag.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.disscuss_details_item, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }


        //头像
        if (bean.getO2()!=null) {
            ImageLoader2.loadCircleAvatar(bean.getO2().getUmsmallpic(), holder.imgHeadimage);
            // Role "3" shows the teacher badge. Both branches set visibility because a recycled
            // row may still carry the previous reply's badge.
            if (bean.getO2().getUmrole().equals("3")) {
                holder.ivIsTeacher.setVisibility(View.VISIBLE);
            }else {
                holder.ivIsTeacher.setVisibility(View.GONE);
            }

        }else {
            ImageLoader2.loadCircleAvatar("", holder.imgHeadimage);
            holder.ivIsTeacher.setVisibility(View.GONE);
        }



        // Without a replied-to user (O3 or its alias null), only the author name shows. Otherwise
        // the row reads author, reply label, target name.
        if (bean.getO3() == null || bean.getO3().getUmalias() ==null) {
            holder.tvName.setText(bean.getO2() == null ? "" : bean.getO2().getUmalias());
            holder.tvReply.setVisibility(View.GONE);
            holder.tvName2.setVisibility(View.GONE);
        }else {
            holder.tvName.setText(bean.getO2() == null ? "" : bean.getO2().getUmalias());
            holder.tvName2.setText(bean.getO3().getUmalias());
            holder.tvReply.setVisibility(View.VISIBLE);
            holder.tvName2.setVisibility(View.VISIBLE);
        }
        //内容类型：1 文字，3 语音
        if (bean.getO1().getDcrcontenttype() == 1){
                holder.tvDuration.setVisibility(View.GONE);
                holder.rlVoice.setVisibility(View.GONE);
                holder.tvContent.setVisibility(View.VISIBLE);
                MsgFaceUtils.checkPhoneText(holder.tvContent,bean.getO1().getDcrcontent(),context);
        }else if (bean.getO1().getDcrcontenttype() == 3){
                holder.tvDuration.setVisibility(View.VISIBLE);
                holder.rlVoice.setVisibility(View.VISIBLE);
                holder.tvContent.setVisibility(View.GONE);
                // Appends a double-prime mark, so a duration of 12 shows as 12″.
                holder.tvDuration.setText(bean.getO1().getDcrduration()+"″");
                // The img_anim background must be an AnimationDrawable, or this cast throws.
                animDrawable = (AnimationDrawable) holder.imgAnim.getBackground();

            if (bean.isPlay()){
                animDrawable.start();
            }else{
                // setVisible with restart true resets the animation to its first frame before
                // stopping it, so idle rows show the first frame.
                animDrawable.setVisible(true, true);
                animDrawable.stop();
            }

                // The listener is replaced on every bind so that it captures this row's position.
                holder.rlVoice.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        togglePlay(position);

                    }
                });
        }
        //时间
        holder.tvDate.setText(dateFormat.format(new Date(bean.getO1().getDcrtime())));

        // Tapping the avatar opens that author's profile through openUserProfile.
        holder.imgHeadimage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openUserProfile(position);
            }
        });
        return view;
    }
    //打开用户资料界面
    private void openUserProfile(int position) {
        // The author id is turned into a String by concatenation.
        UserHomeLauncher.startUserHome(context, dataList.get(position).getO2().getUmiid()+"");
    }
    //播放音频
    private void togglePlay(int position) {
        // Only audio that is still playing is stopped and reset; a finished or never-created
        // player falls through to startPlay.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
            mediaPlayer.reset();
            if (playingBean != null) {
                playingBean.setPlay(false);
            }
            // 点击了同一个音频，仅停止音频播放
            if (playingBean != null && playingBean.equals(dataList.get(position))) {
                notifyDataSetChanged();
            } else {
                startPlay(position);
            }
        } else {
            startPlay(position);
        }
    }
    //开始播放
    private void startPlay(final int position) {
        // The flag is set and the list redrawn before preparing, so the row animates while the
        // audio loads.
        playingBean = dataList.get(position);
        playingBean.setPlay(true);
        notifyDataSetChanged();
        mediaPlayer = MusicPlayerManager.getPlayer();
        try {
            // Resetting returns the player to its idle state, which MediaPlayer requires before
            // setDataSource after any earlier use.
            mediaPlayer.reset();
            // For voice replies the content field holds the audio source.
            mediaPlayer.setDataSource(playingBean.getO1().getDcrcontent());
            //异步准备，准备完成后开始播放
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mediaPlayer.start();
                }
            });
            //播放时播完了
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // Playing to the end clears the flag, and the refresh stops the row animation.
                    playingBean.setPlay(false);
                    notifyDataSetChanged();

                }
            });
        } catch (IOException e) {
            // Raised by setDataSource; rolling back the flag stops the animation started above.
            e.printStackTrace();
            playingBean.setPlay(false);
            notifyDataSetChanged();
        }
    }

    //播放结束
    public void stopPlayback(){
        // Only clears the playing flag and redraws the rows; it does not call the MediaPlayer.
        if (playingBean !=null) {
            playingBean.setPlay(false);
            notifyDataSetChanged();
        }
    }

    /**
     * ButterKnife.bind fills these fields through DiscussDetailAdapter$ViewHolder_ViewBinding.
     */
    static class ViewHolder {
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
        @BindView(R.id.img_anim)
        ImageView imgAnim;
        @BindView(R.id.rl_voice)
        RelativeLayout rlVoice;
        @BindView(R.id.tv_duration)
        TextView tvDuration;
        @BindView(R.id.asktextandimg_on_exam)
        RelativeLayout asktextandimgOnExam;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.iv_is_teacher)
        ImageView ivIsTeacher;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

}
