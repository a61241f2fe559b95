/*
 * Binds item_correct_comment: a LinearLayout root with twelve children, namely two ImageViews,
 * three LinearLayouts and seven TextViews. inflate builds the tree, optionally attaches it to
 * parent, and passes it to bind. bind looks up each child in declaration order and stops at the
 * first miss with an exception naming that id. Only when all twelve are found does it build the
 * instance, so no field is ever null.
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

public final class ItemCorrectCommentBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind's cast is what fixes its type as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final LinearLayout llContent2;

  @NonNull
  public final LinearLayout llExpand;

  @NonNull
  public final LinearLayout llLike;

  @NonNull
  public final TextView tvContent1;

  @NonNull
  public final TextView tvContent2;

  @NonNull
  public final TextView tvExpand;

  /**
   * Bound from R.id.tv_like_num; the underscores become camel case, so search layouts for the
   * snake-case id.
   */
  @NonNull
  public final TextView tvLikeNum;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvReply;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so the only way to get an instance is bind, which has already confirmed every view.
   */
  private ItemCorrectCommentBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivHead,
      @NonNull ImageView ivLike, @NonNull LinearLayout llContent2, @NonNull LinearLayout llExpand,
      @NonNull LinearLayout llLike, @NonNull TextView tvContent1, @NonNull TextView tvContent2,
      @NonNull TextView tvExpand, @NonNull TextView tvLikeNum, @NonNull TextView tvName,
      @NonNull TextView tvReply, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.ivLike = ivLike;
    this.llContent2 = llContent2;
    this.llExpand = llExpand;
    this.llLike = llLike;
    this.tvContent1 = tvContent1;
    this.tvContent2 = tvContent2;
    this.tvExpand = tvExpand;
    this.tvLikeNum = tvLikeNum;
    this.tvName = tvName;
    this.tvReply = tvReply;
    this.tvTime = tvTime;
  }

  /**
   * Returns the stored root directly; attach or display this view, since the fields all point
   * inside it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCorrectCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the root's XML layout size applies only after some
    // container assigns params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCorrectCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false: inflating with true would return parent instead of
    // the item root, so the attach is done by hand below.
    View root = inflater.inflate(R.layout.item_correct_comment, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null when attachToParent is true, and attaches before bind, so a
      // bind failure leaves the row in parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCorrectCommentBinding bind(@NonNull View rootView) {
    // On the first missing child view, leaves the block with its id for the error message.
    int id;
    // id is updated before each lookup, so after a break it holds the first missing id in the
    // order iv_head through tv_time.
    missingId: {
      id = R.id.iv_head;
      // findChildViewById searches beneath rootView and returns null rather than throwing when the
      // id is absent.
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_like;
      ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.ll_content2;
      LinearLayout llContent2 = ViewBindings.findChildViewById(rootView, id);
      if (llContent2 == null) {
        break missingId;
      }

      id = R.id.ll_expand;
      LinearLayout llExpand = ViewBindings.findChildViewById(rootView, id);
      if (llExpand == null) {
        break missingId;
      }

      id = R.id.ll_like;
      LinearLayout llLike = ViewBindings.findChildViewById(rootView, id);
      if (llLike == null) {
        break missingId;
      }

      id = R.id.tv_content1;
      TextView tvContent1 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent1 == null) {
        break missingId;
      }

      id = R.id.tv_content2;
      TextView tvContent2 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent2 == null) {
        break missingId;
      }

      id = R.id.tv_expand;
      TextView tvExpand = ViewBindings.findChildViewById(rootView, id);
      if (tvExpand == null) {
        break missingId;
      }

      id = R.id.tv_like_num;
      TextView tvLikeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeNum == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_reply;
      TextView tvReply = ViewBindings.findChildViewById(rootView, id);
      if (tvReply == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // All twelve lookups passed; the cast throws ClassCastException if the root is not a
      // LinearLayout.
      return new ItemCorrectCommentBinding((LinearLayout) rootView, ivHead, ivLike, llContent2,
          llExpand, llLike, tvContent1, tvContent2, tvExpand, tvLikeNum, tvName, tvReply, tvTime);
    }
    // getResourceName gives the package:type/entry form, for example com.melvora.ytky:id/tv_reply
    // if that were the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    // The error message is the only place that names the missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
