/*
 * Binds the inflated action bar layout to typed view fields. inflate turns the layout resource
 * into a view tree and passes its root to bind. bind looks up each required child by id in a fixed
 * order and hands them all to the private constructor. The root must be a LinearLayout, and it is
 * stored both as the private root and as the public rootLayout field. Any absent child stops the
 * lookup and throws a NullPointerException naming the first missing id, so a constructed binding
 * never holds a null view.
 */
package com.melvora.ytky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvora.ytky.R;

public final class ActionBarLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout actionBar;

  @NonNull
  public final ImageView actionRight;

  @NonNull
  public final ImageView back;

  /**
   * This is the same object that getRoot returns, because bind casts the root view itself instead
   * of searching for a child.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView tvActionBarRightText;

  @NonNull
  public final TextView tvLine;

  @NonNull
  public final View viewTitleStatusHeight;

  /**
   * Only bind calls this constructor, and only after every lookup has succeeded, so no argument
   * reaching it is null.
   */
  private ActionBarLayoutBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout actionBar,
      @NonNull ImageView actionRight, @NonNull ImageView back, @NonNull LinearLayout rootLayout,
      @NonNull TextView titleText, @NonNull TextView tvActionBarRightText,
      @NonNull TextView tvLine, @NonNull View viewTitleStatusHeight) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.actionRight = actionRight;
    this.back = back;
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.tvActionBarRightText = tvActionBarRightText;
    this.tvLine = tvLine;
    this.viewTitleStatusHeight = viewTitleStatusHeight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionBarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout parameters; attaching happens
    // separately below, so bind always sees the same root.
    View root = inflater.inflate(R.layout.action_bar_layout, parent, false);
    // When this flag is true the parent must be non-null; the one-argument overload passes false,
    // so it never touches the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionBarLayoutBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.action_bar;
      RelativeLayout actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.iv_action_right;
      ImageView actionRight = ViewBindings.findChildViewById(rootView, id);
      if (actionRight == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      // No lookup is done here: the root itself is cast, so a root that is not a LinearLayout
      // throws ClassCastException rather than the missing-id exception.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.tv_action_bar;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_action_bar_rightText;
      TextView tvActionBarRightText = ViewBindings.findChildViewById(rootView, id);
      if (tvActionBarRightText == null) {
        break missingId;
      }

      id = R.id.tv_line;
      TextView tvLine = ViewBindings.findChildViewById(rootView, id);
      if (tvLine == null) {
        break missingId;
      }

      id = R.id.view_title_statusHeight;
      View viewTitleStatusHeight = ViewBindings.findChildViewById(rootView, id);
      if (viewTitleStatusHeight == null) {
        break missingId;
      }

      return new ActionBarLayoutBinding((LinearLayout) rootView, actionBar, actionRight, back,
          rootLayout, titleText, tvActionBarRightText, tvLine, viewTitleStatusHeight);
    }
    // Example: if iv_back is absent, id still holds R.id.iv_back, so the message names that
    // resource, and the views after it are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
