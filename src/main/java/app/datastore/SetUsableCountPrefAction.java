/*
 * Coroutine block that stores one int under UserDataStore.usableCountKey. The constructor captures
 * the value, create binds a MutablePreferences to a new instance with that value, and invoke runs
 * it to completion at once with no suspension.
 */
package app.datastore;

import androidx.datastore.preferences.core.MutablePreferences;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SetUsableCountPrefAction extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set only on the copy made by create.
     */
    public Object prefs;

    /**
     * Captured at construction and carried into every copy that create makes.
     */
    public final int value;

    public SetUsableCountPrefAction(int i,  Continuation completion) {
        super(2, completion);
        this.value = i;
    }

    @Override
    public final  Continuation create(Object obj,  Continuation completion) {
        SetUsableCountPrefAction setUsableCountPrefAction = new SetUsableCountPrefAction(this.value, completion);
        setUsableCountPrefAction.prefs = obj;
        return setUsableCountPrefAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A fresh copy per call keeps concurrent invocations from sharing prefs; Unit is returned
        // directly.
        SetUsableCountPrefAction create = (SetUsableCountPrefAction) create((MutablePreferences) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        create.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume value is rethrown before the key is written.
        ResultKt.throwOnFailure(obj);
        ((MutablePreferences) this.prefs).set(UserDataStore.usableCountKey, new Integer(this.value));
        return Unit.INSTANCE;
    }
}
