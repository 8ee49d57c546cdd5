/*
 * Wraps a touchable menu button that has a normal and a selected image, drawn centred on a
 * position set by the caller. A press inside its box marks it touched; a later release returns
 * true only if it lands inside the box again, and clears the touch either way. The static helpers
 * apply the same calls across an array, skip null entries and report the first matching index, or
 * -1.
 */
package jsjh.com.bf.canvas;

import com.solsavia.debug.DebugCode5;
import com.solsavia.debug2.DebugCode4;

import jsjh.javax.microedition.lcdui.Graphics;
import jsjh.javax.microedition.lcdui.Image;

public class MenuItem
{
	private Image imgNormal;
	private Image imgSelected;
	/**
	 * Holds x, y, width, height; only the width and height feed the hit box.
	 */
	private short rect[] = new short[4];

	private boolean isTouchOn = false;
	private boolean isSelected = false;
	
	private int posX;
	private int posY;
	
	private MenuItem()
	{
		DebugCode5.logic4();
		DebugCode4.logic4();
	}
	
	/**
	 * Normal和Selected的组合菜单
	 */
	static MenuItem initWithImg(Image normal,int normalx,int normaly,int normalw,int normalh,Image selected,int selectedx,int selectedy,int selectedw,int selectedh)
	{	
		MenuItem item = new MenuItem();
		//create image
		item.imgNormal = Image.createImage(normal,normalx,normaly,normalw,normalh,0);
		item.rect = new short[]{(short)normalx,(short)normaly,(short)normalw,(short)normalh};
		item.imgSelected = Image.createImage(selected,selectedx,selectedy,selectedw,selectedh,0);
		return item;
	}
	
	/**
	 * Normal和Selected的组合菜单
	 */
	static MenuItem initWithImg(Image normal,Image selected)
	{	
		MenuItem item = new MenuItem();
		//create image
		item.imgNormal = normal;
		// Only the size is filled in here; x and y stay 0.
		item.rect = new short[4];
		item.rect[2] = (short)normal.getWidth();
		item.rect[3] = (short)normal.getHeight();
		item.imgSelected = selected;
		return item;
	}
	
	public short[] getPointRect()
	{
		// Centres the box on the position: at (400,240) with size 100 by 40 it gives
		// {350,220,100,40}, and the test in Tools counts the edges as inside.
		short tempRect[] = new short[]{(short)(posX-rect[2]/2),(short)(posY-rect[3]/2),rect[2],rect[3]};
		return tempRect;
	}
	
	//*************set/get************************************************/
	
	public void setIsTouch(boolean isTouch)
	{
		this.isTouchOn = isTouch;
	}
	
	public void setSelected(boolean isSelected)
	{
		this.isSelected = isSelected;
	}
	
	public boolean isSelected()
	{
		DebugCode5.logic4();
		DebugCode4.logic4();
		return isSelected;
	}
	
	public void setPosition(int x,int y)
	{
		posX = x;
		posY = y;
	}
	
	public int getX()
	{
		return posX;
	}
	
	public int getY()
	{
		DebugCode5.logic4();
		DebugCode4.logic4();
		return posY;
	}
	
	
	public boolean pointPressed(int x,int y)
	{
		boolean isRet = false;
		if(Tools.isPointInRect_XYWH(x,y,this.getPointRect()))
		{
			isRet = true;
			this.setIsTouch(true);
		}
		return isRet;
	}
	
	public boolean pointReleased(int x,int y)
	{
		boolean isRet = false;
		if(this.isTouchOn)
		{
			if(Tools.isPointInRect_XYWH(x,y,this.getPointRect()))
			{
				isRet = true;
			}
			// Touch is cleared even when the release falls outside, so dragging off cancels the
			// press.
			this.setIsTouch(false);
		}
		return isRet;
	}
	
	public void paint(Graphics g)
	{
		// Touched and selected together shows the normal image; exactly one of the two shows the
		// selected image.
		if(isSelected&&isTouchOn)
		{
			// ANCHOR_HV (HCENTER|VCENTER) matches the centred hit box.
			g.drawImage(imgNormal,posX,posY,dConfig.ANCHOR_HV);
		}
		else if(isTouchOn||isSelected)
		{
			g.drawImage(imgSelected,posX,posY,dConfig.ANCHOR_HV);
		}
		else
		{
			g.drawImage(imgNormal,posX,posY,dConfig.ANCHOR_HV);
		}
	}
	
	/**
	 * Afterwards rect is null, so the item must not be hit-tested or painted again.
	 */
	public void destory()
	{
		imgNormal = null;
		imgSelected = null;
		rect = null;
	}

	
	
	/**
	 * Stops at the first hit, so when boxes overlap only the lowest index is marked touched.
	 */
	public static int pointPressed(MenuItem []items,int x,int y)
	{
		int isMenu = -1;
		for(int i=0;i<items.length;i++)
		{
			if(items[i] != null && items[i].pointPressed(x,y))
			{
				isMenu = i;
				break;
			}
		}
		return isMenu;
	}
	
	public static int pointReleased(MenuItem []items,int x,int y)
	{
		int isMenu = -1;
		for(int i=0;i<items.length;i++)
		{
			if(items[i] != null&&items[i].pointReleased(x,y))
			{
				isMenu = i;
				break;
			}
		}
		return isMenu;
	}
	
	public static void paint(Graphics g,MenuItem []items)
	{
		for(int i=0;i<items.length;i++)
		{
			if(items[i] != null)
			{
				items[i].paint(g);
			}
		}
	}
	
	public static void Release(MenuItem[]items)
	{
		for(int i=0;i<items.length;i++)
		{
			if(items[i] != null)
			{
				items[i].destory();
				// Also empties the caller's array slot, so later loops skip it.
				items[i] = null;
			}
		}
	}
	
}
