/*
 * Binds the item_others_topic_works_vp2 layout to twenty-four typed, non-null fields: image views,
 * linear and relative layouts, a SeekBar, text views and two plain View instances. Both inflate
 * overloads inflate without attaching inside the inflater, optionally add the root to the parent,
 * and hand off to bind. bind looks up each required id in a fixed order and stops at the first
 * absent one, throwing a NullPointerException that names it. Only when all twenty-four are found
 * does it build the binding around the root, which must be a LinearLayout.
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
 * Instances come only from inflate or bind, because the constructor is private; each field is
 * assigned once and never changes.
 */
public final class ItemOthersTopicWorksVp2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivApplyUp;

  @NonNull
  public final ImageView ivAureole;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivMemberTag;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivReturn;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LinearLayout llApplyUp;

  @NonNull
  public final LinearLayout llCorrect;

  @NonNull
  public final RelativeLayout rlFollow;

  @NonNull
  public final RelativeLayout rlHead;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView tvApplyUp;

  @NonNull
  public final TextView tvCorrect;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPlayingDuration;

  @NonNull
  public final TextView tvPublishTime;

  @NonNull
  public final TextView tvTotalDuration;

  @NonNull
  public final TextView tvWorksTitle;

  /**
   * Typed as plain View, so whatever view class the layout declares under view_weight1 binds here
   * without a cast.
   */
  @NonNull
  public final View viewWeight1;

  @NonNull
  public final View viewWeight2;

  /**
   * Called only from bind after every lookup has succeeded, so no field of a constructed binding
   * can be null.
   */
  private ItemOthersTopicWorksVp2Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivApplyUp, @NonNull ImageView ivAureole, @NonNull ImageView ivDelete,
      @NonNull ImageView ivHead, @NonNull ImageView ivMemberTag, @NonNull ImageView ivPlay,
      @NonNull ImageView ivReturn, @NonNull ImageView ivShare, @NonNull LinearLayout llApplyUp,
      @NonNull LinearLayout llCorrect, @NonNull RelativeLayout rlFollow,
      @NonNull RelativeLayout rlHead, @NonNull SeekBar seekBar, @NonNull TextView tvApplyUp,
      @NonNull TextView tvCorrect, @NonNull TextView tvFollow, @NonNull TextView tvGender,
      @NonNull TextView tvName, @NonNull TextView tvPlayingDuration,
      @NonNull TextView tvPublishTime, @NonNull TextView tvTotalDuration,
      @NonNull TextView tvWorksTitle, @NonNull View viewWeight1, @NonNull View viewWeight2) {
    this.rootView = rootView;
    this.ivApplyUp = ivApplyUp;
    this.ivAureole = ivAureole;
    this.ivDelete = ivDelete;
    this.ivHead = ivHead;
    this.ivMemberTag = ivMemberTag;
    this.ivPlay = ivPlay;
    this.ivReturn = ivReturn;
    this.ivShare = ivShare;
    this.llApplyUp = llApplyUp;
    this.llCorrect = llCorrect;
    this.rlFollow = rlFollow;
    this.rlHead = rlHead;
    this.seekBar = seekBar;
    this.tvApplyUp = tvApplyUp;
    this.tvCorrect = tvCorrect;
    this.tvFollow = tvFollow;
    this.tvGender = tvGender;
    this.tvName = tvName;
    this.tvPlayingDuration = tvPlayingDuration;
    this.tvPublishTime = tvPublishTime;
    this.tvTotalDuration = tvTotalDuration;
    this.tvWorksTitle = tvWorksTitle;
    this.viewWeight1 = viewWeight1;
    this.viewWeight2 = viewWeight2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOthersTopicWorksVp2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no LayoutParams from a container until the caller adds
    // it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOthersTopicWorksVp2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false here, inflate returns the layout's root rather than parent, which bind needs for
    // its cast; a non-null parent still supplies LayoutParams.
    View root = inflater.inflate(R.layout.item_others_topic_works_vp2, parent, false);
    // Adding by hand keeps the returned root the same whether or not it is attached; a null parent
    // with true throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOthersTopicWorksVp2Binding bind(@NonNull View rootView) {
    // Keeps the id of the view being looked up so a missing one can be reported by name.
    int id;
    // Each lookup sets id before searching, and a break skips the return, so the throw below
    // reports the first missing view in this order; for example, if iv_apply_up and iv_aureole are
    // found but iv_delete is not, the message names iv_delete and no later id is checked.
    missingId: {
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

      id = R.id.iv_member_tag;
      ImageView ivMemberTag = ViewBindings.findChildViewById(rootView, id);
      if (ivMemberTag == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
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

      id = R.id.ll_apply_up;
      LinearLayout llApplyUp = ViewBindings.findChildViewById(rootView, id);
      if (llApplyUp == null) {
        break missingId;
      }

      id = R.id.ll_correct;
      LinearLayout llCorrect = ViewBindings.findChildViewById(rootView, id);
      if (llCorrect == null) {
        break missingId;
      }

      id = R.id.rl_follow;
      RelativeLayout rlFollow = ViewBindings.findChildViewById(rootView, id);
      if (rlFollow == null) {
        break missingId;
      }

      id = R.id.rl_head;
      RelativeLayout rlHead = ViewBindings.findChildViewById(rootView, id);
      if (rlHead == null) {
        break missingId;
      }

      // The lookup id is seekbar in lowercase while the field is seekBar, so edits to the layout
      // must use the id's own casing.
      id = R.id.seekbar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tv_apply_up;
      TextView tvApplyUp = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyUp == null) {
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

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The id is spelled tv_palyingDuration while the field is tvPlayingDuration; search the
      // layout by the id's spelling when changing this view.
      id = R.id.tv_palyingDuration;
      TextView tvPlayingDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayingDuration == null) {
        break missingId;
      }

      id = R.id.tv_publishTime;
      TextView tvPublishTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPublishTime == null) {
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

      // Reached only after all twenty-four lookups pass; the LinearLayout cast throws
      // ClassCastException for any other root type.
      return new ItemOthersTopicWorksVp2Binding((LinearLayout) rootView, ivApplyUp, ivAureole,
          ivDelete, ivHead, ivMemberTag, ivPlay, ivReturn, ivShare, llApplyUp, llCorrect, rlFollow,
          rlHead, seekBar, tvApplyUp, tvCorrect, tvFollow, tvGender, tvName, tvPlayingDuration,
          tvPublishTime, tvTotalDuration, tvWorksTitle, viewWeight1, viewWeight2);
    }
    // The resource name carries package, type and entry, so the message pinpoints which id in the
    // layout is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means every field of a binding that does come back is
    // usable without checks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
