/*
 * Groups independent methods that share no fields and don't call one another. The static methods
 * print Hello to standard output. The instance methods throw a wrapped exception, return the
 * current time as a Date, compare clock readings and print the outcome, or run a ten-step loop
 * with an empty body, so they need no call order.
 */
package vchat.faceme.filler;

import java.util.Date;

public class DeadCodeSampler1 {
	
	/**
	 * The output is the same whatever args holds, including null or an empty array.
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
	
	static public void printHelloSix(String[] args) {
		System.out.println("Hello");
	}
	
	/**
	 * Never returns normally: the checked Exception is caught at once and rethrown inside a
	 * RuntimeException whose getCause() is that Exception with message Failed, so callers need no
	 * throws clause.
	 */
	void throwWrappedError1() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Each call allocates a new Date holding the millisecond at which the constructor ran.
	 */
	Date getCurrentDate1() {
		return new Date();
	}

	Date getCurrentDate2() {
		return new Date();
	}

	void checkClockOrder1() {
		long tick = System.currentTimeMillis();
		// The clock is read again here and once more in the next test, so the two tests compare
		// different readings with tick; e.g. tick 1000, a reading of 1000 here fails, a reading of
		// 1001 in the next test fails too, and the else branch prints.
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

	Date getCurrentDate5() {
		return new Date();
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
	 * Counts i from 0 to 9 with nothing inside, and i is scoped to the loop.
	 */
	void runEmptyLoop1() {
		for (int i = 0; i < 10; i++) {
		}
	}

	void runEmptyLoop2() {
		for (int i = 0; i < 10; i++) {
		}
	}

	void runEmptyLoop3() {
		for (int i = 0; i < 10; i++) {
		}
	}
	
}
