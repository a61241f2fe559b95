/*
 * Inflates the dialog_sex_select layout, or wraps one already inflated, and holds its LinearLayout
 * root and two TextViews, select1Text and select2Text. Both inflate overloads go through bind,
 * which requires both views and throws naming the first missing id.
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

public final class DialogSexSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView select1Text;

  @NonNull
  public final TextView select2Text;

  private DialogSexSelectBinding(@NonNull LinearLayout rootView, @NonNull TextView select1Text,
      @NonNull TextView select2Text) {
    this.rootView = rootView;
    this.select1Text = select1Text;
    this.select2Text = select2Text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSexSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSexSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind receives the layout root. Attaching is a separate
    // addView call that needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_sex_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSexSelectBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // tv_select1 is searched before tv_select2, so if both are missing the message names
    // tv_select1.
    missingId: {
      id = R.id.tv_select1;
      TextView select1Text = ViewBindings.findChildViewById(rootView, id);
      if (select1Text == null) {
        break missingId;
      }

      id = R.id.tv_select2;
      TextView select2Text = ViewBindings.findChildViewById(rootView, id);
      if (select2Text == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException at this cast.
      return new DialogSexSelectBinding((LinearLayout) rootView, select1Text, select2Text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
