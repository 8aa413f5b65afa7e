/*
 * Displays a list of topics given by its owner, without fetching any, as one page of a
 * WrapContentHeightViewPager. The constructor stores the pager, the position and the list;
 * onCreateView registers the inflated view with the pager at that position and gives the same list
 * object to the adapter. The owner changes that list and calls refresh to redraw, and a tapped
 * topic opens its details screen.
 */
package com.quatelio.artfire.artGroup.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quatelio.artfire.R;
import com.quatelio.artfire.artGroup.activity.ArtGroupItemDetailsActivity;
import com.quatelio.artfire.artGroup.adapter.ArtGroupListAdapter;
import com.quatelio.artfire.artGroup.bean.ArtGroupConversationBean;
import com.quatelio.artfire.views.WrapContentHeightViewPager;

import java.util.List;

public class ArtGroupListFragmentNew extends Fragment implements ArtGroupListAdapter.OnTopicClickListener {

    RecyclerView recyclerView;
    ArtGroupListAdapter adapter;
    int position = 0;
    WrapContentHeightViewPager viewPager;

    List<ArtGroupConversationBean.AppendDataBean.ListBean> items;


    public ArtGroupListFragmentNew(WrapContentHeightViewPager viewPager, int position, List<ArtGroupConversationBean.AppendDataBean.ListBean> items) {
        this.viewPager = viewPager;
        this.position = position;
        this.items = items;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_art_group_list_fragment_new, container, false);
        // Registers this page's view so the pager can look it up by position.
        viewPager.setObjectForPosition(view, position);
        recyclerView = view.findViewById(R.id.rl_new);
        adapter = new ArtGroupListAdapter(getContext(), items);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

        // Stops the list from taking focus inside its container.
        recyclerView.setFocusable(false);
        adapter.setOnTopicClickListener(this);
        return view;
    }

    public void refresh(){
        // adapter is created in onCreateView, so this must not be called before the view exists.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(View view, int postion, int integer) {
        // The third argument is passed on as the string extra topicid.
        startActivity(new Intent(getActivity(), ArtGroupItemDetailsActivity.class).putExtra("topicid", integer + ""));
    }
}
