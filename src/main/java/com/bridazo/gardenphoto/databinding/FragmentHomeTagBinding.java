/*
 * Holds typed references to the views of the fragment_home_tag layout, so callers reach them
 * without repeated id lookups. An instance can only be obtained through inflate or bind. inflate
 * builds the view tree from the layout and hands its root to bind. bind looks up the seven child
 * views in a fixed order and passes them to the private constructor. The instance keeps no state
 * beyond these final references, and getRoot returns the RelativeLayout at the top of the tree.
 */
package com.bridazo.gardenphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bridazo.gardenphoto.R;

public final class FragmentHomeTagBinding implements ViewBinding {
  /**
   * Root of the inflated tree; it is private and exposed only through getRoot, which returns it
   * with its concrete RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView discoverMoreData;

  @NonNull
  public final RecyclerView homeRowTagRcv;

  @NonNull
  public final AppCompatTextView homeTagNoMoreData;

  @NonNull
  public final ConstraintLayout noInterConnection;

  @NonNull
  public final AppCompatTextView noTxt;

  @NonNull
  public final ProgressBar progressTag;

  @NonNull
  public final AppCompatButton tryAgain;

  /**
   * Private, so every instance comes from bind, which has already checked that none of the
   * arguments is null.
   */
  private FragmentHomeTagBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView discoverMoreData, @NonNull RecyclerView homeRowTagRcv,
      @NonNull AppCompatTextView homeTagNoMoreData, @NonNull ConstraintLayout noInterConnection,
      @NonNull AppCompatTextView noTxt, @NonNull ProgressBar progressTag,
      @NonNull AppCompatButton tryAgain) {
    this.rootView = rootView;
    this.discoverMoreData = discoverMoreData;
    this.homeRowTagRcv = homeRowTagRcv;
    this.homeTagNoMoreData = homeTagNoMoreData;
    this.noInterConnection = noInterConnection;
    this.noTxt = noTxt;
    this.progressTag = progressTag;
    this.tryAgain = tryAgain;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeTagBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the root's layout_
    // attributes from the XML are not applied until some container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params can be resolved; attaching is never
    // done by the inflater and is left to the step below.
    View root = inflater.inflate(R.layout.fragment_home_tag, parent, false);
    if (attachToParent) {
      // Precondition: attachToParent true needs a non-null parent, else this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeTagBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookups run in field order. If noTxt and tryAgain were both absent, id would still hold
    // R.id.noTxt when the block exits, so only the first missing view is reported.
    missingId: {
      id = R.id.discoverMoreData;
      AppCompatTextView discoverMoreData = ViewBindings.findChildViewById(rootView, id);
      if (discoverMoreData == null) {
        break missingId;
      }

      id = R.id.homeRowTagRcv;
      RecyclerView homeRowTagRcv = ViewBindings.findChildViewById(rootView, id);
      if (homeRowTagRcv == null) {
        break missingId;
      }

      id = R.id.homeTagNoMoreData;
      AppCompatTextView homeTagNoMoreData = ViewBindings.findChildViewById(rootView, id);
      if (homeTagNoMoreData == null) {
        break missingId;
      }

      id = R.id.noInterConnection;
      ConstraintLayout noInterConnection = ViewBindings.findChildViewById(rootView, id);
      if (noInterConnection == null) {
        break missingId;
      }

      id = R.id.noTxt;
      AppCompatTextView noTxt = ViewBindings.findChildViewById(rootView, id);
      if (noTxt == null) {
        break missingId;
      }

      id = R.id.progressTag;
      ProgressBar progressTag = ViewBindings.findChildViewById(rootView, id);
      if (progressTag == null) {
        break missingId;
      }

      id = R.id.tryAgain;
      AppCompatButton tryAgain = ViewBindings.findChildViewById(rootView, id);
      if (tryAgain == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a RelativeLayout,
      // even when all seven children were found.
      return new FragmentHomeTagBinding((RelativeLayout) rootView, discoverMoreData, homeRowTagRcv,
          homeTagNoMoreData, noInterConnection, noTxt, progressTag, tryAgain);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name, so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
