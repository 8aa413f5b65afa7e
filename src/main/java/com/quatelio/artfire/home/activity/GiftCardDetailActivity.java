/*
 * Shows the details of one gift card, opened through getInstance with the card id as an intent
 * extra. onCreate binds the views, builds two date formats and posts a detail request that carries
 * the user's credentials and that id. The response returns through analysisData under the tag
 * GIFT_CARD_DETAIL, which fills in the image, number, expiry, receiver avatar and name, state text
 * and receive time. It also stores dataBean, so the avatar click set up in wingetListener can open
 * the receiver's home page. Request errors are ignored.
 */
package com.quatelio.artfire.home.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatelio.artfire.R;
import com.quatelio.artfire.api.ApiUrls;
import com.quatelio.artfire.base.BaseActivity;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.home.bean.GiftCardDetailBean;
import com.quatelio.artfire.home.model.GiftCardRequestsImpl;
import com.quatelio.artfire.utils.ImageLoader2;
import com.quatelio.artfire.utils.UserHomeLauncher;

import java.text.SimpleDateFormat;
import java.util.HashMap;

import okhttp3.Call;

public class GiftCardDetailActivity extends BaseActivity implements ResponseCallback {

  /**
   * Created lazily in loadData and reused on later calls.
   */
  GiftCardRequestsImpl mCardModel;
  private Context mContext;

  @BindView(R.id.iv_img)
  ImageView ivImg;
  @BindView(R.id.iv_card_head)
  ImageView ivCardHead;
  @BindView(R.id.tv_card_name)
  TextView tvCardName;
  @BindView(R.id.tv_cart_number)
  TextView tvCartNumber;
  @BindView(R.id.tv_gift_cart_time)
  TextView tvGiftCartTime;
  @BindView(R.id.tv_card_state)
  TextView tvCardState;
  @BindView(R.id.tv_receive_time)
  TextView tvReceiveTime;
  private SimpleDateFormat sdf;
  private SimpleDateFormat receiveSdf;
  /**
   * Intent extra key: getInstance writes the card id under it and loadData reads it back.
   */
  private static String CARDID = "CARDID";
  private HashMap<String, String> mParam;
  /**
   * Stays null until the detail response arrives, so the avatar click does nothing before then.
   */
  private GiftCardDetailBean.AppendDataBean dataBean;

  public static void getInstance(Context context, String id) {
    Intent intent = new Intent(context, GiftCardDetailActivity.class);
    intent.putExtra(CARDID, id);
    context.startActivity(intent);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ButterKnife.bind(this);
    mContext=this;
    // Expiry is shown as year.month.day with dots, and the receive time adds hours, minutes and
    // seconds after two spaces.
    sdf = new SimpleDateFormat("yyyy.MM.dd");
    receiveSdf = new SimpleDateFormat("yyyy.MM.dd  HH:mm:ss");
    loadData();
  }

  @Override
  public int setLayoutId() {
    return R.layout.activity_gift_card_detail;
  }

  private void loadData() {
    if (mCardModel == null) {
      mCardModel = new GiftCardRequestsImpl();
    }
    if (mParam == null) {
      mParam = new HashMap<>();
    }
    // umiid and utoken go into the request only when they are non-empty, while client is always
    // sent.
    if (!TextUtils.isEmpty(AppConfig.userUmiid)) {
      mParam.put("umiid",AppConfig.userUmiid);
    }
    mParam.put("client",AppConfig.appType);
    if (!TextUtils.isEmpty(AppConfig.userUtoken)) {
      mParam.put("utoken",AppConfig.userUtoken);
    }
    // If the activity was started without the extra, cardId is put as null.
    mParam.put("cardId",getIntent().getStringExtra(CARDID));
    // The tag GIFT_CARD_DETAIL is what routes the response to the only branch of analysisData.
    mCardModel.postGiftCardMap((Activity) mContext, this, ApiUrls.getV6MyCardBagDetailUrl, "GIFT_CARD_DETAIL", mParam, true, true, false,
        null);
  }

  @Override
  public String setTitle() {
    return getString(R.string.string_gift_card_send_detail);
  }

  @Override
  public void wingetListener() {
    ivCardHead.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Taps made before the detail response arrives are ignored.
        if(dataBean!=null){
          // Appending an empty string passes the receiver's id on in its string form.
          UserHomeLauncher.startUserHome(mContext,dataBean.getReceiveUser().getUmiid()+"");

        }
      }
    });
  }

  @Override
  public void analysisData(String requestTag, Object object, int id) {
    // Responses with any other tag are ignored.
    if (requestTag.equals("GIFT_CARD_DETAIL")) {
      GiftCardDetailBean bean = (GiftCardDetailBean) object;
       dataBean = bean.getAppendData();
      ImageLoader2.loadSizedUrl(dataBean.getImageUrl(), ivImg);
      tvCartNumber.setText( dataBean.getNumber());
      tvGiftCartTime.setText(sdf.format(dataBean.getInvalidDate()));

      ImageLoader2.loadCircleAvatar(dataBean.getReceiveUser().getHeadImg(), ivCardHead);
      tvCardName.setText(dataBean.getReceiveUser().getName());

      // Status 0 shows "can send", 1 shows "waiting", 2 shows received or used, and 3 shows
      // overdue; any other value leaves the state text unchanged.
      if (dataBean.getStatus() == 0) {
        tvCardState.setText(getString(R.string.string_gift_card_can_send));
      } else if (dataBean.getStatus() == 1) {
        tvCardState.setText(getString(R.string.string_wait_darw));

      } else if (dataBean.getStatus() == 2) {
        // For status 2, "used" is shown only when the receiver's umiid equals a non-empty
        // AppConfig.userUmiid. Otherwise string_already_get is shown.
        if (!TextUtils.isEmpty(AppConfig.userUmiid)&&dataBean.getReceiveUser().getUmiid().equals(AppConfig.userUmiid) ) {
          tvCardState.setText(getString(R.string.used));

        } else {
          tvCardState.setText(getString(R.string.string_already_get));

        }
      } else if (dataBean.getStatus() == 3) {
        tvCardState.setText(getString(R.string.string_gift_card_overdue));

      }
      // The receive time is filled in whatever the status is.
      tvReceiveTime.setText(receiveSdf.format(dataBean.getReceiveUser().getReceiveDate()));
    }
  }

  /**
   * On failure nothing is filled in and dataBean stays null.
   */
  @Override
  public void errorhandle(String requestTag, Call call, Exception e, int id) {

  }
}
