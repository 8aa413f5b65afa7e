/*
 * Shows a full-screen consultation card with a remote image and a copy button for a WeChat id. The
 * constructor inflates the layout, wraps it in its own focusable PopupWindow, loads the image and
 * wires the clicks; showPopup and closePopup act only on that inner window. Tapping the close icon
 * or the dimmed background closes the card. Copy puts wechatId on the clipboard and opens a
 * one-button dialog whose OK closes both the dialog and the card. Both methods check isShowing, so
 * a repeat call does nothing.
 */
package com.quatelio.artfire.global;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quatelio.artfire.R;
import com.quatelio.artfire.utils.ImageLoader2;
import com.quatelio.artfire.views.MyDialog;

public class ConsultationPopup extends PopupWindow {

    Context context;
    View anchorView;
    String wechatId;
    String imageUrl;
    /**
     * Each instance owns its window, so closePopup only dismisses the window of that instance.
     */
    private PopupWindow consultationPopup;
    private View rootView;

    public ConsultationPopup(Context context, View anchorView, String wechatId, String imageUrl) {
        this.context = context;
        this.anchorView = anchorView;
        this.wechatId = wechatId;
        this.imageUrl = imageUrl;
        LayoutInflater inflater = LayoutInflater.from(context);
        // The parent is null, so the layout params of the layout root are dropped, and the size
        // comes from the PopupWindow constructor below.
        View contentView = inflater.inflate(R.layout.pupup_consultation, null);
        // 初始化PopupWindow
        consultationPopup = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        ImageView imageView = contentView.findViewById(R.id.img_cousultation);
        ImageView img_close = contentView.findViewById(R.id.img_close);
        TextView tv_copy = contentView.findViewById(R.id.tv_copy);
        LinearLayout ll_bg = contentView.findViewById(R.id.ll_consultation_bg);
        RelativeLayout rl_bg = contentView.findViewById(R.id.rl_consultation_bg);

        ImageLoader2.loadSizedUrl(imageUrl, imageView);

        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closePopup();
            }
        });
        tv_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager mClipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                // Replaces the current clipboard text with wechatId, before the confirmation
                // dialog opens.
                mClipboardManager.setText(wechatId);
                MyDialog dialog = new MyDialog(context, "", "客服微信号已复制到粘贴板");
                dialog.setOne();
                dialog.setOk("好的", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog is dismissed before the card is closed, so both windows are
                        // gone once OK is tapped.
                        dialog.dismiss();
                        closePopup();
                    }
                });
                dialog.show();
            }
        });
        // This layout fills the screen behind the card, so a tap outside the card closes it.
        ll_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closePopup();
            }
        });
        // swallow clicks on the content so they do not reach the background
        rl_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    public void showPopup() {
        if (consultationPopup != null && !consultationPopup.isShowing()) {
            // Centred on the window that holds anchorView, with no offset; the anchor only
            // supplies the window token.
            consultationPopup.showAtLocation(anchorView, Gravity.CENTER, 0, 0);
        }
    }

    public void closePopup() {
        if (consultationPopup != null && consultationPopup.isShowing()) {
            consultationPopup.dismiss();
        }
    }


}
