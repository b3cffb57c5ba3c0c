package app.datastore;

import app.coroutines.Continuation;
import app.coroutines.internal.BaseContinuationImpl;

/**
 * Resume state for a suspended emit; result and label carry what emit needs to continue.
 */
public final class EmitSuspendContinuation extends BaseContinuationImpl {
  public Object result;

  public int label;

  public final PreferenceMapper collector;

  public EmitSuspendContinuation(PreferenceMapper flowCollector,  Continuation continuation) {
    super(continuation);
    this.collector = flowCollector;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // Flags the continuation as resumed before re-entering emit.
    this.label |= Integer.MIN_VALUE;
    return this.collector.emit(null, this);
  }
}
