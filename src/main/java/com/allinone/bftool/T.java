package com.allinone.bftool;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.Log;

import com.allinone.bftool.plugin.CanvasView;

import java.util.Random;

/**
 * The base library's shared state and its drawing (TP), font (FG) and maths (TM) helpers.
 */
public class T {
	public static CanvasView cv;
	public static boolean isAlive, isDebug, isLoadDefFont, isAdaTouchPoint;
	public static int fontSize, sWTemp, shTemp;

	private static Resources resources;
	/**
	 * One generator serves every getRandom call, on whichever thread makes it.
	 */
	private static final Random random = new Random();

	public static void logTag(String tag, String msg) {
		if (isDebug) {
			Log.d(tag, msg);
		}
	}

	public static void setResources(Resources res) {
		resources = res;
	}

	public static Resources getResources() {
		return resources;
	}

	/** The clock that every timed step of the game reads, in ms. */
	public static long getTimec() {
		return System.currentTimeMillis();
	}

	/** A number in [0, n). */
	public static int getRandom(int n) {
		// n must be positive; Random.nextInt throws IllegalArgumentException for 0 or less.
		return random.nextInt(n);
	}

	/** A number in [a, b). */
	public static int getRandom(int a, int b) {
		// b must be greater than a. For example, getRandom(1, 4) gives 1, 2 or 3.
		return a + random.nextInt(b - a);
	}

	/**
	 * Image painting; an image that is not loaded (null) draws nothing. Anchors: 0 centre, 1
	 * top-centre, 5 top-left, 7 bottom-left, 8 bottom-right.
	 */
	public static class TP {
		/** The packed-image setting; images here are plain assets, so there is nothing to unpack. */
		public static void setEncryption(int type, String[] data) {
		}

		/**
		 * Anchors 5 and 7 take x as the left edge and 8 as the right edge; any other anchor
		 * centres. For example, x 400, w 100, anchor 0 gives 350.
		 */
		private static int anchorX(int x, int w, int anchor) {
			switch (anchor) {
			case 5:
			case 7:
				return x;
			case 8:
				return x - w;
			default:
				return x - w / 2;
			}
		}

		/**
		 * Anchors 1 and 5 take y as the top and 7 and 8 as the bottom; any other anchor centres.
		 */
		private static int anchorY(int y, int h, int anchor) {
			switch (anchor) {
			case 1:
			case 5:
				return y;
			case 7:
			case 8:
				return y - h;
			default:
				return y - h / 2;
			}
		}

		/** Draws the region sx, sy, w, h of the bitmap with the anchor at x, y. */
		public static void paintRegion(Canvas g, Paint p, Bitmap img, int sx, int sy, int w, int h, int x, int y,
				int anchor) {
			int dx = anchorX(x, w, anchor), dy = anchorY(y, h, anchor);
			// img must not be null here; the public painters check it before calling.
			g.drawBitmap(img, new Rect(sx, sy, sx + w, sy + h), new Rect(dx, dy, dx + w, dy + h), p);
		}

		public static void paintImage(Canvas g, Paint p, Bitmap img, int x, int y, int anchor) {
			if (img != null) {
				paintRegion(g, p, img, 0, 0, img.getWidth(), img.getHeight(), x, y, anchor);
			}
		}

		/** The bitmap holds frames equal frames side by side; frame is drawn. */
		public static void paintImageX_FV(Canvas g, Paint p, Bitmap img, int x, int y, int frame, int frames,
				int anchor) {
			if (img != null) {
				// frames must be positive. The integer division drops leftover columns: width 200
				// with 2 frames gives 100 each, and frame 1 starts at 100.
				int w = img.getWidth() / frames;
				paintRegion(g, p, img, frame * w, 0, w, img.getHeight(), x, y, anchor);
			}
		}

		/** Scales the bitmap into the box whose top-left is x, y. */
		public static void paintImageZoom(Canvas g, Paint p, Bitmap img, int x, int y, int w, int h) {
			if (img != null) {
				g.drawBitmap(img, null, new Rect(x, y, x + w, y + h), p);
			}
		}

		/** The bitmap's point px, py lands on x, y, and the bitmap turns about it by degrees. */
		public static void paintImageRotate(Canvas g, Paint p, Bitmap img, int px, int py, int degrees, int x,
				int y) {
			if (img != null) {
				// save and restore keep the rotation from applying to later draws on the canvas.
				g.save();
				g.rotate(degrees, x, y);
				g.drawBitmap(img, x - px, y - py, p);
				g.restore();
			}
		}

		/** Draws number from a strip of the digits 0-9, gap pixels apart, the whole row anchored at x, y. */
		public static void paintNumberX(Canvas g, Paint p, Bitmap digits, int number, int x, int y, int anchor,
				int gap) {
			if (digits == null) {
				return;
			}
			String s = String.valueOf(number);
			int w = digits.getWidth() / 10, h = digits.getHeight();
			// The row is n digits and n - 1 gaps. For example, digit width 12, gap 2 and "305"
			// give 3 * 14 - 2 = 40.
			int left = anchorX(x, s.length() * (w + gap) - gap, anchor);
			int top = anchorY(y, h, anchor);
			for (int i = 0; i < s.length(); i++) {
				// The row's anchor is already applied, so each digit is placed by its top-left
				// corner (5).
				paintRegion(g, p, digits, (s.charAt(i) - '0') * w, 0, w, h, left + i * (w + gap), top, 5);
			}
		}
	}

	/** Font settings; no font file is named, so the default typeface serves. */
	public static class FG {
		public static int linew, offsetW, offsetH;
		public static Typeface font;

		public static void loaderFont() {
			font = Typeface.DEFAULT;
		}

		public static void clearVSFont() {
			font = null;
		}
	}

	public static class TM {
		public static boolean intersectRectWithRect(int x1, int y1, int w1, int h1, int x2, int y2, int w2, int h2) {
			// The comparisons are strict, so boxes that only share an edge do not intersect.
			return x1 < x2 + w2 && x2 < x1 + w1 && y1 < y2 + h2 && y2 < y1 + h1;
		}
	}
}
