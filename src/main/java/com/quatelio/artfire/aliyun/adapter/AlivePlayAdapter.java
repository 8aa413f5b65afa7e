/*
 * Feeds a list with chat messages, where each row shows the sender name, a role badge and the
 * message text indented to start beside the name block. getView reuses a row's ViewHolder through
 * the view tag and picks the name colour, badge and message view from the item's role. It then
 * measures the llLeft block and passes its width to createIndentedText, which builds the indented
 * message. The items list is held by reference, not copied.
 */
package com.quatelio.artfire.aliyun.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.LeadingMarginSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatelio.artfire.R;
import com.quatelio.artfire.alishort.gradient.DrawableTextView;
import com.quatelio.artfire.aliyun.bean.ALiHostoryBean;
import com.quatelio.artfire.utils.DisplayUtils;

import java.util.List;

import pl.droidsonroids.gif.GifImageView;

public class AlivePlayAdapter extends BaseAdapter {
	private Context context;
	private List<ALiHostoryBean.AppendDataBean.ChatInfoBean.DataBeanX> items;

	public AlivePlayAdapter(Context context, List<ALiHostoryBean.AppendDataBean.ChatInfoBean.DataBeanX> items) {
		this.items = items;
		this.context = context;
	}

	@Override
	public int getCount() {
		// Throws if items is null; an empty list gives zero rows.
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// A new row is inflated and bound only when there is no recycled one. A recycled row
		// already carries its ViewHolder as its tag.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.alive_play_teacher_adapter, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		if (items.get(position).getName() != null) {
			// The name gets a trailing " :" so the message reads after it. A null name clears the
			// text, since a recycled row may still show the previous name.
			holder.tvName.setText(items.get(position).getName() + " :");
		} else {
			holder.tvName.setText("");
		}

		// Roles 2 to 7 get the gold name colour and a badge or icon, and every other role gets
		// grey with both hidden. Every branch sets the visibility of both tvStatus and ivSvip
		// because a recycled row keeps the previous row's state.
		if (items.get(position).getRole() == 2 || items.get(position).getRole() == 3 || items.get(position).getRole() == 4 || items.get(position).getRole() == 5 || items.get(position).getRole() == 6 || items.get(position).getRole() == 7) {

			holder.tvName.setTextColor(context.getResources().getColor(R.color.color_eec04c));
			// Roles 2 to 6 show the text badge with the same background and a role-specific
			// string. Role 7 hides the badge and shows the ivSvip GIF instead.
			switch (items.get(position).getRole()) {
				case 2:
					holder.tvStatus.setBackground(context.getResources().getDrawable(R.drawable.alive_ccab86_round_bg_5dp));
					holder.tvStatus.setText(context.getString(R.string.host));
					holder.tvStatus.setVisibility(View.VISIBLE);
					holder.ivSvip.setVisibility(View.GONE);
					break;
				case 3:
					holder.tvStatus.setBackground(context.getResources().getDrawable(R.drawable.alive_ccab86_round_bg_5dp));
					holder.tvStatus.setText(context.getString(R.string.speaker));
					holder.tvStatus.setVisibility(View.VISIBLE);
					holder.ivSvip.setVisibility(View.GONE);
					break;
				case 4:
					holder.tvStatus.setBackground(context.getResources().getDrawable(R.drawable.alive_ccab86_round_bg_5dp));
					holder.tvStatus.setText(context.getString(R.string.manager));
					holder.tvStatus.setVisibility(View.VISIBLE);
					holder.ivSvip.setVisibility(View.GONE);
					break;
				case 5:
					holder.tvStatus.setBackground(context.getResources().getDrawable(R.drawable.alive_ccab86_round_bg_5dp));
					holder.tvStatus.setText(context.getString(R.string.guester));
					holder.tvStatus.setVisibility(View.VISIBLE);
					holder.ivSvip.setVisibility(View.GONE);
					break;
				case 6:
					holder.tvStatus.setText(context.getString(R.string.string_alive_vip));
					holder.tvStatus.setBackground(context.getResources().getDrawable(R.drawable.alive_ccab86_round_bg_5dp));
					holder.tvStatus.setVisibility(View.VISIBLE);
					holder.ivSvip.setVisibility(View.GONE);
					break;
				case 7:
					holder.tvStatus.setText(context.getString(R.string.string_alive_svip));
					// The svip text is set, but only the GIF is visible for role 7.
					holder.tvStatus.setVisibility(View.GONE);
					holder.ivSvip.setVisibility(View.VISIBLE);
					break;
			}

		} else {
			holder.tvName.setTextColor(context.getResources().getColor(R.color.text_999));
			holder.tvStatus.setVisibility(View.GONE);
			holder.ivSvip.setVisibility(View.GONE);
		}

		// measure(0, 0) passes unspecified specs, so the width is the block's natural width. That
		// width already reflects the name and badge set above, which is why this must come after
		// them.
		holder.llLeft.measure(0, 0);
		final int width = holder.llLeft.getMeasuredWidth();

		// Role 7 text goes into the DrawableTextView with gradient_shape as its text drawable, and
		// all other roles use the plain TextView. Only one of the two is visible at a time.
		if (items.get(position).getRole() != 7) {
			holder.tvDrawableMessage.setVisibility(View.GONE);
			holder.tvMessage.setVisibility(View.VISIBLE);
			holder.tvMessage.setText(createIndentedText(width, items.get(position).getContent(), context));
		} else {
			holder.tvDrawableMessage.setTextDrawable(context.getResources().getDrawable(R.drawable.gradient_shape));
			holder.tvDrawableMessage.setText(createIndentedText(width, items.get(position).getContent(), context));
			holder.tvDrawableMessage.setVisibility(View.VISIBLE);
			holder.tvMessage.setVisibility(View.GONE);
		}


		return convertView;
	}

	/**
	 * Holds the row's views, which ButterKnife.bind fills through
	 * AlivePlayAdapter$ViewHolder_ViewBinding. The fields are package-private so that binding can
	 * assign them.
	 */
	static class ViewHolder {
		@BindView(R.id.tv_drawable_message)
		DrawableTextView tvDrawableMessage;
		@BindView(R.id.tv_message)
		TextView tvMessage;
		@BindView(R.id.iv_svip)
		GifImageView ivSvip;
		@BindView(R.id.tv_name)
		TextView tvName;
		@BindView(R.id.tv_status)
		TextView tvStatus;
		@BindView(R.id.ll_left)
		LinearLayout llLeft;

		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}

	/**
	 * Indents only the first line by width plus 5dp. Later lines get margin 0, so wrapped text
	 * flows back under the name block. The span covers the whole text, and text must be non-null
	 * because text.length() is called.
	 */
	public static SpannableString createIndentedText(float width, String text, Context context) {
		SpannableString spannableString = new SpannableString(text);
		// The cast truncates the width. For example, width 60.7 with a 5dp value of 15px gives a
		// first-line margin of 60 + 15 = 75px.
		LeadingMarginSpan.Standard leadingMarginSpan = new LeadingMarginSpan.Standard((int) width + DisplayUtils.dp2px(context, 5.0F), 0);
		spannableString.setSpan(leadingMarginSpan, 0, text.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
		return spannableString;
	}
}
