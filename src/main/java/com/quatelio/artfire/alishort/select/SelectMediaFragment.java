/*
 * Lists the device's pictures in one grid, sorted newest first, and adds videos unless the host
 * intent sets "onlySelectImg". The user can open one video for trimming or pick several pictures
 * in order. loadMedia fills mediaList from MediaStore through query, and MediaAdapter renders that
 * same list, so grid positions index straight into it. Picture taps toggle entries in
 * selectedList, which drives the numbered badges and the "next" button. That button hands the list
 * to AddPictureFrameActivity, and onActivityResult relays its answer to the host activity and
 * closes it.
 */
package com.quatelio.artfire.alishort.select;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.quatelio.artfire.R;
import com.quatelio.artfire.alishort.cut.VideoTrimmerActivity;
import com.quatelio.artfire.alishort.select.bean.MediaInfo;
import com.quatelio.artfire.base.BaseFragment;
import com.quatelio.artfire.home.activity.AddPictureFrameActivity;
import com.quatelio.artfire.utils.ImageLoader2;
import com.quatelio.artfire.utils.ToastHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * 相册页：列出手机里的图片（和视频，只选图片时除外）。点视频进入剪切；勾选图片后“下一步”去加相框，
 * 结果按 632 交给调用方（带 where 时由加相框页直接打开编辑页）。
 */
