/*
 * Fills each row of a reply list under a community comment: avatar, name, date, text or voice
 * content, and praise count. It also wires clicks to the user's home page, to praising, and to the
 * host activity's reply options and page loading. replyList is the same list the adapter displays,
 * and positions from the holder index into it. replyCount, set through setReplyCount, decides
 * whether the last row offers to load the remaining replies. Voice replies play through a player
 * shared by all instances; playingReply marks which item's play flag is set, and every row rebinds
 * from that flag.
 */
package com.quatelio.artfire.community.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatelio.artfire.R;
import com.quatelio.artfire.api.ApiUrls;
import com.quatelio.artfire.api.HttpCallback;
import com.quatelio.artfire.community.activity.CommunityCommentDetailsAndRecommendActivity;
import com.quatelio.artfire.emoji.MsgFaceUtils;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.home.bean.CommunityScoreBean;
import com.quatelio.artfire.utils.ImageLoader2;
import com.quatelio.artfire.utils.ToastHelper;
import com.quatelio.artfire.utils.UserHomeLauncher;
import com.quatelio.artfire.utils.MusicPlayerManager;
import com.quatelio.artfire.utils.TimeUtils;
import com.quatelio.artfire.utils.ProgressCurve;
import com.quatelio.artfire.utils.DisplayUtils;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class CommnuityCommentListAdapter extends BaseQuickAdapter<CommunityScoreBean.AppendDataBean.ReplyListBean, CommnuityCommentListAdapter.ViewHolder> {
    private Context context;
    /**
     * Same reference as the data handed to the base adapter, so toggleVoice and the divider logic
     * see the rows as displayed.
     */
    List<CommunityScoreBean.AppendDataBean.ReplyListBean> replyList;
    /**
     * Total number of replies; compared with replyList.size() to decide what the last row shows.
     */
    public int replyCount = 0;
    private CommunityScoreBean.AppendDataBean.ReplyListBean playingReply;
    private AnimationDrawable playingAnimation;

    /**
     * Static, so it is shared by every instance. It is set to true when the expand row is tapped;
     * while it is true, the last row shows the progress bar instead of the icon.
     */
    public static boolean loadingMore;
    /**
     * Static and shared across adapters; startVoice assigns it from MusicPlayerManager.
     */
    private static MediaPlayer mediaPlayer;

    public CommnuityCommentListAdapter(int layoutId, Context context, @Nullable List<CommunityScoreBean.AppendDataBean.ReplyListBean> data) {
        super(layoutId, data);
        this.context = context;
        replyList = data;
    }

    @Override
    protected void convert(CommnuityCommentListAdapter.ViewHolder helper, CommunityScoreBean.AppendDataBean.ReplyListBean item) {
        fillReplyView(helper, item);
    }

    protected void fillReplyView(final ViewHolder holder, final CommunityScoreBean.AppendDataBean.ReplyListBean reply) {
        // Every branch sets visibility explicitly because recycled rows keep whatever the previous
        // item left.
        if (reply.getReplyUmrole() == 3) {//老师
            holder.ivIsTeacher.setVisibility(View.VISIBLE);
        } else {
            holder.ivIsTeacher.setVisibility(View.GONE);
        }
        ImageLoader2.loadCircleAvatar(reply.getReplyHeadImg(), holder.imgHeadimage);
        holder.tvName.setText(reply.getReplyName());
        holder.tvDate.setText(TimeUtils.formatTime(reply.getReplyTime() + ""));
        if (reply.getReplyType() == 1) {
            holder.tvReply.setVisibility(View.GONE);
            holder.tvName2.setVisibility(View.GONE);
        } else if (reply.getReplyType() == 2) {
            holder.tvReply.setVisibility(View.VISIBLE);
            holder.tvName2.setText(reply.getFromName());
            holder.tvName2.setVisibility(View.VISIBLE);
        }
        if (reply.getRplyeMsgType() == 1) {//文字
            holder.rlVoiceParent.setVisibility(View.GONE);
            holder.tvContent.setVisibility(View.VISIBLE);
            MsgFaceUtils.checkPhoneText(holder.tvContent, reply.getReplyContent(), context);
        } else if (reply.getRplyeMsgType() == 3) {//语音
            holder.tvContent.setVisibility(View.GONE);
            // The background of playingAnim2 must be an AnimationDrawable, or this cast throws.
            playingAnimation = (AnimationDrawable) holder.playingAnim2.getBackground();

            if (reply.isPlay()) {
                playingAnimation.start();
            } else {
                // setVisible with restart true rewinds to the first frame, and stop then holds it
                // there, so idle voice rows show a still first frame.
                playingAnimation.setVisible(true, true);
                playingAnimation.stop();
            }

            holder.rlVoiceParent.setVisibility(View.VISIBLE);
            holder.voicedurationOnChatfileVoice.setText(reply.getReplyDuration() + "″");
            // Bubble width in dp comes from the duration through ProgressCurve and is converted to
            // pixels for the layout params.
            int voiceWidth = ProgressCurve.toCurveValue(reply.getReplyDuration() + "");
            holder.voiceOnChatfileVoice.getLayoutParams().width = DisplayUtils.dpToPx(context, voiceWidth);

            holder.rlVoiceParent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the click happens, not when the row was bound, so
                    // it follows later inserts and removals.
                    toggleVoice(holder.getPosition());
                }
            });
        }
        // A count of zero shows the string_zan label instead of "0".
        if (reply.getHdPraiseNum() == 0) {
            holder.tvGood.setText(context.getResources().getString(R.string.string_zan));
        } else {
            holder.tvGood.setText(reply.getHdPraiseNum() + "");
        }
        if (reply.getIsPraise() == 1) {
            Drawable drawableLeft = context.getResources().getDrawable(R.mipmap.good_yes);
            holder.tvGood.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null);
            holder.tvGood.setTextColor(context.getResources().getColor(R.color.text_ccab86));
        } else {
            holder.tvGood.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            holder.tvGood.setTextColor(context.getResources().getColor(R.color.text_999));
        }
        holder.imgHeadimage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserHomeLauncher.startUserHome(context, reply.getReplyUmiid() + "");
            }
        });
        holder.tvGood.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A non-empty AppConfig.userUtoken counts as logged in. It is also sent as
                // "utoken" in postPraise.
                if (AppConfig.userUtoken != null && !AppConfig.userUtoken.equals("")) {
                    // Updates the item in place before the request is sent: the flag becomes 1, a
                    // count of 4 becomes 5, the row is rebound, and then postPraise sends the
                    // reply ID.
                    if (reply.getIsPraise() != 1) {
                        reply.setIsPraise(1);
                        if (context instanceof CommunityCommentDetailsAndRecommendActivity) {
                            ((CommunityCommentDetailsAndRecommendActivity) context).playPraiseAnimation();
                        }
                        if (String.valueOf(reply.getHdPraiseNum()).equals("赞")) {
                            reply.setHdPraiseNum(1);
                        } else {
                            reply.setHdPraiseNum(reply.getHdPraiseNum() + 1);
                        }
                        notifyItemChanged(holder.getPosition());
                        postPraise(reply.getReplyId() + "");
                    } else {
                        // Items already praised are not counted again; a toast is shown instead.
                        ToastHelper.showTopToast(context, mContext.getString(R.string.string_already_give));
                    }

                } else {
                    ToastHelper.showTopToast(context, mContext.getString(R.string.plase_login));
                }
            }
        });
        holder.rlParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppConfig.userUtoken != null && !AppConfig.userUtoken.equals("")) {
                    // Passes the row position, the literal "2" and the reply's ID and name to the
                    // host activity; with any other context the tap does nothing.
                    if (context instanceof CommunityCommentDetailsAndRecommendActivity) {
                        ((CommunityCommentDetailsAndRecommendActivity) context).showReplyOptions(holder.getPosition(), "2", reply.getReplyId() + "", reply.getReplyName());
                    }
                } else {
                    ToastHelper.showTopToast(context, mContext.getString(R.string.plase_login));
                }

            }
        });
        //隐藏分割线
        if (replyList != null && replyList.size() > 0) {
            // With replyCount 25 and 10 loaded, only the last row hides its divider and shows the
            // expand row, while the other rows show a divider. If replyCount is smaller than the
            // list, every row hides both. A null or empty list leaves the views untouched.
            if (replyCount >= replyList.size()) {
                if (holder.getPosition() + 1 == replyList.size()) {
                    holder.bottomLine.setVisibility(View.GONE);
                    // Example: 25 − 10 = 15, so the text reads "展开15条评论"; when nothing is left
                    // unloaded, the expand row is hidden.
                    if ((replyCount - replyList.size()) > 0) {
                        holder.llLoading.setVisibility(View.VISIBLE);
                        int unloadedCount = replyCount - replyList.size();
                        holder.tvExpendMessage.setText("展开" + unloadedCount + "条评论");
                    } else {
                        holder.llLoading.setVisibility(View.GONE);
                    }
                    if (!loadingMore) {
                        holder.ivId.setVisibility(View.VISIBLE);
                        holder.loading.setVisibility(View.GONE);
                    } else {
                        holder.ivId.setVisibility(View.GONE);
                        holder.loading.setVisibility(View.VISIBLE);
                    }
                    holder.llLoading.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (context instanceof CommunityCommentDetailsAndRecommendActivity) {
                                // Sets the shared flag and swaps the icon for the spinner on this
                                // holder at once, before the activity starts loading the next
                                // page.
                                loadingMore = true;
                                holder.ivId.setVisibility(View.GONE);
                                holder.loading.setVisibility(View.VISIBLE);
                                ((CommunityCommentDetailsAndRecommendActivity) context).loadReplyPage();
                            }
                        }
                    });
                } else {
                    holder.bottomLine.setVisibility(View.VISIBLE);
                    holder.llLoading.setVisibility(View.GONE);
                }
            } else {
                holder.bottomLine.setVisibility(View.GONE);
                holder.llLoading.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Rebinds all rows, because the last row's expand text and visibility depend on the new count.
     */
    public void setReplyCount(int count) {
        replyCount = count;
        notifyDataSetChanged();
    }

    /**
     * Fields are package-private so the binding class in this package can assign and clear them;
     * ButterKnife.bind fills them in the constructor.
     */
    public class ViewHolder extends BaseViewHolder {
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
        @BindView(R.id.tv_good)
        TextView tvGood;
        @BindView(R.id.rl_parent)
        RelativeLayout rlParent;
        @BindView(R.id.bottom_line)
        View bottomLine;
        @BindView(R.id.tv_expend_message)
        TextView tvExpendMessage;
        @BindView(R.id.iv_id)
        ImageView ivId;
        @BindView(R.id.loading)
        ProgressBar loading;
        @BindView(R.id.ll_loading)
        LinearLayout llLoading;
        @BindView(R.id.rl_voice_parent)
        RelativeLayout rlVoiceParent;
        @BindView(R.id.voiceduration_on_chatfile_voice)
        TextView voicedurationOnChatfileVoice;
        @BindView(R.id.voice_on_chatfile_voice)
        TextView voiceOnChatfileVoice;
        @BindView(R.id.playing_anim2)
        ImageView playingAnim2;
        @BindView(R.id.iv_is_teacher)
        ImageView ivIsTeacher;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Builds the praise request body. umiid and utoken are added only when non-empty, then client,
     * type "2" and the reply ID as moduleId. A JSONException is only printed, and the request is
     * still sent with whatever was put.
     */
    public void postPraise(String moduleId) {
        JSONObject object = new JSONObject();
        try {
            if (!TextUtils.isEmpty(AppConfig.userUmiid)) {
                object.put("umiid", AppConfig.userUmiid);
            }
            if (!TextUtils.isEmpty(AppConfig.userUtoken)) {
                object.put("utoken", AppConfig.userUtoken);
            }
            object.put("client", AppConfig.appType);
            object.put("type", "2");
            object.put("moduleId", moduleId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Both callbacks are empty, so the response does not change the item that was updated
        // before the call.
        HttpCallback callback = new HttpCallback() {
            @Override
            public <T> void analysisData(String data, int id) {
            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int id) {

            }
        };
        // context must be an Activity here, or the cast throws.
        callback.postJson((Activity) context, ApiUrls.giveZanForSqUrl, object.toString(), false, false, false, null);
    }

// ----------------------  语音功能 -------------------------------

    // if the click item is playing voice, stop it or reset and start other.
    private void toggleVoice(int position) {
        // While a voice is playing, tapping the same reply only stops it, and tapping another
        // reply switches to it. When nothing is playing, any stale flag is cleared and the tapped
        // reply starts.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
            // reset returns the player to its idle state so startVoice can give it a new data
            // source.
            mediaPlayer.reset();

            if (playingReply != null) {
                playingReply.setPlay(false);
            }

            // Compares against the tapped item, not the position, so the same reply still matches
            // after the rows shift.
            if (playingReply != null && playingReply.equals(replyList.get(position))) {
                notifyDataSetChanged();
            } else {
                startVoice(position);
            }
        } else {
            if (playingReply != null) {
                playingReply.setPlay(false);
            }
            startVoice(position);
        }
    }

    private void startVoice(int position) {
        // The flag is set and rows are rebound before preparing, so the tapped row's animation
        // starts at once.
        playingReply = replyList.get(position);
        playingReply.setPlay(true);
        notifyDataSetChanged();

        mediaPlayer = MusicPlayerManager.getPlayer();
        try {
            // setDataSource needs an idle player; reset makes sure of that even if the shared
            // player was left in another state.
            mediaPlayer.reset();
            mediaPlayer.setDataSource(playingReply.getReplyContent());
            // Preparation runs in the background, and playback begins in onPrepared; the reply
            // content is used as the audio source.
            mediaPlayer.prepareAsync();

            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mediaPlayer.start();
                }
            });

            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // When playback finishes, the flag is cleared and rows are rebound so the
                    // animation stops.
                    playingReply.setPlay(false);
                    notifyDataSetChanged();
                }
            });

        } catch (IOException e) {
            // If the source cannot be set, the flag is cleared again so the row does not stay
            // animated.
            e.printStackTrace();
            playingReply.setPlay(false);
            notifyDataSetChanged();
        }
    }

    /**
     * Only the play flag and the row display change here; it does nothing when no reply was ever
     * played.
     */
    public void stopVoice() {
        if (playingReply != null) {
            playingReply.setPlay(false);
            notifyDataSetChanged();
        }
    }
}
