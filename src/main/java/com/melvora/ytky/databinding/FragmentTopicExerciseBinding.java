/*
 * Wraps the inflated fragment_topic_exercise layout and keeps typed references to eighteen of its
 * child views, so callers read fields instead of looking views up by id. Either inflate overload
 * builds the view tree and passes it to bind. bind finds each required child once, in a fixed
 * order, and hands them all to the private constructor; it can also be called directly on a tree
 * inflated elsewhere. Every reference is final and set once. A missing child, or a root that is
 * not a LinearLayout, stops construction with an exception, so no field is ever left null.
 */
package com.melvora.ytky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvora.ytky.R;

public final class FragmentTopicExerciseBinding implements ViewBinding {
  /**
   * Top of the bound tree, returned unchanged by getRoot; it is typed LinearLayout because bind
   * casts the view it receives to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GridView gvRecording;

  /**
   * Bound from R.id.iv_delete, so the field name does not match the id; search layouts for the id,
   * not for this name.
   */
  @NonNull
  public final ImageView deleteIcon;

  /**
   * Bound from R.id.iv_play.
   */
  @NonNull
  public final ImageView playIcon;

  /**
   * Bound from R.id.iv_recording_status.
   */
  @NonNull
  public final ImageView recordingStatusIcon;

  @NonNull
  public final LinearLayout llArticle;

  @NonNull
  public final LinearLayout llForeignersSay;

  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final LinearLayout llPublishBtn;

  @NonNull
  public final LinearLayout llPublishWorks;

  @NonNull
  public final LinearLayout llRecordingBtn;

  @NonNull
  public final LinearLayout llRecordingProgressbar;

  @NonNull
  public final LinearLayout llStudyGodHelp;

  /**
   * Bound from R.id.seekbar, which has no capital b.
   */
  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView tvIsPublishWorks;

  @NonNull
  public final TextView tvPalyingDuration;

  @NonNull
  public final TextView tvSecond;

  @NonNull
  public final TextView tvTextTip;

  @NonNull
  public final TextView tvTotalDuration;

  /**
   * Private, so instances come only from bind, which passes a non-null view for every argument;
   * the arguments arrive in the same order as the field declarations.
   */
  private FragmentTopicExerciseBinding(@NonNull LinearLayout rootView, @NonNull GridView gvRecording,
      @NonNull ImageView deleteIcon, @NonNull ImageView playIcon, @NonNull ImageView recordingStatusIcon,
      @NonNull LinearLayout llArticle, @NonNull LinearLayout llForeignersSay,
      @NonNull LinearLayout llParent, @NonNull LinearLayout llPublishBtn,
      @NonNull LinearLayout llPublishWorks, @NonNull LinearLayout llRecordingBtn,
      @NonNull LinearLayout llRecordingProgressbar, @NonNull LinearLayout llStudyGodHelp,
      @NonNull SeekBar seekBar, @NonNull TextView tvIsPublishWorks,
      @NonNull TextView tvPalyingDuration, @NonNull TextView tvSecond, @NonNull TextView tvTextTip,
      @NonNull TextView tvTotalDuration) {
    this.rootView = rootView;
    this.gvRecording = gvRecording;
    this.deleteIcon = deleteIcon;
    this.playIcon = playIcon;
    this.recordingStatusIcon = recordingStatusIcon;
    this.llArticle = llArticle;
    this.llForeignersSay = llForeignersSay;
    this.llParent = llParent;
    this.llPublishBtn = llPublishBtn;
    this.llPublishWorks = llPublishWorks;
    this.llRecordingBtn = llRecordingBtn;
    this.llRecordingProgressbar = llRecordingProgressbar;
    this.llStudyGodHelp = llStudyGodHelp;
    this.seekBar = seekBar;
    this.tvIsPublishWorks = tvIsPublishWorks;
    this.tvPalyingDuration = tvPalyingDuration;
    this.tvSecond = tvSecond;
    this.tvTextTip = tvTextTip;
    this.tvTotalDuration = tvTotalDuration;
  }

