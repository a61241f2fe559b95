/*
 * Binds the load-more footer, a layout inflated directly into a caller-supplied parent, which then
 * becomes the binding's root. bind finds the error, loading and end child views by id, in that
 * order, and wraps each in its own binding, so the footer exposes three nested bindings rather
 * than raw views. Any absent child stops binding with an exception naming its id.
 */
package com.melvora.ytky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvora.ytky.R;

public final class LayoutHrecyclerviewLoadMoreFooterViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LayoutHrecyclerviewLoadMoreFooterErrorViewBinding errorView;

  @NonNull
  public final LayoutHrecyclerviewLoadMoreFooterLoadingViewBinding loadingView;

  @NonNull
  public final LayoutHrecyclerviewLoadMoreFooterTheEndViewBinding theEndView;

  private LayoutHrecyclerviewLoadMoreFooterViewBinding(@NonNull View rootView,
      @NonNull LayoutHrecyclerviewLoadMoreFooterErrorViewBinding errorView,
      @NonNull LayoutHrecyclerviewLoadMoreFooterLoadingViewBinding loadingView,
      @NonNull LayoutHrecyclerviewLoadMoreFooterTheEndViewBinding theEndView) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.loadingView = loadingView;
    this.theEndView = theEndView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHrecyclerviewLoadMoreFooterViewBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated children to parent, so bind receives the
    // parent itself rather than a new root. There is no overload without a parent.
    inflater.inflate(R.layout.layout_hrecyclerview_load_more_footer_view, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutHrecyclerviewLoadMoreFooterViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.errorView;
      View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      // Each nested bind runs before the next id is looked up, so a failure inside it surfaces
      // before the later children are checked.
      LayoutHrecyclerviewLoadMoreFooterErrorViewBinding errorView_binding = LayoutHrecyclerviewLoadMoreFooterErrorViewBinding.bind(errorView);

      id = R.id.loadingView;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      LayoutHrecyclerviewLoadMoreFooterLoadingViewBinding loadingView_binding = LayoutHrecyclerviewLoadMoreFooterLoadingViewBinding.bind(loadingView);

      id = R.id.theEndView;
      View theEndView = ViewBindings.findChildViewById(rootView, id);
      if (theEndView == null) {
        break missingId;
      }
      LayoutHrecyclerviewLoadMoreFooterTheEndViewBinding theEndView_binding = LayoutHrecyclerviewLoadMoreFooterTheEndViewBinding.bind(theEndView);

      return new LayoutHrecyclerviewLoadMoreFooterViewBinding(rootView, errorView_binding,
          loadingView_binding, theEndView_binding);
    }
    // Example: if errorView is found but loadingView is not, id still holds R.id.loadingView here
    // and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
