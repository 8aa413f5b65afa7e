/*
 * Shows a paged list of notes for one target, lets the user switch between all notes and a
 * filtered subset, and offers per-note actions to set categories or delete. setupViews reads the
 * intent extras, wires the adapter and the pull-to-load-more view, then sends the first page
 * request. Each later page comes from a pull at the end, and every response arrives in
 * analysisData, which tells list pages from delete results by tag. noteItems is the one list
 * shared with the adapter, and its size is the paging offset, so it changes only through responses
 * or is cleared before a fresh load. The map requestParams is reused, and cleared, by every
 * request.
 */
package com.quatelio.artfire.note.activity;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import butterknife.BindView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.note.model.NoteDetailsListRequest;
import com.quatelio.artfire.note.model.NoteDetailsRequest;
import com.quatelio.artfire.note.adapter.NoteDetailsListAdapter;
import com.quatelio.artfire.note.bean.NoteDetailsListBean;
import com.quatelio.artfire.utils.GsonUtil;
import com.quatelio.artfire.views.MyDialog;
import com.quatelio.artfire.views.MyListView;
import com.quatelio.artfire.views.MyPullToRefreshScrollView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class NoteDetailsListActivity extends BaseActivity implements View.OnClickListener,
        PullToRefreshBase.OnRefreshListener, ResponseCallback {

    @BindView(R.id.mylist_note_details)
    MyListView mylistNoteDetails;

    @BindView(R.id.mylist_pull)
    MyPullToRefreshScrollView mylistPull;

    String title;
    String courseType;
    String targetId;
    String listType;

    NoteDetailsListAdapter noteAdapter;

    Map<String, String> requestParams;

    NoteDetailsRequest noteRequest;
    NoteDetailsListBean noteListBean;
    /**
     * Backing list handed to the adapter; its size doubles as the "start" offset of the next page
     * request.
     */
    List<NoteDetailsListBean.AppendDataBean.ListBean> noteItems;

    private PopupWindow operationPopup;
    private Button setButton;
    private Button deleteButton;
    private Button cancelButton;
    private LinearLayout operationLayout;

    /**
     * Filter flag switched by the title-bar text, either "0" or "1"; only when it is "1" does a
     * type "1" list request add notetype 1.
     */
    String privateOnly = "0";

    /**
     * Group chat id of the note whose delete is in flight, kept so the GET_DEL_NOTE response can
     * find and drop that row; a second delete sent before the first answer overwrites it.
     */
    String deletingGroupChatId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupViews();
    }

    private void setupViews() {
        getTitleRightTv().setVisibility(View.VISIBLE);
        getTitleRightTv().setText("仅看私密");
        getTitleRightTv().setOnClickListener(this);

        // These extras are read without null checks; loadNoteList calls equals on listType, and on
        // courseType for type "1", so a missing extra throws NullPointerException there.
        courseType = getIntent().getStringExtra("coursetype");
        targetId = getIntent().getStringExtra("id");
        listType = getIntent().getStringExtra("type");

        requestParams = new HashMap<>();
        noteItems = new ArrayList<>();

        // Only pulling at the end is enabled, so a pull always means "load the next page", never a
        // reload from the top.
        mylistPull.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        mylistPull.setOnRefreshListener(this);

        // 列表加载
        noteAdapter = new NoteDetailsListAdapter(this, noteItems, courseType);
        mylistNoteDetails.setAdapter(noteAdapter);
        // A row's more button opens the operation popup for that row's O1 data, shown over the
        // title image.
        noteAdapter.setOnMoreClickListener(new NoteDetailsListAdapter.MoreClickListener() {
            @Override
            public void onMoreClick(NoteDetailsListBean.AppendDataBean.ListBean.O1Bean o1Bean) {
                showOperationPopup(getTitleRightImg(), o1Bean);
            }
        });

        // Declared as NoteDetailsRequest but built as NoteDetailsListRequest; both list and delete
        // calls go through this one object.
        noteRequest = new NoteDetailsListRequest();
        loadNoteList(null);
    }

    /**
     * Builds the parameters for the next page from the current state and sends them under tag
     * GET_LIST_NOTE. For list type "1" the target id goes out as crid when the course type is "1"
     * and as crsid otherwise; type "3" sends it as cateid with no filter; any other type sends an
     * empty map. The view argument is passed through unchanged: null on first load, the pull view
     * on refresh or filter change.
     */
    private void loadNoteList(View view) {
        // Clearing drops keys left by the other kind of request, such as action and dcid from
        // deleteNote.
        requestParams.clear();

        if (listType.equals("1")) {
            requestParams.put("select", "1");
            requestParams.put("umiid", AppConfig.userUmiid);
            if (courseType.equals("1")) {
                requestParams.put("crid", targetId);
            } else {
                requestParams.put("crsid", targetId);
            }

            // 筛选
            if (privateOnly.equals("1")) {
                requestParams.put("notetype", "1");
            }

            // Offset paging: with 40 items already loaded this asks for start 40 and length 20,
            // i.e. the next 20 notes.
            requestParams.put("start", noteItems.size() + "");
            requestParams.put("length", "20");
        } else if (listType.equals("3")) {
            requestParams.put("select", "3");
            requestParams.put("cateid", targetId);
            requestParams.put("start", noteItems.size() + "");
            requestParams.put("length", "20");
        }

        noteRequest.requestNoteList(this, this, "GET_LIST_NOTE", requestParams, true, true, false, view);
    }

    @Override
    public String setTitle() {
        // Besides returning the title, this assigns the title field; a missing or empty extra
        // gives null.
        title = getIntent().getStringExtra("title");
        if (!TextUtils.isEmpty(title)) {
            return title;
        }
        return null;
    }

    @Override
    public void errorhandle(String tag, Call call, Exception e, int id) {

    }

    @Override
    public void analysisData(String tag, Object response, int id) {
        // A page is appended, never swapped in. An empty page means nothing more is left, so
        // pulling is turned off; only the filter switch in onClick turns it back on.
        if (tag.equals("GET_LIST_NOTE")) {
            // Assumes appendData and its list are present; either being null throws here.
            noteListBean = GsonUtil.fromJson2(response.toString(), NoteDetailsListBean.class);
            noteItems.addAll(noteListBean.getAppendData().getList());
            if (noteListBean.getAppendData().getList().size() == 0) {
                mylistPull.setMode(PullToRefreshBase.Mode.DISABLED);
            } else {
                noteAdapter.notifyDataSetChanged();
            }
        } else if (tag.equals("GET_DEL_NOTE")) {
            // Removes only the first row whose O1 group chat id matches, then stops; equals is
            // called on each row's id in turn, so a row with a null id throws before a later
            // match.
            for (int i = 0; i < noteItems.size(); i++) {
                if (noteItems.get(i).getO1().getGroupchatid().equals(deletingGroupChatId)) {
                    noteItems.remove(i);
                    noteAdapter.notifyDataSetChanged();
                    break;
                }
            }
        }
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_note_details_list;
    }

    @Override
    public void wingetListener() {

    }

    @Override
    public void onRefresh(PullToRefreshBase refreshView) {
        // Each pull loads the page after the items already shown.
        loadNoteList(mylistPull);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_title_right:
                // Emptying the list first makes the next request start at offset 0, and the mode
                // is reset because an earlier empty page may have disabled pulling.
                noteItems.clear();
                noteAdapter.notifyDataSetChanged();
                mylistPull.setMode(PullToRefreshBase.Mode.PULL_FROM_END);

                if (privateOnly.equals("0")) {
                    privateOnly = "1";
                } else {
                    privateOnly = "0";
                }

                // The label follows the new flag: the first text while it is "0", the second while
                // it is "1".
                if (privateOnly.equals("0")) {
                    getTitleRightTv().setText("仅看私密");
                } else {
                    getTitleRightTv().setText("查看全部");
                }

                loadNoteList(mylistPull);
                break;
        }
    }

    /**
     * Builds a new popup on every call, replacing any earlier one held in operationPopup, and
     * shows it centred over the given view. Every listener captures bean, so each action applies
     * to the row that opened the popup.
     */
    private void showOperationPopup(View view,
                                    final NoteDetailsListBean.AppendDataBean.ListBean.O1Bean bean) {
        operationPopup = new PopupWindow(this);
        View popupLayout = getLayoutInflater().inflate(R.layout.pop_note_operation2, null);
        operationLayout = (LinearLayout) popupLayout.findViewById(R.id.ll_popup);
        operationPopup.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        operationPopup.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        operationPopup.setBackgroundDrawable(new BitmapDrawable());
        // With focus on and outside touches off, the popup layout's own click listener below is
        // what closes it on a tap away from the buttons.
        operationPopup.setFocusable(true);
        operationPopup.setOutsideTouchable(false);
        operationPopup.setContentView(popupLayout);

        setButton = (Button) popupLayout.findViewById(R.id.btn_set);
        deleteButton = (Button) popupLayout.findViewById(R.id.btn_del);
        cancelButton = (Button) popupLayout.findViewById(R.id.btn_cancel);

        deleteButton.setText("删除笔记");
        setButton.setText("设置分类");

        // Passes the row's dcid as a string extra under "dcid", the key SetClassificationActivity
        // reads, then closes the popup.
        setButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 设置分类
                startActivity(new Intent(NoteDetailsListActivity.this, SetClassificationActivity
                        .class)
                        .putExtra("dcid", bean.getDcid() + ""));
                operationPopup.dismiss();
            }
        });

        popupLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                operationPopup.dismiss();
                operationLayout.clearAnimation();
            }
        });

        // The popup closes at once, while the delete request is sent only from the dialog's
        // confirm button.
        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final MyDialog dialog = new MyDialog(NoteDetailsListActivity.this, "是否删除", "");
                dialog.show();

                dialog.setCanel(getString(R.string.cencel), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

                dialog.setOk(getString(R.string.confirm), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        // dcid identifies the note in the request; the group chat id is what finds
                        // the row to remove locally afterwards.
                        deleteNote(bean.getGroupchatid(), bean.getDcid());
                    }
                });

                operationPopup.dismiss();
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                operationPopup.dismiss();
            }
        });

        operationPopup.showAtLocation(view, Gravity.CENTER, 0, 0);
    }

    /**
     * Sends a delete for one note under tag GET_DEL_NOTE; the row stays in noteItems until
     * analysisData handles the response.
     */
    private void deleteNote(String groupChatId, int dcid) {
        requestParams.clear();
        deletingGroupChatId = groupChatId;
        requestParams.put("umiid", AppConfig.userUmiid);
        requestParams.put("utoken", AppConfig.userUtoken);
        requestParams.put("action", "3");
        requestParams.put("dcid", dcid + "");
        noteRequest.requestDeleteNote(this, this, "GET_DEL_NOTE", requestParams, true, true, false, null);
    }
}
