package com.quatelio.artfire.community.bean;

/**
 * Posted on EventBus when a work's comments change: the work's position in the feed and its new
 * comment count, or (isFragment set) a request to reload the feed.
 */
public class CommentEvent {
    private int position;
    private String commentSum;
    private String isFragment;

    public CommentEvent() {
    }

    public CommentEvent(int position, String commentSum) {
        this.position = position;
        this.commentSum = commentSum;
    }

    public int getPosition() {
        return position;
    }

    public String getCommentSum() {
        return commentSum;
    }

    public String getIsFragment() {
        return isFragment;
    }

    public void setIsFragment(String isFragment) {
        this.isFragment = isFragment;
    }
}
