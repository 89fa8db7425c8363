package rx;

/**
 * Subscriber passes its pending count here, or Long.MAX_VALUE when nothing was requested.
 */
public interface Producer {
    // Asks the producer for up to the given number of items
    void request(long items);
}
