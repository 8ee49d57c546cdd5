/*
 * Keeps six private static int counters, one for each public logic method; logic3 also raises
 * debugCount1 and debugCount4 through logic100.
 */
package com.solsavia.debug;

/**
 * 代码检测6
 */
public class DebugCode6 {

	private static int debugCount1 = 0;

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
	
	private static int debugCount6 = 0;

	public static void logic6() {
		// Subtracts where the others add, so debugCount6 goes 0, -1, -2 with each call.
		debugCount6--;
	}
}
