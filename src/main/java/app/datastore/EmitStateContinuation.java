/*
 * Saved state for one suspended call to PreferenceMapper.emit. It keeps the value the call resumes
 * with and a label marking where the call stopped. On resume it hands itself back to emit so that
 * call can continue.
 */
package app.datastore;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitStateContinuation extends ContinuationImpl {
  public Object result;

  public int label;

  public final PreferenceMapper collector;

  public EmitStateContinuation(PreferenceMapper flowCollector,  Continuation continuation) {
    super(continuation);
    this.collector = flowCollector;
  }

  @Override
  public final Object invokeSuspend( Object result) {
    // Stored so that emit can read the resumed value or failure from this object.
    this.result = result;
    // Flags the continuation as resumed before re-entering emit.
    this.label |= Integer.MIN_VALUE;
    // Passing this object lets emit find the flagged label and the stored result, instead of
    // starting a new call.
    return this.collector.emit(null, this);
  }
}
