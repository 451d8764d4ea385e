/*
 * Holds typed references to the views of the activity_crop layout: a CropImageView, an
 * AppCompatImageView, several ConstraintLayout sections, a LinearLayout and the header as a nested
 * ToolbarBinding. Both inflate overloads end in bind, which looks up every required child under
 * the root and calls the private constructor only after all of them are found, so a returned
 * instance never holds a null field. If any lookup fails, binding stops with a
 * NullPointerException that names the first missing ID. The root must be a ConstraintLayout
 * because bind casts it to one.
 */
package com.bridazo.gardenphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.canhub.cropper.CropImageView;
import com.bridazo.gardenphoto.R;

public final class ActivityCropBinding implements ViewBinding {
    @NonNull
    public final CropImageView cropImageView;
    @NonNull
    public final AppCompatImageView imgNext;
    @NonNull
    public final ConstraintLayout layBottom;
    /**
     * The header is kept as its ToolbarBinding, not as a raw View, so code reaches its inner views
     * through that binding.
     */
    @NonNull
    public final ToolbarBinding layHeader;
    @NonNull
    public final ConstraintLayout layNext;
    @NonNull
    public final LinearLayout linearBannerAds;
    @NonNull
    public final ConstraintLayout progLoad;
    /**
     * This is the view that was passed to bind. It is private and only readable through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The constructor is private, so instances come only from bind, after each argument has been
     * checked against null.
     */
    private ActivityCropBinding(@NonNull ConstraintLayout rootView2, @NonNull CropImageView cropImageView2, @NonNull AppCompatImageView imgNext2, @NonNull ConstraintLayout layBottom2, @NonNull ToolbarBinding layHeader2, @NonNull ConstraintLayout layNext2, @NonNull LinearLayout linearBannerAds2, @NonNull ConstraintLayout progLoad2) {
        this.rootView = rootView2;
        this.cropImageView = cropImageView2;
        this.imgNext = imgNext2;
        this.layBottom = layBottom2;
        this.layHeader = layHeader2;
        this.layNext = layNext2;
        this.linearBannerAds = linearBannerAds2;
        this.progLoad = progLoad2;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent, so the new root is detached and gets no layout parameters from a
     * parent.
     */
    @NonNull
    public static ActivityCropBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing parent with attachToRoot false lets the inflater build layout params suited to that
     * parent without adding the view; any attaching happens just below.
     */
    @NonNull
    public static ActivityCropBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_crop, parent, false);
        // When attachToParent is true, parent must be non-null, or addView is called on null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * id is updated before each lookup, so it always holds the ID being searched for. For example,
     * if cropImageView is found but imgNext is not, id is R.id.imgNext when control drops to the
     * throw.
     */
    @NonNull
    public static ActivityCropBinding bind(@NonNull View rootView2) {
        int id = R.id.cropImageView;
        CropImageView cropImageView2 = (CropImageView) ViewBindings.findChildViewById(rootView2, R.id.cropImageView);
        if (cropImageView2 != null) {
            id = R.id.imgNext;
            AppCompatImageView imgNext2 = (AppCompatImageView) ViewBindings.findChildViewById(rootView2, R.id.imgNext);
            if (imgNext2 != null) {
                id = R.id.layBottom;
                ConstraintLayout layBottom2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView2, R.id.layBottom);
                if (layBottom2 != null) {
                    id = R.id.layHeader;
                    // This is fetched as a plain View and then handed to ToolbarBinding.bind, and
                    // only that nested binding is stored.
                    View layHeader2 = ViewBindings.findChildViewById(rootView2, R.id.layHeader);
                    if (layHeader2 != null) {
                        ToolbarBinding bind = ToolbarBinding.bind(layHeader2);
                        id = R.id.layNext;
                        ConstraintLayout layNext2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView2, R.id.layNext);
                        if (layNext2 != null) {
                            id = R.id.linearBannerAds;
                            LinearLayout linearBannerAds2 = (LinearLayout) ViewBindings.findChildViewById(rootView2, R.id.linearBannerAds);
                            if (linearBannerAds2 != null) {
                                id = R.id.progLoad;
                                ConstraintLayout progLoad2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView2, R.id.progLoad);
                                if (progLoad2 != null) {
                                    // Reached only when all seven lookups return non-null. The
                                    // casts here and above throw ClassCastException if a view with
                                    // that ID has a different type.
                                    return new ActivityCropBinding((ConstraintLayout) rootView2, cropImageView2, imgNext2, layBottom2, bind, layNext2, linearBannerAds2, progLoad2);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Any null lookup falls through the nesting to this line, and getResourceName turns the
        // stored id into a readable name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
    }
}
