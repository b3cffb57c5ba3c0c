/*
 * Loading dialog that shows one line of message text. The constructor inflates and binds the
 * layout, and throws a NullPointerException naming the first required view it cannot find. show()
 * applies the current message and cancel flag before displaying, so callers set those fields
 * first.
 */
package com.ralterix.android.humming.dialog;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeLinearLayout;
import com.ralterix.android.humming.databinding.DialogRippleBinding;
import com.qmuiteam.qmui.widget.dialog.QMUIBaseDialog;

public final class RippleLoadingDialog extends QMUIBaseDialog {
    public final DialogRippleBinding binding;
    /**
     * When true, both the back key and a tap outside the window close the dialog. It defaults to
     * false, so by default the user cannot dismiss it.
     */
    public boolean cancelable;
    /**
     * Default text, shown until a caller assigns another message.
     */
    public String message = "加载中...";

    public RippleLoadingDialog(Context context) {
        super(context, 2131820894);
        Intrinsics.checkNotNullParameter(context, "context");
        View contentView = getLayoutInflater().inflate(2131427398, null, false);
        // Holds the ID reported if a lookup fails; it changes to the text view's ID when only that
        // second lookup fails.
        int layout = 2131230926;
        int linearLayout = 2131230926;
        ShapeLinearLayout shapeLinearLayout = (ShapeLinearLayout) ViewBindings.findChildViewById(contentView, linearLayout);
        if (shapeLinearLayout != null) {
            int text = 2131232122;
            TextView titleView = (TextView) ViewBindings.findChildViewById(contentView, text);
            if (titleView != null) {
                // Throws ClassCastException if the inflated root is not a ConstraintLayout.
                ConstraintLayout rootView = ConstraintLayout.class.cast(contentView);

                DialogRippleBinding dialogRippleBinding = new DialogRippleBinding(rootView, titleView);
                this.binding = dialogRippleBinding;
                setContentView(rootView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                return;
            }
            layout = text;
        }
        String missingId = contentView.getResources().getResourceName(layout);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public void show() {
        // Reapplied on each show, so a dialog that is reused picks up the latest message and flag.
        DialogRippleBinding binding = this.binding;
        binding.titleText.setText(this.message);
        setCancelable(this.cancelable);
        setCanceledOnTouchOutside(this.cancelable);
        super.show();
    }
}
