/*
 * Keeps typed, final references to the views of the activity_desk_detail layout. inflate builds
 * the tree from that layout, optionally adds it to a parent, and passes the root to bind. bind
 * looks up each required child by id in a fixed order and either returns a complete binding or
 * throws, naming the first id it could not find. Unlike the other desk binding, the title area
 * here is resolved as plain views (actionBar, ivBack, tvActionBar and others) instead of a nested
 * binding, and viewTemp and viewTitleStatusHeight are typed only as View.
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

/**
 * The constructor is private, so an instance can only come from bind, either directly or through
 * one of the inflate overloads.
 */
public final class ActivityDeskDetailBinding implements ViewBinding {
  /**
   * This is the outermost view of the layout. bind casts it to LinearLayout, so a layout whose
   * root is a different view type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up directly as a RelativeLayout by the id action_bar, not wrapped in a separate
   * binding.
   */
  @NonNull
  public final RelativeLayout actionBar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivMateAureole;

  @NonNull
  public final ImageView ivMateCompleteIcon;

  @NonNull
  public final ImageView ivMateHead;

  @NonNull
  public final ImageView ivMateMemberTag;

  @NonNull
  public final ImageView ivMyAureole;

  @NonNull
  public final ImageView ivMyCompleteIcon;

  @NonNull
  public final ImageView ivMyHead;

  @NonNull
  public final ImageView ivMyMemberTag;

  @NonNull
  public final LinearLayout llActionBar;

  @NonNull
  public final LinearLayout llLocked;

  @NonNull
  public final LinearLayout llMatchAgain;

  /**
   * Bound to the id ll_mete_work_list, spelled with "mete" while the matching views elsewhere use
   * "mate".
   */
  @NonNull
  public final LinearLayout llMeteWorkList;

  @NonNull
  public final LinearLayout llMyWorkList;

  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final LinearLayout llRight;

  @NonNull
  public final RelativeLayout rlMateHead;

  @NonNull
  public final RelativeLayout rlMyHead;

  @NonNull
  public final TextView tvActionBar;

  @NonNull
  public final TextView tvLine;

  @NonNull
  public final TextView tvLockedLable;

  @NonNull
  public final TextView tvMatchAgain;

  /**
   * Bound to the id tv_mate_complete_status; unlike tvMyCompleteStatus, the field name drops the
   * tv prefix.
   */
  @NonNull
  public final TextView mateCompleteStatus;

  @NonNull
  public final TextView tvMateGender;

  @NonNull
  public final TextView tvMateName;

  @NonNull
  public final TextView tvMyCompleteStatus;

  @NonNull
  public final TextView tvMyGender;

  @NonNull
  public final TextView tvMyName;

  @NonNull
  public final TextView tvSignIn;

  /**
   * Bound to the id tv_time; the field name differs from the id, which matters when tracing from
   * the XML.
   */
  @NonNull
  public final TextView time;

  /**
   * Typed as View, so bind accepts any view class under view_temp and callers only get the base
   * View methods.
   */
  @NonNull
  public final View viewTemp;

  /**
   * Typed as View like viewTemp, and bound to the id view_title_statusHeight, which mixes
   * underscores and camel case.
   */
  @NonNull
  public final View viewTitleStatusHeight;

