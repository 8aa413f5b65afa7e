/*
 * Drives an editable, reorderable course timeline in a RecyclerView: text, image, voice, video and
 * link rows, plus a header row and an edit placeholder row, all held as beans in messageList and
 * indexed by groupchatid in messageMap. Tapping a row opens an overlay menu (showMenu sets
 * coverBean), from which add, delete and modify go through startEditing, confirmDelete and
 * beginEdit. Each of these sends a lock command and hands a bean to courseSyncManager.addMessage
 * with a state code: "0" for a new message, "1" for a delete, lockState ("2" or "3") for a
 * finished edit, and "4" for a move. Updates coming back from the server arrive through
 * addMessage, updateMessage, insertMessage and removeMessage. Drags pass through the
 * RecordLockCallback methods: onLockChanged on each step and onStatusSync at the drop. One static
 * MediaPlayer plays voice rows in sequence from a queue, and the uploadInProgress, editing and
 * otherDeviceBusy flags block menus and drags while set.
 */
package com.quatelio.artfire.recordCourse.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quatelio.artfire.ImagePicker.activity.ImagePagerMpActivity;
import com.quatelio.artfire.R;
import com.quatelio.artfire.aliyun.activity.AliyunPlayerActivity;
import com.quatelio.artfire.aliyun.activity.UploadDownloadActivity;
import com.quatelio.artfire.emoji.MsgFaceUtils;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.global.CommonRequest;
import com.quatelio.artfire.recordCourse.activity.RecordCourseActivity;
import com.quatelio.artfire.recordCourse.bean.CourseDataBean;
import com.quatelio.artfire.recordCourse.helper.RecordActionCallback;
import com.quatelio.artfire.recordCourse.helper.RecordLockCallback;
import com.quatelio.artfire.recordCourse.request.CourseMessageApi;
import com.quatelio.artfire.utils.DisplayUtils;
import com.quatelio.artfire.utils.FileUtils2;
import com.quatelio.artfire.utils.ImageLoader2;
import com.quatelio.artfire.utils.ProgressCurve;
import com.quatelio.artfire.utils.SpUtils;
import com.quatelio.artfire.utils.TimeUtils;
import com.quatelio.artfire.utils.ToastHelper;
import com.quatelio.artfire.utils.UrlRouter;
import com.quatelio.artfire.views.MyDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Also serves as the RecordLockCallback for drag moves, so the list order changes live while a row
 * is dragged and the server is only told at the drop.
 */
public class RecordCourseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements RecordLockCallback {

    /**
     * screenWidth is static so the static holder classes can read it in their constructors. An
     * adapter must therefore be built before any holder, and each new adapter replaces it for all
     * instances.
     */
    private Context context;
    /**
     * Position of the row whose menu or edit is active, or -1 for none. Being static, it is shared
     * by every adapter, and each constructor resets it to -1.
     */
    public static int selectedPosition;
    /**
     * The caller's own list, which this adapter changes in place. Every bean in it is expected to
     * also be in messageMap under its groupchatid, and the add, insert and remove methods keep the
     * two in step.
     */
    private List<CourseDataBean.AppendDataBean.ListgctBean> messageList;
    private static int screenWidth;
    private ViewGroup.LayoutParams coverLayoutParams;
    /**
     * The constructing context cast to DragStartListener, so that context must implement it; it
     * starts the touch-helper drag for a holder.
     */
    private final DragStartListener dragStartListener;
    /**
     * Raw map from groupchatid to bean. The public add, update, insert and remove methods use the
     * Map they are passed instead, while removeItem and the drag code use this field.
     */
    private Map messageMap;
    /**
     * True from startEditing or beginEdit until sendMessage, finishEditing or removeItem clears
     * it. While it is true, showMenu and startDragFromHandle refuse to act.
     */
    private boolean editing;
    /**
     * The row being edited: either a fresh contenttype "999" placeholder from startEditing or an
     * existing message picked by beginEdit. sendMessage fills it in place, so the list row updates
     * without a new insert.
     */
    private CourseDataBean.AppendDataBean.ListgctBean editBean;
    private CourseMessageApi courseSyncManager;
    /**
     * Set true when a change is sent in sendMessage, confirmDelete or onStatusSync, and cleared
     * only through setUploadInProgress. While it is true, menus and drags show a wait toast
     * instead.
     */
    private boolean uploadInProgress;
    /**
     * The bean whose overlay menu is showing; its isCover flag makes the bind show the overlay.
     * The menu actions dereference it without a null check, which relies on showMenu having run
     * first.
     */
    private CourseDataBean.AppendDataBean.ListgctBean coverBean;
    /**
     * State code copied into the bean by sendMessage: "-1" when idle, "2" after beginEdit (modify)
     * and "3" after an add from the menu or the header.
     */
    private String lockState;
    private String courseId;
    private MessageEditCallback messageEditCallback;
    /**
     * The bean picked up by the current drag, kept between onLockChanged and onStatusSync.
     */
    private CourseDataBean.AppendDataBean.ListgctBean draggedBean;
    private ItemClickListener itemClickListener;
    /**
     * Voice beans still to play, with the one now playing at index 0.
     */
    List<CourseDataBean.AppendDataBean.ListgctBean> playQueue;
    /**
     * One player shared by all adapter instances; each constructor releases the previous one
     * before creating its own.
     */
    private static MediaPlayer mediaPlayer;
    private CourseDataBean.AppendDataBean.ListgctBean playingBean;
    private Map<String,String> mediaUrlMap;
    /**
     * Reused for every lock request; each call overwrites all four keys.
     */
    private Map<String,String> lockParams;
    private String playingUrl;
    /**
     * List index where the current drag began, or -1 when no drag is active. It is set on the
     * first onLockChanged and reset in onStatusSync.
     */
    private int dragStartPosition;
    /**
     * Points to the animation of whichever voice row was bound most recently, since each voice
     * bind reassigns it.
     */
    private AnimationDrawable voiceAnimation;
    private RecyclerView recyclerView;
    /**
     * Set from outside when another device holds the course; showMenu and startDragFromHandle then
     * show a toast and return.
     */
    private boolean otherDeviceBusy;

    /**
     * Requires context to be an Activity that implements DragStartListener, and for scrollToBottom
     * and the empty-list check, a RecordCourseActivity. The list and map are kept by reference,
     * not copied.
     */
    public RecordCourseAdapter(Context context,
                               List<CourseDataBean.AppendDataBean.ListgctBean> messageList,
                               Map messageMap,
                               CourseMessageApi courseSyncManager,
                               String courseId,
                               RecyclerView recyclerView
                               ) {


        this.dragStartPosition=-1;
        this.lockState="-1";
        this.playingUrl="";
        this.context=context;
        this.messageList=messageList;
        this.messageMap=messageMap;
        dragStartListener= (DragStartListener) context;
        this.courseSyncManager=courseSyncManager;
        this.courseId=courseId;
        this.recyclerView=recyclerView;
        selectedPosition =-1;
        // Frees the player left by an earlier adapter, because the static field is about to be
        // replaced and would otherwise leak it.
        if(mediaPlayer!=null){
            mediaPlayer.release();
        }
        mediaPlayer=new MediaPlayer();
        mediaPlayer.setLooping(false);
        playQueue=new ArrayList<>();
        mediaUrlMap=new HashMap<>();
        lockParams=new HashMap<>();
        // Set here, before any holder is built, because the holder constructors size their views
        // from it.
        screenWidth= DisplayUtils.getScreenWidth(context);
    }

    public void setOtherDeviceBusy(boolean otherDeviceBusy){
        this.otherDeviceBusy=otherDeviceBusy;
    }

    /**
     * Appends the entity only when its groupchatid is not yet in messageMap, so a repeated
     * delivery of the same message is ignored. A full refresh follows, which rebinds every row.
     */
    public void addMessage(CourseDataBean.AppendDataBean.ListgctBean entity, Map messageMap) {
        if(messageMap.get(entity.getGroupchatid())==null){
            messageMap.put(entity.getGroupchatid(),entity);
            messageList.add(entity);
            notifyDataSetChanged();
        }
    }


    /**
     * Replaces the bean at the same list index and map key, then rebinds that row. When the id is
     * unknown, nothing changes and only a toast is shown.
     */
    public void updateMessage(CourseDataBean.AppendDataBean.ListgctBean entity, Map messageMap) {
        int position=messageList.indexOf(messageMap.get(entity.getGroupchatid()));
        if(messageMap.get(entity.getGroupchatid())==null){
            ToastHelper.showTopToast(AppConfig.appContext," 操作成功 "); ;
        }else{
            messageMap.put(entity.getGroupchatid(),entity);
            messageList.set(position,entity);
            notifyItemChanged(position);
        }
    }

