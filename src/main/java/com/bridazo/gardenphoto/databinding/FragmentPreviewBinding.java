/*
 * Binds the fragment_preview layout, whose only referenced child is the AppCompatImageView
 * showImage. inflate builds the tree and calls bind, and bind confirms the image view exists
 * before the private constructor stores it with the ConstraintLayout root.
 */
package com.bridazo.gardenphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bridazo.gardenphoto.R;

public final class FragmentPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView showImage;

  private FragmentPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView showImage) {
    this.rootView = rootView;
    this.showImage = showImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params to the root without the inflater attaching it; attaching
    // happens only through addView when the flag is set.
    View root = inflater.inflate(R.layout.fragment_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPreviewBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // With a single lookup, a missing showImage is the only way to reach the throw below.
    missingId: {
      id = R.id.showImage;
      AppCompatImageView showImage = ViewBindings.findChildViewById(rootView, id);
      if (showImage == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentPreviewBinding((ConstraintLayout) rootView, showImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name from getResourceName rather than the bare integer
    // id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
