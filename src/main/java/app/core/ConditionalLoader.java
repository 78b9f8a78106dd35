package app.core;

import java.util.concurrent.Callable;

public final class ConditionalLoader
implements Callable {
    public final CommandDelegate delegate;
    public final long timeout;

    @Override
    public Object call()
    throws Exception {
        // Only a timed delegate passes its timeout. Otherwise -1 is passed.
        return this.delegate.timed ? Dispatcher.fetch(this.timeout) : Dispatcher.fetch(-1L);
    }

    public ConditionalLoader(CommandDelegate delegate, long timeout) {
        this.delegate = delegate;
        this.timeout = timeout;
    }
}
