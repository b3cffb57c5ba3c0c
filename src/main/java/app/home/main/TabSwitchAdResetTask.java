/*
 * Resets the per-tab interstitial marks held in TabSwitchInsertAdViewModel whenever it receives a
 * lifecycle state of at least RESUMED. create stores the incoming state on a new instance, and
 * invoke casts it to Lifecycle.State, so each emitted state is handled by its own run. States
 * below RESUMED leave the marks unchanged.
 */
package app.home.main;

import android.util.SparseBooleanArray;

import androidx.lifecycle.Lifecycle;

import com.ralterix.android.humming.ui.main.TabSwitchInsertAdViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

public final class TabSwitchAdResetTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object state;
    public final TabSwitchInsertAdViewModel viewModel;

    public TabSwitchAdResetTask(TabSwitchInsertAdViewModel tabSwitchInsertAdViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = tabSwitchInsertAdViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        TabSwitchAdResetTask tabSwitchAdResetTask = new TabSwitchAdResetTask(this.viewModel, continuation);
        tabSwitchAdResetTask.state = value;
        return tabSwitchAdResetTask;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((TabSwitchAdResetTask) create((Lifecycle.State) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        ResultKt.throwOnFailure(outcome);
        if (((Lifecycle.State) this.state).isAtLeast(Lifecycle.State.RESUMED)) {
            // Every mark is cleared. The last selected index, held in insertAdCount, is then put
            // back as false, which matches the false default that MainActivityCallback reads for
            // absent keys. A negative index skips that step.
            SparseBooleanArray shownTabs = this.viewModel.shownTabs;
            shownTabs.clear();
            int insertAdCount = this.viewModel.insertAdCount;
            if (insertAdCount >= 0) {
                shownTabs.put(insertAdCount, false);
            }
        }
        return Unit.INSTANCE;
    }
}
