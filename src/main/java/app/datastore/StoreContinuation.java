package app.datastore;

import app.coroutines.Continuation;
import app.coroutines.internal.BaseContinuationImpl;

/**
 * Resume state for getOrCreateDeviceId; invokeSuspend stores the resumed value, sets label's sign
 * bit and calls that method again with itself.
 */
public final class StoreContinuation extends BaseContinuationImpl {
  public Object result;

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
    return owner.getOrCreateDeviceId(this);
  }
}
