/*
 * Binds a LinearLayout-rooted layout that holds two EditText inputs, an inner LinearLayout and two
 * TextViews. Unlike the other screen bindings it has no nested title bar binding, so every lookup
 * is a direct search below the root. inflate builds the tree and calls bind. bind searches each id
 * in a fixed order and throws a NullPointerException naming the first absent one.
 */
package com.melvora.ytky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvora.ytky.R;

public final class ActivityBindMobileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etMobile;

  @NonNull
  public final EditText etVcode;

  @NonNull
  public final LinearLayout llTwo;

  /**
   * Field names differ from their ids: bindButton is looked up under R.id.tv_bind and sendButton
   * under R.id.tv_send, so a change to either id has to be made in bind.
   */
  @NonNull
  public final TextView bindButton;

  @NonNull
  public final TextView sendButton;

  private ActivityBindMobileBinding(@NonNull LinearLayout rootView, @NonNull EditText etMobile,
      @NonNull EditText etVcode, @NonNull LinearLayout llTwo, @NonNull TextView bindButton,
      @NonNull TextView sendButton) {
    this.rootView = rootView;
    this.etMobile = etMobile;
    this.etVcode = etVcode;
    this.llTwo = llTwo;
    this.bindButton = bindButton;
    this.sendButton = sendButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindMobileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the parent only gives layout parameters; the attach step below is a
    // separate addView call.
    View root = inflater.inflate(R.layout.activity_bind_mobile, parent, false);
    // A true flag needs a non-null parent; the one-argument overload passes false and a null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindMobileBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.et_mobile;
      EditText etMobile = ViewBindings.findChildViewById(rootView, id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.et_vcode;
      EditText etVcode = ViewBindings.findChildViewById(rootView, id);
      if (etVcode == null) {
        break missingId;
      }

      id = R.id.ll_two;
      LinearLayout llTwo = ViewBindings.findChildViewById(rootView, id);
      if (llTwo == null) {
        break missingId;
      }

      id = R.id.tv_bind;
      TextView bindButton = ViewBindings.findChildViewById(rootView, id);
      if (bindButton == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      // Only after all five lookups succeed is the root cast to LinearLayout, which throws
      // ClassCastException if the layout's root type is changed.
      return new ActivityBindMobileBinding((LinearLayout) rootView, etMobile, etVcode, llTwo,
          bindButton, sendButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
