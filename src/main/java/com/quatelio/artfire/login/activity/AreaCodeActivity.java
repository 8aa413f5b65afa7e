/*
 * Reads the area code entries from a string array and splits each into a letter, a name and a
 * code; the list shows the name and code. The letter of the first visible row fills the header,
 * the side bar jumps to the first row of a touched letter, and a tap returns the chosen code.
 */
package com.quatelio.artfire.login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity;
import com.quatelio.artfire.views.SideBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 国家和地区区号：点选后以 result 100 返回 extra "area"（如 "+86"）
 */
public class AreaCodeActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    @BindView(R.id.lv_artist)
    ListView lvArtist;
    @BindView(R.id.title_layout_no_artist)
    TextView titleLayoutNoArtist;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.title_layout)
    LinearLayout titleLayout;
    @BindView(R.id.sidrbar)
    SideBar sidrbar;

    // 每项 "字母|名称|区号"，按字母排好
    private final List<String[]> areas = new ArrayList<>();

    @Override
    public int setLayoutId() {
        return R.layout.activity_area_code;
    }

    @Override
    public String setTitle() {
        return getString(R.string.text_area_code);
    }

    @Override
    public void wingetListener() {
        lvArtist.setOnItemClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<String> names = new ArrayList<>();
        for (String item : getResources().getStringArray(R.array.area_codes)) {
            // Each entry needs at least three parts separated by '|', or area[2] throws. For an
            // entry 'C|Canada|1', the row reads 'Canada', two spaces, the add_area string, then
            // '1'.
            String[] area = item.split("\\|");
            areas.add(area);
            names.add(area[1] + "  " + getString(R.string.add_area) + area[2]);
        }
        lvArtist.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        // The empty-list text shows only when the array has no entries, and the header letter is
        // set only when there is a first entry.
        titleLayoutNoArtist.setVisibility(areas.isEmpty() ? View.VISIBLE : View.GONE);
        if (!areas.isEmpty()) {
            tvTitle.setText(areas.get(0)[0]);
        }
        lvArtist.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // This bound check stops an empty list, or a first visible index past the entries,
                // from indexing out of range.
                if (firstVisibleItem < areas.size()) {
                    tvTitle.setText(areas.get(firstVisibleItem)[0]);
                }
            }
        });
        sidrbar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // A linear scan stops at the first entry whose letter matches exactly. A letter
                // with no entry leaves the list where it is.
                for (int i = 0; i < areas.size(); i++) {
                    if (areas.get(i)[0].equals(s)) {
                        lvArtist.setSelection(i);
                        return;
                    }
                }
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes areas directly, because the adapter rows were built in the same order.
        setResult(100, new Intent().putExtra("area", getString(R.string.add_area) + areas.get(position)[2]));
        finish();
    }
}
