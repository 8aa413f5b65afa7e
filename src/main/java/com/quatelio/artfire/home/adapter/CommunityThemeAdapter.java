/*
 * Binds each post card in a two-column list: a cover sized from the post's image ratio, a corner
 * badge, the author's avatar and name, the title, the praise count and the image count. Taps go
 * out along several paths: the sort area, and the head image when the list owner is the current
 * user, report to listeners set by the host; other head taps open the author's page; the praise
 * area updates the bean first and then posts to the server. The view fields are reassigned on each
 * bind and point at the last bound row, so the click listeners capture the holder and bean
 * instead.
 */
package com.quatelio.artfire.home.adapter;

import android.app.Activity;
import android.content.Context;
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
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.home.bean.CommunityThemeBean;
import com.quatelio.artfire.api.ApiUrls;
import com.quatelio.artfire.api.HttpCallback;
import com.quatelio.artfire.utils.ImageLoader2;
import com.quatelio.artfire.utils.ToastHelper;
import com.quatelio.artfire.utils.UserHomeLauncher;
import com.quatelio.artfire.utils.DisplayUtils;

import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class CommunityThemeAdapter extends BaseQuickAdapter{

    private LinearLayout.LayoutParams coverLayoutParams;

    private Context context;
    private RelativeLayout coverLayout;
    private ImageView iconImage,headImage,explainImage,praiseIcon;
    private TextView userNameView,praiseNumView,imageCountView;
    private int screenWidth;
    private LinearLayout praiseLayout,sortLayout;
    /**
     * Compared with AppConfig.userUmiid on every bind to choose how the head image behaves.
     */
    private String ownerUmiid;
    private SortListener sortListener;
    private HeadClickListener headClickListener;

    @Override
    protected void convert(final BaseViewHolder baseViewHolder, Object o) {
        bindView(baseViewHolder, (CommunityThemeBean.AppendDataBean.ListBean) o);
    }

    public CommunityThemeAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<CommunityThemeBean.AppendDataBean.ListBean> data,String mineUmiid) {
        super(layoutResId,data);
        this.ownerUmiid = mineUmiid;
        this.context = context;
        screenWidth = DisplayUtils.getScreenWidth(context);
    }

    public void setSortListener(SortListener sortListener){
        this.sortListener = sortListener;
    }

    public void setHeadClickListener(HeadClickListener headClickListener){
        this.headClickListener = headClickListener;
    }
    protected void bindView(final BaseViewHolder baseViewHolder, final CommunityThemeBean.AppendDataBean.ListBean listBean) {
        iconImage = (ImageView) baseViewHolder.getView(R.id.img_icon);
        coverLayout = (RelativeLayout) baseViewHolder.getView(R.id.rl_img);
        explainImage = (ImageView) baseViewHolder.getView(R.id.explain);
        praiseNumView = (TextView) baseViewHolder.getView(R.id.tv_praise_num);
        praiseIcon = (ImageView) baseViewHolder.getView(R.id.img_praise);
        imageCountView = (TextView) baseViewHolder.getView(R.id.tv_sum);
        praiseLayout = (LinearLayout) baseViewHolder.getView(R.id.ll_praise);
        userNameView = (TextView) baseViewHolder.getView(R.id.tv_username);
        headImage = (ImageView) baseViewHolder.getView(R.id.img_head);
        sortLayout = (LinearLayout) baseViewHolder.getView(R.id.ll_sort);

        sortLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(sortListener!=null){
                    // getPosition is read at click time, so the listener gets the row's current
                    // position.
                    sortListener.onSortClick(baseViewHolder.getPosition());
                }
            }
        });

        //图片比例
        coverLayoutParams = (LinearLayout.LayoutParams) coverLayout.getLayoutParams();
        // Card width is half of the screen width minus 33dp. Height follows the image ratio, or is
        // square when either dimension is 0, then is clamped between half the width and the full
        // screen width.
        coverLayoutParams.width = (int)((screenWidth - DisplayUtils.dip2px(context,33)) * 0.5);
        if (listBean.getImgheight() != 0 && listBean.getImgwidth() != 0){
            coverLayoutParams.height = coverLayoutParams.width * listBean.getImgheight() / listBean.getImgwidth();
        }else{
            coverLayoutParams.height = coverLayoutParams.width;
        }
        // Example at 1080 px and 3 px per dp: width = (1080 - 99) * 0.5 = 490; a 2000x500 image
        // gives 122, raised to 245; a 1000x3000 image gives 1470, cut to 1080.
        if (coverLayoutParams.height < coverLayoutParams.width /2){
            coverLayoutParams.height = coverLayoutParams.width /2;
        }
        if (coverLayoutParams.height > DisplayUtils.getScreenWidth(context)){
            coverLayoutParams.height = DisplayUtils.getScreenWidth(context);
        }
        coverLayout.setLayoutParams(coverLayoutParams);
        // A URL that already carries the resize query is used as is; otherwise the resize query
        // with h_500 and w_500 is appended. getCoverUrl must not return null, as contains is
        // called on it.
        if (listBean.getCoverUrl().contains("?x-oss-process=image/resize")){
            ImageLoader2.loadRoundedTop(listBean.getCoverUrl(),iconImage, DisplayUtils.dip2px(context,3));
        }else{
            ImageLoader2.loadRoundedTop(listBean.getCoverUrl()+"?x-oss-process=image/resize,m_lfit,h_500,w_500",iconImage, DisplayUtils.dip2px(context,3));
        }

        //图片标签
        explainImage.setVisibility(View.GONE);
        // The badge is hidden just above so a recycled card drops any earlier one. When top is
        // null nothing is shown, even for a commented post; the explain badge appears only when
        // top is non-null and matches none of "0" to "3".
        if (listBean.getTop() != null){
            if (listBean.getTop().equals("0")){
                explainImage.setVisibility(View.VISIBLE);
                explainImage.setImageResource(R.mipmap.examples_0);
            }else if (listBean.getTop().equals("1")){
                explainImage.setImageResource(R.mipmap.examples_1);
                explainImage.setVisibility(View.VISIBLE);
            }else if (listBean.getTop().equals("2")){
                explainImage.setImageResource(R.mipmap.examples_2);
                explainImage.setVisibility(View.VISIBLE);
            }else if (listBean.getTop().equals("3")){
                explainImage.setImageResource(R.mipmap.examples_3);
                explainImage.setVisibility(View.VISIBLE);
            }else if (listBean.getIsComment() == 1){
                explainImage.setImageResource(R.mipmap.explain);
                explainImage.setVisibility(View.VISIBLE);
            }
        }
        // When ownerUmiid equals AppConfig.userUmiid, a head tap goes to headClickListener with
        // the item id instead of opening a user page. This branch never loads the avatar.
        if (ownerUmiid !=null && ownerUmiid.equals(AppConfig.userUmiid)){
            headImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(headClickListener!=null){
                        headClickListener.onHeadClick(baseViewHolder.getPosition(),listBean.getId());
                    }
                }
            });
            userNameView.setVisibility(View.VISIBLE);
        }else{
            ImageLoader2.loadCircleAvatar(listBean.getHeadImg(),headImage);
            headImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    UserHomeLauncher.startUserHome(context,listBean.getUmiid() + "");
                }
            });
            userNameView.setText(listBean.getUserName());
            userNameView.setVisibility(View.VISIBLE);
        }

        // A null or empty title is written as an empty string so a recycled card does not show the
        // previous title.
        if (!TextUtils.isEmpty(listBean.getTitle())){
            baseViewHolder.setText(R.id.tv_name,listBean.getTitle());
        }else{
            baseViewHolder.setText(R.id.tv_name,"");

        }


        // The colour and icon below show whether the current user has praised the post, and any
        // value other than 1 counts as not praised.
        baseViewHolder.setText(R.id.tv_praise_num,listBean.getHdPraiseNum() + "");
        if (listBean.getIsPraise() == 1){
            praiseNumView.setTextColor(context.getResources().getColor(R.color.text_ccab86));
            praiseIcon.setImageResource(R.mipmap.community_list_yes);

        }else{
            praiseNumView.setTextColor(context.getResources().getColor(R.color.text_666));
            praiseIcon.setImageResource(R.mipmap.community_list_good);
        }

        imageCountView.setText(listBean.getImgNum()+"");

        praiseLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Praise works one way: a logged-in tap on an unpraised card adds one to the
                // count, marks it praised, rebinds the row through notifyItemChanged and then
                // posts the request, while a tap on a praised card does nothing. The local change
                // is made before the request and stays whatever the server returns.
                if (DisplayUtils.isLogin()){
                    if (listBean.getIsPraise() != 1){
                        listBean.setHdPraiseNum((Integer.valueOf(listBean.getHdPraiseNum()) + 1) + "");
                        listBean.setIsPraise(1);
                        notifyItemChanged(baseViewHolder.getPosition());
                        requestPraise(listBean.getId() + "");
                    }
                }else{
                    ToastHelper.showToast(context,context.getString(R.string.plase_login));
                }


            }
        });

    }

    /**
     * Posts a praise with type "1" for moduleId using the global user credentials. Both callback
     * methods are empty, so the response and any error are ignored, and the cast requires the
     * context to be an Activity. A JSONException is only printed and the post still goes out.
     */
    public void requestPraise(String moduleId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("umiid", AppConfig.userUmiid);
            jsonObject.put("utoken", AppConfig.userUtoken);
            jsonObject.put("client", AppConfig.appType);
            jsonObject.put("type", "1");
            jsonObject.put("moduleId", moduleId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new HttpCallback(){
            @Override
            public <T> void analysisData(String code, int id) {
            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int id) {

            }
        }.postJson((Activity)context, ApiUrls.giveZanForSqUrl,jsonObject.toString(),false,false,false,null);
    }

    /**
     * onHeadClick receives the row position and, in its second parameter named type, the item id
     * from getId.
     */
    public interface HeadClickListener{
        void onHeadClick(int p,int type);
    }

    /**
     * onSortClick receives the row position at the moment of the tap.
     */
    public interface SortListener{
        void onSortClick(int p);
    }
}
