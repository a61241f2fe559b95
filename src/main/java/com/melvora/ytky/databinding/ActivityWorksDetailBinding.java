/*
 * Wraps an inflated activity_works_detail view tree in an object whose final fields point at its
 * named child views, so callers reach them without repeated id lookups. The two inflate methods
 * build the tree from the layout resource and hand it to bind. bind resolves every required child
 * id in a fixed order, then either builds the object through the private constructor or throws
 * naming the first id it could not find. The root must be a LinearLayout because bind casts it,
 * and the included title bar is kept as its own binding rather than as a raw view.
 */
package com.melvora.ytky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvora.ytky.R;

/**
 * The constructor is private, so instances come only from bind after every lookup has succeeded;
 * each public field is therefore non-null once a caller holds an object, and none is ever
 * reassigned.
 */
public final class ActivityWorksDetailBinding implements ViewBinding {
  /**
   * The top LinearLayout of the layout, exposed only through getRoot so callers cannot swap it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the ActionBarLayoutBinding built from the view with id baseTitle, so title-bar children
   * are reached through that binding's own fields instead of through a plain View.
   */
  @NonNull
  public final ActionBarLayoutBinding baseTitle;

  @NonNull
  public final ImageView ivApplyUp;

  @NonNull
  public final ImageView ivAureole;

  /**
   * Named differently from its id: bind fills it from R.id.iv_collect, and likewise likeIcon from
   * iv_like, playIcon from iv_play and translateIcon from iv_translate, so searching the layout by
   * field name will not find these.
   */
  @NonNull
  public final ImageView collectIcon;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView likeIcon;

  @NonNull
  public final ImageView ivMemberTag;

  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final ImageView ivReturn;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivTitlePlay;

  @NonNull
  public final ImageView translateIcon;

  /**
   * Filled from R.id.ll_apply_up; further down, followLayout comes from R.id.rl_follow and
   * applyUpText from R.id.tv_apply_up, again not matching the field names.
   */
  @NonNull
  public final LinearLayout applyUpLayout;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final LinearLayout llCorrect;

  @NonNull
  public final LinearLayout llLike;

  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final LinearLayout llTopic;

  @NonNull
  public final RelativeLayout followLayout;

  @NonNull
  public final RelativeLayout rlHead;

  /**
   * Filled from R.id.seekbar, written with a lowercase b in the id.
   */
  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView applyUpText;

  @NonNull
  public final TextView tvCommentCount;

  @NonNull
  public final TextView tvCorrect;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPalyingDuration;

  @NonNull
  public final TextView tvPublishTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleZn;

  @NonNull
  public final TextView tvTotalDuration;

  @NonNull
  public final TextView tvWorksTitle;

  /**
   * Declared as plain View, as is viewWeight2, so only View methods are available on them without
   * a cast.
   */
  @NonNull
  public final View viewWeight1;

  @NonNull
  public final View viewWeight2;

