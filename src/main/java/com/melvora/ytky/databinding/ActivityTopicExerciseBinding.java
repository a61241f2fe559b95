/*
 * Turns the activity_topic_exercise layout into typed references. inflate builds the view tree
 * with the given inflater and hands the root to bind. bind looks up eight child views by id, one
 * after another, and passes them with the root to the private constructor. Each field is final and
 * set once there, so a binding never changes which views it points at. bind can also be used on
 * its own, on a tree inflated elsewhere, as long as its root is a LinearLayout.
 */
package com.melvora.ytky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.melvora.ytky.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binding for activity_topic_exercise, the topic practice screen: its title bar icons, tab strip
 * and pages. bind fills every field or throws.
 */
public final class ActivityTopicExerciseBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, whose return type narrows ViewBinding's View to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ImageView ivTitlePlay;

  @NonNull
  public final ImageView ivTranslate;

  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleZn;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null
   * before calling it.
   */
  private ActivityTopicExerciseBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCollect, @NonNull ImageView ivTitlePlay,
      @NonNull ImageView ivTranslate, @NonNull LinearLayout llParent,
      @NonNull MagicIndicator magicIndicator, @NonNull TextView tvTitle,
      @NonNull TextView tvTitleZn, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.ivCollect = ivCollect;
    this.ivTitlePlay = ivTitlePlay;
    this.ivTranslate = ivTranslate;
    this.llParent = llParent;
    this.magicIndicator = magicIndicator;
    this.tvTitle = tvTitle;
    this.tvTitleZn = tvTitleZn;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTopicExerciseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the root gets no layout params from a parent and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTopicExerciseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false but with a parent still lets the parent supply layout params for
    // the root. Attaching is done by addView below, so it happens only when asked for.
    // attachToParent true with a null parent fails at addView with NullPointerException.
    View root = inflater.inflate(R.layout.activity_topic_exercise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTopicExerciseBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.iv_collect;
      ImageView ivCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.iv_titlePlay;
      ImageView ivTitlePlay = ViewBindings.findChildViewById(rootView, id);
      if (ivTitlePlay == null) {
        break missingId;
      }

      id = R.id.iv_translate;
      ImageView ivTranslate = ViewBindings.findChildViewById(rootView, id);
      if (ivTranslate == null) {
        break missingId;
      }

      id = R.id.ll_parent;
      LinearLayout llParent = ViewBindings.findChildViewById(rootView, id);
      if (llParent == null) {
        break missingId;
      }

      // The field magicIndicator is looked up by the id magic_indicator6, and viewPager further
      // down by vp. A renamed id in the layout must be matched here, or this lookup returns null
      // and bind throws.
      id = R.id.magic_indicator6;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_zn;
      TextView tvTitleZn = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleZn == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a root that is not a LinearLayout,
      // even after every child was found.
      return new ActivityTopicExerciseBinding((LinearLayout) rootView, ivCollect, ivTitlePlay,
          ivTranslate, llParent, magicIndicator, tvTitle, tvTitleZn, viewPager);
    }
    // Example: if iv_collect and iv_titlePlay are found but iv_translate is not, the block breaks
    // with id set to R.id.iv_translate. The message then ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
