/*
 * Binds the menu_content_item layout: inflate builds the view tree and hands its root to bind.
 * bind finds the three menu rows by id and wraps them, together with the root, in one instance.
 * Lookups run in a fixed order, and the first absent id ends binding with a NullPointerException
 * naming that id.
 */
package com.example.benetech.littlenoise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.example.benetech.littlenoise.R;

public final class MenuContentItemBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final LinearLayout menuCurve;

  public final LinearLayout menuDatalist;

  public final LinearLayout menuImport;

  public final RelativeLayout popLayout;

  private MenuContentItemBinding(RelativeLayout rootView,
      LinearLayout menuCurve, LinearLayout menuDatalist,
      LinearLayout menuImport, RelativeLayout popLayout) {
    this.rootView = rootView;
    this.menuCurve = menuCurve;
    this.menuDatalist = menuDatalist;
    this.menuImport = menuImport;
    this.popLayout = popLayout;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static MenuContentItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static MenuContentItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attaching happens afterward when asked, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.menu_content_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MenuContentItemBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.menu_curve;
      LinearLayout menuCurve = rootView.findViewById(id);
      if (menuCurve == null) {
        break missingId;
      }

      id = R.id.menu_datalist;
      LinearLayout menuDatalist = rootView.findViewById(id);
      if (menuDatalist == null) {
        break missingId;
      }

      id = R.id.menu_import;
      LinearLayout menuImport = rootView.findViewById(id);
      if (menuImport == null) {
        break missingId;
      }

      // popLayout is the root itself, the same object getRoot returns, so the root must be a
      // RelativeLayout. This cast comes only after all three lookups succeed.
      RelativeLayout popLayout = (RelativeLayout) rootView;

      return new MenuContentItemBinding((RelativeLayout) rootView, menuCurve, menuDatalist,
          menuImport, popLayout);
    }
    // Turns the int id left by the break, such as R.id.menu_import when that row is the first one
    // absent, into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
