/*
 * Base activity that holds the font scale at 1.0, plays a close animation on finish and owns one
 * reusable loading dialog. showLoadingDialog creates the dialog on first use, or dismisses a
 * visible one, then sets its fields and shows it. dismissLoadingDialog closes a showing dialog and
 * drops the reference. onDestroy calls it, so a dialog still showing is closed along with the
 * activity.
 */
package com.ralterix.android.humming.ui;

import kotlin.jvm.internal.Intrinsics;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;

import com.ralterix.android.humming.R;
import com.ralterix.android.humming.dialog.RippleLoadingDialog;
import com.qmuiteam.qmui.arch.QMUIActivity;
import com.qmuiteam.qmui.widget.dialog.QMUIBaseDialog;

public class BaseActivity extends QMUIActivity {
    private RippleLoadingDialog loadingDialog;

    // Pins the font scale to 1.0 regardless of the system setting
    @Override
    public void attachBaseContext(Context newBase) {
        Configuration configuration;
        if (newBase == null) {
            configuration = null;
        } else {
            Resources resources = newBase.getResources();
            if (resources == null) {
                configuration = null;
            } else {
                configuration = resources.getConfiguration();
            }
        }
        Configuration configuration2 = new Configuration(configuration);
        configuration2.fontScale = 1.0f;
        // Applied before the base context is attached, while no resources exist yet, because
        // ContextThemeWrapper throws once its resources have been obtained.
        applyOverrideConfiguration(configuration2);
        super.attachBaseContext(newBase);
    }

    @Override // android.app.Activity
    public void finish() {
        super.finish();
        // Called after super.finish(), so the close animations replace the default exit
        // transition.
        overridePendingTransition(R.anim.close_enter, R.anim.close_exit);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        dismissLoadingDialog();
    }

    public final void showLoadingDialog(boolean cancelable) {
        showLoadingDialog(cancelable, null);
    }

    /**
     * A visible dialog is dismissed and shown again with the new settings. A null text keeps the
     * message from the previous call, or the dialog's default text on first use.
     */
    public final void showLoadingDialog(boolean cancelable, String text) {
        RippleLoadingDialog dialog = this.loadingDialog;
        if (dialog == null) {
            this.loadingDialog = new RippleLoadingDialog(this);
        } else {
            Intrinsics.checkNotNull(dialog);
            if (dialog.isShowing()) {
                RippleLoadingDialog dialog2 = this.loadingDialog;
                Intrinsics.checkNotNull(dialog2);
                dialog2.dismiss();
            }
        }
        RippleLoadingDialog dialog3 = this.loadingDialog;
        Intrinsics.checkNotNull(dialog3);
        // Stored on the dialog and applied only when show() runs below.
        dialog3.cancelable = cancelable;
        if (text != null) {
            RippleLoadingDialog dialog4 = this.loadingDialog;
            Intrinsics.checkNotNull(dialog4);
            dialog4.message = text;
        }
        RippleLoadingDialog dialog5 = this.loadingDialog;
        Intrinsics.checkNotNull(dialog5);
        dialog5.show();
    }

    public final void dismissLoadingDialog() {
        Dialog dialog = this.loadingDialog;
        if (dialog != null) {
            Intrinsics.checkNotNull(dialog);
            // The reference is cleared only when the dialog was showing; a hidden dialog is kept
            // for reuse.
            if (dialog.isShowing()) {
                QMUIBaseDialog dialog2 = this.loadingDialog;
                Intrinsics.checkNotNull(dialog2);
                dialog2.dismiss();
                this.loadingDialog = null;
            }
        }
    }
}
