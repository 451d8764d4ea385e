/*
 * Wraps a root ConstraintLayout and seven child views handed in by the caller, with getRoot
 * returning the root.
 */
package com.bridazo.gardenphoto.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivitySettingBinding implements ViewBinding {
    public final AppCompatImageView icBack;
    public final LinearLayout icHelp;
    public final LinearLayout icPolicy;
    public final LinearLayout icRate;
    public final LinearLayout icShare;
    public final LinearLayout icTerms;
    /**
     * Unlike the other ic-prefixed fields, this is a TextView rather than a LinearLayout or image
     * view.
     */
    public final TextView icVersion;
    public final ConstraintLayout rootView;

    /**
     * The five LinearLayout parameters from icHelp to icTerms are consecutive, so only their
     * position tells them apart to the compiler.
     */
    public ActivitySettingBinding(ConstraintLayout rootView, AppCompatImageView icBack, LinearLayout icHelp, LinearLayout icPolicy, LinearLayout icRate, LinearLayout icShare, LinearLayout icTerms, TextView icVersion) {
        this.rootView = rootView;
        this.icBack = icBack;
        this.icHelp = icHelp;
        this.icPolicy = icPolicy;
        this.icRate = icRate;
        this.icShare = icShare;
        this.icTerms = icTerms;
        this.icVersion = icVersion;
    }

    @Override  // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}
