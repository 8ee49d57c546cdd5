package com.renraro.jiangsijinghun;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.allinone.bftool.T;
import com.allinone.bftool.i.ICanvas;
import com.allinone.bftool.i.IDisplay;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

import jsjh.com.bf.sound.MuAuPlayer;

/** Runs the game in Robolectric as a phone does, on the 800x480 landscape screen of robolectric.properties. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class GameHost {
	protected ActivityController<BFFAActivity> controller;
	protected BFFAActivity activity;

	/** Starts the activity; the host is told of the media, as a phone knows its sounds. */
	protected BFFAActivity start() {
		// Every data source is given 1000 ms of length, since the shadow player refuses to prepare
		// a source it has no media info for.
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		controller = Robolectric.buildActivity(BFFAActivity.class).setup();
		activity = controller.get();
		return activity;
	}

	/** Ends the game's threads and sounds, which outlive the activity in the host. */
	@After
	public void stopGame() {
		// The threads are stopped before the sounds are released, and are then given 100 ms to see
		// the flag and end.
		T.isAlive = false;
		MuAuPlayer.muaup.disMAData();
		pause(100);
	}

	/** Starts the game and waits for its menu. */
	protected BFFAActivity startToMenu() {
		start();
		waitFor("the menu", () -> shown() == activity.gameMenuCanvas);
		return activity;
	}

	/** The canvas that the loop drives. */
	protected static ICanvas shown() {
		// Reads the display's private field by name, so renaming that field makes every wait fail
		// with an AssertionError.
		return (ICanvas) field(IDisplay.INSTANCE, "canvas");
	}

	/** A field that the game keeps to itself. */
	protected static Object field(Object owner, String name) {
		try {
			// getDeclaredField sees only fields declared on the owner's own class, not inherited
			// ones.
			Field f = owner.getClass().getDeclaredField(name);
			f.setAccessible(true);
			return f.get(owner);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	/** Lets the game run, the main looper's tasks included. */
	protected static void pause(long ms) {
		// A do-while loop, so the looper is idled at least once even when ms is 0 or less.
		long end = System.currentTimeMillis() + ms;
		do {
			// Tasks posted to the main looper run only when the test idles it, so without this
			// they would not run while the test waits.
			shadowOf(Looper.getMainLooper()).idle();
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		} while (System.currentTimeMillis() < end);
	}

	protected static void waitFor(String what, BooleanSupplier done) {
		// Gives up after 20 s. A condition that is already true returns at once, without idling.
		long end = System.currentTimeMillis() + 20000;
		while (!done.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				fail("waited in vain for " + what);
			}
			pause(20);
		}
	}

	/** A finger on the game view at x, y of the 800x480 screen, held briefly. */
	protected static void touch(int x, int y) {
		long t = SystemClock.uptimeMillis();
		// The points are passed unscaled, so they must be pixels of the 800x480 screen. The 60 ms
		// between down and up lets the loop see the finger held.
		T.cv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		pause(60);
		T.cv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
	}

	/** What the screen shows. */
	protected Bitmap screen() {
		// The size is fixed to the screen's 800x480, so a larger view would be cropped.
		Bitmap screen = Bitmap.createBitmap(800, 480, Bitmap.Config.ARGB_8888);
		activity.getWindow().getDecorView().draw(new Canvas(screen));
		return screen;
	}

	/** Writes what the screen shows to target/<name>.png. */
	protected File shot(String name) throws Exception {
		// The target folder must already exist, or FileOutputStream throws.
		File file = new File("target", name + ".png");
		try (FileOutputStream out = new FileOutputStream(file)) {
			screen().compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return file;
	}
}
