/*
 * Binds the import_dialog layout: a RelativeLayout root holding two Buttons, a RadioGroup, two
 * RadioButtons, a LinearLayout and a TextView. Either inflate overload creates the view tree and
 * passes it to bind. bind looks up the seven child views by id in the order of its steps and
 * builds the binding only if every one is found. A missing view aborts with a NullPointerException
 * naming its resource, so the first absent id is the one reported. All views are held in final
 * fields set once by the private constructor.
 */
package com.example.benetech.littlenoise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.benetech.littlenoise.R;

public final class ImportDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnImportCancel;

  @NonNull
  public final Button btnImportConfirm;

  @NonNull
  public final RadioButton rbImportExcel;

  @NonNull
  public final RadioButton rbImportPdf;

  /**
   * The RadioButtons and the RadioGroup are bound as separate fields. The binding does not relate
   * them to each other, so any grouping comes from the layout.
   */
  @NonNull
  public final RadioGroup rgImportRadiogroup;

  @NonNull
  public final LinearLayout sft;

  @NonNull
  public final TextView tvTitle;

  private ImportDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnImportCancel, @NonNull Button btnImportConfirm,
      @NonNull RadioButton rbImportExcel, @NonNull RadioButton rbImportPdf,
      @NonNull RadioGroup rgImportRadiogroup, @NonNull LinearLayout sft,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnImportCancel = btnImportCancel;
    this.btnImportConfirm = btnImportConfirm;
    this.rbImportExcel = rbImportExcel;
    this.rbImportPdf = rbImportPdf;
    this.rgImportRadiogroup = rgImportRadiogroup;
    this.sft = sft;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImportDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImportDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes the root's layout params here. Attaching happens below, so
    // the root is added at most once.
    View root = inflater.inflate(R.layout.import_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImportDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      id = R.id.btn_import_cancel;
      Button btnImportCancel = rootView.findViewById(id);
      if (btnImportCancel == null) {
        break missingId;
      }

      id = R.id.btn_import_confirm;
      Button btnImportConfirm = rootView.findViewById(id);
      if (btnImportConfirm == null) {
        break missingId;
      }

      id = R.id.rb_import_excel;
      RadioButton rbImportExcel = rootView.findViewById(id);
      if (rbImportExcel == null) {
        break missingId;
      }

      id = R.id.rb_import_pdf;
      RadioButton rbImportPdf = rootView.findViewById(id);
      if (rbImportPdf == null) {
        break missingId;
      }

      // Looked up after both RadioButtons. Suppose both Buttons are found but all three radio
      // views are absent: the error names rb_import_excel, the earliest failing step.
      id = R.id.rg_import_radiogroup;
      RadioGroup rgImportRadiogroup = rootView.findViewById(id);
      if (rgImportRadiogroup == null) {
        break missingId;
      }

      id = R.id.sft;
      LinearLayout sft = rootView.findViewById(id);
      if (sft == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // All seven lookups have succeeded. The cast requires the layout's root to be a
      // RelativeLayout.
      return new ImportDialogBinding((RelativeLayout) rootView, btnImportCancel,
          btnImportConfirm, rbImportExcel, rbImportPdf, rgImportRadiogroup, sft, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
