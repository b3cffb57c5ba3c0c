/*
 * Gives the mine menu two static helpers: a confirm dialog that runs a callback only from its
 * positive button, and a launch of the favourites activity.
 */
package helper;

import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.ralterix.android.humming.ui.collect.CollectActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Actions of the mine menu: a confirm dialog and the favourites screen. */
public final class UiActions {
    public static void showConfirm(Context context, String message, Function0<Unit> onConfirm) {
        // The negative button has no listener, so it only closes the dialog and onConfirm is not
        // called.
        new AlertDialog.Builder(context).setMessage(message).setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> onConfirm.invoke()).show();
    }

    public static void openFor(FragmentActivity activity) {
        activity.startActivity(new Intent(activity, CollectActivity.class));
    }
}
