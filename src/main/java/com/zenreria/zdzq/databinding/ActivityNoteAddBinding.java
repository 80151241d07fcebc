/*
 * Binds the note adding layout, giving typed references to an add image button, two banner
 * containers, a text editor, an image, an inner window-inset layout, a time label and a top bar.
 * Both inflate overloads pass the inflated tree to bind, which finds each child by ID in a fixed
 * order. It throws a NullPointerException naming the first absent view, so any instance it returns
 * has all eight children set.
 */
package com.zenreria.zdzq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout2;
import com.vbjdtnqjn.uobbveqhjxb.raukeiw.R;

public final class ActivityNoteAddBinding implements ViewBinding {
  /**
   * Set from the view given to bind, cast to QMUIWindowInsetLayout2 after all eight lookups
   * succeed; a different root type ends in a ClassCastException.
   */
  @NonNull
  private final QMUIWindowInsetLayout2 rootLayout;

  @NonNull
  public final QMUIAlphaImageButton addImg;

  /**
   * bannerView and bannerView2 are both FrameLayouts found by separate IDs, so they must stay in
   * this order in the constructor call.
   */
  @NonNull
  public final FrameLayout bannerView;

  @NonNull
  public final FrameLayout bannerView2;

  @NonNull
  public final EditText content;

  @NonNull
  public final ImageView img;

  /**
   * Same class as the root but obtained by its own lookup of ql_content, whereas the root is
   * simply the view passed to bind.
   */
  @NonNull
  public final QMUIWindowInsetLayout2 qlContent;

  @NonNull
  public final TextView time;

  @NonNull
  public final QMUITopBarLayout topBar;

  private ActivityNoteAddBinding(@NonNull QMUIWindowInsetLayout2 rootLayout,
      @NonNull QMUIAlphaImageButton addImg, @NonNull FrameLayout bannerView,
      @NonNull FrameLayout bannerView2, @NonNull EditText content, @NonNull ImageView img,
      @NonNull QMUIWindowInsetLayout2 qlContent, @NonNull TextView time,
      @NonNull QMUITopBarLayout topBar) {
    this.rootLayout = rootLayout;
    this.addImg = addImg;
    this.bannerView = bannerView;
    this.bannerView2 = bannerView2;
    this.content = content;
    this.img = img;
    this.qlContent = qlContent;
    this.time = time;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public QMUIWindowInsetLayout2 getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityNoteAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoteAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the inflated view itself while parent still
    // supplies layout params. It is added to parent afterwards only when asked, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_note_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoteAddBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labelled block with id left at the missing ID, skipping
    // the return below.
    missingId: {
      id = R.id.addimg;
      QMUIAlphaImageButton addImg = ViewBindings.findChildViewById(rootView, id);
      if (addImg == null) {
        break missingId;
      }

      id = R.id.bannerView;
      FrameLayout bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.bannerView2;
      FrameLayout bannerView2 = ViewBindings.findChildViewById(rootView, id);
      if (bannerView2 == null) {
        break missingId;
      }

      id = R.id.content;
      EditText content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.ql_content;
      QMUIWindowInsetLayout2 qlContent = ViewBindings.findChildViewById(rootView, id);
      if (qlContent == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // The layout ID is all lower case (topbar) while the field is topBar; the lookup must use
      // the layout's spelling.
      id = R.id.topbar;
      QMUITopBarLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // Both the cast root and qlContent are QMUIWindowInsetLayout2, so swapping them would
      // compile but bind the wrong view as the root.
      return new ActivityNoteAddBinding((QMUIWindowInsetLayout2) rootView, addImg, bannerView,
          bannerView2, content, img, qlContent, time, topBar);
    }
    // Reports the package:type/entry name of the first ID in lookup order that was missing; if img
    // and time were both absent, img is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
