package jsjh.javax.microedition.lcdui;

import android.graphics.Canvas;
import android.graphics.Paint;

/** MIDP's Graphics, drawing on an android Canvas. */
public class Graphics {
	public static final int HCENTER = 1, VCENTER = 2, RIGHT = 8, BOTTOM = 32;

	private final Canvas canvas;
	private final Paint paint = new Paint();

	public Graphics(Canvas canvas) {
		this.canvas = canvas;
	}

	/** Draws the image with its anchor point at x, y (MIDP anchors; LEFT, TOP and 0 leave x, y as they are). */
	public void drawImage(Image img, int x, int y, int anchor) {
		// HCENTER is checked before RIGHT, so with both set the image is centred.
		if ((anchor & HCENTER) != 0) {
			x -= img.getWidth() / 2;
		} else if ((anchor & RIGHT) != 0) {
			x -= img.getWidth();
		}
		if ((anchor & VCENTER) != 0) {
			y -= img.getHeight() / 2;
		} else if ((anchor & BOTTOM) != 0) {
			y -= img.getHeight();
		}
		canvas.drawBitmap(img.bitmap, x, y, paint);
	}
}
