/*
 * Binds the ads_native_facebook layout, a LinearLayout root with a native ad's header, title,
 * body, sponsored label, call-to-action button, ad-choices container and three media views.
 * inflate passes the inflated view to bind. bind checks each required descendant in declaration
 * order and only then calls the private constructor, so every public field of an instance is
 * non-null. The root is held twice, as rootView and as adUnit. If a descendant is missing, bind
 * throws a NullPointerException carrying the resource name of the first one not found.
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

public final class AdsNativeFacebookBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout adChoicesContainer;

  /**
   * The short name MediaView is the com.google.android.gms.ads.formats class imported above. The
   * icon and media fields below use com.facebook.ads.MediaView and must be fully qualified because
   * of the name clash.
   */
  @NonNull
  public final MediaView adMedia;

  /**
   * Same object as rootView, taken from the root by cast in bind.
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

  private AdsNativeFacebookBinding(@NonNull LinearLayout rootView,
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
  public static AdsNativeFacebookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdsNativeFacebookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, and addView below does, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.ads_native_facebook, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdsNativeFacebookBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found
    int id;
    // id is set before each lookup, so a break leaves it naming the first missing view. The return
    // at the end is reached only when all eight lookups succeed.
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

      // adUnit is the root itself, cast between lookups. It does not change id and has no null
      // check, and a root that is not a LinearLayout throws ClassCastException here.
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
      // findChildViewById returns a generic type, so the cast to com.facebook.ads.MediaView
      // happens at this assignment. A view of another class under this id throws
      // ClassCastException, not the missing-view error.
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

      // This cast cannot fail once the adUnit cast above has succeeded.
      return new AdsNativeFacebookBinding((LinearLayout) rootView, adChoicesContainer, adMedia,
          adUnit, layoutHeader, nativeAdBody, nativeAdCallToAction, nativeAdIcon, nativeAdMedia,
          nativeAdSponsoredLabel, nativeAdTitle);
    }
    // Converts the numeric id to its resource name, such as the package name followed by
    // :id/native_ad_title, so the message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
