/*
 * Holds typed references to the activity_picture_reference_ layout: its root RelativeLayout, which
 * also serves as the container field, a TextView and a HackyViewPager. inflate and bind follow the
 * same steps as the other bindings, and bind throws a NullPointerException naming the first id it
 * cannot find.
 */
package com.melvora.ytky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvora.ytky.R;
import com.melvora.ytky.view.HackyViewPager;

public final class ActivityPictureReferenceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView tvTable;

  @NonNull
  public final HackyViewPager vpPicture;

  private ActivityPictureReferenceBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout container, @NonNull TextView tvTable,
      @NonNull HackyViewPager vpPicture) {
    this.rootView = rootView;
    this.container = container;
    this.tvTable = tvTable;
    this.vpPicture = vpPicture;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPictureReferenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPictureReferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout name ends in an underscore, and it must match the resource exactly.
    View root = inflater.inflate(R.layout.activity_picture_reference_, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPictureReferenceBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so the first missing view can be reported by name.
    int id;
    missingId: {
      // container is the root itself rather than a child lookup, so it can never be missing. The
      // cast runs before any lookup, so a root that is not a RelativeLayout fails with
      // ClassCastException before either id is checked.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.tv_table;
      TextView tvTable = ViewBindings.findChildViewById(rootView, id);
      if (tvTable == null) {
        break missingId;
      }

      id = R.id.vp_picture;
      // The assignment casts the generic result, so a view under vp_picture of another class fails
      // here with ClassCastException.
      HackyViewPager vpPicture = ViewBindings.findChildViewById(rootView, id);
      if (vpPicture == null) {
        break missingId;
      }

      return new ActivityPictureReferenceBinding((RelativeLayout) rootView, container, tvTable,
          vpPicture);
    }
    // Reached only when tv_table or vp_picture is missing; id holds whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
