/*
 * Wraps the refresh header layout, whose root is a ClassicRefreshHeaderView and which exposes no
 * child views. Both inflate overloads end in bind, which only null-checks and casts the root.
 */
package com.melvora.ytky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvora.ytky.R;
import com.melvora.ytky.view.xrecyclerview.refresh.ClassicRefreshHeaderView;

public final class LayoutHrecyclerviewRefreshHeaderBinding implements ViewBinding {
  @NonNull
  private final ClassicRefreshHeaderView rootView;

  private LayoutHrecyclerviewRefreshHeaderBinding(@NonNull ClassicRefreshHeaderView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ClassicRefreshHeaderView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHrecyclerviewRefreshHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHrecyclerviewRefreshHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters. The view is added to it below when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_hrecyclerview_refresh_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHrecyclerviewRefreshHeaderBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    return new LayoutHrecyclerviewRefreshHeaderBinding((ClassicRefreshHeaderView) rootView);
  }
}
