/*
 * Shows the notice entries and the private chat list, which is kept in chats and drawn by the
 * adapter, so each change to chats is followed by a notify call. loadChats sends one request
 * tagged GET_IM_NOTICE, and analysisData replaces the whole list with the reply. Read and remove
 * states go to the server through sendChatState, which reads the chat id from chats. It must
 * therefore run while the row is still in the list. onCreate registers with EventBus and onDestroy
 * unregisters.
 */
package com.quatelio.artfire.personalCenter.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.quatelio.artfire.R;
import com.quatelio.artfire.aliyun.event.Counter;
import com.quatelio.artfire.base.BaseActivity;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.personalCenter.adapter.IMNoticeAdapter;
import com.quatelio.artfire.personalCenter.bean.IMNoticeBean;
import com.quatelio.artfire.personalCenter.request.IMRequestImpl;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * The message hub of the "my" tab and of pushes: entries to the reply, like and system notices, and
 * below them the private chats (last message and unread count of each). A chat is marked read and
 * opens IMChatActivity (request 201); it answers 202 with the last message of the row, or 201 when the list must be
 * loaded again. A long press removes the chat. The title's right image starts a new chat
 * (SelectContactsActivity, result 201). A push that arrives while this screen is on top posts
 * Counter(101), which reloads the chats.
 */
public class NoticeActivity3 extends BaseActivity implements View.OnClickListener, ResponseCallback {
    @BindView(R.id.ll_notice_reply)
    LinearLayout llNoticeReply;
    @BindView(R.id.ll_notice_praise)
    LinearLayout llNoticePraise;
    @BindView(R.id.ll_notice_system)
    LinearLayout llNoticeSystem;
    @BindView(R.id.rv_im_notice)
    RecyclerView rvImNotice;

