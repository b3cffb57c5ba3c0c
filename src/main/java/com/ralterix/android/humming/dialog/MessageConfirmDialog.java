/*
 * Confirmation dialog with a title, a content area and two buttons. The constructor inflates the
 * layout, binds its views and wires the buttons once. show() copies the public title, text size
 * and button labels into those views just before the dialog appears. Callers therefore set those
 * fields after construction and before show(), because nothing else reads them.
 */
package com.ralterix.android.humming.dialog;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.ralterix.android.humming.databinding.DialogMessageConfirmBinding;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIBaseDialog;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.textview.QMUISpanTouchFixTextView;

import app.wrapper.ActionWrapper;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class MessageConfirmDialog extends QMUIBaseDialog {
    /**
     * Runs when the confirm button is pressed, after the dialog is dismissed, and its return value
     * is ignored.
     */
    public final Function0<Object> action;
    /**
     * Null leaves the cancel button with the label the layout already gives it, and confirmText
     * works the same way for the confirm button.
     */
    public CharSequence cancelText = null;
    public final DialogMessageConfirmBinding binding;
    public CharSequence confirmText = null;
    public CharSequence title = null;
    /**
     * Applied to the title in scaled pixels, the unit TextView.setTextSize(float) uses, on each
     * show().
     */
    public float textSize = 16.0f;
    /**
     * Colour resource applied to the confirm button on every show().
     */
    public final int confirmButtonColorRes = 2131034146;

    /**
     * Looks up each required child view in turn and stops at the first one that is missing. That
     * view's ID goes into missingViewId, and the constructor throws a NullPointerException naming
     * it. For example, if both buttons exist but the content view does not, missingViewId becomes
     * contentId and the message names that resource.
     */
    public MessageConfirmDialog(Context context, ActionWrapper action) {
        super(context, 2131820894);

        this.action = action;
        View contentView = getLayoutInflater().inflate(2131427392, null, false);
        // Starts at the cancel button's ID, which is the value reported when that first lookup
        // fails, because no later branch then overwrites it.
        int missingViewId = 2131230853;
        int btnCancelId = 2131230853;
        QMUIRoundButton btnCancel = (QMUIRoundButton) ViewBindings.findChildViewById(contentView, btnCancelId);
        if (btnCancel != null) {
            int btnSureId = 2131230866;
            QMUIRoundButton btnSure = (QMUIRoundButton) ViewBindings.findChildViewById(contentView, btnSureId);
            if (btnSure != null) {
                int contentId = 2131230924;
                QMUISpanTouchFixTextView content = (QMUISpanTouchFixTextView) ViewBindings.findChildViewById(contentView, contentId);
                if (content != null) {
                    int panelId = 2131231921;
                    // The panel must exist for construction to succeed, but it is not kept in the
                    // binding.
                    QMUIConstraintLayout panel = (QMUIConstraintLayout) ViewBindings.findChildViewById(contentView, panelId);
                    if (panel != null) {
                        int titleId = 2131232122;
                        AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(contentView, titleId);
                        if (title != null) {
                            ConstraintLayout rootView = (ConstraintLayout) contentView;

                            DialogMessageConfirmBinding binding = new DialogMessageConfirmBinding(rootView, btnCancel, btnSure, content, title);
                            this.binding = binding;
                            // The content fills the dialog window.
                            setContentView(rootView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                            // LinkMovementMethod makes clickable spans in the title and content
                            // text respond to taps.
                            binding.title.setMovementMethod(LinkMovementMethod.getInstance());
                            binding.content.setMovementMethod(LinkMovementMethod.getInstance());
                            // The second button confirms and runs the action; the first only closes.
                            binding.btnSure.setOnClickListener(v -> {
                                // Dismissing before invoking means the dialog is already closed
                                // even if the action throws.
                                dismiss();
                                action.invoke();
                            });
                            binding.btnCancel.setOnClickListener(v -> dismiss());
                            return;
                        }
                        missingViewId = titleId;
                    } else {
                        missingViewId = panelId;
                    }
                } else {
                    missingViewId = contentId;
                }
            } else {
                missingViewId = btnSureId;
            }
        }
        // getResourceName returns the package-qualified resource name, so the message names the
        // missing view instead of giving a bare number.
        String missingId = contentView.getResources().getResourceName(missingViewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public void show() {
        // The fields are read again on every call, so values changed between two show() calls take
        // effect on the next one.
        DialogMessageConfirmBinding binding = this.binding;
        binding.title.setText(this.title);
        AppCompatTextView titleView = binding.title;
        Intrinsics.checkNotNullExpressionValue(titleView, "title");
        CharSequence charSequence = this.title;
        // Null and empty titles both hide the title view.
        boolean no = charSequence == null || charSequence.length() == 0;
        if (!no) {
            titleView.setVisibility(View.VISIBLE);
        } else {
            titleView.setVisibility(View.GONE);
        }
        titleView.setTextSize(this.textSize);
        QMUISpanTouchFixTextView contentView = binding.content;
        // No field feeds the content view, so it is cleared and hidden on every show and only the
        // title and buttons are visible.
        contentView.setText(null);
        Intrinsics.checkNotNullExpressionValue(contentView, "content");
        contentView.setVisibility(View.GONE);

        CharSequence cancelText = this.cancelText;
        // Only non-null labels replace the button text, so a label set for an earlier show() stays
        // if the field is later set back to null.
        if (cancelText != null) {
            binding.btnCancel.setText(cancelText);
        }

        CharSequence confirmText = this.confirmText;
        if (confirmText != null) {
            binding.btnSure.setText(confirmText);
        }

        QMUIRoundButton buttonView = binding.btnSure;
        Context context = getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        // Context.getColor resolves the colour resource against the current theme and needs API
        // level 23 or higher.
        buttonView.setBackgroundColor(context.getColor(this.confirmButtonColorRes));
        // Called last, so the window appears with every view already filled in.
        super.show();
    }
}
