/*
 * Keeps twenty-six references handed over by the constructor's caller: the root ConstraintLayout,
 * twenty-three child views and two OSTrackerFactory objects. It does no lookup or inflation
 * itself. getRoot returns the first constructor argument, and every other field is exposed as
 * public final for direct use.
 */
package com.bridazo.gardenphoto.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;
import com.onesignal.influence.data.OSTrackerFactory;

public final class ActivityPreviewBinding implements ViewBinding {
    public final LottieAnimationView animationView;
    /**
     * Returned by getRoot; it is the first constructor argument, although it is declared second
     * here.
     */
    public final ConstraintLayout rootView;
    public final NestedScrollView finalCl;
    public final LinearLayout generate;
    public final LinearLayout generate1;
    public final AppCompatImageView icFinalImage;
    public final AppCompatImageView icGallery;
    public final AppCompatImageView icHome;
    public final AppCompatImageView icImage;
    /**
     * icNew and icNew1 are both LinearLayouts, like generate and generate1, so only argument
     * position tells them apart.
     */
    public final LinearLayout icNew;
    public final LinearLayout icNew1;
    public final AppCompatImageView icPremium;
    public final LinearLayout icSave;
    public final LinearLayout icShare;
    public final ShapeableImageView imageView;
    public final ProgressBar ivRoundPr;
    public final AppCompatImageView ivVideo;
    public final AppCompatImageView ivVideo1;
    public final ConstraintLayout llProgress;
    public final OSTrackerFactory lyBanner;
    /**
     * lyBanner and lyBanner2 share a type, as do ivVideo and ivVideo1 and txtadstext and
     * txtadstext1, so the compiler cannot catch a swap within any of these pairs.
     */
    public final OSTrackerFactory lyBanner2;
    public final RecyclerView rcStyle;
    public final TextView tvAll;
    public final TextView tvStyle;
    public final TextView txtadstext;
    public final TextView txtadstext1;

    /**
     * No argument is checked for null; each value goes into its field as given. Same-typed
     * parameters sit in runs, such as icFinalImage through icImage or icSave and icShare, so a
     * swapped argument compiles without error and callers must keep this exact order.
     */
    public ActivityPreviewBinding(ConstraintLayout rootView, LottieAnimationView animationView, NestedScrollView finalCl, LinearLayout generate, LinearLayout generate1, AppCompatImageView icFinalImage, AppCompatImageView icGallery, AppCompatImageView icHome, AppCompatImageView icImage, LinearLayout icNew, LinearLayout icNew1, AppCompatImageView icPremium, LinearLayout icSave, LinearLayout icShare, ShapeableImageView imageView, ProgressBar ivRoundPr, AppCompatImageView ivVideo, AppCompatImageView ivVideo1, ConstraintLayout llProgress, OSTrackerFactory lyBanner, OSTrackerFactory lyBanner2, RecyclerView rcStyle, TextView tvAll, TextView tvStyle, TextView txtadstext, TextView txtadstext1) {
        this.rootView = rootView;
        this.animationView = animationView;
        this.finalCl = finalCl;
        this.generate = generate;
        this.generate1 = generate1;
        this.icFinalImage = icFinalImage;
        this.icGallery = icGallery;
        this.icHome = icHome;
        this.icImage = icImage;
        this.icNew = icNew;
        this.icNew1 = icNew1;
        this.icPremium = icPremium;
        this.icSave = icSave;
        this.icShare = icShare;
        this.imageView = imageView;
        this.ivRoundPr = ivRoundPr;
        this.ivVideo = ivVideo;
        this.ivVideo1 = ivVideo1;
        this.llProgress = llProgress;
        this.lyBanner = lyBanner;
        this.lyBanner2 = lyBanner2;
        this.rcStyle = rcStyle;
        this.tvAll = tvAll;
        this.tvStyle = tvStyle;
        this.txtadstext = txtadstext;
        this.txtadstext1 = txtadstext1;
    }

    /**
     * Declared to return View; callers who need the ConstraintLayout type can read rootView
     * directly.
     */
    @Override  // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }

}
