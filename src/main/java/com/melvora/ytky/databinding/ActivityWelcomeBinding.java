/*
 * Gives typed access to the two child views of activity_welcome that callers use, the llEnter
 * container and the tvCount text, plus the LinearLayout root. inflate creates the tree and
 * delegates to bind, which fills the private constructor or throws NullPointerException naming the
 * first missing id.
 */
package com.melvora.ytky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvora.ytky.R;

/**
 * Binding for activity_welcome, the welcome screen: its count line and the enter button. bind fills
 * every field or throws.
 */
public final class ActivityWelcomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llEnter;

  @NonNull
  public final TextView tvCount;

  private ActivityWelcomeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llEnter,
      @NonNull TextView tvCount) {
    this.rootView = rootView;
    this.llEnter = llEnter;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The root is added to it by addView, and only
    // when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWelcomeBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.ll_enter;
      LinearLayout llEnter = ViewBindings.findChildViewById(rootView, id);
      if (llEnter == null) {
        break missingId;
      }

      // Reached only when ll_enter was found. If tv_count is missing, id now holds R.id.tv_count
      // and the error names it.
      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a LinearLayout, since both
      // lookups have already succeeded.
      return new ActivityWelcomeBinding((LinearLayout) rootView, llEnter, tvCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
