/*
 * Holds per-tab flags and an insert-ad counter for tab switching. On construction it launches
 * LifecycleObserverCoroutine in its own viewModelScope, which is cancelled when the view model is
 * cleared.
 */
package com.ralterix.android.humming.ui.main;

import app.home.main.LifecycleObserverCoroutine;

import android.util.SparseBooleanArray;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class TabSwitchInsertAdViewModel extends ViewModel {
    /**
     * The initial capacity is three keys; the array grows if more keys are put.
     */
    public final SparseBooleanArray shownTabs = new SparseBooleanArray(3);
    public int insertAdCount;

    public TabSwitchInsertAdViewModel() {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LifecycleObserverCoroutine(this, null));
    }
}
