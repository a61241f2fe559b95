/*
 * Holds typed references to twelve child views of the fragment2 layout and to its LinearLayout
 * root. inflate builds the view tree, and bind resolves the children by id in a fixed order,
 * checking each result for null before the next lookup. The private constructor then stores them
 * all in final fields. getRoot returns the same root object that bind was given, so any change
 * made through the fields shows in that tree.
 */
package com.melvora.ytky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.melvora.ytky.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binding for fragment2, the topics tab: search bar, clock-in button, message icon, tab strip,
 * pages and the search result list. bind fills every field or throws.
 */
public final class Fragment2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivClockin;

  @NonNull
  public final ImageView ivMsg;

  @NonNull
  public final ImageView ivPoint;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final MagicIndicator magicIndicator;

  /**
   * Bound to the id vp rather than an id named after the field.
   */
  @NonNull
  public final ViewPager pager;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RelativeLayout rlClockin;

  @NonNull
  public final TextView tvPoint;

  /**
   * Declared as plain View, so a view of any class under the id view_statusHeight satisfies bind.
   */
  @NonNull
  public final View viewStatusHeight;

  /**
   * Parameters follow the order of the lookups in bind. Several share the ImageView type, so a
   * swap between them would compile and bind the wrong views.
   */
  private Fragment2Binding(@NonNull LinearLayout rootView, @NonNull EditText etSearch,
      @NonNull ImageView ivClear, @NonNull ImageView ivClockin, @NonNull ImageView ivMsg,
      @NonNull ImageView ivPoint, @NonNull LinearLayout llSearch,
      @NonNull MagicIndicator magicIndicator, @NonNull ViewPager pager,
      @NonNull RecyclerView recycler, @NonNull RelativeLayout rlClockin,
      @NonNull TextView tvPoint, @NonNull View viewStatusHeight) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivClear = ivClear;
    this.ivClockin = ivClockin;
    this.ivMsg = ivMsg;
    this.ivPoint = ivPoint;
    this.llSearch = llSearch;
    this.magicIndicator = magicIndicator;
    this.pager = pager;
    this.recycler = recycler;
    this.rlClockin = rlClockin;
    this.tvPoint = tvPoint;
    this.viewStatusHeight = viewStatusHeight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Fragment2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the caller gets a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Fragment2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflate with attach false, then attach by hand only if asked. A true attachToParent with a
    // null parent ends in NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Fragment2Binding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    missingId: {
      // id is set before each search, so if et_search is absent, the throw below names et_search.
      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.iv_clockin;
      ImageView ivClockin = ViewBindings.findChildViewById(rootView, id);
      if (ivClockin == null) {
        break missingId;
      }

      id = R.id.iv_msg;
      ImageView ivMsg = ViewBindings.findChildViewById(rootView, id);
      if (ivMsg == null) {
        break missingId;
      }

      id = R.id.iv_point;
      ImageView ivPoint = ViewBindings.findChildViewById(rootView, id);
      if (ivPoint == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      // magic_indicator6 and vp are also the ids the other bindings here use for their tab strip
      // and pager. Each lookup searches only below the rootView passed to bind.
      id = R.id.magic_indicator6;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.rl_clockin;
      RelativeLayout rlClockin = ViewBindings.findChildViewById(rootView, id);
      if (rlClockin == null) {
        break missingId;
      }

      id = R.id.tv_point;
      TextView tvPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint == null) {
        break missingId;
      }

      id = R.id.view_statusHeight;
      View viewStatusHeight = ViewBindings.findChildViewById(rootView, id);
      if (viewStatusHeight == null) {
        break missingId;
      }

      // Runs only after all twelve lookups succeed. The cast throws ClassCastException for a root
      // that is not a LinearLayout.
      return new Fragment2Binding((LinearLayout) rootView, etSearch, ivClear, ivClockin, ivMsg,
          ivPoint, llSearch, magicIndicator, pager, recycler, rlClockin, tvPoint,
          viewStatusHeight);
    }
    // The resource name of the id left by the last break becomes part of the exception message,
    // for example the name of view_statusHeight when only that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
