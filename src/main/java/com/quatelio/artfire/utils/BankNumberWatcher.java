/*
 * Reformats the field after each edit by removing spaces and inserting one before every fourth
 * character onward, e.g. "622200001" becomes "6222 0000 1".
 */
package com.quatelio.artfire.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Shows a bank card number in groups of four digits ("6222 0000 1111 2222"); callers strip the
 * spaces before sending it.
 */
public class BankNumberWatcher implements TextWatcher {
    private final EditText editText;
    private boolean formatting;

    public BankNumberWatcher(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // setText below fires afterTextChanged again, and this flag makes that nested call return
        // at once.
        if (formatting) {
            return;
        }
        // Only spaces are removed; any other characters are kept and grouped the same way.
        String digits = s.toString().replace(" ", "");
        StringBuilder grouped = new StringBuilder();
        for (int i = 0; i < digits.length(); i++) {
            if (i > 0 && i % 4 == 0) {
                grouped.append(' ');
            }
            grouped.append(digits.charAt(i));
        }
        // The text is written only when it differs. The caret is then moved to the end, so an edit
        // in the middle jumps there.
        if (!grouped.toString().equals(s.toString())) {
            formatting = true;
            editText.setText(grouped.toString());
            editText.setSelection(grouped.length());
            formatting = false;
        }
    }
}
