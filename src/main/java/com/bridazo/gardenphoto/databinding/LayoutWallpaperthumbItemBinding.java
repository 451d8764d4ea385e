/*
 * Holds typed references to the four required children of layout_wallpaperthumb_item, all under a
 * RelativeLayout root: an apply button, a card, a thumbnail image and a LinearLayout container.
 * Either inflate call builds the tree and passes it to bind, and bind can also be given an
 * existing tree. Lookups run in field order, and the binding is built only when every one of them
 * succeeds.
 */
package com.bridazo.gardenphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.bridazo.gardenphoto.R;

public final class LayoutWallpaperthumbItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnApply;

  @NonNull
  public final CardView cardImageItem;

  @NonNull
  public final ImageView imgThumb;

  @NonNull
  public final LinearLayout rowLayoutAdsContainer;

  private LayoutWallpaperthumbItemBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnApply, @NonNull CardView cardImageItem,
      @NonNull ImageView imgThumb, @NonNull LinearLayout rowLayoutAdsContainer) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.cardImageItem = cardImageItem;
    this.imgThumb = imgThumb;
    this.rowLayoutAdsContainer = rowLayoutAdsContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWallpaperthumbItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWallpaperthumbItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_wallpaperthumb_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWallpaperthumbItemBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was not found. For
    // example, if btnApply and cardImageItem resolve but imgThumb does not, the exception message
    // ends with the resource name of imgThumb.
    int id;
    missingId: {
      id = R.id.btnApply;
      MaterialButton btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.cardImageItem;
      CardView cardImageItem = ViewBindings.findChildViewById(rootView, id);
      if (cardImageItem == null) {
        break missingId;
      }

      id = R.id.imgThumb;
      ImageView imgThumb = ViewBindings.findChildViewById(rootView, id);
      if (imgThumb == null) {
        break missingId;
      }

      id = R.id.rowLayoutAdsContainer;
      LinearLayout rowLayoutAdsContainer = ViewBindings.findChildViewById(rootView, id);
      if (rowLayoutAdsContainer == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new LayoutWallpaperthumbItemBinding((RelativeLayout) rootView, btnApply, cardImageItem,
          imgThumb, rowLayoutAdsContainer);
    }
    // Turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
