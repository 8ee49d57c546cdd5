package com.allinone.bftool.spx;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.allinone.bftool.T;

/**
 * A sprite of a set that SpxCtrl.sc loaded (actionDatIndex): it plays its action (actionStatus) in
 * its direction (actionDirect, of actionDirNum) at absX, absY, a frame every actionDelay ms.
 */
public class SpxUtil {
	public int actionDelay, actionDatIndex, actionStatus, actionWait, actionDirect, actionDirNum;
	public boolean visible;
	public int absX, absY;
	public int[][] actionCollis;
	/** The action's last play has shown its last frame. */
	public boolean actionFrameo;

	private int actionFrame, actionTimes;
	private long actionTimeo;

	/** Plays the action times times (0: without end) from its first frame; the last play holds its last frame. */
	public void setActionStatus(int action, int times) {
		actionStatus = action;
		actionTimes = times;
		actionFrame = 0;
		actionFrameo = false;
		// The timer restarts, so the first frame shows for a full delay.
		actionTimeo = T.getTimec();
	}

	public void runThreadX() {
	}

	public void keyActionX() {
	}

	public void runX() {
	}

	public void runX(Object object) {
	}

	public void paintX(Canvas g, Paint p) {
		// Sets are always read from SpxCtrl.sc, never from EffCtrl.effc.
		Bitmap sheet = SpxCtrl.sc.sheets.get(actionDatIndex);
		int[] d = SpxCtrl.sc.datas.get(actionDatIndex);
		if (!visible || sheet == null || d == null) {
			return;
		}
		// d[4 + action] is that action's frame count.
		int w = d[0], h = d[1], frames = d[4 + actionStatus];
		// For example, w 64, h 80, actionDirNum 2, action 1, direction 1 and frame 3 give a source
		// of 192, 240.
		T.TP.paintRegion(g, p, sheet, actionFrame * w, (actionStatus * actionDirNum + actionDirect) * h, w, h,
				absX - d[2], absY - d[3], 5);
		// This is true only on the last frame of the last play. With times 0, actionTimes never
		// reaches 1, so the action loops forever.
		actionFrameo = actionFrame == frames - 1 && actionTimes == 1;
		// Frames advance only while the sprite is painted and visible.
		if (!actionFrameo && T.getTimec() - actionTimeo >= actionDelay) {
			actionTimeo = T.getTimec();
			if (actionFrame < frames - 1) {
				actionFrame++;
			} else {
				actionFrame = 0;
				if (actionTimes > 1) {
					actionTimes--;
				}
			}
		}
	}
}
