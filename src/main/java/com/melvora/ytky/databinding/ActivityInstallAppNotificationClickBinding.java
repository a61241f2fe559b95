/*
 * Binds the activity_install_app_notification_click layout, which exposes no child views, only its
 * ConstraintLayout root. inflate builds the tree and passes it to bind, which does no lookups: it
 * only checks for null and casts the root.
 */
package com.melvora.ytky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melvora.ytky.R;

public final class ActivityInstallAppNotificationClickBinding implements ViewBinding {
  /**
   * The only state; there are no public child fields.
   */
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityInstallAppNotificationClickBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInstallAppNotificationClickBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInstallAppNotificationClickBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent fails at addView below, since parent is then
    // dereferenced.
    View root = inflater.inflate(R.layout.activity_install_app_notification_click, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInstallAppNotificationClickBinding bind(@NonNull View rootView) {
    // With no children to look up, this explicit check is the only validation: a null root is
    // named in the exception rather than failing at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ConstraintLayout throws ClassCastException here.
    return new ActivityInstallAppNotificationClickBinding((ConstraintLayout) rootView);
  }
}
