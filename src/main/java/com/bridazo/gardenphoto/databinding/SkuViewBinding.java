/*
 * Inflates one of two layouts and wraps its root and five required child views in one binding
 * object. Each static factory inflates its layout with no parent and looks up five views by id in
 * a fixed order. At the first view not found it throws a NullPointerException naming that view's
 * resource; otherwise it builds the binding tagged with classId 1 or 2. getRoot later uses that
 * tag to pick which typed accessor casts rootView.
 */
package com.bridazo.gardenphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bridazo.gardenphoto.R;

/**
 * One binding class serves two layouts. classId picks the root type and decides which view
 * each generic field holds.
 */
public final class SkuViewBinding implements ViewBinding {
  // Selects the layout this binding wraps: 1 = activity_privacy, 2 = dialog_useragree.
  public final int classId;

  /**
   * The inflated layout's root: a ConstraintLayout when inflate builds the binding, a
   * RelativeLayout when inflate$1 does.
   */
  public final ViewGroup rootView;

  public final View clView;

  public final View image2;

  public final View tvDescription2;

  public final View tvDiscount;

  public final View tvPrice2;

  /**
   * Java picks this overload for inflate$1, because an AppCompatButton second argument and a
   * LinearLayout fourth one don't fit the other constructor. So the accept button goes to clView,
   * the discard button to image2, the footer to tvDescription2, the progress bar to tvDiscount and
   * the web view to tvPrice2.
   */
  public SkuViewBinding(ViewGroup rootView, View clView, View image2, View tvDescription2,
      View tvDiscount, View tvPrice2, int classId) {
    this.classId = classId;
    this.rootView = rootView;
    this.clView = clView;
    this.image2 = image2;
    this.tvDescription2 = tvDescription2;
    this.tvDiscount = tvDiscount;
    this.tvPrice2 = tvPrice2;
  }

  /**
   * Both overloads accept inflate's arguments, and Java takes this more specific one. So the back
   * icon lands in image2, the progress bar in clView, the title in tvDescription2, the top bar in
   * tvDiscount and the web view in tvPrice2.
   */
  public SkuViewBinding(ViewGroup rootView, AppCompatImageView image2, View clView,
      TextView tvDescription2, View tvDiscount, ViewGroup tvPrice2, int classId) {
    this.classId = classId;
    this.rootView = rootView;
    this.image2 = image2;
    this.clView = clView;
    this.tvDescription2 = tvDescription2;
    this.tvDiscount = tvDiscount;
    this.tvPrice2 = tvPrice2;
  }

  /**
   * Tags 0 and 1 go to the ConstraintLayout accessor; 2 and any other value go to the
   * RelativeLayout one.
   */
  @Override
  public final View getRoot() {
    switch (classId) {
      case 0:
        return getRoot_3();
      case 1:
        return getRoot_3();
      case 2:
        return getRoot_2();
      default:
        return getRoot_2();
    }
  }

  /**
   * Both branches cast the same way, so a root that isn't a RelativeLayout raises
   * ClassCastException whatever the tag.
   */
  public final RelativeLayout getRoot_2() {
    int classId = classId;
    ViewGroup root = this.rootView;
    switch (classId) {
      case 2:
        return (RelativeLayout) root;
      default:
        return (RelativeLayout) root;
    }
  }

  public final ConstraintLayout getRoot_3() {
    int classId = classId;
    ViewGroup root = this.rootView;
    switch (classId) {
      case 0:
        return (ConstraintLayout) root;
      default:
        return (ConstraintLayout) root;
    }
  }

  public static SkuViewBinding inflate(LayoutInflater inflater) {
    // A null parent with attachToRoot false leaves the root detached, so the caller must add it to
    // a view hierarchy.
    View root = inflater.inflate(R.layout.activity_privacy, null, false);
    int id;
    // id is set before each lookup, so after a break it still holds the id of the view that was
    // missing.
    missingId: {
      id = R.id.ic_back;
      AppCompatImageView icBack = ViewBindings.findChildViewById(root, id);
      if (icBack == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(root, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(root, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.topbar;
      RelativeLayout topbar = ViewBindings.findChildViewById(root, id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(root, id);
      if (webView == null) {
        break missingId;
      }

      return new SkuViewBinding((ConstraintLayout) root, icBack, progressbar, title, topbar,
          webView, 1);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static SkuViewBinding inflate$1(LayoutInflater inflater) {
    // Same lookup pattern as inflate, for the dialog layout, with a RelativeLayout root and tag 2.
    View root = inflater.inflate(R.layout.dialog_useragree, null, false);
    int id;
    missingId: {
      id = R.id.acceptUserDialog;
      AppCompatButton acceptUserDialog = ViewBindings.findChildViewById(root, id);
      if (acceptUserDialog == null) {
        break missingId;
      }

      id = R.id.discardUserDialog;
      AppCompatButton discardUserDialog = ViewBindings.findChildViewById(root, id);
      if (discardUserDialog == null) {
        break missingId;
      }

      id = R.id.layoutFooterDialog;
      LinearLayout layoutFooterDialog = ViewBindings.findChildViewById(root, id);
      if (layoutFooterDialog == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(root, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(root, id);
      if (webView == null) {
        break missingId;
      }

      return new SkuViewBinding((RelativeLayout) root, acceptUserDialog, discardUserDialog,
          layoutFooterDialog, progressbar, webView, 2);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
