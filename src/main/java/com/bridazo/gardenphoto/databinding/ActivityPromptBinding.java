/*
 * Keeps twenty-six references given at construction: the root ConstraintLayout, twenty-four views
 * including an editable AppCompatEditText, and one OSTrackerFactory. It performs no lookup.
 * getRoot hands back the root, and the rest are read straight from the public fields.
 */
package com.bridazo.gardenphoto.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.onesignal.influence.data.OSTrackerFactory;

public final class ActivityPromptBinding implements ViewBinding {
    public final LottieAnimationView animationView;
    public final RelativeLayout cvImage;
    public final MaterialCardView cvPrompt;
    public final LinearLayout defaultImage;
    public final ConstraintLayout rootView;
    public final AppCompatEditText etPrompt;
    public final LinearLayout generate;
    /**
     * The six AppCompatImageView fields from icBack to icPrompt are passed one after another in
     * the constructor, so their order there is the only thing keeping them distinct.
     */
    public final AppCompatImageView icBack;
    public final AppCompatImageView icClear;
    public final AppCompatImageView icHistory;
    public final AppCompatImageView icImage;
    public final AppCompatImageView icMic;
    public final AppCompatImageView icPrompt;
    /**
     * imageView is a ShapeableImageView while imageviewBorder is a LinearLayout, so swapping these
     * two at the call site fails to compile.
     */
    public final ShapeableImageView imageView;
    public final LinearLayout imageviewBorder;
    public final ProgressBar ivRoundPr;
    public final AppCompatImageView ivVideo;
    public final LinearLayout llGenerate;
    public final ConstraintLayout llProgress;
    /**
     * Only the second banner-named holder exists here; this class has no lyBanner field.
     */
    public final OSTrackerFactory lyBanner2;
    public final RecyclerView rcStyle;
    public final TextView tv1Generate;
    public final TextView tv2Generate;
    public final TextView tvAll;
    public final TextView tvChangeImage;
    public final TextView tvCount;

    /**
     * Arguments are stored without null checks, in declaration order except that rootView comes
     * first. The five TextViews tv1Generate to tvCount and the image views icBack to icPrompt
     * depend on the caller's exact ordering.
     */
    public ActivityPromptBinding(ConstraintLayout rootView, LottieAnimationView animationView, RelativeLayout cvImage, MaterialCardView cvPrompt, LinearLayout defaultImage, AppCompatEditText etPrompt, LinearLayout generate, AppCompatImageView icBack, AppCompatImageView icClear, AppCompatImageView icHistory, AppCompatImageView icImage, AppCompatImageView icMic, AppCompatImageView icPrompt, ShapeableImageView imageView, LinearLayout imageviewBorder, ProgressBar ivRoundPr, AppCompatImageView ivVideo, LinearLayout llGenerate, ConstraintLayout llProgress, OSTrackerFactory lyBanner2, RecyclerView rcStyle, TextView tv1Generate, TextView tv2Generate, TextView tvAll, TextView tvChangeImage, TextView tvCount) {
        this.rootView = rootView;
        this.animationView = animationView;
        this.cvImage = cvImage;
        this.cvPrompt = cvPrompt;
        this.defaultImage = defaultImage;
        this.etPrompt = etPrompt;
        this.generate = generate;
        this.icBack = icBack;
        this.icClear = icClear;
        this.icHistory = icHistory;
        this.icImage = icImage;
        this.icMic = icMic;
        this.icPrompt = icPrompt;
        this.imageView = imageView;
        this.imageviewBorder = imageviewBorder;
        this.ivRoundPr = ivRoundPr;
        this.ivVideo = ivVideo;
        this.llGenerate = llGenerate;
        this.llProgress = llProgress;
        this.lyBanner2 = lyBanner2;
        this.rcStyle = rcStyle;
        this.tv1Generate = tv1Generate;
        this.tv2Generate = tv2Generate;
        this.tvAll = tvAll;
        this.tvChangeImage = tvChangeImage;
        this.tvCount = tvCount;
    }

    /**
     * Declared to return View; the ConstraintLayout type is reachable only through rootView.
     */
    @Override  // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }

}
