/*
 * An empty class with no fields or methods, so it carries no data.
 */
package com.quatelio.artfire.buy.bean;

public class AliveListBean {
}
