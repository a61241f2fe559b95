/*
 * Inflates the dialog_permission_statement layout, or wraps one already inflated, and holds its
 * root LinearLayout and five TextViews: two agreement texts, cancel, confirm and title. Both
 * inflate overloads call bind. bind searches tv_agreement1, tv_agreement2, tv_cancel, tv_confirm
 * and tv_title in that order and throws on the first miss.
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

public final class DialogPermissionStatementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView agreement1Text;

  @NonNull
  public final TextView agreement2Text;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final TextView titleText;

  private DialogPermissionStatementBinding(@NonNull LinearLayout rootView,
      @NonNull TextView agreement1Text, @NonNull TextView agreement2Text,
      @NonNull TextView cancelText, @NonNull TextView confirmText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.agreement1Text = agreement1Text;
    this.agreement2Text = agreement2Text;
    this.cancelText = cancelText;
    this.confirmText = confirmText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPermissionStatementBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent with attachToParent false, so the root stays detached and has
    // no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPermissionStatementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when attachToParent is true, so bind gets the layout's root
    // rather than the parent; addView then attaches it. A null parent with attachToParent true
    // fails there with NullPointerException.
    View root = inflater.inflate(R.layout.dialog_permission_statement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPermissionStatementBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // A miss leaves the labeled block by break, which skips the constructor. id then holds the
    // last id assigned, for example tv_agreement2 if only the first agreement text was found.
    missingId: {
      id = R.id.tv_agreement1;
      TextView agreement1Text = ViewBindings.findChildViewById(rootView, id);
      if (agreement1Text == null) {
        break missingId;
      }

      id = R.id.tv_agreement2;
      TextView agreement2Text = ViewBindings.findChildViewById(rootView, id);
      if (agreement2Text == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView confirmText = ViewBindings.findChildViewById(rootView, id);
      if (confirmText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new DialogPermissionStatementBinding((LinearLayout) rootView, agreement1Text,
          agreement2Text, cancelText, confirmText, titleText);
    }
    // The resource name of the missing id goes into the NullPointerException message, so the error
    // points at the exact view absent from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
