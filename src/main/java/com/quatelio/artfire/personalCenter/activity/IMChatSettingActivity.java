/*
 * Chat detail screen that shows the other user's avatar, id and name from intent extras, and
 * blocks or unblocks them. blockState holds "1" when blocked. A tap on the block text opens a
 * confirm dialog. Confirming sends the request, flips blockState at once and updates the label. A
 * success shows a toast and rebuilds the dialog for the new state; a failure flips the state and
 * label back. The same network callback serves both outcomes, matched by the request key
 * "IM_PULL_BLACK_URL".
 */
package com.quatelio.artfire.personalCenter.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.personalCenter.request.IMRequestImpl;
import com.quatelio.artfire.utils.ImageLoader2;
import com.quatelio.artfire.utils.ToastHelper;
import com.quatelio.artfire.utils.UserHomeLauncher;
import com.quatelio.artfire.views.MyDialog;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 聊天详情页面
 */
public class IMChatSettingActivity extends BaseActivity implements View.OnClickListener, ResponseCallback {
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_id)
    TextView tvId;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_pull_back)
    TextView tvPullBack;
    @BindView(R.id.iv_go)
    ImageView ivGo;
    private Context context;
    /**
     * blockState is the only state shared by the dialog, the request callbacks and the label; each
     * of them reads it at the moment it runs.
     */
    private String headUrl, blockState, ummId, chatName;
    private MyDialog dialog;
    private IMRequestImpl presenter;
    private JSONObject params;
    /**
     * Sent as chatId in each block request.
     */
    private String chatId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        headUrl = getIntent().getStringExtra("headUrl");
        blockState = getIntent().getStringExtra("isBlock");
        ummId = getIntent().getStringExtra("ummid");
        chatName = getIntent().getStringExtra("chatName");
        chatId = getIntent().getStringExtra("chatId");
        // An empty name shows a placeholder string instead of a blank label.
        if (chatName.equals("")) {
            tvName.setText(getString(R.string.no_know));
        } else {
            tvName.setText(chatName);
        }

        tvId.setText("" + ummId);
        // Both a null and an empty avatar URL are passed on as an empty string.
        if (headUrl == null || headUrl.equals("")) {
            ImageLoader2.loadCircleAvatar("", ivHead);
        } else {
            ImageLoader2.loadCircleAvatar(headUrl, ivHead);
        }
        // When blocked ("1"), the label offers removal; otherwise it offers blocking.
        if (blockState.equals("1")) {
            tvPullBack.setText(getString(R.string.string_remove_black));
        } else {
            tvPullBack.setText(getString(R.string.string_pull_black));
        }

        // The dialog needs blockState to be read first. initFields may follow it because pullBlack
        // only runs from the dialog's confirm button.
        buildDialog();
        initFields();
    }


    private void initFields() {
        // One request object and one params object are reused for every toggle; put replaces the
        // same keys, so each request carries the latest type.
        presenter = new IMRequestImpl();
        params = new JSONObject();
    }


    /**
     * 拉黑或者解除拉黑
     */
    public void pullBlack(String type) {
        try {
            params.put("umiid", AppConfig.userUmiid);
            params.put("client", AppConfig.appType);
            params.put("utoken", AppConfig.userUtoken);
            params.put("chatId", chatId);
            params.put("type", type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The key passed here comes back as url in errorhandle and analysisData, which is how both
        // callbacks recognise this request.
        presenter.postImData(this, "IM_PULL_BLACK_URL", params.toString(), true, true, false, null);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_imchat_setting;
    }

    @Override
    public String setTitle() {
        return getString(R.string.string_chat_detial);
    }

    @Override
    public void wingetListener() {
        ivHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserHomeLauncher.startUserHome(context, "" + ummId);
            }
        });
        tvPullBack.setOnClickListener(this);
    }

    @Override
    public void errorhandle(String url, Call call, Exception e, int id) {
        if (url.equals("IM_PULL_BLACK_URL")) {
            // The confirm handler already flipped the state, so flipping it back restores the
            // state from before the tap. The dialog was built for that state, so it needs no
            // rebuild.
            blockState = blockState.equals("1") ? "0" : "1";
            if (blockState.equals("1")) {
                tvPullBack.setText(getString(R.string.string_remove_black));
            } else {
                tvPullBack.setText(getString(R.string.string_pull_black));
            }
        }
    }

    @Override
    public void analysisData(String url, Object object, int id) {
        if (url.equals("IM_PULL_BLACK_URL")) {
            //拉黑或者解除拉黑
            if (blockState.equals("1")) {
                ToastHelper.showTopToast(context, getString(R.string.string_pull_black_success));
            } else {
                ToastHelper.showTopToast(context, getString(R.string.string_remove_black_sucess));
            }
            // Rebuilt so the dialog's message matches the new state for the next tap.
            buildDialog();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_pull_back:
                dialog.show();
                break;
        }
    }

    public void buildDialog() {
        if (blockState.equals("1")) {
            // The message is fixed when the dialog is built, but the confirm handler reads
            // blockState when tapped, so only the text can be stale.
            dialog = new MyDialog(context, getString(R.string.string_remove_black), "");
        } else {
            dialog = new MyDialog(context, getString(R.string.string_pull_black_explain), "");
        }
        dialog.setCanel(getString(R.string.cencel), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setOk(getString(R.string.confirm), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The result code 201 is set on every confirm, before the request's outcome is
                // known.
                setResult(201);
                if (blockState.equals("1")) {
                    // Sends type "2" when currently blocked and "1" otherwise, then records the
                    // new state before any response.
                    pullBlack("2");
                    blockState = "0";
                } else {
                    pullBlack("1");
                    blockState = "1";
                }
                if (blockState.equals("1")) {
                    tvPullBack.setText(getString(R.string.string_remove_black));
                } else {
                    tvPullBack.setText(getString(R.string.string_pull_black));
                }
                dialog.dismiss();
            }
        });

    }
}
