/*
 * Binds the subject-category layout, a FrameLayout root with fields for an AppBarLayout,
 * CollapsingToolbarLayout, Toolbar, SmartRefreshLayout, HRecyclerView and two images and a label.
 * Both inflate overloads end in bind. bind checks eight ids in sequence and constructs the
 * instance only if all are found. Otherwise it throws a NullPointerException with the resource
 * name of the first missing id.
 */
package com.melvora.ytky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.melvora.ytky.R;
import com.melvora.ytky.view.xrecyclerview.recyclerview.HRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivitySubjectCategoryBinding implements ViewBinding {
  /**
   * Unlike the other root types, this root is a FrameLayout, and bind casts the root view to that
   * type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivHead;

  /**
   * Typed as HRecyclerView, so the view under id recycler must be that class or a subclass, or
   * bind fails with ClassCastException.
   */
  @NonNull
  public final HRecyclerView recycler;

  /**
   * Refresh container found by id refreshLayout, typed as the SmartRefreshLayout class.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Filled from the view with id tv_labelEn.
   */
  @NonNull
  public final TextView tvLabelEn;

  /**
   * Only bind invokes this, after all eight lookups have returned views.
   */
  private ActivitySubjectCategoryBinding(@NonNull FrameLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull ImageView ivBack, @NonNull ImageView ivHead, @NonNull HRecyclerView recycler,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull Toolbar toolbar,
      @NonNull TextView tvLabelEn) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.ivBack = ivBack;
    this.ivHead = ivHead;
    this.recycler = recycler;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
    this.tvLabelEn = tvLabelEn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubjectCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so there are no parent layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubjectCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params while false keeps the inflater from attaching the root;
    // addView below does that when requested.
    View root = inflater.inflate(R.layout.activity_subject_category, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubjectCategoryBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      // The lookup returns null for an absent id, and its generic result is assigned to
      // AppBarLayout, so a mismatched class raises ClassCastException.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.collapsingToolbarLayout;
      CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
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

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_labelEn;
      TextView tvLabelEn = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelEn == null) {
        break missingId;
      }

      // Requires the layout's top element to be a FrameLayout; another root type raises
      // ClassCastException.
      return new ActivitySubjectCategoryBinding((FrameLayout) rootView, appBarLayout,
          collapsingToolbarLayout, ivBack, ivHead, recycler, refreshLayout, toolbar, tvLabelEn);
    }
    // If toolbar is missing but the earlier six ids are present, the block breaks with id at
    // R.id.toolbar, and the message names toolbar, not tv_labelEn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
