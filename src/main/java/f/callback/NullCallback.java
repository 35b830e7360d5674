package f.callback;

import core.events.Callbacks;

/**
 * Shared callback instance that carries no state.
 */
public final class NullCallback implements Callbacks.Callback<Object> {
    // Singleton API
    public final static NullCallback INSTANCE = new NullCallback();
}
