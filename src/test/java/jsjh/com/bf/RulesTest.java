/*
 * Checks game rules by building objects directly rather than playing. The rules covered are the
 * title level a cleared layer grants for its kills, zombie steps and touch boxes, status changes,
 * the one-click touch rule, spawn points off the screen, image anchoring in the Graphics wrapper
 * and RecordStore's numbered records. Only the record test starts the activity.
 */
package jsjh.com.bf;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;

import com.allinone.bftool.T;
import com.renraro.jiangsijinghun.GameHost;

import java.util.TreeMap;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import jsjh.com.bf.canvas.GameCanvas;
import jsjh.com.bf.obj.spx.ZombieSpx;
import jsjh.com.bf.status.GS;
import jsjh.com.bf.tool.GameData;
import jsjh.com.bf.tool.LayerData;
import jsjh.com.bf.tool.ShareCtrl;
import jsjh.javax.microedition.lcdui.Graphics;
import jsjh.javax.microedition.lcdui.Image;
import jsjh.javax.microedition.rms.RecordStore;

public class RulesTest extends GameHost {
	@Test
	public void aClearedLayerGivesTheTitleOfTheKills() {
		GameCanvas game = new GameCanvas();
		// Pairs of kill count and expected level, one on each side of every threshold, so the
		// levels change at 21, 42, 63, 101 and 120 kills.
		int[][] killsToLevel = { { 20, 0 }, { 21, 1 }, { 41, 1 }, { 42, 2 }, { 62, 2 }, { 63, 3 }, { 100, 3 },
				{ 101, 4 }, { 119, 4 }, { 120, 5 } };
		for (int[] kl : killsToLevel) {
			// Status is put back to 5, play, before each change to 6, so every pass makes the same
			// change that clearing a layer makes.
			GS.gameIngStatus = 5;
			LayerData.getNum = kl[0];
			game.setGameIngStatus(6);
			assertEquals(kl[0] + " kills", kl[1], LayerData.getLevel);
		}
	}

	@Test
	public void zombiesOfSetsTwoAndThreeStepFurtherAndOnlyWhileAlive() {
		for (int set = 1; set <= 3; set++) {
			ZombieSpx z = new ZombieSpx(set);
			z.move(-3, 2);
			// Sets 2 and 3 step 2 and 4 pixels further on each axis: in set 3, move(-3, 2) from
			// 400,240 gives 393,246.
			int extra = new int[] { 0, 2, 4 }[set - 1];
			assertEquals(400 - 3 - extra, z.absX);
			assertEquals(240 + 2 + extra, z.absY);
			// A zero move adds no extra step.
			z.move(0, 0);
			assertEquals(400 - 3 - extra, z.absX);
			z.setStatus(1);
			z.move(-3, 2);
			assertEquals("a dying zombie stands", 400 - 3 - extra, z.absX);
		}
	}

	@Test
	public void aTouchHitsTheBoxOfTheZombiesDirectionOnce() {
		ZombieSpx z = new ZombieSpx(1);
		// 440,200 lies outside the box of direction 0 but inside that of direction 1, so the point
		// is set again after the direction changes.
		z.setPointXY(440, 200);
		assertFalse("outside the left-facing box", z.keyAction());
		z.actionDirect = 1;
		z.setPointXY(440, 200);
		assertTrue(z.keyAction());
		// The same point fails a second time, so one touch hits at most once.
		assertFalse("the point is taken", z.keyAction());
		int top = 240 + GameData.ZOMBIE_COLL1[1][0][1];
		ZombieSpx other = new ZombieSpx(1);
		// getActionCollis is called twice to show that repeated calls leave the box's top at 240
		// plus the box's y offset.
		other.getActionCollis();
		assertEquals("the box stays at the zombie's y", top, other.getActionCollis()[1]);
		ZombieSpx figure = new ZombieSpx(0);
		figure.setPointXY(400, 200);
		assertFalse("set 0 takes no hit", figure.keyAction());
	}

	@Test
	public void aZombiesStatusChangesOnlyFromZero() {
		ZombieSpx z = new ZombieSpx(2);
		// Once the status is 1, a later setStatus is ignored.
		z.setStatus(1);
		z.setStatus(2);
		assertEquals(1, z.getStatus());
		assertEquals("its death plays", 1, z.actionStatus);
	}

