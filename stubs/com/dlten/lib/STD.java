// Stand-in for com.dlten.lib.STD of the graphics library, which is not to be had: random numbers.
package com.dlten.lib;

import java.util.Random;

public class STD {
	private static final Random m_random = new Random();

	/** A random whole number from 0 to n-1. */
	public static int rand(int n) {
		return m_random.nextInt(n);
	}
}
