/*
 * Diagnostic probes that print, sample the system clock, wrap exceptions or loop. There are
 * several copies of each kind, and none of them touches any field. The clock checks compare an
 * initial millisecond reading with later readings and print one of three fixed messages. The Date
 * getters each return a new snapshot of the current time. The failure methods always end with a
 * RuntimeException, so callers must expect that or catch it.
 */
package vchat.faceme.diagnostics;

import java.util.Date;

public class TimeProbe {

  /**
   * Prints a fixed greeting; args may be null because it is never read.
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

  /**
   * The first reading is stored and later readings are taken inside each condition. The first
   * branch prints only if the clock went backwards and the second only if a later reading equals
   * the stored one; otherwise the forward message prints.
   */
  void checkClockDirectionA() {
    long now = System.currentTimeMillis();
    if (System.currentTimeMillis() < now) System.out.println("Time travelling, woo hoo!");
    else if (System.currentTimeMillis() == now) System.out.println("Time stood still!");
    else System.out.println("Ok, time still moving forward");
  }

  /**
   * A Date built with no arguments reflects the current time in milliseconds since the epoch.
   */
  Date getDateA() {
    return new Date();
  }

  void checkClockDirectionB() {
    long now = System.currentTimeMillis();
    if (System.currentTimeMillis() < now) System.out.println("Time travelling, woo hoo!");
    else if (System.currentTimeMillis() == now) System.out.println("Time stood still!");
    else System.out.println("Ok, time still moving forward");
  }

  void checkClockDirectionC() {
    long now = System.currentTimeMillis();
    if (System.currentTimeMillis() < now) System.out.println("Time travelling, woo hoo!");
    else if (System.currentTimeMillis() == now) System.out.println("Time stood still!");
    else System.out.println("Ok, time still moving forward");
  }

  /**
   * The try block always throws, so the catch always runs and rethrows the exception wrapped in an
   * unchecked RuntimeException. The original "Failed" Exception stays reachable through
   * getCause().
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

  Date getDateB() {
    return new Date();
  }

  void throwWrappedFailureE() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  void checkClockDirectionD() {
    long now = System.currentTimeMillis();
    if (System.currentTimeMillis() < now) System.out.println("Time travelling, woo hoo!");
    else if (System.currentTimeMillis() == now) System.out.println("Time stood still!");
    else System.out.println("Ok, time still moving forward");
  }

  void checkClockDirectionE() {
    long now = System.currentTimeMillis();
    if (System.currentTimeMillis() < now) System.out.println("Time travelling, woo hoo!");
    else if (System.currentTimeMillis() == now) System.out.println("Time stood still!");
    else System.out.println("Ok, time still moving forward");
  }

  Date getDateC() {
    return new Date();
  }

  Date getDateD() {
    return new Date();
  }

  Date getDateE() {
    return new Date();
  }

  Date getDateF() {
    return new Date();
  }

  /**
   * The loop bound is fixed at 10 and the body is empty, so nothing outside the method changes.
   */
  void spinLoopA() {
    for (int i = 0; i < 10; i++) {
      // Loop doesn't do anything
    }
  }
}
