/*
 * Holds view references in one of two shapes, and classId records which one. Constructor 0 takes a
 * RecyclerView plus text views for restore, policy and terms. Constructor 1 takes a ViewPager,
 * image and layout views, and an OSTrackerFactory. Each field is typed as a common supertype of
 * both shapes, so callers must check classId before casting a field to a concrete type.
 */
package com.bridazo.gardenphoto.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.onesignal.influence.data.OSTrackerFactory;

public final class ActivityPremiumBinding implements ViewBinding {
    /**
     * 0 or 1, set only by the constructor used; it is the only record of which concrete types the
     * loosely typed fields hold.
     */
    public final int classId;
    public final ConstraintLayout rootView;
    public final AppCompatImageView icClose;
    public final LinearLayout icPurchase;
    public final LinearLayout ll;
    public final LinearLayout llFeature;
    public final LinearLayout llHeader;
    public final AppCompatTextView headerTitle;
    public final View icCancel;
    /**
     * RecyclerView when classId is 0, ViewPager when it is 1.
     */
    public final ViewGroup rcPlans;
    public final View icRestore;
    public final View tvPolicy;
    /**
     * Object because shape 0 stores an AppCompatTextView here and shape 1 stores an
     * OSTrackerFactory.
     */
    public final Object tvTerms;

    public ActivityPremiumBinding(ConstraintLayout rootView, AppCompatTextView headerTitle, TextView icCancel, AppCompatImageView icClose, LinearLayout icPurchase, AppCompatTextView icRestore, LinearLayout ll, LinearLayout llFeature, LinearLayout llHeader, RecyclerView rcPlans, AppCompatTextView tvPolicy, AppCompatTextView tvTerms) {
        this.classId = 0;
        this.rootView = rootView;
        this.headerTitle = headerTitle;
        this.icCancel = icCancel;
        this.icClose = icClose;
        this.icPurchase = icPurchase;
        this.icRestore = icRestore;
        this.ll = ll;
        this.llFeature = llFeature;
        this.llHeader = llHeader;
        this.rcPlans = rcPlans;
        this.tvPolicy = tvPolicy;
        this.tvTerms = tvTerms;
    }

    /**
     * Arguments are stored by parameter name, so in this shape icCancel receives a
     * ConstraintLayout and icRestore a LinearLayout.
     */
    public ActivityPremiumBinding(ConstraintLayout rootView, AppCompatImageView icClose, LinearLayout icPurchase, LinearLayout ll, LinearLayout llFeature, LinearLayout llHeader, LinearLayout icRestore, AppCompatImageView tvPolicy, OSTrackerFactory tvTerms, AppCompatTextView headerTitle, ConstraintLayout icCancel, ViewPager rcPlans) {
        this.classId = 1;
        this.rootView = rootView;
        this.icClose = icClose;
        this.icPurchase = icPurchase;
        this.ll = ll;
        this.llFeature = llFeature;
        this.llHeader = llHeader;
        this.icRestore = icRestore;
        this.tvPolicy = tvPolicy;
        this.tvTerms = tvTerms;
        this.headerTitle = headerTitle;
        this.icCancel = icCancel;
        this.rcPlans = rcPlans;
    }

    @Override  // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }

}
