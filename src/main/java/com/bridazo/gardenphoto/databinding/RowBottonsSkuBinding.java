/*
 * Binds the row_bottons_sku layout to final fields; its RelativeLayout root contains a nested
 * layout, an image view and three text views. Both inflate overloads build the tree and then call
 * bind, and bind also accepts any already-inflated instance of the layout. All five lookups must
 * succeed before a binding exists, so callers never receive a binding with a null field.
 */
package com.bridazo.gardenphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bridazo.gardenphoto.R;

public final class RowBottonsSkuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layoutSku;

  @NonNull
  public final AppCompatImageView rowCheckBox;

  @NonNull
  public final AppCompatTextView rowSkuPrice;

  @NonNull
  public final AppCompatTextView rowSkuTitle;

  @NonNull
  public final AppCompatTextView rowSkuTitleSub;

  private RowBottonsSkuBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layoutSku, @NonNull AppCompatImageView rowCheckBox,
      @NonNull AppCompatTextView rowSkuPrice, @NonNull AppCompatTextView rowSkuTitle,
      @NonNull AppCompatTextView rowSkuTitleSub) {
    this.rootView = rootView;
    this.layoutSku = layoutSku;
    this.rowCheckBox = rowCheckBox;
    this.rowSkuPrice = rowSkuPrice;
    this.rowSkuTitle = rowSkuTitle;
    this.rowSkuTitleSub = rowSkuTitleSub;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowBottonsSkuBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no container from which to build layout params for
    // the root, so the root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowBottonsSkuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_bottons_sku, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowBottonsSkuBinding bind(@NonNull View rootView) {
    // Updated before every lookup so that, on a break, it identifies the missing view. If
    // layoutSku and rowCheckBox are found but rowSkuPrice is not, the message reports rowSkuPrice
    // and the last two lookups are never attempted.
    int id;
    missingId: {
      id = R.id.layoutSku;
      RelativeLayout layoutSku = ViewBindings.findChildViewById(rootView, id);
      if (layoutSku == null) {
        break missingId;
      }

      id = R.id.rowCheckBox;
      AppCompatImageView rowCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (rowCheckBox == null) {
        break missingId;
      }

      id = R.id.rowSkuPrice;
      AppCompatTextView rowSkuPrice = ViewBindings.findChildViewById(rootView, id);
      if (rowSkuPrice == null) {
        break missingId;
      }

      id = R.id.rowSkuTitle;
      AppCompatTextView rowSkuTitle = ViewBindings.findChildViewById(rootView, id);
      if (rowSkuTitle == null) {
        break missingId;
      }

      id = R.id.rowSkuTitleSub;
      AppCompatTextView rowSkuTitleSub = ViewBindings.findChildViewById(rootView, id);
      if (rowSkuTitleSub == null) {
        break missingId;
      }

      // rootView is cast only after all lookups pass; a root that is not a RelativeLayout throws
      // ClassCastException.
      return new RowBottonsSkuBinding((RelativeLayout) rootView, layoutSku, rowCheckBox,
          rowSkuPrice, rowSkuTitle, rowSkuTitleSub);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws instead of returning null, so a layout that lacks an id fails at bind time
    // rather than at the first use of the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
