/*
 * Maps the activity_user_info layout to seventeen typed child views plus its LinearLayout root.
 * Both inflate overloads end in bind, which searches the tree for each id in a fixed order and
 * stops at the first one it cannot find. Otherwise bind hands all of them to the private
 * constructor. The fields are public and final, so screen code reads and changes the views through
 * them but cannot replace one view with another. The root is reachable only through getRoot.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvora.ytky.R;

/**
 * Binding for activity_user_info, the profile form: title, head picture, the editable fields and
 * the save and next buttons. bind fills every field or throws.
 */
public final class ActivityUserInfoBinding implements ViewBinding {
  /**
   * The same object bind received, cast to LinearLayout, and returned as is by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etDes;

  @NonNull
  public final EditText etNickName;

  @NonNull
  public final ImageView ivCamera;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final RelativeLayout rlBirthday;

  @NonNull
  public final RelativeLayout rlHead;

  @NonNull
  public final RelativeLayout rlLanguageLevel;

  @NonNull
  public final RelativeLayout rlSex;

  /**
   * Typed as NestedScrollView, so the generic lookup of scroll_view in bind is cast to that type
   * on assignment. A view of another class under that id would fail there with ClassCastException
   * instead of returning null.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvActionBar;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvLanguageLevel;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSex;

  /**
   * Takes the root first and then the views in the same order bind finds them; bind is the only
   * caller. Many neighbouring parameters share a type, so two swapped TextViews would still
   * compile.
   */
  private ActivityUserInfoBinding(@NonNull LinearLayout rootView, @NonNull EditText etDes,
      @NonNull EditText etNickName, @NonNull ImageView ivCamera, @NonNull ImageView ivHead,
      @NonNull RelativeLayout rlBirthday, @NonNull RelativeLayout rlHead,
      @NonNull RelativeLayout rlLanguageLevel, @NonNull RelativeLayout rlSex,
      @NonNull NestedScrollView scrollView, @NonNull TextView tvActionBar,
      @NonNull TextView tvAge, @NonNull TextView tvBirthday, @NonNull TextView tvLanguageLevel,
      @NonNull TextView tvNext, @NonNull TextView tvNum, @NonNull TextView tvSave,
      @NonNull TextView tvSex) {
    this.rootView = rootView;
    this.etDes = etDes;
    this.etNickName = etNickName;
    this.ivCamera = ivCamera;
    this.ivHead = ivHead;
    this.rlBirthday = rlBirthday;
    this.rlHead = rlHead;
    this.rlLanguageLevel = rlLanguageLevel;
    this.rlSex = rlSex;
    this.scrollView = scrollView;
    this.tvActionBar = tvActionBar;
    this.tvAge = tvAge;
    this.tvBirthday = tvBirthday;
    this.tvLanguageLevel = tvLanguageLevel;
    this.tvNext = tvNext;
    this.tvNum = tvNum;
    this.tvSave = tvSave;
    this.tvSex = tvSex;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent: the root is left without parent layout params and detached
    // from any view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that it can build layout params for the root; adding the root
    // to it is left to addView below. A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserInfoBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    missingId: {
      // Lookups run in the constructor's argument order, and only the first missing id is
      // reported. A layout missing both et_des and tv_sex therefore reports et_des.
      id = R.id.et_des;
      EditText etDes = ViewBindings.findChildViewById(rootView, id);
      if (etDes == null) {
        break missingId;
      }

      id = R.id.et_nickName;
      EditText etNickName = ViewBindings.findChildViewById(rootView, id);
      if (etNickName == null) {
        break missingId;
      }

      id = R.id.iv_camera;
      ImageView ivCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivCamera == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.rl_birthday;
      RelativeLayout rlBirthday = ViewBindings.findChildViewById(rootView, id);
      if (rlBirthday == null) {
        break missingId;
      }

      id = R.id.rl_head;
      RelativeLayout rlHead = ViewBindings.findChildViewById(rootView, id);
      if (rlHead == null) {
        break missingId;
      }

      id = R.id.rl_languageLevel;
      RelativeLayout rlLanguageLevel = ViewBindings.findChildViewById(rootView, id);
      if (rlLanguageLevel == null) {
        break missingId;
      }

      id = R.id.rl_sex;
      RelativeLayout rlSex = ViewBindings.findChildViewById(rootView, id);
      if (rlSex == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_action_bar;
      TextView tvActionBar = ViewBindings.findChildViewById(rootView, id);
      if (tvActionBar == null) {
        break missingId;
      }

      id = R.id.tv_age;
      TextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_birthday;
      TextView tvBirthday = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthday == null) {
        break missingId;
      }

      id = R.id.tv_languageLevel;
      TextView tvLanguageLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguageLevel == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      TextView tvSex = ViewBindings.findChildViewById(rootView, id);
      if (tvSex == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned a view. The cast throws
      // ClassCastException if the root given to bind is not a LinearLayout.
      return new ActivityUserInfoBinding((LinearLayout) rootView, etDes, etNickName, ivCamera,
          ivHead, rlBirthday, rlHead, rlLanguageLevel, rlSex, scrollView, tvActionBar, tvAge,
          tvBirthday, tvLanguageLevel, tvNext, tvNum, tvSave, tvSex);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the view. For example, it names tv_sex when only the last lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
