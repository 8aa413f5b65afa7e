/*
 * Shows a bottom dialog where a product variant (a stock entry) and a quantity are chosen, and
 * passes the result to a SkuListener. bindData has to run first: it stores the product data,
 * saleType, buyMode and listener, loads the two format strings, preselects an entry and picks
 * which submit buttons appear. Attribute taps in scrollSkuList come back through SkuSelectListener
 * callbacks. These update selectedStock, the price block, the selection text and the quantity
 * controls, and report each change through onSkuChanged. The minus and plus buttons and the
 * keyboard Done action keep the quantity between 1 and the chosen entry's stock. Each submit
 * button checks the login id, the selection and the quantity before calling onSubmit with a type
 * code and dismissing.
 */
package com.quatelio.artfire.shop.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatelio.artfire.R;
import com.quatelio.artfire.global.AppMessageValues;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.login.activity.LoginByPhoneActivity;
import com.quatelio.artfire.shop.bean.ShopDetailBean;
import com.quatelio.artfire.utils.ImageLoader2;
import com.quatelio.artfire.utils.ToastHelper;

import java.util.List;

/**
 * sku选择器
 */

public class ProductSkuDialog extends Dialog {

    /**
     * Context from the constructor. It is used to inflate the layout, read colors, drawables and
     * strings, and start the login screen from the submit handlers.
     */
    private Context context;
    /**
     * This field and the view fields below are filled by ButterKnife.bind in initViews, which the
     * constructor runs, so they are set before bindData or any listener touches them.
     */
    @BindView(R.id.ib_sku_close)
    ImageView ibSkuClose;
    @BindView(R.id.iv_sku_logo)
    ImageView ivSkuLogo;
    @BindView(R.id.ll_vip_price)
    LinearLayout llVipPrice;
    @BindView(R.id.ll_point_num)
    LinearLayout llPointNum;
    @BindView(R.id.iv_vip_id)
    ImageView ivVipId;
    @BindView(R.id.tv_sku_selling_price)
    TextView tvSkuSellingPrice;
    @BindView(R.id.tv_sku_selling)
    TextView tvSkuSelling;
    @BindView(R.id.tv_sku_info)
    TextView tvSkuInfo;
    @BindView(R.id.ll_dismiss)
    LinearLayout llDismiss;
    @BindView(R.id.ll_single_buy)
    LinearLayout llSingleBuy;
    @BindView(R.id.tv_singly_buy)
    TextView tvSinglyBuy;
    @BindView(R.id.tv_group_buy)
    TextView tvGroupBuy;
    @BindView(R.id.ll_group_buy)
    LinearLayout llGroupBuy;
    @BindView(R.id.ll_group_parent)
    LinearLayout llGroupParent;
    @BindView(R.id.tv_point_num)
    TextView tvPointNum;
    @BindView(R.id.tv_sku_quantity)
    TextView tvSkuQuantity;
    @BindView(R.id.ll_group_skill)
    LinearLayout llGroupSkill;
    @BindView(R.id.tv_group_skill_price)
    TextView tvGroupSkillPrice;
    @BindView(R.id.tv_group_sum)
    TextView tvGroupSum;
    /**
     * True once at least one attribute has a chosen value or a full entry is picked.
     * onSkuSelected, initSkuSelection, selectDefaultSku and buildSelectedText write it. The
     * attribute callbacks read it through getSelected to choose the text prefix and to decide
     * whether to reset the price block.
     */
    public boolean selected;
    @BindView(R.id.scroll_sku_list)
    SkuSelectScrollView scrollSkuList;
    @BindView(R.id.tv_sku_quantity_label)
    TextView tvSkuQuantityLabel;
    @BindView(R.id.btn_sku_quantity_minus)
    TextView btnSkuQuantityMinus;
    @BindView(R.id.et_sku_quantity_input)
    EditText etSkuQuantityInput;
    @BindView(R.id.btn_sku_quantity_plus)
    TextView btnSkuQuantityPlus;
    @BindView(R.id.tv_btn_submit)
    TextView tvBtnSubmit;
    @BindView(R.id.tv_vip_price)
    TextView tvVipPrice;
    @BindView(R.id.ll_parent)
    LinearLayout llParent;
    /**
     * Both format strings stay null until bindData loads them, so bindData must run before
     * anything here formats a price or a stock count.
     */
    private String priceFormat;
    private String stockFormat;

    /**
     * onSkuChanged gets the joined attribute text and whatever selectedStock holds at that moment,
     * which is null while no full entry is chosen. onSubmit gets the entry, the quantity and a
     * type code: saleType from tvBtnSubmit, 4 from llSingleBuy, and 3 or 0 from llGroupBuy
     * depending on its label.
     */
    public interface SkuListener {
        void onSkuReset();

        void onSkuChanged(String attributeName, ShopDetailBean.AppendDataBean.StockListBean stock);

        void onSubmit(ShopDetailBean.AppendDataBean.StockListBean selectedStock, int quantity, int type);
    }

    /**
     * saleType sets the button labels in bindData and is the type code sent from tvBtnSubmit; the
     * value 7 swaps the VIP price for points. buyMode picks the price-block branch: 1 is the
     * branch marked 开团, 2 the one marked 秒杀, and 3 or 4 the VIP or points branch. The initial -1
     * matches no branch, so only the base price is written.
     */
    private int saleType;
    private int buyMode = -1;
    /**
     * Null means no complete variant is chosen. The plus button, the Done action and every submit
     * path check it, and updateQuantityButtons disables all quantity controls while it is null.
     */
    private ShopDetailBean.AppendDataBean.StockListBean selectedStock;
    private ShopDetailBean.AppendDataBean appendData;
    private SkuListener listener;
    private List<ShopDetailBean.AppendDataBean.StockListBean> stockList;
    private boolean ready = true;
    /**
     * miid of the entry that initSkuSelection tries to preselect; null or empty falls through to
     * selectDefaultSku.
     */
    private String selectedMiid;

