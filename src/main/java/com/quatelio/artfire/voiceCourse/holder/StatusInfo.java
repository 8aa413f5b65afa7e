/*
 * Carries an index plus one optional payload, chosen by the constructor used: a total and
 * position, a single flag, a pair of flags, or a text label. There are no setters, so values are
 * fixed once built, and fields a constructor skips keep Java defaults.
 */
package com.quatelio.artfire.voiceCourse.holder;

public class StatusInfo{
    private int index;
    private int total;
    private int position;
    private boolean flagOne;
    private boolean flagTwo;
    private boolean flagThree;

    private String label;

    public boolean getFlagTwo() {
        return flagTwo;
    }

    public boolean getFlagThree() {
        return flagThree;
    }

    /**
     * Only index is set; getTotal and getPosition read 0, every flag reads false and getLabel
     * reads null.
     */
    public StatusInfo(int index) {
        this.index = index;

    }

    public StatusInfo(int index, int total, int position) {
        this.index = index;
        this.total = total;
        this.position = position;
    }

    /**
     * Sets flagOne only, so for example new StatusInfo(2, true) still reads getFlagTwo() as false.
     */
    public StatusInfo(int index, boolean flagOne) {
        this.index = index;
        this.flagOne = flagOne;
    }
    /**
     * The two booleans fill flagTwo and flagThree, not flagOne, so getFlagOne() stays false even
     * for new StatusInfo(1, true, true).
     */
    public StatusInfo(int index, boolean flagTwo,boolean flagThree) {
        this.index = index;
        this.flagTwo = flagTwo;
        this.flagThree= flagThree;
    }

    public StatusInfo(int index, String label) {
        this.index = index;
        this.label = label;
    }

    public int getIndex() {
        return index;
    }

    public int getTotal() {
        return total;
    }

    public int getPosition() {
        return position;
    }

    public boolean getFlagOne() {
        return flagOne;
    }

    public String getLabel() {
        return label;
    }
}
