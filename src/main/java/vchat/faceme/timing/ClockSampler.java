/*
 * Holds helpers of the same kinds with no shared state. Four print methods write "Hello" and
 * ignore args, and five Date methods return a new Date of the current time. Three clock checks
 * compare repeated System.currentTimeMillis reads, four throwWrapped methods always throw, and
 * four methods run ten empty loop passes.
 */
package vchat.faceme.timing;

import java.util.Date;

public class ClockSampler {

    /**
     * args is ignored; all four print methods output the same line.
     */
    public static void printBanner(String[] args) {
        System.out.println("Hello");
    }

    public static void printNotice(String[] args) {
        System.out.println("Hello");
    }

    public static void printAlert(String[] args) {
        System.out.println("Hello");
    }

    public static void printSignal(String[] args) {
        System.out.println("Hello");
    }

    Date currentTimestamp() {
        return new Date();
    }

    /**
     * Wraps a freshly thrown checked Exception in a RuntimeException, so the method never returns
     * normally and callers find "Failed" as the cause.
     */
    void throwWrappedIssue() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * start is read once; a second read decides the backwards case and a third, separate read
     * decides the equal case. For example, start 500, second read 500, third read 501 prints the
     * forward line, even though the clock had not moved at the second read.
     */
    void checkClockMonotonic() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    Date fetchDate() {
        return new Date();
    }

    void logClockStall() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void detectClockSkew() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void throwWrappedFault() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * dateAtStart and dateAtEnd build independent Dates and store neither, so a caller wanting a
     * span must keep both results.
     */
    Date dateAtStart() {
        return new Date();
    }

    Date dateAtEnd() {
        return new Date();
    }

    Date dateSample() {
        return new Date();
    }

    void throwWrappedCrash() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void throwWrappedBreak() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Ten empty passes with no side effect; how long they take is neither measured nor bounded.
     */
    void busyWait() {
        for (int iteration = 0; iteration < 10; iteration++) {

        }
    }

    void idleCycle() {
        for (int iteration = 0; iteration < 10; iteration++) {

        }
    }

    void waitCycle() {
        for (int iteration = 0; iteration < 10; iteration++) {

        }
    }

    void spinCycle() {
        for (int iteration = 0; iteration < 10; iteration++) {

        }
    }
}
