/*
 * Renders a one-to-one chat. Each message is a time separator, a text bubble or an image, placed
 * on the left for other people and on the right for the current user. getItemViewType compares
 * each message's umiid with AppConfig.userUmiid, onCreateDefViewHolder inflates the matching
 * layout into TextViewHolder or TextViewHolder2, and bindMessage branches on the holder's class.
 * The user's own messages also show send state, a notice line and a resend action that calls into
 * IMChatActivity. Long presses on text go to the MessageLongClickListener.
 */
package com.quatelio.artfire.personalCenter.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatelio.artfire.R;
import com.quatelio.artfire.emoji.MsgFaceUtils;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.personalCenter.activity.IMBigImgActivity;
import com.quatelio.artfire.personalCenter.activity.IMChatActivity;
import com.quatelio.artfire.personalCenter.bean.IMChatBean;
import com.quatelio.artfire.utils.DisplayUtils;
import com.quatelio.artfire.utils.ImageLoader2;
import com.quatelio.artfire.utils.TimeUtils;
import com.quatelio.artfire.utils.UserHomeLauncher;

import java.util.List;

public class IMChatAdapter extends BaseQuickAdapter<IMChatBean.AppendDataBean.ListBean, BaseViewHolder> {
    private Context context;
    private MessageLongClickListener listener;
    /**
     * Screen width in pixels, read once in the constructor; it is the base for sizing image
     * messages.
     */
    private int screenWidth;
    /**
     * View type values: 0 for the user's own messages, 1 for everyone else's.
     */
    final int selfViewType = 0;
    final int otherViewType = 1;
    private ImageView avatarView;
    private TextView textView;
    private ProgressBar loadingView;
    private TextView resendView;
    private RelativeLayout contentLayout;
    private TextView timeView;
    private TextView errorView;
    /**
     * Holds the list given to the constructor; getItemViewType reads it by position.
     */
    private List<IMChatBean.AppendDataBean.ListBean> messages;
    private CardView cardView;
    private ImageView contentImageView;
    private ImageView topView;
    private FrameLayout messageFrame;


    public IMChatAdapter(Context context, @Nullable List<IMChatBean.AppendDataBean.ListBean> data) {
        super(data);
        this.context = context;
        this.messages = data;
        screenWidth = DisplayUtils.getScreenWidth(context);
    }

