/*
 * Fills a ListView with community posts, one row per entry of the list handed to the constructor,
 * and wires up each row's buttons. getView reuses a ViewHolder stored in the row's tag and resets
 * the parts that vary. It then shows the author, tagged content, time and counts, images in a
 * nested RecyclerView and replies in a nested list. Clicks go to the hosting fragment or
 * CommunityCommentDetailsActivity, start CommunityCommentActivity, open a share popup, or mark a
 * like locally before postPraise sends it to the server. The list is held by reference, so callers
 * that change it must call notifyDataSetChanged.
 */
package com.quatelio.artfire.home.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatelio.artfire.R;
import com.quatelio.artfire.api.ApiUrls;
import com.quatelio.artfire.network.RequestCallback;
import com.quatelio.artfire.base.BaseFragment;
import com.quatelio.artfire.community.activity.CommunityCommentActivity;
import com.quatelio.artfire.community.activity.CommunityCommentDetailsActivity;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.goToClass.adapter.DiscussSpaceItemDecoration;
import com.quatelio.artfire.home.bean.ArtFireHeadLineDetailsBean;
import com.quatelio.artfire.home.bean.CommunityAbsorbedBean;
import com.quatelio.artfire.home.fragment.CommunityAbsorbedFragment;
import com.quatelio.artfire.share.ShareBean;
import com.quatelio.artfire.share.SharePopup;
import com.quatelio.artfire.utils.DisplayUtils;
import com.quatelio.artfire.utils.UserHomeLauncher;
import com.quatelio.artfire.utils.TimeUtils;
import com.quatelio.artfire.utils.ImageLoader2;
import com.quatelio.artfire.utils.ToastHelper;
import com.quatelio.artfire.views.MyListView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class CommunityAbsorbedAdapter extends BaseAdapter {
    /**
     * Shared with the caller. getView and every click handler read it by position, and the like
     * handler writes to it.
     */
    private List<CommunityAbsorbedBean.AppendDataBean.ListBean> dataList;
    private Context context;
    /**
     * Null when the adapter is not inside a fragment; in that case the follow button can show. A
     * CommunityAbsorbedFragment host receives the more-menu clicks.
     */
    BaseFragment fragment;//所在的fragment
    /**
     * imgAdapter, replyAdapter, replyBean and layoutManager are overwritten on each bind, so they
     * refer only to the last row bound.
     */
    private CommunityImgAdapter imgAdapter;
    private CommentReplyAdapter replyAdapter;
    private ArtFireHeadLineDetailsBean.AppendDataBean.CommentListBean.ReplyListBean replyBean;
    private GridLayoutManager layoutManager;


    public CommunityAbsorbedAdapter(Context context, BaseFragment fragment, List<CommunityAbsorbedBean.AppendDataBean.ListBean> dataList) {
        this.context = context;
        this.fragment = fragment;
        this.dataList = dataList;
    }

    @Override
    public int getCount() {
        // A null list yields zero rows rather than an exception.
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the post; code that needs the post must read dataList
        // directly.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Binds one row. Every view whose state depends on the post is set or reset on each call,
     * because a recycled row still shows the previous post. Click listeners are replaced each time
     * so that they capture the current position and bean.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final CommunityAbsorbedBean.AppendDataBean.ListBean bean= dataList.get(position);
        ViewHolder holder;
        if (convertView==null){
            // Inflated without a parent, so the list does not apply the layout root's parameters.
            convertView= LayoutInflater.from(context).inflate(R.layout.community_absorbed,null);
            // The item decoration below is added only when a row is created; adding it on every
            // bind would stack spacing on recycled rows.
            holder=new ViewHolder(convertView);
            // Taken once while the icon is still the layout default, so each later bind can
            // restore it after a liked row has swapped it.
            holder.goodDefaultDrawables = holder.tvBottomGood.getCompoundDrawables();
            //设置水平间距
            holder.recyclerDiscuss.addItemDecoration(new DiscussSpaceItemDecoration(DisplayUtils.dip2px(context,5.0F)));
            convertView.setTag(holder);
        }else{
            holder= (ViewHolder) convertView.getTag();
        }
        // These four views are hidden on every bind, and nothing below shows them again.
        holder.tvText.setVisibility(View.GONE);
        holder.ivImage.setVisibility(View.GONE);
        holder.rl.setVisibility(View.GONE);
        holder.rlLink.setVisibility(View.GONE);
        // The follow button appears only outside a fragment and only when the post's umiid differs
        // from the signed-in user's. An isFocus of 0 shows the not-followed text.
        if (fragment == null && !String.valueOf(dataList.get(position).getUmiid()).equals(AppConfig.userUmiid)) {
            if (bean.getIsFocus() == 0) {
                holder.tvIsFocus.setText(context.getString(R.string.not_focus));
            } else {
                holder.tvIsFocus.setText(context.getString(R.string.focus));
            }
            holder.tvIsFocus.setVisibility(View.VISIBLE);
        } else {
            holder.tvIsFocus.setVisibility(View.GONE);
        }
        holder.tvIsFocus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only CommunityCommentDetailsActivity handles following; in any other context the
                // click does nothing.
                if (context instanceof CommunityCommentDetailsActivity) {
                    ((CommunityCommentDetailsActivity) context).focusUser(position, dataList.get(position).getUmiid() + "", dataList.get(position).getIsFocus());
                }
            }
        });
        // A null name leaves whatever text the recycled row already had.
        if (bean.getUserName() != null) {
            holder.tvName.setText(bean.getUserName());
        }
        if (bean.getHeadImg() != null) {
            ImageLoader2.loadSizedUrlHeadAll(bean.getHeadImg(),holder.imgHeadimage);
        } else {
            // A missing head image is passed as an empty URL rather than skipping the load.
            ImageLoader2.loadSizedUrlHeadAll("",holder.imgHeadimage);
        }
        holder.imgHeadimage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserHomeLauncher.startUserHome(context,bean.getUmiid()+"");
            }
        });

        //内容+变色标签
        if (bean.getTagList() != null&&bean.getTagList().size()>0) {
            holder.tvContent.setTextColor(context.getResources().getColor(R.color.text_444));
            holder.tvContent.setVisibility(View.VISIBLE);
            SpannableStringBuilder spannableStringBuilder=new SpannableStringBuilder();
            int i=0;
            // Each tag is appended as '#' + name + ' ', so its span covers the name length plus 2.
            // With tags art and fire: '#art ' covers 0 to 5 and i becomes 5; '#fire ' covers 5 to
            // 11 and i becomes 11.
            for (int j=0;j<bean.getTagList().size();j++){
                spannableStringBuilder.append("#"+bean.getTagList().get(j).getName()+" ");
                final int finalpos = j;
                // Tapping a tag only shows the tag text in a toast.
                spannableStringBuilder.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        Toast.makeText(context, "#"+bean.getTagList().get(finalpos).getName()+" ", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setUnderlineText(false);//去掉下划线
                    }
                },i,i+bean.getTagList().get(j).getName().length()+2,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.tvContent.setText(spannableStringBuilder);
                i+=bean.getTagList().get(j).getName().length()+2;
            }

            //设置全名字颜色

            spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#ccab86")),0,spannableStringBuilder.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The colour span was set over the tags before the content is appended. Because it is
            // exclusive at its end, it does not spread to the content text.
            spannableStringBuilder.append(bean.getContent());
            // LinkMovementMethod is what delivers taps to the ClickableSpans; without it the tags
            // cannot be clicked.
            holder.tvContent.setMovementMethod(LinkMovementMethod.getInstance());
            holder.tvContent.setText(spannableStringBuilder);
        }else {
            holder.tvContent.setVisibility(View.VISIBLE);
            SpannableStringBuilder spannableStringBuilder=new SpannableStringBuilder(bean.getContent());
            holder.tvContent.setMovementMethod(LinkMovementMethod.getInstance());
            holder.tvContent.setText(spannableStringBuilder);
        }
        // The time value is turned into a string before TimeUtils.format reads it.
        holder.tvTime.setText(TimeUtils.format(bean.getTime()+""));
        //讨论数量
        holder.tvDccmtnum.setText(bean.getHdCommentNum()+context.getString(R.string.dccmt_num));
        holder.llBottomLook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareBean shareBean=new ShareBean();
                // Share fields are read from dataList at click time, so they reflect the list as
                // it is at that moment. context must be an Activity for the popup cast.
                shareBean.setDesc(dataList.get(position).getShare().getShareDesc());
                shareBean.setHeadimg(dataList.get(position).getShare().getShareImg());
                shareBean.setTitle(dataList.get(position).getShare().getShareTitle());

                shareBean.setUrl(dataList.get(position).getShare().getShareUrl());
                new SharePopup((Activity) context, shareBean);
            }
        });

        holder.tvBottomComment.setText(bean.getHdCommentNum()+"");
        holder.llBottomComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both comment buttons behave the same. With a non-empty utoken they open
                // CommunityCommentActivity, passing commentId and position as strings; otherwise
                // they ask the user to log in.
                if (AppConfig.userUtoken!=null&&!AppConfig.userUtoken.equals(""))
                    context.startActivity(new Intent(context, CommunityCommentActivity.class)
                            .putExtra("commentId",dataList.get(position).getHdId() + "")
                            .putExtra("position",  ""+ position));
                else
                    ToastHelper.showToast(context, context.getString(R.string.plase_login));
            }
        });
        holder.tvGoComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppConfig.userUtoken!=null&&!AppConfig.userUtoken.equals(""))
                    context.startActivity(new Intent(context, CommunityCommentActivity.class)
                            .putExtra("commentId",dataList.get(position).getHdId() + "")
                            .putExtra("position",  ""+ position));
                else
                    ToastHelper.showToast(context, context.getString(R.string.plase_login));
            }
        });

        // The tag carries the like state for the click handler: 'no' by default, and 'yes' when
        // isPraise is 1.
        holder.tvBottomGood.setText(bean.getHdPraiseNum()+"");
        holder.tvBottomGood.setTag("no");
        // Restores the default icon first, since a recycled row may still show the liked one.
        holder.tvBottomGood.setCompoundDrawables(holder.goodDefaultDrawables[0], holder.goodDefaultDrawables[1],
                holder.goodDefaultDrawables[2], holder.goodDefaultDrawables[3]);
        if (bean.getIsPraise() == 1) {
            Drawable dra = context.getResources().getDrawable(R.mipmap.good_yes);
            holder.tvBottomGood.setCompoundDrawablesWithIntrinsicBounds(dra, null, null, null);
            holder.tvBottomGood.setTag("yes");
        }

        holder.llMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A CommunityAbsorbedFragment host gets the menu along with the post content.
                // Otherwise CommunityCommentDetailsActivity gets it without the content, and any
                // other host ignores the click.
                if (fragment!=null&&fragment instanceof CommunityAbsorbedFragment){
                    ((CommunityAbsorbedFragment)fragment).showPop(position,""+dataList.get(position).getUmiid(),dataList.get(position).getIsCollect(),dataList.get(position).getContent(),dataList.get(position).getHdId()+"");
                }else if (context instanceof CommunityCommentDetailsActivity) {
                    ((CommunityCommentDetailsActivity) context).showPopup(position,""+ dataList.get(position).getUmiid(),dataList.get(position).getIsCollect(), dataList.get(position).getHdId() + "");
                }
            }
        });

        // A final copy of the holder, so the click listener can read it.
        final ViewHolder finalHolder = holder;
        holder.llBottomGood.setOnClickListener(new View.OnClickListener() {//点赞
            @Override
            public void onClick(View v) {
                // Likes are only ever added: a row tagged 'yes' ignores the click.
                if (finalHolder.tvBottomGood.getTag() != null&&
                        !finalHolder.tvBottomGood.getTag().equals("yes")) {
                    // The count is kept as a string, so it must hold a decimal integer or
                    // Integer.valueOf throws; for example, '7' becomes '8'. The list is updated
                    // and redrawn before the request is sent.
                    dataList.get(position).setHdPraiseNum("" + (Integer.valueOf(dataList.get(position).getHdPraiseNum()) + 1));
                    dataList.get(position).setIsPraise(1);
                    notifyDataSetChanged();
                    postPraise(position, "" + dataList.get(position).getHdId());
                }

            }
        });
        if (bean.getImgList() == null || bean.getImgList().size() == 0) {
            holder.recyclerDiscuss.setVisibility(View.GONE);
        } else {
            holder.recyclerDiscuss.setVisibility(View.VISIBLE);
            // A new image adapter is created on every bind of a row that has images.
            imgAdapter=new CommunityImgAdapter(context, bean.getUmiid()+"",
                    bean.getUserName(), (ArrayList)bean.getImgList(),fragment);
            // A single image fills the row width in one column; two or more images use three
            // columns.
            if (bean.getImgList().size()==1){
                layoutManager=new GridLayoutManager(context,1);
            }else {
                layoutManager=new GridLayoutManager(context,3);
            }

            holder.recyclerDiscuss.setLayoutManager(layoutManager);
            holder.recyclerDiscuss.setAdapter(imgAdapter);
        }
        if (bean.getReplyList() != null &&bean.getReplyList().size() > 0) {
            List<CommunityAbsorbedBean.AppendDataBean.ListBean.ReplyListBean> rlist = bean.getReplyList();
            // Replies are copied into the bean type that CommentReplyAdapter takes. Only the reply
            // type, reply name, reply content and sender name carry over.
            List<ArtFireHeadLineDetailsBean.AppendDataBean.CommentListBean.ReplyListBean> list = new ArrayList<>();
            for (int j = 0; j < rlist.size(); j++) {
                replyBean = new ArtFireHeadLineDetailsBean.AppendDataBean.CommentListBean.ReplyListBean();
                replyBean.setReplyType(rlist.get(j).getReplyType());
                replyBean.setReplyName(rlist.get(j).getReplyName());
                replyBean.setReplyContent(rlist.get(j).getReplyContent());
                replyBean.setFromName(rlist.get(j).getFromName());
                list.add(replyBean);
            }
            replyAdapter = new CommentReplyAdapter(context, list);
            holder.myListView.setAdapter(replyAdapter);
            holder.llRecommend.setVisibility(View.VISIBLE);
        } else {
            // With no replies the whole reply section is hidden, which also keeps a recycled row's
            // old reply adapter out of sight.
            holder.llRecommend.setVisibility(View.GONE);
        }
        return convertView;
    }
    /**
     * Sends one like for the post hdid as JSON, with the user's umiid, utoken, client type and
     * type '1'. The response and error callbacks are empty, so the count and flag set in the click
     * handler stay as they are whatever the server answers. context must be an Activity for the
     * cast.
     */
    public void postPraise(int position, String hdid) {
        JSONObject jo = new JSONObject();
        try {
            jo.put("umiid", AppConfig.userUmiid);
            jo.put("utoken", AppConfig.userUtoken);
            jo.put("client", AppConfig.appType);
            jo.put("type", "1");
            jo.put("moduleId", hdid);
        } catch (JSONException e) {
            // A JSONException is only printed, and the request is still sent with whatever fields
            // were put before it.
            e.printStackTrace();
        }
        new RequestCallback() {
            @Override
            public <T> void analysisData(String responseInfo, int postWhat) {

            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int postWhat) {

            }
        }.postJson((Activity) context, ApiUrls.giveZanForSqUrl, jo.toString(), true, true, false, null);
    }
    /**
     * Holds the views of one row. It is kept in the row's tag so that recycled rows skip the view
     * lookups.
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
        @BindView(R.id.ll_recommend)
        LinearLayout llRecommend;
        @BindView(R.id.item)
        LinearLayout item;
        @BindView(R.id.lv_comment)
        MyListView myListView;
        @BindView(R.id.ll_bottom_look)
        LinearLayout llBottomLook;
        @BindView(R.id.tv_bottom_comment)
        TextView tvBottomComment;
        @BindView(R.id.tv_bottom_good)
        TextView tvBottomGood;
        @BindView(R.id.ll_bottom_good)
        LinearLayout llBottomGood;
        @BindView(R.id.ll_tv_more)
        LinearLayout llMore;
        @BindView(R.id.tv_go_comment)
        TextView tvGoComment;
        @BindView(R.id.ll_bottom_comment)
        LinearLayout llBottomComment;
        @BindView(R.id.tv_is_focus)
        TextView tvIsFocus;
        // The praise icons from the layout, kept so a recycled row can show them again.
        Drawable[] goodDefaultDrawables;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
