/*
 * Binds item_desk_msg: a LinearLayout root with seven children, namely three ImageViews, a
 * RelativeLayout and three TextViews. inflate creates the tree and passes it to bind. bind finds
 * each child in field order and throws at the first missing id, naming it. Lookups start from the
 * root, so children nested inside rlHead are found the same way as direct children.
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

public final class ItemDeskMsgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAureole;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivMemberTag;

  /**
   * Held alongside the image views; each of those is found by its own id from the root, not
   * through this layout.
   */
  @NonNull
  public final RelativeLayout rlHead;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  /**
   * Private; bind supplies every view already checked as non-null, in field order.
   */
  private ItemDeskMsgBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAureole,
      @NonNull ImageView ivHead, @NonNull ImageView ivMemberTag, @NonNull RelativeLayout rlHead,
      @NonNull TextView tvContent, @NonNull TextView tvName, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivAureole = ivAureole;
    this.ivHead = ivHead;
    this.ivMemberTag = ivMemberTag;
    this.rlHead = rlHead;
    this.tvContent = tvContent;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeskMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attach mean no layout params are generated for the root yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeskMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only sets up layout params for the root; the attach happens by addView below so the
    // returned root is the item itself.
    View root = inflater.inflate(R.layout.item_desk_msg, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here, after
      // inflation.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeskMsgBinding bind(@NonNull View rootView) {
    // On the first missing child view, leaves the block with its id for the error message.
    int id;
    missingId: {
      // The lookup order puts the three images first, so the error reports iv_aureole when several
      // views are missing.
      id = R.id.iv_aureole;
      ImageView ivAureole = ViewBindings.findChildViewById(rootView, id);
      if (ivAureole == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_member_tag;
      ImageView ivMemberTag = ViewBindings.findChildViewById(rootView, id);
      if (ivMemberTag == null) {
        break missingId;
      }

      id = R.id.rl_head;
      RelativeLayout rlHead = ViewBindings.findChildViewById(rootView, id);
      if (rlHead == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached with all seven children found; a root that is not a LinearLayout still fails the
      // cast.
      return new ItemDeskMsgBinding((LinearLayout) rootView, ivAureole, ivHead, ivMemberTag, rlHead,
          tvContent, tvName, tvTime);
    }
    // Turns the numeric id into its resource name, for example com.melvora.ytky:id/rl_head, for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
