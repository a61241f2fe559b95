/*
 * Binds the activity_follow layout: an action bar with back and right icons and right text, a
 * status-height spacer, a MagicIndicator and a ViewPager. inflate creates the view tree and hands
 * its root to bind. bind resolves the eight children in a fixed order and builds the binding only
 * if every one is found. Otherwise it stops at the first gap and throws with that view's resource
 * name.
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

import com.melvora.ytky.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityFollowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout actionBar;

  @NonNull
  public final ImageView actionRightIcon;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final LinearLayout actionBarLayout;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final TextView rightText;

  /**
   * Declared as a plain View, so any widget carrying view_title_statusHeight satisfies the lookup.
   */
  @NonNull
  public final View statusHeightView;

  @NonNull
  public final ViewPager viewPager;

  private ActivityFollowBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout actionBar,
      @NonNull ImageView actionRightIcon, @NonNull ImageView backIcon,
      @NonNull LinearLayout actionBarLayout, @NonNull MagicIndicator magicIndicator,
      @NonNull TextView rightText, @NonNull View statusHeightView, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.actionRightIcon = actionRightIcon;
    this.backIcon = backIcon;
    this.actionBarLayout = actionBarLayout;
    this.magicIndicator = magicIndicator;
    this.rightText = rightText;
    this.statusHeightView = statusHeightView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFollowBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no parent-derived layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets parent generate layout params, while the explicit addView
    // below does the attaching. A true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_follow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFollowBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // Lookups run in field order, and each break leaves id set to the view that failed. Later
    // children are never searched once one is missing.
    missingId: {
      id = R.id.action_bar;
      RelativeLayout actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.iv_action_right;
      ImageView actionRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (actionRightIcon == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.ll_action_bar;
      LinearLayout actionBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionBarLayout == null) {
        break missingId;
      }

      id = R.id.magic_indicator6;
      // The found view is cast to the MagicIndicator type from the indicator library. A different
      // view type with this id fails with ClassCastException rather than being reported missing.
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.tv_action_bar_rightText;
      TextView rightText = ViewBindings.findChildViewById(rootView, id);
      if (rightText == null) {
        break missingId;
      }

      id = R.id.view_title_statusHeight;
      View statusHeightView = ViewBindings.findChildViewById(rootView, id);
      if (statusHeightView == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout's top-level element must be one.
      return new ActivityFollowBinding((LinearLayout) rootView, actionBar, actionRightIcon,
          backIcon, actionBarLayout, magicIndicator, rightText, statusHeightView, viewPager);
    }
    // For example, if iv_action_right is missing, id is still R.id.iv_action_right. The exception
    // text then ends with that id's resource name, even if later views like iv_back are also
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
