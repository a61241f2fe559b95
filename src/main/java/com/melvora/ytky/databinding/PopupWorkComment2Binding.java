/*
 * Wraps the popup_work_comment2 layout, a LinearLayout root, and holds seven required child views:
 * two ImageViews, an HRecyclerView, a SmartRefreshLayout and three TextViews. Both inflate
 * overloads end in bind, which resolves every field once. After that, callers read the public
 * final fields directly and no lookup is repeated.
 */
package com.melvora.ytky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvora.ytky.R;
import com.melvora.ytky.view.xrecyclerview.recyclerview.HRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class PopupWorkComment2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivColse;

  @NonNull
  public final ImageView ivSend;

  @NonNull
  public final HRecyclerView recycler;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvCommentCount;

  @NonNull
  public final TextView tvNum1;

  @NonNull
  public final TextView tvText;

  /**
   * Private so that instances come only from bind, which reaches this call only after every lookup
   * has returned non-null.
   */
  private PopupWorkComment2Binding(@NonNull LinearLayout rootView, @NonNull ImageView ivColse,
      @NonNull ImageView ivSend, @NonNull HRecyclerView recycler,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView tvCommentCount,
      @NonNull TextView tvNum1, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.ivColse = ivColse;
    this.ivSend = ivSend;
    this.recycler = recycler;
    this.refreshLayout = refreshLayout;
    this.tvCommentCount = tvCommentCount;
    this.tvNum1 = tvNum1;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupWorkComment2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWorkComment2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only reads layout params from parent here. The explicit addView below attaches
    // the view, and it throws if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.popup_work_comment2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWorkComment2Binding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID in id before looking it up, so a break leaves id on the first
    // missing view. For example, if both tv_num1 and tv_text are absent, the search stops at
    // tv_num1 and the exception names it; tv_text is never checked.
    missingId: {
      id = R.id.iv_colse;
      ImageView ivColse = ViewBindings.findChildViewById(rootView, id);
      if (ivColse == null) {
        break missingId;
      }

      id = R.id.iv_send;
      ImageView ivSend = ViewBindings.findChildViewById(rootView, id);
      if (ivSend == null) {
        break missingId;
      }

      id = R.id.recycler;
      HRecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_commentCount;
      TextView tvCommentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentCount == null) {
        break missingId;
      }

      id = R.id.tv_num1;
      TextView tvNum1 = ViewBindings.findChildViewById(rootView, id);
      if (tvNum1 == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout. A bound view of any other type throws
      // ClassCastException here, after all seven lookups have passed.
      return new PopupWorkComment2Binding((LinearLayout) rootView, ivColse, ivSend, recycler,
          refreshLayout, tvCommentCount, tvNum1, tvText);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its resource name so
    // the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
