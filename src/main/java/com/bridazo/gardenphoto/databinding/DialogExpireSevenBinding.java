/*
 * Binds the layout dialog_expire_seven to one button, layClose, and two text views, textsu and
 * txtDesc. inflate turns the layout into views, and bind looks up the three ids below the root.
 * bind throws a NullPointerException naming the first missing id, or else builds the binding.
 * getRoot returns the outer ConstraintLayout.
 */
package com.bridazo.gardenphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bridazo.gardenphoto.R;

public final class DialogExpireSevenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton layClose;

  @NonNull
  public final AppCompatTextView textsu;

  @NonNull
  public final AppCompatTextView txtDesc;

  private DialogExpireSevenBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton layClose, @NonNull AppCompatTextView textsu,
      @NonNull AppCompatTextView txtDesc) {
    this.rootView = rootView;
    this.layClose = layClose;
    this.textsu = textsu;
    this.txtDesc = txtDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExpireSevenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExpireSevenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false, so the explicit add below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_expire_seven, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExpireSevenBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // With only txtDesc missing, the first two lookups pass and the third breaks out with id set
      // to the txtDesc id.
      id = R.id.layClose;
      AppCompatButton layClose = ViewBindings.findChildViewById(rootView, id);
      if (layClose == null) {
        break missingId;
      }

      id = R.id.textsu;
      AppCompatTextView textsu = ViewBindings.findChildViewById(rootView, id);
      if (textsu == null) {
        break missingId;
      }

      id = R.id.txtDesc;
      AppCompatTextView txtDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtDesc == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout.
      return new DialogExpireSevenBinding((ConstraintLayout) rootView, layClose, textsu, txtDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning a partial binding, so the three public fields are never null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
