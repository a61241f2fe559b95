/*
 * Wraps view_language_level: a LinearLayout root with two ImageViews, an inner LinearLayout
 * ll_item and three TextViews, six required children in all. Every route to an instance passes
 * through bind. bind finds the children in field order and either returns a fully populated
 * binding or throws.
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

public final class ViewLanguageLevelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvLable;

  @NonNull
  public final TextView tvPosition;

  private ViewLanguageLevelBinding(@NonNull LinearLayout rootView, @NonNull ImageView iv1,
      @NonNull ImageView iv2, @NonNull LinearLayout llItem, @NonNull TextView tvDesc,
      @NonNull TextView tvLable, @NonNull TextView tvPosition) {
    this.rootView = rootView;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.llItem = llItem;
    this.tvDesc = tvDesc;
    this.tvLable = tvLable;
    this.tvPosition = tvPosition;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLanguageLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLanguageLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params during inflation. Attaching is done by the addView
    // below, which fails if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.view_language_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLanguageLevelBinding bind(@NonNull View rootView) {
    int id;
    // The block checks iv1, iv2, ll_item, tv_desc, tv_lable and tv_position in that order. For
    // example, if tv_desc and tv_position are both missing, the break happens at tv_desc with id
    // set to R.id.tv_desc, and tv_position is never looked up.
    missingId: {
      id = R.id.iv1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv2;
      ImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.ll_item;
      LinearLayout llItem = ViewBindings.findChildViewById(rootView, id);
      if (llItem == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_lable;
      TextView tvLable = ViewBindings.findChildViewById(rootView, id);
      if (tvLable == null) {
        break missingId;
      }

      id = R.id.tv_position;
      TextView tvPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all six lookups succeed. A root of another
      // type throws ClassCastException here rather than the missing-view exception.
      return new ViewLanguageLevelBinding((LinearLayout) rootView, iv1, iv2, llItem, tvDesc,
          tvLable, tvPosition);
    }
    // Only a break reaches this line, and the message names the single ID that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
