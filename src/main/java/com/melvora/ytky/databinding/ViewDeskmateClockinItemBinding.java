/*
 * Wraps view_deskmate_clockin_item, which has the same shape as the corrections item binding: a
 * LinearLayout root, an ImageView iv_icon, a LinearLayout ll_backgroundView and a TextView
 * tv_text. bind resolves the three children in that order and fails on the first missing one.
 * inflate only builds the tree and then defers to bind.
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

public final class ViewDeskmateClockinItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llBackgroundView;

  @NonNull
  public final TextView tvText;

  private ViewDeskmateClockinItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon,
      @NonNull LinearLayout llBackgroundView, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.llBackgroundView = llBackgroundView;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDeskmateClockinItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDeskmateClockinItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets parent supply layout params. The view is attached only by
    // the addView below, which needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_deskmate_clockin_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDeskmateClockinItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so if ll_backgroundView is missing, iv_icon has already been
    // found, the break happens there, and the thrown message names ll_backgroundView.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ll_backgroundView;
      LinearLayout llBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (llBackgroundView == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      return new ViewDeskmateClockinItemBinding((LinearLayout) rootView, ivIcon, llBackgroundView,
          tvText);
    }
    // getResourceName converts the last ID tried into a readable name; this line runs only when
    // some lookup came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
