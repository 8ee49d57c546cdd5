package com.allinone.bftool.pic;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.allinone.bftool.T;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The loaded images, by id, from the assets <id>.png and <id>.jpg. A released image is only
 * dropped, never recycled, so a frame that still paints it draws it whole.
 */
public class Pic {
	/** The logical frame that the loop paints and the view shows. */
	public static Bitmap systemA;
	/** Ids that a release keeps. */
	public static int[] imageSrcsNoDis;

	/**
	 * The map is concurrent because loading, release threads and the paint loop all reach it.
	 */
	private static final Map<Integer, Bitmap> srcs = new ConcurrentHashMap<Integer, Bitmap>();

	/** The image, or null while it is not loaded. */
	public static Bitmap imageSrcs(int id) {
		return srcs.get(id);
	}

	public static void loadImage(ArrayList<Integer> png, ArrayList<Integer> jpg) {
		load(png, ".png");
		load(jpg, ".jpg");
	}

	private static void load(ArrayList<Integer> ids, String ext) {
		if (ids == null) {
			return;
		}
		for (int id : ids) {
			// An id already loaded is not read again.
			if (srcs.containsKey(id)) {
				continue;
			}
			// The asset name is the id plus the extension at the assets root; for example, 12
			// gives "12.png".
			try (InputStream in = T.getResources().getAssets().open(id + ext)) {
				srcs.put(id, BitmapFactory.decodeStream(in));
			} catch (IOException e) {
				// A missing asset is only logged; imageSrcs then gives null for that id.
				T.logTag("Pic", "no image " + id + ext);
			}
		}
	}

	public static void disImage(ArrayList<Integer> png, ArrayList<Integer> jpg) {
		dis(png);
		dis(jpg);
	}

	private static void dis(ArrayList<Integer> ids) {
		if (ids == null) {
			return;
		}
		for (int id : ids) {
			// Ids in imageSrcsNoDis survive; while it is null, every listed id is dropped.
			if (!isNoDis(id)) {
				srcs.remove(id);
			}
		}
	}

	private static boolean isNoDis(int id) {
		if (imageSrcsNoDis != null) {
			for (int keep : imageSrcsNoDis) {
				if (keep == id) {
					return true;
				}
			}
		}
		return false;
	}

	/** Releases on a thread of its own. */
	public static void disImageThread(final ArrayList<Integer> png, final ArrayList<Integer> jpg) {
		// This returns at once; the images may still be there for a while.
		new Thread(new Runnable() {
			public void run() {
				disImage(png, jpg);
			}
		}).start();
	}

	public static void clearSrcs() {
		// This drops every image, imageSrcsNoDis included.
		srcs.clear();
	}
}
