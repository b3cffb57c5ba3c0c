/*
 * Inflates the recognition-result dialog and finds its views by id: the close icon, the matched
 * name with a copy action, the result and song-list containers, a search action and a reset row.
 * Callers use inflate, because the constructor is private.
 */
package com.ralterix.android.humming.databinding;

import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.ralterix.android.humming.R;

public final class DialogRecognizeResultBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;
  @NonNull
  public final ImageView ivClose;
  @NonNull
  public final TextView tvName;
  @NonNull
  public final TextView tvCopy;
  @NonNull
  public final LinearLayout llResult;
  @NonNull
  public final LinearLayout llSongList;
  @NonNull
  public final TextView tvSearch;
  @NonNull
  public final LinearLayout llReset;

  /**
   * Any id missing from the layout leaves its field null.
   */
  private DialogRecognizeResultBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.ivClose = rootView.findViewById(R.id.iv_close);
    this.tvName = rootView.findViewById(R.id.tv_name);
    this.tvCopy = rootView.findViewById(R.id.tv_copy);
    this.llResult = rootView.findViewById(R.id.ll_result);
    // llSongList is separate from llResult, so rows can be added to the list without touching the
    // result block.
    this.llSongList = rootView.findViewById(R.id.ll_song_list);
    this.tvSearch = rootView.findViewById(R.id.tv_search);
    this.llReset = rootView.findViewById(R.id.ll_reset);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRecognizeResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the cast needs the layout root to stay a LinearLayout.
    return new DialogRecognizeResultBinding((LinearLayout) inflater.inflate(R.layout.dialog_recognize_result, null, false));
  }
}
