package com.allinone.bftool.spx;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.allinone.bftool.T;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Map;
import java.util.Scanner;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The loaded sprite sets. A set is the sheet assets/<folder>/<set>.png and the plain data file
 * <set>.txt beside it: frame width, frame height, the frame's anchor x and y (the point drawn at
 * the sprite's absX, absY), then the number of frames of each action. The sheet holds one row a
 * direction of each action (row = action * directions + direction), its frames side by side.
 */
public class SpxCtrl {
	public static SpxCtrl sc = new SpxCtrl("spx");

	public boolean isLoadSpxdb;

	private final String folder;
	/**
	 * These are package-visible so SpxUtil reads them directly; the maps are concurrent because
	 * load and paint threads share them.
	 */
	final Map<Integer, Bitmap> sheets = new ConcurrentHashMap<Integer, Bitmap>();
	final Map<Integer, int[]> datas = new ConcurrentHashMap<Integer, int[]>();

	protected SpxCtrl(String folder) {
		this.folder = folder;
	}

	/** Loads the first count sets of sets. */
	public void loadingData(int[] sets, int count) {
		AssetManager assets = T.getResources().getAssets();
		// count must not exceed sets.length.
		for (int i = 0; i < count; i++) {
			String name = folder + "/" + sets[i];
			// Both files open before anything is stored; if either is missing, the set is logged
			// and neither map gets it.
			try (InputStream sheet = assets.open(name + ".png");
					Scanner data = new Scanner(assets.open(name + ".txt"))) {
				ArrayList<Integer> values = new ArrayList<Integer>();
				// Reading stops at the first token that is not an integer.
				while (data.hasNextInt()) {
					values.add(data.nextInt());
				}
				int[] d = new int[values.size()];
				for (int j = 0; j < d.length; j++) {
					d[j] = values.get(j);
				}
				datas.put(sets[i], d);
				// SpxUtil paints a set only once both the data and the sheet are present.
				sheets.put(sets[i], BitmapFactory.decodeStream(sheet));
			} catch (IOException e) {
				T.logTag("SpxCtrl", "no sprite set " + name);
			}
		}
	}

	public void disingData() {
		sheets.clear();
		datas.clear();
	}
}
