/*
 * Inflates the fragment1 layout, or wraps one already inflated, and holds its LinearLayout root
 * and eight descendants: an AppBarLayout, a CollapsingToolbarLayout, a MagicIndicator, a
 * LinearLayout, a RelativeLayout, a plain View and two ViewPagers. Both inflate overloads call
 * bind, which searches the eight ids one after another and builds the holder only when each is
 * found. A miss stops the search and throws a NullPointerException naming the missing id. Some
 * field names differ from their ids: rlVpParent comes from rl_vpPrent and magicIndicator from
 * magic_indicator6.
 */
package com.melvora.ytky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.melvora.ytky.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class Fragment1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final LinearLayout llPoint;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final RelativeLayout rlVpParent;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final View viewStatusHeight;

  @NonNull
  public final ViewPager vp;

  @NonNull
  public final ViewPager vpBanner;

  private Fragment1Binding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBarLayout,
      @NonNull LinearLayout llPoint, @NonNull MagicIndicator magicIndicator,
      @NonNull RelativeLayout rlVpParent, @NonNull CollapsingToolbarLayout toolbarLayout,
      @NonNull View viewStatusHeight, @NonNull ViewPager vp, @NonNull ViewPager vpBanner) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.llPoint = llPoint;
    this.magicIndicator = magicIndicator;
    this.rlVpParent = rlVpParent;
    this.toolbarLayout = toolbarLayout;
    this.viewStatusHeight = viewStatusHeight;
    this.vp = vp;
    this.vpBanner = vpBanner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Fragment1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the caller attaches getRoot wherever it is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Fragment1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind always receives the fragment1 root. addView below does
    // the attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Fragment1Binding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Lookups run appBarLayout, ll_point, magic_indicator6, rl_vpPrent, toolbar_layout,
    // view_statusHeight, vp and vp_banner. For example, if toolbar_layout is absent, the first
    // four succeed and the message names toolbar_layout.
    missingId: {
      id = R.id.appBarLayout;
      // findChildViewById returns the view cast to the declared type, so a view with this id of
      // another class throws ClassCastException at this assignment.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.ll_point;
      LinearLayout llPoint = ViewBindings.findChildViewById(rootView, id);
      if (llPoint == null) {
        break missingId;
      }

      id = R.id.magic_indicator6;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.rl_vpPrent;
      RelativeLayout rlVpParent = ViewBindings.findChildViewById(rootView, id);
      if (rlVpParent == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      CollapsingToolbarLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.view_statusHeight;
      // viewStatusHeight is typed as a plain View, so any view class with this id is accepted.
      View viewStatusHeight = ViewBindings.findChildViewById(rootView, id);
      if (viewStatusHeight == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      id = R.id.vp_banner;
      ViewPager vpBanner = ViewBindings.findChildViewById(rootView, id);
      if (vpBanner == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all eight children are found.
      return new Fragment1Binding((LinearLayout) rootView, appBarLayout, llPoint, magicIndicator,
          rlVpParent, toolbarLayout, viewStatusHeight, vp, vpBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
