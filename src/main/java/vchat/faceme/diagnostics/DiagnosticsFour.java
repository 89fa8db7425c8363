/*
 * Bundles standalone routines with no fields: some print fixed console lines, some return the
 * current time, some always throw, and some run an empty loop. None depends on another, so they
 * can be called in any order.
 */
package vchat.faceme.diagnostics;

import java.util.Date;

public class DiagnosticsFour {

    /**
     * Ignores args and prints Hello followed by a line break. greetTwo and greetThree match it.
     */
    public static void greetOne(String[] args) { System.out.println("Hello"); }

    public static void greetTwo(String[] args) { System.out.println("Hello"); }

    public static void greetThree(String[] args) { System.out.println("Hello"); }

    /**
     * Each call builds a new Date set to the moment of the call. dateTwo and dateThree behave
     * alike.
     */
    Date dateOne() { return new Date();}

    /**
     * Never returns normally: the checked Exception is caught at once and rethrown as the cause of
     * a RuntimeException, which callers need not declare. failTwo to failSix are identical.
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

    void failFive() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void failSix() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    /**
     * The clock is read again in each condition, so startTime is compared with later readings. The
     * first branch runs only if the system clock was set back between reads, and a reading in the
     * same millisecond prints the middle line.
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

    Date dateTwo() { return new Date(); }

    Date dateThree() { return new Date(); }

    /**
     * Runs i from 0 to 9 with an empty body and has no effect. loopTwo to loopSix are identical.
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

    void loopFour() {
        for (int i = 0; i < 10; i++)
        {

        }
    }

    void loopFive() {
        for (int i = 0; i < 10; i++)
        {

        }
    }

    void loopSix() {
        for (int i = 0; i < 10; i++)
        {

        }
    }
}
