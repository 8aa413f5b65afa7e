/*
 * Binds community theme list items into cards whose cover image is sized from the item's image
 * dimensions and loaded with rounded top corners. Each card shows either a score panel or a
 * ranking or comment badge, and either the author's avatar and name or a delete icon, depending on
 * whether themeType equals AppConfig.userUmiid. Taps are handed outward: the sort area goes to
 * OnThemeClickListener, the avatar and name open the user's home, the title opens a course detail
 * screen, and the delete icon opens a confirmation dialog that calls OnDeleteListener. The flags
 * set through the setters are read during binding, so a change applies only to rows bound after
 * it.
 */
package com.quatelio.artfire.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatelio.artfire.R;
import com.quatelio.artfire.buy.activity.BoutiqueDetailActivity;
import com.quatelio.artfire.buy.activity.SeriesDetailActivity2;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.home.bean.CommunityThemeBean;
import com.quatelio.artfire.utils.DisplayUtils;
import com.quatelio.artfire.utils.ImageLoader2;
import com.quatelio.artfire.utils.UserHomeLauncher;
import com.quatelio.artfire.views.MyDialog;
import com.quatelio.artfire.views.blastView.GoodView;

import java.util.List;

public class CommunityThemeAdapter2 extends BaseQuickAdapter {

    /**
     * Compared with AppConfig.userUmiid in bindItem; when equal, rows show the delete icon and
     * hide the author avatar and name.
     */
    private String themeType;
    /**
     * Shared across bindItem calls and overwritten on each one, so it holds the image layout
     * params of the row bound most recently.
     */
    private LinearLayout.LayoutParams layoutParams;

    private int screenWidth;

    /**
     * 是否显示分数
     */
    public boolean showScore = false;
    /**
     * Only consulted when showScore is false; when this is false, bindItem leaves the badge icon's
     * visibility as the recycled view last had it.
     */
    public boolean showTopTag = true;

