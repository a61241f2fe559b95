/*
 * Binds item_article: a LinearLayout root holding a WordTextview and a plain TextView, reached by
 * the ids tv_textEn and tv_textZh. inflate creates the tree and passes it to bind, which checks
 * both children in that order. A missing child throws with the id's resource name, and a root of
 * another class fails the cast.
 */
package com.melvora.ytky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvora.ytky.R;
import com.melvora.ytky.view.WordTextview;

public final class ItemArticleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the project's WordTextview, so the view under tv_textEn must be that class or a
   * subclass.
   */
  @NonNull
  public final WordTextview tvTextEn;

  @NonNull
  public final TextView tvTextZh;

  private ItemArticleBinding(@NonNull LinearLayout rootView, @NonNull WordTextview tvTextEn,
      @NonNull TextView tvTextZh) {
    this.rootView = rootView;
    this.tvTextEn = tvTextEn;
    this.tvTextZh = tvTextZh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so layout params come from parent while the root, not parent, is
    // returned.
    View root = inflater.inflate(R.layout.item_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArticleBinding bind(@NonNull View rootView) {
    // On the first missing child view, leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.tv_textEn;
      // The result is assigned to a WordTextview, so a view with this id of any other class throws
      // ClassCastException here instead of reaching the null check.
      WordTextview tvTextEn = ViewBindings.findChildViewById(rootView, id);
      if (tvTextEn == null) {
        break missingId;
      }

      id = R.id.tv_textZh;
      TextView tvTextZh = ViewBindings.findChildViewById(rootView, id);
      if (tvTextZh == null) {
        break missingId;
      }

      // Reached only with both children present; a root of another class throws
      // ClassCastException.
      return new ItemArticleBinding((LinearLayout) rootView, tvTextEn, tvTextZh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
