/*
 * Shows an appraisal entry screen that fetches a banner list and offers three choices. init sends
 * a banner request with sbelong set to 3, and the reply comes back through analysisData.
 * analysisData saves the arttestphonenum value as email, then hides the banner or passes the list
 * to applyBanner. applyBanner keeps one image per usable entry in infos and the same entries in
 * listBeen, so a click position indexes both lists alike. The teacher and student rows open the
 * query screen with flag "1" or "2", and sign-up needs a login. Auto-play runs between onResume
 * and onPause.
 */
package com.quatelio.artfire.home.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.quatelio.artfire.R;
import com.quatelio.artfire.api.ApiUrls;
import com.quatelio.artfire.aliyun.activity.AliyunPlayerActivity;
import com.quatelio.artfire.base.BaseActivity;
import com.quatelio.artfire.buy.activity.BoutiqueDetailActivity;
import com.quatelio.artfire.buy.activity.SeriesDetailActivity2;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.home.bean.BoutiqueBannerBean;
import com.quatelio.artfire.home.model.BoutiqueRequest;
import com.quatelio.artfire.home.model.RequestApi;
import com.quatelio.artfire.share.ShareBean;
import com.quatelio.artfire.utils.DebugLog;
import com.quatelio.artfire.utils.DisplayUtils;
import com.quatelio.artfire.utils.ImageLoader2;
import com.quatelio.artfire.utils.ToastHelper;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class AppraisalActivity extends BaseActivity implements View.OnClickListener, ResponseCallback {

    @BindView(R.id.banner_appraisal)
    Banner bannerAppraisal;
    @BindView(R.id.ll_teacher)
    LinearLayout llTeacher;
    @BindView(R.id.ll_student)
    LinearLayout llStudent;
    @BindView(R.id.ll_sign_up)
    LinearLayout llSignUp;

    /**
     * Image sources given to the banner, one for each entry in listBeen at the same index.
     * applyBanner clears and refills it on every non-empty banner reply.
     */
    private List infos;

    /**
     * The banner entries from the server that have an image, in the same order as infos, kept so a
     * click position can be looked up. It is set only when the response list is non-empty.
     */
    List<BoutiqueBannerBean.AppendDataBean.ListBean> listBeen;
    /**
     * Milliseconds between automatic slide changes, passed to setDelayTime.
     */
    private int DelayTime = 3000;
    private RequestApi model;
    /**
     * One map is reused for every request, so loadData clears it before adding keys.
     */
    private Map<String,String> params;
    /**
     * Value of arttestphonenum from the banner reply, passed to the query screen as "email". It is
     * null until the reply arrives, so a row click before then sends a null extra.
     */
    private String email;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // init sends the banner request at once, and the reply is handled later in analysisData.
        init();
    }

    @Override
    public String setTitle() {
        return getString(R.string.art_appraisal);
    }

    @Override
    public void wingetListener() {
        llTeacher.setOnClickListener(this);
        llStudent.setOnClickListener(this);
        llSignUp.setOnClickListener(this);
    }

    private void init() {
        model = new BoutiqueRequest();
        params= new HashMap<>();
        infos = new ArrayList();
        loadData();

    }
    @Override
    protected void onResume() {
        super.onResume();
        // Auto-play runs only while the screen is in the foreground and is stopped again in
        // onPause.
        bannerAppraisal.startAutoPlay();
    }


    @Override
    protected void onPause() {
        super.onPause();
        bannerAppraisal.stopAutoPlay();
    }
    private void loadData(){ // 获取banner
        params.clear();
        params.put("sbelong",3+"");
        // The tag GET_BOUTIQUE_BANNER comes back as the type argument of analysisData, which is
        // how that method recognises this reply.
        model.postWithParams(this, ApiUrls.getSysBannerUrl,"GET_BOUTIQUE_BANNER",params,false,false,false,null);
    }

    @Override
    public void analysisData(String type, Object obj, int totalCount) {

        // Only the banner tag is handled here, and any other type is ignored.
        if (type.equals("GET_BOUTIQUE_BANNER")){
            BoutiqueBannerBean bean=(BoutiqueBannerBean)obj;
            email = bean.getAppendData().getArttestphonenum();
            // On an empty list the banner is hidden, and infos and listBeen keep whatever an
            // earlier reply left in them.
            if(bean.getAppendData().getList().size()==0){
                bannerAppraisal.setVisibility(View.GONE);
            }else {
                bannerAppraisal.setVisibility(View.VISIBLE);
                // applyBanner overwrites this with only the entries that produce an image.
                listBeen =bean.getAppendData().getList();
                applyBanner(bean.getAppendData().getList());
            }

        }
    }

    @Override
    public void errorhandle(String type, Call call, Exception e, int id) {

    }
    /**
     * Builds infos and listBeen in step from the server list. For example, types [1, 6, 8] put the
     * course image and the video image into infos and skip type 6. shown then holds entries 0 and
     * 2, so banner position 1 maps to the type 8 entry.
     */
    private void applyBanner(List<BoutiqueBannerBean.AppendDataBean.ListBean> list) {
        infos.clear();
        List<BoutiqueBannerBean.AppendDataBean.ListBean> shown = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {

            // Types 1 and 3 both use the course banner image. Their click targets still differ:
            // course detail for 1 and series detail for 3.
            if (list.get(i).getRecommendationtype()==1){
                infos.add(list.get(i).getCoursebannerimage());
            }else if (list.get(i).getRecommendationtype()==2){
                infos.add(list.get(i).getWebbannerimage());
            }else if (list.get(i).getRecommendationtype()==3){
                infos.add(list.get(i).getCoursebannerimage());
            }else if (list.get(i).getRecommendationtype()==4){
                infos.add(list.get(i).getSimplebannerimage());
            } else if (list.get(i).getRecommendationtype()==5){
                infos.add(list.get(i).getActivitybannerimage());
            }else if (list.get(i).getRecommendationtype()==8){
                infos.add(list.get(i).getVideobannerimage());
            }else {
                // Skipping here also skips shown.add, which keeps listBeen the same length as
                // infos.
                continue;
            }
            shown.add(list.get(i));

        }
        listBeen = shown;
        initializeBanner();
    }

    /**
     * Configures the banner with the current infos and the click handler, then starts it. It runs
     * again on every non-empty reply.
     */
    private void initializeBanner() {
        //设置banner样式
        bannerAppraisal.setBannerStyle(1);
        //设置图片加载器
        bannerAppraisal.setImageLoader(new GlideImageLoader());
        //设置图片集合

        bannerAppraisal.setImages(infos);
        //设置轮播时间
        bannerAppraisal.setDelayTime(DelayTime );

        // Chooses the target screen from the entry's recommendation type. Type 4 entries show an
        // image but have no branch here, so clicking them does nothing.
        bannerAppraisal.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {

                DebugLog.log("","dianjidianjidianjidianji===="+position);
                if (listBeen.get(position).getRecommendationtype()==1){
                    Intent intent=new Intent(AppraisalActivity.this, BoutiqueDetailActivity.class);
                    // The id is concatenated with "" so it is passed as a String extra.
                    intent.putExtra("crid", listBeen.get(position).getCourseid()+"");
                    startActivity(intent);
                }else if (listBeen.get(position).getRecommendationtype()==3){
                    Intent intent=new Intent(AppraisalActivity.this, SeriesDetailActivity2.class);
                    intent.putExtra("crid", listBeen.get(position).getSeriesid()+"");
                    startActivity(intent);
                }else if (listBeen.get(position).getRecommendationtype()==2){
                    Intent intent = new Intent();
                    intent.setClass(AppraisalActivity.this, WebAtyActivity.class);
                    intent.putExtra("URL", listBeen.get(position).getWeburl());
                    startActivity(intent);
                } else if (listBeen.get(position).getRecommendationtype()==8){
                    Intent intent = new Intent(AppraisalActivity.this, AliyunPlayerActivity.class);
                    intent.putExtra("flag","banner");
                    intent.putExtra("videoid",listBeen.get(position).getVideoid());
                    intent.putExtra("coverurl",listBeen.get(position).getCoverurl());
                    intent.putExtra("adimage",listBeen.get(position).getAdimage());
                    intent.putExtra("adjumpurl",listBeen.get(position).getAdjumpurl());
                    startActivity(intent);
                }else if (listBeen.get(position).getRecommendationtype()==5) {
                    Intent intent = new Intent();
                    intent.setClass(AppraisalActivity.this, WebAtyActivity.class);
                    intent.putExtra("URL", listBeen.get(position).getActivityurl());
                    ShareBean shareBean = new ShareBean();
                    // The share fields are filled only when a share object with a non-empty URL
                    // exists. Otherwise an empty ShareBean is still attached.
                    if (listBeen.get(position).getShare() != null && !TextUtils.isEmpty(listBeen.get(position).getShare().getUrl())) {
                        shareBean.setUrl(listBeen.get(position).getShare().getUrl());
                        if (TextUtils.isEmpty(listBeen.get(position).getShare().getDesc())) {
                            shareBean.setDesc("学艺术，上画坊！");
                        } else {
                            shareBean.setDesc(listBeen.get(position).getShare().getDesc());
                        }
                        if (TextUtils.isEmpty(listBeen.get(position).getShare().getHeadimg())) {
                            // A missing head image becomes an empty string. Missing description
                            // and title get fixed default texts.
                            shareBean.setHeadimg("");
                        } else {
                            shareBean.setHeadimg(listBeen.get(position).getShare().getHeadimg());
                        }
                        if (TextUtils.isEmpty(listBeen.get(position).getShare().getTitle())) {
                            shareBean.setTitle("画坊分享");
                        } else {
                            shareBean.setTitle(listBeen.get(position).getShare().getTitle());
                        }
                    }
                    intent.putExtra("share", shareBean);
                    // The web screen opens only when the activity URL is non-empty, so a type 5
                    // banner without one ignores the click.
                    if (!TextUtils.isEmpty(listBeen.get(position).getActivityurl())){
                        startActivity(intent);
                    }
                }
            }
        });
        bannerAppraisal.start();
    }

    /**
     * The banner calls displayImage for each element of infos and loads it through
     * path.toString(), so a null element would throw here.
     */
    public class GlideImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            ImageLoader2.loadSizedUrlError(path.toString(), imageView);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ll_teacher:
                // The query screen reads flag "1" as teacher and sends isteacher 1.
                startActivity(new Intent(this,AppraisalQueryActivity.class).putExtra("flag","1").putExtra("email",email));
                break;
            case R.id.ll_student:
                startActivity(new Intent(this,AppraisalQueryActivity.class).putExtra("flag","2").putExtra("email",email));
                break;
            case R.id.ll_sign_up:
                // Sign-up opens only for a logged-in user, and anyone else gets a login prompt
                // toast.
                if (DisplayUtils.isLoggedIn()){
                    SignUpActivity.start(this);
                }else{
                    ToastHelper.showToast(this,getString(R.string.plase_login));
                }

                break;
        }
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_appraisal;
    }

}
