/*
 * Renders a user's works as cards through BaseQuickAdapter and routes like and delete taps to the
 * owning UserWorksFragment. convert casts each item to a works bean. renderItem then sizes the
 * image from its aspect ratio, loads it, and sets the title, like count and like state. The click
 * handlers capture the row's holder and read its layout position at tap time, then hand that index
 * to fragment.praiseWork or fragment.deleteWork.
 */
package com.quatelio.artfire.personalCenter.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatelio.artfire.R;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.personalCenter.bean.UserDataWorksBean;
import com.quatelio.artfire.personalCenter.fragment.UserWorksFragment;
import com.quatelio.artfire.utils.DisplayUtils;
import com.quatelio.artfire.utils.ImageLoader2;
import com.quatelio.artfire.utils.ToastHelper;
import com.quatelio.artfire.views.MyDialog;

import java.util.List;

public class UserWorksAdapter extends BaseQuickAdapter {
    /**
     * Receives like and delete requests by row position, so it must be non-null before any tap.
     */
    private UserWorksFragment fragment;
    private ViewGroup.LayoutParams iconParams;//根据新获取到的图片宽高，重新设置显示的宽高
    /**
     * These view fields are overwritten on every renderItem call, so between calls they point at
     * the last row rendered, not at any particular row.
     */
    private ImageView iconView;//作品图片
    private ImageView explainIcon;//说明图片
    private ImageView deleteView;//删除图片
    private TextView praiseNum;//点赞数量
    private LinearLayout praiseLayout;//点赞图片布局
    private ImageView praiseIcon;//点赞图片
    /**
     * Id of the user whose works are listed. It is compared with AppConfig.userUmiid to decide
     * whether delete is offered.
     */
    private String userId;

    public UserWorksAdapter(@LayoutRes int layoutResId, @Nullable List<UserDataWorksBean.AppendDataBean.ListBean> data,String userId, UserWorksFragment fragment) {
        super(layoutResId, data);
        this.userId=userId;
        this.fragment=fragment;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        renderItem(helper, (UserDataWorksBean.AppendDataBean.ListBean) item);
    }

    protected void renderItem(final BaseViewHolder holder, final UserDataWorksBean.AppendDataBean.ListBean item) {
        iconView = holder.getView(R.id.img_icon);//作品图片
        explainIcon = holder.getView(R.id.explain);//说明图片
        deleteView = holder.getView(R.id.img_del);//删除图片
        praiseNum = holder.getView(R.id.tv_praise_num);//点赞数量
        praiseIcon = holder.getView(R.id.img_praise);//点赞图片
        praiseLayout = holder.getView(R.id.ll_praise);//点赞布局
        iconParams = iconView.getLayoutParams();
        // The width is half the screen width after 33dp of spacing. The height follows the image's
        // height-to-width ratio, clamped between half the width and the full screen width. On a
        // 1080px screen with 33dp as 99px, the width is 490. An 800 by 600 image gives 367; 400 by
        // 1200 gives 1470, capped at 1080; 1000 by 200 gives 98, raised to 245.
        iconParams.width = (int) ((DisplayUtils.getScreenWidth(mContext) - DisplayUtils.dpToPx(mContext, 33)) * 0.5);
        iconParams.height =(int) ((float) iconParams.width * item.getImgheight() / item.getImgwidth());
        if (iconParams.height < iconParams.width / 2) {
            iconParams.height = iconParams.width / 2;
        }
        if (iconParams.height > DisplayUtils.getScreenWidth(mContext)) {
            iconParams.height = DisplayUtils.getScreenWidth(mContext);
        }
        iconView.setLayoutParams(iconParams);
        // Appends an object-storage image-processing query that asks the storage service for a
        // copy bounded by 500 by 500, not the full image. The last argument is 3dp converted to
        // pixels, passed to loadRoundedTop.
        ImageLoader2.loadRoundedTop(item.getBigimgurl() + "?x-oss-process=image/resize,m_lfit,h_500,w_500", iconView,DisplayUtils.dpToPx(mContext,3));
        // The explain icon marks works with at least one comment; a null list counts as none.
        if (item.getCommentlist()!=null&&item.getCommentlist().size()>0){
            explainIcon.setVisibility(View.VISIBLE);
        }else {
            explainIcon.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(item.getTitle())) {
            holder.setText(R.id.tv_name, item.getTitle());
        } else {
            holder.setText(R.id.tv_name, "");
        }
        // The delete button is shown only when AppConfig.userUmiid is non-empty and equals the
        // userId given to this adapter.
        if (!TextUtils.isEmpty(AppConfig.userUmiid) && AppConfig.userUmiid.equals(userId)) {
            deleteView.setVisibility(View.VISIBLE);
        } else {
            deleteView.setVisibility(View.GONE);
        }

        // Concatenating with an empty string passes the like count as text.
        holder.setText(R.id.tv_praise_num, "" + item.getLikenum());
        if (item.getIslike() == 1) {//如果为1则已经点赞
            praiseNum.setTextColor(mContext.getResources().getColor(R.color.text_ccab86));
            praiseIcon.setImageResource(R.mipmap.praise);
        } else {//否则未点赞
            praiseNum.setTextColor(mContext.getResources().getColor(R.color.text_666));
            praiseIcon.setImageResource(R.mipmap.praise_not);
        }

        //点赞点击事件
        praiseLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the user is not logged in, a toast is the only effect. When logged in, the
                // fragment gets the row's layout position as read at tap time, which follows
                // insertions or removals above the row even if the row was not rebound.
                if (DisplayUtils.isLoggedIn()) {//判断是否登录

                    fragment.praiseWork(holder.getLayoutPosition());//holder.getLayoutPosition()作品在数组中的位置

                } else {//如果未登录，提示登录
                    ToastHelper.showToast(mContext, mContext.getString(R.string.plase_login));
                }
            }
        });

        deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dialog is built on each tap. Only the ok button calls fragment.deleteWork,
                // and each button listener dismisses the dialog.
                MyDialog myDialog = new MyDialog(mContext, "是否确认删除", "");
                myDialog.setCanel("知道了", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        myDialog.dismiss();
                    }
                });
                myDialog.setOk("删除", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read when the user confirms, not when the dialog was
                        // opened.
                        fragment.deleteWork(holder.getLayoutPosition());
                        myDialog.dismiss();
                    }
                });
                myDialog.setCanel("不删除", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        myDialog.dismiss();
                    }
                });
                myDialog.show();
            }
        });
    }
}
