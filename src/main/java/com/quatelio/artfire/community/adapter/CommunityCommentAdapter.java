/*
 * Renders a list of reply beans, either text or voice, with their praise count, and handles praise
 * taps and voice playback. getView reuses one ViewHolder per row through the view tag and fills it
 * from the bean at that position. Playback uses a static MediaPlayer taken from
 * MusicPlayerManager. playingBean marks which reply has its play flag set, and each
 * notifyDataSetChanged redraws rows so the flag starts or stops that row's animation. A praise tap
 * updates the bean and redraws first, then hands the request to the host activity or to
 * sendModuleRequest.
 */
package com.quatelio.artfire.community.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.text.TextUtils;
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
import com.quatelio.artfire.api.ApiUrls;
import com.quatelio.artfire.api.HttpCallback;
import com.quatelio.artfire.community.activity.CommunityCommentActivity;
import com.quatelio.artfire.emoji.MsgFaceUtils;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.home.activity.ArtFireHeadlineCommentActivity;
import com.quatelio.artfire.home.bean.ArtFireHeadlineCommentBean;
import com.quatelio.artfire.utils.ImageLoader2;
import com.quatelio.artfire.utils.ToastHelper;
import com.quatelio.artfire.utils.UserHomeLauncher;
import com.quatelio.artfire.utils.MusicPlayerManager;
import com.quatelio.artfire.utils.TimeUtils;
import com.quatelio.artfire.utils.ProgressCurve;
import com.quatelio.artfire.utils.DisplayUtils;
import com.quatelio.artfire.views.blastView.GoodView;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class CommunityCommentAdapter extends BaseAdapter {
    /**
     * Kept by reference. getCount tolerates null, but getView and the click handlers call get on
     * it directly.
     */
    private List<ArtFireHeadlineCommentBean.AppendDataBean.ReplyListBean> replyList;

    private Context context;
    private SimpleDateFormat dateFormat;
    private final GoodView goodView;
    /**
     * Static, so it is shared by every instance of this adapter. startVoice reassigns it from
     * MusicPlayerManager.getPlayer each time.
     */
    private static MediaPlayer voicePlayer;
    /**
     * The reply last marked as playing. Its flag is cleared before another reply is marked, so at
     * most one bean set through this field is flagged at a time.
     */
    private ArtFireHeadlineCommentBean.AppendDataBean.ReplyListBean playingBean;
    /**
     * Overwritten by every voice row that is bound, so it only refers to the animation of the most
     * recently drawn voice row.
     */
    private AnimationDrawable playingAnimation;

    public CommunityCommentAdapter(Context context, List<ArtFireHeadlineCommentBean.AppendDataBean.ReplyListBean> replyList) {
        this.context = context;
        this.replyList = replyList;
        dateFormat = new SimpleDateFormat("yyyy-MM-dd\u00a0HH:mm");
        goodView = new GoodView(context);
    }

    @Override
    public int getCount() {
        // A null list shows zero rows instead of failing.
        return replyList == null ? 0 : replyList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the bean. Callers get an Integer.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ArtFireHeadlineCommentBean.AppendDataBean.ReplyListBean replyListBean = replyList.get(position);
        ViewHolder holder = null;
        // New rows are inflated without a parent and tagged with their holder. Recycled rows read
        // the holder back from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.community_comment_adapter, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ImageLoader2.loadSizedUrlHeadAll(replyList.get(position).getReplyHeadImg(), holder.imgHeadimage);
        holder.tvName.setText(replyListBean.getReplyName());
        // The reply time is concatenated into a string before TimeUtils.formatTime formats it.
        String date = TimeUtils.formatTime(replyList.get(position).getReplyTime() + "");
        holder.tvDate.setText(date);
        // Type 1 hides the reply marker and the second name, and type 2 shows the marker with
        // fromName. For any other value a recycled row keeps the visibility it already had.
        if (replyListBean.getReplyType() == 1) {
            holder.tvReply.setVisibility(View.GONE);
            holder.tvName2.setVisibility(View.GONE);
        } else if (replyListBean.getReplyType() == 2) {
            holder.tvReply.setVisibility(View.VISIBLE);
            holder.tvName2.setText(replyListBean.getFromName());
            holder.tvName2.setVisibility(View.VISIBLE);
        }
        // Message type 1 shows the text with face handling, and type 3 shows the voice bar. Any
        // other type leaves the recycled row's state as it was.
        if (replyListBean.getRplyeMsgType() == 1) {
            holder.tvContent.setVisibility(View.VISIBLE);
            holder.rlVoiceParent.setVisibility(View.GONE);
            MsgFaceUtils.checkPhoneText(holder.tvContent, replyListBean.getReplyContent(), context);
        } else if (replyListBean.getRplyeMsgType() == 3) {
            holder.tvContent.setVisibility(View.GONE);
            holder.rlVoiceParent.setVisibility(View.VISIBLE);
            // The playingAnim2 background in the layout must be an AnimationDrawable, or this cast
            // throws.
            playingAnimation = (AnimationDrawable) holder.playingAnim2.getBackground();
            if (replyListBean.isPlay()) {
                playingAnimation.start();
            } else {
                // Calling setVisible with restart true resets the animation to its first frame.
                // The stop call then holds it on that frame.
                playingAnimation.setVisible(true, true);
                playingAnimation.stop();
            }

            //设置刷新化时间
            holder.rlVoiceParent.setVisibility(View.VISIBLE);
            // Shows the duration followed by a double-prime mark. For example, a duration of 12 is
            // shown as 12″.
            holder.voicedurationOnChatfileVoice.setText(replyListBean.getReplyDuration() + "″");
            //设置刷新化的录音长度
            int voiceduration = ProgressCurve.toCurveValue(replyListBean.getReplyDuration() + "");
            ViewGroup.LayoutParams layoutParams = holder.voiceOnChatfileVoice.getLayoutParams();
            // Sets the width in pixels on the holder's existing layout params object.
            layoutParams.width = DisplayUtils.dp2px(context, voiceduration);

            // The listener is replaced on every bind, so it always captures this row's current
            // position.
            holder.rlVoiceParent.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    togglePlay(position);
                }
            });
        }

        // A count of zero shows the string_zan label instead of the digit 0.
        if (replyList.get(position).getHdPraiseNum() == 0) {
            holder.tvGood.setText(context.getResources().getString(R.string.string_zan));
        } else {
            holder.tvGood.setText(replyList.get(position).getHdPraiseNum() + "");
        }
        // A praised reply gets the good_yes icon and the highlight colour. Other rows get the
        // drawables saved when the holder was created, so a recycled row does not keep the praised
        // icon.
        if (replyList.get(position).getIsPraise() == 1) {
            Drawable drawable = context.getResources().getDrawable(R.mipmap.good_yes);
            holder.tvGood.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            holder.tvGood.setTextColor(context.getResources().getColor(R.color.text_ccab86));
        } else {
            Drawable[] d = holder.defaultGoodDrawables;
            // setCompoundDrawables keeps the bounds the saved drawables already carried from the
            // layout.
            holder.tvGood.setCompoundDrawables(d[0], d[1], d[2], d[3]);
            holder.tvGood.setTextColor(context.getResources().getColor(R.color.text_999));
        }
        //头像跳转
        holder.imgHeadimage.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                UserHomeLauncher.startUserHome(context, replyList.get(position).getReplyUmiid() + "");
            }
        });
        //点赞
        holder.tvGood.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {

                // Without a login token the tap only shows a toast and changes nothing.
                if (AppConfig.userUtoken == null || AppConfig.userUtoken.equals("")) {
                    ToastHelper.show(context, context.getString(R.string.plase_login));
                    return;
                }

                // Only a reply not yet praised goes on. A second tap shows the already-given toast
                // instead.
                if (replyList.get(position).getIsPraise() != 1) {
                    // The bean is marked praised before any request is sent. The callbacks in
                    // sendModuleRequest do not touch this state.
                    replyList.get(position).setIsPraise(1);
                    if (context instanceof CommunityCommentActivity) {
                        ((CommunityCommentActivity) context).startLoadingAnim();
                    }
                    if (String.valueOf(replyList.get(position).getHdPraiseNum()).equals("赞")) {
                        replyList.get(position).setHdPraiseNum(1);
                    } else {
                        // Adds one to the local count, so 4 becomes 5.
                        replyList.get(position).setHdPraiseNum(replyList.get(position).getHdPraiseNum() + 1);
                    }
                    // Redraws right away so the icon and count change before the request is sent.
                    notifyDataSetChanged();

                    // The host activity decides which request is sent. A context of any other type
                    // gets only the local change.
                    if (context instanceof ArtFireHeadlineCommentActivity) {
                        ((ArtFireHeadlineCommentActivity) context).sendMessageOrPraise("2", replyList.get(position).getReplyId() + "", "2", "");
                    } else if (context instanceof CommunityCommentActivity) {
                        sendModuleRequest(replyList.get(position).getReplyId() + "");
                    }
                } else {
                    ToastHelper.show(context, context.getString(R.string.string_already_give));
                }
            }
        });
        return convertView;
    }

    /**
     * Builds a JSON body and posts it to giveZanForSqUrl. umiid and utoken are added only when
     * non-empty, while client, type "2" and moduleId are always set. The cast below requires the
     * adapter's context to be an Activity.
     */
    public void sendModuleRequest(String moduleId){
        JSONObject params = new JSONObject();
        try {
            if (!TextUtils.isEmpty(AppConfig.userUmiid)) {
                params.put("umiid", AppConfig.userUmiid);
            }
            if (!TextUtils.isEmpty(AppConfig.userUtoken)) {
                params.put("utoken", AppConfig.userUtoken);
            }
            params.put("client", AppConfig.appType);
            params.put("type", "2");
            params.put("moduleId", moduleId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Both callbacks are empty, so neither a response nor an error changes the list or the UI.
        HttpCallback callback = new HttpCallback() {
            @Override public <T> void errorhandle(Call call, Exception e, int id) {

            }

            @Override public <T> void analysisData(String response, int id) {

            }
        };
        callback.postJson((Activity) context, ApiUrls.giveZanForSqUrl, params.toString(), true, true, false, null);
    }

    /**
     * If the player is playing, it is stopped and reset and the current flag is cleared. Tapping
     * the same reply then just redraws it as stopped, and tapping another reply starts that one.
     * For example, with A playing, tapping A stops it, and tapping B stops A and plays B.
     */
    private void togglePlay(int position) {
        if (voicePlayer != null && voicePlayer.isPlaying()) {
            voicePlayer.stop();
            voicePlayer.reset();
            if (playingBean != null){
                playingBean.setPlay(false);
            }
            // Uses the bean's equals, which decides whether the tap hit the reply already playing.
            if (playingBean != null && playingBean.equals(replyList.get(position))) {
                notifyDataSetChanged();
            } else {
                startVoice(position);
            }
        } else {
            startVoice(position);
        }
    }

    /**
     * Moves the play flag to the chosen reply and redraws so its animation starts. It then loads
     * the reply content as the data source and prepares it asynchronously, so playback begins in
     * the prepared callback.
     */
    private void startVoice(int position) {
        if (playingBean != null) {
            playingBean.setPlay(false);
        }
        playingBean = replyList.get(position);
        playingBean.setPlay(true);
        notifyDataSetChanged();
        voicePlayer = MusicPlayerManager.getPlayer();
        try {
            // Resetting puts the shared player back into a state where setDataSource is allowed,
            // whatever it was doing before.
            voicePlayer.reset();
            voicePlayer.setDataSource(playingBean.getReplyContent());
            voicePlayer.prepareAsync();
            voicePlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    voicePlayer.start();
                }
            });
            voicePlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override public void onCompletion(MediaPlayer mp) {
                    // On completion the flag is cleared and the list redrawn, which stops the row
                    // animation.
                    playingBean.setPlay(false);
                    notifyDataSetChanged();
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
            playingBean.setPlay(false);
            notifyDataSetChanged();
        }
    }

    /**
     * Clears only the flag and the animation state. The player itself is not stopped here.
     */
    public void clearPlayState (){
        if (playingBean  != null){
            playingBean.setPlay(false);
            notifyDataSetChanged();
        }
    }

    static class ViewHolder {
        @BindView(R.id.img_headimage) ImageView imgHeadimage;
        @BindView(R.id.tv_name) TextView tvName;
        @BindView(R.id.tv_reply) TextView tvReply;
        @BindView(R.id.tv_name2) TextView tvName2;
        @BindView(R.id.tv_content) TextView tvContent;
        @BindView(R.id.asktextandimg_on_exam) RelativeLayout asktextandimgOnExam;
        @BindView(R.id.tv_date) TextView tvDate;
        @BindView(R.id.tv_good) TextView tvGood;
        @BindView(R.id.voiceduration_on_chatfile_voice) TextView voicedurationOnChatfileVoice;
        @BindView(R.id.voice_on_chatfile_voice) TextView voiceOnChatfileVoice;
        @BindView(R.id.rl_voice_parent) RelativeLayout rlVoiceParent;
        @BindView(R.id.playing_anim2) ImageView playingAnim2;
        Drawable[] defaultGoodDrawables;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            // This must run after ButterKnife.bind, because tvGood is null before then. It saves
            // the layout's original drawables so unpraised rows can restore them.
            defaultGoodDrawables = tvGood.getCompoundDrawables();
        }
    }

}
