package app.session;

import java.lang.ref.WeakReference;

/**
 * Holds a value weakly; empty until a reference is assigned.
 */
public final class WeakHolder<T> {

    public WeakReference<T> reference;

    public T get() {
        WeakReference<T> ref = this.reference;
        return ref != null ? ref.get() : null;
    }
}
