/*
 * Binds the layout dialog_rate_us to five views: two buttons (btnYes and cancle), a rating bar, a
 * title text and a ConstraintLayout named nnn. inflate creates the views, and bind looks up each
 * id under the root, returning a binding only when all five exist. getRoot returns the outer
 * ConstraintLayout.
 */
package com.bridazo.gardenphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bridazo.gardenphoto.R;

public final class DialogRateUsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnYes;

  @NonNull
  public final AppCompatButton cancle;

  @NonNull
  public final ConstraintLayout nnn;

  @NonNull
  public final AppCompatRatingBar rating;

  @NonNull
  public final AppCompatTextView title;

  private DialogRateUsBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton btnYes,
      @NonNull AppCompatButton cancle, @NonNull ConstraintLayout nnn,
      @NonNull AppCompatRatingBar rating, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.btnYes = btnYes;
    this.cancle = cancle;
    this.nnn = nnn;
    this.rating = rating;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRateUsBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRateUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. When attachToParent is true, parent must be non-null for the
    // add below.
    View root = inflater.inflate(R.layout.dialog_rate_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRateUsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Lookups follow the order btn_yes, cancle, nnn, rating, title. With cancle and title both
      // missing, the exception names cancle.
      id = R.id.btn_yes;
      AppCompatButton btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.cancle;
      AppCompatButton cancle = ViewBindings.findChildViewById(rootView, id);
      if (cancle == null) {
        break missingId;
      }

      id = R.id.nnn;
      ConstraintLayout nnn = ViewBindings.findChildViewById(rootView, id);
      if (nnn == null) {
        break missingId;
      }

      id = R.id.rating;
      AppCompatRatingBar rating = ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new DialogRateUsBinding((ConstraintLayout) rootView, btnYes, cancle, nnn, rating,
          title);
    }
    // Converts the int id of the first absent view into a readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Because this throws, a built binding never holds a null view field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
