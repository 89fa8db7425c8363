/*
 * Gathers unrelated, stateless routines: greet methods that each print Hello, methods returning a
 * fresh Date, checkTime methods that print one of three lines by comparing clock readings, and
 * fail methods that each throw an unchecked exception wrapping a checked one.
 */
package vchat.faceme.diagnostics;

import java.util.Date;

public class DiagnosticsTwo {
    /**
     * Public and static, so it needs no instance. The args parameter is never used.
     */
    public static void greetOne(String[] args) { System.out.println("Hello"); }

    public static void greetTwo(String[] args) { System.out.println("Hello"); }

    public static void greetThree(String[] args) { System.out.println("Hello"); }

    public static void greetFour(String[] args) { System.out.println("Hello"); }

    /**
     * Control never leaves normally: the local throw lands in the catch block, which rethrows it
     * wrapped, so the method signature needs no throws clause.
     */
    void failOne() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Returns a Date for the current instant. dateTwo to dateSix do the same and share nothing.
     */
    Date dateOne() { return new Date(); }

    /**
     * Three separate clock reads decide the message. If the second read is below startTime, the
     * clock went backwards. Otherwise a third read equal to startTime means no millisecond passed,
     * and anything later prints the forward-moving line.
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

    Date dateTwo() { return new Date(); }

    Date dateThree() { return new Date(); }

    /**
     * Identical to failOne. The wrapped Exception carries the message Failed in every fail method.
     */
    void failTwo() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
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

    void checkTimeFour() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime)
            System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == startTime)
            System.out.println("Time stood still!");
        else
            System.out.println("Ok, time still moving forward");
    }

    void failThree() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void failFour() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    Date dateFour() { return new Date(); }

    Date dateFive() { return new Date(); }

    void failFive() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Same comparison as checkTimeOne. Each call takes its own startTime, so earlier calls have no
     * influence on the result.
     */
    void checkTimeFive() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime)
            System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == startTime)
            System.out.println("Time stood still!");
        else
            System.out.println("Ok, time still moving forward");
    }

    Date dateSix() { return new Date(); }
}
