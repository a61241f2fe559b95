/*
 * Binds the item_popup_vote_view layout to three required child fields: an ImageView and two
 * TextViews under a LinearLayout root. The inflate overloads inflate without attaching inside the
 * inflater, optionally add the root to the parent, then call bind. bind either returns a complete
 * binding or throws, naming the first id it could not find.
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

public final class ItemPopupVoteViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivVoted;

  @NonNull
  public final TextView tvVoteTypeLabel;

  @NonNull
  public final TextView tvVotesCount;

  private ItemPopupVoteViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivVoted,
      @NonNull TextView tvVoteTypeLabel, @NonNull TextView tvVotesCount) {
    this.rootView = rootView;
    this.ivVoted = ivVoted;
    this.tvVoteTypeLabel = tvVoteTypeLabel;
    this.tvVotesCount = tvVotesCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPopupVoteViewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not turned into LayoutParams until a
    // caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPopupVoteViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_popup_vote_view, parent, false);
    // A true flag needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPopupVoteViewBinding bind(@NonNull View rootView) {
    // Keeps the id of the view being looked up so a missing one can be reported by name.
    int id;
    // Lookups run iv_voted, then tv_voteTypeLabel, then tv_votesCount; if only the last is
    // missing, id still holds R.id.tv_votesCount when the break lands on the throw.
    missingId: {
      id = R.id.iv_voted;
      ImageView ivVoted = ViewBindings.findChildViewById(rootView, id);
      if (ivVoted == null) {
        break missingId;
      }

      id = R.id.tv_voteTypeLabel;
      TextView tvVoteTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvVoteTypeLabel == null) {
        break missingId;
      }

      id = R.id.tv_votesCount;
      TextView tvVotesCount = ViewBindings.findChildViewById(rootView, id);
      if (tvVotesCount == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a LinearLayout.
      return new ItemPopupVoteViewBinding((LinearLayout) rootView, ivVoted, tvVoteTypeLabel,
          tvVotesCount);
    }
    // The full resource name is used so the exception says exactly which of the three ids was
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