public class SelectMediaFragment extends BaseFragment {
    /**
     * Result code set on the host activity when pictures come back from the frame screen; callers
     * compare against this value.
     */
    public static final int RESULT_IMAGE_SELECT = 632;
    private static final int REQUEST_PICTURE_FRAME = 2;
    /**
     * Every queried picture and video; MediaAdapter and the item click listener both index this
     * list, so its order is the grid order.
     */
    private final ArrayList<MediaInfo> mediaList = new ArrayList<>();
    /**
     * Pictures in the order they were picked, and a badge shows its position plus one. It holds
     * the same objects as mediaList, and because MediaInfo does not override equals, remove and
     * indexOf match by identity.
     */
    private final ArrayList<MediaInfo> selectedList = new ArrayList<>();
    private MediaAdapter adapter;
    private TextView tvNext;
    /**
     * Read from the host activity's intent and passed on to the trimmer and the frame screen; null
     * when the extra is absent.
     */
    private String where;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_select_media, container, false);
        GridView gridView = (GridView) view.findViewById(R.id.gv_media);
        tvNext = (TextView) view.findViewById(R.id.tv_next);
        // The adapter has to exist before loadMedia runs, because loadMedia ends by notifying it.
        adapter = new MediaAdapter();
        gridView.setAdapter(adapter);
        where = getActivity().getIntent().getStringExtra("where");
        boolean onlyImage = getActivity().getIntent().getBooleanExtra("onlySelectImg", false);
        loadMedia(onlyImage);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // Positions map straight onto mediaList because the adapter serves that same list.
                onMediaClick(mediaList.get(position));
            }
        });
        tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedList.isEmpty()) {
                    return;
                }
                Intent intent = new Intent(getActivity(), AddPictureFrameActivity.class);
                // MediaInfo is Parcelable, so the picks travel as a parcelable list under
                // "video-file-path", the key the reply is also read from in onActivityResult.
                intent.putParcelableArrayListExtra("video-file-path", selectedList);
                if (where != null) {
                    intent.putExtra("where", where);
                }
                startActivityForResult(intent, REQUEST_PICTURE_FRAME);
            }
        });
        // Shows a count of zero and disables the button until a picture is picked.
        showCount();
        return view;
    }

    @Override
    protected void lazyLoad() {
    }

    private void loadMedia(boolean onlyImage) {
        mediaList.clear();
        // Pictures are tagged type 1 and videos type 2; both queries append to one list, and the
        // sort below interleaves them.
        query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1);
        if (!onlyImage) {
            query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, 2);
        }
        // Descending by addTime, so the newest item comes first; Long.compare avoids the overflow
        // that subtracting two longs could cause.
        Collections.sort(mediaList, new Comparator<MediaInfo>() {
            @Override
            public int compare(MediaInfo a, MediaInfo b) {
                return Long.compare(b.addTime, a.addTime);
            }
        });
        adapter.notifyDataSetChanged();
    }

    /**
     * type 1 图片，2 视频。
     */
    private void query(android.net.Uri uri, int type) {
        // The cursor is read by column index below, so this order must match the indices 0 to 7;
        // DURATION at index 7 exists only in the video projection.
        String[] columns = type == 2
                ? new String[]{MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.MIME_TYPE, MediaStore.MediaColumns.TITLE, MediaStore.MediaColumns.DATE_ADDED, MediaStore.MediaColumns.WIDTH, MediaStore.MediaColumns.HEIGHT, MediaStore.Video.VideoColumns.DURATION}
                : new String[]{MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.MIME_TYPE, MediaStore.MediaColumns.TITLE, MediaStore.MediaColumns.DATE_ADDED, MediaStore.MediaColumns.WIDTH, MediaStore.MediaColumns.HEIGHT};
        Cursor cursor = getActivity().getContentResolver().query(uri, columns, null, null, null);
        // A null cursor leaves this media type out of the grid without an error.
        if (cursor == null) {
            return;
        }
        while (cursor.moveToNext()) {
            MediaInfo info = new MediaInfo();
            info.id = cursor.getInt(0);
            info.filePath = cursor.getString(1);
            info.mimeType = cursor.getString(2);
            info.title = cursor.getString(3);
            info.addTime = cursor.getLong(4);
            info.width = cursor.getInt(5);
            info.height = cursor.getInt(6);
            info.type = type;
            if (type == 2) {
                // Video length in milliseconds; MediaAdapter formats it as minutes and seconds.
                info.duration = cursor.getInt(7);
            }
            mediaList.add(info);
        }
        cursor.close();
    }

    private void onMediaClick(MediaInfo info) {
        if (info.type == 2) {
            // A video cannot be opened while any picture is picked, and the tap is ignored without
            // a message.
            if (!selectedList.isEmpty()) {
                return;
            }
            VideoTrimmerActivity.call(getActivity(), info, where);
            return;
        }
        // Unpicking renumbers every later pick down by one, because the badges come from the order
        // of selectedList.
        if (info.isSelect) {
            info.isSelect = false;
            selectedList.remove(info);
        } else if (selectedList.size() < AliShortActivity.SELECT_MAX_PHOTO_SUM) {
            // Reached only while fewer than SELECT_MAX_PHOTO_SUM pictures are picked; at the limit
            // the toast below names that limit instead.
            info.isSelect = true;
            selectedList.add(info);
        } else {
            ToastHelper.showToast(getActivity(), getString(R.string.select_media_max, AliShortActivity.SELECT_MAX_PHOTO_SUM));
        }
        // Redraws the whole grid, since one removal can change the badges of several cells.
        adapter.notifyDataSetChanged();
        showCount();
    }

    private void showCount() {
        tvNext.setText(getString(R.string.select_media_next, selectedList.size()));
        // The button stays disabled at zero picks; the empty check in its listener covers the same
        // case.
        tvNext.setEnabled(!selectedList.isEmpty());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 加相框页以 1 交回图片；转成编辑页认的 632 交出去
        if (requestCode == REQUEST_PICTURE_FRAME && resultCode == 1 && data != null) {
            Intent intent = new Intent();
            // The frame screen's list is forwarded unchanged as a Serializable under the same key.
            intent.putExtra("video-file-path", data.getSerializableExtra("video-file-path"));
            getActivity().setResult(RESULT_IMAGE_SELECT, intent);
            // Closing the host activity right after setting the result returns the pictures to
            // whoever opened the picker.
            getActivity().finish();
        }
    }

    /**
     * Reads mediaList and selectedList directly, so any change to either needs
     * notifyDataSetChanged before it shows.
     */
    private class MediaAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return mediaList.size();
        }

        @Override
        public Object getItem(int position) {
            return mediaList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Position doubles as id, so ids are not stable across reloads.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // Cells are recycled, so every field below is set on each call, including clearing
                // the badge of unpicked pictures.
                convertView = LayoutInflater.from(getActivity()).inflate(R.layout.item_select_media, parent, false);
            }
            MediaInfo info = mediaList.get(position);
            ImageView ivMedia = (ImageView) convertView.findViewById(R.id.iv_media);
            ImageLoader2.loadUrl(info.filePath, ivMedia);
            TextView tvSelect = (TextView) convertView.findViewById(R.id.tv_select);
            if (info.type == 2) {
                // Videos show their length instead of a badge: 125000 ms gives 125000 / 60000 = 2
                // minutes and 125 % 60 = 5 seconds, shown as "02:05"; minutes are not capped, so
                // 3725000 ms shows "62:05".
                tvSelect.setText(String.format("%02d:%02d", info.duration / 60000, info.duration / 1000 % 60));
            } else {
                // The first pick shows "1"; indexOf scans selectedList on every draw.
                tvSelect.setText(info.isSelect ? String.valueOf(selectedList.indexOf(info) + 1) : "");
            }
            tvSelect.setSelected(info.isSelect);
            return convertView;
        }
    }
}
