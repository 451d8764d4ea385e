/*
 * Binds the layout dialog_purchase to six views: a RecyclerView called subscriptionRecycle, a
 * LinearLayout called laymain, a close image and three text views. inflate builds the tree and
 * passes its root to bind. bind looks up each id below the root in declaration order and throws on
 * the first miss, so a returned binding always holds all six views. getRoot returns the outer
 * ConstraintLayout.
 */
package com.bridazo.gardenphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bridazo.gardenphoto.R;

public final class DialogPurchaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView actionSubscription;

  @NonNull
  public final AppCompatImageView closeDialog;

  @NonNull
  public final LinearLayout laymain;

  @NonNull
  public final RecyclerView subscriptionRecycle;

  @NonNull
  public final AppCompatTextView txtSub;

  @NonNull
  public final AppCompatTextView txtSubDesc;

  private DialogPurchaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView actionSubscription, @NonNull AppCompatImageView closeDialog,
      @NonNull LinearLayout laymain, @NonNull RecyclerView subscriptionRecycle,
      @NonNull AppCompatTextView txtSub, @NonNull AppCompatTextView txtSubDesc) {
    this.rootView = rootView;
    this.actionSubscription = actionSubscription;
    this.closeDialog = closeDialog;
    this.laymain = laymain;
    this.subscriptionRecycle = subscriptionRecycle;
    this.txtSub = txtSub;
    this.txtSubDesc = txtSubDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching; the caller adds the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached. If parent is given, it is used for layout params. It must be
    // non-null when attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.dialog_purchase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPurchaseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.actionSubscription;
      // Each of the six lookups breaks out on null, and the lookups after it are then skipped.
      AppCompatTextView actionSubscription = ViewBindings.findChildViewById(rootView, id);
      if (actionSubscription == null) {
        break missingId;
      }

      id = R.id.closeDialog;
      AppCompatImageView closeDialog = ViewBindings.findChildViewById(rootView, id);
      if (closeDialog == null) {
        break missingId;
      }

      id = R.id.laymain;
      LinearLayout laymain = ViewBindings.findChildViewById(rootView, id);
      if (laymain == null) {
        break missingId;
      }

      // Layout id subscription_recycle maps to field subscriptionRecycle, and a failure message
      // shows the layout id.
      id = R.id.subscription_recycle;
      RecyclerView subscriptionRecycle = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionRecycle == null) {
        break missingId;
      }

      id = R.id.txtSub;
      AppCompatTextView txtSub = ViewBindings.findChildViewById(rootView, id);
      if (txtSub == null) {
        break missingId;
      }

      id = R.id.txtSubDesc;
      AppCompatTextView txtSubDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtSubDesc == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a layout with another top element throws
      // ClassCastException here.
      return new DialogPurchaseBinding((ConstraintLayout) rootView, actionSubscription, closeDialog,
          laymain, subscriptionRecycle, txtSub, txtSubDesc);
    }
    // Gives the full resource name of the first absent view, e.g.
    // com.bridazo.gardenphoto:id/txtSub.
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins a fixed prefix with the resource name built just above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
