/*
 * Fills a notification list from notice beans, showing the replier's name, avatar, a text or voice
 * reply, a work image and a time/source line. getView inflates or recycles a row, then reads the
 * notice at that position through getContent() and getReply(). Most fields are null-checked before
 * use. The row layout depends on the reply type: 3 shows the voice bar and 1 shows the text
 * comment. The image source and caption depend on the notify type. Tapping the avatar opens the
 * replier's home page through UserHomeLauncher.
 */
package com.quatelio.artfire.personalCenter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quatelio.artfire.R;
import com.quatelio.artfire.emoji.MsgFaceUtils;
import com.quatelio.artfire.personalCenter.bean.NoticeBean;
import com.quatelio.artfire.utils.ImageLoader2;
import com.quatelio.artfire.utils.UserHomeLauncher;
import com.quatelio.artfire.utils.ProgressCurve;
import com.quatelio.artfire.utils.DisplayUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class NoticeAdapter extends BaseAdapter {
	private final int viewTypeText = 0;
	private final int viewTypeVoice = 1;
	/**
	 * Caches the per-row views. The work image and caption views are not here; they are kept in
	 * adapter fields that getView looks up again on each call.
	 */
	public final class NoticeViewHolder {
		TextView nicknameText;
		TextView commentText;
		TextView extraText;
		ImageView avatar;
		RelativeLayout voiceLayout;
		TextView voiceText;
		TextView voiceDurationText;
	}

	List<NoticeBean.AppendDataBean.ListBean> list;
	Context context;

	public NoticeAdapter(Context context, List<NoticeBean.AppendDataBean.ListBean> list) {
		this.list = list;
		this.context = context;
	}

	@Override
	public int getCount() {
		return list.size();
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
	public View getView(int position, View convertView, ViewGroup parent) {
		NoticeViewHolder holder;
		View view;
		if(convertView == null) {
			holder = new NoticeViewHolder();
			view = LayoutInflater.from(context).inflate(R.layout.item_feply_1, null);
			holder.nicknameText = (TextView) view.findViewById(R.id.nickname_on_notify_list_item);
			holder.commentText = (TextView) view.findViewById(R.id.comment_on_notify_list_item);
			// These adapter-level fields are pointed at the newly inflated row's views. Each later
			// call in this method writes to whatever row was bound last.
			worksImage = (ImageView)view.findViewById(R.id.iv_works);
			introduceText =(TextView)view.findViewById(R.id.tv_introduce);
			holder.avatar = (ImageView) view.findViewById(R.id.avatar_location_on_notify_list_item);
			holder.extraText = (TextView) view.findViewById(R.id.textView14);
			holder.voiceLayout = (RelativeLayout) view.findViewById(R.id.rl_voice_parent);
			holder.voiceText = (TextView) view.findViewById(R.id.voice_on_chatfile_voice);
			holder.voiceDurationText = (TextView) view.findViewById(R.id.voiceduration_on_chatfile_voice);
			view.setTag(holder);
		} else {
			holder = (NoticeViewHolder) convertView.getTag();
			view = convertView;
			// recycled rows must use their own views, not the last inflated ones
			worksImage = (ImageView)view.findViewById(R.id.iv_works);
			introduceText =(TextView)view.findViewById(R.id.tv_introduce);
		}
		// Declared final so the avatar click listener below can capture this row's notice.
		final NoticeBean.AppendDataBean.ListBean notice = list.get(position);

		// The name is set only when content, reply and name are all non-null.
		if(notice.getContent() != null && notice.getContent().getReply() != null && notice.getContent().getReply().getName() != null) {
			holder.nicknameText.setText(notice.getContent().getReply().getName());
		}

		if(notice.getContent() != null && notice.getContent().getReply() != null) {
			// Reply type 3 is a voice reply: the voice bar is shown and the text comment is
			// hidden. Type 1 does the reverse.
			if(notice.getContent().getReply().getReplytype() == 3) {
				holder.voiceLayout.setVisibility(View.VISIBLE);
				holder.commentText.setVisibility(View.GONE);

				holder.voiceLayout.setVisibility(View.VISIBLE);
				// Shows the duration number followed by the ″ sign, for example 12″ for a duration
				// of 12.
				holder.voiceDurationText.setText("" + (notice.getContent().getReply().getVoiceduration()) + "″");

				// ProgressCurve turns the duration string into a dp value. dip2px converts that
				// value to pixels for the voice bar width, so longer replies draw wider bars.
				int time = ProgressCurve.toCurveValue(notice.getContent().getReply().getVoiceduration() + "");
				holder.voiceText.getLayoutParams().width = DisplayUtils.dip2px(context, time);
			} else if(notice.getContent().getReply().getReplytype() == 1) {
				holder.voiceLayout.setVisibility(View.GONE);
				holder.commentText.setVisibility(View.VISIBLE);
				// The text view and the reply content are passed to MsgFaceUtils.checkPhoneText,
				// which fills the comment view.
				MsgFaceUtils.checkPhoneText(holder.commentText, notice.getContent().getReply().getReplycontent(), context);
			}
		}

		if(notice.getContent() != null && notice.getContent().getReply() != null && notice.getContent().getReply().getIcon() != null) {
			ImageLoader2.loadCircleAvatar(notice.getContent().getReply().getIcon(), holder.avatar);
		}
		// Notify type 13 loads its image from the discussion's cover URL. Every other type uses
		// the content's list image.
		if(notice.getNotifytype()==13){
			ImageLoader2.loadSizedUrlWithDefaults(notice.getContent().getDiscuss().getCoverUrl(), worksImage);
		}else {
			ImageLoader2.loadSizedUrlWithDefaults(notice.getContent().getListimg(), worksImage);
		}

		// Formats getTime() as milliseconds since the epoch, giving month-day, a non-breaking
		// space, then hour:minute, for example "03-07 14:05".
		String time = new SimpleDateFormat("MM-dd\u00a0HH:mm").format(new Date(notice.getTime()));
		// Types 6 and 13 add the course name after "来自课程". Type 12 adds the reply-comment string
		// when the discussion id is non-zero, and the comment-work string when it is zero.
		if(notice.getNotifytype()==6||notice.getNotifytype()==13){
			introduceText.setText(time+"  " + "来自课程"+notice.getContent().getCoursename());
		}else{
			if(notice.getNotifytype()==12){
				if(notice.getContent().getDiscuss().getDiscussid() != 0){
					introduceText.setText(time+"  " + context.getString(R.string.string_reply_comment));
				} else {
					introduceText.setText(time+"  " + context.getString(R.string.string_comment_work));
				}
			}
		}


		// A new listener is set on every bind and replaces the one from the row's previous
		// position. It uses the reply's umiid, converted to a string, as the user id.
		holder.avatar.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				UserHomeLauncher.startUserHome(context, "" + notice.getContent().getReply().getUmiid());
			}
		});
		return view;
	}
	private ImageView worksImage ;
	private TextView introduceText ;
}
