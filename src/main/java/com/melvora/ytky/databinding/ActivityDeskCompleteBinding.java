/*
 * Keeps typed references to the views of the activity_desk_complete layout so callers can reach
 * them without repeated id lookups. The inflate overloads build the view tree from that layout,
 * optionally add it to a parent, and hand the root to bind. bind resolves every required child by
 * id in a fixed order and builds the binding only when all of them are present; otherwise it
 * throws, naming the first id it could not find. The title area is an included layout wrapped in
 * its own ActionBarLayoutBinding rather than a plain view, and every field is final and set once
 * in the private constructor.
 */
package com.melvora.ytky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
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
public final class ActivityDeskCompleteBinding implements ViewBinding {
  /**
   * This is the outermost view of the layout. bind casts it to LinearLayout, so a layout whose
   * root is another type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the wrapper binding for the included title bar, not the raw view; that layout's own
   * children are reached through this object's fields.
   */
  @NonNull
  public final ActionBarLayoutBinding baseTitle;

  @NonNull
  public final HorizontalScrollView hscrollView;

  @NonNull
  public final ImageView ivMateAureole;

  @NonNull
  public final ImageView ivMateHead;

  @NonNull
  public final ImageView ivMateMemberTag;

  @NonNull
  public final ImageView ivMateStandard;

  @NonNull
  public final ImageView ivMyAureole;

  @NonNull
  public final ImageView ivMyHead;

  @NonNull
  public final ImageView ivMyMemberTag;

  @NonNull
  public final ImageView ivMyStandard;

  /**
   * Bound to the id ll_mate_correct__list, which has a double underscore; ll_my_correct__list
   * below follows the same pattern.
   */
  @NonNull
  public final LinearLayout llMateCorrectList;

  @NonNull
  public final LinearLayout llMateWorkCompleteList;

  @NonNull
  public final LinearLayout llMyCorrectList;

  @NonNull
  public final LinearLayout llMyWorkCompleteList;

  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final RelativeLayout rlMateHead;

  @NonNull
  public final RelativeLayout rlMyHead;

  @NonNull
  public final TextView tvDeskMate;

  @NonNull
  public final TextView tvMateGender;

  @NonNull
  public final TextView tvMateLable1;

  /**
   * Bound to the id tv_mate_lable2, so the field name and the layout id differ; search for the id
   * when tracing from the XML.
   */
  @NonNull
  public final TextView mateLabel2;

  @NonNull
  public final TextView tvMateName;

  @NonNull
  public final TextView tvMyGender;

  @NonNull
  public final TextView tvMyLable1;

  /**
   * Bound to the id tv_my_lable2, matching the pattern of mateLabel2 above.
   */
  @NonNull
  public final TextView myLabel2;

  @NonNull
  public final TextView tvMyName;

  @NonNull
  public final TextView tvTime;

  /**
   * Stores the references without checking them; bind only calls this after every lookup has
   * returned a non-null view.
   */
  private ActivityDeskCompleteBinding(@NonNull LinearLayout rootView,
      @NonNull ActionBarLayoutBinding baseTitle, @NonNull HorizontalScrollView hscrollView,
      @NonNull ImageView ivMateAureole, @NonNull ImageView ivMateHead,
      @NonNull ImageView ivMateMemberTag, @NonNull ImageView ivMateStandard,
      @NonNull ImageView ivMyAureole, @NonNull ImageView ivMyHead,
      @NonNull ImageView ivMyMemberTag, @NonNull ImageView ivMyStandard,
      @NonNull LinearLayout llMateCorrectList, @NonNull LinearLayout llMateWorkCompleteList,
      @NonNull LinearLayout llMyCorrectList, @NonNull LinearLayout llMyWorkCompleteList,
      @NonNull LinearLayout llParent, @NonNull RelativeLayout rlMateHead,
      @NonNull RelativeLayout rlMyHead, @NonNull TextView tvDeskMate,
      @NonNull TextView tvMateGender, @NonNull TextView tvMateLable1,
      @NonNull TextView mateLabel2, @NonNull TextView tvMateName,
      @NonNull TextView tvMyGender, @NonNull TextView tvMyLable1, @NonNull TextView myLabel2,
      @NonNull TextView tvMyName, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.baseTitle = baseTitle;
    this.hscrollView = hscrollView;
    this.ivMateAureole = ivMateAureole;
    this.ivMateHead = ivMateHead;
    this.ivMateMemberTag = ivMateMemberTag;
    this.ivMateStandard = ivMateStandard;
    this.ivMyAureole = ivMyAureole;
    this.ivMyHead = ivMyHead;
    this.ivMyMemberTag = ivMyMemberTag;
    this.ivMyStandard = ivMyStandard;
    this.llMateCorrectList = llMateCorrectList;
    this.llMateWorkCompleteList = llMateWorkCompleteList;
    this.llMyCorrectList = llMyCorrectList;
    this.llMyWorkCompleteList = llMyWorkCompleteList;
    this.llParent = llParent;
    this.rlMateHead = rlMateHead;
    this.rlMyHead = rlMyHead;
    this.tvDeskMate = tvDeskMate;
    this.tvMateGender = tvMateGender;
    this.tvMateLable1 = tvMateLable1;
    this.mateLabel2 = mateLabel2;
    this.tvMateName = tvMateName;
    this.tvMyGender = tvMyGender;
    this.tvMyLable1 = tvMyLable1;
    this.myLabel2 = myLabel2;
    this.tvMyName = tvMyName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view that was passed to bind, typed as LinearLayout.
    return rootView;
  }

