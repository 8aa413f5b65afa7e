/*
 * Lets the user edit a list of labels: it starts from the labels passed in the launching Intent,
 * shows them with a trailing placeholder entry, and fetches existing labels from the server to
 * pick from. Picking a server label, entering a new one, or confirming a delete changes arrayList,
 * which backs the selected-label list, and both adapters are notified after each change. New
 * free-text labels are sent with ADD_LABEL_URL and only appear once analysisData parses the reply.
 * The title bar's right button returns arrayList to the caller.
 */
package com.quatelio.artfire.home.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.home.adapter.AddLabelAdapter;
import com.quatelio.artfire.home.adapter.AddLabelSelectAdapter2;
import com.quatelio.artfire.home.bean.AddLabelBean;
import com.quatelio.artfire.home.model.HomeRequestsImpl;
import com.quatelio.artfire.utils.ToastHelper;
import com.quatelio.artfire.views.MyDialog;
import com.quatelio.artfire.views.MyListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * desc:添加标签
 **/
public class CommunityAddLabelActivity extends BaseActivity implements ResponseCallback, AddLabelAdapter.TagSelectListener, AddLabelSelectAdapter2.LabelSelectListener {


    /**
     * Performs the requests; replies come back through analysisData because this activity is
     * passed as the ResponseCallback.
     */
    private HomeRequestsImpl model;

    @BindView(R.id.list_search_data)
    MyListView listSearchData;
    @BindView(R.id.lv_select)
    MyListView lvSelect;
    private Context mContext;
    /**
     * Labels received from the launching Intent; read once, in initRecycle.
     */
    private ArrayList<Lablebean> list;
    /**
     * Editable copy shown in lvSelect; its last element is the placeholder entry, and real labels
     * are inserted before it.
     */
    private ArrayList<Lablebean> arrayList;
    /**
     * Scratch field reused for each bean created below.
     */
    Lablebean lablebean;
    private AddLabelSelectAdapter2 selectAdapter2;
    AddLabelAdapter searchAdapter;
    /**
     * Server labels shown in listSearchData, filled by the QUREY_LABEL_URL reply.
     */
    private List<AddLabelBean.AppendDataBean.ListBean> modulesBeanList;
    private String mTagName;
    private String mTagId;


