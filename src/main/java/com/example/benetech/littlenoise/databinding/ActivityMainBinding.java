/*
 * Binds the activity_main layout to typed fields: a nested binding for an included action bar, a
 * LineChart, a DialProgress widget from the app's widget package, and several TextViews. The
 * inflate overloads build the tree and call bind. bind resolves each ID in order and, for the
 * included view, builds a nested AllActionBarBinding immediately. The first absent ID stops the
 * process with a NullPointerException naming it. Only a fully resolved tree yields an instance,
 * with the root cast to RelativeLayout.
 */
package com.example.benetech.littlenoise.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.benetech.littlenoise.R;
import com.example.benetech.littlenoise.widget.DialProgress;
import com.github.mikephil.charting.charts.LineChart;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds a nested binding object rather than a view, so callers reach the action bar's children
   * through it.
   */
  @NonNull
  public final AllActionBarBinding icMainActionbar;

  @NonNull
  public final LineChart linechartMain;

  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final DialProgress rpbMainDb;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView tvMainAc;

  @NonNull
  public final TextView tvMainDb;

  @NonNull
  public final TextView tvMainFs;

  @NonNull
  public final TextView tvMainMax;

  @NonNull
  public final TextView tvMainOver;

  @NonNull
  public final TextView tvMainStart;

  @NonNull
  public final TextView tvMainUnder;

  /**
   * Private; only bind creates instances, after every lookup and the nested bind have completed.
   */
  private ActivityMainBinding(@NonNull RelativeLayout rootView,
      @NonNull AllActionBarBinding icMainActionbar, @NonNull LineChart linechartMain,
      @NonNull RelativeLayout rlMain, @NonNull DialProgress rpbMainDb, @NonNull TextView textView,
      @NonNull TextView textView11, @NonNull TextView textView3, @NonNull TextView textView8,
      @NonNull TextView tvMainAc, @NonNull TextView tvMainDb, @NonNull TextView tvMainFs,
      @NonNull TextView tvMainMax, @NonNull TextView tvMainOver, @NonNull TextView tvMainStart,
      @NonNull TextView tvMainUnder) {
    this.rootView = rootView;
    this.icMainActionbar = icMainActionbar;
    this.linechartMain = linechartMain;
    this.rlMain = rlMain;
    this.rpbMainDb = rpbMainDb;
    this.textView = textView;
    this.textView11 = textView11;
    this.textView3 = textView3;
    this.textView8 = textView8;
    this.tvMainAc = tvMainAc;
    this.tvMainDb = tvMainDb;
    this.tvMainFs = tvMainFs;
    this.tvMainMax = tvMainMax;
    this.tvMainOver = tvMainOver;
    this.tvMainStart = tvMainStart;
    this.tvMainUnder = tvMainUnder;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the call return the layout root for bind, while the parent still
    // shapes its layout params. Adding to the parent is done separately and requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out with id left at that lookup's ID. For example, a missing
    // tv_main_fs leaves id as R.id.tv_main_fs for the error.
    missingId: {
      id = R.id.ic_main_actionbar;
      // Fetched as a plain View because typing its children is left to the nested binding.
      View icMainActionbar = rootView.findViewById(id);
      if (icMainActionbar == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups. If it throws, none of this layout's
      // later IDs are checked and its exception propagates unchanged.
      AllActionBarBinding binding_icMainActionbar = AllActionBarBinding.bind(icMainActionbar);

      id = R.id.linechart_main;
      LineChart linechartMain = rootView.findViewById(id);
      if (linechartMain == null) {
        break missingId;
      }

      id = R.id.rl_main;
      RelativeLayout rlMain = rootView.findViewById(id);
      if (rlMain == null) {
        break missingId;
      }

      id = R.id.rpb_main_db;
      // Typed as the app's DialProgress; a view of another class under this ID throws
      // ClassCastException on assignment.
      DialProgress rpbMainDb = rootView.findViewById(id);
      if (rpbMainDb == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = rootView.findViewById(id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = rootView.findViewById(id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = rootView.findViewById(id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.tv_main_ac;
      TextView tvMainAc = rootView.findViewById(id);
      if (tvMainAc == null) {
        break missingId;
      }

      id = R.id.tv_main_db;
      TextView tvMainDb = rootView.findViewById(id);
      if (tvMainDb == null) {
        break missingId;
      }

      id = R.id.tv_main_fs;
      TextView tvMainFs = rootView.findViewById(id);
      if (tvMainFs == null) {
        break missingId;
      }

      id = R.id.tv_main_max;
      TextView tvMainMax = rootView.findViewById(id);
      if (tvMainMax == null) {
        break missingId;
      }

      id = R.id.tv_main_over;
      TextView tvMainOver = rootView.findViewById(id);
      if (tvMainOver == null) {
        break missingId;
      }

      id = R.id.tv_main_start;
      TextView tvMainStart = rootView.findViewById(id);
      if (tvMainStart == null) {
        break missingId;
      }

      id = R.id.tv_main_under;
      TextView tvMainUnder = rootView.findViewById(id);
      if (tvMainUnder == null) {
        break missingId;
      }

      // Every ID resolved. The root must be a RelativeLayout, or the cast throws.
      return new ActivityMainBinding((RelativeLayout) rootView, binding_icMainActionbar,
          linechartMain, rlMain, rpbMainDb, textView, textView11, textView3, textView8, tvMainAc,
          tvMainDb, tvMainFs, tvMainMax, tvMainOver, tvMainStart, tvMainUnder);
    }
    // Only reachable via a break, so id is the first missing ID. getResourceName converts it to a
    // readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
