/*
 * Gives typed access to the root and eighteen children of the activity_login layout. The children
 * are one EditText and several ImageViews, LinearLayouts, RelativeLayouts and TextViews, plus an
 * included title bar wrapped as an ActionBarLayoutBinding. Both inflate overloads end in bind.
 * bind resolves every child in declaration order and builds the object only when all of them
 * exist. Because the constructor is private and runs only after every lookup succeeds, every
 * public field is non-null once a binding exists.
 */
package com.melvora.ytky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvora.ytky.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Built from the view with id baseTitle, not an id named actionBar. Views inside the title bar
   * are reached through this nested binding rather than through fields here.
   */
  @NonNull
  public final ActionBarLayoutBinding actionBar;

  @NonNull
  public final EditText etMobile;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout llAgreement;

  @NonNull
  public final LinearLayout llAgreement2;

  @NonNull
  public final LinearLayout llOne;

  @NonNull
  public final LinearLayout llTwo;

  @NonNull
  public final RelativeLayout rlCheck;

  @NonNull
  public final RelativeLayout rlCheck2;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvAgreement2;

  @NonNull
  public final TextView tvCheck;

  /**
   * Bound from the id tv_check2, so this field name does not follow its id the way the
   * neighbouring fields do.
   */
  @NonNull
  public final TextView checkText2;

  @NonNull
  public final TextView tvOtherSignIn;

  @NonNull
  public final TextView tvPhone;

  /**
   * Bound from the id tv_senCode.
   */
  @NonNull
  public final TextView sendCodeText;

  @NonNull
  public final TextView tvSignIn;

  /**
   * Bound from the id tv_wechatLogin and typed as ImageView, so only ImageView methods are
   * reachable through this field.
   */
  @NonNull
  public final ImageView tvWechatLogin;

  /**
   * Only bind calls this constructor, and only after each of the eighteen lookups has returned a
   * view, so no argument can be null here.
   */
  private ActivityLoginBinding(@NonNull LinearLayout rootView,
      @NonNull ActionBarLayoutBinding actionBar, @NonNull EditText etMobile,
      @NonNull ImageView ivLogo, @NonNull LinearLayout llAgreement,
      @NonNull LinearLayout llAgreement2, @NonNull LinearLayout llOne, @NonNull LinearLayout llTwo,
      @NonNull RelativeLayout rlCheck, @NonNull RelativeLayout rlCheck2,
      @NonNull TextView tvAgreement, @NonNull TextView tvAgreement2, @NonNull TextView tvCheck,
      @NonNull TextView checkText2, @NonNull TextView tvOtherSignIn, @NonNull TextView tvPhone,
      @NonNull TextView sendCodeText, @NonNull TextView tvSignIn, @NonNull ImageView tvWechatLogin) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.etMobile = etMobile;
    this.ivLogo = ivLogo;
    this.llAgreement = llAgreement;
    this.llAgreement2 = llAgreement2;
    this.llOne = llOne;
    this.llTwo = llTwo;
    this.rlCheck = rlCheck;
    this.rlCheck2 = rlCheck2;
    this.tvAgreement = tvAgreement;
    this.tvAgreement2 = tvAgreement2;
    this.tvCheck = tvCheck;
    this.checkText2 = checkText2;
    this.tvOtherSignIn = tvOtherSignIn;
    this.tvPhone = tvPhone;
    this.sendCodeText = sendCodeText;
    this.tvSignIn = tvSignIn;
    this.tvWechatLogin = tvWechatLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params but is never attached by the inflater itself. The view is
    // added afterwards only when attachToParent is true, and that path requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // id is declared outside the labelled block so that its last value survives a break and names
    // the lookup that failed.
    int id;
    missingId: {
      View baseTitle;
      id = R.id.baseTitle;
      baseTitle = ViewBindings.findChildViewById(rootView, id);
      if (baseTitle == null) {
        break missingId;
      }
      // The title bar is bound before the other children are looked up, so any failure inside
      // ActionBarLayoutBinding.bind surfaces before et_mobile is checked.
      ActionBarLayoutBinding binding_actionBar = ActionBarLayoutBinding.bind(baseTitle);

      id = R.id.et_mobile;
      EditText etMobile = ViewBindings.findChildViewById(rootView, id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ll_agreement;
      LinearLayout llAgreement = ViewBindings.findChildViewById(rootView, id);
      if (llAgreement == null) {
        break missingId;
      }

      id = R.id.ll_agreement2;
      LinearLayout llAgreement2 = ViewBindings.findChildViewById(rootView, id);
      if (llAgreement2 == null) {
        break missingId;
      }

      id = R.id.ll_one;
      LinearLayout llOne = ViewBindings.findChildViewById(rootView, id);
      if (llOne == null) {
        break missingId;
      }

      id = R.id.ll_two;
      LinearLayout llTwo = ViewBindings.findChildViewById(rootView, id);
      if (llTwo == null) {
        break missingId;
      }

      id = R.id.rl_check;
      // If an id exists but belongs to a view of another class, this typed assignment throws
      // ClassCastException rather than the missing-view error below.
      RelativeLayout rlCheck = ViewBindings.findChildViewById(rootView, id);
      if (rlCheck == null) {
        break missingId;
      }

      id = R.id.rl_check2;
      RelativeLayout rlCheck2 = ViewBindings.findChildViewById(rootView, id);
      if (rlCheck2 == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_agreement2;
      TextView tvAgreement2 = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement2 == null) {
        break missingId;
      }

      id = R.id.tv_check;
      TextView tvCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvCheck == null) {
        break missingId;
      }

      id = R.id.tv_check2;
      TextView checkText2 = ViewBindings.findChildViewById(rootView, id);
      if (checkText2 == null) {
        break missingId;
      }

      id = R.id.tv_other_sign_in;
      TextView tvOtherSignIn = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherSignIn == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_senCode;
      TextView sendCodeText = ViewBindings.findChildViewById(rootView, id);
      if (sendCodeText == null) {
        break missingId;
      }

      id = R.id.tv_sign_in;
      TextView tvSignIn = ViewBindings.findChildViewById(rootView, id);
      if (tvSignIn == null) {
        break missingId;
      }

      id = R.id.tv_wechatLogin;
      ImageView tvWechatLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvWechatLogin == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeed. The cast additionally requires the layout
      // root to be a LinearLayout.
      return new ActivityLoginBinding((LinearLayout) rootView, binding_actionBar, etMobile, ivLogo,
          llAgreement, llAgreement2, llOne, llTwo, rlCheck, rlCheck2, tvAgreement, tvAgreement2,
          tvCheck, checkText2, tvOtherSignIn, tvPhone, sendCodeText, tvSignIn, tvWechatLogin);
    }
    // Only the first missing view is reported, because lookups stop at the first null. For
    // example, with both ll_one and tv_phone absent, id still holds R.id.ll_one, and
    // getResourceName yields a package:id/ll_one string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
