/*
 * Holds the VIP screen's views in final fields filled once by the constructor, including the
 * agreement check image, avatar, title bar actions, the vip list and the status texts. The
 * constructor only stores its arguments, so VipActivity must pass every view in the order the
 * parameters are declared.
 */
package com.ralterix.android.humming.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.allen.library.shape.ShapeLinearLayout;

/** Binding for the VIP screen (layout 2131427367); VipActivity finds the views. */
public final class ActivityVipBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    /**
     * The agreement check image sits next to agreementText.
     */
    public final ImageView agreeView;
    public final ImageFilterView avatarView;
    public final ImageView leftActionImage;
    public final ImageView rightActionImage;
    public final LinearLayout selectedLayout;
    /**
     * The main action button is a ShapeLinearLayout, so it takes click listeners like any layout.
     */
    public final ShapeLinearLayout actionButton;
    public final LinearLayout titleBar;
    /**
     * The list of VIP options is a RecyclerView; it needs an adapter and a layout manager before
     * it shows rows.
     */
    public final RecyclerView vipList;
    public final AppCompatTextView agreementText;
    public final AppCompatTextView nicknameText;
    public final TextView expireTimeText;
    public final TextView buyText;
    public final AppCompatTextView vipStatusText;
    public final ImageView vipBadge;

    /**
     * Same-typed parameters (four ImageViews, three AppCompatTextViews, two TextViews, two
     * LinearLayouts) can be swapped without a compile error; a swap binds the wrong view silently.
     */
    public ActivityVipBinding(ConstraintLayout rootView, ImageView agreeView, ImageFilterView avatarView,
            ImageView leftActionImage, ImageView rightActionImage, LinearLayout selectedLayout,
            ShapeLinearLayout actionButton, LinearLayout titleBar, RecyclerView vipList,
            AppCompatTextView agreementText, AppCompatTextView nicknameText, TextView expireTimeText,
            TextView buyText, AppCompatTextView vipStatusText, ImageView vipBadge) {
        this.rootView = rootView;
        this.agreeView = agreeView;
        this.avatarView = avatarView;
        this.leftActionImage = leftActionImage;
        this.rightActionImage = rightActionImage;
        this.selectedLayout = selectedLayout;
        this.actionButton = actionButton;
        this.titleBar = titleBar;
        this.vipList = vipList;
        this.agreementText = agreementText;
        this.nicknameText = nicknameText;
        this.expireTimeText = expireTimeText;
        this.buyText = buyText;
        this.vipStatusText = vipStatusText;
        this.vipBadge = vipBadge;
    }

    /**
     * Returns the ConstraintLayout root, typed as View.
     */
    @Override
    public View getRoot() {
        return rootView;
    }
}
