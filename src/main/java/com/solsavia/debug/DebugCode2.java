/*
 * Keeps three private static int counters; each public logic method adds one to its own counter,
 * and logic3 then calls logic100.
 */
package com.solsavia.debug;

/**
 * 代码检测2
 */
public class DebugCode2 {

	private static int debugCount1 = 0;

	private static void logic100() {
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
