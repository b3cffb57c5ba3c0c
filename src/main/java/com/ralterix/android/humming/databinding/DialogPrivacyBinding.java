/*
 * Carries no view references; its single member is the getRoot override ViewBinding requires.
 */
package com.ralterix.android.humming.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class DialogPrivacyBinding implements ViewBinding {

    @Override
    public View getRoot() {
        return null;
    }
}
