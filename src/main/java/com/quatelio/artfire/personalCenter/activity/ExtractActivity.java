/*
 * Runs a withdrawal form in one of two modes, chosen by whether the "explain" intent extra is
 * non-empty. With explain set, the limits, phone and text come from intent extras, the bank
 * section is hidden and the amount is whole-number only. Without it, the screen fetches withdrawal
 * info from the server, and analysisData fills appendData, the limits and the bank list. After
 * that, each valid amount change asks for a tax figure that fills the receive and pay fields.
 * Submitting needs an SMS code, builds a JSON body carrying an MD5 digest of joined fields, and
 * posts to one of two endpoints depending on the mode.
 */
package com.quatelio.artfire.personalCenter.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.quatelio.artfire.R;
import com.quatelio.artfire.api.ApiUrls;
import com.quatelio.artfire.base.BaseActivity;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.login.activity.AreaCodeActivity;
import com.quatelio.artfire.personalCenter.request.ExtensionMessageApi;
import com.quatelio.artfire.personalCenter.request.ExtensionMessageRequest;
import com.quatelio.artfire.personalCenter.bean.ExtensionMessageBean;
import com.quatelio.artfire.personalCenter.bean.ExtensionTaxBean;
import com.quatelio.artfire.utils.ToastHelper;
import com.quatelio.artfire.utils.Md5Util;
import com.quatelio.artfire.utils.BankNumberWatcher;
import com.quatelio.artfire.utils.UrlRouter;
import com.quatelio.artfire.utils.CodeCountDownTimer;
import com.quatelio.artfire.views.MyDialog;
import com.quatelio.artfire.views.jdaddressselector.BottomDialog;
import com.quatelio.artfire.views.jdaddressselector.DataProvider;
import com.quatelio.artfire.views.jdaddressselector.ISelectAble;
import com.quatelio.artfire.views.jdaddressselector.SelectedListener;
import com.quatelio.artfire.views.jdaddressselector.Selector;

import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 提现界面
 */

public class ExtractActivity extends BaseActivity implements View.OnClickListener , ResponseCallback {