    private GoodView goodView;

    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        // Returning MyViewHolder here is what lets convert cast the helper to MyViewHolder.
        return new MyViewHolder(view);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // The data list must hold ListBean items; any other element type fails this cast with
        // ClassCastException.
        bindItem((MyViewHolder) helper, (CommunityThemeBean.AppendDataBean.ListBean) item);
    }

    public class MyViewHolder extends BaseViewHolder {
        private RelativeLayout headSideLayout;
        //等级
        private ImageView vipIcon;
        private TextView nameText;
        private ImageView deleteIcon;
        private ImageView coverImage;
        private RelativeLayout imageLayout;
        //精
        private ImageView explainIcon;
        private TextView praiseNumText;
        private TextView sumText;
        private LinearLayout praiseLayout;
        private TextView userNameText;
        private ImageView headImage;
        private LinearLayout sortLayout;

        //分数和排序
        private LinearLayout scoreLayout;
        private TextView scoreText;


        /**
         * Looks up every child view once per inflated row, so bindItem can reuse the references on
         * each recycle.
         */
        public MyViewHolder(View view) {
            super(view);
            sumText = view.findViewById(R.id.tv_sum);
            scoreLayout = view.findViewById(R.id.ll_score);
            scoreText = view.findViewById(R.id.tv_score);

            headSideLayout = view.findViewById(R.id.rl_img_head_side);
            vipIcon = view.findViewById(R.id.iv_vip);
            nameText = view.findViewById(R.id.tv_name);
            deleteIcon = view.findViewById(R.id.iv_delete);
            coverImage = view.findViewById(R.id.img_icon);
            imageLayout = view.findViewById(R.id.rl_img);
            explainIcon = view.findViewById(R.id.explain);
            praiseNumText = view.findViewById(R.id.tv_praise_num);
            praiseLayout = view.findViewById(R.id.ll_praise);
            userNameText = view.findViewById(R.id.tv_username);
            headImage = view.findViewById(R.id.img_head);
            sortLayout = view.findViewById(R.id.ll_sort);
        }

    }


    /**
     * The screen width is read once here and reused for every row's sizing; the context is kept
     * for dialogs, image radii and activity launches.
     */
    public CommunityThemeAdapter2(Context context, @LayoutRes int layoutResId, @Nullable List<CommunityThemeBean.AppendDataBean.ListBean> themes) {
        super(layoutResId, themes);
        this.context = context;
        screenWidth = DisplayUtils.getScreenWidth(context);
        goodView = new GoodView(context);
    }

    private Context context;

    //主题点击事件
    private OnThemeClickListener themeClickListener;

    public void setOnThemeClickListener(OnThemeClickListener themeClick) {
        this.themeClickListener = themeClick;
    }

    /**
     * Receives the holder's position as read at tap time, not at bind time.
     */
    public interface OnThemeClickListener {
        void themeOnClick(int position);
    }


    //删除事件
    private OnDeleteListener deleteListener;

    public void setOnDeleteListener(OnDeleteListener delete) {
        this.deleteListener = delete;
    }

    /**
     * Receives the position captured when the delete icon was tapped and the item's id from getId.
     */
    public interface OnDeleteListener {
        void onDelete(int position, int themeId);
    }


    public void setThemeType(String themeType) {
        this.themeType = themeType;
    }

    public void setShowScore(boolean showScore) {
        this.showScore = showScore;
    }

    public void setShowTopTag(boolean showTopTag) {
        this.showTopTag = showTopTag;
    }

    protected void bindItem(final MyViewHolder holder, final CommunityThemeBean.AppendDataBean.ListBean posterbean) {
        // Listeners are reattached on every bind so a recycled view never keeps a previous item's
        // handler.
        holder.sortLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (themeClickListener != null) {
                    themeClickListener.themeOnClick(holder.getPosition());
                }
            }
        });

        layoutParams = (LinearLayout.LayoutParams) holder.imageLayout.getLayoutParams();
        // Example: with a screen width of 1080 and dip2px(34) returning 102, the width is (1080 -
        // 102) * 0.5 = 489.
        layoutParams.width = (int) ((screenWidth - DisplayUtils.dip2px(context, 34)) * 0.5);

        // Keeps the image's aspect ratio with integer arithmetic; for a 600 wide by 900 high
        // image, the height is 489 * 900 / 600 = 733. A zero dimension falls back to a square.
        if (posterbean.getImgheight() != 0 && posterbean.getImgwidth() != 0) {
            layoutParams.height = layoutParams.width * posterbean.getImgheight() / posterbean.getImgwidth();
        } else {
            layoutParams.height = layoutParams.width;
        }

        // Height is clamped to at least half the width (244 for a width of 489) and at most the
        // screen width (1080 in the example), so very wide or very tall images stay within bounds.
        if (layoutParams.height < layoutParams.width / 2) {
            layoutParams.height = layoutParams.width / 2;
        }

        if (layoutParams.height > DisplayUtils.getScreenWidth(context)) {
            layoutParams.height = DisplayUtils.getScreenWidth(context);
        }

        holder.imageLayout.setLayoutParams(layoutParams);

        // Type 2 hides the count badge, and type 1 shows the image count when it is non-zero; any
        // other type leaves the cover and count badge as they were on the recycled view.
        if (posterbean.getContentType() == 2) {
            // A URL that already carries the resize parameter is loaded as is; otherwise a resize
            // suffix with h_250 is appended.
            if (posterbean.getCoverUrl() != null && !TextUtils.isEmpty(posterbean.getCoverUrl()) && posterbean.getCoverUrl().contains("?x-oss-process=image/resize")) {
                ImageLoader2.loadRoundedTop(posterbean.getCoverUrl(), holder.coverImage, DisplayUtils.dip2px(context, 3));
            } else {
                ImageLoader2.loadRoundedTop(posterbean.getCoverUrl() + "?x-oss-process=image/resize,h_250", holder.coverImage, DisplayUtils.dip2px(context, 3));
            }
            holder.sumText.setVisibility(View.GONE);
        } else if (posterbean.getContentType() == 1) {
            ImageLoader2.loadRoundedTop(posterbean.getCoverUrl(), holder.coverImage, DisplayUtils.dip2px(context, 3));
            if (posterbean.getImgNum() != 0) {
                holder.sumText.setText(posterbean.getImgNum() + "");
                holder.sumText.setVisibility(View.VISIBLE);
            } else {
                holder.sumText.setVisibility(View.GONE);
            }
        }

        // Score mode hides both the count and badge icons and shows the score panel; non-score
        // mode hides the score panel.
        if (!showScore) {
            //不显示分数
            holder.scoreLayout.setVisibility(View.GONE);

            if (showTopTag) {
                // A top value of "0" to "3" selects the matching examples image; any other
                // non-empty value shows the explain icon only when isComment is 1, and hides the
                // icon otherwise.
                if (posterbean.getTop() == null || TextUtils.isEmpty(posterbean.getTop())) {
                    holder.explainIcon.setVisibility(View.GONE);
                } else {
                    holder.explainIcon.setVisibility(View.VISIBLE);
                    if (posterbean.getTop().equals("0")) {
                        holder.explainIcon.setVisibility(View.VISIBLE);
                        holder.explainIcon.setImageResource(R.mipmap.examples_0);
                    } else if (posterbean.getTop().equals("1")) {
                        holder.explainIcon.setImageResource(R.mipmap.examples_1);
                        holder.explainIcon.setVisibility(View.VISIBLE);
                    } else if (posterbean.getTop().equals("2")) {
                        holder.explainIcon.setImageResource(R.mipmap.examples_2);
                        holder.explainIcon.setVisibility(View.VISIBLE);
                    } else if (posterbean.getTop().equals("3")) {
                        holder.explainIcon.setImageResource(R.mipmap.examples_3);
                        holder.explainIcon.setVisibility(View.VISIBLE);
                    } else if (posterbean.getIsComment() == 1) {
                        holder.explainIcon.setImageResource(R.mipmap.explain);
                        holder.explainIcon.setVisibility(View.VISIBLE);
                    } else {
                        holder.explainIcon.setVisibility(View.GONE);
                    }
                }
            }
        } else {
            //显示分数
            holder.scoreLayout.setVisibility(View.VISIBLE);
            holder.sumText.setVisibility(View.GONE);
            holder.explainIcon.setVisibility(View.GONE);
            holder.scoreText.setText(posterbean.getWorkScore());
        }


        // A null, empty or different themeType shows author info; only an exact match with the
        // current user id shows the delete icon.
        if (themeType == null || themeType.equals("") || !themeType.equals(AppConfig.userUmiid)) {
            holder.deleteIcon.setVisibility(View.GONE);//主题的删除图标
            holder.headSideLayout.setVisibility(View.VISIBLE);

            ImageLoader2.loadCircleAvatar(posterbean.getHeadImg(), holder.headImage);

            holder.headImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    UserHomeLauncher.startUserHome(context, "" + posterbean.getUmiid());
                }
            });

            holder.userNameText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    UserHomeLauncher.startUserHome(context, "" + posterbean.getUmiid());
                }
            });

            holder.userNameText.setText(posterbean.getUserName());
            holder.userNameText.setVisibility(View.VISIBLE);

            // An SVIP author gets a framed avatar background and no V icon; otherwise the frame is
            // cleared and the V icon follows getIsV. The null checks allow a layout without
            // iv_vip.
            if (posterbean.getIsSVIP() == 1) {
                holder.headSideLayout.setBackgroundResource(R.mipmap.vip_adapter_side);
                if (holder.vipIcon != null) {
                    holder.vipIcon.setVisibility(View.GONE);
                }
            } else {
                holder.headSideLayout.setBackground(null);
                if (holder.vipIcon != null) {
                    if (posterbean.getIsV() == 1) {
                        holder.vipIcon.setVisibility(View.VISIBLE);
                    } else {
                        holder.vipIcon.setVisibility(View.GONE);
                    }
                }
            }
        } else {
            holder.deleteIcon.setVisibility(View.VISIBLE);
            holder.headSideLayout.setVisibility(View.GONE);

            // The position is read at tap time and passed with the item id to the confirmation
            // dialog.
            holder.deleteIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showDeleteDialog(holder.getPosition(), posterbean.getId());
                }
            });
            holder.userNameText.setVisibility(View.GONE);
        }
        holder.nameText.setVisibility(View.VISIBLE);
        holder.nameText.setText(posterbean.getTitle());

        // A course type of "1" opens the boutique detail and "2" opens the series detail; any
        // other value does nothing. Both pass the course id as the "crid" extra.
        holder.nameText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (posterbean.getCourseType().equals("1")) {
                    context.startActivity(new Intent(context, BoutiqueDetailActivity.class).putExtra("crid", posterbean.getCourseId() + ""));
                } else if (posterbean.getCourseType().equals("2")) {
                    context.startActivity(new Intent(context, SeriesDetailActivity2.class).putExtra("crid", posterbean.getCourseId() + ""));
                }
            }
        });

        // The count arrives as a string and is parsed as a double before DisplayUtils.formatCount
        // formats it.
        holder.setText(R.id.tv_praise_num, DisplayUtils.formatCount(Double.parseDouble(posterbean.getHdLookSum())) + "");
    }

    /**
     * Both buttons dismiss the dialog; OnDeleteListener is called only on confirm and receives the
     * position and id captured when the dialog was opened.
     */
    public void showDeleteDialog(final int position, final int themeId) {
        final MyDialog dialog = new MyDialog(context, context.getString(R.string.stirng_if_delete), "");
        dialog.show();
        dialog.setCanel(context.getString(R.string.cencel), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setOk(context.getString(R.string.confirm), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (deleteListener != null) {
                    deleteListener.onDelete(position, themeId);
                }
            }
        });
    }
}
