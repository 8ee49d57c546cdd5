/*
 * Plays the game through touches on its own loop, from the menu's start through the story, the
 * tutorial and the opening into play. In play, zombies are found through GameLayer and touched
 * until the layer is cleared or lost. The tests then check the panels, the pause menu, the sound
 * button, and what pausing the activity does. enterPlay overwrites GameData.gameLayer, so the
 * zombie count and skill of a later layer can be reached without clearing the earlier layers.
 */
package jsjh.com.bf.obj.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.media.MediaPlayer;

import com.renraro.jiangsijinghun.GameHost;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;

import jsjh.com.bf.obj.eff.SkillGet;
import jsjh.com.bf.obj.spx.ZombieSpx;
import jsjh.com.bf.sound.MuAuPlayer;
import jsjh.com.bf.status.GS;
import jsjh.com.bf.status.PS;
import jsjh.com.bf.tool.GameData;
import jsjh.com.bf.tool.LayerData;

public class PlayTest extends GameHost {
	/** From the menu's start to the tutorial: the story needs two touches. */
	private void enterTech() {
		startToMenu();
		touch(400, 170);
		// The touches wait until techStatus is 1 as well as the game canvas being shown.
		waitFor("the story", () -> shown() == activity.gameCanvas && (int) field(activity.gameCanvas, "techStatus") == 1);
		tap(400, 240);
		assertEquals("one touch does not skip the story", 0, GS.gameStatus);
		tap(400, 240);
		waitFor("the tutorial", () -> GS.gameStatus == 1);
	}

	/** Into play; the first layer's data is counted as the given layer. */
	private void enterPlay(int layer) {
		enterTech();
		waitFor("the first layer's data", () -> GameData.gameLayer == 0);
		GameData.gameLayer = layer;
		pause(100);
		// 740,420 goes on from the tutorial: status 2 is the opening, and 4 with 5 is play.
		tap(740, 420);
		assertEquals("the opening", 2, GS.gameStatus);
		waitFor("play", () -> GS.gameStatus == 4 && GS.gameIngStatus == 5);
	}

	private static void tap(int x, int y) {
		touch(x, y);
		pause(300);
	}

	/** Touches the living zombie on the screen nearest the figure, away from the buttons; false when none is there. */
	private static boolean touchZombie() {
		int[] best = null;
		for (ZombieSpx z : GameLayer.getInit().zombies) {
			// The touch point is the centre of the box for the zombie's action data and direction:
			// a box at offset 10,-60 with size 40,60 on a zombie at 300,200 gives 330,170.
			int[] box = GameData.ZOMBIE_COLL1[z.actionDatIndex][z.actionDirect];
			int x = z.absX + box[0] + box[2] / 2, y = z.absY + box[1] + box[3] / 2;
			// Distance as |dx|+|dy| from 400,240, where the figure stands.
			int far = Math.abs(z.absX - 400) + Math.abs(z.absY - 240);
			// Only living zombies (status 0) with their point inside the screen and left of x 640
			// count, away from the buttons at the bottom right.
			if (z.getStatus() == 0 && x > 20 && x < 640 && y > 20 && y < 460 && (best == null || far < best[2])) {
				best = new int[] { x, y, far };
			}
		}
		if (best != null) {
			// A shorter wait than tap's, long enough for the game to see every finger up: zombies
			// come in fast.
			touch(best[0], best[1]);
			pause(100);
		}
		return best != null;
	}

	@Test
	public void storyTakesTwoTouchesToTheTutorial() {
		enterTech();
	}

	@Test
	public void continueLeadsThroughTheOpeningIntoTheFirstLayer() {
		enterPlay(0);
		assertEquals(GameData.gameZombieNum[0], GameLayer.getInit().zombies.length);
	}

	@Test
	public void touchingAZombieKillsIt() {
		enterPlay(0);
		// touchZombie gives false while no zombie qualifies, so waitFor keeps polling until one
		// can be touched.
		waitFor("a zombie on the screen", PlayTest::touchZombie);
		// A kill shows in LayerData.getNum.
		waitFor("the kill", () -> LayerData.getNum == 1);
	}

