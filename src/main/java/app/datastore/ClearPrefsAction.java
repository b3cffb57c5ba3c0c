/*
 * Coroutine block that removes every entry from a MutablePreferences. create binds the preferences
 * argument to a fresh instance, invoke builds that instance and runs it to completion at once, and
 * invokeSuspend does the clearing. The body has no suspension point.
 */
package app.datastore;

import androidx.datastore.preferences.core.MutablePreferences;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ClearPrefsAction extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set only on the copy made by create; the instance create is called on keeps its own value.
     */
    public Object prefs;

    public ClearPrefsAction(int arity,  Continuation completion) {
        // Arity 2 matches Function2: the preferences argument plus the continuation.
        super(arity, completion);
    }

    @Override
    public final  Continuation create(Object obj,  Continuation completion) {
        ClearPrefsAction clearPrefs = new ClearPrefsAction(2, completion);
        clearPrefs.prefs = obj;
        return clearPrefs;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A fresh copy per call keeps concurrent invocations from sharing prefs; since the body
        // never suspends, Unit is returned directly.
        ClearPrefsAction create = (ClearPrefsAction) create((MutablePreferences) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        create.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume value is rethrown before any preference is touched.
        ResultKt.throwOnFailure(obj);
        ((MutablePreferences) this.prefs).clear();
        return Unit.INSTANCE;
    }
}
