/*
 * Binds the activity_msg_notification layout: a LinearLayout root with an included title bar,
 * three numbered message rows and a ViewPager. Each row is one ImageView, one LinearLayout and two
 * TextViews, named msg and point. Both inflate overloads end in bind. bind looks up each child in
 * order, wraps the title bar in ActionBarLayoutBinding, and builds the object only when every
 * lookup succeeds. Otherwise it throws with the resource name of the first absent view.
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
import androidx.viewpager.widget.ViewPager;

import com.melvora.ytky.R;

public final class ActivityMsgNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Built from the view with id baseTitle. The title bar's own views are accessed through this
   * nested binding.
   */
  @NonNull
  public final ActionBarLayoutBinding actionBar;

  @NonNull
  public final ImageView ivMsg1;

  @NonNull
  public final ImageView ivMsg2;

  @NonNull
  public final ImageView ivMsg3;

  @NonNull
  public final LinearLayout llMsg1;

  @NonNull
  public final LinearLayout llMsg2;

  @NonNull
  public final LinearLayout llMsg3;

  @NonNull
  public final TextView tvMsg1;

  @NonNull
  public final TextView tvMsg2;

  @NonNull
  public final TextView tvMsg3;

  @NonNull
  public final TextView tvPoint1;

  @NonNull
  public final TextView tvPoint2;

  @NonNull
  public final TextView tvPoint3;

  /**
   * Bound from the id vp, not an id named viewPager.
   */
  @NonNull
  public final ViewPager viewPager;

  /**
   * Reached only from bind after all fifteen children, counting the title bar, have been found.
   */
  private ActivityMsgNotificationBinding(@NonNull LinearLayout rootView,
      @NonNull ActionBarLayoutBinding actionBar, @NonNull ImageView ivMsg1,
      @NonNull ImageView ivMsg2, @NonNull ImageView ivMsg3, @NonNull LinearLayout llMsg1,
      @NonNull LinearLayout llMsg2, @NonNull LinearLayout llMsg3, @NonNull TextView tvMsg1,
      @NonNull TextView tvMsg2, @NonNull TextView tvMsg3, @NonNull TextView tvPoint1,
      @NonNull TextView tvPoint2, @NonNull TextView tvPoint3, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.ivMsg1 = ivMsg1;
    this.ivMsg2 = ivMsg2;
    this.ivMsg3 = ivMsg3;
    this.llMsg1 = llMsg1;
    this.llMsg2 = llMsg2;
    this.llMsg3 = llMsg3;
    this.tvMsg1 = tvMsg1;
    this.tvMsg2 = tvMsg2;
    this.tvMsg3 = tvMsg3;
    this.tvPoint1 = tvPoint1;
    this.tvPoint2 = tvPoint2;
    this.tvPoint3 = tvPoint3;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMsgNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMsgNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation. A true attachToParent then calls
    // addView on it, so a null parent is allowed only when attachToParent is false.
    View root = inflater.inflate(R.layout.activity_msg_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMsgNotificationBinding bind(@NonNull View rootView) {
    int id;
    // Because id is reassigned before every lookup, a break always leaves it holding the id whose
    // lookup returned null. For example, a missing tv_point2 leaves id at R.id.tv_point2, and
    // tv_point3 and vp are skipped.
    missingId: {
      View baseTitle;
      id = R.id.baseTitle;
      baseTitle = ViewBindings.findChildViewById(rootView, id);
      if (baseTitle == null) {
        break missingId;
      }
      // The nested title-bar binding is created before the message rows are checked, so its
      // internal lookups run first.
      ActionBarLayoutBinding binding_actionBar = ActionBarLayoutBinding.bind(baseTitle);

      id = R.id.iv_msg1;
      ImageView ivMsg1 = ViewBindings.findChildViewById(rootView, id);
      if (ivMsg1 == null) {
        break missingId;
      }

      id = R.id.iv_msg2;
      ImageView ivMsg2 = ViewBindings.findChildViewById(rootView, id);
      if (ivMsg2 == null) {
        break missingId;
      }

      id = R.id.iv_msg3;
      ImageView ivMsg3 = ViewBindings.findChildViewById(rootView, id);
      if (ivMsg3 == null) {
        break missingId;
      }

      id = R.id.ll_msg1;
      LinearLayout llMsg1 = ViewBindings.findChildViewById(rootView, id);
      if (llMsg1 == null) {
        break missingId;
      }

      id = R.id.ll_msg2;
      LinearLayout llMsg2 = ViewBindings.findChildViewById(rootView, id);
      if (llMsg2 == null) {
        break missingId;
      }

      id = R.id.ll_msg3;
      LinearLayout llMsg3 = ViewBindings.findChildViewById(rootView, id);
      if (llMsg3 == null) {
        break missingId;
      }

      id = R.id.tv_msg1;
      TextView tvMsg1 = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg1 == null) {
        break missingId;
      }

      id = R.id.tv_msg2;
      TextView tvMsg2 = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg2 == null) {
        break missingId;
      }

      id = R.id.tv_msg3;
      TextView tvMsg3 = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg3 == null) {
        break missingId;
      }

      id = R.id.tv_point1;
      TextView tvPoint1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint1 == null) {
        break missingId;
      }

      id = R.id.tv_point2;
      TextView tvPoint2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint2 == null) {
        break missingId;
      }

      id = R.id.tv_point3;
      TextView tvPoint3 = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint3 == null) {
        break missingId;
      }

      id = R.id.vp;
      // The pager comes from androidx.viewpager; a view of another type under viewPager throws
      // ClassCastException at this assignment.
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the inflated root is not a LinearLayout, even
      // when every child was found.
      return new ActivityMsgNotificationBinding((LinearLayout) rootView, binding_actionBar, ivMsg1,
          ivMsg2, ivMsg3, llMsg1, llMsg2, llMsg3, tvMsg1, tvMsg2, tvMsg3, tvPoint1, tvPoint2,
          tvPoint3, viewPager);
    }
    // The error text is "Missing required view with ID: " followed by the full resource name, for
    // example one ending in :id/viewPager.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, not as a resource exception, so any
    // caller catching failures from bind has to catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
