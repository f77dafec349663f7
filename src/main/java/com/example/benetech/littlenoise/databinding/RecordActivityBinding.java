/*
 * Holds typed references to nine child views of the record_activity layout, including a v7 support
 * RecyclerView, alongside its LinearLayout root. Callers reach it through inflate, which builds
 * the tree and forwards the root, or through bind with a root they already hold. bind resolves the
 * nine ids in field order, and each failure leaves the labeled block early. The instance is built
 * only when every lookup returned a view.
 */
package com.example.benetech.littlenoise.databinding;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.benetech.littlenoise.R;

public final class RecordActivityBinding implements ViewBinding {
  /**
   * Root handed to the constructor by bind. getRoot returns it already narrowed to LinearLayout,
   * so callers need no cast.
   */
  private final LinearLayout rootView;

  public final Button btnDelete;

  public final LinearLayout llMycollectionBottomDialog;

  public final TextView recordActionbarCenter;

  public final ImageView recordActionbarLeft;

  public final TextView recordActionbarRight;

  public final RecyclerView recordHisContenttitlt;

  public final TextView selectAll;

  public final TextView tv;

  public final TextView tvSelectNum;

  private RecordActivityBinding(LinearLayout rootView, Button btnDelete,
      LinearLayout llMycollectionBottomDialog, TextView recordActionbarCenter,
      ImageView recordActionbarLeft, TextView recordActionbarRight,
      RecyclerView recordHisContenttitlt, TextView selectAll, TextView tv,
      TextView tvSelectNum) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.llMycollectionBottomDialog = llMycollectionBottomDialog;
    this.recordActionbarCenter = recordActionbarCenter;
    this.recordActionbarLeft = recordActionbarLeft;
    this.recordActionbarRight = recordActionbarRight;
    this.recordHisContenttitlt = recordHisContenttitlt;
    this.selectAll = selectAll;
    this.tv = tv;
    this.tvSelectNum = tvSelectNum;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form: the view is inflated detached and without layout params from a parent.
   */
  public static RecordActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RecordActivityBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent, and that root is what bind needs. Attaching, when asked, is done with addView and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.record_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RecordActivityBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each of the nine lookups below stores its id in id first, so a break reports the right one.
    missingId: {
      id = R.id.btn_delete;
      Button btnDelete = rootView.findViewById(id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.ll_mycollection_bottom_dialog;
      LinearLayout llMycollectionBottomDialog = rootView.findViewById(id);
      if (llMycollectionBottomDialog == null) {
        break missingId;
      }

      id = R.id.record_actionbar_center;
      TextView recordActionbarCenter = rootView.findViewById(id);
      if (recordActionbarCenter == null) {
        break missingId;
      }

      id = R.id.record_actionbar_left;
      ImageView recordActionbarLeft = rootView.findViewById(id);
      if (recordActionbarLeft == null) {
        break missingId;
      }

      id = R.id.record_actionbar_right;
      TextView recordActionbarRight = rootView.findViewById(id);
      if (recordActionbarRight == null) {
        break missingId;
      }

      id = R.id.record_his_contenttitlt;
      // The assignment casts to the support-library RecyclerView, so the view under
      // record_his_contenttitlt must be that class or a subclass. Otherwise ClassCastException is
      // thrown instead of the missing-view error.
      RecyclerView recordHisContenttitlt = rootView.findViewById(id);
      if (recordHisContenttitlt == null) {
        break missingId;
      }

      id = R.id.select_all;
      TextView selectAll = rootView.findViewById(id);
      if (selectAll == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tv_select_num;
      TextView tvSelectNum = rootView.findViewById(id);
      if (tvSelectNum == null) {
        break missingId;
      }

      return new RecordActivityBinding((LinearLayout) rootView, btnDelete,
          llMycollectionBottomDialog, recordActionbarCenter, recordActionbarLeft,
          recordActionbarRight, recordHisContenttitlt, selectAll, tv, tvSelectNum);
    }
    // For example, if select_all is absent, the lookups for btn_delete through
    // record_his_contenttitlt succeed and the break follows id = R.id.select_all. The message then
    // carries select_all's resource name, and tv and tv_select_num are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
