/*
 * Gives typed access to the root and twenty child views of the activity_content layout, including
 * a LineChart from the imported charting library and a ListView. Either inflate overload produces
 * the tree and defers to bind. bind resolves the IDs in a fixed order, stopping at the first
 * absent one. Only when all twenty are found does it cast the root to RelativeLayout and build the
 * immutable binding. Callers then read the public fields directly. No state is shared between
 * bindings apart from the views themselves.
 */
package com.example.benetech.littlenoise.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.benetech.littlenoise.R;
import com.github.mikephil.charting.charts.LineChart;

public final class ActivityContentBinding implements ViewBinding {
  /**
   * Returned by getRoot; assigned through a cast in bind, so the layout's top view must be a
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout contentActionbar;

  @NonNull
  public final LinearLayout contentChart;

  /**
   * Declared as a plain View, so a view of any class carrying this ID satisfies the lookup.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LineChart linechartChartData;

  @NonNull
  public final LinearLayout ltitle;

  @NonNull
  public final ListView lvContentDatalist;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TextView tabSeq;

  @NonNull
  public final TextView tabTime;

  @NonNull
  public final TextView tvChartAc;

  @NonNull
  public final TextView tvChartFastorslow;

  @NonNull
  public final TextView tvChartHold;

  @NonNull
  public final TextView tvChartMaxormin;

  @NonNull
  public final TextView tvChartValue;

  @NonNull
  public final TextView tvContentAvg;

  @NonNull
  public final TextView tvContentCenter;

  /**
   * Typed as ImageView. If a view of another class carries this ID, bind throws ClassCastException
   * when the lookup result is assigned, not the missing-view error.
   */
  @NonNull
  public final ImageView tvContentLeft;

  @NonNull
  public final TextView tvContentMax;

  @NonNull
  public final TextView tvContentMin;

  @NonNull
  public final ImageView tvContentRight;

  /**
   * Private, so every instance comes from bind after all lookups have succeeded. It stores the
   * references without checking them again.
   */
  private ActivityContentBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentActionbar, @NonNull LinearLayout contentChart,
      @NonNull View line, @NonNull LineChart linechartChartData, @NonNull LinearLayout ltitle,
      @NonNull ListView lvContentDatalist, @NonNull RelativeLayout rlContent,
      @NonNull TextView tabSeq, @NonNull TextView tabTime, @NonNull TextView tvChartAc,
      @NonNull TextView tvChartFastorslow, @NonNull TextView tvChartHold,
      @NonNull TextView tvChartMaxormin, @NonNull TextView tvChartValue,
      @NonNull TextView tvContentAvg, @NonNull TextView tvContentCenter,
      @NonNull ImageView tvContentLeft, @NonNull TextView tvContentMax,
      @NonNull TextView tvContentMin, @NonNull ImageView tvContentRight) {
    this.rootView = rootView;
    this.contentActionbar = contentActionbar;
    this.contentChart = contentChart;
    this.line = line;
    this.linechartChartData = linechartChartData;
    this.ltitle = ltitle;
    this.lvContentDatalist = lvContentDatalist;
    this.rlContent = rlContent;
    this.tabSeq = tabSeq;
    this.tabTime = tabTime;
    this.tvChartAc = tvChartAc;
    this.tvChartFastorslow = tvChartFastorslow;
    this.tvChartHold = tvChartHold;
    this.tvChartMaxormin = tvChartMaxormin;
    this.tvChartValue = tvChartValue;
    this.tvContentAvg = tvContentAvg;
    this.tvContentCenter = tvContentCenter;
    this.tvContentLeft = tvContentLeft;
    this.tvContentMax = tvContentMax;
    this.tvContentMin = tvContentMin;
    this.tvContentRight = tvContentRight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root receives no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the call returns the layout root rather than the parent,
    // and bind receives the right view. Attachment is then done explicitly, which throws if
    // attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.activity_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContentBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out here, leaving id at the failing ID. For example, if
    // tv_chart_maxormin is absent, the first twelve lookups succeed, id stays
    // R.id.tv_chart_maxormin, and the thrown message names that entry.
    missingId: {
      id = R.id.content_actionbar;
      RelativeLayout contentActionbar = rootView.findViewById(id);
      if (contentActionbar == null) {
        break missingId;
      }

      id = R.id.content_chart;
      LinearLayout contentChart = rootView.findViewById(id);
      if (contentChart == null) {
        break missingId;
      }

      id = R.id.line;
      // findViewById checks the root itself and then all descendants, so a matching view is found
      // at any depth of the tree.
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.linechart_chart_data;
      LineChart linechartChartData = rootView.findViewById(id);
      if (linechartChartData == null) {
        break missingId;
      }

      id = R.id.ltitle;
      LinearLayout ltitle = rootView.findViewById(id);
      if (ltitle == null) {
        break missingId;
      }

      id = R.id.lv_content_datalist;
      ListView lvContentDatalist = rootView.findViewById(id);
      if (lvContentDatalist == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RelativeLayout rlContent = rootView.findViewById(id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.tab_seq;
      TextView tabSeq = rootView.findViewById(id);
      if (tabSeq == null) {
        break missingId;
      }

      id = R.id.tab_time;
      TextView tabTime = rootView.findViewById(id);
      if (tabTime == null) {
        break missingId;
      }

      id = R.id.tv_chart_ac;
      TextView tvChartAc = rootView.findViewById(id);
      if (tvChartAc == null) {
        break missingId;
      }

      id = R.id.tv_chart_fastorslow;
      TextView tvChartFastorslow = rootView.findViewById(id);
      if (tvChartFastorslow == null) {
        break missingId;
      }

      id = R.id.tv_chart_hold;
      TextView tvChartHold = rootView.findViewById(id);
      if (tvChartHold == null) {
        break missingId;
      }

      id = R.id.tv_chart_maxormin;
      TextView tvChartMaxormin = rootView.findViewById(id);
      if (tvChartMaxormin == null) {
        break missingId;
      }

      id = R.id.tv_chart_value;
      TextView tvChartValue = rootView.findViewById(id);
      if (tvChartValue == null) {
        break missingId;
      }

      id = R.id.tv_content_avg;
      TextView tvContentAvg = rootView.findViewById(id);
      if (tvContentAvg == null) {
        break missingId;
      }

      id = R.id.tv_content_center;
      TextView tvContentCenter = rootView.findViewById(id);
      if (tvContentCenter == null) {
        break missingId;
      }

      id = R.id.tv_content_left;
      ImageView tvContentLeft = rootView.findViewById(id);
      if (tvContentLeft == null) {
        break missingId;
      }

      id = R.id.tv_content_max;
      TextView tvContentMax = rootView.findViewById(id);
      if (tvContentMax == null) {
        break missingId;
      }

      id = R.id.tv_content_min;
      TextView tvContentMin = rootView.findViewById(id);
      if (tvContentMin == null) {
        break missingId;
      }

      id = R.id.tv_content_right;
      ImageView tvContentRight = rootView.findViewById(id);
      if (tvContentRight == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The root cast can still throw
      // ClassCastException if the layout's top view is not a RelativeLayout.
      return new ActivityContentBinding((RelativeLayout) rootView, contentActionbar, contentChart,
          line, linechartChartData, ltitle, lvContentDatalist, rlContent, tabSeq, tabTime,
          tvChartAc, tvChartFastorslow, tvChartHold, tvChartMaxormin, tvChartValue, tvContentAvg,
          tvContentCenter, tvContentLeft, tvContentMax, tvContentMin, tvContentRight);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name, so the message shows which required view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
