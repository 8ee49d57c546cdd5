/*
 * Keeps three private static int counters, which the public logic methods raise by one on each
 * call.
 */
package com.solsavia.debug;

/**
 * 代码检测3
 */
public class DebugCode3 {

	private static int debugCount1 = 0;

	/**
	 * Raises all three counters at once, so one logic3 call adds two to debugCount3.
	 */
	private static void logic100() {
		debugCount1++;
		debugCount2++;
		debugCount3++;
	}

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
		logic100();
	}
}
