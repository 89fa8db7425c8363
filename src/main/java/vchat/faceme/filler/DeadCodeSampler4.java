/*
 * Provides methods that keep no fields: static ones write Hello to standard output, and instance
 * ones throw an Exception wrapped in a RuntimeException, return new Date objects for the current
 * time, compare a stored clock reading with fresh ones and print the result, or loop ten times
 * doing nothing. Each method works alone, so nothing depends on the order of calls.
 */
package vchat.faceme.filler;

import java.util.Date;

public class DeadCodeSampler4 {
	
	/**
	 * args has no effect on what is printed.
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

	static public void printHelloFour(String[] args) {
		System.out.println("Hello");
	}

	static public void printHelloFive(String[] args) {
		System.out.println("Hello");
	}

	/**
	 * Every call throws; the RuntimeException keeps the Exception with message Failed as its cause
	 * for callers that inspect getCause().
	 */
	void throwWrappedError1() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Each call returns a separate Date set to the current millisecond.
	 */
	Date getCurrentDate1() {
		return new Date();
	}

	void checkClockOrder1() {
		long tick = System.currentTimeMillis();
		// Because currentTimeMillis follows the wall clock, a clock set back after tick was taken
		// makes this test true, e.g. tick 2000 and a reading of 1500.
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

	Date getCurrentDate2() {
		return new Date();
	}

	void throwWrappedError2() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	void throwWrappedError3() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	Date getCurrentDate3() {
		return new Date();
	}

	Date getCurrentDate4() {
		return new Date();
	}
	
	/**
	 * Loops for i from 0 to 9 and leaves no effect.
	 */
	void runEmptyLoop2() {
		for (int i = 0; i < 10; i++) {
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
	 * Ten empty iterations, with the same behaviour on every call.
	 */
	void runEmptyLoop1() {
		for (int i = 0; i < 10; i++) {
		}
	}

}
