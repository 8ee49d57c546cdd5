/*
 * Plays a one-shot reveal of one of two images centred at (400, 240), drawn over
 * ShareCtrl.sc.paintB. playTheGet picks the image and resets the animation, and each paint call
 * both draws and advances it. status goes 0 (growing and fading in), 1 (full size), then 2 (held),
 * and callers poll getStatus to see it finish.
 */
package jsjh.com.bf.obj.eff;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.allinone.bftool.T;
import com.allinone.bftool.pic.Pic;
import com.solsavia.debug.DebugCode5;
import com.solsavia.debug2.DebugCode4;

import jsjh.com.bf.tool.ShareCtrl;

public class SkillGet {

    public static SkillGet sg = new SkillGet();

    private int index;
    private int width;
    private int alpha;
    private int sped;
    private int[] imgIndexes;
    private int status;
    private long playTimeo;

    public SkillGet() {
        this.imgIndexes = new int[]{60, 61};
    }

    /**
     * index must be 0 or 1, because it selects from imgIndexes.
     */
    public void playTheGet(int index) {
        this.index = index;
        this.width = 70;
        this.alpha = 150;
        this.status = 0;
        this.sped = 5;
    }

    public int getStatus() {
        DebugCode5.logic4();
        DebugCode4.logic4();
        return this.status;
    }

    public void paint(Canvas g, Paint p) {
        ShareCtrl.sc.paintB(g, p);
        switch (this.status) {
            case 0: {
                p.setAlpha(this.alpha);
                // Keeps the image's 175:185 proportion; the starting width 70 gives h 74.
                int h = this.width * 185 / 175;
                T.TP.paintImageZoom(g, p, Pic.imageSrcs(imgIndexes[index]), 400 - width / 2, 240 - h / 2, this.width, h);
                p.setAlpha(255);
                if (T.getTimec() - playTimeo > 50) {
                    alpha += sped;
                    width += sped;
                    // sped grows by 3 on every step, so width goes 70, 75, 83, 94, 108, 125, 145,
                    // 168, 194, and the switch to status 1 comes on the eighth step.
                    sped += 3;
                    if (width >= 175) {
                        this.status = 1;
                    }
                    playTimeo = T.getTimec();
                }
                break;
            }
            case 1: {
                T.TP.paintImage(g, p, Pic.imageSrcs(imgIndexes[index]), 400, 240, 0);
                if (T.getTimec() - playTimeo > 500) {
                    playTimeo = T.getTimec();
                    this.status = 2;
                }
                break;
            }
            case 2: {
                T.TP.paintImage(g, p, Pic.imageSrcs(imgIndexes[index]), 400, 240, 0);
                break;
            }
        }
    }
}
