/*
 * Binds the all_action_bar layout, a RelativeLayout holding three ImageViews and a TextView, to
 * final typed fields. Both inflate overloads funnel into bind, which resolves each view by id in a
 * fixed order. If a view is not found, bind throws a NullPointerException naming the first missing
 * id. The one-argument inflate returns a detached tree, so the caller must add getRoot() to a
 * hierarchy.
 */
package com.example.benetech.littlenoise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.benetech.littlenoise.R;

public final class AllActionBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivActionbarHistory;

  @NonNull
  public final ImageView ivActionbarLeft;

  @NonNull
  public final TextView tvActionbarCenter;

  /**
   * Holds the view with id tv_actionbar_right, typed as an ImageView. If its type changes in the
   * layout, this field and the lookup in bind must change together.
   */
  @NonNull
  public final ImageView tvActionbarRight;

  private AllActionBarBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivActionbarHistory, @NonNull ImageView ivActionbarLeft,
      @NonNull TextView tvActionbarCenter, @NonNull ImageView tvActionbarRight) {
    this.rootView = rootView;
    this.ivActionbarHistory = ivActionbarHistory;
    this.ivActionbarLeft = ivActionbarLeft;
    this.tvActionbarCenter = tvActionbarCenter;
    this.tvActionbarRight = tvActionbarRight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AllActionBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AllActionBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent lets the root's layout attributes resolve. The root is attached
    // only through addView, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.all_action_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AllActionBarBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      id = R.id.iv_actionbar_history;
      ImageView ivActionbarHistory = rootView.findViewById(id);
      if (ivActionbarHistory == null) {
        break missingId;
      }

      id = R.id.iv_actionbar_left;
      ImageView ivActionbarLeft = rootView.findViewById(id);
      if (ivActionbarLeft == null) {
        break missingId;
      }

      id = R.id.tv_actionbar_center;
      TextView tvActionbarCenter = rootView.findViewById(id);
      if (tvActionbarCenter == null) {
        break missingId;
      }

      id = R.id.tv_actionbar_right;
      // The generic findViewById infers ImageView here. If the layout declares another type at
      // this id, the assignment throws ClassCastException instead of breaking out.
      ImageView tvActionbarRight = rootView.findViewById(id);
      if (tvActionbarRight == null) {
        break missingId;
      }

      return new AllActionBarBinding((RelativeLayout) rootView, ivActionbarHistory, ivActionbarLeft,
          tvActionbarCenter, tvActionbarRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
