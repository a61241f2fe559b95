/*
 * Binds the settings layout's views to typed fields, where baseTitle is a binding over an included
 * title layout rather than a plain view. Both inflate overloads funnel into bind. bind looks up
 * eleven ids in order, wraps the baseTitle subtree in its own binding, and builds the instance
 * only after every lookup has returned a view. The first absent id ends bind with a
 * NullPointerException carrying that id's resource name.
 */
package com.melvora.ytky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvora.ytky.R;

public final class ActivitySettingsBinding implements ViewBinding {
  /**
   * Root of the inflated tree, cast to LinearLayout in bind and returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the nested binding built from the view with id baseTitle, so the title's own views are
   * reached through this object, not through fields of this class.
   */
  @NonNull
  public final ActionBarLayoutBinding baseTitle;

  @NonNull
  public final Button btn;

  @NonNull
  public final EditText etBase;

  @NonNull
  public final RelativeLayout rlAbout;

  @NonNull
  public final RelativeLayout rlCache;

  @NonNull
  public final RelativeLayout rlUserAgreement1;

  @NonNull
  public final RelativeLayout rlUserAgreement2;

  @NonNull
  public final TextView tvCache;

  @NonNull
  public final TextView tvLogOff;

  @NonNull
  public final TextView tvSignOut;

  @NonNull
  public final TextView tvVersion;

  /**
   * Called only from bind once all lookups have succeeded; it receives the nested title binding,
   * not the raw title view.
   */
  private ActivitySettingsBinding(@NonNull LinearLayout rootView,
      @NonNull ActionBarLayoutBinding baseTitle, @NonNull Button btn, @NonNull EditText etBase,
      @NonNull RelativeLayout rlAbout, @NonNull RelativeLayout rlCache,
      @NonNull RelativeLayout rlUserAgreement1, @NonNull RelativeLayout rlUserAgreement2,
      @NonNull TextView tvCache, @NonNull TextView tvLogOff, @NonNull TextView tvSignOut,
      @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.baseTitle = baseTitle;
    this.btn = btn;
    this.etBase = etBase;
    this.rlAbout = rlAbout;
    this.rlCache = rlCache;
    this.rlUserAgreement1 = rlUserAgreement1;
    this.rlUserAgreement2 = rlUserAgreement2;
    this.tvCache = tvCache;
    this.tvLogOff = tvLogOff;
    this.tvSignOut = tvSignOut;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but false stops the inflater from attaching the root; the
    // flag below decides whether it is added.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    // A true flag with a null parent fails at addView, so callers that want attachment must pass a
    // container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.baseTitle;
      // The included layout's root is taken as a plain View because it is only handed on to the
      // nested binding, never stored directly.
      View baseTitle = ViewBindings.findChildViewById(rootView, id);
      if (baseTitle == null) {
        break missingId;
      }
      // The nested binding is built from the found subtree right after its null check, before btn
      // and the other ids are searched.
      ActionBarLayoutBinding binding_baseTitle = ActionBarLayoutBinding.bind(baseTitle);

      id = R.id.btn;
      // The generic lookup result is assigned to Button, so a different view class under id btn
      // raises ClassCastException here.
      Button btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.et_base;
      EditText etBase = ViewBindings.findChildViewById(rootView, id);
      if (etBase == null) {
        break missingId;
      }

      id = R.id.rl_about;
      RelativeLayout rlAbout = ViewBindings.findChildViewById(rootView, id);
      if (rlAbout == null) {
        break missingId;
      }

      id = R.id.rl_cache;
      RelativeLayout rlCache = ViewBindings.findChildViewById(rootView, id);
      if (rlCache == null) {
        break missingId;
      }

      id = R.id.rl_userAgreement1;
      RelativeLayout rlUserAgreement1 = ViewBindings.findChildViewById(rootView, id);
      if (rlUserAgreement1 == null) {
        break missingId;
      }

      id = R.id.rl_userAgreement2;
      RelativeLayout rlUserAgreement2 = ViewBindings.findChildViewById(rootView, id);
      if (rlUserAgreement2 == null) {
        break missingId;
      }

      id = R.id.tv_cache;
      TextView tvCache = ViewBindings.findChildViewById(rootView, id);
      if (tvCache == null) {
        break missingId;
      }

      id = R.id.tv_log_off;
      TextView tvLogOff = ViewBindings.findChildViewById(rootView, id);
      if (tvLogOff == null) {
        break missingId;
      }

      id = R.id.tv_sign_out;
      TextView tvSignOut = ViewBindings.findChildViewById(rootView, id);
      if (tvSignOut == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout top element; any other type raises
      // ClassCastException.
      return new ActivitySettingsBinding((LinearLayout) rootView, binding_baseTitle, btn, etBase,
          rlAbout, rlCache, rlUserAgreement1, rlUserAgreement2, tvCache, tvLogOff, tvSignOut,
          tvVersion);
    }
    // If rl_about is missing while btn and et_base exist, the block breaks with id holding
    // R.id.rl_about, and the message ends with the entry name rl_about.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
