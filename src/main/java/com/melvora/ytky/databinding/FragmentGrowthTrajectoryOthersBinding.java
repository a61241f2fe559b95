/*
 * Wraps a layout whose LinearLayout root holds a parent LinearLayout, a NestedScrollView, twelve
 * TextViews named tv1_1 to tv3_4 and nine Views named v1_1 to v3_3, and exposes each as a typed
 * final field. Both inflate overloads inflate the layout and pass the new tree to bind. bind
 * resolves all twenty-three children by id before the private constructor stores them. The
 * constructor is reachable only from bind, so a finished binding never holds a null field; a
 * missing child ends in an exception instead.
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

public final class FragmentGrowthTrajectoryOthersBinding implements ViewBinding {
  /**
   * Top of the inflated tree; kept private and reached only through getRoot, while the children
   * below it are public fields.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * tv1_1 through tv3_4 are filled from matching ids in bind and are non-null once the binding
   * exists.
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
   * v1_1 through v3_3 are typed as plain View, so callers must cast before using any subclass
   * method.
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
   * Only bind calls this, after every lookup has succeeded, so each argument is already non-null;
   * the references are stored as given.
   */
  private FragmentGrowthTrajectoryOthersBinding(@NonNull LinearLayout root,
      @NonNull LinearLayout llParent, @NonNull NestedScrollView scrollView, @NonNull TextView tv1_1,
      @NonNull TextView tv1_2, @NonNull TextView tv1_3, @NonNull TextView tv1_4,
      @NonNull TextView tv2_1, @NonNull TextView tv2_2, @NonNull TextView tv2_3,
      @NonNull TextView tv2_4, @NonNull TextView tv3_1, @NonNull TextView tv3_2,
      @NonNull TextView tv3_3, @NonNull TextView tv3_4, @NonNull View v1_1, @NonNull View v1_2,
      @NonNull View v1_3, @NonNull View v2_1, @NonNull View v2_2, @NonNull View v2_3,
      @NonNull View v3_1, @NonNull View v3_2, @NonNull View v3_3) {
    this.root = root;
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

  /**
   * Returns the exact LinearLayout that bind received, the top view of the tree this binding
   * describes.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Same as the three-argument overload with no parent and no attach, so the root gets no layout
   * params from a container and the caller must add it somewhere.
   */
  @NonNull
  public static FragmentGrowthTrajectoryOthersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGrowthTrajectoryOthersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets parent supply layout params without adding the root
    // yet; the add happens just below, so bind receives the root itself and not the parent.
    View root = inflater.inflate(R.layout.fragment_growth_trajectory_others, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a tree inflated elsewhere, as long as rootView is a LinearLayout containing
   * every id checked below.
   */
  @NonNull
  public static FragmentGrowthTrajectoryOthersBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one leaves the block with its id set.
    int id;
    missingId: {
      // Lookups run in field order, so only the first missing id is reported: if both tv1_1 and
      // v3_3 are absent, the message names tv1_1 and v3_3 is never searched.
      id = R.id.ll_parent;
      LinearLayout llParent = ViewBindings.findChildViewById(rootView, id);
      if (llParent == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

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

      // All twenty-three lookups passed; the cast still throws ClassCastException if rootView is
      // not a LinearLayout.
      return new FragmentGrowthTrajectoryOthersBinding((LinearLayout) rootView, llParent, scrollView,
          tv1_1, tv1_2, tv1_3, tv1_4, tv2_1, tv2_2, tv2_3, tv2_4, tv3_1, tv3_2, tv3_3, tv3_4, v1_1,
          v1_2, v1_3, v2_1, v2_2, v2_3, v3_1, v3_2, v3_3);
    }
    // Reached only through a break; id still holds the failed id, and getResourceName turns it
    // into a name of the form package:id/entry, such as one ending in id/scroll_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
