package com.quatelio.artfire.alishort.select.bean;

/**
 * Posted on EventBus when picked media has been handed on; flag 1 closes the picking screens.
 */
public class MediaEvent {
    public int flag;

    public MediaEvent(int flag) {
        this.flag = flag;
    }
}
