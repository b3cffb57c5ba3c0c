// Stand-in for Fresco's BaseConsumer in its older form, with a boolean isLast in place of a status.
package c2;

import com.facebook.imagepipeline.producers.BaseConsumer;

public abstract class b extends BaseConsumer<Object> {
    /** onCancellationImpl */
    public abstract void b();

    /** onFailureImpl */
    public abstract void d(Throwable error);

    /** onNewResultImpl */
    public abstract void f(Object result, boolean isLast);

    /** onProgressUpdateImpl */
    public abstract void h(float progress);

    public final void c(Throwable error) {
        onFailure(error);
    }

    public final void e(Object result, boolean isLast) {
        onNewResult(result, simpleStatusForIsLast(isLast));
    }

    public final void g(float progress) {
        onProgressUpdate(progress);
    }

    @Override
    protected final void onNewResultImpl(Object result, int status) {
        // Only isLast reaches f; other status flags that Fresco hands onNewResultImpl, such as
        // placeholder, are dropped.
        f(result, isLast(status));
    }

    @Override
    protected final void onFailureImpl(Throwable error) {
        d(error);
    }

    @Override
    protected final void onCancellationImpl() {
        b();
    }

    @Override
    protected final void onProgressUpdateImpl(float progress) {
        h(progress);
    }
}
