/*
 * Holds a value that a supplied function computes on first request, and stores exactly one result
 * even when several threads race to compute it. Field b starts at the shared UNINITIALIZED marker.
 * getValue runs the initializer without any lock and then publishes the result through UPDATER
 * with a compare-and-set, so the function may run more than once but every caller gets the one
 * stored value. After a successful publish the initializer reference is dropped.
 */
package app.core;

import java.io.Serializable;

import kotlin.Lazy;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlin.jvm.functions.Function0;

public final class AtomicLazyImpl
        implements Lazy, Serializable
{
    // The updater resolves the field "b" by name.
    public static final AtomicReferenceFieldUpdater<AtomicLazyImpl, Object> UPDATER = AtomicReferenceFieldUpdater.newUpdater(AtomicLazyImpl.class, Object.class, "b");
    /**
     * Read without locking and set to null after a successful publish; a null here sends later
     * callers straight to reading b.
     */
    public volatile Function0 initializer;
    public volatile Object b;

    public AtomicLazyImpl(Function0 initializer)
    {
        this.initializer = initializer;
        // The marker, not null, means "empty", so null can still be a stored result; isInitialized
        // and toString compare against it.
        this.b = Uninitialized.UNINITIALIZED;
    }

    @Override
    public final Object getValue()
    {
        Object localObject1 = this.b;
        Object localObject2 = Uninitialized.UNINITIALIZED;
        // Fast path: any stored value, including null, is returned without touching the
        // initializer.
        if (localObject1 != localObject2) {
            return localObject1;
        }
        localObject1 = this.initializer;
        // A null initializer means another thread has already published and cleared it, so only b
        // is read.
        if (localObject1 != null)
        {
            localObject1 = ((Function0)localObject1).invoke();
            // Only the first thread to publish its value wins; others read the stored one.
            do
            {
                // The compare-and-set fails once another thread has stored a value. Example:
                // threads A and B both invoke; A's CAS succeeds, B's fails, B sees b is no longer
                // the marker, leaves the loop and returns A's value.
                if (UPDATER.compareAndSet(this, localObject2, localObject1))
                {
                    this.initializer = null;
                    return localObject1;
                }
            } while (UPDATER.get(this) == localObject2);
        }
        return this.b;
    }

    @Override
    public final String toString()
    {
        String str;
        // The value is printed only if it is already stored, so toString never triggers the
        // computation.
        if (this.b != Uninitialized.UNINITIALIZED)
        {
            str = String.valueOf(getValue());
        }
        else
        {
            str = "Lazy value not initialized yet.";
        }
        return str;
    }

    @Override
    public final boolean isInitialized()
    {
        return this.b != Uninitialized.UNINITIALIZED;
    }
}
