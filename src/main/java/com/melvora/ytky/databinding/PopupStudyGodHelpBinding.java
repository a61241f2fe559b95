/*
 * Binds the popup_study_god_help layout: a LinearLayout root holding a close icon, a
 * MagicIndicator and a ViewPager2. bind, used by inflate or on an existing tree, finds the three
 * children by ID. It fails with a NullPointerException naming the first ID it cannot find.
 */
package com.melvora.ytky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.melvora.ytky.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class PopupStudyGodHelpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivColse;

  /**
   * This view is found under the ID magic_indicator6, which does not follow this field's name, so
   * search for that ID when tracing it in the layout.
   */
  @NonNull
  public final MagicIndicator magicIndicator;

  /**
   * This view is found under the ID vp2.
   */
  @NonNull
  public final ViewPager2 viewPager;

  private PopupStudyGodHelpBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivColse,
      @NonNull MagicIndicator magicIndicator, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.ivColse = ivColse;
    this.magicIndicator = magicIndicator;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupStudyGodHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupStudyGodHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_study_god_help, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupStudyGodHelpBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    // The three lookups run in the order iv_colse, magic_indicator6, vp2. If the indicator and the
    // pager are both missing, the error names magic_indicator6.
    missingId: {
      id = R.id.iv_colse;
      ImageView ivColse = ViewBindings.findChildViewById(rootView, id);
      if (ivColse == null) {
        break missingId;
      }

      id = R.id.magic_indicator6;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.vp2;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new PopupStudyGodHelpBinding((LinearLayout) rootView, ivColse, magicIndicator,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
