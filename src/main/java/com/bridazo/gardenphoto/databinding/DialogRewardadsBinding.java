/*
 * Turns the dialog_rewardads layout into a typed holder of its ConstraintLayout root and fifteen
 * child views: four ConstraintLayouts, five image views, two progress bars and four text views.
 * Both inflate overloads inflate the layout and hand the result to bind. bind is also the entry
 * point for a view inflated elsewhere. It looks every child up by id in a fixed order and either
 * calls the private constructor with all of them or throws, so a returned binding never holds a
 * null field.
 */
package com.bridazo.gardenphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bridazo.gardenphoto.R;

public final class DialogRewardadsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnCancel1;

  @NonNull
  public final AppCompatImageView icnPlay1;

  @NonNull
  public final AppCompatImageView icncrown;

  @NonNull
  public final AppCompatImageView imgCartoon1;

  @NonNull
  public final AppCompatImageView imgOriginal1;

  @NonNull
  public final ConstraintLayout layHeader1;

  @NonNull
  public final ConstraintLayout layImg1;

  @NonNull
  public final ConstraintLayout layRewardAds1;

  @NonNull
  public final ConstraintLayout laySubscription1;

  @NonNull
  public final ProgressBar progressAds1;

  @NonNull
  public final ProgressBar progressLoad1;

  @NonNull
  public final AppCompatTextView txtHead1;

  @NonNull
  public final AppCompatTextView txtHead2;

  @NonNull
  public final AppCompatTextView txtWatch1;

  @NonNull
  public final AppCompatTextView txtpro;

  /**
   * Private, so bind is its only caller, and bind calls it only after all fifteen lookups have
   * returned non-null views.
   */
  private DialogRewardadsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnCancel1, @NonNull AppCompatImageView icnPlay1,
      @NonNull AppCompatImageView icncrown, @NonNull AppCompatImageView imgCartoon1,
      @NonNull AppCompatImageView imgOriginal1, @NonNull ConstraintLayout layHeader1,
      @NonNull ConstraintLayout layImg1, @NonNull ConstraintLayout layRewardAds1,
      @NonNull ConstraintLayout laySubscription1, @NonNull ProgressBar progressAds1,
      @NonNull ProgressBar progressLoad1, @NonNull AppCompatTextView txtHead1,
      @NonNull AppCompatTextView txtHead2, @NonNull AppCompatTextView txtWatch1,
      @NonNull AppCompatTextView txtpro) {
    this.rootView = rootView;
    this.btnCancel1 = btnCancel1;
    this.icnPlay1 = icnPlay1;
    this.icncrown = icncrown;
    this.imgCartoon1 = imgCartoon1;
    this.imgOriginal1 = imgOriginal1;
    this.layHeader1 = layHeader1;
    this.layImg1 = layImg1;
    this.layRewardAds1 = layRewardAds1;
    this.laySubscription1 = laySubscription1;
    this.progressAds1 = progressAds1;
    this.progressLoad1 = progressLoad1;
    this.txtHead1 = txtHead1;
    this.txtHead2 = txtHead2;
    this.txtWatch1 = txtWatch1;
    this.txtpro = txtpro;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRewardadsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and does not attach, so the caller must place getRoot into a view hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRewardadsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout root and not the
    // parent; parent is still passed so the root gets layout params generated from it.
    View root = inflater.inflate(R.layout.dialog_rewardads, parent, false);
    // Attaching is done by hand after inflation; with attachToParent true and parent null, addView
    // is called on null and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order and stop at the first failure, so only one missing id is ever
   * reported. For example, if btnCancel1 and icnPlay1 are found but icncrown is not, the break
   * leaves id equal to R.id.icncrown and the later views are never searched.
   */
  @NonNull
  public static DialogRewardadsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnCancel1;
      AppCompatImageView btnCancel1 = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel1 == null) {
        break missingId;
      }

      id = R.id.icnPlay1;
      AppCompatImageView icnPlay1 = ViewBindings.findChildViewById(rootView, id);
      if (icnPlay1 == null) {
        break missingId;
      }

      id = R.id.icncrown;
      AppCompatImageView icncrown = ViewBindings.findChildViewById(rootView, id);
      if (icncrown == null) {
        break missingId;
      }

      id = R.id.imgCartoon1;
      AppCompatImageView imgCartoon1 = ViewBindings.findChildViewById(rootView, id);
      if (imgCartoon1 == null) {
        break missingId;
      }

      id = R.id.imgOriginal1;
      AppCompatImageView imgOriginal1 = ViewBindings.findChildViewById(rootView, id);
      if (imgOriginal1 == null) {
        break missingId;
      }

      id = R.id.layHeader1;
      ConstraintLayout layHeader1 = ViewBindings.findChildViewById(rootView, id);
      if (layHeader1 == null) {
        break missingId;
      }

      id = R.id.layImg1;
      ConstraintLayout layImg1 = ViewBindings.findChildViewById(rootView, id);
      if (layImg1 == null) {
        break missingId;
      }

      id = R.id.layRewardAds1;
      ConstraintLayout layRewardAds1 = ViewBindings.findChildViewById(rootView, id);
      if (layRewardAds1 == null) {
        break missingId;
      }

      id = R.id.laySubscription1;
      ConstraintLayout laySubscription1 = ViewBindings.findChildViewById(rootView, id);
      if (laySubscription1 == null) {
        break missingId;
      }

      id = R.id.progress_ads1;
      ProgressBar progressAds1 = ViewBindings.findChildViewById(rootView, id);
      if (progressAds1 == null) {
        break missingId;
      }

      id = R.id.progressLoad1;
      ProgressBar progressLoad1 = ViewBindings.findChildViewById(rootView, id);
      if (progressLoad1 == null) {
        break missingId;
      }

      id = R.id.txtHead1;
      AppCompatTextView txtHead1 = ViewBindings.findChildViewById(rootView, id);
      if (txtHead1 == null) {
        break missingId;
      }

      id = R.id.txtHead2;
      AppCompatTextView txtHead2 = ViewBindings.findChildViewById(rootView, id);
      if (txtHead2 == null) {
        break missingId;
      }

      id = R.id.txtWatch1;
      AppCompatTextView txtWatch1 = ViewBindings.findChildViewById(rootView, id);
      if (txtWatch1 == null) {
        break missingId;
      }

      id = R.id.txtpro;
      AppCompatTextView txtpro = ViewBindings.findChildViewById(rootView, id);
      if (txtpro == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded; the cast requires the layout root to be a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new DialogRewardadsBinding((ConstraintLayout) rootView, btnCancel1, icnPlay1, icncrown,
          imgCartoon1, imgOriginal1, layHeader1, layImg1, layRewardAds1, laySubscription1,
          progressAds1, progressLoad1, txtHead1, txtHead2, txtWatch1, txtpro);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the view that the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as an unchecked NullPointerException, so nothing at compile time makes callers
    // handle a layout that has lost one of these ids.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
