/*
 * Binds item_add_img_gv, a LinearLayout root with two ImageView children. inflate builds the tree,
 * optionally attaches it, and then calls bind. bind fetches both children and throws if either is
 * absent; because of the lookup order, iv is the one reported when both are missing.
 */
package com.melvora.ytky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvora.ytky.R;

public final class ItemAddImgGvBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iv;

  /**
   * Bound from R.id.iv_delete_img.
   */
  @NonNull
  public final ImageView ivDeleteImg;

  private ItemAddImgGvBinding(@NonNull LinearLayout rootView, @NonNull ImageView iv,
      @NonNull ImageView ivDeleteImg) {
    this.rootView = rootView;
    this.iv = iv;
    this.ivDeleteImg = ivDeleteImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddImgGvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddImgGvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params to the inflater; any attach is done by addView below, so
    // the returned root is the item itself.
    View root = inflater.inflate(R.layout.item_add_img_gv, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddImgGvBinding bind(@NonNull View rootView) {
    // On the first missing child view, leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_delete_img;
      ImageView ivDeleteImg = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteImg == null) {
        break missingId;
      }

      // Both children were found; the root must still be a LinearLayout or the cast throws.
      return new ItemAddImgGvBinding((LinearLayout) rootView, iv, ivDeleteImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Uses the id left by the failed step, so the message names R.id.iv or R.id.iv_delete_img,
    // never both.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
