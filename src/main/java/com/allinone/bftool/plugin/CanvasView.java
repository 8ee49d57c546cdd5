package com.allinone.bftool.plugin;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import com.allinone.bftool.T;
import com.allinone.bftool.i.ICanvas;
import com.allinone.bftool.pic.Pic;

import java.util.HashSet;
import java.util.TreeMap;

/**
 * Shows Pic.systemA scaled to the view, once the loop has painted it whole, and turns touches into ICanvas.mPoint, in logical
 * coordinates when T.isAdaTouchPoint is set.
 */
public class CanvasView extends View {
	/** The fingers down now, and those lifted since the last frame, which that frame still sees. */
	private static final TreeMap<Integer, Point> touches = new TreeMap<Integer, Point>();
	/**
	 * These ids are removed from touches at the next publishPoints, after that frame has seen
	 * them.
	 */
	private static final HashSet<Integer> lifted = new HashSet<Integer>();

	private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
	private final Rect screen = new Rect();

	public CanvasView(Context c) {
		super(c);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		ICanvas.system_w = w;
		ICanvas.system_h = h;
	}

	@Override
	protected void onDraw(Canvas g) {
		Bitmap frame = Pic.systemA;
		if (frame != null) {
			screen.set(0, 0, getWidth(), getHeight());
			// This is the loop's lock on the frame, so only whole frames are shown.
			synchronized (frame) {
				g.drawBitmap(frame, null, screen, paint);
			}
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent e) {
		synchronized (touches) {
			for (int i = 0; i < e.getPointerCount(); i++) {
				int x = (int) e.getX(i), y = (int) e.getY(i);
				if (T.isAdaTouchPoint) {
					// Logical size over view size, with the multiply done first. For example, view
					// 400x240 and logical 800x480 turn 100, 50 into 200, 100.
					x = x * ICanvas.w_fixed / getWidth();
					y = y * ICanvas.h_fixed / getHeight();
				}
				// Every pointer is updated, the lifting one included, so its last position is what
				// the frame sees.
				touches.put(e.getPointerId(i), new Point(x, y));
			}
			int id = e.getPointerId(e.getActionIndex());
			switch (e.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
			case MotionEvent.ACTION_POINTER_DOWN:
				// A finger that comes down again before the frame is not dropped.
				lifted.remove(id);
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_POINTER_UP:
				lifted.add(id);
				break;
			case MotionEvent.ACTION_CANCEL:
				// Cancel lifts every finger.
				lifted.addAll(touches.keySet());
				break;
			}
		}
		// Returning true keeps the rest of the gesture coming to this view.
		return true;
	}

	/** Called by the loop before each keyAction: a tap that began and ended since the last frame is seen once. */
	public static void publishPoints() {
		synchronized (touches) {
			// mPoint is refilled in place, so a held reference to it sees the new points.
			ICanvas.mPoint.clear();
			ICanvas.mPoint.putAll(touches);
			// Lifted fingers are removed after the copy, so a tap is seen by exactly one frame.
			touches.keySet().removeAll(lifted);
			lifted.clear();
		}
	}
}
