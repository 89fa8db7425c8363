/*
 * Gathers package-private probes that keep no state: six Date accessors that each build a new
 * Date, four empty ten-pass loops, five clock checks that compare a saved millisecond reading with
 * later reads and print a message, and four methods that throw a checked Exception and rethrow it
 * wrapped. One static method prints Hello.
 */
package vchat.faceme.probe;

import java.util.Date;

public class TimeProbe {
	/**
	 * Each of the six accessors returns a distinct object, so changing one returned Date with
	 * setTime leaves the others unaffected.
	 */
	Date newDate() { return new Date(); }

	Date currentDate() { return new Date(); }

	Date todayDate() { return new Date(); }

	Date getDate() { return new Date(); }

	Date nowDate() { return new Date(); }

	Date systemDate() { return new Date(); }

	void waitTenTimes() {
		for(int i=0; i<10; i++) {
			// noop;
		}
	}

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

	void pollTenTimes() {
		for(int i=0; i<10; i++) {
			// noop;
		}
	}

	void checkTimeOrder() {
		long beforeMillis = System.currentTimeMillis();
		// Each condition calls currentTimeMillis again rather than reusing one value: with
		// beforeMillis 700, reads of 700 then 700 print the still message, while 700 then 701
		// print the forward one.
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

	void checkTimeSkew() {
		long timeBefore = System.currentTimeMillis();
		if (System.currentTimeMillis() < timeBefore) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == timeBefore) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	void checkTimeStillness() {
		long initialTimestamp = System.currentTimeMillis();
		if (System.currentTimeMillis() < initialTimestamp) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == initialTimestamp) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	void throwWrappedException() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			// The RuntimeException(Throwable) constructor keeps e as the cause and uses its
			// toString() as the message.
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

	/**
	 * The args array is not read; the method only writes Hello to standard output.
	 */
	public static void sayHello(String[] args) {
		System.out.println("Hello");
	}
}
