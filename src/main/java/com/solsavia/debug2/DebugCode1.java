/*
 * Keeps three private static int counters; logic1, logic2 and logic3 each add one to the matching
 * counter.
 */
package com.solsavia.debug2;

/**
 * 代码检测1
 */
public class DebugCode1 {

	private static int debugCount1 = 0;

	public static void logic1() {
		debugCount1++;
	}

	private static int debugCount2 = 0;

	public static void logic2() {
		debugCount2++;
	}

	private static int debugCount3 = 0;

	public static void logic3() {
		debugCount3++;
	}
}
