/*
 * Provides stand-alone helpers on a fieldless class: two Date factories, one Hello printer, six
 * ten-pass loops, six clock comparisons and five throwing methods. The throwing methods all
 * convert a checked Exception into a RuntimeException. The clock comparisons print one of three
 * lines based on repeated wall-clock reads. No method depends on another having been called first.
 */
package vchat.faceme.probe;

import java.util.Date;

public class FailureSimulator {

    /**
     * Returns a new Date for now, as snapshotDate does, so each caller receives its own mutable
     * instance.
     */
    Date fetchStamp() {
        return new Date();
    }

    Date snapshotDate() {
        return new Date();
    }

    /**
     * Prints Hello and a newline to standard output.
     */
    public static void printHello(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Counts i from 0 to 9 with an empty body; the five loop methods after it run the same ten
     * passes.
     */
    void spinTen() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void tickTen() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void cycleTen() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void countToTen() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void iterateTen() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void pulseTen() {
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * Always throws: the local Exception is caught and rethrown unchecked with itself as cause, so
     * callers see a RuntimeException whose getCause message is Failed.
     */
    void wrapFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void rethrowFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Each test takes a fresh reading. Start 1000, then 999, prints the first line; start 1000,
     * then 1000 and 1000, prints the second; anything else prints the third.
     */
    void checkClockSkew() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void checkTimeOrder() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Same comparison as checkClockSkew; checkTimeOrder and testClockProgress repeat it too.
     */
    void verifyClockMonotonic() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void testClockProgress() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Follows the same catch-and-wrap path as wrapFailure.
     */
    void throwAndWrap() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Same three-case clock comparison; each later read can differ from the one before it.
     */
    void compareClockTicks() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void failWithCause() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Throws the same wrapped RuntimeException as the other failure methods here.
     */
    void raiseError() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Same clock comparison as above, at the end of the class.
     */
    void sampleClock() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
}
