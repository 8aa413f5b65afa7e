/*
 * Feeds a RecyclerView whose position 0 is a group-buy order header and whose later positions are
 * recommended course cards, so course index i sits at adapter position i + 1. The header is bound
 * from one order object. It fills a horizontal member strip and picks waiting, success or failure
 * visuals from the spell status. For a waiting order it also runs a one-second countdown, which is
 * kept in the timer field so a rebind or the host can stop it. Course cards are bound from the
 * course list and report taps by list index through ItemClickListener, while taps on the header
 * open activities directly. One shared DecimalFormat gives every price two decimals.
 */
package com.quatelio.artfire.personalCenter.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quatelio.artfire.R;
import com.quatelio.artfire.buy.activity.BoutiqueDetailActivity;
import com.quatelio.artfire.buy.activity.SeriesDetailActivity2;
import com.quatelio.artfire.personalCenter.activity.GroupCollageDetailsActivity;
import com.quatelio.artfire.personalCenter.activity.MyGroupOrderDetailActivity2;
import com.quatelio.artfire.personalCenter.bean.GroupOrderRecommendBean;
import com.quatelio.artfire.personalCenter.bean.GroupOrderRecommendContentBean;
import com.quatelio.artfire.personalCenter.bean.MyGroupDetailBean;
import com.quatelio.artfire.utils.DisplayUtils;
import com.quatelio.artfire.utils.ImageLoader2;
import com.quatelio.artfire.voiceCourse.acitivity.ArtListenActivity;
import com.quatelio.artfire.voiceCourse.acitivity.ArtListenListNewDetialsActivity;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class RecyclerAdapter extends RecyclerView.Adapter {
    private static final int TYPE_ITEM = 1;
    private static final int TYPE_RECOMMEND = 1;

    private Activity activity;
    private GroupOrderRecommendBean.AppendDataBean groupOrder;
    private ArrayList<GroupOrderRecommendContentBean.AppendDataBean.ListBean> courseList;
    /**
     * Shared by every bind. The pattern 0.00 always prints at least one integer digit and exactly
     * two decimals, so 5 becomes 5.00 and 19.099 becomes 19.10.
     */
    private DecimalFormat priceFormat;


    /**
     * These are the view types that getItemViewType returns: adapter position 0 is TYPE_HEAD and
     * every other position is TYPE_NORMAL.
     */
    private static final int TYPE_HEAD = 0;
    private static final int TYPE_NORMAL = 1;

    private MyGroupPersonAdater personAdapter;
    private ItemClickListener listener;
    /**
     * Holds the header's running countdown so cancelTimer can stop it. A CountDownTimer keeps
     * ticking, and keeps holding the activity and header views, until it is cancelled or finishes.
     */
    private CountDownTimer timer;

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    public RecyclerAdapter(Activity activity, ArrayList<GroupOrderRecommendContentBean.AppendDataBean.ListBean> courseList, GroupOrderRecommendBean.AppendDataBean groupOrder) {
        this.activity = activity;
        this.courseList = courseList;
        this.groupOrder = groupOrder;
        this.priceFormat = new DecimalFormat("0.00");
    }

    /** Stops the header's countdown, if one runs. */
    public void cancelTimer() {
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * Counts the course rows only, without the header; getItemCount adds one for the header.
     */
    public int getCourseCount() {
        return courseList.size();
    }

    public boolean isHeader(int position) {
        return position == 0;
    }

    public boolean isFooter(int position) {
        return position == getCourseCount() + 1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates the header layout for TYPE_HEAD and the course-card layout for TYPE_NORMAL.
        // getItemViewType returns only these two types, so the final null is never reached.
        if (viewType == TYPE_HEAD) {
            View headView = LayoutInflater.from(activity).inflate(R.layout.group_adapter_head_layout, parent, false);
            return new HeadViewHolder(headView);
        } else if (viewType == TYPE_NORMAL) {
            View recommendView = LayoutInflater.from(activity).inflate(R.layout.group_order_recommend_layout, parent, false);
            return new GroupRecommendViewHolder(recommendView);
        }
        return null;

    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // The holder's class, not the position, chooses the branch, so the header branch runs only
        // for the holder built for position 0.
        if (holder instanceof HeadViewHolder) {
            final HeadViewHolder headHolder = (HeadViewHolder) holder;

            // Copies each member from the order's bean type into the bean type that
            // MyGroupPersonAdater takes, turning umiid into a String. A null member list gives an
            // empty strip.
            ArrayList<MyGroupDetailBean.AppendDataBean.ListBean.SpellpeopleBean> spellList = new ArrayList<>();
            if (groupOrder.getSpellpeople() != null) {
                for (int i = 0; i < groupOrder.getSpellpeople().size(); i++) {
                    MyGroupDetailBean.AppendDataBean.ListBean.SpellpeopleBean bean = new MyGroupDetailBean.AppendDataBean.ListBean.SpellpeopleBean();
                    bean.setIcon(groupOrder.getSpellpeople().get(i).getIcon());
                    bean.setName(groupOrder.getSpellpeople().get(i).getName());
                    bean.setUmiid(String.valueOf(groupOrder.getSpellpeople().get(i).getUmiid()));
                    spellList.add(bean);
                }
            }
            // Every header bind sets a new member adapter and a new horizontal layout manager, so
            // the strip always reflects the current groupOrder.
            personAdapter = new MyGroupPersonAdater(R.layout.group_person_item38_layout, spellList,activity);
            LinearLayoutManager manager = new LinearLayoutManager(activity);
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            headHolder.recyclerView.setLayoutManager(manager);
            headHolder.recyclerView.setAdapter(personAdapter);
            headHolder.teacherNameText.setText("导师：" + groupOrder.getTeacherName());
            headHolder.courseNameText.setText(groupOrder.getCoursename());
            Drawable drawable;
            // Spell status 1 shows the waiting state with an invite button and a countdown, 2
            // shows the success state, and any other value shows the failure state. Each branch
            // assigns drawable, which is used after the branches.
            if (groupOrder.getSpellstatus() == 1) {
                headHolder.timeText.setText(activity.getString(R.string.string_wait_jion));
                drawable = activity.getResources().getDrawable(R.mipmap.no_success_group);
                headHolder.friendButton.setText(activity.getString(R.string.string_invitation_friend));

                headHolder.friendButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The invite tap does something only when the host is
                        // MyGroupOrderDetailActivity2; in any other activity it is ignored.
                        if (activity instanceof MyGroupOrderDetailActivity2) {
                            ((MyGroupOrderDetailActivity2) activity).openGroupCollage();
                        }
                    }
                });

                // The end time is a string of epoch milliseconds, compared with the system clock.
                // A non-numeric value throws NumberFormatException. An end time already passed
                // starts no timer and leaves personTimeText as it was.
                long hasNotEndTime = Long.valueOf(groupOrder.getEndtime()) - System.currentTimeMillis();
                if (hasNotEndTime > 0) {
                    // A rebound header stops the countdown it started before.
                    cancelTimer();
                    // Ticks every 1000 ms over the time left. onFinish is empty, so the text from
                    // the last tick stays on screen when the timer ends.
                    timer = new CountDownTimer(Long.valueOf(groupOrder.getEndtime()) - System.currentTimeMillis(), 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            // Splits the remaining milliseconds into days, hours, minutes and
                            // seconds by subtracting the larger units. For example, 90061000 ms
                            // gives 1 day, 25 - 24 = 1 hour, 1501 - 1440 - 60 = 1 minute and 90061
                            // - 86400 - 3600 - 60 = 1 second.
                            long ddl = millisUntilFinished / (1000 * 60 * 60 * 24);
                            long hhl = millisUntilFinished / (1000 * 60 * 60) - ddl * 24;
                            long mml = millisUntilFinished / (1000 * 60) - ddl * 24 * 60 - hhl * 60;
                            long sl = millisUntilFinished / 1000 - ddl * 24 * 60 * 60 - hhl * 60 * 60 - mml * 60;
                            // Single-digit parts get a leading zero, so the example above reads 01
                            // day 01:01:01. The number placed after string_have_start is spellnum
                            // minus joinnum, the members still needed.
                            SpannableString string2 = new SpannableString(activity.getString(R.string.string_have_start) + (groupOrder.getSpellnum() - groupOrder.getJoinnum()) + activity.getString(R.string.string_have_end) + (String.valueOf(ddl).length() == 1 ? "0" + String.valueOf(ddl) : String.valueOf(ddl)) + activity.getString(R.string.string_day) + (String.valueOf(hhl).length() == 1 ? "0" + String.valueOf(hhl) : String.valueOf(hhl)) + ":" + (String.valueOf(mml).length() == 1 ? "0" + String.valueOf(mml) : String.valueOf(mml)) + ":" + (String.valueOf(sl).length() == 1 ? "0" + String.valueOf(sl) : String.valueOf(sl)));
                            // Colours the text from index 2 across the digits of the needed count.
                            // For example, spellnum 5 and joinnum 3 give 2, which has one digit,
                            // so the span covers indexes 2 to 3. This matches the count only when
                            // the string_have_start text is two characters long.
                            string2.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.color_f04alc)), 2, String.valueOf(groupOrder.getSpellnum() - groupOrder.getJoinnum()).length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            headHolder.personTimeText.setText(string2);
                        }

                        @Override
                        public void onFinish() {

                        }
                    }.start();
                }

            } else if (groupOrder.getSpellstatus() == 2) {
                headHolder.timeText.setText(activity.getString(R.string.string_success_jion));
                drawable = activity.getResources().getDrawable(R.mipmap.success_group);
                headHolder.personTimeText.setText(activity.getString(R.string.string_success_jion));
                headHolder.friendButton.setText(activity.getString(R.string.string_collage_detail));

                headHolder.friendButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passes the join id as a String extra named joinid.
                        activity.startActivity(new Intent(activity, GroupCollageDetailsActivity.class).putExtra("joinid", "" + groupOrder.getJoinid()));
                    }
                });
                headHolder.backgroundTop.setBackground(activity.getDrawable(R.drawable.group_join_gradient_shape_success));
            } else {
                headHolder.timeText.setText(activity.getString(R.string.string_fail_jion));
                drawable = activity.getResources().getDrawable(R.mipmap.fail_group);
                headHolder.personTimeText.setText(activity.getString(R.string.string_fail_jion));
                headHolder.friendButton.setText(activity.getString(R.string.string_collage_detail));
                headHolder.friendButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Unlike the success branch, this opens the details for a result with
                        // request code 1, which comes back to the host activity's
                        // onActivityResult.
                        activity.startActivityForResult(new Intent(activity, GroupCollageDetailsActivity.class).putExtra("joinid", "" + groupOrder.getJoinid()), 1);
                    }
                });
                headHolder.backgroundTop.setBackground(activity.getDrawable(R.drawable.group_join_gradient_shape_fail));
            }
            // All three branches set drawable, so it is always assigned here. It is placed to the
            // left of the status text with 4 px of padding.
            headHolder.timeText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            headHolder.timeText.setCompoundDrawablePadding(4);
            headHolder.priceLayout.setVisibility(View.GONE);
            headHolder.oldPriceOneText.setVisibility(View.VISIBLE);
            // Shows the full group price struck through, formatted by the shared 0.00 pattern.
            SpannableString ss = new SpannableString("¥" + priceFormat.format(Double.valueOf(groupOrder.getSpellprice())));
            StrikethroughSpan span = new StrikethroughSpan();
            ss.setSpan(span, 0, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            headHolder.oldPriceOneText.setText(ss);
            // The discount is the full price minus the paid price. For example, 99.0 - 79.9 =
            // 19.0999…, which the 0.00 format rounds to 19.10.
            headHolder.discountText.setText(activity.getString(R.string.string_discount) + priceFormat.format(Double.valueOf((groupOrder.getSpellprice() - groupOrder.getPayprice()))));

            SpannableString ss2 = new SpannableString(activity.getString(R.string.string_pay) + priceFormat.format(Double.valueOf(groupOrder.getPayprice())));
            ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(activity.getResources().getColor(R.color.color_535353));
            // The first three characters, taken as the string_pay label, get grey 12 dp text, and
            // the amount after them gets coloured 14 dp text. The split at index 3 fits only a
            // label of exactly three characters.
            ss2.setSpan(foregroundColorSpan2, 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            AbsoluteSizeSpan sizeSpan2 = new AbsoluteSizeSpan(DisplayUtils.dip2px(activity, 12));
            ss2.setSpan(sizeSpan2, 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(activity.getResources().getColor(R.color.color_f04alc));
            ss2.setSpan(foregroundColorSpan, 3, ss2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(DisplayUtils.dip2px(activity, 14));
            ss2.setSpan(sizeSpan, 3, ss2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            headHolder.newPriceText.setText(ss2);


            // Shows the click count followed by the listen label.
            headHolder.sumText.setText(groupOrder.getClicknum() + activity.getString(R.string.string_person_listen));

            ImageLoader2.loadSizedUrlWithDefaults(groupOrder.getListimg(), headHolder.courseIcon);
            headHolder.orderNumberText.setText(activity.getString(R.string.string_order_num) + groupOrder.getOrdernum());
            headHolder.orderTimeText.setText(activity.getString(R.string.string_creat_time) + groupOrder.getOrdertime());
            // An empty or null announcement hides the line. Otherwise the line is shown and set
            // selected, which a TextView using marquee ellipsizing needs before it scrolls.
            if (!TextUtils.isEmpty(groupOrder.getAnnouncement())){
                headHolder.vipAddText.setVisibility(View.VISIBLE);
                headHolder.vipAddText.setText(groupOrder.getAnnouncement());
                headHolder.vipAddText.setSelected(true);
            }else {
                headHolder.vipAddText.setVisibility(View.GONE);
            }


            headHolder.parentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Course type 1 opens the boutique page and 2 opens the series page. Type 3
                    // opens an audio page chosen by column type: column type 1 sends the id as
                    // columnid, any other sends it as crid. Any other course type does nothing.
                    // equals is called on the type itself, so a null type throws.
                    if (groupOrder.getCourseType().equals("1")) {
                        activity.startActivity(new Intent(activity, BoutiqueDetailActivity.class).putExtra("crid", "" + groupOrder.getCourseid()));
                    } else if (groupOrder.getCourseType().equals("2")) {
                        activity.startActivity(new Intent(activity, SeriesDetailActivity2.class).putExtra("crid", "" + groupOrder.getCourseid()));
                    } else if (groupOrder.getCourseType().equals("3")) {
                        if (groupOrder.getColumnType().equals("1")) {
                            activity.startActivity(new Intent(activity, ArtListenActivity.class).putExtra("columnid", "" + groupOrder.getCourseid()));
                        } else {
                            activity.startActivity(new Intent(activity, ArtListenListNewDetialsActivity.class).putExtra("crid", "" + groupOrder.getCourseid()));
                        }
                    }
                }
            });


            headHolder.oldPriceOneText.setText(ss);
            // These visibility settings run after the status branches, so they apply whatever the
            // spell status is.
            headHolder.topBlowLayout.setVisibility(View.VISIBLE);
            headHolder.newPriceInclText.setVisibility(View.GONE);
            headHolder.oldPriceText.setVisibility(View.GONE);
        } else if (holder instanceof GroupRecommendViewHolder) {
            final GroupRecommendViewHolder adapterHolder = (GroupRecommendViewHolder) holder;

            // The card image is half the screen wide, with a height of 0.56 times that width. A
            // 1080 px screen gives 540 by (int)(540 * 0.56) = 302.
            ViewGroup.LayoutParams headLayout = adapterHolder.headImage.getLayoutParams();
            headLayout.width = DisplayUtils.getScreenWidth(activity) / 2;
            headLayout.height = (int) ((DisplayUtils.getScreenWidth(activity) / 2) * 0.56);
            adapterHolder.headImage.setLayoutParams(headLayout);


            // The header takes position 0, so the course index is the position minus one.
            GroupOrderRecommendContentBean.AppendDataBean.ListBean bean = courseList.get(position - 1);
            SpannableString ss = new SpannableString("¥" + priceFormat.format(Double.valueOf(bean.getCourseprice())));
            AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(DisplayUtils.dip2px(activity, 12));
            // The currency sign at index 0 is drawn at 12 dp, and the amount from index 1 onward
            // at 15 dp.
            ss.setSpan(sizeSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            AbsoluteSizeSpan sizeSpan2 = new AbsoluteSizeSpan(DisplayUtils.dip2px(activity, 15));
            ss.setSpan(sizeSpan2, 1, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            adapterHolder.priceText.setText(ss);
            adapterHolder.sumText.setText(bean.getPersoncount() + activity.getString(R.string.string_person_listen));

            ImageLoader2.loadSizedUrlWithDefaults(bean.getCourseheadimage(), adapterHolder.headImage);
            adapterHolder.courseNameText.setText(bean.getCoursename());
            // getTeacher() is used without a null check, so each course bean needs a teacher.
            adapterHolder.teacherNameText.setText(activity.getString(R.string.string_teacher) + bean.getTeacher().getName());

            adapterHolder.layoutParent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the index into the course list, not the adapter position, using the
                    // position captured at bind time. listener has no null check, so setListener
                    // must be called before any card can be tapped.
                    listener.onItemClick(position - 1);
                }
            });


        }
    }

    @Override
    public int getItemCount() {
        // One header plus one row per course, so an empty list still shows the header.
        return courseList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_HEAD;
        }
        return TYPE_NORMAL;
    }

    /**
     * Caches the views of one recommended-course card, looked up once when the holder is created.
     */
    private class GroupRecommendViewHolder extends RecyclerView.ViewHolder {
        TextView courseNameText;
        TextView teacherNameText;
        TextView priceText;
        TextView sumText;
        ImageView headImage;
        RelativeLayout layoutParent;

        public GroupRecommendViewHolder(View itemView) {
            super(itemView);
            layoutParent = itemView.findViewById(R.id.rl_parent);
            sumText = itemView.findViewById(R.id.tv_sum);
            priceText = itemView.findViewById(R.id.tv_price);
            headImage = itemView.findViewById(R.id.iv_head);
            courseNameText = itemView.findViewById(R.id.course_name);
            teacherNameText = itemView.findViewById(R.id.tv_name);
        }
    }


    /**
     * Caches the header's views. Its inner RecyclerView hosts the horizontal member strip.
     */
    private class HeadViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout parentLayout;
        private LinearLayout priceLayout;
        private TextView friendButton;
        private TextView timeText;
        private TextView courseNameText;
        private TextView newPriceInclText;
        private TextView teacherNameText;
        RecyclerView recyclerView;
        TextView oldPriceOneText;
        TextView oldPriceText;
        TextView newPriceText;
        private TextView discountText;
        private RelativeLayout topBlowLayout;
        private TextView sumText;
        private TextView orderNumberText;
        private ImageView courseIcon;
        private TextView orderTimeText;
        private TextView personTimeText;
        private View backgroundTop;
        private TextView vipAddText;

        public HeadViewHolder(View itemView) {
            super(itemView);
            backgroundTop = itemView.findViewById(R.id.background_top);
            friendButton = itemView.findViewById(R.id.tv_go_friend);
            parentLayout = itemView.findViewById(R.id.ll_parent);
            priceLayout = itemView.findViewById(R.id.ll_price);
            timeText = itemView.findViewById(R.id.tv_time);
            courseNameText = itemView.findViewById(R.id.course_name);
            newPriceInclText = itemView.findViewById(R.id.tv_new_price_incl);
            teacherNameText = itemView.findViewById(R.id.tv_name);
            recyclerView = itemView.findViewById(R.id.recyce_view);
            oldPriceOneText = (TextView) itemView.findViewById(R.id.tv_old_price1);
            oldPriceText = (TextView) itemView.findViewById(R.id.tv_old_price);
            newPriceText = (TextView) itemView.findViewById(R.id.tv_new_price);
            discountText = (TextView) itemView.findViewById(R.id.tv_discount);
            topBlowLayout = itemView.findViewById(R.id.ll_top_blow2);
            sumText = itemView.findViewById(R.id.tv_sum);
            orderNumberText = itemView.findViewById(R.id.order_number);
            courseIcon = itemView.findViewById(R.id.course_icon);
            orderTimeText = itemView.findViewById(R.id.order_time);
            personTimeText = itemView.findViewById(R.id.tv_time_person);
            vipAddText = itemView.findViewById(R.id.tv_vip_add);
        }
    }

    /**
     * Receives the index into courseList of the tapped course card.
     */
    public interface ItemClickListener {
        public void onItemClick(int position);
    }
}
