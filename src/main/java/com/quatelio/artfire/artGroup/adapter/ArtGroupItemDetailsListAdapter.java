/*
 * ListView adapter for replies: each row shows the sender's name and either the text or a voice
 * bar, and tapping a voice bar plays or stops its audio through MusicPlayerManager's shared
 * MediaPlayer. playingPosition marks the bar shown as selected; togglePlay sets it and
 * resetPlayState clears it, each redrawing the list.
 */
package com.quatelio.artfire.artGroup.adapter;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quatelio.artfire.R;
import com.quatelio.artfire.artGroup.bean.ArtGroupItemDetailsListBean;
import com.quatelio.artfire.utils.MusicPlayerManager;

import java.io.IOException;
import java.util.List;

/**
 * 话题的回复：昵称、文字（contenttype 1），或语音条（contenttype 3，点一下用共用播放器播放/停止）
 */
public class ArtGroupItemDetailsListAdapter extends BaseAdapter {
    private Context context;
    private List<ArtGroupItemDetailsListBean.AppendDataBean.ListBean> items;
    /**
     * 正在播放的行，-1 为没有
     */
    private int playingPosition = -1;

    public ArtGroupItemDetailsListAdapter(Context context, List<ArtGroupItemDetailsListBean.AppendDataBean.ListBean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_art_group_reply, viewGroup, false);
        }
        // getSender() must be non-null for every row, as its name is read without a check.
        ArtGroupItemDetailsListBean.AppendDataBean.ListBean item = items.get(i);
        ((TextView) view.findViewById(R.id.tv_art_group_reply_name)).setText(item.getSender().getName() + ":");
        TextView content = (TextView) view.findViewById(R.id.tv_art_group_reply_content);
        TextView voice = (TextView) view.findViewById(R.id.tv_art_group_reply_voice);
        // Rows reuse views, so each branch sets both views' visibility.
        if (item.getContenttype() == 3) {
            content.setVisibility(View.GONE);
            voice.setVisibility(View.VISIBLE);
            voice.setText(item.getDuration() + "\"");
            // Selected marks the row currently playing, e.g. after tapping row 2 only row 2's bar
            // is selected until playback ends or is stopped.
            voice.setSelected(i == playingPosition);
            voice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    togglePlay(i);
                }
            });
        } else {
            voice.setVisibility(View.GONE);
            content.setVisibility(View.VISIBLE);
            content.setText(item.getContent());
        }
        return view;
    }

    private void togglePlay(int position) {
        MediaPlayer player = MusicPlayerManager.getPlayer();
        // Tapping the playing bar again stops the player and clears the mark.
        if (position == playingPosition) {
            MusicPlayerManager.stopPlayback();
            resetPlayState();
            return;
        }
        playingPosition = position;
        // Redraw first so the new bar looks selected and any earlier one does not, before the
        // audio is ready.
        notifyDataSetChanged();
        try {
            // reset returns the shared player to its idle state, which setDataSource needs, and
            // drops whatever was playing for another row.
            player.reset();
            // For voice rows the content field holds the audio location passed to the player.
            player.setDataSource(items.get(position).getContent());
            player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                }
            });
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    resetPlayState();
                }
            });
            // Preparation runs in the background; the listener above starts playback when it is
            // done.
            player.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
            resetPlayState();
        }
    }

    /**
     * 所有语音条回到未播放的样子（页面停止播放、开始录音等时调用）
     */
    public void resetPlayState() {
        playingPosition = -1;
        notifyDataSetChanged();
    }
}
