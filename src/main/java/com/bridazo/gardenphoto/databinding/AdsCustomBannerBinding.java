/*
 * Binds the ads_custom_banner layout and exposes the banner's button area, call-to-action button,
 * title and social-context texts, icon and rating bar. Its LinearLayout root serves both as
 * rootView and as layoutBannerAdsNetwork. The inflate overloads inflate the layout and pass it to
 * bind. bind looks up the six descendant views in order and calls the private constructor only
 * when all are present. A missing view stops the search and raises a NullPointerException naming
 * that view's id, so no half-filled binding is returned.
 */
package com.bridazo.gardenphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bridazo.gardenphoto.R;

public final class AdsCustomBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, because bind takes it from the root rather than by id.
   */
  @NonNull
  public final LinearLayout layoutBannerAdsNetwork;

  @NonNull
  public final RelativeLayout layoutBtnAdsNetwork;

  @NonNull
  public final AppCompatButton nativeAdCallToActionAdsNetwork;

  @NonNull
  public final AppCompatTextView nativeAdSocialContextAdsNetwork;

  @NonNull
  public final AppCompatTextView nativeAdTitleAdsNetwork;

  @NonNull
  public final AppCompatImageView nativeIconViewAdsNetwork;

  @NonNull
  public final AppCompatRatingBar ratingbarAdsNetwork;

  private AdsCustomBannerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutBannerAdsNetwork, @NonNull RelativeLayout layoutBtnAdsNetwork,
      @NonNull AppCompatButton nativeAdCallToActionAdsNetwork,
      @NonNull AppCompatTextView nativeAdSocialContextAdsNetwork,
      @NonNull AppCompatTextView nativeAdTitleAdsNetwork,
      @NonNull AppCompatImageView nativeIconViewAdsNetwork,
      @NonNull AppCompatRatingBar ratingbarAdsNetwork) {
    this.rootView = rootView;
    this.layoutBannerAdsNetwork = layoutBannerAdsNetwork;
    this.layoutBtnAdsNetwork = layoutBtnAdsNetwork;
    this.nativeAdCallToActionAdsNetwork = nativeAdCallToActionAdsNetwork;
    this.nativeAdSocialContextAdsNetwork = nativeAdSocialContextAdsNetwork;
    this.nativeAdTitleAdsNetwork = nativeAdTitleAdsNetwork;
    this.nativeIconViewAdsNetwork = nativeIconViewAdsNetwork;
    this.ratingbarAdsNetwork = ratingbarAdsNetwork;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdsCustomBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdsCustomBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done only by addView below, so a null parent with attachToParent true throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.ads_custom_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdsCustomBannerBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found
    int id;
    missingId: {
      // Cast instead of looked up because findChildViewById searches only below the root and would
      // not find the root's own id. A root that is not a LinearLayout throws ClassCastException
      // here, before any id check runs.
      LinearLayout layoutBannerAdsNetwork = (LinearLayout) rootView;

      // Each id is set before its lookup, so after a break it names the first missing view. For
      // example, if the title view is absent, the icon and rating bar are never searched for and
      // the message names native_ad_title_ads_network.
      id = R.id.layout_btn_ads_network;
      RelativeLayout layoutBtnAdsNetwork = ViewBindings.findChildViewById(rootView, id);
      if (layoutBtnAdsNetwork == null) {
        break missingId;
      }

      id = R.id.native_ad_call_to_action_ads_network;
      AppCompatButton nativeAdCallToActionAdsNetwork = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdCallToActionAdsNetwork == null) {
        break missingId;
      }

      id = R.id.native_ad_social_context_ads_network;
      AppCompatTextView nativeAdSocialContextAdsNetwork = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdSocialContextAdsNetwork == null) {
        break missingId;
      }

      id = R.id.native_ad_title_ads_network;
      AppCompatTextView nativeAdTitleAdsNetwork = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdTitleAdsNetwork == null) {
        break missingId;
      }

      id = R.id.native_icon_view_ads_network;
      AppCompatImageView nativeIconViewAdsNetwork = ViewBindings.findChildViewById(rootView, id);
      if (nativeIconViewAdsNetwork == null) {
        break missingId;
      }

      id = R.id.ratingbar_ads_network;
      AppCompatRatingBar ratingbarAdsNetwork = ViewBindings.findChildViewById(rootView, id);
      if (ratingbarAdsNetwork == null) {
        break missingId;
      }

      // Passes the root twice, once as rootView and once as layoutBannerAdsNetwork.
      return new AdsCustomBannerBinding((LinearLayout) rootView, layoutBannerAdsNetwork,
          layoutBtnAdsNetwork, nativeAdCallToActionAdsNetwork, nativeAdSocialContextAdsNetwork,
          nativeAdTitleAdsNetwork, nativeIconViewAdsNetwork, ratingbarAdsNetwork);
    }
    // Converts the int id to its resource name so the exception message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
