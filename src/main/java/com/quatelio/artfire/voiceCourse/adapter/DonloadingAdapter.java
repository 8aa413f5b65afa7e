/*
 * Lists in-progress audio-course downloads in a RecyclerView and keeps each row's progress text
 * live. On bind it writes the row's name, duration, size and starting progress from the FileInfo.
 * It also registers a DownloadCallback in the shared VoiceDownloadCache under the row's course id.
 * Later updates arrive through that callback and write to the captured holder only while isBound
 * confirms it still shows that course. When a download reports completion, its entry is removed
 * from the list, the cache is cleared and the list is redrawn. That rebinds the remaining rows and
 * registers their callbacks again.
 */
package com.quatelio.artfire.voiceCourse.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatelio.artfire.R;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.utils.DebugLog;
import com.quatelio.artfire.utils.VoiceDownloadCache;
import com.quatelio.artfire.voiceCourse.bean.FileInfo;
import com.quatelio.artfire.voiceCourse.download.DownloadCallback;

import java.util.List;

/**
 * Serves as both the click and the long-click listener for every item view.
 */
public class DonloadingAdapter extends RecyclerView.Adapter<DonloadingAdapter.ViewHolder> implements View.OnClickListener, View.OnLongClickListener{

    private Context context;
    private OnItemActionListener itemListener = null;
    /**
     * Shared with the caller and changed in place when a download finishes.
     */
    private List<FileInfo> files;

    public DonloadingAdapter(Context context, List<FileInfo> files) {
        this.context = context;
        this.files = files;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view =  LayoutInflater.from(context).inflate(R.layout.donloading_item,parent,false);
        view.setOnClickListener(this);
        view.setOnLongClickListener(this);
        return new ViewHolder(view);
    }

    @Override
    public void onClick(View v) {
        if (itemListener != null) {
            // The position comes from the tag written in onBindViewHolder.
            itemListener.onItemClick(v, (int) v.getTag());
        }
    }

    @Override
    public boolean onLongClick(View v) {
        if (itemListener != null){
            itemListener.onItemLongClick(v,(int)v.getTag());
        }
        // Returning true consumes the long press, so no ordinary click follows it.
        return true;
    }

    public interface OnItemActionListener {
        void onItemClick(View view, int postion);
        void onItemLongClick(View view,int postion);
    }

    public void setItemListener(OnItemActionListener itemListener) {
        this.itemListener = itemListener;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.itemView.setTag(position);
        // The resource-label suffix is added only when the resource list is non-null and
        // non-empty.
        if ((files.get(position).getResourceList() != null) && (files.get(position).getResourceList().size())>0){
            holder.tvName.setText("音频课 | " + files.get(position).getCourseName() + context.getString(R.string.include_resource));
        }else {
            holder.tvName.setText("音频课 | " + files.get(position).getCourseName());
        }
        holder.tvDuration.setText("时长：" + files.get(position).getDuration());

        // A size of exactly "0" shows no size text; any other value gets "MB" appended, e.g.
        // "12.5" shows "12.5MB".
        if (files.get(position).getFilesize().equals("0"))
            holder.tvFilesize.setText("");
        else
            holder.tvFilesize.setText(files.get(position).getFilesize() + "MB");

        //设置默认的进度
        if (files.get(position).getState() == 1){
            // State 1 shows the paused message regardless of progress.
            holder.tvProgres.setText("已暂停，点击继续下载");
        }else {
            // A zero length or zero finished count shows 0% and also avoids dividing by zero
            // below.
            if (files.get(position).getFinished() == 0 || files.get(position).getLength() == 0){
                holder.tvProgres.setText("0%");
            }else {
                // A full download that has not reached state 2 is shown as 99%.
                if (files.get(position).getFinished() == files.get(position).getLength()) {
                    if (files.get(position).getState() != 2)
                        holder.tvProgres.setText("99%");
                }else {
                    DebugLog.log("jdkasfjda","uploading");
                    // Integer percentage, e.g. finished 512 of length 2048 gives 51200 / 2048 =
                    // 25%.
                    holder.tvProgres.setText((files.get(position).getFinished()*100)/files.get(position).getLength()+"%");
                }
            }
        }


       //监控进度
        final String courseId = files.get(position).getCourseid();
        // The callback captures this holder, which RecyclerView may later reuse for another
        // course, so every UI write below checks isBound first.
        VoiceDownloadCache.getInstance().put(courseId, new DownloadCallback() {
            @Override
            public void onUpdate(FileInfo fileInfo) {
                DebugLog.log(AppConfig.logTag,"收到更新===="+fileInfo.getState());
                // State 1 updates are ignored here; onPause writes the paused text instead.
                if (fileInfo.getState() == 1){
                    return;
                }
                // Same zero guard as at bind time, so no division happens with a zero length.
                if (fileInfo.getFinished() == 0 || fileInfo.getLength() == 0){
                    if (isBound(holder, courseId)) holder.tvProgres.setText("0%");
                }else {
                    if (fileInfo.getFinished() == fileInfo.getLength()){
                        // Completion: the matching course is removed by id, not by position,
                        // because positions may have shifted since binding.
                        if (fileInfo.getState() == 2){
                            DebugLog.log(AppConfig.logTag,"相等并且状态是2");
                            for (int i = 0; i < files.size(); i++) {
                                if (files.get(i).getCourseid().equals(fileInfo.getCourseid())){
                                    files.remove(i);
                                    break;
                                }
                            }
                            // Clearing every callback means rows are registered again only by the
                            // rebinding that notifyDataSetChanged triggers.
                            VoiceDownloadCache.getInstance().clear();
                            notifyDataSetChanged();

                        }else {
                            DebugLog.log(AppConfig.logTag,"相等并且状态是1");
                            // Full but not yet in state 2 shows 99% until the completion update
                            // arrives.
                            if (isBound(holder, courseId)) holder.tvProgres.setText("99%");
                        }

                    }else {
                        if (isBound(holder, courseId)) holder.tvProgres.setText((fileInfo.getFinished()*100)/fileInfo.getLength()+"%");
                        DebugLog.log(AppConfig.logTag,fileInfo.getFinished()+"==="+fileInfo.getLength());
                    }
                }

            }

            @Override
            public void onPause() {
                DebugLog.log(AppConfig.logTag,"adapter收到暂停");
                // Written only if the holder still shows this course.
                if (isBound(holder, courseId)) holder.tvProgres.setText("已暂停，点击继续下载");
            }
            @Override
            public void onCancel() {

            }
        });

    }


    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return files == null? 0:files.size();
    }

    /**
     * Checks that the holder is still attached at a valid position and that the row there has this
     * course id. Late callbacks thus never write into a row recycled for another download.
     */
    private boolean isBound(ViewHolder holder, String courseId) {
        int pos = holder.getAdapterPosition();
        // The size check covers positions left over after files shrank from a completion removal.
        return pos != RecyclerView.NO_POSITION && pos < files.size()
                && files.get(pos).getCourseid().equals(courseId);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_duration)
        TextView tvDuration;
        @BindView(R.id.tv_progres)
        TextView tvProgres;
        @BindView(R.id.tv_filesize)
        TextView tvFilesize;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
