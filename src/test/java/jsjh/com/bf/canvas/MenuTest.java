/*
 * Drives the main menu by touches at x 400 on its four rows and checks where each leads. Start
 * goes through loading to the story, sound goes to a screen whose buttons switch music and
 * effects, more games shows a toast, and exit shows a dialog. The last two tests check MenuItem's
 * press-then-release rule and the Tools rectangle helpers directly, with no activity.
 */
package jsjh.com.bf.canvas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.media.MediaPlayer;

import com.allinone.bftool.T;
import com.renraro.jiangsijinghun.GameHost;

import java.security.Permission;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import jsjh.com.bf.sound.MuAuPlayer;
import jsjh.com.bf.status.GS;
import jsjh.com.bf.status.PS;

public class MenuTest extends GameHost {
	private static final int START_Y = 170, SOUND_Y = 250, MORE_Y = 330, EXIT_Y = 410;

	@Test
	public void theMenuShowsAfterTheStart() {
		startToMenu();
		pause(100);
		Bitmap screen = screen();
		// The screen is not plain black, and the start row differs from the background, so the
		// menu is drawn.
		assertNotEquals(0xff000000, screen.getPixel(100, 100));
		assertNotEquals("the start item", screen.getPixel(100, 100), screen.getPixel(400, START_Y - 20));
	}

	@Test
	public void aTouchAwayFromTheItemsDoesNothing() {
		startToMenu();
		touch(100, 100);
		pause(300);
		assertEquals(activity.gameMenuCanvas, shown());
		// isLoading stays false, so no menu action began.
		assertFalse(activity.isLoading);
	}

	@Test
	public void startLeadsThroughTheLoadingScreenToTheStory() {
		startToMenu();
		touch(400, START_Y);
		// Checked right after the touch: the story comes only once loading ends.
		assertEquals(activity.loadingCanvas, shown());
		waitFor("the story", () -> shown() == activity.gameCanvas);
		// Status 0 is the story; the tutorial later sets 1.
		assertEquals(0, GS.gameStatus);
	}

	@Test
	public void theSoundScreenTurnsSoundOffAndOn() {
		startToMenu();
		MediaPlayer music = (MediaPlayer) field(MuAuPlayer.muaup, "musicPlayer");
		assertTrue(music.isPlaying());
		touch(400, SOUND_Y);
		waitFor("the sound screen", () -> shown() == activity.gameLogoCanvas);
		pause(100);
		Bitmap screen = screen();
		// The left button's pixel differs from the corner, so the buttons are drawn before they
		// are touched.
		assertNotEquals("the buttons", screen.getPixel(10, 10), screen.getPixel(172, 390));
		// 628,390 is the right button, which turns music and effects off; 172,390 on the left
		// turns both on.
		touch(628, 390);
		waitFor("the menu", () -> shown() == activity.gameMenuCanvas);
		assertFalse(PS.IS_SoundMU || PS.IS_SoundAU);
		assertFalse(music.isPlaying());

		touch(400, SOUND_Y);
		waitFor("the sound screen", () -> shown() == activity.gameLogoCanvas);
		touch(172, 390);
		waitFor("the menu", () -> shown() == activity.gameMenuCanvas);
		assertTrue(PS.IS_SoundMU && PS.IS_SoundAU);
		// The field is read again rather than reused, since it may then hold a different player.
		assertTrue(((MediaPlayer) field(MuAuPlayer.muaup, "musicPlayer")).isPlaying());
	}

	@Test
	public void stoppedMusicStartsAgain() {
		startToMenu();
		MediaPlayer music = (MediaPlayer) field(MuAuPlayer.muaup, "musicPlayer");
		// As a phone does, the host refuses a call that the player's state does not allow.
		shadowOf(music).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
		MuAuPlayer.muaup.mupStop();
		MuAuPlayer.muaup.mupStart();
		assertTrue(music.isPlaying());
	}

