/*
 * Binds the activity_file layout, exposing its LinearLayout root and nine child views, among them
 * a Button, a ListView and an ImageView, as typed final fields. The inflate overloads create the
 * tree and hand it to bind. bind looks up the IDs in order and returns a binding only when all of
 * them are present. Otherwise it throws a NullPointerException naming the first missing ID.
 */
package com.example.benetech.littlenoise.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.example.benetech.littlenoise.R;

public final class ActivityFileBinding implements ViewBinding {
  /**
   * Returned by getRoot; set by a cast in bind, so the layout's top view must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnFiledelete;

  @NonNull
  public final LinearLayout fileBottomDialog;

  @NonNull
  public final ImageView ivFileBack;

  @NonNull
  public final ListView lvFile;

  @NonNull
  public final TextView selectFileall;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvFileEditor;

  @NonNull
  public final TextView tvFileTitle;

  @NonNull
  public final TextView tvSelectFilenum;

  /**
   * Private, so instances exist only after bind has found every view. The constructor just stores
   * the references.
   */
  private ActivityFileBinding(@NonNull LinearLayout rootView, @NonNull Button btnFiledelete,
      @NonNull LinearLayout fileBottomDialog, @NonNull ImageView ivFileBack,
      @NonNull ListView lvFile, @NonNull TextView selectFileall, @NonNull TextView tv,
      @NonNull TextView tvFileEditor, @NonNull TextView tvFileTitle,
      @NonNull TextView tvSelectFilenum) {
    this.rootView = rootView;
    this.btnFiledelete = btnFiledelete;
    this.fileBottomDialog = fileBottomDialog;
    this.ivFileBack = ivFileBack;
    this.lvFile = lvFile;
    this.selectFileall = selectFileall;
    this.tv = tv;
    this.tvFileEditor = tvFileEditor;
    this.tvFileTitle = tvFileTitle;
    this.tvSelectFilenum = tvSelectFilenum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view equal to the layout root, which bind requires. The
    // parent still provides layout params. Attachment is manual and needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFileBinding bind(@NonNull View rootView) {
    int id;
    // A null result at any step breaks out of this block past the return. For example, if lv_file
    // is missing, the first three lookups succeed and the error message names lv_file.
    missingId: {
      id = R.id.btn_filedelete;
      Button btnFiledelete = rootView.findViewById(id);
      if (btnFiledelete == null) {
        break missingId;
      }

      id = R.id.file_bottom_dialog;
      LinearLayout fileBottomDialog = rootView.findViewById(id);
      if (fileBottomDialog == null) {
        break missingId;
      }

      id = R.id.iv_file_back;
      ImageView ivFileBack = rootView.findViewById(id);
      if (ivFileBack == null) {
        break missingId;
      }

      id = R.id.lv_file;
      ListView lvFile = rootView.findViewById(id);
      if (lvFile == null) {
        break missingId;
      }

      id = R.id.select_fileall;
      TextView selectFileall = rootView.findViewById(id);
      if (selectFileall == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tv_file_editor;
      TextView tvFileEditor = rootView.findViewById(id);
      if (tvFileEditor == null) {
        break missingId;
      }

      id = R.id.tv_file_title;
      TextView tvFileTitle = rootView.findViewById(id);
      if (tvFileTitle == null) {
        break missingId;
      }

      id = R.id.tv_select_filenum;
      TextView tvSelectFilenum = rootView.findViewById(id);
      if (tvSelectFilenum == null) {
        break missingId;
      }

      // All nine lookups succeeded. The cast fails with ClassCastException if the layout's top
      // view is not a LinearLayout.
      return new ActivityFileBinding((LinearLayout) rootView, btnFiledelete, fileBottomDialog,
          ivFileBack, lvFile, selectFileall, tv, tvFileEditor, tvFileTitle, tvSelectFilenum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
