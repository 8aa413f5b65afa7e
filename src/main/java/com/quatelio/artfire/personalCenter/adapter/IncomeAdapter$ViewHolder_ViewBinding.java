/*
 * Binds the four TextViews of an income row holder to views in an inflated row, and releases them
 * again. The constructor fills each holder field by view id. unbind clears the holder reference
 * before it clears the fields, so a second call finds no holder and throws.
 */
package com.quatelio.artfire.personalCenter.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatelio.artfire.R;

public class IncomeAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind call, which uses it as its
   * already-cleared flag.
   */
  private IncomeAdapter.ViewHolder holder;

  @UiThread
  public IncomeAdapter$ViewHolder_ViewBinding(IncomeAdapter.ViewHolder holder, View source) {
    this.holder = holder;

    holder.tvIncomeItemTit = Utils.findRequiredViewAsType(source, R.id.tv_income_item_tit, "field 'tvIncomeItemTit'", TextView.class);
    holder.tvIncomeItemTime = Utils.findRequiredViewAsType(source, R.id.tv_income_item_time, "field 'tvIncomeItemTime'", TextView.class);
    holder.tvIncomeItemChannel = Utils.findRequiredViewAsType(source, R.id.tv_income_item_channel, "field 'tvIncomeItemChannel'", TextView.class);
    holder.tvIncomeItemMoney = Utils.findRequiredViewAsType(source, R.id.tv_income_item_money, "field 'tvIncomeItemMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IncomeAdapter.ViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.tvIncomeItemTit = null;
    holder.tvIncomeItemTime = null;
    holder.tvIncomeItemChannel = null;
    holder.tvIncomeItemMoney = null;
  }
}
