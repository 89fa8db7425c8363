/*
 * Provides package-private probes with no shared state: four accessors each returning a new Date
 * for the current instant, five empty ten-iteration loops, four copies of a clock-ordering check,
 * and three methods that wrap a thrown Exception in a RuntimeException. Four static methods print
 * Hello and ignore their arguments.
 */
package vchat.faceme.probe;

import java.util.Date;

public class SampleRunner {
	Date currentDate() { return new Date(); }

	Date nowDate() { return new Date(); }

	Date todayDate() { return new Date(); }

	Date systemDate() { return new Date(); }

	void waitTenTimes() {
		// With an empty body the loop runs i through 0 to 9 and returns; it touches no state.
		for(int i=0; i<10; i++) {
			// noop;
		}
	}

	void spinTenTimes() {
		for(int i=0; i<10; i++) {
			// noop;
		}
	}

	void loopTenTimes() {
		for(int i=0; i<10; i++) {
			// noop;
		}
	}

	void idleTenTimes() {
		for(int i=0; i<10; i++) {
			// noop;
		}
	}

	void pollTenTimes() {
		for(int i=0; i<10; i++) {
			// noop;
		}
	}

	void checkTimeOrder() {
		long beforeMillis = System.currentTimeMillis();
		// beforeMillis is read once, but each condition here reads the clock anew; with
		// beforeMillis 2000 and later reads of 2001 and 2001, the first test fails, the equality
		// test fails too, and the forward message prints.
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

	void checkTimeDirection() {
		long beforeTime = System.currentTimeMillis();
		if (System.currentTimeMillis() < beforeTime) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == beforeTime) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	void checkTimeSkew() {
		long beforeMillis = System.currentTimeMillis();
		if (System.currentTimeMillis() < beforeMillis) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == beforeMillis) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	void throwWrappedException() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			// Because the throw sits in the catch block, this method cannot return normally; every
			// call ends in the RuntimeException.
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

	public static void printWelcome(String[] args) {
		System.out.println("Hello");
	}

	public static void printHi(String[] args) {
		System.out.println("Hello");
	}
}
