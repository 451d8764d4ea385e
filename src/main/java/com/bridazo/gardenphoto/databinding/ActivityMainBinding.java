package com.bridazo.gardenphoto.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.denzcoskun.imageslider.ImageSlider;
import com.onesignal.influence.data.OSTrackerFactory;

/**
 * Direct references to this screen's views. Each field is set once in the constructor and never
 * reassigned. lyBanner is typed OSTrackerFactory rather than a layout class.
 */
public final class ActivityMainBinding implements ViewBinding {
    public final LottieAnimationView animationView;
    public final ConstraintLayout rootView;
    public final AppCompatImageView icGallery;
    public final AppCompatImageView icPremium;
    public final Button icTry;
    public final ImageSlider imageSlider;
    public final OSTrackerFactory lyBanner;
    public final RecyclerView rcStyle;
    public final RelativeLayout rl;
    public final LinearLayout selection;
    public final AppCompatImageView settingBtn;
    public final TextView tvAll;

    /**
     * Arguments are stored as given with no null checks, so a missing view only shows up when its
     * field is used.
     */
    public ActivityMainBinding(ConstraintLayout rootView, LottieAnimationView animationView, AppCompatImageView icGallery, AppCompatImageView icPremium, Button icTry, ImageSlider imageSlider, OSTrackerFactory lyBanner, RecyclerView rcStyle, RelativeLayout rl, LinearLayout selection, AppCompatImageView settingBtn, TextView tvAll) {
        this.rootView = rootView;
        this.animationView = animationView;
        this.icGallery = icGallery;
        this.icPremium = icPremium;
        this.icTry = icTry;
        this.imageSlider = imageSlider;
        this.lyBanner = lyBanner;
        this.rcStyle = rcStyle;
        this.rl = rl;
        this.selection = selection;
        this.settingBtn = settingBtn;
        this.tvAll = tvAll;
    }

    @Override  // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        // Returns the first constructor argument, the root of the bound hierarchy.
        return this.rootView;
    }

}
