/*
 * Keeps five private static int counters, one for each public logic method, which adds one per
 * call.
 */
package com.solsavia.debug;

/**
 * 代码检测5
 */
public class DebugCode5 {

	private static int debugCount1 = 0;

	/**
	 * Reached only from logic3, so one logic3 call adds one to debugCount1, debugCount3 and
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
	
	private static int debugCount5 = 0;

	public static void logic5() {
		debugCount5++;
	}
}
