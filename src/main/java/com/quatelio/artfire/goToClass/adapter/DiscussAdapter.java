/*
 * Fills each discussion row of a list. getView inflates a row or reuses one, hides every content
 * pane, and then shows only the pane that matches a note's content type. It then fills in the
 * author, the text, the time, the comment count, the homework and comment badges, the image grid
 * and the praise count. Each row keeps its ViewHolder as the view tag. Tapping the row opens
 * DiscussDetailActivity, and tapping the avatar opens the user's home page. Tapping praise on an
 * item that is not yet liked changes the bean in place and sends a request, using one shared
 * parameter map and one request manager.
 */
package com.quatelio.artfire.goToClass.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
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
import com.quatelio.artfire.base.BaseFragment;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.goToClass.activity.DiscussActivity;
import com.quatelio.artfire.goToClass.activity.DiscussDetailActivity;
import com.quatelio.artfire.goToClass.bean.DiscussBean;
import com.quatelio.artfire.goToClass.fragment.DiscussFragment;
import com.quatelio.artfire.utils.ImageLoader2;
import com.quatelio.artfire.utils.ToastHelper;
import com.quatelio.artfire.utils.UserHomeLauncher;
import com.quatelio.artfire.utils.TimeUtils;
import com.quatelio.artfire.utils.DisplayUtils;
import com.quatelio.artfire.utils.FileUtils2;
import com.quatelio.artfire.voiceCourse.request.ShareRequestApi;
import com.quatelio.artfire.voiceCourse.request.VoiceCourseRequestImpl;

import java.util.HashMap;
import java.util.List;

public class DiscussAdapter extends BaseAdapter {

    private BaseFragment fragment;
    private Context context;
    /**
     * This is the caller's list, kept by reference. getCount follows its current size, and praise
     * clicks change its beans directly.
     */
    private List<DiscussBean.AppendDataBean> dataList;
    /**
     * Both this field and layoutManager are replaced on every getView call. A row's RecyclerView
     * keeps whichever instances were last set on it.
     */
    private DiscussImgAdapter imgAdapter;
    private GridLayoutManager layoutManager;
    /**
     * One map reused for every praise request. It is cleared before each fill.
     */
    private HashMap<String, String> params;
    private ShareRequestApi requestManager;
    private boolean isTeacher;

    public DiscussAdapter(Context context, List<DiscussBean.AppendDataBean> dataList, BaseFragment fragment) {
        this.context = context;
        this.dataList = dataList;
        this.fragment = fragment;
        // The context is cast to DiscussActivity, so the adapter can only be built with that
        // activity; any other context throws ClassCastException. The teacher flag is read once,
        // here.
        isTeacher = ((DiscussActivity) context).isTeacher;
        params = new HashMap<>();
        requestManager = new VoiceCourseRequestImpl();
    }

    @Override
    public int getCount() {
        // A null list gives zero rows.
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position as an Integer, not the bean.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // The bean is read before the row view is prepared. Its O1 and L1 must not be null,
        // because both are dereferenced below without checks.
        final DiscussBean.AppendDataBean bean = dataList.get(position);
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_discuss, null);
            holder = new ViewHolder(convertView);

