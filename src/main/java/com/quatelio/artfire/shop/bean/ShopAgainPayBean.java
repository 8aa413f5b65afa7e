/*
 * Serializable holder of three strings, filled per product for the re-buy cart intent.
 */
package com.quatelio.artfire.shop.bean;

import java.io.Serializable;

public class ShopAgainPayBean implements Serializable {
    public String stockId;
    public String mpid;
    public String quantity;
}
