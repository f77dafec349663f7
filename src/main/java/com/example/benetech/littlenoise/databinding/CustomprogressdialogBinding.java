/*
 * Binds the customprogressdialog layout, a LinearLayout with a TextView and an ImageView, to final
 * fields. inflate creates the view tree and hands it to bind. bind looks up both views by id and
 * either returns a populated binding or throws a NullPointerException naming the missing id.
 */
package com.example.benetech.littlenoise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.benetech.littlenoise.R;

public final class CustomprogressdialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView idTvLoadingmsg;

  @NonNull
  public final ImageView loadingImageView;

  private CustomprogressdialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView idTvLoadingmsg, @NonNull ImageView loadingImageView) {
    this.rootView = rootView;
    this.idTvLoadingmsg = idTvLoadingmsg;
    this.loadingImageView = loadingImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomprogressdialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomprogressdialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so when attachToParent is true the root is added exactly
    // once, through addView.
    View root = inflater.inflate(R.layout.customprogressdialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomprogressdialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      id = R.id.id_tv_loadingmsg;
      TextView idTvLoadingmsg = rootView.findViewById(id);
      if (idTvLoadingmsg == null) {
        break missingId;
      }

      // Reached only when id_tv_loadingmsg was found. This is the second failure point, so an
      // exception raised from here names loadingImageView.
      id = R.id.loadingImageView;
      ImageView loadingImageView = rootView.findViewById(id);
      if (loadingImageView == null) {
        break missingId;
      }

      return new CustomprogressdialogBinding((LinearLayout) rootView, idTvLoadingmsg,
          loadingImageView);
    }
    // Runs only after a break. id still holds the resource of the failed lookup, which
    // getResourceName turns into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
