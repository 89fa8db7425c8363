/*
 * Small stand-alone samples that share no state and can be called in any order: empty ten-pass
 * loops, clock checks that print which way time seemed to move, factories for a new Date, methods
 * that rethrow a checked Exception inside a RuntimeException, and static methods that print Hello
 * and ignore their array argument.
 */
package vchat.faceme.timing;

import java.util.Date;

public class ClockSamples {

    void spinLoopFour() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void spinLoopThree() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void spinLoopTwo() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void spinLoop() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void checkTimeFlowFourth() {
        final long before =
                System.currentTimeMillis();

        // The clock is read again for each comparison, so each branch tests a different reading
        // against before. With before at 1000, a second read of 1000 skips the first branch. A
        // third read of 1001 then prints the moving-forward message rather than the stood-still
        // one. The first branch runs only if the system clock was set back between reads.
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    Date getDateNow() {
        // A new Date takes the current time in milliseconds when it is built, so each call returns
        // a separate object.
        return new Date();
    }

    void throwWrappedError() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            // Wrapping keeps the checked exception as the cause while the method declares no
            // throws clause, so callers get an unchecked RuntimeException.
            throw new RuntimeException(ex);
        }
    }

    void checkTimeFlowThird() {
        final long before =
                System.currentTimeMillis();

        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    Date getNowDate() {
        return new Date();
    }

    void checkTimeFlowSecond() {
        final long before =
                System.currentTimeMillis();

        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    Date getSystemDate() {
        return new Date();
    }

    void checkTimeFlow() {
        final long before =
                System.currentTimeMillis();

        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    Date getCurrentTime() {
        return new Date();
    }

    void throwWrappedFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    Date getCurrentDate() {
        return new Date();
    }

    public static void printHelloFive(String[] args) {
        System.out.println("Hello");
    }

    /**
     * The String args[] form declares the same array type as String[].
     */
    public static void printHelloFour(String args[]) {
        System.out.println("Hello");
    }


    public static void printHelloThree(String[] args) {
        System.out.println("Hello");
    }


    public static void printHelloTwo(String args[]) {
        System.out.println("Hello");
    }

    public static void printHello(String[] arguments) {
        System.out.println("Hello");
    }
}
