/*
 * Gives the load-more footer's loading layout a typed binding whose getRoot returns the root
 * LinearLayout. inflate builds the view tree and hands it to bind, which only checks for null and
 * casts; no child views are looked up.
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

/**
 * Binding with no child fields; the whole layout is a LinearLayout holding the spinner and the
 * loading text.
 */
public final class LayoutHrecyclerviewLoadMoreFooterLoadingViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutHrecyclerviewLoadMoreFooterLoadingViewBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHrecyclerviewLoadMoreFooterLoadingViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHrecyclerviewLoadMoreFooterLoadingViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes inflate return the layout's root instead of parent; parent
    // is used only for layout params before the manual addView.
    View root = inflater.inflate(R.layout.layout_hrecyclerview_load_more_footer_loading_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHrecyclerviewLoadMoreFooterLoadingViewBinding bind(@NonNull View rootView) {
    // Fails at once on a null root rather than storing null behind a @NonNull getter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a LinearLayout.
    return new LayoutHrecyclerviewLoadMoreFooterLoadingViewBinding((LinearLayout) rootView);
  }
}
