/*
 * Gives typed access to the fragment_gallary layout: its ConstraintLayout root, an included header
 * wrapped in a ToolbarBinding, a RecyclerView, a ProgressBar and a text view. bind finds each
 * child by id in order. The header view is passed to ToolbarBinding.bind as soon as it is found,
 * and the nested binding, not the view, is stored.
 */
package com.bridazo.gardenphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bridazo.gardenphoto.R;

public final class FragmentGallaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as ToolbarBinding, so the header's own views are reached through this object and its
   * view through getRoot.
   */
  @NonNull
  public final ToolbarBinding layHeader;

  @NonNull
  public final RecyclerView lisImages;

  @NonNull
  public final ProgressBar progressBarCategory;

  @NonNull
  public final AppCompatTextView txtNodata;

  private FragmentGallaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ToolbarBinding layHeader, @NonNull RecyclerView lisImages,
      @NonNull ProgressBar progressBarCategory, @NonNull AppCompatTextView txtNodata) {
    this.rootView = rootView;
    this.layHeader = layHeader;
    this.lisImages = lisImages;
    this.progressBarCategory = progressBarCategory;
    this.txtNodata = txtNodata;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGallaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGallaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_gallary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGallaryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.layHeader;
      // Fetched as a plain View because it is only handed to ToolbarBinding.bind.
      View layHeader = ViewBindings.findChildViewById(rootView, id);
      if (layHeader == null) {
        break missingId;
      }
      // Runs before the three later lookups, so it happens even if one of those views turns out to
      // be missing and bind then throws.
      ToolbarBinding binding_layHeader = ToolbarBinding.bind(layHeader);

      id = R.id.lis_images;
      RecyclerView lisImages = ViewBindings.findChildViewById(rootView, id);
      if (lisImages == null) {
        break missingId;
      }

      id = R.id.progressBarCategory;
      ProgressBar progressBarCategory = ViewBindings.findChildViewById(rootView, id);
      if (progressBarCategory == null) {
        break missingId;
      }

      id = R.id.txt_nodata;
      AppCompatTextView txtNodata = ViewBindings.findChildViewById(rootView, id);
      if (txtNodata == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; any other root type throws ClassCastException.
      return new FragmentGallaryBinding((ConstraintLayout) rootView, binding_layHeader, lisImages,
          progressBarCategory, txtNodata);
    }
    // id holds whichever of layHeader, lis_images, progressBarCategory or txt_nodata was checked
    // last, which is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
