/*
 * Binds each discussion or note entry into a recycled row of a list and handles the row's taps.
 * createBaseViewHolder builds a MyBaseViewHolder that looks up every child view once. convert
 * casts the holder and item and passes them to fillItem, which hides all content blocks, fills the
 * ones this item needs, builds a nested image grid and attaches the avatar, row and like
 * listeners. A like tap changes the bound item in place, then sends a FAVORDISCU request through
 * the shared params map and apiClient. imgAdapter and gridLayoutManager are fields that every bind
 * overwrites.
 */
package com.quatelio.artfire.goToClass.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseFragment;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.goToClass.activity.DiscussActivity;
import com.quatelio.artfire.goToClass.activity.DiscussDetailActivity;
import com.quatelio.artfire.goToClass.bean.DiscussBean;
import com.quatelio.artfire.goToClass.fragment.DiscussFragmentV5;
import com.quatelio.artfire.utils.DisplayUtils;
import com.quatelio.artfire.utils.FileUtils2;
import com.quatelio.artfire.utils.ImageLoader2;
import com.quatelio.artfire.utils.TimeUtils;
import com.quatelio.artfire.utils.ToastHelper;
import com.quatelio.artfire.utils.UserHomeLauncher;
import com.quatelio.artfire.voiceCourse.request.ShareRequestApi;
import com.quatelio.artfire.voiceCourse.request.VoiceCourseRequestImpl;

import java.util.HashMap;
import java.util.List;

/**
 * The adapter is untyped, so items arrive as Object; the data list must hold
 * DiscussBean.AppendDataBean entries, or the cast in convert fails.
 */
public class DiscussAdapterV5 extends BaseQuickAdapter {


