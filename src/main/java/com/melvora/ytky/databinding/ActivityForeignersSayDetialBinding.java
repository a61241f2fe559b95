/*
 * Binds the activity_foreigners_say_detial layout, whose root is a RelativeLayout. Besides an
 * included action bar, the layout holds play, note and translate icons, a RecyclerView and a
 * translate panel. It also has a SeekBar, duration texts and two further text views. inflate
 * creates the tree and passes it to bind. bind checks the eleven ids in a fixed order and returns
 * a fully populated binding, or throws for the first id it cannot find. No state is shared between
 * calls; each bind builds a new instance from the given root.
 */
package com.melvora.ytky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvora.ytky.R;

public final class ActivityForeignersSayDetialBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Nested binding for the included action bar, built from the view with id baseTitle.
   */
  @NonNull
  public final ActionBarLayoutBinding baseTitle;

  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final ImageView takeNoteIcon;

  @NonNull
  public final ImageView translateIcon;

  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RelativeLayout translateLayout;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView enText;

  @NonNull
  public final TextView playingDurationText;

  @NonNull
  public final TextView totalDurationText;

  @NonNull
  public final TextView usText;

  private ActivityForeignersSayDetialBinding(@NonNull RelativeLayout rootView,
      @NonNull ActionBarLayoutBinding baseTitle, @NonNull ImageView playIcon,
      @NonNull ImageView takeNoteIcon, @NonNull ImageView translateIcon,
      @NonNull LinearLayout llParent, @NonNull RecyclerView recycler,
      @NonNull RelativeLayout translateLayout, @NonNull SeekBar seekBar, @NonNull TextView enText,
      @NonNull TextView playingDurationText, @NonNull TextView totalDurationText,
      @NonNull TextView usText) {
    this.rootView = rootView;
    this.baseTitle = baseTitle;
    this.playIcon = playIcon;
    this.takeNoteIcon = takeNoteIcon;
    this.translateIcon = translateIcon;
    this.llParent = llParent;
    this.recycler = recycler;
    this.translateLayout = translateLayout;
    this.seekBar = seekBar;
    this.enText = enText;
    this.playingDurationText = playingDurationText;
    this.totalDurationText = totalDurationText;
    this.usText = usText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForeignersSayDetialBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the result's root stands alone until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForeignersSayDetialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so a non-null parent only contributes layout params;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_foreigners_say_detial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForeignersSayDetialBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // Each lookup sets id before searching, so when a break happens id identifies exactly the view
    // that was not found.
    missingId: {
      id = R.id.baseTitle;
      View baseTitle = ViewBindings.findChildViewById(rootView, id);
      if (baseTitle == null) {
        break missingId;
      }
      // The included title is bound before the other ten lookups, so a problem inside
      // ActionBarLayoutBinding.bind surfaces before the remaining ids are checked.
      ActionBarLayoutBinding binding_baseTitle = ActionBarLayoutBinding.bind(baseTitle);

      id = R.id.iv_play;
      ImageView playIcon = ViewBindings.findChildViewById(rootView, id);
      if (playIcon == null) {
        break missingId;
      }

      id = R.id.iv_takenote;
      ImageView takeNoteIcon = ViewBindings.findChildViewById(rootView, id);
      if (takeNoteIcon == null) {
        break missingId;
      }

      id = R.id.iv_translate;
      ImageView translateIcon = ViewBindings.findChildViewById(rootView, id);
      if (translateIcon == null) {
        break missingId;
      }

      id = R.id.ll_parent;
      LinearLayout llParent = ViewBindings.findChildViewById(rootView, id);
      if (llParent == null) {
        break missingId;
      }

      id = R.id.recycler;
      // Typed as the plain androidx RecyclerView, unlike the HRecyclerView used in other layouts
      // of this package.
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.rl_translate;
      RelativeLayout translateLayout = ViewBindings.findChildViewById(rootView, id);
      if (translateLayout == null) {
        break missingId;
      }

      id = R.id.seekbar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tv_en;
      TextView enText = ViewBindings.findChildViewById(rootView, id);
      if (enText == null) {
        break missingId;
      }

      // The id spelling tv_palyingDuration must match the layout resource exactly, or this lookup
      // reports it missing.
      id = R.id.tv_palyingDuration;
      TextView playingDurationText = ViewBindings.findChildViewById(rootView, id);
      if (playingDurationText == null) {
        break missingId;
      }

      id = R.id.tv_totalDuration;
      TextView totalDurationText = ViewBindings.findChildViewById(rootView, id);
      if (totalDurationText == null) {
        break missingId;
      }

      id = R.id.tv_us;
      TextView usText = ViewBindings.findChildViewById(rootView, id);
      if (usText == null) {
        break missingId;
      }

      // Constructor arguments follow the lookup order. The cast requires the layout's top element
      // to be a RelativeLayout, or it throws ClassCastException.
      return new ActivityForeignersSayDetialBinding((RelativeLayout) rootView, binding_baseTitle,
          playIcon, takeNoteIcon, translateIcon, llParent, recycler, translateLayout, seekBar,
          enText, playingDurationText, totalDurationText, usText);
    }
    // For example, with only seekbar absent, the nine earlier lookups pass and id is left at
    // R.id.seekbar. The message then carries that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
