/*
 * Holds package-private helpers that build Date objects, run empty ten-step loops, compare clock
 * readings and wrap a checked Exception in an unchecked one, plus static methods that print Hello.
 * No fields are shared and no method calls another, so the order of calls does not matter.
 */
package vchat.faceme.probe;

import java.util.Date;

public class ExceptionThrower {
	Date nowDate() { return new Date(); }

	Date newDate() { return new Date(); }

	void spinTenTimes() {
		for(int i=0; i<10; i++) {
			// noop;
		}
	}

	void idleTenTimes() {
		for(int i=0; i<10; i++) {
			// noop;
		}
	}

	void countTenTimes() {
		for(int i=0; i<10; i++) {
			// noop;
		}
	}

	void pollTenTimes() {
		for(int i=0; i<10; i++) {
			// noop;
		}
	}

	void loopTenTimes() {
		for(int i=0; i<10; i++) {
			// noop;
		}
	}

	void iterateTenTimes() {
		for(int i=0; i<10; i++) {
			// noop;
		}
	}

	void checkTimeOrder() {
		long startTime = System.currentTimeMillis();
		// Every test reads the clock again instead of reusing one second value: with startTime
		// 1000, a read of 1000 here fails this test, then a read of 1001 in the next test fails
		// that one too, so the forward message prints.
		if (System.currentTimeMillis() < startTime) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == startTime) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	void throwWrappedException() {
		try {
			// The checked Exception is caught at once and rethrown as a RuntimeException with it
			// as the cause, so callers need no throws clause.
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	void throwAndWrap() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	void throwRuntimeError() {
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

	void throwUnchecked() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public static void printGreeting(String[] args) {
		System.out.println("Hello");
	}

	public static void printHelloAgain(String[] args) {
		System.out.println("Hello");
	}

	public static void printSalute(String[] args) {
		System.out.println("Hello");
	}

	public static void printWelcome(String[] args) {
		System.out.println("Hello");
	}

	public static void printHi(String[] args) {
		System.out.println("Hello");
	}
}