    /**
     * The listener may stay null; both long-press handlers check for null before calling it.
     */
    public void setListener(MessageLongClickListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the holder position of the text message that was long-pressed.
     */
    public interface MessageLongClickListener {
        void onMessageLongClick(int position);
    }

    @Override
    protected void convert(BaseViewHolder helper, IMChatBean.AppendDataBean.ListBean item) {
        bindMessage(helper, item);
    }


    @Override
    public int getItemViewType(int position) {
        // A message whose id matches AppConfig.userUmiid uses the right-hand self layout.
        if (AppConfig.userUmiid.equals(messages.get(position).getUmiid() + "")) {
            return selfViewType;
        } else {
            return otherViewType;
        }
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than otherViewType, which means the self type, gets the right-hand
        // layout.
        if (viewType == otherViewType) {
            //如果是其他人发来的消息  使用左侧布局
            return new TextViewHolder(getItemView(R.layout.im_chat_left, parent));
        } else {
            //如果是自己发的消息  使用右侧布局
            return new TextViewHolder2(getItemView(R.layout.im_chat_right, parent));
        }
    }

    /**
     * Every view id below is looked up before the holder type is checked, so both layouts must
     * define all of them. The fields are only used within this call, and the listeners capture
     * item and holder so that each click acts on its own row.
     */
    protected void bindMessage(BaseViewHolder holder, IMChatBean.AppendDataBean.ListBean item) {
        //initialize all of the views
        timeView = holder.getView(R.id.tv_time);
        avatarView = holder.getView(R.id.avatar_frame_on_chatfile_text);
        textView = holder.getView(R.id.text_on_chatfile_text);
        contentImageView = holder.getView(R.id.iv_chat);
        loadingView = holder.getView(R.id.texty_loading_on_chatfile_image);
        resendView = holder.getView(R.id.tv_sum);
        contentLayout = holder.getView(R.id.rl_content);
        errorView = holder.getView(R.id.tv_err_message);
        cardView = holder.getView(R.id.card_view);
        topView = holder.getView(R.id.iv_top);
        messageFrame = holder.getView(R.id.fl_message);
        // Left-hand messages from others show no send state or resend control.
        if (holder instanceof TextViewHolder) {
            errorView.setVisibility(View.GONE);
            // A timeKey of "1" marks a time separator row: only the time is shown and every
            // content view is hidden.
            if (item.getTimeKey() != null && item.getTimeKey().equals("1")) {
                timeView.setText(TimeUtils.formatChatTime(item.getTime() + "", false));
                timeView.setVisibility(View.VISIBLE);
                contentLayout.setVisibility(View.GONE);
                textView.setVisibility(View.GONE);
                avatarView.setVisibility(View.GONE);
                errorView.setVisibility(View.GONE);
                resendView.setVisibility(View.GONE);
                loadingView.setVisibility(View.GONE);
                cardView.setVisibility(View.GONE);
            } else {
                timeView.setVisibility(View.GONE);
                contentLayout.setVisibility(View.VISIBLE);
                // A msgType of "1" is text; any other value, null included, is shown as an image.
                if (item.getMsgType() != null && item.getMsgType().equals("1")) {
                    textView.setVisibility(View.VISIBLE);
                    contentImageView.setVisibility(View.GONE);
                    cardView.setVisibility(View.GONE);
                    topView.setVisibility(View.VISIBLE);
                    // Context.getDrawable needs API 21; on older versions the frame keeps the
                    // background from its layout.
                    if (Build.VERSION.SDK_INT >= 21) {
                        messageFrame.setBackground(context.getDrawable(R.drawable.im_chat_bg_left));
                    }
                    MsgFaceUtils.checkPhoneText(textView, item.getContent(), context);
                } else {
                    textView.setVisibility(View.GONE);
                    contentImageView.setVisibility(View.VISIBLE);
                    cardView.setVisibility(View.VISIBLE);
                    topView.setVisibility(View.GONE);
                    // The content is used as the image URL, and the loader shows an error image if
                    // loading fails.
                    ImageLoader2.loadSizedUrlError(item.getContent(), contentImageView);
                }
                ImageLoader2.loadCircleAvatar(item.getImgUrl(), avatarView);
                avatarView.setVisibility(View.VISIBLE);
                resendView.setVisibility(View.GONE);
                loadingView.setVisibility(View.GONE);
                // Only text messages notify the listener. Returning false leaves the long press
                // unconsumed.
                textView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if (item.getMsgType() != null && item.getMsgType().equals("1")) {
                            if (listener != null) {
                                listener.onMessageLongClick(holder.getPosition());
                            }
                        }
                        return false;
                    }
                });
            }
        } else if (holder instanceof TextViewHolder2) {
            if (item.getTimeKey() != null && item.getTimeKey().equals("1")) {
                timeView.setText(TimeUtils.formatChatTime(item.getTime() + "", false));
                timeView.setVisibility(View.VISIBLE);
                textView.setVisibility(View.GONE);
                contentLayout.setVisibility(View.GONE);
                avatarView.setVisibility(View.GONE);
                errorView.setVisibility(View.GONE);
                resendView.setVisibility(View.GONE);
                loadingView.setVisibility(View.GONE);
                cardView.setVisibility(View.GONE);
            } else {
                timeView.setVisibility(View.GONE);
                contentLayout.setVisibility(View.VISIBLE);
                // As in the left-hand branch, a null msgType is shown as an image.
                if (item.getMsgType() != null && item.getMsgType().equals("1")) {
                    textView.setVisibility(View.VISIBLE);
                    contentImageView.setVisibility(View.GONE);
                    cardView.setVisibility(View.GONE);
                    topView.setVisibility(View.VISIBLE);
                    if (Build.VERSION.SDK_INT >= 21) {
                        messageFrame.setBackground(context.getDrawable(R.drawable.im_chat_bg_right));
                    }
                    MsgFaceUtils.checkPhoneText(textView, item.getContent(), context);
                } else {
                    textView.setVisibility(View.GONE);
                    contentImageView.setVisibility(View.VISIBLE);
                    cardView.setVisibility(View.VISIBLE);
                    topView.setVisibility(View.GONE);
                    ImageLoader2.loadSizedUrlError(item.getContent(), contentImageView);
                }
                ImageLoader2.loadCircleAvatar(item.getImgUrl(), avatarView);
                avatarView.setVisibility(View.VISIBLE);
                // An isState of 0 or 1 counts as sent and 2 as failed, which shows resend. Any
                // other value shows the loading spinner.
                if (item.getIsState() == 0 || item.getIsState() == 1) {//发送成功
                    resendView.setVisibility(View.GONE);
                    loadingView.setVisibility(View.GONE);
                } else if (item.getIsState() == 2) {//发送失败
                    resendView.setVisibility(View.VISIBLE);
                    loadingView.setVisibility(View.GONE);
                } else {
                    errorView.setVisibility(View.GONE);
                    resendView.setVisibility(View.GONE);
                    loadingView.setVisibility(View.VISIBLE);
                }
                // A non-empty notice overrides the errorView visibility set just above; a null or
                // empty one hides it.
                if (item.getNoticeMessage() != null && !item.getNoticeMessage().equals("")) {
                    errorView.setText(item.getNoticeMessage());
                    errorView.setVisibility(View.VISIBLE);
                } else {
                    errorView.setVisibility(View.GONE);
                }
                textView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if (item.getMsgType() != null && item.getMsgType().equals("1")) {
                            if (listener != null) {
                                listener.onMessageLongClick(holder.getPosition());
                            }
                        }
                        return false;
                    }
                });
                // Resend works only when the context is IMChatActivity. The popup gets the type,
                // the content, the message id as a string and the row position.
                resendView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (context instanceof IMChatActivity) {
                            ((IMChatActivity) context).showResendPopup(item.getMsgType(), item.getContent(), item.getMessageId() + "", holder.getPosition());
                        }
                    }
                });
            }
        }
        // Runs after either branch, for image messages with both dimensions given; parseInt throws
        // NumberFormatException on text that is not a number. The long side is set to (screenWidth
        // - 28dp) * 0.618.
        if (item.getMsgType() != null && item.getMsgType().equals("2") && item.getImageWidth() != null && item.getImageHight() != null) {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) contentImageView.getLayoutParams();//图片消息按原图宽高比设置显示尺寸
            // For a portrait image with screenWidth 1080 and 28dp equal to 84px, the height is
            // (int)(996 * 0.618) = 615. For 600x1000, half the height (500) is not above the
            // width, so the width is (int)(615 * 0.6) = 369. For 300x1000, 500 > 300, so the width
            // is 615 / 2 = 307, which caps the ratio at 2:1.
            if (Integer.parseInt(item.getImageHight()) > Integer.parseInt(item.getImageWidth())) {//高大于宽
                layoutParams.height = (int) ((screenWidth - DisplayUtils.dp2px(context, 28)) * 0.618);
                if ((Integer.parseInt(item.getImageHight())/2) > Integer.parseInt(item.getImageWidth())) {
                    layoutParams.width = layoutParams.height/2;
                } else {
                    layoutParams.width = (int) (layoutParams.height * (Double.parseDouble(item.getImageWidth()) / Double.parseDouble(item.getImageHight())));
                }
            } else if (Integer.parseInt(item.getImageHight()) < Integer.parseInt(item.getImageWidth())) {
                layoutParams.width = (int) ((screenWidth - DisplayUtils.dp2px(context, 28)) * 0.618);
                if ((Integer.parseInt(item.getImageWidth())/2) > Integer.parseInt(item.getImageHight())) {
                    layoutParams.height = layoutParams.width/2;
                } else {
                    layoutParams.height = (int) (layoutParams.width * (Double.parseDouble(item.getImageHight()) / Double.parseDouble(item.getImageWidth())));
                }
            } else {
                // Square images get both sides set to the base length, 615 in the example above.
                layoutParams.width = (int) ((screenWidth - DisplayUtils.dp2px(context, 28)) * 0.618);
                layoutParams.height = layoutParams.width;
            }
            // The modified params are set back so the new size is applied.
            contentImageView.setLayoutParams(layoutParams);
        }


        // The click listener is set on every row, but only a msgType of "2" opens the full-size
        // viewer, with the content URL under the key "img".
        contentImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.getMsgType() != null && item.getMsgType().equals("2")) {
                    context.startActivity(new Intent(context, IMBigImgActivity.class).putExtra("img", item.getContent()));
                }
            }
        });

        // A tap on the avatar opens the sender's home page, with umiid passed as a string.
        avatarView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserHomeLauncher.startUserHome(context, item.getUmiid() + "");
            }
        });
    }

    //自定义负责显示收到的消息的viewholder
    public class TextViewHolder extends BaseViewHolder {
        /**
         * Exists so bindMessage can tell the left-hand layout from the right-hand one with
         * instanceof.
         */
        public TextViewHolder(View itemView) {
            super(itemView);
        }
    }

    //自定义负责显示自己发出去的消息的viewholder
    public class TextViewHolder2 extends BaseViewHolder {
        /**
         * Marks rows inflated from the right-hand layout for the user's own messages.
         */
        public TextViewHolder2(View itemView) {
            super(itemView);
        }
    }

}
