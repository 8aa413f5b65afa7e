/*
 * Shows the user's IM contacts as one list grouped under titles, with a letter side bar that jumps
 * to a group, a pinned header that follows scrolling, and a search mode that filters the same
 * contacts into a second list. Contacts arrive asynchronously: loadContacts sends the
 * "IM_CONTACTS_LIST" request, and analysisData flattens the grouped response into the shared
 * contacts list, copying each group's title onto its members and collecting the titles for the
 * side bar. The scroll listener, the side bar, positionOfTitle and the search watcher all read
 * that flat list, so they do nothing useful until a response has filled it. Tapping a contact in
 * either list sets result 201 and opens the chat screen with that contact's chatId.
 */
package com.quatelio.artfire.personalCenter.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.personalCenter.adapter.SelectContactAdapter;
import com.quatelio.artfire.personalCenter.adapter.SelectContactsAdapter2;
import com.quatelio.artfire.personalCenter.bean.IMSelectContactsBean;
import com.quatelio.artfire.personalCenter.request.IMRequestImpl;
import com.quatelio.artfire.views.IMSideBar;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

public class SelectContactsActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, ResponseCallback {

    /**
     * First visible position from the previous scroll callback; starting at -1 makes the first
     * callback always refresh the header text.
     */
    private int lastPosition = -1;
    /**
     * One group title per response group, handed to the side bar; stays empty until a non-empty
     * response arrives.
     */
    private String[] letters = {};
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.rl_add_friend)
    RelativeLayout rlAddFriend;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.title_layout_no_artist)
    TextView titleLayoutNoArtist;
    @BindView(R.id.title_layout)
    LinearLayout titleLayout;
    @BindView(R.id.sidrbar)
    IMSideBar sidrbar;
    @BindView(R.id.lv_artist)
    ListView lvArtist;
    @BindView(R.id.rl_friend_list)
    LinearLayout llFriendList;
    @BindView(R.id.lv_search)
    ListView lvSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.et_search)
    EditText etSearch;

    private Context context;
    /**
     * Flat list of every contact across all groups, in response order, each tagged with its group
     * title; it backs contactAdapter, so it is changed in place and never replaced.
     */
    private ArrayList<IMSelectContactsBean.AppendDataBean.ListBean.DatasBean> contacts;

    private IMSelectContactsBean.AppendDataBean.ListBean.DatasBean contact;
    private SelectContactsAdapter2 searchAdapter;
    /**
     * Copies of the contacts matching the search text; row i of lvSearch is searchResults.get(i).
     */
    private ArrayList<ContactItem> searchResults;
    private ContactItem contactItem;

    private IMRequestImpl requestHelper;
    private HashMap<String, String> params;
    private SelectContactAdapter contactAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views bound here are used by initView, so binding has to happen before it runs.
        ButterKnife.bind(this);

        context = this;
        requestHelper = new IMRequestImpl();
        params = new HashMap<>();
        initView();
    }

    private void initView() {
        searchResults = new ArrayList<>();
        searchAdapter = new SelectContactsAdapter2((Activity) context, searchResults);
        lvSearch.setAdapter(searchAdapter);

        sidrbar.setWhiteBg();
        contacts = new ArrayList<>();
        contactAdapter = new SelectContactAdapter(this, contacts);
        lvArtist.setAdapter(contactAdapter);
        lvArtist.setOnItemClickListener(this);

        // The request is asynchronous; both adapters start on empty lists and contacts is filled
        // later in analysisData.
        loadContacts();

        sidrbar.setOnTouchingLetterChangedListener(new IMSideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // A letter with no matching group gives -1 and the list is left where it is.
                int pos = contactAdapter.indexOfTitle(s);
                if (pos != -1) {
                    lvArtist.setSelection(pos);
                }

            }
        });
        lvArtist.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {

            }

            @Override
            public void onScroll(AbsListView absListView, int i, int i1, int i2) {
                // titleAt(i + 1) is read below, so with a single contact it would index past the
                // end; with zero or one contact there is no header to move.
                if (contacts != null && contacts.size() <= 1) {
                    return;
                }
                String titleAt = titleAt(i);
                String nextTitle = titleAt(i + 1);
                // pos equals i + 1 only when the top visible row is the last row of its group,
                // which is the case that pushes the header.
                int pos = positionOfTitle(nextTitle);
                // Only when the first visible row changes is the header reset to margin 0 and
                // given the title of the group now at the top.
                if (i != lastPosition) {
                    ViewGroup.MarginLayoutParams params
                            = (ViewGroup.MarginLayoutParams) titleLayout.getLayoutParams();
                    params.topMargin = 0;
                    titleLayout.setLayoutParams(params);
                    int titlePos = positionOfTitle(titleAt);
                    if (titlePos != -1) {
                        tvTitle.setText(contacts.get(titlePos).getTitle());
                    }
                }
                if (pos == i + 1) {
                    View childAt = absListView.getChildAt(0);
                    if (childAt != null) {
                        int titleHeight = titleLayout.getHeight();
                        int bottom = childAt.getBottom();
                        ViewGroup.MarginLayoutParams params
                                = (ViewGroup.MarginLayoutParams) titleLayout.getLayoutParams();
                        if (bottom < titleHeight) {
                            // Example: header height 60 and first child bottom 40 give a top
                            // margin of -20, sliding the header up by 20 pixels as the next group
                            // arrives.
                            float pushedDistance = bottom - titleHeight;
                            params.topMargin = (int) pushedDistance;
                            titleLayout.setLayoutParams(params);
                        } else {
                            // Only relayout when the margin actually needs resetting, since this
                            // runs on every scroll callback.
                            if (params.topMargin != 0) {
                                params.topMargin = 0;
                                titleLayout.setLayoutParams(params);
                            }
                        }
                    }
                }
                lastPosition = i;
            }
        });
    }

    public void loadContacts() {
        // Results are appended to contacts in analysisData without clearing it, so any caller
        // wanting a fresh list must clear contacts first, as onActivityResult does.
        params.clear();
        params.put("umiid", AppConfig.userUmiid);
        params.put("client", AppConfig.appType);
        params.put("utoken", AppConfig.userUtoken);
        // analysisData switches on this same key to recognise the response.
        requestHelper.loadSelectContacts(this, "IM_CONTACTS_LIST", params, true, true, false, null);
    }

    @Override
    public String setTitle() {
        return getString(R.string.string_select_contacts);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_select_contacts;
    }

    @Override
    public void wingetListener() {
        rlAddFriend.setOnClickListener(this);
        rlSearch.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        lvSearch.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Result 201 is set before leaving so the caller sees it once this activity
                // finishes.
                setResult(201);
                startActivity(new Intent(context, IMChatActivity.class)
                        .putExtra("chatId", searchResults.get(i).chatId + ""));
            }
        });

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Any text with at least one non-space character switches to search mode; a
                // contact matches when its name contains the text or its umid equals the whole
                // text, so typing "12" finds names containing "12" and the contact whose umid is
                // 12.
                if (editable.toString().trim().length() >= 1) {
                    // The result list is rebuilt from scratch on every edit, so it never holds
                    // stale matches.
                    searchResults.clear();
                    for (int i = 0; i < contacts.size(); i++) {
                        if (contacts.get(i).getName().contains(editable.toString())
                                || String.valueOf(contacts.get(i).getUmid()).equals(editable.toString())) {
                            contactItem = new ContactItem();
                            contactItem.imgUrl = contacts.get(i).getImgUrl();
                            contactItem.name = contacts.get(i).getName();
                            contactItem.umiid = contacts.get(i).getUmiid() + "";
                            contactItem.chatId = contacts.get(i).getChatId() + "";
                            searchResults.add(contactItem);
                        }
                    }
                    contactAdapter.notifyDataSetChanged();
                    searchAdapter.notifyDataSetChanged();
                    lvSearch.setVisibility(View.VISIBLE);
                    // Search results and the grouped list are shown one at a time, never together.
                    llFriendList.setVisibility(View.GONE);
                } else {
                    llFriendList.setVisibility(View.VISIBLE);
                    lvSearch.setVisibility(View.GONE);
                }
            }
        });
    }

    //根据title,获取第一个出现该title的位置
    public int positionOfTitle(String title) {
        // Linear scan that returns the first index of the title and skips contacts with no title;
        // the scroll listener calls it up to twice per callback.
        for (int i = 0; i < contacts.size(); i++) {
            String t = contacts.get(i).getTitle();
            if (t == null) {
                continue;
            }
            if (t.equals(title)) {
                return i;
            }
        }
        return -1;
    }

    public String titleAt(int pos) {
        // No range check: callers must pass a position inside contacts.
        return contacts.get(pos).getTitle();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        setResult(201);
        // position indexes contacts directly, the same list that backs lvArtist.
        startActivity(new Intent(context, IMChatActivity.class)
                .putExtra("chatId", contacts.get(position).getChatId() + ""));
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.rl_add_friend:
                intent = new Intent(context, AddIMFriendActivity.class);
                // Request code 200 is the one onActivityResult checks before reloading.
                startActivityForResult(intent, 200);
                break;
            case R.id.rl_search:
                // Search mode is entered only from the collapsed state, so repeated taps do
                // nothing.
                if (tvSearch.getVisibility() == View.VISIBLE) {
                    etSearch.setVisibility(View.VISIBLE);
                    tvSearch.setVisibility(View.INVISIBLE);
                    tvCancel.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tv_cancel:
                tvSearch.setVisibility(View.VISIBLE);
                etSearch.setVisibility(View.INVISIBLE);
                tvCancel.setVisibility(View.GONE);
                // Clearing the text fires afterTextChanged with an empty string, which brings the
                // grouped list back and hides the search list.
                etSearch.setText("");
                break;
            default:
                break;
        }
    }

    @Override
    public void analysisData(String type, Object data, int flag) {
        IMSelectContactsBean contactsBean;
        switch (type) {
            case "IM_CONTACTS_LIST":
                contactsBean = (IMSelectContactsBean) data;
                if (contactsBean.getAppendData().getList() != null && contactsBean.getAppendData().getList().size() > 0) {
                    titleLayout.setVisibility(View.VISIBLE);
                    // One slot per group; slot i receives group i's title at the end of the outer
                    // loop.
                    letters = new String[contactsBean.getAppendData().getList().size()];
                    for (int i = 0; i < contactsBean.getAppendData().getList().size(); i++) {
                        for (int j = 0; j < contactsBean.getAppendData().getList().get(i).getDatas().size(); j++) {
                            contact = contactsBean.getAppendData().getList().get(i).getDatas().get(j);
                            // Stamping the group title on each member keeps the grouping once the
                            // groups are flattened into one list.
                            contact.setTitle(contactsBean.getAppendData().getList().get(i).getTitle());
                            contacts.add(contact);
                        }
                        letters[i] = contactsBean.getAppendData().getList().get(i).getTitle();
                    }
                }
                if (contacts.size() > 0 && !TextUtils.isEmpty(contacts.get(0).getTitle())) {
                    tvTitle.setText(contacts.get(0).getTitle());
                }
                // With an empty response the side bar keeps whatever letters it already had.
                if (letters.length != 0) {
                    sidrbar.setB(letters);
                    sidrbar.requestLayout();
                }
                contactAdapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }

    @Override
    public void errorhandle(String type, Call call, Exception e, int flag) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result of 200 from the add-friend screen triggers a reload; both lists are cleared
        // first because analysisData only appends.
        if (requestCode == 200 && resultCode == 200) {
            contacts.clear();
            searchResults.clear();
            loadContacts();
        }
    }

    /**
     * String copy of a contact for the search list; the search code fills name, imgUrl, umiid and
     * chatId but leaves title unset.
     */
    public static class ContactItem {
        public String name;
        public String imgUrl;
        public String umiid;
        public String title;
        public String chatId;
    }
}
