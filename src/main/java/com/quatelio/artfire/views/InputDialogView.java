/*
 * Wraps a non-cancelable Dialog holding one text field and a confirm button. Confirming with text
 * passes it to MyInterface.method and then closes the dialog; confirming with empty text just
 * closes it.
 */
package com.quatelio.artfire.views;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.quatelio.artfire.R;

/**
 * 功能描述：自定义Dialog
 */
public class InputDialogView {
    /**
     * Receives the entered text; it is called at most once per confirm tap.
     */
    public MyInterface myInterface;
    Context context;
    Dialog dialog;
    EditText et_link_title;
    TextView btn_ok;
    public InputDialogView(Context context, MyInterface myInterface) {

        this.context = context;
        this.myInterface = myInterface;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_input, null);

        et_link_title = (EditText) view.findViewById(R.id.et_link_title);
        dialog = new Dialog(context, R.style.dialog2);
        // Neither the back key nor a touch outside closes the dialog, so it ends only through the
        // confirm button or dismiss().
        dialog.setCancelable(false);
        dialog.setContentView(view);
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            // 拦截搜索键（keyCode 84）
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == 84) {
                    return true;
                }
                return false;
            }
        });
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {

                Log.i("", "");

            }
        });

        //确定按钮
        btn_ok = (TextView) view.findViewById(R.id.bnConfirm);
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Whitespace-only input has length above zero, so it is passed on rather than
                // treated as empty.
                if (et_link_title.getText().toString().length()<1) {
                    dismiss();
                }else {
                    myInterface.method( et_link_title.getText().toString());
                    dismiss();

                }

            }
        });

    }



    /*function:显示dialog
    @param no
    * @return no
    * */
    public void show() {
        dialog.show();
    }


    /*function:取消dialog
    @param no
    * @return no
    * */
    public void dismiss(){
        // Does nothing unless the dialog is showing, so calling it again after close has no
        // effect.
        if(dialog!=null&&dialog.isShowing()){
            dialog.dismiss();
        }
    }



    // 空实现，调用无效果
    public void setCanel(String btnText, View.OnClickListener clickListener) {

    }




    public interface MyInterface {
        // 回传输入的文本
        void method(String result);
    }
}
