/*
 * Binds a list of preview entries to list rows, choosing one of six row layouts from each entry's
 * content-type string and filling text, image, voice, link, video or fallback rows. Text rows copy
 * their text on long press and fire clickable spans on short taps; image, link and video rows
 * start other activities when tapped. Voice rows share one MediaPlayer: a tap queues that entry
 * and every later voice entry and plays them one after another through completion callbacks. The
 * playing entry carries a play flag, which getView reads after each notifyDataSetChanged to start
 * or stop that row's animation.
 */
package com.quatelio.artfire.buy.Adapter;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.text.ClipboardManager;
import android.text.Layout;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatelio.artfire.ImagePicker.activity.ImagePagerClassActivity;
import com.quatelio.artfire.R;
import com.quatelio.artfire.aliyun.activity.AliyunPlayerActivity;
import com.quatelio.artfire.buy.bean.AuditionedBean;
import com.quatelio.artfire.emoji.MsgFaceUtils;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.goToClass.adapter.ClassAdapter;
import com.quatelio.artfire.home.activity.WebAtyActivity;
import com.quatelio.artfire.utils.ImageLoader2;
import com.quatelio.artfire.utils.ToastHelper;
import com.quatelio.artfire.utils.ImageUtil;
import com.quatelio.artfire.utils.MusicPlayerManager;
import com.quatelio.artfire.utils.TimeUtils;
import com.quatelio.artfire.utils.ProgressCurve;
import com.quatelio.artfire.utils.DisplayUtils;
import com.quatelio.artfire.utils.FileUtils2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 试听试看的adapter
 */
public class AuditionAdapter extends BaseAdapter {

    /**
     * Static, so every adapter instance uses the width read by the most recent constructor; every
     * row size below is derived from it.
     */
    private static int screenWidth;
    /**
     * Entry most recently taken as queue head by playQueue or tapped in togglePlay.
     * playNextInQueue clears its flag, and stopPlayback does nothing while it is null.
     */
    private AuditionedBean.PreviewlistBean currentBean;

    public interface PlayStateListener {
        void onPlayStateChanged(int position, boolean isPlaying);
    }

    /**
     * Called with true each time a playing voice row is bound, so one playback can report several
     * times because every notifyDataSetChanged rebinds the visible rows.
     */
    private ClassAdapter.OnPlayStateListener playCallback;

    public void setPlayCallback(ClassAdapter.OnPlayStateListener listener) {
        this.playCallback = listener;
    }

    /**
     * Animation of the most recently bound voice row. Each voice bind replaces it, and togglePlay
     * stops whichever animation it holds at that moment.
     */
    private AnimationDrawable playingAnim;

    /**
     * Voice entries still to play, in list order, with index 0 the entry now playing.
     * playNextInQueue removes the head, while togglePlay and stopPlayback empty the whole list.
     */
    public List<AuditionedBean.PreviewlistBean> playQueue;
    Context context;
    List<AuditionedBean.PreviewlistBean> items;
    LayoutInflater inflater;
    /**
     * Static and reassigned by each constructor from MusicPlayerManager, so all instances use the
     * player stored last.
     */
    private static MediaPlayer mediaPlayer;
    private String currentUrl = "";

    /**
     * Row type codes run from 0 to 5 so they stay inside the range declared by getViewTypeCount.
     */
    final int TYPE_TEXT = 0;
    final int TYPE_IMAGE = 1;
    final int TYPE_VOICE = 2;
    final int TYPE_LINK = 3;
    final int TYPE_VIDEO = 4;
    final int TYPE_OTHER = 5;
    String localAudioPath;
    /**
     * Touch timestamps shared by all text rows; an up only counts as a span click within 500 ms of
     * the last down that landed on a span.
     */
    long lastDownTime = 0;
    long lastUpTime = 0;
    String pendingText;
    /**
     * The list is kept by reference, so changes made to it by the caller show up after
     * notifyDataSetChanged. Looping is switched off here and set again in every playQueue call.
     */
    public AuditionAdapter(Context context, List<AuditionedBean.PreviewlistBean> items) {
        this.context = context;
        this.items = items;
        mediaPlayer = MusicPlayerManager.getPlayer();
        mediaPlayer.setLooping(false);
        this.inflater = LayoutInflater.from(context);
        playQueue = new ArrayList<>();
        screenWidth = DisplayUtils.getScreenWidth(context);
    }

