/*
 * Binds the dialog_interval_wheelview layout, a LinearLayout containing a single WheelView.
 * Callers get the wheel through a typed final field instead of doing their own lookup. inflate
 * builds the view tree and delegates to bind, which resolves the one id and throws if that view is
 * absent.
 */
package com.example.benetech.littlenoise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.benetech.littlenoise.R;
import com.example.benetech.littlenoise.widget.WheelView;

public final class DialogIntervalWheelviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WheelView wheelView;

  private DialogIntervalWheelviewBinding(@NonNull LinearLayout rootView,
      @NonNull WheelView wheelView) {
    this.rootView = rootView;
    this.wheelView = wheelView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogIntervalWheelviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogIntervalWheelviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_interval_wheelview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogIntervalWheelviewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      id = R.id.wheel_view;
      // The WheelView type must match the layout. If a view of another class sits at this id, the
      // assignment throws ClassCastException instead of breaking out.
      WheelView wheelView = rootView.findViewById(id);
      if (wheelView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new DialogIntervalWheelviewBinding((LinearLayout) rootView, wheelView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
