/*
 * Binds the views of the layout_category_item layout to typed fields, so callers reach the row
 * container and its text view without repeated lookups. The static inflate methods build the view
 * tree and hand it to bind, which looks up each required child by id in a fixed order and stops at
 * the first one that is absent. bind can also wrap a view tree inflated elsewhere. getRoot returns
 * the outer RelativeLayout that was passed to bind.
 */
package com.bridazo.gardenphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bridazo.gardenphoto.R;

public final class LayoutCategoryItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout relativeCategory;

  @NonNull
  public final TextView tvCategoryName;

  private LayoutCategoryItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout relativeCategory, @NonNull TextView tvCategoryName) {
    this.rootView = rootView;
    this.relativeCategory = relativeCategory;
    this.tvCategoryName = tvCategoryName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent supply only layout params, and the attaching is done below, so
    // the returned root is the inflated view rather than the parent. When attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.layout_category_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCategoryItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.relativeCategory;
      RelativeLayout relativeCategory = ViewBindings.findChildViewById(rootView, id);
      if (relativeCategory == null) {
        break missingId;
      }

      id = R.id.tvCategoryName;
      TextView tvCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryName == null) {
        break missingId;
      }

      return new LayoutCategoryItemBinding((RelativeLayout) rootView, relativeCategory,
          tvCategoryName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
