package com.renraro.jiangsijinghun;

import org.junit.Test;

import jsjh.com.bf.canvas.LoadingCanvas;

/**
 * Starts the game and plays it: not a test. mvn -B -q test -Dtest=Launch -Dpoints="400,170 147,400"
 * touches each x,y of the 800x480 screen in turn and writes target/screen-<step>.png after each.
 */
public class Launch extends GameHost {
	@Test
	public void play() throws Exception {
		start();
		settle();
		System.out.println(shot("screen-0"));
		int step = 0;
		// An empty property splits into one empty string, which the next line skips.
		for (String point : System.getProperty("points", "").trim().split("\\s+")) {
			if (!point.isEmpty()) {
				String[] xy = point.split(",");
				// A point that is not "x,y" throws and ends the run.
				touch(Integer.parseInt(xy[0]), Integer.parseInt(xy[1]));
				settle();
				// Steps count from 1, and screen-0 is written before any touch.
				System.out.println(shot("screen-" + ++step));
			}
		}
	}

	/** Lets the game run, and a loading screen end, before the screen is written. */
	private static void settle() {
		pause(3000);
		waitFor("the loading screen to end", () -> !(shown() instanceof LoadingCanvas));
		pause(500);
	}
}
