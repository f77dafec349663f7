package com.example.benetech.littlenoise.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.example.benetech.littlenoise.R;

/**
 * Main screen menu: settings, save and clear, each passed to the caller's listener. A tap outside
 * closes it. It holds its PopupWindow rather than extending it: the class path also has
 * PopupWindow's hidden showAtLocation(IBinder, ...), which makes the callers'
 * showAtLocation(findViewById(..), ...) ambiguous.
 */
public class MenuPopupWindow {
    private PopupWindow popupWindow;

    public MenuPopupWindow(Activity context, View.OnClickListener onClickListener) {
        this(context, R.layout.menu_item, onClickListener, R.id.menu_setting, R.id.menu_save, R.id.menu_clear);
    }

    /**
     * Shows layout as the menu; each view in entries calls onClickListener.
     */
    protected MenuPopupWindow(Context context, int layout, View.OnClickListener onClickListener, int... entries) {
        View view = LayoutInflater.from(context).inflate(layout, null);
        for (int id : entries) {
            view.findViewById(id).setOnClickListener(onClickListener);
        }
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // Outside touches only dismiss when a background is set.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
    }

    public void showAtLocation(View parent, int gravity, int x, int y) {
        popupWindow.showAtLocation(parent, gravity, x, y);
    }

    public void dismiss() {
        popupWindow.dismiss();
    }
}
