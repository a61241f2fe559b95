/*
 * Binds the views of the popup_open_member layout: a LinearLayout root with a close icon, the
 * llWeixin and llZhifubao rows and their icons, and countdown, pay and price labels. inflate
 * creates the tree and passes its root to bind, which looks up all eight children. bind builds the
 * binding only when every child exists and otherwise throws a NullPointerException carrying the
 * resource name of the first absent ID.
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

public final class PopupOpenMemberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivColse;

  @NonNull
  public final ImageView ivWeixin;

  @NonNull
  public final ImageView ivZhifubao;

  @NonNull
  public final LinearLayout llWeixin;

  @NonNull
  public final LinearLayout llZhifubao;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvPrice;

  private PopupOpenMemberBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivColse,
      @NonNull ImageView ivWeixin, @NonNull ImageView ivZhifubao, @NonNull LinearLayout llWeixin,
      @NonNull LinearLayout llZhifubao, @NonNull TextView tvCountDown, @NonNull TextView tvPay,
      @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.ivColse = ivColse;
    this.ivWeixin = ivWeixin;
    this.ivZhifubao = ivZhifubao;
    this.llWeixin = llWeixin;
    this.llZhifubao = llZhifubao;
    this.tvCountDown = tvCountDown;
    this.tvPay = tvPay;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupOpenMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater cannot build layout params for the root, so the root's XML
    // layout attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupOpenMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's own attach flag stays false so that the returned view is the layout root.
    // Attaching is done by hand below when requested.
    View root = inflater.inflate(R.layout.popup_open_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupOpenMemberBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    // Lookups run in the same order as the constructor's view parameters, and the first null ends
    // the block with id still set. For example, a layout lacking both ll_weixin and tv_pay reports
    // ll_weixin.
    missingId: {
      id = R.id.iv_colse;
      ImageView ivColse = ViewBindings.findChildViewById(rootView, id);
      if (ivColse == null) {
        break missingId;
      }

      id = R.id.iv_weixin;
      ImageView ivWeixin = ViewBindings.findChildViewById(rootView, id);
      if (ivWeixin == null) {
        break missingId;
      }

      id = R.id.iv_zhifubao;
      ImageView ivZhifubao = ViewBindings.findChildViewById(rootView, id);
      if (ivZhifubao == null) {
        break missingId;
      }

      id = R.id.ll_weixin;
      LinearLayout llWeixin = ViewBindings.findChildViewById(rootView, id);
      if (llWeixin == null) {
        break missingId;
      }

      id = R.id.ll_zhifubao;
      LinearLayout llZhifubao = ViewBindings.findChildViewById(rootView, id);
      if (llZhifubao == null) {
        break missingId;
      }

      id = R.id.tv_countDown;
      TextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.tv_pay;
      TextView tvPay = ViewBindings.findChildViewById(rootView, id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // The root cast is the last step, so a root that is not a LinearLayout is only detected
      // after all children are found, and it surfaces as ClassCastException.
      return new PopupOpenMemberBinding((LinearLayout) rootView, ivColse, ivWeixin, ivZhifubao,
          llWeixin, llZhifubao, tvCountDown, tvPay, tvPrice);
    }
    // getResourceName gives the full package:type/name form of id, so the message identifies the
    // view even though the failure is a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
