/*
 * Binds course beans into RecyclerView rows through BaseQuickAdapter. For each new row the library
 * calls createBaseViewHolder, which returns the nested BaseViewHolder, and that holder looks up
 * all the views once. For each bind it calls convert, which casts the holder and the item and
 * hands them to bindCourse. bindCourse writes the icons, text, price, image and tags. It then sets
 * the rk container's visibility from the tags or the course name's line count, and wires a click
 * that opens BoutiqueDetailActivity for the bean.
 */
package com.quatelio.artfire.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quatelio.artfire.R;
import com.quatelio.artfire.buy.activity.BoutiqueDetailActivity;
import com.quatelio.artfire.home.bean.BoutqueListBean;
import com.quatelio.artfire.utils.DisplayUtils;
import com.quatelio.artfire.utils.ImageLoader2;
import com.quatelio.artfire.utils.TagViewFactory;
import com.quatelio.artfire.views.FlowLayout;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.List;

/**
 * Raw BaseQuickAdapter, so items arrive as Object. The data list must hold only ListBean, or the
 * cast in convert throws ClassCastException.
 */
public class HomeboutiqueRecycleAdapter extends BaseQuickAdapter {

    private Context context;

    private int screenWidth;

    /**
     * One params object shared by every tag chip in every row.
     */
    ViewGroup.MarginLayoutParams tagLayoutParams;

    SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd");
    SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
    DecimalFormat priceFormat = new DecimalFormat("0.00");


    public HomeboutiqueRecycleAdapter(Context context, int layoutResId, @Nullable List<BoutqueListBean.AppendDataBean.ListBean> datas) {
        // layoutResId must contain every id that BaseViewHolder looks up.
        super(layoutResId, datas);
        this.context = context;
        this.screenWidth = DisplayUtils.getScreenWidth(context);
        tagLayoutParams = TagViewFactory.smallTagLayoutParams(context);
    }

    @Override
    protected com.chad.library.adapter.base.BaseViewHolder createBaseViewHolder(View view) {
        // Returning the nested holder is what makes the cast in convert succeed. The library type
        // is written out in full because the nested class shares its simple name.
        return new BaseViewHolder(view);
    }

    @Override
    protected void convert(com.chad.library.adapter.base.BaseViewHolder helper, Object item) {
        bindCourse((BaseViewHolder) helper, (BoutqueListBean.AppendDataBean.ListBean) item);
    }


    /**
     * Views are looked up once for each created row. A missing id leaves its field null, and that
     * fails only when bindCourse uses the field.
     */
    public class BaseViewHolder extends com.chad.library.adapter.base.BaseViewHolder {

        private ImageView courseIcon;
        private ImageView newCourseFlag;
        private RelativeLayout imageContainer;
        private TextView courseName;
        private FlowLayout tagLayout;
        private RelativeLayout rkContainer;
        private TextView teacher;
        private TextView startTime;
        private TextView tvExtra;


        //标价
        private TextView priceLabel;
        private TextView priceText;

        private LinearLayout freeLimitLayout;
        private TextView learnWayText;
        private ImageView liveStateIcon;

        public BaseViewHolder(View itemView) {
            super(itemView);
            courseIcon = itemView.findViewById(R.id.course_icon);
            newCourseFlag = itemView.findViewById(R.id.new_course_flag);
            imageContainer = itemView.findViewById(R.id.rl_image);
            courseName = itemView.findViewById(R.id.course_name);
            tagLayout = itemView.findViewById(R.id.taglayout);
            rkContainer = itemView.findViewById(R.id.rk);
            teacher = itemView.findViewById(R.id.teacher);
            startTime = itemView.findViewById(R.id.course_start_time_on_coursex_list_item);
            tvExtra = itemView.findViewById(R.id.tv);
            priceLabel = itemView.findViewById(R.id.tv_price);
            priceText = itemView.findViewById(R.id.tv_cdbarginprice);
            freeLimitLayout = itemView.findViewById(R.id.ll_home_free_limit);
            learnWayText = itemView.findViewById(R.id.tv_icon);
            liveStateIcon = itemView.findViewById(R.id.iv_live_state);
        }
    }

