/*
 * Binds the camera screen layout: a back button, a shutter button, a focus view, a constraint
 * layout, two frame layouts, two plain background views and six text views. The root is exposed
 * twice, as getRoot and as windowInsetLayout. Inflation routes through bind, which checks the
 * children in a fixed order and throws at the first absent one, so a returned instance has every
 * field set.
 */
package com.zenreria.zdzq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vbjdtnqjn.uobbveqhjxb.raukeiw.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout2;
import com.zero.magicshow.core.widget.CameraFocusView;

public final class ActivityCameraBinding implements ViewBinding {
  /**
   * The same object as windowInsetLayout, because bind passes the one cast root view for both
   * constructor parameters.
   */
  @NonNull
  private final QMUIWindowInsetLayout2 rootLayout;

  @NonNull
  public final ImageFilterButton back;

  /**
   * Typed as a plain View, so any view class carrying the bottombg ID satisfies the lookup; topBg
   * works the same way with topbg.
   */
  @NonNull
  public final View bottomBg;

  @NonNull
  public final CameraFocusView cameraFocusView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * Not found by ID: bind assigns the root view itself here, so it and getRoot always return the
   * same object.
   */
  @NonNull
  public final QMUIWindowInsetLayout2 windowInsetLayout;

  @NonNull
  public final FrameLayout flCamera;

  @NonNull
  public final FrameLayout flCameraContainer;

  @NonNull
  public final QMUIAlphaImageButton qibTakePhoto;

  @NonNull
  public final View topBg;

  @NonNull
  public final TextView tvFirst;

  @NonNull
  public final TextView tvSecond;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvLatitude;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvLongitude;

  private ActivityCameraBinding(@NonNull QMUIWindowInsetLayout2 rootLayout,
      @NonNull ImageFilterButton back, @NonNull View bottomBg,
      @NonNull CameraFocusView cameraFocusView, @NonNull ConstraintLayout constraintLayout,
      @NonNull QMUIWindowInsetLayout2 windowInsetLayout, @NonNull FrameLayout flCamera,
      @NonNull FrameLayout flCameraContainer, @NonNull QMUIAlphaImageButton qibTakePhoto,
      @NonNull View topBg, @NonNull TextView tvFirst, @NonNull TextView tvSecond,
      @NonNull TextView tvDes, @NonNull TextView tvLatitude, @NonNull TextView tvLocation,
      @NonNull TextView tvLongitude) {
    this.rootLayout = rootLayout;
    this.back = back;
    this.bottomBg = bottomBg;
    this.cameraFocusView = cameraFocusView;
    this.constraintLayout = constraintLayout;
    this.windowInsetLayout = windowInsetLayout;
    this.flCamera = flCamera;
    this.flCameraContainer = flCameraContainer;
    this.qibTakePhoto = qibTakePhoto;
    this.topBg = topBg;
    this.tvFirst = tvFirst;
    this.tvSecond = tvSecond;
    this.tvDes = tvDes;
    this.tvLatitude = tvLatitude;
    this.tvLocation = tvLocation;
    this.tvLongitude = tvLongitude;
  }

  @Override
  @NonNull
  public QMUIWindowInsetLayout2 getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the inflated view as the result while parent still
    // supplies layout params. The view is added afterwards only when asked, and that needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labelled block with id left at the missing ID, skipping
    // the return.
    missingId: {
      id = R.id.back;
      ImageFilterButton back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bottombg;
      View bottomBg = ViewBindings.findChildViewById(rootView, id);
      if (bottomBg == null) {
        break missingId;
      }

      id = R.id.camera_focus_view;
      CameraFocusView cameraFocusView = ViewBindings.findChildViewById(rootView, id);
      if (cameraFocusView == null) {
        break missingId;
      }

      id = R.id.cl;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      // The root is cast partway through the sequence: a wrong root type raises a
      // ClassCastException only if back, bottombg, camera_focus_view and cl were all found,
      // otherwise the missing-view NullPointerException comes first.
      QMUIWindowInsetLayout2 windowInsetLayout = (QMUIWindowInsetLayout2) rootView;

      id = R.id.fl_camera;
      FrameLayout flCamera = ViewBindings.findChildViewById(rootView, id);
      if (flCamera == null) {
        break missingId;
      }

      id = R.id.fl_camera_container;
      FrameLayout flCameraContainer = ViewBindings.findChildViewById(rootView, id);
      if (flCameraContainer == null) {
        break missingId;
      }

      id = R.id.qib_take_photo;
      QMUIAlphaImageButton qibTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (qibTakePhoto == null) {
        break missingId;
      }

      id = R.id.topbg;
      View topBg = ViewBindings.findChildViewById(rootView, id);
      if (topBg == null) {
        break missingId;
      }

      // The layout IDs tv1 and tv2 feed the fields tvFirst and tvSecond, so the names on the two
      // sides do not match one to one.
      id = R.id.tv1;
      TextView tvFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvFirst == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tvSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvSecond == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_latitude;
      TextView tvLatitude = ViewBindings.findChildViewById(rootView, id);
      if (tvLatitude == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_longitude;
      TextView tvLongitude = ViewBindings.findChildViewById(rootView, id);
      if (tvLongitude == null) {
        break missingId;
      }

      // windowInsetLayout fills both the first and sixth parameters. Many parameters share a type
      // (six TextViews, two FrameLayouts, two Views), so the argument order must follow the
      // constructor exactly or views land in the wrong fields without any compile error.
      return new ActivityCameraBinding(windowInsetLayout, back, bottomBg,
          cameraFocusView, constraintLayout, windowInsetLayout, flCamera, flCameraContainer,
          qibTakePhoto, topBg, tvFirst, tvSecond, tvDes, tvLatitude, tvLocation, tvLongitude);
    }
    // Names the first ID in lookup order that was not found; for example, if cl and tv_des are
    // both missing, cl is reported and tv_des is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
