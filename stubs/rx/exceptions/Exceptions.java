// Stand-in for RxJava 1 (rx.exceptions.Exceptions); see rx.functions.Action0 for why it is here.
package rx.exceptions;

import java.util.List;

public final class Exceptions {
    private Exceptions() {
    }

    /**
     * Throws nothing for a null or empty list; one throwable is rethrown (a checked one wrapped in
     * a RuntimeException); several become one RuntimeException carrying them as suppressed.
     */
    public static void throwIfAny(List<? extends Throwable> errors) {
        if (errors == null || errors.isEmpty()) {
            return;
        }
        if (errors.size() == 1) {
            Throwable t = errors.get(0);
            if (t instanceof RuntimeException) {
                throw (RuntimeException) t;
            }
            if (t instanceof Error) {
                throw (Error) t;
            }
            throw new RuntimeException(t);
        }
        RuntimeException all = new RuntimeException(errors.size() + " exceptions occurred");
        for (Throwable t : errors) {
            all.addSuppressed(t);
        }
        throw all;
    }
}
