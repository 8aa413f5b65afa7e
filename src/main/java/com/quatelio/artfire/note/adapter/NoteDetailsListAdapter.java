/*
 * Supplies rows for a list of notes, binding each NoteDetailsListBean.AppendDataBean.ListBean to
 * one inflated note_item_detaiks view. getView reads four parts of the bean: O1 (note text, time,
 * type and one typed message attachment), O2 (avatar and alias), the course info and the L1 list.
 * It fills a recycled ViewHolder from them and hands L1 to a nested NoteImgAdapter grid. Taps on
 * the more icon go to an optional MoreClickListener, and taps on the course block open the course
 * through CourseOpener. Two helpers render the lesson number as Chinese numerals.
 */
package com.quatelio.artfire.note.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatelio.artfire.R;
import com.quatelio.artfire.note.bean.NoteDetailsListBean;
import com.quatelio.artfire.utils.ChineseNumberUtils;
import com.quatelio.artfire.utils.CourseOpener;
import com.quatelio.artfire.utils.FileUtils2;
import com.quatelio.artfire.utils.ImageLoader2;
import com.quatelio.artfire.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

public class NoteDetailsListAdapter extends BaseAdapter{

    Context context;

    /**
     * Stored by reference, not copied, so getCount and every bind see changes the caller makes to
     * this list.
     */
    List<NoteDetailsListBean.AppendDataBean.ListBean> listBeans;
    /**
     * Replaced on every getView call, so these fields hold only the objects made for the row bound
     * last. Each row's RecyclerView keeps its own adapter and layout manager.
     */
    private NoteImgAdapter imgAdapter;
    private GridLayoutManager gridLayoutManager;
    MoreClickListener moreClickListener;
    /**
     * Scratch fields that are set at the top of every getView call to the row being bound. By the
     * time a click fires they may refer to a different row, which is why the click listeners
     * re-read listBeans.get(position).
     */
    NoteDetailsListBean.AppendDataBean.ListBean.O1Bean currentNote;
    NoteDetailsListBean.AppendDataBean.ListBean.O2Bean currentUser;
    String sourceId;
    Activity activity;
    private PopupWindow popupWindow;
    private LinearLayout llPopup;
    private Button btnSecond;
    private Button btnDel;
    private Button btnCancel;

    public void setOnMoreClickListener(MoreClickListener listener){
        this.moreClickListener = listener;
    }

    public interface MoreClickListener {
        void onMoreClick(NoteDetailsListBean.AppendDataBean.ListBean.O1Bean noteDetailsListBean);
    }

    public NoteDetailsListAdapter(Context context, List<NoteDetailsListBean.AppendDataBean.ListBean> list,String sourceId) {
        this.context = context;
        listBeans = list;
        this.sourceId = sourceId;
        // The context must be an Activity, or this cast throws ClassCastException. The list must
        // not be null, because getCount reads its size.
        activity = (Activity) context;
    }

