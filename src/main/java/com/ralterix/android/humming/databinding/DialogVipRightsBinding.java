/*
 * Wraps a dialog layout that has a ConstraintLayout root and five child views: two images, a
 * shaped text view, a linear icon container and a title text. The inflate method builds the view
 * tree, finds each child under the root, and hands the root and children to the constructor, which
 * only stores them.
 */
package com.ralterix.android.humming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.allen.library.shape.ShapeTextView;
import com.ralterix.android.humming.R;

public final class DialogVipRightsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;
  @NonNull
  public final AppCompatImageView close;
  @NonNull
  public final ShapeTextView description;
  @NonNull
  public final LinearLayout iconList;
  @NonNull
  public final AppCompatImageView topIcon;
  @NonNull
  public final AppCompatTextView topTitle;

  public DialogVipRightsBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView close,
      @NonNull ShapeTextView description, @NonNull LinearLayout iconList,
      @NonNull AppCompatImageView topIcon, @NonNull AppCompatTextView topTitle) {
    this.rootView = rootView;
    this.close = close;
    this.description = description;
    this.iconList = iconList;
    this.topIcon = topIcon;
    this.topTitle = topTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVipRightsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the root comes back detached and without
    // parent-derived layout params, so the caller must place it itself.
    ConstraintLayout root = (ConstraintLayout) inflater.inflate(R.layout.dialog_vip_rights, null, false);
    // Each findViewById searches the root's tree and its result is inferred as the matching
    // constructor parameter type, so a view of another class under one of these ids throws
    // ClassCastException.
    return new DialogVipRightsBinding(root, root.findViewById(R.id.close), root.findViewById(R.id.description),
        root.findViewById(R.id.icon_list), root.findViewById(R.id.top_icon), root.findViewById(R.id.top_title));
  }
}
