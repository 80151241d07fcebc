/*
 * Builds the binding in two steps: inflate turns the layout into views, and bind finds each
 * required child by id. bind fails on the first child that is missing. Each call makes a new
 * binding from the views it is given.
 */
package com.zenreria.zdzq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout2;
import com.vbjdtnqjn.uobbveqhjxb.raukeiw.R;

/**
 * Binding for the note list screen. The root is a QMUIWindowInsetLayout2, and the three children
 * are required.
 */
public final class ActivityNoteListBinding implements ViewBinding {
  @NonNull
  private final QMUIWindowInsetLayout2 rootLayout;

  @NonNull
  public final ImageView back;

  @NonNull
  public final QMUIAlphaImageButton btnAdd;

  @NonNull
  public final RecyclerView rvNotes;

  private ActivityNoteListBinding(@NonNull QMUIWindowInsetLayout2 rootLayout,
      @NonNull ImageView back, @NonNull QMUIAlphaImageButton btnAdd,
      @NonNull RecyclerView rvNotes) {
    this.rootLayout = rootLayout;
    this.back = back;
    this.btnAdd = btnAdd;
    this.rvNotes = rvNotes;
  }

  @Override
  @NonNull
  public QMUIWindowInsetLayout2 getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityNoteListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate never attaches the layout itself, because attaching would make it return the parent.
    // The root is added by hand instead, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_note_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoteListBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before it searches, so after a break id still holds the view that was
    // not found.
    missingId: {
      id = R.id.back;
      // findChildViewById searches below rootView, not rootView itself.
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.btn_add;
      QMUIAlphaImageButton btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.rv_notes;
      RecyclerView rvNotes = ViewBindings.findChildViewById(rootView, id);
      if (rvNotes == null) {
        break missingId;
      }

      // Any other root type makes this cast throw.
      return new ActivityNoteListBinding((QMUIWindowInsetLayout2) rootView, back, btnAdd, rvNotes);
    }
    // getResourceName gives the full package:type/name form, so the message names the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
