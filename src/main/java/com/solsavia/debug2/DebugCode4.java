/*
 * Keeps four private static int counters, one for each public logic method.
 */
package com.solsavia.debug2;

/**
 * 代码检测4
 */
public class DebugCode4 {

	private static int debugCount1 = 0;

	/**
	 * Called from logic3, so each logic3 call adds one to debugCount1, debugCount3 and
	 * debugCount4.
	 */
	private static void logic100() {
		debugCount1++;
		debugCount4++;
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
	
	private static int debugCount4 = 0;

	public static void logic4() {
		debugCount4++;
	}
	
}
