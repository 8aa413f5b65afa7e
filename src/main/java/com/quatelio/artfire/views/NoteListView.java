/*
 * Full-screen popup that lists the notes of one group chat, filled from a server request and
 * opened from a class screen. show opens the popup and asks NoteListModel to load notes for
 * AppConfig.userUmiid and groupchatid, passing this object as the ResponseCallback. analysisData
 * parses the reply into NoteListViewBean and appends its rows to listBeans, which MyAdapter
 * renders. Each row shows the author from O2, the text from O1 and up to three thumbnails from L1,
 * and a tap opens DiscussDetailActivity for that note. A static helper shrinks and blurs a bitmap
 * with RenderScript.
 */
package com.quatelio.artfire.views;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.quatelio.artfire.R;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.goToClass.activity.ClassActivity;
import com.quatelio.artfire.goToClass.activity.ClassAutoActivity;
import com.quatelio.artfire.goToClass.activity.DiscussDetailActivity;
import com.quatelio.artfire.note.model.NoteListModel;
import com.quatelio.artfire.note.model.NoteListModelImpl;
import com.quatelio.artfire.note.bean.NoteListViewBean;
import com.quatelio.artfire.utils.DisplayUtils;
import com.quatelio.artfire.utils.GsonUtil;
import com.quatelio.artfire.utils.ImageLoader2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 笔记列表
 */

public class NoteListView implements PullToRefreshBase.OnRefreshListener, ResponseCallback {
    /**
     * Each instance owns its popup, so show and close act on the window of that instance.
     */
    private PopupWindow noteListViewPopup;
    /**
     * Applied to both sides in blurBitmap before blurring, so a 1000×500 source becomes 400×200.
     */
    private static final float BITMAP_SCALE = 0.4f;
    Context context;
    LayoutInflater inflater;
    View parent;
    NoteListView.MyAdapter myAdapter;
    List<String> list;
    MyPullToRefreshScrollView pullScrollview;
    MyListView lvNoteList;
    private String groupchatid;
    RelativeLayout ll_bg;
    ImageView ivClose;
    /**
     * Holds the last parsed response. Each analysisData call replaces it.
     */
    NoteListViewBean noteListViewBean;

    NoteListModel noteListViewModel;
    /**
     * Rows the adapter shows. analysisData only appends to this list and nothing here removes
     * entries.
     */
    List<NoteListViewBean.AppendDataBean.ListBean> listBeans;

    /**
     * Scratch references for the row being bound. getView overwrites them on every call, so they
     * hold the right row only inside that call.
     */
    NoteListViewBean.AppendDataBean.ListBean.O1Bean O1bean;
    NoteListViewBean.AppendDataBean.ListBean.O2Bean O2bean;
    /**
     * Request parameters, reused across calls and rebuilt on each show.
     */
    Map<String, String> params;