  /**
   * Stores the references without checking them; bind only calls this after every lookup has
   * returned a non-null view.
   */
  private ActivityDeskDetailBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout actionBar, @NonNull ImageView ivBack,
      @NonNull ImageView ivMateAureole, @NonNull ImageView ivMateCompleteIcon,
      @NonNull ImageView ivMateHead, @NonNull ImageView ivMateMemberTag,
      @NonNull ImageView ivMyAureole, @NonNull ImageView ivMyCompleteIcon,
      @NonNull ImageView ivMyHead, @NonNull ImageView ivMyMemberTag,
      @NonNull LinearLayout llActionBar, @NonNull LinearLayout llLocked,
      @NonNull LinearLayout llMatchAgain, @NonNull LinearLayout llMeteWorkList,
      @NonNull LinearLayout llMyWorkList, @NonNull LinearLayout llParent,
      @NonNull LinearLayout llRight, @NonNull RelativeLayout rlMateHead,
      @NonNull RelativeLayout rlMyHead, @NonNull TextView tvActionBar, @NonNull TextView tvLine,
      @NonNull TextView tvLockedLable, @NonNull TextView tvMatchAgain,
      @NonNull TextView mateCompleteStatus, @NonNull TextView tvMateGender,
      @NonNull TextView tvMateName, @NonNull TextView tvMyCompleteStatus,
      @NonNull TextView tvMyGender, @NonNull TextView tvMyName, @NonNull TextView tvSignIn,
      @NonNull TextView time, @NonNull View viewTemp, @NonNull View viewTitleStatusHeight) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.ivBack = ivBack;
    this.ivMateAureole = ivMateAureole;
    this.ivMateCompleteIcon = ivMateCompleteIcon;
    this.ivMateHead = ivMateHead;
    this.ivMateMemberTag = ivMateMemberTag;
    this.ivMyAureole = ivMyAureole;
    this.ivMyCompleteIcon = ivMyCompleteIcon;
    this.ivMyHead = ivMyHead;
    this.ivMyMemberTag = ivMyMemberTag;
    this.llActionBar = llActionBar;
    this.llLocked = llLocked;
    this.llMatchAgain = llMatchAgain;
    this.llMeteWorkList = llMeteWorkList;
    this.llMyWorkList = llMyWorkList;
    this.llParent = llParent;
    this.llRight = llRight;
    this.rlMateHead = rlMateHead;
    this.rlMyHead = rlMyHead;
    this.tvActionBar = tvActionBar;
    this.tvLine = tvLine;
    this.tvLockedLable = tvLockedLable;
    this.tvMatchAgain = tvMatchAgain;
    this.mateCompleteStatus = mateCompleteStatus;
    this.tvMateGender = tvMateGender;
    this.tvMateName = tvMateName;
    this.tvMyCompleteStatus = tvMyCompleteStatus;
    this.tvMyGender = tvMyGender;
    this.tvMyName = tvMyName;
    this.tvSignIn = tvSignIn;
    this.time = time;
    this.viewTemp = viewTemp;
    this.viewTitleStatusHeight = viewTitleStatusHeight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view that was passed to bind, typed as LinearLayout.
    return rootView;
  }

  @NonNull
  public static ActivityDeskDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a container until
    // someone adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeskDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, so the returned view is the layout root itself. A
    // non-null parent is still used to create layout params that suit it.
    View root = inflater.inflate(R.layout.activity_desk_detail, parent, false);
    // Attaching is done separately and needs a non-null parent; with attachToParent true and a
    // null parent, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeskDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each lookup that returns null breaks out of this labelled block with id set to the failing
    // id. Falling through to the return means all required views were found.
    missingId: {
      id = R.id.action_bar;
      // Many of these ids, such as iv_mate_head and ll_parent, also appear in the desk-complete
      // layout. The lookup only searches under rootView, so each binding gets its own layout's
      // views.
      RelativeLayout actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_mate_aureole;
      ImageView ivMateAureole = ViewBindings.findChildViewById(rootView, id);
      if (ivMateAureole == null) {
        break missingId;
      }

      id = R.id.iv_mate_complete_icon;
      ImageView ivMateCompleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMateCompleteIcon == null) {
        break missingId;
      }

      id = R.id.iv_mate_head;
      ImageView ivMateHead = ViewBindings.findChildViewById(rootView, id);
      if (ivMateHead == null) {
        break missingId;
      }

      id = R.id.iv_mate_member_tag;
      ImageView ivMateMemberTag = ViewBindings.findChildViewById(rootView, id);
      if (ivMateMemberTag == null) {
        break missingId;
      }

      id = R.id.iv_my_aureole;
      ImageView ivMyAureole = ViewBindings.findChildViewById(rootView, id);
      if (ivMyAureole == null) {
        break missingId;
      }

      id = R.id.iv_my_complete_icon;
      ImageView ivMyCompleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMyCompleteIcon == null) {
        break missingId;
      }

      id = R.id.iv_my_head;
      ImageView ivMyHead = ViewBindings.findChildViewById(rootView, id);
      if (ivMyHead == null) {
        break missingId;
      }

      id = R.id.iv_my_member_tag;
      ImageView ivMyMemberTag = ViewBindings.findChildViewById(rootView, id);
      if (ivMyMemberTag == null) {
        break missingId;
      }

      id = R.id.ll_action_bar;
      LinearLayout llActionBar = ViewBindings.findChildViewById(rootView, id);
      if (llActionBar == null) {
        break missingId;
      }

      id = R.id.ll_locked;
      LinearLayout llLocked = ViewBindings.findChildViewById(rootView, id);
      if (llLocked == null) {
        break missingId;
      }

      // The id ll_MatchAgain, like tv_MatchAgain below, contains capitals and must be matched
      // exactly as written.
      id = R.id.ll_MatchAgain;
      LinearLayout llMatchAgain = ViewBindings.findChildViewById(rootView, id);
      if (llMatchAgain == null) {
        break missingId;
      }

      id = R.id.ll_mete_work_list;
      LinearLayout llMeteWorkList = ViewBindings.findChildViewById(rootView, id);
      if (llMeteWorkList == null) {
        break missingId;
      }

      id = R.id.ll_my_work_list;
      LinearLayout llMyWorkList = ViewBindings.findChildViewById(rootView, id);
      if (llMyWorkList == null) {
        break missingId;
      }

      id = R.id.ll_parent;
      LinearLayout llParent = ViewBindings.findChildViewById(rootView, id);
      if (llParent == null) {
        break missingId;
      }

      id = R.id.ll_right;
      LinearLayout llRight = ViewBindings.findChildViewById(rootView, id);
      if (llRight == null) {
        break missingId;
      }

      id = R.id.rl_mate_head;
      RelativeLayout rlMateHead = ViewBindings.findChildViewById(rootView, id);
      if (rlMateHead == null) {
        break missingId;
      }

      id = R.id.rl_my_head;
      RelativeLayout rlMyHead = ViewBindings.findChildViewById(rootView, id);
      if (rlMyHead == null) {
        break missingId;
      }

      id = R.id.tv_action_bar;
      TextView tvActionBar = ViewBindings.findChildViewById(rootView, id);
      if (tvActionBar == null) {
        break missingId;
      }

      id = R.id.tv_line;
      TextView tvLine = ViewBindings.findChildViewById(rootView, id);
      if (tvLine == null) {
        break missingId;
      }

      id = R.id.tv_locked_lable;
      TextView tvLockedLable = ViewBindings.findChildViewById(rootView, id);
      if (tvLockedLable == null) {
        break missingId;
      }

      id = R.id.tv_MatchAgain;
      TextView tvMatchAgain = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchAgain == null) {
        break missingId;
      }

      id = R.id.tv_mate_complete_status;
      TextView mateCompleteStatus = ViewBindings.findChildViewById(rootView, id);
      if (mateCompleteStatus == null) {
        break missingId;
      }

      id = R.id.tv_mate_gender;
      TextView tvMateGender = ViewBindings.findChildViewById(rootView, id);
      if (tvMateGender == null) {
        break missingId;
      }

      id = R.id.tv_mate_name;
      TextView tvMateName = ViewBindings.findChildViewById(rootView, id);
      if (tvMateName == null) {
        break missingId;
      }

      id = R.id.tv_my_complete_status;
      TextView tvMyCompleteStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvMyCompleteStatus == null) {
        break missingId;
      }

      id = R.id.tv_my_gender;
      TextView tvMyGender = ViewBindings.findChildViewById(rootView, id);
      if (tvMyGender == null) {
        break missingId;
      }

      id = R.id.tv_my_name;
      TextView tvMyName = ViewBindings.findChildViewById(rootView, id);
      if (tvMyName == null) {
        break missingId;
      }

      id = R.id.tv_sign_in;
      TextView tvSignIn = ViewBindings.findChildViewById(rootView, id);
      if (tvSignIn == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.view_temp;
      // Any view class is accepted for this id because the variable is typed as View; the same
      // holds for view_title_statusHeight next.
      View viewTemp = ViewBindings.findChildViewById(rootView, id);
      if (viewTemp == null) {
        break missingId;
      }

      id = R.id.view_title_statusHeight;
      View viewTitleStatusHeight = ViewBindings.findChildViewById(rootView, id);
      if (viewTitleStatusHeight == null) {
        break missingId;
      }

      // Every lookup has succeeded by this point, so the only way this line can fail is the
      // LinearLayout cast on rootView.
      return new ActivityDeskDetailBinding((LinearLayout) rootView, actionBar, ivBack,
          ivMateAureole, ivMateCompleteIcon, ivMateHead, ivMateMemberTag, ivMyAureole,
          ivMyCompleteIcon, ivMyHead, ivMyMemberTag, llActionBar, llLocked, llMatchAgain,
          llMeteWorkList, llMyWorkList, llParent, llRight, rlMateHead, rlMyHead, tvActionBar,
          tvLine, tvLockedLable, tvMatchAgain, mateCompleteStatus, tvMateGender, tvMateName,
          tvMyCompleteStatus, tvMyGender, tvMyName, tvSignIn, time, viewTemp,
          viewTitleStatusHeight);
    }
    // getResourceName turns the numeric id into a package:type/entry string. For example, a
    // missing ivBack yields a message ending in id/iv_back.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null, means the lookup order decides which id is
    // reported when several views are missing. Callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