  /**
   * Returns the stored root without any lookup; this is the view to add to a container, while the
   * public fields point inside it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTopicExerciseBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the inflater builds no layout params for the
    // root, and its layout_width and layout_height take effect only once some container gives it
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTopicExerciseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attach, even when attachToParent is true: parent only supplies
    // layout params for the root here, and adding it separately below keeps the returned view the
    // layout root rather than parent.
    View root = inflater.inflate(R.layout.fragment_topic_exercise, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent; with null, this line throws
      // NullPointerException after the tree has already been inflated.
      parent.addView(root);
    }
    // Binding runs after the add, so if a child is missing the exception is thrown while the root
    // stays attached to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentTopicExerciseBinding bind(@NonNull View rootView) {
    // On the first missing child view, leaves the block with its id for the error message.
    int id;
    // Each step sets id before its lookup, so after a break id names exactly the failing view; the
    // steps follow field order, so the error reports the earliest missing view in that order.
    missingId: {
      id = R.id.gv_recording;
      // findChildViewById searches beneath rootView and returns null when nothing has the id,
      // which is what drives the break.
      GridView gvRecording = ViewBindings.findChildViewById(rootView, id);
      if (gvRecording == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView deleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (deleteIcon == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView playIcon = ViewBindings.findChildViewById(rootView, id);
      if (playIcon == null) {
        break missingId;
      }

      id = R.id.iv_recording_status;
      ImageView recordingStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (recordingStatusIcon == null) {
        break missingId;
      }

      id = R.id.ll_article;
      LinearLayout llArticle = ViewBindings.findChildViewById(rootView, id);
      if (llArticle == null) {
        break missingId;
      }

      id = R.id.ll_foreigners_say;
      LinearLayout llForeignersSay = ViewBindings.findChildViewById(rootView, id);
      if (llForeignersSay == null) {
        break missingId;
      }

      id = R.id.ll_parent;
      LinearLayout llParent = ViewBindings.findChildViewById(rootView, id);
      if (llParent == null) {
        break missingId;
      }

      id = R.id.ll_publish_btn;
      LinearLayout llPublishBtn = ViewBindings.findChildViewById(rootView, id);
      if (llPublishBtn == null) {
        break missingId;
      }

      id = R.id.ll_publishWorks;
      LinearLayout llPublishWorks = ViewBindings.findChildViewById(rootView, id);
      if (llPublishWorks == null) {
        break missingId;
      }

      id = R.id.ll_recording_btn;
      LinearLayout llRecordingBtn = ViewBindings.findChildViewById(rootView, id);
      if (llRecordingBtn == null) {
        break missingId;
      }

      id = R.id.ll_recording_progressbar;
      LinearLayout llRecordingProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (llRecordingProgressbar == null) {
        break missingId;
      }

      id = R.id.ll_study_god_help;
      LinearLayout llStudyGodHelp = ViewBindings.findChildViewById(rootView, id);
      if (llStudyGodHelp == null) {
        break missingId;
      }

      id = R.id.seekbar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tv_isPublishWorks;
      TextView tvIsPublishWorks = ViewBindings.findChildViewById(rootView, id);
      if (tvIsPublishWorks == null) {
        break missingId;
      }

      id = R.id.tv_palyingDuration;
      TextView tvPalyingDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvPalyingDuration == null) {
        break missingId;
      }

      id = R.id.tv_second;
      TextView tvSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvSecond == null) {
        break missingId;
      }

      id = R.id.tv_text_tip;
      TextView tvTextTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTextTip == null) {
        break missingId;
      }

      id = R.id.tv_totalDuration;
      TextView tvTotalDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDuration == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeed; the cast still throws ClassCastException
      // if the root is not a LinearLayout.
      return new FragmentTopicExerciseBinding((LinearLayout) rootView, gvRecording, deleteIcon,
          playIcon, recordingStatusIcon, llArticle, llForeignersSay, llParent, llPublishBtn,
          llPublishWorks, llRecordingBtn, llRecordingProgressbar, llStudyGodHelp, seekBar,
          tvIsPublishWorks, tvPalyingDuration, tvSecond, tvTextTip, tvTotalDuration);
    }
    // getResourceName gives the package:type/entry form, for example com.melvora.ytky:id/tv_second
    // if that lookup had failed.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries that resource name, so the failing view can be identified from the
    // exception alone.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
