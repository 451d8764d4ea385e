/*
 * Holds typed references for the activity_privacy_policy layout: the header as a ToolbarBinding, a
 * ProgressBar and a WebView under a ConstraintLayout root. bind resolves the three children in
 * that order and creates the binding only if all exist. If one is missing, it throws a
 * NullPointerException naming the first absent ID.
 */
package com.bridazo.gardenphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bridazo.gardenphoto.R;

public final class ActivityPrivacyPolicyBinding implements ViewBinding {
    @NonNull
    public final ToolbarBinding layHeader;
    @NonNull
    public final ProgressBar progress;
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final WebView webView;

    /**
     * The constructor is private, so instances exist only after bind has found all three views.
     */
    private ActivityPrivacyPolicyBinding(@NonNull ConstraintLayout rootView2, @NonNull ToolbarBinding layHeader2, @NonNull ProgressBar progress2, @NonNull WebView webView2) {
        this.rootView = rootView2;
        this.layHeader = layHeader2;
        this.progress = progress2;
        this.webView = webView2;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is used only for layout params because attachToRoot is false. If attachToParent
     * is true, parent must be non-null for the addView call.
     */
    @NonNull
    public static ActivityPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_privacy_policy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPrivacyPolicyBinding bind(@NonNull View rootView2) {
        // The header is checked first. If it is missing, the error names layHeader and neither
        // progress nor webView is looked up.
        int id = R.id.layHeader;
        View layHeader2 = ViewBindings.findChildViewById(rootView2, R.id.layHeader);
        if (layHeader2 != null) {
            // The found header view is wrapped in a ToolbarBinding, and that binding is what gets
            // stored.
            ToolbarBinding bind = ToolbarBinding.bind(layHeader2);
            id = R.id.progress;
            ProgressBar progress2 = (ProgressBar) ViewBindings.findChildViewById(rootView2, R.id.progress);
            if (progress2 != null) {
                id = R.id.webView;
                WebView webView2 = (WebView) ViewBindings.findChildViewById(rootView2, R.id.webView);
                if (webView2 != null) {
                    // The root is cast to ConstraintLayout, so any other root type throws
                    // ClassCastException here.
                    return new ActivityPrivacyPolicyBinding((ConstraintLayout) rootView2, bind, progress2, webView2);
                }
            }
        }
        // The message carries the resource name of whichever of the three IDs was current when its
        // lookup returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
    }
}
