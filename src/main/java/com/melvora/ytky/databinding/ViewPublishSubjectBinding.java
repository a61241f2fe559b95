/*
 * Wraps view_publish_subject, a layout whose root is a LinearLayout and which exposes no child
 * views, so the binding holds only the root. inflate builds the tree and passes it to bind, which
 * checks the root for null and wraps it.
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

public final class ViewPublishSubjectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ViewPublishSubjectBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPublishSubjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPublishSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_publish_subject, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPublishSubjectBinding bind(@NonNull View rootView) {
    // With no children to look up, this check is the only validation. A null root fails here with
    // the message rootView, and a root that is not a LinearLayout fails on the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewPublishSubjectBinding((LinearLayout) rootView);
  }
}
