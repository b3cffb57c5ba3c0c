/*
 * Forwards producer events to one of two receivers, chosen by mode: 0 targets a CacheEntryLoader,
 * any other value targets an I_2 multiplexer. In the multiplexer path, each handler first checks
 * under the multiplexer's lock that its f field still holds this callback, and returns early
 * otherwise. The multiplexer's fields are changed inside that lock. The listed pairs are then
 * notified outside it, each under its own pair's lock, through an iterator obtained inside the
 * lock.
 */
package app.pipeline;

import android.util.Pair;

import c2.I_2;
import c2.J_2;
import c2.c;
import c2.f_2;

import java.io.Closeable;
import java.util.Iterator;

import util.StateChecks;

public final class ForwardingCallback extends c2.b {
    /**
     * Only 0 is handled as the loader case; any other value takes the multiplexer branch in every
     * handler.
     */
    public int mode;
    public final Object source;

    public ForwardingCallback(Object source, int mode) {
        super();
        this.mode = mode;
        this.source = source;
    }

    public ForwardingCallback(I_2 multiplexer) {
        this(multiplexer, 1);
        mode = 1;
    }

    @Override // c2.b
    public final void b() {
        switch (this.mode) {
            case 0:
                H1.b loader = (CacheEntryLoader) this.source;
                synchronized (loader) {
                    boolean closed;
                    synchronized (loader) {
                        closed = loader.b;
                    }
                    StateChecks.check(closed);
                    return;
                }
            default:
                I_2 multiplexer = (I_2) this.source;
                synchronized (multiplexer) {
                    if (multiplexer.f != this) {
                        return;
                    }
                    // Clears the f and e references and passes c to I_2.a before nulling it. e()
                    // is then called after the lock is released, so it never runs while this
                    // monitor is held.
                    multiplexer.f = null;
                    multiplexer.e = null;
                    I_2.a(multiplexer.c);
                    multiplexer.c = null;
                }
                multiplexer.e();
                return;
        }
    }

    @Override // c2.b
    public final void d(Throwable error) {
        switch (this.mode) {
            case 0:
                CacheEntryLoader loader = (CacheEntryLoader) this.source;
                // The error reaches the loader's callback only when the loader's g returns true;
                // otherwise it is dropped here.
                if (loader.g(error)) {
                    c request = loader.request;
                    d2.c requestInfo = request.a;
                    boolean flag;
                    synchronized (request) {
                        flag = request.f;
                    }
                    ((Y1.a_2) loader.callback).g(requestInfo, request.b, error, flag);
                    return;
                }
                return;
            default:
                I_2 multiplexer = (I_2) this.source;
                Iterator iterator;
                synchronized (multiplexer) {
                    if (multiplexer.f != this) {
                        return;
                    }
                    // The pair list is emptied and J_2.b is called inside the lock. Any pair
                    // reached through the iterator receives the error via the c method of its
                    // first element.
                    iterator = multiplexer.b_3.iterator();
                    multiplexer.b_3.clear();
                    J_2.b(multiplexer.g, multiplexer.a, multiplexer);
                    I_2.a(multiplexer.c);
                    multiplexer.c = null;
                }
                while (iterator.hasNext()) {
                    Pair pair = (Pair) iterator.next();
                    synchronized (pair) {
                        ((c2.b) pair.first).c(error);
                    }
                }
                return;
        }
    }

    @Override // c2.b
    public final void f(Object result, boolean isLast) {
        switch (this.mode) {
            case 0:
                CacheEntryLoader loader = (CacheEntryLoader) this.source;
                // The result is passed through B1.a_2.b before reaching the loader's i. The
                // callback's i is told only when i returns true and isLast is set, so intermediate
                // results produce no report.
                if (loader.i(B1.a_2.b((B1.a_2) result), isLast) && isLast) {
                    c request = loader.request;
                    d2.c requestInfo = request.a;
                    boolean flag;
                    synchronized (request) {
                        flag = request.f;
                    }
                    ((Y1.a_2) loader.callback).i(requestInfo, request.b, flag);
                    return;
                }
                return;
            default:
                Closeable closeable = (Closeable) result;
                I_2 multiplexer = (I_2) this.source;
                Iterator iterator;
                synchronized (multiplexer) {
                    if (multiplexer.f != this) {
                        return;
                    }
                    // Whatever c held is passed to I_2.a and dropped, so at most the newest
                    // intermediate result is kept.
                    I_2.a(multiplexer.c);
                    multiplexer.c = null;
                    iterator = multiplexer.b_3.iterator();
                    // Example: with isLast false, the pairs stay and c gets a copy, made by
                    // B1.a_2.b when the g object's c field is 0 and by X1.c.a otherwise. With
                    // isLast true, the pairs are cleared, J_2.b runs, and c stays null.
                    if (isLast) {
                        multiplexer.b_3.clear();
                        J_2.b(multiplexer.g, multiplexer.a, multiplexer);
                    } else {
                        Closeable copy;
                        switch (((f_2) multiplexer.g).c) {
                            case 0:
                                copy = B1.a_2.b((B1.a_2) closeable);
                                break;
                            default:
                                copy = X1.c.a((X1.c) closeable);
                                break;
                        }
                        multiplexer.c = copy;
                    }
                }
                while (iterator.hasNext()) {
                    Pair pair = (Pair) iterator.next();
                    synchronized (pair) {
                        ((c2.b) pair.first).e(closeable, isLast);
                    }
                }
                return;
        }
    }

    @Override // c2.b
    public final void h(float progress) {
        switch (this.mode) {
            case 0:
                ((CacheEntryLoader) this.source).h(progress);
                return;
            default:
                I_2 multiplexer = (I_2) this.source;
                Iterator iterator;
                synchronized (multiplexer) {
                    if (multiplexer.f != this) {
                        return;
                    }
                    // Progress is stored in d under the lock before the pairs are told through
                    // their g method.
                    multiplexer.d = progress;
                    iterator = multiplexer.b_3.iterator();
                }
                while (iterator.hasNext()) {
                    Pair pair = (Pair) iterator.next();
                    synchronized (pair) {
                        ((c2.b) pair.first).g(progress);
                    }
                }
                return;
        }
    }
}
