/*
 * Lets the user write a message and send one gift card, opened through getInstance with the card
 * id as an extra. onCreate loads the card with the same detail request and tag as the detail
 * screen. analysisData then shows the card image, a blurred background, the expiry date and the
 * stored message. wingetListener connects the send button and a text watcher that caps the message
 * at five lines and updates a counter. Tapping send posts a JSON body with the credentials,
 * message and card id under the tag GIFT_CARD_SEND_URL. If that response's appendData holds an
 * imageUrl, a share poster popup is opened for it.
 */
package com.quatelio.artfire.home.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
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
import com.quatelio.artfire.share.SharePosterPopup;
import com.quatelio.artfire.utils.ImageLoader2;

import java.text.SimpleDateFormat;
import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class GiftCardToSendActivity extends BaseActivity implements View.OnClickListener, ResponseCallback {

  /**
   * Created in loadData during onCreate; onClick relies on it already existing.
   */
  GiftCardRequestsImpl mCardModel;
  private Context mContext;

  @BindView(R.id.iv_card)
  ImageView ivCard;
  @BindView(R.id.et_send_message)
  EditText etSendMessage;
  @BindView(R.id.tv_cart_limit_time)
  TextView tvCartLimitTime;
  @BindView(R.id.tv_send_but)
  TextView tvSendBut;
  @BindView(R.id.iv_background)
  ImageView ivBackground;
  @BindView(R.id.tv_cart_limit_text)
  TextView tvCartLimitText;
  private SimpleDateFormat sdf;
  /**
   * Extra key shared by getInstance, loadData and onClick.
   */
  public static String GIFT_CARD_SEND_ID = "GIFT_CARD_SEND_ID";
  private HashMap<String, String> mParam;

  public static void getInstance(Context context, String id) {
    Intent intent = new Intent(context, GiftCardToSendActivity.class);
    intent.putExtra(GIFT_CARD_SEND_ID, id);
    context.startActivity(intent);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ButterKnife.bind(this);
    mContext=this;
    sdf = new SimpleDateFormat("yyyy.MM.dd");
    loadData();
  }

  @Override
  public int setLayoutId() {
    return R.layout.activity_gift_card_to_send;
  }

  private void loadData() {
    if (mCardModel == null) {
      mCardModel = new GiftCardRequestsImpl();
    }
    if (mParam == null) {
      mParam = new HashMap<>();
    }
    // umiid and utoken are added only when non-empty; client is always sent.
    if (!TextUtils.isEmpty(AppConfig.userUmiid)) {
      mParam.put("umiid",AppConfig.userUmiid);
    }
    mParam.put("client",AppConfig.appType);
    if (!TextUtils.isEmpty(AppConfig.userUtoken)) {
      mParam.put("utoken",AppConfig.userUtoken);
    }
    mParam.put("cardId",getIntent().getStringExtra(GIFT_CARD_SEND_ID));
    // Using the tag GIFT_CARD_DETAIL sends the response to the first branch of analysisData.
    mCardModel.postGiftCardMap((Activity) mContext, this, ApiUrls.getV6MyCardBagDetailUrl, "GIFT_CARD_DETAIL", mParam, true, true, false,
        null);
  }

  @Override
  public String setTitle() {
    return getString(R.string.string_gift_card_send);
  }

  @Override
  public void wingetListener() {
    tvSendBut.setOnClickListener(this);
    etSendMessage.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Limit the message to five lines by dropping the last character
        if (etSendMessage.getLineCount() > 5) {
          String content = etSendMessage.getText().toString();
          // Only the last character of the whole text is removed, wherever the edit happened.
          // setText fires this callback again, so trimming repeats until there are five lines or
          // fewer. Text longer than five lines is never empty, so length minus one is at least
          // zero.
          String substring = content.substring(0, content.length() - 1);
          etSendMessage.setText(substring);
          // setText moves the caret, so it is put back at the end.
          etSendMessage.setSelection(etSendMessage.getText().length());
        }
        // With 12 characters the counter reads "12/80"; 80 is only displayed and is not enforced
        // in this method.
        tvCartLimitText.setText(etSendMessage.getText().length() + "/" + 80);


      }

      @Override
      public void afterTextChanged(Editable s) {

      }
    });
  }


  @Override
  public void analysisData(String requestTag, Object object, int id) {
    if (requestTag.equals("GIFT_CARD_DETAIL")) {
      GiftCardDetailBean bean = (GiftCardDetailBean) object;
      GiftCardDetailBean.AppendDataBean dataBean = bean.getAppendData();
      ImageLoader2.loadSizedUrl(dataBean.getImageUrl(), ivCard);
      ImageLoader2.loadBlurred(dataBean.getImageUrl(), ivBackground);
      // Shows a fixed prefix followed by the expiry as year.month.day.
      tvCartLimitTime.setText("有效期至 " + sdf.format(dataBean.getInvalidDate()));
      // setText triggers the watcher, so the counter also reflects the prefilled message.
      etSendMessage.setText(dataBean.getContent());
      etSendMessage.setSelection(etSendMessage.getText().length());
    }else if(requestTag.equals("GIFT_CARD_SEND_URL")){
      try {
        // For this tag the response arrives as a raw JSON string rather than a bean.
        JSONObject jsonObject = new JSONObject((String) object);
        if(jsonObject.has("appendData")){
          JSONObject appendData = jsonObject.getJSONObject("appendData");
          if(appendData.has("imageUrl")){
            // The popup opens only when both appendData and imageUrl are present; a parse error is
            // printed and otherwise ignored.
            new SharePosterPopup(this,appendData.getString("imageUrl") ,false) ;
          }
        }
      } catch (JSONException e) {
        e.printStackTrace();
      }
    }
  }

  @Override
  public void errorhandle(String requestTag, Call call, Exception e, int id) {

  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.tv_send_but:
        JSONObject jsonObject = new JSONObject();
        // Sending happens only when userUmiid is non-empty. Otherwise the tap does nothing.
        if(!TextUtils.isEmpty(AppConfig.userUmiid)){
          try {
            jsonObject.put("umiid",AppConfig.userUmiid);
            jsonObject.put("client",AppConfig.appType);
            if (!TextUtils.isEmpty(AppConfig.userUtoken)) {
              jsonObject.put("utoken",AppConfig.userUtoken);
            }
            // content is left out of the body when the message is empty.
            if(etSendMessage.getText().toString()!=null&&!TextUtils.isEmpty(etSendMessage.getText().toString())){
              jsonObject.put("content",etSendMessage.getText().toString());
            }
            // cardId is put as null if the activity was started without the extra.
            jsonObject.put("cardId",getIntent().getStringExtra(GIFT_CARD_SEND_ID));
            // The body is sent as a JSON string through a different request method than the detail
            // load, and the reply returns to analysisData under GIFT_CARD_SEND_URL.
            mCardModel.postGiftCardStringAlt((Activity) mContext, this, ApiUrls.giveCardForShareUrl, "GIFT_CARD_SEND_URL", jsonObject.toString(), true, true, false,
                    null);
          } catch (JSONException e) {
            e.printStackTrace();
          }
        }
        break;
    }
  }
}