    protected void bindCourse(final BaseViewHolder holder, final BoutqueListBean.AppendDataBean.ListBean bean) {
        // Holders are reused, so each view below is set in every case: courseform 1 picks an icon
        // by livestate, 3 uses one fixed icon, and anything else hides the icon.
        if (bean.getCourseform() == 1) {
            switch (bean.getLivestate()) {
                case 0:
                    //还未开课
                    holder.liveStateIcon.setImageResource(R.mipmap.live_preview);
                    break;
                case 1:
                    //直播中
                    holder.liveStateIcon.setImageResource(R.mipmap.live_being);
                    break;
                case 2:
                    //已回看
                    holder.liveStateIcon.setImageResource(R.mipmap.live_playback);
                    break;
            }
            holder.liveStateIcon.setVisibility(View.VISIBLE);
        } else if (bean.getCourseform() == 3) {
            holder.liveStateIcon.setImageResource(R.mipmap.video_list);
            holder.liveStateIcon.setVisibility(View.VISIBLE);
        } else {
            holder.liveStateIcon.setVisibility(View.GONE);
        }
        if (bean.getLearnway() == 1) {
            holder.learnWayText.setVisibility(View.GONE);
            holder.learnWayText.setBackgroundResource(R.drawable.color386ce2_round_hollow_3dp);
            holder.learnWayText.setTextColor(context.getResources().getColor(R.color.listent_painting));
            holder.learnWayText.setText("想画");
        } else if (bean.getLearnway() == 2) {
            holder.learnWayText.setVisibility(View.GONE);
            holder.learnWayText.setBackgroundResource(R.drawable.color27b11a_round_hollow_3dp);
            holder.learnWayText.setTextColor(context.getResources().getColor(R.color.listent_learn));
            holder.learnWayText.setText("想学");
        } else if (bean.getLearnway() == 3) {
            holder.learnWayText.setVisibility(View.GONE);
            holder.learnWayText.setBackgroundResource(R.drawable.colorf36f74_round_hollow_3dp);
            holder.learnWayText.setTextColor(context.getResources().getColor(R.color.listent_hear));
            holder.learnWayText.setText("想听");
        } else {
            holder.learnWayText.setVisibility(View.GONE);
        }


        // Same flag rule as the list adapter: the string "1" plus a non-null url.
        if (bean.getCanshowflag().equals("1") && bean.getFlagimgurl() != null) {
            ImageLoader2.loadSizedUrl(bean.getFlagimgurl(), holder.newCourseFlag);
            holder.newCourseFlag.setVisibility(View.VISIBLE);
        } else {
            holder.newCourseFlag.setVisibility(View.GONE);
        }

        // Always shows the person count followed by a fixed suffix, whatever the course state.
        holder.startTime.setText(bean.getPersoncount() + "人已购");

        if (bean.getCoursename() != null) {
            holder.courseName.setText(bean.getCoursename());
        } else {
            holder.courseName.setText("");
        }

        if (bean.getTeacher() != null && bean.getTeacher().getName() != null) {
            holder.teacher.setText("导师: " + bean.getTeacher().getName());
        } else {
            holder.teacher.setText("");
        }
        //coursebargainprice
        if (bean.getHasbargin().equals("1")) {
            // Bargain price when hasbargin is "1", otherwise the regular price, each with two
            // decimals.
            holder.priceText.setText("" + priceFormat.format(bean.getCoursebarginprice()));
        } else {
            holder.priceText.setText("" + priceFormat.format(bean.getCourseprice()));
        }

        if (bean.getCourselistimage() != null) {
            ImageLoader2.loadSizedUrlError(bean.getCourselistimage(), holder.courseIcon);
        } else {
            ImageLoader2.loadSizedUrlError("", holder.courseIcon);
        }

        // Cleared first, because a reused holder still holds the previous bean's chips.
        holder.tagLayout.removeAllViews();

        // Null and empty tag lists are both handled. With at least one tag, the rk container is
        // shown.
        if(bean.getCoursetag()!=null && bean.getCoursetag().size()>0) {
            holder.rkContainer.setVisibility(View.VISIBLE);
            for (int i = 0; i < bean.getCoursetag().size(); i++) {

                TextView tag = TagViewFactory.createSmallTag(context, bean.getCoursetag().get(i).getTagname());
                holder.tagLayout.addView(tag, tagLayoutParams);
            }
        }else {
            // getLineCount returns 0 until the name has been laid out, so the check is posted to
            // run after layout. A name of two or more lines hides rk; one line shows it. The
            // runnable reads the holder when it runs, so it measures whatever name the holder
            // shows at that moment.
            holder.courseName.post(new Runnable() {
                @Override
                public void run() {
                    if (holder.courseName.getLineCount() >= 2) {
                        holder.rkContainer.setVisibility(View.GONE);
                    } else {
                        holder.rkContainer.setVisibility(View.VISIBLE);
                    }
                }
            });
        }


        // The listener is replaced on every bind, so it captures this bean rather than one bound
        // earlier. The course id is sent as a string extra named "crid", e.g. id 42 becomes "42".
        holder.freeLimitLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(context, BoutiqueDetailActivity.class);
                intent.putExtra("crid",""+bean.getCourseid());
                context.startActivity(intent);
            }
        });



    }


}
