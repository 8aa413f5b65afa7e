/*
 * Binds course rows of a cultural course list in a quick-adapter list. The adapter supplies its
 * own holder subclass so that convert can cast to it. convert then passes each row to bindItem,
 * which looks up the views by id and sets the badge, cover, flag, name, a single line of tags, the
 * teacher and a purchase count with two text sizes. A click on the free-limit area of a row passes
 * the row's current position to an optional listener.
 */
package com.quatelio.artfire.home.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quatelio.artfire.R;
import com.quatelio.artfire.home.bean.BoutqueListBean;
import com.quatelio.artfire.utils.DisplayUtils;
import com.quatelio.artfire.utils.ImageLoader2;
import com.quatelio.artfire.utils.TagViewFactory;
import com.quatelio.artfire.views.flowLayoutview.FlowMaxLineLayout;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.List;

/**
 * A BaseQuickAdapter that takes the layout id and data from the caller and binds each row in
 * bindItem.
 */
public class ChineseCultureAdapter extends BaseQuickAdapter {
	private List<BoutqueListBean.AppendDataBean.ListBean> courses;
	private Context context;
	private ViewGroup.MarginLayoutParams tagLayoutParams;
	private SimpleDateFormat monthDayFormat = new SimpleDateFormat("MM-dd");
	private SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
	DecimalFormat priceFormat = new DecimalFormat("0.00");
	/**
	 * Replaced on every bind. After a bind it refers to the layout of the row bound most recently.
	 */
	private LinearLayout freeLimitLayout;
	public static String displayMode;
	/**
	 * Optional. When it is null, clicks on the free-limit area do nothing.
	 */
	private ItemClickListener itemClickListener;

	/**
	 * Receives the holder position of the row whose free-limit area was clicked.
	 */
	public interface ItemClickListener {
		void itemClick(int position);
	}

	/**
	 * The data list is passed to the base adapter, which manages it. The tag margin params are
	 * computed once and shared by all tag views.
	 */
	public ChineseCultureAdapter(Context context, int layoutId, @Nullable List<BoutqueListBean.AppendDataBean.ListBean> data) {
		super(layoutId, data);
		this.context = context;
		this.tagLayoutParams = TagViewFactory.smallTagLayoutParams(context);
	}

	public void setItemClickListener(ItemClickListener itemClickListener) {
		this.itemClickListener = itemClickListener;
	}

	/**
	 * Returns the inner holder type, so the cast in convert always succeeds for holders made by
	 * this adapter.
	 */
	@Override
	protected com.chad.library.adapter.base.BaseViewHolder createBaseViewHolder(View view) {
		return new BaseViewHolder(view);
	}

	/**
	 * Every item must be a course list bean, since the cast fails for any other type.
	 */
	@Override
	protected void convert(com.chad.library.adapter.base.BaseViewHolder helper, Object item) {
		bindItem((ChineseCultureAdapter.BaseViewHolder) helper, (BoutqueListBean.AppendDataBean.ListBean) item);
	}

	/**
	 * Views are looked up by id on each bind, through the holder's view lookup.
	 */
	protected void bindItem(ChineseCultureAdapter.BaseViewHolder holder, BoutqueListBean.AppendDataBean.ListBean course) {
		ImageView courseIcon = (ImageView) holder.getView(R.id.course_icon);
		ImageView newCourseFlag = (ImageView) holder.getView(R.id.new_course_flag);
		freeLimitLayout = (LinearLayout) holder.getView(R.id.ll_home_free_limit);
		TextView courseName = (TextView) holder.getView(R.id.course_name);
		FlowMaxLineLayout taglayout = (FlowMaxLineLayout) holder.getView(R.id.taglayout);
		TextView teacher = (TextView) holder.getView(R.id.teacher);
		TextView courseStartTimeOnCoursexListItem = holder.getView(R.id.course_start_time_on_coursex_list_item);
		ImageView ivLiveState = holder.getView(R.id.iv_live_state);
		// Course form 1 picks a live-state badge, form 3 shows the video badge, and any other form
		// hides the badge. A live state outside 0 to 2 leaves the image unchanged.
		if (course.getCourseform() == 1) {
			switch (course.getLivestate()) {
				case 0:
					ivLiveState.setImageResource(R.mipmap.live_preview);
					break;
				case 1:
					ivLiveState.setImageResource(R.mipmap.live_being);
					break;
				case 2:
					ivLiveState.setImageResource(R.mipmap.live_playback);
					break;
			}
			ivLiveState.setVisibility(View.VISIBLE);
		} else if (course.getCourseform() == 3) {
			ivLiveState.setImageResource(R.mipmap.video_list);
			ivLiveState.setVisibility(View.VISIBLE);
		} else {
			ivLiveState.setVisibility(View.GONE);
		}
		// An empty or null URL still leads to a load call, with an empty string, so the cover of a
		// reused row is replaced.
		if (!TextUtils.isEmpty(course.getCourselistimage())) {
			ImageLoader2.loadSizedUrlError(course.getCourselistimage(), courseIcon);
		} else {
			ImageLoader2.loadSizedUrlError("", courseIcon);
		}
		// The flag appears only when the show flag is "1" and a flag URL is present.
		if (course.getCanshowflag().equals("1") && course.getFlagimgurl() != null) {
			ImageLoader2.loadSizedUrl(course.getFlagimgurl(), newCourseFlag);
			newCourseFlag.setVisibility(View.VISIBLE);
		} else {
			newCourseFlag.setVisibility(View.GONE);
		}

		if (course.getCoursename() != null) {
			courseName.setText(course.getCoursename());
		} else {
			courseName.setText("");
		}
		// Tags are cleared for the reused row and then limited to one line before new ones are
		// added.
		taglayout.removeAllViews();
		taglayout.setMaxLine(1);
		// A null tag list hides the layout. An empty but non-null list leaves it visible with no
		// tags.
		if (course.getCoursetag() != null) {
			taglayout.setVisibility(View.VISIBLE);
			for (int i = 0; i < course.getCoursetag().size(); i++) {
				TextView tagTextView = TagViewFactory.createSmallTag(context,
						course.getCoursetag().get(i).getTagname());
				taglayout.addView(tagTextView, tagLayoutParams);
			}
		} else {
			taglayout.setVisibility(View.GONE);
		}

		if (course.getTeacher() != null && course.getTeacher().getName() != null) {
			teacher.setText("导师: " + course.getTeacher().getName());
		} else {
			teacher.setText("");
		}
		// the count is drawn larger than the trailing label
		SpannableString msp = new SpannableString(course.getPersoncount() + "人已购");
		// Spans are split at the length of the count. For 25 the first 2 characters get 12dp and
		// the rest of the text gets 10dp.
		msp.setSpan(new AbsoluteSizeSpan(DisplayUtils.dpToPx(context, 12.0F)), 0, String.valueOf(course.getPersoncount()).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		msp.setSpan(new AbsoluteSizeSpan(DisplayUtils.dpToPx(context, 10.0F)), String.valueOf(course.getPersoncount()).length(), msp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		courseStartTimeOnCoursexListItem.setText(msp);
		// The position is read when the click happens, not when the row is bound, so it follows
		// the row if the list has shifted.
		freeLimitLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (itemClickListener != null) {
					itemClickListener.itemClick(holder.getPosition());
				}
			}
		});

	}

	/**
	 * A non-static subclass of the library holder. It exists so that createBaseViewHolder returns
	 * a type this adapter can cast to.
	 */
	public class BaseViewHolder extends com.chad.library.adapter.base.BaseViewHolder {

		public BaseViewHolder(View view) {
			super(view);
		}
	}

}