    /**
     * Places a server-sent entity next to a known neighbour. belowgroupchatid names the row it
     * follows, and abovegroupchatid the row it precedes; the below id is tried first. Example: the
     * list [H, A, B] with below = A gives index 1 + 1 = 2, so the list becomes [H, A, E, B]. With
     * only above = B known, B's index 2 is used directly, giving the same result. If neither id is
     * known, only a toast is shown.
     */
    public void insertMessage(CourseDataBean.AppendDataBean.ListgctBean entity, Map messageMap) {
        String belowgroupchatid=entity.getBelowgroupchatid();
        String abovegroupchatid=entity.getAbovegroupchatid();
        if(messageMap.get(belowgroupchatid)==null){
            if(messageMap.get(abovegroupchatid)==null){
                ToastHelper.showTopToast(AppConfig.appContext," 操作成功 "); ;
            }else{
                int position=messageList.indexOf(messageMap.get(entity.getAbovegroupchatid()));
                messageMap.put(entity.getGroupchatid(),entity);
                messageList.add(position,entity);
                notifyItemInserted(position);
                // Rebinds every row from the insert point on, because each bound click listener
                // captured its row's old position, and those positions have all shifted by one.
                notifyItemRangeChanged(position,getItemCount());
                // The neighbour ids are cleared once the entity is placed, so they do not carry
                // over into later sends of this bean.
                entity.setBelowgroupchatid("");
                entity.setAbovegroupchatid("");
            }
        } else {
            int position=messageList.indexOf(messageMap.get(entity.getBelowgroupchatid()));
            messageMap.put(entity.getGroupchatid(),entity);
            messageList.add(position+1,entity);
            notifyItemInserted(position+1);
            notifyItemRangeChanged(position+1,getItemCount());
            entity.setBelowgroupchatid("");
            entity.setAbovegroupchatid("");
        }
    }

    /**
     * An unknown id is handled as an insert. A known id is taken out of the list and the map, then
     * put back after its below neighbour by restoreMessage mode 3, which moves an existing row to
     * its new place.
     */
    public void removeMessage(CourseDataBean.AppendDataBean.ListgctBean entity, Map messageMap) {
        String belowgroupchatid=entity.getBelowgroupchatid();
        String abovegroupchatid=entity.getAbovegroupchatid();
        if(messageMap.get(entity.getGroupchatid())==null){
            restoreMessage(1,entity,messageMap);
        } else {
            int position=messageList.indexOf(messageMap.get(entity.getGroupchatid()));
            messageMap.remove(entity.getGroupchatid());
            messageList.remove(position);
            restoreMessage(3,entity,messageMap);
        }
    }

    /**
     * Mode 1 delegates to insertMessage. Mode 3 re-adds an entity that removeMessage has just
     * taken out; any other mode does nothing.
     */
    private void restoreMessage(int i, CourseDataBean.AppendDataBean.ListgctBean entity, Map messageMap) {
        switch (i) {
            case 1:
                insertMessage(entity, messageMap);
                break;
            case 3:
                // With no below neighbour, the entity goes to index 1, just after whatever row
                // sits at index 0.
                if (entity.getBelowgroupchatid() == null || entity.getBelowgroupchatid().equals("")) {
                    messageList.add(1, entity);
                    messageMap.put(entity.getGroupchatid(), entity);
                    notifyDataSetChanged();
                    entity.setAbovegroupchatid("");
                    entity.setBelowgroupchatid("");
                    break;
                }
                // If the below neighbour is unknown, the entity stays out of both the list and the
                // map, and the list is only refreshed.
                if(messageMap.get(entity.getBelowgroupchatid())==null||entity.getBelowgroupchatid().equals("")){
                    ToastHelper.showTopToast(AppConfig.appContext," 操作成功 "); ;
                    notifyDataSetChanged();
                    break;
                }
                // Finds the below neighbour's current index and inserts after it. Example: the
                // neighbour at 3 puts the entity at 4.
                int position=messageList.indexOf(messageMap.get(entity.getBelowgroupchatid()));
                messageMap.put(entity.getGroupchatid(),entity);
                messageList.add(position+1,entity);
                notifyDataSetChanged();
                entity.setAbovegroupchatid("");
                entity.setBelowgroupchatid("");
                break;
        }
    }

    /**
     * Sets uploadInProgress first, so menus and drags stay blocked until the caller clears it. In
     * edit mode, the entity's content is copied onto editBean, which is already in the list, and
     * editBean is sent. Otherwise, the entity is appended as a new message with state "0" and
     * sent.
     */
    public void sendMessage(CourseDataBean.AppendDataBean.ListgctBean entity, Map messageMap) {
        uploadInProgress = true;
        if (editing) {
            editing=false;
            editBean.setContenttype(entity.getContenttype());
            editBean.setBody(entity.getBody());
            // Clearing the edit flag, together with the new contenttype, makes getItemViewType
            // return the content type again, so the placeholder row turns into a normal row.
            editBean.setEdit(false);
            // "1" is the value for which the text, voice and image binds show the loading spinner.
            editBean.setIssendsuccess("1");

            editBean.setNickname(entity.getNickname());
            editBean.setUsericon(entity.getUsericon());
            editBean.setUmiid(entity.getUmiid());
            editBean.setUserid(entity.getUserid());
            // Optional fields are copied only when present, so an edit that leaves a field out
            // keeps the old value on the row.
            if(entity.getLocalPath()!=null){
                editBean.setLocalPath(entity.getLocalPath());
            }
            if(entity.getLocalPath2()!=null){
                editBean.setLocalPath2(entity.getLocalPath2());
            }
            if(entity.getVoiceduration()!=null){
                editBean.setVoiceduration(entity.getVoiceduration());
            }
            if(entity.getLinkurl()!=null){
                editBean.setLinkurl(entity.getLinkurl());
            }
            if(entity.getLinktitle()!=null){
                editBean.setLinktitle(entity.getLinktitle());
            }
            if(entity.getLinktype()!=null){
                editBean.setLinktype(entity.getLinktype());
            }
            editBean.setVideoFlag(entity.getVideoFlag());
            editBean.setVideostatus(entity.getVideostatus());
            if(!TextUtils.isEmpty(entity.getVideotitle())){
                editBean.setVideotitle(entity.getVideotitle());
            }
            editBean.setVideowidth(entity.getVideowidth());
            editBean.setVideoheight(entity.getVideoheight());
            editBean.setVideosize(entity.getVideosize());
            editBean.setVideoduration(entity.getVideoduration());
            if(!TextUtils.isEmpty(entity.getMediaid())){
                editBean.setMediaid(entity.getMediaid());
            }
            if(!TextUtils.isEmpty(entity.getVideoid())){
                editBean.setVideoid(entity.getVideoid());
            }
            if(!TextUtils.isEmpty(entity.getCoverurl())){
                editBean.setCoverurl(entity.getCoverurl());
            }
            editBean.setVideoDateAdd(entity.getVideoDateAdd());
            if(!TextUtils.isEmpty(entity.getMediaid())){
                editBean.setMediaid(entity.getMediaid());
            }
            if(!TextUtils.isEmpty(entity.getUploadAddress())){
                editBean.setUploadAddress(entity.getUploadAddress());
            }
            if(!TextUtils.isEmpty(entity.getUploadAuth())){
                editBean.setUploadAuth(entity.getUploadAuth());
            }
            if(!TextUtils.isEmpty(entity.getVideoLoackPath())){
                editBean.setVideoLoackPath(entity.getVideoLoackPath());
            }
            if(!TextUtils.isEmpty(entity.getVideoThumImage())){
                editBean.setVideoThumImage(entity.getVideoThumImage());
            }


            // The same lockState goes onto both beans: "2" marks a modify and "3" an insert after
            // another row.
            editBean.setState(lockState);
            entity.setState(lockState);
            // Passes the placeholder's anchor row on to the entity, so both name the same
            // preceding row.
            if(editBean.getBelowgroupchatid()!=null){
                entity.setBelowgroupchatid(editBean.getBelowgroupchatid());
            }
            if(entity.getCourseid()!=null){
                editBean.setCourseid(entity.getCourseid());
            }
            // A placeholder from startEditing has no id yet; it takes the entity's id and is
            // registered in the map. An existing row keeps its id, which is copied back onto the
            // entity along with its message id.
            if(editBean.getGroupchatid()==null){
                editBean.setGroupchatid(entity.getGroupchatid());
                messageMap.put(editBean.getGroupchatid(),editBean);
            }else {
                entity.setGroupchatid(editBean.getGroupchatid());
                entity.setMessageId(editBean.getMessageId());
            }
            editBean.setLocalPath(entity.getLocalPath());

            // Rebinds only the edited row, then resets lockState so the next send does not reuse
            // the code.
            notifyItemChanged(messageList.indexOf(editBean));
            lockState="-1";
            courseSyncManager.addMessage((Activity) context,"MODIFY_DATA", editBean,false,false,false,null);
        } else {
            // A new message is appended at the end of the list and registered, and the activity
            // then scrolls to the bottom.
            messageMap.put(entity.getGroupchatid(),entity);
            messageList.add(entity);
            entity.setState("0");
            courseSyncManager.addMessage((Activity) context,"MODIFY_DATA", entity,false,false,false,null);
            ((RecordCourseActivity)context).scrollToBottom();
        }
    }

