/*
 * Binds the start-clock-in layout: nine lookups fill an included title binding plus image, layout
 * and text fields under a LinearLayout root. Both inflate overloads inflate
 * activity_start_clock_in and pass its root to bind. bind builds the instance only after every
 * lookup succeeds; the first missing id ends it with a NullPointerException naming that id.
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

public final class ActivityStartClockInBinding implements ViewBinding {
  /**
   * Top-level LinearLayout from bind, returned as-is by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for the include with id baseTitle; its views are reached through it.
   */
  @NonNull
  public final ActionBarLayoutBinding baseTitle;

  @NonNull
  public final ImageView ivAureole;

  @NonNull
  public final ImageView ivMate;

  @NonNull
  public final ImageView ivMyHead;

  /**
   * A descendant found by id ll_parent, which is a different view from the LinearLayout held in
   * rootView.
   */
  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final RelativeLayout rlHead;

  @NonNull
  public final TextView tvDeskCancel;

  @NonNull
  public final TextView tvMyGender;

  @NonNull
  public final TextView tvMyName;

  /**
   * Reached only from bind with every argument already checked for null.
   */
  private ActivityStartClockInBinding(@NonNull LinearLayout rootView,
      @NonNull ActionBarLayoutBinding baseTitle, @NonNull ImageView ivAureole,
      @NonNull ImageView ivMate, @NonNull ImageView ivMyHead, @NonNull LinearLayout llParent,
      @NonNull RelativeLayout rlHead, @NonNull TextView tvDeskCancel, @NonNull TextView tvMyGender,
      @NonNull TextView tvMyName) {
    this.rootView = rootView;
    this.baseTitle = baseTitle;
    this.ivAureole = ivAureole;
    this.ivMate = ivMate;
    this.ivMyHead = ivMyHead;
    this.llParent = llParent;
    this.rlHead = rlHead;
    this.tvDeskCancel = tvDeskCancel;
    this.tvMyGender = tvMyGender;
    this.tvMyName = tvMyName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStartClockInBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStartClockInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, but attaching is left to the flag below rather than to the
    // inflater.
    View root = inflater.inflate(R.layout.activity_start_clock_in, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStartClockInBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.baseTitle;
      View baseTitle = ViewBindings.findChildViewById(rootView, id);
      if (baseTitle == null) {
        break missingId;
      }
      // The title include is wrapped right away, so the nested binding exists before iv_aureole is
      // searched.
      ActionBarLayoutBinding binding_baseTitle = ActionBarLayoutBinding.bind(baseTitle);

      id = R.id.iv_aureole;
      ImageView ivAureole = ViewBindings.findChildViewById(rootView, id);
      if (ivAureole == null) {
        break missingId;
      }

      id = R.id.iv_mate;
      ImageView ivMate = ViewBindings.findChildViewById(rootView, id);
      if (ivMate == null) {
        break missingId;
      }

      id = R.id.iv_my_head;
      ImageView ivMyHead = ViewBindings.findChildViewById(rootView, id);
      if (ivMyHead == null) {
        break missingId;
      }

      id = R.id.ll_parent;
      LinearLayout llParent = ViewBindings.findChildViewById(rootView, id);
      if (llParent == null) {
        break missingId;
      }

      id = R.id.rl_head;
      RelativeLayout rlHead = ViewBindings.findChildViewById(rootView, id);
      if (rlHead == null) {
        break missingId;
      }

      id = R.id.tv_deskCancel;
      TextView tvDeskCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvDeskCancel == null) {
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

      // Casting the root requires the layout's top element to be a LinearLayout, or
      // ClassCastException is raised.
      return new ActivityStartClockInBinding((LinearLayout) rootView, binding_baseTitle, ivAureole,
          ivMate, ivMyHead, llParent, rlHead, tvDeskCancel, tvMyGender, tvMyName);
    }
    // For a layout that lacks both iv_mate and tv_my_name, the block breaks at iv_mate first, so
    // only iv_mate appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
