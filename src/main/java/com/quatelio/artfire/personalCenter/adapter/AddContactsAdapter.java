/*
 * Binds a list of IMAddFriendBean entries to rows that show an avatar, a name, an id and a
 * follow-state label. Row views are reused through a ViewHolder kept in the view tag. The label's
 * text and style come from isfocus and are then overridden when sameFocus is 1. Tapping the label
 * calls focusUser on the hosting AddIMFriendActivity with the position, the user's umiid and a
 * flag derived from isfocus. Tapping the avatar passes the umiid to
 * JoinUserDataUtil.startUserDataActivity. Rows are read from the list given to the constructor, so
 * changes to that list appear on the next getView.
 */
package com.quatelio.artfire.personalCenter.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.quatelio.artfire.R;
import com.quatelio.artfire.aliyun.adapter.base.BaseListAdapter;
import com.quatelio.artfire.personalCenter.activity.AddIMFriendActivity;
import com.quatelio.artfire.personalCenter.bean.IMAddFriendBean;
import com.quatelio.artfire.utils.ImageLoader2;
import com.quatelio.artfire.utils.JoinUserDataUtil;

import java.util.ArrayList;

public class AddContactsAdapter extends BaseListAdapter<IMAddFriendBean.AppendDataBean.ListBean> {

    /**
     * Typed as Context but expected to be the hosting Activity, because the label click casts it
     * to AddIMFriendActivity.
     */
    private Context mContext;
    /**
     * The same list handed to the base adapter. getView and both click handlers read from it by
     * position, so every position must be within its size.
     */
    private ArrayList<IMAddFriendBean.AppendDataBean.ListBean> mList;

    public AddContactsAdapter(Activity context, ArrayList<IMAddFriendBean.AppendDataBean.ListBean> list) {
        super(context, list);
        mContext = context;
        mList = list;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Only fresh rows inflate a layout and build a holder. Recycled rows reuse the holder from
        // their tag, so findViewById runs once per row view.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.select_contacts_adapter, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        ImageLoader2.loadCircleAvatar(mList.get(position).getImgUrl(), viewHolder.ivHead);
        viewHolder.tvName.setText(mList.get(position).getName());
        // Appending an empty string turns the id into a String before setText.
        viewHolder.tvUmmid.setText(mList.get(position).getUmid() + "");

        // Visibility, text, background and colour are all set on every bind, because a recycled
        // row still carries the state of the entry it showed before.
        viewHolder.tvIsFocus.setVisibility(View.VISIBLE);
        // isfocus 0 shows not_focus with not_focus_bg and text_ccab86. Any other value shows focus
        // with not_focus_999_bg and text_999.
        if (mList.get(position).getIsfocus() == 0) {
            viewHolder.tvIsFocus.setText(mContext.getString(R.string.not_focus));
            // Context.getDrawable(int) needs API 21, so on older devices the row keeps whatever
            // background it already had.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                viewHolder.tvIsFocus.setBackground(mContext.getDrawable(R.drawable.not_focus_bg));
            }
            viewHolder.tvIsFocus.setTextColor(mContext.getResources().getColor(R.color.text_ccab86));
        } else {
            viewHolder.tvIsFocus.setText(mContext.getString(R.string.focus));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                viewHolder.tvIsFocus.setBackground(mContext.getDrawable(R.drawable.not_focus_999_bg));
            }
            viewHolder.tvIsFocus.setTextColor(mContext.getResources().getColor(R.color.text_999));
        }
        // This check runs after isfocus, so it wins. Example: isfocus 0 with sameFocus 1 shows
        // same_focus in the grey 999 style instead of the not_focus style.
        if (mList.get(position).getSameFocus() == 1) {
            viewHolder.tvIsFocus.setText(mContext.getString(R.string.same_focus));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                viewHolder.tvIsFocus.setBackground(mContext.getDrawable(R.drawable.not_focus_999_bg));
            }
            viewHolder.tvIsFocus.setTextColor(mContext.getResources().getColor(R.color.text_999));
        }

        // A new listener is attached on each bind and replaces the old one, so the captured final
        // position always matches the entry now shown.
        viewHolder.tvIsFocus.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // The tap only acts when the adapter is hosted by AddIMFriendActivity; in any
                // other context it does nothing.
                if (mContext instanceof AddIMFriendActivity) {
                    // Sends "0" when isfocus is 0 and "1" otherwise, together with the row
                    // position. sameFocus does not affect the flag.
                    if (mList.get(position).getIsfocus() == 0) {
                        ((AddIMFriendActivity) mContext).focusUser(position, mList.get(position).getUmiid() + "", "0");
                    } else {
                        ((AddIMFriendActivity) mContext).focusUser(position, mList.get(position).getUmiid() + "", "1");
                    }
                }
            }
        });

        viewHolder.ivHead.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                JoinUserDataUtil.startUserDataActivity(mContext, mList.get(position).getUmiid() + "");
            }
        });
        return convertView;
    }

    /**
     * Holds the four child views looked up once from the select_contacts_adapter layout.
     */
    class ViewHolder {
        ImageView ivHead;
        TextView tvName;
        TextView tvUmmid;
        TextView tvIsFocus;

        public ViewHolder(View view) {
            ivHead = (ImageView) view.findViewById(R.id.iv_head);
            tvName = (TextView) view.findViewById(R.id.tv_name);
            // tvUmmid is bound to R.id.tv_id and displays getUmid, while both click handlers use
            // getUmiid.
            tvUmmid = (TextView) view.findViewById(R.id.tv_id);
            tvIsFocus = (TextView) view.findViewById(R.id.tv_is_focus);
        }
    }
}
