/*
 * Holds views in one of three shapes, with classId (0 to 2) naming the constructor used. The
 * shapes disagree on concrete types, so animationView is Object and buttonCropImage and rcStyle
 * are plain View. Only rootView, icBack and tvMore keep one type across all three. Callers must
 * branch on classId before casting.
 */
package com.bridazo.gardenphoto.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.onesignal.influence.data.OSTrackerFactory;

public final class ActivityStyleBinding implements ViewBinding {
    /**
     * A LottieAnimationView when classId is 0, an OSTrackerFactory when it is 1, a LinearLayout
     * when it is 2.
     */
    public final Object animationView;
    public final int classId;
    public final ConstraintLayout rootView;
    /**
     * RelativeLayout, AppCompatImageView or AppCompatButton for classId 0, 1 and 2.
     */
    public final View buttonCropImage;
    public final AppCompatImageView icBack;
    public final TextView tvMore;
    /**
     * RecyclerView when classId is 0 or 1, AppCompatTextView when it is 2.
     */
    public final View rcStyle;

    public ActivityStyleBinding(ConstraintLayout rootView, RelativeLayout layout, LottieAnimationView animationView, RelativeLayout buttonCropImage, AppCompatImageView icBack, RecyclerView rcStyle, TextView tvMore) {
        this.classId = 0;
        this.rootView = rootView;
        this.animationView = animationView;
        this.buttonCropImage = buttonCropImage;
        this.icBack = icBack;
        this.rcStyle = rcStyle;
        this.tvMore = tvMore;
    }

    public ActivityStyleBinding(ConstraintLayout rootView, RelativeLayout layout, AppCompatImageView icBack, AppCompatImageView buttonCropImage, OSTrackerFactory animationView, TextView tvMore, RecyclerView rcStyle) {
        this.classId = 1;
        this.rootView = rootView;
        this.icBack = icBack;
        this.buttonCropImage = buttonCropImage;
        this.animationView = animationView;
        this.tvMore = tvMore;
        this.rcStyle = rcStyle;
    }

    /**
     * Here rcStyle and tvMore are both AppCompatTextViews and sit next to each other in the
     * parameter list, so the compiler does not check their order.
     */
    public ActivityStyleBinding(ConstraintLayout rootView, AppCompatButton button, AppCompatButton buttonCropImage, LinearLayout animationView, AppCompatImageView icBack, AppCompatTextView rcStyle, AppCompatTextView tvMore) {
        this.classId = 2;
        this.rootView = rootView;
        this.buttonCropImage = buttonCropImage;
        this.animationView = animationView;
        this.icBack = icBack;
        this.rcStyle = rcStyle;
        this.tvMore = tvMore;
    }

    @Override  // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }

}
