/*
 * Binds the gallery_pager_fragment layout. As typed fields it exposes three ConstraintLayouts, two
 * CardViews, three AppCompatImageViews, a LinearLayout, a ProgressBar, a TabLayout, a ViewPager2
 * and an included toolbar. inflate builds the view tree and passes the root to bind, which checks
 * the thirteen children in field order and stops at the first missing one. The view found under
 * R.id.layHeader is wrapped by ToolbarBinding.bind, so layHeader is a nested binding. All
 * references are final and set once by the private constructor, and getRoot returns the
 * ConstraintLayout root.
 */
package com.bridazo.gardenphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.bridazo.gardenphoto.R;

public final class GalleryPagerFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout btnNext;

  @NonNull
  public final AppCompatImageView imgNext;

  @NonNull
  public final ConstraintLayout layBottom;

  /**
   * Nested binding created from the included toolbar view, so that toolbar's own children are
   * reached through this object.
   */
  @NonNull
  public final ToolbarBinding layHeader;

  @NonNull
  public final ConstraintLayout layImg;

  @NonNull
  public final CardView laySelectImage;

  @NonNull
  public final CardView layThumbImage;

  @NonNull
  public final LinearLayout linearBannerAds;

  @NonNull
  public final ProgressBar loadActivity;

  @NonNull
  public final AppCompatImageView rowSelectImg;

  @NonNull
  public final AppCompatImageView rowThumbImg;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewpager;

  /**
   * Private, so every instance passes through bind's null checks before any field is set.
   */
  private GalleryPagerFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btnNext, @NonNull AppCompatImageView imgNext,
      @NonNull ConstraintLayout layBottom, @NonNull ToolbarBinding layHeader,
      @NonNull ConstraintLayout layImg, @NonNull CardView laySelectImage,
      @NonNull CardView layThumbImage, @NonNull LinearLayout linearBannerAds,
      @NonNull ProgressBar loadActivity, @NonNull AppCompatImageView rowSelectImg,
      @NonNull AppCompatImageView rowThumbImg, @NonNull TabLayout tabLayout,
      @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.imgNext = imgNext;
    this.layBottom = layBottom;
    this.layHeader = layHeader;
    this.layImg = layImg;
    this.laySelectImage = laySelectImage;
    this.layThumbImage = layThumbImage;
    this.linearBannerAds = linearBannerAds;
    this.loadActivity = loadActivity;
    this.rowSelectImg = rowSelectImg;
    this.rowThumbImg = rowThumbImg;
    this.tabLayout = tabLayout;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalleryPagerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not turned into layout params until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalleryPagerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only borrows the parent for layout params; adding the root happens below and
    // only when asked.
    View root = inflater.inflate(R.layout.gallery_pager_fragment, parent, false);
    if (attachToParent) {
      // Precondition: attachToParent true requires a non-null parent, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalleryPagerFragmentBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookups follow field order from btnNext to viewpager. If tabLayout and viewpager were both
    // missing, id would hold R.id.tabLayout at the break, and only that view would be reported.
    missingId: {
      id = R.id.btnNext;
      ConstraintLayout btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.imgNext;
      AppCompatImageView imgNext = ViewBindings.findChildViewById(rootView, id);
      if (imgNext == null) {
        break missingId;
      }

      id = R.id.layBottom;
      ConstraintLayout layBottom = ViewBindings.findChildViewById(rootView, id);
      if (layBottom == null) {
        break missingId;
      }

      id = R.id.layHeader;
      // Looked up as a plain View because it is wrapped by ToolbarBinding on the next step instead
      // of being stored as a view.
      View layHeader = ViewBindings.findChildViewById(rootView, id);
      if (layHeader == null) {
        break missingId;
      }
      // Any exception from ToolbarBinding.bind leaves this method before layImg and the later
      // views are checked.
      ToolbarBinding binding_layHeader = ToolbarBinding.bind(layHeader);

      id = R.id.layImg;
      ConstraintLayout layImg = ViewBindings.findChildViewById(rootView, id);
      if (layImg == null) {
        break missingId;
      }

      id = R.id.laySelectImage;
      CardView laySelectImage = ViewBindings.findChildViewById(rootView, id);
      if (laySelectImage == null) {
        break missingId;
      }

      id = R.id.layThumbImage;
      CardView layThumbImage = ViewBindings.findChildViewById(rootView, id);
      if (layThumbImage == null) {
        break missingId;
      }

      id = R.id.linearBannerAds;
      LinearLayout linearBannerAds = ViewBindings.findChildViewById(rootView, id);
      if (linearBannerAds == null) {
        break missingId;
      }

      id = R.id.loadActivity;
      ProgressBar loadActivity = ViewBindings.findChildViewById(rootView, id);
      if (loadActivity == null) {
        break missingId;
      }

      id = R.id.rowSelectImg;
      AppCompatImageView rowSelectImg = ViewBindings.findChildViewById(rootView, id);
      if (rowSelectImg == null) {
        break missingId;
      }

      id = R.id.rowThumbImg;
      AppCompatImageView rowThumbImg = ViewBindings.findChildViewById(rootView, id);
      if (rowThumbImg == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a ConstraintLayout, even if all
      // thirteen children exist.
      return new GalleryPagerFragmentBinding((ConstraintLayout) rootView, btnNext, imgNext,
          layBottom, binding_layHeader, layImg, laySelectImage, layThumbImage, linearBannerAds,
          loadActivity, rowSelectImg, rowThumbImg, tabLayout, viewpager);
    }
    // Reached only via break; getResourceName turns the failed id into a name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
