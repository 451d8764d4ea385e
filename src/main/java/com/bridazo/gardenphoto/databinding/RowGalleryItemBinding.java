/*
 * Binds row_gallery_item, a RelativeLayout root that holds a CardView and an image view. Both are
 * exposed as final fields once bind confirms they exist. inflate builds the tree and delegates to
 * bind, which checks rowImageView first and rowMainUi second.
 */
package com.bridazo.gardenphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bridazo.gardenphoto.R;

public final class RowGalleryItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView rowImageView;

  @NonNull
  public final CardView rowMainUi;

  private RowGalleryItemBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView rowImageView, @NonNull CardView rowMainUi) {
    this.rootView = rootView;
    this.rowImageView = rowImageView;
    this.rowMainUi = rowMainUi;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowGalleryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowGalleryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_gallery_item, parent, false);
    // Attaching after inflation keeps the returned root as the row itself. parent must be non-null
    // when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowGalleryItemBinding bind(@NonNull View rootView) {
    int id;
    // If rowImageView is absent, control leaves the block before rowMainUi is searched, so the
    // error names rowImageView even when both views are missing.
    missingId: {
      id = R.id.rowImageView;
      AppCompatImageView rowImageView = ViewBindings.findChildViewById(rootView, id);
      if (rowImageView == null) {
        break missingId;
      }

      id = R.id.rowMainUi;
      CardView rowMainUi = ViewBindings.findChildViewById(rootView, id);
      if (rowMainUi == null) {
        break missingId;
      }

      return new RowGalleryItemBinding((RelativeLayout) rootView, rowImageView, rowMainUi);
    }
    // getResourceName converts the stored id into a readable package:id/name string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
