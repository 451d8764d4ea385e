/*
 * Gives typed access to the twelve required children of row_home_tag_res, which share one
 * RelativeLayout root. They include layouts, card views, image views, a progress bar, a text view,
 * a button and a LinearLayout container. inflate builds the tree and hands it to bind, which walks
 * the ids in a fixed order and builds the binding only when all twelve resolve. Callers then read
 * the views directly from the public final fields, which never change after construction.
 */
package com.bridazo.gardenphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bridazo.gardenphoto.R;

public final class RowHomeTagResBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Bound from R.id.iv_crown. The Java name drops the underscore, so search the XML for iv_crown
   * rather than ivCrown.
   */
  @NonNull
  public final ConstraintLayout ivCrown;

  @NonNull
  public final AppCompatTextView noTxt;

  @NonNull
  public final CardView progressLoading;

  @NonNull
  public final ProgressBar progressTag;

  @NonNull
  public final RelativeLayout rowInternet;

  @NonNull
  public final RelativeLayout rowLoadingView;

  @NonNull
  public final CardView rowMainUi;

  @NonNull
  public final AppCompatImageView rowPro;

  @NonNull
  public final LinearLayout rowTagAdsContainer;

  @NonNull
  public final AppCompatImageView rowTagImg;

  @NonNull
  public final AppCompatImageView rowTagg;

  @NonNull
  public final AppCompatButton tryAgain;

  /**
   * The constructor is private, so bind is the only way to create an instance, and bind passes
   * only non-null views.
   */
  private RowHomeTagResBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout ivCrown, @NonNull AppCompatTextView noTxt,
      @NonNull CardView progressLoading, @NonNull ProgressBar progressTag,
      @NonNull RelativeLayout rowInternet, @NonNull RelativeLayout rowLoadingView,
      @NonNull CardView rowMainUi, @NonNull AppCompatImageView rowPro,
      @NonNull LinearLayout rowTagAdsContainer, @NonNull AppCompatImageView rowTagImg,
      @NonNull AppCompatImageView rowTagg, @NonNull AppCompatButton tryAgain) {
    this.rootView = rootView;
    this.ivCrown = ivCrown;
    this.noTxt = noTxt;
    this.progressLoading = progressLoading;
    this.progressTag = progressTag;
    this.rowInternet = rowInternet;
    this.rowLoadingView = rowLoadingView;
    this.rowMainUi = rowMainUi;
    this.rowPro = rowPro;
    this.rowTagAdsContainer = rowTagAdsContainer;
    this.rowTagImg = rowTagImg;
    this.rowTagg = rowTagg;
    this.tryAgain = tryAgain;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowHomeTagResBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowHomeTagResBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false even when attachToParent is true. That way inflate returns the
    // row root instead of parent, and the explicit addView does the attaching.
    View root = inflater.inflate(R.layout.row_home_tag_res, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowHomeTagResBinding bind(@NonNull View rootView) {
    // Records the current lookup. With twelve checks in sequence, the first missing id ends the
    // search: a missing progressTag is reported even if rowInternet and later ids are also absent.
    int id;
    missingId: {
      id = R.id.iv_crown;
      ConstraintLayout ivCrown = ViewBindings.findChildViewById(rootView, id);
      if (ivCrown == null) {
        break missingId;
      }

      id = R.id.noTxt;
      AppCompatTextView noTxt = ViewBindings.findChildViewById(rootView, id);
      if (noTxt == null) {
        break missingId;
      }

      id = R.id.progressLoading;
      CardView progressLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressLoading == null) {
        break missingId;
      }

      id = R.id.progressTag;
      ProgressBar progressTag = ViewBindings.findChildViewById(rootView, id);
      if (progressTag == null) {
        break missingId;
      }

      id = R.id.rowInternet;
      RelativeLayout rowInternet = ViewBindings.findChildViewById(rootView, id);
      if (rowInternet == null) {
        break missingId;
      }

      id = R.id.rowLoadingView;
      RelativeLayout rowLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (rowLoadingView == null) {
        break missingId;
      }

      id = R.id.rowMainUi;
      CardView rowMainUi = ViewBindings.findChildViewById(rootView, id);
      if (rowMainUi == null) {
        break missingId;
      }

      id = R.id.rowPro;
      AppCompatImageView rowPro = ViewBindings.findChildViewById(rootView, id);
      if (rowPro == null) {
        break missingId;
      }

      id = R.id.rowTagAdsContainer;
      LinearLayout rowTagAdsContainer = ViewBindings.findChildViewById(rootView, id);
      if (rowTagAdsContainer == null) {
        break missingId;
      }

      id = R.id.rowTagImg;
      AppCompatImageView rowTagImg = ViewBindings.findChildViewById(rootView, id);
      if (rowTagImg == null) {
        break missingId;
      }

      id = R.id.rowTagg;
      AppCompatImageView rowTagg = ViewBindings.findChildViewById(rootView, id);
      if (rowTagg == null) {
        break missingId;
      }

      id = R.id.tryAgain;
      AppCompatButton tryAgain = ViewBindings.findChildViewById(rootView, id);
      if (tryAgain == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. Adding a view to the layout means
      // adding a lookup above and a parameter in the same position here.
      return new RowHomeTagResBinding((RelativeLayout) rootView, ivCrown, noTxt, progressLoading,
          progressTag, rowInternet, rowLoadingView, rowMainUi, rowPro, rowTagAdsContainer,
          rowTagImg, rowTagg, tryAgain);
    }
    // Reached only through a break, when id holds the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException carrying the resource name points straight at the id the XML lacks,
    // instead of a null field failing later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
