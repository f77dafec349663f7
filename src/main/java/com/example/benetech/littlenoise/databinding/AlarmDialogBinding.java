/*
 * Holds typed references to the views of the alarm_dialog layout: a root RelativeLayout, two
 * TextViews and two Buttons. Callers either inflate the layout through one of the two inflate
 * methods or hand an already inflated tree to bind. Both routes end in bind, which looks up each
 * required view by id and fails fast if any is absent. Fields are final and set once, so a binding
 * always points at the view tree it was built from.
 */
package com.example.benetech.littlenoise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.benetech.littlenoise.R;

public final class AlarmDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView message;

  @NonNull
  public final Button no;

  @NonNull
  public final TextView title;

  @NonNull
  public final Button yes;

  private AlarmDialogBinding(@NonNull RelativeLayout rootView, @NonNull TextView message,
      @NonNull Button no, @NonNull TextView title, @NonNull Button yes) {
    this.rootView = rootView;
    this.message = message;
    this.no = no;
    this.title = title;
    this.yes = yes;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlarmDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlarmDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params that match that parent. Attaching
    // is done separately below, so the tree is never added twice.
    View root = inflater.inflate(R.layout.alarm_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlarmDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      id = R.id.message;
      TextView message = rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      id = R.id.no;
      Button no = rootView.findViewById(id);
      if (no == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.yes;
      Button yes = rootView.findViewById(id);
      if (yes == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. The cast assumes the layout's root is a
      // RelativeLayout.
      return new AlarmDialogBinding((RelativeLayout) rootView, message, no, title, yes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
