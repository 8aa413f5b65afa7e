/*
 * Lists the downloaded audio courses held in the shared AppConfig.fileInfoList and lets the user
 * delete one through a bottom popup. getView fills each row from that list and from
 * AppConfig.uploadStateMap, which restoreProgress can reload from saved preferences. Tapping a
 * row's more icon builds the popup, animates its panel and shows it. Confirming removes the course
 * audio file, its database row and its resource files, and posts an event. It then drops the entry
 * from the shared list and refreshes. The list is not copied, so other code that changes it must
 * notify this adapter.
 */
package com.quatelio.artfire.voiceCourse.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatelio.artfire.R;
import com.quatelio.artfire.db.DownloadVoiceDbHelper;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.utils.FileUtils2;
import com.quatelio.artfire.utils.SpUtils;
import com.quatelio.artfire.voiceCourse.bean.FileInfo;
import com.quatelio.artfire.voiceCourse.bean.VoiceResourceBean;
import com.quatelio.artfire.voiceCourse.holder.TextTriple;

import org.greenrobot.eventbus.EventBus;

import java.text.SimpleDateFormat;
import java.util.List;

public class DownloadedAdapter extends BaseAdapter {

    private Context context;
    /**
     * Holds the animation of the most recently bound playing row; each playing row overwrites it.
     */
    private AnimationDrawable AD;

    private Button btnDel, btnCancel;
    /**
     * The popup and its panel are rebuilt on every more-icon tap and shared by the click handlers
     * below.
     */
    private PopupWindow m_pop;
    private LinearLayout ll_popup;
    private View parent;
    private SimpleDateFormat sdf = new SimpleDateFormat("mm:ss");
    private DownloadVoiceDbHelper downloadVoiceDbHelper;

    public DownloadedAdapter(
            Context context, View parent) {
        this.context = context;
        this.parent = parent;
        downloadVoiceDbHelper=DownloadVoiceDbHelper.getInstance(context);
    }

    /**
     * Replaces AppConfig.uploadStateMap with the map saved under userUmiid. If the title is empty
     * or nothing was saved, the current map is kept.
     */
    public void restoreProgress() {
        if (!TextUtils.isEmpty(AppConfig.userUmiid)) {
            // The key is the current user id, so each user has a separate saved progress map; with
            // no user id nothing is read.
            if (SpUtils.readMap(context,AppConfig.userUmiid)!=null) {
                AppConfig.uploadStateMap = SpUtils.readMap(context,AppConfig.userUmiid);
            }
        }
    }

    public int getCount() {
        return AppConfig.fileInfoList == null ? 0 : AppConfig.fileInfoList.size();
    }

    public Object getItem(int position) {
        // Returns the position itself, not the FileInfo, so callers that need the course must
        // index AppConfig.fileInfoList.
        return position;
    }

    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final FileInfo info = AppConfig.fileInfoList.get(position);
        ViewHolder vh;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.downloaded_item, null);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        if(info.getResourceList()!=null&&info.getResourceList().size()>0){
            vh.tvName.setText("音频课 | " + info.getCourseName()+context.getString(R.string.include_resource));
        }else{
            vh.tvName.setText("音频课 | " + info.getCourseName());
        }
        vh.tvDuration.setText("时长：" + info.getDuration());
        // A playing row gets an animated icon that is started here; any other row gets the static
        // icon, which also replaces the animation on a recycled view.
        if (info.isPlaying()) {
            vh.imgPlay.setImageResource(R.drawable.play_list_animatiom);
            AD = (AnimationDrawable) vh.imgPlay.getDrawable();
            AD.start();
        } else {
            vh.imgPlay.setImageResource(R.mipmap.play_voice_detail);
        }
        if (AppConfig.uploadStateMap != null
                && !TextUtils.isEmpty(AppConfig.uploadStateMap.get(info.getCourseid()))) {
            vh.tvProgress.setText(AppConfig.uploadStateMap.get(info.getCourseid()).split(",")[0]);
        } else {
            vh.tvProgress.setText("");
        }
        // A size string of exactly "0" hides the size; any other value gets "MB" appended, so
        // "12.5" shows "12.5MB".
        if (info.getFilesize().equals("0")) {
            vh.tvFilesize.setText("");
        } else {
            vh.tvFilesize.setText(info.getFilesize() + "MB");
        }
        vh.imgMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Must run first, because it creates the m_pop and ll_popup used on the next two
                // lines.
                showDeletePopup(position);
                Animation animation = AnimationUtils.loadAnimation(context, R.anim.activity_translate_in);
                ll_popup.startAnimation(animation);
                // Anchored to the view passed to the constructor, not to the parent given to
                // getView, and pinned to the bottom edge.
                m_pop.showAtLocation(DownloadedAdapter.this.parent, Gravity.BOTTOM, 0, 0);
            }
        });
        return convertView;
    }

    private void showDeletePopup(final int position) {
        m_pop = new PopupWindow(context);
        View view = LayoutInflater.from(context).inflate(R.layout.popu_downloaded_del, null);
        ll_popup = (LinearLayout) view.findViewById(R.id.ll_popup);
        m_pop.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        m_pop.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        m_pop.setBackgroundDrawable(new BitmapDrawable());
        m_pop.setFocusable(true);
        m_pop.setOutsideTouchable(false);
        m_pop.setContentView(view);
        btnDel = (Button) view.findViewById(R.id.btn_del);
        btnCancel = (Button) view.findViewById(R.id.btn_cancel);
        //点击界面取消弹窗
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                m_pop.dismiss();
                ll_popup.clearAnimation();
            }
        });
        btnDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                m_pop.dismiss();
                ll_popup.clearAnimation();
                // The audio is stored as <courseid>.mp3 under the voice course folder, so course
                // 42 maps to voiceCoursePath/42.mp3.
                FileUtils2.deleteFile(AppConfig.voiceCoursePath+"/" + AppConfig.fileInfoList.get(position).getCourseid() + ".mp3");
                downloadVoiceDbHelper.deleteData(AppConfig.fileInfoList.get(position).getCourseid());
                // Resource paths come from the database, so they are read here before
                // deleteResourceFromVoice removes those rows below.
                List<VoiceResourceBean> list=downloadVoiceDbHelper.queryResourceFromVoice(AppConfig.fileInfoList.get(position).getCourseid());
                if(list!=null&&list.size()>0) {
                    for(int i=0;i<list.size();i++) {
                        FileUtils2.deleteFile(list.get(i).getLocaPath());
                    }
                }
                //更新状态
                EventBus.getDefault().post(new TextTriple(AppConfig.fileInfoList.get(position).getCourseid(), "1"));
                // Every lookup above uses position before this removal; after it, the same index
                // refers to the next course.
                downloadVoiceDbHelper.deleteResourceFromVoice(AppConfig.fileInfoList.get(position).getCourseid());
                AppConfig.fileInfoList.remove(position);
                notifyDataSetChanged();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                m_pop.dismiss();
                ll_popup.clearAnimation();
            }
        });
    }

    /**
     * The fields are filled by the generated binding class that ButterKnife.bind finds for this
     * holder.
     */
    static class ViewHolder {
        @BindView(R.id.img_play)
        ImageView imgPlay;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_duration)
        TextView tvDuration;
        @BindView(R.id.img_more)
        ImageView imgMore;
        @BindView(R.id.tv_progress)
        TextView tvProgress;
        @BindView(R.id.tv_filesize)
        TextView tvFilesize;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
