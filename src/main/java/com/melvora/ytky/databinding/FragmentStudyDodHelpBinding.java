/*
 * Binds the fragment_study_dod_help layout, holding two LinearLayouts, an HRecyclerView and a
 * SmartRefreshLayout as final fields on a RelativeLayout root. The inflate overloads create the
 * tree and delegate to bind. bind searches for the four children in order and throws a
 * NullPointerException naming the first one it cannot find; the binding is built only when all
 * four exist.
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

import com.melvora.ytky.R;
import com.melvora.ytky.view.xrecyclerview.recyclerview.HRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentStudyDodHelpBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llMemberTip;

  @NonNull
  public final LinearLayout llOpenMember;

  @NonNull
  public final HRecyclerView recycler;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Private, because bind is the only caller and passes views already checked for null.
   */
  private FragmentStudyDodHelpBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llMemberTip, @NonNull LinearLayout llOpenMember,
      @NonNull HRecyclerView recycler, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.llMemberTip = llMemberTip;
    this.llOpenMember = llOpenMember;
    this.recycler = recycler;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStudyDodHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout params only, since inflation never attaches; addView attaches the root
   * afterwards when attachToParent is true, and a null parent then fails.
   */
  @NonNull
  public static FragmentStudyDodHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_study_dod_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStudyDodHelpBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // A null from any lookup jumps past the return to the error path. With ll_member_tip and
    // ll_openMember found but recycler absent, id ends as R.id.recycler.
    missingId: {
      id = R.id.ll_member_tip;
      LinearLayout llMemberTip = ViewBindings.findChildViewById(rootView, id);
      if (llMemberTip == null) {
        break missingId;
      }

      id = R.id.ll_openMember;
      LinearLayout llOpenMember = ViewBindings.findChildViewById(rootView, id);
      if (llOpenMember == null) {
        break missingId;
      }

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

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new FragmentStudyDodHelpBinding((RelativeLayout) rootView, llMemberTip, llOpenMember,
          recycler, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
