package jsjh.com.bf.tool;

import android.graphics.Point;

import java.util.TreeMap;

/** The game's touch boxes. */
public class UIB {
	public static UIB uib = new UIB();

	public TB tbsl = new TB(), tbsr = new TB(), tb_s = new TB(), tb_d = new TB(), tb_u = new TB(), tb_l = new TB();

	/** A box by its centre, width and height; a touch inside it is a click. */
	public static class TB {
		private int x, y, w, h;
		private boolean isClick;

		public void setTBData(int centreX, int centreY, int w, int h) {
			// The box is kept as top-left. For example, centre 100 and w 40 give x 80..119.
			this.x = centreX - w / 2;
			this.y = centreY - h / 2;
			this.w = w;
			this.h = h;
		}

		public void keyAction(TreeMap<Integer, Point> mPoint) {
			// The flag is reset on every call, so a click lasts only while a touch lies in the box
			// that frame.
			isClick = false;
			for (Point p : mPoint.values()) {
				// The right and bottom edges are outside the box.
				if (p.x >= x && p.x < x + w && p.y >= y && p.y < y + h) {
					isClick = true;
				}
			}
		}

		public boolean getTouchClick() {
			return isClick;
		}
	}
}
