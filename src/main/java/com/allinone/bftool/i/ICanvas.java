package com.allinone.bftool.i;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;

import java.util.HashMap;
import java.util.TreeMap;

/**
 * A screen that IDisplay's loop drives once it is shown: keyAction, run and paint every frame on the
 * loop, runThread on the worker thread.
 */
public abstract class ICanvas {
	/** The logical screen that every screen paints. */
	public static int w_fixed, h_fixed;
	/** The real size of the view that shows it. */
	public static int system_w, system_h;
	public static int screenType;
	/** The fingers down in this frame, by pointer id, in w_fixed x h_fixed coordinates. */
	public static TreeMap<Integer, Point> mPoint = new TreeMap<Integer, Point>();

	/** Presses of each key that no check has taken yet. */
	private final HashMap<Integer, Integer> keyPresses = new HashMap<Integer, Integer>();

	public abstract void keyAction();

	public abstract void run();

	public abstract void runThread();

	public abstract void paint(Canvas g, Paint p);

	/** Makes this the screen that the loop drives. */
	public void show() {
		// This only stores the canvas; the loop's next frame step goes to it.
		IDisplay.INSTANCE.canvas = this;
	}

	/**
	 * Presses are counted, so a second press can be seen before any check takes the first.
	 */
	public void keyPressIng(int key) {
		Integer n = keyPresses.get(key);
		keyPresses.put(key, n == null ? 1 : n + 1);
	}

	/** True once per press; the press is taken. */
	public boolean isKeyPressed(int key) {
		// This takes every counted press of the key, not just one.
		return keyPresses.remove(key) != null;
	}

	/** True once the key has been pressed a second time; both presses are taken. */
	public boolean isKeyPressedDouble(int key) {
		Integer n = keyPresses.get(key);
		// A single press stays counted, so a later press turns it into a double.
		if (n != null && n >= 2) {
			keyPresses.remove(key);
			return true;
		}
		return false;
	}
}
