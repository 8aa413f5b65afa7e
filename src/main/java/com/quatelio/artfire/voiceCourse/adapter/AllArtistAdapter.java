/*
 * Shows artists as tiles in a RecyclerView, each with a portrait and a name, and opens
 * CharacterActivity for an artist when the tile's rl_artist area is tapped. createItemHolder
 * inflates a tile and sizes it from the screen width. bindItemHolder fills the image and name and
 * attaches a new click listener on each bind. The list is held by reference and read by position
 * whenever a tile is bound or tapped.
 */
package com.quatelio.artfire.voiceCourse.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatelio.artfire.R;
import com.quatelio.artfire.utils.ImageLoader2;
import com.quatelio.artfire.utils.DisplayUtils;
import com.quatelio.artfire.voiceCourse.acitivity.CharacterActivity;
import com.quatelio.artfire.voiceCourse.bean.AllArtistBean;

import java.util.List;

public class AllArtistAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    List<AllArtistBean.AppendDataBean.ListBean> items;
    private LayoutInflater inflater;

    public AllArtistAdapter(Context context, List<AllArtistBean.AppendDataBean.ListBean> items) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    public ViewHolder createItemHolder(ViewGroup parent, int viewType) {
        final View view = inflater.inflate(R.layout.item_all_artist, parent, false);
        ViewHolder holder = new ViewHolder(view);
         view.getLayoutParams().width = DisplayUtils.getScreenWidth(context) / 3 - 5;
        // Tiles are 30% taller than they are wide: on a 1080-pixel screen the width is 1080 / 3 -
        // 5 = 355 and the height is (int) (355 * 1.3) = 461, with the cast dropping the fraction.
        view.getLayoutParams().height = (int) ((DisplayUtils.getScreenWidth(context) / 3 - 5) * 1.3);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemHolder((ViewHolder) holder, position);
    }

    public void bindItemHolder(ViewHolder holder, final int position) {
        if (!TextUtils.isEmpty(items.get(position).getListimg())){
            ImageLoader2.loadSizedUrl(items.get(position).getListimg(), holder.ivArtistImage);
        }else{
            // Empty or null image URLs still reach the loader, as an empty string.
            ImageLoader2.loadSizedUrl("", holder.ivArtistImage);
        }
        if (!TextUtils.isEmpty(items.get(position).getCname())){
            holder.tvArtistName.setText(items.get(position).getCname());
        }else{
            // The name is set to empty so a reused holder does not show the last artist's name.
            holder.tvArtistName.setText("");
        }

        // This replaces any listener from an earlier bind of this holder, so a tap uses the
        // position from this bind.
        holder.rlArtist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Concatenation turns pid into a String (a null reference becomes the text
                // "null"), so CharacterActivity gets both extras as Strings.
                context.startActivity(new Intent(context, CharacterActivity.class)
                        .putExtra("pid",items.get(position).getPid()+"")
                        .putExtra("cname",items.get(position).getCname())
                        );
            }
        });

    }

    @Override
    public int getItemCount() {
        // The count follows whatever the shared list holds at the time of the call; an empty list
        // shows no tiles.
        return items.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_artist_image)
        ImageView ivArtistImage;
        @BindView(R.id.tv_artist_name)
        TextView tvArtistName;
        @BindView(R.id.item)
        LinearLayout item;
        @BindView(R.id.rl_artist)
        RelativeLayout rlArtist;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }
}
