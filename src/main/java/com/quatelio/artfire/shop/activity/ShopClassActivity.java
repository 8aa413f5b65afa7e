/*
 * Shows a two-pane category browser: a left list of category titles and a right list with one row
 * per category, both filled from one GET request whose result comes back to analysisData under the
 * tag SHOP_CATEGORY_LIST_URL. Tapping a title jumps the right list to that category's row.
 * Scrolling the right list by hand moves the highlight and the header text back to the matching
 * title. The lists menuTitles, homeItems and sectionPositions are filled in the same loop, so
 * index i in each refers to the same category.
 */
package com.quatelio.artfire.shop.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatelio.artfire.R;
import com.quatelio.artfire.api.ApiUrls;
import com.quatelio.artfire.base.BaseActivity;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.shop.adapter.ShopClassGroupAdapter;
import com.quatelio.artfire.shop.adapter.ShopClassMenuAdapter;
import com.quatelio.artfire.shop.api.ShopApiImpl;
import com.quatelio.artfire.shop.bean.ShopClassBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class ShopClassActivity extends BaseActivity implements ResponseCallback {


    @BindView(R.id.lv_menu)
    ListView lvMenu;
    @BindView(R.id.lv_home)
    ListView lvHome;
    @BindView(R.id.tv_titile)
    TextView tvTitile;
    private Context context;

    private List<String> menuTitles;
    private List<ShopClassBean.AppendDataBean.ListBeanX> homeItems;
    /**
     * Maps a menu index to a row in lvHome; since each category adds exactly one row, the stored
     * value equals its index, e.g. the fourth category maps to row 3.
     */
    private ArrayList<Integer> sectionPositions;
    private ShopClassMenuAdapter menuAdapter;
    private ShopClassGroupAdapter homeAdapter;
    private ShopApiImpl requester;
    /**
     * Index of the menu entry last highlighted by scrolling; it starts at 0, which matches the
     * first title put in the header after loading.
     */
    private int currentIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        context=this;
        loadCategories();

    }

    @Override
    public String setTitle() {
        return getString(R.string.string_classify);
    }

    @Override
    public void wingetListener() {

    }

    @Override
    public void analysisData(String tag, Object o, int id) {
        if (tag.equals("SHOP_CATEGORY_LIST_URL")){
            ShopClassBean shopClassBean= (ShopClassBean) o;
            int position = 0;
            // The null check in the loop condition means a missing list adds nothing, and both
            // adapters stay empty.
            for (int i = 0; shopClassBean.getAppendData().getList() != null && i < shopClassBean.getAppendData().getList().size(); i++) {
                if (shopClassBean.getAppendData().getList()!=null){
                    ShopClassBean.AppendDataBean.ListBeanX bean = shopClassBean.getAppendData().getList().get(i);
                    menuTitles.add(bean.getTitle());
                    sectionPositions.add(position++);
                    homeItems.add(bean);
                }

            }
            // The header starts out with the first category's title; an empty or missing list
            // leaves it as it was.
            if (shopClassBean.getAppendData().getList() != null && !shopClassBean.getAppendData().getList().isEmpty()) {
                tvTitile.setText(shopClassBean.getAppendData().getList().get(0).getTitle());
            }
            // The adapters wrap the same list objects that were just appended to, so a notify is
            // enough to show the new rows.
            menuAdapter.notifyDataSetChanged();
            homeAdapter.notifyDataSetChanged();

        }
    }

    @Override
    public void errorhandle(String tag, Call call, Exception e, int id) {

    }

    @Override
    public int setLayoutId() {
        return R.layout.shop_activity_shop_class;
    }

    private void loadCategories() {
        requester=new ShopApiImpl();
        // The user id and token are added only when non-empty, so a signed-out user sends just the
        // client type.
        HashMap<String,String> parameters=new HashMap<>();
        if(!TextUtils.isEmpty(AppConfig.userUmiid)){
            parameters.put("umiid",AppConfig.userUmiid);
        }
        parameters.put("client", AppConfig.appType);
        if(!TextUtils.isEmpty(AppConfig.userUtoken)){
            parameters.put("utoken", AppConfig.userUtoken);
        }
        requester.requestGet(this,this, ApiUrls.getProductCategoryListUrl,"SHOP_CATEGORY_LIST_URL",(Map<String, String>) parameters,true,true,false,null);
        menuTitles = new ArrayList<>();
        homeItems = new ArrayList<>();
        sectionPositions = new ArrayList<>();
        // The adapters keep these list objects, which is why analysisData can append to them and
        // only notify instead of building new adapters.
        menuAdapter = new ShopClassMenuAdapter(this, menuTitles);
        lvMenu.setAdapter(menuAdapter);

        homeAdapter = new ShopClassGroupAdapter(this, homeItems);
        lvHome.setAdapter(homeAdapter);
        lvMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The selection is kept in the adapter and notifyDataSetInvalidated redraws the
                // rows so the highlight moves, then the right list jumps to that category's row.
                menuAdapter.setSelectedPosition(position);
                menuAdapter.notifyDataSetInvalidated();
                tvTitile.setText(menuTitles.get(position));
                lvHome.setSelection(sectionPositions.get(position));
            }
        });

        lvHome.setOnScrollListener(new AbsListView.OnScrollListener() {
            private int scrollState;

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                this.scrollState = scrollState;
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // State 0 is idle, so onScroll calls made while nothing is being dragged or flung,
                // including the first ones before any state change, are ignored and the highlight
                // follows only scrolls the user drives.
                if (scrollState == 0) {
                    return;
                }
                // indexOf gives -1 when the top row starts no section, and the check skips that as
                // well as an unchanged index; e.g. scrolling until row 2 is first gives position
                // 2, which updates header and highlight once.
                int position = sectionPositions.indexOf(firstVisibleItem);
                if (currentIndex != position && position >= 0) {
                    //显示对应的标签
                    currentIndex = position;
                    tvTitile.setText(menuTitles.get(currentIndex));
                    menuAdapter.setSelectedPosition(currentIndex);
                    menuAdapter.notifyDataSetInvalidated();
                }
            }
        });
    }
}
