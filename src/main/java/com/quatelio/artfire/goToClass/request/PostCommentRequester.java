/*
 * Contract for sending one comment object under a tag, with HttpCallback display flags.
 */
package com.quatelio.artfire.goToClass.request;

import android.app.Activity;

public interface PostCommentRequester {

    void postComment(Activity context, String tag, Object text, Boolean showLoading, Boolean closeLoading, Boolean showNetError, Object requestTag);

}
