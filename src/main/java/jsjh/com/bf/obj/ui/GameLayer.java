package jsjh.com.bf.obj.ui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;

import com.allinone.bftool.T;
import com.allinone.bftool.i.ICanvas;
import com.allinone.bftool.pic.Pic;

import jsjh.com.bf.obj.spx.ZombieSpx;
import jsjh.com.bf.sound.MUAU;
import jsjh.com.bf.sound.MuAuPlayer;
import jsjh.com.bf.status.PS;
import jsjh.com.bf.tool.GameData;
import jsjh.com.bf.tool.LayerData;
import jsjh.com.bf.tool.ShareCtrl;

/**
 * One layer of play: GameData.gameZombieNum[layer] zombies walk from points off the screen toward
 * the figure at its centre; a touch on a zombie kills it.
 */
public class GameLayer {
	/** Billing prompts shown in this run, and whether the run has begun; the activity resets both. */
	public static int jifeiCount;
	public static boolean isInto;

	private static GameLayer gameLayer;

	/** 0 in play, 1 a zombie reached the figure, 2 all zombies killed. */
	public int isDie;

	private final ZombieSpx figure = new ZombieSpx(0);
	/**
	 * The array is empty until the first updataData, so run, paint and keyAction find no zombies.
	 */
	ZombieSpx[] zombies = new ZombieSpx[0];
	/**
	 * volatile because the worker writes it and the loop reads it.
	 */
	private volatile ZombieSpx[] nextZombies;
	private int bg, nextBg;

	public static GameLayer getInit() {
		if (gameLayer == null) {
			gameLayer = new GameLayer();
		}
		return gameLayer;
	}

	/** Prepares the next layer, on the worker thread; the shown one plays on until updataData. */
	public void initData() {
		// GameData.gameLayer is advanced before building. The count index is clamped to the last
		// entry; for example, length 5 and layer 7 use entry 4. Backgrounds cycle by modulo.
		int layer = ++GameData.gameLayer;
		ZombieSpx[] next = new ZombieSpx[GameData.gameZombieNum[Math.min(layer,
				GameData.gameZombieNum.length - 1)]];
		for (int i = 0; i < next.length; i++) {
			// Kinds are 1 to 3; 0 is the figure.
			next[i] = new ZombieSpx(T.getRandom(1, 4));
			int[] pos = ShareCtrl.sc.getNewPosition(-1);
			next[i].absX = pos[0];
			next[i].absY = pos[1];
		}
		nextBg = GameData.bgImg[layer % GameData.bgImg.length];
		// The array is published last, after every zombie is placed, so updataData never takes a
		// half-built one.
		nextZombies = next;
	}

	/** Starts the prepared layer, its zombies at their spawn points. */
	public void updataData() {
		// initData must have run since the last distingData; otherwise zombies becomes null.
		zombies = nextZombies;
		bg = nextBg;
		isDie = 0;
	}

	public void run() {
		// Once the layer is decided, it is frozen.
		if (isDie != 0) {
			return;
		}
		boolean isAllKilled = true;
		for (ZombieSpx z : zombies) {
			if (z.getStatus() == GameData.ZOMBIE_0) {
				// Each axis moves addSpeed1 toward the figure, so the path is diagonal until one
				// axis matches.
				z.actionDirect = z.absX > figure.absX ? GameData.ZOMBIE_LEFT : GameData.ZOMBIE_RIGHT;
				z.move(GameData.addSpeed1 * Integer.signum(figure.absX - z.absX),
						GameData.addSpeed1 * Integer.signum(figure.absY - z.absY));
				if (isFeetTouching(z)) {
					// The loop goes on so the other zombies still move. A touch (1) wins over all
					// killed, since 2 is set only while isDie is 0.
					isDie = 1;
				}
			}
			// Only ZOMBIE_3 counts as done; any other state keeps the layer going.
			if (z.getStatus() != GameData.ZOMBIE_3) {
				isAllKilled = false;
			}
		}
		if (isAllKilled && isDie == 0) {
			isDie = 2;
		}
	}

	private boolean isFeetTouching(ZombieSpx z) {
		// Each box is an x and y offset from absX, absY plus a width and height, by kind and
		// direction; the figure uses kind 0, direction 0.
		int[] zf = GameData.ZOMBIE_COLL[z.actionDatIndex][z.actionDirect];
		int[] ff = GameData.ZOMBIE_COLL[0][0];
		return T.TM.intersectRectWithRect(z.absX + zf[0], z.absY + zf[1], zf[2], zf[3], figure.absX + ff[0],
				figure.absY + ff[1], ff[2], ff[3]);
	}

	/** A touch kills the first living zombie under it. */
	public void keyAction() {
		for (Point p : ICanvas.mPoint.values()) {
			// break leaves only this loop, so each touch kills at most one zombie.
			for (ZombieSpx z : zombies) {
				if (z.getStatus() == GameData.ZOMBIE_0) {
					z.setPointXY(p.x, p.y);
					if (z.keyAction()) {
						z.setStatus(GameData.ZOMBIE_1);
						LayerData.getNum++;
						MuAuPlayer.muaup.aupStart(MUAU.AU_0);
						break;
					}
				}
			}
		}
	}

	public void paint(Canvas g, Paint p) {
		// The background is drawn first; every other draw goes on top of it.
		T.TP.paintImage(g, p, Pic.imageSrcs(bg), 400, 240, 0);
		figure.paintX(g, p);
		for (ZombieSpx z : zombies) {
			if (z.getStatus() != GameData.ZOMBIE_3) {
				z.paintX(g, p);
			}
		}
		T.TP.paintNumberX(g, p, Pic.imageSrcs(54), LayerData.getNum, 20, 20, 5, 2);
		T.TP.paintImage(g, p, Pic.imageSrcs(19), 705, 449, 0);
		// Frame 0 means sound on, 1 means off.
		T.TP.paintImageX_FV(g, p, Pic.imageSrcs(20), 773, 449, PS.IS_SoundMU ? 0 : 1, 2, 0);
	}

	public void distingData() {
		// An empty array, not null, keeps run, paint and keyAction valid.
		zombies = new ZombieSpx[0];
		nextZombies = null;
	}
}
