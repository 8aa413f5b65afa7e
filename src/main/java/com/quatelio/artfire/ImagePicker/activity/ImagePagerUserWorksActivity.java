/*
 * Pages through the shared static UserWorksFragment.worksList in full screen, showing each work's
 * title, description, like icon and like count under the image. onCreate binds the views and shows
 * the edit button only to the user whose id matches the "umiid" extra. It then positions the pager
 * from the intent or saved state and fills the captions for the opening page, and the page-change
 * listener refills them on every swipe. praiseWork sends a like or unlike request and remembers
 * the page in praisePosition, and analysisData flips that entry's like state when the response
 * comes back. Editing starts UploadWorksActivity with request code 101, and onActivityResult puts
 * the returned bean in place of the current entry. All of these changes are written straight into
 * the static list.
 */
package com.quatelio.artfire.ImagePicker.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatelio.artfire.ImagePicker.adapter.ImagePageUserWorksAdapter;
import com.quatelio.artfire.ImagePicker.views.ViewPagerFixed;
import com.quatelio.artfire.R;
import com.quatelio.artfire.api.ApiUrls;
import com.quatelio.artfire.base.BaseActivity;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.personalCenter.request.ListenerRequest;
import com.quatelio.artfire.personalCenter.request.ListenerRequestImpl;
import com.quatelio.artfire.personalCenter.activity.UploadWorksActivity;
import com.quatelio.artfire.personalCenter.bean.UserDataWorksBean;
import com.quatelio.artfire.personalCenter.fragment.UserWorksFragment;
import com.quatelio.artfire.utils.DisplayUtils;
import com.quatelio.artfire.utils.ToastHelper;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

// 查看大图
public class ImagePagerUserWorksActivity extends BaseActivity implements View.OnClickListener, ResponseCallback{
    /**
     * Bundle key used by onSaveInstanceState and onCreate for the page index.
     */
    private static final String STATE_POSITION = "STATE_POSITION";
    @BindView(R.id.pager)
    ViewPagerFixed pager;
    @BindView(R.id.btn_back_on_image_pager)
    ImageView btnBackOnImagePager;
    /**
     * Looked up with the same R.id.pager as the bound pager field; the rest of the class works
     * through mPager.
     */
    private ViewPagerFixed mPager;
    private int pagerPosition;
    @BindView(R.id.indicator)
    TextView indicator;
    ImageView backBtn;
    RelativeLayout fl_title;
    protected ImagePageUserWorksAdapter mAdapter;
    @BindView(R.id.tv_pager_work_title)
    TextView tvPagerWorkTitle;
    @BindView(R.id.tv_pager_work_des)
    TextView tvPagerWorkDes;
    @BindView(R.id.ll_praise)
    LinearLayout llPraise;
    @BindView(R.id.img_praise)
    ImageView imgPraise;
    @BindView(R.id.tv_praise_num)
    TextView tvPraiseNum;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    private ListenerRequest workRequester;
    private String umiid;
    /**
     * Index of the page shown when the last like request was sent, so the response updates that
     * work even if the user has swiped since.
     */
    private int praisePosition;

    @Override
    public int setLayoutId() {
        return R.layout.activity_image_pager_works;
    }

    @Override
    public void wingetListener() {

    }

