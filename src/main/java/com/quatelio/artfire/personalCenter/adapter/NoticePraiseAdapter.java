/*
 * Shows a list of praise notices, each row with the sender's avatar and name, the praised work's
 * image, an explanation line and the time. Rows for a praised comment also show the reply, either
 * as text or as a voice bar sized from its duration. getView inflates notice_praise_item only when
 * no view is passed in and keeps the looked-up views in a PraiseViewHolder in the tag. getCount
 * and getView read the list given to the constructor directly.
 */
package com.quatelio.artfire.personalCenter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quatelio.artfire.R;
import com.quatelio.artfire.emoji.MsgFaceUtils;
import com.quatelio.artfire.personalCenter.bean.NoticeBean;
import com.quatelio.artfire.utils.DisplayUtils;
import com.quatelio.artfire.utils.ImageLoader2;
import com.quatelio.artfire.utils.ProgressCurve;
import com.quatelio.artfire.utils.TimeUtils;
import com.quatelio.artfire.utils.UserHomeLauncher;

import java.util.List;

/**
 * 赞的notice
 * 
 */
public class NoticePraiseAdapter extends BaseAdapter {
	Context context;
	/**
	 * getCount and getView read this list directly, so changes to it show after the list is
	 * redrawn.
	 */
	List<NoticeBean.AppendDataBean.ListBean> notices;

	public NoticePraiseAdapter(Context context, List<NoticeBean.AppendDataBean.ListBean> notices) {
		this.notices = notices;
		this.context = context;
	}

	@Override
	public int getCount() {
		// An empty list gives zero rows, so getView is not called.
		return notices.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself, boxed as an Integer, rather than the notice, so callers
		// that use getItem get back the index they passed in.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		PraiseViewHolder holder;
		// Views are found once per new row view and kept in the tag; reused views skip the
		// lookups.
		if (convertView == null) {
			holder = new PraiseViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.notice_praise_item, null);
			holder.avatarView = (ImageView) convertView.findViewById(R.id.notice_iv_praise_for_icon);
			holder.worksView = (ImageView) convertView.findViewById(R.id.notice_iv_works);
			holder.nameView = (TextView) convertView.findViewById(R.id.notice_tv_praise_for_name);
			holder.praiseExplainView = (TextView) convertView.findViewById(R.id.notice_tv_praise_expain);
			holder.timeView = (TextView) convertView.findViewById(R.id.notice_tv_time);
			holder.commentView = (TextView) convertView.findViewById(R.id.notice_comment);
			holder.voiceLayout = (RelativeLayout) convertView.findViewById(R.id.rl_voice_parent);
			holder.voiceDurationView = (TextView) convertView.findViewById(R.id.voiceduration_on_chatfile_voice);
			holder.voiceView = (TextView) convertView.findViewById(R.id.voice_on_chatfile_voice);
			holder.messageParentLayout = (LinearLayout) convertView.findViewById(R.id.ll_message_parent);
			holder.rootLayout = (RelativeLayout) convertView.findViewById(R.id.rl_parent);
			convertView.setTag(holder);
		} else {
			holder = (PraiseViewHolder) convertView.getTag();
		}
		// Declared final so the avatar click handler can read the notice shown by this bind.
		final NoticeBean.AppendDataBean.ListBean item = notices.get(position);
		holder.nameView.setText(item.getContent().getName());
		ImageLoader2.loadSizedUrlWithDefaults(item.getContent().getListimg(), holder.worksView);
		// The avatar is loaded as a circle, and the works image through the sized loader.
		ImageLoader2.loadCircleAvatar(item.getContent().getIcon(), holder.avatarView);
		// zanType 1 is praise of a work, which has no message area.
		if (item.getContent().getZanType() == 1) {

			holder.praiseExplainView.setText("赞了你的作品");
			holder.messageParentLayout.setVisibility(View.GONE);
		} else if (item.getContent().getZanType() == 2) {
			// zanType 2 is praise of a comment; the message area appears only when the content has
			// a reply.
			holder.praiseExplainView.setText("赞了你的评论");
			if (item.getContent() != null && item.getContent().getReply() != null) {
				holder.messageParentLayout.setVisibility(View.VISIBLE);
				// Reply type 3 shows the voice bar, type 1 shows the text, and any other type
				// hides both while the message area itself stays visible.
				if (item.getContent().getReply().getReplytype() == 3) {
					holder.voiceLayout.setVisibility(View.VISIBLE);
					holder.commentView.setVisibility(View.GONE);
					// The duration is shown with a ″ mark, so 12 becomes 12″. The bar width comes
					// from ProgressCurve.toCurveValue and is converted by DisplayUtils.dip2px.
					holder.voiceDurationView.setText(item.getContent().getReply().getVoiceduration() + "″");
					int voiceLength = ProgressCurve
							.toCurveValue("" + item.getContent().getReply().getVoiceduration());
					holder.voiceView.getLayoutParams().width = DisplayUtils.dip2px(context, voiceLength);

				} else if (item.getContent().getReply().getReplytype() == 1) {
					holder.voiceLayout.setVisibility(View.GONE);
					holder.commentView.setVisibility(View.VISIBLE);
					// The reply text is rendered into commentView by MsgFaceUtils.checkPhoneText
					// rather than set directly.
					MsgFaceUtils.checkPhoneText(holder.commentView, item.getContent().getReply().getReplycontent(), context);
				} else {
					holder.voiceLayout.setVisibility(View.GONE);
					holder.commentView.setVisibility(View.GONE);
				}
			} else {
				holder.messageParentLayout.setVisibility(View.GONE);
			}
		}
		// The time is passed to TimeUtils.formatChatTime as text, without the year.
		holder.timeView.setText(TimeUtils.formatChatTime(item.getTime()+"", false));

		// A tap on the avatar opens the sender's home, passing umiid as a String built by
		// concatenation, so 105 becomes "105".
		holder.avatarView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				UserHomeLauncher.startUserHome(context, item.getContent().getUmiid()+"");
			}
		});
		return convertView;
	}

	/**
	 * Holds the views of one row so getView can refill a reused row without looking them up again.
	 */
	public final class PraiseViewHolder {
		// 消息主体的父布局
		private RelativeLayout rootLayout;
		private ImageView avatarView;
		private ImageView worksView;
		private TextView nameView;
		private TextView praiseExplainView;
		private TextView timeView;
		private TextView commentView;
		// 语音视图
		private RelativeLayout voiceLayout;
		private TextView voiceDurationView;
		private TextView voiceView;
		private LinearLayout messageParentLayout;

	}

}
