/*
 * Coroutine block that stores one int under AppDataStore.blackListenCountKey. The constructor
 * captures the value, create binds a MutablePreferences to a new instance with that value, and
 * invoke runs it to completion at once with no suspension.
 */
package app.datastore;

import androidx.datastore.preferences.core.MutablePreferences;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SetBlackListenCountPrefAction extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set only on the copy made by create.
     */
    public Object prefs;

    /**
     * Captured at construction and carried into every copy that create makes.
     */
    public final int value;

    public SetBlackListenCountPrefAction(int i,  Continuation completion) {
        super(2, completion);
        this.value = i;
    }

    @Override
    public final  Continuation create(Object obj,  Continuation completion) {
        SetBlackListenCountPrefAction setIntPref = new SetBlackListenCountPrefAction(this.value, completion);
        setIntPref.prefs = obj;
        return setIntPref;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A fresh copy per call keeps concurrent invocations from sharing prefs; Unit is returned
        // directly.
        SetBlackListenCountPrefAction create = (SetBlackListenCountPrefAction) create((MutablePreferences) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        create.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume value is rethrown before the key is written.
        ResultKt.throwOnFailure(obj);
        ((MutablePreferences) this.prefs).set(AppDataStore.blackListenCountKey, new Integer(this.value));
        return Unit.INSTANCE;
    }
}
