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

/**
 * Two-button confirm dialog with an optional title. The public fields are read only when show()
 * runs, so set them before calling it.
 */
public final class MessageConfirmDialog extends QMUIBaseDialog {
    public final Function0<Object> action;
    public CharSequence firstButtonText = null;
    public final DialogMessageConfirmBinding binding;
    public CharSequence secondButtonText = null;
    public CharSequence title = null;
    public float textSize = 16.0f;
    /**
     * Colour resource applied to the second button on every show().
     */
    public final int backgroundColorRes = 2131034146;

    public MessageConfirmDialog(Context context, ActionWrapper action) {
        super(context, 2131820894);

        this.action = action;
        // Inflated without a parent; setContentView below supplies the layout params.
        View contentView = getLayoutInflater().inflate(2131427392, null, false);
        // Holds the id of the first missing view for the error message. It starts as the first
        // button's id, so a missing first button is reported under that id.
        int root = 2131230853;
        int firstButton = 2131230853;
        QMUIRoundButton firstButton1 = (QMUIRoundButton) ViewBindings.findChildViewById(contentView, firstButton);
        if (firstButton1 != null) {
            int secondButton = 2131230866;
            QMUIRoundButton secondButton1 = (QMUIRoundButton) ViewBindings.findChildViewById(contentView, secondButton);
            if (secondButton1 != null) {
                int content = 2131230924;
                QMUISpanTouchFixTextView content1 = (QMUISpanTouchFixTextView) ViewBindings.findChildViewById(contentView, content);
                if (content1 != null) {
                    int isntBody = 2131231921;
                    // This view must exist, but it is not passed into the binding.
                    QMUIConstraintLayout head2 = (QMUIConstraintLayout) ViewBindings.findChildViewById(contentView, isntBody);
                    if (head2 != null) {
                        int title = 2131232122;
                        AppCompatTextView title1 = (AppCompatTextView) ViewBindings.findChildViewById(contentView, title);
                        if (title1 != null) {
                            ConstraintLayout rootView = (ConstraintLayout) contentView;

                            DialogMessageConfirmBinding binding = new DialogMessageConfirmBinding(rootView, firstButton1, secondButton1, content1, title1);
                            this.binding = binding;
                            // -1, -1 is MATCH_PARENT in both directions, so the content fills the
                            // dialog window.
                            setContentView(rootView, new ViewGroup.LayoutParams(-1, -1));
                            // Lets links in the title and content text respond to taps.
                            binding.title.setMovementMethod(LinkMovementMethod.getInstance());
                            binding.content.setMovementMethod(LinkMovementMethod.getInstance());
                            // The second button confirms and runs the action; the first only closes.
                            binding.secondButton.setOnClickListener(v -> {
                                dismiss();
                                action.invoke();
                            });
                            binding.firstButton.setOnClickListener(v -> dismiss());
                            return;
                        }
                        root = title;
                    } else {
                        root = isntBody;
                    }
                } else {
                    root = content;
                }
            } else {
                root = secondButton;
            }
        }
        String missingId = contentView.getResources().getResourceName(root);
        // Any absent view aborts construction, so binding is always set once the constructor
        // returns.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public void show() {
        DialogMessageConfirmBinding binding = this.binding;
        binding.title.setText(this.title);
        DialogMessageConfirmBinding binding2 = this.binding;
        AppCompatTextView titleView = binding2.title;
        Intrinsics.checkNotNullExpressionValue(titleView, "title");
        CharSequence charSequence = this.title;
        // Null and empty titles both hide the title view. 0 is VISIBLE and 8 is GONE.
        boolean no = charSequence == null || charSequence.length() == 0;
        if (true ^ no) {
            titleView.setVisibility(0);
        } else {
            titleView.setVisibility(8);
        }
        titleView.setTextSize(this.textSize);
        DialogMessageConfirmBinding binding3 = this.binding;
        QMUISpanTouchFixTextView contentView = binding3.content;
        // Content is always cleared and hidden; only the title ever shows text.
        contentView.setText(null);
        Intrinsics.checkNotNullExpressionValue(contentView, "content");
        contentView.setVisibility(8);

        CharSequence firstButtonText = this.firstButtonText;
        // A null text keeps whatever label the layout already gives the button.
        if (firstButtonText != null) {
            DialogMessageConfirmBinding binding4 = this.binding;
            binding4.firstButton.setText(firstButtonText);
        }

        CharSequence secondButtonText = this.secondButtonText;
        if (secondButtonText != null) {
            DialogMessageConfirmBinding binding5 = this.binding;
            binding5.secondButton.setText(secondButtonText);
        }

        DialogMessageConfirmBinding binding6 = this.binding;
        QMUIRoundButton buttonView = binding6.secondButton;
        Context context = getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        buttonView.setBackgroundColor(context.getColor(this.backgroundColorRes));
        super.show();
    }
}
