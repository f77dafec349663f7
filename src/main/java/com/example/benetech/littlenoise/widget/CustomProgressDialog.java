package com.example.benetech.littlenoise.widget;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.example.benetech.littlenoise.R;

/**
 * Small loading dialog: a spinner image with one line of text under it.
 */
public class CustomProgressDialog extends Dialog {

    public CustomProgressDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * The content view is set here, so setMessage works before show().
     */
    public static CustomProgressDialog createDialog(Context context) {
        CustomProgressDialog customProgressDialog = new CustomProgressDialog(context, R.style.DialogTheme);
        customProgressDialog.setContentView(R.layout.customprogressdialog);
        return customProgressDialog;
    }

    public CustomProgressDialog setMessage(String strMessage) {
        TextView tvMsg = findViewById(R.id.id_tv_loadingmsg);
        if (tvMsg != null) {
            tvMsg.setText(strMessage);
        }
        return this;
    }
}
