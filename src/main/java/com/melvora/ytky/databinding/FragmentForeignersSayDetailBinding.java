/*
 * Binds the fragment_foreigners_say_detail layout, which exposes only its FrameLayout root and no
 * child views. inflate builds the view tree and bind just wraps the root.
 */
package com.melvora.ytky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvora.ytky.R;

public final class FragmentForeignersSayDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentForeignersSayDetailBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForeignersSayDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForeignersSayDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_foreigners_say_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForeignersSayDetailBinding bind(@NonNull View rootView) {
    // With no child lookups, this check is the only validation. A null root throws
    // NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout fails here with ClassCastException.
    return new FragmentForeignersSayDetailBinding((FrameLayout) rootView);
  }
}
