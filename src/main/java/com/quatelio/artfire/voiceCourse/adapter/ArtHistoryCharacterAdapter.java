/*
 * Feeds art-history character rows to an adapter-backed list, each row showing a heading image,
 * two names and an info text, and opening CharacterActivity when its ll_home_free_limit area is
 * tapped. getView reuses a passed-in row when it can and keeps the row's ViewHolder in the view
 * tag, so the id lookups happen only when a row is first inflated. Data is read by position from
 * the shared item list on every getView call, and read again when a row is tapped.
 */
package com.quatelio.artfire.voiceCourse.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatelio.artfire.R;
import com.quatelio.artfire.utils.ImageLoader2;
import com.quatelio.artfire.voiceCourse.acitivity.CharacterActivity;
import com.quatelio.artfire.voiceCourse.bean.VoiceCoureseDetailBean;

import java.util.List;

public class ArtHistoryCharacterAdapter extends BaseAdapter {
    private Context context;
    List<VoiceCoureseDetailBean.AppendDataBean.ModulesBean.ContentBean> items;

    public ArtHistoryCharacterAdapter(Context context, List<VoiceCoureseDetailBean.AppendDataBean.ModulesBean.ContentBean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        // The row count follows the list size at the time of the call; the list is shared with the
        // caller, not copied.
        return this.items.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A null convertView means there is no row to reuse, so a new one is inflated and bound;
        // otherwise the holder stored in its tag is reused.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_art_history_character, null);
            holder = new ViewHolder(convertView);
            // Storing the holder in the tag lets the else branch skip the id lookups for recycled
            // rows.
            convertView.setTag(holder);
        } else {
            // The cast relies on every convertView coming from this method, which is the only
            // place the tag is set to a ViewHolder.
            holder = (ViewHolder) convertView.getTag();
        }

        // Image, oname, cname and info are always written, with empty ones as "", so recycled
        // rows do not keep old values.
        if (!TextUtils.isEmpty(items.get(position).getListimg())) {
            ImageLoader2.loadSizedUrl(items.get(position).getListimg(), holder.ivCharacterHeading);
        } else {
            ImageLoader2.loadSizedUrl("", holder.ivCharacterHeading);
        }
        if (!TextUtils.isEmpty(items.get(position).getOname())) {
            holder.tvCharacterOname.setText(items.get(position).getOname());
        } else {
            holder.tvCharacterOname.setText("");
        }
        if (!TextUtils.isEmpty(items.get(position).getCname())) {
            holder.tvCharacterCname.setText(items.get(position).getCname());
        } else {
            holder.tvCharacterCname.setText("");
        }
        if (!TextUtils.isEmpty(items.get(position).getInfo())) {
            holder.tvCharacterInfo.setText(items.get(position).getInfo());
        } else {
            holder.tvCharacterInfo.setText("");
        }

        // A new listener is attached on every call and replaces the one from the row's previous
        // position, so a tap opens the character the row shows now.
        holder.llHomeFreeLimit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startCharacterActivity(items.get(position).getPid(),items.get(position).getCname());
            }
        });
        return convertView;
    }

    /**
     * Both extras are sent as Strings under the keys pid and cname, the same keys AllArtistAdapter
     * sends to CharacterActivity.
     */
    private void startCharacterActivity(String pid, String cname) {
        context.startActivity(new Intent(context, CharacterActivity.class).putExtra("pid", pid).putExtra("cname", cname));
    }

    /**
     * Being static, the holder keeps no reference to the adapter; ButterKnife.bind fills its
     * fields through the matching binding class.
     */
    static class ViewHolder {
        @BindView(R.id.iv_character_heading)
        ImageView ivCharacterHeading;
        @BindView(R.id.rl_image)
        RelativeLayout rlImage;
        @BindView(R.id.tv_art_history_character_n)
        TextView tvArtHistoryCharacterN;
        @BindView(R.id.tv_character_oname)
        TextView tvCharacterOname;
        @BindView(R.id.rv_1)
        RelativeLayout rv1;
        @BindView(R.id.tv_art_history_character_n2)
        TextView tvArtHistoryCharacterN2;
        @BindView(R.id.tv_character_cname)
        TextView tvCharacterCname;
        @BindView(R.id.rv_2)
        RelativeLayout rv2;
        @BindView(R.id.tv_character_info)
        TextView tvCharacterInfo;
        @BindView(R.id.ll_onclick)
        LinearLayout llOnclick;
        @BindView(R.id.ll_home_free_limit)
        LinearLayout llHomeFreeLimit;
        /**
         * Binding in the constructor means a missing or wrongly typed view fails as soon as a row
         * is inflated, not when it is first written.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
