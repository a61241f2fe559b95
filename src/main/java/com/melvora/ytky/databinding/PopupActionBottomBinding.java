/*
 * Wraps a bottom action popup: a LinearLayout root with three required text views, tv_cancle,
 * tv_save and tv_wechatScan. inflate builds the layout and delegates to bind, which finds each
 * view by id in that order and constructs the binding only once all three are present.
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

public final class PopupActionBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancle;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvWechatScan;

  private PopupActionBottomBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancle,
      @NonNull TextView tvSave, @NonNull TextView tvWechatScan) {
    this.rootView = rootView;
    this.tvCancle = tvCancle;
    this.tvSave = tvSave;
    this.tvWechatScan = tvWechatScan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupActionBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupActionBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attachment happens through addView below,
    // so attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.popup_action_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupActionBottomBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tv_cancle;
      TextView tvCancle = ViewBindings.findChildViewById(rootView, id);
      if (tvCancle == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // Example: with tv_cancle and tv_save present but tv_wechatScan absent, the break below
      // leaves id at R.id.tv_wechatScan and the exception names it.
      id = R.id.tv_wechatScan;
      TextView tvWechatScan = ViewBindings.findChildViewById(rootView, id);
      if (tvWechatScan == null) {
        break missingId;
      }

      return new PopupActionBottomBinding((LinearLayout) rootView, tvCancle, tvSave, tvWechatScan);
    }
    // getResourceName turns the stored numeric id into a readable resource name, so the exception
    // says which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
