/*
 * Binds the popup_word_translate layout: a LinearLayout root with a play icon, content and empty
 * sections, and word, pronunciation and translation labels. inflate builds the tree and hands it
 * to bind, which finds all six children. bind builds the binding only when each child exists and
 * otherwise throws a NullPointerException that names the first missing ID.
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

import com.melvora.ytky.R;

public final class PopupWordTranslateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final TextView tvPronunciation;

  @NonNull
  public final TextView tvTranslate;

  @NonNull
  public final TextView tvWord;

  /**
   * The parameter order puts ivPlay before llContent and llEmpty, unlike the field order.
   * llContent and llEmpty are both LinearLayout, so swapping those two arguments would compile and
   * bind each field to the other view.
   */
  private PopupWordTranslateBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPlay,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llEmpty,
      @NonNull TextView tvPronunciation, @NonNull TextView tvTranslate, @NonNull TextView tvWord) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.llEmpty = llEmpty;
    this.ivPlay = ivPlay;
    this.tvPronunciation = tvPronunciation;
    this.tvTranslate = tvTranslate;
    this.tvWord = tvWord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupWordTranslateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWordTranslateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, which keeps the returned view as the layout root; parent only
    // contributes layout params.
    View root = inflater.inflate(R.layout.popup_word_translate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWordTranslateBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    // Lookups run in the order iv_play, ll_content, ll_empty, tv_pronunciation, tv_translate,
    // tv_word. For a layout lacking both ll_empty and tv_word, the message names ll_empty.
    missingId: {
      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.tv_pronunciation;
      TextView tvPronunciation = ViewBindings.findChildViewById(rootView, id);
      if (tvPronunciation == null) {
        break missingId;
      }

      id = R.id.tv_translate;
      TextView tvTranslate = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslate == null) {
        break missingId;
      }

      id = R.id.tv_word;
      TextView tvWord = ViewBindings.findChildViewById(rootView, id);
      if (tvWord == null) {
        break missingId;
      }

      // Arguments match the constructor's parameter order, which here is also the lookup order.
      return new PopupWordTranslateBinding((LinearLayout) rootView, ivPlay, llContent, llEmpty,
          tvPronunciation, tvTranslate, tvWord);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
