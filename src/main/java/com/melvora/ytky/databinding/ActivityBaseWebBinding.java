/*
 * Binds the web page layout, whose root is a RelativeLayout, to a nested title bar binding and a
 * WebView. The inflate overloads build the tree and pass its root to bind. bind checks the title
 * bar first and the WebView second.
 */
package com.melvora.ytky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvora.ytky.R;

public final class ActivityBaseWebBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ActionBarLayoutBinding baseTitle;

  /**
   * This field is filled from the view with id R.id.wv, so the field name does not match the
   * resource id.
   */
  @NonNull
  public final WebView webView;

  private ActivityBaseWebBinding(@NonNull RelativeLayout rootView,
      @NonNull ActionBarLayoutBinding baseTitle, @NonNull WebView webView) {
    this.rootView = rootView;
    this.baseTitle = baseTitle;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached; when the flag is true, the root is added to the parent afterwards, so a
    // null parent is allowed only with false.
    View root = inflater.inflate(R.layout.activity_base_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseWebBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.baseTitle;
      View baseTitle = ViewBindings.findChildViewById(rootView, id);
      if (baseTitle == null) {
        break missingId;
      }
      // Throws from inside ActionBarLayoutBinding if any title bar child is absent, before webView is
      // ever checked.
      ActionBarLayoutBinding binding_baseTitle = ActionBarLayoutBinding.bind(baseTitle);

      id = R.id.wv;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, unlike the LinearLayout roots of the other bindings,
      // so this layout's root type must stay a RelativeLayout.
      return new ActivityBaseWebBinding((RelativeLayout) rootView, binding_baseTitle, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
