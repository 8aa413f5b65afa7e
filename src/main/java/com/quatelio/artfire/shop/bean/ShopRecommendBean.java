/*
 * Plain holder of four public strings: name, cover, new price and old price.
 */
package com.quatelio.artfire.shop.bean;

public class ShopRecommendBean {

    public String name;
    public String cover;
    public String newPrice;
    public String oldPrice;
}
