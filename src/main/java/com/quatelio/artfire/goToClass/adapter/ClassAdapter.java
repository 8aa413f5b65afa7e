/*
 * Feeds a ListView with the items of a class: getItemViewType maps each item's content type string
 * to one of seven row kinds, and getView inflates or reuses a row, fills the sender avatar and
 * name from AppConfig.userDetailCache, the note badge from noteCounts and the content, then wires
 * the clicks. Voice rows share one MediaPlayer: a tap calls togglePlayback, which queues that
 * voice item and the later ones in playQueue, and playList with playNextInQueue plays the queue
 * head by head, downloading a missing clip first and redrawing through notifyDataSetChanged. Long
 * presses open popups whose buttons start CreateNoteActivity, copy the body or send a request for
 * the clip. Fields such as showNotes, animationDrawable, mp3Path and the touch times are shared by
 * every row, so each bind overwrites them.
 */
package com.quatelio.artfire.goToClass.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.text.ClipboardManager;
import android.text.Layout;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatelio.artfire.ImagePicker.activity.ImagePagerClassActivity;
import com.quatelio.artfire.R;
import com.quatelio.artfire.aliyun.AliDownload.bean.AliDownloadBean;
import com.quatelio.artfire.aliyun.AliDownload.query.DownloadDao;
import com.quatelio.artfire.aliyun.activity.AliyunPlayerActivity;
import com.quatelio.artfire.api.ApiUrls;
import com.quatelio.artfire.emoji.MsgFaceUtils;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.goToClass.helper.ClassMemberConverter;
import com.quatelio.artfire.goToClass.activity.ClassActivity;
import com.quatelio.artfire.goToClass.bean.ClassBean;
import com.quatelio.artfire.goToClass.bean.ClassNoteBean;
import com.quatelio.artfire.goToClass.request.ClassApi;
import com.quatelio.artfire.note.activity.CreateNoteActivity;
import com.quatelio.artfire.utils.DisplayUtils;
import com.quatelio.artfire.utils.ImageUtil;
import com.quatelio.artfire.utils.FileUtils2;
import com.quatelio.artfire.utils.ImageLoader2;
import com.quatelio.artfire.utils.MusicPlayerManager;
import com.quatelio.artfire.utils.ProgressCurve;
import com.quatelio.artfire.utils.TimeUtils;
import com.quatelio.artfire.utils.ToastHelper;
import com.quatelio.artfire.utils.UrlRouter;
import com.quatelio.artfire.utils.UserHomeLauncher;
import com.quatelio.artfire.views.NoteListView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ClassAdapter extends BaseAdapter {
    /**
     * Row type ids returned by getItemViewType. ListView hands getView a convertView only from
     * rows of the same id, which is what makes each getTag cast in getView hold, and every id must
     * stay below getViewTypeCount.
     */
    final int viewTypeText = 0;
    final int viewTypeImage = 1;
    final int viewTypeVoice = 2;
    final int viewTypeLink = 3;
    final int viewTypeVideo = 4;
    final int viewTypeOther = 5;
    final int viewTypeVideo7 = 6;
    /**
     * 所有的课程都在其中
     */
    List<ClassBean.AppendDataBean.ListBean> items;
    private Activity activity;
    LayoutInflater inflater;
    /**
     * mp3FileName and mp3Path are overwritten by every voice row bind and every playList call, and
     * each writer reads them back right after setting them, so no value carries from one call to
     * the next.
     */
    String mp3FileName;
    String mp3Path;

    /**
     * Obtained once from MusicPlayerManager in the constructor and reused for every clip of every
     * voice row.
     */
    private MediaPlayer mediaPlayer;
    /**
     * 播放队列
     */
    public List<ClassBean.AppendDataBean.ListBean> playQueue;
    /**
     * 课程ID
     */
    String seriesId;
    /**
     * Static, so every instance uses the width measured by the most recently constructed adapter;
     * getView derives all row widths from it minus 28dp.
     */
    private static int screenWidth;
    /**
     * Set from the item's duration on each voice row bind and read only by that same bind to size
     * the bubble.
     */
    int voiceDuration;
    /**
     * Empty while idle and the local clip path while a clip is loaded; togglePlayback,
     * stopPlayback and the error path in playList set it back to empty.
     */
    private String playingPath = "";
    /**
     * 网络请求
     */
    ClassApi networkHelper;
    /**
     * 需要播放的对象
     */
    ClassBean.AppendDataBean.ListBean playingBean;
    /**
     * 所有评论数量
     */
    Map<String, ClassNoteBean.AppendDataBean.ListBean> noteCounts;
    /**
     * 是否展示或有笔记
     */
    boolean showNotes = false;

    /**
     * The list is kept by reference, so changes made by the caller show after
     * notifyDataSetChanged. role is compared with AppConfig.userUmid when note icons are drawn, so
     * it must not be null once rows show notes.
     */
    public ClassAdapter(ClassActivity activity, List<ClassBean.AppendDataBean.ListBean> items, ClassApi networkHelper, String seriesId, String courseId, String role) {
        this.items = items;
        this.seriesId = seriesId;
        this.courseId = courseId;
        this.role = role;
        this.activity = activity;
        this.networkHelper = networkHelper;
        // One map reused by showTranslatePopup for its request parameters; it is cleared before
        // each request.
        this.params = new HashMap<>();
        inflater = LayoutInflater.from(activity);
        mediaPlayer = MusicPlayerManager.getPlayer();
        playQueue = new ArrayList<>();
        // Measured only here, so rows keep this width for the adapter's lifetime.
        screenWidth = DisplayUtils.getScreenWidth(this.activity);
    }


    /**
     * Shared by all text rows: touchDownTime is stamped by a DOWN that lands on a link and
     * compared on the next UP, so both the press and the release must hit link text for the tap to
     * open it.
     */
    long touchDownTime = 0;
    long touchTime = 0;

    /**
     * Receives the row position, whether playback is on and a row height. getView reports a
     * playing voice row with its current height on each bind, togglePlayback reports with
     * itemHeight, and an emptied queue reports position 0 and false.
     */
    public interface OnPlaybackListener {
        void onPlaybackChanged(int position, boolean isPlay, int height);
    }

    private ClassAdapter.OnPlaybackListener playListener;

    public void setPlayListener(ClassAdapter.OnPlaybackListener playListener) {
        this.playListener = playListener;
    }

    /**
     * Called only from getView, with true, each time a voice row whose item is marked playing is
     * bound.
     */
    public interface OnPlayStateListener {
        void onPlayStateChanged(int position, boolean isPlay);
    }

    private ClassAdapter.OnPlayStateListener playStateListener;

    public void setPlayStateListener(ClassAdapter.OnPlayStateListener playStateListener) {
        this.playStateListener = playStateListener;
    }

    /**
     * Compares the content type string with fixed codes, and any other value, null included, falls
     * to viewTypeOther. Example: "7" gives viewTypeVideo7 (6), "3" gives viewTypeOther (5). Code
     * "4" must stay in step with the voice check in togglePlayback and "2" with the image pager
     * list in getView.
     */
    @Override
    public int getItemViewType(int position) {
        int type;
        ClassBean.AppendDataBean.ListBean bean = items.get(position);
        if ("1".equals(bean.getContenttype())) {
            type = viewTypeText;
        } else if ("2".equals(bean.getContenttype())) {
            type = viewTypeImage;
        } else if ("4".equals(bean.getContenttype())) {
            type = viewTypeVoice;
        } else if ("6".equals(bean.getContenttype())) {
            type = viewTypeLink;
        } else if ("5".equals(bean.getContenttype())) {
            type = viewTypeVideo;
        } else if ("7".equals(bean.getContenttype())) {
            type = viewTypeVideo7;
        } else {
            type = viewTypeOther;
        }
        return type;
    }

    /**
     * Points at the voice animation of the last voice row bound; togglePlayback stops whatever
     * drawable it holds at that moment.
     */
    private AnimationDrawable animationDrawable;
    /**
     * Height of the voice row last tapped, stored by its click handler before togglePlayback runs
     * and passed to playListener by the playback methods.
     */
    int itemHeight;

    int cachedWidth;

    /**
     * 保存网络请求参数的
     */
    Map<String, String> params;

    /**
     * Binds one row by type. Each branch reuses the holder stored in convertView's tag, or
     * inflates the type's layout and stores a new holder, then sets the row's views for this item.
     * Click handlers capture this position and item as finals, so a recycled row gets fresh
     * listeners on every bind.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ClassBean.AppendDataBean.ListBean item = items.get(position);
        int type = getItemViewType(position);
        // showNotes is recomputed per row only while noteCounts is set. It is true exactly when
        // this item's groupchatid has an entry, which is why the branches below call
        // noteCounts.get on that id without a null check.
        if (noteCounts != null) {
            if (noteCounts.containsKey(item.getGroupchatid())) {//当前为展示笔记
                showNotes = true;
            } else {
                showNotes = false;
            }
        }
        switch (type) {
            case viewTypeText:
                TextViewHolder textViewHolder;
                // Views are looked up once, when the row is inflated, and kept in the tag so that
                // recycled rows skip findViewById.
                if (convertView == null) {
                    convertView = inflater.inflate(R.layout.item_class_text, null);
                    textViewHolder = new TextViewHolder();
                    textViewHolder.avatar = (ImageView) convertView.findViewById(R.id.avatar_frame_on_chatfile_text);
                    textViewHolder.body = (TextView) convertView.findViewById(R.id.text_on_chatfile_text);
                    textViewHolder.userName = (TextView) convertView.findViewById(R.id.tv_text_user_name);
                    textViewHolder.noteLayout = (RelativeLayout) convertView.findViewById(R.id.rl_note);
                    textViewHolder.noteCount = (TextView) convertView.findViewById(R.id.tv_note_num);
                    textViewHolder.studentNoteIcon = (ImageView) convertView.findViewById(R.id.iv_student_note);
                    textViewHolder.teacherNoteIcon = (ImageView) convertView.findViewById(R.id.iv_teacher_note);
                    textViewHolder.contentLayout = (RelativeLayout) convertView.findViewById(R.id.rl_content);
                    textViewHolder.identificationLayout=(LinearLayout)convertView.findViewById(R.id.ll_Identification);
                    convertView.setTag(textViewHolder);
                } else {
                    textViewHolder = (TextViewHolder) convertView.getTag();
                }
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) textViewHolder.body.getLayoutParams();
                // The end margin is 0.382 times 0.618 of the screen width less 28dp: with a 1080
                // px screen and 28dp as 84 px, (1080 − 84) × 0.382 × 0.618 ≈ 235 px.
                int marginEnd = (int) ((screenWidth - DisplayUtils.dip2px(activity, 28)) * 0.382 * 0.618);
                params.setMarginEnd(marginEnd);
                textViewHolder.body.setLayoutParams(params);

                // Both icons are hidden first so a recycled row never keeps an icon from its last
                // item; the checks below turn on only what this item needs.
                textViewHolder.teacherNoteIcon.setVisibility(View.GONE);
                textViewHolder.studentNoteIcon.setVisibility(View.GONE);
                if (showNotes) {
                    textViewHolder.noteLayout.setVisibility(View.VISIBLE);
                    textViewHolder.noteCount.setText(noteCounts.get(item.getGroupchatid()).getNotecount() + "");
                    // A teacher note shows the student icon instead of the teacher icon when role
                    // equals AppConfig.userUmid.
                    if (noteCounts.get(item.getGroupchatid()).getTeacher() == 1) {
                        if (role.equals(AppConfig.userUmid)) {
                            textViewHolder.studentNoteIcon.setVisibility(View.VISIBLE);
                        } else {
                            textViewHolder.teacherNoteIcon.setVisibility(View.VISIBLE);
                        }

                    } else {
                        textViewHolder.teacherNoteIcon.setVisibility(View.GONE);
                    }
                    // The mine check runs after the teacher check, so it decides the final state
                    // of the student icon, including when the teacher branch had just shown it.
                    if (noteCounts.get(item.getGroupchatid()).getMine() == 1) {
                        textViewHolder.studentNoteIcon.setVisibility(View.VISIBLE);
                    } else {
                        textViewHolder.studentNoteIcon.setVisibility(View.GONE);
                    }
                } else {
                    // Without a note entry the whole badge is hidden, and its icons with it.
                    textViewHolder.noteLayout.setVisibility(View.GONE);
                }
                // Tapping the avatar opens the sender's home page by umiid.
                textViewHolder.avatar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        UserHomeLauncher.startUserHome(activity, item.getUmiid());
                    }
                });
                final  TextViewHolder holder=textViewHolder;
                textViewHolder.noteLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showNoteList(holder.noteLayout, item.getGroupchatid());
                    }
                });

                // A sender missing from AppConfig.userDetailCache is first built from the item by
                // ClassMemberConverter, and the reads that follow assume toUserInfo stored an
                // entry under item.getUmiid(). Both branches then load the avatar and name the
                // same way, and an empty icon or name leaves that view as it was.
                if (AppConfig.userDetailCache.get(item.getUmiid()) == null) {
                    ClassMemberConverter classMemberConverter = new ClassMemberConverter();
                    classMemberConverter.toUserInfo(item);
                    if (!TextUtils.isEmpty(AppConfig.userDetailCache.get(item.getUmiid()).getAppendData().getIcon())) {
                        ImageLoader2.loadCircleAvatar(AppConfig.userDetailCache.get(item.getUmiid()).getAppendData().getIcon(), textViewHolder.avatar);
                    }
                    if (!TextUtils.isEmpty(AppConfig.userDetailCache.get(item.getUmiid()).getAppendData().getName())) {
                        textViewHolder.userName.setText(AppConfig.userDetailCache.get(item.getUmiid()).getAppendData().getName());
                    }
                } else {
                    if (!TextUtils.isEmpty(AppConfig.userDetailCache.get(item.getUmiid()).getAppendData().getIcon())) {
                        ImageLoader2.loadCircleAvatar(AppConfig.userDetailCache.get(item.getUmiid()).getAppendData().getIcon(), textViewHolder.avatar);
                    }
                    if (!TextUtils.isEmpty(AppConfig.userDetailCache.get(item.getUmiid()).getAppendData().getName())) {
                        textViewHolder.userName.setText(AppConfig.userDetailCache.get(item.getUmiid()).getAppendData().getName());
                    }
                }


                // MsgFaceUtils formats a non-empty body into the view; an empty body is cleared
                // explicitly so a recycled row does not keep its old text.
                if (!TextUtils.isEmpty(item.getBody())) {
                    MsgFaceUtils.checkPhoneText(textViewHolder.body, item.getBody()
                            , activity);

                } else {
                    textViewHolder.body.setText("");
                }
                final View textView = textViewHolder.body;
                // The long press opens the note and copy popup and returns false, so the press is
                // reported as not consumed.
                textViewHolder.body.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {

                        showNoteCopyPopup(textView, item);
                        return false;
                    }
                });
                // Works out which character the finger is on and, when a ClickableSpan covers it,
                // handles the link tap here.
                textViewHolder.body.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        TextView widget = (TextView) v;
                        CharSequence text = widget.getText();
                        // The text is wrapped as a Spannable so its spans can be queried; text
                        // without spans yields an empty array and the touch falls through.
                        Spannable stext = Spannable.Factory.getInstance().newSpannable(text);
                        int action = event.getAction();
                        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
                            touchTime = System.currentTimeMillis();
                            Long tempTime = touchTime - touchDownTime;
                            int x = (int) event.getX();
                            int y = (int) event.getY();
                            // Touch coordinates are moved into text-layout space by subtracting
                            // the padding and adding the scroll before the line and the character
                            // offset are looked up.
                            x -= widget.getTotalPaddingLeft();
                            y -= widget.getTotalPaddingTop();
                            x += widget.getScrollX();
                            y += widget.getScrollY();
                            Layout layout = widget.getLayout();
                            int line = layout.getLineForVertical(y);
                            int off = layout.getOffsetForHorizontal(line, x);
                            ClickableSpan[] links = stext.getSpans(off, off, ClickableSpan.class);
                            if (links.length != 0) {
                                if (action == MotionEvent.ACTION_DOWN) {
                                    touchDownTime = System.currentTimeMillis();
                                } else if (action == MotionEvent.ACTION_UP) {
                                    // touchTime is taken again at the UP. With a down at 1000 ms
                                    // and an up at 1300 ms the gap is 300 ms, under 500, so
                                    // links[0] is clicked and the event consumed; a 700 ms hold
                                    // falls through to return false.
                                    touchTime = System.currentTimeMillis();
                                    // a short tap on a link opens it
                                    if ((touchTime - touchDownTime) < 500) {
                                        links[0].onClick(widget);
                                        return true;
                                    }
                                }
                            }
                        }

                        // Returning false leaves every other touch to the TextView's own handling,
                        // the long press included.
                        return false;
                    }
                });
                break;
            case viewTypeImage:
                ImageViewHolder imageViewHolder;
                if (convertView == null) {
                    convertView = inflater.inflate(R.layout.item_class_image, null);
                    imageViewHolder = new ImageViewHolder();
                    imageViewHolder.avatar = (ImageView) convertView.findViewById(R.id.avatar_frame_on_chatfile_image);
                    imageViewHolder.image = (ImageView) convertView.findViewById(R.id.image_on_chatfile_image);
                    imageViewHolder.userName = (TextView) convertView.findViewById(R.id.tv_image_user_name);
                    imageViewHolder.noteLayout = (RelativeLayout) convertView.findViewById(R.id.rl_note);
                    imageViewHolder.noteCount = (TextView) convertView.findViewById(R.id.tv_note_num);
                    imageViewHolder.studentNoteIcon = (ImageView) convertView.findViewById(R.id.iv_student_note);
                    imageViewHolder.teacherNoteIcon = (ImageView) convertView.findViewById(R.id.iv_teacher_note);

                    convertView.setTag(imageViewHolder);
                } else {
                    imageViewHolder = (ImageViewHolder) convertView.getTag();
                }


                // The stored height and width must parse as integers, or parseInt throws. The
                // longer side gets 0.618 of the screen width less 28dp, called the base below, and
                // the shorter side follows the aspect ratio down to half the base.
                RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) imageViewHolder.image.getLayoutParams();
                if (Integer.parseInt(item.getImageHeight()) > Integer.parseInt(item.getImageWidth())) {
                    // Portrait example with a base of 615 px: a 1000 × 800 (height × width) image
                    // gets width 615 × 0.8 = 492, while a 3000 × 1000 image passes 3000 / 2 > 1000
                    // and gets width 615 / 2 = 307.
                    params1.height = (int) (0.618 * (screenWidth - DisplayUtils.dip2px(activity, 28)));
                    if (Integer.parseInt(item.getImageHeight()) / 2 > Integer.parseInt(item.getImageWidth())) {
                        params1.width = params1.height / 2;
                    } else {
                        params1.width = (int) (params1.height * (Double.parseDouble(item.getImageWidth()) / Double.parseDouble(item.getImageHeight())));
                    }

                } else if (Integer.parseInt(item.getImageHeight()) < Integer.parseInt(item.getImageWidth())) {
                    // Landscape mirrors the portrait case with width as the long side, so an 800 ×
                    // 2000 (height × width) image passes 2000 / 2 > 800 and gets height 615 / 2 =
                    // 307.
                    params1.width = (int) (0.618 * (screenWidth - DisplayUtils.dip2px(activity, 28)));
                    if (Integer.parseInt(item.getImageWidth()) / 2 > Integer.parseInt(item.getImageHeight())) {
                        params1.height = params1.width / 2;
                    } else {
                        params1.height = (int) (params1.width * (Double.parseDouble(item.getImageHeight()) / Double.parseDouble(item.getImageWidth())));
                    }

                } else {
                    // Equal sides, both zero included, give a square of the base size.
                    params1.width = (int) (0.618 * (screenWidth - DisplayUtils.dip2px(activity, 28)));
                    params1.height = params1.width;
                }


                // Same badge rules as the text row: both icons reset, then the teacher check, then
                // the mine check last.
                imageViewHolder.teacherNoteIcon.setVisibility(View.GONE);
                imageViewHolder.studentNoteIcon.setVisibility(View.GONE);
                if (showNotes) {
                    imageViewHolder.noteLayout.setVisibility(View.VISIBLE);
                    imageViewHolder.noteCount.setText(noteCounts.get(item.getGroupchatid()).getNotecount() + "");
                    if (noteCounts.get(item.getGroupchatid()).getTeacher() == 1) {
                        if (role.equals(AppConfig.userUmid)) {
                            imageViewHolder.studentNoteIcon.setVisibility(View.VISIBLE);
                        } else {
                            imageViewHolder.teacherNoteIcon.setVisibility(View.VISIBLE);
                        }
                    } else {
                        imageViewHolder.teacherNoteIcon.setVisibility(View.GONE);
                    }
                    if (noteCounts.get(item.getGroupchatid()).getMine() == 1) {
                        imageViewHolder.studentNoteIcon.setVisibility(View.VISIBLE);
                    } else {
                        imageViewHolder.studentNoteIcon.setVisibility(View.GONE);
                    }
                } else {
                    imageViewHolder.noteLayout.setVisibility(View.GONE);
                }
                // The nickname is shown first, and the cached user name below replaces it when
                // present.
                if (!TextUtils.isEmpty(item.getNickname())) {
                    imageViewHolder.userName.setText(item.getNickname());
                }
                imageViewHolder.avatar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        UserHomeLauncher.startUserHome(activity, item.getUmiid());
                    }
                });
                if (AppConfig.userDetailCache.get(item.getUmiid()) == null) {
                    ClassMemberConverter classMemberConverter = new ClassMemberConverter();
                    classMemberConverter.toUserInfo(item);
                    if (!TextUtils.isEmpty(AppConfig.userDetailCache.get(item.getUmiid()).getAppendData().getIcon())) {
                        ImageLoader2.loadCircleAvatar(AppConfig.userDetailCache.get(item.getUmiid()).getAppendData().getIcon(), imageViewHolder.avatar);
                    }
                    if (!TextUtils.isEmpty(AppConfig.userDetailCache.get(item.getUmiid()).getAppendData().getName())) {
                        imageViewHolder.userName.setText(AppConfig.userDetailCache.get(item.getUmiid()).getAppendData().getName());
                    }
                } else {
                    if (!TextUtils.isEmpty(AppConfig.userDetailCache.get(item.getUmiid()).getAppendData().getIcon())) {
                        ImageLoader2.loadCircleAvatar(AppConfig.userDetailCache.get(item.getUmiid()).getAppendData().getIcon(), imageViewHolder.avatar);
                    }
                    if (!TextUtils.isEmpty(AppConfig.userDetailCache.get(item.getUmiid()).getAppendData().getName())) {
                        imageViewHolder.userName.setText(AppConfig.userDetailCache.get(item.getUmiid()).getAppendData().getName());
                    }
                }


                // A full-size copy is looked for under files/image, using the file name of
                // fileurl1. When it is missing, the fileurl2 picture is shown and downloaded into
                // that folder under fileurl1's name, so the next bind finds the local file. With
                // neither, the image view keeps what it showed before.
                String imagePath = activity.getFilesDir() + "/image/" + ImageUtil.getFileName(item.getFileurl1());
                String imageFileName = ImageUtil.getFileName(item.getFileurl1());

                if (new File(imagePath).exists()) {
                    ImageLoader2.loadUrl(imagePath, imageViewHolder.image);
                } else if (!TextUtils.isEmpty(item.getFileurl2())) {
                    ImageLoader2.loadSizedUrl(item.getFileurl2(), imageViewHolder.image);//加载小图
                    networkHelper.downloadFile2(item.getFileurl2(), imageFileName, "image", activity.getFilesDir() + "/image", activity);
                }
                imageViewHolder.image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Builds the pager list from every image item's fileurl1 in list order and
                        // opens it at this item's first match, so items sharing a URL all open at
                        // the first of them.
                        List<String> images = new ArrayList<>();
                        for (int i = 0; i < items.size(); i++) {
                            if ("2".equals(items.get(i).getContenttype())) {
                                images.add(items.get(i).getFileurl1());
                            }
                        }
                        Intent intent = new Intent(activity, ImagePagerClassActivity.class);
                        intent.putExtra("EXTRA_IMAGE_INDEX", images.indexOf(item.getFileurl1()));
                        // The cast holds because images was created as an ArrayList.
                        intent.putStringArrayListExtra("EXTRA_IMAGE_URLS", (ArrayList<String>) images);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        activity.startActivity(intent);
                    }
                });
                final View imageView = imageViewHolder.image;
                // The long press here offers only the note popup and is consumed, so no click
                // follows it.
                imageViewHolder.image.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {

                        showNotePopup(imageView, item);
                        return true;
                    }
                });
                final View noteLayout = imageViewHolder.noteLayout;
                imageViewHolder.noteLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showNoteList(noteLayout, item.getGroupchatid());
                    }
                });

                break;


            case viewTypeVoice:
                VoiceViewHolder voiceViewHolder;
                if (convertView == null) {
                    convertView = inflater.inflate(R.layout.item_class_mp3, null);
                    voiceViewHolder = new VoiceViewHolder();
                    voiceViewHolder.avatar = (ImageView) convertView.findViewById(R.id.avatar_frame_on_chatfile_voice);
                    voiceViewHolder.userName = (TextView) convertView.findViewById(R.id.tv_user_name);
                    voiceViewHolder.voiceText = (TextView) convertView.findViewById(R.id.voice_on_chatfile_voice);
                    voiceViewHolder.durationText = (TextView) convertView.findViewById(R.id.voiceduration_on_chatfile_voice);
                    voiceViewHolder.redDot = convertView.findViewById(R.id.tv_red_circular);
                    voiceViewHolder.playingAnim = (ImageView) convertView.findViewById(R.id.playing_anim);
                    voiceViewHolder.playingAnim2 = (ImageView) convertView.findViewById(R.id.playing_anim2);
                    voiceViewHolder.progressBar = (ProgressBar) convertView.findViewById(R.id.progressbar_mp3);
                    voiceViewHolder.noteLayout = (RelativeLayout) convertView.findViewById(R.id.rl_note);
                    voiceViewHolder.noteCount = (TextView) convertView.findViewById(R.id.tv_note_num);
                    voiceViewHolder.studentNoteIcon = (ImageView) convertView.findViewById(R.id.iv_student_note);
                    voiceViewHolder.teacherNoteIcon = (ImageView) convertView.findViewById(R.id.iv_teacher_note);
                    convertView.setTag(voiceViewHolder);
                } else {
                    voiceViewHolder = (VoiceViewHolder) convertView.getTag();
                }

                voiceViewHolder.teacherNoteIcon.setVisibility(View.GONE);
                voiceViewHolder.studentNoteIcon.setVisibility(View.GONE);
                if (showNotes) {
                    voiceViewHolder.noteLayout.setVisibility(View.VISIBLE);
                    voiceViewHolder.noteCount.setText(noteCounts.get(item.getGroupchatid()).getNotecount() + "");
                    if (noteCounts.get(item.getGroupchatid()).getTeacher() == 1) {
                        if (role.equals(AppConfig.userUmid)) {
                            voiceViewHolder.studentNoteIcon.setVisibility(View.VISIBLE);
                        } else {
                            voiceViewHolder.teacherNoteIcon.setVisibility(View.VISIBLE);
                        }

                    } else {
                        voiceViewHolder.teacherNoteIcon.setVisibility(View.GONE);
                    }
                    if (noteCounts.get(item.getGroupchatid()).getMine() == 1) {
                        voiceViewHolder.studentNoteIcon.setVisibility(View.VISIBLE);
                    } else {
                        voiceViewHolder.studentNoteIcon.setVisibility(View.GONE);
                    }
                } else {
                    voiceViewHolder.noteLayout.setVisibility(View.GONE);
                }
                voiceViewHolder.avatar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        UserHomeLauncher.startUserHome(activity, item.getUmiid());
                    }
                });
                // The clip's local path under files/map3 decides the red dot, which stays visible
                // until the clip has been downloaded.
                mp3Path = activity.getFilesDir() + "/map3/" + ImageUtil.getFileName(item.getFileurl1());
                if (new File(mp3Path).exists()) {
                    voiceViewHolder.redDot.setVisibility(View.GONE);
                } else {
                    voiceViewHolder.redDot.setVisibility(View.VISIBLE);
                }
                if (!TextUtils.isEmpty(item.getNickname())) {
                    voiceViewHolder.userName.setText(item.getNickname());
                }

                if (AppConfig.userDetailCache.get(item.getUmiid()) == null) {
                    ClassMemberConverter classMemberConverter = new ClassMemberConverter();
                    classMemberConverter.toUserInfo(item);
                    if (!TextUtils.isEmpty(AppConfig.userDetailCache.get(item.getUmiid()).getAppendData().getIcon())) {
                        ImageLoader2.loadCircleAvatar(AppConfig.userDetailCache.get(item.getUmiid()).getAppendData().getIcon(), voiceViewHolder.avatar);
                    }
                    if (!TextUtils.isEmpty(AppConfig.userDetailCache.get(item.getUmiid()).getAppendData().getName())) {
                        voiceViewHolder.userName.setText(AppConfig.userDetailCache.get(item.getUmiid()).getAppendData().getName());
                    }
                } else {
                    if (!TextUtils.isEmpty(AppConfig.userDetailCache.get(item.getUmiid()).getAppendData().getIcon())) {
                        ImageLoader2.loadCircleAvatar(AppConfig.userDetailCache.get(item.getUmiid()).getAppendData().getIcon(), voiceViewHolder.avatar);
                    }
                    if (!TextUtils.isEmpty(AppConfig.userDetailCache.get(item.getUmiid()).getAppendData().getName())) {
                        voiceViewHolder.userName.setText(AppConfig.userDetailCache.get(item.getUmiid()).getAppendData().getName());
                    }
                }

                // The spinner follows the item's showLoading flag, which playList sets when it
                // starts a download and clears when it finds the file; togglePlayback and
                // stopPlayback clear it too.
                if (item.isShowLoading()) {
                    voiceViewHolder.progressBar.setVisibility(View.VISIBLE);
                } else {
                    voiceViewHolder.progressBar.setVisibility(View.GONE);
                }


                // The background is set again on each bind, so animationDrawable refers to this
                // row's own frames; playingAnim2 is shown while the item is not playing and hidden
                // while it plays.
                voiceViewHolder.playingAnim.setBackgroundResource(R.drawable.voice_message_playing_other);
                animationDrawable = (AnimationDrawable) voiceViewHolder.playingAnim.getBackground();
                voiceViewHolder.playingAnim2.setVisibility(View.VISIBLE);
                // 根据playing属性设置图标
                if (item.isPlay()) {
                    // For a playing item both listeners are called on every bind, not only when
                    // the state changes. A row that was just inflated has not been laid out yet,
                    // so the height it reports is 0.
                    if (playStateListener != null) {
                        playStateListener.onPlayStateChanged(position, true);
                    }
                    if (playListener != null) {
                        playListener.onPlaybackChanged(position, true, convertView.getHeight());
                    }
                    animationDrawable.start();
                    voiceViewHolder.playingAnim2.setVisibility(View.GONE);
                } else {
                    animationDrawable.stop();
                    voiceViewHolder.playingAnim2.setVisibility(View.VISIBLE);
                }


                final View voiceView = voiceViewHolder.voiceText;
                // The long press opens the popup whose second button sends the request for this
                // clip's gcrid.
                voiceViewHolder.voiceText.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {

                        showTranslatePopup(voiceView, item);
                        return true;
                    }
                });


                // 根据时长设置宽度
                voiceDuration = ProgressCurve.toCurveValue(item.getVoiceduration());
                // The value from ProgressCurve is treated as dp and converted to pixels for the
                // bubble width.
                voiceViewHolder.voiceText.getLayoutParams().width = DisplayUtils.dip2px(activity, voiceDuration);
                final View itemView = convertView;
                voiceViewHolder.voiceText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The row height is read at click time, when the row is already laid out,
                        // and kept for the listener calls made by the playback methods.
                        itemHeight = itemView.getHeight();
                        togglePlayback(position);
                    }
                });
                voiceViewHolder.durationText.setText(item.getVoiceduration() + "″");
                final View noteLayout2 = voiceViewHolder.noteLayout;
                voiceViewHolder.noteLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showNoteList(noteLayout2, item.getGroupchatid());

                    }
                });


                break;

            case viewTypeLink:

                LinkViewHolder linkViewHolder;
                if (convertView == null) {
                    convertView = inflater.inflate(R.layout.item_class_link, null);
                    linkViewHolder = new LinkViewHolder();
                    linkViewHolder.avatar = (ImageView) convertView.findViewById(R.id.avatar_frame_on_chatfile_text);
                    linkViewHolder.userName = (TextView) convertView.findViewById(R.id.tv_text_user_name);
                    linkViewHolder.linkTitle = (TextView) convertView.findViewById(R.id.tv_urlname);
                    linkViewHolder.linkLayout = (RelativeLayout) convertView.findViewById(R.id.rl);
                    linkViewHolder.noteLayout = (RelativeLayout) convertView.findViewById(R.id.rl_note);
                    linkViewHolder.noteCount = (TextView) convertView.findViewById(R.id.tv_note_num);
                    linkViewHolder.studentNoteIcon = (ImageView) convertView.findViewById(R.id.iv_student_note);
                    linkViewHolder.teacherNoteIcon = (ImageView) convertView.findViewById(R.id.iv_teacher_note);
                    linkViewHolder.linkContainer = (RelativeLayout) convertView.findViewById(R.id.rl_link);

                    convertView.setTag(linkViewHolder);
                } else {
                    linkViewHolder = (LinkViewHolder) convertView.getTag();
                }
                // The link box starts 16dp in and ends 0.382 of the screen width less 28dp from
                // the right: with 996 px available that end margin is about 380 px.
                RelativeLayout.LayoutParams params6 = (RelativeLayout.LayoutParams) linkViewHolder.linkContainer.getLayoutParams();


                int marginStart = DisplayUtils.dip2px(activity, 16);
                int marginEnd6 = (int) (0.382 * (screenWidth - DisplayUtils.dip2px(activity, 28)));
                params6.setMargins(marginStart, 0, marginEnd6, 0);
                linkViewHolder.linkContainer.setLayoutParams(params6);


                linkViewHolder.teacherNoteIcon.setVisibility(View.GONE);
                linkViewHolder.studentNoteIcon.setVisibility(View.GONE);
                if (showNotes) {
                    linkViewHolder.noteLayout.setVisibility(View.VISIBLE);
                    linkViewHolder.noteCount.setText(noteCounts.get(item.getGroupchatid()).getNotecount() + "");
                    if (noteCounts.get(item.getGroupchatid()).getTeacher() == 1) {
                        if (role.equals(AppConfig.userUmid)) {
                            linkViewHolder.studentNoteIcon.setVisibility(View.VISIBLE);
                        } else {
                            linkViewHolder.teacherNoteIcon.setVisibility(View.VISIBLE);
                        }

                    } else {
                        linkViewHolder.teacherNoteIcon.setVisibility(View.GONE);
                    }
                    if (noteCounts.get(item.getGroupchatid()).getMine() == 1) {
                        linkViewHolder.studentNoteIcon.setVisibility(View.VISIBLE);
                    } else {
                        linkViewHolder.studentNoteIcon.setVisibility(View.GONE);
                    }
                } else {
                    linkViewHolder.noteLayout.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(item.getNickname())) {
                    linkViewHolder.userName.setText(item.getNickname());
                }
                linkViewHolder.avatar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        UserHomeLauncher.startUserHome(activity, item.getUmiid());

                    }
                });
                if (AppConfig.userDetailCache.get(item.getUmiid()) == null) {
                    ClassMemberConverter classMemberConverter = new ClassMemberConverter();
                    classMemberConverter.toUserInfo(item);
                    if (!TextUtils.isEmpty(AppConfig.userDetailCache.get(item.getUmiid()).getAppendData().getIcon())) {
                        ImageLoader2.loadCircleAvatar(AppConfig.userDetailCache.get(item.getUmiid()).getAppendData().getIcon(), linkViewHolder.avatar);
                    }
                    if (!TextUtils.isEmpty(AppConfig.userDetailCache.get(item.getUmiid()).getAppendData().getName())) {
                        linkViewHolder.userName.setText(AppConfig.userDetailCache.get(item.getUmiid()).getAppendData().getName());
                    }
                } else {
                    if (!TextUtils.isEmpty(AppConfig.userDetailCache.get(item.getUmiid()).getAppendData().getIcon())) {
                        ImageLoader2.loadCircleAvatar(AppConfig.userDetailCache.get(item.getUmiid()).getAppendData().getIcon(), linkViewHolder.avatar);
                    }
                    if (!TextUtils.isEmpty(AppConfig.userDetailCache.get(item.getUmiid()).getAppendData().getName())) {
                        linkViewHolder.userName.setText(AppConfig.userDetailCache.get(item.getUmiid()).getAppendData().getName());
                    }
                }
                if (!TextUtils.isEmpty(item.getLinktitle())) {
                    linkViewHolder.linkTitle.setText(item.getLinktitle());
                }


                // A null link URL removes any click listener left over from a recycled row and
                // shows a toast each time the row is bound.
                if (item.getLinkurl() != null) {
                    linkViewHolder.linkLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Voice playback is stopped before the link is routed.
                            stopPlayback();
                            UrlRouter.route(activity, item.getLinkurl(), true);
                        }
                    });
                } else {
                    linkViewHolder.linkLayout.setOnClickListener(null);
                    ToastHelper.showTopToast(activity, " 数据错误请稍后再试 ");
                }

                final View linkLayout = linkViewHolder.linkLayout;
                linkViewHolder.linkLayout.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {

                        showNotePopup(linkLayout, item);
                        return true;
                    }
                });

                final View noteLayout1 = linkViewHolder.noteLayout;
                linkViewHolder.noteLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showNoteList(noteLayout1, item.getGroupchatid());
                    }
                });
                break;
            case viewTypeVideo:
                VideoViewHolder videoViewHolder;
                if (convertView == null) {
                    convertView = LayoutInflater.from(activity).inflate(R.layout.item_class_video, null);
                    videoViewHolder = new VideoViewHolder(convertView);
                    convertView.setTag(videoViewHolder);
                } else {
                    videoViewHolder = (VideoViewHolder) convertView.getTag();
                }


                // The cover is a square whose side is 0.618 of the screen width less 28dp.
                RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) videoViewHolder.iv.getLayoutParams();
                params2.height = (int) (0.618 * (screenWidth - DisplayUtils.dip2px(activity, 28)));
                params2.width = (int) (0.618 * (screenWidth - DisplayUtils.dip2px(activity, 28)));
                videoViewHolder.iv.setLayoutParams(params2);


                videoViewHolder.ivTeacherNote.setVisibility(View.GONE);
                videoViewHolder.ivStudentNote.setVisibility(View.GONE);
                if (showNotes) {
                    videoViewHolder.rlNote.setVisibility(View.VISIBLE);
                    videoViewHolder.tvNoteNum.setText(noteCounts.get(item.getGroupchatid()).getNotecount() + "");
                    if (noteCounts.get(item.getGroupchatid()).getTeacher() == 1) {
                        if (role.equals(AppConfig.userUmid)) {
                            videoViewHolder.ivStudentNote.setVisibility(View.VISIBLE);
                        } else {
                            videoViewHolder.ivTeacherNote.setVisibility(View.VISIBLE);
                        }

                    } else {
                        videoViewHolder.ivTeacherNote.setVisibility(View.GONE);
                    }
                    if (noteCounts.get(item.getGroupchatid()).getMine() == 1) {
                        videoViewHolder.ivStudentNote.setVisibility(View.VISIBLE);
                    } else {
                        videoViewHolder.ivStudentNote.setVisibility(View.GONE);
                    }
                } else {
                    videoViewHolder.rlNote.setVisibility(View.GONE);
                }
                final View rlNote = videoViewHolder.rlNote;
                videoViewHolder.rlNote.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showNoteList(rlNote, item.getGroupchatid());
                    }
                });


                // Title, duration and size are each cleared when empty, so a recycled row shows
                // nothing from its previous item.
                if (!TextUtils.isEmpty(item.getVideotitle())) {
                    videoViewHolder.tvVideoName.setText(item.getVideotitle());
                } else {
                    videoViewHolder.tvVideoName.setText("");
                }
                if (!TextUtils.isEmpty(item.getVideoduration())) {
                    // The duration is in milliseconds. The division runs on double values and
                    // Math.ceil rounds up, so 61500 gives 62 seconds. Long.valueOf
                    // throws NumberFormatException on a non-numeric value.
                    Long videoDur = Long.valueOf(item.getVideoduration());
                    videoViewHolder.tvVideoDur.setText("时长:" + TimeUtils.formatSeconds((int) Math.ceil(videoDur / 1000.0)));
                } else {
                    videoViewHolder.tvVideoDur.setText("");
                }
                // The size string must be numeric, because Long.valueOf throws otherwise;
                // FileUtils2 formats the value for display.
                if (!TextUtils.isEmpty(item.getVideosize())) {
                    Long fileSize = Long.valueOf(item.getVideosize());
                    videoViewHolder.tvVideoSize.setText("大小:" + FileUtils2.formatFileSize(fileSize));
                } else {
                    videoViewHolder.tvVideoSize.setText("");
                }

                if (AppConfig.userDetailCache.get(item.getUmiid()) == null) {
                    ClassMemberConverter classMemberConverter = new ClassMemberConverter();
                    classMemberConverter.toUserInfo(item);
                    if (!TextUtils.isEmpty(AppConfig.userDetailCache.get(item.getUmiid()).getAppendData().getIcon())) {
                        ImageLoader2.loadCircleAvatar(AppConfig.userDetailCache.get(item.getUmiid()).getAppendData().getIcon(), videoViewHolder.avatarFrameOnChatfileImage);
                    }
                    if (!TextUtils.isEmpty(AppConfig.userDetailCache.get(item.getUmiid()).getAppendData().getName())) {
                        videoViewHolder.tvVideoUserName.setText(AppConfig.userDetailCache.get(item.getUmiid()).getAppendData().getName());
                    }
                } else {
                    if (!TextUtils.isEmpty(AppConfig.userDetailCache.get(item.getUmiid()).getAppendData().getIcon())) {
                        ImageLoader2.loadCircleAvatar(AppConfig.userDetailCache.get(item.getUmiid()).getAppendData().getIcon(), videoViewHolder.avatarFrameOnChatfileImage);
                    }
                    if (!TextUtils.isEmpty(AppConfig.userDetailCache.get(item.getUmiid()).getAppendData().getName())) {
                        videoViewHolder.tvVideoUserName.setText(AppConfig.userDetailCache.get(item.getUmiid()).getAppendData().getName());
                    }
                }


                // An empty URL is still passed, so the loader is called for this view even when
                // there is no cover.
                if (!TextUtils.isEmpty(item.getCoverurl())) {
                    ImageLoader2.loadSizedUrl(item.getCoverurl(), videoViewHolder.iv);
                } else {
                    ImageLoader2.loadSizedUrl("", videoViewHolder.iv);
                }


                videoViewHolder.rl3.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {

                        showNotePopup(view, item);
                        return true;
                    }
                });
                videoViewHolder.rl3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The download record is looked up by video id, and only a finished copy
                        // whose file still exists adds the local url and quality extras.
                        AliDownloadBean bean = DownloadDao.findById(item.getVideoid());
                        Intent intent = new Intent(activity, AliyunPlayerActivity.class);
                        intent.putExtra("flag", "class");
                        // play the downloaded copy when it is complete and still on disk
                        if (bean != null && bean.downloadState == 4 && FileUtils2.fileExists(bean.path)) {
                            intent.putExtra("url", bean.path);
                            intent.putExtra("quality", bean.quality);
                        }
                        intent.putExtra("videoid", item.getVideoid());
                        intent.putExtra("videoName", item.getVideotitle());
                        intent.putExtra("coverurl", item.getCoverurl());
                        // The adapter is always constructed with a ClassActivity, so these casts
                        // hold, but courseType must not be null. "1" sends title as courseName;
                        // any other value sends seriesName as courseName and title as
                        // miniCourseName.
                        intent.putExtra("courseType", ((ClassActivity) activity).courseType);
                        if (((ClassActivity) activity).courseType.equals("1")) {
                            intent.putExtra("courseName", ((ClassActivity) activity).title);
                        } else {
                            intent.putExtra("courseName", ((ClassActivity) activity).seriesName);
                            intent.putExtra("miniCourseName", ((ClassActivity) activity).title);
                        }
                        activity.startActivity(intent);
                    }
                });

                break;

            case viewTypeOther:
                OtherViewHolder otherViewHolder;
                if (convertView == null) {
                    convertView = inflater.inflate(R.layout.item_class_other, null);
                    otherViewHolder = new OtherViewHolder();
                    otherViewHolder.avatar = (ImageView) convertView.findViewById(R.id.avatar_frame_on_chatfile_text);
                    otherViewHolder.text = (TextView) convertView.findViewById(R.id.text_on_chatfile_text);
                    otherViewHolder.userName = (TextView) convertView.findViewById(R.id.tv_text_user_name);
                    convertView.setTag(otherViewHolder);
                } else {
                    otherViewHolder = (OtherViewHolder) convertView.getTag();
                }
                otherViewHolder.avatar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        UserHomeLauncher.startUserHome(activity, item.getUmiid());

                    }
                });

                if (!TextUtils.isEmpty(item.getNickname())) {
                    otherViewHolder.userName.setText(item.getNickname());
                }
                if (AppConfig.userDetailCache.get(item.getUmiid()) == null) {
                    ClassMemberConverter classMemberConverter = new ClassMemberConverter();
                    classMemberConverter.toUserInfo(item);
                    if (!TextUtils.isEmpty(AppConfig.userDetailCache.get(item.getUmiid()).getAppendData().getIcon())) {
                        ImageLoader2.loadCircleAvatar(AppConfig.userDetailCache.get(item.getUmiid()).getAppendData().getIcon(), otherViewHolder.avatar);
                    }
                    if (!TextUtils.isEmpty(AppConfig.userDetailCache.get(item.getUmiid()).getAppendData().getName())) {
                        otherViewHolder.userName.setText(AppConfig.userDetailCache.get(item.getUmiid()).getAppendData().getName());
                    }
                } else {
                    if (!TextUtils.isEmpty(AppConfig.userDetailCache.get(item.getUmiid()).getAppendData().getIcon())) {
                        ImageLoader2.loadCircleAvatar(AppConfig.userDetailCache.get(item.getUmiid()).getAppendData().getIcon(), otherViewHolder.avatar);
                    }
                    if (!TextUtils.isEmpty(AppConfig.userDetailCache.get(item.getUmiid()).getAppendData().getName())) {
                        otherViewHolder.userName.setText(AppConfig.userDetailCache.get(item.getUmiid()).getAppendData().getName());
                    }
                }
                // Unsupported content types get only the sender line and a fixed notice, and this
                // layout has no note badge.
                otherViewHolder.text.setText("当前版本暂不支持该类型");
                break;

            case viewTypeVideo7:
                VideoViewHolder7 videoViewHolder7;
                if (convertView == null) {
                    // Uses the same layout as viewTypeVideo, but the separate view type keeps its
                    // rows, and so the getTag cast to VideoViewHolder7, apart from the other video
                    // rows.
                    convertView = LayoutInflater.from(activity).inflate(R.layout.item_class_video, null);
                    videoViewHolder7 = new VideoViewHolder7(convertView);
                    convertView.setTag(videoViewHolder7);
                } else {
                    videoViewHolder7 = (VideoViewHolder7) convertView.getTag();
                }


                RelativeLayout.LayoutParams params7 = (RelativeLayout.LayoutParams) videoViewHolder7.iv.getLayoutParams();
                params7.height = (int) (0.618 * (screenWidth - DisplayUtils.dip2px(activity, 28)));
                params7.width = (int) (0.618 * (screenWidth - DisplayUtils.dip2px(activity, 28)));
                videoViewHolder7.iv.setLayoutParams(params7);


                // The note badge, labels, sender and cover are bound the same way as in the
                // viewTypeVideo branch.
                videoViewHolder7.ivTeacherNote.setVisibility(View.GONE);
                videoViewHolder7.ivStudentNote.setVisibility(View.GONE);
                if (showNotes) {
                    videoViewHolder7.rlNote.setVisibility(View.VISIBLE);
                    videoViewHolder7.tvNoteNum.setText(noteCounts.get(item.getGroupchatid()).getNotecount() + "");
                    if (noteCounts.get(item.getGroupchatid()).getTeacher() == 1) {
                        if (role.equals(AppConfig.userUmid)) {
                            videoViewHolder7.ivStudentNote.setVisibility(View.VISIBLE);
                        } else {
                            videoViewHolder7.ivTeacherNote.setVisibility(View.VISIBLE);
                        }

                    } else {
                        videoViewHolder7.ivTeacherNote.setVisibility(View.GONE);
                    }
                    if (noteCounts.get(item.getGroupchatid()).getMine() == 1) {
                        videoViewHolder7.ivStudentNote.setVisibility(View.VISIBLE);
                    } else {
                        videoViewHolder7.ivStudentNote.setVisibility(View.GONE);
                    }
                } else {
                    videoViewHolder7.rlNote.setVisibility(View.GONE);
                }
                final View rlNote1 = videoViewHolder7.rlNote;
                videoViewHolder7.rlNote.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showNoteList(rlNote1, item.getGroupchatid());
                    }
                });
                if (!TextUtils.isEmpty(item.getVideotitle())) {
                    videoViewHolder7.tvVideoName.setText(item.getVideotitle());
                } else {
                    videoViewHolder7.tvVideoName.setText("");
                }
                if (!TextUtils.isEmpty(item.getVideoduration())) {
                    Long videoDur = Long.valueOf(item.getVideoduration());
                    videoViewHolder7.tvVideoDur.setText("时长:" + TimeUtils.formatSeconds((int) Math.ceil(videoDur / 1000.0)));
                } else {
                    videoViewHolder7.tvVideoDur.setText("");
                }
                if (!TextUtils.isEmpty(item.getVideosize())) {
                    Long fileSize = Long.valueOf(item.getVideosize());
                    videoViewHolder7.tvVideoSize.setText("大小:" + FileUtils2.formatFileSize(fileSize));
                } else {
                    videoViewHolder7.tvVideoSize.setText("");
                }

                if (AppConfig.userDetailCache.get(item.getUmiid()) == null) {
                    ClassMemberConverter classMemberConverter = new ClassMemberConverter();
                    classMemberConverter.toUserInfo(item);
                    if (!TextUtils.isEmpty(AppConfig.userDetailCache.get(item.getUmiid()).getAppendData().getIcon())) {
                        ImageLoader2.loadCircleAvatar(AppConfig.userDetailCache.get(item.getUmiid()).getAppendData().getIcon(), videoViewHolder7.avatarFrameOnChatfileImage);
                    }
                    if (!TextUtils.isEmpty(AppConfig.userDetailCache.get(item.getUmiid()).getAppendData().getName())) {
                        videoViewHolder7.tvVideoUserName.setText(AppConfig.userDetailCache.get(item.getUmiid()).getAppendData().getName());
                    }
                } else {
                    if (!TextUtils.isEmpty(AppConfig.userDetailCache.get(item.getUmiid()).getAppendData().getIcon())) {
                        ImageLoader2.loadCircleAvatar(AppConfig.userDetailCache.get(item.getUmiid()).getAppendData().getIcon(), videoViewHolder7.avatarFrameOnChatfileImage);
                    }
                    if (!TextUtils.isEmpty(AppConfig.userDetailCache.get(item.getUmiid()).getAppendData().getName())) {
                        videoViewHolder7.tvVideoUserName.setText(AppConfig.userDetailCache.get(item.getUmiid()).getAppendData().getName());
                    }
                }


                if (!TextUtils.isEmpty(item.getCoverurl())) {
                    ImageLoader2.loadSizedUrl(item.getCoverurl(), videoViewHolder7.iv);
                } else {
                    ImageLoader2.loadSizedUrl("", videoViewHolder7.iv);
                }


                videoViewHolder7.rl3.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        showNotePopup(view, item);
                        return true;
                    }
                });
                // Unlike viewTypeVideo, this type plays item.getVideourl() directly, with no
                // download lookup or course extras; a null URL shows the video error toast
                // instead.
                videoViewHolder7.rl3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (item.getVideourl() != null) {
                            Intent intent = new Intent(activity, AliyunPlayerActivity.class);
                            intent.putExtra("url", item.getVideourl());
                            activity.startActivity(intent);
                        } else {
                            ToastHelper.showToast(activity, activity.getString(R.string.video_err));
                        }
                    }
                });
                break;
            default:
                break;
        }
        return convertView;
    }


    /**
     * Acts on the tapped voice item. If that item is playing, everything stops and the queue is
     * cleared; otherwise any current queue is dropped and a new one starts at this item.
     */
    private void togglePlayback(int position) {
        playingBean = items.get(position);
        if (playingBean.isPlay()) {
            // animationDrawable belongs to whichever voice row was bound last;
            // notifyDataSetChanged then redraws the tapped row's icon from its cleared isPlay
            // flag.
            animationDrawable.stop();
            animationDrawable.setVisible(true, true);
            playingBean.setPlay(false);
            playingPath = "";
            playQueue.clear();
            // pause, stop and reset bring the player back to idle so that a later playList can set
            // a new source.
            mediaPlayer.pause();
            mediaPlayer.stop();
            mediaPlayer.reset();
            playingBean.setShowLoading(false);
            notifyDataSetChanged();
            if (playListener != null) {
                playListener.onPlaybackChanged(position, false, itemHeight);
            }

        } else {
            // playList marks only the queue head as playing, so the head is the one item unmarked
            // here before the queue is cleared.
            if (playQueue.size() > 0) {
                playQueue.get(0).setPlay(false);
                playQueue.clear();
                notifyDataSetChanged();
            }
            // queue this voice item and every later one
            for (int i = position; i < items.size(); i++) {
                // "4" is the voice content type, matching getItemViewType; a null content type
                // is skipped.
                if ("4".equals(items.get(i).getContenttype())) {
                    ClassBean.AppendDataBean.ListBean playBean = items.get(i);
                    playQueue.add(playBean);
                }
            }
            // Example: with content types 4, 1, 4, 4 and a tap on position 0, the queue holds the
            // items at 0, 2 and 3, and playList plays them in that order.
            playList(playQueue);
            if (playListener != null) {
                // The listener gets true right after playList returns, even when playList only
                // started a download.
                playListener.onPlaybackChanged(position, true, itemHeight);
            }
        }
    }

    /**
     * Plays the head of queue. A missing local file starts a download and marks the head as
     * loading without playing; the queue is kept, so a later playList call with it, once the file
     * exists, starts that clip. A present file is marked playing, prepared asynchronously and
     * started in onPrepared; completion or an exception goes on to playNextInQueue. A null or
     * empty queue only tells the listener that playback stopped.
     */
    public void playList(List<ClassBean.AppendDataBean.ListBean> queue) {
        if (queue != null && queue.size() >= 1) {
            playingBean = queue.get(0);
            mp3Path = activity.getFilesDir() + "/map3/" + ImageUtil.getFileName(playingBean.getFileurl1());
            mp3FileName = ImageUtil.getFileName(playingBean.getFileurl1());
            if (!new File(mp3Path).exists()) {
                networkHelper.downloadFile2(playingBean.getFileurl1(), mp3FileName, "mp3", activity.getFilesDir() + "/map3", activity);
                playingBean.setShowLoading(true);
                notifyDataSetChanged();
            } else {
                playingBean.setShowLoading(false);
                notifyDataSetChanged();
                playingPath = mp3Path;
                playingBean.setPlay(true);
                notifyDataSetChanged();
                try {
                    // reset comes first because MediaPlayer accepts setDataSource only in its idle
                    // state.
                    mediaPlayer.reset();
                    mediaPlayer.setDataSource(playingPath);
                    // The listeners are installed before prepareAsync so that no callback is
                    // missed, and each clip replaces those of the clip before.
                    mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mediaPlayer) {
                            // The finished player is stopped and reset to idle before the next
                            // clip is set up.
                            mediaPlayer.stop();
                            mediaPlayer.reset();
                            playNextInQueue();
                        }
                    });
                    mediaPlayer.setLooping(false);
                    mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mediaPlayer) {
                            mediaPlayer.start();
                        }
                    });
                    mediaPlayer.prepareAsync();
                } catch (Exception e) {
                    // Errors from setDataSource or prepareAsync are printed; the item is unmarked
                    // and the queue moves on as if the clip had finished.
                    e.printStackTrace();
                    mediaPlayer.reset();
                    playingPath = "";
                    playNextInQueue();
                }
            }
        } else {
            if (playListener != null) {
                playListener.onPlaybackChanged(0, false, itemHeight);
            }
        }
    }

    /**
     * Unmarks the finished head of the queue, drops it and plays the next one; with none left it
     * tells the listener that playback stopped.
     */
    private void playNextInQueue() {
        playingBean.setPlay(false);
        notifyDataSetChanged();
        // The size check keeps remove(0) from throwing on a queue that was already emptied.
        if (playQueue.size() > 0) {
            playQueue.remove(0);
        }
        if (playQueue.size() > 0) {
            playList(playQueue);
        } else {
            if (playListener != null) {
                playListener.onPlaybackChanged(0, false, itemHeight);
            }
        }
    }

    /**
     * Unmarks the current item and its spinner, empties the queue, returns the player to idle and
     * redraws every row; the link rows call it before routing.
     */
    public void stopPlayback() {
        if (playQueue != null) {
            if (playingBean != null) {
                playingBean.setPlay(false);
                playingBean.setShowLoading(false);
            }
            playingPath = "";
            playQueue.clear();
            mediaPlayer.pause();
            mediaPlayer.stop();
            mediaPlayer.reset();
            notifyDataSetChanged();
        }
    }

    /**
     * A new NoteListView is built for the message's groupchatid on every tap and shown against the
     * tapped badge.
     */
    private void showNoteList(View anchor, String groupChatId) {
        new NoteListView(activity, anchor, groupChatId).show(anchor);

    }


    /**
     * Shows a popup just above anchor with a single note button and returns the window that was
     * shown.
     */
    public PopupWindow showNotePopup(View anchor, final ClassBean.AppendDataBean.ListBean item) {
        View contentView = LayoutInflater.from(anchor.getContext())
                .inflate(R.layout.popuw_content_top_arrow_layout2, null);
        // Measuring with UNSPECIFIED gives the content's natural size before it is attached, and
        // that size becomes the window's fixed width and height.
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        final PopupWindow popupWindow = new PopupWindow(contentView, contentView.getMeasuredWidth(),
                contentView.getMeasuredHeight(), false);
        popupWindow.setFocusable(true);
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        View note = contentView.findViewById(R.id.tv_note);
        note.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View view) {
                // seriesid is sent only when the adapter holds a non-empty seriesId; courseID is
                // always sent, and the item goes along as the bean extra.
                if (!TextUtils.isEmpty(seriesId)) {
                    activity.startActivity(new Intent(activity, CreateNoteActivity.class)
                            .putExtra("bean", item)
                            .putExtra("seriesid", seriesId)
                            .putExtra("courseID", courseId));

                } else {
                    activity.startActivity(new Intent(activity, CreateNoteActivity.class)
                            .putExtra("bean", item)
                            .putExtra("courseID", courseId));

                }
                popupWindow.dismiss();
            }
        });

        // A background drawable together with outside touchable lets a tap outside close the
        // popup; the interceptor returns false, so every touch passes on.
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });

        // x is half the anchor's width measured from the screen's left edge, not from the anchor,
        // and y puts the popup's bottom at the anchor's top. Example: an anchor top at 900 px and
        // a popup 120 px tall give y = 780.
        popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, anchor.getWidth() / 2, location[1] - popupWindow.getHeight());
        return popupWindow;
    }

    /**
     * Builds the same popup as showNotePopup from another layout, whose added copy button puts the
     * message body on the clipboard.
     */
    public PopupWindow showNoteCopyPopup(View anchor, final ClassBean.AppendDataBean.ListBean item) {
        View contentView = LayoutInflater.from(anchor.getContext())
                .inflate(R.layout.popuw_content_top_arrow_layout, null);
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        final PopupWindow popupWindow = new PopupWindow(contentView, contentView.getMeasuredWidth(),
                contentView.getMeasuredHeight(), false);
        popupWindow.setFocusable(true);
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        View note = contentView.findViewById(R.id.tv_note);
        note.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(seriesId)) {
                    activity.startActivity(new Intent(activity, CreateNoteActivity.class)
                            .putExtra("bean", item)
                            .putExtra("seriesid", seriesId)
                            .putExtra("courseID", courseId));

                } else {
                    activity.startActivity(new Intent(activity, CreateNoteActivity.class)
                            .putExtra("bean", item)
                            .putExtra("courseID", courseId));

                }
                popupWindow.dismiss();
            }
        });

        View copy = contentView.findViewById(R.id.tv_copy);
        copy.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View view) {

                // The android.text ClipboardManager is reached through AppConfig.appContext, and
                // setText replaces the clipboard contents with the raw body string.
                ClipboardManager clipboardManager= (ClipboardManager) AppConfig.appContext.getSystemService(Context.CLIPBOARD_SERVICE);
                clipboardManager.setText(item.getBody());
                popupWindow.dismiss();
            }
        });
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });

        popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, anchor.getWidth() / 2, location[1] - popupWindow.getHeight());
        return popupWindow;
    }

    /**
     * Builds the same popup again from a third layout. Its tv_copy button sends a request to
     * ApiUrls.asrGroupClassroomUrl for this item's gcrid, passing the hosting ClassActivity and
     * the tag GET_TURN_TEXT to networkHelper.requestData.
     */
    public PopupWindow showTranslatePopup(View anchor, final ClassBean.AppendDataBean.ListBean item) {
        View contentView = LayoutInflater.from(anchor.getContext())
                .inflate(R.layout.popuw_content_top_arrow_layout3, null);
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        final PopupWindow popupWindow = new PopupWindow(contentView, contentView.getMeasuredWidth(),
                contentView.getMeasuredHeight(), false);
        popupWindow.setFocusable(true);
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        View note = contentView.findViewById(R.id.tv_note);
        note.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(seriesId)) {
                    activity.startActivity(new Intent(activity, CreateNoteActivity.class)
                            .putExtra("bean", item)
                            .putExtra("seriesid", seriesId)
                            .putExtra("courseID", courseId));

                } else {
                    activity.startActivity(new Intent(activity, CreateNoteActivity.class)
                            .putExtra("bean", item)
                            .putExtra("courseID", courseId));

                }
                popupWindow.dismiss();
            }
        });

        View copy = contentView.findViewById(R.id.tv_copy);
        copy.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View view) {
                // params is shared across the adapter, so it is cleared first to keep keys from an
                // earlier request out of this one.
                params.clear();
                params.put("umiid", AppConfig.userUmiid);
                params.put("utoken", AppConfig.userUtoken);
                params.put("gcrid", item.getGcrid() + "");
                networkHelper.requestData(activity, ApiUrls.asrGroupClassroomUrl
                        , (ClassActivity) activity
                        , "GET_TURN_TEXT", params, true, true, false, null);
                popupWindow.dismiss();
            }
        });
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });

        popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, anchor.getWidth() / 2, location[1] - popupWindow.getHeight());
        return popupWindow;
    }


    /**
     * Points the popup's arrow at the anchor's horizontal centre and shows the up or down arrow
     * depending on isAboveAnchor. It reads screen positions and widths, so its values are real
     * only once the popup is shown and laid out. Example: content at x 150, an anchor at x 200
     * that is 300 px wide and a 20 px arrow give a left margin of 200 − 150 + 150 − 10 = 190.
     */
    private void positionArrows(PopupWindow popupWindow, View contentView, View anchor) {
        View upArrow = contentView.findViewById(R.id.up_arrow);
        View downArrow = contentView.findViewById(R.id.down_arrow);
        int[] location = new int[2];
        contentView.getLocationOnScreen(location);
        int contentX = location[0];
        anchor.getLocationOnScreen(location);
        int anchorX = location[0];
        int leftMargin = anchorX - contentX + anchor.getWidth() / 2 - upArrow.getWidth() / 2;
        if (popupWindow.isAboveAnchor()) {
            upArrow.setVisibility(View.INVISIBLE);
            downArrow.setVisibility(View.VISIBLE);
        } else {
            upArrow.setVisibility(View.VISIBLE);
            downArrow.setVisibility(View.INVISIBLE);
        }
        // The same margin, computed from the up arrow's width, is written into both arrows'
        // existing layout params.
        RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) upArrow.getLayoutParams();
        param.leftMargin = leftMargin;
        RelativeLayout.LayoutParams param2 = (RelativeLayout.LayoutParams) downArrow.getLayoutParams();
        param2.leftMargin = leftMargin;
    }


    /**
     * Replaces the note entries keyed by groupchatid and redraws every row. getView decides each
     * row's badge from this map, and a null map leaves showNotes at the value from the last row
     * drawn.
     */
    public void setNoteCounts(Map<String, ClassNoteBean.AppendDataBean.ListBean> noteCounts) {
        this.noteCounts = noteCounts;
        this.notifyDataSetChanged();
    }

    /**
     * Both are set by the constructor; role is compared with AppConfig.userUmid when note icons
     * are drawn.
     */
    String courseId;
    String role;

    /**
     * Filled once by findViewById when a text row is inflated and kept in the row's tag.
     */
    public final class TextViewHolder {
        public ImageView avatar;
        public TextView body;
        public TextView userName;
        public RelativeLayout noteLayout;
        public RelativeLayout contentLayout;
        public TextView noteCount;
        public ImageView studentNoteIcon;
        public ImageView teacherNoteIcon;
        public LinearLayout identificationLayout;
    }

    /**
     * Filled once when an image row is inflated; getView resizes image and switches the badge
     * views on every bind.
     */
    public final class ImageViewHolder {
        public ImageView avatar;
        public ImageView image;
        public TextView userName;
        public RelativeLayout noteLayout;
        public TextView noteCount;
        public ImageView studentNoteIcon;
        public ImageView teacherNoteIcon;
    }

    /**
     * redDot, the progress bar and the two animation views carry the download and playback state
     * that getView sets on each bind.
     */
    public final class VoiceViewHolder {
        /**
         * 头像
         */
        public ImageView avatar;
        /**
         * 用户名
         */
        public TextView userName;

        public TextView voiceText;
        public TextView durationText;
        public View redDot;
        public ImageView playingAnim;
        public ImageView playingAnim2;
        public ProgressBar progressBar;

        public RelativeLayout noteLayout;
        public TextView noteCount;
        public ImageView studentNoteIcon;
        public ImageView teacherNoteIcon;


    }

    /**
     * linkLayout takes the clicks and long presses, while linkContainer receives the margins
     * computed in getView.
     */
    public final class LinkViewHolder {
        public ImageView avatar;
        public TextView userName;
        public TextView linkTitle;
        public RelativeLayout linkLayout;
        public RelativeLayout noteLayout;
        public TextView noteCount;
        public ImageView studentNoteIcon;
        public ImageView teacherNoteIcon;
        public RelativeLayout linkContainer;
    }

    /**
     * Holds only the sender views and the notice text for unsupported content types.
     */
    public final class OtherViewHolder {
        public ImageView avatar;
        public TextView text;
        public TextView userName;
    }

    /**
     * The fields are filled by ButterKnife.bind in the constructor through
     * ClassAdapter$VideoViewHolder_ViewBinding, which throws if any id is missing from the row;
     * they are left package-private so that class can assign them.
     */
    static class VideoViewHolder {
        @BindView(R.id.avatar_frame_on_chatfile_image)
        ImageView avatarFrameOnChatfileImage;
        @BindView(R.id.tv_video_user_name)
        TextView tvVideoUserName;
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

    /**
     * Bound the same way through ClassAdapter$VideoViewHolder7_ViewBinding, to the same ids in the
     * same video layout.
     */
    static class VideoViewHolder7 {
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

        VideoViewHolder7(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public int getCount() {
        return items.size();
    }

    /**
     * Returns the position itself, boxed, rather than the item, so code that needs the bean has to
     * index items.
     */
    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * ListView keeps a recycle pool for each type, and this count only has to exceed the largest
     * id from getItemViewType, which is 6.
     */
    @Override
    public int getViewTypeCount() {
        return 99;
    }

}
