/*
 * Supplies the rows of a course preview list, drawing each item as text, image, audio, link, video
 * or an unsupported-type placeholder according to its content type string. getView creates a row
 * and its holder only when no recycled view is given, then rebinds avatar, nickname and content on
 * every call, sizing images, video thumbnails and margins from the screen width. Audio items share
 * one static MediaPlayer: tapping a clip puts it and every later audio item into list,
 * playSequence plays the head, and on completion or a failed start playNextInQueue drops it and
 * moves on. Each item's isPlay flag, redrawn through notifyDataSetChanged, decides which row
 * animates.
 */
package com.quatelio.artfire.recordCourse.adapter;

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
import com.quatelio.artfire.emoji.MsgFaceUtils;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.goToClass.adapter.ClassAdapter;
import com.quatelio.artfire.home.activity.WebAtyActivity;
import com.quatelio.artfire.recordCourse.bean.CourseDataBean;
import com.quatelio.artfire.utils.DisplayUtils;
import com.quatelio.artfire.utils.FileUtils2;
import com.quatelio.artfire.utils.FileUtils;
import com.quatelio.artfire.utils.ImageUtil;
import com.quatelio.artfire.utils.ImageLoader2;
import com.quatelio.artfire.utils.MusicPlayerManager;
import com.quatelio.artfire.utils.ProgressCurve;
import com.quatelio.artfire.utils.SpUtils;
import com.quatelio.artfire.utils.TimeUtils;
import com.quatelio.artfire.utils.ToastHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PreviewCourseAdapter extends BaseAdapter {

    /**
     * Static, so each new adapter replaces it for every instance with MusicPlayerManager's player
     * and turns looping off; all audio rows play through this single player.
     */
    private static MediaPlayer mediaPlayer;
    /**
     * Also static and reset by each constructor; every width below is derived from it minus 28 dp.
     */
    private static int screenWidth;
    /**
     * These values double as view type ids, so they must stay within 0 to getViewTypeCount() - 1;
     * the list keeps one recycle pool per id.
     */
    final int TYPE_TEXT = 0;
    final int TYPE_IMAGE = 1;
    final int TYPE_MP3 = 2;
    final int TYPE_LINK = 3;
    final int TYPE_VIDEO = 4;
    final int TYPE_OTHER = 5;
    int voiceDuration;
    String mp3FilePath;
    String msgurl;
    private AnimationDrawable animDrawable;
    LayoutInflater inflater;
    /**
     * Rows are drawn from this list as passed in, not from a copy, so caller changes show after
     * notifyDataSetChanged.
     */
    List<CourseDataBean.AppendDataBean.ListgctBean> beans;
    Context context;
    /**
     * The item most recently marked by togglePlay or playSequence. It is the queue head while
     * audio plays, and it is what playNextInQueue unmarks.
     */
    private CourseDataBean.AppendDataBean.ListgctBean currentBean;
    /**
     * The playback queue: the head is the clip being played, and the rest are the later audio
     * items still to come, in list order.
     */
    public List<CourseDataBean.AppendDataBean.ListgctBean> list;
    /**
     * The data source of the current clip, reset to an empty string when playback is stopped.
     */
    private String path = "";
    /**
     * Set on ACTION_DOWN over a link span so that the matching ACTION_UP can measure how long the
     * press lasted.
     */
    long lastDownTime = 0;//按下抬起时间
    long lastUpTime = 0;
    private ClassAdapter.OnPlayStateListener playListener;

    /**
     * The listener is told (position, true) whenever getView binds an audio row whose item is
     * playing. It therefore fires on every redraw of that row, not only when the state changes;
     * null turns this off.
     */
    public void setPlayListener(ClassAdapter.OnPlayStateListener listener) {
        this.playListener = listener;
    }

    public PreviewCourseAdapter(Context context,
                                List<CourseDataBean.AppendDataBean.ListgctBean> beans) {
        super();
        this.context = context;
        this.beans = beans;
        // Looping is turned off here and again before each clip, so completion fires and the queue
        // can advance.
        mediaPlayer = MusicPlayerManager.getPlayer();
        mediaPlayer.setLooping(false);
        inflater = LayoutInflater.from(context);
        list = new ArrayList<CourseDataBean.AppendDataBean.ListgctBean>();
        screenWidth = DisplayUtils.getScreenWidth(context);
    }

    @Override
    public int getViewTypeCount() {
        // Six kinds, matching TYPE_TEXT through TYPE_OTHER. A TYPE_ value above 5 would be an id
        // the list has no recycle pool for.
        return 6;
    }

    @Override
    public int getItemViewType(int position) {
        CourseDataBean.AppendDataBean.ListgctBean lzyListMessageBean = beans
                .get(position);
        // Maps the string content type: "1" is text, "2" image, "4" audio, "5" video and "6" link.
        // Null or any other value, such as "3", falls to TYPE_OTHER, because equals is called on
        // the literal.
        if ("1".equals(lzyListMessageBean.getContenttype()))
            return TYPE_TEXT;
        else if ("2".equals(lzyListMessageBean.getContenttype()))
            return TYPE_IMAGE;
        else if ("4".equals(lzyListMessageBean.getContenttype()))
            return TYPE_MP3;
        else if ("6".equals(lzyListMessageBean.getContenttype()))
            return TYPE_LINK;
        else if ("5".equals(lzyListMessageBean.getContenttype())) {
            return TYPE_VIDEO;
        } else
            return TYPE_OTHER;
    }

    @Override
    public int getCount() {
        return beans.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the boxed position itself, not the bean; the item id is likewise the position.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // Each bind sets new listeners that capture this bean, so taps on a recycled row act on
        // the item it now shows.
        final CourseDataBean.AppendDataBean.ListgctBean map = beans.get(position);
        int type = getItemViewType(position);
        // A recycled convertView already carries the holder for this type in its tag, because the
        // list only hands back views from the same type's pool. Inflation and view lookup
        // therefore happen once per created row.
        if (convertView == null) {
            switch (type) {
                case TYPE_MP3:
                    // Inflated without a parent, so the root element's layout_ attributes are not
                    // applied.
                    convertView = inflater.inflate(R.layout.item_class_mp3, null);
                    Mp3ViewHolder mp3ViewHolder = new Mp3ViewHolder();
                    mp3ViewHolder
                            .setAvatarView((ImageView) convertView.findViewById(R.id.avatar_frame_on_chatfile_voice));
                    mp3ViewHolder.setNicknameView((TextView) convertView.findViewById(R.id.tv_user_name));
                    mp3ViewHolder.setVoiceText((TextView) convertView.findViewById(R.id.voice_on_chatfile_voice));
                    mp3ViewHolder.setDurationText((TextView) convertView.findViewById(R.id.voiceduration_on_chatfile_voice));
                    mp3ViewHolder.setRq_state_tv(convertView.findViewById(R.id.tv_red_circular));
                    mp3ViewHolder.setPlayingAnim((ImageView) convertView.findViewById(R.id.playing_anim));
                    mp3ViewHolder.setPlayingAnimAnother((ImageView) convertView.findViewById(R.id.playing_anim2));
                    mp3ViewHolder.setProgressBar((ProgressBar) convertView.findViewById(R.id.progressbar_mp3));
                    convertView.setTag(mp3ViewHolder);
                    break;
                case TYPE_IMAGE:
                    convertView = inflater.inflate(R.layout.item_class_image, null);
                    ImageViewHolder imageViewHolder = new ImageViewHolder();
                    imageViewHolder.setAvatarView((ImageView) convertView
                            .findViewById(R.id.avatar_frame_on_chatfile_image));
                    imageViewHolder
                            .setImageView((ImageView) convertView.findViewById(R.id.image_on_chatfile_image));
                    imageViewHolder.setNicknameView((TextView) convertView.findViewById(R.id.tv_image_user_name));
                    convertView.setTag(imageViewHolder);
                    break;
                case TYPE_TEXT:
                    convertView = inflater.inflate(R.layout.item_class_text, null);
                    TextViewHolder textViewHolder = new TextViewHolder();
                    textViewHolder
                            .setAvatarView((ImageView) convertView.findViewById(R.id.avatar_frame_on_chatfile_text));
                    textViewHolder.setTextView((TextView) convertView.findViewById(R.id.text_on_chatfile_text));
                    textViewHolder.setNicknameView((TextView) convertView.findViewById(R.id.tv_text_user_name));
                    convertView.setTag(textViewHolder);

                    break;
                case TYPE_LINK:
                    convertView = inflater.inflate(R.layout.item_class_link, null);
                    LinkViewHolder linkViewHolder = new LinkViewHolder();
                    linkViewHolder
                            .setAvatarView((ImageView) convertView.findViewById(R.id.avatar_frame_on_chatfile_text));
                    linkViewHolder.setNicknameView((TextView) convertView.findViewById(R.id.tv_text_user_name));

                    linkViewHolder.setLink_title((TextView) convertView.findViewById(R.id.tv_urlname));
                    linkViewHolder.setLinkContent((RelativeLayout) convertView.findViewById(R.id.rl));
                    linkViewHolder.setLinkLayout((RelativeLayout) convertView.findViewById(R.id.rl_link));
                    convertView.setTag(linkViewHolder);

                    break;
                case TYPE_VIDEO:
                    LayoutInflater layoutInflater = LayoutInflater.from(context);
                    convertView = layoutInflater.inflate(R.layout.item_class_video, null);
                    // The constructor fills the @BindView fields through ButterKnife instead of
                    // through findViewById calls.
                    PreviewCourseAdapter.VideoViewHolder videoViewHolder = new PreviewCourseAdapter.VideoViewHolder(convertView);
                    convertView.setTag(videoViewHolder);

                    break;
                case TYPE_OTHER:
                    convertView = inflater.inflate(R.layout.item_class_other, null);
                    OtherViewHolder otherViewHolder = new OtherViewHolder();
                    otherViewHolder
                            .setAvatarView((ImageView) convertView.findViewById(R.id.avatar_frame_on_chatfile_text));
                    otherViewHolder.setTextView((TextView) convertView.findViewById(R.id.text_on_chatfile_text));
                    otherViewHolder.setNicknameView((TextView) convertView.findViewById(R.id.tv_text_user_name));
                    convertView.setTag(otherViewHolder);
                    break;
            }
        }
        // The binding below runs for new and recycled rows alike.
        if (type == TYPE_TEXT) {
            final TextViewHolder holder = (TextViewHolder) convertView.getTag();
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.getTextView().getLayoutParams();
            // The right margin is 38.2% times 61.8% of the content width. With screenWidth 1080
            // and 28 dp at 84 px, (1080 - 84) * 0.382 * 0.618 = 235.1, truncated to 235 px.
            layoutParams.setMarginEnd((int) ((double) (screenWidth - DisplayUtils.dp2px(context, 28)) * 0.382 * 0.618));  /*右边留白 */
            holder.getTextView().setLayoutParams(layoutParams);
            if (!TextUtils.isEmpty(map.getNickname())) {
                holder.getNicknameView().setText(map.getNickname());
            }
            if (!TextUtils.isEmpty(map.getUsericon())) {
                ImageLoader2.loadCircleAvatar(map.getUsericon(), holder.getAvatarView());
            }
            // An empty body sets "" so that a recycled row does not keep the previous item's text.
            if (!TextUtils.isEmpty(map.getBody())) {
                MsgFaceUtils.checkPhoneText(holder.getTextView(), map.getBody(), context);
            } else {
                holder.getTextView().setText("");
            }
            // A long press opens a two-choice dialog: tv_y copies the view's full displayed text
            // to the system clipboard through AppConfig.appContext, and tv_n only dismisses.
            holder.getTextView().setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    LinearLayout view = (LinearLayout) inflater.inflate(R.layout.dialog_long_press, null);
                    final Dialog dialog = new Dialog(context, R.style.dialog);
                    dialog.setContentView(view);
                    view.findViewById(R.id.tv_y).setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            ClipboardManager cmb = (ClipboardManager) AppConfig.appContext
                                    .getSystemService(Context.CLIPBOARD_SERVICE);
                            cmb.setText(holder.getTextView().getText()); // 将内容放入剪贴板
                            dialog.dismiss();
                        }
                    });
                    view.findViewById(R.id.tv_n).setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                    // Returning false leaves the long click unconsumed.
                    return false;
                }
            });
            // Treats a link span as tapped only when ACTION_DOWN and ACTION_UP both land on a span
            // within 500 ms, so a press held 500 ms or longer does not trigger the span.
            holder.getTextView().setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    boolean ret = false;
                    TextView mTv = (TextView) v;
                    CharSequence text = mTv.getText();
                    // Spans are read from a Spannable copy of the current text; plain text with no
                    // spans yields none, and the handler returns false.
                    Spannable spannableText = Spannable.Factory.getInstance().newSpannable(text);
                    int action = event.getAction();
                    if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
                        lastUpTime = System.currentTimeMillis();
                        Long duraTime = lastUpTime - lastDownTime;//计算点击时长
                        // Converts the touch point into text coordinates by removing padding and
                        // adding scroll, then asks the layout for the character offset under it.
                        int x = (int) event.getX();
                        int y = (int) event.getY();
                        x -= mTv.getTotalPaddingLeft();
                        y -= mTv.getTotalPaddingTop();
                        x += mTv.getScrollX();
                        y += mTv.getScrollY();
                        Layout layout = mTv.getLayout();
                        int line = layout.getLineForVertical(y);
                        int off = layout.getOffsetForHorizontal(line, x);
                        // These are the spans touching that offset; when several do, only link[0]
                        // is clicked.
                        ClickableSpan[] link = spannableText.getSpans(off, off, ClickableSpan.class);
                        if (link.length != 0) {
                            if (action == MotionEvent.ACTION_DOWN) {
                                lastDownTime = System.currentTimeMillis();//记录按下抬起时间
                            } else if (action == MotionEvent.ACTION_UP) {
                                lastUpTime = System.currentTimeMillis();//记录按下抬起时间
                                // Example: a down at 1000 ms and an up at 1350 ms give 350 < 500,
                                // so the span's onClick runs and the event is consumed. An up at
                                // 1600 ms does nothing.
                                if (lastUpTime - lastDownTime < 500.00) {
                                    link[0].onClick(mTv);
                                    ret = true;
                                }
                            }
                        }
                    }
                    // Any other action, or a touch off a link, returns false, so the TextView's
                    // own handling and the long-click listener still run.
                    return ret;
                }
            });

        } else if (type == TYPE_IMAGE) {
            final ImageViewHolder holder = (ImageViewHolder) convertView.getTag();

            // The image box is fitted to the longer side: that side gets 61.8% of the content
            // width, and the other side follows the aspect ratio but is never less than half of
            // it. parseInt throws NumberFormatException for a null or non-numeric dimension.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.getImageView().getLayoutParams();
            // Portrait example, with 615 px for the long side: 1200 x 500 (h x w) has 600 > 500,
            // so width is 615 / 2 = 307. 800 x 600 has 400 <= 600, so width is 615 * 600 / 800 =
            // 461.
            if (Integer.parseInt(map.getImageHeight()) > Integer.parseInt(map.getImageWidth())) {

                layoutParams.height = (int) ((double) (screenWidth - DisplayUtils.dp2px(context, 28)) * 0.618);

                if (Integer.parseInt(map.getImageHeight()) / 2 > Integer.parseInt(map.getImageWidth())) {
                    layoutParams.width = layoutParams.height / 2;
                } else {
                    layoutParams.width = (int) ((double) layoutParams.height * (Double.parseDouble(map.getImageWidth()) / Double.parseDouble(map.getImageHeight())));
                }
            } else if (Integer.parseInt(map.getImageHeight()) < Integer.parseInt(map.getImageWidth())) {

                // Landscape is the mirror case: width takes 615 px, and height is either the
                // ratio-scaled value or width / 2 when the image is more than twice as wide as it
                // is tall.
                layoutParams.width = (int) ((double) (screenWidth - DisplayUtils.dp2px(context, 28)) * 0.618);

                if (Integer.parseInt(map.getImageWidth()) / 2 > Integer.parseInt(map.getImageHeight())) {
                    layoutParams.height = layoutParams.width / 2;
                } else {
                    layoutParams.height = (int) ((double) layoutParams.width * (Double.parseDouble(map.getImageHeight()) / Double.parseDouble(map.getImageWidth())));
                }
            } else {

                // Equal sides give a square box, 615 x 615 with the same example numbers.
                layoutParams.width = (int) ((double) (screenWidth - DisplayUtils.dp2px(context, 28)) * 0.618);
                layoutParams.height = layoutParams.width;

            }
            if (!TextUtils.isEmpty(map.getNickname())) {
                holder.getNicknameView().setText(map.getNickname());
            }
            if (!TextUtils.isEmpty(map.getUsericon())) {
                ImageLoader2.loadCircleAvatar(map.getUsericon(), holder.getAvatarView());
            }
            // The row loads fileurl2, while the pager is given the fileurl1 of each image.
            ImageLoader2.loadSizedUrl(map.getFileurl2(), holder.getImageView());
            holder.getImageView().setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Gathers the fileurl1 of every image item ("2") in list order, so the pager
                    // can page through all images of the course.
                    List<String> imgUrl = new ArrayList<String>();
                    for (int i = 0; i < beans.size(); i++) {
                        if ("2".equals(beans.get(i).getContenttype())) {
                            imgUrl.add(beans.get(i).getFileurl1());
                        }
                    }
                    Intent intent = new Intent(context, ImagePagerClassActivity.class);
                    // The starting page is the first index of this item's URL; if two images share
                    // a URL, tapping either opens at the earlier one.
                    intent.putExtra("EXTRA_IMAGE_INDEX", imgUrl.indexOf(map.getFileurl1()));
                    intent.putStringArrayListExtra("EXTRA_IMAGE_URLS", (ArrayList<String>) imgUrl);
                    // NEW_TASK lets startActivity work when context is not an Activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }

            });

        } else if (type == TYPE_MP3) {
            final Mp3ViewHolder mp3Holder = (Mp3ViewHolder) convertView.getTag();
            mp3FilePath = context.getFilesDir() + "/map3/" + ImageUtil.getFileName(map.getFileurl1());
            if (new File(mp3FilePath).exists()) {
                mp3Holder.getRq_state_tv().setVisibility(View.GONE);
            } else {
                mp3Holder.getRq_state_tv().setVisibility(View.VISIBLE);
            }
            /*所有音频默认已读*/
            mp3Holder.getRq_state_tv().setVisibility(View.GONE);
            if (!TextUtils.isEmpty(map.getNickname())) {
                mp3Holder.getNicknameView().setText(map.getNickname());
            }
            if (!TextUtils.isEmpty(map.getUsericon())) {
                ImageLoader2.loadCircleAvatar(map.getUsericon(), mp3Holder.getAvatarView());
            }
            // The background drawable is reset on each bind, and animDrawable is left pointing at
            // the animation of the row bound last; togglePlay stops that drawable.
            mp3Holder.getPlayingAnim().setBackgroundResource(R.drawable.voice_message_playing_other);
            animDrawable = (AnimationDrawable) mp3Holder.getPlayingAnim().getBackground();
            mp3Holder.getPlayingAnimAnother().setVisibility(View.VISIBLE);

            // The item's isPlay flag decides whether this row animates, and playing_anim2 is
            // hidden while it does. playSequence sets the flag; togglePlay, playNextInQueue and
            // stopPlayback clear it.
            if (map.isPlay()) {
                if (playListener != null) {
                    playListener.onPlayStateChanged(position, true);
                }
                animDrawable.start();
                mp3Holder.getPlayingAnimAnother().setVisibility(View.GONE);
            } else {
                animDrawable.stop();
                mp3Holder.getPlayingAnimAnother().setVisibility(View.VISIBLE);
            }

            // ProgressCurve.toCurveValue turns the duration into a dp width, which is converted to
            // pixels for the bubble.
            voiceDuration = ProgressCurve.toCurveValue(map.getVoiceduration());
            mp3Holder.getVoiceText().getLayoutParams().width = DisplayUtils.dp2px(context, voiceDuration);
            // Tapping the bubble either stops this clip or starts a queue from this position.
            mp3Holder.getVoiceText().setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    togglePlay(position);
                }
            });
            // Shows the raw voiceduration followed by a ″ mark.
            mp3Holder.getDurationText().setText(map.getVoiceduration() + "″");

        } else if (type == TYPE_LINK) {
            final LinkViewHolder holder = (LinkViewHolder) convertView.getTag();

            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.getLinkLayout().getLayoutParams();
            // The left margin is 16 dp and the right margin 38.2% of the content width: 996 *
            // 0.382 = 380.5, truncated to 380 px with the 1080 px example.
            layoutParams.setMargins(DisplayUtils.dp2px(context, 16), 0, (int) ((double) (screenWidth - DisplayUtils.dp2px(context, 28)) * 0.382), 0);

            holder.getLinkLayout().setLayoutParams(layoutParams);
            if (!TextUtils.isEmpty(map.getNickname())) {
                holder.getNicknameView().setText(map.getNickname());
            }
            if (!TextUtils.isEmpty(map.getUsericon())) {
                ImageLoader2.loadCircleAvatar(map.getUsericon(), holder.getAvatarView());
            }
            if (!TextUtils.isEmpty(map.getLinktitle())) {
                holder.getLink_title().setText(map.getLinktitle());
            }
            // With a null URL, tapping the row shows a toast instead of opening a page.
            if (map.getLinkurl() != null) {
                // Only null takes the toast branch; an empty URL still opens WebAtyActivity, under
                // the "URL" extra.
                holder.getLinkContent().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, WebAtyActivity.class);
                        intent.putExtra("URL", map.getLinkurl());
                        context.startActivity(intent);
                    }
                });

            } else {
                holder.getLinkContent().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ToastHelper.showTopToast(context, " 数据错误请稍后再试 ");
                    }
                });
            }

        } else if (type == TYPE_VIDEO) {

            final PreviewCourseAdapter.VideoViewHolder holder = (PreviewCourseAdapter.VideoViewHolder) convertView.getTag();
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.iv.getLayoutParams();
            // The thumbnail is a square of 61.8% of the content width, 615 x 615 px with the 1080
            // px example.
            layoutParams.height = (int) ((double) (screenWidth - DisplayUtils.dp2px(context, 28)) * 0.618);
            layoutParams.width = (int) ((double) (screenWidth - DisplayUtils.dp2px(context, 28)) * 0.618);
            holder.iv.setLayoutParams(layoutParams);
            // Note markers and the note count are hidden in preview rows.
            holder.ivTeacherNote.setVisibility(View.GONE);
            holder.ivStudentNote.setVisibility(View.GONE);
            holder.rlNote.setVisibility(View.GONE);

            if (!TextUtils.isEmpty(map.getVideotitle())) {
                holder.tvVideoName.setText(map.getVideotitle());
            } else {
                holder.tvVideoName.setText("");
            }
            if (!TextUtils.isEmpty(map.getVideotitle())) {
                holder.tvVideoName.setText(map.getVideotitle());
            } else {
                holder.tvVideoName.setText("");
            }

            // videoduration is read as milliseconds and rounded up to whole seconds: 61500 becomes 62.
            Long videoDur = (long) map.getVideoduration();
            holder.tvVideoDur.setText("时长:" + TimeUtils.formatDuration((int) Math.ceil(videoDur / 1000.0)));

            Long videoSize = map.getVideosize();
            holder.tvVideoSize.setText("大小:" + FileUtils2.formatFileSize(videoSize));

            if (!TextUtils.isEmpty(map.getNickname())) {
                holder.tvVideoUserName.setText(map.getNickname());
            }
            if (!TextUtils.isEmpty(map.getUsericon())) {
                ImageLoader2.loadCircleAvatar(map.getUsericon(), holder.avatarFrameOnChatfileImage);
            }
            if (!TextUtils.isEmpty(map.getCoverurl())) {
                ImageLoader2.loadSizedUrl(map.getCoverurl(), holder.iv);
            } else {
                ImageLoader2.loadSizedUrl("", holder.iv);
            }
            // The whole row is clickable and opens AliyunPlayerActivity with the video's id, title
            // and cover.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // On each tap, the map saved by SpUtils under uploadedVideoListKey is read.
                    // When it holds this videoid and FileUtils2 finds the stored path, that local
                    // path is passed as url with quality "OD"; otherwise no url extra is set.
                    Map uplaodSuccessUrlMap = SpUtils.getMap(context, AppConfig.uploadedVideoListKey);
                    Intent intent = new Intent(context, AliyunPlayerActivity.class);
                    if (uplaodSuccessUrlMap != null && uplaodSuccessUrlMap.containsKey(map.getVideoid())) {
                        if (FileUtils2.fileExists((String) uplaodSuccessUrlMap.get(map.getVideoid()))) {
                            intent.putExtra("url", (String) uplaodSuccessUrlMap.get(map.getVideoid()));
                            intent.putExtra("quality", "OD");
                        }

                    }
                    // These extras are set whether or not a local file was found.
                    intent.putExtra("flag", "previewCourse");
                    intent.putExtra("videoid", map.getVideoid());
                    intent.putExtra("videoName", map.getVideotitle());
                    intent.putExtra("coverurl", map.getCoverurl());
                    context.startActivity(intent);
                }
            });

        } else if (type == TYPE_OTHER) {
            final OtherViewHolder holder = (OtherViewHolder) convertView.getTag();
            if (!TextUtils.isEmpty(map.getNickname())) {
                holder.getNicknameView().setText(map.getNickname());
            }
            if (!TextUtils.isEmpty(map.getUsericon())) {
                ImageLoader2.loadCircleAvatar(map.getUsericon(), holder.getAvatarView());
            }
            // Fixed placeholder text for content types that this adapter has no layout for.
            holder.getTextView().setText("当前版本暂不支持该类型");
        }
        return convertView;
    }

    /**
     * Tapping a playing clip stops everything; tapping any other clip replaces the queue with this
     * one and every later audio item.
     */
    private void togglePlay(int position) {
        currentBean = beans.get(position);
        // Stop branch: the item is unmarked and the queue cleared, then pause, stop and reset
        // leave the shared player idle, ready for the next setDataSource.
        if (currentBean.isPlay()) {
            animDrawable.stop();
            animDrawable.setVisible(true, true);
            currentBean.setPlay(false);
            path = "";
            list.clear();
            mediaPlayer.pause();
            mediaPlayer.stop();
            mediaPlayer.reset();
            notifyDataSetChanged();
        } else {
            // Only the queue head carries isPlay, so unmarking list.get(0) is enough to clear the
            // previous highlight before the new queue is built.
            if (list.size() > 0) {
                list.get(0).setPlay(false);
                list.clear();
                notifyDataSetChanged();
            }
            // Example: with content types [4, 1, 4, 4], tapping position 2 queues items 2 and 3,
            // while tapping position 0 queues 0, 2 and 3.
            for (int i = position; i < beans.size(); i++) {
                /* 找出当前position 之后的所有音频按顺序播放*/
                if ("4".equals(beans.get(i).getContenttype())) {
                    CourseDataBean.AppendDataBean.ListgctBean bean = beans.get(i);
                    list.add(bean);

                }
            }
            playSequence(list);
        }
    }

    /**
     * Expects a non-empty list, because get(0) throws IndexOutOfBoundsException otherwise. It
     * plays only the head and relies on the completion callback to continue.
     */
    public void playSequence(List<CourseDataBean.AppendDataBean.ListgctBean> playList) {
        currentBean = playList.get(0);
        // Prefers fileurl1; a null value or the literal text "null" falls back to getLocalPath.
        if (currentBean.getFileurl1() != null && !currentBean.getFileurl1().equals("null")) {
            path = currentBean.getFileurl1();
        } else {
            path = currentBean.getLocalPath();
        }
        currentBean.setPlay(true);
        notifyDataSetChanged();
        try {
            // reset returns the player to idle, which setDataSource requires even when a previous
            // clip was loaded.
            mediaPlayer.reset();
            mediaPlayer.setDataSource(path);
            // Both listeners are set anew for every clip; onCompletion stops and resets the player
            // before advancing.
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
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
            // Preparation runs in the background and start happens in onPrepared, so the row
            // already shows as playing before sound begins. An exception from reset,
            // setDataSource or prepareAsync is printed, and the queue moves on as on completion.
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
            mediaPlayer.reset();
            playNextInQueue();
        }
    }

    /** Unmarks the finished head of the list, drops it and plays the next entry, if any. */
    private void playNextInQueue() {
        // currentBean is the head here, because playSequence set it from list.get(0). Unmarking
        // and redrawing come before the head is removed.
        currentBean.setPlay(false);
        notifyDataSetChanged();
        list.remove(0);
        // Once the queue is empty, playback simply ends with no item marked.
        if (list.size() > 0) {
            playSequence(list);
        }
    }

    /**
     * Ends playback from outside a row tap. It does nothing while currentBean is still null, that
     * is, before any clip was started; otherwise it unmarks, clears and resets like the stop
     * branch of togglePlay.
     */
    public void stopPlayback() {
        if (currentBean != null) {
            currentBean.setPlay(false);
            path = "";
            list.clear();
            mediaPlayer.pause();
            mediaPlayer.stop();
            mediaPlayer.reset();
            notifyDataSetChanged();
        }
    }

    public interface PlayStateListener {
        void onPlayStateChanged(int position, boolean isPlaying);
    }


    /**
     * Holds the avatar, nickname and body views of a text row; it is filled once in getView and
     * reused through the row's tag.
     */
    public final class TextViewHolder {
        public ImageView avatarView;
        public TextView nicknameView;
        public TextView textView;

        public ImageView getAvatarView() {
            return avatarView;
        }

        public void setAvatarView(ImageView avatarView) {
            this.avatarView = avatarView;
        }

        public TextView getTextView() {
            return textView;
        }

        public void setTextView(TextView textView) {
            this.textView = textView;
        }

        public TextView getNicknameView() {
            return nicknameView;
        }

        public void setNicknameView(TextView nicknameView) {
            this.nicknameView = nicknameView;
        }

    }

    /**
     * The same for an image row, with the ImageView that shows the picture.
     */
    public final class ImageViewHolder {
        public ImageView avatarView;
        public TextView nicknameView;
        public ImageView imageView;

        public ImageView getAvatarView() {
            return avatarView;
        }

        public void setAvatarView(ImageView avatarView) {
            this.avatarView = avatarView;
        }

        public ImageView getImageView() {
            return imageView;
        }

        public void setImageView(ImageView imageView) {
            this.imageView = imageView;
        }

        public TextView getNicknameView() {
            return nicknameView;
        }

        public void setNicknameView(TextView nicknameView) {
            this.nicknameView = nicknameView;
        }

    }

    /**
     * Link row views: linkContainer takes the tap, and linkLayout gets the margins set in getView.
     */
    public final class LinkViewHolder {
        public TextView linkTitleView;
        public TextView nicknameView;
        public ImageView avatarView;
        public RelativeLayout linkContainer;
        public RelativeLayout linkLayout;

        public ImageView getAvatarView() {
            return avatarView;
        }

        public void setAvatarView(ImageView avatarView) {
            this.avatarView = avatarView;
        }

        public TextView getNicknameView() {
            return nicknameView;
        }

        public void setNicknameView(TextView nicknameView) {
            this.nicknameView = nicknameView;
        }

        public TextView getLink_title() {
            return linkTitleView;
        }

        public void setLink_title(TextView link_title) {
            this.linkTitleView = link_title;
        }

        public RelativeLayout getLinkContent() {
            return linkContainer;
        }

        public void setLinkContent(RelativeLayout linkContent) {
            this.linkContainer = linkContent;
        }

        public RelativeLayout getLinkLayout() {
            return linkLayout;
        }

        public void setLinkLayout(RelativeLayout linkLayout) {
            this.linkLayout = linkLayout;
        }
    }

    /**
     * Audio row views; rq_state_tv is found from tv_red_circular and hidden on every bind.
     */
    public final class Mp3ViewHolder {
        public ImageView avatarView;
        public TextView nicknameView;
        public TextView voiceText;
        public TextView durationText;
        public View rq_state_tv;
        public ImageView playingAnim;
        public ImageView playingAnim_another;
        public ProgressBar progressBar;

        public void setProgressBar(ProgressBar progressBar) {
            this.progressBar = progressBar;
        }

        public ImageView getAvatarView() {
            return avatarView;
        }

        public void setAvatarView(ImageView avatarView) {
            this.avatarView = avatarView;
        }

        public TextView getNicknameView() {
            return nicknameView;
        }

        public void setNicknameView(TextView nicknameView) {
            this.nicknameView = nicknameView;
        }

        public TextView getVoiceText() {
            return voiceText;
        }

        public void setVoiceText(TextView voiceText) {
            this.voiceText = voiceText;
        }

        public TextView getDurationText() {
            return durationText;
        }

        public void setDurationText(TextView durationText) {
            this.durationText = durationText;
        }

        public ImageView getPlayingAnim() {
            return playingAnim;
        }

        public void setPlayingAnim(ImageView playingAnim) {
            this.playingAnim = playingAnim;
        }

        public ImageView getPlayingAnimAnother() {
            return playingAnim_another;
        }

        public void setPlayingAnimAnother(ImageView playingAnim_another) {
            this.playingAnim_another = playingAnim_another;
        }

        public View getRq_state_tv() {
            return rq_state_tv;
        }

        public void setRq_state_tv(View rq_state_tv) {
            this.rq_state_tv = rq_state_tv;

        }
    }

    /**
     * Placeholder row views; contentView is exposed through getTextView.
     */
    public final class OtherViewHolder {
        public ImageView avatarView;
        public TextView contentView;
        public TextView nicknameView;

        public ImageView getAvatarView() {
            return avatarView;
        }

        public void setAvatarView(ImageView avatarView) {
            this.avatarView = avatarView;
        }

        public TextView getTextView() {
            return contentView;
        }

        public void setTextView(TextView textView) {
            this.contentView = textView;
        }

        public TextView getNicknameView() {
            return nicknameView;
        }

        public void setNicknameView(TextView nicknameView) {
            this.nicknameView = nicknameView;
        }
    }


    /**
     * The fields are package-private and annotated so that the ViewBinding class can assign them
     * by id.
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


        /**
         * Binds all fields at once; a missing id throws IllegalStateException during construction.
         */
        VideoViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
