/*
 * Bundles package-private probes that return new Date objects, spin through empty ten-pass loops,
 * compare a saved clock reading with later ones, and throw a checked Exception wrapped in a
 * RuntimeException, alongside three static methods that print Hello. Nothing is stored between
 * calls and the methods do not depend on each other.
 */
package vchat.faceme.probe;

import java.util.Date;

public class HelloPrinter {
	/**
	 * Each of these four returns a newly built Date holding the time of its construction, so
	 * successive calls never return the same object.
	 */
	Date nowDate() { return new Date(); }

	Date getDate() { return new Date(); }

	Date currentDate() { return new Date(); }

	Date systemDate() { return new Date(); }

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

	void checkTimeOrder() {
		long beforeMillis = System.currentTimeMillis();
		// Both comparisons take a fresh currentTimeMillis value, so a clock tick between them
		// sends control to the else branch even when this read equalled beforeMillis.
		if (System.currentTimeMillis() < beforeMillis) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == beforeMillis) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	void checkClockDrift() {
		long beforeMillis = System.currentTimeMillis();
		if (System.currentTimeMillis() < beforeMillis) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == beforeMillis) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	void checkTimeProgress() {
		long currentTimeBefore = System.currentTimeMillis();
		if (System.currentTimeMillis() < currentTimeBefore) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == currentTimeBefore) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	void checkTimeStillness() {
		long timestamp1 = System.currentTimeMillis();
		if (System.currentTimeMillis() < timestamp1) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == timestamp1) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	void throwWrappedException() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			// The caller receives an unchecked exception whose cause is the Failed Exception
			// thrown just above.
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

	void throwRuntimeError() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	void throwFailure() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * args is ignored; the method prints Hello followed by a line separator.
	 */
	public static void printGreeting(String[] args) {
		System.out.println("Hello");
	}

	public static void printSalute(String[] args) {
		System.out.println("Hello");
	}

	public static void printWelcome(String[] args) {
		System.out.println("Hello");
	}
}
