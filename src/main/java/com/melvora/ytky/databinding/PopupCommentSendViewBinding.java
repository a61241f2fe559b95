/*
 * Wraps the comment input popup: a LinearLayout root holding an EditText, an ImageView and a
 * TextView. inflate creates the layout and passes its root to bind, which finds the three views by
 * id in order and builds the binding only when all are found.
 */
package com.melvora.ytky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvora.ytky.R;

public final class PopupCommentSendViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etText;

  @NonNull
  public final ImageView ivSend;

  @NonNull
  public final TextView tvNum;

  private PopupCommentSendViewBinding(@NonNull LinearLayout rootView, @NonNull EditText etText,
      @NonNull ImageView ivSend, @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.etText = etText;
    this.ivSend = ivSend;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupCommentSendViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupCommentSendViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout parameters at this step. The following addView attaches the
    // view when attachToParent is true and requires a non-null parent then.
    View root = inflater.inflate(R.layout.popup_comment_send_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupCommentSendViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.et_text;
      // findChildViewById returns the type of the variable it is assigned to. A view with id
      // et_text that is not an EditText therefore throws ClassCastException rather than the
      // missing-view exception.
      EditText etText = ViewBindings.findChildViewById(rootView, id);
      if (etText == null) {
        break missingId;
      }

      id = R.id.iv_send;
      ImageView ivSend = ViewBindings.findChildViewById(rootView, id);
      if (ivSend == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      return new PopupCommentSendViewBinding((LinearLayout) rootView, etText, ivSend, tvNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
