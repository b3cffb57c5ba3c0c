/*
 * The constructor reads the request's f flag under the request's lock and reports the request
 * through the callback's h. It then registers a mode-0 ForwardingCallback with the producer, which
 * routes later results, failures and progress back to this loader. a() passes the request's b to
 * the callback's f and calls request.e() only when the superclass a() returns true and e() returns
 * false.
 */
package app.pipeline;

import c2.P_2;
import c2.e_2;

import d2.c;

public final class CacheEntryLoader extends H1.b {
    public final P_2 request;
    public final Y1.b callback;

    public CacheEntryLoader(e_2 producer, P_2 request, Y1.a_2 callback) {
        this.request = request;
        this.callback = callback;
        c requestInfo = request.a;
        boolean flag;
        synchronized (request) {
            flag = request.f;
        }
        callback.h(requestInfo, request.d, request.b, flag);
        producer.a(new ForwardingCallback(this, 0), request);
    }

    @Override
    public final boolean a() {
        if (super.a()) {
            if (!e()) {
                String requestId = this.request.b;
                ((Y1.a_2) this.callback).f(requestId);
                this.request.e();
            }
            return true;
        }
        return false;
    }

    @Override
    public final void b(Object value) {
        B1.a_2.d((B1.a_2) value);
    }

    @Override
    public final Object c() {
        return B1.a_2.b((B1.a_2) super.c());
    }
}
