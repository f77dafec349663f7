/*
 * Wraps the inflated activity_about layout so callers reach its root and four child views through
 * typed final fields instead of repeated lookups. Both inflate overloads build the view tree and
 * pass it to bind. bind looks up each required ID in turn, casts the root to LinearLayoutCompat
 * and returns a binding holding every reference. If any ID is not found, bind throws rather than
 * returning a partial binding.
 */
package com.example.benetech.littlenoise.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.benetech.littlenoise.R;

public final class ActivityAboutBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind fills it by casting, so the layout's top view must be a
   * LinearLayoutCompat or a ClassCastException results.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RelativeLayout rlAboutPrivate;

  @NonNull
  public final RelativeLayout rlAboutUseragreement;

  @NonNull
  public final TextView tvAboutPrivate;

  @NonNull
  public final TextView tvAboutUseragreement;

  private ActivityAboutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RelativeLayout rlAboutPrivate, @NonNull RelativeLayout rlAboutUseragreement,
      @NonNull TextView tvAboutPrivate, @NonNull TextView tvAboutUseragreement) {
    this.rootView = rootView;
    this.rlAboutPrivate = rlAboutPrivate;
    this.rlAboutUseragreement = rlAboutUseragreement;
    this.tvAboutPrivate = tvAboutPrivate;
    this.tvAboutUseragreement = tvAboutUseragreement;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root instead of the parent, which
    // is what bind needs. The parent still supplies layout params, and attaching is done by hand
    // below. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block and skips the return. id is left holding
    // the ID that failed, so the error names the first missing view in lookup order.
    missingId: {
      id = R.id.rl_about_private;
      RelativeLayout rlAboutPrivate = rootView.findViewById(id);
      if (rlAboutPrivate == null) {
        break missingId;
      }

      id = R.id.rl_about_useragreement;
      RelativeLayout rlAboutUseragreement = rootView.findViewById(id);
      if (rlAboutUseragreement == null) {
        break missingId;
      }

      id = R.id.tv_about_private;
      TextView tvAboutPrivate = rootView.findViewById(id);
      if (tvAboutPrivate == null) {
        break missingId;
      }

      id = R.id.tv_about_useragreement;
      TextView tvAboutUseragreement = rootView.findViewById(id);
      if (tvAboutUseragreement == null) {
        break missingId;
      }

      return new ActivityAboutBinding((LinearLayoutCompat) rootView, rlAboutPrivate,
          rlAboutUseragreement, tvAboutPrivate, tvAboutUseragreement);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
