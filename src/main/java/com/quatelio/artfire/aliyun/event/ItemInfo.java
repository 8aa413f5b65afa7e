/*
 * Holds the display state of one list item (name, icon path, description, progress, state, sizes,
 * a selection flag and a code) as plain getters and setters with no logic linking them. For
 * instance, setting currentSize or maxSize does not change progress.
 */
package com.quatelio.artfire.aliyun.event;

public class ItemInfo {
    private String name;
    private int progress;
    private int state;
    private String iconPath;
    private int index;
    private String description;

    /**
     * These sizes are ints, so a value above Integer.MAX_VALUE cannot be stored here.
     */
    private int maxSize;
    private int currentSize;

    private boolean selected = false;

    private int code;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Sets only index. The other int fields start at 0, the text fields at null and selected at
     * false.
     */
    public ItemInfo(int index) {
        this.index = index;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public int getMaxSize() {
        return maxSize;
    }

    public void setMaxSize(int maxSize) {
        this.maxSize = maxSize;
    }

    public int getCurrentSize() {
        return currentSize;
    }

    public void setCurrentSize(int currentSize) {
        this.currentSize = currentSize;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }


    public String getIconPath() {
        return iconPath;
    }

    public void setIconPath(String iconPath) {
        this.iconPath = iconPath;
    }

    /**
     * Leaves index at 0, the same value ItemInfo(0) would give.
     */
    public ItemInfo() {
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
