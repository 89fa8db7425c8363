/*
 * Offers independent package-private probes: two Date accessors, seven empty ten-pass loops, three
 * clock-ordering checks that print one of three messages, and three methods that convert a checked
 * Exception into an unchecked one. Five static methods print Hello. No fields exist, so calls
 * share nothing.
 */
package vchat.faceme.probe;

import java.util.Date;

public class TimeDelayChecker {
	/**
	 * A new Date is made per call and carries the current time in milliseconds since the epoch.
	 */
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

	void waitTenTimes() {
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

	void countTenTimes() {
		for(int i=0; i<10; i++) {
			// noop;
		}
	}

	void checkTimeOrder() {
		long beforeCurrentTimeMillis = System.currentTimeMillis();
		// Up to two fresh reads are compared with the saved value; the first message can only
		// appear if the wall clock steps backward between the saved read and this one.
		if (System.currentTimeMillis() < beforeCurrentTimeMillis) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == beforeCurrentTimeMillis) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	void checkClockDrift() {
		long beforeCurrentTimeMillis = System.currentTimeMillis();
		if (System.currentTimeMillis() < beforeCurrentTimeMillis) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == beforeCurrentTimeMillis) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	void checkTimeDirection() {
		long start = System.currentTimeMillis();
		if (System.currentTimeMillis() < start) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == start) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	void throwWrappedException() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			// The Exception is caught immediately, so the try block serves only to produce a
			// RuntimeException whose cause carries the message Failed.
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

	public static void printGreeting(String[] args) {
		System.out.println("Hello");
	}

	public static void printSalute(String[] args) {
		System.out.println("Hello");
	}

	public static void printHelloAgain(String[] args) {
		System.out.println("Hello");
	}

	public static void printWelcome(String[] args) {
		System.out.println("Hello");
	}

	public static void printHi(String[] args) {
		System.out.println("Hello");
	}
}
