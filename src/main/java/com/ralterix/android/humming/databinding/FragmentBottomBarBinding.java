/*
 * Holds the bottom player bar's views in final fields: play icon, cover, song title and artist.
 * The constructor stores them in parameter order.
 */
package com.ralterix.android.humming.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;

import com.allen.library.shape.ShapeLinearLayout;

/** Views of fragment_bottom_bar; BottomBarFragment finds them and passes them in id order. */
public final class FragmentBottomBarBinding implements ViewBinding {
  @NonNull
  public final ShapeLinearLayout rootView;
  /**
   * playView is an image view, so the play state is shown by changing its image.
   */
  @NonNull
  public final AppCompatImageView playView;
  @NonNull
  public final ImageFilterView coverView;
  @NonNull
  public final AppCompatTextView songView;
  @NonNull
  public final TextView artistView;

  /**
   * songView and artistView are different text types, so swapping them fails to compile, but the
   * arguments must still match the field order.
   */
  public FragmentBottomBarBinding(@NonNull ShapeLinearLayout rootView, @NonNull AppCompatImageView playView,
      @NonNull ImageFilterView coverView, @NonNull AppCompatTextView songView, @NonNull TextView artistView) {
    this.rootView = rootView;
    this.playView = playView;
    this.coverView = coverView;
    this.songView = songView;
    this.artistView = artistView;
  }

  /**
   * Returns the root with its ShapeLinearLayout type, so callers need no cast.
   */
  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }
}
