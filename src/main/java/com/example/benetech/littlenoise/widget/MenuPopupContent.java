package com.example.benetech.littlenoise.widget;

import android.content.Context;
import android.view.View;

import com.example.benetech.littlenoise.R;

/**
 * Record detail menu: curve, data list and export, each passed to the caller's listener.
 */
public class MenuPopupContent extends MenuPopupWindow {

    public MenuPopupContent(Context context, View.OnClickListener onClickListener) {
        super(context, R.layout.menu_content_item, onClickListener, R.id.menu_curve, R.id.menu_datalist, R.id.menu_import);
    }
}
