package app.datastore;

import androidx.datastore.preferences.core.MutablePreferences;

import app.core.Unit;
import app.support.PlayerListener;
import app.coroutines.Continuation;
import app.coroutines.internal.ContinuationImpl;
import app.functions.Function2;

/**
 * Edit block that writes value under AppDataStore.deviceIdKey into the MutablePreferences it is
 * bound to.
 */
public final class SetStringPrefAction extends ContinuationImpl implements Function2 {
    public Object prefs;

    public final String value;

    public SetStringPrefAction(String str,  Continuation completion) {
        super(2, completion);
        this.value = str;
    }

    /**
     * Each run gets a fresh copy carrying the same value, with prefs bound to the given
     * preferences object.
     */
    @Override
    public final  Continuation create(Object obj,  Continuation completion) {
        SetStringPrefAction setStringPref = new SetStringPrefAction(this.value, completion);
        setStringPref.prefs = obj;
        return setStringPref;
    }

    /**
     * Runs the edit at once with Unit as the resume value and returns Unit; obj must be a
     * MutablePreferences or the cast throws.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        SetStringPrefAction create = (SetStringPrefAction) create((MutablePreferences) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        create.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        PlayerListener.throwOnFailure(obj);
        ((MutablePreferences) this.prefs).set(AppDataStore.deviceIdKey, this.value);
        return Unit.INSTANCE;
    }
}
