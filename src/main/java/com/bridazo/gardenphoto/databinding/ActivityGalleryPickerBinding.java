/*
 * Holds typed references for the activity_gallery_picker layout: a FrameLayout and a ProgressBar
 * under a ConstraintLayout root. inflate builds the tree and bind finds both children in order,
 * constructing the binding only when both exist. Otherwise it throws a NullPointerException naming
 * the first missing one.
 */
package com.bridazo.gardenphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bridazo.gardenphoto.R;

public final class ActivityGalleryPickerBinding implements ViewBinding {
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final ProgressBar loadActivity;
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The constructor is private, so bind is the only way to create an instance.
     */
    private ActivityGalleryPickerBinding(@NonNull ConstraintLayout rootView2, @NonNull FrameLayout frameLayout2, @NonNull ProgressBar loadActivity2) {
        this.rootView = rootView2;
        this.frameLayout = frameLayout2;
        this.loadActivity = loadActivity2;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityGalleryPickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false so the parent only shapes layout params. A true
     * attachToParent then adds the view manually and needs a non-null parent.
     */
    @NonNull
    public static ActivityGalleryPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_gallery_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGalleryPickerBinding bind(@NonNull View rootView2) {
        // If frameLayout is missing, id keeps this first value, so the error names frameLayout and
        // loadActivity is never looked up.
        int id = R.id.frameLayout;
        FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(rootView2, R.id.frameLayout);
        if (frameLayout2 != null) {
            id = R.id.loadActivity;
            ProgressBar loadActivity2 = (ProgressBar) ViewBindings.findChildViewById(rootView2, R.id.loadActivity);
            if (loadActivity2 != null) {
                // The root is cast to ConstraintLayout here, so binding a root of another type
                // throws ClassCastException.
                return new ActivityGalleryPickerBinding((ConstraintLayout) rootView2, frameLayout2, loadActivity2);
            }
        }
        // getResourceName resolves the current id into the resource name shown in the error.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
    }
}
