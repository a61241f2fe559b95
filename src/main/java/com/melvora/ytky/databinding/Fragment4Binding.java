/*
 * Maps the fragment4 layout to twenty-six typed child views and to its LinearLayout root. Both
 * inflate overloads inflate the tree and pass it to bind. bind resolves the children one id at a
 * time in the constructor's order, leaves the labeled block at the first null, and otherwise
 * builds the binding. Every field is final and set once in the private constructor, so the
 * references never change. The views themselves are shared with any code that holds the binding.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binding for fragment4, the "me" tab: the collapsing profile header, its counters and buttons, the
 * tab strip and pages. bind fills every field or throws.
 */
public final class Fragment4Binding implements ViewBinding {
  /**
   * Returned by getRoot; it is the rootView given to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Looked up by the id toolbar_layout. The field name and the id differ, so search the layout for
   * toolbar_layout when tracing this view.
   */
  @NonNull
  public final CollapsingToolbarLayout headerLayout;

  @NonNull
  public final ImageView ivAureole;

  @NonNull
  public final ImageView ivEditUserinfo;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivMemberTag;

  @NonNull
  public final ImageView ivSettings;

  @NonNull
  public final LinearLayout llFans;

  @NonNull
  public final LinearLayout llFollow;

  @NonNull
  public final LinearLayout llLike;

  /**
   * Looked up by the id magic_indicator6.
   */
  @NonNull
  public final MagicIndicator magicIndicator;

  /**
   * Looked up by the id vp, like the pagers in the other bindings here.
   */
  @NonNull
  public final ViewPager pager;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlHead;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvFansCount;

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

  @NonNull
  public final TextView tvOpenmenber;

  @NonNull
  public final TextView tvText1;

  @NonNull
  public final TextView tvText2;

  @NonNull
  public final TextView tvUid;

  /**
   * Plain View, so any view class carrying the id view_statusHeight is accepted.
   */
  @NonNull
  public final View viewStatusHeight;

  /**
   * Takes twenty-seven parameters: the root first, then the views in the order bind finds them.
   * This order must stay in step with the call at the end of bind. Many neighbouring parameters
   * share a type, such as the TextViews, so a swap of two of them still compiles and binds the
   * wrong views.
   */
  private Fragment4Binding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBarLayout,
      @NonNull CollapsingToolbarLayout headerLayout, @NonNull ImageView ivAureole,
      @NonNull ImageView ivEditUserinfo, @NonNull ImageView ivHead,
      @NonNull ImageView ivMemberTag, @NonNull ImageView ivSettings, @NonNull LinearLayout llFans,
      @NonNull LinearLayout llFollow, @NonNull LinearLayout llLike,
      @NonNull MagicIndicator magicIndicator, @NonNull ViewPager pager,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RelativeLayout rlHead,
      @NonNull TextView tvDesc, @NonNull TextView tvFansCount, @NonNull TextView tvFollowCount,
      @NonNull TextView tvGender, @NonNull TextView tvLikeCount, @NonNull TextView tvMemberTag,
      @NonNull TextView tvName, @NonNull TextView tvOpenmenber, @NonNull TextView tvText1,
      @NonNull TextView tvText2, @NonNull TextView tvUid, @NonNull View viewStatusHeight) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.headerLayout = headerLayout;
    this.ivAureole = ivAureole;
    this.ivEditUserinfo = ivEditUserinfo;
    this.ivHead = ivHead;
    this.ivMemberTag = ivMemberTag;
    this.ivSettings = ivSettings;
    this.llFans = llFans;
    this.llFollow = llFollow;
    this.llLike = llLike;
    this.magicIndicator = magicIndicator;
    this.pager = pager;
    this.refreshLayout = refreshLayout;
    this.rlHead = rlHead;
    this.tvDesc = tvDesc;
    this.tvFansCount = tvFansCount;
    this.tvFollowCount = tvFollowCount;
    this.tvGender = tvGender;
    this.tvLikeCount = tvLikeCount;
    this.tvMemberTag = tvMemberTag;
    this.tvName = tvName;
    this.tvOpenmenber = tvOpenmenber;
    this.tvText1 = tvText1;
    this.tvText2 = tvText2;
    this.tvUid = tvUid;
    this.viewStatusHeight = viewStatusHeight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Fragment4Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the returned root is detached and has no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Fragment4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with a parent but attach false lets the parent build the root's layout params
    // without adding it. addView then adds it only on request. attachToParent true with a null
    // parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.fragment4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Fragment4Binding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Each break leaves this block with id still holding the id just searched. The block ends in a
    // return, so the code after it runs only through a break.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // The id here is toolbar_layout, not a name built from the headerLayout field.
      id = R.id.toolbar_layout;
      CollapsingToolbarLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.iv_aureole;
      ImageView ivAureole = ViewBindings.findChildViewById(rootView, id);
      if (ivAureole == null) {
        break missingId;
      }

      id = R.id.iv_edit_userinfo;
      ImageView ivEditUserinfo = ViewBindings.findChildViewById(rootView, id);
      if (ivEditUserinfo == null) {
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

      id = R.id.iv_settings;
      ImageView ivSettings = ViewBindings.findChildViewById(rootView, id);
      if (ivSettings == null) {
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

      id = R.id.magic_indicator6;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // The refresh layout is searched for after the pager. If both are missing, only vp is
      // reported.
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rl_head;
      RelativeLayout rlHead = ViewBindings.findChildViewById(rootView, id);
      if (rlHead == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_fansCount;
      TextView tvFansCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFansCount == null) {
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

      id = R.id.tv_openmenber;
      TextView tvOpenmenber = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenmenber == null) {
        break missingId;
      }

      id = R.id.tv_text1;
      TextView tvText1 = ViewBindings.findChildViewById(rootView, id);
      if (tvText1 == null) {
        break missingId;
      }

      id = R.id.tv_text2;
      TextView tvText2 = ViewBindings.findChildViewById(rootView, id);
      if (tvText2 == null) {
        break missingId;
      }

      id = R.id.tv_uid;
      TextView tvUid = ViewBindings.findChildViewById(rootView, id);
      if (tvUid == null) {
        break missingId;
      }

      id = R.id.view_statusHeight;
      View viewStatusHeight = ViewBindings.findChildViewById(rootView, id);
      if (viewStatusHeight == null) {
        break missingId;
      }

      // Reached only when all twenty-six lookups found a view. The cast throws ClassCastException
      // for a root that is not a LinearLayout.
      return new Fragment4Binding((LinearLayout) rootView, appBarLayout, headerLayout, ivAureole,
          ivEditUserinfo, ivHead, ivMemberTag, ivSettings, llFans, llFollow, llLike,
          magicIndicator, pager, refreshLayout, rlHead, tvDesc, tvFansCount, tvFollowCount,
          tvGender, tvLikeCount, tvMemberTag, tvName, tvOpenmenber, tvText1, tvText2, tvUid,
          viewStatusHeight);
    }
    // Example: with every view through tv_text2 present but tv_uid absent, id is R.id.tv_uid here.
    // The message ends in that id's resource name, and the views found before it are dropped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
