/*
 * Holds one public content string, with no accessors or checks.
 */
package com.quatelio.artfire.goToClass.bean;

public class ClassHistoryBean {

	public String content;
}
