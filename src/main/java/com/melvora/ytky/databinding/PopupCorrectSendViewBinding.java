/*
 * Wraps a send popup with two EditText inputs and three text views under a LinearLayout root.
 * inflate creates the layout, optionally attaches it to a parent, and passes its root to bind.
 * bind finds each of the five views by id in a fixed order, and the binding is built only when all
 * five exist.
 */
package com.melvora.ytky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvora.ytky.R;

public final class PopupCorrectSendViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etText1;

  @NonNull
  public final EditText etText2;

  @NonNull
  public final TextView tvNum1;

  @NonNull
  public final TextView tvNum2;

  @NonNull
  public final TextView tvSend;

  private PopupCorrectSendViewBinding(@NonNull LinearLayout rootView, @NonNull EditText etText1,
      @NonNull EditText etText2, @NonNull TextView tvNum1, @NonNull TextView tvNum2,
      @NonNull TextView tvSend) {
    this.rootView = rootView;
    this.etText1 = etText1;
    this.etText2 = etText2;
    this.tvNum1 = tvNum1;
    this.tvNum2 = tvNum2;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupCorrectSendViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupCorrectSendViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the parent contributes layout parameters only. Adding the view to it
    // is done by the next statement and needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_correct_send_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupCorrectSendViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Example: with et_text1 and et_text2 found but tv_num1 absent, id holds R.id.tv_num1 at the
      // break and the exception names tv_num1. The later ids are never checked.
      id = R.id.et_text1;
      EditText etText1 = ViewBindings.findChildViewById(rootView, id);
      if (etText1 == null) {
        break missingId;
      }

      id = R.id.et_text2;
      EditText etText2 = ViewBindings.findChildViewById(rootView, id);
      if (etText2 == null) {
        break missingId;
      }

      id = R.id.tv_num1;
      TextView tvNum1 = ViewBindings.findChildViewById(rootView, id);
      if (tvNum1 == null) {
        break missingId;
      }

      id = R.id.tv_num2;
      TextView tvNum2 = ViewBindings.findChildViewById(rootView, id);
      if (tvNum2 == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a LinearLayout fails here with
      // ClassCastException even when all five children are present.
      return new PopupCorrectSendViewBinding((LinearLayout) rootView, etText1, etText2, tvNum1,
          tvNum2, tvSend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
