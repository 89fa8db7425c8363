/*
 * Collects self-contained methods that share no fields: public static greet methods printing one
 * line, date methods returning the current moment, checkTime methods that classify consecutive
 * clock readings, a method that always fails with an unchecked exception, and loops that do
 * nothing.
 */
package vchat.faceme.diagnostics;

import java.util.Date;

public class DiagnosticsThree {
    /**
     * The args array is ignored, and the output is always the single line Hello.
     */
    public static void greetOne(String[] args) { System.out.println("Hello"); }

    public static void greetTwo(String[] args) { System.out.println("Hello"); }

    public static void greetThree(String[] args) { System.out.println("Hello"); }

    /**
     * startTime and each comparison use separate currentTimeMillis calls. A reading smaller than
     * startTime can therefore occur only when the wall clock is moved back. checkTimeTwo through
     * checkTimeFive repeat this logic.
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

    /**
     * A new Date object is made per call, so a caller may change it without affecting other
     * callers.
     */
    Date dateOne() { return new Date(); }

    Date dateTwo() { return new Date(); }

    void checkTimeTwo() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime)
            System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == startTime)
            System.out.println("Time stood still!");
        else
            System.out.println("Ok, time still moving forward");
    }

    Date dateThree() { return new Date(); }

    void failOne() {
        // The Exception is thrown and caught inside the same method only so it can become the
        // cause of the RuntimeException rethrown below.
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void checkTimeFive() {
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

    Date dateFour() { return new Date(); }

    Date dateFive() { return new Date(); }

    Date dateSeven() { return new Date(); }

    Date dateSix() { return new Date(); }

    /**
     * Iterates ten times over an empty body. loopTwo through loopFour are identical and leave no
     * trace.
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
}
