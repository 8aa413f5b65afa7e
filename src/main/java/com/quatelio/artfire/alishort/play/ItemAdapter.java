/*
 * Binds the reply entries of a headline comment into list rows: avatar, name, content, relative
 * time and praise count, plus a second name when the reply answers another reply. Row taps go to a
 * registered listener with the row's adapter position, and avatar taps open the replier's home
 * page. A praise tap builds a JSON request, which the owning bottom-sheet fragment sends; the item
 * is then marked praised and its row redrawn. The view fields are reassigned on every bind, so the
 * click handlers use the holder and item they capture instead.
 */
package com.quatelio.artfire.alishort.play;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatelio.artfire.R;
import com.quatelio.artfire.emoji.MsgFaceUtils;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.global.QuateLioApplication;
import com.quatelio.artfire.home.bean.ArtFireHeadlineCommentBean;
import com.quatelio.artfire.home.model.HomeRequestImpl;
import com.quatelio.artfire.utils.ImageLoader2;
import com.quatelio.artfire.utils.ToastHelper;
import com.quatelio.artfire.utils.TimeUtils;
import com.quatelio.artfire.utils.UserHomeLauncher;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ItemAdapter extends BaseQuickAdapter<ArtFireHeadlineCommentBean.AppendDataBean.ReplyListBean, BaseViewHolder> {
    /**
     * After each convert call these point at the views of the row bound last, not at any
     * particular row.
     */
    private ImageView headImg;
    private RecyclerView recycleTwo;
    private RelativeLayout rlComment;
    private TextView tvName,tvContent,tvDuration,tvGood,tvReply,tvName2;
    private HomeRequestImpl homeModel = new HomeRequestImpl();
    private ShortCommentBottomSheetDialogFragment mFragment;
    private Context context;
    private LinearLayoutManager manager;
    private List<ArtFireHeadlineCommentBean.AppendDataBean.ReplyListBean> mReplyList;

    /**
     * Receives the adapter position of a tapped reply row; while no listener is set, row taps do
     * nothing.
     */
    public interface ReplyItemListener {
        void replyItem(int mPosition);
    }

    private ReplyItemListener itemListener;

    public void setReplyItemListener(ReplyItemListener replyItemListener) {
        this.itemListener = replyItemListener;
    }

    /**
     * data may be null. mFragment is the only path through which praise requests are sent.
     */
    public ItemAdapter(Context context, ShortCommentBottomSheetDialogFragment mFragment, int layoutResId, @Nullable List<ArtFireHeadlineCommentBean.AppendDataBean.ReplyListBean> data) {
        super(layoutResId, data);
        this.context = context;
        this.mFragment = mFragment;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final ArtFireHeadlineCommentBean.AppendDataBean.ReplyListBean item) {
        headImg = helper.getView(R.id.img_headimage);
        rlComment = helper.getView(R.id.rl_comment);
        tvName = helper.getView(R.id.tv_name);
        tvContent = helper.getView(R.id.tv_content);
        tvDuration = helper.getView(R.id.tv_duration);
        tvGood = helper.getView(R.id.tv_good);
        recycleTwo = helper.getView(R.id.recycle_two);
        tvReply = helper.getView(R.id.tv_reply);
        tvName2 = helper.getView(R.id.tv_name2);
        ImageLoader2.loadTintedCircle(item.getReplyHeadImg(), headImg, R.color.color_eec04c, 2);
        tvName.setText(item.getReplyName());
        tvContent.setText(MsgFaceUtils.checkPhoneText(item.getReplyContent(),mContext));
        tvGood.setText(""+item.getHdPraiseNum());
        // Type 1 hides the reply label and the second name, and type 2 shows them with fromName.
        // Any other value changes neither, so a recycled row keeps the visibility from the item it
        // showed before.
        if (item.getReplyType() == 1) {
            tvReply.setVisibility(View.GONE);
            tvName2.setVisibility(View.GONE);
        } else if(item.getReplyType() == 2) {
            tvReply.setVisibility(View.VISIBLE);
            tvName2.setText(item.getFromName());
            tvName2.setVisibility(View.VISIBLE);
        }

        // An isPraise of 1 gives the highlighted colour and the praise icon to the right of the
        // count; any other value, including 0, gives white text and the unpraised icon.
        if (item.getIsPraise() == 1) {
            Drawable drawable = QuateLioApplication.context.getResources().getDrawable(R.mipmap.praise);
            tvGood.setTextColor(context.getResources().getColor(R.color.color_eec04c));
            tvGood.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        } else {
            tvGood.setTextColor(context.getResources().getColor(R.color.white));
            Drawable drawable = QuateLioApplication.context.getResources().getDrawable(R.mipmap.praise_not);
            tvGood.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        }
        tvDuration.setText(TimeUtils.formatTime(item.getReplyTime()+""));

        rlComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemListener != null) {
                    // The position is read when the row is tapped, not when it is bound, so it
                    // stays current after rows shift.
                    itemListener.replyItem(helper.getPosition());
                }
            }
        });
        tvGood.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty userUmiid shows the string_priase_to_login toast and sends nothing.
                if (!TextUtils.isEmpty(AppConfig.userUmiid)) {
                    // A reply already marked praised only shows a toast, so a second tap sends
                    // nothing.
                    if (item.getIsPraise() == 1) {
                        ToastHelper.showToast(context, context.getString(R.string.string_already_give));
                    } else {
                        if (mFragment != null && mFragment instanceof ShortCommentBottomSheetDialogFragment) {
                            JSONObject jsonObject = new JSONObject();
                            // A JSONException only prints its trace, and the request is still sent
                            // with the fields added before it.
                            try {
                                if (!TextUtils.isEmpty(AppConfig.userUmiid)) {
                                    jsonObject.put("umiid", AppConfig.userUmiid);
                                }
                                if (!TextUtils.isEmpty(AppConfig.userUtoken)) {
                                    jsonObject.put("utoken", AppConfig.userUtoken);
                                }
                                jsonObject.put("client", AppConfig.appType);
                                // The type and the reply id, sent as a string, say what is
                                // praised; umiid and utoken are added only when non-empty.
                                jsonObject.put("type", "2");
                                jsonObject.put("moduleId", "" + item.getReplyId());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            mFragment.relplyCommit(jsonObject.toString());
                            // The item is updated as soon as the request goes to the fragment,
                            // without waiting for a result. For example, a count of 4 becomes 5
                            // and the row is rebound with the praised icon.
                            item.setIsPraise(1);
                            item.setHdPraiseNum(item.getHdPraiseNum()+1);
                            notifyItemChanged(helper.getPosition());
                        }
                    }
                } else {
                    ToastHelper.showToast(QuateLioApplication.context,context.getString(R.string.string_priase_to_login));
                }
            }
        });
        headImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The replier's id is turned into a string by concatenation before the home page
                // is opened.
                UserHomeLauncher.startUserHome(mContext,item.getReplyUmiid()+"");
            }
        });
    }
}
