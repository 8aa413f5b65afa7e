/*
 * Builds spans for chat text. Every "[name]" tag of the eight faces gets an ImageSpan of its
 * picture, and phone numbers become Linkify links. FACE_NAMES and FACE_IMAGES are parallel arrays,
 * so index i of one matches index i of the other. The face panel inserts tags through face(),
 * which uses the same drawable sizing.
 */
package com.quatelio.artfire.emoji;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ImageSpan;
import android.text.util.Linkify;
import android.widget.TextView;

import com.quatelio.artfire.R;

/**
 * 消息里的表情和电话：文字中的 "[名字]" 显示成对应的表情图，电话号码可以点击拨打。
 */
public class MsgFaceUtils {
    /**
     * Must keep the same length and order as FACE_IMAGES; SelectFaceHelper also sizes its grid
     * from this length.
     */
    static final String[] FACE_NAMES = {"微笑", "大笑", "害羞", "鼓掌", "点赞", "爱心", "玫瑰", "加油"};
    static final int[] FACE_IMAGES = {R.mipmap.face_smile, R.mipmap.face_laugh, R.mipmap.face_shy, R.mipmap.face_clap,
            R.mipmap.face_good, R.mipmap.face_heart, R.mipmap.face_rose, R.mipmap.face_cheer};

    /** The text with its face tags as pictures and its phone numbers as links. */
    public static SpannableString checkPhoneText(String text, Context context) {
        // A null text is shown as empty.
        SpannableString span = new SpannableString(text == null ? "" : text);
        for (int i = 0; i < FACE_NAMES.length; i++) {
            String tag = "[" + FACE_NAMES[i] + "]";
            // Each search resumes after the tag just found, so every repeat is found without
            // overlap: in "a[微笑][微笑]" the 4-char tag is found at 1 and at 5, and the search from 9
            // ends the loop.
            for (int at = span.toString().indexOf(tag); at >= 0; at = span.toString().indexOf(tag, at + tag.length())) {
                span.setSpan(new ImageSpan(faceDrawable(context, i)), at, at + tag.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        // This runs on the same Spannable after the face spans, so both kinds of span end up in
        // one result.
        Linkify.addLinks(span, Linkify.PHONE_NUMBERS);
        return span;
    }

    public static void checkPhoneText(TextView textView, String text, Context context) {
        textView.setText(checkPhoneText(text, context));
        // Without LinkMovementMethod the phone links are shown, but taps on them do nothing.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /** The face tag "[名字]" showing the face's picture, as the face panel inserts it. */
    static SpannableString face(Context context, int index) {
        String tag = "[" + FACE_NAMES[index] + "]";
        SpannableString span = new SpannableString(tag);
        // The span covers the whole tag, so the text still holds "[name]" while the picture is
        // shown.
        span.setSpan(new ImageSpan(faceDrawable(context, index)), 0, tag.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    private static Drawable faceDrawable(Context context, int index) {
        Drawable drawable = context.getResources().getDrawable(FACE_IMAGES[index]);
        // Faces are 20dp squares; on a density-3 screen that is 60px.
        int size = (int) (20 * context.getResources().getDisplayMetrics().density);
        drawable.setBounds(0, 0, size, size);
        return drawable;
    }
}