    /**
     * Replaced on every bind that has images, so it only ever holds the last such row's manager;
     * each row's RecyclerView keeps its own reference.
     */
    private GridLayoutManager gridLayoutManager;
    private Context context;
    private boolean isTeacher;
    /**
     * Built anew on every bind, whether or not the row shows images; the field only keeps the most
     * recent one.
     */
    private DiscussImgAdapter imgAdapter;
    /**
     * One map reused by every like request; it is cleared before each fill so keys from an earlier
     * request cannot carry over.
     */
    private HashMap<String, String> params;
    private ShareRequestApi apiClient;
    private BaseFragment fragment;

    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        // Returning the custom holder is what makes the cast in convert valid and gives fillItem
        // the cached views.
        return new MyBaseViewHolder(view);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o) {
        MyBaseViewHolder helper = (MyBaseViewHolder) baseViewHolder;
        // A ClassCastException here means the list holds something other than AppendDataBean.
        DiscussBean.AppendDataBean item = (DiscussBean.AppendDataBean) o;
        fillItem(helper, item);
    }

    public DiscussAdapterV5(Context context, int layoutResId, @Nullable List<DiscussBean.AppendDataBean> data, BaseFragment fragment) {
        super(layoutResId, data);
        this.context = context;
        // isTeacher is read once here; with any other context it stays false. That turns off the
        // question prefix and sends false to the detail screen.
        if (context instanceof DiscussActivity){
            DiscussActivity activity = (DiscussActivity) context;
            isTeacher = activity.isTeacher;
        }
        this.fragment = fragment;
        params = new HashMap<>();
        apiClient = new VoiceCourseRequestImpl();
    }

    protected void fillItem(final MyBaseViewHolder helper, final DiscussBean.AppendDataBean item) {

        // Row views are recycled, so all five content blocks are hidden first. Then only the block
        // matching the content type is shown. A type other than 1, 2, 4, 5 or 6 leaves them all
        // hidden.
        helper.textView.setVisibility(View.GONE);
        helper.imageView.setVisibility(View.GONE);
        helper.rootLayout.setVisibility(View.GONE);
        helper.linkLayout.setVisibility(View.GONE);
        helper.videoLayout.setVisibility(View.GONE);
        //笔记
        if (item.getO1().getIsnote() == 1) {
            helper.noteTag.setVisibility(View.VISIBLE);

            //文本
            if (item.getO1().getMessagecontent().getContenttype() == 1) {
                helper.textView.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(item.getO1().getMessagecontent().getBody())) {
                    helper.textView.setText(item.getO1().getMessagecontent().getBody());
                } else {
                    helper.textView.setText("");
                }
            }
            //图片
            else if (item.getO1().getMessagecontent().getContenttype() == 2) {
                helper.imageView.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(item.getO1().getMessagecontent().getFileurl1())) {
                    ImageLoader2.loadSizedUrl(item.getO1().getMessagecontent().getFileurl1(), helper.imageView);
                } else {
                    // Missing URLs are still passed to the loader, as an empty string, so this row
                    // still makes its own load call for the view.
                    ImageLoader2.loadSizedUrl("", helper.imageView);
                }
            }
            //语音
            else if (item.getO1().getMessagecontent().getContenttype() == 4) {
                helper.rootLayout.setVisibility(View.VISIBLE);
                // The stored duration is shown as it is with a ″ mark after it, e.g. 12 becomes
                // 12″.
                helper.voiceDurationText.setText(item.getO1().getMessagecontent().getVoiceduration() + "″");
            }
            //链接
            else if (item.getO1().getMessagecontent().getContenttype() == 6) {
                helper.linkLayout.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(item.getO1().getMessagecontent().getLinktitle())) {
                    helper.urlNameText.setText(item.getO1().getMessagecontent().getLinktitle());
                } else {
                    helper.urlNameText.setText("");
                }
            }
            //视频
            else if (item.getO1().getMessagecontent().getContenttype() == 5) {
                helper.videoLayout.setVisibility(View.VISIBLE);

                if (!TextUtils.isEmpty(item.getO1().getMessagecontent().getVideotitle())) {
                    helper.videoNameText.setText(item.getO1().getMessagecontent().getVideotitle());
                } else {
                    helper.videoNameText.setText("");
                }

                if (!TextUtils.isEmpty(item.getO1().getMessagecontent().getVideoduration())) {
                    // Example: "61500" becomes 61.5 after dividing by 1000 and is rounded up to 62
                    // before formatDuration; a non-numeric string makes Long.valueOf throw
                    // NumberFormatException.
                    Long videoDur = Long.valueOf(item.getO1().getMessagecontent().getVideoduration());
                    helper.videoDurationText.setText("时长:"+TimeUtils.formatDuration((int) Math.ceil(videoDur / 1000.0)));
                } else {
                    helper.videoDurationText.setText("");
                }

                if (!TextUtils.isEmpty(item.getO1().getMessagecontent().getVideosize())) {
                    // As with the duration, the string must be numeric or Long.valueOf throws
                    // NumberFormatException.
                    Long fileSize = Long.valueOf(item.getO1().getMessagecontent().getVideosize());
                    helper.videoSizeText.setText("大小:"+ FileUtils2.formatSize(fileSize));
                } else {
                    helper.videoSizeText.setText("");
                }

            }

        } else {
            helper.noteTag.setVisibility(View.GONE);
        }

        // O2 carries the poster's alias and avatar. When it is null, the name is cleared and an
        // empty avatar URL is loaded, so the recycled row does not keep the last user.
        if (item.getO2() != null) {
            helper.nameText.setText(item.getO2().getUmalias());
        } else {
            helper.nameText.setText("");
        }

        if (item.getO2() != null) {
            ImageLoader2.loadCircleAvatar(item.getO2().getUmsmallpic(), helper.headImage);
        } else {
            ImageLoader2.loadCircleAvatar("", helper.headImage);
        }

        helper.headImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The profile id comes from O1's umiid, not from O2, and is turned into a string
                // by concatenation.
                UserHomeLauncher.startUserHome(context, item.getO1().getUmiid()+"");
            }
        });

        if (item.getO1().getIsnote() == 1) {
            // The color is reset on every note bind because the placeholder branch below switches
            // it to 999, and the view may be reused for another note.
            helper.contentText.setTextColor(context.getResources().getColor(R.color.text_444));
            if (!TextUtils.isEmpty(item.getO1().getDccontent())) {
                helper.contentText.setVisibility(View.VISIBLE);
                helper.contentText.setText(item.getO1().getDccontent());
            } else {
                helper.contentText.setVisibility(View.GONE);
            }
            // With empty note text, the two checks here decide the result. If there are no images,
            // a grey placeholder sentence is shown; if there are images, the text view is hidden
            // and only the grid remains.
            if (item.getL1().size() == 0 && TextUtils.isEmpty(item.getO1().getDccontent())){
                helper.contentText.setVisibility(View.VISIBLE);
                helper.contentText.setText("在这里记录了一条笔记。");
                helper.contentText.setTextColor(context.getResources().getColor(R.color.text_999));
            }
            if (item.getL1().size() != 0 && TextUtils.isEmpty(item.getO1().getDccontent())) {
                helper.contentText.setVisibility(View.GONE);
            }
        } else {
            helper.contentText.setVisibility(View.VISIBLE);
            // Only teachers see question posts (dctype 1) prefixed with 问:. Students and
            // non-question posts get the raw text.
            if (isTeacher && item.getO1().getDctype() == 1) {
                helper.contentText.setText("问:" + item.getO1().getDccontent());
            } else {
                helper.contentText.setText(item.getO1().getDccontent());
            }
        }

        //发布时间
        helper.timeText.setText(TimeUtils.formatTime(item.getO1().getDcpubtime() + ""));
        //评论数
        helper.commentCountText.setText(item.getO1().getDccmtnum() + context.getString(R.string.dccmt_num));
        //作业
        if (item.getO1().getDcishomework().equals("0")) {
            helper.taskText.setVisibility(View.GONE);
        } else if (item.getO1().getDcishomework().equals("1")) {
            helper.taskText.setVisibility(View.VISIBLE);
        }
        //老师点评
        if (item.getO1().getDciscomment().equals("0")) {
            helper.commentText.setVisibility(View.GONE);
        } else if (item.getO1().getDciscomment().equals("1")) {
            helper.commentText.setVisibility(View.VISIBLE);
        }

        //填充讨论区图片
        if (item.getO2() != null) {
            // The image adapter gets the poster alias, or "" without O2, and this row's adapter
            // position.
            imgAdapter = new DiscussImgAdapter(context, item.getL1(), item.getO2().getUmalias(), helper.getPosition());
        } else {
            imgAdapter = new DiscussImgAdapter(context, item.getL1(), "", helper.getPosition());
        }
        if (item.getL1().size() == 0) {
            helper.discussRecycler.setVisibility(View.GONE);
        } else {
            helper.discussRecycler.setVisibility(View.VISIBLE);
            // One image uses a single column; two or more use three columns, so five images fill
            // one row of three and one of two.
            if (item.getL1().size() == 1) {
                gridLayoutManager = new GridLayoutManager(context, 1);
            } else {
                gridLayoutManager = new GridLayoutManager(context, 3);
            }
            helper.discussRecycler.setLayoutManager(gridLayoutManager);
            helper.discussRecycler.setAdapter(imgAdapter);
        }

        // The row position sent as superPosition is read when the tap happens, not when the row is
        // bound.
        helper.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(context, DiscussDetailActivity.class);
                intent.putExtra("dcId", item.getO1().getDcid());
                intent.putExtra("beans", item.getL1());
                intent.putExtra("isTeacher", isTeacher);
                intent.putExtra("superPosition", helper.getPosition());
                context.startActivity(intent);
            }
        });

        // The text shows the like count.
        helper.praiseText.setVisibility(View.VISIBLE);
        helper.praiseText.setText(item.getO1().getDcfavornum()+"");
        // Only islike 1 shows the filled icon and highlight color; any other value gets the
        // unliked look.
        if (item.getO1().getIslike() == 1) {
            helper.praiseText.setTextColor(context.getResources().getColor(R.color.text_ccab86));
            Drawable praiseImg = context.getResources().getDrawable(R.mipmap.praise);
            helper.praiseText.setCompoundDrawablesWithIntrinsicBounds(praiseImg, null, null, null);
        } else {
            helper.praiseText.setTextColor(context.getResources().getColor(R.color.text_444));
            Drawable praiseImg = context.getResources().getDrawable(R.mipmap.praise_not);
            helper.praiseText.setCompoundDrawablesWithIntrinsicBounds(praiseImg, null, null, null);
        }

        helper.praiseText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an unliked item can be liked. There is no unlike path, so a later tap only
                // shows the already-given toast.
                if (item.getO1().getIslike() == 0) {
                    helper.praiseText.setTextColor(context.getResources().getColor(R.color.text_ccab86));
                    Drawable praiseImg = context.getResources().getDrawable(R.mipmap.praise);
                    helper.praiseText.setCompoundDrawablesWithIntrinsicBounds(praiseImg, null, null, null);
                    // The bean is changed in place, so a later bind of this row shows the new
                    // state without a reload; e.g. 4 likes show as 5 at once.
                    item.getO1().setIslike(item.getO1().getIslike()+1);
                    item.getO1().setDcfavornum(item.getO1().getDcfavornum()+1);
                    helper.praiseText.setText(item.getO1().getDcfavornum()+"");

                    params.clear();
                    params.put("umiid", AppConfig.userUmiid);
                    params.put("utoken", AppConfig.userUtoken);
                    params.put("dcid", item.getO1().getDcid()+"");
                    params.put("action", "1");

                    // The animation only runs when the owning fragment is a DiscussFragmentV5.
                    if (fragment instanceof DiscussFragmentV5) {
                        ((DiscussFragmentV5)fragment).playAnimation();
                    }
                    // The context is cast to Activity here, so the adapter must be built with an
                    // Activity or a like tap throws ClassCastException. The count and icon above
                    // change before this request, and nothing here reverts them.
                    apiClient.deleteForm((Activity) context, "FAVORDISCU", params, false, false, false, null);
                } else {
                    ToastHelper.showToast(context, context.getString(R.string.string_already_give));
                }
            }
        });

    }

    /**
     * It is an inner class rather than a static one so the constructor can reach the adapter's
     * context for the dp conversion. Every view is looked up once per holder and reused on each
     * rebind.
     */
    public class MyBaseViewHolder extends BaseViewHolder {

        //头像
        ImageView headImage;
        //用户昵称
        TextView nameText;
        //底部时间
        TextView timeText;
        //讨论或者是笔记
        TextView contentText;
        //评论数
        TextView commentCountText;
        //作业标签
        TextView taskText;
        //点评标签
        TextView commentText;

        RecyclerView discussRecycler;

        RelativeLayout videoLayout;
        TextView videoNameText;
        TextView videoDurationText;
        TextView videoSizeText;

        //点赞
        TextView praiseText;

        TextView voiceText;


        LinearLayout contentLayout;
        View lineView;
        LinearLayout itemLayout;
        TextView noteTag;
        //文本
        TextView textView;
        //图片
        ImageView imageView;
        //语音
        TextView voiceDurationText;
        RelativeLayout rootLayout;
        //链接
        TextView urlNameText;
        RelativeLayout imageLayout;
        RelativeLayout linkLayout;
        RelativeLayout indexesLayout;

        public MyBaseViewHolder(View view) {
            super(view);

            nameText = (TextView) view.findViewById(R.id.tv_name);
            headImage = (ImageView) view.findViewById(R.id.img_headimage);
            noteTag = (TextView) view.findViewById(R.id.tv_is_note);
            contentText = (TextView) view.findViewById(R.id.tv_content);
            discussRecycler = (RecyclerView) view.findViewById(R.id.recycler_discuss);
            videoNameText = (TextView) view.findViewById(R.id.tv_video_name);
            videoDurationText = (TextView) view.findViewById(R.id.tv_video_dur);
            videoSizeText = (TextView) view.findViewById(R.id.tv_video_size);

            praiseText = (TextView) view.findViewById(R.id.tv_praise);
            contentLayout = (LinearLayout) view.findViewById(R.id.ll_content);
            videoLayout = (RelativeLayout) view.findViewById(R.id.rl_video);

            textView = (TextView) view.findViewById(R.id.tv_text);
            imageView = (ImageView) view.findViewById(R.id.iv_image);
            voiceText = (TextView) view.findViewById(R.id.voice_on_chatfile_voice);
            voiceDurationText = (TextView) view.findViewById(R.id.voiceduration_on_chatfile_voice);
            rootLayout = (RelativeLayout) view.findViewById(R.id.rl);
            urlNameText = (TextView) view.findViewById(R.id.tv_urlname);
            imageLayout = (RelativeLayout) view.findViewById(R.id.iv);
            linkLayout = (RelativeLayout) view.findViewById(R.id.rl_link);
            indexesLayout = (RelativeLayout) view.findViewById(R.id.rl_indexes);

            timeText = (TextView) view.findViewById(R.id.tv_time);
            commentCountText = (TextView) view.findViewById(R.id.tv_dccmtnum);
            taskText = (TextView) view.findViewById(R.id.tv_task);
            commentText = (TextView) view.findViewById(R.id.tv_comment);
            lineView = view.findViewById(R.id.line);
            itemLayout = (LinearLayout) view.findViewById(R.id.item);
            //设置讨论区图片间隔
            discussRecycler.addItemDecoration(new DiscussSpaceItemDecoration(DisplayUtils.dpToPx(context, 5.0F)));
        }
    }

}
