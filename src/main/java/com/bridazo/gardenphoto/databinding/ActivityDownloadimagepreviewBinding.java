/*
 * Holds typed references to the views of the activity_downloadimagepreview layout: a ViewPager, a
 * LinearLayout, several ConstraintLayout sections and the header as a nested ToolbarBinding. The
 * path is the same for both entry points: inflate creates the view tree and bind resolves all nine
 * required children in a fixed order. Each lookup is nested inside the success of the one before
 * it, so the private constructor runs only when every view exists, and the first missing one ends
 * binding with a NullPointerException carrying its resource name. The root view is cast to
 * ConstraintLayout, so it must be that type.
 */
package com.bridazo.gardenphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.bridazo.gardenphoto.R;

public final class ActivityDownloadimagepreviewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout layBtn;
    @NonNull
    public final ConstraintLayout layDelete;
    @NonNull
    public final ConstraintLayout layFacebook;
    /**
     * The header is stored as a ToolbarBinding wrapping the found view rather than as the view
     * itself.
     */
    @NonNull
    public final ToolbarBinding layHeader;
    @NonNull
    public final ConstraintLayout layInstagram;
    @NonNull
    public final ConstraintLayout layShare;
    @NonNull
    public final ConstraintLayout layWhatsapp;
    @NonNull
    public final LinearLayout linearBannerAds;
    /**
     * This is the root given to bind, exposed through getRoot. Every other field is a view found
     * beneath it.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ViewPager viewPager;

    /**
     * Only bind calls this constructor, and only once all nine lookups have returned non-null
     * views, which is what makes the NonNull annotations on the fields hold.
     */
    private ActivityDownloadimagepreviewBinding(@NonNull ConstraintLayout rootView2, @NonNull ConstraintLayout layBtn2, @NonNull ConstraintLayout layDelete2, @NonNull ConstraintLayout layFacebook2, @NonNull ToolbarBinding layHeader2, @NonNull ConstraintLayout layInstagram2, @NonNull ConstraintLayout layShare2, @NonNull ConstraintLayout layWhatsapp2, @NonNull LinearLayout linearBannerAds2, @NonNull ViewPager viewPager2) {
        this.rootView = rootView2;
        this.layBtn = layBtn2;
        this.layDelete = layDelete2;
        this.layFacebook = layFacebook2;
        this.layHeader = layHeader2;
        this.layInstagram = layInstagram2;
        this.layShare = layShare2;
        this.layWhatsapp = layWhatsapp2;
        this.linearBannerAds = linearBannerAds2;
        this.viewPager = viewPager2;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Shortcut for inflating with no parent and no attaching, so the returned root is free to be
     * added anywhere later.
     */
    @NonNull
    public static ActivityDownloadimagepreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is only used to create layout params during inflation, since attachToRoot is
     * always false here. Adding the view to the parent is a separate, explicit step.
     */
    @NonNull
    public static ActivityDownloadimagepreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_downloadimagepreview, parent, false);
        // Calls addView on parent without a null check, so callers that set attachToParent must
        // pass a real parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * id tracks the lookup in progress. If layHeader is absent, id is R.id.layHeader at the moment
     * of failure, ToolbarBinding.bind is never reached, and the exception names layHeader.
     */
    @NonNull
    public static ActivityDownloadimagepreviewBinding bind(@NonNull View rootView2) {
        int id = R.id.layBtn;
        ConstraintLayout layBtn2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView2, R.id.layBtn);
        if (layBtn2 != null) {
            id = R.id.layDelete;
            ConstraintLayout layDelete2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView2, R.id.layDelete);
            if (layDelete2 != null) {
                id = R.id.layFacebook;
                ConstraintLayout layFacebook2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView2, R.id.layFacebook);
                if (layFacebook2 != null) {
                    id = R.id.layHeader;
                    // Kept as a View at first, because only the ToolbarBinding built from it is
                    // passed to the constructor.
                    View layHeader2 = ViewBindings.findChildViewById(rootView2, R.id.layHeader);
                    if (layHeader2 != null) {
                        ToolbarBinding bind = ToolbarBinding.bind(layHeader2);
                        id = R.id.layInstagram;
                        ConstraintLayout layInstagram2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView2, R.id.layInstagram);
                        if (layInstagram2 != null) {
                            id = R.id.layShare;
                            ConstraintLayout layShare2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView2, R.id.layShare);
                            if (layShare2 != null) {
                                id = R.id.layWhatsapp;
                                ConstraintLayout layWhatsapp2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView2, R.id.layWhatsapp);
                                if (layWhatsapp2 != null) {
                                    id = R.id.linearBannerAds;
                                    LinearLayout linearBannerAds2 = (LinearLayout) ViewBindings.findChildViewById(rootView2, R.id.linearBannerAds);
                                    if (linearBannerAds2 != null) {
                                        id = R.id.viewPager;
                                        // ViewPager is the last lookup, so a missing pager is
                                        // reported only after all eight earlier views were found.
                                        ViewPager viewPager2 = (ViewPager) ViewBindings.findChildViewById(rootView2, R.id.viewPager);
                                        if (viewPager2 != null) {
                                            // Reached when all nine views exist. A view with a
                                            // matching ID but a different class makes the earlier
                                            // casts throw ClassCastException instead of the
                                            // NullPointerException below.
                                            return new ActivityDownloadimagepreviewBinding((ConstraintLayout) rootView2, layBtn2, layDelete2, layFacebook2, bind, layInstagram2, layShare2, layWhatsapp2, linearBannerAds2, viewPager2);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every failed lookup ends here; the message is built from the resource name of whichever
        // id was current when that lookup returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
    }
}
