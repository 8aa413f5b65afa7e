/*
 * Wraps one string set at construction and read back through getValue, which may be null.
 */
package com.quatelio.artfire.voiceCourse.holder;

public class TextHolder {
    private String value;

    public TextHolder(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
