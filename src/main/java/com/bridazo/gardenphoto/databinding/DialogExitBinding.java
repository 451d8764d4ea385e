/*
 * Binds the layout dialog_exit to seven public view fields: two buttons, a title text, a
 * LinearLayout named adsContainerExit and three ConstraintLayouts. inflate builds the tree and
 * passes its root to bind. bind looks up each id below that root in a fixed order and throws on
 * the first one it cannot find, so only a full set of views yields an instance. getRoot returns
 * the outermost ConstraintLayout for the caller to display.
 */
package com.bridazo.gardenphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bridazo.gardenphoto.R;

public final class DialogExitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout adLay;

  @NonNull
  public final LinearLayout adsContainerExit;

  @NonNull
  public final AppCompatButton btnYes;

  @NonNull
  public final ConstraintLayout layBtns;

  @NonNull
  public final ConstraintLayout nnn;

  @NonNull
  public final AppCompatButton no;

  @NonNull
  public final AppCompatTextView title;

  private DialogExitBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout adLay,
      @NonNull LinearLayout adsContainerExit, @NonNull AppCompatButton btnYes,
      @NonNull ConstraintLayout layBtns, @NonNull ConstraintLayout nnn,
      @NonNull AppCompatButton no, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.adLay = adLay;
    this.adsContainerExit = adsContainerExit;
    this.btnYes = btnYes;
    this.layBtns = layBtns;
    this.nnn = nnn;
    this.no = no;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExitBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root is returned detached and without layout params from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here, so the add below is done explicitly. Passing attachToParent
    // true with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.dialog_exit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExitBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.adLay;
      // If any of the seven lookups returns null, the break skips the constructor call and id
      // names the view that was absent.
      ConstraintLayout adLay = ViewBindings.findChildViewById(rootView, id);
      if (adLay == null) {
        break missingId;
      }

      id = R.id.adsContainerExit;
      LinearLayout adsContainerExit = ViewBindings.findChildViewById(rootView, id);
      if (adsContainerExit == null) {
        break missingId;
      }

      // Layout id btn_yes maps to field btnYes, so error messages show btn_yes.
      id = R.id.btn_yes;
      AppCompatButton btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.layBtns;
      ConstraintLayout layBtns = ViewBindings.findChildViewById(rootView, id);
      if (layBtns == null) {
        break missingId;
      }

      id = R.id.nnn;
      ConstraintLayout nnn = ViewBindings.findChildViewById(rootView, id);
      if (nnn == null) {
        break missingId;
      }

      id = R.id.no;
      AppCompatButton no = ViewBindings.findChildViewById(rootView, id);
      if (no == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout with another top element fails here with
      // ClassCastException.
      return new DialogExitBinding((ConstraintLayout) rootView, adLay, adsContainerExit, btnYes,
          layBtns, nnn, no, title);
    }
    // getResourceName turns the int id into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
