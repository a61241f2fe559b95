/*
 * Binds the dialog_generate_poster layout, whose LinearLayout root holds thirty required child
 * views: ten images, seven linear layouts, one relative layout and twelve text views. inflate
 * builds the tree and passes the root to bind. bind looks every child up in a fixed sequence,
 * stops at the first one missing and throws with its resource name, or else hands all thirty to
 * the private constructor. Fields can therefore be used directly after construction; the binding
 * only exposes the views and sets no content on them.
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

public final class DialogGeneratePosterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView aureole;

  /**
   * fluencyStar1 to fluencyStar3 are three separate fields bound to separate ids rather than an
   * array, so code that updates them refers to each one by name.
   */
  @NonNull
  public final ImageView fluencyStar1;

  @NonNull
  public final ImageView fluencyStar2;

  @NonNull
  public final ImageView fluencyStar3;

  @NonNull
  public final ImageView head;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ImageView memberTag;

  /**
   * Like the fluency stars, the three word stars are individual views, each with its own id check
   * in bind.
   */
  @NonNull
  public final ImageView wordStar1;

  @NonNull
  public final ImageView wordStar2;

  @NonNull
  public final ImageView wordStar3;

  @NonNull
  public final LinearLayout llName;

  /**
   * llParent is a child found by id under the root; it is not the root, which is held in rootView.
   */
  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final LinearLayout llQq;

  @NonNull
  public final LinearLayout llSave;

  @NonNull
  public final LinearLayout llWechat;

  @NonNull
  public final LinearLayout llWechatMoments;

  @NonNull
  public final LinearLayout llWeibo;

  /**
   * The only RelativeLayout here; its lookup in bind is typed as RelativeLayout, so a layout that
   * changes this view's type would fail the cast.
   */
  @NonNull
  public final RelativeLayout rlHead;

  @NonNull
  public final TextView tvFluencyLabel;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvMemberTag;

  @NonNull
  public final TextView tvName;

  /**
   * Minutes and seconds of practice length are separate text views, as are the voice length
   * minutes and seconds below, so each value is written to its own view.
   */
  @NonNull
  public final TextView tvPracticeLenMin;

  @NonNull
  public final TextView tvPracticeLenSecond;

  @NonNull
  public final TextView tvTopicTitle;

  @NonNull
  public final TextView tvTopicTitleZh;

  @NonNull
  public final TextView tvVoiceLenMin;

  @NonNull
  public final TextView tvVoiceLenSecond;

  @NonNull
  public final TextView tvWordLabel;

  @NonNull
  public final TextView tvWorksCount;

  /**
   * Parameter order must match the argument order in bind exactly; many neighbours share a type,
   * so swapping two ImageViews or two TextViews would still compile but bind the wrong views.
   */
  private DialogGeneratePosterBinding(@NonNull LinearLayout rootView, @NonNull ImageView aureole,
      @NonNull ImageView fluencyStar1, @NonNull ImageView fluencyStar2,
      @NonNull ImageView fluencyStar3, @NonNull ImageView head, @NonNull ImageView logo,
      @NonNull ImageView memberTag, @NonNull ImageView wordStar1, @NonNull ImageView wordStar2,
      @NonNull ImageView wordStar3, @NonNull LinearLayout llName, @NonNull LinearLayout llParent,
      @NonNull LinearLayout llQq, @NonNull LinearLayout llSave, @NonNull LinearLayout llWechat,
      @NonNull LinearLayout llWechatMoments, @NonNull LinearLayout llWeibo,
      @NonNull RelativeLayout rlHead, @NonNull TextView tvFluencyLabel, @NonNull TextView tvGender,
      @NonNull TextView tvMemberTag, @NonNull TextView tvName, @NonNull TextView tvPracticeLenMin,
      @NonNull TextView tvPracticeLenSecond, @NonNull TextView tvTopicTitle,
      @NonNull TextView tvTopicTitleZh, @NonNull TextView tvVoiceLenMin,
      @NonNull TextView tvVoiceLenSecond, @NonNull TextView tvWordLabel,
      @NonNull TextView tvWorksCount) {
    this.rootView = rootView;
    this.aureole = aureole;
    this.fluencyStar1 = fluencyStar1;
    this.fluencyStar2 = fluencyStar2;
    this.fluencyStar3 = fluencyStar3;
    this.head = head;
    this.logo = logo;
    this.memberTag = memberTag;
    this.wordStar1 = wordStar1;
    this.wordStar2 = wordStar2;
    this.wordStar3 = wordStar3;
    this.llName = llName;
    this.llParent = llParent;
    this.llQq = llQq;
    this.llSave = llSave;
    this.llWechat = llWechat;
    this.llWechatMoments = llWechatMoments;
    this.llWeibo = llWeibo;
    this.rlHead = rlHead;
    this.tvFluencyLabel = tvFluencyLabel;
    this.tvGender = tvGender;
    this.tvMemberTag = tvMemberTag;
    this.tvName = tvName;
    this.tvPracticeLenMin = tvPracticeLenMin;
    this.tvPracticeLenSecond = tvPracticeLenSecond;
    this.tvTopicTitle = tvTopicTitle;
    this.tvTopicTitleZh = tvTopicTitleZh;
    this.tvVoiceLenMin = tvVoiceLenMin;
    this.tvVoiceLenSecond = tvVoiceLenSecond;
    this.tvWordLabel = tvWordLabel;
    this.tvWorksCount = tvWorksCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGeneratePosterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGeneratePosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only; attaching is done by addView below so the returned
    // root is the layout's own, and a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.dialog_generate_poster, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGeneratePosterBinding bind(@NonNull View rootView) {
    int id;
    // Thirty lookups run inside one labelled block; each assigns id first, so any early break
    // leaves id on the view that was not found.
    missingId: {
      // Many field names drop the id's prefix, for example aureole comes from R.id.iv_aureole, so
      // search by id when tracing a view back to the layout.
      id = R.id.iv_aureole;
      ImageView aureole = ViewBindings.findChildViewById(rootView, id);
      if (aureole == null) {
        break missingId;
      }

      id = R.id.iv_fluencyStar1;
      ImageView fluencyStar1 = ViewBindings.findChildViewById(rootView, id);
      if (fluencyStar1 == null) {
        break missingId;
      }

      id = R.id.iv_fluencyStar2;
      ImageView fluencyStar2 = ViewBindings.findChildViewById(rootView, id);
      if (fluencyStar2 == null) {
        break missingId;
      }

      id = R.id.iv_fluencyStar3;
      ImageView fluencyStar3 = ViewBindings.findChildViewById(rootView, id);
      if (fluencyStar3 == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.iv_member_tag;
      ImageView memberTag = ViewBindings.findChildViewById(rootView, id);
      if (memberTag == null) {
        break missingId;
      }

      id = R.id.iv_wordStar1;
      ImageView wordStar1 = ViewBindings.findChildViewById(rootView, id);
      if (wordStar1 == null) {
        break missingId;
      }

      id = R.id.iv_wordStar2;
      ImageView wordStar2 = ViewBindings.findChildViewById(rootView, id);
      if (wordStar2 == null) {
        break missingId;
      }

      id = R.id.iv_wordStar3;
      ImageView wordStar3 = ViewBindings.findChildViewById(rootView, id);
      if (wordStar3 == null) {
        break missingId;
      }

      // The seven LinearLayout lookups follow the ten image lookups; a miss here means every image
      // was found.
      id = R.id.ll_name;
      LinearLayout llName = ViewBindings.findChildViewById(rootView, id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.ll_parent;
      LinearLayout llParent = ViewBindings.findChildViewById(rootView, id);
      if (llParent == null) {
        break missingId;
      }

      id = R.id.ll_qq;
      LinearLayout llQq = ViewBindings.findChildViewById(rootView, id);
      if (llQq == null) {
        break missingId;
      }

      id = R.id.ll_save;
      LinearLayout llSave = ViewBindings.findChildViewById(rootView, id);
      if (llSave == null) {
        break missingId;
      }

      id = R.id.ll_wechat;
      LinearLayout llWechat = ViewBindings.findChildViewById(rootView, id);
      if (llWechat == null) {
        break missingId;
      }

      id = R.id.ll_wechat_moments;
      LinearLayout llWechatMoments = ViewBindings.findChildViewById(rootView, id);
      if (llWechatMoments == null) {
        break missingId;
      }

      id = R.id.ll_weibo;
      LinearLayout llWeibo = ViewBindings.findChildViewById(rootView, id);
      if (llWeibo == null) {
        break missingId;
      }

      // The result of the lookup is assigned to a RelativeLayout; a view of another type under
      // rl_head would throw a ClassCastException instead of being reported as missing.
      id = R.id.rl_head;
      RelativeLayout rlHead = ViewBindings.findChildViewById(rootView, id);
      if (rlHead == null) {
        break missingId;
      }

      id = R.id.tv_fluencyLabel;
      TextView tvFluencyLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvFluencyLabel == null) {
        break missingId;
      }

      id = R.id.tv_gender;
      TextView tvGender = ViewBindings.findChildViewById(rootView, id);
      if (tvGender == null) {
        break missingId;
      }

      id = R.id.tv_member_tag;
      TextView tvMemberTag = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberTag == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // If tv_practiceLen_min is missing but all earlier views exist, id ends as
      // R.id.tv_practiceLen_min and the message names it; later views are never searched.
      id = R.id.tv_practiceLen_min;
      TextView tvPracticeLenMin = ViewBindings.findChildViewById(rootView, id);
      if (tvPracticeLenMin == null) {
        break missingId;
      }

      id = R.id.tv_practiceLen_second;
      TextView tvPracticeLenSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvPracticeLenSecond == null) {
        break missingId;
      }

      id = R.id.tv_topicTitle;
      TextView tvTopicTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicTitle == null) {
        break missingId;
      }

      id = R.id.tv_topicTitleZh;
      TextView tvTopicTitleZh = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicTitleZh == null) {
        break missingId;
      }

      id = R.id.tv_voiceLen_min;
      TextView tvVoiceLenMin = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceLenMin == null) {
        break missingId;
      }

      id = R.id.tv_voiceLen_second;
      TextView tvVoiceLenSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceLenSecond == null) {
        break missingId;
      }

      id = R.id.tv_wordLabel;
      TextView tvWordLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvWordLabel == null) {
        break missingId;
      }

      // The last check; passing it means all thirty children exist and the constructor below
      // receives only non-null views.
      id = R.id.tv_worksCount;
      TextView tvWorksCount = ViewBindings.findChildViewById(rootView, id);
      if (tvWorksCount == null) {
        break missingId;
      }

      // The root is cast to LinearLayout without a check, so a different root type throws
      // ClassCastException here after all lookups have succeeded.
      return new DialogGeneratePosterBinding((LinearLayout) rootView, aureole, fluencyStar1,
          fluencyStar2, fluencyStar3, head, logo, memberTag, wordStar1, wordStar2, wordStar3,
          llName, llParent, llQq, llSave, llWechat, llWechatMoments, llWeibo, rlHead,
          tvFluencyLabel, tvGender, tvMemberTag, tvName, tvPracticeLenMin, tvPracticeLenSecond,
          tvTopicTitle, tvTopicTitleZh, tvVoiceLenMin, tvVoiceLenSecond, tvWordLabel, tvWorksCount);
    }
    // getResourceName resolves the id left from the failed lookup into its resource name, so the
    // exception names a view instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
