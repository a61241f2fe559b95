/*
 * Gives the load-more footer's error layout a typed binding. The layout's root is itself the
 * TextView, so getRoot returns it with that type. inflate builds the view and passes it to bind,
 * which checks for null and casts.
 */
package com.melvora.ytky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvora.ytky.R;

/**
 * Binding with no child fields; the whole layout is the one TextView that offers to load again.
 */
public final class LayoutHrecyclerviewLoadMoreFooterErrorViewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private LayoutHrecyclerviewLoadMoreFooterErrorViewBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHrecyclerviewLoadMoreFooterErrorViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHrecyclerviewLoadMoreFooterErrorViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns this TextView rather than parent; the view is
    // added by hand below.
    View root = inflater.inflate(R.layout.layout_hrecyclerview_load_more_footer_error_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHrecyclerviewLoadMoreFooterErrorViewBinding bind(@NonNull View rootView) {
    // @NonNull is not checked at run time, so without this test a null root would be stored and
    // only fail later, in a getRoot caller.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException here.
    return new LayoutHrecyclerviewLoadMoreFooterErrorViewBinding((TextView) rootView);
  }
}
