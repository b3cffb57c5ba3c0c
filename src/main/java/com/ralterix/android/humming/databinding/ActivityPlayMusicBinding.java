/*
 * Carries the player screen's views in final fields that are filled once by the constructor and
 * never reassigned. The constructor only stores what it receives, so every view must arrive in
 * parameter order. getRoot returns the LinearLayout root, which the activity shows.
 */
package com.ralterix.android.humming.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;

import com.ralterix.android.humming.views.lyrics.LrcView;

/** Views of activity_play_music; PlayMusicActivity finds them and passes them in id order. */
public final class ActivityPlayMusicBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;
  @NonNull
  public final AppCompatImageButton prevButton;
  @NonNull
  public final AppCompatImageButton playButton;
  @NonNull
  public final AppCompatImageButton nextButton;
  /**
   * The play-mode control is a text view rather than an image button, so its state can be shown as
   * text.
   */
  @NonNull
  public final AppCompatTextView playModeButton;
  @NonNull
  public final AppCompatTextView playListButton;
  @NonNull
  public final AppCompatImageView backButton;
  @NonNull
  public final AppCompatImageView moreButton;
  @NonNull
  public final ImageFilterView cdCover;
  @NonNull
  public final LinearLayout controlLayout;
  /**
   * lrcSideView and lrcView are separate LrcView instances, so lyrics updated on one do not reach
   * the other.
   */
  @NonNull
  public final LrcView lrcSideView;
  @NonNull
  public final LrcView lrcView;
  /**
   * A seek bar, so it both shows playback position and takes user drags.
   */
  @NonNull
  public final AppCompatSeekBar progressBar;
  /**
   * startTime and endTime are plain text views beside the seek bar.
   */
  @NonNull
  public final TextView startTime;
  @NonNull
  public final TextView endTime;
  @NonNull
  public final TextView artistText;
  @NonNull
  public final TextView titleText;

  /**
   * Many parameters share a type (three image buttons, two LrcViews, four TextViews), so swapping
   * two of the same type still compiles but binds the wrong view; keep the order matched to the
   * fields.
   */
  public ActivityPlayMusicBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageButton prevButton,
      @NonNull AppCompatImageButton playButton, @NonNull AppCompatImageButton nextButton,
      @NonNull AppCompatTextView playModeButton, @NonNull AppCompatTextView playListButton,
      @NonNull AppCompatImageView backButton, @NonNull AppCompatImageView moreButton, @NonNull ImageFilterView cdCover,
      @NonNull LinearLayout controlLayout, @NonNull LrcView lrcSideView, @NonNull LrcView lrcView,
      @NonNull AppCompatSeekBar progressBar, @NonNull TextView startTime, @NonNull TextView endTime,
      @NonNull TextView artistText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.prevButton = prevButton;
    this.playButton = playButton;
    this.nextButton = nextButton;
    this.playModeButton = playModeButton;
    this.playListButton = playListButton;
    this.backButton = backButton;
    this.moreButton = moreButton;
    this.cdCover = cdCover;
    this.controlLayout = controlLayout;
    this.lrcSideView = lrcSideView;
    this.lrcView = lrcView;
    this.progressBar = progressBar;
    this.startTime = startTime;
    this.endTime = endTime;
    this.artistText = artistText;
    this.titleText = titleText;
  }

  /**
   * The return type is narrowed to LinearLayout, so callers get the root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
