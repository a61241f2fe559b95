/*
 * Holds typed references to the views of the activity_others_main_page layout, including an
 * AppBarLayout with a CollapsingToolbarLayout, a MagicIndicator and a ViewPager. inflate builds
 * the layout without attaching it, adds it to the parent only when asked, and passes the root to
 * bind. bind looks up twenty-two views in a fixed order and wraps baseTitle in an
 * ActionBarLayoutBinding. It throws a NullPointerException naming the first id it cannot find. All
 * fields are final and set once in the private constructor.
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.melvora.ytky.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityOthersMainPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * A nested binding over the view with id baseTitle, giving access to that included layout's own
   * views rather than exposing the raw view.
   */
  @NonNull
  public final ActionBarLayoutBinding baseTitle;

  @NonNull
  public final ImageView ivAureole;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivMemberTag;

  @NonNull
  public final LinearLayout llFans;

  @NonNull
  public final LinearLayout llFollow;

  @NonNull
  public final LinearLayout llLike;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final MagicIndicator magicIndicator6;

  @NonNull
  public final RelativeLayout rlHead;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvFansCount;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvFollowCount;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final TextView tvMemberTag;

  @NonNull
  public final TextView tvName;

  /**
   * Typed as plain View, so callers get only View methods on it without a cast.
   */
  @NonNull
  public final View viewStatusHeight;

  /**
   * The field name differs from its resource id: bind fills it from R.id.vp, so renaming that id
   * in the layout means changing the lookup in bind, not this field.
   */
  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so the only way to get an instance is through bind, after every lookup has succeeded.
   */
  private ActivityOthersMainPageBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ActionBarLayoutBinding baseTitle,
      @NonNull ImageView ivAureole, @NonNull ImageView ivHead, @NonNull ImageView ivMemberTag,
      @NonNull LinearLayout llFans, @NonNull LinearLayout llFollow, @NonNull LinearLayout llLike,
      @NonNull LinearLayout llName, @NonNull MagicIndicator magicIndicator6,
      @NonNull RelativeLayout rlHead, @NonNull CollapsingToolbarLayout toolbarLayout,
      @NonNull TextView tvDesc, @NonNull TextView tvFansCount, @NonNull TextView tvFollow,
      @NonNull TextView tvFollowCount, @NonNull TextView tvGender, @NonNull TextView tvLikeCount,
      @NonNull TextView tvMemberTag, @NonNull TextView tvName, @NonNull View viewStatusHeight,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.baseTitle = baseTitle;
    this.ivAureole = ivAureole;
    this.ivHead = ivHead;
    this.ivMemberTag = ivMemberTag;
    this.llFans = llFans;
    this.llFollow = llFollow;
    this.llLike = llLike;
    this.llName = llName;
    this.magicIndicator6 = magicIndicator6;
    this.rlHead = rlHead;
    this.toolbarLayout = toolbarLayout;
    this.tvDesc = tvDesc;
    this.tvFansCount = tvFansCount;
    this.tvFollow = tvFollow;
    this.tvFollowCount = tvFollowCount;
    this.tvGender = tvGender;
    this.tvLikeCount = tvLikeCount;
    this.tvMemberTag = tvMemberTag;
    this.tvName = tvName;
    this.viewStatusHeight = viewStatusHeight;
    this.viewPager = viewPager;
  }

  /**
   * Narrowed to LinearLayout, so callers need no cast to use the root with LinearLayout methods.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOthersMainPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOthersMainPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets LayoutInflater build suitable layout params. Keeping attachToRoot false
    // makes inflate return the layout's root instead of the parent, which bind needs.
    View root = inflater.inflate(R.layout.activity_others_main_page, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOthersMainPageBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so the first missing view can be reported by name.
    int id;
    // Any null lookup breaks out of this block to the throw at its end, with id holding the id of
    // the lookup that failed.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.baseTitle;
      View baseTitle = ViewBindings.findChildViewById(rootView, id);
      if (baseTitle == null) {
        break missingId;
      }
      // Built right after its view is found, so if ActionBarLayoutBinding.bind throws, the
      // remaining lookups never run.
      ActionBarLayoutBinding binding_baseTitle = ActionBarLayoutBinding.bind(baseTitle);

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

      id = R.id.ll_fans;
      LinearLayout llFans = ViewBindings.findChildViewById(rootView, id);
      if (llFans == null) {
        break missingId;
      }

      id = R.id.ll_follow;
      LinearLayout llFollow = ViewBindings.findChildViewById(rootView, id);
      if (llFollow == null) {
        break missingId;
      }

      id = R.id.ll_like;
      LinearLayout llLike = ViewBindings.findChildViewById(rootView, id);
      if (llLike == null) {
        break missingId;
      }

      id = R.id.ll_name;
      LinearLayout llName = ViewBindings.findChildViewById(rootView, id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.magic_indicator6;
      // The generic lookup casts on assignment, so a view under magic_indicator6 that is not a
      // MagicIndicator fails with ClassCastException rather than reaching the null check.
      MagicIndicator magicIndicator6 = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator6 == null) {
        break missingId;
      }

      id = R.id.rl_head;
      RelativeLayout rlHead = ViewBindings.findChildViewById(rootView, id);
      if (rlHead == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      CollapsingToolbarLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      // The ids mix underscores and camel case, as in tv_fansCount, and each must match the
      // layout's id exactly for the lookup to succeed.
      id = R.id.tv_fansCount;
      TextView tvFansCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFansCount == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      TextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tv_followCount;
      TextView tvFollowCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowCount == null) {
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

      // Order decides the message: if both view_statusHeight and vp are missing, the exception
      // names view_statusHeight, because its lookup runs first.
      id = R.id.view_statusHeight;
      View viewStatusHeight = ViewBindings.findChildViewById(rootView, id);
      if (viewStatusHeight == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all lookups succeed, so a root of another class
      // fails here with ClassCastException instead of the missing-view message.
      return new ActivityOthersMainPageBinding((LinearLayout) rootView, appBarLayout, binding_baseTitle,
          ivAureole, ivHead, ivMemberTag, llFans, llFollow, llLike, llName, magicIndicator6, rlHead,
          toolbarLayout, tvDesc, tvFansCount, tvFollow, tvFollowCount, tvGender, tvLikeCount,
          tvMemberTag, tvName, viewStatusHeight, viewPager);
    }
    // Maps id to a name such as com.melvora.ytky:id/vp for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
