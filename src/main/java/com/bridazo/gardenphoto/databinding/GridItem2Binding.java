/*
 * Binds the grid_item2 layout, giving typed access to an AppCompatImageView and a CardView under a
 * RelativeLayout root. inflate creates the tree and passes it to bind, which checks img_id and
 * then rowMainUi before the private constructor stores them.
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

public final class GridItem2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView imgId;

  @NonNull
  public final CardView rowMainUi;

  private GridItem2Binding(@NonNull RelativeLayout rootView, @NonNull AppCompatImageView imgId,
      @NonNull CardView rowMainUi) {
    this.rootView = rootView;
    this.imgId = imgId;
    this.rowMainUi = rowMainUi;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridItem2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This form lets a caller pass a parent for layout params while deciding separately, through
    // attachToParent, whether to add the root to it; a null parent with attachToParent true fails
    // at addView.
    View root = inflater.inflate(R.layout.grid_item2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridItem2Binding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // img_id is checked first, so if both views are absent the message names img_id.
    missingId: {
      id = R.id.img_id;
      AppCompatImageView imgId = ViewBindings.findChildViewById(rootView, id);
      if (imgId == null) {
        break missingId;
      }

      id = R.id.rowMainUi;
      CardView rowMainUi = ViewBindings.findChildViewById(rootView, id);
      if (rowMainUi == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound view is not a RelativeLayout.
      return new GridItem2Binding((RelativeLayout) rootView, imgId, rowMainUi);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Raised as NullPointerException with the resource name, so the caller sees which view the
    // layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
