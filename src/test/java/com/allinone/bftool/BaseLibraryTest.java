/*
 * Checks three behaviours of the base library: a key press is used up by the check that sees it, a
 * tap shows to exactly one published frame in logical coordinates, and a release keeps the ids in
 * Pic.imageSrcsNoDis. Each test sets the static state it reads, because that state is shared
 * across tests.
 */
package com.allinone.bftool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.view.MotionEvent;

import com.allinone.bftool.i.ICanvas;
import com.allinone.bftool.pic.Pic;
import com.allinone.bftool.plugin.CanvasView;
import com.renraro.jiangsijinghun.GameHost;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class BaseLibraryTest extends GameHost {
	/**
	 * A screen that does nothing, so that key counting can be tested without a loop.
	 */
	private static class Screen extends ICanvas {
		public void keyAction() {
		}

		public void run() {
		}

		public void runThread() {
		}

		public void paint(Canvas g, Paint p) {
		}
	}

	@Test
	public void aPressIsTakenByTheCheckThatSeesIt() {
		Screen s = new Screen();
		s.keyPressIng(1);
		assertTrue(s.isKeyPressed(1));
		assertFalse(s.isKeyPressed(1));
		s.keyPressIng(1);
		// isKeyPressed removed the first press, so the count is back to 1 here.
		assertFalse("one press is not a double", s.isKeyPressedDouble(1));
		s.keyPressIng(1);
		assertTrue(s.isKeyPressedDouble(1));
		assertFalse(s.isKeyPressedDouble(1));
	}

	@Test
	public void aTapBetweenFramesIsSeenByOneFrame() {
		ICanvas.w_fixed = 800;
		ICanvas.h_fixed = 480;
		T.isAdaTouchPoint = true;
		CanvasView view = new CanvasView(RuntimeEnvironment.getApplication());
		// The view is half the 800x480 logical size, so each touch doubles: 100, 50 becomes
		// 100*800/400 = 200 and 50*480/240 = 100.
		view.layout(0, 0, 400, 240);
		view.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 50, 0));
		view.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 100, 50, 0));
		// The up lands before any frame, so this publish still copies the point and only then
		// drops the lifted id.
		CanvasView.publishPoints();
		assertEquals("in 800x480 coordinates", new Point(200, 100), ICanvas.mPoint.get(0));
		CanvasView.publishPoints();
		assertTrue(ICanvas.mPoint.isEmpty());

		view.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
		CanvasView.publishPoints();
		CanvasView.publishPoints();
		assertEquals("a held finger stays", 1, ICanvas.mPoint.size());
		view.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 10, 0));
		CanvasView.publishPoints();
		// The first publish after the up still shows the finger, and the second finds it gone.
		CanvasView.publishPoints();
		assertTrue(ICanvas.mPoint.isEmpty());
	}

	@Test
	public void aReleaseKeepsTheImagesThatAreNeverReleased() {
		T.setResources(RuntimeEnvironment.getApplication().getResources());
		Pic.imageSrcsNoDis = new int[] { 9 };
		ArrayList<Integer> png = new ArrayList<>(Arrays.asList(9, 12));
		Pic.loadImage(png, null);
		assertEquals(580, Pic.imageSrcs(12).getWidth());
		// Id 9 is listed in imageSrcsNoDis, so dis skips it and removes only 12.
		Pic.disImage(png, null);
		assertNotNull(Pic.imageSrcs(9));
		assertNull(Pic.imageSrcs(12));
	}
}
