/*
 * Wraps the content_list_dataitem layout, a LinearLayout with four TextViews, and exposes each
 * TextView as a final field. A binding comes either from inflating the layout or from passing an
 * existing view to bind. Every path ends in bind, which checks the four ids in order and builds
 * the instance only when all of them are present. getRoot returns the LinearLayout that the caller
 * places on screen.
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

public final class ContentListDataitemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvHold;

  @NonNull
  public final TextView tvSerial;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvValue;

  private ContentListDataitemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvHold,
      @NonNull TextView tvSerial, @NonNull TextView tvType, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.tvHold = tvHold;
    this.tvSerial = tvSerial;
    this.tvType = tvType;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentListDataitemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no parent-specific layout params and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentListDataitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_list_dataitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentListDataitemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      // Each step sets id before its lookup. If that view is missing, the break leaves id holding
      // exactly the resource that failed; for example, it names tv_type when the first two lookups
      // succeeded.
      id = R.id.tv_hold;
      TextView tvHold = rootView.findViewById(id);
      if (tvHold == null) {
        break missingId;
      }

      id = R.id.tv_serial;
      TextView tvSerial = rootView.findViewById(id);
      if (tvSerial == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = rootView.findViewById(id);
      if (tvValue == null) {
        break missingId;
      }

      return new ContentListDataitemBinding((LinearLayout) rootView, tvHold, tvSerial, tvType,
          tvValue);
    }
    // Turns the numeric id left by the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
