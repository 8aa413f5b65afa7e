package com.quatelio.artfire.buy.bean;

/**
 * Reply of a reward order for a series teacher: the same reply as a boutique course's reward order.
 */
public class SeriesRewardBean extends BoutiqueDetailRewardBean {
}
