/*
 * Fills a list of discussion posts for a voice course. Each row shows the author's avatar and
 * name, the text with emoji, the time, comment and like counts, homework and comment badges, and a
 * grid of images. Rows reuse their ViewHolder through the view tag. Tapping a row opens the
 * discussion detail screen for a result from the hosting course or playback activity. Tapping the
 * like area sends a like or unlike request through a shared request object and parameter map. The
 * context must be an Activity, since the like handler casts it to one.
 */
package com.quatelio.artfire.personalCenter.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatelio.artfire.R;
import com.quatelio.artfire.emoji.MsgFaceUtils;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.goToClass.activity.DiscussDetailActivity;
import com.quatelio.artfire.goToClass.adapter.DiscussImgAdapter;
import com.quatelio.artfire.goToClass.adapter.DiscussSpaceItemDecoration;
import com.quatelio.artfire.goToClass.bean.DiscussBean;
import com.quatelio.artfire.utils.DisplayUtils;
import com.quatelio.artfire.utils.ImageLoader2;
import com.quatelio.artfire.utils.TimeUtils;
import com.quatelio.artfire.utils.UserHomeLauncher;
import com.quatelio.artfire.views.blastView.GoodView;
import com.quatelio.artfire.voiceCourse.acitivity.ArtListenPlayActivity;
import com.quatelio.artfire.voiceCourse.acitivity.VoiceCoureseDetailActivity2;
import com.quatelio.artfire.voiceCourse.request.ShareRequestApi;
import com.quatelio.artfire.voiceCourse.request.VoiceCourseRequestImpl;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VoiceDiscussAdapter extends BaseAdapter {
    private Context context;
    /**
     * Replaced on every getView call, so these two fields only hold the image adapter and layout
     * manager of the last row bound.
     */
    private DiscussImgAdapter imageAdapter;
    private GridLayoutManager layoutManager;
    private List<DiscussBean.AppendDataBean> discussList;
    private ShareRequestApi actionRequester;
    /**
     * One map is shared by all rows; each like click clears and refills it before sending.
     */
    private Map<String, String> requestParams;
    /**
     * A single animation view is reused for the like burst of every row.
     */
    GoodView goodView;

    public VoiceDiscussAdapter(Context context, List<DiscussBean.AppendDataBean> discussList) {
        this.context = context;
        this.discussList = discussList;
        actionRequester = new VoiceCourseRequestImpl();
        requestParams = new HashMap<String, String>();
        goodView = new GoodView(context);
    }

    @Override
    public int getCount() {
        return discussList == null ? 0 : discussList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself rather than the discussion bean.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final DiscussBean.AppendDataBean appendData = discussList.get(position);
        final ViewHolder holder;
        if (convertView == null) {
            // Inflating without a parent means the layout params of the layout's root are not
            // applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_voice_discuss, null);
            holder = new ViewHolder(convertView);
            // The spacing decoration is added only when a row is first created; adding it on every
            // bind would stack another 5dp gap each time the row is reused.
            holder.recyclerDiscuss.addItemDecoration(new DiscussSpaceItemDecoration(DisplayUtils.dpToPx(context, 5)));
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The user object may be null. In that case the name keeps whatever the reused row last
        // showed, while the avatar falls back to an empty URL.
        if (appendData.getO2() != null) {
            holder.tvName.setText(appendData.getO2().getUmalias());
        }
        if (appendData.getO2() != null) {
            ImageLoader2.loadCircleAvatar(appendData.getO2().getUmsmallpic(), holder.imgHeadimage);
        } else {
            ImageLoader2.loadCircleAvatar("", holder.imgHeadimage);
        }
        holder.imgHeadimage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The user id for the home page comes from the post object, not the user object,
                // and is turned into a string by concatenation.
                UserHomeLauncher.startUserHome(context, "" + appendData.getO1().getUmiid());
            }
        });
        MsgFaceUtils.checkPhoneText(holder.tvContent, appendData.getO1().getDccontent(), context);
        holder.tvTime.setText(TimeUtils.formatTime("" + appendData.getO1().getDcpubtime()));
        // The count is placed before a localized suffix string, so a count of 3 is followed by
        // that string.
        holder.tvDccmtnum.setText(appendData.getO1().getDccmtnum() + context.getString(R.string.dccmt_num));
        // An islike of 1 shows the filled praise icon and highlight color; any other value shows
        // the unliked style.
        if (appendData.getO1().getIslike() == 1) {
            ImageLoader2.loadResource(R.mipmap.praise, holder.imgPraise);
            holder.tvPraiseNum.setTextColor(context.getResources().getColor(R.color.text_ccab86));
        } else {
            ImageLoader2.loadResource(R.mipmap.praise_not, holder.imgPraise);
            holder.tvPraiseNum.setTextColor(context.getResources().getColor(R.color.text_999));
        }
        // A like count of zero shows an empty label rather than 0.
        if (appendData.getO1().getDcfavornum() != 0) {
            holder.tvPraiseNum.setText("" + appendData.getO1().getDcfavornum());
        } else {
            holder.tvPraiseNum.setText("");
        }
        // Only the strings 0 and 1 change the badge; any other value leaves the visibility from
        // the row's previous use. The value must not be null.
        if (appendData.getO1().getDcishomework().equals("0")) {
            holder.tvTask.setVisibility(View.GONE);
        } else if (appendData.getO1().getDcishomework().equals("1")) {
            holder.tvTask.setVisibility(View.VISIBLE);
        }
        if (appendData.getO1().getDciscomment().equals("0")) {
            holder.tvComment.setVisibility(View.GONE);
        } else if (appendData.getO1().getDciscomment().equals("1")) {
            holder.tvComment.setVisibility(View.VISIBLE);
        }
        if (appendData.getO2() != null) {
            imageAdapter = new DiscussImgAdapter(context, appendData.getL1(), appendData.getO2().getUmalias(), -1);
        } else {
            imageAdapter = new DiscussImgAdapter(context, appendData.getL1(), "", -1);
        }
        // One image is laid out in a single column, and any other count in three columns; the
        // image list must not be null.
        if (appendData.getL1().size() == 1) {
            layoutManager = new GridLayoutManager(context, 1);
        } else {
            layoutManager = new GridLayoutManager(context, 3);
        }
        holder.recyclerDiscuss.setLayoutManager(layoutManager);
        holder.recyclerDiscuss.setAdapter(imageAdapter);

        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(context, DiscussDetailActivity.class);
                // Reads the post through discussList at click time, using the position captured
                // when the row was last bound.
                intent.putExtra("dcId", discussList.get(position).getO1().getDcid());
                intent.putExtra("beans", discussList.get(position).getL1());
                //是否拥有管理权限
                if (context instanceof VoiceCoureseDetailActivity2) {
                    // The management flag comes from whichever of the two known host activities
                    // holds the list. For any other host no flag is added and, below, no screen is
                    // opened.
                    intent.putExtra("hasauthority", ((VoiceCoureseDetailActivity2) context).hasAuthority);
                } else if (context instanceof ArtListenPlayActivity) {
                    intent.putExtra("hasauthority", ((ArtListenPlayActivity) context).hasAuthority);
                }

                //是否置顶
                intent.putExtra("istop", discussList.get(position).getO1().getIstop());

                //跳转
                if (context instanceof VoiceCoureseDetailActivity2) {
                    ((VoiceCoureseDetailActivity2) context).startActivityForResult(intent, 7);
                } else if (context instanceof ArtListenPlayActivity) {
                    ((ArtListenPlayActivity) context).startActivityForResult(intent, 7);
                }
            }
        });
        holder.llPraise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing first drops the previous click's values before the four fields for this
                // request are put.
                requestParams.clear();
                requestParams.put("umiid", AppConfig.userUmiid);
                requestParams.put("utoken", AppConfig.userUtoken);
                requestParams.put("dcid", "" + discussList.get(position).getO1().getDcid());

                //点赞或取消点赞
                if (discussList.get(position).getO1().getIslike() == 1) {
                    // An already liked post (islike 1) sends action 2 to remove the like.
                    // Otherwise action 1 adds it and plays the heart animation over the like area.
                    requestParams.put("action", "2");
                    // Both actions go through the same call and endpoint name; only the action
                    // value differs.
                    actionRequester.deleteForm((Activity) context, "FAVORDISCU", requestParams, false, false, false, null);
                } else {
                    requestParams.put("action", "1");
                    goodView.setImage(R.mipmap.heart_split);
                    goodView.show(holder.llPraise);
                    //请求点赞接口
                    actionRequester.deleteForm((Activity) context, "FAVORDISCU", requestParams, false, false, false, null);
                }
            }
        });
        return convertView;
    }

    /**
     * Static, so it holds no reference to the adapter; the constructor binds all annotated fields
     * from the row view in one call.
     */
    static class ViewHolder {
        @BindView(R.id.img_headimage)
        ImageView imgHeadimage;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.recycler_discuss)
        RecyclerView recyclerDiscuss;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_dccmtnum)
        TextView tvDccmtnum;
        @BindView(R.id.img_praise)
        ImageView imgPraise;
        @BindView(R.id.tv_praise_num)
        TextView tvPraiseNum;
        @BindView(R.id.tv_task)
        TextView tvTask;
        @BindView(R.id.tv_comment)
        TextView tvComment;
        @BindView(R.id.line)
        View line;
        @BindView(R.id.item)
        LinearLayout item;
        @BindView(R.id.ll_praise)
        LinearLayout llPraise;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
