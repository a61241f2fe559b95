/*
 * Binds the popup_share layout: a LinearLayout root holding a close icon and four LinearLayout
 * rows. bind, called directly or through inflate, looks up the five children and returns a binding
 * only when all of them exist. The first missing child aborts with a NullPointerException naming
 * its ID.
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

public final class PopupShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivColse;

  @NonNull
  public final LinearLayout llQq;

  @NonNull
  public final LinearLayout llWechat;

  @NonNull
  public final LinearLayout llWechatMoments;

  @NonNull
  public final LinearLayout llWeibo;

  private PopupShareBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivColse,
      @NonNull LinearLayout llQq, @NonNull LinearLayout llWechat,
      @NonNull LinearLayout llWechatMoments, @NonNull LinearLayout llWeibo) {
    this.rootView = rootView;
    this.ivColse = ivColse;
    this.llQq = llQq;
    this.llWechat = llWechat;
    this.llWechatMoments = llWechatMoments;
    this.llWeibo = llWeibo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent only to get layout params. The root is returned
    // unattached so bind sees the layout root.
    View root = inflater.inflate(R.layout.popup_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupShareBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    // All four rows are LinearLayout, and each must be present under its exact ID. For example, if
    // ll_wechat_moments and ll_weibo are both missing, the message names ll_wechat_moments.
    missingId: {
      id = R.id.iv_colse;
      ImageView ivColse = ViewBindings.findChildViewById(rootView, id);
      if (ivColse == null) {
        break missingId;
      }

      id = R.id.ll_qq;
      LinearLayout llQq = ViewBindings.findChildViewById(rootView, id);
      if (llQq == null) {
        break missingId;
      }

      id = R.id.ll_wechat;
      LinearLayout llWechat = ViewBindings.findChildViewById(rootView, id);
      if (llWechat == null) {
        break missingId;
      }

      id = R.id.ll_wechat_moments;
      LinearLayout llWechatMoments = ViewBindings.findChildViewById(rootView, id);
      if (llWechatMoments == null) {
        break missingId;
      }

      id = R.id.ll_weibo;
      LinearLayout llWeibo = ViewBindings.findChildViewById(rootView, id);
      if (llWeibo == null) {
        break missingId;
      }

      // llQq through llWeibo all share the LinearLayout type, so their positional order must match
      // the constructor's; otherwise rows are swapped without a compile error.
      return new PopupShareBinding((LinearLayout) rootView, ivColse, llQq, llWechat,
          llWechatMoments, llWeibo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
