/*
 * Inflates the song guide layout and finds the back icon, two buttons, an entry text and a hint by
 * id in the root. Callers use one of the static inflate methods, because the constructor is
 * private.
 */
package com.ralterix.android.humming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ralterix.android.humming.R;

public final class ActivitySongGuideBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;
  @NonNull
  public final ImageView ivBack;
  @NonNull
  public final TextView btnListen;
  @NonNull
  public final TextView btnSong;
  @NonNull
  public final TextView optionalEntry;
  @NonNull
  public final TextView optionalHint;

  /**
   * Each lookup returns null when the layout lacks the id, so the layout must keep all five ids.
   */
  private ActivitySongGuideBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    this.ivBack = rootView.findViewById(R.id.iv_back);
    this.btnListen = rootView.findViewById(R.id.btn_listen);
    this.btnSong = rootView.findViewById(R.id.btn_song);
    this.optionalEntry = rootView.findViewById(R.id.optional_entry);
    this.optionalHint = rootView.findViewById(R.id.optional_hint);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySongGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument inflate with no parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySongGuideBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, so a parent, when given, only supplies layout
    // params; attaching is done below by hand.
    View root = inflater.inflate(R.layout.activity_song_guide, parent, false);
    // A null parent with attachToParent true would fail at parent.addView, so attaching needs a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // The cast requires the layout root to stay a ConstraintLayout.
    return new ActivitySongGuideBinding((ConstraintLayout) root);
  }
}
