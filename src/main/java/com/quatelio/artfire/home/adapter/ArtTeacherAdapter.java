/*
 * Binds teacher cards that show the avatar, sex icon, name, job, specialty, student count and a
 * follow button. The follow button is hidden on the current user's own card and otherwise shows
 * the followed or not-followed style. Tapping it for a followed teacher opens that user's home.
 * For an unfollowed teacher it calls followUser, which posts the follow. Once the callback's
 * analysisData runs, followUser marks the bean followed and redraws that row through
 * notifyItemChanged.
 */
package com.quatelio.artfire.home.adapter;

import android.app.Activity;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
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
import com.quatelio.artfire.home.bean.TalentPoolBean;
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
public class ArtTeacherAdapter extends BaseQuickAdapter {
    /**
     * These view fields are overwritten on each bindItem, so they point at the row bound last.
     * Each bind uses them only within its own call.
     */
    private ImageView avatarView;
    private ImageView sexView;
    private TextView focusView;
    /**
     * Rebuilt on each followUser call.
     */
    private JSONObject requestBody;
    private int layoutMode;

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindItem(helper, (TalentPoolBean.AppendDataBean.ListBean) item);
    }

    public ArtTeacherAdapter(@LayoutRes int layoutResId, @Nullable List<TalentPoolBean.AppendDataBean.ListBean> data, int mode) {
        super(layoutResId, data);
        layoutMode = mode;
    }

    protected void bindItem(final BaseViewHolder holder, final TalentPoolBean.AppendDataBean.ListBean item) {

        avatarView = (ImageView) holder.getView(R.id.img_icon);
        focusView = (TextView) holder.getView(R.id.tv_focus);
        sexView = (ImageView) holder.getView(R.id.lv_sex);

        // An empty avatar url is passed to the loader as an empty string.
        if (!TextUtils.isEmpty(item.getSmallicon())) {
            ImageLoader2.loadCircleAvatar(item.getSmallicon(), avatarView);
        } else {
            ImageLoader2.loadCircleAvatar("", avatarView);
        }

        // "0" and "1" pick the two sex icons, and any other non-null value picks the secrecy icon.
        // A null value clears the background.
        if (item.getSex() != null) {

            if (item.getSex().equals("0")) {//女
                sexView.setBackgroundResource(R.mipmap.female);
            } else if (item.getSex().equals("1")) {//男
                sexView.setBackgroundResource(R.mipmap.male);
            } else {
                sexView.setBackgroundResource(R.mipmap.secrecy);
            }
        } else {
            sexView.setBackgroundResource(0);
        }

        if (!TextUtils.isEmpty(item.getName())) {
            holder.setText(R.id.tv_name, item.getName());
        } else {
            holder.setText(R.id.tv_name, "");
        }

        // An empty job falls back to the not_job string resource, while an empty specialty below
        // shows as blank.
        if (!TextUtils.isEmpty(item.getJob())) {
            holder.setText(R.id.tv_job, item.getJob());
        } else {
            holder.setText(R.id.tv_job, R.string.not_job);
        }

        if (!TextUtils.isEmpty(item.getSpecialty())) {
            holder.setText(R.id.tv_speciality, item.getSpecialty());
        } else {
            holder.setText(R.id.tv_speciality, "");
        }

        // The count is joined to a literal suffix, so a count of 3 reads 3个学生.
        holder.setText(R.id.tv_student, item.getStudentcount() + "个学生");


        // userUmiid is the current user's umiid, the same value followUser sends. The follow
        // button is hidden on the user's own card. This assumes userUmiid is non-null whenever
        // isLogin() is true.
        if (DisplayUtils.isLogin() && (AppConfig.userUmiid).equals("" + item.getUmiid())) {
            focusView.setVisibility(View.GONE);
        } else {
            focusView.setVisibility(View.VISIBLE);
            // Each branch sets the background, text color and label together, so a recycled row
            // drops its previous state.
            if (item.getIsfocus() == 1) {
                focusView.setBackgroundResource(R.drawable.focus_bg);
                focusView.setTextColor(mContext.getResources().getColor(R.color.text_999));
                focusView.setText(R.string.focus);
            } else {
                focusView.setBackgroundResource(R.drawable.not_focus_bg);
                focusView.setTextColor(mContext.getResources().getColor(R.color.text_ccab86));
                focusView.setText(R.string.not_focus);
            }
        }

        focusView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A followed teacher opens their home instead of being unfollowed. Only unfollowed
                // teachers are followed here.
                if (item.getIsfocus() == 1) {
                    UserHomeLauncher.startUserHome(mContext, "" + item.getUmiid());
                } else {
                    // getLayoutPosition at tap time gives the row that notifyItemChanged must
                    // redraw.
                    followUser(holder.getLayoutPosition(), item);
                }
            }
        });
    }

    public void followUser(final int position, final TalentPoolBean.AppendDataBean.ListBean item) {
        // A logged-out user only gets a login toast, and no request is sent.
        if (DisplayUtils.isLogin()) {
            requestBody = new JSONObject();
            try {
                // The body carries the current user's umiid, the client type and the utoken, the
                // target's umiid, and type "0".
                requestBody.put("umiid", AppConfig.userUmiid);
                requestBody.put("client", AppConfig.appType);
                requestBody.put("utoken", AppConfig.userUtoken);
                requestBody.put("targetumiid", item.getUmiid() + "");
                requestBody.put("type", "0");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            new HttpCallback() {
                @Override
                public <T> void analysisData(String formatData, int code) {
                    // analysisData sets the follow flag without checking code. notifyItemChanged
                    // then rebinds the row with the followed styling.
                    item.setIsfocus(1);
                    notifyItemChanged(position);
                }

                @Override
                public <T> void errorhandle(Call call, Exception e, int errorcode) {
                }
            }.postJson((Activity) mContext, ApiUrls.focusUserUrl, requestBody.toString(), true, true, false, null);
        } else {
            ToastHelper.showToast(mContext, mContext.getString(R.string.plase_login));
        }
    }
}
