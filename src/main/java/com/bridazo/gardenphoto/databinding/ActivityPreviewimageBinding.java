/*
 * Holds typed references to the views of the activity_previewimage layout: a ProgressBar, an
 * AppCompatImageView, several ConstraintLayout sections, a LinearLayout and the header as a nested
 * ToolbarBinding. inflate creates the view tree and passes its root to bind, which checks seven
 * children one after another, each inside the success of the previous one. Only when all are
 * present does bind call the private constructor, so each public field is non-null for the life of
 * the instance. If a view is absent, binding stops with a NullPointerException naming it, and a
 * root that is not a ConstraintLayout fails the cast.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bridazo.gardenphoto.R;

public final class ActivityPreviewimageBinding implements ViewBinding {
    @NonNull
    public final ProgressBar imgLoading;
    @NonNull
    public final AppCompatImageView imgMainPreview;
    @NonNull
    public final ConstraintLayout layBtn;
    @NonNull
    public final ConstraintLayout layDownload;
    /**
     * The header is exposed as a nested ToolbarBinding, built from the view found under layHeader.
     */
    @NonNull
    public final ToolbarBinding layHeader;
    @NonNull
    public final ConstraintLayout layShare;
    @NonNull
    public final LinearLayout linearBannerAds;
    /**
     * This is the view passed to bind, returned as-is by getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The constructor is private and only called from bind after every lookup succeeded.
     */
    private ActivityPreviewimageBinding(@NonNull ConstraintLayout rootView2, @NonNull ProgressBar imgLoading2, @NonNull AppCompatImageView imgMainPreview2, @NonNull ConstraintLayout layBtn2, @NonNull ConstraintLayout layDownload2, @NonNull ToolbarBinding layHeader2, @NonNull ConstraintLayout layShare2, @NonNull LinearLayout linearBannerAds2) {
        this.rootView = rootView2;
        this.imgLoading = imgLoading2;
        this.imgMainPreview = imgMainPreview2;
        this.layBtn = layBtn2;
        this.layDownload = layDownload2;
        this.layHeader = layHeader2;
        this.layShare = layShare2;
        this.linearBannerAds = linearBannerAds2;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent and no attaching, leaving the root detached.
     */
    @NonNull
    public static ActivityPreviewimageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation always uses attachToRoot false, so the parent only supplies layout params.
     * Attaching, when asked for, is done by the addView call below.
     */
    @NonNull
    public static ActivityPreviewimageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_previewimage, parent, false);
        // Requires parent to be non-null whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * id always names the view being looked up. For example, with imgLoading and imgMainPreview
     * found but layBtn missing, id equals R.id.layBtn when the nesting is left, and the message
     * names layBtn.
     */
    @NonNull
    public static ActivityPreviewimageBinding bind(@NonNull View rootView2) {
        int id = R.id.imgLoading;
        ProgressBar imgLoading2 = (ProgressBar) ViewBindings.findChildViewById(rootView2, R.id.imgLoading);
        if (imgLoading2 != null) {
            id = R.id.imgMainPreview;
            AppCompatImageView imgMainPreview2 = (AppCompatImageView) ViewBindings.findChildViewById(rootView2, R.id.imgMainPreview);
            if (imgMainPreview2 != null) {
                id = R.id.layBtn;
                ConstraintLayout layBtn2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView2, R.id.layBtn);
                if (layBtn2 != null) {
                    id = R.id.layDownload;
                    ConstraintLayout layDownload2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView2, R.id.layDownload);
                    if (layDownload2 != null) {
                        id = R.id.layHeader;
                        // This lookup returns a plain View, which is wrapped by
                        // ToolbarBinding.bind before being stored.
                        View layHeader2 = ViewBindings.findChildViewById(rootView2, R.id.layHeader);
                        if (layHeader2 != null) {
                            ToolbarBinding bind = ToolbarBinding.bind(layHeader2);
                            id = R.id.layShare;
                            ConstraintLayout layShare2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView2, R.id.layShare);
                            if (layShare2 != null) {
                                id = R.id.linearBannerAds;
                                LinearLayout linearBannerAds2 = (LinearLayout) ViewBindings.findChildViewById(rootView2, R.id.linearBannerAds);
                                if (linearBannerAds2 != null) {
                                    // Runs only when all seven lookups succeed. A view whose ID
                                    // matches but whose class differs triggers a
                                    // ClassCastException at its cast instead.
                                    return new ActivityPreviewimageBinding((ConstraintLayout) rootView2, imgLoading2, imgMainPreview2, layBtn2, layDownload2, bind, layShare2, linearBannerAds2);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every null lookup arrives here, and the message shows the resource name of the id
        // recorded last.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
    }
}