	@Test
	public void moreGamesShowsANotice() {
		startToMenu();
		touch(400, MORE_Y);
		pause(100);
		assertNotNull(ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void exitAsksThenCancelKeepsTheGameAndConfirmFinishesAndExits() {
		startToMenu();
		touch(400, EXIT_Y);
		pause(100);
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		pause(100);
		assertFalse(activity.isFinishing());

		touch(400, EXIT_Y);
		pause(100);
		// The manager turns System.exit into a SecurityException, so the test sees the exit and
		// the JVM keeps running; the empty checkPermission lets every other check pass.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}

			@Override
			public void checkPermission(Permission perm) {
			}
		});
		try {
			((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE)
					.performClick();
			pause(100);
			// Reached only if confirming never called exit.
			throw new AssertionError("the game did not exit");
		} catch (SecurityException exited) {
			assertTrue(activity.isFinishing());
		} finally {
			// Cleared in finally, so the manager applies only to this test.
			System.setSecurityManager(null);
		}
	}

	@Test
	public void anItemActsOnlyOnAReleaseAfterAPressOnIt() {
		T.setResources(RuntimeEnvironment.getApplication().getResources());
		jsjh.javax.microedition.lcdui.Image sheet = Tools.loadImage("4");
		MenuItem[] items = { MenuItem.initWithImg(sheet, sheet), MenuItem.initWithImg(sheet, sheet) };
		// Two items cut from the same sheet, one at 300,100 and one at 300,400.
		items[0].setPosition(300, 100);
		items[1].setPosition(300, 400);
		// The result is the item's index, or -1 for none.
		assertEquals(0, MenuItem.pointPressed(items, 300, 100));
		// The release may land elsewhere on the same item: 310,110 still counts.
		assertEquals(0, MenuItem.pointReleased(items, 310, 110));
		assertEquals("no press", -1, MenuItem.pointReleased(items, 300, 100));
		assertEquals(-1, MenuItem.pointPressed(items, 700, 100));
		assertEquals("pressed away", -1, MenuItem.pointReleased(items, 300, 100));
		MenuItem.pointPressed(items, 300, 100);
		assertEquals("released away", -1, MenuItem.pointReleased(items, 700, 100));
		// A release away clears the press, so a later release on the item gives -1.
		assertEquals("the press is gone", -1, MenuItem.pointReleased(items, 300, 100));
		MenuItem.pointPressed(items, 300, 100);
		assertEquals("released on another", -1, MenuItem.pointReleased(items, 300, 400));
		// A missing image gives null.
		assertNull(Tools.loadImage("none"));
	}

	@Test
	public void rectangleTests() {
		// Bounds are inclusive and may come in either order: a corner point lies inside.
		assertTrue(Tools.isPointInRect(10, 20, 10, 20, 30, 40));
		assertTrue("bounds in either order", Tools.isPointInRect(30, 40, 30, 40, 10, 20));
		assertFalse(Tools.isPointInRect(31, 25, 10, 20, 30, 40));
		short[] xywh = { 10, 20, 5, 5 };
		// XYWH counts x+w as inside: at x 10 with width 5, 15 is in and 16 is out.
		assertTrue("x+w is inside", Tools.isPointInRect_XYWH(15, 25, xywh));
		assertFalse(Tools.isPointInRect_XYWH(16, 25, xywh));
		assertTrue(Tools.isPointInRect_XYXY(12, 22, new short[] { 10, 20, 15, 25 }));
		short[] a = { 0, 0, 10, 10 };
		// Touching edges intersect, a one-pixel gap does not, and null never intersects.
		assertTrue("touching edges", Tools.isRectIntersect(a, new short[] { 10, 10, 20, 20 }));
		assertFalse(Tools.isRectIntersect(a, new short[] { 11, 0, 20, 10 }));
		assertFalse(Tools.isRectIntersect(a, null));
	}
}
