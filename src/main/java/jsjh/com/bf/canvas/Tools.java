/*
 * Static helpers for loading PNG images and for point-in-rectangle and rectangle-overlap tests on
 * short arrays.
 */
package jsjh.com.bf.canvas;

import jsjh.javax.microedition.lcdui.Image;

public final class Tools {
	
	/**
	 * 加载小图
	 * @param pictureName String
	 * @return Image
	 */
	public final static Image loadImage(String pictureName) {
		Image img = null;
		try {
			// The .png suffix is added here; any failure is swallowed and null returned, so
			// callers must check the result.
			img = Image.createImage(pictureName+".png");
		} catch (Exception e) {
		}
		return img;
	}
	
	/**
	 * 判断点在矩形内
	 */
	public static final boolean isPointInRect(int x,int y,int left, int top,int right, int bottom)
	{
		boolean isX = false,isY = false;
		// Edges may come in either order and are inclusive, so (10,5,0,0) matches the same points
		// as (0,0,10,5).
		if (left > right) {
			isX = x <= left && x >= right;
		} else {
			isX = x >= left && x <= right;
		}

		if (top > bottom) {
			isY = y <= top && y >= bottom;
		} else {
			isY = y >= top && y <= bottom;
		}
		return isX && isY;
	}


	public static boolean isPointInRect_XYWH(int x, int y, short[] block)
	{
		// Width and height are turned into right and bottom edges before the test.
		return isPointInRect(x, y, block[0], block[1], (block[0] + block[2]), (block[1] + block[3]));
	}


	public static boolean isPointInRect_XYXY(int x, int y, short[] block)
	{
		return isPointInRect(x, y, block[0], block[1], block[2], block[3]);
	}

	/**
	 * 判断矩形是否相交
	 * @param rect0 short[]
	 * @param rect1 short[]
	 * @return boolean
	 */
	public static final boolean isRectIntersect(short[] rect0,short[] rect1)
	{
		boolean temp = true;
		if(rect0 != null && rect1 != null)
		{
			// Both rectangles are left, top, right, bottom; touching edges count as overlap, and a
			// null argument gives false.
			if((rect0[0]>rect1[2]) || (rect1[0]>rect0[2])||(rect0[1]>rect1[3])||(rect1[1]>rect0[3]))
			{
				temp = false;
			}
		}
		else
		{
			temp = false;
		}
		return temp;
	}
}
