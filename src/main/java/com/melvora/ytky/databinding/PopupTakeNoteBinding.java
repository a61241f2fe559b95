/*
 * Binds the popup_take_note layout: a LinearLayout root containing two text inputs, save and add
 * labels, a close icon, several LinearLayout sections, two RelativeLayout containers and an
 * HRecyclerView. inflate creates the tree and passes it to bind, which looks up all twelve
 * children once. The binding is built only when every lookup succeeds. Otherwise the first absent
 * child aborts with a NullPointerException carrying its resource name, so a layout edit that drops
 * or renames an ID breaks at bind rather than later.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvora.ytky.R;
import com.melvora.ytky.view.xrecyclerview.recyclerview.HRecyclerView;

public final class PopupTakeNoteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContent;

  /**
   * This is found under rl_parent and is a descendant of the root, not the root itself, because
   * findChildViewById never returns the root.
   */
  @NonNull
  public final RelativeLayout rlParent;

  @NonNull
  public final EditText etText;

  @NonNull
  public final EditText etText2;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final LinearLayout llMemberTip;

  @NonNull
  public final ImageView ivColse;

  @NonNull
  public final LinearLayout llArticle;

  @NonNull
  public final LinearLayout llOpenMember;

  @NonNull
  public final RelativeLayout rlRecycler;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final HRecyclerView recycler;

  private PopupTakeNoteBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llContent,
      @NonNull RelativeLayout rlParent, @NonNull EditText etText, @NonNull EditText etText2,
      @NonNull TextView tvSave, @NonNull LinearLayout llMemberTip, @NonNull ImageView ivColse,
      @NonNull LinearLayout llArticle, @NonNull LinearLayout llOpenMember,
      @NonNull RelativeLayout rlRecycler, @NonNull TextView tvAdd,
      @NonNull HRecyclerView recycler) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.rlParent = rlParent;
    this.etText = etText;
    this.etText2 = etText2;
    this.tvSave = tvSave;
    this.llMemberTip = llMemberTip;
    this.ivColse = ivColse;
    this.llArticle = llArticle;
    this.llOpenMember = llOpenMember;
    this.rlRecycler = rlRecycler;
    this.tvAdd = tvAdd;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupTakeNoteBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params are generated for the root, so its XML layout attributes
    // are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupTakeNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the layout root that bind expects.
    // Attaching to parent, if requested, happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_take_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupTakeNoteBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    // The twelve lookups run in alphabetical order of their IDs rather than field order, and each
    // one that fails breaks out with id still set. For example, if ll_content and tv_save are both
    // missing, the message names ll_content and tv_save is never searched.
    missingId: {
      id = R.id.et_text;
      EditText etText = ViewBindings.findChildViewById(rootView, id);
      if (etText == null) {
        break missingId;
      }

      id = R.id.et_text2;
      EditText etText2 = ViewBindings.findChildViewById(rootView, id);
      if (etText2 == null) {
        break missingId;
      }

      id = R.id.iv_colse;
      ImageView ivColse = ViewBindings.findChildViewById(rootView, id);
      if (ivColse == null) {
        break missingId;
      }

      id = R.id.ll_article;
      LinearLayout llArticle = ViewBindings.findChildViewById(rootView, id);
      if (llArticle == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_member_tip;
      LinearLayout llMemberTip = ViewBindings.findChildViewById(rootView, id);
      if (llMemberTip == null) {
        break missingId;
      }

      id = R.id.ll_openMember;
      LinearLayout llOpenMember = ViewBindings.findChildViewById(rootView, id);
      if (llOpenMember == null) {
        break missingId;
      }

      id = R.id.recycler;
      HRecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.rl_parent;
      RelativeLayout rlParent = ViewBindings.findChildViewById(rootView, id);
      if (rlParent == null) {
        break missingId;
      }

      id = R.id.rl_recycler;
      RelativeLayout rlRecycler = ViewBindings.findChildViewById(rootView, id);
      if (rlRecycler == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // The root cast happens only here, after all lookups, so a wrong root type shows up as
      // ClassCastException. Arguments follow constructor order, and etText and etText2 share a
      // type, as do the four LinearLayout children. Transposing any such pair compiles but binds
      // the wrong view.
      return new PopupTakeNoteBinding((LinearLayout) rootView, llContent, rlParent, etText, etText2,
          tvSave, llMemberTip, ivColse, llArticle, llOpenMember, rlRecycler, tvAdd, recycler);
    }
    // getResourceName yields the full name of id, so the message names the exact view that is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
