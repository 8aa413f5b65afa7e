/*
 * Binds rows of group-order recommendations. bindItem writes the same fixed course title and loads
 * the same image URL into iv_head on every row, and it reads no field of the item. convert calls
 * bindItem for each position.
 */
package com.quatelio.artfire.personalCenter.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatelio.artfire.R;
import com.quatelio.artfire.personalCenter.bean.GroupOrderRecommendBean;
import com.quatelio.artfire.utils.ImageLoader2;

import java.util.List;

public class GroupOrderRecommendAdapter extends BaseQuickAdapter<GroupOrderRecommendBean, BaseViewHolder> {
    private ImageView iconView;

    public GroupOrderRecommendAdapter(@LayoutRes int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }


    protected void bindItem(BaseViewHolder helper, GroupOrderRecommendBean item) {
        helper.setText(R.id.course_name,"就是这啊");
        // Loads through the sized loader that applies its default placeholders. The image is cast
        // from the holder's iv_head view.
        ImageLoader2.loadSizedUrlWithDefaults(
                "http://files.example/images/sample.jpg?x-oss-process=image/resize,m_lfit,h_420,w_420",((ImageView)helper.getView(R.id.iv_head)));

    }

    @Override
    protected void convert(BaseViewHolder helper, GroupOrderRecommendBean item) {
        bindItem(helper, item);
    }


}
