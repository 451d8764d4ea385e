/*
 * Gives typed access to the dialog_suggestion layout: its ConstraintLayout root, two buttons, an
 * inner ConstraintLayout, a rating bar and a text view. Both inflate overloads end in bind. bind
 * checks the five children by id in order and constructs the binding only when every one is found;
 * otherwise it throws with the first missing id's resource name.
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

public final class DialogSuggestionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnYes;

  @NonNull
  public final ConstraintLayout nnn;

  @NonNull
  public final AppCompatButton no;

  @NonNull
  public final AppCompatRatingBar rating;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Only bind calls this, after all five lookups, so each public field holds a view found beneath
   * rootView.
   */
  private DialogSuggestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnYes, @NonNull ConstraintLayout nnn, @NonNull AppCompatButton no,
      @NonNull AppCompatRatingBar rating, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.btnYes = btnYes;
    this.nnn = nnn;
    this.no = no;
    this.rating = rating;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSuggestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the layout root is what bind receives; parent, when given, only
    // supplies layout params until the manual addView below.
    View root = inflater.inflate(R.layout.dialog_suggestion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks run btn_yes, nnn, no, rating, title; a layout missing only rating fails at the fourth
   * check, having already found the first three, and reports rating.
   */
  @NonNull
  public static DialogSuggestionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_yes;
      AppCompatButton btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.nnn;
      ConstraintLayout nnn = ViewBindings.findChildViewById(rootView, id);
      if (nnn == null) {
        break missingId;
      }

      id = R.id.no;
      AppCompatButton no = ViewBindings.findChildViewById(rootView, id);
      if (no == null) {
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

      // The cast of the root to ConstraintLayout throws ClassCastException if the layout root is
      // some other type.
      return new DialogSuggestionBinding((ConstraintLayout) rootView, btnYes, nnn, no, rating,
          title);
    }
    // Reached only through a break, and every break follows an assignment to id, so id always
    // names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
