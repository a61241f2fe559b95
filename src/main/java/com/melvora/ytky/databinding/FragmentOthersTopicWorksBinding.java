/*
 * Binds the fragment_others_topic_works layout, exposing one ImageView, three LinearLayouts, two
 * TextViews and a ViewPager2 as final fields over a LinearLayout root. The inflate overloads build
 * the tree and pass its root to bind. bind searches for the seven children in a fixed order and
 * builds the binding only when every one is present. A missing child stops the search and is
 * reported by resource name in a NullPointerException.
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
import androidx.viewpager2.widget.ViewPager2;

import com.melvora.ytky.R;

public final class FragmentOthersTopicWorksBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final LinearLayout llLike;

  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final TextView tvCommentCount;

  @NonNull
  public final TextView tvLikeCount;

  /**
   * Filled from the view with id vp2; the field name does not match that id, so search the layout
   * for vp2, not pager.
   */
  @NonNull
  public final ViewPager2 pager;

  private FragmentOthersTopicWorksBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivLike, @NonNull LinearLayout llComment, @NonNull LinearLayout llLike,
      @NonNull LinearLayout llParent, @NonNull TextView tvCommentCount,
      @NonNull TextView tvLikeCount, @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.ivLike = ivLike;
    this.llComment = llComment;
    this.llLike = llLike;
    this.llParent = llParent;
    this.tvCommentCount = tvCommentCount;
    this.tvLikeCount = tvLikeCount;
    this.pager = pager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOthersTopicWorksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only lends layout params at inflation; the root is attached by addView afterwards, and
   * only when attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static FragmentOthersTopicWorksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_others_topic_works, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOthersTopicWorksBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Lookups run in declaration order, and on the first null, break exits with id pointing at
    // that view. If iv_like and ll_comment exist but ll_like does not, id is R.id.ll_like and the
    // remaining four ids are never checked.
    missingId: {
      id = R.id.iv_like;
      ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.ll_comment;
      LinearLayout llComment = ViewBindings.findChildViewById(rootView, id);
      if (llComment == null) {
        break missingId;
      }

      id = R.id.ll_like;
      LinearLayout llLike = ViewBindings.findChildViewById(rootView, id);
      if (llLike == null) {
        break missingId;
      }

      id = R.id.ll_parent;
      LinearLayout llParent = ViewBindings.findChildViewById(rootView, id);
      if (llParent == null) {
        break missingId;
      }

      id = R.id.tv_commentCount;
      TextView tvCommentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentCount == null) {
        break missingId;
      }

      id = R.id.tv_likeCount;
      TextView tvLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeCount == null) {
        break missingId;
      }

      // The pager is the last child checked, so a missing vp2 is reported only after the other six
      // have been found.
      id = R.id.vp2;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // All seven views are non-null here; the cast to LinearLayout throws ClassCastException for
      // any other root type.
      return new FragmentOthersTopicWorksBinding((LinearLayout) rootView, ivLike, llComment,
          llLike, llParent, tvCommentCount, tvLikeCount, pager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
