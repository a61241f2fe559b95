/*
 * Binds the activity_lable_select layout: an included action bar, a ll_parent container, an
 * HRecyclerView and a tv_next text view under a LinearLayout root. inflate builds the tree and
 * passes it to bind. bind resolves each id in turn and wraps the included title in an
 * ActionBarLayoutBinding. It returns a binding only if all four views are found, and otherwise
 * throws with the first missing id.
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
import com.melvora.ytky.view.xrecyclerview.recyclerview.HRecyclerView;

public final class ActivityLableSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ActionBarLayoutBinding baseTitle;

  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final HRecyclerView recycler;

  @NonNull
  public final TextView nextText;

  private ActivityLableSelectBinding(@NonNull LinearLayout rootView,
      @NonNull ActionBarLayoutBinding baseTitle, @NonNull LinearLayout llParent,
      @NonNull HRecyclerView recycler, @NonNull TextView nextText) {
    this.rootView = rootView;
    this.baseTitle = baseTitle;
    this.llParent = llParent;
    this.recycler = recycler;
    this.nextText = nextText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLableSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLableSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false lets parent provide layout params; a true attachToParent with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.activity_lable_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLableSelectBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.baseTitle;
      // Kept as a plain View because it roots an included layout, which gets its own binding next.
      View baseTitle = ViewBindings.findChildViewById(rootView, id);
      if (baseTitle == null) {
        break missingId;
      }
      // Runs before ll_parent, recycler and tv_next are looked up, so a failure inside the nested
      // bind comes first.
      ActionBarLayoutBinding binding_baseTitle = ActionBarLayoutBinding.bind(baseTitle);

      id = R.id.ll_parent;
      LinearLayout llParent = ViewBindings.findChildViewById(rootView, id);
      if (llParent == null) {
        break missingId;
      }

      id = R.id.recycler;
      HRecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView nextText = ViewBindings.findChildViewById(rootView, id);
      if (nextText == null) {
        break missingId;
      }

      // The cast requires the top-level layout element to be a LinearLayout.
      return new ActivityLableSelectBinding((LinearLayout) rootView, binding_baseTitle, llParent,
          recycler, nextText);
    }
    // id is left at the first id whose lookup returned null, for example R.id.recycler when
    // ll_parent exists but the list does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
