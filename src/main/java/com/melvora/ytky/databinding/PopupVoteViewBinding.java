/*
 * Binds the popup_vote_view layout, whose LinearLayout root holds one LinearLayout child,
 * ll_parent. bind, called directly or through inflate, returns a binding only when that child
 * exists.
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

public final class PopupVoteViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is a descendant of the root, not the root itself, since findChildViewById searches only
   * the root's children.
   */
  @NonNull
  public final LinearLayout llParent;

  private PopupVoteViewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llParent) {
    this.rootView = rootView;
    this.llParent = llParent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupVoteViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupVoteViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_vote_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupVoteViewBinding bind(@NonNull View rootView) {
    // With a single required child there is no labelled block. A missing ll_parent throws at once
    // with its resource name, and a root that is not a ViewGroup also fails here, because the
    // lookup then returns null.
    int id = R.id.ll_parent;
    LinearLayout llParent = ViewBindings.findChildViewById(rootView, id);
    if (llParent == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new PopupVoteViewBinding((LinearLayout) rootView, llParent);
  }
}
