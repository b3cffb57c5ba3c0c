/*
 * Coroutine block that stores one string under AppDataStore.deviceIdKey. The constructor captures
 * the string, create binds a MutablePreferences to a new instance with it, and invoke runs that
 * instance to completion at once with no suspension.
 */
package app.datastore;

import androidx.datastore.preferences.core.MutablePreferences;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SetStringPrefAction extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set only on the copy made by create.
     */
    public Object prefs;

    /**
     * Captured at construction and carried into every copy that create makes.
     */
    public final String value;

    public SetStringPrefAction(String str,  Continuation completion) {
        super(2, completion);
        this.value = str;
    }

    @Override
    public final  Continuation create(Object obj,  Continuation completion) {
        SetStringPrefAction setStringPref = new SetStringPrefAction(this.value, completion);
        setStringPref.prefs = obj;
        return setStringPref;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A fresh copy per call keeps concurrent invocations from sharing prefs; Unit is returned
        // directly.
        SetStringPrefAction create = (SetStringPrefAction) create((MutablePreferences) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        create.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume value is rethrown before the key is written.
        ResultKt.throwOnFailure(obj);
        ((MutablePreferences) this.prefs).set(AppDataStore.deviceIdKey, this.value);
        return Unit.INSTANCE;
    }
}
