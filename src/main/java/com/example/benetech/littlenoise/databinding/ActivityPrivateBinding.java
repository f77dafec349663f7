/*
 * Binds the activity_private layout, exposing its LinearLayoutCompat root and a single WebView as
 * final fields. The inflate overloads create the tree and defer to bind. bind finds the WebView by
 * ID, throwing a NullPointerException that names the ID when it is absent. Otherwise it casts the
 * root and returns the binding.
 */
package com.example.benetech.littlenoise.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.webkit.WebView;

import com.example.benetech.littlenoise.R;

public final class ActivityPrivateBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Found by ID in bind; the binding is never built without it.
   */
  @NonNull
  public final WebView wvPrivacy;

  private ActivityPrivateBinding(@NonNull LinearLayoutCompat rootView, @NonNull WebView wvPrivacy) {
    this.rootView = rootView;
    this.wvPrivacy = wvPrivacy;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value equal to the layout root that bind expects. Attaching then
    // requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_private, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only lookup. If wv_privacy is absent, the break leaves id set to it and the error
      // message names wv_privacy.
      id = R.id.wv_privacy;
      WebView wvPrivacy = rootView.findViewById(id);
      if (wvPrivacy == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's top view is not a LinearLayoutCompat.
      return new ActivityPrivateBinding((LinearLayoutCompat) rootView, wvPrivacy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
