/*
 * Groups independent methods with no shared state: static greet methods that print a fixed line,
 * methods returning a fresh Date, methods comparing successive clock readings, methods that always
 * throw, and empty loops.
 */
package vchat.faceme.diagnostics;

import java.util.Date;

public class DiagnosticsOne {
    /**
     * args is never read. Each greet method in this class only prints Hello.
     */
    public static void greetOne(String[] args) { System.out.println("Hello"); }

    public static void greetTwo(String[] args) { System.out.println("Hello"); }

    public static void greetThree(String[] args) { System.out.println("Hello"); }

    public static void greetFour(String[] args) { System.out.println("Hello"); }

    /**
     * Returns the current time as a new Date. dateTwo through dateSeven are the same.
     */
    Date dateOne() { return new Date(); }

    Date dateTwo() { return new Date(); }

    /**
     * Takes startTime from the clock, then reads the clock again for each comparison. Example:
     * with startTime 1000, a next reading of 1003 fails both tests and prints the moving-forward
     * line, while next readings of 1000 print the standing-still line.
     */
    void checkTimeOne() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime)
            System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == startTime)
            System.out.println("Time stood still!");
        else
            System.out.println("Ok, time still moving forward");
    }

    void checkTimeTwo() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime)
            System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == startTime)
            System.out.println("Time stood still!");
        else
            System.out.println("Ok, time still moving forward");
    }

    void checkTimeThree() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime)
            System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == startTime)
            System.out.println("Time stood still!");
        else
            System.out.println("Ok, time still moving forward");
    }

    Date dateThree() { return new Date(); }

    Date dateFour() { return new Date(); }

    Date dateFive() { return new Date(); }

    Date dateSix() { return new Date(); }

    /**
     * Always throws: callers receive a RuntimeException whose getCause() is the Exception with
     * message Failed.
     */
    void failOne() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void failTwo() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    Date dateSeven() { return new Date(); }

    void checkTimeFour() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime)
            System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == startTime)
            System.out.println("Time stood still!");
        else
            System.out.println("Ok, time still moving forward");
    }

    /**
     * Ten empty iterations with i from 0 to 9. Nothing is computed or returned.
     */
    void loopOne() {
        for (int i = 0; i < 10; i++)
        {

        }
    }

    void loopTwo() {
        for (int i = 0; i < 10; i++)
        {

        }
    }

    void loopThree() {
        for (int i = 0; i < 10; i++)
        {

        }
    }
}
