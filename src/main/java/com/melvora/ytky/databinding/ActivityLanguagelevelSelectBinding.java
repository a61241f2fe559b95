/*
 * Binds the views of the activity_languagelevel_select layout to typed final fields. Both inflate
 * overloads end in bind, which can also be given a root that was inflated elsewhere. bind finds
 * each required child in a fixed order and wraps the title bar in a nested ActionBarLayoutBinding.
 * If any child is missing, it fails with that child's resource name.
 */
package com.melvora.ytky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvora.ytky.R;

public final class ActivityLanguagelevelSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ActionBarLayoutBinding actionBar;

  @NonNull
  public final LinearLayout llLayout;

  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final TextView tvNext;

  private ActivityLanguagelevelSelectBinding(@NonNull LinearLayout rootView,
      @NonNull ActionBarLayoutBinding actionBar, @NonNull LinearLayout llLayout,
      @NonNull LinearLayout llParent, @NonNull TextView tvNext) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.llLayout = llLayout;
    this.llParent = llParent;
    this.tvNext = tvNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLanguagelevelSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLanguagelevelSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that match its type.
    // Attaching is done separately below, so attachToParent set to true with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.activity_languagelevel_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLanguagelevelSelectBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so a break leaves id at the first missing child.
    // For example, if ll_layout is absent, the message ends with :id/ll_layout, and ll_parent and
    // tv_next are never looked up.
    missingId: {
      View baseTitle;
      id = R.id.baseTitle;
      baseTitle = ViewBindings.findChildViewById(rootView, id);
      if (baseTitle == null) {
        break missingId;
      }
      // The nested binding is built from the view with id baseTitle, although the field is named
      // actionBar. Its own children are resolved inside ActionBarLayoutBinding.bind before any
      // later id here is checked.
      ActionBarLayoutBinding binding_actionBar = ActionBarLayoutBinding.bind(baseTitle);

      id = R.id.ll_layout;
      LinearLayout llLayout = ViewBindings.findChildViewById(rootView, id);
      if (llLayout == null) {
        break missingId;
      }

      id = R.id.ll_parent;
      LinearLayout llParent = ViewBindings.findChildViewById(rootView, id);
      if (llParent == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityLanguagelevelSelectBinding((LinearLayout) rootView, binding_actionBar,
          llLayout, llParent, tvNext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
