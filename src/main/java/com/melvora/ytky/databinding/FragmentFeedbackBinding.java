/*
 * Holds typed references to the views of the fragment_feedback layout under a LinearLayout root: a
 * text input, a grid, a selection layout and two text views. inflate builds the view tree and
 * passes its root to bind. bind resolves the five children in a fixed order and constructs the
 * binding only once all of them are found, otherwise it throws NullPointerException.
 */
package com.melvora.ytky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvora.ytky.R;
import com.melvora.ytky.view.NoScrollGridView;

public final class FragmentFeedbackBinding implements ViewBinding {
  /**
   * This is the view passed to bind, cast to LinearLayout; a root of any other class fails with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final NoScrollGridView gridView;

  @NonNull
  public final RelativeLayout selectTypeLayout;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvLabel;

  private FragmentFeedbackBinding(@NonNull LinearLayout rootView, @NonNull EditText etContent,
      @NonNull NoScrollGridView gridView, @NonNull RelativeLayout selectTypeLayout,
      @NonNull TextView tvConfirm, @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.gridView = gridView;
    this.selectTypeLayout = selectTypeLayout;
    this.tvConfirm = tvConfirm;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The explicit addView below does the attaching,
    // which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeedbackBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so the error can name the missing view.
    int id;
    // Each failed lookup breaks to the code after this block, which builds the error from the id
    // assigned just before it.
    missingId: {
      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      // The field gridView is filled from the id gv, so the layout has to be searched for gv, not
      // for the field name.
      id = R.id.gv;
      NoScrollGridView gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      // selectTypeLayout comes from the id rl_select_type.
      id = R.id.rl_select_type;
      RelativeLayout selectTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectTypeLayout == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      return new FragmentFeedbackBinding((LinearLayout) rootView, etContent, gridView,
          selectTypeLayout, tvConfirm, tvLabel);
    }
    // This runs only after a break. With et_content and gv present but rl_select_type absent, id
    // still holds rl_select_type, so the message ends in that id's name in
    // package:id/rl_select_type form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
