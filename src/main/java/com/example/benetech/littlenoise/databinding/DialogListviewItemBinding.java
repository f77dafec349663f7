/*
 * Binds the dialog_listview_item layout, a LinearLayout with two TextViews, to final fields. An
 * instance comes from inflate, which inflates the layout and delegates to bind, or from calling
 * bind on a view the caller already holds. bind checks ble_mac and then ble_name, and throws
 * naming whichever is missing first.
 */
package com.example.benetech.littlenoise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.benetech.littlenoise.R;

public final class DialogListviewItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bleMac;

  @NonNull
  public final TextView bleName;

  private DialogListviewItemBinding(@NonNull LinearLayout rootView, @NonNull TextView bleMac,
      @NonNull TextView bleName) {
    this.rootView = rootView;
    this.bleMac = bleMac;
    this.bleName = bleName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogListviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogListviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching gives the root that parent's layout params. When
    // attachToParent is true, the root is added once, by addView.
    View root = inflater.inflate(R.layout.dialog_listview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogListviewItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      id = R.id.ble_mac;
      TextView bleMac = rootView.findViewById(id);
      if (bleMac == null) {
        break missingId;
      }

      id = R.id.ble_name;
      TextView bleName = rootView.findViewById(id);
      if (bleName == null) {
        break missingId;
      }

      // Both lookups have succeeded here. If the root is not a LinearLayout, this cast throws.
      return new DialogListviewItemBinding((LinearLayout) rootView, bleMac, bleName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
