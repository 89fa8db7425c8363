/*
 * Holds independent helpers with no shared state: static methods that print a fixed greeting,
 * instance methods that return the current time as a Date, methods that sample the system clock
 * and print which way it moved, and methods that raise a checked exception wrapped in an unchecked
 * one. Each method stands alone and can be called in any order.
 */
package vchat.faceme.demo;

import java.util.Date;

public class DemoUtils {
    /**
     * The args array is never read, so any array, including null, gives the same output as the
     * other print helpers.
     */
    public static void printHi(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloCopy(String[] args) {
        System.out.println("Hello");
    }

    public static void printGreeting(String[] args) {
        System.out.println("Hello");
    }

    public static void printSalute(String[] args) {
        System.out.println("Hello");
    }

    public static void printHey(String[] args) {
        System.out.println("Hello");
    }

    /**
     * A new Date captures the wall-clock millisecond at construction, so each call returns a
     * separate object holding the time of that call.
     */
    Date currentDate() {
        return new Date();
    }

    /**
     * The clock is read once into start and then read again for each comparison, so the two branch
     * tests see different readings. Example: start is 1000, the first test reads 1000 (not less),
     * the second test reads 1001 (not equal), so the third message prints. A reading below start
     * only occurs if the wall clock is set back, since currentTimeMillis follows system time.
     */
    void checkTimeProgress() {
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
     * Same three-way clock check as checkTimeProgress, with the same separate reading per
     * comparison.
     */
    void checkTimeDrift() {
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
     * Returns a fresh Date for the current instant, like currentDate.
     */
    Date getNowDate() {
        return new Date();
    }

    void checkTimeFlow() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    Date getTimestamp() {
        return new Date();
    }

    void checkTimeSkew() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    Date getDateNow() {
        return new Date();
    }

    void checkTimeState() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void checkTimeAdvance() {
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
     * The checked Exception is caught at once and becomes the cause of a RuntimeException, so
     * callers need no throws clause; this method never returns normally.
     */
    void throwWrappedFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void throwWrappedFailureCopy() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    Date getCurrentTime() {
        return new Date();
    }

    void repeatTenTimes() {
        for (int j = 0; j < 10; j++) {
        }
    }
}
