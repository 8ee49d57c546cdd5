package com.renraro.jiangsijinghun;

import org.junit.Test;

/**
 * Starts the game and plays it: not a test. mvn -B -q test -Dtest=Launch -Dpoints="400,170 147,400"
 * touches each x,y of the 800x480 screen in turn and writes target/screen-<step>.png after each.
 */
public class Launch extends GameHost {
	@Test
	public void play() throws Exception {
		start();
		pause(3000);
		System.out.println(shot("screen-0"));
		int step = 0;
		for (String point : System.getProperty("points", "").trim().split("\\s+")) {
			if (!point.isEmpty()) {
				String[] xy = point.split(",");
				touch(Integer.parseInt(xy[0]), Integer.parseInt(xy[1]));
				pause(3000);
				System.out.println(shot("screen-" + ++step));
			}
		}
	}
}
