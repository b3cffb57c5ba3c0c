package app.datastore;

import androidx.datastore.preferences.core.MutablePreferences;

import app.core.Unit;
import app.support.PlayerListener;
import app.coroutines.Continuation;
import app.coroutines.internal.ContinuationImpl;
import app.functions.Function2;

/**
 * Edit block that writes value under UserDataStore.recentlySizeKey into the bound
 * MutablePreferences.
 */
public final class SetCounterPrefAction extends ContinuationImpl implements Function2 {
    public Object prefs;

    public final int value;

    public SetCounterPrefAction(int i,  Continuation completion) {
        super(2, completion);
        this.value = i;
    }

    /**
     * Each run gets a fresh copy carrying the same value, with prefs bound to the given
     * preferences object.
     */
    @Override
    public final  Continuation create(Object obj,  Continuation completion) {
        SetCounterPrefAction setCounterPref = new SetCounterPrefAction(this.value, completion);
        setCounterPref.prefs = obj;
        return setCounterPref;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SetCounterPrefAction create = (SetCounterPrefAction) create((MutablePreferences) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        create.invokeSuspend(unit);
        return unit;
    }

    /**
     * The int is boxed before storing; the cast fails if prefs is not a MutablePreferences.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        PlayerListener.throwOnFailure(obj);
        ((MutablePreferences) this.prefs).set(UserDataStore.recentlySizeKey, new Integer(this.value));
        return Unit.INSTANCE;
    }
}
