/*
 * Tests the loading screen's bar through its private fields, progressTemp as the bar shown and
 * progressc as its target. Reached from the menu, the bar never goes back, passes through values
 * between 0 and 100, and only then hands over to the next canvas. The second test stops the game
 * loop so that each run() call comes from the test, then checks each step rule by hand.
 */
package jsjh.com.bf.canvas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.allinone.bftool.T;
import com.renraro.jiangsijinghun.GameHost;

import java.lang.reflect.Field;

import org.junit.Test;

public class LoadingCanvasTest extends GameHost {
	private static int progress(LoadingCanvas lc) {
		return (Integer) field(lc, "progressTemp");
	}

	@Test
	public void aMenuChoiceFillsTheBarToAHundredThenShowsItsScreen() {
		startToMenu();
		LoadingCanvas lc = activity.loadingCanvas;
		touch(400, 250);
		int last = 0, between = 0;
		while (shown() == lc) {
			int p = progress(lc);
			assertTrue("the bar never goes back", p >= last);
			if (p > 0 && p < 100) {
				between++;
			}
			last = p;
			pause(5);
		}
		assertTrue("the bar fills step by step", between > 1);
		assertEquals(100, progress(lc));
		assertEquals(activity.gameLogoCanvas, shown());
	}

	@Test
	public void progressRules() throws Exception {
		startToMenu();
		T.isAlive = false;
		pause(100);
		LoadingCanvas lc = new LoadingCanvas();
		LoadingCanvas.status = LoadingCanvas.MENU;
		lc.show();
		activity.isLoading = true;
		lc.run();
		int target = (Integer) field(lc, "progressc");
		// The first target is 9 or 10, reached in one call.
		assertTrue("the first step comes at once", target == 9 || target == 10);
		for (int i = 0; i < 20; i++) {
			lc.run();
		}
		assertEquals("the bar waits at the target by ones", target, progress(lc));

		Field progressc = LoadingCanvas.class.getDeclaredField("progressc");
		progressc.setAccessible(true);
		// With the target forced to 91 and the wait cleared, a step could come at once, yet while
		// isLoading it stays at 91.
		progressc.set(lc, 91);
		Field waitTime = LoadingCanvas.class.getDeclaredField("waitTime");
		waitTime.setAccessible(true);
		waitTime.set(lc, 0L);
		lc.run();
		assertEquals("no step past 90 while loading", 91, field(lc, "progressc"));

		activity.isLoading = false;
		while (progress(lc) < 100) {
			int before = progress(lc);
			lc.run();
			// Once loading ends the bar rises by 5, and by 1 above 95: from 90 it goes 95, 100;
			// from 94 it goes 99, 100.
			assertEquals(before > 95 ? before + 1 : before + 5, progress(lc));
			assertEquals("no hand-over before 100", lc, shown());
		}
		// Only the call after the bar reaches 100 hands over to the menu, as the status is MENU.
		lc.run();
		assertEquals(activity.gameMenuCanvas, shown());
		lc.show();
		assertEquals("each show starts from 0", 0, progress(lc));
	}
}
