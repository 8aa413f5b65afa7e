/*
 * Fills an AdapterView list of discussion entries for the WorkNoteActivity screen, one row per
 * AppendDataBean. getView inflates or recycles a row. It reads each bean's O1 part for the entry
 * itself (note flag, content type, text, time, counts and flags), its O2 part for the author's
 * alias and avatar, and its L1 list for attached images shown in a nested grid. Because rows are
 * reused, the content containers are hidden first and most other views are set on each bind.
 * Tapping the avatar opens the author's home page. Tapping the row opens DiscussDetailActivity
 * with the entry id, its image list and the teacher flag.
 */
package com.quatelio.artfire.goToClass.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatelio.artfire.R;
import com.quatelio.artfire.goToClass.activity.DiscussDetailActivity;
import com.quatelio.artfire.goToClass.activity.WorkNoteActivity;
import com.quatelio.artfire.goToClass.bean.DiscussBean;
import com.quatelio.artfire.utils.DisplayUtils;
import com.quatelio.artfire.utils.FileUtils2;
import com.quatelio.artfire.utils.ImageLoader2;
import com.quatelio.artfire.utils.TimeUtils;
import com.quatelio.artfire.utils.UserHomeLauncher;

import java.util.List;

public class WorkNoteAdapter extends BaseAdapter {
    /**
     * The list object is kept as passed; getCount, getView and the row click all read it live.
     */
    private List<DiscussBean.AppendDataBean> appendBeans;
    private Context context;
    /**
     * Read once from the activity at construction. It controls the question prefix and is
     * forwarded to the detail screen.
     */
    private boolean isTeacher;
    /**
     * Reassigned on every getView call, so it holds only the adapter built for the row bound most
     * recently.
     */
    private DiscussImgAdapter discussImgAdapter;
    /**
     * Also replaced for each bound row. Each nested RecyclerView gets its own new manager because
     * one layout manager cannot be attached to two RecyclerViews at once.
     */
    private GridLayoutManager layoutManager;


    public WorkNoteAdapter(Context context, List<DiscussBean.AppendDataBean> appendBeans) {
        this.context = context;
        this.appendBeans = appendBeans;
        // Requires context to be a WorkNoteActivity; any other Context throws ClassCastException
        // here.
        this.isTeacher = ((WorkNoteActivity) context).isTeacher;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list shows no rows instead of failing.
        return appendBeans == null ? 0 : appendBeans.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position boxed as an Integer rather than the bean at that position.
        return position;
    }

    @Override
    public long getItemId(int position) {
        // Row ids are positions, so an entry's id changes when entries before it are inserted or
        // removed.
        return position;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        final DiscussBean.AppendDataBean appendBean = appendBeans.get(i);
        final WorkNoteAdapter.ViewHolder holder;
        // view is null when there is no row to recycle. A fresh row is then inflated, and its
        // holder is stored in the tag for reuse.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.work_note_adapter, null);
            holder = new WorkNoteAdapter.ViewHolder(view);
            // Added only when the row is created. A recycled row already carries this spacing, and
            // adding it on every bind would stack another decoration each time.
            holder.recyclerDiscuss.addItemDecoration(new DiscussSpaceItemDecoration(DisplayUtils.dip2px(context, 5f)));
            view.setTag(holder);
        } else {
            holder = (WorkNoteAdapter.ViewHolder) view.getTag();
        }

        //隐藏文本、图片、语音、连接、视频
        holder.tvText.setVisibility(View.GONE);
        // All five content containers start hidden, so a non-note row or an unknown content type
        // shows none of them, whatever the recycled row showed before.
        holder.ivImage.setVisibility(View.GONE);
        holder.rl.setVisibility(View.GONE);
        holder.rlLink.setVisibility(View.GONE);
        holder.rlVideo.setVisibility(View.GONE);

        //判断是不是笔记

