/*
 * Inflates one row of the recognition-result list and exposes the row root and its name text.
 */
package com.ralterix.android.humming.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.ralterix.android.humming.R;

public final class DialogRecognizeResultListItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;
  @NonNull
  public final RelativeLayout playerItemRl;
  @NonNull
  public final TextView tvName;

  private DialogRecognizeResultListItemBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
    // playerItemRl is the root itself, not a child, so both fields point to the same
    // RelativeLayout.
    this.playerItemRl = rootView;
    this.tvName = rootView.findViewById(R.id.tv_name);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRecognizeResultListItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params, and the row is attached by hand below.
    RelativeLayout root = (RelativeLayout) inflater.inflate(R.layout.dialog_recognize_result_list_item, parent, false);
    // attachToParent true needs a non-null parent, otherwise addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return new DialogRecognizeResultListItemBinding(root);
  }
}