    @BindView(R.id.ll_area)
    LinearLayout llArea;
    @BindView(R.id.tv_verify_phone)
    TextView tvVerifyPhone;
    @BindView(R.id.tv_explain)
    TextView tvExplain;
    @BindView(R.id.tv_explain_money)
    TextView tvExplainMoney;
    @BindView(R.id.tv_verify_deposit)
    TextView tvVerifyDeposit;
    @BindView(R.id.tv_verify_get_code)
    TextView tvVerifyGetCode;
    @BindView(R.id.ed_verify_money)
    EditText edVerifyMoney;
    @BindView(R.id.ed_verify_code)
    EditText edVerifyCode;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.iv_tax_explain)
    ImageView ivTaxExplain;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.rl_bank)
    RelativeLayout rlBank;
    @BindView(R.id.tv_bank)
    TextView tvBank;
    @BindView(R.id.ll_bank_)
    LinearLayout llBank_;
    @BindView(R.id.iv_holder_explain)
    ImageView ivHolderExplain;
    @BindView(R.id.tv_bank_holder)
    TextView tvBankHolder;
    @BindView(R.id.et_bank_number)
    EditText etBankNumber;
    @BindView(R.id.tv_get)
    TextView tvGet;
    @BindView(R.id.tv_out)
    TextView tvOut;
    @BindView(R.id.ll_parent)
    LinearLayout llParent;
    @BindView(R.id.ll_bank_parent)
    LinearLayout llBankParent;

    /**
     * Stays empty until a bank picked in the picker matches a name in bankList. On submit it is
     * sent as a parameter and also decides which digest string is built.
     */
    private String bankId = "";
    private BottomDialog bankDialog;
    /**
     * Set by the amount watcher. It only blocks submission in server mode, because the submit
     * guard checks it only when explain is empty.
     */
    private boolean canCashOut = false;
    private String explain;
    /**
     * Filled from the server reply. While it is null, buildBankItems returns null and the picker
     * receives no items.
     */
    List<ExtensionMessageBean.AppendDataBean.BankListBean> bankList;
    /**
     * Null until the GET_EXTRACT_MESSAGE reply arrives. The amount watcher does nothing while it
     * is null.
     */
    private ExtensionMessageBean.AppendDataBean  appendData;
    /**
     * Amount above which bank details are shown and required. It stays 0 in intent mode because
     * only the server reply sets it.
     */
    private double  standardMoney;
    /**
     * Both limits start from intent extras that default to 0. In server mode the reply overwrites
     * them.
     */
    private int  maxCashOut;
    private int minCashOut;
    CodeCountDownTimer  countDownHelper;
    /**
     * Created only in server mode. Tax requests reuse this map, and each valid amount overwrites
     * the "money" entry.
     */
    private HashMap<String , String> requestParams;
    String phone;
    ExtensionMessageApi requester;
    /**
     * Formats an amount with exactly two decimals, for example 5 becomes "5.00" and 5.5 becomes
     * "5.50". This form is used only inside the digest string.
     */
    DecimalFormat moneyFormat = new DecimalFormat("0.00");
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate because initData reads intent extras and writes to the view
        // fields.
        initData();
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so it does not keep updating tvVerifyGetCode after the activity is
        // gone.
        if (countDownHelper != null) {
            countDownHelper.cancel();
        }
        super.onDestroy();
    }

    private void initData() {
        requester = new ExtensionMessageRequest();
        countDownHelper = new CodeCountDownTimer(tvVerifyGetCode, 60000, 1000);
        phone = getIntent().getStringExtra("phone");
        explain = getIntent().getStringExtra("explain");
        maxCashOut = getIntent().getIntExtra("maxCashOut" , 0);
        minCashOut = getIntent().getIntExtra("minCashOut" , 0);
        // A non-empty explain selects intent mode. Otherwise the screen runs in server mode and
        // waits for the withdrawal info reply.
        if(explain != null && !explain.equals("")){
            tvExplain.setText(explain);
            llBankParent.setVisibility(View.GONE);
            // Whole numbers only in this mode. The decimal-trimming logic in the watcher is
            // skipped here anyway.
            edVerifyMoney.setInputType(InputType.TYPE_CLASS_NUMBER);
            if (!TextUtils.isEmpty(phone)) {
                // Masks the middle four digits of an eleven-digit run, for example "12345678901"
                // becomes "123****8901". Other formats are left unchanged.
                tvVerifyPhone.setText(phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
            }
        }else{
            tvVerifyDeposit.setBackground(getResources().getDrawable(R.drawable.bg_all_round));
            llBankParent.setVisibility(View.VISIBLE);
            requestParams = new HashMap<>();
            // umiid and utoken are added only when non-empty, but client is always sent. The same
            // map later carries the tax requests.
            if(!TextUtils.isEmpty(AppConfig.userUmiid)){
                requestParams.put("umiid" , AppConfig.userUmiid);
            }
            requestParams.put("client" , AppConfig.appType);
            if(!TextUtils.isEmpty(AppConfig.userUtoken)){
                requestParams.put("utoken" , AppConfig.userUtoken);
            }

            // The tag routes the reply to the GET_EXTRACT_MESSAGE branch of analysisData.
            requester.getMessage(this , this , "GET_EXTRACT_MESSAGE" , ApiUrls.getWithdrawalInfoV5Url,
                    requestParams , true , true , false , null);
        }

    }

    @Override
    public String setTitle() {
        return getResources().getString(R.string.text_extract);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_extract;
    }

    @Override
    public void wingetListener() {
        llArea.setOnClickListener(this);
        tvVerifyDeposit.setOnClickListener(this);
        tvVerifyGetCode.setOnClickListener(this);
        tvAll.setOnClickListener(this);
        ivTaxExplain.setOnClickListener(this);
        rlBank.setOnClickListener(this);

        // Submit strips spaces from this field before sending and hashing, so the text the watcher
        // shows may contain spaces.
        etBankNumber.addTextChangedListener(new BankNumberWatcher(etBankNumber));
        ivHolderExplain.setOnClickListener(this);
        edVerifyMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Normalises decimal input in server mode only. Each setText below fires the
                // watcher again, so each fix must leave text that needs no further change.
                if(explain == null || TextUtils.isEmpty(explain)) {
                    if (s.toString().contains(".")) {
                        // Cuts extra decimals. For "12.345", the point is at index 2 and 6-1-2 is
                        // 3, which is over 2, so the text becomes "12.34" with the caret at the
                        // end.
                        if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                            s = s.toString().subSequence(0,
                                    s.toString().indexOf(".") + 3);
                            edVerifyMoney.setText(s);
                            edVerifyMoney.setSelection(s.length());
                        }
                    }
                    // substring(0) is the whole trimmed text. A lone "." becomes "0." and the
                    // caret goes to index 2, after the point.
                    if (s.toString().trim().substring(0).equals(".")) {
                        s = "0" + s;
                        edVerifyMoney.setText(s);
                        edVerifyMoney.setSelection(2);
                    }

                    // A leading zero not followed by a point is cut to the zero alone, for example
                    // "05" becomes "0". This leaves only "0" or "0." forms starting with zero.
                    if (s.toString().startsWith("0")
                            && s.toString().trim().length() > 1) {
                        if (!s.toString().substring(1, 2).equals(".")) {
                            edVerifyMoney.setText(s.subSequence(0, 1));
                            edVerifyMoney.setSelection(1);
                            return;
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Works only in server mode after the info reply has arrived, because the checks
                // below read appendData.
                if((explain == null || TextUtils.isEmpty(explain)) && appendData != null) {
                    if (edVerifyMoney.getText().toString() != null && !TextUtils.isEmpty(edVerifyMoney.getText().toString())) {
                        // Shows the bank section when the amount is above standardMoney. The
                        // branches below may hide it again.
                        if (Double.valueOf(edVerifyMoney.getText().toString()) > standardMoney) {
                            llBank_.setVisibility(View.VISIBLE);
                        } else {
                            llBank_.setVisibility(View.GONE);
                        }

                        // Checks run in order: over the available balance, then outside min–max,
                        // then valid. With canMoney 500, min 10 and max 1000: 600 hits the first
                        // branch, 5 hits the second, and 50 is valid and requests tax.
                        if ((Double.valueOf(edVerifyMoney.getText().toString()) > Double.valueOf(appendData.getCanMoney()))){
                            tvExplainMoney.setText(getString(R.string.string_max_extract)+"，");
                            tvGet.setText("0");
                            tvOut.setText("0");
                            canCashOut = false;
                            // An amount over the balance hides the bank section even when it is
                            // above standardMoney.
                            llBank_.setVisibility(View.GONE);
                            tvVerifyDeposit.setBackground(getResources().getDrawable(R.drawable.eaeaea_all_round));
                        }else if((Double.valueOf(edVerifyMoney.getText().toString()) > maxCashOut) || (Double.valueOf(edVerifyMoney.getText().toString()) < minCashOut)){
                            tvExplainMoney.setText("提现金额需要在"+appendData.getMinCashOut()+"-"+appendData.getMaxCashOut()+"元之间，");
                            tvGet.setText("0");
                            tvOut.setText("0");
                            canCashOut = false;
                            tvVerifyDeposit.setBackground(getResources().getDrawable(R.drawable.eaeaea_all_round));
                        }else{
                            canCashOut = true;
                            tvExplainMoney.setText("可提现金额" +appendData.getCanMoney()+"元，");
                            tvVerifyDeposit.setBackground(getResources().getDrawable(R.drawable.gold_all_round));
                            // The reply fills tvGet and tvOut. Submit later sends those two texts
                            // as receive and pay and puts them into the digest.
                            requestParams.put("money", "" + edVerifyMoney.getText().toString());
                            requester.getTax(ExtractActivity.this, ExtractActivity.this, "GET_EXTRACT_TAX", ApiUrls.getRemunerationTaxUrl, requestParams, false, false, false , null);
                        }
                    } else {
                        tvGet.setText("0");
                        tvOut.setText("0");
                        canCashOut = false;
                        tvVerifyDeposit.setBackground(getResources().getDrawable(R.drawable.eaeaea_all_round));
                        tvExplainMoney.setText("可提现金额" +appendData.getCanMoney()+"元，");
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ll_area:
                Intent intent = new Intent(this ,AreaCodeActivity.class);
                // Request code 105 pairs with the check in onActivityResult, which also requires
                // result code 100.
                startActivityForResult(intent , 105);
                break;
            case R.id.tv_all:
                tvExplainMoney.setText("可提现金额" +appendData.getCanMoney()+"元，");
                    // Setting the text fires the amount watcher, so the balance is checked and tax
                    // is requested just as with typed input.
                    edVerifyMoney.setText("" + appendData.getCanMoney());
                    edVerifyMoney.setSelection(edVerifyMoney.getText().toString().length());
                break;
            case R.id.iv_tax_explain:
                if(!TextUtils.isEmpty(appendData.getTaxInfoUrl())){
                    UrlRouter.route(this , appendData.getTaxInfoUrl(),true);
                }
                break;
            case R.id.rl_bank:
                showBankPicker();
                break;
            case R.id.iv_holder_explain:
                showMessageDialog(appendData.getHolderReminder());
                break;
            case  R.id.tv_verify_get_code:
                // The countdown starts before the code request is sent, whatever that request
                // returns.
                countDownHelper.start();
                JSONObject param = new JSONObject();
                try {
                    param.put("method", "applyCodex");
                    JSONObject params = new JSONObject();
                    params.put("type", "5");
                    params.put("phone", phone);
                    // The area text has the add_area string removed for the code request. Submit
                    // instead sends the trimmed text unchanged as "code".
                    params.put("areacode" , tvArea.getText().toString().replace(getString(R.string.add_area), ""));
                    param.put("params", params);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                requester.requestSmsCode(this, "GET_CODE", param, true,true ,false , null);
                break;
            case R.id.tv_verify_deposit:
                // Submit guards run in order: canCashOut in server mode, a non-empty amount, then
                // the min–max range. In intent mode with both extras absent, both limits are 0, so
                // only an amount of 0 passes.
                if((explain == null || TextUtils.isEmpty(explain)) && !canCashOut) {
                    return;
                }
                if(TextUtils.isEmpty(edVerifyMoney.getText().toString())){
                    ToastHelper.showTopToast(getApplicationContext(), "请输入提现金额");
                    return;
                }
                if(Double.parseDouble(edVerifyMoney.getText().toString()) > maxCashOut ||
                        Double.parseDouble(edVerifyMoney.getText().toString()) < minCashOut){
                    ToastHelper.showTopToast(getApplicationContext(),"输入金额需在 "+minCashOut+"-"+maxCashOut+" 元之间");
                    return;
                }

                // Bank name and number are required only above standardMoney, and the amount may
                // not exceed the available balance.
                if(explain == null || TextUtils.isEmpty(explain) || (maxCashOut <= 0)){
                    if(Double.valueOf(edVerifyMoney.getText().toString()) > standardMoney){
                        if(TextUtils.isEmpty(tvBank.getText().toString())){
                            ToastHelper.showTopToast(getApplicationContext(),getString(R.string.string_select_bank_please));
                            return;
                        }
                        if(TextUtils.isEmpty(etBankNumber.getText().toString())){
                            ToastHelper.showTopToast(getApplicationContext(),getString(R.string.string_input_bank_number));
                            return;
                        }
                    }
                    if(Double.valueOf(edVerifyMoney.getText().toString()) > Double.valueOf(appendData.getCanMoney())){
                        ToastHelper.showTopToast(getApplicationContext(),getString(R.string.string_max_extract));
                        return;
                    }
                }
                if(TextUtils.isEmpty(edVerifyCode.getText().toString())){
                    ToastHelper.showTopToast(getApplicationContext(),getString(R.string.string_code_please));
                    return;
                }
                // Builds the submit body. umiid is added only when set, while utoken is added as
                // is.
                JSONObject param1 = new JSONObject();
                try {
                    if(!TextUtils.isEmpty(AppConfig.userUmiid)){
                        param1.put("umiid" , AppConfig.userUmiid);
                    }
                    param1.put("client" , AppConfig.appType);
                    param1.put("version" , AppConfig.appVersionName);
                    param1.put("money" , edVerifyMoney.getText().toString());
                    param1.put("phone" , phone);
                    param1.put("vcode" , edVerifyCode.getText().toString());
                    param1.put("utoken",AppConfig.userUtoken);
                    param1.put("code" , tvArea.getText().toString().trim());
                    // en collects mode-specific fields in a fixed order and is then passed through
                    // md5UpperHex and sent as "encryption". Any change to the order or formatting
                    // of a piece changes the digest.
                    String en = "";
                    if(explain != null && !explain.equals("")){
                        param1.put("module" , "2");
                        param1.put("maketype" , "2");
                        en = AppConfig.userUmid + AppConfig.userUmiid + AppConfig.userUtoken +
                                edVerifyMoney.getText().toString() + AppConfig.appType + "outlay";
                    }else{
                        param1.put("module" , "1");
                        param1.put("bankName" , tvBank.getText().toString().trim());
                        param1.put("bankId" , bankId);
                        param1.put("pay" , tvOut.getText().toString().trim());
                        param1.put("receive" , tvGet.getText().toString().trim());
                        param1.put("bankNo" , etBankNumber.getText().toString().replace(" " , "").trim());
                        if(bankId != null && !TextUtils.isEmpty(bankId)){
                           // Here the amount goes in two-decimal form, for example "50" becomes
                           // "50.00", while the "money" parameter carries the raw text. The bank
                           // number has all spaces removed.
                           en = AppConfig.userUmid + AppConfig.userUmiid + AppConfig.appType +
                                    AppConfig.userUtoken +  moneyFormat.format(Double.valueOf(edVerifyMoney.getText().toString().trim())) + tvOut.getText().toString().trim() +  tvGet.getText().toString().trim() + bankId + etBankNumber.getText().toString().trim().replace(" ", "").trim() + "outpay";
                        }else {
                            // Without a matched bankId, the digest covers only the identity
                            // fields, client type and formatted amount.
                            en = AppConfig.userUmid + AppConfig.userUmiid + AppConfig.appType +
                                    AppConfig.userUtoken +  moneyFormat.format(Double.valueOf(edVerifyMoney.getText().toString().trim())) + "outpay";
                        }

                    }
                   try {
                        en = Md5Util.md5UpperHex(en); //获取加密
                   } catch (NoSuchAlgorithmException e) {
                      e.printStackTrace();
                   }
                    try {
                        param1.put("encryption", en);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Intent mode posts under tag POST_DEPOSIT and server mode under
                // NEW_TEACHER_EXTRACT. Both replies reach the final branch of analysisData.
                if(explain != null && !explain.equals("")){
                    requester.applyWithdraw(this , this ,"POST_DEPOSIT" , ApiUrls.applyWithdrawUrl , param1.toString(), true , true , false , null);
                }else {
                    requester.applyTeacherWithdraw(this , this ,"NEW_TEACHER_EXTRACT" , ApiUrls.applyWithdrawalForTeacherUrl , param1.toString(), true , true , false , null);
                }
                break;
        }
    }

    @Override
    public void errorhandle(String tag, Call call, Exception e, int id) {

    }

    @Override
    public void analysisData(String tag, Object data, int id) {
        // Routes replies by tag. Any tag other than the two info tags is handled as a successful
        // submission.
        if(tag.equals("GET_EXTRACT_MESSAGE")){
            ExtensionMessageBean extensionMessageBean = (ExtensionMessageBean)data;
            appendData = extensionMessageBean.getAppendData();
            bankList = appendData.getBankList();
            standardMoney = appendData.getStandardMoney();
            // The server limits replace the intent values, so both the watcher and the submit
            // guards use them.
            maxCashOut = appendData.getMaxCashOut();
            minCashOut = appendData.getMinCashOut();
            tvExplain.setText(appendData.getExplain());
            tvBankHolder.setText(appendData.getCardholder());
            // The raw phone is set first, then replaced by the masked form when it is non-empty.
            // The unmasked phone is kept in the field for the code and submit requests.
            tvVerifyPhone.setText(appendData.getPhone());
            tvExplainMoney.setText("可提现金额" +appendData.getCanMoney()+"元，");
            phone = appendData.getPhone();
            if (!TextUtils.isEmpty(phone)) {
                tvVerifyPhone.setText(phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
            }
            if(!TextUtils.isEmpty(appendData.getTaxInfoUrl())){
                ivTaxExplain.setVisibility(View.VISIBLE);
            }else{
                // INVISIBLE keeps the icon's layout space, so the row does not shift when no tax
                // info URL is given.
                ivTaxExplain.setVisibility(View.INVISIBLE);
            }
        }else if(tag.equals("GET_EXTRACT_TAX")){
            ExtensionTaxBean extensionTaxBean = (ExtensionTaxBean)data;
            // Tax reply: receive goes to tvGet and pay goes to tvOut, both as text.
            tvGet.setText(""+extensionTaxBean.getAppendData().getReceive());
            tvOut.setText(""+extensionTaxBean.getAppendData().getPay());
        }else{
            MyDialog regDialog= new MyDialog(this, "申请成功", "");
            regDialog.setOne();
            regDialog.setOk("我知道了", new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    // Returns result code 1 to the caller, then closes the dialog and the
                    // activity.
                    setResult(1);
                    regDialog.dismiss();
                    finish();
                }
            });
            regDialog.show();
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Takes the area only from the area-code screen's result 100 with data, and shows it as
        // the area text.
        if(requestCode == 105 && resultCode == 100 && data != null){
            String area = data.getStringExtra("area");
            tvArea.setText(area);
        }
    }
    /**
     * 显示银行选择框
     */
    private void showBankPicker() {
        // Builds a fresh selector and dialog on every open. The provider answers only dataType 0,
        // with the bank list.
        Selector selector = new Selector(this, 1);
        bankDialog = new BottomDialog(ExtractActivity.this);
        selector.setDataProvider(new DataProvider() {
            @Override
            public void provideData(int dataType, int selectedId, DataReceiver dataReceiver) {
                if (dataType == 0) {
                    ArrayList<ISelectAble> data = buildBankItems();
                    if (data != null)
                        dataReceiver.send(data);
                }
            }
        });
        selector.setSelectedListener(new SelectedListener() {
            @Override
            public void onAddressSelected(ArrayList<ISelectAble> ids) {
                String bankName = "";
                // Joins the names of all selected items. With a single bank level, this is just
                // the chosen bank's name.
                for (ISelectAble iSelectAble : ids)
                    bankName += iSelectAble.getName();

                tvBank.setText(bankName);
                // Takes the id of the last bank whose name matches. If none matches, bankId keeps
                // its previous value.
                for(int i = 0 ; i< bankList.size(); i++){
                    if(bankName.equals(bankList.get(i).getBankName())){
                        bankId = bankList.get(i).getBankId();
                    }
                }

                if (bankDialog != null)
                    bankDialog.dismiss();
            }
        });

        bankDialog.init(this, selector);
        bankDialog.show();
    }
    /**
     * Wraps each bank as a selectable item whose id is its list index. Names are read from
     * bankList when asked for, and the method returns null when bankList is null.
     */
    private ArrayList<ISelectAble> buildBankItems() {
        if(bankList != null) {
            ArrayList<ISelectAble> bankItems = new ArrayList<>(bankList.size());
            for (int i = 0; i < bankList.size(); i++) {
                final int index = i;
                bankItems.add(new ISelectAble() {
                    @Override
                    public String getName() {
                        return  bankList.get(index).getBankName();
                    }

                    @Override
                    public int getId() {
                        return index;
                    }

                    @Override
                    public Object getArg() {
                        return this;
                    }
                });
            }
            return bankItems;
        }else{
            return null;
        }
    }
    /**
     * Shows the given text in a one-button dialog that closes itself when its button is tapped.
     */
    private void showMessageDialog(String url){
        final MyDialog dialog = new MyDialog(this , url , "");
        dialog.show();
        dialog.setOne();
        dialog.setOk(getString(R.string.know), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }
}
