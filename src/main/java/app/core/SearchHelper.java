/*
 * Lazy value computed at most once under a lock. getValue first reads the volatile _value without
 * locking. Only while _value still holds the UNINITIALIZED marker does it enter a synchronized
 * block on lock, check again, run the initializer and store the result. Because the check and the
 * computation share the lock, the initializer cannot run twice, unlike the compare-and-set
 * approach.
 */
package app.core;

import java.io.Serializable;

import kotlin.Lazy;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;

public final class SearchHelper
        implements Lazy, Serializable
{
    public Function0 initializer;
    public volatile Object _value;
    public final Object lock;

    public SearchHelper(Function0 paramFunction0)
    {
        Intrinsics.checkNotNullParameter(paramFunction0, "initializer");
        this.initializer = paramFunction0;
        this._value = Uninitialized.UNINITIALIZED;
        // The lock is the instance itself, so outside code that synchronizes on this object
        // contends for the same monitor.
        this.lock = this;
    }

    @Override
    public final Object getValue()
    {
        Object localObject1 = this._value;
        Object localObject2 = Uninitialized.UNINITIALIZED;
        if (localObject1 != localObject2) {
            return localObject1;
        }
        synchronized (this.lock)
        {
            // Second check inside the lock: a thread that waited while another computed finds the
            // value set and skips the initializer.
            localObject1 = this._value;
            if (localObject1 == localObject2)
            {
                localObject1 = this.initializer;
                // While _value is still the marker the initializer has not been cleared, because
                // both change together under the lock.
                Intrinsics.checkNotNull(localObject1);
                localObject1 = ((Function0) localObject1).invoke();
                // The volatile write publishes the value to the unlocked fast path before the
                // initializer reference is released.
                this._value = localObject1;
                this.initializer = null;
            }
        }
        return localObject1;
    }

    @Override
    public final String toString()
    {
        Object localObject;
        // The value is printed only if it is already computed, so toString never forces it.
        if (this._value != Uninitialized.UNINITIALIZED) {
            localObject = String.valueOf(getValue());
        } else {
            localObject = "Lazy value not initialized yet.";
        }
        return (String) localObject;
    }

    @Override
    public final boolean isInitialized()
    {
        return this._value != Uninitialized.UNINITIALIZED;
    }
}
