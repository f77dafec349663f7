/*
 * Binds the save_dialog layout, whose RelativeLayout root holds an EditText, a Button, a
 * LinearLayout, a support-design TextInputLayout and a TextView. inflate creates the tree and
 * calls bind. bind finds each child by id in field order and returns a binding only when all five
 * exist. Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.example.benetech.littlenoise.databinding;

import android.support.design.widget.TextInputLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.benetech.littlenoise.R;

public final class SaveDialogBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final EditText etSaveTitle;

  public final Button save;

  public final LinearLayout sft;

  public final TextInputLayout sft2;

  public final TextView tvTitle;

  private SaveDialogBinding(RelativeLayout rootView, EditText etSaveTitle,
      Button save, LinearLayout sft, TextInputLayout sft2,
      TextView tvTitle) {
    this.rootView = rootView;
    this.etSaveTitle = etSaveTitle;
    this.save = save;
    this.sft = sft;
    this.sft2 = sft2;
    this.tvTitle = tvTitle;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static SaveDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SaveDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here. Attaching is a separate addView step that needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.save_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SaveDialogBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.et_save_title;
      EditText etSaveTitle = rootView.findViewById(id);
      if (etSaveTitle == null) {
        break missingId;
      }

      id = R.id.save;
      Button save = rootView.findViewById(id);
      if (save == null) {
        break missingId;
      }

      id = R.id.sft;
      LinearLayout sft = rootView.findViewById(id);
      if (sft == null) {
        break missingId;
      }

      id = R.id.sft2;
      // The assignment casts to the support-design TextInputLayout, so the view under sft2 must be
      // that class or a subclass. Otherwise ClassCastException is thrown instead of the
      // missing-view error.
      TextInputLayout sft2 = rootView.findViewById(id);
      if (sft2 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a RelativeLayout fails only after every
      // lookup has succeeded.
      return new SaveDialogBinding((RelativeLayout) rootView, etSaveTitle, save, sft, sft2,
          tvTitle);
    }
    // If et_save_title alone is absent, the very first break leaves id as R.id.et_save_title, and
    // no other lookup runs before this name is resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