    @Override
    public String setTitle() {
        return "";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before any @BindView field is used, because tvEdit is touched on the next
        // lines.
        ButterKnife.bind(this);
        umiid = getIntent().getStringExtra("umiid");
        // The edit button is shown and wired only when the "umiid" extra equals
        // AppConfig.userUmiid; otherwise tvEdit keeps its layout visibility and has no listener.
        if (!TextUtils.isEmpty(AppConfig.userUmiid) && AppConfig.userUmiid.equals(umiid)) {
            tvEdit.setVisibility(View.VISIBLE);
            tvEdit.setOnClickListener(this);
        }
        isShowTitle(false);
        fl_title = (RelativeLayout) findViewById(R.id.backview_activity_on_image_pager);
        backBtn = (ImageView) findViewById(R.id.btn_back_on_image_pager);
        pagerPosition = getIntent().getIntExtra("EXTRA_IMAGE_INDEX", 0);
        if (savedInstanceState != null) {
            pagerPosition = savedInstanceState.getInt(STATE_POSITION, pagerPosition);
        }
        mPager = (ViewPagerFixed) findViewById(R.id.pager);
        // EXTRA_IMAGE_INDEX (or the saved position) must be a valid index into worksList, since
        // the caption code below calls get(pagerPosition) on it.
        mAdapter = new ImagePageUserWorksAdapter(this, UserWorksFragment.worksList);
        mPager.setAdapter(mAdapter);
        mPager.setCurrentItem(pagerPosition, false);
        mAdapter.setPhotoViewClickListener(new ImagePageUserWorksAdapter.PhotoViewClickListener() {
            @Override
            public void OnPhotoTapListener(View view, float v, float v1) {
                onImageSingleTap();
            }
        });
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        indicator = (TextView) findViewById(R.id.indicator);
        // The page listener is attached after the pager is positioned, so the counter for the
        // opening page is set here; for example, index 1 of 3 works shows "2/3".
        final CharSequence text = (pagerPosition + 1) + "/" + UserWorksFragment.worksList.size();
        indicator.setText(text);

        // 更新下标
        mPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // On each swipe this refreshes the counter, title, description and like views from
                // the newly selected entry. islike == 1 shows the ccab86 colour with the praise
                // icon; any other value shows 666 with praise_not.
                CharSequence text = (position + 1) + "/" + UserWorksFragment.worksList.size();
                tvPagerWorkTitle.setText(UserWorksFragment.worksList.get(position).getTitle());
                tvPagerWorkDes.setText(UserWorksFragment.worksList.get(position).getDesc());
                if (UserWorksFragment.worksList.get(position).getIslike() == 1) {
                    tvPraiseNum.setTextColor(getResources().getColor(R.color.text_ccab86));
                    imgPraise.setImageResource(R.mipmap.praise);
                } else {
                    tvPraiseNum.setTextColor(getResources().getColor(R.color.text_666));
                    imgPraise.setImageResource(R.mipmap.praise_not);
                }
                tvPraiseNum.setText(UserWorksFragment.worksList.get(position).getLikenum() + "");
                indicator.setText(text);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Fills the captions for the opening page, which the page listener never sees because it
        // was attached after setCurrentItem.
        tvPagerWorkTitle.setText(UserWorksFragment.worksList.get(pagerPosition).getTitle());
        tvPagerWorkDes.setText(UserWorksFragment.worksList.get(pagerPosition).getDesc());
        if (UserWorksFragment.worksList.get(pagerPosition).getIslike() == 1) {
            tvPraiseNum.setTextColor(getResources().getColor(R.color.text_ccab86));
            imgPraise.setImageResource(R.mipmap.praise);
        } else {
            tvPraiseNum.setTextColor(getResources().getColor(R.color.text_666));
            imgPraise.setImageResource(R.mipmap.praise_not);
        }
        tvPraiseNum.setText(UserWorksFragment.worksList.get(pagerPosition).getLikenum() + "");

        // The requester is created before the like button's listener is set, so praiseWork always
        // finds it initialised.
        workRequester = new ListenerRequestImpl();
        llPraise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                praiseWork();
            }
        });
    }

    public void onImageSingleTap() {
        if (fl_title.getVisibility() == View.VISIBLE) {
            fl_title.setAnimation(AnimationUtils.loadAnimation(this, R.anim.top_out));
            fl_title.setVisibility(View.GONE);
        } else if (fl_title.getVisibility() == View.GONE) {
            fl_title.setAnimation(AnimationUtils.loadAnimation(this, R.anim.top_in));
            fl_title.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(STATE_POSITION, mPager.getCurrentItem());
    }

    //点赞
    public void praiseWork() {
        // A logged-out user gets a toast and no request is sent.
        if (DisplayUtils.isLogin()) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("umiid", AppConfig.userUmiid);
                jsonObject.put("client", AppConfig.appType);
                jsonObject.put("utoken", AppConfig.userUtoken);
                // Saved before sending so analysisData can find the entry this request was about.
                praisePosition = mPager.getCurrentItem();
                jsonObject.put("productionid", UserWorksFragment.worksList.get(mPager.getCurrentItem()).getProductionid() + "");
                // An already liked work sends type "2" and any other sends "1"; for example,
                // islike 1 sends "2".
                if (UserWorksFragment.worksList.get(mPager.getCurrentItem()).getIslike() == 1) {
                    jsonObject.put("type", "2");
                } else {
                    jsonObject.put("type", "1");
                }
                // The "PRAISE_WORK" flag comes back as analysisData's flag and selects the branch
                // that handles this response.
                workRequester.requestWithBody(this, this, ApiUrls.giveLikeWorksUrl,
                        "PRAISE_WORK", jsonObject.toString(), true, true, false, null);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            ToastHelper.showToast(this, getString(R.string.plase_login));
        }
    }

    @Override
    public void analysisData(String flag, Object response, int id) {
        // The stored like state is flipped whenever a PRAISE_WORK response arrives; the response
        // object is not read. For example, islike 1 with likenum 5 becomes islike 0 with likenum
        // 4.
        switch (flag) {
            case "PRAISE_WORK":
                // Acts on the page that was shown when the request was sent, and only if the list
                // still reaches that index.
                if (UserWorksFragment.worksList.size() > praisePosition) {
                    if (UserWorksFragment.worksList.get(praisePosition).getIslike() == 1) {
                        UserWorksFragment.worksList.get(praisePosition).setIslike(0);
                        UserWorksFragment.worksList.get(praisePosition).setLikenum(UserWorksFragment.worksList.get(praisePosition).getLikenum() - 1);
                    } else {
                        UserWorksFragment.worksList.get(praisePosition).setIslike(1);
                        UserWorksFragment.worksList.get(praisePosition).setLikenum(UserWorksFragment.worksList.get(praisePosition).getLikenum() + 1);
                    }
                    // If the user has swiped away, only the list is updated, and onPageSelected
                    // shows the new values when that page is selected again.
                    if (praisePosition != mPager.getCurrentItem()) {
                        break;
                    }
                    if (UserWorksFragment.worksList.get(mPager.getCurrentItem()).getIslike() == 1) {
                        tvPraiseNum.setTextColor(getResources().getColor(R.color.text_ccab86));
                        imgPraise.setImageResource(R.mipmap.praise);
                    } else {
                        tvPraiseNum.setTextColor(getResources().getColor(R.color.text_666));
                        imgPraise.setImageResource(R.mipmap.praise_not);
                    }
                    tvPraiseNum.setText(UserWorksFragment.worksList.get(mPager.getCurrentItem()).getLikenum() + "");
                }
                break;
        }
    }


    @Override
    public void errorhandle(String flag, Call request, Exception e, int id) {

    }

    @Override
    public void onClick(View view) {
        // Only tv_edit is handled here, and this activity is registered as its listener only for
        // the matching user.
        switch (view.getId()) {
            case R.id.tv_edit:
                Intent intent = new Intent();
                intent.putExtra("image", UserWorksFragment.worksList.get(mPager.getCurrentItem()));
                intent.setClass(this,UploadWorksActivity.class);
                // Request code 101 is what onActivityResult checks for before it applies the
                // edited work.
                startActivityForResult(intent, 101);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without data leaves the list and the views unchanged.
        if (data != null) {
            if (requestCode == 101) {
                UserDataWorksBean.AppendDataBean.ListBean listBean = (UserDataWorksBean.AppendDataBean.ListBean) data.getSerializableExtra("sendimage");
                // Removing and then adding at the same index puts the edited bean in place without
                // shifting the other entries. The size check keeps the index in range.
                if (UserWorksFragment.worksList.size() > mPager.getCurrentItem()) {
                    UserWorksFragment.worksList.remove(mPager.getCurrentItem());
                    UserWorksFragment.worksList.add(mPager.getCurrentItem(), listBean);
                    // Title and description are set directly because the page is not re-selected,
                    // so onPageSelected will not refresh them. The like views keep their current
                    // values.
                    tvPagerWorkTitle.setText(listBean.getTitle());
                    tvPagerWorkDes.setText(listBean.getDesc());
                    mAdapter.notifyDataSetChanged();
                }
            }
        }
    }
}
