/*
 * Wraps the inflated collections-page layout so callers reach its pager and text views as typed
 * fields instead of repeated id lookups. inflate builds the view tree and hands it to bind, which
 * looks each child up once and passes them all to the private constructor. getRoot returns the
 * LinearLayout that was given to bind, and the binding holds only these view references.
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
import androidx.viewpager.widget.ViewPager;

import com.melvora.ytky.R;

/**
 * Binding for fragment_collect_parent, the collections page: its three switch buttons and the pages
 * they show. bind fills every field or throws.
 */
public final class FragmentCollectParentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvSubjectCollect;

  @NonNull
  public final TextView tvWorksCollect;

  private FragmentCollectParentBinding(@NonNull LinearLayout rootView, @NonNull ViewPager pager,
      @NonNull TextView tvNote, @NonNull TextView tvSubjectCollect,
      @NonNull TextView tvWorksCollect) {
    this.rootView = rootView;
    this.pager = pager;
    this.tvNote = tvNote;
    this.tvSubjectCollect = tvSubjectCollect;
    this.tvWorksCollect = tvWorksCollect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCollectParentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes have no parent to build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCollectParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false and the view is added afterwards, so inflate returns the layout's
    // own root rather than parent, which is what bind needs; parent still supplies the layout
    // params. Passing attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_collect_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCollectParentBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // The lookups run in field order and stop at the first missing view, so later ids are not
    // checked.
    missingId: {
      id = R.id.vp;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.tv_note;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tv_subject_collect;
      TextView tvSubjectCollect = ViewBindings.findChildViewById(rootView, id);
      if (tvSubjectCollect == null) {
        break missingId;
      }

      id = R.id.tv_works_collect;
      TextView tvWorksCollect = ViewBindings.findChildViewById(rootView, id);
      if (tvWorksCollect == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentCollectParentBinding((LinearLayout) rootView, pager, tvNote,
          tvSubjectCollect, tvWorksCollect);
    }
    // Turns the numeric id into its resource name, of the form package:id/tv_note, so the message
    // names the layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
