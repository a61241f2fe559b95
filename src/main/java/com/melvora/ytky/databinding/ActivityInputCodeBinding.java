/*
 * Binds the activity_input_code layout: a PhoneCode entry view and three text views for count,
 * phone and tip under a LinearLayout root. inflate creates the tree and passes it to bind. bind
 * looks up each child by id and returns a binding only when all four are found. rootContainer is
 * not looked up at all; it is the root itself.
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
import com.melvora.ytky.view.PhoneCode;

public final class ActivityInputCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PhoneCode phoneCode;

  /**
   * Refers to the same LinearLayout as rootView, exposed publicly under its own name.
   */
  @NonNull
  public final LinearLayout rootContainer;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final TextView tipText;

  private ActivityInputCodeBinding(@NonNull LinearLayout rootView, @NonNull PhoneCode phoneCode,
      @NonNull LinearLayout rootContainer, @NonNull TextView countText, @NonNull TextView phoneText,
      @NonNull TextView tipText) {
    this.rootView = rootView;
    this.phoneCode = phoneCode;
    this.rootContainer = rootContainer;
    this.countText = countText;
    this.phoneText = phoneText;
    this.tipText = tipText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInputCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInputCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false lets parent supply layout params; the explicit addView handles attachment and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_input_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInputCodeBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.pc1;
      // pc1 is searched first, so its absence is reported even if the text views are missing too.
      PhoneCode phoneCode = ViewBindings.findChildViewById(rootView, id);
      if (phoneCode == null) {
        break missingId;
      }

      // Needs no id check because it is the root. The cast runs before the text view lookups, so a
      // non-LinearLayout root throws ClassCastException before any of them.
      LinearLayout rootContainer = (LinearLayout) rootView;

      id = R.id.tv_count;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView phoneText = ViewBindings.findChildViewById(rootView, id);
      if (phoneText == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      // rootView and rootContainer end up as the same object, passed in twice.
      return new ActivityInputCodeBinding((LinearLayout) rootView, phoneCode, rootContainer,
          countText, phoneText, tipText);
    }
    // id holds the id of the first lookup that returned null, for example R.id.tv_phone when only
    // that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
