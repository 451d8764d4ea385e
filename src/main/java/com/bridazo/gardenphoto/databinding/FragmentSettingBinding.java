/*
 * Gives the settings screen typed access to five card containers, their five icons, two version
 * text views and an included toolbar. inflate turns the fragment_setting layout into views and
 * passes the root to bind, which looks up each child in field order and stops at the first one
 * missing. The included toolbar is found as a plain View and handed to ToolbarBinding.bind, so
 * layHeader is a nested binding rather than a view. Every reference is final and set once by the
 * private constructor, and getRoot hands back the ConstraintLayout root.
 */
package com.bridazo.gardenphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bridazo.gardenphoto.R;

public final class FragmentSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cardContactUs;

  @NonNull
  public final ConstraintLayout cardPrivacyPolicy;

  @NonNull
  public final ConstraintLayout cardRateApp;

  @NonNull
  public final ConstraintLayout cardShareApp;

  @NonNull
  public final ConstraintLayout cardTermofuse;

  @NonNull
  public final AppCompatImageView icnContact;

  @NonNull
  public final AppCompatImageView icnPolicy;

  @NonNull
  public final AppCompatImageView icnRate;

  @NonNull
  public final AppCompatImageView icnShare;

  @NonNull
  public final AppCompatImageView icnTerm;

  /**
   * Built by ToolbarBinding.bind from the view found under R.id.layHeader, so the toolbar's
   * children are reached through this object rather than through fields of this class.
   */
  @NonNull
  public final ToolbarBinding layHeader;

  @NonNull
  public final AppCompatTextView txtVersionName;

  @NonNull
  public final AppCompatTextView txtVersionTitle;

  /**
   * Takes fourteen references already checked by bind; it is private so no caller can supply an
   * unchecked view.
   */
  private FragmentSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cardContactUs, @NonNull ConstraintLayout cardPrivacyPolicy,
      @NonNull ConstraintLayout cardRateApp, @NonNull ConstraintLayout cardShareApp,
      @NonNull ConstraintLayout cardTermofuse, @NonNull AppCompatImageView icnContact,
      @NonNull AppCompatImageView icnPolicy, @NonNull AppCompatImageView icnRate,
      @NonNull AppCompatImageView icnShare, @NonNull AppCompatImageView icnTerm,
      @NonNull ToolbarBinding layHeader, @NonNull AppCompatTextView txtVersionName,
      @NonNull AppCompatTextView txtVersionTitle) {
    this.rootView = rootView;
    this.cardContactUs = cardContactUs;
    this.cardPrivacyPolicy = cardPrivacyPolicy;
    this.cardRateApp = cardRateApp;
    this.cardShareApp = cardShareApp;
    this.cardTermofuse = cardTermofuse;
    this.icnContact = icnContact;
    this.icnPolicy = icnPolicy;
    this.icnRate = icnRate;
    this.icnShare = icnShare;
    this.icnTerm = icnTerm;
    this.layHeader = layHeader;
    this.txtVersionName = txtVersionName;
    this.txtVersionTitle = txtVersionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the caller must place getRoot into a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach; the parent only supplies layout params for the root.
    View root = inflater.inflate(R.layout.fragment_setting, parent, false);
    if (attachToParent) {
      // Precondition: a true attachToParent with a null parent fails here with
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The thirteen lookups run from card_contact_us to txtVersionTitle. If icnRate and
    // txtVersionName were both missing, id would hold R.id.icnRate at the break, and only that
    // view would be named.
    missingId: {
      id = R.id.card_contact_us;
      ConstraintLayout cardContactUs = ViewBindings.findChildViewById(rootView, id);
      if (cardContactUs == null) {
        break missingId;
      }

      id = R.id.card_privacy_policy;
      ConstraintLayout cardPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (cardPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.card_rate_app;
      ConstraintLayout cardRateApp = ViewBindings.findChildViewById(rootView, id);
      if (cardRateApp == null) {
        break missingId;
      }

      id = R.id.card_share_app;
      ConstraintLayout cardShareApp = ViewBindings.findChildViewById(rootView, id);
      if (cardShareApp == null) {
        break missingId;
      }

      id = R.id.card_termofuse;
      ConstraintLayout cardTermofuse = ViewBindings.findChildViewById(rootView, id);
      if (cardTermofuse == null) {
        break missingId;
      }

      id = R.id.icnContact;
      AppCompatImageView icnContact = ViewBindings.findChildViewById(rootView, id);
      if (icnContact == null) {
        break missingId;
      }

      id = R.id.icnPolicy;
      AppCompatImageView icnPolicy = ViewBindings.findChildViewById(rootView, id);
      if (icnPolicy == null) {
        break missingId;
      }

      id = R.id.icnRate;
      AppCompatImageView icnRate = ViewBindings.findChildViewById(rootView, id);
      if (icnRate == null) {
        break missingId;
      }

      id = R.id.icnShare;
      AppCompatImageView icnShare = ViewBindings.findChildViewById(rootView, id);
      if (icnShare == null) {
        break missingId;
      }

      id = R.id.icnTerm;
      AppCompatImageView icnTerm = ViewBindings.findChildViewById(rootView, id);
      if (icnTerm == null) {
        break missingId;
      }

      id = R.id.layHeader;
      // Kept as a plain View because it is wrapped by its own binding on the next step rather than
      // stored directly.
      View layHeader = ViewBindings.findChildViewById(rootView, id);
      if (layHeader == null) {
        break missingId;
      }
      // Any exception from ToolbarBinding.bind propagates out of this method before txtVersionName
      // and txtVersionTitle are looked up.
      ToolbarBinding binding_layHeader = ToolbarBinding.bind(layHeader);

      id = R.id.txtVersionName;
      AppCompatTextView txtVersionName = ViewBindings.findChildViewById(rootView, id);
      if (txtVersionName == null) {
        break missingId;
      }

      id = R.id.txtVersionTitle;
      AppCompatTextView txtVersionTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtVersionTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a ConstraintLayout.
      return new FragmentSettingBinding((ConstraintLayout) rootView, cardContactUs,
          cardPrivacyPolicy, cardRateApp, cardShareApp, cardTermofuse, icnContact, icnPolicy, icnRate,
          icnShare, icnTerm, binding_layHeader, txtVersionName, txtVersionTitle);
    }
    // id still holds the lookup that failed, and getResourceName turns it into a name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
