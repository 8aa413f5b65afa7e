/*
 * Wraps one mutable int that callers read and replace; it does no counting itself.
 */
package com.quatelio.artfire.aliyun.event;

public class Counter {
    private int value;

    public Counter(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
