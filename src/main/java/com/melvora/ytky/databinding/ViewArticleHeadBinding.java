/*
 * Wraps the view_article_head layout, whose root is a RelativeLayout, and exposes three required
 * TextViews. inflate builds the tree and passes it to bind, and bind is also the entry point for a
 * tree inflated elsewhere. The fields are filled once and never reassigned.
 */
package com.melvora.ytky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvora.ytky.R;

public final class ViewArticleHeadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvReadCount;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWordCount;

  private ViewArticleHeadBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvReadCount,
      @NonNull TextView tvTitle, @NonNull TextView tvWordCount) {
    this.rootView = rootView;
    this.tvReadCount = tvReadCount;
    this.tvTitle = tvTitle;
    this.tvWordCount = tvWordCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewArticleHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewArticleHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with attach set to false gives the root layout params from parent without
    // adding it. The addView below does the adding and needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.view_article_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewArticleHeadBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order tv_readCount, tv_title, tv_wordCount. The first one that returns
    // null breaks out with id still set to it, so only that single missing ID is reported.
    missingId: {
      id = R.id.tv_readCount;
      TextView tvReadCount = ViewBindings.findChildViewById(rootView, id);
      if (tvReadCount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_wordCount;
      TextView tvWordCount = ViewBindings.findChildViewById(rootView, id);
      if (tvWordCount == null) {
        break missingId;
      }

      return new ViewArticleHeadBinding((RelativeLayout) rootView, tvReadCount, tvTitle,
          tvWordCount);
    }
    // Reached only through a break; the message carries the resource name of the missing view
    // rather than its raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
