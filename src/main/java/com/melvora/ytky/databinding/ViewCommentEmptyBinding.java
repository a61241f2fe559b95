/*
 * Wraps view_comment_empty, a LinearLayout root that contains a second LinearLayout with ID
 * ll_parent, plus one ImageView and one TextView. bind looks each child up once and throws if any
 * is absent, so a successfully built instance has all three fields set. inflate is a shortcut that
 * inflates the layout and hands the root to bind.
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

public final class ViewCommentEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final ImageView mIvShowPic;

  @NonNull
  public final TextView mTvTip;

  private ViewCommentEmptyBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llParent,
      @NonNull ImageView mIvShowPic, @NonNull TextView mTvTip) {
    this.rootView = rootView;
    this.llParent = llParent;
    this.mIvShowPic = mIvShowPic;
    this.mTvTip = mTvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCommentEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCommentEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching is left to the addView below, which
    // requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_comment_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCommentEmptyBinding bind(@NonNull View rootView) {
    int id;
    // Because id is overwritten before each lookup, after a break it holds the first ID not found
    // under rootView. For example, with mIvShowPic missing, ll_parent passes, the lookup stops at
    // mIvShowPic, and the message names mIvShowPic.
    missingId: {
      id = R.id.ll_parent;
      LinearLayout llParent = ViewBindings.findChildViewById(rootView, id);
      if (llParent == null) {
        break missingId;
      }

      id = R.id.mIvShowPic;
      ImageView mIvShowPic = ViewBindings.findChildViewById(rootView, id);
      if (mIvShowPic == null) {
        break missingId;
      }

      id = R.id.mTvTip;
      TextView mTvTip = ViewBindings.findChildViewById(rootView, id);
      if (mTvTip == null) {
        break missingId;
      }

      return new ViewCommentEmptyBinding((LinearLayout) rootView, llParent, mIvShowPic, mTvTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
