/*
 * Binds recommended-teacher cards that show a rounded avatar, a level icon, a sex background, the
 * name, the job, the student count, up to three production thumbnails and a follow button. Tapping
 * the card opens the teacher's home, and once the teacher is followed the follow button opens it
 * too. Following posts the same request body as the plain teacher list. On success it marks the
 * bean followed and calls updateCommend on the hosting ArtTeacherActivityNew instead of notifying
 * this adapter.
 */
package com.quatelio.artfire.home.adapter;

import android.app.Activity;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatelio.artfire.R;
import com.quatelio.artfire.api.ApiUrls;
import com.quatelio.artfire.api.HttpCallback;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.home.activity.ArtTeacherActivityNew;
import com.quatelio.artfire.home.bean.TeacherConfigBean;
import com.quatelio.artfire.utils.DisplayUtils;
import com.quatelio.artfire.utils.ImageLoader2;
import com.quatelio.artfire.utils.ToastHelper;
import com.quatelio.artfire.utils.UserHomeLauncher;

import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 老师列表
 */
public class ArtTeacherCommendAdapter extends BaseQuickAdapter {
    /**
     * Overwritten on each bindItem, so these fields refer to the row bound last.
     */
    private ImageView avatarView;
    private ImageView sexView, img1View, img2View, img3View;
    private JSONObject requestBody;
    private TextView focusView;
    private CardView cardView;

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindItem(helper, (TeacherConfigBean.AppendDataBean.RecommendlistBean) item);
    }

    /**
     * Every item must be a RecommendlistBean, because convert casts each one to that type.
     */
    public ArtTeacherCommendAdapter(@LayoutRes int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    protected void bindItem(final BaseViewHolder holder, final TeacherConfigBean.AppendDataBean.RecommendlistBean bean) {

        avatarView = (ImageView) holder.getView(R.id.img_icon);
        img1View = (ImageView) holder.getView(R.id.img_1);
        img2View = (ImageView) holder.getView(R.id.img_2);
        img3View = (ImageView) holder.getView(R.id.img_3);
        focusView = (TextView) holder.getView(R.id.tv_focus);
        sexView = (ImageView) holder.getView(R.id.lv_sex);
        cardView = (CardView) holder.getView(R.id.cardview);

        if (!TextUtils.isEmpty(bean.getSmallicon())) {
            // The corner radius of 3dp is converted to pixels. An empty url falls back to the
            // circle loader with an empty string.
            ImageLoader2.loadRoundedAvatar(bean.getSmallicon(), avatarView, (float) DisplayUtils.dp2px(mContext, 3.0F));
        } else {
            ImageLoader2.loadCircleAvatar("", avatarView);
        }

        if (!TextUtils.isEmpty(bean.getTeacherlevel_icon())) {
            // The level icon is loaded into sexView, and the sex icon below is set as that same
            // view's background, so both share one view.
            ImageLoader2.loadSizedUrl(bean.getTeacherlevel_icon(), sexView);
        } else {
            ImageLoader2.loadSizedUrl("", sexView);
        }

        // Uses the same mapping as the plain teacher list: "0", "1" and any other value pick the
        // female, male and secrecy icons, and null clears the background.
        if (bean.getSex() != null) {

            if (bean.getSex().equals("0")) {//女
                sexView.setBackgroundResource(R.mipmap.female);
            } else if (bean.getSex().equals("1")) {//男
                sexView.setBackgroundResource(R.mipmap.male);
            } else {
                sexView.setBackgroundResource(R.mipmap.secrecy);
            }
        } else {
            sexView.setBackgroundResource(0);
        }

        if (!TextUtils.isEmpty(bean.getName())) {
            holder.setText(R.id.tv_name, bean.getName());
        } else {
            holder.setText(R.id.tv_name, "");
        }

        if (!TextUtils.isEmpty(bean.getJob())) {
            holder.setText(R.id.tv_job, bean.getJob());
        } else {
            holder.setText(R.id.tv_job, R.string.not_job);
        }

        holder.setText(R.id.tv_student, bean.getStudentcount() + "个学生");

        // Up to three production thumbnails are shown. Slots beyond the list size are loaded with
        // an empty url, so with one production only img1View shows an image.
        ImageLoader2.loadSizedUrl("", img1View);
        ImageLoader2.loadSizedUrl("", img2View);
        ImageLoader2.loadSizedUrl("", img3View);
        // A null list leaves all three slots with the empty url loaded above, so a recycled card
        // does not keep another teacher's thumbnails.
        if (bean.getProductions() != null) {
            // With five productions only indices 0 to 2 are shown, and the rest are ignored.
            if (bean.getProductions().size() > 2) {
                ImageLoader2.loadSizedUrl(bean.getProductions().get(0).getSmallimgurl(), img1View);
                ImageLoader2.loadSizedUrl(bean.getProductions().get(1).getSmallimgurl(), img2View);
                ImageLoader2.loadSizedUrl(bean.getProductions().get(2).getSmallimgurl(), img3View);
            } else if (bean.getProductions().size() > 1) {
                ImageLoader2.loadSizedUrl(bean.getProductions().get(0).getSmallimgurl(), img1View);
                ImageLoader2.loadSizedUrl(bean.getProductions().get(1).getSmallimgurl(), img2View);
            } else if (bean.getProductions().size() > 0) {
                ImageLoader2.loadSizedUrl(bean.getProductions().get(0).getSmallimgurl(), img1View);
            }
        }

        // Hides the follow button on the current user's own card by comparing userUmiid with the
        // teacher's umiid as a string.
        if (DisplayUtils.isLogin() && (AppConfig.userUmiid).equals("" + bean.getUmiid())) {//本人
            focusView.setVisibility(View.GONE);
        } else {
            focusView.setVisibility(View.VISIBLE);
            // Only the label changes here, so the background and the text color stay as the layout
            // sets them.
            if (bean.getIsfocus() == 1) {//已关注
                focusView.setText(R.string.focus);
            } else {//未关注
                focusView.setText(R.string.not_focus);
            }
        }

        // The whole card opens the teacher's home, whatever the follow state is.
        cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserHomeLauncher.startUserHome(mContext, "" + bean.getUmiid());
            }
        });

        focusView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bean.getIsfocus() == 1) {
                    UserHomeLauncher.startUserHome(mContext, "" + bean.getUmiid());
                } else {
                    // The layout position is read at tap time and passed to the activity's
                    // updateCommend on success.
                    followUser(holder.getLayoutPosition(), bean);
                }
            }
        });
    }

    public void followUser(final int position, final TeacherConfigBean.AppendDataBean.RecommendlistBean bean) {
        // Without a login only a toast is shown.
        if (DisplayUtils.isLogin()) {
            requestBody = new JSONObject();
            try {
                requestBody.put("umiid", AppConfig.userUmiid);
                requestBody.put("client", AppConfig.appType);
                requestBody.put("utoken", AppConfig.userUtoken);
                requestBody.put("targetumiid", bean.getUmiid() + "");
                requestBody.put("type", "0");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            new HttpCallback() {
                @Override
                public <T> void analysisData(String formatData, int code) {
                    // Needs the adapter's context to be ArtTeacherActivityNew, because of the
                    // cast. That activity then redraws the row at position.
                    bean.setIsfocus(1);
                    ((ArtTeacherActivityNew) mContext).updateCommend(position);
                }

                // An error leaves the bean unfollowed.
                @Override
                public <T> void errorhandle(Call call, Exception e, int errorcode) {
                }
            }.postJson((Activity) mContext, ApiUrls.focusUserUrl, requestBody.toString(), true, true, false, null);
        } else {
            ToastHelper.showToast(mContext, mContext.getString(R.string.plase_login));
        }
    }
}
