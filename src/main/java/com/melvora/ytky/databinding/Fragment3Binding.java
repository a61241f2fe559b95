/*
 * Binds the fragment3 layout. inflate creates the tree, and bind finds the HRecyclerView, the
 * SmartRefreshLayout and the status bar spacer by id in that order. bind then stores them with the
 * LinearLayout root in final fields through the private constructor.
 */
package com.melvora.ytky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvora.ytky.R;
import com.melvora.ytky.view.xrecyclerview.recyclerview.HRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binding for fragment3, the works tab: the status bar spacer and the list in its refresh layout.
 * bind fills every field or throws.
 */
public final class Fragment3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as HRecyclerView, from the app's own view package. The lookup of recycler in bind is
   * cast to that class on assignment and fails with ClassCastException for another list type.
   */
  @NonNull
  public final HRecyclerView recycler;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final View viewStatusHeight;

  private Fragment3Binding(@NonNull LinearLayout rootView, @NonNull HRecyclerView recycler,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull View viewStatusHeight) {
    this.rootView = rootView;
    this.recycler = recycler;
    this.refreshLayout = refreshLayout;
    this.viewStatusHeight = viewStatusHeight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Fragment3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Fragment3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the root joins it through addView and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Fragment3Binding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.recycler;
      HRecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // Only reached once recycler was found. A missing refreshLayout leaves id at
      // R.id.refreshLayout for the message below.
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.view_statusHeight;
      View viewStatusHeight = ViewBindings.findChildViewById(rootView, id);
      if (viewStatusHeight == null) {
        break missingId;
      }

      // After all three lookups succeed, the root is cast to LinearLayout, which throws
      // ClassCastException for any other root type.
      return new Fragment3Binding((LinearLayout) rootView, recycler, refreshLayout,
          viewStatusHeight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