    /**
     * loadChats passes this activity as callback, while sendChatState passes null, so only the
     * list request is handled in analysisData.
     */
    private IMRequestImpl imRequest;
    private IMNoticeAdapter adapter;
    /**
     * Handed to the adapter at construction; the click handlers index it by the position they
     * receive.
     */
    private List<IMNoticeBean.AppendDataBean.ListBean> chats = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        imRequest = new IMRequestImpl();
        adapter = new IMNoticeAdapter(R.layout.item_im_notice, chats);
        rvImNotice.setLayoutManager(new LinearLayoutManager(this));
        rvImNotice.setAdapter(adapter);
        adapter.setOnItemClickListener(new IMNoticeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                IMNoticeBean.AppendDataBean.ListBean chat = chats.get(position);
                // Clears the row's unread count locally right away, so the row already shows as
                // read when the user comes back.
                chat.setUnReadNum(0);
                adapter.notifyItemChanged(position);
                sendChatState(position, "1");
                // position travels as a string and comes back with result 202, where
                // onActivityResult parses it to update this same row.
                startActivityForResult(new Intent(NoticeActivity3.this, IMChatActivity.class)
                        .putExtra("chatId", "" + chat.getChatId())
                        .putExtra("position", "" + position), 201);
            }
        });
        adapter.setOnItemLongClickListener(new IMNoticeAdapter.OnItemLongClickListener() {
            @Override
            public void onItemLongClick(int position) {
                removeChat(position);
            }
        });
        // Paired with unregister in onDestroy; without it the bus would keep a reference to the
        // finished activity.
        EventBus.getDefault().register(this);
        loadChats();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void loadChats() {
        Map<String, String> params = new HashMap<>();
        params.put("umiid", AppConfig.userUmiid);
        params.put("utoken", AppConfig.userUtoken);
        params.put("client", AppConfig.appType);
        // The tag GET_IM_NOTICE is what routes the reply to the branch in analysisData.
        imRequest.loadImNotice(this, this, "GET_IM_NOTICE", params, true, true, false, null);
    }

    /**
     * Removes the chat from the list and tells the server.
     */
    private void removeChat(int position) {
        // sendChatState reads chats.get(position), so it has to come before the remove; in the
        // other order it would send the next chat's id, or fail on the last row.
        sendChatState(position, "2");
        chats.remove(position);
        // A full refresh rather than a single-item notify, so every row after the removed one is
        // rebound with its new position.
        adapter.notifyDataSetChanged();
    }

    /**
     * Tells the server a chat was read (type "1") or removed from the list (type "2").
     */
    private void sendChatState(int position, String type) {
        JSONObject json = new JSONObject();
        try {
            json.put("umiid", AppConfig.userUmiid);
            json.put("client", AppConfig.appType);
            json.put("utoken", AppConfig.userUtoken);
            json.put("chatId", "" + chats.get(position).getChatId());
            json.put("type", type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        imRequest.sendJson(this, null, "CHAT_STATE", json.toString(), false, false, false, null);
    }

    @Subscribe
    public void onEventMainThread(Counter counter) {
        // Counter values other than 101 are ignored here.
        if (counter.getValue() == 101) {
            loadChats();
        }
    }

    @Override
    public void analysisData(String tag, Object data, int code) {
        if (tag.equals("GET_IM_NOTICE")) {
            IMNoticeBean bean = (IMNoticeBean) data;
            // Cleared even when the reply has no list, so a null or empty response leaves an empty
            // chat list rather than stale rows.
            chats.clear();
            if (bean != null && bean.getAppendData() != null && bean.getAppendData().getList() != null) {
                chats.addAll(bean.getAppendData().getList());
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void errorhandle(String tag, Call call, Exception e, int code) {
    }

    /**
     * Requests other than 201 get only the superclass handling. Both IMChatActivity and
     * SelectContactsActivity are started with 201.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != 201) {
            return;
        }
        // Result 201 reloads everything, and 202 patches one row from the extras position,
        // content, msgType and time.
        if (resultCode == 201) {
            loadChats();
        } else if (resultCode == 202 && data != null) {
            // The extras are strings. For example, a position of "3" selects the fourth row, and a
            // time of "1500" becomes 1500L.
            int position = Integer.parseInt(data.getStringExtra("position"));
            // The range check covers a list that was reloaded and got shorter while the chat was
            // open; a row with no content object is left unchanged.
            if (position >= 0 && position < chats.size() && chats.get(position).getContent() != null) {
                IMNoticeBean.AppendDataBean.ListBean.ContentBean content = chats.get(position).getContent();
                content.setContent(data.getStringExtra("content"));
                content.setMsgType(data.getStringExtra("msgType"));
                content.setTime(Long.parseLong(data.getStringExtra("time")));
                adapter.notifyItemChanged(position);
            }
        }
    }

    @Override
    public void wingetListener() {
        llNoticeReply.setOnClickListener(this);
        llNoticePraise.setOnClickListener(this);
        llNoticeSystem.setOnClickListener(this);
        // The title's right image is shown here and becomes the new-chat button.
        getTitleRightImg().setVisibility(View.VISIBLE);
        getTitleRightImg().setImageResource(R.mipmap.im_add_friend);
        getTitleRightImg().setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The title image has no case in the switch below, so it is matched by reference first.
        if (v == getTitleRightImg()) {
            startActivityForResult(new Intent(this, SelectContactsActivity.class), 201);
            return;
        }
        // Each entry opens its own list screen and expects no result back.
        switch (v.getId()) {
            case R.id.ll_notice_reply:
                startActivity(new Intent(this, NoticeReplyActivity.class));
                break;
            case R.id.ll_notice_praise:
                startActivity(new Intent(this, NoticePraiseActivity.class));
                break;
            case R.id.ll_notice_system:
                startActivity(new Intent(this, NoticeSystemActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_notice3;
    }

    @Override
    public String setTitle() {
        return getResources().getString(R.string.text_notice);
    }
}
