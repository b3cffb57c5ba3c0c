package com.ralterix.android.humming.ui.main;

import app.home.main.LifecycleObserverCoroutine;

import android.util.SparseBooleanArray;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.bumptech.glide.e_2;

public final class TabSwitchInsertAdViewModel extends ViewModel {
    public final SparseBooleanArray shownTabs = new SparseBooleanArray(3);
    public int insertAdCount;

    public TabSwitchInsertAdViewModel() {
        // Started once per ViewModel in its own scope, and stopped when the ViewModel is cleared.
        e_2.s(ViewModelKt.getViewModelScope(this), null, 0, new LifecycleObserverCoroutine(this, null), 3);
    }
}