	@Test
	public void aTouchIsOneClickUntilAllFingersAreUp() {
		TreeMap<Integer, Point> points = new TreeMap<>();
		// A false result marks a frame that may act. The first frame with a finger gives false;
		// frames while it is held, and the first frame after release, give true; only the frame
		// after that gives false again.
		ShareCtrl.sc.initKeyCtrl();
		assertFalse(ShareCtrl.sc.isNeedCtrlClick(points));
		points.put(0, new Point(1, 1));
		assertFalse("the touch's first frame acts", ShareCtrl.sc.isNeedCtrlClick(points));
		assertTrue("held", ShareCtrl.sc.isNeedCtrlClick(points));
		points.clear();
		assertTrue("released", ShareCtrl.sc.isNeedCtrlClick(points));
		assertFalse(ShareCtrl.sc.isNeedCtrlClick(points));
	}

	@Test
	public void newPositionsLieOffTheScreen() {
		// 500 samples per style, and each point must lie outside the 800x480 screen.
		for (int i = 0; i < 500; i++) {
			for (int style : new int[] { -1, -2 }) {
				int[] p = ShareCtrl.sc.getNewPosition(style);
				assertTrue(p[0] + "," + p[1], p[0] < 0 || p[0] > 800 || p[1] < 0 || p[1] > 480);
				assertFalse("-2 never comes from the left", style == -2 && p[0] < -250 && p[1] < 630);
			}
		}
		// An unknown style gives 0,0.
		assertArrayEquals(new int[2], ShareCtrl.sc.getNewPosition(9));
	}

	@Test
	public void graphicsAnchorsImages() throws Exception {
		T.setResources(RuntimeEnvironment.getApplication().getResources());
		Image item = Image.createImage(Image.createImage("4.png"), 0, 0, 20, 10, 0);
		// Each row is a MIDP anchor and the top-left corner it should yield for a 20x10 image at
		// 50,50. 3 (HCENTER|VCENTER) gives 40,45, 20 (TOP|LEFT) gives 50,50 and 40 (BOTTOM|RIGHT)
		// gives 30,40.
		int[][] anchorCorner = { { 3, 40, 45 }, { 20, 50, 50 }, { 40, 30, 40 } };
		for (int[] ac : anchorCorner) {
			Bitmap b = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
			new Graphics(new Canvas(b)).drawImage(item, 50, 50, ac[0]);
			String anchor = "anchor " + ac[0];
			// The image's centre must be drawn and one pixel beyond each edge left empty, so the
			// image sits exactly at the expected corner.
			assertTrue(anchor, b.getPixel(ac[1] + 10, ac[2] + 5) != 0);
			assertEquals(anchor, 0, b.getPixel(ac[1] - 1, ac[2] + 5));
			assertEquals(anchor, 0, b.getPixel(ac[1] + 20, ac[2] + 5));
			assertEquals(anchor, 0, b.getPixel(ac[1] + 10, ac[2] - 1));
			assertEquals(anchor, 0, b.getPixel(ac[1] + 10, ac[2] + 10));
		}
	}

	@Test
	public void recordStoreKeepsNumberedRecords() {
		start();
		// Opening a missing store without create gives null.
		assertNull(RecordStore.openRecordStore("t", false));
		RecordStore rs = RecordStore.openRecordStore("t", true);
		// Ids start at 1; offset 1 and length 2 store only the bytes 1, 2.
		assertEquals(1, rs.addRecord(new byte[] { 9, 1, 2 }, 1, 2));
		assertEquals(2, rs.addRecord(new byte[] { 3 }, 0, 1));
		rs.setRecord(1, new byte[] { 4, 5, 6 }, 0, 3);
		// Writing into the returned array must not change the record, as the reopened store still
		// gives 4, 5, 6.
		rs.getRecord(1)[0] = 0;
		rs.closeRecordStore();
		RecordStore again = RecordStore.openRecordStore("t", false);
		assertArrayEquals(new byte[] { 4, 5, 6 }, again.getRecord(1));
		assertArrayEquals(new byte[] { 3 }, again.getRecord(2));
	}
}