    @Override
    public int setLayoutId() {
        return R.layout.activity_add_label;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before the init methods, because they set adapters on the bound list
        // views.
        ButterKnife.bind(this);
        mContext = this;
        model = new HomeRequestsImpl();
        mTagId = getIntent().getStringExtra("tagId");
        mTagName = getIntent().getStringExtra("tagName");
        // May be null when the caller passes no list; initRecycle then yields only the
        // placeholder.
        list = getIntent().getParcelableArrayListExtra("list");
        initListView();
        // Must run before initSelectListView, which hands arrayList to its adapter; in the other
        // order the adapter would get null.
        initRecycle();
        initSelectListView();
        loadDate();
        getTitleLeft1().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        getTitleRightTv().setVisibility(View.VISIBLE);
        getTitleRightTv().setText(getString(R.string.end));
        getTitleRightTv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // The returned list still ends with the placeholder entry; the caller receives
                // result code 5.
                intent.putParcelableArrayListExtra("list", arrayList);
                setResult(5, intent);
                finish();
            }
        });
    }

    private void initSelectListView() {
        selectAdapter2 = new AddLabelSelectAdapter2(mContext, arrayList);
        selectAdapter2.setListener(this);
        lvSelect.setAdapter(selectAdapter2);
        selectAdapter2.notifyDataSetChanged();
    }

    private void loadDate() {
        HashMap<String, String> hashMap = new HashMap<>();
        // The reply arrives in analysisData under the same key.
        hashMap.put("type", "1");
        model.dispatchUrlWithParams(this, "QUREY_LABEL_URL", hashMap, true, true, true, null);
    }

    private void initRecycle() {
        // Copies id and name into new beans rather than reusing the Intent's objects.
        arrayList = new ArrayList<>();
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                lablebean = new Lablebean();
                lablebean.id = list.get(i).id;
                lablebean.name = list.get(i).name;
                arrayList.add(lablebean);
            }
        }
        // Placeholder with id 0, kept last so new labels can be inserted at size - 1.
        lablebean = new Lablebean();
        lablebean.name = "增加标签";
        arrayList.add(lablebean);
    }

    private void initListView() {
        modulesBeanList = new ArrayList<>();
        searchAdapter = new AddLabelAdapter(this, modulesBeanList);
        searchAdapter.setListener(this);
        listSearchData.setAdapter(searchAdapter);
    }

    @Override
    public void wingetListener() {

    }

    @Override
    public String setTitle() {
        return getString(R.string.string_edit_label);
    }

    @Override
    public void onTagFlowLayoutItemClick(int position, String searchData, int id) {
        addLabel(searchData, id);
    }

    @Override
    public void onTagFlowLayoutItemClick2(int position, String searchData) {
        deleteDialog(position, searchData);
    }

    @Override
    public void onEditClick(String tag) {
        // Same limit as addLabel: the count includes the placeholder, so with five real labels
        // (size 6) no request is sent.
        if (arrayList != null && arrayList.size() > 5) {
            ToastHelper.showTopToast(mContext, getString(R.string.string_selector_more5));
        } else {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("umiid", AppConfig.userUmiid);
                jsonObject.put("client", AppConfig.appType);
                jsonObject.put("utoken", AppConfig.userUtoken);
                jsonObject.put("tag", tag);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The label is added to arrayList only when the reply is parsed in analysisData.
            model.dispatchUrl(this, "ADD_LABEL_URL", jsonObject, true, true, true, null);
        }
    }

    private void addLabel(String searchData, int id) {
        // Size counts the placeholder: with four real labels (size 5) one more is allowed, giving
        // six entries; at size 6 the toast is shown and nothing changes.
        if (arrayList.size() > 5) {
            ToastHelper.showTopToast(mContext, getString(R.string.string_selector_more5));
        } else {
            boolean success = false;
            // Duplicate check by exact name; the loop does not stop at the first match, and a name
            // equal to the placeholder's also counts as a duplicate.
            for (int i = 0; i < arrayList.size(); i++) {
                if (arrayList.get(i).name.equals(searchData)) {
                    success = true;
                }
            }
            if (!success) {
                lablebean = new Lablebean();
                lablebean.name = searchData;
                lablebean.id = id;
                // Inserts just before the placeholder so it stays last; e.g. at size 3 the new
                // bean goes to index 2 and the placeholder moves to 3.
                arrayList.add((arrayList.size() - 1), lablebean);
            } else
                ToastHelper.showTopToast(mContext, getString(R.string.string_no_selector));
            selectAdapter2.notifyDataSetChanged();
            searchAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void errorhandle(String url, Call call, Exception e, int status) {

    }

    @Override
    public void analysisData(String url, Object response, int status) {
        if (url.equals("QUREY_LABEL_URL")) {
            final AddLabelBean loadEntity = (AddLabelBean) response;
            List<AddLabelBean.AppendDataBean.ListBean> list = loadEntity.getAppendData().getList();
            // Appended rather than replaced, so a second reply would add the labels again.
            modulesBeanList.addAll(loadEntity.getAppendData().getList());
            searchAdapter.notifyDataSetChanged();
        } else if (url.equals("ADD_LABEL_URL")) {
            try {
                // The reply is raw JSON text; the new label's name and id are read from its
                // appendData object, and a missing field throws JSONException, shows the failure
                // toast and leaves the list unchanged.
                JSONObject jsonObject = new JSONObject((String) response);
                JSONObject jsonObject1 = jsonObject.getJSONObject("appendData");
                lablebean = new Lablebean();
                lablebean.name = jsonObject1.getString("name");
                lablebean.id = jsonObject1.getInt("id");
                // Same insertion before the placeholder as in addLabel.
                arrayList.add((arrayList.size() - 1), lablebean);
                selectAdapter2.notifyDataSetChanged();
                searchAdapter.notifyDataSetChanged();
            } catch (JSONException e) {
                e.printStackTrace();
                ToastHelper.showTopToast(mContext, "添加标签失败");
            }

        }
    }

    /**
     * On OK, removes the entry at position i of arrayList unless its name is the placeholder's, so
     * the trailing entry is never deleted; Cancel only dismisses.
     */
    public void deleteDialog(final int i, final String searchData) {
        final MyDialog dialog = new MyDialog(mContext, mContext.getString(R.string.stirng_if_delete), "");
        dialog.show();
        dialog.setCanel(mContext.getString(R.string.cencel), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setOk(mContext.getString(R.string.confirm), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (!searchData.equals("增加标签")) {
                    arrayList.remove(i);
                }
                selectAdapter2.notifyDataSetChanged();
                searchAdapter.notifyDataSetChanged();
            }
        });
    }


    /**
     * Name and id of one label; Parcelable so lists of it can travel in Intent extras.
     */
    public static class Lablebean implements Parcelable {
        //名称
        public String name;
        public int id;

        public Lablebean() {
        }

        /**
         * Reads fields in the order writeToParcel writes them, name then id; changing one order
         * without the other would mix them up.
         */
        protected Lablebean(Parcel in) {
            name = in.readString();
            id = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(name);
            dest.writeInt(id);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Android uses this to rebuild instances from a Parcel, as getParcelableArrayListExtra
         * does.
         */
        public static final Creator<Lablebean> CREATOR = new Creator<Lablebean>() {
            @Override
            public Lablebean createFromParcel(Parcel in) {
                return new Lablebean(in);
            }

            @Override
            public Lablebean[] newArray(int size) {
                return new Lablebean[size];
            }
        };
    }
}
