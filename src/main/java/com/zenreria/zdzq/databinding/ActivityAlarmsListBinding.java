/*
 * Binds the alarm list screen, holding typed references to the add button, back icon, list and
 * title under a QMUIWindowInsetLayout2 root. Both inflate overloads route the new view tree
 * through bind, which looks up the four children in a fixed order and throws at the first missing
 * one, so a returned instance has every field set.
 */
package com.zenreria.zdzq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout2;
import com.vbjdtnqjn.uobbveqhjxb.raukeiw.R;

public final class ActivityAlarmsListBinding implements ViewBinding {
  @NonNull
  private final QMUIWindowInsetLayout2 rootLayout;

  @NonNull
  public final QMUIAlphaImageButton addClock;

  @NonNull
  public final ImageView back;

  /**
   * Found under the layout ID rv rather than one matching the field name, so renaming either side
   * needs the lookup in bind changed to match.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView title;

  private ActivityAlarmsListBinding(@NonNull QMUIWindowInsetLayout2 rootLayout,
      @NonNull QMUIAlphaImageButton addClock, @NonNull ImageView back,
      @NonNull RecyclerView recyclerView, @NonNull TextView title) {
    this.rootLayout = rootLayout;
    this.addClock = addClock;
    this.back = back;
    this.recyclerView = recyclerView;
    this.title = title;
  }

  @Override
  @NonNull
  public QMUIWindowInsetLayout2 getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityAlarmsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlarmsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the inflated view itself while parent still
    // supplies layout params. The view is added afterwards only when requested, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_alarms_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlarmsListBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labelled block with id left at the missing ID, skipping
    // the return below.
    missingId: {
      id = R.id.add_clock;
      QMUIAlphaImageButton addClock = ViewBindings.findChildViewById(rootView, id);
      if (addClock == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to QMUIWindowInsetLayout2 only here, after all four lookups, so a wrong
      // root type shows up as a ClassCastException rather than a missing-view error.
      return new ActivityAlarmsListBinding((QMUIWindowInsetLayout2) rootView, addClock, back,
          recyclerView, title);
    }
    // Reports the package:type/entry name of the first ID in lookup order that was not found; if
    // back and title were both missing, back is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