	@Test
	public void clearingTheFourthLayerShowsTheSkillThenGoingOnStartsTheNext() {
		enterPlay(3);
		// Each poll touches one zombie until status 6, the cleared layer.
		waitFor("all zombies killed", () -> {
			touchZombie();
			return GS.gameIngStatus == 6;
		});
		waitFor("the skill panel", () -> SkillGet.sg.getStatus() == 2);
		// Two touches pass the skill panel; the next layer's data then shows gameLayer 4.
		tap(400, 240);
		tap(400, 240);
		waitFor("the next layer's data", () -> GameData.gameLayer == 4);
		// 622,401 is the panel's right button, which goes on; the left one, at 165,403, returns to
		// the menu.
		tap(622, 401);
		waitFor("the next layer", () -> GS.gameIngStatus == 5);
		assertEquals(GameData.gameZombieNum[4], GameLayer.getInit().zombies.length);
	}

	@Test
	public void aZombieReachingTheFigureLosesAndGoingOnReplaysTheLayer() {
		enterPlay(0);
		// Without touches the zombies reach the figure, and status 7 is the lost panel.
		waitFor("the lost panel", () -> GS.gameIngStatus == 7);
		waitFor("the layer's data again", () -> GameData.gameLayer == 0);
		pause(100);
		tap(622, 401);
		waitFor("the replay", () -> GS.gameIngStatus == 5);
		assertEquals(0, GameData.gameLayer);
		// isDie is back to 0 for the replayed layer.
		assertEquals(0, GameLayer.getInit().isDie);
	}

	@Test
	public void thePanelsLeftButtonReturnsToTheMenu() {
		enterPlay(0);
		waitFor("the lost panel", () -> GS.gameIngStatus == 7);
		pause(300);
		Bitmap screen = screen();
		assertNotEquals("the panel's left button", screen.getPixel(10, 403), screen.getPixel(165, 403));
		tap(165, 403);
		waitFor("the menu", () -> shown() == activity.gameMenuCanvas);
	}

	@Test
	public void pauseMenuContinuesShowsHelpAndConfirmsTheWayToTheMenu() {
		enterPlay(0);
		// 705,449 opens the pause menu (status 9), whose rows at y 171, 275 and 344 are continue,
		// help and the way to the menu.
		tap(705, 449);
		assertEquals(9, GS.gameIngStatus);
		tap(405, 171);
		assertEquals("continue", 5, GS.gameIngStatus);
		tap(705, 449);
		tap(405, 275);
		assertEquals("help", 1, GS.gamePauseStatus);
		// 740,420 leaves help and, in the confirm step, answers no; 60,420 answers yes.
		tap(740, 420);
		assertEquals(-1, GS.gamePauseStatus);
		tap(405, 344);
		assertEquals("confirm", 0, GS.gameMenu2Status);
		tap(740, 420);
		assertEquals("no", -1, GS.gameMenu2Status);
		assertEquals(9, GS.gameIngStatus);
		tap(405, 344);
		tap(60, 420);
		waitFor("the menu", () -> shown() == activity.gameMenuCanvas);
	}

	@Test
	public void soundButtonTurnsSoundOffAndOn() {
		enterPlay(0);
		tap(773, 449);
		assertFalse(PS.IS_SoundMU || PS.IS_SoundAU);
		// In play, sound off drops the music player, so the field is null; sound on makes a new
		// player, which is why the field is read again.
		assertEquals(null, field(MuAuPlayer.muaup, "musicPlayer"));
		tap(773, 449);
		assertTrue(PS.IS_SoundMU && PS.IS_SoundAU);
		assertTrue(((MediaPlayer) field(MuAuPlayer.muaup, "musicPlayer")).isPlaying());
	}

	@Test
	public void leavingThePlayPausesItAndComingBackRestartsTheMusic() {
		enterPlay(0);
		MediaPlayer music = (MediaPlayer) field(MuAuPlayer.muaup, "musicPlayer");
		// Pausing the activity pauses the game (status 9) and releases the player into state END;
		// resuming starts a new one.
		controller.pause();
		assertEquals(9, GS.gameIngStatus);
		assertFalse(music.isPlaying());
		assertEquals("released", ShadowMediaPlayer.State.END, shadowOf(music).getState());
		controller.resume();
		assertTrue(((MediaPlayer) field(MuAuPlayer.muaup, "musicPlayer")).isPlaying());
	}
}
