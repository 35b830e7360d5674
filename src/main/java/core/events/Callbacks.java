package core.events;

/**
 * Holder of the callback types that events are delivered through.
 */
public final class Callbacks {

    /**
     * Declares no methods; a callback is told apart only by its type argument.
     */
    public interface Callback<T> {
    }
}
