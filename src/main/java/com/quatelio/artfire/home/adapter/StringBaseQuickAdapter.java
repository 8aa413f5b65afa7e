/*
 * Lists image URLs as wide pictures with a 13:16 width-to-height ratio, each loaded through
 * ImageLoader2. The holder sets the picture size once, when it is created, from the screen width
 * read in the adapter's constructor. convert only loads the URL, and items must be Strings because
 * convert casts them.
 */
package com.quatelio.artfire.home.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatelio.artfire.R;
import com.quatelio.artfire.utils.ImageLoader2;
import com.quatelio.artfire.utils.DisplayUtils;

import java.util.List;

public class StringBaseQuickAdapter extends BaseQuickAdapter {
    private Context context;
    private int screenWidth;

    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        return new MyViewHolder(view);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o) {
        loadImage((MyViewHolder) baseViewHolder, (String) o);
    }

    public StringBaseQuickAdapter(int layoutResId, @Nullable List<String> data, Context context) {
        super(layoutResId, data);
        this.context = context;
        // This runs before any holder exists, which matters because MyViewHolder reads screenWidth
        // for sizing.
        screenWidth = DisplayUtils.getScreenWidth(context);
    }

    protected void loadImage(MyViewHolder holder, String imageUrl) {
        ImageLoader2.loadSizedUrlCached(imageUrl, holder.image);
    }

    public class MyViewHolder extends BaseViewHolder {
        private ImageView image;

        public MyViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.iv_meet);
            ViewGroup.LayoutParams layoutParams = image.getLayoutParams();
            // Width is the screen minus 56dp, and height is width*16/13 in integer math. For
            // example, on a 1080px screen at density 3: 1080-168 = 912 wide, and 912*16/13 = 1122
            // tall.
            layoutParams.width = screenWidth - DisplayUtils.dip2px(context, 56);
            layoutParams.height = layoutParams.width * 16 / 13;
            image.setLayoutParams(layoutParams);
        }
    }
}
