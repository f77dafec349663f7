/*
 * Holds typed references to the views of the item_my_live layout so callers can skip their own
 * lookups. Either inflate overload builds the layout and hands its root to bind, or a caller
 * passes an already inflated root to bind directly. bind finds each child by id and stops at the
 * first one absent. It runs the private constructor only after all nine lookups pass, so a
 * returned instance holds no null view.
 */
package com.example.benetech.littlenoise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.benetech.littlenoise.R;

public final class ItemMyLiveBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot. It is the same object as item, and it is distinct from the
   * public rootView field.
   */
  private final LinearLayout rootView_;

  public final ImageView checkBox;

  public final LinearLayout item;

  public final LinearLayout llItem;

  public final ImageView radioImg;

  public final RelativeLayout rootView;

  public final TextView tvHistoricalitemAvg;

  public final TextView tvHistoricalitemMax;

  public final TextView tvHistoricalitemMin;

  public final TextView tvHistoricalitemTime;

  public final TextView tvHistoricalitemTitle;

  private ItemMyLiveBinding(LinearLayout rootView_, ImageView checkBox,
      LinearLayout item, LinearLayout llItem, ImageView radioImg,
      RelativeLayout rootView, TextView tvHistoricalitemAvg,
      TextView tvHistoricalitemMax, TextView tvHistoricalitemMin,
      TextView tvHistoricalitemTime, TextView tvHistoricalitemTitle) {
    this.rootView_ = rootView_;
    this.checkBox = checkBox;
    this.item = item;
    this.llItem = llItem;
    this.radioImg = radioImg;
    this.rootView = rootView;
    this.tvHistoricalitemAvg = tvHistoricalitemAvg;
    this.tvHistoricalitemMax = tvHistoricalitemMax;
    this.tvHistoricalitemMin = tvHistoricalitemMin;
    this.tvHistoricalitemTime = tvHistoricalitemTime;
    this.tvHistoricalitemTitle = tvHistoricalitemTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView_;
  }

  public static ItemMyLiveBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemMyLiveBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here: the parent only supplies layout params. Attaching is done by
    // addView below so that bind receives the inflated root. Passing attachToParent as true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_my_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemMyLiveBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.check_box;
      ImageView checkBox = rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

      // item is the root itself, so the root must be a LinearLayout or this cast throws
      // ClassCastException. The cast runs only after check_box is found, so a missing check_box is
      // reported first.
      LinearLayout item = (LinearLayout) rootView;

      id = R.id.ll_item;
      LinearLayout llItem = rootView.findViewById(id);
      if (llItem == null) {
        break missingId;
      }

      id = R.id.radio_img;
      ImageView radioImg = rootView.findViewById(id);
      if (radioImg == null) {
        break missingId;
      }

      id = R.id.root_view;
      // Named rootView2 because the parameter already uses the name rootView. This child, found by
      // id root_view, becomes the public rootView field, not the root.
      RelativeLayout rootView2 = rootView.findViewById(id);
      if (rootView2 == null) {
        break missingId;
      }

      id = R.id.tv_historicalitem_avg;
      TextView tvHistoricalitemAvg = rootView.findViewById(id);
      if (tvHistoricalitemAvg == null) {
        break missingId;
      }

      id = R.id.tv_historicalitem_max;
      TextView tvHistoricalitemMax = rootView.findViewById(id);
      if (tvHistoricalitemMax == null) {
        break missingId;
      }

      id = R.id.tv_historicalitem_min;
      TextView tvHistoricalitemMin = rootView.findViewById(id);
      if (tvHistoricalitemMin == null) {
        break missingId;
      }

      id = R.id.tv_historicalitem_time;
      TextView tvHistoricalitemTime = rootView.findViewById(id);
      if (tvHistoricalitemTime == null) {
        break missingId;
      }

      id = R.id.tv_historicalitem_title;
      TextView tvHistoricalitemTitle = rootView.findViewById(id);
      if (tvHistoricalitemTitle == null) {
        break missingId;
      }

      return new ItemMyLiveBinding((LinearLayout) rootView, checkBox, item, llItem, radioImg,
          rootView2, tvHistoricalitemAvg, tvHistoricalitemMax, tvHistoricalitemMin,
          tvHistoricalitemTime, tvHistoricalitemTitle);
    }
    // id keeps the last id tried. If radio_img is absent, the break follows id = R.id.radio_img,
    // and getResourceName turns that int into the resource name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
