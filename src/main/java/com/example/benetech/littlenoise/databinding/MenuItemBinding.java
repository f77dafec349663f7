/*
 * Wraps the menu_item layout's menu_clear, menu_save and menu_setting rows and its root in one
 * object. Callers either inflate through one of the two overloads or call bind on an existing
 * root. bind checks the three ids in that order and throws on the first one it cannot find, so
 * every field of a returned instance is set.
 */
package com.example.benetech.littlenoise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.example.benetech.littlenoise.R;

public final class MenuItemBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final LinearLayout menuClear;

  public final LinearLayout menuSave;

  public final LinearLayout menuSetting;

  public final RelativeLayout popLayout;

  private MenuItemBinding(RelativeLayout rootView, LinearLayout menuClear,
      LinearLayout menuSave, LinearLayout menuSetting,
      RelativeLayout popLayout) {
    this.rootView = rootView;
    this.menuClear = menuClear;
    this.menuSave = menuSave;
    this.menuSetting = menuSetting;
    this.popLayout = popLayout;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static MenuItemBinding inflate(LayoutInflater inflater) {
    // Passes a null parent and false, so the new root has no container and gets no layout params
    // from one.
    return inflate(inflater, null, false);
  }

  public static MenuItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MenuItemBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.menu_clear;
      LinearLayout menuClear = rootView.findViewById(id);
      if (menuClear == null) {
        break missingId;
      }

      id = R.id.menu_save;
      LinearLayout menuSave = rootView.findViewById(id);
      if (menuSave == null) {
        break missingId;
      }

      id = R.id.menu_setting;
      LinearLayout menuSetting = rootView.findViewById(id);
      if (menuSetting == null) {
        break missingId;
      }

      // No lookup is made for popLayout: it is the root cast to RelativeLayout, so getRoot and
      // popLayout yield the same view.
      RelativeLayout popLayout = (RelativeLayout) rootView;

      return new MenuItemBinding((RelativeLayout) rootView, menuClear, menuSave, menuSetting,
          popLayout);
    }
    // If menu_save is the first absent view, id equals R.id.menu_save here, and the exception text
    // ends with that id's resource name; menu_setting is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
