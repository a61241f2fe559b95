/*
 * Binds the views of the publish-works layout to typed final fields so callers need no id lookups
 * of their own. Callers either inflate the layout through one of the two inflate overloads or pass
 * an already inflated tree to bind. Both paths end in bind, which resolves twelve child views in a
 * fixed order and only then calls the private constructor. A missing view stops construction with
 * a NullPointerException naming the first absent id, so a built instance holds a view in every
 * field.
 */
package com.melvora.ytky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvora.ytky.R;
import com.melvora.ytky.view.CircleProgressBar;

public final class ActivityPublishWorksBinding implements ViewBinding {
  /**
   * Layout root, cast from the view passed to bind and exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout actionBar;

  /**
   * Filled from the view with id circleProgressBar, so the field name and the layout id differ.
   */
  @NonNull
  public final CircleProgressBar progressBar;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView ivBack;

  /**
   * Filled from the view with id iv_play, not an id matching the field name.
   */
  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final LinearLayout llActionBar;

  @NonNull
  public final TextView tvActionBar;

  @NonNull
  public final TextView tvActionBarRightText;

  @NonNull
  public final TextView tvLine;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewTitleStatusHeight;

  /**
   * Only bind calls this, after every lookup has returned a view; the constructor stores the
   * references as given and checks nothing.
   */
  private ActivityPublishWorksBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout actionBar, @NonNull CircleProgressBar progressBar,
      @NonNull EditText etContent, @NonNull ImageView ivBack, @NonNull ImageView playIcon,
      @NonNull LinearLayout llActionBar, @NonNull TextView tvActionBar,
      @NonNull TextView tvActionBarRightText, @NonNull TextView tvLine, @NonNull TextView tvTip,
      @NonNull TextView tvTitle, @NonNull View viewTitleStatusHeight) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.progressBar = progressBar;
    this.etContent = etContent;
    this.ivBack = ivBack;
    this.playIcon = playIcon;
    this.llActionBar = llActionBar;
    this.tvActionBar = tvActionBar;
    this.tvActionBarRightText = tvActionBarRightText;
    this.tvLine = tvLine;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
    this.viewTitleStatusHeight = viewTitleStatusHeight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPublishWorksBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPublishWorksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while false keeps it from
    // attaching the root itself; attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_publish_works, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so if a view is missing the exception is thrown after the
    // root may already have been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityPublishWorksBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.action_bar;
      // findChildViewById searches the root's descendants for the id and returns null when none
      // matches; the generic result is assigned to RelativeLayout, so a view of another class
      // under this id raises ClassCastException.
      RelativeLayout actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.circleProgressBar;
      CircleProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView playIcon = ViewBindings.findChildViewById(rootView, id);
      if (playIcon == null) {
        break missingId;
      }

      id = R.id.ll_action_bar;
      LinearLayout llActionBar = ViewBindings.findChildViewById(rootView, id);
      if (llActionBar == null) {
        break missingId;
      }

      id = R.id.tv_action_bar;
      TextView tvActionBar = ViewBindings.findChildViewById(rootView, id);
      if (tvActionBar == null) {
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

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_title_statusHeight;
      View viewTitleStatusHeight = ViewBindings.findChildViewById(rootView, id);
      if (viewTitleStatusHeight == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; any other root type
      // raises ClassCastException.
      return new ActivityPublishWorksBinding((LinearLayout) rootView, actionBar,
          progressBar, etContent, ivBack, playIcon, llActionBar, tvActionBar,
          tvActionBarRightText, tvLine, tvTip, tvTitle, viewTitleStatusHeight);
    }
    // Reached only through a break, so id still holds the lookup that failed; if both et_content
    // and tv_tip are absent, the block stops at et_content, and getResourceName returns a name of
    // the form package:id/et_content.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException, not a resource exception, with the
    // resolved name appended by concat.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
