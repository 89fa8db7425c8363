/*
 * Collects methods that keep no state and don't call each other: three static methods print Hello,
 * four methods throw a wrapped exception, two return a new Date for the current time, seven
 * compare clock readings and print which way time moved, and four run a ten-step loop with nothing
 * inside. Because nothing is shared, any method can be called alone and in any order.
 */
package vchat.faceme.filler;

import java.util.Date;

public class DeadCodeSampler3 {
	
	/**
	 * The output is one Hello line whatever args holds, null included.
	 */
	static public void printHelloOne(String[] args) {
		System.out.println("Hello");
	}

	static public void printHelloTwo(String[] args) {
		System.out.println("Hello");
	}

	static public void printHelloThree(String[] args) {
		System.out.println("Hello");
	}
	
	/**
	 * The checked Exception never leaves the method as such: it is wrapped, so the method throws
	 * an unchecked RuntimeException on every call.
	 */
	void throwWrappedError1() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	void throwWrappedError2() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Returns a fresh Date each call, so callers may change it without affecting later results.
	 */
	Date getCurrentDate1() {
		return new Date();
	}
	
	/**
	 * Three readings are taken in all: tick, then one per test. e.g. tick 500 with both later
	 * reads also 500 prints that time stood still, which is common because the calls often fall
	 * within one millisecond.
	 */
	void checkClockOrder1() {
		long tick = System.currentTimeMillis();
		if(System.currentTimeMillis() < tick) {
			System.out.println("Time travelling, woo hoo!");
		} else if(System.currentTimeMillis() == tick) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	void checkClockOrder2() {
		long tick = System.currentTimeMillis();
		if(System.currentTimeMillis() < tick) {
			System.out.println("Time travelling, woo hoo!");
		} else if(System.currentTimeMillis() == tick) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	void checkClockOrder3() {
		long tick = System.currentTimeMillis();
		if(System.currentTimeMillis() < tick) {
			System.out.println("Time travelling, woo hoo!");
		} else if(System.currentTimeMillis() == tick) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	/**
	 * Runs i from 0 to 9 and changes nothing outside the loop.
	 */
	void runEmptyLoop1() {
		for (int i = 0; i < 10; i++) {
		}
	}

	void runEmptyLoop2() {
		for (int i = 0; i < 10; i++) {
		}
	}

	void throwWrappedError3() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Each call builds new exception objects, so nothing carries over from one throw to the next.
	 */
	void throwWrappedError4() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	void checkClockOrder4() {
		long tick = System.currentTimeMillis();
		if(System.currentTimeMillis() < tick) {
			System.out.println("Time travelling, woo hoo!");
		} else if(System.currentTimeMillis() == tick) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	/**
	 * The Date reflects the instant of the call, at millisecond precision.
	 */
	Date getCurrentDate2() {
		return new Date();
	}

	void checkClockOrder5() {
		long tick = System.currentTimeMillis();
		if(System.currentTimeMillis() < tick) {
			System.out.println("Time travelling, woo hoo!");
		} else if(System.currentTimeMillis() == tick) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	void checkClockOrder6() {
		long tick = System.currentTimeMillis();
		if(System.currentTimeMillis() < tick) {
			System.out.println("Time travelling, woo hoo!");
		} else if(System.currentTimeMillis() == tick) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	/**
	 * When the clock moves forward between the two later reads, e.g. tick 700, then 700, then 701,
	 * the first test fails, the equality test sees 701 and the else branch prints.
	 */
	void checkClockOrder7() {
		long tick = System.currentTimeMillis();
		if(System.currentTimeMillis() < tick) {
			System.out.println("Time travelling, woo hoo!");
		} else if(System.currentTimeMillis() == tick) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}
	
	void runEmptyLoop3() {
		for (int i = 0; i < 10; i++) {
		}
	}
	
	/**
	 * Ten iterations with no body; the counter is gone when the loop ends.
	 */
	void runEmptyLoop4() {
		for (int i = 0; i < 10; i++) {
		}
	}
	
}