    @Override
    public int getViewTypeCount() {
        // Must cover every code getItemViewType can return, six here, so that a recycled row
        // handed back for a position always has the layout and holder tag that its case expects.
        return 6;
    }

    @Override
    public int getItemViewType(int position) {
        AuditionedBean.PreviewlistBean item = items.get(position);
        // Each check calls equals on the constant, so a null content type never throws and, like
        // any unlisted value, ends up as TYPE_OTHER.
        if ("1".equals(item.getContenttype())) {
            return TYPE_TEXT;
        } else if ("2".equals(item.getContenttype())) {
            return TYPE_IMAGE;
        } else if ("4".equals(item.getContenttype())) {
            return TYPE_VOICE;
        } else if ("6".equals(item.getContenttype())) {
            return TYPE_LINK;
        } else if ("5".equals(item.getContenttype())) {
            return TYPE_VIDEO;
        } else {
            return TYPE_OTHER;
        }
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the entry; code that needs the entry must index items
        // directly.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("ClickableViewAccessibility")
    public View getView(final int position, View convertView, ViewGroup parent) {

        // The view type picks the case, so a recycled convertView always carries the holder class
        // that case casts its tag to.
        final AuditionedBean.PreviewlistBean item = items.get(position);
        int type = getItemViewType(position);
        switch (type) {
            case TYPE_TEXT:
                final TextViewHolder textViewHolder;
                if (convertView == null) {
                    convertView = inflater.inflate(R.layout.item_class_text, null);
                    textViewHolder = new TextViewHolder();
                    textViewHolder.avatar = (ImageView) convertView.findViewById(R.id.avatar_frame_on_chatfile_text);
                    textViewHolder.body = (TextView) convertView.findViewById(R.id.text_on_chatfile_text);
                    textViewHolder.userName = (TextView) convertView.findViewById(R.id.tv_text_user_name);
                    convertView.setTag(textViewHolder);
                } else {
                    textViewHolder = (TextViewHolder) convertView.getTag();
                }

                // Sets an end margin so the text bubble never spans the whole row. With 1000 px
                // left after the 28 dp inset, the margin is (int)(1000 × 0.382 × 0.618) = 236 px.
                RelativeLayout.LayoutParams textParam = (RelativeLayout.LayoutParams) textViewHolder.body.getLayoutParams();
                int width = screenWidth - DisplayUtils.dpToPx(context, 28);
                textParam.setMarginEnd((int) (width * 0.382 * 0.618));
                textViewHolder.body.setLayoutParams(textParam);
                if (!TextUtils.isEmpty(item.getNickname())) {
                    textViewHolder.userName.setText(item.getNickname());
                }

                if (!TextUtils.isEmpty(item.getUsericon())) {
                    ImageLoader2.loadCircleAvatar(item.getUsericon(), textViewHolder.avatar);
                }
                // A non-empty body goes through MsgFaceUtils. An empty body is cleared explicitly
                // so a recycled row does not keep the previous text.
                if (!TextUtils.isEmpty(item.getBody())) {
                    MsgFaceUtils.checkPhoneText(textViewHolder.body, item.getBody(), context);
                } else {
                    textViewHolder.body.setText("");
                }
                //长按复制
                textViewHolder.body.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        // Opens a two-button dialog: tv_y copies the bubble's current text to the
                        // clipboard through the application context, and tv_n only closes it.
                        // Returning false reports the long press as not consumed. The listener is
                        // replaced on every bind, so the copied text belongs to the row shown now.
                        LinearLayout dialogView = (LinearLayout) inflater.inflate(R.layout.dialog_long_press, null);
                        final Dialog dialog = new Dialog(context, R.style.dialog);
                        dialog.setContentView(dialogView);
                        dialogView.findViewById(R.id.tv_y).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ClipboardManager clipboard = (ClipboardManager) AppConfig.appContext.getSystemService(Context.CLIPBOARD_SERVICE);
                                clipboard.setText(textViewHolder.body.getText());
                                dialog.dismiss();
                            }
                        });
                        dialogView.findViewById(R.id.tv_n).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        dialog.show();
                        return false;
                    }
                });

                //为MessageBody添加以下代码，实现TextView里的SPAN的OnClick效果
                textViewHolder.body.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    // for ClickableSpan
                    public boolean onTouch(View v, MotionEvent event) {
                        // Only ACTION_DOWN and ACTION_UP are examined. Moves and cancels return
                        // false and go to the TextView's normal handling, as does any touch that
                        // misses a span.
                        TextView tv = (TextView) v;
                        CharSequence text = tv.getText();
                        Spannable stext = Spannable.Factory.getInstance().newSpannable(text);
                        int action = event.getAction();
                        boolean ret = false;//参数true表示拦截点击事件，false系统自行处理事件
                        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
                            // 如果点击的是TextView，MotionEvent表示按下和抬起手指
                            lastUpTime = System.currentTimeMillis();
                            // 1）首先获取点击的事件在其中的位置（坐标）
                            int x = (int) event.getX();
                            int y = (int) event.getY();
                            // 2）TextView的坐标
                            x -= tv.getTotalPaddingLeft();
                            y -= tv.getTotalPaddingTop();
                            x += tv.getScrollX();
                            y += tv.getScrollY();
                            // 3）获取点击的字符串所在的位置
                            Layout layout = tv.getLayout();
                            int line = layout.getLineForVertical(y);
                            int off = layout.getOffsetForHorizontal(line, x);
                            // 4）判断是否可以点击
                            ClickableSpan[] link = stext.getSpans(off, off, ClickableSpan.class);
                            if (link.length != 0) {
                                // A tap fires the span only when the up comes less than 500 ms
                                // after the down on a span. A down at 1000 ms and an up at 1300 ms
                                // give 300, which fires the span and returns true; an up at 1600
                                // ms gives 600 and the event goes back to the system.
                                if (action == MotionEvent.ACTION_DOWN) {
                                    lastDownTime = System.currentTimeMillis();
                                } else if (action == MotionEvent.ACTION_UP) {
                                    lastUpTime = System.currentTimeMillis();
                                    Long timeU = lastUpTime - lastDownTime;
                                    if (timeU < 500) {
                                        link[0].onClick(tv);
                                        ret = true;
                                    }
                                }
                            }
                        }
                        return ret;
                    }
                });

                break;

            case TYPE_IMAGE:
                final ImageViewHolder imageViewHolder;
                if (convertView == null) {
                    convertView = inflater.inflate(R.layout.item_class_image, null);
                    imageViewHolder = new ImageViewHolder();
                    imageViewHolder.avatar = (ImageView) convertView.findViewById(R.id.avatar_frame_on_chatfile_image);
                    imageViewHolder.image = (ImageView) convertView.findViewById(R.id.image_on_chatfile_image);
                    imageViewHolder.userName = (TextView) convertView.findViewById(R.id.tv_image_user_name);
                    convertView.setTag(imageViewHolder);
                } else {
                    imageViewHolder = (ImageViewHolder) convertView.getTag();
                }

                // Sizes the image box from the declared pixel size; both values must parse as
                // integers, or parseInt throws. The long side becomes 0.618 of the usable width.
                // The short side follows the aspect ratio, but becomes half the long side when the
                // image is more than twice as long as it is wide. With 1000 px usable, 400×1000
                // (w×h) gives 500 > 400, so 309×618; 600×900 gives 618 tall and 618×600/900 = 412
                // wide; a square gives 618×618.
                int max = screenWidth - DisplayUtils.dpToPx(context, 28);
                RelativeLayout.LayoutParams imageParam = (RelativeLayout.LayoutParams) imageViewHolder.image.getLayoutParams();
                if (Integer.parseInt(item.getImageHeight()) > Integer.parseInt(item.getImageWidth())) {
                    imageParam.height = (int) (max * 0.618);
                    if (Integer.parseInt(item.getImageHeight()) / 2 > Integer.parseInt(item.getImageWidth())) {
                        imageParam.width = imageParam.height / 2;
                    } else {
                        imageParam.width = (int) (imageParam.height * (Double.parseDouble(item.getImageWidth()) / Double.parseDouble(item.getImageHeight())));
                    }
                } else if (Integer.parseInt(item.getImageHeight()) < Integer.parseInt(item.getImageWidth())) {
                    imageParam.width = (int) (max * 0.618);
                    if (Integer.parseInt(item.getImageWidth()) / 2 > Integer.parseInt(item.getImageHeight())) {
                        imageParam.height = imageParam.width / 2;
                    } else {
                        imageParam.height = (int) (imageParam.width * (Double.parseDouble(item.getImageHeight()) / Double.parseDouble(item.getImageWidth())));
                    }
                } else {
                    imageParam.width = (int) (max * 0.618);
                    imageParam.height = imageParam.width;
                }

                if (!TextUtils.isEmpty(item.getNickname())) {
                    imageViewHolder.userName.setText(item.getNickname());
                }
                if (!TextUtils.isEmpty(item.getUsericon())) {
                    ImageLoader2.loadCircleAvatar(item.getUsericon(), imageViewHolder.avatar);
                }
                // The row shows fileurl2, while a tap opens the gallery on the fileurl1 values.
                ImageLoader2.loadSizedUrl(item.getFileurl2(), imageViewHolder.image);

                imageViewHolder.image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Builds the gallery from the full-size URL (fileurl1) of every image row,
                        // in list order; a null content type is skipped. indexOf
                        // picks the first equal URL, and gives -1 if this row's URL is
                        // null-mismatched or absent.
                        List<String> imgs = new ArrayList<>();
                        for (int i = 0; i < items.size(); i++) {
                            if ("2".equals(items.get(i).getContenttype())) {
                                imgs.add(items.get(i).getFileurl1());
                            }
                        }
                        // FLAG_ACTIVITY_NEW_TASK lets this launch proceed even when context is not
                        // an Activity.
                        Intent intent = new Intent(context, ImagePagerClassActivity.class);
                        intent.putExtra("EXTRA_IMAGE_INDEX", imgs.indexOf(item.getFileurl1()));
                        intent.putStringArrayListExtra("EXTRA_IMAGE_URLS", (ArrayList<String>) imgs);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }
                });

                break;
            case TYPE_VOICE: {
                final VoiceViewHolder voiceViewHolder;
                if (convertView == null) {
                    convertView = inflater.inflate(R.layout.item_class_mp3, null);
                    voiceViewHolder = new VoiceViewHolder();
                    voiceViewHolder.avatar = (ImageView) convertView.findViewById(R.id.avatar_frame_on_chatfile_voice);
                    voiceViewHolder.userName = (TextView) convertView.findViewById(R.id.tv_user_name);
                    voiceViewHolder.voiceBubble = (TextView) convertView.findViewById(R.id.voice_on_chatfile_voice);
                    voiceViewHolder.duration = (TextView) convertView
                            .findViewById(R.id.voiceduration_on_chatfile_voice);
                    voiceViewHolder.unreadDot = convertView.findViewById(R.id.tv_red_circular);
                    voiceViewHolder.playingIcon = (ImageView) convertView.findViewById(R.id.playing_anim);
                    voiceViewHolder.idleIcon = (ImageView) convertView.findViewById(R.id.playing_anim2);
                    voiceViewHolder.progressBar = (ProgressBar) convertView.findViewById(R.id.progressbar_mp3);

                    convertView.setTag(voiceViewHolder);
                } else {
                    voiceViewHolder = (VoiceViewHolder) convertView.getTag();
                }

                // Looks for a local copy named after this entry's fileurl1 under map3 in the app's
                // files directory. Whether that file exists decides the unread dot. The path is
                // kept in a field that each voice bind overwrites.
                localAudioPath = context.getFilesDir() + "/" + "map3" + "/" + ImageUtil.getFileName(item.getFileurl1());
                File file = new File(localAudioPath);
                if (file.exists()) {                                    //是否存在本地
                    voiceViewHolder.unreadDot.setVisibility(View.GONE);         //不显示未读红点
                } else {
                    voiceViewHolder.unreadDot.setVisibility(View.VISIBLE);      //否则显示
                }
                //不显示
                voiceViewHolder.unreadDot.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(item.getNickname())) {
                    voiceViewHolder.userName.setText(item.getNickname());
                }
                if (!TextUtils.isEmpty(item.getUsericon())) {
                    ImageLoader2.loadCircleAvatar(item.getUsericon(), voiceViewHolder.avatar);
                }
                // Setting the background on each bind gives the row a fresh AnimationDrawable,
                // which is stored in playingAnim. Only the entry's play flag decides whether the
                // animation runs and whether the idle icon is hidden.
                voiceViewHolder.playingIcon.setBackgroundResource(R.drawable.voice_message_playing_other);
                playingAnim = (AnimationDrawable) voiceViewHolder.playingIcon.getBackground();
                voiceViewHolder.idleIcon.setVisibility(View.VISIBLE);
                if (item.isPlay()) {
                    if (playCallback != null) playCallback.onPlayStateChanged(position, true);
                    playingAnim.start();
                    voiceViewHolder.idleIcon.setVisibility(View.GONE);
                } else {
                    playingAnim.stop();
                    voiceViewHolder.idleIcon.setVisibility(View.VISIBLE);
                }

                // The bubble width is the ProgressCurve value for the duration string, read as dp
                // and converted to pixels. The existing params object is changed in place.
                audioDuration = ProgressCurve.toCurveValue(item.getVoiceduration());
                ViewGroup.LayoutParams bubbleParams = voiceViewHolder.voiceBubble.getLayoutParams();
                bubbleParams.width = DisplayUtils.dpToPx(context, audioDuration);
                // The tap passes the position rather than the entry, so togglePlay reads items at
                // the moment of the tap.
                voiceViewHolder.voiceBubble.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        togglePlay(position);
                    }
                });
                voiceViewHolder.duration.setText(item.getVoiceduration() + "″");
                break;
            }
            case TYPE_LINK:
                final LinkViewHolder linkViewHolder;
                if (convertView == null) {
                    convertView = inflater.inflate(R.layout.item_class_link, null);
                    linkViewHolder = new LinkViewHolder();
                    linkViewHolder.avatar = (ImageView) convertView.findViewById(R.id.avatar_frame_on_chatfile_text);
                    linkViewHolder.userName = (TextView) convertView.findViewById(R.id.tv_text_user_name);
                    linkViewHolder.linkTitle = (TextView) convertView.findViewById(R.id.tv_urlname);
                    linkViewHolder.linkContainer = (RelativeLayout) convertView.findViewById(R.id.rl);
                    linkViewHolder.linkLayout = (RelativeLayout) convertView.findViewById(R.id.rl_link);
                    convertView.setTag(linkViewHolder);
                } else {
                    linkViewHolder = (LinkViewHolder) convertView.getTag();
                }

                // Link cards always take 0.618 of the usable width, for example 618 px out of
                // 1000.
                RelativeLayout.LayoutParams linkParams = (RelativeLayout.LayoutParams) linkViewHolder.linkLayout.getLayoutParams();
                int maxW = screenWidth - DisplayUtils.dpToPx(context, 28);
                linkParams.width = (int) (maxW * 0.618);
                linkViewHolder.linkLayout.setLayoutParams(linkParams);

                if (!TextUtils.isEmpty(item.getNickname())) {
                    linkViewHolder.userName.setText(item.getNickname());
                }

                if (!TextUtils.isEmpty(item.getUsericon())) {
                    ImageLoader2.loadCircleAvatar(item.getUsericon(), linkViewHolder.avatar);
                }
                if (!TextUtils.isEmpty(item.getLinktitle())) {
                    linkViewHolder.linkTitle.setText(item.getLinktitle());
                }
                // The click opens the page only when a link URL is present. A null URL shows the
                // toast when the row is tapped.
                if (item.getLinkurl() != null) {
                    linkViewHolder.linkContainer.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(context, WebAtyActivity.class);
                            intent.putExtra("URL", item.getLinkurl());
                            context.startActivity(intent);
                        }
                    });
                } else {
                    linkViewHolder.linkContainer.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ToastHelper.showTopToast(context, " 数据错误请稍后再试 ");
                        }
                    });
                }
                break;
            case TYPE_VIDEO:
                VideoViewHolder holder;
                if (convertView == null) {
                    convertView= LayoutInflater.from(context).inflate(R.layout.item_class_video,null);
                    holder = new VideoViewHolder(convertView);
                    convertView.setTag(holder);
                }else{
                    holder  = (VideoViewHolder) convertView.getTag();
                }
                // The cover is a square whose side is 0.618 of the usable width, 618×618 px for
                // 1000 px, because both sides use the same inset.
                RelativeLayout.LayoutParams coverParams = (RelativeLayout.LayoutParams) holder.iv.getLayoutParams();
                int maxVD = screenWidth - DisplayUtils.dpToPx(context, 28);
                coverParams.height = (int) (maxVD * 0.618);
                int maxVW = screenWidth - DisplayUtils.dpToPx(context, 28);
                coverParams.width = (int) (maxVW * 0.618);
                holder.iv.setLayoutParams(coverParams);

                //老师笔记
                holder.ivTeacherNote.setVisibility(View.GONE);
                //学生笔记
                holder.ivStudentNote.setVisibility(View.GONE);
                //笔记
                holder.rlNote.setVisibility(View.GONE);

                //显示视频名称
                if (!TextUtils.isEmpty(item.getVideotitle())){
                    holder.tvVideoName.setText(item.getVideotitle());
                }else {
                    holder.tvVideoName.setText("");
                }

                if (!TextUtils.isEmpty(item.getVideotitle())){
                    holder.tvVideoName.setText(item.getVideotitle());
                }else {
                    holder.tvVideoName.setText("");
                }

                //显示视频时长
                if (!TextUtils.isEmpty(item.getVideoduration())){
                    // The duration must be numeric, or Long.valueOf throws. valueOf / 1000.0 keeps
                    // the fraction, so Math.ceil rounds up: 61500 ms shows as 62 seconds.
                    Long valueOf = Long.valueOf(item.getVideoduration());
                    holder.tvVideoDur.setText("时长:"+ TimeUtils.formatDuration((int) Math.ceil(valueOf / 1000.0)));
                }else {
                    holder.tvVideoDur.setText("");
                }

                //显示视频大小
                if (!TextUtils.isEmpty(item.getVideosize())){
                    // Long.valueOf throws NumberFormatException unless the size is a whole number;
                    // FileUtils2 turns the parsed value into display text.
                    Long valueOf = Long.valueOf(item.getVideosize());
                    holder.tvVideoSize.setText("大小:"+FileUtils2.formatFileSize(valueOf));
                }else {
                    holder.tvVideoSize.setText("");
                }

                //显示姓名
                if (!TextUtils.isEmpty(item.getNickname())) {
                    holder.tvVideoUserName.setText(item.getNickname());
                }

                //加载头像
                if (!TextUtils.isEmpty(item.getUsericon())) {
                    ImageLoader2.loadCircleAvatar(item.getUsericon(), holder.avatarFrameOnChatfileImage);
                }

                //加载视频封面
                if (!TextUtils.isEmpty(item.getCoverurl())){
                    // An empty cover URL is passed to the loader as "" rather than skipped, so the
                    // loader runs for every video row.
                    ImageLoader2.loadSizedUrl(item.getCoverurl(),holder.iv);
                }else {
                    ImageLoader2.loadSizedUrl("",holder.iv);
                }

                // The whole row takes the click. AliyunPlayerActivity receives the audition flag
                // plus the video id, title and cover URL of the entry bound here.
                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //跳入播放界面
                        Intent intent = new Intent(context, AliyunPlayerActivity.class);
                        intent.putExtra("flag","audition");
                        //videoid
                        intent.putExtra("videoid",item.getVideoid());
                        intent.putExtra("videoName",item.getVideotitle());
                        intent.putExtra("coverurl",item.getCoverurl());
                        context.startActivity(intent);
                    }
                });
                break;
            case TYPE_OTHER:
                final OtherViewHolder otherViewHolder;
                if (convertView == null) {
                    convertView = inflater.inflate(R.layout.item_class_other, null);
                    otherViewHolder = new OtherViewHolder();
                    otherViewHolder.avatar = (ImageView) convertView.findViewById(R.id.avatar_frame_on_chatfile_text);
                    otherViewHolder.message = (TextView) convertView.findViewById(R.id.text_on_chatfile_text);
                    otherViewHolder.userName = (TextView) convertView.findViewById(R.id.tv_text_user_name);
                    convertView.setTag(otherViewHolder);
                } else {
                    otherViewHolder = (OtherViewHolder) convertView.getTag();
                }
                if (!TextUtils.isEmpty(item.getNickname())) {
                    otherViewHolder.userName.setText(item.getNickname());
                }
                if (!TextUtils.isEmpty(item.getUsericon())) {
                    ImageLoader2.loadCircleAvatar(item.getUsericon(), otherViewHolder.avatar);
                }
                // Rows of an unknown type show a fixed notice instead of any content from the
                // entry.
                otherViewHolder.message.setText("当前版本暂不支持该类型");
                break;
            default:
                break;
        }
        // Never null here: every case inflates a view when none is recycled, and getItemViewType
        // only returns codes 0 to 5, so default is not reached.
        return convertView;
    }

    /**
     * Views found once when a text row is inflated and kept as the row's tag, so later binds skip
     * findViewById; the other holders below follow the same pattern.
     */
    public final class TextViewHolder {
        //消息文本
        public ImageView avatar;
        public TextView body;
        public TextView userName;
    }

    public final class ImageViewHolder {
        //图片
        public ImageView avatar;
        public ImageView image;
        public TextView userName;
    }

    /**
     * Views of a voice row. playingIcon carries the animation, and idleIcon is the static icon
     * swapped with it.
     */
    public final class VoiceViewHolder {
        //语音
        public ProgressBar progressBar;

        public ImageView avatar;
        public TextView userName;
        public TextView voiceBubble;
        public TextView duration;
        public View unreadDot;
        public ImageView playingIcon;
        public ImageView idleIcon;
    }

    /**
     * linkLayout is resized to the card width, and linkContainer takes the click.
     */
    public final class LinkViewHolder {
        //链接
        public TextView linkTitle;
        public RelativeLayout linkContainer;
        public RelativeLayout linkLayout;
        public ImageView avatar;
        public TextView userName;
    }


    public final class OtherViewHolder {
        public ImageView avatar;
        public TextView message;
        public TextView userName;
    }

    //点击语音，切换播放状态
    private void togglePlay(int position) {
        // Tapping the entry that is playing stops everything; tapping any other entry replaces the
        // queue. With types 4,1,4,4, tapping position 0 queues entries 0, 2 and 3, and tapping
        // position 2 queues entries 2 and 3.
        currentBean = items.get(position);
        if (currentBean.isPlay()) {
            // Stop path: the player is paused, stopped and reset, which brings it back to the idle
            // state. The queue is emptied, so a later playNextInQueue finds nothing left to play.
            playingAnim.stop();
            playingAnim.setVisible(true, true);
            currentBean.setPlay(false);
            currentUrl = "";
            playQueue.clear();
            mediaPlayer.pause();
            mediaPlayer.stop();
            mediaPlayer.reset();
            notifyDataSetChanged();
        } else {
            // Unmarks the old head, if any, before rebuilding the queue, so only one row shows as
            // playing. The loop then collects this entry and every later voice entry in list
            // order.
            if (playQueue.size() > 0) {
                playQueue.get(0).setPlay(false);
                playQueue.clear();
                notifyDataSetChanged();
            }
            for (int i = position; i < items.size(); i++) {
                if ("4".equals(items.get(i).getContenttype())) {    //取出来语音
                    playQueue.add(items.get(i));
                }
            }
            playQueue(playQueue);
        }
    }

    public void playQueue(List<AuditionedBean.PreviewlistBean> queue) {
        // A null or empty queue is ignored. Otherwise the head becomes currentBean and is marked
        // playing, and the rebind shows its animation before any audio starts.
        if (queue == null || queue.size() < 1) return;
        currentBean = queue.get(0);
        // Prefers the remote fileurl1, treating both null and the literal text "null" as absent,
        // and falls back to the entry's local path.
        if (currentBean.getFileurl1() != null && !currentBean.getFileurl1().equals("null")) {
            currentUrl = currentBean.getFileurl1();
        } else {
            currentUrl = currentBean.getLocalPath();
        }
        currentBean.setPlay(true);

        notifyDataSetChanged();
        try {
            // reset returns the player to the idle state that setDataSource requires. Preparation
            // then runs asynchronously, and onPrepared starts playback.
            mediaPlayer.reset();
            mediaPlayer.setDataSource(currentUrl);
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // The player is stopped and reset before the queue advances, so the next
                    // playQueue call starts from a cleared player.
                    mp.stop();
                    mp.reset();
                    playNextInQueue();
                }
            });
            mediaPlayer.setLooping(false);
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {

                    mp.start();
                }
            });
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
            playNextInQueue();
        }
    }

    /** Unmarks the finished head of the queue, drops it and plays the next one, if any. */
    private void playNextInQueue() {
        // Relies on currentBean being the head set by playQueue. Its flag is cleared before the
        // head is removed, and the second size check stops the chain once the queue is empty,
        // leaving no row marked.
        currentBean.setPlay(false);
        notifyDataSetChanged();
        if (playQueue.size() > 0) {
            playQueue.remove(0);
        }
        if (playQueue.size() > 0) {
            playQueue(playQueue);
        }
    }


    //停止播放，恢复原来的状态
    public void stopPlayback() {
        // A null currentBean means nothing has been played yet, so the player is left alone.
        // currentBean is not cleared here, so a later call runs the stop sequence again.
        if (currentBean != null) {
            currentBean.setPlay(false);
        } else {
            return;
        }
        currentUrl = "";
        playQueue.clear();
        mediaPlayer.pause();
        mediaPlayer.stop();
        mediaPlayer.reset();
        notifyDataSetChanged();
    }

    /**
     * Bubble width in dp for the voice row being bound, recomputed on every voice bind.
     */
    int audioDuration;

    /**
     * Its annotated fields are filled by ButterKnife.bind in the constructor through the paired
     * binding class. Each id must exist in item_class_video, or the bind throws.
     */
    static class VideoViewHolder {
        @BindView(R.id.tv_video_user_name)
        TextView tvVideoUserName;
        @BindView(R.id.avatar_frame_on_chatfile_image)
        ImageView avatarFrameOnChatfileImage;
        @BindView(R.id.iv)
        ImageView iv;
        @BindView(R.id.rl_iv)
        RelativeLayout rlIv;
        @BindView(R.id.tv_video_name)
        TextView tvVideoName;
        @BindView(R.id.tv_video_dur)
        TextView tvVideoDur;
        @BindView(R.id.tv_video_size)
        TextView tvVideoSize;
        @BindView(R.id.ll_content)
        LinearLayout llContent;
        @BindView(R.id.rl_image_content)
        RelativeLayout rlImageContent;
        @BindView(R.id.rl3)
        RelativeLayout rl3;
        @BindView(R.id.iv_teacher_note)
        ImageView ivTeacherNote;
        @BindView(R.id.iv_student_note)
        ImageView ivStudentNote;
        @BindView(R.id.tv_note_num)
        TextView tvNoteNum;
        @BindView(R.id.rl_note)
        RelativeLayout rlNote;
        VideoViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