            // The spacing decoration (5dp converted to pixels) is added only when a row is first
            // inflated. Adding it on reuse would stack the spacing again on every bind.
            holder.recyclerDiscuss.addItemDecoration(new DiscussSpaceItemDecoration(DisplayUtils.dip2px(context, 5.0F)));

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        //初始化数据
        holder.tvText.setVisibility(View.GONE);
        // Together with the line above, these calls hide all five content panes, because a reused
        // row may still show the previous bean's pane.
        holder.ivImage.setVisibility(View.GONE);
        holder.rl.setVisibility(View.GONE);
        holder.rlLink.setVisibility(View.GONE);
        holder.rlVideo.setVisibility(View.GONE);
        // Only notes (isnote 1) show a content pane. The type picks it: 1 text, 2 image, 4 audio,
        // 6 link, 5 video. Any other type leaves every pane hidden.
        if (bean.getO1().getIsnote() == 1) {
            holder.tvIsNote.setVisibility(View.VISIBLE);
            //文本
            if (bean.getO1().getMessagecontent().getContenttype() == 1) {
                holder.tvText.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(bean.getO1().getMessagecontent().getBody())) {
                    holder.tvText.setText(bean.getO1().getMessagecontent().getBody());
                } else {
                    holder.tvText.setText("");
                }
            }
            //图片
            else if (bean.getO1().getMessagecontent().getContenttype() == 2) {
                holder.ivImage.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(bean.getO1().getMessagecontent().getFileurl1())) {
                    ImageLoader2.loadSizedUrl(bean.getO1().getMessagecontent().getFileurl1(), holder.ivImage);
                } else {
                    ImageLoader2.loadSizedUrl("", holder.ivImage);
                }
            }
            //音频
            else if (bean.getO1().getMessagecontent().getContenttype() == 4) {
                holder.rl.setVisibility(View.VISIBLE);
                // The audio pane shows only the duration, followed by a double-prime mark.
                holder.voicedurationOnChatfileVoice.setText(bean.getO1().getMessagecontent().getVoiceduration() + "″");
            }
            //链接
            else if (bean.getO1().getMessagecontent().getContenttype() == 6) {
                holder.rlLink.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(bean.getO1().getMessagecontent().getLinktitle())) {
                    holder.tvUrlname.setText(bean.getO1().getMessagecontent().getLinktitle());
                } else {
                    holder.tvUrlname.setText("");
                }
            }
            //视频
            else if (bean.getO1().getMessagecontent().getContenttype() == 5) {
                holder.rlVideo.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(bean.getO1().getMessagecontent().getVideotitle())) {
                    holder.tvVideoName.setText(bean.getO1().getMessagecontent().getVideotitle());
                } else {
                    holder.tvVideoName.setText("");
                }
                if (!TextUtils.isEmpty(bean.getO1().getMessagecontent().getVideoduration())) {
                    // The field must hold a number, or Long.valueOf throws. It is divided by 1000
                    // and rounded up before being formatted as seconds, e.g. 61500 gives 62.
                    Long videoDur = Long.valueOf(bean.getO1().getMessagecontent().getVideoduration());
                    holder.tvVideoDur.setText("时长:" + TimeUtils.formatSeconds((int) Math.ceil(videoDur / 1000.0)));
                } else {
                    holder.tvVideoDur.setText("");
                }
                if (!TextUtils.isEmpty(bean.getO1().getMessagecontent().getVideosize())) {
                    // Like the duration, the size string must parse as a long, or Long.valueOf
                    // throws.
                    Long fileSize = Long.valueOf(bean.getO1().getMessagecontent().getVideosize());
                    holder.tvVideoSize.setText("大小:" + FileUtils2.formatSize(fileSize));
                } else {
                    holder.tvVideoSize.setText("");
                }
            }

        } else {
            holder.tvIsNote.setVisibility(View.GONE);
        }
        //设置数据
        if (bean.getO2() != null) {
            // When O2 is null, the name and the avatar both fall back to an empty string.
            holder.tvName.setText(bean.getO2().getUmalias());
        } else {
            holder.tvName.setText("");
        }
        if (bean.getO2() != null) {
            ImageLoader2.loadCircleAvatar(bean.getO2().getUmsmallpic(), holder.imgHeadimage);
        } else {
            ImageLoader2.loadCircleAvatar("", holder.imgHeadimage);
        }

        holder.imgHeadimage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The user id comes from O1, not from O2. It is read when the tap happens.
                UserHomeLauncher.startUserHome(context, "" + bean.getO1().getUmiid());
            }
        });
        // Notes get the default colour back on every bind, because the placeholder case below
        // switches a reused row to grey. Three cases follow. Text present: it is shown. No text
        // and no images: a placeholder line is shown in grey. No text but some images: the text
        // view is hidden.
        if (bean.getO1().getIsnote() == 1) {
            holder.tvContent.setTextColor(context.getResources().getColor(R.color.text_444));
            if (!TextUtils.isEmpty(bean.getO1().getDccontent())) {
                holder.tvContent.setVisibility(View.VISIBLE);
                holder.tvContent.setText(bean.getO1().getDccontent());
            } else {
                holder.tvContent.setVisibility(View.GONE);
            }
            if (bean.getL1().size() == 0 && TextUtils.isEmpty(bean.getO1().getDccontent())) {
                holder.tvContent.setVisibility(View.VISIBLE);
                holder.tvContent.setText("在这里记录了一条笔记。");
                holder.tvContent.setTextColor(context.getResources().getColor(R.color.text_999));
            }
            if (bean.getL1().size() != 0 && TextUtils.isEmpty(bean.getO1().getDccontent())) {
                holder.tvContent.setVisibility(View.GONE);
            }
        } else {
            holder.tvContent.setVisibility(View.VISIBLE);
            // For a teacher, items with dctype 1 get a question prefix before the content.
            if (isTeacher && bean.getO1().getDctype() == 1) {
                holder.tvContent.setText("问:" + bean.getO1().getDccontent());
            } else {
                holder.tvContent.setText(bean.getO1().getDccontent());
            }
        }
        // The publish time is turned into a string before TimeUtils formats it.
        holder.tvTime.setText(TimeUtils.formatTime(bean.getO1().getDcpubtime() + ""));
        holder.tvDccmtnum.setText(bean.getO1().getDccmtnum() + context.getString(R.string.dccmt_num));

        // dcishomework must not be null, because equals is called on it. Values other than "0" or
        // "1" leave the badge as the row's previous binding left it. The same holds for
        // dciscomment below.
        if (bean.getO1().getDcishomework().equals("0")) {
            holder.tvTask.setVisibility(View.GONE);
        } else if (bean.getO1().getDcishomework().equals("1")) {
            holder.tvTask.setVisibility(View.VISIBLE);
        }

        if (bean.getO1().getDciscomment().equals("0")) {
            holder.tvComment.setVisibility(View.GONE);
        } else if (bean.getO1().getDciscomment().equals("1")) {
            holder.tvComment.setVisibility(View.VISIBLE);
        }

        // A new image adapter is built on every bind from L1, the author's alias (or an empty
        // string) and the row position.
        if (bean.getO2() != null) {
            //设置图片的adapter
            imgAdapter = new DiscussImgAdapter(context, bean.getL1(), bean.getO2().getUmalias(), position);
        } else {
            //设置图片的adapter
            imgAdapter = new DiscussImgAdapter(context, bean.getL1(), "", position);
        }
        // With no images, the grid is hidden. One image gets a one-column grid, and two or more
        // get three columns. For example, 4 images show as a row of 3 and a row of 1.
        if (bean.getL1().size() == 0) {//图片为0
            holder.recyclerDiscuss.setVisibility(View.GONE);
        } else {
            holder.recyclerDiscuss.setVisibility(View.VISIBLE);
            if (bean.getL1().size() == 1) {//图片为1
                layoutManager = new GridLayoutManager(context, 1);
            } else {
                layoutManager = new GridLayoutManager(context, 3);//图片大于1
            }

            holder.recyclerDiscuss.setLayoutManager(layoutManager);
            holder.recyclerDiscuss.setAdapter(imgAdapter);
        }

        // The listener is set again on every bind. It reads dataList.get(position) when tapped, so
        // it uses whatever item sits at that index at that moment.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(context, DiscussDetailActivity.class);
                intent.putExtra("dcId", dataList.get(position).getO1().getDcid());
                intent.putExtra("beans", dataList.get(position).getL1());
                intent.putExtra("isTeacher", isTeacher);
                context.startActivity(intent);
            }
        });
        holder.tvPraise.setVisibility(View.VISIBLE);
        holder.tvPraise.setText("" + dataList.get(position).getO1().getDcfavornum());
        // Only islike 1 shows the liked colour and icon. Every other value shows the not-liked
        // style.
        if (dataList.get(position).getO1().getIslike() == 1) {
            holder.tvPraise.setTextColor(context.getResources().getColor(R.color.text_ccab86));
            Drawable drawable = context.getResources().getDrawable(R.mipmap.praise);
            holder.tvPraise.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        } else {
            holder.tvPraise.setTextColor(context.getResources().getColor(R.color.text_444));
            Drawable drawable = context.getResources().getDrawable(R.mipmap.praise_not);
            holder.tvPraise.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        }
        // Rebuilt on every bind. The holder and position it captures belong to this bind.
        holder.tvPraise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When islike is 0, the tap sets islike to 1 and raises the favour count on the
                // bean itself, so later rebinds show the liked state. The view is updated before
                // the request is sent. Any other value shows an "already given" toast.
                if (dataList.get(position).getO1().getIslike() == 0) {
                    holder.tvPraise.setTextColor(context.getResources().getColor(R.color.text_ccab86));
                    Drawable drawable = context.getResources().getDrawable(R.mipmap.praise);
                    holder.tvPraise.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                    dataList.get(position).getO1().setIslike(dataList.get(position).getO1().getIslike() + 1);
                    dataList.get(position).getO1().setDcfavornum(dataList.get(position).getO1().getDcfavornum() + 1);
                    holder.tvPraise.setText("" + dataList.get(position).getO1().getDcfavornum());
                    //调接口
                    params.clear();
                    params.put("umiid", AppConfig.userUmiid);
                    params.put("utoken", AppConfig.userUtoken);
                    params.put("dcid", "" + dataList.get(position).getO1().getDcid());
                    params.put("action", "1");
                    // The animation runs only when the host fragment is a DiscussFragment.
                    if (fragment instanceof DiscussFragment) {
                        ((DiscussFragment) fragment).startAnim();
                    }
                    // The context is cast to Activity for the request call. The request is named
                    // by "FAVORDISCU" and carries action "1" with the current user's id and token.
                    requestManager.deleteForm((Activity) context, "FAVORDISCU", params, false, false, false, null);
                } else {
                    ToastHelper.show(context, context.getString(R.string.string_already_give));

                }

            }
        });

        return convertView;
    }

    /**
     * ButterKnife fills each annotated field from the row view by id. The binding class for this
     * holder must list the same fields and ids.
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
        @BindView(R.id.tv_video_dur)
        TextView tvVideoDur;
        @BindView(R.id.tv_video_size)
        TextView tvVideoSize;
        @BindView(R.id.tv_praise)
        TextView tvPraise;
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

        /**
         * The Unbinder that bind returns is not kept, so these bindings are never released from
         * here.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
