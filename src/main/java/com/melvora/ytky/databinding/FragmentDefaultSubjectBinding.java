/*
 * Wraps the views of the fragment_default_subject layout in one object that implements
 * ViewBinding. Either inflate overload inflates the layout and hands its root to bind. bind looks
 * up the header, recycler, refresh layout and publish text view by id, and builds the binding only
 * when all four are found. The constructor is private, so callers get instances only through
 * inflate or bind.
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
import com.melvora.ytky.view.MyClassicsHeader;
import com.melvora.ytky.view.xrecyclerview.recyclerview.HRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentDefaultSubjectBinding implements ViewBinding {
  /**
   * bind casts the given view to LinearLayout, so a layout whose root is another type fails there
   * with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyClassicsHeader header;

  @NonNull
  public final HRecyclerView recycler;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvPublishSubject;

  private FragmentDefaultSubjectBinding(@NonNull LinearLayout rootView,
      @NonNull MyClassicsHeader header, @NonNull HRecyclerView recycler,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView tvPublishSubject) {
    this.rootView = rootView;
    this.header = header;
    this.recycler = recycler;
    this.refreshLayout = refreshLayout;
    this.tvPublishSubject = tvPublishSubject;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDefaultSubjectBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDefaultSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for that parent without
    // attaching; attaching is done below by hand. When attachToParent is true, parent must be
    // non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_default_subject, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDefaultSubjectBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so the error can name the missing view.
    int id;
    // A lookup that returns null breaks out of this block to the throw below. The return inside
    // the block runs only when all four views exist.
    missingId: {
      id = R.id.header;
      MyClassicsHeader header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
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

      id = R.id.tv_publish_subject;
      TextView tvPublishSubject = ViewBindings.findChildViewById(rootView, id);
      if (tvPublishSubject == null) {
        break missingId;
      }

      return new FragmentDefaultSubjectBinding((LinearLayout) rootView, header, recycler,
          refreshLayout, tvPublishSubject);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
