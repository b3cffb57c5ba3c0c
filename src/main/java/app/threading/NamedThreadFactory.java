/*
 * Produces threads from a wrapped factory. Each task is first wrapped in a DispatchRunnable, and
 * each thread is named from a fixed prefix, the given name and a per-factory counter.
 */
package app.threading;

import app.ads.DispatchRunnable;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NamedThreadFactory implements ThreadFactory {
   public final AtomicInteger threadNumber;
   public final String name;
   public final ThreadFactory delegate;
   public final ThreadPolicy policy;
   public final boolean daemon;

   public NamedThreadFactory(ThreadFactory delegate, String name, boolean daemon) {
      ThreadPolicy defaultPolicy = ThreadPolicy.DEFAULT_POLICY;
      this.threadNumber = new AtomicInteger();
      this.delegate = delegate;
      this.name = name;
      this.policy = defaultPolicy;
      this.daemon = daemon;
   }

   @Override
   public final Thread newThread(Runnable runnable) {
      Thread thread = this.delegate.newThread(new DispatchRunnable(18, this, runnable));
      StringBuilder threadName = new StringBuilder();
      threadName.append("glide-");
      threadName.append(this.name);
      threadName.append("-thread-");
      // getAndIncrement starts at 0 and is atomic, so with name source the threads are
      // glide-source-thread-0, then -1, with no repeats under concurrent calls.
      threadName.append(this.threadNumber.getAndIncrement());
      thread.setName(threadName.toString());
      return thread;
   }
}
