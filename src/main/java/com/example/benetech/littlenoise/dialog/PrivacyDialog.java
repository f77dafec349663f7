package com.example.benetech.littlenoise.dialog;

import android.app.Dialog;
import android.content.Context;

import com.example.benetech.littlenoise.R;

/**
 * Privacy consent dialog. The caller fills in its views before show(); it cannot be cancelled,
 * so the user has to choose Exit or Agree.
 */
public class PrivacyDialog extends Dialog {

    public PrivacyDialog(Context context) {
        super(context, R.style.DialogTheme);
        setContentView(R.layout.dialog_privacy);
        setCancelable(false);
    }
}
