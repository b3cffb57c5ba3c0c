// Stand-in for Fresco's AbstractDataSource under its short method names.
package H1;

import com.facebook.datasource.AbstractDataSource;

public abstract class b extends AbstractDataSource<Object> {
    /** isClosed, set once close has run. */
    public boolean b;

    /** close */
    public boolean a() {
        boolean closedNow = super.close();
        synchronized (this) {
            b = true;
        }
        return closedNow;
    }

    /** closeResult */
    public void b(Object value) {
    }

    /** getResult */
    public Object c() {
        return super.getResult();
    }

    public boolean e() {
        return isFinished();
    }

    public boolean g(Throwable error) {
        return setFailure(error);
    }

    public boolean h(float progress) {
        return setProgress(progress);
    }

    public boolean i(Object value, boolean isLast) {
        return setResult(value, isLast);
    }

    @Override
    public boolean close() {
        return a();
    }

    @Override
    protected void closeResult(Object value) {
        b(value);
    }

    @Override
    public Object getResult() {
        return c();
    }
}
