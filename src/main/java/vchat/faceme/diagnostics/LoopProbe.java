/*
 * Groups self-contained probes that print a greeting, return timestamps, always throw, compare
 * clock readings or spin a fixed loop. The methods share no fields and never call one another, so
 * each stands alone. Results reach the caller only as a returned Date, a thrown RuntimeException
 * or text on standard output.
 */
package vchat.faceme.diagnostics;

import java.util.Date;

public class LoopProbe {

  /**
   * The args parameter is never read; each call prints the same line.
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

  public static void sayHelloFifth(String[] args) {
    System.out.println("Hello");
  }

  /**
   * Returns a fresh Date per call, so two calls may differ by however many milliseconds passed
   * between them.
   */
  Date getDateA() {
    return new Date();
  }

  /**
   * Takes one reading into now and then reads the clock afresh for each test, so the message
   * depends on two or three separate readings. For example, now = 500 followed by reads of 500 and
   * then 501 gives the standing-still message, because the equality test sees 500.
   */
  void checkClockDirectionA() {
    long now = System.currentTimeMillis();
    if (System.currentTimeMillis() < now) System.out.println("Time travelling, woo hoo!");
    else if (System.currentTimeMillis() == now) System.out.println("Time stood still!");
    else System.out.println("Ok, time still moving forward");
  }

  /**
   * Exits only by throwing: the local Exception is wrapped so the method needs no throws clause,
   * and the cause's message is "Failed".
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

  void throwWrappedFailureC() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  void throwWrappedFailureD() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  void throwWrappedFailureE() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  void throwWrappedFailureF() {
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

  Date getDateB() {
    return new Date();
  }

  /**
   * Runs exactly ten iterations, i = 0 to 9, and has no side effects.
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
