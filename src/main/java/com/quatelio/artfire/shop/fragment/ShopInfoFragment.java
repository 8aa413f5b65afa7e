/*
 * Inflates the shop_info_fragment layout with no parent and binds nothing to it. lazyLoad does
 * nothing, so no data is ever fetched for this fragment.
 */
package com.quatelio.artfire.shop.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseFragment;

public class ShopInfoFragment extends BaseFragment {
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate( R.layout.shop_info_fragment,null );
        return view;
    }

    @Override
    protected void lazyLoad() {
    }
}