    @Override
    public int getCount() {
        return listBeans.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, boxed as an Integer, not the bean.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // Binds one row. A recycled convertView carries its ViewHolder as a tag, so inflation and
        // the 26 lookups happen only for new views. Recycled views keep the text, color and
        // visibility of the row they showed before, so each section below sets these on every
        // path.
        currentNote = listBeans.get(position).getO1();
        currentUser = listBeans.get(position).getO2();
        final ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.note_item_detaiks, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        //头像
        if (currentUser != null && !TextUtils.isEmpty(currentUser.getUmlargepic())) {
            ImageLoader2.loadCircleAvatar(currentUser.getUmlargepic(), holder.imgHeadimage);
        } else {
            // An empty URL is still passed, so the loader replaces whatever avatar the recycled
            // view showed.
            ImageLoader2.loadCircleAvatar("", holder.imgHeadimage);
        }
        //昵称
        if (currentUser != null && !TextUtils.isEmpty(currentUser.getUmalias())) {
            holder.tvName.setText(currentUser.getUmalias());
        } else {
            holder.tvName.setText("");
        }

        // Note type 1 shows the tvPrivateLock icon, and any other value hides it.
        if(currentNote.getNotetype()==1){
            holder.tvPrivateLock.setVisibility(View.VISIBLE);
        }else{
            holder.tvPrivateLock.setVisibility(View.GONE);
        }
        //正文内容
        holder.tvContent.setTextColor(context.getResources().getColor(R.color.text_444));
        if (!TextUtils.isEmpty(currentNote.getDccontent())) {
            holder.tvContent.setVisibility(View.VISIBLE);
            holder.tvContent.setText(currentNote.getDccontent());
        } else {
            holder.tvContent.setVisibility(View.GONE);
        }

        // With no text and an empty L1, the placeholder sentence is shown in text_999 so the row
        // is not blank. With no text but some L1 items, the content line stays hidden and the
        // image grid shows alone.
        if(listBeans.get(position).getL1().size()==0&&TextUtils.isEmpty(listBeans.get(position).getO1().getDccontent())){
            holder.tvContent.setVisibility(View.VISIBLE);
            holder.tvContent.setText("在这里记录了一条笔记。");
            holder.tvContent.setTextColor(context.getResources().getColor(R.color.text_999));
        }
        if(listBeans.get(position).getL1().size()!=0&&TextUtils.isEmpty(listBeans.get(position).getO1().getDccontent())){
            holder.tvContent.setVisibility(View.GONE);
        }
        //时间
        holder.tvTime.setText(TimeUtils.formatPubTime("" + currentNote.getDcpubtime()));

        // The message content type picks one of five panels: 1 text, 2 image, 4 voice, 5 video, 6
        // link. Each of these branches sets the visibility of all five panels, so only its own
        // panel shows.
        if (currentNote.getMessagecontent().getContenttype() == 1) {
            holder.tvText.setVisibility(View.VISIBLE);
            holder.ivImage.setVisibility(View.GONE);
            holder.rlVideo.setVisibility(View.GONE);
            holder.rl.setVisibility(View.GONE);
            holder.rlLink.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(currentNote.getMessagecontent().getBody())) {
                holder.tvText.setText(currentNote.getMessagecontent().getBody());
            } else {
                holder.tvText.setText("");
            }
        } else if (currentNote.getMessagecontent().getContenttype() == 2) {
            holder.tvText.setVisibility(View.GONE);
            holder.ivImage.setVisibility(View.VISIBLE);
            holder.rlVideo.setVisibility(View.GONE);
            holder.rl.setVisibility(View.GONE);
            holder.rlLink.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(currentNote.getMessagecontent().getFileurl1())) {
                ImageLoader2.loadSizedUrl(currentNote.getMessagecontent().getFileurl1(),holder.ivImage);
            } else {
                ImageLoader2.loadSizedUrl("",holder.ivImage);
            }
        } else if (currentNote.getMessagecontent().getContenttype() == 4) {
            holder.tvText.setVisibility(View.GONE);
            holder.rlVideo.setVisibility(View.GONE);
            holder.ivImage.setVisibility(View.GONE);
            holder.rl.setVisibility(View.VISIBLE);
            holder.rlLink.setVisibility(View.GONE);
            // Shows the raw duration value followed by a double-prime mark, so 12 becomes 12″.
            holder.voicedurationOnChatfileVoice.setText(currentNote.getMessagecontent().getVoiceduration() + "″");
        } else if (currentNote.getMessagecontent().getContenttype() == 6) {
            holder.rlVideo.setVisibility(View.GONE);
            holder.tvText.setVisibility(View.GONE);
            holder.ivImage.setVisibility(View.GONE);
            holder.rl.setVisibility(View.GONE);
            holder.rlLink.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(currentNote.getMessagecontent().getLinktitle())) {
                holder.tvUrlname.setText(currentNote.getMessagecontent().getLinktitle());
            } else {
                holder.tvUrlname.setText("");
            }
        }else if(currentNote.getMessagecontent().getContenttype() == 5){
            holder.rlVideo.setVisibility(View.VISIBLE);
            holder.tvText.setVisibility(View.GONE);
            holder.ivImage.setVisibility(View.GONE);
            holder.rl.setVisibility(View.GONE);
            holder.rlLink.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(currentNote.getMessagecontent().getVideotitle())) {
                holder.tvVideoName.setText(currentNote.getMessagecontent().getVideotitle());
            } else {
                holder.tvVideoName.setText("");
            }
            // The string is parsed as a long, divided by 1000 and rounded up before formatting.
            // For example, "61500" gives 61.5, then ceil gives 62. A string that is not a whole
            // number makes Long.valueOf throw NumberFormatException.
            if (!TextUtils.isEmpty(currentNote.getMessagecontent().getVideoduration())) {
                Long videoTime=Long.valueOf(currentNote.getMessagecontent().getVideoduration());
                holder.tvVideoDur.setText("时长:"+TimeUtils.formatDuration((int) Math.ceil(videoTime/1000.0)));
            }else {
                holder.tvVideoDur.setText("");
            }
            if (!TextUtils.isEmpty(currentNote.getMessagecontent().getVideosize())) {
                Long videoSize=Long.valueOf(currentNote.getMessagecontent().getVideosize());
                holder.tvVideoSize.setText("大小:"+FileUtils2.formatFileSize(videoSize));
            }else {
                holder.tvVideoSize.setText("");
            }
        }

        // Course type 1 shows the bare course name. Any other type prefixes it with the series
        // number turned into Chinese numerals by toChineseNumber, as "第" + numeral + "节：" + name.
        if(listBeans.get(position).getCourseinfo().getCoursetype()==1){
            if (!TextUtils.isEmpty(listBeans.get(position).getCourseinfo().getCoursename())) {
                holder.tvCourseName.setText(listBeans.get(position).getCourseinfo().getCoursename());
            }else{
                holder.tvCourseName.setText("");
            }
        }else{
            if (!TextUtils.isEmpty(listBeans.get(position).getCourseinfo().getCoursename())) {
                holder.tvCourseName.setText("第" + toChineseNumber(listBeans.get(position).getCourseinfo().getSeriesnum()) + "节：" + listBeans.get(position).getCourseinfo().getCoursename());
            }else{
                holder.tvCourseName.setText("");
            }
        }
        if (!TextUtils.isEmpty(listBeans.get(position).getCourseinfo().getTeachername())) {
            holder.tvCourseTeacherName.setText(listBeans.get(position).getCourseinfo().getTeachername());
        }else{
            holder.tvCourseTeacherName.setText("");
        }

        //更多操作
        final ImageView iv = holder.ivNoteMore;
        // A new listener is set on each bind, so its captured position matches the row now shown.
        // If no MoreClickListener is registered, a tap does nothing.
        holder.ivNoteMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(moreClickListener!=null){
                    moreClickListener.onMoreClick(listBeans.get(position).getO1());
                }
            }
        });


        holder.rlIndexes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the course using the group chat id, course id, series id, course type and
                // ciid of this position's row. The boolean argument is always true here.
                CourseOpener.openCourse(context,listBeans.get(position).getO1().getGroupchatid(),listBeans.get(position).getCourseinfo().getCourseid(),
                        listBeans.get(position).getCourseinfo().getSeriesid(),listBeans.get(position).getCourseinfo().getCoursetype(),
                        true,listBeans.get(position).getO1().getCiid());
            }
        });




        if(currentUser!=null){
            // The grid adapter gets the row's L1 list and the user's alias, or an empty alias when
            // O2 is null. The cast requires getL1 to return an ArrayList.
            imgAdapter = new NoteImgAdapter(context, (ArrayList) listBeans.get(position).getL1(),currentUser.getUmalias());
        }else{
            imgAdapter = new NoteImgAdapter(context, (ArrayList) listBeans.get(position).getL1(),"");
        }

        // A single attachment gets a one-column grid. Zero or several attachments get three
        // columns.
        if(listBeans.get(position).getL1().size()==1){
            gridLayoutManager = new GridLayoutManager(context, 1);
        }else{
            gridLayoutManager = new GridLayoutManager(context, 3);
        }
        holder.recyclerDiscuss.setLayoutManager(gridLayoutManager);
        holder.recyclerDiscuss.setAdapter(imgAdapter);
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.img_headimage)
        ImageView imgHeadimage;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_note)
        TextView tvNote;
        @BindView(R.id.iv_note_more)
        ImageView ivNoteMore;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.recycler_discuss)
        RecyclerView recyclerDiscuss;
        @BindView(R.id.tv_video_name)
        TextView tvVideoName;
        @BindView(R.id.tv_video_dur)
        TextView tvVideoDur;
        @BindView(R.id.tv_video_size)
        TextView tvVideoSize;
        @BindView(R.id.ll_content)
        LinearLayout llContent;
        @BindView(R.id.rl_video)
        RelativeLayout rlVideo;
        @BindView(R.id.tv_text)
        TextView tvText;
        @BindView(R.id.iv_image)
        ImageView ivImage;
        @BindView(R.id.voice_on_chatfile_voice)
        TextView voiceOnChatfileVoice;
        @BindView(R.id.voiceduration_on_chatfile_voice)
        TextView voicedurationOnChatfileVoice;
        @BindView(R.id.rl)
        RelativeLayout rl;
        @BindView(R.id.tv_urlname)
        TextView tvUrlname;
        @BindView(R.id.iv)
        RelativeLayout iv;
        @BindView(R.id.rl_link)
        RelativeLayout rlLink;
        @BindView(R.id.rl_indexes)
        RelativeLayout rlIndexes;
        @BindView(R.id.tv_course_name)
        TextView tvCourseName;
        @BindView(R.id.tv_course_teacher_name)
        TextView tvCourseTeacherName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_private_lock)
        ImageView tvPrivateLock;
        @BindView(R.id.line)
        View line;
        @BindView(R.id.item)
        LinearLayout item;


        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


    public String toChineseNumber(int num) {
        // Splits a positive int into base-10000 sections, starting from the lowest. Each section
        // is rendered with toChineseSection, gets a unit from SECTION_UNITS, and is prepended to
        // outStr. When the previous, lower section was between 1 and 999, NUMBERS[0] is prepended
        // before the next section. Example 10005: section 5 gives NUMBERS[5] UNITS[0]
        // SECTION_UNITS[0] and sets zero to false. Section 1 then adds NUMBERS[0], followed by
        // NUMBERS[1] UNITS[0] SECTION_UNITS[1] in front. Zero returns "零" directly, and a negative
        // number skips the loop and returns an empty string.
        if (num == 0) return "零";
        String outStr = new String();
        String s4 = new String();
        String secUnit = new String();
        int unitPos = 0;
        boolean zero = true;
        while (num > 0) {
            int section4 = num % 10000;
            if (zero == false) {
                outStr = ChineseNumberUtils.NUMBERS[0] + outStr;
            }
            s4 = toChineseSection(section4, secUnit);
            if (section4 != 0) {
                s4 += ChineseNumberUtils.SECTION_UNITS[unitPos];
            } else {
                s4 += ChineseNumberUtils.SECTION_UNITS[0];
            }
            outStr = s4 + outStr;
            if (section4 < 1000 && section4 > 0)
                zero = false;
            else
                zero = true;
            num = num / 10000;
            unitPos++;
        }
        return outStr;
    }

    // 将0~9999的数字转为中文，结果拼在 secUnit 前面
    public String toChineseSection(int num, String secUnit) {
        // Reads digits starting from the lowest. Each nonzero digit v is written as NUMBERS[v]
        // plus UNITS at its position. A run of zeros between nonzero digits becomes a single
        // NUMBERS[0]. Trailing zeros add nothing, because zero starts out true. Example 105: 5
        // gives NUMBERS[5] UNITS[0], the 0 adds NUMBERS[0], and the 1 puts NUMBERS[1] UNITS[2] in
        // front. toChineseNumber always passes an empty secUnit.
        String s4 = secUnit;
        boolean zero = true;
        int unitPos = 0;
        while (num > 0) {
            int v = num % 10;
            if (v == 0) {
                if (zero == false) {
                    zero = true;
                    s4 = ChineseNumberUtils.NUMBERS[0] + s4;
                }
            } else {
                zero = false;
                s4 = ChineseNumberUtils.NUMBERS[v] + ChineseNumberUtils.UNITS[unitPos] + s4;
            }
            unitPos++;
            num = num / 10;
        }
        return s4;
    }
    private void showOperationPopup(View parent, NoteDetailsListBean.AppendDataBean.ListBean.O1Bean bean) {

        // Builds a full-size focusable PopupWindow shown as a dropdown below parent. Three taps
        // dismiss it: the inflated layout's root, which also clears any animation on ll_popup, the
        // delete button and the cancel button. Each call reassigns the popupWindow, llPopup,
        // btnDel and btnCancel fields.
        popupWindow = new PopupWindow(parent, RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT, true);
        final View view = activity.getLayoutInflater().inflate(R.layout.pop_note_operation, null);
        llPopup = (LinearLayout) view.findViewById(R.id.ll_popup);

        popupWindow.setFocusable(true);
        btnDel = (Button) view.findViewById(R.id.btn_del);
        btnCancel = (Button) view.findViewById(R.id.btn_cancel);
        view.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                popupWindow.dismiss();
                llPopup.clearAnimation();
            }
        });
        btnDel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                popupWindow.dismiss();

            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //取消按钮
                popupWindow.dismiss();
            }
        });

        popupWindow.showAsDropDown(parent);
    }
}
