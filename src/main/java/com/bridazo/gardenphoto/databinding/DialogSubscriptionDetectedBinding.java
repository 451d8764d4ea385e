/*
 * Gives typed access to the dialog_subscription_detected layout: its ConstraintLayout root, two
 * buttons and two text views. The inflate overloads inflate the layout and pass it to bind. bind
 * finds the four children by id and builds the binding only when all are present; otherwise it
 * throws with the name of the first missing id.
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

public final class DialogSubscriptionDetectedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton layClose;

  @NonNull
  public final AppCompatButton layRestart;

  @NonNull
  public final AppCompatTextView textsu;

  @NonNull
  public final AppCompatTextView txtDesc;

  /**
   * Called only from bind once all four views are found, so the public fields are never null.
   */
  private DialogSubscriptionDetectedBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton layClose, @NonNull AppCompatButton layRestart,
      @NonNull AppCompatTextView textsu, @NonNull AppCompatTextView txtDesc) {
    this.rootView = rootView;
    this.layClose = layClose;
    this.layRestart = layRestart;
    this.textsu = textsu;
    this.txtDesc = txtDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSubscriptionDetectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSubscriptionDetectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; a true attachToParent with a null parent makes the addView below
    // throw NullPointerException.
    View root = inflater.inflate(R.layout.dialog_subscription_detected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order is layClose, layRestart, textsu, txtDesc; if both layRestart and txtDesc are
   * missing, the exception names layRestart because its check comes first.
   */
  @NonNull
  public static DialogSubscriptionDetectedBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.layClose;
      AppCompatButton layClose = ViewBindings.findChildViewById(rootView, id);
      if (layClose == null) {
        break missingId;
      }

      id = R.id.layRestart;
      AppCompatButton layRestart = ViewBindings.findChildViewById(rootView, id);
      if (layRestart == null) {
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

      // The cast requires a ConstraintLayout root and throws ClassCastException for any other view
      // type.
      return new DialogSubscriptionDetectedBinding((ConstraintLayout) rootView, layClose,
          layRestart, textsu, txtDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
