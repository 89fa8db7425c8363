/*
 * Gathers field-free helpers that each act alone. Five methods return fresh Date objects, seven
 * static methods print Hello, and three compare successive wall-clock readings and print the
 * result. The last five always throw an unchecked exception that wraps a checked one. No method
 * calls another, so they can be called in any order.
 */
package vchat.faceme.probe;

import java.util.Date;

public class DateProvider {

    /**
     * Returns a new Date for the current instant; the four other Date methods here do the same, so
     * two calls never share an object.
     */
    Date currentDate() {
        return new Date();
    }

    Date nowTimestamp() {
        return new Date();
    }

    Date snapshotDate() {
        return new Date();
    }

    Date todayDate() {
        return new Date();
    }

    Date fetchDate() {
        return new Date();
    }

    /**
     * Writes Hello on its own line to standard output, as each static Hello method below does.
     */
    public static void printHello(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHello(String[] args) {
        System.out.println("Hello");
    }

    public static void greet(String[] args) {
        System.out.println("Hello");
    }

    public static void showHello(String[] args) {
        System.out.println("Hello");
    }

    public static void announceHello(String[] args) {
        System.out.println("Hello");
    }

    public static void displayHello(String[] args) {
        System.out.println("Hello");
    }

    public static void writeHello(String[] args) {
        System.out.println("Hello");
    }



    /**
     * Keeps the first reading as start, then reads again for each test. If the two later reads
     * give 500 and 501 against a start of 500, neither test holds and the forward message prints.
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

    /**
     * Same three-case comparison and the same repeated reads as checkClockSkew.
     */
    void checkClockOrder() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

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

    /**
     * Wraps a checked Exception with message Failed in a RuntimeException, keeping it as cause;
     * every throwing method down to raiseError does the same.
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

    void throwChained() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void failWithCause() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void raiseError() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
