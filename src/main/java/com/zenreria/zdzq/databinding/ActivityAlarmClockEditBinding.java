/*
 * Binds the alarm editing layout, exposing typed references to its save button, label field, four
 * row containers, two switches, toolbar and five text views. Either inflate overload builds the
 * view tree from the layout resource and hands it to bind, and bind can also be called on a tree
 * inflated elsewhere. Lookups run in a fixed order and stop at the first absent view with a
 * NullPointerException naming it, so every field of a returned instance is set.
 */
package com.zenreria.zdzq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.vbjdtnqjn.uobbveqhjxb.raukeiw.R;

public final class ActivityAlarmClockEditBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout; a different root type fails with a
   * ClassCastException only after all fourteen child lookups have succeeded.
   */
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final TextInputEditText etLabel;

  @NonNull
  public final LinearLayout llRepeat;

  @NonNull
  public final LinearLayout llRingtone;

  @NonNull
  public final LinearLayout llSnoozeDuration;

  @NonNull
  public final LinearLayout llVolume;

  @NonNull
  public final Switch switchSnooze;

  @NonNull
  public final Switch switchVibrate;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvRepeat;

  @NonNull
  public final TextView tvRingtone;

  @NonNull
  public final TextView tvSnoozeDuration;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvVolume;

  private ActivityAlarmClockEditBinding(@NonNull LinearLayout rootLayout, @NonNull Button btnSave,
      @NonNull TextInputEditText etLabel, @NonNull LinearLayout llRepeat,
      @NonNull LinearLayout llRingtone, @NonNull LinearLayout llSnoozeDuration,
      @NonNull LinearLayout llVolume, @NonNull Switch switchSnooze, @NonNull Switch switchVibrate,
      @NonNull Toolbar toolbar, @NonNull TextView tvRepeat, @NonNull TextView tvRingtone,
      @NonNull TextView tvSnoozeDuration, @NonNull TextView tvTime, @NonNull TextView tvVolume) {
    this.rootLayout = rootLayout;
    this.btnSave = btnSave;
    this.etLabel = etLabel;
    this.llRepeat = llRepeat;
    this.llRingtone = llRingtone;
    this.llSnoozeDuration = llSnoozeDuration;
    this.llVolume = llVolume;
    this.switchSnooze = switchSnooze;
    this.switchVibrate = switchVibrate;
    this.toolbar = toolbar;
    this.tvRepeat = tvRepeat;
    this.tvRingtone = tvRingtone;
    this.tvSnoozeDuration = tvSnoozeDuration;
    this.tvTime = tvTime;
    this.tvVolume = tvVolume;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityAlarmClockEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout params come only from the layout file and the tree is
    // left unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlarmClockEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the inflated view as the result while still using
    // parent for layout params; it is added to parent only when requested, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_alarm_clock_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlarmClockEditBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Labelled block: each failed lookup breaks out with id still set to the missing ID, so the
    // code after the block always reports the right view.
    missingId: {
      id = R.id.btn_save;
      // The generic lookup result is cast to the declared type on assignment, so a view with the
      // right ID but an incompatible class fails with a ClassCastException rather than the
      // missing-view message.
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.et_label;
      TextInputEditText etLabel = ViewBindings.findChildViewById(rootView, id);
      if (etLabel == null) {
        break missingId;
      }

      id = R.id.ll_repeat;
      LinearLayout llRepeat = ViewBindings.findChildViewById(rootView, id);
      if (llRepeat == null) {
        break missingId;
      }

      id = R.id.ll_ringtone;
      LinearLayout llRingtone = ViewBindings.findChildViewById(rootView, id);
      if (llRingtone == null) {
        break missingId;
      }

      id = R.id.ll_snooze_duration;
      LinearLayout llSnoozeDuration = ViewBindings.findChildViewById(rootView, id);
      if (llSnoozeDuration == null) {
        break missingId;
      }

      id = R.id.ll_volume;
      LinearLayout llVolume = ViewBindings.findChildViewById(rootView, id);
      if (llVolume == null) {
        break missingId;
      }

      id = R.id.switch_snooze;
      Switch switchSnooze = ViewBindings.findChildViewById(rootView, id);
      if (switchSnooze == null) {
        break missingId;
      }

      id = R.id.switch_vibrate;
      Switch switchVibrate = ViewBindings.findChildViewById(rootView, id);
      if (switchVibrate == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_repeat;
      TextView tvRepeat = ViewBindings.findChildViewById(rootView, id);
      if (tvRepeat == null) {
        break missingId;
      }

      id = R.id.tv_ringtone;
      TextView tvRingtone = ViewBindings.findChildViewById(rootView, id);
      if (tvRingtone == null) {
        break missingId;
      }

      id = R.id.tv_snooze_duration;
      TextView tvSnoozeDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvSnoozeDuration == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_volume;
      TextView tvVolume = ViewBindings.findChildViewById(rootView, id);
      if (tvVolume == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly. Several share a type
      // (four LinearLayouts, two Switches, five TextViews), so a swap would still compile and bind
      // the wrong view to a field.
      return new ActivityAlarmClockEditBinding((LinearLayout) rootView, btnSave, etLabel, llRepeat,
          llRingtone, llSnoozeDuration, llVolume, switchSnooze, switchVibrate, toolbar, tvRepeat,
          tvRingtone, tvSnoozeDuration, tvTime, tvVolume);
    }
    // Only the first missing view is reported: if ll_volume is absent, the message names its full
    // resource name and the views listed after it are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
