/*
 * Small standalone diagnostic routines with no shared state. They print a fixed greeting, return
 * the current time, throw a wrapped failure, report which way the millisecond clock moved, or run
 * an empty counting loop. No method calls another, so they can be invoked in any order and in any
 * number.
 */
package vchat.faceme.diagnostics;

import java.util.Date;

public class ExceptionProbe {

  /**
   * Ignores args and prints one line; the signature has the shape of a main entry point.
   */
  public static void sayHelloFirst(String[] args) {
    System.out.println("Hello");
  }

  public static void sayHelloSecond(String[] args) {
    System.out.println("Hello");
  }

  public static void sayHelloThird(String[] args) {
    System.out.println("Hello");
  }

  public static void sayHelloFourth(String[] args) {
    System.out.println("Hello");
  }

  /**
   * Each call builds a new Date holding the clock reading taken at that moment.
   */
  Date getDateA() {
    return new Date();
  }

  Date getDateB() {
    return new Date();
  }

  Date getDateC() {
    return new Date();
  }

  Date getDateD() {
    return new Date();
  }

  /**
   * Never returns normally: the checked Exception is caught at once and rethrown as the cause, so
   * callers receive an unchecked RuntimeException whose getCause() carries the message "Failed".
   */
  void throwWrappedFailureA() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  void throwWrappedFailureB() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  Date getDateE() {
    return new Date();
  }

  Date getDateF() {
    return new Date();
  }

  /**
   * The clock is read once into now and again for each comparison. With now = 1000, a first later
   * read of 999 prints the travelling line. A second read of 1000 prints the standing-still line,
   * and 1001 falls through to the forward line.
   */
  void checkClockDirectionA() {
    long now = System.currentTimeMillis();
    if (System.currentTimeMillis() < now) System.out.println("Time travelling, woo hoo!");
    else if (System.currentTimeMillis() == now) System.out.println("Time stood still!");
    else System.out.println("Ok, time still moving forward");
  }

  void throwWrappedFailureC() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  void checkClockDirectionB() {
    long now = System.currentTimeMillis();
    if (System.currentTimeMillis() < now) System.out.println("Time travelling, woo hoo!");
    else if (System.currentTimeMillis() == now) System.out.println("Time stood still!");
    else System.out.println("Ok, time still moving forward");
  }

  /**
   * Counts i from 0 to 9 with an empty body and produces no result.
   */
  void spinLoopA() {
    for (int i = 0; i < 10; i++) {
      // Loop doesn't do anything
    }
  }

  void spinLoopB() {
    for (int i = 0; i < 10; i++) {
      // Loop doesn't do anything
    }
  }

  void spinLoopC() {
    for (int i = 0; i < 10; i++) {
      // Loop doesn't do anything
    }
  }

  void spinLoopD() {
    for (int i = 0; i < 10; i++) {
      // Loop doesn't do anything
    }
  }

  void spinLoopE() {
    for (int i = 0; i < 10; i++) {
      // Loop doesn't do anything
    }
  }
}
