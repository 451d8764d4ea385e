/*
 * Wraps the layout dialog_download_with_rewardads in an object whose twelve public fields point at
 * that layout's image, text, progress-bar and container views, so callers reach them without their
 * own id lookups. Either inflate overload builds the view tree and hands its root to bind. bind
 * looks up all twelve ids under that root and either returns a complete binding or throws. getRoot
 * returns the outermost ConstraintLayout that bind received.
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

public final class DialogDownloadWithRewardadsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnCancel;

  @NonNull
  public final AppCompatImageView icnPlay;

  @NonNull
  public final AppCompatImageView imgCartoon;

  @NonNull
  public final AppCompatImageView imgOriginal;

  @NonNull
  public final ConstraintLayout layHeader;

  @NonNull
  public final ConstraintLayout layImg;

  @NonNull
  public final ConstraintLayout layRewardAds;

  @NonNull
  public final ConstraintLayout laySubscription;

  @NonNull
  public final ProgressBar progressAds;

  @NonNull
  public final ProgressBar progressLoad;

  @NonNull
  public final AppCompatTextView txtHead;

  @NonNull
  public final AppCompatTextView txtWatch;

  /**
   * Private, so bind is the only way to build an instance, and bind calls it only after every
   * lookup has succeeded.
   */
  private DialogDownloadWithRewardadsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnCancel, @NonNull AppCompatImageView icnPlay,
      @NonNull AppCompatImageView imgCartoon, @NonNull AppCompatImageView imgOriginal,
      @NonNull ConstraintLayout layHeader, @NonNull ConstraintLayout layImg,
      @NonNull ConstraintLayout layRewardAds, @NonNull ConstraintLayout laySubscription,
      @NonNull ProgressBar progressAds, @NonNull ProgressBar progressLoad,
      @NonNull AppCompatTextView txtHead, @NonNull AppCompatTextView txtWatch) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.icnPlay = icnPlay;
    this.imgCartoon = imgCartoon;
    this.imgOriginal = imgOriginal;
    this.layHeader = layHeader;
    this.layImg = layImg;
    this.layRewardAds = layRewardAds;
    this.laySubscription = laySubscription;
    this.progressAds = progressAds;
    this.progressLoad = progressLoad;
    this.txtHead = txtHead;
    this.txtWatch = txtWatch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Meets the ViewBinding contract by returning the same root view that was passed to bind.
    return rootView;
  }

  @NonNull
  public static DialogDownloadWithRewardadsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the root gets no layout
    // params from a parent and stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDownloadWithRewardadsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent but always false for attaching, so the inflater can use parent to build the
    // root's layout params while the add happens on the next lines. With attachToParent true,
    // parent must not be null, or addView fails with a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_download_with_rewardads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so the returned object refers to the same views whether or
    // not they now sit under parent.
    return bind(root);
  }

  @NonNull
  public static DialogDownloadWithRewardadsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.btnCancel;
      // Lookups run in field order and stop at the first miss. If the layout lacked only txtWatch,
      // eleven lookups would pass and the twelfth would send control past the return with id still
      // holding the txtWatch id.
      AppCompatImageView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      // The layout id here is icn_play while the field is icnPlay, so an error message for this
      // view names icn_play.
      id = R.id.icn_play;
      AppCompatImageView icnPlay = ViewBindings.findChildViewById(rootView, id);
      if (icnPlay == null) {
        break missingId;
      }

      id = R.id.imgCartoon;
      AppCompatImageView imgCartoon = ViewBindings.findChildViewById(rootView, id);
      if (imgCartoon == null) {
        break missingId;
      }

      id = R.id.imgOriginal;
      AppCompatImageView imgOriginal = ViewBindings.findChildViewById(rootView, id);
      if (imgOriginal == null) {
        break missingId;
      }

      id = R.id.layHeader;
      ConstraintLayout layHeader = ViewBindings.findChildViewById(rootView, id);
      if (layHeader == null) {
        break missingId;
      }

      id = R.id.layImg;
      ConstraintLayout layImg = ViewBindings.findChildViewById(rootView, id);
      if (layImg == null) {
        break missingId;
      }

      id = R.id.layRewardAds;
      ConstraintLayout layRewardAds = ViewBindings.findChildViewById(rootView, id);
      if (layRewardAds == null) {
        break missingId;
      }

      id = R.id.laySubscription;
      ConstraintLayout laySubscription = ViewBindings.findChildViewById(rootView, id);
      if (laySubscription == null) {
        break missingId;
      }

      id = R.id.progress_ads;
      ProgressBar progressAds = ViewBindings.findChildViewById(rootView, id);
      if (progressAds == null) {
        break missingId;
      }

      id = R.id.progressLoad;
      ProgressBar progressLoad = ViewBindings.findChildViewById(rootView, id);
      if (progressLoad == null) {
        break missingId;
      }

      id = R.id.txtHead;
      AppCompatTextView txtHead = ViewBindings.findChildViewById(rootView, id);
      if (txtHead == null) {
        break missingId;
      }

      id = R.id.txtWatch;
      AppCompatTextView txtWatch = ViewBindings.findChildViewById(rootView, id);
      if (txtWatch == null) {
        break missingId;
      }

      // Reached only when all twelve views were found. The cast assumes the layout's top element
      // is a ConstraintLayout and throws ClassCastException otherwise.
      return new DialogDownloadWithRewardadsBinding((ConstraintLayout) rootView, btnCancel, icnPlay,
          imgCartoon, imgOriginal, layHeader, layImg, layRewardAds, laySubscription, progressAds,
          progressLoad, txtHead, txtWatch);
    }
    // Turns the numeric id into its full name, such as com.bridazo.gardenphoto:id/btnCancel, so
    // the message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports a missing view as a NullPointerException at bind time instead of leaving a null
    // field to fail later at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
