/*
 * A modal explanation dialog at 80% of the screen width, with a title, a text body and one of two
 * button layouts. By default the single "known" button dismisses the dialog. showUserAgreement
 * swaps in the cancel and OK pair and fills the body with a fixed text whose two bracketed titles
 * link to web pages. Cancel also finishes the host Activity, while OK and "known" only dismiss.
 * Callers set text with setTitle and setContent or showUserAgreement, then call show().
 */
package com.quatelio.artfire.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quatelio.artfire.R;
import com.quatelio.artfire.api.ApiUrls;
import com.quatelio.artfire.home.activity.WebAtyActivity;

public class TextExplainDialog {

    Context context;
    Dialog dialog;
    private LinearLayout explainLayout;
    private TextView titleView;
    private TextView explainText;
    private LinearLayout twoButtonLayout;
    private LinearLayout oneButtonLayout;
    private TextView cancelButton;
    private TextView okButton;
    private TextView knownButton;
    /**
     * Screen width in pixels, read once in the constructor and used only to size the window.
     */
    private int screenWidth;

    /**
     * 扩展说明
     *
     * @param context
     */
    public TextExplainDialog(Context context) {
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_text_explain, null);
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        screenWidth = wm.getDefaultDisplay().getWidth();
        dialog = new Dialog(context, R.style.dialog2);
        dialog.setContentView(view);
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.white_round_bg_5dp);
        dialog.setCanceledOnTouchOutside(false);
        explainLayout = (LinearLayout) view.findViewById(R.id.ll_bottom);
        explainText = (TextView) view.findViewById(R.id.tv_content);
        knownButton = (TextView) view.findViewById(R.id.tv_known);
        oneButtonLayout = (LinearLayout) view.findViewById(R.id.ll_but2);
        titleView = (TextView) view.findViewById(R.id.tv_title);
        twoButtonLayout = (LinearLayout) view.findViewById(R.id.ll_but1);

        knownButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        cancelButton= (TextView) view.findViewById(R.id.btn_cancel);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                // Besides closing the dialog, cancel finishes the host when it is an Activity.
                // Other context types only dismiss.
                if(context instanceof Activity)
                    ((Activity)context).finish();
            }
        });
        okButton= (TextView) view.findViewById(R.id.btn_ok);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // e.g. a 1080-pixel screen gives a 864-pixel-wide dialog. Height is left to the layout.
        dialog.getWindow().getAttributes().width = (int) (screenWidth * 0.8f);
    }

    public void setTitle(String title) {
        // Null or empty input leaves the layout's existing title unchanged.
        if (title != null && !TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
    }

    public void setContent(String content) {
        if (content != null && !TextUtils.isEmpty(content)) {
            explainText.setText(content);
        }
        // Set even when the content is ignored, so link spans in the current text stay clickable.
        explainText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void show() {
        // Every field is assigned in the constructor, so this check only guards a dialog that was
        // never created.
        if (dialog != null) {
            dialog.show();
        }
    }

    /**
     * Shows ll_but2 (取消/确定) in place of ll_but1 (我知道了) and fills in the agreement text with two link spans.
     */
    public void showUserAgreement() {
        oneButtonLayout.setVisibility(View.VISIBLE);
        twoButtonLayout.setVisibility(View.GONE);

        String content = "亲爱的用户，感谢您对示例的支持！为了更好的保护您的权益，同时遵守相关监管要求，请您仔细阅读《示例隐私政策》和 《示例用户协议》。如您同意并接受全部条款，请在阅读完成后点击“同意”开始接受我们的服务。";
        SpannableString spanString = new SpannableString(content);
        // The privacy link covers 8 characters starting at the first "《", i.e. "《示例隐私政策》"
        // including both brackets. Tapping it opens WebAtyActivity with privacyUrl under the "URL"
        // extra.
        spanString.setSpan(new ColoredSpan(context, context.getResources().getColor(R.color.color_ccab86), false) {
            @Override
            public void onClick(View widget) {
                super.onClick(widget);
                context.startActivity(new Intent(context, WebAtyActivity.class).putExtra("URL", ApiUrls.privacyUrl));
            }
        }, spanString.toString().indexOf("《"), spanString.toString().indexOf("《") + 8, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // The agreement link ends, exclusive, at the last "》" and starts 8 characters before it.
        // In this text that range is the space before "《" through "《示例用户协议". It opens registerUrl.
        spanString.setSpan(new ColoredSpan(context, context.getResources().getColor(R.color.color_ccab86), false) {
            @Override
            public void onClick(View widget) {
                super.onClick(widget);
                context.startActivity(new Intent(context, WebAtyActivity.class).putExtra("URL", ApiUrls.registerUrl));
            }
        }, spanString.toString().lastIndexOf("》") - 8, spanString.toString().lastIndexOf("》"), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod is what makes the two spans respond to taps.
        explainText.setMovementMethod(LinkMovementMethod.getInstance());
        explainText.setHintTextColor(Color.TRANSPARENT);
        // The text is set after the movement method so the spans are live as soon as it is shown.
        explainText.setText(spanString);
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