    public void setMessageEditCallback(MessageEditCallback messageEditCallback) {
        this.messageEditCallback=messageEditCallback;
    }

    public void setItemClickListener(ItemClickListener onItemclickListener) {
        this.itemClickListener=onItemclickListener;
    }

    /**
     * The position passed is the one captured at the row's last bind.
     */
    public interface ItemClickListener{
        void onItemClick(View view,int position);
    }

    /**
     * onEditRequested carries the fields the editor needs for the row's type: text only, video
     * media id and title, or link url, title and type. onItemSelected fires when a menu opens, and
     * onSelectionCleared fires from finishEditing.
     */
    public interface MessageEditCallback{
        void onEditRequested(String content, String contentType,String  mediaid, String videoName,String  linkType, CourseDataBean.AppendDataBean.ListgctBean editBean, int position);

        void onItemSelected(CourseDataBean.AppendDataBean.ListgctBean coverBean);

        void onSelectionCleared();
    }

    /**
     * Maps each view type from getItemViewType to its layout and holder. getItemViewType returns
     * only these seven values (1, 2, 4, 5, 6, 888 and 999), so the null branch is not reached from
     * this adapter.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        if (viewType == 1) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_record, parent, false);
            return new ItemTextViewHolder(view);
        } else if (viewType == 2) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_record_image, parent, false);
            return new ItemImageViewHolder(view);
        } else if (viewType == 4) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_record_mp3, parent, false);
            return new ItemMp3ViewHolder(view);
        } else if (viewType == 5) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_record_video, parent, false);
            return new VideoHolder(view);
        } else if (viewType == 6) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_record_link, parent, false);
            return new LinkViewHolder(view);
        } else if (viewType == 888) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_heade, parent, false);
            return new ItemHeaderViewHolder(view);
        } else if (viewType == 999) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_record_edit, parent, false);
            return new ItemEditViewHolder(view);
        } else return null;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return messageList == null ? 0 : messageList.size();
    }

    /**
     * Listeners are set again on every bind and capture this bind's position, so any change that
     * shifts rows must rebind them, which is why the insert and remove paths call
     * notifyItemRangeChanged. After sizing, the text and image rows measure the item view with
     * unspecified specs, so the menu overlay gets the height of the content.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // The whole row reports clicks to the external listener, in addition to the per-view menu
        // listeners set below.
        if (itemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickListener.onItemClick(holder.itemView,position);
                }
            });
        }
        if (holder instanceof ItemTextViewHolder) {
            // A row with isCover set shows its overlay menu. Text and image rows test only the
            // flag, while the voice, video and link rows also require coverBean to be non-null.
            if (messageList.get(position).isCover()) {
                ((ItemTextViewHolder) holder).textBackground.setVisibility(View.VISIBLE);
            } else {
                ((ItemTextViewHolder) holder).textBackground.setVisibility(View.GONE);
            }

            ((ItemTextViewHolder) holder).setArea.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showMenu(((ItemTextViewHolder) holder).textBackground, position);
                }
            });
            ((ItemTextViewHolder) holder).addButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //添加
                    addAfterFromMenu(((ItemTextViewHolder) holder).textBackground, position);
                }
            });
            ((ItemTextViewHolder) holder).deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    deleteFromMenu(((ItemTextViewHolder) holder).textBackground, position);
                }
            });
            ((ItemTextViewHolder) holder).modifyButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    beginEdit(position, 1);
                }
            });
            ((ItemTextViewHolder) holder).finishButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    closeMenu(((ItemTextViewHolder) holder).textBackground, position);
                }
            });

            // The body is rendered through MsgFaceUtils, not set as plain text. getIssendsuccess
            // must not return null here, or the equals call below throws.
            MsgFaceUtils.checkPhoneText(((ItemTextViewHolder) holder).textView, messageList.get(position).getBody(), context);
            if (messageList.get(position).getIssendsuccess().equals("1")) {
                ((ItemTextViewHolder) holder).loadingBar.setVisibility(View.VISIBLE);
            } else {
                ((ItemTextViewHolder) holder).loadingBar.setVisibility(View.GONE);
            }

            ((ItemTextViewHolder) holder).setArea.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    startDragFromHandle(((ItemTextViewHolder) holder).handleView, holder);
                    return true;
                }
            });
            ((ItemTextViewHolder)holder).itemView.measure(0, 0);
            ((ItemTextViewHolder)holder).textBackground.getLayoutParams().height = ((ItemTextViewHolder)holder).itemView.getMeasuredHeight();

        } else if (holder instanceof ItemMp3ViewHolder) {
            // Voice row: same menu wiring as the text row, plus a bubble whose width follows the
            // clip length, and tap-to-play.
            if (coverBean != null && messageList.get(position).isCover()) {
                ((ItemMp3ViewHolder) holder).mp3Background.setVisibility(View.VISIBLE);
            } else {
                ((ItemMp3ViewHolder) holder).mp3Background.setVisibility(View.GONE);
            }
            ((ItemMp3ViewHolder) holder).setArea.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showMenu(((ItemMp3ViewHolder) holder).mp3Background, position);

                }
            });

            if (messageList.get(position).getIssendsuccess().equals("1")) {
                ((ItemMp3ViewHolder) holder).loadingBar.setVisibility(View.VISIBLE);
            } else {
                ((ItemMp3ViewHolder) holder).loadingBar.setVisibility(View.GONE);
            }
            ((ItemMp3ViewHolder) holder).addButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    addAfterFromMenu(((ItemMp3ViewHolder) holder).mp3Background, position);
                }
            });
            ((ItemMp3ViewHolder) holder).deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    deleteFromMenu(((ItemMp3ViewHolder) holder).mp3Background, position);
                }
            });
            ((ItemMp3ViewHolder) holder).modifyButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    beginEdit(position, 2);
                }
            });
            ((ItemMp3ViewHolder) holder).finishButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    closeMenu(((ItemMp3ViewHolder) holder).mp3Background, position);
                }
            });

            // The bubble width in dp is ProgressCurve's value for the voice duration, which is
            // then converted to pixels. The duration label is the raw value followed by a seconds
            // mark.
            int durationInTime= ProgressCurve.toCurveValue(messageList.get(position).getVoiceduration());
            ((ItemMp3ViewHolder) holder).voiceText.getLayoutParams().width= DisplayUtils.dip2px(context, (float) durationInTime);
            ((ItemMp3ViewHolder) holder).durationText.setText(messageList.get(position).getVoiceduration()+"″");

            ((ItemMp3ViewHolder) holder).playingAnim.setBackgroundResource(R.drawable.voice_message_playing_other);
            // This row's drawable becomes the shared voiceAnimation. A playing row animates and
            // hides the static icon, while an idle row stops and shows it.
            voiceAnimation = (AnimationDrawable)((ItemMp3ViewHolder) holder).playingAnim.getBackground();
            ((ItemMp3ViewHolder) holder).playingAnim2.setVisibility(View.VISIBLE);
            if (messageList.get(position).isPlay()) {
                voiceAnimation.start();
                ((ItemMp3ViewHolder) holder).playingAnim2.setVisibility(View.GONE);
            } else {
                voiceAnimation.stop();
                ((ItemMp3ViewHolder) holder).playingAnim2.setVisibility(View.VISIBLE);
            }

            ((ItemMp3ViewHolder) holder).voiceText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the bubble starts playback from this row, or stops playback when
                    // this row is already playing.
                    playVoice(position);
                }
            });

            ((ItemMp3ViewHolder) holder).setArea.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    startDragFromHandle(((ItemMp3ViewHolder) holder).handleView, holder);
                    return true;
                }
            });

        } else if (holder instanceof ItemImageViewHolder) {
            // Image row: menu wiring, a tap that opens a pager over every image in the list, and
            // sizing of the thumbnail from the image's own aspect ratio.
            if (messageList.get(position).isCover()) {
                ((ItemImageViewHolder) holder).imageBackground.setVisibility(View.VISIBLE);
            } else {
                ((ItemImageViewHolder) holder).imageBackground.setVisibility(View.GONE);
            }

            ((ItemImageViewHolder) holder).setArea.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showMenu(((ItemImageViewHolder) holder).imageBackground, position);

                }
            });
            ((ItemImageViewHolder) holder).addButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    addAfterFromMenu(((ItemImageViewHolder) holder).imageBackground, position);

                }
            });
            ((ItemImageViewHolder) holder).deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    deleteFromMenu(((ItemImageViewHolder) holder).imageBackground, position);
                }
            });
            ((ItemImageViewHolder) holder).modifyButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    beginEdit(position, 4);
                }
            });
            ((ItemImageViewHolder) holder).imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Collects every contenttype "2" row in list order, using the server URL
                    // fileurl1 or, before upload, localPath2. The tapped image's index is found
                    // with the same choice. Example: rows A (url a) and B (local b) give [a, b],
                    // and tapping B opens index 1. When the same URL appears twice, indexOf
                    // returns the first one.
                    List<String> urlList = new ArrayList<String>();
                    for (int i = 0; i < messageList.size(); i++) {
                        if(messageList.get(i).getContenttype().equals("2")){
                            if(messageList.get(i).getFileurl1()==null) {
                                urlList.add(messageList.get(i).getLocalPath2());
                            }else {
                                urlList.add(messageList.get(i).getFileurl1());
                            }
                        }
                    }

                    //图片index
                    int index = 0;
                    if(messageList.get(position).getFileurl1()==null){
                        index=urlList.indexOf(messageList.get(position).getLocalPath2());
                    }else {
                        index=urlList.indexOf(messageList.get(position).getFileurl1());
                    }

                    Intent intent = new Intent(context, ImagePagerMpActivity.class);
                    //当前点击的图片索引
                    intent.putExtra("EXTRA_IMAGE_INDEX", index);
                    //当前聊天所有的图片url
                    intent.putStringArrayListExtra("EXTRA_IMAGE_URLS",(ArrayList)urlList);
                    // The flag is needed for startActivity when the context is not an Activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            });

            ((ItemImageViewHolder) holder).finishButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    closeMenu(((ItemImageViewHolder) holder).imageBackground, position);
                }
            });
            // The longer side is set to 0.618 of (screen width − 28dp). The shorter side is half
            // of that when the longer side is more than twice the shorter, and proportional
            // otherwise. Example with a 1080 px screen at density 3: (1080 − 84) × 0.618 = 615. A
            // 600×1000 image gets height 615 and width 615 × 0.6 = 369; a 400×1000 image gets
            // height 615 and width 307.
            ViewGroup.LayoutParams p = ((ItemImageViewHolder) holder).imageView.getLayoutParams();
            // With no local path, the server image is shown, and its height and width strings must
            // parse as integers, or parseInt throws NumberFormatException.
            if (TextUtils.isEmpty(messageList.get(position).getLocalPath())) {

                ImageLoader2.loadSizedUrl(messageList.get(position).getFileurl2(), ((ItemImageViewHolder) holder).imageView);

                if (Integer.parseInt(messageList.get(position).getImageHeight()) > Integer.parseInt(messageList.get(position).getImageWidth())) {

                    p.height = (int) ((screenWidth - DisplayUtils.dip2px(context, 28)) * 0.618);
                    if (Integer.parseInt(messageList.get(position).getImageHeight()) / 2 > Integer.parseInt(messageList.get(position).getImageWidth())) {
                        p.width = p.height / 2;
                    } else {
                        p.width = (int) (((double) p.height) * (Double.parseDouble(messageList.get(position).getImageWidth()) / Double.parseDouble(messageList.get(position).getImageHeight())));
                    }
                } else if (Integer.parseInt(messageList.get(position).getImageHeight()) < Integer.parseInt(messageList.get(position).getImageWidth())) {

                    p.width = (int) ((screenWidth - DisplayUtils.dip2px(context, 28)) * 0.618);
                    if (Integer.parseInt(messageList.get(position).getImageWidth()) / 2 > Integer.parseInt(messageList.get(position).getImageHeight())) {
                        p.height = p.width / 2;
                    } else {
                        p.height = (int) (((double) p.width) * (Double.parseDouble(messageList.get(position).getImageHeight()) / Double.parseDouble(messageList.get(position).getImageWidth())));
                    }
                } else {
                    p.width = (int) ((screenWidth - DisplayUtils.dip2px(context, 28)) * 0.618);
                    p.height = p.width;
                }
                ((ItemImageViewHolder)holder).itemView.measure(0, 0);
                ((ItemImageViewHolder)holder).imageBackground.getLayoutParams().height = ((ItemImageViewHolder)holder).itemView.getMeasuredHeight();
            } else {

                // A local image is sized from its stored pixel size. If either stored dimension is
                // 0, the layout params are left as they were, so the row keeps whatever size it
                // had before.
                ImageLoader2.loadUrl(messageList.get(position).getLocalPath(), ((ItemImageViewHolder) holder).imageView);

                if(messageList.get(position).getImgLocalWidth()!=0&&messageList.get(position).getImgLocalHeigth()!=0){

                    if(messageList.get(position).getImgLocalHeigth()>messageList.get(position).getImgLocalWidth()){

                        p.height = (int) ((screenWidth - DisplayUtils.dip2px(context, 28)) * 0.618);
                        if(messageList.get(position).getImgLocalHeigth()/2 > messageList.get(position).getImgLocalWidth()){
                            p.width = p.height/2;
                        }else{
                            p.width = (int)(p.height * ((double)messageList.get(position).getImgLocalWidth() / (double)messageList.get(position).getImgLocalHeigth()));
                        }
                    } else if(messageList.get(position).getImgLocalHeigth()<messageList.get(position).getImgLocalWidth()){

                        p.width = (int) ((screenWidth - DisplayUtils.dip2px(context, 28)) * 0.618);
                        if(messageList.get(position).getImgLocalWidth()/2 > messageList.get(position).getImgLocalHeigth()){
                            p.height = p.width/2;
                        }else{
                            p.height = (int)(p.width * ((double)messageList.get(position).getImgLocalHeigth() /  (double)messageList.get(position).getImgLocalWidth()));
                        }
                    }else{
                        p.width = (int) ((screenWidth - DisplayUtils.dip2px(context, 28)) * 0.618);
                        p.height = p.width;
                    }
                    ((ItemImageViewHolder)holder).itemView.measure(0, 0);
                    ((ItemImageViewHolder)holder).imageBackground.getLayoutParams().height = ((ItemImageViewHolder)holder).itemView.getMeasuredHeight();
                }
            }

            // "2" hides the spinner and "1" shows it; any other value leaves the spinner as it was
            // from the row's previous bind.
            if (messageList.get(position).getIssendsuccess().equals("2")) {
                ((ItemImageViewHolder) holder).loadingBar.setVisibility(View.GONE);
            } else if (messageList.get(position).getIssendsuccess().equals("1")) {
                ((ItemImageViewHolder) holder).loadingBar.setVisibility(View.VISIBLE);
            }

            ((ItemImageViewHolder) holder).setArea.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    startDragFromHandle(((ItemImageViewHolder) holder).handleView, holder);
                    return true;
                }
            });


        } else if (holder instanceof VideoHolder) {

            // Video row: menu wiring, title, duration and size labels, a cover image, a status
            // label, and a tap that either checks transcoding or opens the player.
            if (coverBean != null && messageList.get(position).isCover()) {
                ((VideoHolder) holder).videoBackground.setVisibility(View.VISIBLE);
            } else {
                ((VideoHolder) holder).videoBackground.setVisibility(View.GONE);
            }
            ((VideoHolder) holder).setArea.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showMenu(((VideoHolder) holder).videoBackground, position);

                }
            });
            ((VideoHolder) holder).addButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    addAfterFromMenu(((VideoHolder) holder).videoBackground, position);

                }
            });
            ((VideoHolder) holder).deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    deleteFromMenu(((VideoHolder) holder).videoBackground, position);
                }
            });
            ((VideoHolder) holder).modifyButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    beginEdit(position, 5);
                }
            });
            ((VideoHolder) holder).finishButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    closeMenu(((VideoHolder) holder).videoBackground, position);
                }
            });

            // The title is set only when it is non-empty. The duration, stored in milliseconds, is
            // rounded up to whole seconds before formatting: 61001 ms becomes 62 s.
            if (!TextUtils.isEmpty(messageList.get(position).getVideotitle())) {
                ((VideoHolder) holder).videoNameText.setText(messageList.get(position).getVideotitle());
            }
            ((VideoHolder) holder).videoDurationText.setText("时长:" + TimeUtils.formatDuration((int) Math.ceil(messageList.get(position).getVideoduration() / 1000.0)));
            ((VideoHolder) holder).videoSizeText.setText("大小:" + FileUtils2.formatFileSize(messageList.get(position).getVideosize()));

            // Cover image fallback: first the server cover URL, then the local thumbnail, and
            // otherwise the sized loader with an empty string.
            if(!TextUtils.isEmpty(messageList.get(position).getCoverurl())){
                ImageLoader2.loadSizedUrl(messageList.get(position).getCoverurl(),((VideoHolder) holder).coverImage);
            }else {
                if(!TextUtils.isEmpty(messageList.get(position).getVideoThumImage())){
                    ImageLoader2.loadUrl(messageList.get(position).getVideoThumImage(),((VideoHolder) holder).coverImage);
                }else {
                    ImageLoader2.loadSizedUrl("",((VideoHolder) holder).coverImage);
                }
            }

            // Status codes decide the label text and whether the link to the transfer screen
            // shows: 99 hides both, -1 and any unlisted code show both, and 3 shows only the
            // label.
            int videostatus = messageList.get(position).getVideostatus();
            //99已经转成功
            if (videostatus == 99) {

                ((VideoHolder) holder).videoStateText.setVisibility(View.GONE);
                ((VideoHolder) holder).lookProgressText.setVisibility(View.GONE);

            } else if (videostatus == -1) {
                ((VideoHolder) holder).videoStateText.setText("发送失败");
                ((VideoHolder) holder).videoStateText.setVisibility(View.VISIBLE);
                ((VideoHolder) holder).lookProgressText.setVisibility(View.VISIBLE);
                //3发送成功
            } else if (videostatus == 3) {

                ((VideoHolder) holder).videoStateText.setText("转码中");
                ((VideoHolder) holder).videoStateText.setVisibility(View.VISIBLE);
                ((VideoHolder) holder).lookProgressText.setVisibility(View.GONE);

            } else {
                ((VideoHolder) holder).videoStateText.setText("发送中");
                ((VideoHolder) holder).videoStateText.setVisibility(View.VISIBLE);
                ((VideoHolder) holder).lookProgressText.setVisibility(View.VISIBLE);

            }

            ((VideoHolder) holder).coverImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The saved map links a video id to a local file path. When that file exists,
                    // the player gets the path and the "OD" quality, so it plays the local copy.
                    Map videoMap = SpUtils.getMap(context, AppConfig.uploadedVideoListKey);

                    // With no video id, the tap does nothing. The status used here was read at
                    // bind time, so a later change shows only after a rebind.
                    if (messageList.get(position).getVideoid() != null) {
                        //没有转码成功
                        if (videostatus != 99) {
                            // Before transcoding finishes, the tap only asks for a status check by
                            // media id.
                            CommonRequest.verifyAliyunVodStatus((Activity) context, messageList.get(position).getMediaid());
                        } else {
                            // Voice playback is stopped before a new screen takes over.
                            stopVoice();
                            Intent intent = new Intent(context, AliyunPlayerActivity.class);
                            if (videoMap != null && videoMap.containsKey(messageList.get(position).getVideoid())) {
                                if (FileUtils2.fileExists((String) videoMap.get(messageList.get(position).getVideoid()))) {
                                    intent.putExtra("url", (String) videoMap.get(messageList.get(position).getVideoid()));
                                    intent.putExtra("quality", "OD");
                                }
                            }
                            intent.putExtra("flag", "recordCourse");
                            intent.putExtra("videoid", messageList.get(position).getVideoid());
                            intent.putExtra("videoName", messageList.get(position).getVideotitle());
                            intent.putExtra("coverurl", messageList.get(position).getCoverurl());
                            context.startActivity(intent);
                        }
                    }
                }
            });

            ((VideoHolder) holder).setArea.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    startDragFromHandle(((VideoHolder) holder).handleView, holder);
                    return true;
                }
            });
            ((VideoHolder) holder).lookProgressText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the upload and download screen so the user can follow the transfer.
                    context.startActivity(new Intent(context, UploadDownloadActivity.class));
                }
            });

        } else if (holder instanceof LinkViewHolder) {

            if (coverBean != null && messageList.get(position).isCover()) {
                ((LinkViewHolder) holder).linkBackground.setVisibility(View.VISIBLE);
            } else {
                ((LinkViewHolder) holder).linkBackground.setVisibility(View.GONE);
            }
            ((LinkViewHolder) holder).setArea.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showMenu(((LinkViewHolder) holder).linkBackground, position);

                }
            });
            ((LinkViewHolder) holder).addButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    addAfterFromMenu(((LinkViewHolder) holder).linkBackground, position);
                }
            });
            ((LinkViewHolder) holder).deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    deleteFromMenu(((LinkViewHolder) holder).linkBackground, position);
                }
            });
            ((LinkViewHolder) holder).modifyButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    beginEdit(position, 6);
                }
            });

            ((LinkViewHolder) holder).finishButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    closeMenu(((LinkViewHolder) holder).linkBackground, position);
                }
            });

            // Link row: title label, a tap that routes the URL, and the same menu and drag wiring
            // as the other rows.
            if (messageList.get(position).getLinktitle() != null) {
                ((LinkViewHolder) holder).urlNameText.setText(messageList.get(position).getLinktitle());
            }
            ((LinkViewHolder) holder).linkRow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap on a row with no URL does nothing; otherwise voice stops and UrlRouter
                    // opens the link.
                    if (messageList.get(position).getLinkurl() != null) {

                        stopVoice();
                        UrlRouter.route(context, messageList.get(position).getLinkurl(), true);
                    }
                }
            });
            ((LinkViewHolder) holder).setArea.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    startDragFromHandle(((LinkViewHolder) holder).handleView, holder);
                    return true;
                }
            });


        } else if (holder instanceof ItemHeaderViewHolder) {
            ((ItemHeaderViewHolder) holder).headerText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Tapping the header starts an insert in add mode ("3") directly below it, at
                    // position + 1.
                    lockState = "3";
                    startEditing(position+1);
                    selectedPosition =position+1;
                }
            });

        }else if (holder instanceof  ItemEditViewHolder) {
            // The edit placeholder row runs its drawable's animation, and its delete area cancels
            // the edit.
            AnimationDrawable drawable=(AnimationDrawable)((ItemEditViewHolder) holder).editImage.getBackground();
            drawable.start();
            ((ItemEditViewHolder) holder).deleteArea.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finishEditing(position);
                }
            });
        }

    }

    /**
     * Cancels the current edit. The unlock and the selection reset are always sent. A placeholder
     * (edit flag set, no message id) is removed. An existing message (edit flag set, with an id)
     * only loses its edit flag and is rebound. When no edit is active, the row at position is
     * removed.
     */
    public void finishEditing(int position) {
        selectedPosition =-1;
        lockState="-1";
        sendLockCommand("unlock");

        if (messageEditCallback != null) {
            messageEditCallback.onSelectionCleared();
        }

        if(editing){
            if(!messageList.get(position).isEdit()||messageList.get(position).getMessageId()==null){
                removeItem(position);
            }else {
                messageList.get(position).setEdit(false);
                notifyItemChanged(position);
            }
        }else {
            removeItem(position);
        }

        editing = false;
    }

