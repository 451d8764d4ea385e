package com.bridazo.gardenphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bridazo.gardenphoto.R;

/**
 * Binds custom_interstitial: a RelativeLayout root holding the ads_close_ads_network container
 * and its WebView. Both are required.
 */
public final class CustomInterstitialBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout adsCloseAdsNetwork;

  @NonNull
  public final WebView webviewAdsCloseAdsNetwork;

  private CustomInterstitialBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout adsCloseAdsNetwork, @NonNull WebView webviewAdsCloseAdsNetwork) {
    this.rootView = rootView;
    this.adsCloseAdsNetwork = adsCloseAdsNetwork;
    this.webviewAdsCloseAdsNetwork = webviewAdsCloseAdsNetwork;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomInterstitialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomInterstitialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the layout root even when a parent is
    // given.
    View root = inflater.inflate(R.layout.custom_interstitial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomInterstitialBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById searches only below the root, so the root's own ID never satisfies this
      // lookup.
      id = R.id.ads_close_ads_network;
      RelativeLayout adsCloseAdsNetwork = ViewBindings.findChildViewById(rootView, id);
      if (adsCloseAdsNetwork == null) {
        break missingId;
      }

      id = R.id.webview_ads_close_ads_network;
      WebView webviewAdsCloseAdsNetwork = ViewBindings.findChildViewById(rootView, id);
      if (webviewAdsCloseAdsNetwork == null) {
        break missingId;
      }

      return new CustomInterstitialBinding((RelativeLayout) rootView, adsCloseAdsNetwork,
          webviewAdsCloseAdsNetwork);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
