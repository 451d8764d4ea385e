/*
 * Wraps the fragment_photo_list layout, giving typed access to its RecyclerView and ProgressBar.
 * inflate creates the tree and delegates to bind, which finds both views under the root before
 * building the instance through the private constructor; a missing view ends in a
 * NullPointerException naming its id.
 */
package com.bridazo.gardenphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bridazo.gardenphoto.R;

public final class FragmentPhotoListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView photoListView;

  @NonNull
  public final ProgressBar progressPhoto;

  private FragmentPhotoListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView photoListView, @NonNull ProgressBar progressPhoto) {
    this.rootView = rootView;
    this.photoListView = photoListView;
    this.progressPhoto = progressPhoto;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhotoListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflate with no parent and no attach; the caller must add getRoot to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhotoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root here; the flag is handled by addView below, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_photo_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhotoListBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // photoListView is checked before progressPhoto, so if both are absent the message names
    // photoListView.
    missingId: {
      id = R.id.photoListView;
      RecyclerView photoListView = ViewBindings.findChildViewById(rootView, id);
      if (photoListView == null) {
        break missingId;
      }

      id = R.id.progressPhoto;
      ProgressBar progressPhoto = ViewBindings.findChildViewById(rootView, id);
      if (progressPhoto == null) {
        break missingId;
      }

      // Casting fails with ClassCastException when the bound root is not a ConstraintLayout.
      return new FragmentPhotoListBinding((ConstraintLayout) rootView, photoListView,
          progressPhoto);
    }
    // Only a break reaches this point, with id holding the failed lookup, which getResourceName
    // converts to a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
