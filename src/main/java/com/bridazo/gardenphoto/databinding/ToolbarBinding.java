/*
 * Binds the toolbar layout, whose root is itself an androidx Toolbar, to typed fields for the back
 * image, home image, header text and a ConstraintLayout. inflate builds the tree and calls bind,
 * which resolves the four children by id in order and throws naming the first one missing. The
 * root appears twice: as the value of getRoot and as the public toolbar field.
 */
package com.bridazo.gardenphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bridazo.gardenphoto.R;

public final class ToolbarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ConstraintLayout ivCrown;

  @NonNull
  public final ImageView ivHome;

  /**
   * Same object as rootView, kept as a public field so callers can reach the Toolbar without
   * calling getRoot.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtHeader;

  private ToolbarBinding(@NonNull Toolbar rootView, @NonNull ImageView ivBack,
      @NonNull ConstraintLayout ivCrown, @NonNull ImageView ivHome, @NonNull Toolbar toolbar,
      @NonNull TextView txtHeader) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivCrown = ivCrown;
    this.ivHome = ivHome;
    this.toolbar = toolbar;
    this.txtHeader = txtHeader;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation, so the method returns the Toolbar rather
    // than parent. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_crown;
      ConstraintLayout ivCrown = ViewBindings.findChildViewById(rootView, id);
      if (ivCrown == null) {
        break missingId;
      }

      id = R.id.iv_home;
      ImageView ivHome = ViewBindings.findChildViewById(rootView, id);
      if (ivHome == null) {
        break missingId;
      }

      // The root view itself is the toolbar.
      Toolbar toolbar = (Toolbar) rootView;

      // txtHeader is looked up after the cast, so a root that is not a Toolbar throws
      // ClassCastException before txtHeader is checked.
      id = R.id.txtHeader;
      TextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      return new ToolbarBinding((Toolbar) rootView, ivBack, ivCrown, ivHome, toolbar, txtHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
