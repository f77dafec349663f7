/*
 * Binds the dialog_list layout: a RelativeLayout root holding a nested RelativeLayout, a ListView,
 * two ImageViews and a TextView. Callers either inflate the layout or bind an existing tree. bind
 * resolves the five child ids in a fixed order, and the first one that is absent stops
 * construction with a NullPointerException carrying its resource name. The root is private and
 * exposed only through getRoot, while the children are public final fields set once by the private
 * constructor.
 */
package com.example.benetech.littlenoise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.benetech.littlenoise.R;

public final class DialogListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A layout found by id dailog_relativelayout inside the tree. It is not the root, which getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout dailogRelativelayout;

  @NonNull
  public final ListView dialogListview;

  @NonNull
  public final ImageView dialogSearch;

  @NonNull
  public final ImageView dialogSearchB;

  @NonNull
  public final TextView dialogTitle;

  private DialogListBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout dailogRelativelayout, @NonNull ListView dialogListview,
      @NonNull ImageView dialogSearch, @NonNull ImageView dialogSearchB,
      @NonNull TextView dialogTitle) {
    this.rootView = rootView;
    this.dailogRelativelayout = dailogRelativelayout;
    this.dialogListview = dialogListview;
    this.dialogSearch = dialogSearch;
    this.dialogSearchB = dialogSearchB;
    this.dialogTitle = dialogTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root, while attaching is left to the explicit
    // addView below.
    View root = inflater.inflate(R.layout.dialog_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      id = R.id.dailog_relativelayout;
      // findViewById searches the root and its descendants, so nested views like this one are
      // found wherever they sit in the tree.
      RelativeLayout dailogRelativelayout = rootView.findViewById(id);
      if (dailogRelativelayout == null) {
        break missingId;
      }

      id = R.id.dialog_listview;
      ListView dialogListview = rootView.findViewById(id);
      if (dialogListview == null) {
        break missingId;
      }

      id = R.id.dialog_search;
      ImageView dialogSearch = rootView.findViewById(id);
      if (dialogSearch == null) {
        break missingId;
      }

      id = R.id.dialog_search_b;
      ImageView dialogSearchB = rootView.findViewById(id);
      if (dialogSearchB == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = rootView.findViewById(id);
      if (dialogTitle == null) {
        break missingId;
      }

      // Built only after all five lookups return non-null. The root cast assumes the layout's top
      // element is a RelativeLayout.
      return new DialogListBinding((RelativeLayout) rootView, dailogRelativelayout, dialogListview,
          dialogSearch, dialogSearchB, dialogTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
