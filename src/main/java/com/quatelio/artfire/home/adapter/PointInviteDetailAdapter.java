/*
 * Binds invite entries to RecyclerView rows through BaseQuickAdapter. Each row shows a circular
 * avatar, a name, a yyyy-MM-dd date, a description and a number. convert delegates to convertItem.
 * A tap on the avatar passes the entry's umiid, as a string, to UserHomeLauncher.startUserHome.
 */
package com.quatelio.artfire.home.adapter;

import android.content.ClipboardManager;
import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatelio.artfire.R;
import com.quatelio.artfire.home.bean.PointInviteDetailBean;
import com.quatelio.artfire.utils.ImageLoader2;
import com.quatelio.artfire.utils.UserHomeLauncher;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class PointInviteDetailAdapter extends BaseQuickAdapter<PointInviteDetailBean.AppendDataBean.ListBean, PointInviteDetailAdapter.MyBaseViewHolder>{
    private final ClipboardManager clipboardManager;
    private Context context;
    private final SimpleDateFormat dateFormat;

    public PointInviteDetailAdapter(Context context, int layoutResId, @Nullable List<PointInviteDetailBean.AppendDataBean.ListBean> data) {
        super(layoutResId, data);
        this.context = context;
        this.clipboardManager = (ClipboardManager)context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Date only, with no time part. It is shared by every row and uses the device's default
        // time zone.
        this.dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    }

    @Override
    protected void convert(MyBaseViewHolder helper, PointInviteDetailBean.AppendDataBean.ListBean item) {
        convertItem(helper, item);
    }

    protected void convertItem(MyBaseViewHolder helper, final PointInviteDetailBean.AppendDataBean.ListBean item) {
        ImageLoader2.loadCircleAvatar(item.getHeadImg(),helper.headImageView);
        helper.nameView.setText(item.getName());
        // getDate is taken as epoch milliseconds.
        helper.timeView.setText(this.dateFormat.format(new Date(item.getDate())));
        helper.typeView.setText(item.getDes());
        helper.numberView.setText(item.getNumber());
        // A new listener is attached on every bind, so a reused row opens the entry it now shows,
        // not an earlier one.
        helper.headImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Concatenating with an empty string turns umiid into its text form, whatever its
                // numeric type.
                UserHomeLauncher.startUserHome(mContext,""+item.getUmiid());
            }
        });
    }

    /**
     * An inner class, so each holder belongs to this adapter instance. Its five views are found
     * once when the row view is created.
     */
    public class MyBaseViewHolder extends BaseViewHolder {

        private TextView numberView;
        private TextView nameView;
        private ImageView headImageView;
        private TextView typeView;
        private TextView timeView;

        public MyBaseViewHolder(View view) {
            super(view);
            this.numberView = (TextView) view.findViewById(R.id.tv_number);
            this.timeView = (TextView) view.findViewById(R.id.tv_time);
            this.nameView = (TextView) view.findViewById(R.id.tv_name);
            this.headImageView = (ImageView) view.findViewById(R.id.iv_head);
            this.typeView = (TextView) view.findViewById(R.id.tv_type);
        }
    }
}
