/*
 * Binds the alarm alert layout to typed references for its two buttons and two text views. Callers
 * either inflate the layout, which passes the new view tree to bind, or call bind on a tree they
 * already have. bind looks up each child in a fixed order and throws at the first one that is
 * absent, so a returned instance always holds all four views.
 */
package com.zenreria.zdzq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vbjdtnqjn.uobbveqhjxb.raukeiw.R;

public final class ActivityAlarmAlertBinding implements ViewBinding {
  /**
   * Set from the view given to bind, cast to LinearLayout; any other root type ends in a
   * ClassCastException once all four child lookups have succeeded.
   */
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final Button btnDismiss;

  @NonNull
  public final Button btnSnooze;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvTime;

  private ActivityAlarmAlertBinding(@NonNull LinearLayout rootLayout, @NonNull Button btnDismiss,
      @NonNull Button btnSnooze, @NonNull TextView tvLabel, @NonNull TextView tvTime) {
    this.rootLayout = rootLayout;
    this.btnDismiss = btnDismiss;
    this.btnSnooze = btnSnooze;
    this.tvLabel = tvLabel;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityAlarmAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlarmAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets parent supply layout params, and it returns
    // the inflated view rather than parent. The view is then added by hand only when asked, so
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_alarm_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlarmAlertBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this labelled block with id still holding the ID that was
    // not found, skipping the return.
    missingId: {
      id = R.id.btn_dismiss;
      Button btnDismiss = ViewBindings.findChildViewById(rootView, id);
      if (btnDismiss == null) {
        break missingId;
      }

      id = R.id.btn_snooze;
      Button btnSnooze = ViewBindings.findChildViewById(rootView, id);
      if (btnSnooze == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new ActivityAlarmAlertBinding((LinearLayout) rootView, btnDismiss, btnSnooze, tvLabel,
          tvTime);
    }
    // Turns the numeric ID into its package:type/entry resource name for the message; if tv_label
    // and tv_time were both absent, tv_label is named because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
