/*
 * Plays an intro background. Each status-0 paint draws image 10 through paintImageRotate with
 * arguments from the current bgImg row, fades image 11 in on top, and calls logic to advance both.
 * When the last row and full opacity are both reached, status becomes 1 and image 10 is drawn
 * still at the last row's first two values. getInitBgPlay lazily builds one shared instance, and
 * playBg restarts it.
 */
package jsjh.com.bf.obj.ui;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.allinone.bftool.T;
import com.allinone.bftool.pic.Pic;
import com.solsavia.debug.DebugCode3;
import com.solsavia.debug.DebugCode5;
import com.solsavia.debug2.DebugCode4;

public class GameBg {
    private int[][] bgImg;
    private int bgIndex;
    private long bgTimeo;
    private int bgAlpha;
    private int status;
    private static GameBg bgPlay;

    public GameBg() {
        // Each row holds three values for the draw calls. Column 1 climbs from 25 to 370 and
        // wobbles back to 370, and column 2 falls from 50 to 0 with small bounces.
        this.bgImg = new int[][]{new int[]{731, 25, 50},
                new int[]{731, 70, 50}, new int[]{731, 170, 50},
                new int[]{731, 370, 50}, new int[]{731, 360, 48},
                new int[]{731, 357, 45}, new int[]{731, 355, 40},
                new int[]{731, 357, 30}, new int[]{731, 360, 15},
                new int[]{731, 370, 0}, new int[]{731, 365, 2},
                new int[]{731, 362, 5}, new int[]{731, 360, 2},
                new int[]{731, 362, 0}, new int[]{731, 365, 2},
                new int[]{731, 370, 3}, new int[]{731, 368, 2},
                new int[]{731, 365, 0}, new int[]{731, 368, 1},
                new int[]{731, 370, 2}, new int[]{731, 370, 1},
                new int[]{731, 370, 0}};
    }

    public void paint(Canvas g, Paint p) {
        DebugCode5.logic4();
        DebugCode4.logic4();
        switch (status) {
            case 0:
                T.TP.paintImageRotate(g, p, Pic.imageSrcs(10), 658, 346,
                        bgImg[bgIndex][2], bgImg[bgIndex][0], bgImg[bgIndex][1]);
                p.setAlpha(bgAlpha);
                T.TP.paintImage(g, p, Pic.imageSrcs(11), 410, 430, 0);
                p.setAlpha(255);
                this.logic();
                break;
            case 1:
                T.TP.paintImage(g, p, Pic.imageSrcs(10), bgImg[bgIndex][0],
                        bgImg[bgIndex][1], 8);
                T.TP.paintImage(g, p, Pic.imageSrcs(11), 410, 430, 0);
                break;
        }

    }

    private void logic() {
        DebugCode3.logic3();
        // The row advances at most once per interval over 50, but alpha rises on every call, so
        // the fade speed depends on how often paint runs.
        if (T.getTimec() - bgTimeo > 50) {
            bgTimeo = T.getTimec();
            bgIndex++;
            if (bgIndex >= bgImg.length) {
                bgIndex = bgImg.length - 1;
            }
        }
        // From 0 the steps are +1 up to 10, +30 up to 100, +20 up to 200 and +10 up to 250, then
        // 260 is clipped to 255: 24 calls in all.
        if (bgAlpha < 10) {
            bgAlpha++;
        } else if (bgAlpha < 100) {
            bgAlpha += 30;
        } else if (bgAlpha < 200) {
            bgAlpha += 20;
        } else {
            bgAlpha += 10;
        }
        if (bgAlpha >= 255) {
            bgAlpha = 255;
        }
        if (bgAlpha == 255 && bgIndex == (bgImg.length - 1)) {
            this.status = 1;
        }
    }

    public int getStatus() {
        return status;
    }

    public void playBg() {
        DebugCode3.logic3();
        this.status = 0;
        this.bgIndex = 0;
        this.bgAlpha = 0;
    }

    public static GameBg getInitBgPlay() {
        if (bgPlay == null) {
            bgPlay = new GameBg();
        }
        return bgPlay;
    }
}