    /**
     * Uses CommonBottomDialogStyle as the theme when no theme is given.
     */
    public ProductSkuDialog(@NonNull Context context) {
        this(context, R.style.CommonBottomDialogStyle);
    }

    public ProductSkuDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        this.context = context;
        // Runs in the constructor, so the views are bound and every click listener is attached
        // before bindData is called.
        initViews();
    }


    private void initViews() {
        // Inflated with no parent and set straight on the window, so the root view's size comes
        // from the window layout that onAttachedToWindow sets.
        View layoutView = View.inflate(context, R.layout.shop_select_dialog, null);
        getWindow().setContentView(layoutView);
        ButterKnife.bind(this, layoutView);
        ibSkuClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        llDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        btnSkuQuantityMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Decrements the quantity field by one. An empty field does nothing, and at 1 the
                // guard below stops, so the button cannot take the value under 1.
                String personCount = etSkuQuantityInput.getText().toString();
                if (TextUtils.isEmpty(personCount)) return;
                int count = Integer.parseInt(personCount);
                // Example: the field holds "3", so count becomes 2 and is written back. The cursor
                // moves to the end and the buttons are refreshed for 2.
                if (count > 1) {
                    count--;
                    personCount = String.valueOf(count);
                    etSkuQuantityInput.setText(personCount);
                    etSkuQuantityInput.setSelection(personCount.length());
                    updateQuantityButtons(count);
                }
            }
        });

        btnSkuQuantityPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The plus button needs a chosen entry, because the upper limit is that entry's
                // stock.
                String personCount = etSkuQuantityInput.getText().toString();
                if (TextUtils.isEmpty(personCount) || selectedStock == null)
                    return;
                int count = Integer.parseInt(personCount);
                // Example: with stock 5, "4" becomes "5" and the plus button is then disabled. If
                // the field already holds "5", a short-stock toast appears instead.
                if (count < selectedStock.getStock()) {
                    count++;
                    personCount = String.valueOf(count);
                    etSkuQuantityInput.setText(personCount);
                    etSkuQuantityInput.setSelection(personCount.length());
                    updateQuantityButtons(count);
                } else {
                    ToastHelper.showToast(context, "库存不足");
                }
            }
        });
        etSkuQuantityInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // On the keyboard Done action with an entry chosen, the typed value is clamped
                // into range. Example with stock 5: "0" becomes "1", "9" becomes "5", and "3" is
                // kept. The buttons are then refreshed for the final value. Returning false leaves
                // the event unconsumed, so the editor's default Done handling still runs.
                if (actionId == EditorInfo.IME_ACTION_DONE && null != selectedStock) {
                    String num = etSkuQuantityInput.getText().toString();
                    if (TextUtils.isEmpty(num)) return false;
                    int quantity = Integer.parseInt(num);
                    // This test comes before the stock test, so when stock is 0 the field is set
                    // to 1, not 0.
                    if (quantity <= 1) {
                        etSkuQuantityInput.setText("1");
                        etSkuQuantityInput.setSelection(1);
                        updateQuantityButtons(1);
                    } else if (quantity >= selectedStock.getStock()) {
                        num = String.valueOf(selectedStock.getStock());
                        etSkuQuantityInput.setText(num);
                        etSkuQuantityInput.setSelection(num.length());
                        updateQuantityButtons(selectedStock.getStock());
                    } else {
                        etSkuQuantityInput.setSelection(num.length());
                        updateQuantityButtons(quantity);
                    }
                    return false;
                }
                return false;
            }
        });

        // Callbacks from the attribute list. They keep selectedStock, the summary text, the price
        // block and the quantity controls in step with what is chosen in scrollSkuList.
        scrollSkuList.setOnSkuListener(new SkuSelectListener() {
            @Override
            public void onAttributeUnselected(ShopDetailBean.AppendDataBean.StockListBean.ListBean listBean) {
                // When an attribute is cleared, the dialog drops the chosen entry first. The
                // updates below then run only when the stock list has at least one entry.
                selectedStock = null; // 当前没选中sku
                if (appendData.getStockList() != null && appendData.getStockList().size() > 0) {
                    // With no full variant chosen, the image and stock count fall back to the
                    // first entry in the list.
                    ImageLoader2.loadSizedUrl(appendData.getStockList().get(0).getImageUrl(), ivSkuLogo);
                    tvSkuQuantity.setText(String.format(stockFormat, appendData.getStockList().get(0).getStock()));
                    String attributeName = buildSelectedText();
                    // Reports the change with a null entry, so the listener learns that no
                    // complete variant is chosen.
                    listener.onSkuChanged(attributeName, selectedStock);
                    String selectedText;
                    // getSelected reflects the buildSelectedText call just above: true if any
                    // attribute still has a value. In that case only the prefix changes. If no
                    // attribute has a value, the price block is rebuilt from the first entry.
                    if (getSelected()) {
                        selectedText = "已选： " + attributeName;
                    } else {
                        selectedText = "请选择： " + attributeName;

                        tvSkuSellingPrice.setText(String.format(priceFormat, appendData.getStockList().get(0).getPrice()));
                        // These branches repeat the buyMode layout used in onSkuSelected, but read
                        // their prices from the first stock entry instead of a chosen one.
                        if (buyMode == 1) { // 开团
                            llVipPrice.setVisibility(View.GONE);
                            llPointNum.setVisibility(View.GONE);
                            if (appendData.getStockList().get(0).getSpellPrice() != null && Double.valueOf(appendData.getStockList().get(0).getSpellPrice()) > 0) {
                                llGroupSkill.setVisibility(View.VISIBLE);
                            } else {
                                llGroupSkill.setVisibility(View.GONE);
                            }
                            tvGroupSkillPrice.setText(appendData.getStockList().get(0).getSpellPrice());
                            Drawable drawableGroup = context.getResources().getDrawable(R.mipmap.shop_group_dialog);
                            tvGroupSum.setCompoundDrawablesWithIntrinsicBounds(drawableGroup, null, null, null);
                            tvGroupSum.setText(appendData.getSpell().getSpellNum() + context.getString(R.string.string_person_jion));
                        } else if (buyMode == 2) { // 秒杀
                            llVipPrice.setVisibility(View.GONE);
                            llPointNum.setVisibility(View.GONE);
                            if (appendData.getStockList().get(0).getSeckillPrice() != null && Double.valueOf(appendData.getStockList().get(0).getSeckillPrice()) > 0) {
                                llGroupSkill.setVisibility(View.VISIBLE);
                            } else {
                                llGroupSkill.setVisibility(View.GONE);
                            }
                            tvGroupSkillPrice.setText(appendData.getStockList().get(0).getSeckillPrice());
                            Drawable drawableGroup = context.getResources().getDrawable(R.mipmap.shop_skill_dialog);
                            tvGroupSum.setCompoundDrawablesWithIntrinsicBounds(drawableGroup, null, null, null);
                            tvGroupSum.setText("限时秒杀");
                        } else if (buyMode == 3 || buyMode == 4) {
                            llGroupSkill.setVisibility(View.GONE);
                            tvSkuSellingPrice.setTextColor(context.getResources().getColor(R.color.color_f56123));
                            tvSkuSelling.setTextColor(context.getResources().getColor(R.color.color_f56123));
                            tvVipPrice.setText(appendData.getStockList().get(0).getVipPrice());
                            if (saleType != 7) {
                                llPointNum.setVisibility(View.GONE);
                                if (Double.valueOf(appendData.getStockList().get(0).getVipPrice()) > 0) {
                                    llVipPrice.setVisibility(View.VISIBLE);
                                } else {
                                    llVipPrice.setVisibility(View.GONE);
                                }
                                tvSkuSelling.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                                tvSkuSellingPrice.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                                tvSkuSelling.setTextColor(context.getResources().getColor(R.color.color_f56123));
                                tvSkuSellingPrice.setTextColor(context.getResources().getColor(R.color.color_f56123));
                            } else {
                                llVipPrice.setVisibility(View.GONE);
                                llPointNum.setVisibility(View.VISIBLE);
                                tvPointNum.setText(appendData.getStockList().get(0).getPointPirce() + "");
                                tvSkuSelling.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
                                tvSkuSellingPrice.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                                tvSkuSelling.setTextColor(context.getResources().getColor(R.color.text_444));
                                tvSkuSellingPrice.setTextColor(context.getResources().getColor(R.color.text_444));
                            }
                        }
                    }
                    // Submit is disabled while no full variant is chosen, and the quantity goes
                    // back to 1. Because selectedStock is null, updateQuantityButtons then
                    // disables minus, plus and the input field.
                    tvSkuInfo.setText(selectedText);
                    tvBtnSubmit.setEnabled(false);
                    etSkuQuantityInput.setText("1");
                    updateQuantityButtons(1);

                }
            }

            @Override
            public void onAttributeSelected(ShopDetailBean.AppendDataBean.StockListBean.ListBean listBean) {
                // selectedStock is not changed here, so the listener gets whatever entry is
                // currently held. Submit is not enabled and the image is not reloaded; that
                // happens only in onSkuSelected.
                String attributeName = buildSelectedText();
                listener.onSkuChanged(attributeName, selectedStock);
                String selectedText;
                if (getSelected()) {
                    selectedText = "已选： " + attributeName;
                } else {
                    // When every attribute is still empty, the prices shown are the first entry's,
                    // the same as in onAttributeUnselected.
                    selectedText = "请选择： " + attributeName;

                    tvSkuSellingPrice.setText(String.format(priceFormat, appendData.getStockList().get(0).getPrice()));
                    if (buyMode == 1) { // 开团
                        llVipPrice.setVisibility(View.GONE);
                        llPointNum.setVisibility(View.GONE);
                        if (appendData.getStockList().get(0).getSpellPrice() != null && Double.valueOf(appendData.getStockList().get(0).getSpellPrice()) > 0) {
                            llGroupSkill.setVisibility(View.VISIBLE);
                        } else {
                            llGroupSkill.setVisibility(View.GONE);
                        }
                        tvGroupSkillPrice.setText(appendData.getStockList().get(0).getSpellPrice());
                        Drawable drawableGroup = context.getResources().getDrawable(R.mipmap.shop_group_dialog);
                        tvGroupSum.setCompoundDrawablesWithIntrinsicBounds(drawableGroup, null, null, null);
                        tvGroupSum.setText(appendData.getSpell().getSpellNum() + context.getString(R.string.string_person_jion));
                    } else if (buyMode == 2) { // 秒杀
                        llVipPrice.setVisibility(View.GONE);
                        llPointNum.setVisibility(View.GONE);
                        if (appendData.getStockList().get(0).getSeckillPrice() != null && Double.valueOf(appendData.getStockList().get(0).getSeckillPrice()) > 0) {
                            llGroupSkill.setVisibility(View.VISIBLE);
                        } else {
                            llGroupSkill.setVisibility(View.GONE);
                        }
                        tvGroupSkillPrice.setText(appendData.getStockList().get(0).getSeckillPrice());
                        Drawable drawableGroup = context.getResources().getDrawable(R.mipmap.shop_skill_dialog);
                        tvGroupSum.setCompoundDrawablesWithIntrinsicBounds(drawableGroup, null, null, null);
                        tvGroupSum.setText("限时秒杀");
                    } else if (buyMode == 3 || buyMode == 4) {
                        // Unlike the other copies of this branch, this one sets the text colors
                        // only inside the saleType split below.
                        llGroupSkill.setVisibility(View.GONE);
                        tvVipPrice.setText(appendData.getStockList().get(0).getVipPrice());
                        if (saleType != 7) {
                            llPointNum.setVisibility(View.GONE);
                            if (Double.valueOf(appendData.getStockList().get(0).getVipPrice()) > 0) {
                                llVipPrice.setVisibility(View.VISIBLE);
                            } else {
                                llVipPrice.setVisibility(View.GONE);
                            }
                            tvSkuSelling.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                            tvSkuSellingPrice.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                            tvSkuSelling.setTextColor(context.getResources().getColor(R.color.color_f56123));
                            tvSkuSellingPrice.setTextColor(context.getResources().getColor(R.color.color_f56123));
                        } else {
                            llVipPrice.setVisibility(View.GONE);
                            llPointNum.setVisibility(View.VISIBLE);
                            tvPointNum.setText(appendData.getStockList().get(0).getPointPirce() + "");
                            tvSkuSelling.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
                            tvSkuSellingPrice.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                            tvSkuSelling.setTextColor(context.getResources().getColor(R.color.text_444));
                            tvSkuSellingPrice.setTextColor(context.getResources().getColor(R.color.text_444));

                        }
                    }

                }
                tvSkuInfo.setText(selectedText);
                // Quantity is reset to 1 after each attribute pick. With no entry chosen,
                // updateQuantityButtons keeps the controls disabled.
                etSkuQuantityInput.setText("1");
                updateQuantityButtons(1);
            }

            @Override
            public void onSkuSelected(ShopDetailBean.AppendDataBean.StockListBean stock) {
                // A full variant is now chosen. Its attribute values are joined with a full-width
                // comma, for example "Red" and "L" become "Red，L", and shown after the selected
                // prefix.
                selectedStock = stock;
                ImageLoader2.loadSizedUrl(stock.getImageUrl(), ivSkuLogo);
                List<ShopDetailBean.AppendDataBean.StockListBean.ListBean> params = selectedStock.getList();
                StringBuilder paramsBuilder = new StringBuilder();
                for (int i = 0; i < params.size(); i++) {
                    if (i != 0)
                        paramsBuilder.append("，");
                    paramsBuilder.append(params.get(i).getValue());
                }
                tvSkuInfo.setText("已选：" + paramsBuilder.toString());
                // Marks the dialog as selected, so later attribute callbacks use the selected
                // prefix until buildSelectedText resets it.
                setSelected(true);
                tvSkuSellingPrice.setText(String.format(priceFormat, stock.getPrice()));
                // buyMode 1 hides the VIP and points rows and shows the group price row only when
                // spellPrice parses above zero ("0.00" hides it). The count line reads spellNum
                // followed by a string resource. buyMode 2 does the same with seckillPrice and a
                // fixed label. buyMode 3 or 4 hides that row and shows either the VIP price or the
                // points.
                if (buyMode == 1) { // 开团
                    llVipPrice.setVisibility(View.GONE);
                    llPointNum.setVisibility(View.GONE);
                    if (stock.getSpellPrice() != null && Double.valueOf(stock.getSpellPrice()) > 0) {
                        llGroupSkill.setVisibility(View.VISIBLE);
                    } else {
                        llGroupSkill.setVisibility(View.GONE);
                    }
                    tvGroupSkillPrice.setText(stock.getSpellPrice());
                    Drawable drawableGroup = context.getResources().getDrawable(R.mipmap.shop_group_dialog);
                    tvGroupSum.setCompoundDrawablesWithIntrinsicBounds(drawableGroup, null, null, null);
                    tvGroupSum.setText(appendData.getSpell().getSpellNum() + context.getString(R.string.string_person_jion));
                } else if (buyMode == 2) { // 秒杀
                    llVipPrice.setVisibility(View.GONE);
                    llPointNum.setVisibility(View.GONE);
                    if (stock.getSeckillPrice() != null && Double.valueOf(stock.getSeckillPrice()) > 0) {
                        llGroupSkill.setVisibility(View.VISIBLE);
                    } else {
                        llGroupSkill.setVisibility(View.GONE);
                    }
                    tvGroupSkillPrice.setText(stock.getSeckillPrice());
                    Drawable drawableGroup = context.getResources().getDrawable(R.mipmap.shop_skill_dialog);
                    tvGroupSum.setCompoundDrawablesWithIntrinsicBounds(drawableGroup, null, null, null);
                    tvGroupSum.setText("限时秒杀");
                } else if (buyMode == 3 || buyMode == 4) {
                    llGroupSkill.setVisibility(View.GONE);
                    tvSkuSellingPrice.setTextColor(context.getResources().getColor(R.color.color_f56123));
                    tvSkuSelling.setTextColor(context.getResources().getColor(R.color.color_f56123));
                    tvVipPrice.setText(stock.getVipPrice());
                    // For saleType 7 the points row replaces the VIP row, and the price text is
                    // smaller (11/12 sp instead of 12/13 sp) and uses text_444 instead of
                    // color_f56123.
                    if (saleType != 7) {
                        llPointNum.setVisibility(View.GONE);
                        // The VIP row appears only when the VIP price parses above zero. For
                        // example, "0" hides it and "12.5" shows it.
                        if (Double.valueOf(stock.getVipPrice()) > 0) {
                            llVipPrice.setVisibility(View.VISIBLE);
                        } else {
                            llVipPrice.setVisibility(View.GONE);
                        }
                        tvSkuSelling.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                        tvSkuSellingPrice.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                        tvSkuSelling.setTextColor(context.getResources().getColor(R.color.color_f56123));
                        tvSkuSellingPrice.setTextColor(context.getResources().getColor(R.color.color_f56123));
                    } else {
                        llVipPrice.setVisibility(View.GONE);
                        llPointNum.setVisibility(View.VISIBLE);
                        tvPointNum.setText(stock.getPointPirce() + "");
                        tvSkuSelling.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
                        tvSkuSellingPrice.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                        tvSkuSelling.setTextColor(context.getResources().getColor(R.color.text_444));
                        tvSkuSellingPrice.setTextColor(context.getResources().getColor(R.color.text_444));
                    }
                }
                // Reports only the joined values here, not the text from buildSelectedText that
                // the attribute callbacks send.
                listener.onSkuChanged(paramsBuilder.toString(), selectedStock);
                tvSkuQuantity.setText(String.format(stockFormat, selectedStock.getStock()));
                // Submit is enabled for any chosen entry, even one with no stock. The submit
                // handlers still reject a quantity above the stock.
                tvBtnSubmit.setEnabled(true);
                // Quantity starts at 1, or at 0 for an entry with no stock. With 0,
                // updateQuantityButtons disables minus and enables plus, and tapping plus then
                // only shows the short-stock toast, because 0 is not below a stock of 0.
                if (stock.getStock() >= 1) {
                    etSkuQuantityInput.setText("1");
                    updateQuantityButtons(1);
                } else {
                    etSkuQuantityInput.setText("0");
                    updateQuantityButtons(0);
                }
            }
        });
        // 选择完属性，提交
        tvBtnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A non-empty AppConfig.userUmiid gates submitting. Without it, the login screen
                // is started for a result with request code 4114. context must be an Activity
                // here, or the cast throws ClassCastException.
                if (!TextUtils.isEmpty(AppConfig.userUmiid)) {
                    // Submits only with a chosen entry and a quantity from 1 to its stock. Example
                    // with stock 5: "6" and "0" both show the change-quantity toast, while "2"
                    // calls onSubmit with saleType as the type and closes the dialog.
                    if (null != selectedStock) {
                        String num = etSkuQuantityInput.getText().toString();
                        if (TextUtils.isEmpty(num)) return;
                        int quantity = Integer.valueOf(num);
                        if (quantity > 0 && quantity <= selectedStock.getStock()) {
                            listener.onSubmit(selectedStock, quantity, saleType);
                            ProductSkuDialog.this.dismiss();
                        } else {
                            Toast.makeText(getContext(), context.getString(R.string.string_quantity_max_change_please), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(getContext(), context.getString(R.string.string_quantity_errer), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    ((Activity) context).startActivityForResult(new Intent(context, LoginByPhoneActivity.class), AppMessageValues.LOGIN_BY_PHONE);
                }
            }
        });

        // Same login, selection and quantity checks as tvBtnSubmit, but it sends type code 4
        // whatever saleType is.
        llSingleBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(AppConfig.userUmiid)) {
                    if (null != selectedStock) {
                        String num = etSkuQuantityInput.getText().toString();
                        if (TextUtils.isEmpty(num)) return;
                        int quantity = Integer.valueOf(num);
                        if (quantity > 0 && quantity <= selectedStock.getStock()) {
                            listener.onSubmit(selectedStock, quantity, 4);
                            ProductSkuDialog.this.dismiss();
                        } else {
                            Toast.makeText(getContext(), context.getString(R.string.string_quantity_max_change_please), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(getContext(), context.getString(R.string.string_quantity_errer), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    ((Activity) context).startActivityForResult(new Intent(context, LoginByPhoneActivity.class), AppMessageValues.LOGIN_BY_PHONE);
                }
            }
        });

        // The type code depends on the label that bindData gave tvGroupBuy. The saleType 5 label
        // sends 3, and the saleType 6 label sends 0. Any other label matches neither test and does
        // nothing, so a label change in bindData must be mirrored here.
        llGroupBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(AppConfig.userUmiid)) {
                    if (tvGroupBuy.getText().toString().trim().equals("立即购买")) {
                        if (null != selectedStock) {
                            String num = etSkuQuantityInput.getText().toString();
                            if (TextUtils.isEmpty(num)) return;
                            int quantity = Integer.valueOf(num);
                            if (quantity > 0 && quantity <= selectedStock.getStock()) {
                                listener.onSubmit(selectedStock, quantity, 3);
                                ProductSkuDialog.this.dismiss();
                            } else {
                                Toast.makeText(getContext(), context.getString(R.string.string_quantity_max_change_please), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(getContext(), context.getString(R.string.string_quantity_errer), Toast.LENGTH_SHORT).show();
                        }
                    } else if (tvGroupBuy.getText().toString().trim().equals("我要开团")) {
                        if (null != selectedStock) {
                            String num = etSkuQuantityInput.getText().toString();
                            if (TextUtils.isEmpty(num)) return;
                            int quantity = Integer.valueOf(num);
                            if (quantity > 0 && quantity <= selectedStock.getStock()) {
                                listener.onSubmit(selectedStock, quantity, 0);
                                ProductSkuDialog.this.dismiss();
                            } else {
                                Toast.makeText(getContext(), context.getString(R.string.string_quantity_max_change_please), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(getContext(), context.getString(R.string.string_quantity_errer), Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    ((Activity) context).startActivityForResult(new Intent(context, LoginByPhoneActivity.class), AppMessageValues.LOGIN_BY_PHONE);
                }
            }
        });

    }

    /**
     * Every field is stored and both format strings are loaded before initSkuSelection. That call
     * formats prices and calls listener.onSkuChanged, so moving it earlier would hit null formats
     * or a null listener. appendData must not be null, because its stock list is read at once.
     */
    public void bindData(ShopDetailBean.AppendDataBean appendData, int saleType, int quantity, int buyMode, String selectedMiid, SkuListener listener) {
        this.saleType = saleType;
        this.buyMode = buyMode;
        this.selectedMiid = selectedMiid;
        this.appendData = appendData;
        this.stockList = appendData.getStockList();
        this.listener = listener;
        this.priceFormat = context.getString(R.string.comm_price_format);
        this.stockFormat = context.getString(R.string.sku_stock);
        initSkuSelection();
        // A quantity of 0 or below is treated as 1. The value only sets the enabled state of the
        // buttons; the input field's text is not changed here.
        if (quantity <= 0) quantity = 1;
        updateQuantityButtons(quantity);
        // The two-button row is hidden first, and each branch then decides between it and the
        // single submit button. saleType 2 shows the add-to-cart label, 0, 1 and any unlisted
        // value show confirm, 7 shows the exchange label, and only 5 and 6 show the two-button row
        // with their own label pairs.
        llGroupParent.setVisibility(View.GONE);
        if (saleType == 2) {
            tvBtnSubmit.setVisibility(View.VISIBLE);
            llGroupParent.setVisibility(View.GONE);
            tvBtnSubmit.setText(context.getString(R.string.string_add_cart));
        } else if (saleType == 1) {
            tvBtnSubmit.setVisibility(View.VISIBLE);
            llGroupParent.setVisibility(View.GONE);
            tvBtnSubmit.setText(context.getString(R.string.confirm));
        } else if (saleType == 0) {
            tvBtnSubmit.setVisibility(View.VISIBLE);
            llGroupParent.setVisibility(View.GONE);
            tvBtnSubmit.setText(context.getString(R.string.confirm));
        } else if (saleType == 5) {
            llGroupParent.setVisibility(View.VISIBLE);
            tvBtnSubmit.setVisibility(View.GONE);
            tvSinglyBuy.setText("加入购物车");
            tvGroupBuy.setText("立即购买");
        } else if (saleType == 6) {
            llGroupParent.setVisibility(View.VISIBLE);
            tvBtnSubmit.setVisibility(View.GONE);
            tvSinglyBuy.setText("单独购买");
            tvGroupBuy.setText("我要开团");
        } else if (saleType == 7) {
            tvBtnSubmit.setVisibility(View.VISIBLE);
            llGroupParent.setVisibility(View.GONE);
            tvBtnSubmit.setText("兑换");
        } else {
            tvBtnSubmit.setVisibility(View.VISIBLE);
            llGroupParent.setVisibility(View.GONE);
            tvBtnSubmit.setText(context.getString(R.string.confirm));
        }
    }

    /**
     * Passes the full stock list to scrollSkuList, then preselects an entry. An empty list leaves
     * nothing selected. Otherwise the entry whose miid equals selectedMiid is chosen, and if none
     * matches or selectedMiid is empty, selectDefaultSku picks one.
     */
    private void initSkuSelection() {
        scrollSkuList.setSkuList(appendData.getStockList());
        if (appendData.getStockList().size() > 0) {
            boolean isSelected = false;
            if (selectedMiid != null && !TextUtils.isEmpty(selectedMiid)) {
                // The loop does not stop at the first match, so if several entries share the miid,
                // each match reapplies the UI and the last one stays selected.
                for (int i = 0; i < appendData.getStockList().size(); i++) {
                    if (appendData.getStockList().get(i).getMiid().equals(selectedMiid)) {
                        selectedStock = appendData.getStockList().get(i);
                        scrollSkuList.setSelectedSku(selectedStock);
                        ImageLoader2.loadSizedUrl(selectedStock.getImageUrl(), ivSkuLogo);
                        tvSkuSellingPrice.setText(String.format(priceFormat, selectedStock.getPrice()));
                        // Same buyMode branches as onSkuSelected, applied to the matched entry.
                        if (buyMode == 1) { // 开团
                            llVipPrice.setVisibility(View.GONE);
                            llPointNum.setVisibility(View.GONE);
                            if (selectedStock.getSpellPrice() != null && Double.valueOf(selectedStock.getSpellPrice()) > 0) {
                                llGroupSkill.setVisibility(View.VISIBLE);
                            } else {
                                llGroupSkill.setVisibility(View.GONE);
                            }
                            tvGroupSkillPrice.setText(selectedStock.getSpellPrice());
                            Drawable drawableGroup = context.getResources().getDrawable(R.mipmap.shop_group_dialog);
                            tvGroupSum.setCompoundDrawablesWithIntrinsicBounds(drawableGroup, null, null, null);
                            tvGroupSum.setText(appendData.getSpell().getSpellNum() + context.getString(R.string.string_person_jion));
                        } else if (buyMode == 2) { // 秒杀
                            llVipPrice.setVisibility(View.GONE);
                            llPointNum.setVisibility(View.GONE);
                            if (selectedStock.getSeckillPrice() != null && Double.valueOf(selectedStock.getSeckillPrice()) > 0) {
                                llGroupSkill.setVisibility(View.VISIBLE);
                            } else {
                                llGroupSkill.setVisibility(View.GONE);
                            }
                            tvGroupSkillPrice.setText(selectedStock.getSeckillPrice());
                            Drawable drawableGroup = context.getResources().getDrawable(R.mipmap.shop_skill_dialog);
                            tvGroupSum.setCompoundDrawablesWithIntrinsicBounds(drawableGroup, null, null, null);
                            tvGroupSum.setText("限时秒杀");
                        } else if (buyMode == 3 || buyMode == 4) {
                            llGroupSkill.setVisibility(View.GONE);
                            tvSkuSellingPrice.setTextColor(context.getResources().getColor(R.color.color_f56123));
                            tvSkuSelling.setTextColor(context.getResources().getColor(R.color.color_f56123));
                            tvVipPrice.setText(selectedStock.getVipPrice());
                            if (saleType != 7) {
                                llPointNum.setVisibility(View.GONE);
                                if (Double.valueOf(selectedStock.getVipPrice()) > 0) {
                                    llVipPrice.setVisibility(View.VISIBLE);
                                } else {
                                    llVipPrice.setVisibility(View.GONE);
                                }
                                tvSkuSelling.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                                tvSkuSellingPrice.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                                tvSkuSelling.setTextColor(context.getResources().getColor(R.color.color_f56123));
                                tvSkuSellingPrice.setTextColor(context.getResources().getColor(R.color.color_f56123));
                            } else {
                                llVipPrice.setVisibility(View.GONE);
                                llPointNum.setVisibility(View.VISIBLE);
                                tvPointNum.setText(selectedStock.getPointPirce() + "");
                                tvSkuSelling.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
                                tvSkuSellingPrice.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                                tvSkuSelling.setTextColor(context.getResources().getColor(R.color.text_444));
                                tvSkuSellingPrice.setTextColor(context.getResources().getColor(R.color.text_444));
                            }
                        }
                        tvSkuQuantity.setText(String.format(stockFormat, selectedStock.getStock()));
                        // Here submit is enabled only when the matched entry has stock.
                        tvBtnSubmit.setEnabled(selectedStock.getStock() > 0);
                        List<ShopDetailBean.AppendDataBean.StockListBean.ListBean> params = selectedStock.getList();
                        StringBuilder paramsBuilder = new StringBuilder();
                        for (int i1 = 0, size = params.size(); i1 < size; i1++) {
                            if (i1 != 0)
                                paramsBuilder.append("，");
                            paramsBuilder.append(params.get(i1).getValue());
                        }
                        tvSkuInfo.setText("已选：" + paramsBuilder.toString());
                        setSelected(true);
                        // Tells the listener about the preselected entry during bindData, before
                        // the dialog is shown.
                        listener.onSkuChanged(paramsBuilder.toString(), selectedStock);
                        isSelected = true;
                    }
                }
                // Used when selectedMiid is set but no entry's miid matched it.
                if (!isSelected) {
                    selectDefaultSku();
                }
            } else
                selectDefaultSku();
        }
    }

    /**
     * Preselects the first stock entry, but only if it has stock; otherwise selectedStock and the
     * views are left as they were. It reads appendData and get(0), so bindData must have run and
     * the list must be non-empty; initSkuSelection calls it only after checking the size.
     */
    public void selectDefaultSku() {
        List<ShopDetailBean.AppendDataBean.StockListBean> stockList = appendData.getStockList();
        ShopDetailBean.AppendDataBean.StockListBean selectDefaultStock = stockList.get(0);
        if (selectDefaultStock.getStock() > 0) {
            selectedStock = selectDefaultStock;
            // Hands the entry to scrollSkuList so the list's own selection matches selectedStock.
            scrollSkuList.setSelectedSku(selectDefaultStock);
            ImageLoader2.loadSizedUrl(selectedStock.getImageUrl(), ivSkuLogo);
            tvSkuSellingPrice.setText(String.format(priceFormat, selectedStock.getPrice()));
            // Same buyMode branches as onSkuSelected, applied to the first entry.
            if (buyMode == 1) { // 开团
                llVipPrice.setVisibility(View.GONE);
                llPointNum.setVisibility(View.GONE);
                if (selectedStock.getSpellPrice() != null && Double.valueOf(selectedStock.getSpellPrice()) > 0) {
                    llGroupSkill.setVisibility(View.VISIBLE);
                } else {
                    llGroupSkill.setVisibility(View.GONE);
                }
                tvGroupSkillPrice.setText(selectedStock.getSpellPrice());
                Drawable drawableGroup = context.getResources().getDrawable(R.mipmap.shop_group_dialog);
                tvGroupSum.setCompoundDrawablesWithIntrinsicBounds(drawableGroup, null, null, null);
                tvGroupSum.setText(appendData.getSpell().getSpellNum() + context.getString(R.string.string_person_jion));
            } else if (buyMode == 2) { // 秒杀
                llVipPrice.setVisibility(View.GONE);
                llPointNum.setVisibility(View.GONE);
                if (selectedStock.getSeckillPrice() != null && Double.valueOf(selectedStock.getSeckillPrice()) > 0) {
                    llGroupSkill.setVisibility(View.VISIBLE);
                } else {
                    llGroupSkill.setVisibility(View.GONE);
                }
                tvGroupSkillPrice.setText(selectedStock.getSeckillPrice());
                Drawable drawableGroup = context.getResources().getDrawable(R.mipmap.shop_skill_dialog);
                tvGroupSum.setCompoundDrawablesWithIntrinsicBounds(drawableGroup, null, null, null);
                tvGroupSum.setText("限时秒杀");
            } else if (buyMode == 3 || buyMode == 4) {
                llGroupSkill.setVisibility(View.GONE);
                tvSkuSellingPrice.setTextColor(context.getResources().getColor(R.color.color_f56123));
                tvSkuSelling.setTextColor(context.getResources().getColor(R.color.color_f56123));
                tvVipPrice.setText(selectedStock.getVipPrice());
                if (saleType != 7) {
                    llPointNum.setVisibility(View.GONE);
                    if (Double.valueOf(selectedStock.getVipPrice()) > 0) {
                        llVipPrice.setVisibility(View.VISIBLE);
                    } else {
                        llVipPrice.setVisibility(View.GONE);
                    }
                    tvSkuSelling.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                    tvSkuSellingPrice.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                    tvSkuSelling.setTextColor(context.getResources().getColor(R.color.color_f56123));
                    tvSkuSellingPrice.setTextColor(context.getResources().getColor(R.color.color_f56123));
                } else {
                    llVipPrice.setVisibility(View.GONE);
                    llPointNum.setVisibility(View.VISIBLE);
                    tvPointNum.setText(selectedStock.getPointPirce() + "");
                    tvSkuSelling.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
                    tvSkuSellingPrice.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                    tvSkuSelling.setTextColor(context.getResources().getColor(R.color.text_444));
                    tvSkuSellingPrice.setTextColor(context.getResources().getColor(R.color.text_444));
                }
            }
            tvSkuQuantity.setText(String.format(stockFormat, selectedStock.getStock()));
            // Always true at this point, since this block runs only when the stock is above zero.
            tvBtnSubmit.setEnabled(selectedStock.getStock() > 0);
            List<ShopDetailBean.AppendDataBean.StockListBean.ListBean> params = selectedStock.getList();
            StringBuilder paramsBuilder = new StringBuilder();
            for (int i = 0, size = params.size(); i < size; i++) {
                if (i != 0)
                    paramsBuilder.append("，");
                paramsBuilder.append(params.get(i).getValue());
            }
            tvSkuInfo.setText("已选：" + paramsBuilder.toString());
            setSelected(true);
            // Reports the default entry to the listener, as initSkuSelection does for a matched
            // miid.
            listener.onSkuChanged(paramsBuilder.toString(), selectedStock);
        }
    }


    /**
     * Accessors for the public selected flag that the attribute callbacks use.
     */
    public boolean getSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Builds the summary of the attributes currently chosen in scrollSkuList and recomputes
     * selected. A null list returns null and leaves selected unchanged. Each attribute adds its
     * value, or its key when the value is empty. Example: keys "Color" and "Size" with values ""
     * and "L" give "Color，L" and selected true; with both values empty the result is "Color，Size"
     * and selected is false.
     */
    private String buildSelectedText() {
        List<ShopDetailBean.AppendDataBean.StockListBean.ListBean> params = scrollSkuList.getSelectedAttributeList();
        if (params == null)
            return null;
        // Cleared before the loop so that selected ends true only if at least one value is found
        // below.
        setSelected(false);
        StringBuilder paramsBuilder = new StringBuilder();
        for (int i = 0, size = params.size(); i < size; i++) {
            ShopDetailBean.AppendDataBean.StockListBean.ListBean variant = params.get(i);
            if (i != 0)
                paramsBuilder.append("，");
            if (TextUtils.isEmpty(variant.getValue()))
                paramsBuilder.append(variant.getKey());
            else {
                paramsBuilder.append(variant.getValue());
                setSelected(true);
            }
        }
        Log.e("TTT", "ProductSkuDialog  getSelected === " + paramsBuilder.toString());
        return paramsBuilder.toString();
    }

    /**
     * Sets the enabled state of the quantity controls for a given quantity. With no entry chosen,
     * all three are disabled. Example with stock 5: quantity 1 enables only plus, 5 enables only
     * minus, and 3 enables both. The first test wins, so with stock 1 and quantity 1 plus stays
     * enabled and its handler shows the short-stock toast.
     */
    private void updateQuantityButtons(int quantity) {
        if (null == selectedStock) {
            btnSkuQuantityMinus.setEnabled(false);
            btnSkuQuantityPlus.setEnabled(false);
            etSkuQuantityInput.setEnabled(false);
        } else {
            if (quantity <= 1) {
                btnSkuQuantityMinus.setEnabled(false);
                btnSkuQuantityPlus.setEnabled(true);
            } else if (quantity >= selectedStock.getStock()) {
                btnSkuQuantityMinus.setEnabled(true);
                btnSkuQuantityPlus.setEnabled(false);
            } else {
                btnSkuQuantityMinus.setEnabled(true);
                btnSkuQuantityPlus.setEnabled(true);
            }
            etSkuQuantityInput.setEnabled(true);
        }
    }

    /**
     * The window is sized on attach, when it exists with its final decor. It fills the screen with
     * its content pinned to the bottom, and the decor padding is removed so the content reaches
     * the edges. ADJUST_PAN makes the keyboard shift the window rather than resize it while the
     * quantity field is edited.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        Window dialogWindow = this.getWindow();
        dialogWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        View decorView = dialogWindow.getDecorView();
        decorView.setPadding(0, 0, 0, 0);
    }
}
