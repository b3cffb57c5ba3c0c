/*
 * Saved state for a suspended AppDataStore.getOrCreateDeviceId call. It holds the resume value,
 * one extra object kept across the suspension, and the label; on resume it passes itself back into
 * that method.
 */
package app.datastore;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StoreContinuation extends ContinuationImpl {
  public Object result;

  /**
   * Kept for the resumed call to read; this class only stores it.
   */
  public Object cached;

  public int label;

  public final AppDataStore owner;
  public StoreContinuation(AppDataStore appDataStore,  Continuation continuation) {
    super(continuation);
    this.owner = appDataStore;
  }
  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // Flags the continuation as resumed before re-entering the suspend call.
    this.label |= Integer.MIN_VALUE;
    // Passing this object lets the method pick up its stored state rather than start over.
    return owner.getOrCreateDeviceId(this);
  }
}
