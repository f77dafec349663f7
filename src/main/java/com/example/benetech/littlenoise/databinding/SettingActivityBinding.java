/*
 * Connects the views of the setting_activity layout to typed fields so callers can reach them
 * without looking each one up by id. Callers either call inflate, which builds the layout and
 * hands its root to bind, or call bind directly with a view tree they already have. bind looks up
 * every required id under the root and passes the results to the private constructor. The instance
 * then only holds those references and exposes the root through getRoot. If any required view is
 * absent, no binding is made and an exception names the first missing id.
 */
package com.example.benetech.littlenoise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.benetech.littlenoise.R;

/**
 * Every public field is final and marked non-null, because bind builds an instance only after each
 * lookup has returned a view. The references point at views inside the tree whose root is
 * rootView, so they stay valid as long as that tree is.
 */
public final class SettingActivityBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot so that the root's type, LinearLayout, is what the
   * ViewBinding contract returns.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSettingClear;

  @NonNull
  public final Button btnSettingEnd;

  @NonNull
  public final Button btnSettingRead;

  @NonNull
  public final Button btnSettingStart;

  @NonNull
  public final CheckBox cbSettingBacklight;

  @NonNull
  public final Button confirm;

  @NonNull
  public final EditText etHigh;

  @NonNull
  public final EditText etLow;

  @NonNull
  public final EditText etSettingRecordinterval;

  @NonNull
  public final EditText etSettingRecordnum;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RadioButton rbSettingA;

  @NonNull
  public final RadioButton rbSettingC;

  @NonNull
  public final RadioButton rbSettingFast;

  @NonNull
  public final RadioButton rbSettingMax;

  @NonNull
  public final RadioButton rbSettingMin;

  @NonNull
  public final RadioButton rbSettingReal;

  @NonNull
  public final RadioButton rbSettingSlow;

  @NonNull
  public final RadioGroup rgSettingAc;

  @NonNull
  public final RadioGroup rgSettingFastorslow;

  @NonNull
  public final RadioGroup rgState;

  @NonNull
  public final RelativeLayout rlAutosetting;

  @NonNull
  public final RelativeLayout rlClearrecord;

  @NonNull
  public final RelativeLayout rlEndrecord;

  @NonNull
  public final RelativeLayout rlFilemanager;

  @NonNull
  public final RelativeLayout rlReadrecord;

  @NonNull
  public final RelativeLayout rlSettingAbout;

  @NonNull
  public final RelativeLayout rlSettingReback;

  @NonNull
  public final RelativeLayout rlStartrecord;

  @NonNull
  public final ScrollView settingScolling;

  @NonNull
  public final Switch swSettingHold;

  @NonNull
  public final TextView tvEndrecord;

  @NonNull
  public final TextView tvSettingInterval;

  @NonNull
  public final TextView tvStartrecord;

  private SettingActivityBinding(@NonNull LinearLayout rootView, @NonNull Button btnSettingClear,
      @NonNull Button btnSettingEnd, @NonNull Button btnSettingRead,
      @NonNull Button btnSettingStart, @NonNull CheckBox cbSettingBacklight,
      @NonNull Button confirm, @NonNull EditText etHigh, @NonNull EditText etLow,
      @NonNull EditText etSettingRecordinterval, @NonNull EditText etSettingRecordnum,
      @NonNull ImageView ivBack, @NonNull RadioButton rbSettingA, @NonNull RadioButton rbSettingC,
      @NonNull RadioButton rbSettingFast, @NonNull RadioButton rbSettingMax,
      @NonNull RadioButton rbSettingMin, @NonNull RadioButton rbSettingReal,
      @NonNull RadioButton rbSettingSlow, @NonNull RadioGroup rgSettingAc,
      @NonNull RadioGroup rgSettingFastorslow, @NonNull RadioGroup rgState,
      @NonNull RelativeLayout rlAutosetting, @NonNull RelativeLayout rlClearrecord,
      @NonNull RelativeLayout rlEndrecord, @NonNull RelativeLayout rlFilemanager,
      @NonNull RelativeLayout rlReadrecord, @NonNull RelativeLayout rlSettingAbout,
      @NonNull RelativeLayout rlSettingReback, @NonNull RelativeLayout rlStartrecord,
      @NonNull ScrollView settingScolling, @NonNull Switch swSettingHold,
      @NonNull TextView tvEndrecord, @NonNull TextView tvSettingInterval,
      @NonNull TextView tvStartrecord) {
    // Plain stores with no side effects, so their order does not matter. Adding a view means
    // adding a parameter, a field, an assignment and a lookup in bind, all under matching names.
    this.rootView = rootView;
    this.btnSettingClear = btnSettingClear;
    this.btnSettingEnd = btnSettingEnd;
    this.btnSettingRead = btnSettingRead;
    this.btnSettingStart = btnSettingStart;
    this.cbSettingBacklight = cbSettingBacklight;
    this.confirm = confirm;
    this.etHigh = etHigh;
    this.etLow = etLow;
    this.etSettingRecordinterval = etSettingRecordinterval;
    this.etSettingRecordnum = etSettingRecordnum;
    this.ivBack = ivBack;
    this.rbSettingA = rbSettingA;
    this.rbSettingC = rbSettingC;
    this.rbSettingFast = rbSettingFast;
    this.rbSettingMax = rbSettingMax;
    this.rbSettingMin = rbSettingMin;
    this.rbSettingReal = rbSettingReal;
    this.rbSettingSlow = rbSettingSlow;
    this.rgSettingAc = rgSettingAc;
    this.rgSettingFastorslow = rgSettingFastorslow;
    this.rgState = rgState;
    this.rlAutosetting = rlAutosetting;
    this.rlClearrecord = rlClearrecord;
    this.rlEndrecord = rlEndrecord;
    this.rlFilemanager = rlFilemanager;
    this.rlReadrecord = rlReadrecord;
    this.rlSettingAbout = rlSettingAbout;
    this.rlSettingReback = rlSettingReback;
    this.rlStartrecord = rlStartrecord;
    this.settingScolling = settingScolling;
    this.swSettingHold = swSettingHold;
    this.tvEndrecord = tvEndrecord;
    this.tvSettingInterval = tvSettingInterval;
    this.tvStartrecord = tvStartrecord;
  }

  /**
   * Returns the same LinearLayout that bind received, not a copy, so an activity can pass it
   * straight to setContentView.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent and no attachment, the inflater has no parent to resolve the root's layout_
   * attributes against. This suits a caller that will set the root as an activity's whole content.
   */
  @NonNull
  public static SettingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A caller that passes attachToParent as true must also pass a non-null parent. Otherwise the
   * addView call below throws a NullPointerException after the layout has already been inflated.
   */
  @NonNull
  public static SettingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here, so the inflater returns the layout's own root and not the
    // parent. If true were passed, the returned view would be parent, bind would search parent's
    // whole subtree, and the LinearLayout cast would be applied to parent.
    View root = inflater.inflate(R.layout.setting_activity, parent, false);
    // Attachment is done by hand after inflation, so the parent still supplies layout params
    // during inflation even when the view is not attached.
    if (attachToParent) {
      parent.addView(root);
    }
    // When attached, the root is already a child of parent before bind runs; bind only reads ids,
    // so this order changes nothing about the lookups.
    return bind(root);
  }

  /**
   * Accepts any view, but only a LinearLayout root can succeed, because of the cast in the return
   * statement. The lookups run first, so a root of the wrong type that also lacks a required id
   * fails with the missing-id error and not a ClassCastException.
   */
  @NonNull
  public static SettingActivityBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // A labeled block instead of nested ifs: each break jumps past the return to the error code
    // below, and id still holds the id that failed.
    missingId: {
      // id is assigned before each lookup so that, after a break, it names exactly the view that
      // was not found. Moving an assignment below its findViewById would report the previous id
      // instead.
      id = R.id.btn_setting_clear;
      // findViewById searches rootView and all its descendants. A view that has this id but a
      // different type makes the assignment throw ClassCastException rather than being reported
      // as missing.
      Button btnSettingClear = rootView.findViewById(id);
      if (btnSettingClear == null) {
        // Lookups stop at the first null. If both et_high and tv_startrecord were missing, only
        // et_high would be reported, since its check comes earlier.
        break missingId;
      }

      id = R.id.btn_setting_end;
      Button btnSettingEnd = rootView.findViewById(id);
      if (btnSettingEnd == null) {
        break missingId;
      }

      id = R.id.btn_setting_read;
      Button btnSettingRead = rootView.findViewById(id);
      if (btnSettingRead == null) {
        break missingId;
      }

      id = R.id.btn_setting_start;
      Button btnSettingStart = rootView.findViewById(id);
      if (btnSettingStart == null) {
        break missingId;
      }

      id = R.id.cb_setting_backlight;
      CheckBox cbSettingBacklight = rootView.findViewById(id);
      if (cbSettingBacklight == null) {
        break missingId;
      }

      id = R.id.confirm;
      Button confirm = rootView.findViewById(id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.et_high;
      EditText etHigh = rootView.findViewById(id);
      if (etHigh == null) {
        break missingId;
      }

      id = R.id.et_low;
      EditText etLow = rootView.findViewById(id);
      if (etLow == null) {
        break missingId;
      }

      id = R.id.et_setting_recordinterval;
      EditText etSettingRecordinterval = rootView.findViewById(id);
      if (etSettingRecordinterval == null) {
        break missingId;
      }

      id = R.id.et_setting_recordnum;
      EditText etSettingRecordnum = rootView.findViewById(id);
      if (etSettingRecordnum == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rb_setting_a;
      RadioButton rbSettingA = rootView.findViewById(id);
      if (rbSettingA == null) {
        break missingId;
      }

      id = R.id.rb_setting_c;
      RadioButton rbSettingC = rootView.findViewById(id);
      if (rbSettingC == null) {
        break missingId;
      }

      id = R.id.rb_setting_fast;
      RadioButton rbSettingFast = rootView.findViewById(id);
      if (rbSettingFast == null) {
        break missingId;
      }

      id = R.id.rb_setting_max;
      RadioButton rbSettingMax = rootView.findViewById(id);
      if (rbSettingMax == null) {
        break missingId;
      }

      id = R.id.rb_setting_min;
      RadioButton rbSettingMin = rootView.findViewById(id);
      if (rbSettingMin == null) {
        break missingId;
      }

      id = R.id.rb_setting_real;
      RadioButton rbSettingReal = rootView.findViewById(id);
      if (rbSettingReal == null) {
        break missingId;
      }

      id = R.id.rb_setting_slow;
      RadioButton rbSettingSlow = rootView.findViewById(id);
      if (rbSettingSlow == null) {
        break missingId;
      }

      id = R.id.rg_setting_ac;
      RadioGroup rgSettingAc = rootView.findViewById(id);
      if (rgSettingAc == null) {
        break missingId;
      }

      id = R.id.rg_setting_fastorslow;
      RadioGroup rgSettingFastorslow = rootView.findViewById(id);
      if (rgSettingFastorslow == null) {
        break missingId;
      }

      id = R.id.rg_state;
      RadioGroup rgState = rootView.findViewById(id);
      if (rgState == null) {
        break missingId;
      }

      id = R.id.rl_autosetting;
      RelativeLayout rlAutosetting = rootView.findViewById(id);
      if (rlAutosetting == null) {
        break missingId;
      }

      id = R.id.rl_clearrecord;
      RelativeLayout rlClearrecord = rootView.findViewById(id);
      if (rlClearrecord == null) {
        break missingId;
      }

      id = R.id.rl_endrecord;
      RelativeLayout rlEndrecord = rootView.findViewById(id);
      if (rlEndrecord == null) {
        break missingId;
      }

      id = R.id.rl_filemanager;
      RelativeLayout rlFilemanager = rootView.findViewById(id);
      if (rlFilemanager == null) {
        break missingId;
      }

      id = R.id.rl_readrecord;
      RelativeLayout rlReadrecord = rootView.findViewById(id);
      if (rlReadrecord == null) {
        break missingId;
      }

      id = R.id.rl_setting_about;
      RelativeLayout rlSettingAbout = rootView.findViewById(id);
      if (rlSettingAbout == null) {
        break missingId;
      }

      id = R.id.rl_setting_reback;
      RelativeLayout rlSettingReback = rootView.findViewById(id);
      if (rlSettingReback == null) {
        break missingId;
      }

      id = R.id.rl_startrecord;
      RelativeLayout rlStartrecord = rootView.findViewById(id);
      if (rlStartrecord == null) {
        break missingId;
      }

      id = R.id.setting_scolling;
      ScrollView settingScolling = rootView.findViewById(id);
      if (settingScolling == null) {
        break missingId;
      }

      id = R.id.sw_setting_hold;
      Switch swSettingHold = rootView.findViewById(id);
      if (swSettingHold == null) {
        break missingId;
      }

      id = R.id.tv_endrecord;
      TextView tvEndrecord = rootView.findViewById(id);
      if (tvEndrecord == null) {
        break missingId;
      }

      id = R.id.tv_setting_interval;
      TextView tvSettingInterval = rootView.findViewById(id);
      if (tvSettingInterval == null) {
        break missingId;
      }

      id = R.id.tv_startrecord;
      TextView tvStartrecord = rootView.findViewById(id);
      if (tvStartrecord == null) {
        break missingId;
      }

      // Reached only when all 34 lookups returned views. The cast throws ClassCastException if the
      // root is not a LinearLayout, for example when bind is given a view from a different layout
      // that happens to contain these ids.
      return new SettingActivityBinding((LinearLayout) rootView, btnSettingClear, btnSettingEnd,
          btnSettingRead, btnSettingStart, cbSettingBacklight, confirm, etHigh, etLow,
          etSettingRecordinterval, etSettingRecordnum, ivBack, rbSettingA, rbSettingC,
          rbSettingFast, rbSettingMax, rbSettingMin, rbSettingReal, rbSettingSlow, rgSettingAc,
          rgSettingFastorslow, rgState, rlAutosetting, rlClearrecord, rlEndrecord, rlFilemanager,
          rlReadrecord, rlSettingAbout, rlSettingReback, rlStartrecord, settingScolling,
          swSettingHold, tvEndrecord, tvSettingInterval, tvStartrecord);
    }
    // getResourceName returns the package:type/entry form, so a missing confirm view yields a name
    // ending in ":id/confirm". If id is not a resource known to these Resources, the call itself
    // throws Resources.NotFoundException instead of the error below.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException with the resource name in its message, such as "Missing required view
    // with ID: ...:id/et_low" when every lookup before et_low succeeded and et_low returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
