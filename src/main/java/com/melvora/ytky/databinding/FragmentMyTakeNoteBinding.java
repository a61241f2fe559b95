/*
 * Binds the views of the fragment_my_take_note layout into one object, so callers reach thirteen
 * child views through typed final fields instead of repeated lookups. Either inflate overload
 * builds the view tree and hands its root to bind. bind finds each child by id in a fixed order
 * and constructs the instance only when all of them are present. The first id that finds nothing
 * ends the search and is named in a NullPointerException. The root must be a RelativeLayout, since
 * bind casts it to that type.
 */
package com.melvora.ytky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvora.ytky.R;
import com.melvora.ytky.view.xrecyclerview.recyclerview.HRecyclerView;

public final class FragmentMyTakeNoteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etText;

  @NonNull
  public final EditText etText2;

  @NonNull
  public final LinearLayout llArticle;

  @NonNull
  public final LinearLayout llArticle2;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llMemberTip;

  @NonNull
  public final LinearLayout llOpenMember;

  @NonNull
  public final HRecyclerView recycler;

  @NonNull
  public final RelativeLayout rlParent;

  @NonNull
  public final RelativeLayout rlRecycler;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvAdd2;

  @NonNull
  public final TextView tvSave;

  /**
   * Private, so instances come only from bind, which passes each view after checking that it is
   * non-null; the fields never change afterwards.
   */
  private FragmentMyTakeNoteBinding(@NonNull RelativeLayout rootView, @NonNull EditText etText,
      @NonNull EditText etText2, @NonNull LinearLayout llArticle, @NonNull LinearLayout llArticle2,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llMemberTip,
      @NonNull LinearLayout llOpenMember, @NonNull HRecyclerView recycler,
      @NonNull RelativeLayout rlParent, @NonNull RelativeLayout rlRecycler, @NonNull TextView tvAdd,
      @NonNull TextView tvAdd2, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.etText = etText;
    this.etText2 = etText2;
    this.llArticle = llArticle;
    this.llArticle2 = llArticle2;
    this.llContent = llContent;
    this.llMemberTip = llMemberTip;
    this.llOpenMember = llOpenMember;
    this.recycler = recycler;
    this.rlParent = rlParent;
    this.rlRecycler = rlRecycler;
    this.tvAdd = tvAdd;
    this.tvAdd2 = tvAdd2;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no container layout params and is attached nowhere.
   */
  @NonNull
  public static FragmentMyTakeNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false here, so parent, when given, only supplies layout params and
   * attaching is done afterwards by addView. A true attachToParent needs a non-null parent, since
   * addView is called on it.
   */
  @NonNull
  public static FragmentMyTakeNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_my_take_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a tree inflated elsewhere; every child is searched for beneath rootView.
   */
  @NonNull
  public static FragmentMyTakeNoteBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Each view that is found falls through to the next lookup; a null breaks out of this labeled
    // block, skipping the constructor, with id still set to the view not found. If et_text and
    // et_text2 exist but ll_article does not, id ends as R.id.ll_article and the later ten ids are
    // never checked.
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

      id = R.id.ll_article;
      LinearLayout llArticle = ViewBindings.findChildViewById(rootView, id);
      if (llArticle == null) {
        break missingId;
      }

      id = R.id.ll_article2;
      LinearLayout llArticle2 = ViewBindings.findChildViewById(rootView, id);
      if (llArticle2 == null) {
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

      id = R.id.tv_add2;
      TextView tvAdd2 = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd2 == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the cast throws ClassCastException if
      // the root is not a RelativeLayout.
      return new FragmentMyTakeNoteBinding((RelativeLayout) rootView, etText, etText2, llArticle,
          llArticle2, llContent, llMemberTip, llOpenMember, recycler, rlParent, rlRecycler, tvAdd,
          tvAdd2, tvSave);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
