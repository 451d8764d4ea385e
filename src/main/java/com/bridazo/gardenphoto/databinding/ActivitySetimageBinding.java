/*
 * Inflates or wraps the activity_setimage layout and gives callers typed, non-null references to
 * its ConstraintLayout root and nine descendant views. These include the preview image, back
 * button, progress animation, ad containers and headings. Both inflate overloads end in bind,
 * which looks up each view by id in a fixed order and calls the private constructor only after all
 * are found. As a result, every instance has all fields set. If any view is absent, bind throws
 * with the first missing id's resource name and never returns a partial object.
 */
package com.bridazo.gardenphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.bridazo.gardenphoto.R;

public final class ActivitySetimageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout adsContainer;

  @NonNull
  public final AppCompatButton btnBack;

  @NonNull
  public final AppCompatImageView imgPreview;

  @NonNull
  public final ConstraintLayout layAds;

  @NonNull
  public final ConstraintLayout laySomethingWrong;

  @NonNull
  public final LinearLayout linearBannerAds;

  @NonNull
  public final LottieAnimationView lottieProgress;

  @NonNull
  public final AppCompatTextView txtHeadings;

  @NonNull
  public final AppCompatTextView txtMainHead;

  /**
   * Private, so bind is the only way to build one; it stores views that bind has already found.
   */
  private ActivitySetimageBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout adsContainer, @NonNull AppCompatButton btnBack,
      @NonNull AppCompatImageView imgPreview, @NonNull ConstraintLayout layAds,
      @NonNull ConstraintLayout laySomethingWrong, @NonNull LinearLayout linearBannerAds,
      @NonNull LottieAnimationView lottieProgress, @NonNull AppCompatTextView txtHeadings,
      @NonNull AppCompatTextView txtMainHead) {
    this.rootView = rootView;
    this.adsContainer = adsContainer;
    this.btnBack = btnBack;
    this.imgPreview = imgPreview;
    this.layAds = layAds;
    this.laySomethingWrong = laySomethingWrong;
    this.linearBannerAds = linearBannerAds;
    this.lottieProgress = lottieProgress;
    this.txtHeadings = txtHeadings;
    this.txtMainHead = txtMainHead;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetimageBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetimageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, and attaching is left to the addView below, so parent must
    // be non-null when attachToParent is true or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_setimage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetimageBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the first missing view, and
    // later views are not searched. Reaching the return means all nine were found.
    // findChildViewById searches the root's descendants, not the root itself.
    missingId: {
      id = R.id.adsContainer;
      LinearLayout adsContainer = ViewBindings.findChildViewById(rootView, id);
      if (adsContainer == null) {
        break missingId;
      }

      id = R.id.btnBack;
      AppCompatButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.imgPreview;
      AppCompatImageView imgPreview = ViewBindings.findChildViewById(rootView, id);
      if (imgPreview == null) {
        break missingId;
      }

      id = R.id.layAds;
      ConstraintLayout layAds = ViewBindings.findChildViewById(rootView, id);
      if (layAds == null) {
        break missingId;
      }

      id = R.id.laySomethingWrong;
      ConstraintLayout laySomethingWrong = ViewBindings.findChildViewById(rootView, id);
      if (laySomethingWrong == null) {
        break missingId;
      }

      id = R.id.linearBannerAds;
      LinearLayout linearBannerAds = ViewBindings.findChildViewById(rootView, id);
      if (linearBannerAds == null) {
        break missingId;
      }

      id = R.id.lottieProgress;
      LottieAnimationView lottieProgress = ViewBindings.findChildViewById(rootView, id);
      if (lottieProgress == null) {
        break missingId;
      }

      id = R.id.txtHeadings;
      AppCompatTextView txtHeadings = ViewBindings.findChildViewById(rootView, id);
      if (txtHeadings == null) {
        break missingId;
      }

      id = R.id.txtMainHead;
      AppCompatTextView txtMainHead = ViewBindings.findChildViewById(rootView, id);
      if (txtMainHead == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after all id checks
      // have passed.
      return new ActivitySetimageBinding((ConstraintLayout) rootView, adsContainer, btnBack,
          imgPreview, layAds, laySomethingWrong, linearBannerAds, lottieProgress, txtHeadings,
          txtMainHead);
    }
    // getResourceName turns the int into a full name: if btnBack was missing, the message ends in
    // the package name followed by :id/btnBack instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
