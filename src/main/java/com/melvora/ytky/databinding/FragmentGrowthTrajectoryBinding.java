/*
 * Binds the fragment_growth_trajectory layout: a LinearLayout root holding a LinearLayout, a
 * NestedScrollView, twelve TextViews and nine plain Views, each reached through a public final
 * field. inflate creates the view tree and passes its root to bind. bind looks up all twenty-three
 * children in a fixed order and calls the private constructor only when every one is found. If any
 * lookup fails, bind throws NullPointerException naming that id, so a layout missing even one of
 * these views cannot be bound.
 */
package com.melvora.ytky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvora.ytky.R;

public final class FragmentGrowthTrajectoryBinding implements ViewBinding {
  /**
   * bind casts the given root to LinearLayout; a root of another class throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * The twelve TextView fields are named tvR_C, with R from 1 to 3 and C from 1 to 4. Each is
   * bound from the id of the same name.
   */
  @NonNull
  public final TextView tv1_1;

  @NonNull
  public final TextView tv1_2;

  @NonNull
  public final TextView tv1_3;

  @NonNull
  public final TextView tv1_4;

  @NonNull
  public final TextView tv2_1;

  @NonNull
  public final TextView tv2_2;

  @NonNull
  public final TextView tv2_3;

  @NonNull
  public final TextView tv2_4;

  @NonNull
  public final TextView tv3_1;

  @NonNull
  public final TextView tv3_2;

  @NonNull
  public final TextView tv3_3;

  @NonNull
  public final TextView tv3_4;

  /**
   * The nine View fields are named vR_C, with R and C each from 1 to 3. They are typed as plain
   * View, so bind accepts any view class under those ids.
   */
  @NonNull
  public final View v1_1;

  @NonNull
  public final View v1_2;

  @NonNull
  public final View v1_3;

  @NonNull
  public final View v2_1;

  @NonNull
  public final View v2_2;

  @NonNull
  public final View v2_3;

  @NonNull
  public final View v3_1;

  @NonNull
  public final View v3_2;

  @NonNull
  public final View v3_3;

