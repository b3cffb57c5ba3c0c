/*
 * Presents a ThreadPoolExecutor through the ExecutorService interface. Every overridden method,
 * toString included, forwards its arguments to the delegate and returns its result unchanged, so
 * lifecycle, queueing and rejection behaviour all belong to the delegate. Beyond the delegate
 * reference, the class keeps no per-instance state, only two static fields.
 */
package app.threading;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class DelegatingExecutorService implements ExecutorService {
   /**
    * Ten seconds converted to milliseconds, so 10000.
    */
   public static final long KEEP_ALIVE_MS;
   /**
    * Static and volatile, so one value is shared by all instances and writes are visible across
    * threads.
    */
   public static volatile int sequence;
   public final ExecutorService delegate;

   /**
    * There is no null check: a null delegate fails with NullPointerException on the first
    * forwarded call.
    */
   public DelegatingExecutorService(ThreadPoolExecutor delegate) {
      this.delegate = delegate;
   }

   @Override
   public final boolean awaitTermination(long timeout, TimeUnit unit) throws InterruptedException {
      return this.delegate.awaitTermination(timeout, unit);
   }

   @Override
   public final void execute(Runnable runnable) {
      this.delegate.execute(runnable);
   }

   @Override
   public final List invokeAll(Collection tasks) throws InterruptedException {
      return this.delegate.invokeAll(tasks);
   }

   @Override
   public final List invokeAll(Collection tasks, long timeout, TimeUnit unit) throws InterruptedException {
      return this.delegate.invokeAll(tasks, timeout, unit);
   }

   @Override
   public final Object invokeAny(Collection tasks) throws InterruptedException, ExecutionException {
      return this.delegate.invokeAny(tasks);
   }

   @Override
   public final Object invokeAny(Collection tasks, long timeout, TimeUnit unit) throws InterruptedException,
         ExecutionException, TimeoutException {
      return this.delegate.invokeAny(tasks, timeout, unit);
   }

   @Override
   public final boolean isShutdown() {
      return this.delegate.isShutdown();
   }

   @Override
   public final boolean isTerminated() {
      return this.delegate.isTerminated();
   }

   @Override
   public final void shutdown() {
      // Shutdown state lives in the delegate, so isShutdown and isTerminated reflect calls made on
      // either object.
      this.delegate.shutdown();
   }

   @Override
   public final List shutdownNow() {
      return this.delegate.shutdownNow();
   }

   @Override
   public final Future submit(Runnable runnable) {
      return this.delegate.submit(runnable);
   }

   @Override
   public final Future submit(Runnable runnable, Object result) {
      return this.delegate.submit(runnable, result);
   }

   @Override
   public final Future submit(Callable callable) {
      return this.delegate.submit(callable);
   }

   @Override
   public final String toString() {
      return this.delegate.toString();
   }

   static {
      KEEP_ALIVE_MS = TimeUnit.SECONDS.toMillis(10L);
   }
}
