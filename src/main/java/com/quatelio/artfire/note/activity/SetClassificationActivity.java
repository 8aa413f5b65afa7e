/*
 * Lets the user choose categories for one note, identified by the "dcid" extra, and save the
 * choice. On start it requests the category list; the response pre-selects entries marked contain
 * 1 by adding their tlid to selectedIds, the same list the adapter receives, and shows either the
 * list or an empty message. The done button sends the selected ids joined by commas, and the
 * screen finishes once the save response arrives. A category made in CreateClassificationActivity
 * comes back through onActivityResult, is put first in the list and is selected.
 */
package com.quatelio.artfire.note.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.note.model.ClassificationRequest;
import com.quatelio.artfire.note.model.ClassificationRequestImpl;
import com.quatelio.artfire.note.adapter.NoteClassificationAdapter2;
import com.quatelio.artfire.note.bean.NoteClassificationListBean;
import com.quatelio.artfire.utils.GsonUtil;
import com.quatelio.artfire.views.MyListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class SetClassificationActivity extends BaseActivity implements View.OnClickListener, ResponseCallback {

    @BindView(R.id.mylist_note_classification)
    MyListView mylistNoteClassification;

    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.tv_no_classification)
    TextView tvNoClassification;
    @BindView(R.id.rl_creat_classification)
    RelativeLayout rlCreatClassification;

    ClassificationRequest classificationRequest;
    List<NoteClassificationListBean.AppendDataBean.ListBean> classifications;
    NoteClassificationListBean classificationListBean;
    NoteClassificationAdapter2 classificationAdapter;

    Map<String, String> requestParams;
    String noteId;

    /**
     * Ids of chosen categories, shared with the adapter; their order here is the order they are
     * sent in.
     */
    List<Integer> selectedIds;

    /**
     * Comma-joined form of selectedIds, rebuilt from empty on every save.
     */
    String joinedIds = "";

    /**
     * Set when the server reports any category already containing the note; it lets a save with
     * nothing selected go through, so the server then receives an empty id string.
     */
    boolean hadInitialSelection;

    /**
     * Used both as the request code for CreateClassificationActivity and as the result code
     * onActivityResult accepts.
     */
    int requestCode = 10000;
    String pendingText;

    private TextView rightTitleView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupViews();
    }

    private void setupViews() {
        rightTitleView = getTitleRightTv();
        rightTitleView.setVisibility(View.VISIBLE);
        rightTitleView.setText(getString(R.string.end));
        rightTitleView.setOnClickListener(this);
        mylistNoteClassification.setFocusable(false);

        // May be null; loadClassifications sends it as dcid anyway, while the save adds entityid
        // only when it is non-empty.
        noteId = getIntent().getStringExtra("dcid");

        requestParams = new HashMap<>();

        classificationRequest = new ClassificationRequestImpl();
        // analysisData writes to classifications and selectedIds, which are created just below, so
        // this relies on the response being delivered after setupViews has returned.
        loadClassifications();

        classifications = new ArrayList<>();
        selectedIds = new ArrayList<>();

        classificationAdapter = new NoteClassificationAdapter2(this, classifications, selectedIds);
        mylistNoteClassification.setAdapter(classificationAdapter);
    }


    @Override
    public void wingetListener() {
        // The done button was wired in setupViews; only the create row is wired here.
        rlCreatClassification.setOnClickListener(this);
    }

    /**
     * Requests the categories with the current user's credentials and the note's dcid under tag
     * GET_NOTE_CLASSIFICATION_LIST; the answer lands in analysisData.
     */
    private void loadClassifications() {
        requestParams.clear();
        requestParams.put("umiid", AppConfig.userUmiid);
        requestParams.put("utoken", AppConfig.userUtoken);
        requestParams.put("tltype", "5");
        requestParams.put("dcid", noteId);
        classificationRequest.requestClassificationList(this, this, "GET_NOTE_CLASSIFICATION_LIST", requestParams, true,
                true, false, null);
    }

    @Override
    public void analysisData(String tag, Object response, int id) {
        // A save response needs no parsing; any response under that tag closes the screen.
        if (tag.equals("GET_SET_CLASSIFICATION")) {
            finish();
        } else if (tag.equals("GET_NOTE_CLASSIFICATION_LIST")) {
            classificationListBean = GsonUtil.fromJson2(response.toString(),
                    NoteClassificationListBean.class);

            // Pre-selection: entries with tlid 4 (contain 1) and tlid 9 (contain 0) leave
            // selectedIds as [4] and set hadInitialSelection.
            for (int i = 0; i < classificationListBean.getAppendData().getList().size(); i++) {
                if (classificationListBean.getAppendData().getList().get(i).getContain() == 1) {
                    selectedIds.add(classificationListBean.getAppendData().getList().get(i)
                            .getTlid());
                    hadInitialSelection = true;
                }
            }

            // With no categories the list is hidden and the empty message shown; otherwise the
            // list contents are replaced, not appended.
            if (classificationListBean.getAppendData().getList().size() < 1) {
                mylistNoteClassification.setVisibility(View.GONE);
                tvNoClassification.setVisibility(View.VISIBLE);
            } else {
                mylistNoteClassification.setVisibility(View.VISIBLE);
                tvNoClassification.setVisibility(View.GONE);
                classifications.clear();
                classifications.addAll(classificationListBean.getAppendData().getList());
                classificationAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public String setTitle() {
        return "设置分类";
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_creat_classification:
                startActivityForResult(new Intent(this, CreateClassificationActivity.class)
                        .putExtra("type", "1"), requestCode);
                break;
            case R.id.tv_title_right:
                // With nothing selected now or before, the screen closes without sending anything.
                if (selectedIds.size() == 0 && !hadInitialSelection) {
                    finish();
                } else {
                    // This branch runs even when selectedIds is now empty, as long as something
                    // was selected at load, so the note's existing categories can be cleared.
                    requestParams.clear();
                    requestParams.put("umiid", AppConfig.userUmiid);
                    requestParams.put("utoken", AppConfig.userUtoken);
                    requestParams.put("entitytype", "8");
                    if (!TextUtils.isEmpty(noteId)) {
                        requestParams.put("entityid", noteId);
                    }

                    joinedIds = "";
                    // Joins ids in list order, e.g. [3, 7, 12] gives "3,7,12"; an empty list
                    // leaves "".
                    for (int i = 0; i < selectedIds.size(); i++) {
                        if (joinedIds.length() == 0) {
                            joinedIds = "" + selectedIds.get(i);
                        } else {
                            joinedIds = joinedIds + "," + selectedIds.get(i);
                        }
                    }

                    requestParams.put("tlids_str", joinedIds);
                    // The screen stays open until analysisData sees the GET_SET_CLASSIFICATION
                    // response.
                    classificationRequest.requestSetClassification(this, this, "GET_SET_CLASSIFICATION", requestParams,
                            true, true, false, null);
                }

                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result whose result code equals the 10000 held in the field is handled; the
        // requestCode parameter shadows that field and is not checked.
        if (resultCode == this.requestCode) {
            NoteClassificationListBean.AppendDataBean.ListBean bean =
                    new NoteClassificationListBean.AppendDataBean.ListBean();
            // The new category arrives as strings under "title" and "tild"; data must be non-null,
            // and Integer.valueOf throws NumberFormatException if the id is not numeric.
            Bundle bundle = data.getExtras();
            String title = bundle.getString("title");
            String tlid = bundle.getString("tild");
            bean.setTitle(title);
            bean.setTlid(Integer.valueOf(tlid));
            // The new category goes to the top of the list and is selected at once, so the next
            // save includes it.
            classifications.add(0, bean);
            selectedIds.add(Integer.valueOf(Integer.valueOf(tlid)));
            classificationAdapter.notifyDataSetChanged();

            if (classifications.size() < 1) {
                mylistNoteClassification.setVisibility(View.GONE);
                tvNoClassification.setVisibility(View.VISIBLE);
            } else {
                mylistNoteClassification.setVisibility(View.VISIBLE);
                tvNoClassification.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void errorhandle(String tag, Call call, Exception e, int id) {

    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_set_classification;
    }
}
