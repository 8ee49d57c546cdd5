package jsjh.com.bf.canvas;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.allinone.bftool.T;
import com.allinone.bftool.i.ICanvas;
import com.allinone.bftool.pic.Pic;
import com.renraro.jiangsijinghun.BFFAActivity;

import java.util.ArrayList;

import jsjh.com.bf.sound.MUAU;
import jsjh.com.bf.sound.MuAuPlayer;
import jsjh.javax.microedition.lcdui.Graphics;
import jsjh.javax.microedition.lcdui.Image;

/**
 * The main menu: start, sound, more games and exit. Its items take the touches that the activity
 * hands on; the loading thread may release them while a frame paints, so both hold the canvas.
 */
public class GameMenuCanvas extends ICanvas {
	/** True while the game is shown, when the menu takes no touches. */
	public static boolean isPointreturn;

	/**
	 * Each index is both the item's row in the sheet and its place on screen.
	 */
	private static final int ITEM_START = 0, ITEM_SOUND = 1, ITEM_MORE = 2, ITEM_EXIT = 3;
	/** The items' sheet: a normal and a selected frame of each item, one item a row. */
	private static final int ITEM_W = 220, ITEM_H = 64;

	/**
	 * The entries stay null until loadingData.
	 */
	private MenuItem[] items = new MenuItem[4];
	private boolean isLoaded;

	private int[] imageNumsPNG = { 9 };
	private int[] imageNumsJPG = { 0 };
	private ArrayList<Integer> imageAsPNG = new ArrayList<Integer>();
	private ArrayList<Integer> imageAsJPG = new ArrayList<Integer>();

	@Override
	public void keyAction() {
	}

	@Override
	public void run() {
	}

	@Override
	public void runThread() {
	}

	@Override
	public synchronized void paint(Canvas g, Paint p) {
		T.TP.paintImage(g, p, Pic.imageSrcs(0), 400, 240, 0);
		MenuItem.paint(new Graphics(g), items);
	}

	public synchronized void pointPressed(int x, int y) {
		// Touches are ignored until the items are loaded and while the game is shown.
		if (isLoaded && !isPointreturn) {
			MenuItem.pointPressed(items, x, y);
		}
	}

	public synchronized void pointReleased(int x, int y) {
		if (!isLoaded || isPointreturn) {
			return;
		}
		int item = MenuItem.pointReleased(items, x, y);
		// A negative result plays no sound and matches no case.
		if (item >= 0) {
			MuAuPlayer.muaup.aupStart(MUAU.AU_5);
		}
		switch (item) {
		case ITEM_START:
			BFFAActivity.bffa.showGameCanvas();
			break;
		case ITEM_SOUND:
			BFFAActivity.bffa.showGameLogoCanvas();
			break;
		case ITEM_MORE:
			BFFAActivity.moreGame();
			break;
		case ITEM_EXIT:
			BFFAActivity.exitGame();
			break;
		}
	}

	public synchronized void loadingData() {
		// The lists are cleared first so a reload does not add the ids twice.
		imageAsPNG.clear();
		imageAsJPG.clear();
		for (int i : imageNumsPNG) {
			imageAsPNG.add(i);
		}
		for (int i : imageNumsJPG) {
			imageAsJPG.add(i);
		}
		Pic.loadImage(imageAsPNG, imageAsJPG);

		Image sheet = Tools.loadImage("4");
		for (int i = 0; i < items.length; i++) {
			// The normal frame sits at x 0 and the selected frame at x 220, in row y = i * 64.
			// Items sit at y 170, 250, 330 and 410.
			items[i] = MenuItem.initWithImg(sheet, 0, i * ITEM_H, ITEM_W, ITEM_H, sheet, ITEM_W, i * ITEM_H, ITEM_W,
					ITEM_H);
			items[i].setPosition(400, 170 + i * 80);
		}
		// This is set last, so touches wait until every item exists.
		isLoaded = true;
	}

	public synchronized void disingData() {
		// This is cleared first, so touches stop before the items are released.
		isLoaded = false;
		MenuItem.Release(items);
		// The lists hold exactly what loadingData loaded, apart from ids in Pic.imageSrcsNoDis.
		Pic.disImage(imageAsPNG, imageAsJPG);
	}
}
