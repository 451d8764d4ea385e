/*
 * Gives typed access to the fragment_home layout: its ConstraintLayout root and eight children.
 * These are a LinearLayout, two RecyclerViews, a TabLayout, a ViewPager2, a ConstraintLayout, a
 * ProgressBar and an included header wrapped in a ToolbarBinding. Both inflate overloads pass the
 * inflated root to bind. bind looks up the children in field order and either builds the binding
 * or throws with the resource name of the first missing id.
 */
package com.bridazo.gardenphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.bridazo.gardenphoto.R;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout adsContainer;

  @NonNull
  public final RecyclerView categoryListView;

  @NonNull
  public final TabLayout homeTagTabLayout;

  @NonNull
  public final ViewPager2 homeTagViewpager;

  @NonNull
  public final ConstraintLayout layAds;

  /**
   * Holds the nested binding for the included header rather than its view; the header view itself
   * is available through that binding's getRoot.
   */
  @NonNull
  public final ToolbarBinding layHeader;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView thumbListView;

  /**
   * Private and called only from bind after all eight lookups succeed, so no public field is null.
   */
  private FragmentHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout adsContainer, @NonNull RecyclerView categoryListView,
      @NonNull TabLayout homeTagTabLayout, @NonNull ViewPager2 homeTagViewpager,
      @NonNull ConstraintLayout layAds, @NonNull ToolbarBinding layHeader,
      @NonNull ProgressBar progress, @NonNull RecyclerView thumbListView) {
    this.rootView = rootView;
    this.adsContainer = adsContainer;
    this.categoryListView = categoryListView;
    this.homeTagTabLayout = homeTagTabLayout;
    this.homeTagViewpager = homeTagViewpager;
    this.layAds = layAds;
    this.layHeader = layHeader;
    this.progress = progress;
    this.thumbListView = thumbListView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false regardless of attachToParent, so bind always receives the layout root
    // rather than the parent.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // A null parent with attachToParent true throws NullPointerException from this addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Eight checks run in a fixed order, adsContainer first and thumbListView last. If only layAds
   * and thumbListView are missing, the fifth check breaks with id set to R.id.layAds, so
   * thumbListView is never reported and the header is never wrapped.
   */
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.adsContainer;
      LinearLayout adsContainer = ViewBindings.findChildViewById(rootView, id);
      if (adsContainer == null) {
        break missingId;
      }

      id = R.id.categoryListView;
      RecyclerView categoryListView = ViewBindings.findChildViewById(rootView, id);
      if (categoryListView == null) {
        break missingId;
      }

      id = R.id.homeTagTabLayout;
      TabLayout homeTagTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeTagTabLayout == null) {
        break missingId;
      }

      id = R.id.homeTagViewpager;
      ViewPager2 homeTagViewpager = ViewBindings.findChildViewById(rootView, id);
      if (homeTagViewpager == null) {
        break missingId;
      }

      id = R.id.layAds;
      ConstraintLayout layAds = ViewBindings.findChildViewById(rootView, id);
      if (layAds == null) {
        break missingId;
      }

      id = R.id.layHeader;
      View layHeader = ViewBindings.findChildViewById(rootView, id);
      if (layHeader == null) {
        break missingId;
      }
      // Because layHeader is the sixth lookup, this wrapping happens only when the first five
      // views were found, and before progress and thumbListView are checked.
      ToolbarBinding binding_layHeader = ToolbarBinding.bind(layHeader);

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.thumbListView;
      RecyclerView thumbListView = ViewBindings.findChildViewById(rootView, id);
      if (thumbListView == null) {
        break missingId;
      }

      // The cast of the root to ConstraintLayout throws ClassCastException for any other root
      // type.
      return new FragmentHomeBinding((ConstraintLayout) rootView, adsContainer, categoryListView,
          homeTagTabLayout, homeTagViewpager, layAds, binding_layHeader, progress, thumbListView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
