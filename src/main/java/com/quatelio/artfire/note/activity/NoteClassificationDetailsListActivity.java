/*
 * Shows the notes in one category or course as a list that loads 20 items at a time, and lets the
 * user delete or edit the category or delete a single note. loadNoteList, deleteClassification and
 * deleteNote each clear and refill the shared params map before sending a request. Each request
 * carries a tag string that analysisData later switches on to apply the result. listItems is both
 * the adapter's data and the paging offset, and deletedGroupchatId links a delete request to the
 * row that its response removes. The activity returns result code 1001 to its caller after the
 * category is deleted, or when the user presses back after the title was changed.
 */
package com.quatelio.artfire.note.activity;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.note.model.NoteDetailsListRequest;
import com.quatelio.artfire.note.model.NoteDetailsListRequestImpl;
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

public class NoteClassificationDetailsListActivity extends BaseActivity implements View.OnClickListener, PullToRefreshBase.OnRefreshListener, ResponseCallback {

    @BindView(R.id.mylist_note_details)
    MyListView mylistNoteDetails;
    @BindView(R.id.mylist_pull)
    MyPullToRefreshScrollView mylistPull;
    Map<String, String> params;
    /**
     * Backing list shared with the adapter; pages are appended to it, and its size is sent as the
     * next "start" offset.
     */
    List<NoteDetailsListBean.AppendDataBean.ListBean> listItems;
    NoteDetailsListAdapter adapter;
    NoteDetailsListRequest noteRequest;
    String type;
    @BindView(R.id.tv_title_text)
    TextView tvTitleText;
    String title;
    ImageView titleRightImg;
    /**
     * Most recently parsed page response; only its list is read, in analysisData.
     */
    NoteDetailsListBean detailBean;
    String id;
    /**
     * Set by deleteNote before its request so that the GET_DEL_NOTE response can find which row to
     * remove.
     */
    String deletedGroupchatId;
    /**
     * Only when this is "1" does loadNoteList add a notetype parameter; no shown code changes it
     * from "0".
     */
    String noteType = "0";
    String desc;
    String courseType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }


    private void initViews() {
        titleRightImg = getTitleRightImg();
        getTitleRightImg().setVisibility(View.VISIBLE);
        getTitleRightImg().setImageResource(R.mipmap.more_black);
        getTitleRightImg().setOnClickListener(this);
        // courseType picks whether id is sent as crid or crsid, and it is also passed to the
        // adapter.
        courseType=getIntent().getStringExtra("coursetype");
        id = getIntent().getStringExtra("id");
        type = getIntent().getStringExtra("type");
        desc =getIntent().getStringExtra("desc");
        params = new HashMap<>();
        listItems = new ArrayList<>();
        // Only pulling up from the end triggers onRefresh, so this gesture fetches the next page
        // rather than reloading.
        mylistPull.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        mylistPull.setOnRefreshListener(this);
        // The adapter holds the same list instance, so adding to or removing from listItems and
        // then calling notifyDataSetChanged updates the rows.
        adapter = new NoteDetailsListAdapter(this, listItems,courseType);
        mylistNoteDetails.setAdapter(adapter);
        adapter.setOnMoreClickListener(new NoteDetailsListAdapter.MoreClickListener() {
            @Override
            public void onMoreClick(NoteDetailsListBean.AppendDataBean.ListBean.O1Bean bean) {
                // The popup is built for the tapped note's bean; the title image only serves as
                // the anchor view for showAtLocation, which centres it.
                showOperationPopup(titleRightImg, bean);
            }
        });
        noteRequest = new NoteDetailsListRequestImpl();
        // First page; a null view is passed because no pull gesture is in progress.
        loadNoteList(null);
    }

    /**
     * 获取笔记数据
     *
     * @param view
     */
    private void loadNoteList(View view) {
        // The map is shared with the delete requests, so keys left from them would otherwise be
        // sent along with this one.
        params.clear();
        // For type "1" the query is filtered by user and course, and for type "3" by cateid.
        if (type.equals("1")) {
            params.put("select", "1");
            params.put("umiid", AppConfig.userUmiid);
            if (courseType.equals("1")) {
                params.put("crid", id);
            } else {
                params.put("crsid", id);
            }

            if (noteType.equals("1")) {
                params.put("notetype", "1");
            }
            // Paging offset equals the rows already held, e.g. after two pages of 20 this sends
            // start=40, length=20.
            params.put("start", listItems.size() + "");
            params.put("length", "20");

        } else if (type.equals("3")) {
            params.put("select", "3");
            params.put("cateid", id);
            params.put("start", listItems.size() + "");
            params.put("length", "20");

        }
        // The "GET_LIST_NOTE" tag routes the response to the list branch of analysisData; on a
        // pull the pull view is passed in.
        noteRequest.getNoteList(this, this, "GET_LIST_NOTE", params, true, true, false, view);
    }


    @Override
    public String setTitle() {
        // Kept in the field so that it can be handed to the edit screen and replaced after an
        // edit.
        title = getIntent().getStringExtra("title");
        if (!TextUtils.isEmpty(title)) {
            return title;
        } else {
            return null;
        }

    }

    @Override
    public void wingetListener() {

    }

    @Override
    public void onClick(View v) {
        // Only the title-bar image is handled; it opens the category menu.
        switch (v.getId()) {
            case R.id.img_title_right:

                showDeletePopup();

                break;
        }
    }

    @Override
    public void errorhandle(String type, Call call, Exception e, int id) {
    }

    @Override
    public void analysisData(String type, Object response, int id) {
        // The tag given when the request was sent decides which branch runs.
        if (type.equals("GET_DEL_CLASSIFICATION")) {
            // Returns the launching intent with result 1001 so the caller can react to the deleted
            // category, then closes.
            setResult(1001, getIntent());
            finish();
        } else if (type.equals("GET_LIST_NOTE")) {
            detailBean = GsonUtil.fromJson2(response.toString(), NoteDetailsListBean.class);
            // Appends rather than replaces, because each response is only the next page.
            listItems.addAll(detailBean.getAppendData().getList());
            // An empty page means there is nothing more to load, so pulling is turned off and no
            // further page requests are made.
            if (detailBean.getAppendData().getList().size() == 0) {
                mylistPull.setMode(PullToRefreshBase.Mode.DISABLED);
            } else {
                adapter.notifyDataSetChanged();
            }
        } else if (type.equals("GET_DEL_NOTE")) {
            // Removes only the first row whose O1 groupchatid matches; breaking right after remove
            // also avoids reading past the shifted indices.
            for (int i = 0; i < listItems.size(); i++) {
                if (listItems.get(i).getO1().getGroupchatid().equals(deletedGroupchatId)) {
                    listItems.remove(i);
                    adapter.notifyDataSetChanged();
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
    public void onRefresh(PullToRefreshBase refreshView) {
        // Passes the pull view so the request is tied to the gesture that started it.
        loadNoteList(mylistPull);
    }


    /**
     * 显示删除取消布局
     */
    private PopupWindow deletePopup;
    private LinearLayout deletePopupLayout;
    private Button deleteButton;
    private Button deleteOptionButton;
    private Button cancelButton;
    private Button setButton;

    /**
     * Builds a new popup on every call, so the button fields always refer to the popup shown last.
     */
    @SuppressWarnings("deprecation")
    private void showDeletePopup() {
        deletePopup = new PopupWindow(this);
        View view = getLayoutInflater().inflate(R.layout.pop_note_operation2, null);
        deletePopupLayout = (LinearLayout) view.findViewById(R.id.ll_popup);
        // 设置PopuWindow的大小
        deletePopup.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        deletePopup.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        // 这里设置PopuWindow的背景。
        deletePopup.setBackgroundDrawable(new BitmapDrawable());
        // 这里设置了点击外面关闭PopuWindow
        deletePopup.setFocusable(true);
        deletePopup.setOutsideTouchable(false);
        // 设置PopuWindow显示的界面
        deletePopup.setContentView(view);
        deleteButton = (Button) view.findViewById(R.id.btn_del);
        cancelButton = (Button) view.findViewById(R.id.btn_cancel);
        // The same layout provides delete, cancel and edit buttons, each of which dismisses the
        // popup.
        setButton = (Button) view.findViewById(R.id.btn_set);

        // Tapping the content area outside the buttons dismisses the popup.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deletePopup.dismiss();
                deletePopupLayout.clearAnimation();
            }
        });
        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A category is only deleted when no notes are loaded; otherwise a single-button
                // dialog is shown and nothing is sent.
                if (listItems.size() > 0) {
                    final MyDialog dialog1 = new MyDialog(NoteClassificationDetailsListActivity.this,
                            "当前分类中还有笔记",""+"无法删除");
                    dialog1.setOne();
                    dialog1.setOk("取消", new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            dialog1.dismiss();
                        }
                    });
                    dialog1.show();
                } else {
                    // The confirm button of this dialog sends the delete request.
                    final MyDialog dialog = new MyDialog(NoteClassificationDetailsListActivity.this, "是否删除", "");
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
                            deleteClassification(null);
                        }
                    });
                }
                // Runs in both branches, so the menu closes before either dialog is answered.
                deletePopup.dismiss();
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deletePopup.dismiss();
            }
        });

        setButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the edit screen with type "2" and the current id, desc and title; the new
                // title comes back through onActivityResult.
                startActivityForResult(new Intent(NoteClassificationDetailsListActivity.this, CreateClassificationActivity.class)
                        .putExtra("type", "2").putExtra("tlid",id)
                                .putExtra("desc",desc)
                                .putExtra("title",title)
                        , 1001);
                deletePopup.dismiss();
            }
        });

        deletePopup.showAtLocation(view, Gravity.CENTER, 0, 0);
    }


    /**
     * 删除笔记分类
     *
     * @param view
     */
    private void deleteClassification(View view) {
        // Sends the category id as tlid; the response goes to the GET_DEL_CLASSIFICATION branch,
        // which closes this screen.
        params.clear();
        params.put("umiid", AppConfig.userUmiid);
        params.put("utoken", AppConfig.userUtoken);
        params.put("tlid", id);
        noteRequest.deleteClassification(this, this, "GET_DEL_CLASSIFICATION", params, true, true, false, null);
    }


    /**
     * 显示操作布局
     */
    private PopupWindow operationPopup;
    private LinearLayout operationPopupLayout;
    private Button operationDeleteButton;
    private Button operationExtraButton;
    private Button operationCancelButton;
    private Button operationSetButton;

    /**
     * Per-note menu; bean is final so the button listeners can use the tapped note's groupchatid
     * and dcid.
     */
    @SuppressWarnings("deprecation")
    private void showOperationPopup(View v, final NoteDetailsListBean.AppendDataBean.ListBean.O1Bean bean) {
        operationPopup = new PopupWindow(this);
        View view = getLayoutInflater().inflate(R.layout.pop_note_operation, null);
        operationPopupLayout = (LinearLayout) view.findViewById(R.id.ll_popup);
        // 设置PopuWindow的大小
        operationPopup.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        operationPopup.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        // 这里设置PopuWindow的背景。
        operationPopup.setBackgroundDrawable(new BitmapDrawable());
        // 这里设置了点击外面关闭PopuWindow
        operationPopup.setFocusable(true);
        operationPopup.setOutsideTouchable(false);
        // 设置PopuWindow显示的界面
        operationPopup.setContentView(view);
        operationSetButton = (Button) view.findViewById(R.id.btn_set);
        operationDeleteButton = (Button) view.findViewById(R.id.btn_del);

        operationCancelButton = (Button) view.findViewById(R.id.btn_cancel);

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                operationPopup.dismiss();
                operationPopupLayout.clearAnimation();
            }
        });
        operationDeleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final MyDialog dialog = new MyDialog(NoteClassificationDetailsListActivity.this, "是否删除", "");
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
                        // Deletion runs only after the user confirms in the dialog.
                        deleteNote(bean.getGroupchatid(), bean.getDcid());
                    }
                });
                operationPopup.dismiss();
            }
        });

        operationSetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes dcid as a string extra; startActivity is used, so no result comes back to
                // this screen.
                startActivity(new Intent(NoteClassificationDetailsListActivity.this, SetClassificationActivity.class).putExtra("dcid", bean.getDcid() + ""));
                operationPopup.dismiss();
            }
        });

        operationCancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                operationPopup.dismiss();
            }
        });
        operationPopup.showAtLocation(v, Gravity.CENTER, 0, 0);
    }


    /**
     * 删除公开笔记
     *
     * @param groupchatId
     */
    private void deleteNote(String groupchatId, int dcid) {
        params.clear();
        // The groupchatid is used only to find the row locally, while dcid is what the request
        // sends.
        deletedGroupchatId = groupchatId;
        params.put("umiid", AppConfig.userUmiid);
        params.put("utoken", AppConfig.userUtoken);
        params.put("action", "3");
        params.put("dcid", dcid + "");
        noteRequest.deleteNote(this, this, "GET_DEL_NOTE", params, true, true, false, null);
    }

    /**
     * Flag, "0" or "1", recording whether the edit screen returned a new title.
     */
    String titleChanged = "0";

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode is checked, so any launched screen that returns 1001 with a "title"
        // extra renames this one.
        if (resultCode==1001) {
            title=data.getExtras().getString("title");
            tvTitleText.setText(title);
            titleChanged="1";
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When the title changed, back returns result 1001 before the default key handling runs,
        // so the caller can refresh its copy.
        if (keyCode==KeyEvent.KEYCODE_BACK&&titleChanged.equals("1")) {
            setResult(1001,getIntent());
        }
        return super.onKeyDown(keyCode, event);
    }
}
