/*
 * Supplies reply rows for a notice list, one row per ReplyListBean in the list passed to the
 * constructor. getView reuses a row through the ViewHolder in its tag and fills avatar, name,
 * time, content and praise state. It also wires the clicks: the avatar opens the replier's home,
 * and the praise label marks the reply praised in the shared list, redraws, and reports the
 * praise. The report is routed by the type of the hosting Context, and sendPraise posts it as JSON
 * without reading the reply.
 */
package com.quatelio.artfire.personalCenter.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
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
import com.quatelio.artfire.api.ApiUrls;
import com.quatelio.artfire.api.HttpCallback;
import com.quatelio.artfire.community.activity.CommunityCommentActivity;
import com.quatelio.artfire.emoji.MsgFaceUtils;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.goToClass.bean.DiscussDetailBean;
import com.quatelio.artfire.home.activity.ArtFireHeadlineCommentActivity;
import com.quatelio.artfire.personalCenter.bean.NoticeCommunityBean;
import com.quatelio.artfire.utils.ImageLoader2;
import com.quatelio.artfire.utils.ToastHelper;
import com.quatelio.artfire.utils.UserHomeLauncher;
import com.quatelio.artfire.utils.TimeUtils;
import com.quatelio.artfire.views.blastView.GoodView;

import java.text.SimpleDateFormat;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class NoticeCommentAdapter extends BaseAdapter {

	private Context context;

	/**
	 * Held by reference, so the praise click changes the caller's beans in place; getCount treats
	 * null as empty, but getView reads it without a check.
	 */
	private List<NoticeCommunityBean.AppendDataBean.ReplyListBean> replies;
	private SimpleDateFormat dateFormat;


	private static MediaPlayer mediaPlayer;

	private DiscussDetailBean.AppendDataBean.ReplylistBean replyBean;

	private AnimationDrawable animation;

	/**
	 * A single popup shared by all rows; each praise click shows it anchored on the tapped label.
	 */
	private GoodView goodView;

	/**
	 * sendPraise casts this context to Activity, so a context that is not an Activity fails only
	 * when that route is taken.
	 */
	public NoticeCommentAdapter(Context context,  List<NoticeCommunityBean.AppendDataBean.ReplyListBean> replies) {
		this.context = context;
		goodView=new GoodView(this.context);

		this.replies = replies;
		dateFormat = new SimpleDateFormat("yyyy-MM-dd\u00a0HH:mm");
	}

	@Override
	public int getCount() {
		// A null list yields zero rows, so getView is never asked for a position.
		return replies==null?0:replies.size();
	}

	@Override
	public Object getItem(int position) {

		// Returns the position as an Integer rather than the bean; callers must index replies
		// themselves.
		return position;
	}

	@Override
	public long getItemId(int position) {

		return position;
	}

	@Override
	public View getView(final int position, View view, ViewGroup parent) {

		final NoticeCommunityBean.AppendDataBean.ReplyListBean bean=replies.get(position);

		ViewHolder holder = null;
		if (view == null) {

			// Inflated without a parent, so the layout's root layout parameters are not applied
			// against the list.
			view = LayoutInflater.from(context).inflate(R.layout.art_fire_headline_comment_item, null);

			holder = new ViewHolder(view);

			// Stores the holder so a recycled row skips the id lookups on later calls.
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}
		// Each recycled row still shows its previous values, so every field shown below must be
		// set on each call.
		ImageLoader2.loadCircleAvatar(replies.get(position).getReplyHeadImg(), holder.imgHeadimage);

		holder.tvName.setText(bean.getReplyName());

		holder.tvDate.setText(TimeUtils.formatTime(""+replies.get(position).getReplyTime()));

        // Type 1 hides the reply label and target name; types other than 1 and 2 set neither
        // visibility nor content, so a recycled row keeps what it showed before.
        if (bean.getReplyType()==1){//相当于回复主贴

        	holder.tvReply.setVisibility(View.GONE);
        	holder.tvName2.setVisibility(View.GONE);
			MsgFaceUtils.checkPhoneText(holder.tvContent, bean.getReplyContent(),context);


		}else if (bean.getReplyType()==2){//相当于对别人的评论进行回复

        	// Type 2 shows the reply label followed by the name of the person being answered.
        	holder.tvReply.setVisibility(View.VISIBLE);
			holder.tvName2.setText(bean.getFromName());
			holder.tvName2.setVisibility(View.VISIBLE);

			MsgFaceUtils.checkPhoneText(holder.tvContent, bean.getReplyContent(),context);
		}


		// A count of zero shows the string_zan label instead of the digit 0.
		if(replies.get(position).getHdPraiseNum()==0){
			holder.tvGood.setText(context.getResources().getString(R.string.string_zan));
		}else{
			holder.tvGood.setText(""+replies.get(position).getHdPraiseNum());
		}

		// isPraise 1 gives the heart icon and accent color; any other value removes the icon,
		// which a recycled row may still carry.
		if(replies.get(position).getIsPraise()==1){
			Drawable drawable = context.getResources().getDrawable(R.mipmap.good_yes);
			holder.tvGood.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
			holder.tvGood.setTextColor(context.getResources().getColor(R.color.text_ccab86));
		}else{
			holder.tvGood.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
			holder.tvGood.setTextColor(context.getResources().getColor(R.color.text_999));
		}
		holder.imgHeadimage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// position is captured per bind, and replies is read at click time, so the click
				// opens the bean currently at that index.
				UserHomeLauncher.startUserHome(context,""+replies.get(position).getReplyUmiid());
			}
		});
		// Final copy so the click listener can anchor the popup on this row's label.
		final ViewHolder finalHolder = holder;
		holder.tvGood.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The same AppConfig.userUtoken value is sent as "utoken". When it is null or
				// empty, no praise is made and a login toast is shown.
				if (AppConfig.userUtoken !=null && !AppConfig.userUtoken.equals("")) {
					// A reply already praised only shows a toast; nothing is sent again.
					if(replies.get(position).getIsPraise()!=1) {
						// The flag and count are updated before notifyDataSetChanged so the redraw
						// shows the filled icon, e.g. a count of 3 becomes 4 and the label reads
						// 4.
						replies.get(position).setIsPraise(1);
						goodView.setImage(R.mipmap.heart_split);
						goodView.show(finalHolder.tvGood);

						if(String.valueOf(replies.get(position).getHdPraiseNum()).equals("赞")){
							replies.get(position).setHdPraiseNum(1);
						}else{
							replies.get(position).setHdPraiseNum(replies.get(position).getHdPraiseNum()+1);
						}
						// The local change is not undone later, since neither route shown here
						// reads a result.
						notifyDataSetChanged();
						// The host decides the route: the headline activity sends through its own
						// sendMessageOrPraise, the community activity uses sendPraise, and any
						// other host only updates the row locally.
						if (context instanceof ArtFireHeadlineCommentActivity) {
							((ArtFireHeadlineCommentActivity)context).sendMessageOrPraise("2",""+replies.get(position).getReplyId(),"2","");
						}else if (context instanceof CommunityCommentActivity){
							sendPraise(""+replies.get(position).getReplyId());
						}
					}else{
						ToastHelper.showTopToast(context,context.getString(R.string.string_already_give));
					}
				} else {
					ToastHelper.showTopToast(context,context.getString(R.string.plase_login));
				}

			}
		});

		return view;
	}
	public void sendPraise(String moduleId){
		// A JSONException is only printed and the post still goes out with whatever fields were
		// added before it.
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("umiid", AppConfig.userUmiid);
			jsonObject.put("utoken", AppConfig.userUtoken);
			jsonObject.put("client", AppConfig.appType);
			jsonObject.put("type", "2");
			jsonObject.put("moduleId", moduleId);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Both callbacks are empty, so success, error codes and failures are all ignored.
		new HttpCallback() {
			@Override
			public <T> void analysisData(String response, int code) {
			}

			@Override
			public <T> void errorhandle(Call call, Exception error, int code) {
			}
		}.postJson((Activity) context, ApiUrls.giveZanForSqUrl,jsonObject.toString(),true,true,false,null);
	}
	static class ViewHolder {
		@BindView(R.id.img_headimage)
		ImageView imgHeadimage;
		@BindView(R.id.tv_name)
		TextView tvName;
		@BindView(R.id.tv_reply)
		TextView tvReply;
		@BindView(R.id.tv_name2)
		TextView tvName2;
		@BindView(R.id.tv_content)
		TextView tvContent;
		@BindView(R.id.img_anim)
		ImageView imgAnim;//语音播放图片
		@BindView(R.id.rl_voice)
		RelativeLayout rlVoice;//语音
		@BindView(R.id.tv_duration)
		TextView tvDuration;//时长
		@BindView(R.id.asktextandimg_on_exam)
		RelativeLayout asktextandimgOnExam;//图片或者文字
		@BindView(R.id.tv_date)
		TextView tvDate;
		@BindView(R.id.tv_good)
		TextView tvGood;

		ViewHolder(View view){
			// Fills every @BindView field from the inflated row; a missing id fails here rather
			// than later in getView.
			ButterKnife.bind(this, view);
		}
	}

}
