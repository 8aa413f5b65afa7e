/*
 * Shows a list of class messages, choosing one of seven row layouts from each item's contenttype
 * and reusing rows through holders kept as the view tag. Rows may carry a note badge driven by
 * noteCountMap, which setNoteCounts supplies keyed by groupchatid. Long presses open popups that
 * start CreateNoteActivity, copy text or send a request for a voice item. Voice rows share one
 * static MediaPlayer: a click queues that voice item and every later one, playList plays the head
 * or downloads it first, and completion moves to the next. Play and loading flags on the beans,
 * read back in getView, drive the animation and progress bar.
 */
package com.quatelio.artfire.goToClass.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.media.MediaPlayer.OnPreparedListener;
import android.text.ClipboardManager;
import android.text.Layout;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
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
import com.quatelio.artfire.goToClass.activity.ClassAutoActivity;
import com.quatelio.artfire.goToClass.bean.ClassBean;
import com.quatelio.artfire.goToClass.bean.ClassNoteBean;
import com.quatelio.artfire.goToClass.helper.ClassMemberConverter;
import com.quatelio.artfire.goToClass.request.ClassApi;
import com.quatelio.artfire.home.activity.WebAtyActivity;
import com.quatelio.artfire.note.activity.CreateNoteActivity;
import com.quatelio.artfire.utils.DisplayUtils;
import com.quatelio.artfire.utils.FileUtils2;
import com.quatelio.artfire.utils.ImageLoader2;
import com.quatelio.artfire.utils.ImageUtil;
import com.quatelio.artfire.utils.MusicPlayerManager;
import com.quatelio.artfire.utils.ProgressCurve;
import com.quatelio.artfire.utils.TimeUtils;
import com.quatelio.artfire.utils.ToastHelper;
import com.quatelio.artfire.utils.UserHomeLauncher;
import com.quatelio.artfire.views.NoteListView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ClassAutoAdapter extends BaseAdapter{
	/**
	 * Called with the row position, whether it is playing, and a height in pixels. The height is
	 * itemHeight when called from togglePlay and the queue methods, or the bound row's current
	 * height when called from getView. Every call site checks for null first, so leaving it unset
	 * disables the callbacks.
	 */
	private PlayStateListener playStateListener;
	public interface PlayStateListener {
		public void onPlayStateChanged(int index, boolean isPlaying, int height);
	}
	/**
	 * Notified only from getView, and only with true, when a row whose bean is flagged as playing
	 * is bound. This can happen many times for one item as the list redraws.
	 */
	private ItemPlayListener itemPlayListener;

	/**
	 * These values are what getItemViewType returns and act as the ListView's recycle keys, so
	 * each must stay between 0 and getViewTypeCount() minus one.
	 */
	final int TYPE_TEXT = 0;
	final int TYPE_IMAGE = 1;
	final int TYPE_MP3 = 2;
	final int TYPE_LINK = 3;
	final int TYPE_VIDEO = 4;
	final int TYPE_OTHER = 5;
	final int TYPE_VIDEO_NEW = 6;
	/**
	 * Compared with AppConfig.userUmid when a row has a teacher note. equals is called on this
	 * field, so it must not be null once such a row is drawn.
	 */
	String userRole;

	/**
	 * Assigned directly from the constructor argument, so changes the caller makes to that list
	 * show up after notifyDataSetChanged. togglePlay and the image click also scan it.
	 */
	List<ClassBean.AppendDataBean.ListBean> classList;
	LayoutInflater inflater;
	private Activity activity;
	/**
	 * Width in dp of the voice bar last computed in getView; overwritten on every voice row bind.
	 */
	int voiceDuration;
	/**
	 * Height of the voice row last clicked. Its click listener reads it just before togglePlay so
	 * that later play-state callbacks can report it.
	 */
	int itemHeight;
	int itemTop;
	/**
	 * Path handed to the player for the current voice item. playList sets it; it is cleared to an
	 * empty string by togglePlay's stop branch, by stopPlaying and after a failed setup.
	 */
	private String currentPlayPath = "";
	/**
	 * Static, so every instance uses the width measured by the most recently constructed adapter
	 * for its size calculations.
	 */
	private static int screenWidth;
	/**
	 * Set by togglePlay to the clicked item and by playList to the queue head. playNextInQueue and
	 * stopPlaying clear its flags.
	 */
	ClassBean.AppendDataBean.ListBean currentBean ;
	/**
	 * Voice items still to play, head first. After togglePlay or playList the head is the item
	 * playing or downloading, and playNextInQueue removes it when it ends.
	 */
	public List<ClassBean.AppendDataBean.ListBean> playQueue;
	/**
	 * Static and reassigned from MusicPlayerManager.getPlayer() in every constructor, so all
	 * adapters use whichever player was fetched last. The listeners set in playList stay attached
	 * to it.
	 */
	private static MediaPlayer mediaPlayer;
	/**
	 * Points at the animation drawable of the voice row bound most recently, since each voice bind
	 * replaces it. togglePlay's stop branch stops this drawable.
	 */
	private AnimationDrawable animationDrawable;
	/**
	 * getView writes mp3Path for each voice row and playList writes it for the queue head, so its
	 * value only holds until the next of those calls.
	 */
	String mp3Path;
	String mp3FileName;
	/**
	 * Used to download images and voice files, and to send the request from showTurnMenu.
	 */
	ClassApi fileDownloader;
	/**
	 * Shared map that showTurnMenu clears and refills before each request.
	 */
	Map<String, String> requestParams;
	/**
	 * Passed to CreateNoteActivity from the note popups. seriesid is left out of the intent when
	 * seriesId is null or empty.
	 */
	String seriesId;
	String courseId;
	String classId;


	/**
	 * The activity must be a ClassAutoActivity, because several paths later cast it. Its files
	 * directory holds the downloaded images and voice files.
	 */
	public ClassAutoAdapter( Activity activity,List<ClassBean.AppendDataBean.ListBean> classList, ClassApi fileDownloader, String seriesId ,String courseId,  String userRole,String classId) {
		this.classList = classList;
		this.seriesId = seriesId;
		this.courseId = courseId;
		this.classId = classId;
		this.userRole = userRole;
		this.activity = activity;
		this.fileDownloader = fileDownloader;
		this.requestParams = new HashMap<String, String>();
		this.inflater = LayoutInflater.from(activity) ;
		mediaPlayer = MusicPlayerManager.getPlayer();
		playQueue = new ArrayList<ClassBean.AppendDataBean.ListBean>();
		screenWidth = DisplayUtils.getScreenWidth(this.activity);

	}
	/**
	 * Replaces any earlier listener; passing null turns the callbacks off.
	 */
	public void setPlayStateListener(PlayStateListener listener) {
		playStateListener = listener;
	}
	public void setItemPlayListener(ItemPlayListener listener) {
		itemPlayListener = listener;
	}

	/**
	 * Declares 99 recycle pools although getItemViewType only returns 0 to 6. The count only has
	 * to be larger than the biggest type value, so ListView never receives an out-of-range type.
	 */
	@Override
	public int getViewTypeCount() {
		return 99;
	}

	/**
	 * Maps the contenttype string to a row type: "1" text, "2" image, "4" voice, "6" link, "5"
	 * video, "7" newer video. Any other value, null included, gives TYPE_OTHER, so for example "3"
	 * is shown as an unsupported row.
	 */
	@Override
	public int getItemViewType(int position) {
		ClassBean.AppendDataBean.ListBean bean = classList.get(position);
		return "1".equals(bean.getContenttype()) ? TYPE_TEXT :
				"2".equals(bean.getContenttype()) ? TYPE_IMAGE :
						"4".equals(bean.getContenttype())  ? TYPE_MP3 :
								"6".equals(bean.getContenttype())  ? TYPE_LINK :
										"5".equals(bean.getContenttype())  ? TYPE_VIDEO :
												"7".equals(bean.getContenttype())?TYPE_VIDEO_NEW:
												TYPE_OTHER;


	}
	/**
	 * One row per entry of classList, with no header or footer rows.
	 */
	@Override
	public int getCount() {
		return classList.size();
	}
	/**
	 * Returns the position boxed as an Integer, not the bean; callers that need the item must read
	 * classList themselves.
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
	 * Timestamps shared by the touch listeners of every text row. They tell a tap on a link span
	 * apart from a long press.
	 */
	long touchDownTime = 0;
	long touchUpTime = 0;



	/**
	 * Binds one row: it picks the type, reuses the holder from convertView's tag or inflates a new
	 * layout, then fills the note badge, author, content and listeners. Listeners are set again on
	 * every bind because the view may be recycled from another position, and each one captures
	 * this call's item.
	 */
	@Override
	public View getView( final int position, View convertView, ViewGroup parent) {
		final ClassBean.AppendDataBean.ListBean item = classList.get(position);
		int type = getItemViewType(position);

		// hasNote is a field recomputed for every row. While noteCountMap is null this step is
		// skipped and the field keeps its current value, which starts as false.
		if(noteCountMap !=null){
			hasNote =  noteCountMap.containsKey(item.getGroupchatid());

		}
		ImageHolder imageHolder ;
		TextHolder textHolder;
		LinkHolder linkHolder;
		VoiceHolder voiceHolder;
		OtherHolder otherHolder;
		VideoViewHolder videoViewHolder;
		VideoViewHolder7 videoViewHolder7;



		// ListView only hands back a convertView created for the same view type, which is what
		// makes the holder casts from getTag in each case line up.
		switch (type) {
			case TYPE_TEXT:
				if (convertView == null) {
					convertView = inflater.inflate(R.layout.item_class_text, null);
					textHolder = new TextHolder();
					textHolder.avatar = (ImageView)convertView.findViewById(R.id.avatar_frame_on_chatfile_text);
					textHolder.content = (TextView)convertView.findViewById(R.id.text_on_chatfile_text);
					textHolder.userName = (TextView)convertView.findViewById(R.id.tv_text_user_name);
					textHolder.noteLayout = (RelativeLayout)convertView.findViewById(R.id.rl_note);
					textHolder.noteNum = (TextView)convertView.findViewById(R.id.tv_note_num);
					textHolder.studentNote = (ImageView)convertView.findViewById(R.id.iv_student_note) ;
					textHolder.teacherNote = (ImageView)convertView.findViewById(R.id.iv_teacher_note) ;
					textHolder.contentLayout=(RelativeLayout)convertView.findViewById(R.id.rl_content);
					textHolder.identificationLayout=(LinearLayout)convertView.findViewById(R.id.ll_Identification);

					convertView.setTag(textHolder);
				} else {
					textHolder = (TextHolder)convertView.getTag();
				}

				// Reserves an end margin of (screenWidth − 28dp) × 0.382 × 0.618 so text bubbles
				// stop short of the edge. With a 1080 px screen and 28dp = 84 px that is 996 ×
				// 0.236 ≈ 235 px.
				RelativeLayout.LayoutParams layoutParams=(RelativeLayout.LayoutParams) textHolder.content.getLayoutParams();
				layoutParams.setMarginEnd((int) ((screenWidth-DisplayUtils.dip2px(this.activity,28))*0.382*0.618));
				textHolder.content.setLayoutParams(layoutParams);

				// Both markers are hidden first so a recycled text row does not keep badges from
				// its previous item; the branch below turns on only what this item needs.
				textHolder.teacherNote.setVisibility(View.GONE);
				textHolder.studentNote.setVisibility(View.GONE);
				// Relies on hasNote having just been computed from noteCountMap for this item's
				// groupchatid, so the get calls below find an entry.
				if(hasNote) {
					textHolder.noteLayout.setVisibility(View.VISIBLE);
					textHolder.noteNum.setText(noteCountMap.get(item.getGroupchatid()).getNotecount() + "");
					// A teacher note shows studentNote when userRole equals AppConfig.userUmid,
					// otherwise teacherNote.
					if(noteCountMap.get(item.getGroupchatid()).getTeacher()==1){
						if(userRole.equals(AppConfig.userUmid)) {
							textHolder.studentNote.setVisibility(View.VISIBLE);
						}else{
							textHolder.teacherNote.setVisibility(View.VISIBLE);
						}

					}else{
						textHolder.teacherNote.setVisibility(View.GONE);
					}

					// The mine check runs last, so it decides studentNote's final visibility. When
					// mine is not 1, it hides a studentNote that the teacher branch just showed.
					if(noteCountMap.get(item.getGroupchatid()).getMine()==1){
						textHolder.studentNote.setVisibility(View.VISIBLE);
					}else{
						textHolder.studentNote.setVisibility(View.GONE);
					}

				}else{

					textHolder.noteLayout.setVisibility(View.GONE);
				}

				textHolder.avatar.setOnClickListener(new OnClickListener() {//用户主页
					@Override
					public void onClick(View view) {
						UserHomeLauncher.startUserHome(activity, item.getUmiid());
					}
				});

				// textHolder is assigned exactly once on each path above, so the listener can
				// capture it. A click lists the notes for this item's groupchatid, anchored at the
				// badge.
				textHolder.noteLayout.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View view) {
						showNoteList(textHolder.noteLayout,item.getGroupchatid());
					}
				});

				// When no cached detail exists, ClassMemberConverter.toUserInfo is run on the item
				// and the cache is read again without a null check. This relies on that call
				// leaving an entry for the item's umiid.
				if (AppConfig.userDetailCache.get(item.getUmiid())== null) {
					ClassMemberConverter classMemberConverter = new ClassMemberConverter();
					classMemberConverter.toUserInfo(item);
					if (!TextUtils.isEmpty(AppConfig.userDetailCache.get(item.getUmiid()).getAppendData().getIcon()) ) {
						ImageLoader2.loadCircleAvatar( AppConfig.userDetailCache.get(item.getUmiid()).getAppendData().getIcon(), textHolder.avatar);//加载头像
					}
					if (!TextUtils.isEmpty(AppConfig.userDetailCache.get(item.getUmiid()).getAppendData().getName())) {
						textHolder.userName.setText(AppConfig.userDetailCache.get(item.getUmiid()).getAppendData().getName());
					}
				}else{
					if (!TextUtils.isEmpty(AppConfig.userDetailCache.get(item.getUmiid()).getAppendData().getIcon())) {
						ImageLoader2.loadCircleAvatar( AppConfig.userDetailCache.get(item.getUmiid()).getAppendData().getIcon(), textHolder.avatar);//加载头像
					}
					if (!TextUtils.isEmpty(AppConfig.userDetailCache.get(item.getUmiid()).getAppendData().getName())) {
						textHolder.userName.setText(AppConfig.userDetailCache.get(item.getUmiid()).getAppendData().getName());
					}
				}

				// An empty body clears the text explicitly, since the TextView may still hold a
				// recycled row's message.
				if(!TextUtils.isEmpty(item.getBody())){
					MsgFaceUtils.checkPhoneText(textHolder.content, item.getBody(), activity);
				}else{
					textHolder.content.setText("");
				}
				// This long press returns false and leaves the event unconsumed, unlike the image,
				// link and voice menus, which return true.
				final View content = textHolder.content;
				textHolder.content.setOnLongClickListener(new View.OnLongClickListener() {

					@Override
					public boolean onLongClick(View view) {
						showTextMenu(content, item);
						return false;
					}
				});


				// Handles taps on ClickableSpans itself: for DOWN and UP events it maps the touch
				// point to a character offset and looks for a span there. A DOWN on a span records
				// the time, and an UP on a span within 500 ms of it fires the first span's onClick
				// and consumes the event. Anything else returns false, so the TextView's own
				// handling, including the long-press menu, still runs. For example, down at t and
				// up at t+300 ms opens the link, while up at t+700 ms does not.
				textHolder.content.setOnTouchListener(new View.OnTouchListener() {

					@Override
					public boolean onTouch(View view, MotionEvent event) {
						TextView widget = (TextView) view;
						CharSequence text = widget.getText();
						// Wrapping the text in a Spannable lets getSpans be called whatever
						// CharSequence type the TextView returns.
						Spannable stext = Spannable.Factory.getInstance().newSpannable(text);

						int action = (event.getAction());
						if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
							touchUpTime = System.currentTimeMillis();
							Long time = touchUpTime-touchDownTime;


							// Converts the touch point from view coordinates to layout coordinates
							// by removing padding and adding scroll. The layout then gives the
							// line under y and the character offset nearest x on that line.
							int x = (int) event.getX();
							int y = (int) event.getY();
							x -= widget.getTotalPaddingLeft();
							y -= widget.getTotalPaddingTop();
							x += widget.getScrollX();
							y += widget.getScrollY();
							Layout layout = widget.getLayout();
							int line = layout.getLineForVertical(y);
							int off = layout.getOffsetForHorizontal(line, x);
							// Spans whose range reaches the offset are returned; only the first
							// one is used.
							ClickableSpan[] link = stext.getSpans(off, off,
									ClickableSpan.class);
							if (link.length != 0) {
								if (action == MotionEvent.ACTION_DOWN) {
									touchDownTime = System.currentTimeMillis();
								}
								else if (action == MotionEvent.ACTION_UP) {
									touchUpTime = System.currentTimeMillis();
									//判断是否为长点击事件
									if(touchUpTime - touchDownTime < 500) {//不是长点击事件
										link[0].onClick(widget);
										return true;
									}
								}
							}
						}
						return false;
					}
				});




				break;
			// Image rows size the picture from the item's pixel dimensions. They show a local copy
			// when one exists, and otherwise load the remote image while saving it for later
			// binds.
			case TYPE_IMAGE:
				if (convertView == null) {
					convertView = inflater.inflate(R.layout.item_class_image, null);
					//创建视图持有者
					imageHolder = new ImageHolder();
					imageHolder.avatar = (ImageView)convertView.findViewById(R.id.avatar_frame_on_chatfile_image);
					imageHolder.image = (ImageView)convertView.findViewById(R.id.image_on_chatfile_image);
					imageHolder.userName = (TextView)convertView.findViewById(R.id.tv_image_user_name);
					imageHolder.noteLayout = (RelativeLayout)convertView.findViewById(R.id.rl_note);
					imageHolder.noteNum = (TextView)convertView.findViewById(R.id.tv_note_num);
					imageHolder.studentNote = (ImageView)convertView.findViewById(R.id.iv_student_note) ;
					imageHolder.teacherNote = (ImageView)convertView.findViewById(R.id.iv_teacher_note) ;

					//绑定tag
					convertView.setTag(imageHolder);
				} else {
					//从view中取出持有者
					imageHolder = (ImageHolder) convertView.getTag();
				}


				RelativeLayout.LayoutParams layoutParams2=(RelativeLayout.LayoutParams)imageHolder.image.getLayoutParams();

				// The long side of the image gets the base edge 0.618 × (screenWidth − 28dp). The
				// short side follows the aspect ratio, unless the image is over twice as long as
				// it is wide, in which case it is set to half. With screenWidth 1080 and 28dp = 84
				// px the base is 996 × 0.618 ≈ 615 px. A 400 × 1000 image (w × h) gives 1000/2 =
				// 500 > 400, so 307 px wide; an 800 × 1000 image gives 615 × 0.8 = 492 px wide.
				// Both sizes must parse as integers, or Integer.parseInt throws.
				if(Integer.parseInt(item.getImageHeight())>Integer.parseInt(item.getImageWidth())){

					layoutParams2.height =(int)(0.618*(screenWidth-DisplayUtils.dip2px(this.activity,28)));
					if(Integer.parseInt(item.getImageHeight())/2>Integer.parseInt(item.getImageWidth())){
						layoutParams2.width=layoutParams2.height/2;
					}else{
						layoutParams2.width=(int)((layoutParams2.height * (Double.parseDouble(item.getImageWidth()) / Double.parseDouble(item.getImageHeight()))));
					}
				}else if(Integer.parseInt(item.getImageHeight())<Integer.parseInt(item.getImageWidth())){

					layoutParams2.width = (int)(0.618*(screenWidth-DisplayUtils.dip2px(this.activity,28)));
					if(Integer.parseInt(item.getImageWidth())/2>Integer.parseInt(item.getImageHeight())){
						layoutParams2.height=layoutParams2.width/2;
					}else{
						layoutParams2.height=(int)((layoutParams2.width * (Double.parseDouble(item.getImageHeight()) / Double.parseDouble(item.getImageWidth()))));
					}
				}else{
					layoutParams2.width =(int)(0.618*(screenWidth-DisplayUtils.dip2px(this.activity,28)));
					layoutParams2.height = layoutParams2.width;
				}


				imageHolder.studentNote.setVisibility(View.GONE);
				if(hasNote) {
					imageHolder.noteLayout.setVisibility(View.VISIBLE);
					imageHolder.noteNum.setText(noteCountMap.get(item.getGroupchatid()).getNotecount() + "");
					if(noteCountMap.get(item.getGroupchatid()).getTeacher()==1){
						if(userRole.equals(AppConfig.userUmid)) {
							imageHolder.studentNote.setVisibility(View.VISIBLE);
						}else{
							imageHolder.teacherNote.setVisibility(View.VISIBLE);
						}

					}else{
						imageHolder.teacherNote.setVisibility(View.GONE);
					}

					if(noteCountMap.get(item.getGroupchatid()).getMine()==1){
						imageHolder.studentNote.setVisibility(View.VISIBLE);
					}else{
						imageHolder.studentNote.setVisibility(View.GONE);
					}

				}else{

					imageHolder.noteLayout.setVisibility(View.GONE);
				}

				// The nickname is only a first value; a non-empty name from userDetailCache below
				// replaces it.
				if (!TextUtils.isEmpty(item.getNickname())) {
					imageHolder.userName.setText(item.getNickname());
				}

				imageHolder.avatar.setOnClickListener(new OnClickListener() {//用户主页
					@Override
					public void onClick(View view) {
						UserHomeLauncher.startUserHome(activity, item.getUmiid());
					}
				});


				if (AppConfig.userDetailCache.get(item.getUmiid())== null) {
					ClassMemberConverter classMemberConverter = new ClassMemberConverter();
					classMemberConverter.toUserInfo(item);
					if (!TextUtils.isEmpty(AppConfig.userDetailCache.get(item.getUmiid()).getAppendData().getIcon()) ) {
						ImageLoader2.loadCircleAvatar( AppConfig.userDetailCache.get(item.getUmiid()).getAppendData().getIcon(), imageHolder.avatar);//加载头像
					}
					if (!TextUtils.isEmpty(AppConfig.userDetailCache.get(item.getUmiid()).getAppendData().getName())) {
						imageHolder.userName.setText(AppConfig.userDetailCache.get(item.getUmiid()).getAppendData().getName());
					}
				}else{
					if (!TextUtils.isEmpty(AppConfig.userDetailCache.get(item.getUmiid()).getAppendData().getIcon())) {
						ImageLoader2.loadCircleAvatar( AppConfig.userDetailCache.get(item.getUmiid()).getAppendData().getIcon(), imageHolder.avatar);//加载头像
					}
					if (!TextUtils.isEmpty(AppConfig.userDetailCache.get(item.getUmiid()).getAppendData().getName())) {
						imageHolder.userName.setText(AppConfig.userDetailCache.get(item.getUmiid()).getAppendData().getName());
					}
				}

				// The local copy is named after fileurl1. When it is missing, fileurl2 is shown
				// and downloaded under that same name into filesDir/image, so once the download
				// has written the file, a later bind loads it from disk. With an empty fileurl2
				// nothing is loaded or downloaded.
				String imagePath = activity.getFilesDir()+"/image/"+ ImageUtil.getFileName(item.getFileurl1());
				String imageName = ImageUtil.getFileName(item.getFileurl1());
				if(new File(imagePath).exists()){
					ImageLoader2.loadUrl(imagePath, imageHolder.image);
				}else{
					if (!TextUtils.isEmpty(item.getFileurl2())) {
						ImageLoader2.loadSizedUrl(item.getFileurl2(), imageHolder.image);//加载图片
						fileDownloader.downloadFile2(item.getFileurl2(), imageName, "image", activity.getFilesDir() + "/image", activity);
					}
				}



				// Builds the gallery from every contenttype "2" item in list order and opens it at
				// this item's fileurl1. If two items share that URL, indexOf gives the first one's
				// index.
				imageHolder.image.setOnClickListener(new  OnClickListener() {

					@Override
					public void onClick(View view) {
						List<String> imageList = new ArrayList<String>();

						for(int i = 0; i < classList.size(); i++) {
							if ("2".equals(classList.get(i).getContenttype())) {
								imageList.add(classList.get(i).getFileurl1());
							}
						}

						Intent intent = new Intent(activity, ImagePagerClassActivity.class);
						// 图片的路径
						intent.putExtra("EXTRA_IMAGE_INDEX", imageList.indexOf(item.getFileurl1()));
						intent.putStringArrayListExtra("EXTRA_IMAGE_URLS",(ArrayList<String>) imageList);
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						activity.startActivity(intent);
					}
				});
				final View image = imageHolder.image;
				// Consumes the long press and opens the note popup above the image.
				imageHolder.image.setOnLongClickListener(new OnLongClickListener() {
					@Override
					public boolean onLongClick(View v) {
						showNoteMenu(image, item);
						return true;
					}
				});


				final View noteLayout = imageHolder.noteLayout;
				imageHolder.noteLayout.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {

						showNoteList(noteLayout,item.getGroupchatid());
					}
				});


				break;
			// Voice rows show a marker until the file is on disk, a loading bar while playList
			// downloads it, and a running animation while the bean is flagged as playing.
			case TYPE_MP3:
				if (convertView == null) {
					convertView = inflater.inflate(R.layout.item_class_mp3, null);
					//创建视图持有者
					voiceHolder = new VoiceHolder();
					voiceHolder.avatar = (ImageView)convertView.findViewById(R.id.avatar_frame_on_chatfile_voice);
					voiceHolder.userName = (TextView)convertView.findViewById(R.id.tv_user_name);
					voiceHolder.voiceText = (TextView)convertView.findViewById(R.id.voice_on_chatfile_voice);
					voiceHolder.durationText = (TextView)convertView.findViewById(R.id.voiceduration_on_chatfile_voice);
					voiceHolder.redCircle = convertView.findViewById(R.id.tv_red_circular);
					voiceHolder.playingAnim = (ImageView)convertView.findViewById(R.id.playing_anim);
					voiceHolder.playingAnim2 = (ImageView)convertView.findViewById(R.id.playing_anim2);
					voiceHolder.progressBar = (ProgressBar)convertView.findViewById(R.id.progressbar_mp3) ;
					voiceHolder.noteLayout = (RelativeLayout)convertView.findViewById(R.id.rl_note);
					voiceHolder.noteNum = (TextView)convertView.findViewById(R.id.tv_note_num);
					voiceHolder.studentNote = (ImageView)convertView.findViewById(R.id.iv_student_note) ;
					voiceHolder.teacherNote = (ImageView)convertView.findViewById(R.id.iv_teacher_note) ;

					convertView.setTag(voiceHolder);
				} else {
					voiceHolder = (VoiceHolder) convertView.getTag();
				}

				voiceHolder.teacherNote.setVisibility(View.GONE);
				voiceHolder.studentNote.setVisibility(View.GONE);
				if(hasNote) {
					voiceHolder.noteLayout.setVisibility(View.VISIBLE);
					voiceHolder.noteNum.setText(noteCountMap.get(item.getGroupchatid()).getNotecount() + "");
					if(noteCountMap.get(item.getGroupchatid()).getTeacher()==1){
						if(userRole.equals(AppConfig.userUmid)) {
							voiceHolder.studentNote.setVisibility(View.VISIBLE);
						}else{
							voiceHolder.teacherNote.setVisibility(View.VISIBLE);
						}

					}else{
						voiceHolder.teacherNote.setVisibility(View.GONE);
					}

					if(noteCountMap.get(item.getGroupchatid()).getMine()==1){
						voiceHolder.studentNote.setVisibility(View.VISIBLE);
					}else{
						voiceHolder.studentNote.setVisibility(View.GONE);
					}
				}else{

					voiceHolder.noteLayout.setVisibility(View.GONE);
				}

				voiceHolder.avatar.setOnClickListener(new OnClickListener() {//用户主页
					@Override
					public void onClick(View view) {
						UserHomeLauncher.startUserHome(activity, item.getUmiid());
					}
				});



				// Uses the same filesDir/map3/<name of fileurl1> path that playList checks and
				// downloads into, so redCircle disappears on the first bind after the file exists.
				mp3Path = activity.getFilesDir()+"/map3/"+ ImageUtil.getFileName(item.getFileurl1());
				if(new File(mp3Path).exists()){
					voiceHolder.redCircle.setVisibility(View.GONE);
				}else{
					voiceHolder.redCircle.setVisibility(View.VISIBLE);
				}


				if (!TextUtils.isEmpty(item.getNickname())) {
					voiceHolder.userName.setText(item.getNickname());
				}
				if (AppConfig.userDetailCache.get(item.getUmiid())== null) {
					ClassMemberConverter classMemberConverter = new ClassMemberConverter();
					classMemberConverter.toUserInfo(item);
					if (!TextUtils.isEmpty(AppConfig.userDetailCache.get(item.getUmiid()).getAppendData().getIcon()) ) {
						ImageLoader2.loadCircleAvatar( AppConfig.userDetailCache.get(item.getUmiid()).getAppendData().getIcon(), voiceHolder.avatar);//加载头像
					}
					if (!TextUtils.isEmpty(AppConfig.userDetailCache.get(item.getUmiid()).getAppendData().getName())) {
						voiceHolder.userName.setText(AppConfig.userDetailCache.get(item.getUmiid()).getAppendData().getName());
					}
				}else{
					if (!TextUtils.isEmpty(AppConfig.userDetailCache.get(item.getUmiid()).getAppendData().getIcon())) {
						ImageLoader2.loadCircleAvatar( AppConfig.userDetailCache.get(item.getUmiid()).getAppendData().getIcon(), voiceHolder.avatar);//加载头像
					}
					if (!TextUtils.isEmpty(AppConfig.userDetailCache.get(item.getUmiid()).getAppendData().getName())) {
						voiceHolder.userName.setText(AppConfig.userDetailCache.get(item.getUmiid()).getAppendData().getName());
					}
				}


				// playList sets showLoading while the head's file downloads and clears it when
				// playback starts; togglePlay and stopPlaying also clear it.
				if (item.isShowLoading()) {
					voiceHolder.progressBar.setVisibility(View.VISIBLE);
				}else {
					voiceHolder.progressBar.setVisibility(View.GONE);
				}
				// The background is set again on every bind so the row gets its own
				// AnimationDrawable, and the field then points at it. playingAnim2 is shown only
				// while the row is not playing.
				voiceHolder.playingAnim.setBackgroundResource(R.drawable.voice_message_playing_other);
				animationDrawable = (AnimationDrawable)voiceHolder.playingAnim.getBackground();
				voiceHolder.playingAnim2.setVisibility(View.VISIBLE);
				// These callbacks fire on every bind of a playing row, not only when playback
				// starts, so listeners may see the same position more than once.
				if (item.isPlay()) {
					if (itemPlayListener != null) {
						itemPlayListener.onPlayChanged(position, true);
					}
					if (playStateListener != null) {
						// For a row inflated in this call, getHeight() is still 0 because the view
						// has not been laid out yet.
						playStateListener.onPlayStateChanged(position, true, convertView.getHeight());
					}
					//开始播放
					animationDrawable.start();
					voiceHolder.playingAnim2.setVisibility(View.GONE);
				} else {
					//停止播放
					animationDrawable.stop();

					voiceHolder.playingAnim2.setVisibility(View.VISIBLE);
				}

				//转文字功能
				final View voiceText = voiceHolder.voiceText;
				// A long press on the bar opens the menu with the note action and the request for
				// this voice item.
				voiceHolder.voiceText.setOnLongClickListener(new OnLongClickListener() {

					@Override
					public boolean onLongClick(View view) {
						showTurnMenu(voiceText, item);
						return true;
					}
				});


				// The bar width comes from ProgressCurve.toCurveValue of the duration, taken as dp
				// and converted to pixels. The layout params object is changed in place.
				voiceDuration = ProgressCurve.toCurveValue(item.getVoiceduration());//根据语音时长计算语音条宽度
				voiceHolder.voiceText.getLayoutParams().width = DisplayUtils.dip2px(this.activity, voiceDuration);
				final View itemRoot = convertView;
				voiceHolder.voiceText.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View view) {
						// The row height is captured before togglePlay so that its listener calls
						// report this row's height.
						itemHeight = itemRoot.getHeight();
						togglePlay(position);
					}
				});

				voiceHolder.durationText.setText(item.getVoiceduration() + "″");

				final View noteLayout2 = voiceHolder.noteLayout;
				voiceHolder.noteLayout.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {

						showNoteList(noteLayout2,item.getGroupchatid());
					}
				});





				break;

			// Link rows open the item's linkurl in WebAtyActivity after stopping any voice
			// playback.
			case TYPE_LINK:
				if (convertView == null) {
					convertView = inflater.inflate(R.layout.item_class_link, null);
					//创建视图持有者
					linkHolder = new LinkHolder();
					linkHolder.avatar = (ImageView)convertView.findViewById(R.id.avatar_frame_on_chatfile_text);
					linkHolder.userName = (TextView)convertView.findViewById(R.id.tv_text_user_name);
					linkHolder.linkName = (TextView)convertView.findViewById(R.id.tv_urlname);
					linkHolder.linkLayout = (RelativeLayout)convertView.findViewById(R.id.rl);
					linkHolder.noteLayout = (RelativeLayout)convertView.findViewById(R.id.rl_note);
					linkHolder.noteNum = (TextView)convertView.findViewById(R.id.tv_note_num);
					linkHolder.studentNote = (ImageView)convertView.findViewById(R.id.iv_student_note) ;
					linkHolder.teacherNote = (ImageView)convertView.findViewById(R.id.iv_teacher_note) ;
					linkHolder.contentLayout = (RelativeLayout)convertView.findViewById(R.id.rl_link) ;

					convertView.setTag(linkHolder);
				} else {
					linkHolder = (LinkHolder) convertView.getTag();
				}

				RelativeLayout.LayoutParams layoutParamsLink=(RelativeLayout.LayoutParams) linkHolder.contentLayout.getLayoutParams();
				// Sets a left margin of 16dp and a right margin of 0.382 × (screenWidth − 28dp),
				// for example 0.382 × 996 ≈ 380 px on a 1080 px screen with 28dp = 84 px.
				layoutParamsLink.setMargins(DisplayUtils.dip2px(this.activity,16), 0,(int)( 0.382*(screenWidth-DisplayUtils.dip2px(this.activity,28))),0);
				linkHolder.contentLayout.setLayoutParams(layoutParamsLink);

				linkHolder.teacherNote.setVisibility(View.GONE);
				linkHolder.studentNote.setVisibility(View.GONE);
				if(hasNote) {
					linkHolder.noteLayout.setVisibility(View.VISIBLE);
					linkHolder.noteNum.setText(noteCountMap.get(item.getGroupchatid()).getNotecount() + "");
					if(noteCountMap.get(item.getGroupchatid()).getTeacher()==1){
						if(userRole.equals(AppConfig.userUmid)) {
							linkHolder.studentNote.setVisibility(View.VISIBLE);
						}else{
							linkHolder.teacherNote.setVisibility(View.VISIBLE);
						}

					}else{
						linkHolder.teacherNote.setVisibility(View.GONE);
					}

					if(noteCountMap.get(item.getGroupchatid()).getMine()==1){
						linkHolder.studentNote.setVisibility(View.VISIBLE);
					}else{
						linkHolder.studentNote.setVisibility(View.GONE);
					}
				}else{

					linkHolder.noteLayout.setVisibility(View.GONE);
				}

				if (!TextUtils.isEmpty(item.getNickname())) {
					linkHolder.userName.setText(item.getNickname());

				}

				linkHolder.avatar.setOnClickListener(new OnClickListener() {//用户主页
					@Override
					public void onClick(View view) {
						UserHomeLauncher.startUserHome(activity, item.getUmiid());
					}
				});

				if (AppConfig.userDetailCache.get(item.getUmiid()) == null) {
					ClassMemberConverter classMemberConverter = new ClassMemberConverter();
					classMemberConverter.toUserInfo(item);
					if (!TextUtils.isEmpty(AppConfig.userDetailCache.get(item.getUmiid()).getAppendData().getIcon())) {
						ImageLoader2.loadCircleAvatar(AppConfig.userDetailCache.get(item.getUmiid()).getAppendData().getIcon(), linkHolder.avatar);//加载头像
					}
					if (!TextUtils.isEmpty(AppConfig.userDetailCache.get(item.getUmiid()).getAppendData().getName())) {
						linkHolder.userName.setText(AppConfig.userDetailCache.get(item.getUmiid()).getAppendData().getName());
					}
				}else{
					if (!TextUtils.isEmpty(AppConfig.userDetailCache.get(item.getUmiid()).getAppendData().getIcon())) {
						ImageLoader2.loadCircleAvatar(AppConfig.userDetailCache.get(item.getUmiid()).getAppendData().getIcon(), linkHolder.avatar);//加载头像
					}
					if (!TextUtils.isEmpty(AppConfig.userDetailCache.get(item.getUmiid()).getAppendData().getName())) {
						linkHolder.userName.setText(AppConfig.userDetailCache.get(item.getUmiid()).getAppendData().getName());
					}
				}

				if(!TextUtils.isEmpty(item.getLinktitle())) {
					linkHolder.linkName.setText(item.getLinktitle());
				}



				// With a null linkurl the click listener is removed, so a recycled row does not
				// open another item's link, and a toast is shown. This happens on each bind of
				// that row.
				if (item.getLinkurl()!=null){
					linkHolder.linkLayout.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View view) {

							// Stops the voice queue first so audio does not keep playing behind
							// the web page.
							stopPlaying();

							Intent intent = new Intent(activity, WebAtyActivity.class);
							intent.putExtra("URL", item.getLinkurl());
							activity.startActivity(intent);

						}
					});
				}else{
					linkHolder.linkLayout.setOnClickListener(null);
					ToastHelper.showTopToast(activity," 数据错误请稍后再试 ");
				}


				final View linkLayout = linkHolder.linkLayout;
				linkHolder.linkLayout.setOnLongClickListener(new OnLongClickListener() {
					@Override
					public boolean onLongClick(View v) {
						showNoteMenu(linkLayout, item);
						return true;
					}
				});

				final View noteLayout3 = linkHolder.noteLayout;
				linkHolder.noteLayout.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						showNoteList(noteLayout3,item.getGroupchatid());
					}
				});





				break;


			// Type 7 rows use the video layout with the same holder fields. They show a square
			// cover, title, duration and size, and play videourl directly in AliyunPlayerActivity.
			case TYPE_VIDEO_NEW:
				if (convertView == null) {
					convertView = LayoutInflater.from(activity).inflate(R.layout.item_class_video, null);
					videoViewHolder7 = new VideoViewHolder7(convertView);
					convertView.setTag(videoViewHolder7);
				} else {
					videoViewHolder7 = (VideoViewHolder7) convertView.getTag();
				}



				RelativeLayout.LayoutParams layoutParamsVideo7=(RelativeLayout.LayoutParams)videoViewHolder7.iv.getLayoutParams();

				// The cover is a square with sides of 0.618 × (screenWidth − 28dp), about 615 px
				// on a 1080 px screen with 28dp = 84 px.
				layoutParamsVideo7.height =(int)(0.618*(screenWidth-DisplayUtils.dip2px(this.activity,28)));
				layoutParamsVideo7.width =(int)(0.618*(screenWidth-DisplayUtils.dip2px(this.activity,28)));

				videoViewHolder7.iv.setLayoutParams(layoutParamsVideo7);




				videoViewHolder7.ivTeacherNote.setVisibility(View.GONE);
				videoViewHolder7.ivStudentNote.setVisibility(View.GONE);
				if(hasNote) {
					videoViewHolder7.rlNote.setVisibility(View.VISIBLE);
					videoViewHolder7.tvNoteNum.setText(noteCountMap.get(item.getGroupchatid()).getNotecount() + "");
					if(noteCountMap.get(item.getGroupchatid()).getTeacher()==1){
						if(userRole.equals(AppConfig.userUmid)) {
							videoViewHolder7.ivStudentNote.setVisibility(View.VISIBLE);
						}else{
							videoViewHolder7.ivTeacherNote.setVisibility(View.VISIBLE);
						}

					}else{
						videoViewHolder7.ivTeacherNote.setVisibility(View.GONE);
					}

					if(noteCountMap.get(item.getGroupchatid()).getMine()==1){
						videoViewHolder7.ivStudentNote.setVisibility(View.VISIBLE);
					}else{
						videoViewHolder7.ivStudentNote.setVisibility(View.GONE);
					}
				}else{

					videoViewHolder7.rlNote.setVisibility(View.GONE);
				}

				final View rlNote7 = videoViewHolder7.rlNote;
				videoViewHolder7.rlNote.setOnClickListener(new  OnClickListener() {

					@Override
					public void onClick(View v) {

						showNoteList(rlNote7,item.getGroupchatid());
					}
				});



				if(!TextUtils.isEmpty(item.getVideotitle())){
					videoViewHolder7.tvVideoName.setText(item.getVideotitle());
				}else{
					videoViewHolder7.tvVideoName.setText("");
				}

				if(!TextUtils.isEmpty(item.getVideoduration())){
					Long dur=Long.valueOf(item.getVideoduration());
					// videoduration is in milliseconds and must be a number string, or
					// Long.valueOf throws. dur/1000.0 keeps the fraction, so Math.ceil rounds
					// up: 61500 ms shows as 62 s.
					videoViewHolder7.tvVideoDur.setText("时长:"+ TimeUtils.formatDuration((int) (Math.ceil(dur/1000.0))));
				}else{
					videoViewHolder7.tvVideoDur.setText("");
				}

				// videosize must be a number string for Long.valueOf; FileUtils2.formatFileSize
				// turns it into the label text.
				if(!TextUtils.isEmpty(item.getVideosize())){
					Long size=Long.valueOf(item.getVideosize());
					videoViewHolder7.tvVideoSize.setText("大小:"+ FileUtils2.formatFileSize(size));
				}else{
					videoViewHolder7.tvVideoSize.setText("");
				}

				if (AppConfig.userDetailCache.get(item.getUmiid())== null) {
					ClassMemberConverter classMemberConverter = new ClassMemberConverter();
					classMemberConverter.toUserInfo(item);
					if (!TextUtils.isEmpty(AppConfig.userDetailCache.get(item.getUmiid()).getAppendData().getIcon()) ) {
						ImageLoader2.loadCircleAvatar( AppConfig.userDetailCache.get(item.getUmiid()).getAppendData().getIcon(), videoViewHolder7.avatarFrameOnChatfileImage);//加载头像
					}
					if (!TextUtils.isEmpty(AppConfig.userDetailCache.get(item.getUmiid()).getAppendData().getName())) {
						videoViewHolder7.tvVideoUserName.setText(AppConfig.userDetailCache.get(item.getUmiid()).getAppendData().getName());
					}
				}else{
					if (!TextUtils.isEmpty(AppConfig.userDetailCache.get(item.getUmiid()).getAppendData().getIcon())) {
						ImageLoader2.loadCircleAvatar( AppConfig.userDetailCache.get(item.getUmiid()).getAppendData().getIcon(), videoViewHolder7.avatarFrameOnChatfileImage);//加载头像
					}
					if (!TextUtils.isEmpty(AppConfig.userDetailCache.get(item.getUmiid()).getAppendData().getName())) {
						videoViewHolder7.tvVideoUserName.setText(AppConfig.userDetailCache.get(item.getUmiid()).getAppendData().getName());
					}
				}


				if(!TextUtils.isEmpty(item.getCoverurl())){
					ImageLoader2.loadSizedUrl(item.getCoverurl(), videoViewHolder7.iv);
				}else{
					ImageLoader2.loadSizedUrl("", videoViewHolder7.iv);
				}


				final View rl3_7 = videoViewHolder7.rl3;
				videoViewHolder7.rl3.setOnLongClickListener(new OnLongClickListener() {
					@Override
					public boolean onLongClick(View v) {
						showNoteMenu(rl3_7, item);
						return true;
					}
				});

				videoViewHolder7.rl3.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						// A null videourl shows an error toast instead of opening the player.
						if (item.getVideourl()!=null) {
							Intent intent = new Intent(activity, AliyunPlayerActivity.class);
							intent.putExtra("url", item.getVideourl());
							activity.startActivity(intent);
						} else {
							ToastHelper.showToast(activity, activity.getString(R.string.video_err));
						}
					}
				});



				break;

			// Type 5 rows look like type 7 rows but play by videoid, and they pass a local file
			// when a matching download record qualifies.
			case TYPE_VIDEO:
				if (convertView == null) {
					convertView = LayoutInflater.from(activity).inflate(R.layout.item_class_video, null);
					videoViewHolder = new VideoViewHolder(convertView);
					convertView.setTag(videoViewHolder);
				} else {
					videoViewHolder = (VideoViewHolder) convertView.getTag();
				}



				RelativeLayout.LayoutParams layoutParamsVideo=(RelativeLayout.LayoutParams)videoViewHolder.iv.getLayoutParams();

				layoutParamsVideo.height =(int)(0.618*(screenWidth-DisplayUtils.dip2px(this.activity,28)));
				layoutParamsVideo.width =(int)(0.618*(screenWidth-DisplayUtils.dip2px(this.activity,28)));

				videoViewHolder.iv.setLayoutParams(layoutParamsVideo);




				videoViewHolder.ivTeacherNote.setVisibility(View.GONE);
				videoViewHolder.ivStudentNote.setVisibility(View.GONE);
				if(hasNote) {
					videoViewHolder.rlNote.setVisibility(View.VISIBLE);
					videoViewHolder.tvNoteNum.setText(noteCountMap.get(item.getGroupchatid()).getNotecount() + "");
					if(noteCountMap.get(item.getGroupchatid()).getTeacher()==1){
						if(userRole.equals(AppConfig.userUmid)) {
							videoViewHolder.ivStudentNote.setVisibility(View.VISIBLE);
						}else{
							videoViewHolder.ivTeacherNote.setVisibility(View.VISIBLE);
						}

					}else{
						videoViewHolder.ivTeacherNote.setVisibility(View.GONE);
					}

					if(noteCountMap.get(item.getGroupchatid()).getMine()==1){
						videoViewHolder.ivStudentNote.setVisibility(View.VISIBLE);
					}else{
						videoViewHolder.ivStudentNote.setVisibility(View.GONE);
					}
				}else{

					videoViewHolder.rlNote.setVisibility(View.GONE);
				}

				final View rlNote = videoViewHolder.rlNote;
				videoViewHolder.rlNote.setOnClickListener(new  OnClickListener() {

					@Override
					public void onClick(View v) {

						showNoteList(rlNote,item.getGroupchatid());
					}
				});



				if(!TextUtils.isEmpty(item.getVideotitle())){
					videoViewHolder.tvVideoName.setText(item.getVideotitle());
				}else{
					videoViewHolder.tvVideoName.setText("");
				}

				if(!TextUtils.isEmpty(item.getVideoduration())){
					Long dur=Long.valueOf(item.getVideoduration());
					videoViewHolder.tvVideoDur.setText("时长:"+ TimeUtils.formatDuration((int) (Math.ceil(dur/1000.0))));
				}else{
					videoViewHolder.tvVideoDur.setText("");
				}

				if(!TextUtils.isEmpty(item.getVideosize())){
					Long size=Long.valueOf(item.getVideosize());
					videoViewHolder.tvVideoSize.setText("大小:"+ FileUtils2.formatFileSize(size));
				}else{
					videoViewHolder.tvVideoSize.setText("");
				}

				if (AppConfig.userDetailCache.get(item.getUmiid())== null) {
					ClassMemberConverter classMemberConverter = new ClassMemberConverter();
					classMemberConverter.toUserInfo(item);
					if (!TextUtils.isEmpty(AppConfig.userDetailCache.get(item.getUmiid()).getAppendData().getIcon()) ) {
						ImageLoader2.loadCircleAvatar( AppConfig.userDetailCache.get(item.getUmiid()).getAppendData().getIcon(), videoViewHolder.avatarFrameOnChatfileImage);//加载头像
					}
					if (!TextUtils.isEmpty(AppConfig.userDetailCache.get(item.getUmiid()).getAppendData().getName())) {
						videoViewHolder.tvVideoUserName.setText(AppConfig.userDetailCache.get(item.getUmiid()).getAppendData().getName());
					}
				}else{
					if (!TextUtils.isEmpty(AppConfig.userDetailCache.get(item.getUmiid()).getAppendData().getIcon())) {
						ImageLoader2.loadCircleAvatar( AppConfig.userDetailCache.get(item.getUmiid()).getAppendData().getIcon(), videoViewHolder.avatarFrameOnChatfileImage);//加载头像
					}
					if (!TextUtils.isEmpty(AppConfig.userDetailCache.get(item.getUmiid()).getAppendData().getName())) {
						videoViewHolder.tvVideoUserName.setText(AppConfig.userDetailCache.get(item.getUmiid()).getAppendData().getName());
					}
				}


				if(!TextUtils.isEmpty(item.getCoverurl())){
					ImageLoader2.loadSizedUrl(item.getCoverurl(), videoViewHolder.iv);
				}else{
					ImageLoader2.loadSizedUrl("", videoViewHolder.iv);
				}


				final View rl3 = videoViewHolder.rl3;
				videoViewHolder.rl3.setOnLongClickListener(new OnLongClickListener() {
					@Override
					public boolean onLongClick(View v) {
						showNoteMenu(rl3, item);
						return true;
					}
				});

				videoViewHolder.rl3.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						// A local file is passed as url and quality only when DownloadDao has a
						// record for the videoid, its downloadState is 4 and the file at its path
						// exists. Otherwise no url or quality extra is added.
						AliDownloadBean aliDownloadBean = DownloadDao.findById(item.getVideoid());
						Intent intent = new Intent(activity, AliyunPlayerActivity.class);
						intent.putExtra("flag", "class");
						if (aliDownloadBean!=null) {
							if(aliDownloadBean.downloadState==4){
								if(FileUtils2.isFileExists(aliDownloadBean.path)){
									intent.putExtra("url", aliDownloadBean.path);
									intent.putExtra("quality", aliDownloadBean.quality);
								}
							}

						}
						intent.putExtra("videoid", item.getVideoid());
						intent.putExtra("videoName", item.getVideotitle());
						intent.putExtra("coverurl", item.getCoverurl());

						// The activity is cast to ClassAutoActivity here, so this adapter must be
						// built with one. courseType must also be non-null, since equals is called
						// on it.
						intent.putExtra("courseType", ((ClassAutoActivity)activity).courseType);
						// courseType "1" sends title as courseName. Any other type sends seriesName
						// as courseName and the course name as miniCourseName.
						if (((ClassAutoActivity)activity).courseType.equals("1")) {
							intent.putExtra("courseName", ((ClassAutoActivity)activity).title);
						} else {
							intent.putExtra("courseName", ((ClassAutoActivity)activity).seriesName);
							intent.putExtra("miniCourseName", ((ClassAutoActivity)activity).title);
						}

						activity.startActivity(intent);



					}
				});

				break;

			// Content types with no dedicated layout show fixed placeholder text next to the
			// author's avatar and name.
			case TYPE_OTHER:
				if (convertView == null) {
					convertView = inflater.inflate(R.layout.item_class_other, null);
					//创建视图持有者
					otherHolder = new OtherHolder();
					otherHolder.avatar = (ImageView)convertView.findViewById(R.id.avatar_frame_on_chatfile_text);
					otherHolder.content = (TextView)convertView.findViewById(R.id.text_on_chatfile_text);
					otherHolder.userName = (TextView)convertView.findViewById(R.id.tv_text_user_name);
					convertView.setTag(otherHolder);
				} else {
					otherHolder = (OtherHolder) convertView.getTag();
				}
				otherHolder.avatar.setOnClickListener(new OnClickListener() {//用户主页
					@Override
					public void onClick(View view) {
						UserHomeLauncher.startUserHome(activity, item.getUmiid());
					}
				});

				if (!TextUtils.isEmpty(item.getNickname())) {
					otherHolder.userName.setText(item.getNickname());
				}
				if (AppConfig.userDetailCache.get(item.getUmiid()) == null) {
					ClassMemberConverter classMemberConverter = new ClassMemberConverter();
					classMemberConverter.toUserInfo(item);
					if (!TextUtils.isEmpty(AppConfig.userDetailCache.get(item.getUmiid()).getAppendData().getIcon())) {
						ImageLoader2.loadCircleAvatar(AppConfig.userDetailCache.get(item.getUmiid()).getAppendData().getIcon(), otherHolder.avatar);//加载头像
					}
					if (!TextUtils.isEmpty(AppConfig.userDetailCache.get(item.getUmiid()).getAppendData().getName())) {
						otherHolder.userName.setText(AppConfig.userDetailCache.get(item.getUmiid()).getAppendData().getName());
					}
				}else{
					if (!TextUtils.isEmpty(AppConfig.userDetailCache.get(item.getUmiid()).getAppendData().getIcon())) {
						ImageLoader2.loadCircleAvatar(AppConfig.userDetailCache.get(item.getUmiid()).getAppendData().getIcon(), otherHolder.avatar);//加载头像
					}
					if (!TextUtils.isEmpty(AppConfig.userDetailCache.get(item.getUmiid()).getAppendData().getName())) {
						otherHolder.userName.setText(AppConfig.userDetailCache.get(item.getUmiid()).getAppendData().getName());
					}
				}

				otherHolder.content.setText("当前版本暂不支持该类型");



				break;

		}
		// convertView is now the bound row; the matching case inflated it when it was null.
		return convertView;
	}


	//播放Mp3
	private void togglePlay(final int position) {
		// Toggles playback from a voice row click. If this item is flagged as playing, everything
		// stops and the queue is emptied; otherwise the old queue head is unflagged and a new
		// queue is built from this position. The bean's play flag decides the branch, so an item
		// that is still downloading takes the start branch and its download is requested again.
		currentBean = classList.get(position);

		if (currentBean.isPlay()) {
			animationDrawable.stop();
			animationDrawable.setVisible(true,true);
			currentBean.setPlay(false);
			currentPlayPath = "";
			// pause, stop and reset return the shared player to its idle state so playList can set
			// a new data source later.
			playQueue.clear();
			mediaPlayer.pause();
			mediaPlayer.stop();
			mediaPlayer.reset();
			currentBean.setShowLoading(false);
			notifyDataSetChanged();

			if (playStateListener != null) {
				playStateListener.onPlayStateChanged(position, false, itemHeight);
			}
		} else {

			// The previous head, if any, loses its play flag before the queue is rebuilt, so its
			// row stops animating on the next redraw.
			if (playQueue.size()>0) {
				playQueue.get(0).setPlay(false);
				playQueue.clear();
				notifyDataSetChanged();
			}
			// Only voice items from the clicked position to the end are queued, in list order. For
			// example, with voice items at 2, 5 and 9, a click on 5 queues 5 and then 9.
			for(int i=position;i<classList.size();i++){
				if ("4".equals(classList.get(i).getContenttype())) {

					ClassBean.AppendDataBean.ListBean bean = classList.get(i);
					playQueue.add(bean);

				}
			}


			playList(playQueue);
			// Reported as playing even when playList has only started a download and returned.
			if (playStateListener != null) {
				playStateListener.onPlayStateChanged(position, true, itemHeight);
			}
		}
	}

	/**
	 * Plays the head of list. If its file is not yet under filesDir/map3, it requests the
	 * download, shows the loading bar and returns without playing; calling it again after the file
	 * is written starts playback. A null or empty list only reports index 0 as stopped.
	 */
	public void playList(List<ClassBean.AppendDataBean.ListBean> list) {

		if (list != null && list.size() >= 1) {
			currentBean = list.get(0);
			mp3Path = activity.getFilesDir()+"/map3/"+ ImageUtil.getFileName(currentBean.getFileurl1());
			mp3FileName = ImageUtil.getFileName(currentBean.getFileurl1());
			if (!new File(mp3Path).exists()) {
				fileDownloader.downloadFile2(currentBean.getFileurl1(), mp3FileName, "mp3",activity.getFilesDir()+"/map3",activity);
				currentBean.setShowLoading(true);
				notifyDataSetChanged();
				// The head stays in the queue during the download, so the queue order is kept for
				// the next call.
				return;
			}
			currentBean.setShowLoading(false);
			notifyDataSetChanged();
			currentPlayPath = mp3Path;
			currentBean.setPlay(true);
			notifyDataSetChanged();
			try {
				// reset is needed because setDataSource is only allowed from the idle state. The
				// completion and prepared listeners are set again on each call.
				mediaPlayer.reset();//重置为初始状态
				mediaPlayer.setDataSource(currentPlayPath);
				// On completion the player is stopped and reset, then playNextInQueue drops this
				// head and plays the next one.
				mediaPlayer.setOnCompletionListener(new OnCompletionListener() {
					public void onCompletion(MediaPlayer mp) {
						mp.stop();
						mp.reset();
						playNextInQueue();
					}
				});
				mediaPlayer.setLooping(false);//不循环播放
				//准备事件
				mediaPlayer.setOnPreparedListener(new OnPreparedListener() {
					// Playback starts only once asynchronous preparation finishes, so preparing
					// the file does not block the calling thread.
					public void onPrepared(MediaPlayer mp) {

						mp.start();
					}
				});
				//异步准备
				mediaPlayer.prepareAsync();
			} catch (Exception e) {
				// Exceptions from setDataSource or prepareAsync are printed, and the queue moves
				// on as if the item had completed.
				e.printStackTrace();
				mediaPlayer.reset();
				currentPlayPath = "";
				playNextInQueue();
			}
		} else {
			// Index 0 is reported because no current item exists in this case.
			if (playStateListener != null) {
				playStateListener.onPlayStateChanged(0, false, itemHeight);
			}
		}
	}

	/**
	 * Unmarks the finished head of the queue, drops it and plays the next voice item; with none
	 * left, listeners get index 0 and false.
	 */
	private void playNextInQueue() {
		// currentBean is expected to be the head that just finished, since playList set it before
		// starting.
		currentBean.setPlay(false);
		notifyDataSetChanged();

		//如果当前队列中有则删除第一条
		if (playQueue.size() > 0) {
			playQueue.remove(0);
		}
		if (playQueue.size() > 0 ) {
			playList(playQueue);

		} else {
			if (playStateListener != null) {
				playStateListener.onPlayStateChanged(0, false, itemHeight);
			}
		}
	}

	/**
	 * Holder for image rows. getView fills it from the item_class_image views and stores it as the
	 * row's tag.
	 */
	public final class ImageHolder {
		public ImageView avatar;
		public ImageView image;
		public TextView userName;
		public RelativeLayout noteLayout;
		public TextView noteNum;
		public ImageView studentNote;
		public ImageView teacherNote;
	}
	/**
	 * Holder for text rows, filled in getView from the item_class_text views.
	 */
	public final class TextHolder {
		public ImageView avatar;
		public TextView content;
		public TextView userName;
		public RelativeLayout noteLayout;
		public RelativeLayout contentLayout;
		public TextView noteNum;
		public ImageView studentNote;
		public ImageView teacherNote;
		public LinearLayout identificationLayout;
	}
	/**
	 * Holder for voice rows. redCircle, progressBar and the two playing images reflect the
	 * download, loading and play state.
	 */
	public final class VoiceHolder {
		public ProgressBar progressBar;
		public ImageView avatar;
		public TextView userName;
		public TextView  voiceText;
		public TextView  durationText;
		public View  redCircle;
		public ImageView playingAnim;
		public ImageView playingAnim2;
		public RelativeLayout noteLayout;
		public TextView noteNum;
		public ImageView studentNote;
		public ImageView teacherNote;
	}
	/**
	 * Holder for link rows. linkLayout takes the click and long press, and contentLayout gets the
	 * width margins.
	 */
	public final class LinkHolder {
		public ImageView avatar;
		public TextView userName;
		public TextView  linkName;
		public RelativeLayout linkLayout;
		public RelativeLayout noteLayout;
		public RelativeLayout contentLayout;
		public TextView noteNum;
		public ImageView studentNote;
		public ImageView teacherNote;
	}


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

	/**
	 * Same fields as VideoViewHolder7, used for type 5 video rows that play by videoid.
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
	 * Holder for rows whose content type has no dedicated layout.
	 */
	public final class OtherHolder {
		public ImageView avatar;
		public TextView content;
		public TextView userName;
	}

	/**
	 * Receives the position and true from getView for a row whose bean is flagged as playing.
	 */
	public interface ItemPlayListener {
		public void onPlayChanged(int index, boolean isPlaying);
	}

	/**
	 * Per-row working value, set at the top of getView and read within the same call.
	 */
	boolean hasNote = false;
	/**
	 * Note summaries keyed by groupchatid; an entry gives the count and the teacher and mine flags
	 * shown as badges. It stays null until setNoteCounts is called.
	 */
	Map<String, ClassNoteBean.AppendDataBean.ListBean> noteCountMap;


	/**
	 * Stops voice playback from outside a row click: it clears the current item's play and loading
	 * flags, empties the queue, resets the shared player and redraws. Unlike togglePlay, it does
	 * not notify playStateListener.
	 */
	public void stopPlaying(){

		if (playQueue!=null) {
			if(currentBean!=null) {
				currentBean.setPlay(false);
				currentBean.setShowLoading(false);
			}
			currentPlayPath = "";
			playQueue.clear();
			mediaPlayer.pause();
			mediaPlayer.stop();
			mediaPlayer.reset();
			notifyDataSetChanged();

		}
	}




	/**
	 * Creates a new NoteListView on every click, anchored at the badge, for the notes of groupid.
	 */
	private void showNoteList(View view, String groupid) {
		new NoteListView(activity, view, groupid).show(view);
	}
	/**
	 * Shows a one-action popup above anchor. Its note button opens CreateNoteActivity for bean and
	 * then dismisses the popup, which is returned so a caller can also dismiss it.
	 */
	public PopupWindow showNoteMenu(View anchor, final ClassBean.AppendDataBean.ListBean bean) {


		View popupView = LayoutInflater.from(anchor.getContext()).inflate(R.layout.popuw_content_top_arrow_layout2, null);
		// measure(0, 0) passes UNSPECIFIED specs, so the measured size is the content's natural
		// size, which then becomes the popup's fixed size.
		popupView.measure(0, 0);

		final PopupWindow popup = new PopupWindow(popupView, popupView.getMeasuredWidth(), popupView.getMeasuredHeight(), false);

		popup.setFocusable(true);

		// Only location[1] is used: y is the anchor's top on screen minus the popup height, for
		// example 800 − 120 = 680. x is half the anchor's width, measured from the screen's left
		// edge.
		int[] location = new int[2];
		anchor.getLocationOnScreen(location);


		View tv_note = popupView.findViewById(R.id.tv_note) ;

		tv_note.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				// seriesid is added only when seriesId is non-empty; courseID, classId and the
				// bean are always passed.
				if(!TextUtils.isEmpty(seriesId)) {
					activity.startActivity(new Intent(activity, CreateNoteActivity.class).putExtra("bean", bean).putExtra("seriesid", seriesId).putExtra("courseID", courseId).putExtra("classId", classId));
				}
				else{
					activity.startActivity(new Intent(activity, CreateNoteActivity.class).putExtra("bean", bean).putExtra("courseID", courseId).putExtra("classId", classId));
				}
				popup.dismiss();
			}
		});

		// A background drawable together with outside touch lets a touch outside the popup dismiss
		// it. The interceptor returns false, so touches go on to normal handling.
		popup.setBackgroundDrawable(new ColorDrawable());
		popup.setOutsideTouchable(true);
		popup.setTouchable(true);
		popup.setTouchInterceptor(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return false;
			}
		});

		// Show above the anchor, starting at half its width
		popup.showAtLocation(anchor, Gravity.NO_GRAVITY, anchor.getWidth()/2 ,location[1]-popup.getHeight() );

		return popup;
	}




	/* Popup */
	public PopupWindow showTextMenu(View anchor, final ClassBean.AppendDataBean.ListBean bean) {


		// Same popup as showNoteMenu, with a second action that copies the item's body text to the
		// clipboard.
		View popupView = LayoutInflater.from(anchor.getContext()).inflate(R.layout.popuw_content_top_arrow_layout, null);
		popupView.measure(0, 0);


		final PopupWindow popup = new PopupWindow(popupView, popupView.getMeasuredWidth(), popupView.getMeasuredHeight(), false);

		popup.setFocusable(true);

		int[] location = new int[2];
		anchor.getLocationOnScreen(location);


		View tv_note = popupView.findViewById(R.id.tv_note) ;


		tv_note.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if(!TextUtils.isEmpty(seriesId)) {
					activity.startActivity(new Intent(activity, CreateNoteActivity.class).putExtra("bean", bean).putExtra("seriesid", seriesId).putExtra("courseID", courseId).putExtra("classId", classId));
				}else{
					activity.startActivity(new Intent(activity, CreateNoteActivity.class).putExtra("bean", bean).putExtra("courseID", courseId).putExtra("classId", classId));
				}
				popup.dismiss();
			}
		});

		View tvCopyText = popupView.findViewById(R.id.tv_copy);

		tvCopyText.setOnClickListener(new OnClickListener() {

			@SuppressWarnings("deprecation")
			@Override
			public void onClick(View v) {

				// Uses the deprecated android.text.ClipboardManager through the application
				// context, which takes plain text only.
				ClipboardManager clipboard = (ClipboardManager) AppConfig.appContext.getSystemService(Context.CLIPBOARD_SERVICE);
				clipboard.setText(bean.getBody());


				popup.dismiss();
			}
		});



		popup.setBackgroundDrawable(new ColorDrawable());
		popup.setOutsideTouchable(true);
		popup.setTouchable(true);
		popup.setTouchInterceptor(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return false;
			}
		});

		popup.showAtLocation(anchor, Gravity.NO_GRAVITY, anchor.getWidth()/2 ,location[1]-popup.getHeight() );

		return popup;
	}


	/* Popup */
	@SuppressWarnings("deprecation")
	public PopupWindow showTurnMenu(View anchor, final ClassBean.AppendDataBean.ListBean bean) {


		// Same popup pattern for voice items. The note action matches the others, and the second
		// action sends a request for this item's gcrid instead of copying.
		View popupView = LayoutInflater.from(anchor.getContext()).inflate(R.layout.popuw_content_top_arrow_layout3, null);
		popupView.measure(0, 0);


		final PopupWindow popup = new PopupWindow(popupView, popupView.getMeasuredWidth(), popupView.getMeasuredHeight(), false);
		popup.setFocusable(true);

		int[] location = new int[2];
		anchor.getLocationOnScreen(location);


		View tv_note = popupView.findViewById(R.id.tv_note) ;


		tv_note.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if(!TextUtils.isEmpty(seriesId)) {
					activity.startActivity(new Intent(activity, CreateNoteActivity.class).putExtra("bean", bean).putExtra("classId", classId).putExtra("seriesid", seriesId).putExtra("courseID", courseId));
				}else{
					activity.startActivity(new Intent(activity, CreateNoteActivity.class).putExtra("classId", classId).putExtra("bean", bean).putExtra("courseID", courseId));
				}
				popup.dismiss();
			}
		});

		View tvCopyText = popupView.findViewById(R.id.tv_copy);

		tvCopyText.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				// requestParams is shared, so it is cleared before umiid, utoken and gcrid are
				// added for this request.
				requestParams.clear();
				requestParams.put("umiid", AppConfig.userUmiid);
				requestParams.put("utoken", AppConfig.userUtoken);
				requestParams.put("gcrid",bean.getGcrid()+"");
				// Casts activity to ClassAutoActivity and passes it along with the tag
				// GET_TURN_TEXT. The popup is dismissed straight away, without waiting for a
				// reply.
				fileDownloader.requestData(activity, ApiUrls.asrGroupClassroomUrl, (ClassAutoActivity)activity, "GET_TURN_TEXT", requestParams,true,true,false,null);

				popup.dismiss();
			}
		});



		popup.setBackgroundDrawable(new ColorDrawable());
		popup.setOutsideTouchable(true);
		popup.setTouchable(true);
		popup.setTouchInterceptor(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return false;
			}
		});

		popup.showAtLocation(anchor, Gravity.NO_GRAVITY, anchor.getWidth()/2 ,location[1]-popup.getHeight() );

		return popup;
	}


	/**
	 * Update the arrow indicator so that it points at the anchor view
	 */
	private void updateArrowPosition(PopupWindow popup, View popupView, View anchor) {

		View upArror = popupView.findViewById(R.id.up_arrow);
		View downArror = popupView.findViewById(R.id.down_arrow);

		// Current position of the popup on screen
		int[] popupPos = new int[2];
		popupView.getLocationOnScreen(popupPos);

		// Position of the anchor view on screen
		int[] anchorPos = new int[2];
		anchor.getLocationOnScreen(anchorPos);

		// anchor view's horizontal offset inside the popup
		int relativeAnchorPos = anchorPos[0] - popupPos[0];

		// draw the arrow at the center of the anchored view
		int arrowPos = relativeAnchorPos + (anchor.getWidth() / 2) - (upArror.getWidth() / 2);

		// Only draw the arrow that matches the orientation
		upArror.setVisibility(popup.isAboveAnchor() ? View.INVISIBLE : View.VISIBLE);
		downArror.setVisibility(popup.isAboveAnchor() ? View.VISIBLE : View.INVISIBLE);

		// Specify the position of the arrow relative to the popup
		((RelativeLayout.LayoutParams) upArror.getLayoutParams()).leftMargin = arrowPos;
		((RelativeLayout.LayoutParams) downArror.getLayoutParams()).leftMargin = arrowPos;
	}



	/**
	 * Replaces the note map and redraws, so every visible row recomputes hasNote and its badges.
	 * Keys must be the groupchatid values that getView looks up.
	 */
	public void setNoteCounts(Map<String, ClassNoteBean.AppendDataBean.ListBean> noteCountsMap) {
		noteCountMap = noteCountsMap;
		notifyDataSetChanged();
	}
}
