/*
 * Lists a user's submitted works with their teacher reviews in a ListView. getView reuses each
 * row's ViewHolder through the view tag. It then fills in the work image, the last review time,
 * the reviewer count and up to three reviewer avatars. It also sets a delete control that appears
 * only when the current user is one of the commenters. Confirming the delete in a MyDialog hands
 * the row index to SeeCommentActivity.deleteComment, so the adapter must be built with that
 * activity as its context.
 */
package com.quatelio.artfire.goToClass.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatelio.artfire.R;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.goToClass.activity.SeeCommentActivity;
import com.quatelio.artfire.goToClass.bean.SeeCommentBean;
import com.quatelio.artfire.utils.ImageLoader2;
import com.quatelio.artfire.views.MyDialog;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.List;

public class SeeCommentAdapter extends BaseAdapter {
    private List<SeeCommentBean.AppendDataBean.ListBean> comments;
    private Context context;
    /**
     * Replaced on every delete tap. The dialog's button handlers read this field, so they act on
     * the dialog opened last.
     */
    private MyDialog dialog;

    private boolean hasOwnComment;


    private SimpleDateFormat dateFormat;

    public SeeCommentAdapter(Context context, List<SeeCommentBean.AppendDataBean.ListBean> comments) {
        this.context = context;
        this.comments=comments;
        // Uses the device's default locale and time zone. SimpleDateFormat is not thread-safe, and
        // here it is used only from getView.
        dateFormat=new SimpleDateFormat("yyyy-MM-dd HH:mm");
    }

    @Override
    public int getCount() {
        return comments == null ? 0 : comments.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the boxed position, not the bean.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        SeeCommentBean.AppendDataBean.ListBean bean=comments.get(position);
        ViewHolder holder;
        if (null == view) {
            // Inflating with a null parent drops the root layout params from the XML. The holder
            // is stored in the tag so recycled rows skip the view lookups.
            view = LayoutInflater.from(context).inflate(R.layout.item_see_comment, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else
            holder = (ViewHolder) view.getTag();
        if (TextUtils.isEmpty(bean.getImageurl1())) {
            ImageLoader2.loadSizedUrlCachedSimple("", holder.imgBg);
        } else {
            ImageLoader2.loadSizedUrlCachedSimple(bean.getImageurl1(), holder.imgBg);
        }
        // getCommentlasttime is taken as milliseconds since the epoch, and the pattern drops
        // seconds and milliseconds.
        holder.tvDate.setText(dateFormat.format(new Date(bean.getCommentlasttime())));
        // A null review list counts as 0 in the label.
        holder.tvTeacherNum.setText((bean.getCommentlist() == null ? 0 : bean.getCommentlist().size()) + "位导师点评");
        if (bean.getCommentlist()!=null) {
            // Avatars come from the first reviewers in list order. Lists longer than three still
            // show only three, and an empty list hides all of them.
            if ( bean.getCommentlist().size()==1){
                holder.imgTeacher1.setVisibility(View.VISIBLE);
                holder.imgTeacher2.setVisibility(View.GONE);
                holder.imgTeacher3.setVisibility(View.GONE);
                ImageLoader2.loadCircleAvatar(bean.getCommentlist().get(0).getCommenter().getIcon(), holder.imgTeacher1);
            }else if (bean.getCommentlist().size()==2){
                holder.imgTeacher1.setVisibility(View.VISIBLE);
                holder.imgTeacher2.setVisibility(View.VISIBLE);
                holder.imgTeacher3.setVisibility(View.GONE);
                ImageLoader2.loadCircleAvatar(bean.getCommentlist().get(0).getCommenter().getIcon(), holder.imgTeacher1);
                ImageLoader2.loadCircleAvatar(bean.getCommentlist().get(1).getCommenter().getIcon(), holder.imgTeacher2);
            }else if (bean.getCommentlist().size()>=3){
                holder.imgTeacher1.setVisibility(View.VISIBLE);
                holder.imgTeacher2.setVisibility(View.VISIBLE);
                holder.imgTeacher3.setVisibility(View.VISIBLE);
                ImageLoader2.loadCircleAvatar(bean.getCommentlist().get(0).getCommenter().getIcon(), holder.imgTeacher1);
                ImageLoader2.loadCircleAvatar(bean.getCommentlist().get(1).getCommenter().getIcon(), holder.imgTeacher2);
                ImageLoader2.loadCircleAvatar(bean.getCommentlist().get(2).getCommenter().getIcon(), holder.imgTeacher3);
            }else {
                holder.imgTeacher1.setVisibility(View.GONE);
                holder.imgTeacher2.setVisibility(View.GONE);
                holder.imgTeacher3.setVisibility(View.GONE);
            }
        }
        //点评中是否有自己
        hasOwnComment=false;
        // The flag is a shared field, so it is reset above for each row. A commenter counts as
        // "own" when its umiid equals AppConfig.userUmiid, the value sent as umiid in requests.
        for (int i=0;bean.getCommentlist()!=null && i<bean.getCommentlist().size();i++){
            // The commenter and its umiid must be non-null here, or this call throws. The loop
            // stops at the first match.
            if (bean.getCommentlist().get(i).getCommenter().getUmiid().equals(AppConfig.userUmiid)){
                hasOwnComment=true;
                break;
            }
        }
        if (hasOwnComment){
            holder.rlDele.setVisibility(View.VISIBLE);
        }else {
            holder.rlDele.setVisibility(View.GONE);
        }
        // A new listener is attached on every bind, so the captured position always matches the
        // row this recycled view now shows.
        holder.rlDele.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //删除点评
                dialog=new MyDialog(context,"是否删除当前点评","请确认");
                dialog.show();
                dialog.setCanel(context.getString(R.string.cencel), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                dialog.setOk(context.getString(R.string.confirm), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The cast below throws ClassCastException unless the context given to the
                        // constructor is a SeeCommentActivity.
                        dialog.dismiss();
                        ((SeeCommentActivity)context).deleteComment(position);
                    }
                });
            }
        });
        return view;
    }

    /**
     * Filled by SeeCommentAdapter$ViewHolder_ViewBinding through ButterKnife.bind. Being static,
     * it holds no reference to the adapter.
     */
    static class ViewHolder {
        @BindView(R.id.img_bg)
        ImageView imgBg;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.img_teacher1)
        ImageView imgTeacher1;
        @BindView(R.id.img_teacher2)
        ImageView imgTeacher2;
        @BindView(R.id.img_teacher3)
        ImageView imgTeacher3;
        @BindView(R.id.tv_teacher_num)
        TextView tvTeacherNum;
        @BindView(R.id.rl_dele)
        RelativeLayout rlDele;
        @BindView(R.id.tv_see_comment)
        TextView tvSeeComment;

        ViewHolder(View view){
            ButterKnife.bind(this,view);
        }
    }
}