    /**
     * Inserts an edit placeholder at position, anchored after the row at position − 1, so position
     * must be at least 1. Example: from the header at 0, position is 1, and the anchor is the
     * header's id. The lock command goes out even when an edit is already open; in that case only
     * a toast follows.
     */
    public void startEditing(int position) {
        sendLockCommand("lock");

        if (editing) {
            ToastHelper.showToast(context, context.getString(R.string.current_edited));
        } else {
            editBean=new CourseDataBean.AppendDataBean.ListgctBean();
            editBean.setContenttype("999");
            editBean.setEdit(true);
            editBean.setPosition(position);
            editBean.setBelowgroupchatid(messageList.get(position-1).getGroupchatid());
            messageList.add(position,editBean);
            notifyItemInserted(position);
            notifyItemRangeChanged(position,getItemCount());

            editing = true;
        }
    }

    /**
     * Asks for confirmation first. On confirm, it locks, blocks further actions, marks the row
     * with state "1" and its position, and hands it to courseSyncManager. The row is not removed
     * from the list here.
     */
    public void confirmDelete(final int position) {
        final MyDialog myDialog = new MyDialog(context, "", context.getString(R.string.is_del));
        myDialog.show();
        myDialog.setCanel("放弃", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myDialog.dismiss();
            }
        });
        myDialog.setOk(context.getString(R.string.del), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendLockCommand("lock");
                uploadInProgress =true;
                CourseDataBean.AppendDataBean.ListgctBean deleteBean=messageList.get(position);
                deleteBean.setState("1");
                deleteBean.setPosition(position);
                courseSyncManager.addMessage((Activity) context,"MODIFY_DATA", deleteBean,true,true,false,null);
                myDialog.dismiss();
            }
        });
    }


    /**
     * Drops the row from the map field and the list, then rebinds the rows after it so their
     * captured positions shift down by one. It also ends edit mode.
     */
    public void removeItem(int position) {
        editing=false;
        messageMap.remove(messageList.get(position).getGroupchatid());
        messageList.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position,messageList.size());
    }

    /**
     * Like removeItem, but when only the contenttype "888" row is left it is removed too and the
     * activity's hasInitialMessage flag is cleared, leaving an empty list.
     */
    public void removeItemAndCheckEmpty(int position) {
        editing=false;
        messageMap.remove(messageList.get(position).getGroupchatid());
        messageList.remove(position);
        notifyItemRemoved(position);
        if(messageList.size()==1&&messageList.get(0).getContenttype().equals("888")){
            messageList.remove(0);
            notifyItemRemoved(0);
            ((RecordCourseActivity)context).hasInitialMessage=false;
        }

        notifyItemRangeChanged(position,messageList.size());
    }


    /**
     * Called for each step of a drag, so the row moves one place at a time. Example: a drag from 3
     * to 5 gives the calls (3, 4) and (4, 5). Only the first call records the start, so the start
     * stays 3.
     */
    @Override
    public void onLockChanged(int fromPosition, int toPosition) {
        draggedBean =messageList.remove(fromPosition);
        if(dragStartPosition ==-1){
            dragStartPosition =fromPosition;
            draggedBean.setStartPosition(fromPosition);
        }
        messageList.add(toPosition, draggedBean);
        notifyItemMoved(fromPosition, toPosition);

    }

    /**
     * The map key comes from coverBean while the list index comes from position, so both must
     * refer to the same row.
     */
    @Override
    public void onUnlock(int position) {
        messageMap.remove(coverBean.getGroupchatid());
        messageList.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * Runs at the drop. If the row ends where it started, the drag state is reset and nothing is
     * sent. A drop at index 0 is undone by moving the bean back to its start index, with one of
     * two toasts chosen by the isFirst value of the next row. Any other drop records the
     * neighbours, marks the bean with state "4" and sends it.
     */
    @Override
    public void onStatusSync(int position) {
        if(dragStartPosition ==position){
            dragStartPosition=-1;
            return;
        }
        if(dragStartPosition !=-1){
            dragStartPosition=-1;

            draggedBean.setEndPosition(position);
            int messagePosition= messageList.indexOf(messageMap.get(draggedBean.getGroupchatid()));

            if(messagePosition==0){
                if(messageList.get(1).getIsFirst()!=null&&!messageList.get(1).getIsFirst().equals("1")){
                    messageList.remove(messagePosition);
                    messageList.add(draggedBean.getStartPosition(),draggedBean);
                    ToastHelper.showTopToast(context," 请往上拉取更多数据 ");
                }else {
                    messageList.remove(messagePosition);
                    messageList.add(draggedBean.getStartPosition(),draggedBean);
                    ToastHelper.showTopToast(context," 不能移动到此处 ");
                }
            } else {

                uploadInProgress =true;

                // The row before the new place becomes the below anchor, and the row after it
                // becomes the above anchor. At the end of the list there is no row after, so the
                // above id keeps its previous value.
                if(messagePosition>0){
                    draggedBean.setBelowgroupchatid(messageList.get(messagePosition-1).getGroupchatid());
                }
                if(messagePosition+1==messageList.size()){
                }else{
                    draggedBean.setAbovegroupchatid(messageList.get(messagePosition+1).getGroupchatid());
                }
                draggedBean.setState("4");

                courseSyncManager.addMessage((Activity) context,"MODIFY_DATA", draggedBean,true,true,false,null);
            }
            // The full refresh is skipped when the list is scrolling and RecyclerView is also in
            // the middle of a layout pass.
            if(recyclerView.getScrollState()== RecyclerView.SCROLL_STATE_IDLE||!recyclerView.isComputingLayout()){
                notifyDataSetChanged();
            }


        }
    }

    /**
     * Implemented by the hosting context and called from startDragFromHandle.
     */
    public interface DragStartListener {
        void startDrag(RecyclerView.ViewHolder viewHolder);
    }

    /**
     * Builds the lock request from the user's umiid and token, the course id, and
     * "<type>,<appType>", for example "lock,<appType>" or "unlock,<appType>". The four keys are
     * overwritten on each call because the map is shared.
     */
    private void sendLockCommand(String type) {
        lockParams.put("umiid", AppConfig.userUmiid);
        lockParams.put("utoken", AppConfig.userUtoken);
        lockParams.put("crid", courseId);
        lockParams.put("lockcommand", type+","+AppConfig.appType);
        courseSyncManager.requestLockStatus((Activity) context, "GET_LOCK_STATUS",lockParams,false,false,false,null,false);
    }

    /**
     * Text row holder. The message view width is set once, at construction, from the static
     * screenWidth. onStart and onStop, from RecordActionCallback, tint the row grey and then back
     * to white.
     */
    public static class ItemTextViewHolder extends RecyclerView.ViewHolder implements RecordActionCallback {
        public final TextView textView;
        public final ImageView handleView;
        public final ProgressBar loadingBar;
        public RelativeLayout itemLayout;
        public final RelativeLayout textBackground;
        public final RelativeLayout setArea;
        public final TextView addButton;
        public final TextView deleteButton;
        public final TextView modifyButton;
        public final TextView finishButton;


        public ItemTextViewHolder(View itemView) {
            super(itemView);
            textView = (TextView) itemView.findViewById(R.id.text);
            handleView = (ImageView) itemView.findViewById(R.id.handle);
            loadingBar = (ProgressBar) itemView.findViewById(R.id.texty_loading_on_chatfile_image);
            itemLayout = (RelativeLayout) itemView.findViewById(R.id.item);
            textBackground = (RelativeLayout) itemView.findViewById(R.id.rl_bg);
            setArea = (RelativeLayout) itemView.findViewById(R.id.tv_set);
            addButton = (TextView) itemView.findViewById(R.id.tv_add);
            deleteButton = (TextView) itemView.findViewById(R.id.tv_dele);
            modifyButton = (TextView) itemView.findViewById(R.id.tv_modify);
            finishButton = (TextView) itemView.findViewById(R.id.tv_finish);

            ViewGroup.LayoutParams p = textView.getLayoutParams();
            // 0.854 of (screen width − 28dp). Example: (1080 − 84) × 0.854 = 850 px.
            p.width = (int) ((screenWidth - DisplayUtils.dip2px(itemView.getContext(), 28)) * 0.854);
        }

        @Override
        public void onStart() {
            itemView.setBackgroundColor(Color.LTGRAY);
        }

        @Override
        public void onStop() {
            itemView.setBackgroundColor(Color.WHITE);
        }
    }

    /**
     * Image row holder. Its size is set per bind, not here, and onStart and onStop tint the row
     * grey and then white.
     */
    public static class ItemImageViewHolder extends RecyclerView.ViewHolder implements RecordActionCallback {
        public final ImageView imageView;
        public final ProgressBar loadingBar;
        public final ImageView handleView;
        public final RelativeLayout imageBackground;
        public final RelativeLayout setArea;
        public final TextView addButton;
        public final TextView deleteButton;
        public final TextView modifyButton;
        public final TextView finishButton;
        public final RelativeLayout itemLayout;


        public ItemImageViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.iv_record);
            loadingBar = (ProgressBar) itemView.findViewById(R.id.image_loading_on_chatfile_image);
            handleView = (ImageView) itemView.findViewById(R.id.handle);
            imageBackground = (RelativeLayout) itemView.findViewById(R.id.rl_bg);
            setArea = (RelativeLayout) itemView.findViewById(R.id.tv_set);
            addButton = (TextView) itemView.findViewById(R.id.tv_add);
            deleteButton = (TextView) itemView.findViewById(R.id.tv_dele);
            modifyButton = (TextView) itemView.findViewById(R.id.tv_modify);
            finishButton = (TextView) itemView.findViewById(R.id.tv_finish);
            itemLayout=(RelativeLayout)itemView.findViewById(R.id.item);
        }

        @Override
        public void onStart() {
            itemView.setBackgroundColor(Color.LTGRAY);
        }

        @Override
        public void onStop() {
            itemView.setBackgroundColor(Color.WHITE);
        }
    }

    /**
     * Voice row holder; playingAnim shows the animated icon and playingAnim2 the static one.
     */
    public static class ItemMp3ViewHolder extends RecyclerView.ViewHolder implements RecordActionCallback {
        public final TextView voiceText;
        public final TextView durationText;
        public final RelativeLayout mp3Background;
        public final RelativeLayout setArea;
        public final ImageView handleView;
        public final TextView addButton;
        public final TextView deleteButton;
        public final TextView modifyButton;
        public final TextView finishButton;
        public final ProgressBar loadingBar;
        public final ImageView playingAnim2;
        public final ImageView playingAnim;

        public ItemMp3ViewHolder(View itemView) {
            super(itemView);
            voiceText = (TextView) itemView.findViewById(R.id.voice_on_chatfile_voice);
            durationText = (TextView) itemView.findViewById(R.id.voiceduration_on_chatfile_voice);
            mp3Background = (RelativeLayout) itemView.findViewById(R.id.rl_bg);
            setArea = (RelativeLayout) itemView.findViewById(R.id.tv_set);
            handleView = (ImageView) itemView.findViewById(R.id.handle);
            addButton = (TextView) itemView.findViewById(R.id.tv_add);
            deleteButton = (TextView) itemView.findViewById(R.id.tv_dele);
            modifyButton = (TextView) itemView.findViewById(R.id.tv_modify);
            finishButton = (TextView) itemView.findViewById(R.id.tv_finish);
            loadingBar = (ProgressBar) itemView.findViewById(R.id.texty_loading_on_chatfile_image);
            playingAnim2 = (ImageView) itemView.findViewById(R.id.playing_anim2);
            playingAnim = (ImageView) itemView.findViewById(R.id.playing_anim);
        }

        @Override
        public void onStart() {
            itemView.setBackgroundColor(Color.LTGRAY);
        }

        @Override
        public void onStop() {
            itemView.setBackgroundColor(Color.WHITE);
        }
    }

    /**
     * Video row holder. The cover is a square 0.618 of (screen width − 28dp) wide, and the text
     * column is 8dp narrower than the cover. The overlay height is taken from a measure of the
     * whole item.
     */
    public static class VideoHolder extends RecyclerView.ViewHolder implements RecordActionCallback {
        public final RelativeLayout videoBackground;
        public final RelativeLayout setArea;
        public final TextView addButton;
        public final TextView deleteButton;
        public final TextView modifyButton;
        public final TextView finishButton;
        RelativeLayout itemLayout;
        public final ImageView handleView;
        public final ImageView coverImage;
        public final TextView videoNameText;
        public final TextView videoSizeText;
        public final TextView videoDurationText;
        public final LinearLayout contentLayout;
        public final RelativeLayout contentRelative;
        public final TextView videoStateText;
        public final TextView lookProgressText;
        public final LinearLayout lookProgressLayout;

        public VideoHolder(View itemView) {
            super(itemView);
            videoBackground = (RelativeLayout) itemView.findViewById(R.id.rl_bg);
            setArea = (RelativeLayout) itemView.findViewById(R.id.tv_set);
            addButton = (TextView) itemView.findViewById(R.id.tv_add);
            deleteButton = (TextView) itemView.findViewById(R.id.tv_dele);
            modifyButton = (TextView) itemView.findViewById(R.id.tv_modify);
            finishButton = (TextView) itemView.findViewById(R.id.tv_finish);
            itemLayout = (RelativeLayout) itemView.findViewById(R.id.item);
            handleView = (ImageView) itemView.findViewById(R.id.handle);
            coverImage=(ImageView)itemView.findViewById(R.id.iv);
            videoNameText = (TextView) itemView.findViewById(R.id.tv_video_name);
            videoSizeText = (TextView) itemView.findViewById(R.id.tv_video_size);
            videoDurationText = (TextView) itemView.findViewById(R.id.tv_video_dur);
            contentLayout= (LinearLayout) itemView.findViewById(R.id.ll_content);
            contentRelative = (RelativeLayout) itemView.findViewById(R.id.rl_content);
            videoStateText = (TextView) itemView.findViewById(R.id.tv_video_state);
            lookProgressText = (TextView) itemView.findViewById(R.id.tv_look_progress);
            lookProgressLayout = (LinearLayout) itemView.findViewById(R.id.ll_look_progress);

            ViewGroup.LayoutParams p = coverImage.getLayoutParams();
            p.width = (int) ((screenWidth - DisplayUtils.dip2px(itemView.getContext(), 28)) * 0.618);
            p.height=p.width;

            contentLayout.getLayoutParams().width=p.width - DisplayUtils.dip2px(itemView.getContext(), 8);

            // Measuring with unspecified specs gives the item's natural height, which the menu
            // overlay then copies.
            itemView.measure(0, 0);
            videoBackground.getLayoutParams().height = itemView.getMeasuredHeight();

            // The cast requires the progress link's parent to be a LinearLayout; a 50dp top margin
            // pushes the link down.
            LinearLayout.LayoutParams params  = (LinearLayout.LayoutParams)lookProgressText.getLayoutParams();
            params.setMargins(0,DisplayUtils.dip2px(itemView.getContext(), 50),0,0);
            lookProgressText.setLayoutParams(params);

        }

        @Override
        public void onStart() {
            itemView.setBackgroundColor(Color.LTGRAY);
        }

        @Override
        public void onStop() {
            itemView.setBackgroundColor(Color.WHITE);
        }

    }

    /**
     * Link row holder. The link area width is 0.618 of (screen width − 28dp), and the overlay is
     * sized to the measured item height.
     */
    public static class LinkViewHolder extends RecyclerView.ViewHolder implements RecordActionCallback {
        public final RelativeLayout linkBackground;
        public final RelativeLayout linkRow;
        public final RelativeLayout setArea;
        public final TextView addButton;
        public final TextView deleteButton;
        public final TextView modifyButton;
        public final TextView finishButton;
        public TextView urlNameText;
        RelativeLayout itemLayout;
        public final ImageView handleView;
        public final ProgressBar loadingBar;
        public final ImageView iconView;

        public LinkViewHolder(View itemView) {
            super(itemView);

            linkBackground = (RelativeLayout) itemView.findViewById(R.id.rl_bg);
            linkRow = (RelativeLayout) itemView.findViewById(R.id.rl);
            setArea = (RelativeLayout) itemView.findViewById(R.id.tv_set);
            addButton = (TextView) itemView.findViewById(R.id.tv_add);
            deleteButton = (TextView) itemView.findViewById(R.id.tv_dele);
            modifyButton = (TextView) itemView.findViewById(R.id.tv_modify);
            finishButton = (TextView) itemView.findViewById(R.id.tv_finish);


            urlNameText = (TextView) itemView.findViewById(R.id.tv_urlname);
            itemLayout = (RelativeLayout) itemView.findViewById(R.id.item);
            handleView = (ImageView) itemView.findViewById(R.id.handle);
            loadingBar = (ProgressBar) itemView.findViewById(R.id.texty_loading_on_chatfile_image);

            iconView=(ImageView)itemView.findViewById(R.id.iv);

            ViewGroup.LayoutParams p = linkRow.getLayoutParams();
            p.width = (int) ((screenWidth - DisplayUtils.dip2px(itemView.getContext(), 28)) * 0.618);
            itemView.measure(0, 0);
            linkBackground.getLayoutParams().height = itemView.getMeasuredHeight();
        }

        @Override
        public void onStart() {
            itemView.setBackgroundColor(Color.LTGRAY);
        }

        @Override
        public void onStop() {
            itemView.setBackgroundColor(Color.WHITE);
        }
    }

    /**
     * Header row holder; it has no drag highlight.
     */
    public static class ItemHeaderViewHolder extends RecyclerView.ViewHolder {
        public final TextView headerText;

        public ItemHeaderViewHolder(View itemView) {
            super(itemView);
            headerText = (TextView) itemView.findViewById(R.id.tv_header);
        }
    }

    /**
     * Holder for the edit placeholder row: an animated image and a delete area.
     */
    public static class ItemEditViewHolder extends RecyclerView.ViewHolder  implements RecordActionCallback{
        public final RelativeLayout deleteArea;
        public final ImageView editImage;

        public ItemEditViewHolder(View itemView) {
            super(itemView);
            deleteArea = (RelativeLayout) itemView.findViewById(R.id.iv_del);
            editImage = (ImageView) itemView.findViewById(R.id.imageView);
        }

        @Override
        public void onStart() {
            itemView.setBackgroundColor(Color.LTGRAY);
        }

        @Override
        public void onStop() {
            itemView.setBackgroundColor(Color.WHITE);
        }
    }


    /**
     * Closes the menu, clears the selection and the current edit bean, then opens the delete
     * confirmation for this row.
     */
    private void deleteFromMenu(RelativeLayout rl, int position) {
        //删除
        editBean= null;
        selectedPosition =-1;
        rl.setVisibility(View.GONE);
        coverBean.setCover(false);
        confirmDelete(position);
    }

    /**
     * Closes the menu and inserts an add-mode ("3") placeholder directly after this row.
     */
    private void addAfterFromMenu(RelativeLayout rl, int position) {
        //添加
        lockState="3";
        startEditing(position + 1);
        selectedPosition =position+1;
        rl.setVisibility(View.GONE);
        coverBean.setCover(false);
    }

    /**
     * Marks the row as being edited, so it rebinds as the edit placeholder (getItemViewType gives
     * 999 for any row with the edit flag). For text (1), video (5) and link (6), the editor
     * receives the row's fields; voice (2) and image (4) rows are marked but no callback fires.
     * The lock is sent before the check for an edit already in progress.
     */
    private void beginEdit(int position, int i) {
        //编辑
        lockState="2";
        selectedPosition =position;
        sendLockCommand("lock");
        if (editing) {
            ToastHelper.showToast(context, context.getString(R.string.current_edited));
        } else {
            coverBean.setCover(false);
            editing = true;
            editBean=messageList.get(position);
            messageList.get(position).setEdit(true);
            notifyItemChanged(position);

            if(i==1){
                if(messageEditCallback!=null){
                    messageEditCallback.onEditRequested(editBean.getBody(),editBean.getContenttype(),null,null,null,editBean,position);
                }
            }else if(i==5){
                if(messageEditCallback!=null){
                    messageEditCallback.onEditRequested(editBean.getBody(),editBean.getContenttype(),editBean.getMediaid(),editBean.getVideotitle(),null,editBean,position);
                }

            }else if(i==6){
                if(messageEditCallback!=null){
                    messageEditCallback.onEditRequested(editBean.getBody(),editBean.getContenttype(),editBean.getLinkurl(),editBean.getLinktitle(),editBean.getLinktype(),editBean,position);
                }
            }

        }
    }

    /**
     * Hides the overlay as INVISIBLE, so it still takes up space, unlike the GONE used by the
     * delete and add actions.
     */
    private void closeMenu(RelativeLayout rl, int position) {
        selectedPosition =-1;
        rl.setVisibility(View.INVISIBLE);
        coverBean.setCover(false);
    }

    /**
     * Checks in order: an upload in progress, another device busy, an edit already open; each
     * shows a toast and stops. Otherwise it clears the previous cover with a full refresh, marks
     * this row as the cover and shows its overlay. The selection is then reported to the callback.
     */
    private void showMenu(RelativeLayout rl, int position) {
        if (!uploadInProgress) {
            if(otherDeviceBusy){
                ToastHelper.showTopToast(context," 其他设备正在操作课件,请稍后... ");
                return;
            }
            if (editing) {
                ToastHelper.showTopToast(context," 您有未完成的编辑信息 ");
                return;
            }

            if (coverBean != null) {
                coverBean.setCover(false);
                notifyDataSetChanged();
            }
            coverBean =messageList.get(position);
            coverBean.setCover(true);
            rl.setVisibility(View.VISIBLE);
            coverLayoutParams=rl.getLayoutParams();
            int heigth=rl.getHeight();
            rl.setLayoutParams(coverLayoutParams);
            if(messageEditCallback!=null){
                messageEditCallback.onItemSelected(coverBean);
            }


        } else {
            ToastHelper.showTopToast(context," 当前正在上传请稍后 ");
        }
    }

    /**
     * Uses the same gates as showMenu. It sends a lock before handing the holder to the hosting
     * context's drag start.
     */
    private void startDragFromHandle(ImageView handleView, RecyclerView.ViewHolder holder) {
        if (!uploadInProgress) {
            if(otherDeviceBusy){
                ToastHelper.showTopToast(context," 其他设备正在操作课件,请稍后... ");
                return;
            }
            if (editing) {
                ToastHelper.showTopToast(context," 您有未完成的编辑信息 ");

            } else {
                sendLockCommand("lock");
                dragStartListener.startDrag(holder);

            }
        } else {
            ToastHelper.showTopToast(context," 当前正在上传请稍后 ");
        }
    }

    /**
     * Tapping a row that is already playing stops everything and clears the queue. Otherwise, any
     * earlier queue is dropped, and every voice row from this one to the end is queued. Example:
     * voice rows at 2, 5 and 7, with 5 tapped, give the queue [5, 7].
     */
    private void playVoice(final int position) {
        playingBean = messageList.get(position);
        if(playingBean.isPlay()){
            voiceAnimation.stop();
            voiceAnimation.setVisible(true,true);
            playingBean.setPlay(false);
            playingUrl="";

            playQueue.clear();
            mediaPlayer.pause();
            mediaPlayer.stop();
            mediaPlayer.reset();

            notifyDataSetChanged();
            return;
        }
        if(playQueue.size()>0){
            // Only the head of the old queue was marked as playing, so only that one is unmarked.
            playQueue.get(0).setPlay(false);
            playQueue.clear();
            notifyDataSetChanged();
        }
        // queue this voice message and every later one for continuous playback
        CourseDataBean.AppendDataBean.ListgctBean entity;
        for(int i=position; i<messageList.size(); i++){
            if(messageList.get(i).getContenttype().equals("4")){
                entity=messageList.get(i);
                playQueue.add(entity);
            }
        }

        playVoiceQueue(playQueue);

    }

    /**
     * Plays the head of the queue. A missing fileurl1, or the literal text "null", falls back to
     * the local path. Preparation is asynchronous, playback starts in onPrepared, and completion
     * moves on to the next item. If setting up the source throws, the player is reset and that
     * item is skipped.
     */
    public void playVoiceQueue(List<CourseDataBean.AppendDataBean.ListgctBean> queue) {
        if(queue==null||queue.size()<1){
            return;
        }
        playingBean=queue.get(0);

        if(playingBean.getFileurl1()==null||playingBean.getFileurl1().equals("null")){
            playingUrl=playingBean.getLocalPath();
        }else {
            playingUrl=playingBean.getFileurl1();
        }
        playingBean.setPlay(true);
        notifyDataSetChanged();

        try{
            mediaPlayer.reset();
            mediaPlayer.setDataSource(playingUrl);
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.stop();
                    mp.reset();
                    playNextInQueue();
                }});
            mediaPlayer.setLooping(false);
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(final MediaPlayer mp) {
                    mp.start();
                }
            });
            mediaPlayer.prepareAsync();
        }catch (Exception e){
            e.printStackTrace();
            mediaPlayer.reset();
            playNextInQueue();
        }
    }

    /** Unmarks the finished head of the queue, drops it and plays the next one, if any. */
    private void playNextInQueue(){
        // Runs both on completion and after a setup failure, so one bad item does not stop the
        // rest of the queue.
        playingBean.setPlay(false);
        notifyDataSetChanged();
        if(playQueue.size()>0){
            playQueue.remove(0);
        }
        if(playQueue.size()>0){
            playVoiceQueue(playQueue);
        }
    }

    /**
     * Does nothing until something has played. Otherwise it unmarks the current item, empties the
     * queue and returns the player to its idle state.
     */
    public void stopVoice() {
        if(playingBean!=null){
            playingBean.setPlay(false);
            playingUrl="";

            playQueue.clear();
            mediaPlayer.pause();
            mediaPlayer.stop();
            mediaPlayer.reset();

            notifyDataSetChanged();
        }
    }

    /**
     * The only way uploadInProgress is cleared, so menus and drags stay blocked until the caller
     * calls this with false.
     */
    public void setUploadInProgress(boolean uploadInProgress) {
        this.uploadInProgress = uploadInProgress;
    }

    /**
     * The edit flag takes priority over contenttype, so a row being modified shows as the edit
     * placeholder. Contenttypes other than 1, 2, 4, 5, 6 and 888 also map to 999.
     */
    @Override
    public int getItemViewType(int position) {
        if(messageList.get(position).isEdit()){
            return 999;
        }
        if (messageList.get(position).getContenttype().equals("1")) {
            return 1;
        }
        if (messageList.get(position).getContenttype().equals("2")) {
            return 2;
        }
        if (messageList.get(position).getContenttype().equals("4")) {
            return 4;
        }
        if (messageList.get(position).getContenttype().equals("5")) {
            return 5;
        }
        if (messageList.get(position).getContenttype().equals("6")) {
            return 6;
        }
        if (messageList.get(position).getContenttype().equals("999")) {
            return 999;
        }
        if (messageList.get(position).getContenttype().equals("888")) {
            return 888;
        }
        return 999;
    }
}
