package com.quatelio.artfire.aliyun.event;

/**
 * EventBus event posted when a push message arrives (value 100); like Counter, it carries one int.
 */
public class MessageEvent {
    private int value;

    public MessageEvent(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
