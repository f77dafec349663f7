/*
 * Gives typed access to the two buttons and two text views of the pop_user layout, whose root is a
 * FrameLayout. inflate creates the tree and delegates to bind. bind resolves btn_cancel, btn_sure,
 * tv_msg and tv_name in that order and constructs the binding only when all four exist. Otherwise
 * it throws a NullPointerException naming the first missing id.
 */
package com.example.benetech.littlenoise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.example.benetech.littlenoise.R;

public final class PopUserBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final Button btnCancel;

  public final Button btnSure;

  public final TextView tvMsg;

  public final TextView tvName;

  private PopUserBinding(FrameLayout rootView, Button btnCancel,
      Button btnSure, TextView tvMsg, TextView tvName) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSure = btnSure;
    this.tvMsg = tvMsg;
    this.tvName = tvName;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static PopUserBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PopUserBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attaching is left to the addView call below so that bind receives the inflated root rather
    // than the parent. Passing attachToParent as true needs a non-null parent.
    View root = inflater.inflate(R.layout.pop_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PopUserBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_sure;
      Button btnSure = rootView.findViewById(id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = rootView.findViewById(id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a FrameLayout. The
      // four lookups before it do not check the root's class.
      return new PopUserBinding((FrameLayout) rootView, btnCancel, btnSure, tvMsg, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
