/*
 * Shows the user's note categories after a note is added, lets the user pick some, and links the
 * note to them. The list is requested with tltype "5" and, when the response arrives, replaces the
 * adapter's items or shows the empty-text view. A category created through
 * CreateClassificationActivity is put first in the list and pre-selected. The title-bar button
 * either closes the screen when nothing is selected or sends the selected tlids as one
 * comma-joined string, and the GET_SET_CLASSIFICATION response closes it.
 */
package com.quatelio.artfire.note.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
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

public class NoteCreateSuccessActivity extends BaseActivity implements View.OnClickListener, ResponseCallback {
    @BindView(R.id.rl_creat_classification)
    RelativeLayout rlCreatClassification;
    ClassificationRequest classificationRequest;

    @BindView(R.id.tv_no_classification)
    TextView tvNoClassification;
    @BindView(R.id.mylist_note_classification)
    MyListView mylistNoteClassification;
    /**
     * Used both as the request code for the create screen and as the result code onActivityResult
     * expects back.
     */
    int requestCode = 10000;
    Map<String, String> params;
    NoteClassificationAdapter2 adapter;
    /**
     * Backing list shared with the adapter, so clearing or filling it and then notifying refreshes
     * the rows.
     */
    List<NoteClassificationListBean.AppendDataBean.ListBean> classificationItems;
    String id;
    NoteClassificationListBean listBean;
    /**
     * This same list instance is handed to the adapter, and its contents when the title button is
     * pressed are what get sent.
     */
    List<Integer> selectedTlids;//选中的分类集合
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }

    private void initViews() {
        classificationRequest = new ClassificationRequestImpl();
        mylistNoteClassification.setFocusable(false);
        id = getIntent().getStringExtra("id");
        params = new HashMap<>();
        selectedTlids=new ArrayList<>();
        classificationItems = new ArrayList<>();
        loadClassificationList();
        titleRightTv = getTitleRightTv();
        titleRightTv.setVisibility(View.VISIBLE);
        titleRightTv.setText(getString(R.string.end));
        titleRightTv.setOnClickListener(this);
        adapter = new NoteClassificationAdapter2(this, classificationItems,selectedTlids);
        mylistNoteClassification.setAdapter(adapter);
    }

    private void loadClassificationList() {
        params.clear();
        params.put("umiid", AppConfig.userUmiid);
        params.put("utoken", AppConfig.userUtoken);
        // Asks for categories with tltype "5"; the response is routed by the
        // GET_NOTE_CLASSIFICATION_LIST tag.
        params.put("tltype", "5");
        classificationRequest.getClassificationList(this, this, "GET_NOTE_CLASSIFICATION_LIST", params, true, true, false, null);
    }

    @Override
    public void wingetListener() {
        // Connects the create-category row to onClick.
        rlCreatClassification.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_creat_classification:
                // type "1" opens the create screen; its result is handled in onActivityResult.
                startActivityForResult(new Intent(this, CreateClassificationActivity.class).putExtra("type", "1"), requestCode);
                break;
            case R.id.tv_title_right:
                // With nothing selected there is nothing to save, so the screen closes without a
                // request.
                if (selectedTlids.size()==0) {
                    finish();
                } else {
                    params.clear();
                    params.put("umiid", AppConfig.userUmiid);
                    params.put("utoken", AppConfig.userUtoken);
                    // The note is sent as entityid with entitytype "8", together with the chosen
                    // category ids.
                    params.put("entitytype", "8");
                    params.put("entityid", id);
                    selectedIdsStr = "";
                    // Joins ids with commas and no trailing comma, e.g. [3, 7, 12] gives "3,7,12".
                    for (int i = 0; i < selectedTlids.size(); i++) {
                        if (selectedIdsStr.length()==0) {
                            selectedIdsStr+=String.valueOf(selectedTlids.get(i));
                        } else {
                            selectedIdsStr= selectedIdsStr+","+String.valueOf(selectedTlids.get(i));
                        }
                    }
                    params.put("tlids_str", selectedIdsStr);
                    classificationRequest.setClassification(this, this, "GET_SET_CLASSIFICATION", params, true, true, false, null);

                }

                break;
        }
    }

    String selectedIdsStr = "";
    private TextView titleRightTv;


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Matches on resultCode rather than requestCode, so the create screen has to return 10000.
        if (resultCode == this.requestCode) {
            NoteClassificationListBean.AppendDataBean.ListBean bean = new NoteClassificationListBean.AppendDataBean.ListBean();
            Bundle bundle = data.getExtras();
            String title = bundle.getString("title");
            // The new id arrives under the key "tild" as a string; a value that is not an integer
            // makes Integer.valueOf throw NumberFormatException.
            String tild = bundle.getString("tild");
            bean.setTitle(title);
            bean.setTlid(Integer.valueOf(tild));
            // The new category is shown first and also added to the selection, so pressing the
            // title button links the note to it.
            classificationItems.add(0, bean);
            selectedTlids.add(Integer.valueOf(Integer.valueOf(tild)));
            if (classificationItems.size() < 1) {
                mylistNoteClassification.setVisibility(View.GONE);
                tvNoClassification.setVisibility(View.VISIBLE);
            } else {
                mylistNoteClassification.setVisibility(View.VISIBLE);
                tvNoClassification.setVisibility(View.GONE);
                adapter.notifyDataSetChanged();
            }
        }

    }

    @Override
    public void errorhandle(String type, Call call, Exception e, int id) {

    }

    @Override
    public void analysisData(String type, Object response, int id) {
        if (type.equals("GET_SET_CLASSIFICATION")) {
            finish();
        } else if (type.equals("GET_NOTE_CLASSIFICATION_LIST")) {
            // Replaces the whole list; an empty result hides the list and shows the empty-text
            // view instead.
            listBean = GsonUtil.fromJson2(response.toString(), NoteClassificationListBean.class);
            if (listBean.getAppendData().getList().size() < 1) {
                mylistNoteClassification.setVisibility(View.GONE);
                tvNoClassification.setVisibility(View.VISIBLE);
            } else {
                mylistNoteClassification.setVisibility(View.VISIBLE);
                tvNoClassification.setVisibility(View.GONE);
                classificationItems.clear();
                classificationItems.addAll(listBean.getAppendData().getList());
                adapter.notifyDataSetChanged();
            }
        }

    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_note_create_success;
    }

    @Override
    public String setTitle() {
        return "添加成功";
    }
}
