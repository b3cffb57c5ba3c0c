/*
 * Inflates a layout with a FrameLayout root and gathers fourteen of its views into final fields:
 * text views, images, a list container and four ShapeRelativeLayout rows. All the work happens in
 * the static inflate method. It inflates without attaching, then looks up each required child in a
 * fixed order. If every child is found it builds the binding; otherwise it throws, naming the
 * first view it could not find.
 */
package com.ralterix.android.humming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeLinearLayout;
import com.allen.library.shape.ShapeRelativeLayout;
import com.allen.library.shape.ShapeTextView;

public final class FragmentMineBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final ImageFilterView avatarView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final LinearLayout listLayout;

  @NonNull
  public final ShapeRelativeLayout favoriteLayout;

  @NonNull
  public final ShapeRelativeLayout historyLayout;

  @NonNull
  public final ShapeRelativeLayout settingsLayout;

  @NonNull
  public final ShapeRelativeLayout vipLayout;

  @NonNull
  public final ShapeTextView vipBadgeView;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ImageView arrowIcon;

  /**
   * Only stores references and does no lookup or null check itself, so callers other than inflate
   * must pass views they have already resolved.
   */
  public FragmentMineBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout contentLayout,
      @NonNull ImageFilterView avatarView, @NonNull ImageView iconView,
      @NonNull LinearLayout listLayout, @NonNull ShapeRelativeLayout favoriteLayout,
      @NonNull ShapeRelativeLayout historyLayout, @NonNull ShapeRelativeLayout settingsLayout,
      @NonNull ShapeRelativeLayout vipLayout, @NonNull ShapeTextView vipBadgeView,
      @NonNull TextView countText, @NonNull TextView hintText, @NonNull TextView nameText,
      @NonNull ImageView arrowIcon) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.avatarView = avatarView;
    this.iconView = iconView;
    this.listLayout = listLayout;
    this.favoriteLayout = favoriteLayout;
    this.historyLayout = historyLayout;
    this.settingsLayout = settingsLayout;
    this.vipLayout = vipLayout;
    this.vipBadgeView = vipBadgeView;
    this.countText = countText;
    this.hintText = hintText;
    this.nameText = nameText;
    this.arrowIcon = arrowIcon;
  }

  /**
   * Since attachToRoot is false, parent only supplies layout params for the root; the caller must
   * add getRoot() to a container itself, and a null parent gives no parent-derived params.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    View rootView = inflater.inflate(2131427404, parent, false);
    // id holds the id of the current lookup, so when a lookup fails and control breaks out of the
    // block, id still names the missing view.
    int id;
    // The labelled block is a single failure exit: every null check breaks out of it, and only a
    // complete set of views reaches the return inside.
    missingId: {
      id = 2131231023;
      // findChildViewById searches the views beneath rootView; its generic result is cast to the
      // declared local type, so a view of another class under this id raises ClassCastException
      // rather than a break.
      FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131231097;
      ImageFilterView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = 2131231121;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      // Required in the layout, but not kept in the binding.
      id = 2131231745;
      ShapeLinearLayout toolBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolBarLayout == null) {
        break missingId;
      }

      id = 2131231769;
      LinearLayout listLayout = ViewBindings.findChildViewById(rootView, id);
      if (listLayout == null) {
        break missingId;
      }

      id = 2131231986;
      ShapeRelativeLayout favoriteLayout = ViewBindings.findChildViewById(rootView, id);
      if (favoriteLayout == null) {
        break missingId;
      }

      id = 2131231987;
      ShapeRelativeLayout historyLayout = ViewBindings.findChildViewById(rootView, id);
      if (historyLayout == null) {
        break missingId;
      }

      id = 2131231988;
      ShapeRelativeLayout settingsLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingsLayout == null) {
        break missingId;
      }

      id = 2131231989;
      ShapeRelativeLayout vipLayout = ViewBindings.findChildViewById(rootView, id);
      if (vipLayout == null) {
        break missingId;
      }

      id = 2131232181;
      ShapeTextView vipBadgeView = ViewBindings.findChildViewById(rootView, id);
      if (vipBadgeView == null) {
        break missingId;
      }

      id = 2131232185;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = 2131232210;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = 2131232211;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = 2131232245;
      ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a FrameLayout; the checked toolbar view
      // is not among the arguments.
      return new FragmentMineBinding((FrameLayout) rootView, contentLayout, avatarView, iconView,
          listLayout, favoriteLayout, historyLayout, settingsLayout, vipLayout, vipBadgeView,
          countText, hintText, nameText, arrowIcon);
    }
    // Example: if every lookup up to hintText succeeds but nameText returns null, id is 2131232211
    // here, getResourceName turns it into its full resource name, and the message ends with that
    // name; later lookups never run, so only the first missing view is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
