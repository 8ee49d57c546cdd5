package com.allinone.bftool.i;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.allinone.bftool.T;
import com.allinone.bftool.pic.Pic;
import com.allinone.bftool.plugin.CanvasView;

/**
 * The game loop: every frame the shown canvas takes its touches (keyAction), steps (run) and paints
 * into Pic.systemA, holding it, and the view then shows it whole; runThread runs on a worker thread of its own. Both
 * threads end when T.isAlive is false.
 */
public enum IDisplay {
	INSTANCE;

	/** The shown canvas; ICanvas.show sets it. */
	volatile ICanvas canvas;
	/**
	 * This is ms per frame: 33 at 30 fps.
	 */
	private volatile int frameDelay = 1000 / 30;
	private Thread loop, worker;
	private final Paint paint = new Paint();
	private Bitmap frame;
	private Canvas frameCanvas;

	public synchronized void init() {
		// init may be called again; a thread that is still alive is kept, so there are never two
		// of either.
		if (loop == null || !loop.isAlive()) {
			loop = new Thread(new Runnable() {
				public void run() {
					while (T.isAlive) {
						long start = T.getTimec();
						frame();
						// The loop sleeps only what is left of the frame's budget; a frame over
						// budget still sleeps 1 ms.
						pause(frameDelay - (T.getTimec() - start));
					}
				}
			}, "IDisplay-loop");
			loop.start();
		}
		if (worker == null || !worker.isAlive()) {
			worker = new Thread(new Runnable() {
				public void run() {
					while (T.isAlive) {
						// canvas is read once, since show may change it between the check and the
						// call.
						ICanvas c = canvas;
						if (c != null) {
							c.runThread();
						}
						pause(frameDelay);
					}
				}
			}, "IDisplay-worker");
			worker.start();
		}
	}

	public void setFPS(int fps) {
		// fps must be positive; 0 throws ArithmeticException. Above 1000 the delay is 0 and pause
		// sleeps 1 ms.
		frameDelay = 1000 / fps;
	}

	/** One frame; each step goes to the canvas shown at that moment, so a switch takes effect at once. */
	private void frame() {
		CanvasView.publishPoints();
		if (canvas == null) {
			return;
		}
		canvas.keyAction();
		canvas.run();
		Bitmap target = Pic.systemA;
		if (target == null) {
			return;
		}
		// A Canvas is built only when Pic.systemA is replaced.
		if (target != frame) {
			frame = target;
			frameCanvas = new Canvas(target);
		}
		// This is the same lock CanvasView.onDraw takes, so the view never shows a half-painted
		// frame.
		synchronized (target) {
			frameCanvas.drawColor(Color.BLACK);
			canvas.paint(frameCanvas, paint);
		}
		CanvasView view = T.cv;
		if (view != null) {
			view.postInvalidate();
		}
	}

	private static void pause(long ms) {
		try {
			// Math.max keeps a negative remainder from reaching Thread.sleep, which rejects it.
			Thread.sleep(Math.max(1, ms));
		} catch (InterruptedException e) {
		}
	}
}
