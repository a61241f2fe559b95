/*
 * Binds the fragment_study_god_note layout, giving typed access to an HRecyclerView and a
 * SmartRefreshLayout under a LinearLayout root. Both inflate overloads end in bind. bind finds
 * recycler and then refreshLayout, and throws a NullPointerException with the resource name of the
 * first one missing.
 */
package com.melvora.ytky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvora.ytky.R;
import com.melvora.ytky.view.xrecyclerview.recyclerview.HRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentStudyGodNoteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HRecyclerView recycler;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private FragmentStudyGodNoteBinding(@NonNull LinearLayout rootView,
      @NonNull HRecyclerView recycler, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.recycler = recycler;
    this.refreshLayout = refreshLayout;
  }

  /**
   * Returns the same root view that bind received, typed as LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStudyGodNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation uses parent only for layout params; the root joins parent through addView and only
   * when attachToParent is true, so a null parent is allowed only with false.
   */
  @NonNull
  public static FragmentStudyGodNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_study_god_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStudyGodNoteBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Order decides the report: a tree missing both children names recycler, since its lookup
    // breaks first.
    missingId: {
      id = R.id.recycler;
      HRecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      return new FragmentStudyGodNoteBinding((LinearLayout) rootView, recycler, refreshLayout);
    }
    // Runs only after a break; getResourceName gives the entry name for id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
