/*
 * Holds static methods that print Hello and instance methods that throw a wrapped exception, build
 * a Date for the current time, compare clock readings or run ten empty iterations. No fields are
 * kept, so calls need no particular order.
 */
package vchat.faceme.filler;

import java.util.Date;

public class DeadCodeSampler2 {
	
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
	 * The line printed doesn't depend on args; println appends the platform line separator.
	 */
	static public void printHelloSix(String[] args) {
		System.out.println("Hello");
	}

	static public void printHelloSeven(String[] args) {
		System.out.println("Hello");
	}

	static public void printHelloEight(String[] args) {
		System.out.println("Hello");
	}

	static public void printHelloNine(String[] args) {
		System.out.println("Hello");
	}

	Date getCurrentDate1() {
		return new Date();
	}
	
	void checkClockOrder1() {
		long tick = System.currentTimeMillis();
		// A reading earlier than tick is possible because currentTimeMillis follows the wall
		// clock, which can be set back between the two reads.
		if(System.currentTimeMillis() < tick) {
			System.out.println("Time travelling, woo hoo!");
		} else if(System.currentTimeMillis() == tick) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	/**
	 * Always ends by throwing: the RuntimeException carries the original Exception as its cause,
	 * so a stack trace shows both.
	 */
	void throwWrappedError1() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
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

	Date getCurrentDate3() {
		return new Date();
	}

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

	/**
	 * Ten iterations with an empty body; each call behaves the same.
	 */
	void runEmptyLoop4() {
		for (int i = 0; i < 10; i++) {
		}
	}

	void throwWrappedError2() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

}
