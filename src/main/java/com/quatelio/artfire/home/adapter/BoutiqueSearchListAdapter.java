/*
 * Fills rows of the boutique course search list from a list of course beans. getView reuses a row
 * when it can, and stores its holder in the row's tag. It then sets the live or video badge, the
 * learning-way label, the cover and flag images, the name, the tags, the teacher, the listener
 * count and the price. A static display mode is set by the constructor and read when each holder
 * is created. It decides whether the price views are hidden. The row layout's holder fields are
 * filled by the generated binding class.
 */
package com.quatelio.artfire.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatelio.artfire.R;
import com.quatelio.artfire.home.bean.SearchCourseBean;
import com.quatelio.artfire.utils.ImageLoader2;
import com.quatelio.artfire.utils.TagViewFactory;
import com.quatelio.artfire.views.FlowLayout;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.List;

/**
 * A plain ListView adapter. Each row shows one course, and getCount comes from the size of the
 * list passed in.
 */
public class BoutiqueSearchListAdapter extends BaseAdapter {
	private List<SearchCourseBean.AppendDataBean.OpencourseBean> courses;
	private Context context;
	private ViewGroup.MarginLayoutParams tagLayoutParams;
	private SimpleDateFormat monthDayFormat = new SimpleDateFormat("MM-dd");
	private SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
	/**
	 * Always two decimals. For example 12.5 becomes "12.50" and 8 becomes "8.00".
	 */
	DecimalFormat priceFormat = new DecimalFormat("0.00");
	/**
	 * This field is static, so every holder reads it, whichever adapter created that holder. The
	 * value set by the adapter constructed most recently is the one that applies to holders
	 * created after that.
	 */
	public static String displayMode;
	/**
	 * The list is kept by reference, so changes to it are seen on the next getCount and getView.
	 * The tag margin params are computed once and shared by every tag view.
	 */
	public BoutiqueSearchListAdapter(Context context, List<SearchCourseBean.AppendDataBean.OpencourseBean> courses,String displayMode) {
		BoutiqueSearchListAdapter.displayMode=displayMode;
		this.courses = courses;
		this.context = context;
		this.tagLayoutParams = TagViewFactory.smallTagLayoutParams(context);
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so no getView call happens.
		return courses == null ? 0 : courses.size();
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
		// The course is read before any view work. A position outside the list throws here.
		SearchCourseBean.AppendDataBean.OpencourseBean course = courses.get(position);
		ViewHolder holder = null;
		// A new row is inflated only when there is no view to reuse. The holder is kept in the
		// tag, so a reused row skips the id lookups.
		if (convertView == null) {
			// Inflating with a null parent means the root's layout params in the XML are not
			// applied against the list.
			convertView = LayoutInflater.from(context).inflate(R.layout.boutique_course_item, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Course form 1 shows a live badge that depends on the live state, and form 3 shows the
		// video badge. Any other form hides the badge. A live state other than 0, 1 or 2 sets no
		// image, so a reused row keeps the image it already had.
		if (course.getCourseform() == 1) {
			switch (course.getLivestate()) {
				case 0:
					holder.ivLiveState.setImageResource(R.mipmap.live_preview);
					break;
				case 1:
					holder.ivLiveState.setImageResource(R.mipmap.live_being);
					break;
				case 2:
					holder.ivLiveState.setImageResource(R.mipmap.live_playback);
					break;
			}
			holder.ivLiveState.setVisibility(View.VISIBLE);
		} else if (course.getCourseform() == 3) {
			holder.ivLiveState.setImageResource(R.mipmap.video_list);
			holder.ivLiveState.setVisibility(View.VISIBLE);
		} else {
			holder.ivLiveState.setVisibility(View.GONE);
		}

		// Each learning-way branch sets visibility, background, text color and text together. This
		// way a reused row never mixes the style of one way with the label of another. Any value
		// other than 1, 2 or 3 hides the label.
		if (course.getLearnway() == 1) {
			holder.tvIcon.setVisibility(View.VISIBLE);
			holder.tvIcon.setBackgroundResource(R.drawable.color386ce2_round_hollow_3dp);
			holder.tvIcon.setTextColor(context.getResources().getColor(R.color.listent_painting));
			holder.tvIcon.setText("想画");
		} else if (course.getLearnway() == 2) {
			holder.tvIcon.setVisibility(View.VISIBLE);
			holder.tvIcon.setBackgroundResource(R.drawable.color27b11a_round_hollow_3dp);
			holder.tvIcon.setTextColor(context.getResources().getColor(R.color.listent_learn));
			holder.tvIcon.setText("想学");
		} else if (course.getLearnway() == 3) {
			holder.tvIcon.setVisibility(View.VISIBLE);
			holder.tvIcon.setBackgroundResource(R.drawable.colorf36f74_round_hollow_3dp);
			holder.tvIcon.setTextColor(context.getResources().getColor(R.color.listent_hear));
			holder.tvIcon.setText("想听");
		} else {
			holder.tvIcon.setVisibility(View.GONE);
		}
		// An empty or null image URL still leads to a load call, with an empty string, instead of
		// leaving the old cover of a reused row in place.
		if (!TextUtils.isEmpty(course.getCourselistimage())) {
			ImageLoader2.loadSizedUrlError(course.getCourselistimage(), holder.courseIcon);
		} else {
			ImageLoader2.loadSizedUrlError("", holder.courseIcon);
		}
		// The flag is shown only when the show flag is exactly "1" and a flag image URL exists. In
		// every other case it is hidden.
		if (course.getCanshowflag().equals("1") && course.getFlagimgurl() != null) {
			ImageLoader2.loadSizedUrl(course.getFlagimgurl(), holder.newCourseFlag);
			holder.newCourseFlag.setVisibility(View.VISIBLE);
		} else {
			holder.newCourseFlag.setVisibility(View.GONE);
		}

		if (course.getCoursename() != null) {
			holder.courseName.setText(course.getCoursename());
		} else {
			holder.courseName.setText("");
		}
		// Old tags are removed first because a reused row still holds the tag views of the course
		// it showed before.
		holder.taglayout.removeAllViews();
		if (course.getCoursetag() != null) {
			for (int i = 0; i < course.getCoursetag().size(); i++) {
				// Creates one small tag view for each tag entry, in list order, all with the
				// shared margin params.
				TextView tagTextView = TagViewFactory.createSmallTag(context,
						course.getCoursetag().get(i).getTagname());
				holder.taglayout.addView(tagTextView, tagLayoutParams);
			}
		}


		// The text is cleared first, so a course with no teacher, or a teacher with no name, shows
		// an empty line instead of a name left from a reused row.
		holder.teacher.setText("");
		if (course.getTeacher() != null) {
			if (course.getTeacher().getName() != null) {
				holder.teacher.setText("导师: " + course.getTeacher().getName());
			}
		}

		// The count is joined into the text as it is, so a count of 0 is shown as 0.
		holder.courseStartTimeOnCoursexListItem.setText("已有" + course.getPersoncount() + "人" + "听过");
		// When the bargain flag is "1" the bargain price is shown, otherwise the normal price.
		// Both are formatted to two decimals, so 99.9 is shown as "99.90".
		if (course.getHasbargin().equals("1")) {
			holder.tvCdbarginprice.setText("" + priceFormat.format(course.getCoursebarginprice()));
		} else {
			holder.tvCdbarginprice.setText("" + priceFormat.format(course.getCourseprice()));
		}


		return convertView;
	}

	/**
	 * Holds the views of one row. Its fields are filled by the generated binding class when the
	 * holder is created.
	 */
	static class ViewHolder {
		@BindView(R.id.course_icon)
		ImageView courseIcon;
		@BindView(R.id.new_course_flag)
		ImageView newCourseFlag;
		@BindView(R.id.rl_image)
		RelativeLayout rlImage;
		@BindView(R.id.course_name)
		TextView courseName;
		@BindView(R.id.taglayout)
		FlowLayout taglayout;
		@BindView(R.id.rk)
		RelativeLayout rk;
		@BindView(R.id.teacher)
		TextView teacher;
		@BindView(R.id.tv_price)
		TextView tvPrice;
		@BindView(R.id.course_start_time_on_coursex_list_item)
		TextView courseStartTimeOnCoursexListItem;
		@BindView(R.id.tv)
		TextView tv;
		@BindView(R.id.tv_cdbarginprice)
		TextView tvCdbarginprice;
		@BindView(R.id.ll_onclick)
		LinearLayout llOnclick;
		@BindView(R.id.ll_home_free_limit)
		LinearLayout llHomeFreeLimit;
		@BindView(R.id.tv_icon)
		TextView tvIcon;
		@BindView(R.id.iv_live_state)
		ImageView ivLiveState;

		/**
		 * Binding happens first because the display-mode check below uses the price fields, which
		 * are null until they are bound.
		 */
		ViewHolder(View view) {
			ButterKnife.bind(this, view);
			// display mode "1" hides all price views
			if (BoutiqueSearchListAdapter.displayMode.equals("1")){
				this.tv.setVisibility(View.GONE);
				this.tvPrice.setVisibility(View.GONE);
				this.tvCdbarginprice.setVisibility(View.GONE);
			}
		}
	}

}
