/*
 * Wraps the activity_launch_page layout, whose root is itself the only bound view. The binding
 * therefore needs no child lookups and has no missing-id error path.
 */
package com.melvora.ytky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvora.ytky.R;

public final class ActivityLaunchPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  private ActivityLaunchPageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLaunchPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLaunchPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_launch_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLaunchPageBinding bind(@NonNull View rootView) {
    // The annotation does not block a null argument at run time, so this check turns it into an
    // immediate NullPointerException whose message is the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // rootView and contentLayout end up as the same object. Both casts throw ClassCastException
    // unless the layout root is a LinearLayout.
    LinearLayout contentLayout = (LinearLayout) rootView;

    return new ActivityLaunchPageBinding((LinearLayout) rootView, contentLayout);
  }
}
