/*
 * Wraps the end-of-list footer layout, whose root view is itself a TextView, so the binding's root
 * and theEndText are the same object. Callers either inflate the layout through one of the inflate
 * overloads or pass an existing view to bind, and every path ends in bind.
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

public final class LayoutHrecyclerviewLoadMoreFooterTheEndViewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView theEndText;

  private LayoutHrecyclerviewLoadMoreFooterTheEndViewBinding(@NonNull TextView rootView,
      @NonNull TextView theEndText) {
    this.rootView = rootView;
    this.theEndText = theEndText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHrecyclerviewLoadMoreFooterTheEndViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHrecyclerviewLoadMoreFooterTheEndViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout parameters without adding the
    // view. The view is added below only when attachToParent is true, and a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.layout_hrecyclerview_load_more_footer_the_end_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHrecyclerviewLoadMoreFooterTheEndViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView theEndText = (TextView) rootView;

    return new LayoutHrecyclerviewLoadMoreFooterTheEndViewBinding((TextView) rootView, theEndText);
  }
}