    public NoteListView(Context context, View parent, String groupchatid) {
        this.context = context;
        this.parent = parent;
        this.groupchatid = groupchatid;
        inflater = LayoutInflater.from(context);
        noteListViewModel = new NoteListModelImpl();
        listBeans = new ArrayList<>();
        list = new ArrayList<String>();
        params = new HashMap<>();
        View v = LayoutInflater.from(context).inflate(R.layout.note_list_view, null);
        lvNoteList = (MyListView) v.findViewById(R.id.lv_note_list);
        pullScrollview = (MyPullToRefreshScrollView) v.findViewById(R.id.pull_scrollview);
        ll_bg = (RelativeLayout) v.findViewById(R.id.ll_bg);
        ivClose = (ImageView) v.findViewById(R.id.iv_close);
        // Pulling is allowed only from the end, so a refresh is triggered at the bottom of the
        // list.
        pullScrollview.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        pullScrollview.setOnRefreshListener(this);
        myAdapter = new NoteListView.MyAdapter();
        lvNoteList.setAdapter(myAdapter);

        // This icon and the title_left1 frame below both call close.
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
            }
        });

        ImageView iv_bg_set = (ImageView) v.findViewById(R.id.image);

        FrameLayout closeButton = (FrameLayout) v.findViewById(R.id.title_left1);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
            }
        });


        // The popup fills the window and is focusable (last argument true), so it takes touch and
        // key focus while open.
        noteListViewPopup = new PopupWindow(v, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, true);

    }

    /**
     * Opens and requests data only when the popup is not already showing, so a repeated call sends
     * no duplicate request. The popup is centred on the parent's window and shifted down by 42 dp
     * in pixels, e.g. 126 px at density 3.
     */
    public void show(View view) {
        if (noteListViewPopup != null && !noteListViewPopup.isShowing()) {
            noteListViewPopup.showAtLocation(parent, Gravity.CENTER, 0, DisplayUtils.dip2px(context, 42f));
            // Cleared first so no key from an earlier call survives.
            params.clear();
            params.put("select", "2");
            params.put("umiid", AppConfig.userUmiid);
            params.put("groupchatid", groupchatid);

            // A request goes out only for these two activity types. For any other context the
            // popup opens with whatever rows are already loaded.
            if (context instanceof ClassActivity) {
                noteListViewModel.loadNotes((ClassActivity) context, this, "", params, true, true, false, view);
            } else if (context instanceof ClassAutoActivity) {
                noteListViewModel.loadNotes((ClassAutoActivity) context, this, "", params, true, true, false, view);
            }
        }
    }


    public void close() {
        if (noteListViewPopup != null && noteListViewPopup.isShowing()) {
            noteListViewPopup.dismiss();
        }
    }

    /**
     * Appends ten string entries numbered from the current size, e.g. size 20 gives "20" to "29".
     * It then notifies the adapter and ends the pull indicator so the footer stops spinning.
     */
    @Override
    public void onRefresh(PullToRefreshBase refreshView) {
        int end = list.size() + 10;
        for (int i = list.size(); i < end; i++) {
            list.add(i + "");
        }
        myAdapter.notifyDataSetChanged();
        pullScrollview.onRefreshComplete();
    }

    /**
     * model must be non-null because its toString text is parsed as JSON. Rows from each response
     * are added after the existing ones rather than replacing them.
     */
    @Override
    public void analysisData(String requestOp, Object model, int resultCode) {
        noteListViewBean = GsonUtil.fromJson2(model.toString(), NoteListViewBean.class);
        listBeans.addAll(noteListViewBean.getAppendData().getList());
        myAdapter.notifyDataSetChanged();
    }

    @Override
    public void errorhandle(String requestOp, Call call, Exception e, int resultCode) {

    }

    /**
     * Adapter over listBeans. getItem and getItemId both return the position itself.
     */
    class MyAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return listBeans.size();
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

            // Reads the current row's beans into the shared fields used for the avatar and name
            // below.
            O1bean = listBeans.get(position).getO1();
            O2bean = listBeans.get(position).getO2();

            NoteListView.TextHolder textHolder;
            // Child views are looked up once per inflated row and cached in the row tag, so
            // recycled rows skip findViewById.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_note_list, null);
                textHolder = new NoteListView.TextHolder();

                textHolder.avatar_frame_on_chatfile_text = (ImageView) convertView
                        .findViewById(R.id.avatar_frame_on_chatfile_text);
                textHolder.text_on_chatfile_text = (TextView) convertView
                        .findViewById(R.id.text_on_chatfile_text);
                textHolder.tv_text_user_name = (TextView) convertView
                        .findViewById(R.id.tv_text_user_name);
                textHolder.ll_note = (LinearLayout) convertView
                        .findViewById(R.id.ll_note);
                textHolder.iv_group_image1 = (ImageView) convertView
                        .findViewById(R.id.iv_group_image1);
                textHolder.iv_group_image2 = (ImageView) convertView
                        .findViewById(R.id.iv_group_image2);
                textHolder.iv_group_image3 = (ImageView) convertView
                        .findViewById(R.id.iv_group_image3);
                textHolder.tv_iv_group_num = (TextView) convertView
                        .findViewById(R.id.tv_iv_group_num);
                textHolder.rl_image = (RelativeLayout) convertView
                        .findViewById(R.id.rl_image);
                textHolder.view = convertView
                        .findViewById(R.id.view);
                convertView.setTag(textHolder);
            } else {
                textHolder = (NoteListView.TextHolder) convertView.getTag();
            }

            // Both branches call the loader, so a recycled row always gets a new avatar request,
            // with an empty URL when O2 has no picture.
            if (!TextUtils.isEmpty(O2bean.getUmlargepic())) {
                ImageLoader2.loadTintedCircle(O2bean.getUmlargepic(),
                        textHolder.avatar_frame_on_chatfile_text,
                        R.color.white, 2);
            } else {
                ImageLoader2.loadTintedCircle("",
                        textHolder.avatar_frame_on_chatfile_text,
                        R.color.white, 2);
            }

            if (!TextUtils.isEmpty(O2bean.getUmalias())) {
                textHolder.tv_text_user_name.setText(O2bean.getUmalias());
            } else {
                // Cleared explicitly so a recycled row does not keep the previous author's name.
                textHolder.tv_text_user_name.setText("");
            }
            // Reset to the normal colour on every bind, because the placeholder case below
            // switches to a lighter colour and the view may be reused.
            textHolder.text_on_chatfile_text.setTextColor(context.getResources().getColor(R.color.text_444));

            // With text, the text view shows and the spacer view is hidden. Without text, the
            // spacer shows instead, and the two checks below refine that case.
            if (!TextUtils.isEmpty(listBeans.get(position).getO1().getDccontent())) {
                textHolder.text_on_chatfile_text.setVisibility(View.VISIBLE);
                textHolder.view.setVisibility(View.GONE);
                textHolder.text_on_chatfile_text.setText(listBeans.get(position).getO1().getDccontent());
            } else {
                textHolder.text_on_chatfile_text.setVisibility(View.GONE);
                textHolder.view.setVisibility(View.VISIBLE);
            }


            // No attachments and no text: the fixed placeholder sentence shows in the lighter
            // colour so the row is not blank.
            if (listBeans.get(position).getL1().size() == 0 && TextUtils.isEmpty(listBeans.get(position).getO1().getDccontent())) {
                textHolder.text_on_chatfile_text.setVisibility(View.VISIBLE);
                textHolder.view.setVisibility(View.GONE);
                textHolder.text_on_chatfile_text.setText("在这里记录了一条笔记。");
                textHolder.text_on_chatfile_text.setTextColor(context.getResources().getColor(R.color.text_999));
            }
            // Attachments but no text: the text stays hidden and the spacer view keeps the
            // thumbnails apart from the name.
            if (listBeans.get(position).getL1().size() != 0 && TextUtils.isEmpty(listBeans.get(position).getO1().getDccontent())) {
                textHolder.text_on_chatfile_text.setVisibility(View.GONE);
                textHolder.view.setVisibility(View.VISIBLE);
            }

            // Every slot is reset before filling. Otherwise a row recycled from a three-image note
            // would keep image3 visible when bound to a one-image note.
            textHolder.tv_iv_group_num.setText("");
            textHolder.iv_group_image1.setVisibility(View.INVISIBLE);
            textHolder.iv_group_image2.setVisibility(View.INVISIBLE);
            textHolder.iv_group_image3.setVisibility(View.INVISIBLE);
            if (listBeans.get(position).getL1() != null && listBeans.get(position).getL1().size() > 0) {
                textHolder.ll_note.setVisibility(View.VISIBLE);
                if (listBeans.get(position).getL1().size() == 1) {
                    ImageLoader2.loadSizedUrl(listBeans.get(position).getL1().get(0).getDcfurl2(),
                            textHolder.iv_group_image1);
                    textHolder.iv_group_image1.setVisibility(View.VISIBLE);
                } else if (listBeans.get(position).getL1().size() == 2) {
                    ImageLoader2.loadSizedUrl(listBeans.get(position).getL1().get(0).getDcfurl2(),
                            textHolder.iv_group_image1);
                    ImageLoader2.loadSizedUrl(listBeans.get(position).getL1().get(1).getDcfurl2(),
                            textHolder.iv_group_image2);
                    textHolder.iv_group_image1.setVisibility(View.VISIBLE);
                    textHolder.iv_group_image2.setVisibility(View.VISIBLE);
                } else if (listBeans.get(position).getL1().size() == 3) {
                    ImageLoader2.loadSizedUrl(listBeans.get(position).getL1().get(0).getDcfurl2(),
                            textHolder.iv_group_image1);
                    ImageLoader2.loadSizedUrl(listBeans.get(position).getL1().get(1).getDcfurl2(),
                            textHolder.iv_group_image2);
                    ImageLoader2.loadSizedUrl(listBeans.get(position).getL1().get(2).getDcfurl2(),
                            textHolder.iv_group_image3);
                    textHolder.iv_group_image1.setVisibility(View.VISIBLE);
                    textHolder.iv_group_image2.setVisibility(View.VISIBLE);
                    textHolder.iv_group_image3.setVisibility(View.VISIBLE);
                } else if (listBeans.get(position).getL1().size() > 3) {
                    ImageLoader2.loadSizedUrl("",
                            textHolder.iv_group_image3);
                    textHolder.tv_iv_group_num.setText("+" + (listBeans.get(position).getL1().size() - 2));
                    ImageLoader2.loadSizedUrl(listBeans.get(position).getL1().get(0).getDcfurl2(),
                            textHolder.iv_group_image1);
                    ImageLoader2.loadSizedUrl(listBeans.get(position).getL1().get(1).getDcfurl2(),
                            textHolder.iv_group_image2);
                    textHolder.iv_group_image1.setVisibility(View.VISIBLE);
                    textHolder.iv_group_image2.setVisibility(View.VISIBLE);
                    textHolder.iv_group_image3.setVisibility(View.VISIBLE);
                }
            } else {
                textHolder.ll_note.setVisibility(View.GONE);
            }

            // Set on every bind so the listener holds this row's position. isTeacher is true when
            // the note author's umiid equals AppConfig.userUmid.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.setClass(context, DiscussDetailActivity.class);
                    // The bean is fetched at click time by the captured position, which stays
                    // valid because rows are only appended. The detail screen receives the note id
                    // as dcId.
                    intent.putExtra("dcId", listBeans.get(position).getO1().getDcid());
                    if (listBeans.get(position).getO1().getMessagecontent().getUmiid().equals(AppConfig.userUmid)) {
                        intent.putExtra("isTeacher", true);
                    } else {
                       intent.putExtra("isTeacher", false);
                    }
                    context.startActivity(intent);
                }
            });

            return convertView;
        }

    }

    /**
     * Per-row cache of child views, stored as the row's tag by getView.
     */
    public final class TextHolder {
        public ImageView avatar_frame_on_chatfile_text;
        public TextView text_on_chatfile_text;
        public TextView tv_text_user_name;
        public LinearLayout ll_note;
        private RelativeLayout rl_image;
        public ImageView iv_group_image1;
        public ImageView iv_group_image2;
        public ImageView iv_group_image3;
        public TextView tv_iv_group_num;
        public View view;
    }

    /**
     * 对 bitmap 进行缩小并高斯模糊处理
     */
    public static Bitmap blurBitmap(Context context, Bitmap bitmap, float radius) {

        //Scale the source down and make a copy of it to receive the result
        Bitmap inBitmap = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * BITMAP_SCALE), Math.round(bitmap.getHeight() * BITMAP_SCALE), false);
        // Target bitmap built from the scaled input, so the blur output has the same size as
        // inBitmap.
        Bitmap outBitmap = Bitmap.createBitmap(inBitmap);

        //Instantiate a new Renderscript
        RenderScript rs = RenderScript.create(context);

        //Create an Intrinsic Blur Script using the Renderscript
        ScriptIntrinsicBlur blurScript = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));

        //Create the Allocations (in/out) with the Renderscript and the in/out bitmaps
        Allocation allIn = Allocation.createFromBitmap(rs, inBitmap);
        // The script is created for 4-channel 8-bit pixels, so both bitmaps are expected in
        // ARGB_8888. ScriptIntrinsicBlur accepts radius values greater than 0 and up to 25.
        Allocation allOut = Allocation.createFromBitmap(rs, outBitmap);

        //Set the radius of the blur
        blurScript.setRadius(radius);

        //Start the ScriptIntrinisicBlur
        blurScript.setInput(allIn);
        // Runs the blur over every cell of allOut, reading from allIn, before copyTo moves the
        // pixels into outBitmap.
        blurScript.forEach(allOut);

        //Copy the final bitmap created by the out Allocation to the outBitmap
        allOut.copyTo(outBitmap);

        // The result keeps the scaled size, e.g. 400×200 for a 1000×500 source, and is not scaled
        // back to the input size.
        return outBitmap;
    }


}