  @NonNull
  public static ActivityDeskCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflater creates no layout params for the root, and layout_*
    // attributes on the root take effect only once some container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeskCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here, so inflate returns the layout's own root rather than the parent. A
    // non-null parent is still used to build fitting layout params for that root.
    View root = inflater.inflate(R.layout.activity_desk_complete, parent, false);
    // Attaching is done by hand after inflation. It needs a non-null parent; with attachToParent
    // true and a null parent, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeskCompleteBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each failed lookup leaves this labelled block with id holding the failing id. Reaching the
    // return at the end of the block means every view was found.
    missingId: {
      id = R.id.baseTitle;
      // Looks only among the views under rootView, so ids that appear in other layouts do not
      // collide here.
      View baseTitle = ViewBindings.findChildViewById(rootView, id);
      if (baseTitle == null) {
        break missingId;
      }
      // The nested bind runs before any later id is checked. It may throw on its own for a view
      // missing inside the included title layout.
      ActionBarLayoutBinding binding_baseTitle = ActionBarLayoutBinding.bind(baseTitle);

      id = R.id.hscroll_view;
      HorizontalScrollView hscrollView = ViewBindings.findChildViewById(rootView, id);
      if (hscrollView == null) {
        break missingId;
      }

      id = R.id.iv_mate_aureole;
      ImageView ivMateAureole = ViewBindings.findChildViewById(rootView, id);
      if (ivMateAureole == null) {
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

      id = R.id.iv_mate_standard;
      ImageView ivMateStandard = ViewBindings.findChildViewById(rootView, id);
      if (ivMateStandard == null) {
        break missingId;
      }

      id = R.id.iv_my_aureole;
      ImageView ivMyAureole = ViewBindings.findChildViewById(rootView, id);
      if (ivMyAureole == null) {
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

      id = R.id.iv_my_standard;
      ImageView ivMyStandard = ViewBindings.findChildViewById(rootView, id);
      if (ivMyStandard == null) {
        break missingId;
      }

      id = R.id.ll_mate_correct__list;
      LinearLayout llMateCorrectList = ViewBindings.findChildViewById(rootView, id);
      if (llMateCorrectList == null) {
        break missingId;
      }

      id = R.id.ll_mate_work_complete_list;
      LinearLayout llMateWorkCompleteList = ViewBindings.findChildViewById(rootView, id);
      if (llMateWorkCompleteList == null) {
        break missingId;
      }

      id = R.id.ll_my_correct__list;
      LinearLayout llMyCorrectList = ViewBindings.findChildViewById(rootView, id);
      if (llMyCorrectList == null) {
        break missingId;
      }

      id = R.id.ll_my_work_complete_list;
      LinearLayout llMyWorkCompleteList = ViewBindings.findChildViewById(rootView, id);
      if (llMyWorkCompleteList == null) {
        break missingId;
      }

      id = R.id.ll_parent;
      LinearLayout llParent = ViewBindings.findChildViewById(rootView, id);
      if (llParent == null) {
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

      id = R.id.tv_deskMate;
      TextView tvDeskMate = ViewBindings.findChildViewById(rootView, id);
      if (tvDeskMate == null) {
        break missingId;
      }

      id = R.id.tv_mate_gender;
      TextView tvMateGender = ViewBindings.findChildViewById(rootView, id);
      if (tvMateGender == null) {
        break missingId;
      }

      id = R.id.tv_mate_lable1;
      TextView tvMateLable1 = ViewBindings.findChildViewById(rootView, id);
      if (tvMateLable1 == null) {
        break missingId;
      }

      id = R.id.tv_mate_lable2;
      TextView mateLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (mateLabel2 == null) {
        break missingId;
      }

      id = R.id.tv_mate_name;
      TextView tvMateName = ViewBindings.findChildViewById(rootView, id);
      if (tvMateName == null) {
        break missingId;
      }

      id = R.id.tv_my_gender;
      TextView tvMyGender = ViewBindings.findChildViewById(rootView, id);
      if (tvMyGender == null) {
        break missingId;
      }

      id = R.id.tv_my_lable1;
      TextView tvMyLable1 = ViewBindings.findChildViewById(rootView, id);
      if (tvMyLable1 == null) {
        break missingId;
      }

      id = R.id.tv_my_lable2;
      TextView myLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (myLabel2 == null) {
        break missingId;
      }

      id = R.id.tv_my_name;
      TextView tvMyName = ViewBindings.findChildViewById(rootView, id);
      if (tvMyName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Every lookup has succeeded by this point, so all constructor arguments are non-null.
      return new ActivityDeskCompleteBinding((LinearLayout) rootView, binding_baseTitle,
          hscrollView, ivMateAureole, ivMateHead, ivMateMemberTag, ivMateStandard, ivMyAureole,
          ivMyHead, ivMyMemberTag, ivMyStandard, llMateCorrectList, llMateWorkCompleteList,
          llMyCorrectList, llMyWorkCompleteList, llParent, rlMateHead, rlMyHead, tvDeskMate,
          tvMateGender, tvMateLable1, mateLabel2, tvMateName, tvMyGender, tvMyLable1, myLabel2,
          tvMyName, tvTime);
    }
    // getResourceName turns the numeric id into a package:type/entry string. For example, a
    // missing tvTime yields a name ending in id/tv_time.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, means callers never receive a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
