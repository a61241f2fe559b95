/*
 * Binds the views of the popup_desk_msg layout, whose root must be a LinearLayout, to typed final
 * fields. inflate builds the tree and hands its root to bind, and bind can also be called on a
 * tree built elsewhere. bind looks up each child once, then either returns a binding with every
 * field set or throws a NullPointerException that names the first missing ID.
 */
package com.melvora.ytky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvora.ytky.R;
import com.melvora.ytky.view.xrecyclerview.recyclerview.HRecyclerView;

public final class PopupDeskMsgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llPopup;

  /**
   * This is the same object as the root view, because bind casts the root instead of looking it
   * up, so both fields refer to one LinearLayout.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final HRecyclerView recycler;

  @NonNull
  public final EditText etText;

  @NonNull
  public final ImageView ivSend;

  @NonNull
  public final ImageView ivScale;

  @NonNull
  public final TextView tvPoint;

  @NonNull
  public final TextView tvMsgCount;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final View viewHead;

  @NonNull
  public final TextView tvNum1;

  private PopupDeskMsgBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llPopup,
      @NonNull LinearLayout rootLayout, @NonNull HRecyclerView recycler, @NonNull EditText etText,
      @NonNull ImageView ivSend, @NonNull ImageView ivScale, @NonNull TextView tvPoint,
      @NonNull TextView tvMsgCount, @NonNull TextView tvTip, @NonNull View viewHead,
      @NonNull TextView tvNum1) {
    this.rootView = rootView;
    this.llPopup = llPopup;
    this.rootLayout = rootLayout;
    this.recycler = recycler;
    this.etText = etText;
    this.ivSend = ivSend;
    this.ivScale = ivScale;
    this.tvPoint = tvPoint;
    this.tvMsgCount = tvMsgCount;
    this.tvTip = tvTip;
    this.viewHead = viewHead;
    this.tvNum1 = tvNum1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupDeskMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupDeskMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply layout params for the root
    // without adding it. bind then always gets the layout's own root, not the parent that
    // attaching would return.
    View root = inflater.inflate(R.layout.popup_desk_msg, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupDeskMsgBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    // A break leaves this block with id holding the ID that was not found, and the code after the
    // block reports it. For example, if both iv_send and tv_tip are absent, lookup stops at
    // iv_send and tv_tip is never checked.
    missingId: {
      id = R.id.et_text;
      EditText etText = ViewBindings.findChildViewById(rootView, id);
      if (etText == null) {
        break missingId;
      }

      id = R.id.iv_scale;
      ImageView ivScale = ViewBindings.findChildViewById(rootView, id);
      if (ivScale == null) {
        break missingId;
      }

      id = R.id.iv_send;
      ImageView ivSend = ViewBindings.findChildViewById(rootView, id);
      if (ivSend == null) {
        break missingId;
      }

      // findChildViewById searches only the root's children and never the root itself, so the root
      // is cast directly. The cast throws ClassCastException if the layout's root is not a
      // LinearLayout.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.ll_popup;
      LinearLayout llPopup = ViewBindings.findChildViewById(rootView, id);
      if (llPopup == null) {
        break missingId;
      }

      id = R.id.recycler;
      HRecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tv_msgCount;
      TextView tvMsgCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgCount == null) {
        break missingId;
      }

      id = R.id.tv_num1;
      TextView tvNum1 = ViewBindings.findChildViewById(rootView, id);
      if (tvNum1 == null) {
        break missingId;
      }

      id = R.id.tv_point;
      TextView tvPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.view_head;
      View viewHead = ViewBindings.findChildViewById(rootView, id);
      if (viewHead == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, not the lookup order. Several arguments share a
      // type, so swapping two of them still compiles but binds the wrong view.
      return new PopupDeskMsgBinding((LinearLayout) rootView, llPopup, rootLayout, recycler, etText,
          ivSend, ivScale, tvPoint, tvMsgCount, tvTip, viewHead, tvNum1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