        if (appendBean.getO1().getIsnote() == 1) {
            holder.tvIsNote.setVisibility(View.VISIBLE);


            // Content type codes handled here: 1 text, 2 image, 4 audio, 6 link, 5 video. Any
            // other code leaves every container hidden by the reset above.
            if (appendBean.getO1().getMessagecontent().getContenttype() == 1) {
                //文本
                holder.tvText.setVisibility(View.VISIBLE);
                holder.ivImage.setVisibility(View.GONE);
                holder.rl.setVisibility(View.GONE);
                holder.rlLink.setVisibility(View.GONE);
                holder.rlVideo.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(appendBean.getO1().getMessagecontent().getBody())) {
                    holder.tvText.setText(appendBean.getO1().getMessagecontent().getBody());
                } else {
                    holder.tvText.setText("");
                }
            } else if (appendBean.getO1().getMessagecontent().getContenttype() == 2) {
                //图片
                holder.ivImage.setVisibility(View.VISIBLE);
                holder.tvText.setVisibility(View.GONE);
                holder.rl.setVisibility(View.GONE);
                holder.rlLink.setVisibility(View.GONE);
                holder.rlVideo.setVisibility(View.GONE);

                if (!TextUtils.isEmpty(appendBean.getO1().getMessagecontent().getFileurl1()))
                    ImageLoader2.loadSizedUrl(appendBean.getO1().getMessagecontent().getFileurl1(), holder.ivImage);
                else
                    ImageLoader2.loadSizedUrl("", holder.ivImage);
            } else if (appendBean.getO1().getMessagecontent().getContenttype() == 4) {
                //音频

                holder.rl.setVisibility(View.VISIBLE);
                holder.tvText.setVisibility(View.GONE);
                holder.ivImage.setVisibility(View.GONE);
                holder.rlLink.setVisibility(View.GONE);
                holder.rlVideo.setVisibility(View.GONE);
                // Shows the raw duration value followed by a double-prime mark, with no unit
                // conversion.
                holder.voicedurationOnChatfileVoice.setText(appendBean.getO1().getMessagecontent().getVoiceduration() + "″");
            } else if (appendBean.getO1().getMessagecontent().getContenttype() == 6) {
                //连接
                holder.rlLink.setVisibility(View.VISIBLE);
                // This branch does not hide the other containers itself; the reset above has
                // already done so.
                if (!TextUtils.isEmpty(appendBean.getO1().getMessagecontent().getLinktitle())) {
                    holder.tvUrlname.setText(appendBean.getO1().getMessagecontent().getLinktitle());
                } else {
                    holder.tvUrlname.setText("");
                }
            } else if (appendBean.getO1().getMessagecontent().getContenttype() == 5) {
                //视频
                holder.rlVideo.setVisibility(View.VISIBLE);
                holder.tvText.setVisibility(View.GONE);
                holder.ivImage.setVisibility(View.GONE);
                holder.rl.setVisibility(View.GONE);
                holder.rlLink.setVisibility(View.GONE);


                // The cover image is loaded whether or not the url is empty.
                ImageLoader2.loadSizedUrlBothPlaceholders(appendBean.getO1().getMessagecontent().getCoverurl(), holder.ivVideo);

                if (!TextUtils.isEmpty(appendBean.getO1().getMessagecontent().getVideotitle())) {
                    holder.tvVideoName.setText(appendBean.getO1().getMessagecontent().getVideotitle());
                } else {
                    holder.tvVideoName.setText("");
                }
                if (!TextUtils.isEmpty(appendBean.getO1().getMessagecontent().getVideoduration())) {
                    // The duration string is parsed as a number and treated as milliseconds;
                    // non-numeric text throws NumberFormatException.
                    Long videoDur = Long.valueOf(appendBean.getO1().getMessagecontent().getVideoduration());
                    // Rounded up to whole seconds. For example, 61500 becomes 61.5 and then 62, so
                    // a partial second is counted as a full one.
                    holder.tvVideoDur.setText("时长:" + TimeUtils.formatDuration((int) Math.ceil(videoDur / 1000.0)));
                } else {
                    holder.tvVideoDur.setText("");
                }
                if (!TextUtils.isEmpty(appendBean.getO1().getMessagecontent().getVideosize())) {
                    // The size string is parsed to a long and passed unchanged to the size
                    // formatter; non-numeric text throws NumberFormatException.
                    Long fileSize = Long.valueOf(appendBean.getO1().getMessagecontent().getVideosize());
                    holder.tvVideoSize.setText("大小:" + FileUtils2.formatFileSize(fileSize));
                } else {
                    holder.tvVideoSize.setText("");
                }
            }
        } else {
            holder.tvIsNote.setVisibility(View.GONE);
        }
        //显示头像名字
        if (appendBean.getO2() != null) {
            holder.tvName.setText(appendBean.getO2().getUmalias());

        }


        //显示头像
        if (appendBean.getO2() != null)
            ImageLoader2.loadSizedUrlHeadAll(appendBean.getO2().getUmsmallpic(), holder.imgHeadimage);
        else
            ImageLoader2.loadSizedUrlHeadAll("", holder.imgHeadimage);

        // A new listener is set on every bind so the click uses this row's bean. It opens the home
        // page for O1's umiid, which is turned into a string by concatenation.
        holder.imgHeadimage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UserHomeLauncher.startUserHome(context, appendBean.getO1().getUmiid() + "");
            }
        });


        //判断是否是笔记，笔记和讨论显示不同
        if (appendBean.getO1().getIsnote() == 1) {
            // Notes start in the dark text colour, and the placeholder case below switches to the
            // lighter one. Non-note rows set the dark colour again because a recycled row may
            // still carry the light one.
            holder.tvContent.setTextColor(context.getResources().getColor(R.color.text_444));
            //判断是否显示讨论内容，若不显示，则显示提示
            if (!TextUtils.isEmpty(appendBean.getO1().getDccontent())) {
                holder.tvContent.setVisibility(View.VISIBLE);
                holder.tvContent.setText(appendBean.getO1().getDccontent());
            } else {
                holder.tvContent.setVisibility(View.GONE);
            }
            // The hint sentence appears only when a note has neither text nor images, for example
            // when L1 is empty and dccontent is empty. A note with images but no text hides the
            // content line so that only the grid shows.
            if (appendBean.getL1().size() == 0 && TextUtils.isEmpty(appendBean.getO1().getDccontent())) {
                holder.tvContent.setVisibility(View.VISIBLE);
                holder.tvContent.setText("在这里记录了一条笔记。");
                holder.tvContent.setTextColor(context.getResources().getColor(R.color.text_999));

            }
            if (appendBean.getL1().size() != 0 && TextUtils.isEmpty(appendBean.getO1().getDccontent())) {
                holder.tvContent.setVisibility(View.GONE);
            }
        } else {
            holder.tvContent.setVisibility(View.VISIBLE);
            holder.tvContent.setTextColor(context.getResources().getColor(R.color.text_444));
            // For a teacher, entries with dctype 1 get a question prefix; every other case shows
            // dccontent as it is.
            if (isTeacher && appendBean.getO1().getDctype() == 1) {
                holder.tvContent.setText("问:" + appendBean.getO1().getDccontent());
            } else {
                holder.tvContent.setText(appendBean.getO1().getDccontent());
            }
        }
        // The publication time is turned into a string before formatting.
        holder.tvTime.setText(TimeUtils.formatTime(appendBean.getO1().getDcpubtime() + ""));
        // Shows the comment count followed by the suffix from the string resource.
        holder.tvDccmtnum.setText(appendBean.getO1().getDccmtnum() + context.getString(R.string.dccmt_num));

        // equals is called on these flag strings, so a null flag throws NullPointerException here.
        if (appendBean.getO1().getDcishomework().equals("0")) {
            holder.tvTask.setVisibility(View.GONE);
        } else if (appendBean.getO1().getDcishomework().equals("1")) {
            holder.tvTask.setVisibility(View.VISIBLE);
        }

        if (appendBean.getO1().getDciscomment().equals("0")) {
            holder.tvComment.setVisibility(View.GONE);
        } else if (appendBean.getO1().getDciscomment().equals("1")) {
            holder.tvComment.setVisibility(View.VISIBLE);
        }

        // Built for every row, even one without images. It gets the author alias, or an empty
        // string when O2 is missing, and -1 is passed as it is.
        if (appendBean.getO2() != null) {
            discussImgAdapter = new DiscussImgAdapter(context, appendBean.getL1(), appendBean.getO2().getUmalias(), -1);
        } else {
            discussImgAdapter = new DiscussImgAdapter(context, appendBean.getL1(), "", -1);
        }
        if (appendBean.getL1().size() == 0) {
            holder.recyclerDiscuss.setVisibility(View.GONE);
        } else {
            holder.recyclerDiscuss.setVisibility(View.VISIBLE);
            // A single image uses one full-width column, and two or more use three columns. For
            // example, five images lay out as a row of three and a row of two.
            if (appendBean.getL1().size() == 1) {
                layoutManager = new GridLayoutManager(context, 1);
            } else {
                layoutManager = new GridLayoutManager(context, 3);
            }
            holder.recyclerDiscuss.setLayoutManager(layoutManager);
            holder.recyclerDiscuss.setAdapter(discussImgAdapter);
        }

        // The list is indexed again at click time instead of using appendBean, so the click reads
        // whatever entry is at position i when the row is tapped.
        view.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(context, DiscussDetailActivity.class);

                intent.putExtra("dcId", appendBeans.get(i).getO1().getDcid());
                // L1 is passed as an extra, so its list type must match one of the Intent putExtra
                // overloads.
                intent.putExtra("beans", appendBeans.get(i).getL1());
                intent.putExtra("isTeacher", isTeacher);
                context.startActivity(intent);
            }
        });
        return view;
    }

    /**
     * Fields are package-private so that the binding class can assign them directly.
     */
    static class ViewHolder {
        @BindView(R.id.img_headimage)
        ImageView imgHeadimage;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_is_note)
        TextView tvIsNote;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.recycler_discuss)
        RecyclerView recyclerDiscuss;
        @BindView(R.id.tv_video_name)
        TextView tvVideoName;
        @BindView(R.id.iv_video)
        ImageView ivVideo;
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
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_dccmtnum)
        TextView tvDccmtnum;
        @BindView(R.id.tv_task)
        TextView tvTask;
        @BindView(R.id.tv_comment)
        TextView tvComment;
        @BindView(R.id.line)
        View line;
        @BindView(R.id.item)
        LinearLayout item;

        ViewHolder(View view) {
            // Fills each @BindView field from the row view through the matching binding class.
            ButterKnife.bind(this, view);
        }


    }

}
