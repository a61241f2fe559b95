/*
 * Wraps an inflated activity_works_pbulish_success view tree in an object whose final fields hold
 * its child views, each looked up once. The inflate methods build the tree from that layout and
 * pass it to bind. bind resolves each required id in order, then either calls the private
 * constructor or throws naming the first id it could not find. The root must be a LinearLayout
 * because bind casts it, and no field is reassigned after construction.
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

/**
 * Instances come only from bind, so each public field holds a found view and none is null.
 */
public final class ActivityWorksPbulishSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The three fluency stars and the three word stars are separate fields with numbered ids,
   * iv_fluencyStar1 to 3 and iv_wordStar1 to 3, not an array; code that updates all of them must
   * name each field.
   */
  @NonNull
  public final ImageView ivFluencyStar1;

  @NonNull
  public final ImageView ivFluencyStar2;

  @NonNull
  public final ImageView ivFluencyStar3;

  @NonNull
  public final ImageView ivTip1;

  @NonNull
  public final ImageView ivTip2;

  @NonNull
  public final ImageView ivWordStar1;

  @NonNull
  public final ImageView ivWordStar2;

  @NonNull
  public final ImageView ivWordStar3;

  @NonNull
  public final TextView tvFluencyLabel;

  @NonNull
  public final TextView tvGeneratePoster;

  @NonNull
  public final TextView tvGotoWorks;

  /**
   * Practice length and voice length each use two TextViews, one for minutes and one for seconds,
   * filled from ids such as tv_practiceLen_min and tv_practiceLen_second.
   */
  @NonNull
  public final TextView tvPracticeLenMin;

  @NonNull
  public final TextView tvPracticeLenSecond;

  @NonNull
  public final TextView tvVoiceLenMin;

  @NonNull
  public final TextView tvVoiceLenSecond;

  @NonNull
  public final TextView tvWordLabel;

  @NonNull
  public final TextView tvWorksCount;

  /**
   * Declared as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewTemp;

  /**
   * The argument order in bind's return statement must match these parameters; many share a type,
   * so a swap such as tvVoiceLenMin with tvVoiceLenSecond would compile and bind the wrong view.
   */
  private ActivityWorksPbulishSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivFluencyStar1, @NonNull ImageView ivFluencyStar2,
      @NonNull ImageView ivFluencyStar3, @NonNull ImageView ivTip1, @NonNull ImageView ivTip2,
      @NonNull ImageView ivWordStar1, @NonNull ImageView ivWordStar2,
      @NonNull ImageView ivWordStar3, @NonNull TextView tvFluencyLabel,
      @NonNull TextView tvGeneratePoster, @NonNull TextView tvGotoWorks,
      @NonNull TextView tvPracticeLenMin, @NonNull TextView tvPracticeLenSecond,
      @NonNull TextView tvVoiceLenMin, @NonNull TextView tvVoiceLenSecond,
      @NonNull TextView tvWordLabel, @NonNull TextView tvWorksCount, @NonNull View viewTemp) {
    this.rootView = rootView;
    this.ivFluencyStar1 = ivFluencyStar1;
    this.ivFluencyStar2 = ivFluencyStar2;
    this.ivFluencyStar3 = ivFluencyStar3;
    this.ivTip1 = ivTip1;
    this.ivTip2 = ivTip2;
    this.ivWordStar1 = ivWordStar1;
    this.ivWordStar2 = ivWordStar2;
    this.ivWordStar3 = ivWordStar3;
    this.tvFluencyLabel = tvFluencyLabel;
    this.tvGeneratePoster = tvGeneratePoster;
    this.tvGotoWorks = tvGotoWorks;
    this.tvPracticeLenMin = tvPracticeLenMin;
    this.tvPracticeLenSecond = tvPracticeLenSecond;
    this.tvVoiceLenMin = tvVoiceLenMin;
    this.tvVoiceLenSecond = tvVoiceLenSecond;
    this.tvWordLabel = tvWordLabel;
    this.tvWorksCount = tvWorksCount;
    this.viewTemp = viewTemp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWorksPbulishSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is neither given a parent's layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorksPbulishSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; with attachToRoot false the returned view is the
    // layout root, which bind then casts to LinearLayout.
    View root = inflater.inflate(R.layout.activity_works_pbulish_success, parent, false);
    // When attachToParent is true, parent must not be null, since the root is added to it before
    // binding.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorksPbulishSuccessBinding bind(@NonNull View rootView) {
    // id holds the view id being looked up, so a missing view can be reported by name.
    int id;
    missingId: {
      // Only the first missing view in this order is reported: if both iv_tip1 and tv_worksCount
      // are absent, the message names iv_tip1.
      id = R.id.iv_fluencyStar1;
      ImageView ivFluencyStar1 = ViewBindings.findChildViewById(rootView, id);
      if (ivFluencyStar1 == null) {
        break missingId;
      }

      id = R.id.iv_fluencyStar2;
      ImageView ivFluencyStar2 = ViewBindings.findChildViewById(rootView, id);
      if (ivFluencyStar2 == null) {
        break missingId;
      }

      id = R.id.iv_fluencyStar3;
      ImageView ivFluencyStar3 = ViewBindings.findChildViewById(rootView, id);
      if (ivFluencyStar3 == null) {
        break missingId;
      }

      id = R.id.iv_tip1;
      ImageView ivTip1 = ViewBindings.findChildViewById(rootView, id);
      if (ivTip1 == null) {
        break missingId;
      }

      id = R.id.iv_tip2;
      ImageView ivTip2 = ViewBindings.findChildViewById(rootView, id);
      if (ivTip2 == null) {
        break missingId;
      }

      id = R.id.iv_wordStar1;
      ImageView ivWordStar1 = ViewBindings.findChildViewById(rootView, id);
      if (ivWordStar1 == null) {
        break missingId;
      }

      id = R.id.iv_wordStar2;
      ImageView ivWordStar2 = ViewBindings.findChildViewById(rootView, id);
      if (ivWordStar2 == null) {
        break missingId;
      }

      id = R.id.iv_wordStar3;
      ImageView ivWordStar3 = ViewBindings.findChildViewById(rootView, id);
      if (ivWordStar3 == null) {
        break missingId;
      }

      id = R.id.tv_fluencyLabel;
      TextView tvFluencyLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvFluencyLabel == null) {
        break missingId;
      }

      id = R.id.tv_generate_poster;
      TextView tvGeneratePoster = ViewBindings.findChildViewById(rootView, id);
      if (tvGeneratePoster == null) {
        break missingId;
      }

      id = R.id.tv_gotoWorks;
      TextView tvGotoWorks = ViewBindings.findChildViewById(rootView, id);
      if (tvGotoWorks == null) {
        break missingId;
      }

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

      id = R.id.tv_worksCount;
      TextView tvWorksCount = ViewBindings.findChildViewById(rootView, id);
      if (tvWorksCount == null) {
        break missingId;
      }

      id = R.id.view_temp;
      View viewTemp = ViewBindings.findChildViewById(rootView, id);
      if (viewTemp == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the layout root is not a LinearLayout, even after
      // every child lookup has succeeded.
      return new ActivityWorksPbulishSuccessBinding((LinearLayout) rootView, ivFluencyStar1,
          ivFluencyStar2, ivFluencyStar3, ivTip1, ivTip2, ivWordStar1, ivWordStar2, ivWordStar3,
          tvFluencyLabel, tvGeneratePoster, tvGotoWorks, tvPracticeLenMin, tvPracticeLenSecond,
          tvVoiceLenMin, tvVoiceLenSecond, tvWordLabel, tvWorksCount, viewTemp);
    }
    // id is the failed lookup's id, turned into a name such as "com.melvora.ytky:id/view_temp" for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException carrying the fixed prefix and the resource
    // name resolved above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
