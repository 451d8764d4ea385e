/*
 * Binds the ads_native_facebook_exit layout, looking up the same view ids and types as
 * AdsNativeFacebookBinding but inflating a different layout resource. The result gives typed
 * access to a native ad's header, title, body, sponsored label, call-to-action button, ad-choices
 * container and media views. Both inflate overloads pass the view to bind. bind checks each
 * descendant in order and builds an instance through the private constructor only when all are
 * found. Otherwise it throws a NullPointerException with the first missing view's resource name.
 * adUnit and rootView hold the same root LinearLayout.
 */
package com.bridazo.gardenphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.formats.MediaView;
import com.bridazo.gardenphoto.R;

public final class AdsNativeFacebookExitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout adChoicesContainer;

  /**
   * Typed as the imported com.google.android.gms.ads.formats MediaView, while nativeAdIcon and
   * nativeAdMedia use the fully qualified com.facebook.ads.MediaView because both classes share
   * the simple name.
   */
  @NonNull
  public final MediaView adMedia;

  /**
   * Same object as rootView; bind takes it by cast, not by id.
   */
  @NonNull
  public final LinearLayout adUnit;

  @NonNull
  public final RelativeLayout layoutHeader;

  @NonNull
  public final TextView nativeAdBody;

  @NonNull
  public final AppCompatButton nativeAdCallToAction;

  @NonNull
  public final com.facebook.ads.MediaView nativeAdIcon;

  @NonNull
  public final com.facebook.ads.MediaView nativeAdMedia;

  @NonNull
  public final TextView nativeAdSponsoredLabel;

  @NonNull
  public final TextView nativeAdTitle;

  private AdsNativeFacebookExitBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout adChoicesContainer, @NonNull MediaView adMedia,
      @NonNull LinearLayout adUnit, @NonNull RelativeLayout layoutHeader,
      @NonNull TextView nativeAdBody, @NonNull AppCompatButton nativeAdCallToAction,
      @NonNull com.facebook.ads.MediaView nativeAdIcon,
      @NonNull com.facebook.ads.MediaView nativeAdMedia,
      @NonNull TextView nativeAdSponsoredLabel, @NonNull TextView nativeAdTitle) {
    this.rootView = rootView;
    this.adChoicesContainer = adChoicesContainer;
    this.adMedia = adMedia;
    this.adUnit = adUnit;
    this.layoutHeader = layoutHeader;
    this.nativeAdBody = nativeAdBody;
    this.nativeAdCallToAction = nativeAdCallToAction;
    this.nativeAdIcon = nativeAdIcon;
    this.nativeAdMedia = nativeAdMedia;
    this.nativeAdSponsoredLabel = nativeAdSponsoredLabel;
    this.nativeAdTitle = nativeAdTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdsNativeFacebookExitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdsNativeFacebookExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never given to the inflater; addView below attaches instead, so a null
    // parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.ads_native_facebook_exit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdsNativeFacebookExitBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found
    int id;
    // Because each id assignment comes before its lookup, a break leaves id naming the first view
    // not found. For example, if layoutHeader is missing, none of the five text, button and media
    // lookups after it run.
    missingId: {
      id = R.id.ad_choices_container;
      LinearLayout adChoicesContainer = ViewBindings.findChildViewById(rootView, id);
      if (adChoicesContainer == null) {
        break missingId;
      }

      id = R.id.ad_media;
      MediaView adMedia = ViewBindings.findChildViewById(rootView, id);
      if (adMedia == null) {
        break missingId;
      }

      // The root is cast, not searched for, since findChildViewById looks only below the root. A
      // root that is not a LinearLayout throws ClassCastException here, and id is left untouched.
      LinearLayout adUnit = (LinearLayout) rootView;

      id = R.id.layoutHeader;
      RelativeLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.native_ad_body;
      TextView nativeAdBody = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdBody == null) {
        break missingId;
      }

      id = R.id.native_ad_call_to_action;
      AppCompatButton nativeAdCallToAction = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdCallToAction == null) {
        break missingId;
      }

      id = R.id.native_ad_icon;
      // The generic return is cast to com.facebook.ads.MediaView at this assignment, so a view of
      // another class under this id throws ClassCastException rather than the missing-view
      // exception.
      com.facebook.ads.MediaView nativeAdIcon = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdIcon == null) {
        break missingId;
      }

      id = R.id.native_ad_media;
      com.facebook.ads.MediaView nativeAdMedia = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdMedia == null) {
        break missingId;
      }

      id = R.id.native_ad_sponsored_label;
      TextView nativeAdSponsoredLabel = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdSponsoredLabel == null) {
        break missingId;
      }

      id = R.id.native_ad_title;
      TextView nativeAdTitle = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdTitle == null) {
        break missingId;
      }

      // The root cast repeats the adUnit cast above and cannot fail at this point.
      return new AdsNativeFacebookExitBinding((LinearLayout) rootView, adChoicesContainer, adMedia,
          adUnit, layoutHeader, nativeAdBody, nativeAdCallToAction, nativeAdIcon, nativeAdMedia,
          nativeAdSponsoredLabel, nativeAdTitle);
    }
    // getResourceName maps the int id to a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
