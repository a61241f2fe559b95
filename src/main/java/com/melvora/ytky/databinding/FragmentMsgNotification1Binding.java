/*
 * Binds the fragment_msg_notification1 layout, a LinearLayout root holding an HRecyclerView and a
 * SmartRefreshLayout, to typed final fields. Callers either inflate through one of the two
 * overloads or call bind on an existing tree. Both paths end in bind, which throws before
 * construction if either child id is absent, so a binding never carries a null field.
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

public final class FragmentMsgNotification1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final HRecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private FragmentMsgNotification1Binding(@NonNull LinearLayout root,
      @NonNull HRecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout) {
    this.root = root;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentMsgNotification1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMsgNotification1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params at this point; attaching is done just below so the
    // returned view is the layout root that bind expects.
    View root = inflater.inflate(R.layout.fragment_msg_notification1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMsgNotification1Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one leaves the block with its id set.
    int id;
    missingId: {
      // recycler is looked up first, so with both children absent the exception names recycler
      // rather than refreshLayout.
      id = R.id.recycler;
      HRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Runs once both lookups succeed; the cast throws ClassCastException if the root is anything
      // but a LinearLayout.
      return new FragmentMsgNotification1Binding((LinearLayout) rootView, recyclerView,
          refreshLayout);
    }
    // Only reached by a break, with id left at the lookup that failed; its resource name, such as
    // package:id/recycler, completes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
