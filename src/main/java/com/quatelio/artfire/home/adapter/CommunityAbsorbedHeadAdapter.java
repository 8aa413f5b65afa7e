/*
 * Binds a list of recommended teachers (avatar, name, job and a follow icon) and lets the user
 * follow or unfollow each one, or open the teacher's home page by tapping the row. convert casts
 * each item to the teacher bean and passes it to bindTeacherItem, which fills the views and
 * attaches both click handlers. A follow tap sends the change through requestFocus and flips the
 * bean's isfocus flag locally without waiting for a reply. It then calls notifyDataSetChanged so
 * every row is bound again from the updated beans. The context given to the constructor must be an
 * Activity, because requestFocus casts it to one.
 */
package com.quatelio.artfire.home.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatelio.artfire.R;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.home.bean.CollectionTeacherBean;
import com.quatelio.artfire.home.model.TalentPoolApiImpl;
import com.quatelio.artfire.utils.DisplayUtils;
import com.quatelio.artfire.utils.ImageLoader2;
import com.quatelio.artfire.utils.ToastHelper;
import com.quatelio.artfire.utils.UserHomeLauncher;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CommunityAbsorbedHeadAdapter extends BaseQuickAdapter {
    private ImageView avatarImage;
    private TextView nameText;
    private TextView remarkText;
    private ImageView focusImage;
    private LinearLayout parentLayout;
    private Context context;
    /**
     * Created once per adapter and shared by the follow requests of every row.
     */
    TalentPoolApiImpl requester;

    public CommunityAbsorbedHeadAdapter(int layoutResId, Context context,
            @Nullable List<CollectionTeacherBean.AppendDataBean.RemmendTeacherBean> data) {
        super(layoutResId, data);
        this.context = context;
        requester = new TalentPoolApiImpl();
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // The cast assumes the list holds only RemmendTeacherBean items; any other type throws
        // ClassCastException here.
        CollectionTeacherBean.AppendDataBean.RemmendTeacherBean teacher = (CollectionTeacherBean.AppendDataBean.RemmendTeacherBean) item;
        bindTeacherItem(helper, teacher);
    }

    protected void bindTeacherItem(BaseViewHolder baseViewHolder, final CollectionTeacherBean.AppendDataBean.RemmendTeacherBean teacherBean) {
        avatarImage = baseViewHolder.getView(R.id.iv_icon);
        focusImage = baseViewHolder.getView(R.id.iv_focus);
        nameText = baseViewHolder.getView(R.id.tv_name);
        remarkText = baseViewHolder.getView(R.id.tv_remark);
        parentLayout = baseViewHolder.getView(R.id.ll_parent);

        ImageLoader2.loadCircleAvatar(teacherBean.getSmallicon(), avatarImage);
        nameText.setText(teacherBean.getName());
        remarkText.setText(teacherBean.getJob());

        // An isfocus of 1 means followed; any other value, such as 0, shows the not-followed icon.
        if (teacherBean.getIsfocus() == 1) {
            focusImage.setImageResource(R.mipmap.absorbed_yes_focus);
        } else {
            focusImage.setImageResource(R.mipmap.absorbed_no_focus);
        }

        focusImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A non-empty AppConfig.userUmiid stands for a signed-in user here. It is also
                // sent as umiid by requestFocus.
                if(!TextUtils.isEmpty(com.quatelio.artfire.global.AppConfig.userUmiid)){
                    // The type sent is the state before the tap: 1 asks to unfollow, 0 asks to
                    // follow.
                    if (teacherBean.getIsfocus() == 1) {
                        requestFocus(teacherBean.getUmiid(), 1);
                        // Only the flag changes here; the icon switches to not-followed on the
                        // rebind triggered by notifyDataSetChanged below.
                        teacherBean.setIsfocus(0);//重置此老师的关注状态为未关注
                        //提示取消关注
                        ToastHelper.showTopToast(context,context.getString(R.string.string_cancel_focus));
                    } else {
                        //关注
                        requestFocus(teacherBean.getUmiid(), 0);
                        focusImage.setImageResource(R.mipmap.absorbed_yes_focus);
                        teacherBean.setIsfocus(1);//重置此老师的关注状态为已关注
                        //提示关注老师成功
                        ToastHelper.showTopToast(context,context.getString(R.string.string_force_success));
                    }
                    // Rebinding every row makes each follow icon match its bean's isfocus value
                    // again.
                    notifyDataSetChanged();
                }else{
                    ToastHelper.showToast(context,context.getString(R.string.plase_login));
                }

            }
        });

        parentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The numeric umiid is turned into a string before it is handed to the launcher.
                UserHomeLauncher.startUserHome(context, teacherBean.getUmiid() + "");
            }
        });
    }

    /**
     * Builds the follow request as a JSON string and sends it under the AREA_FOCUS_USER type. A
     * JSONException while filling fields is only printed, and the partly filled object is still
     * sent.
     */
    public void requestFocus(int targetUmiid, int isFocus) {
        if(com.quatelio.artfire.utils.DisplayUtils.isLoggedIn()) {
            JSONObject jsonObject = new JSONObject();
            try {
                // The user id and token come from AppConfig.userUmiid and AppConfig.userUtoken.
                jsonObject.put("umiid", AppConfig.userUmiid);
                jsonObject.put("client", AppConfig.appType);
                jsonObject.put("utoken", AppConfig.userUtoken);
                // targetumiid goes out as a string while type stays an int, e.g. targetUmiid 42
                // with isFocus 0 sends "targetumiid":"42" and "type":0.
                jsonObject.put("targetumiid", targetUmiid + "");
                jsonObject.put("type", isFocus);

            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The Activity cast requires that the adapter was built with an Activity context, or
            // this throws ClassCastException.
            requester.loadByType((Activity) context, "AREA_FOCUS_USER", jsonObject.toString(), false, false, false, null);

        }else{
            ToastHelper.showToast((Activity)context,context.getString(R.string.plase_login));
        }
    }
}