  /**
   * Arguments are positional, so this parameter order must match the call at the end of bind.
   * Swapping two TextViews there would still compile but would bind the wrong views.
   */
  private FragmentGrowthTrajectoryBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llParent, @NonNull NestedScrollView scrollView, @NonNull TextView tv1_1,
      @NonNull TextView tv1_2, @NonNull TextView tv1_3, @NonNull TextView tv1_4,
      @NonNull TextView tv2_1, @NonNull TextView tv2_2, @NonNull TextView tv2_3,
      @NonNull TextView tv2_4, @NonNull TextView tv3_1, @NonNull TextView tv3_2,
      @NonNull TextView tv3_3, @NonNull TextView tv3_4, @NonNull View v1_1, @NonNull View v1_2,
      @NonNull View v1_3, @NonNull View v2_1, @NonNull View v2_2, @NonNull View v2_3,
      @NonNull View v3_1, @NonNull View v3_2, @NonNull View v3_3) {
    this.rootView = rootView;
    this.llParent = llParent;
    this.scrollView = scrollView;
    this.tv1_1 = tv1_1;
    this.tv1_2 = tv1_2;
    this.tv1_3 = tv1_3;
    this.tv1_4 = tv1_4;
    this.tv2_1 = tv2_1;
    this.tv2_2 = tv2_2;
    this.tv2_3 = tv2_3;
    this.tv2_4 = tv2_4;
    this.tv3_1 = tv3_1;
    this.tv3_2 = tv3_2;
    this.tv3_3 = tv3_3;
    this.tv3_4 = tv3_4;
    this.v1_1 = v1_1;
    this.v1_2 = v1_2;
    this.v1_3 = v1_3;
    this.v2_1 = v2_1;
    this.v2_2 = v2_2;
    this.v2_3 = v2_3;
    this.v3_1 = v3_1;
    this.v3_2 = v3_2;
    this.v3_3 = v3_3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGrowthTrajectoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the tree with no parent and leaves it unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGrowthTrajectoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; addView attaches the root afterwards and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_growth_trajectory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGrowthTrajectoryBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so the error can name the missing view.
    int id;
    // Every lookup below sets id first, then breaks out of this block if the view is absent. The
    // return inside the block runs only after all twenty-three views are found.
    missingId: {
      id = R.id.ll_parent;
      LinearLayout llParent = ViewBindings.findChildViewById(rootView, id);
      if (llParent == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      // The found view is assigned as a NestedScrollView, so a view of another class under
      // scroll_view raises ClassCastException here instead of a null result.
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // TextViews are looked up row by row: tv1_1 to tv1_4, then the second and third rows. This
      // order decides which id is reported when several are missing.
      id = R.id.tv1_1;
      TextView tv1_1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1_1 == null) {
        break missingId;
      }

      id = R.id.tv1_2;
      TextView tv1_2 = ViewBindings.findChildViewById(rootView, id);
      if (tv1_2 == null) {
        break missingId;
      }

      id = R.id.tv1_3;
      TextView tv1_3 = ViewBindings.findChildViewById(rootView, id);
      if (tv1_3 == null) {
        break missingId;
      }

      id = R.id.tv1_4;
      TextView tv1_4 = ViewBindings.findChildViewById(rootView, id);
      if (tv1_4 == null) {
        break missingId;
      }

      id = R.id.tv2_1;
      TextView tv2_1 = ViewBindings.findChildViewById(rootView, id);
      if (tv2_1 == null) {
        break missingId;
      }

      id = R.id.tv2_2;
      TextView tv2_2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2_2 == null) {
        break missingId;
      }

      id = R.id.tv2_3;
      TextView tv2_3 = ViewBindings.findChildViewById(rootView, id);
      if (tv2_3 == null) {
        break missingId;
      }

      id = R.id.tv2_4;
      TextView tv2_4 = ViewBindings.findChildViewById(rootView, id);
      if (tv2_4 == null) {
        break missingId;
      }

      id = R.id.tv3_1;
      TextView tv3_1 = ViewBindings.findChildViewById(rootView, id);
      if (tv3_1 == null) {
        break missingId;
      }

      id = R.id.tv3_2;
      TextView tv3_2 = ViewBindings.findChildViewById(rootView, id);
      if (tv3_2 == null) {
        break missingId;
      }

      id = R.id.tv3_3;
      TextView tv3_3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3_3 == null) {
        break missingId;
      }

      id = R.id.tv3_4;
      TextView tv3_4 = ViewBindings.findChildViewById(rootView, id);
      if (tv3_4 == null) {
        break missingId;
      }

      // The plain Views are looked up after all TextViews, so a layout missing both tv3_4 and v1_1
      // reports tv3_4.
      id = R.id.v1_1;
      View v1_1 = ViewBindings.findChildViewById(rootView, id);
      if (v1_1 == null) {
        break missingId;
      }

      id = R.id.v1_2;
      View v1_2 = ViewBindings.findChildViewById(rootView, id);
      if (v1_2 == null) {
        break missingId;
      }

      id = R.id.v1_3;
      View v1_3 = ViewBindings.findChildViewById(rootView, id);
      if (v1_3 == null) {
        break missingId;
      }

      id = R.id.v2_1;
      View v2_1 = ViewBindings.findChildViewById(rootView, id);
      if (v2_1 == null) {
        break missingId;
      }

      id = R.id.v2_2;
      View v2_2 = ViewBindings.findChildViewById(rootView, id);
      if (v2_2 == null) {
        break missingId;
      }

      id = R.id.v2_3;
      View v2_3 = ViewBindings.findChildViewById(rootView, id);
      if (v2_3 == null) {
        break missingId;
      }

      id = R.id.v3_1;
      View v3_1 = ViewBindings.findChildViewById(rootView, id);
      if (v3_1 == null) {
        break missingId;
      }

      id = R.id.v3_2;
      View v3_2 = ViewBindings.findChildViewById(rootView, id);
      if (v3_2 == null) {
        break missingId;
      }

      id = R.id.v3_3;
      View v3_3 = ViewBindings.findChildViewById(rootView, id);
      if (v3_3 == null) {
        break missingId;
      }

      // Every lookup succeeded. The arguments follow the constructor's parameters one to one.
      return new FragmentGrowthTrajectoryBinding((LinearLayout) rootView, llParent, scrollView,
          tv1_1, tv1_2, tv1_3, tv1_4, tv2_1, tv2_2, tv2_3, tv2_4, tv3_1, tv3_2, tv3_3, tv3_4, v1_1,
          v1_2, v1_3, v2_1, v2_2, v2_3, v3_1, v3_2, v3_3);
    }
    // Reached only through a break. If only v2_2 is missing, id holds v2_2 and the message ends
    // with its name in package:id/v2_2 form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
