/*
 * Holds typed references to the views of the activity_open_member layout, so callers reach each
 * view through a field instead of looking it up by id. The inflate methods inflate the layout and
 * hand its root to bind, and bind can also be called on a root that is already inflated. bind
 * looks up every required id in a fixed order and wraps the baseTitle view in its own
 * ActionBarLayoutBinding. If an id cannot be found, bind throws a NullPointerException that names
 * the first missing one. Every field is final and set once in the private constructor, so an
 * instance stays tied to the one view tree it was bound to.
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

public final class ActivityOpenMemberBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; it is the same object bind received, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a nested binding built from the view with id baseTitle rather than the raw view, so the
   * views inside that included layout are reached through this object's fields.
   */
  @NonNull
  public final ActionBarLayoutBinding baseTitle;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivMemberTag;

  /**
   * lin1 and lin2 are typed as plain View, so only View methods are available on them without a
   * cast.
   */
  @NonNull
  public final View lin1;

  @NonNull
  public final View lin2;

  @NonNull
  public final LinearLayout llAgreement;

  @NonNull
  public final LinearLayout llMonth;

  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final LinearLayout llYear;

  @NonNull
  public final RelativeLayout rlCheck;

  @NonNull
  public final RelativeLayout rlHead;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvCheck;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvLin1;

  @NonNull
  public final TextView tvLin2;

  @NonNull
  public final TextView tvMemberTag;

  @NonNull
  public final TextView tvMemberTag2;

  @NonNull
  public final TextView tvMemberTime;

  @NonNull
  public final TextView tvMemberTimeTag;

  @NonNull
  public final TextView tvMonthLable;

  @NonNull
  public final TextView tvMonthPrice;

  @NonNull
  public final TextView tvMonthTip1;

  @NonNull
  public final TextView tvMonthTip2;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvUid;

  @NonNull
  public final TextView tvYearLable;

  @NonNull
  public final TextView tvYearPrice;

  @NonNull
  public final TextView tvYearTip1;

  @NonNull
  public final TextView tvYearTip2;

  /**
   * Private, so instances come only from bind, which checks that every argument was found; the
   * constructor stores the references without checking them itself.
   */
  private ActivityOpenMemberBinding(@NonNull LinearLayout rootView,
      @NonNull ActionBarLayoutBinding baseTitle, @NonNull ImageView ivHead,
      @NonNull ImageView ivMemberTag, @NonNull View lin1, @NonNull View lin2,
      @NonNull LinearLayout llAgreement, @NonNull LinearLayout llMonth,
      @NonNull LinearLayout llParent, @NonNull LinearLayout llYear,
      @NonNull RelativeLayout rlCheck, @NonNull RelativeLayout rlHead,
      @NonNull TextView tvAgreement, @NonNull TextView tvCheck, @NonNull TextView tvConfirm,
      @NonNull TextView tvLin1, @NonNull TextView tvLin2, @NonNull TextView tvMemberTag,
      @NonNull TextView tvMemberTag2, @NonNull TextView tvMemberTime,
      @NonNull TextView tvMemberTimeTag, @NonNull TextView tvMonthLable,
      @NonNull TextView tvMonthPrice, @NonNull TextView tvMonthTip1, @NonNull TextView tvMonthTip2,
      @NonNull TextView tvName, @NonNull TextView tvUid, @NonNull TextView tvYearLable,
      @NonNull TextView tvYearPrice, @NonNull TextView tvYearTip1, @NonNull TextView tvYearTip2) {
    this.rootView = rootView;
    this.baseTitle = baseTitle;
    this.ivHead = ivHead;
    this.ivMemberTag = ivMemberTag;
    this.lin1 = lin1;
    this.lin2 = lin2;
    this.llAgreement = llAgreement;
    this.llMonth = llMonth;
    this.llParent = llParent;
    this.llYear = llYear;
    this.rlCheck = rlCheck;
    this.rlHead = rlHead;
    this.tvAgreement = tvAgreement;
    this.tvCheck = tvCheck;
    this.tvConfirm = tvConfirm;
    this.tvLin1 = tvLin1;
    this.tvLin2 = tvLin2;
    this.tvMemberTag = tvMemberTag;
    this.tvMemberTag2 = tvMemberTag2;
    this.tvMemberTime = tvMemberTime;
    this.tvMemberTimeTag = tvMemberTimeTag;
    this.tvMonthLable = tvMonthLable;
    this.tvMonthPrice = tvMonthPrice;
    this.tvMonthTip1 = tvMonthTip1;
    this.tvMonthTip2 = tvMonthTip2;
    this.tvName = tvName;
    this.tvUid = tvUid;
    this.tvYearLable = tvYearLable;
    this.tvYearPrice = tvYearPrice;
    this.tvYearTip1 = tvYearTip1;
    this.tvYearTip2 = tvYearTip2;
  }

  /**
   * The return type is narrowed to LinearLayout, so callers can use the root as a LinearLayout
   * without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching, so the returned root is
   * detached until the caller adds it somewhere.
   */
  @NonNull
  public static ActivityOpenMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOpenMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutInflater can build layout params for the root.
    // attachToRoot stays false so that inflate returns the layout's own root rather than the
    // parent, which is what bind expects; the add happens separately below.
    View root = inflater.inflate(R.layout.activity_open_member, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOpenMemberBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so the first missing view can be reported by name.
    int id;
    // This labeled block works as a single exit on failure: any null lookup breaks to the throw
    // below, with id still holding the failed lookup's id. Reaching the return means all thirty
    // lookups succeeded.
    missingId: {
      id = R.id.baseTitle;
      View baseTitle = ViewBindings.findChildViewById(rootView, id);
      if (baseTitle == null) {
        break missingId;
      }
      // The nested binding is built as soon as its view is found, so if
      // ActionBarLayoutBinding.bind throws, none of the later lookups run.
      ActionBarLayoutBinding binding_baseTitle = ActionBarLayoutBinding.bind(baseTitle);

      id = R.id.iv_head;
      // findChildViewById is generic, so this assignment casts the result. If a view with this id
      // exists but is not an ImageView, it fails here with ClassCastException instead of reaching
      // the null check.
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_member_tag;
      ImageView ivMemberTag = ViewBindings.findChildViewById(rootView, id);
      if (ivMemberTag == null) {
        break missingId;
      }

      id = R.id.lin1;
      View lin1 = ViewBindings.findChildViewById(rootView, id);
      if (lin1 == null) {
        break missingId;
      }

      id = R.id.lin2;
      View lin2 = ViewBindings.findChildViewById(rootView, id);
      if (lin2 == null) {
        break missingId;
      }

      id = R.id.ll_agreement;
      LinearLayout llAgreement = ViewBindings.findChildViewById(rootView, id);
      if (llAgreement == null) {
        break missingId;
      }

      id = R.id.ll_month;
      LinearLayout llMonth = ViewBindings.findChildViewById(rootView, id);
      if (llMonth == null) {
        break missingId;
      }

      id = R.id.ll_parent;
      LinearLayout llParent = ViewBindings.findChildViewById(rootView, id);
      if (llParent == null) {
        break missingId;
      }

      id = R.id.ll_year;
      LinearLayout llYear = ViewBindings.findChildViewById(rootView, id);
      if (llYear == null) {
        break missingId;
      }

      id = R.id.rl_check;
      RelativeLayout rlCheck = ViewBindings.findChildViewById(rootView, id);
      if (rlCheck == null) {
        break missingId;
      }

      id = R.id.rl_head;
      RelativeLayout rlHead = ViewBindings.findChildViewById(rootView, id);
      if (rlHead == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_check;
      TextView tvCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvCheck == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_lin1;
      TextView tvLin1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLin1 == null) {
        break missingId;
      }

      id = R.id.tv_lin2;
      TextView tvLin2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLin2 == null) {
        break missingId;
      }

      id = R.id.tv_member_tag;
      TextView tvMemberTag = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberTag == null) {
        break missingId;
      }

      id = R.id.tv_member_tag2;
      TextView tvMemberTag2 = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberTag2 == null) {
        break missingId;
      }

      id = R.id.tv_member_time;
      TextView tvMemberTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberTime == null) {
        break missingId;
      }

      id = R.id.tv_member_time_tag;
      TextView tvMemberTimeTag = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberTimeTag == null) {
        break missingId;
      }

      id = R.id.tv_month_lable;
      TextView tvMonthLable = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthLable == null) {
        break missingId;
      }

      id = R.id.tv_month_price;
      TextView tvMonthPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthPrice == null) {
        break missingId;
      }

      id = R.id.tv_month_tip1;
      TextView tvMonthTip1 = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthTip1 == null) {
        break missingId;
      }

      id = R.id.tv_month_tip2;
      TextView tvMonthTip2 = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthTip2 == null) {
        break missingId;
      }

      // Lookups run in this fixed order. If both tv_name and tv_uid are missing, the exception
      // names tv_name, because its lookup comes first.
      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_uid;
      TextView tvUid = ViewBindings.findChildViewById(rootView, id);
      if (tvUid == null) {
        break missingId;
      }

      id = R.id.tv_year_lable;
      TextView tvYearLable = ViewBindings.findChildViewById(rootView, id);
      if (tvYearLable == null) {
        break missingId;
      }

      id = R.id.tv_year_price;
      TextView tvYearPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvYearPrice == null) {
        break missingId;
      }

      id = R.id.tv_year_tip1;
      TextView tvYearTip1 = ViewBindings.findChildViewById(rootView, id);
      if (tvYearTip1 == null) {
        break missingId;
      }

      id = R.id.tv_year_tip2;
      TextView tvYearTip2 = ViewBindings.findChildViewById(rootView, id);
      if (tvYearTip2 == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every lookup succeeds. A root of another class
      // therefore passes all the lookups and then fails here with ClassCastException, not with the
      // missing-view message.
      return new ActivityOpenMemberBinding((LinearLayout) rootView, binding_baseTitle, ivHead,
          ivMemberTag, lin1, lin2, llAgreement, llMonth, llParent, llYear, rlCheck, rlHead,
          tvAgreement, tvCheck, tvConfirm, tvLin1, tvLin2, tvMemberTag, tvMemberTag2, tvMemberTime,
          tvMemberTimeTag, tvMonthLable, tvMonthPrice, tvMonthTip1, tvMonthTip2, tvName, tvUid,
          tvYearLable, tvYearPrice, tvYearTip1, tvYearTip2);
    }
    // Turns the numeric id into its full resource name for the message, e.g.
    // com.melvora.ytky:id/tv_uid when tv_uid is the first view missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and inflate never receive a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