  /**
   * The argument order in bind's return statement must match this parameter list exactly; several
   * parameters share a type, so a swap such as tvTitle with tvTitleZn would still compile and
   * silently bind the wrong view.
   */
  private ActivityWorksDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ActionBarLayoutBinding baseTitle, @NonNull ImageView ivApplyUp,
      @NonNull ImageView ivAureole, @NonNull ImageView collectIcon, @NonNull ImageView ivDelete,
      @NonNull ImageView ivHead, @NonNull ImageView likeIcon, @NonNull ImageView ivMemberTag,
      @NonNull ImageView playIcon, @NonNull ImageView ivReturn, @NonNull ImageView ivShare,
      @NonNull ImageView ivTitlePlay, @NonNull ImageView translateIcon,
      @NonNull LinearLayout applyUpLayout, @NonNull LinearLayout llComment,
      @NonNull LinearLayout llCorrect, @NonNull LinearLayout llLike,
      @NonNull LinearLayout llParent, @NonNull LinearLayout llTopic,
      @NonNull RelativeLayout followLayout, @NonNull RelativeLayout rlHead, @NonNull SeekBar seekBar,
      @NonNull TextView applyUpText, @NonNull TextView tvCommentCount, @NonNull TextView tvCorrect,
      @NonNull TextView tvFollow, @NonNull TextView tvGender, @NonNull TextView tvLikeCount,
      @NonNull TextView tvName, @NonNull TextView tvPalyingDuration,
      @NonNull TextView tvPublishTime, @NonNull TextView tvTitle, @NonNull TextView tvTitleZn,
      @NonNull TextView tvTotalDuration, @NonNull TextView tvWorksTitle,
      @NonNull View viewWeight1, @NonNull View viewWeight2) {
    // Each parameter is stored as given; nothing here checks or looks up a view again, since bind
    // has already done that.
    this.rootView = rootView;
    this.baseTitle = baseTitle;
    this.ivApplyUp = ivApplyUp;
    this.ivAureole = ivAureole;
    this.collectIcon = collectIcon;
    this.ivDelete = ivDelete;
    this.ivHead = ivHead;
    this.likeIcon = likeIcon;
    this.ivMemberTag = ivMemberTag;
    this.playIcon = playIcon;
    this.ivReturn = ivReturn;
    this.ivShare = ivShare;
    this.ivTitlePlay = ivTitlePlay;
    this.translateIcon = translateIcon;
    this.applyUpLayout = applyUpLayout;
    this.llComment = llComment;
    this.llCorrect = llCorrect;
    this.llLike = llLike;
    this.llParent = llParent;
    this.llTopic = llTopic;
    this.followLayout = followLayout;
    this.rlHead = rlHead;
    this.seekBar = seekBar;
    this.applyUpText = applyUpText;
    this.tvCommentCount = tvCommentCount;
    this.tvCorrect = tvCorrect;
    this.tvFollow = tvFollow;
    this.tvGender = tvGender;
    this.tvLikeCount = tvLikeCount;
    this.tvName = tvName;
    this.tvPalyingDuration = tvPalyingDuration;
    this.tvPublishTime = tvPublishTime;
    this.tvTitle = tvTitle;
    this.tvTitleZn = tvTitleZn;
    this.tvTotalDuration = tvTotalDuration;
    this.tvWorksTitle = tvWorksTitle;
    this.viewWeight1 = viewWeight1;
    this.viewWeight2 = viewWeight2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received, so attaching or showing this one view
    // brings every field below with it.
    return rootView;
  }

  @NonNull
  public static ActivityWorksDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a parent and is not attached; the
    // caller places getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorksDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets LayoutInflater give the root layout params
    // suited to that parent, while the returned view stays the layout root rather than the parent,
    // which bind's LinearLayout cast depends on.
    View root = inflater.inflate(R.layout.activity_works_detail, parent, false);
    // When attachToParent is true, parent must not be null, because the view is added to it here,
    // after inflation and before binding.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required id below rootView with ViewBindings.findChildViewById; the first null
   * result jumps out of the labelled block and skips construction, so a partly filled binding is
   * never returned.
   */
  @NonNull
  public static ActivityWorksDetailBinding bind(@NonNull View rootView) {
    // id holds the view id being looked up, so a missing view can be reported by name.
    int id;
    // The labelled block gives every lookup one shared exit to the error path after it, so a
    // failed lookup needs only a break instead of its own throw.
    missingId: {
      // Lookups run in this order, so when several views are missing only the earliest is
      // reported: if both iv_head and tv_name are absent, the message names iv_head.
      id = R.id.baseTitle;
      View baseTitle = ViewBindings.findChildViewById(rootView, id);
      if (baseTitle == null) {
        break missingId;
      }
      // The found view is passed on to ActionBarLayoutBinding.bind only after the null check, and
      // the resulting nested binding, not the raw view, is what the field keeps.
      ActionBarLayoutBinding binding_baseTitle = ActionBarLayoutBinding.bind(baseTitle);

      id = R.id.iv_apply_up;
      ImageView ivApplyUp = ViewBindings.findChildViewById(rootView, id);
      if (ivApplyUp == null) {
        break missingId;
      }

      id = R.id.iv_aureole;
      ImageView ivAureole = ViewBindings.findChildViewById(rootView, id);
      if (ivAureole == null) {
        break missingId;
      }

      id = R.id.iv_collect;
      ImageView collectIcon = ViewBindings.findChildViewById(rootView, id);
      if (collectIcon == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_like;
      ImageView likeIcon = ViewBindings.findChildViewById(rootView, id);
      if (likeIcon == null) {
        break missingId;
      }

      id = R.id.iv_member_tag;
      ImageView ivMemberTag = ViewBindings.findChildViewById(rootView, id);
      if (ivMemberTag == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView playIcon = ViewBindings.findChildViewById(rootView, id);
      if (playIcon == null) {
        break missingId;
      }

      id = R.id.iv_return;
      ImageView ivReturn = ViewBindings.findChildViewById(rootView, id);
      if (ivReturn == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.iv_titlePlay;
      ImageView ivTitlePlay = ViewBindings.findChildViewById(rootView, id);
      if (ivTitlePlay == null) {
        break missingId;
      }

      id = R.id.iv_translate;
      ImageView translateIcon = ViewBindings.findChildViewById(rootView, id);
      if (translateIcon == null) {
        break missingId;
      }

      id = R.id.ll_apply_up;
      LinearLayout applyUpLayout = ViewBindings.findChildViewById(rootView, id);
      if (applyUpLayout == null) {
        break missingId;
      }

      id = R.id.ll_comment;
      LinearLayout llComment = ViewBindings.findChildViewById(rootView, id);
      if (llComment == null) {
        break missingId;
      }

      id = R.id.ll_correct;
      LinearLayout llCorrect = ViewBindings.findChildViewById(rootView, id);
      if (llCorrect == null) {
        break missingId;
      }

      id = R.id.ll_like;
      LinearLayout llLike = ViewBindings.findChildViewById(rootView, id);
      if (llLike == null) {
        break missingId;
      }

      id = R.id.ll_parent;
      LinearLayout llParent = ViewBindings.findChildViewById(rootView, id);
      if (llParent == null) {
        break missingId;
      }

      id = R.id.ll_topic;
      LinearLayout llTopic = ViewBindings.findChildViewById(rootView, id);
      if (llTopic == null) {
        break missingId;
      }

      id = R.id.rl_follow;
      RelativeLayout followLayout = ViewBindings.findChildViewById(rootView, id);
      if (followLayout == null) {
        break missingId;
      }

      id = R.id.rl_head;
      RelativeLayout rlHead = ViewBindings.findChildViewById(rootView, id);
      if (rlHead == null) {
        break missingId;
      }

      id = R.id.seekbar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tv_apply_up;
      TextView applyUpText = ViewBindings.findChildViewById(rootView, id);
      if (applyUpText == null) {
        break missingId;
      }

      id = R.id.tv_commentCount;
      TextView tvCommentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentCount == null) {
        break missingId;
      }

      id = R.id.tv_correct;
      TextView tvCorrect = ViewBindings.findChildViewById(rootView, id);
      if (tvCorrect == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      TextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tv_gender;
      TextView tvGender = ViewBindings.findChildViewById(rootView, id);
      if (tvGender == null) {
        break missingId;
      }

      id = R.id.tv_likeCount;
      TextView tvLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeCount == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_palyingDuration;
      TextView tvPalyingDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvPalyingDuration == null) {
        break missingId;
      }

      id = R.id.tv_publishTime;
      TextView tvPublishTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPublishTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_zn;
      TextView tvTitleZn = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleZn == null) {
        break missingId;
      }

      id = R.id.tv_totalDuration;
      TextView tvTotalDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDuration == null) {
        break missingId;
      }

      id = R.id.tv_worksTitle;
      TextView tvWorksTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWorksTitle == null) {
        break missingId;
      }

      // The last two lookups, view_weight1 and view_weight2, accept any View type because the
      // fields are plain View.
      id = R.id.view_weight1;
      View viewWeight1 = ViewBindings.findChildViewById(rootView, id);
      if (viewWeight1 == null) {
        break missingId;
      }

      id = R.id.view_weight2;
      View viewWeight2 = ViewBindings.findChildViewById(rootView, id);
      if (viewWeight2 == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view; the cast throws ClassCastException if
      // the layout root is not a LinearLayout, even though all children were found.
      return new ActivityWorksDetailBinding((LinearLayout) rootView, binding_baseTitle, ivApplyUp,
          ivAureole, collectIcon, ivDelete, ivHead, likeIcon, ivMemberTag, playIcon, ivReturn, ivShare,
          ivTitlePlay, translateIcon, applyUpLayout, llComment, llCorrect, llLike, llParent, llTopic,
          followLayout, rlHead, seekBar, applyUpText, tvCommentCount, tvCorrect, tvFollow, tvGender,
          tvLikeCount, tvName, tvPalyingDuration, tvPublishTime, tvTitle, tvTitleZn,
          tvTotalDuration, tvWorksTitle, viewWeight1, viewWeight2);
    }
    // id still holds the lookup that failed, so the message names it in the form
    // "com.melvora.ytky:id/iv_play".
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException whose message joins the fixed prefix with
    // the resource name from the line above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
