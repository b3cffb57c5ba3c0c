/*
 * Inflates the empty-result dialog layout and finds its close icon, title, content text and reset
 * row by id. Callers use inflate, because the constructor is private.
 */
package com.ralterix.android.humming.databinding;

import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.ralterix.android.humming.R;

public final class DialogEmptyResultBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;
  @NonNull
  public final ImageView ivClose;
  @NonNull
  public final TextView tvTitle;
  @NonNull
  public final TextView tvContent;
  @NonNull
  public final LinearLayout llReset;

  /**
   * Each lookup returns null when the layout lacks that id.
   */
  private DialogEmptyResultBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.ivClose = rootView.findViewById(R.id.iv_close);
    // The title id is tvTitle, spelled in camel case unlike the other ids here.
    this.tvTitle = rootView.findViewById(R.id.tvTitle);
    this.tvContent = rootView.findViewById(R.id.tv_content);
    this.llReset = rootView.findViewById(R.id.ll_reset);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEmptyResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent drops the root's layout_ attributes until the dialog attaches it;
    // the cast needs a LinearLayout root.
    return new DialogEmptyResultBinding((LinearLayout) inflater.inflate(R.layout.dialog_empty_result, null, false));
  }
}
