/*
 * A zombie sprite built on SpxUtil, whose data set spxNum picks its frame delay, collision boxes
 * and step bonus. A caller places a point with setPointXY and asks keyAction whether it landed on
 * the zombie. move shifts the zombie and setStatus changes its state, both only while status is
 * GameData.ZOMBIE_0. paintX sets status to ZOMBIE_3 once actionStatus is 1 or 2 and actionFrameo
 * is set.
 */
package jsjh.com.bf.obj.spx;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.allinone.bftool.T;
import com.allinone.bftool.spx.SpxUtil;
import com.solsavia.debug.DebugCode5;
import com.solsavia.debug2.DebugCode4;

import java.util.Arrays;

import jsjh.com.bf.tool.GameData;

public class ZombieSpx extends SpxUtil {
    public int status;
    /**
     * Static, so it holds the GameData.ID number of the zombie constructed last, not one number
     * per zombie.
     */
    public static int ID;
    private int pointX, pointY;

    public ZombieSpx(int spxNum) {
        switch (spxNum) {
            case 0:
                this.actionDelay = 50;
                break;
            default:
                this.actionDelay = 100;
                break;
        }
        this.actionDatIndex = spxNum;
        this.actionStatus = 0;
        this.actionWait = this.actionStatus;
        this.actionDirect = GameData.ZOMBIE_LEFT;
        this.actionDirNum = 2;
        this.visible = true;
        this.absX = 400;
        this.absY = 240;
        ID = GameData.ID++;
        // Each zombie writes its own copy; ZOMBIE_COLL1 is shared by every zombie of the set.
        this.actionCollis = Arrays.stream(GameData.ZOMBIE_COLL1[actionDatIndex]).map(int[]::clone)
                .toArray(int[][]::new);
    }

    @Override
    public void runThreadX() {
        DebugCode5.logic4();
        DebugCode4.logic4();
    }

    public void setPointXY(int x, int y) {
        pointX = x;
        pointY = y;
    }

    /**
     * Tests the point from setPointXY once. The zombie's box for its direction, offset by absX and
     * absY, and a 2×2 box at the point go to T.TM.intersectRectWithRect. Data set 0 always answers
     * false, and pointX -1 marks that no point is pending.
     */
    public boolean keyAction() {
        DebugCode5.logic4();
        DebugCode4.logic4();
        boolean result = false;
        switch (actionDatIndex) {
            case 0:
                break;
            default:
                switch (pointX) {
                    case -1:
                        break;
                    default:
                        result = T.TM.intersectRectWithRect(absX
                                        + GameData.ZOMBIE_COLL1[actionDatIndex][actionDirect][0],
                                absY + GameData.ZOMBIE_COLL1[actionDatIndex][actionDirect][1],
                                GameData.ZOMBIE_COLL1[actionDatIndex][actionDirect][2],
                                GameData.ZOMBIE_COLL1[actionDatIndex][actionDirect][3],
                                pointX, pointY, 2, 2);
                        // Clearing pointX makes a second call without a new setPointXY return
                        // false.
                        pointX = -1;
                        break;
                }
                break;
        }
        return result;
    }

    @Override
    public void keyActionX() {
        DebugCode5.logic4();
        DebugCode4.logic4();
    }


    /**
     * Refreshes only the y and height of box 0 from the current absY and direction, while x and
     * width stay as cloned; for example, an offset of 10 with absY 240 gives y 250.
     */
    public int[] getActionCollis() {
        DebugCode5.logic4();
        DebugCode4.logic4();
        // Writes into this zombie's copy, so ZOMBIE_COLL1 keeps its offsets.
        actionCollis[0][1] = absY + GameData.ZOMBIE_COLL1[actionDatIndex][actionDirect][1];
        actionCollis[0][3] = GameData.ZOMBIE_COLL1[actionDatIndex][actionDirect][3];
        return actionCollis[0];
    }

    public int getStatus() {
        return status;
    }

    /**
     * Acts only while the current status is ZOMBIE_0, and then also passes the new status to
     * setActionStatus with 1.
     */
    public void setStatus(int status) {
        switch (this.status) {
            case GameData.ZOMBIE_0:
                this.status = status;
                setActionStatus(this.status, 1);
                break;
        }
    }


    @Override
    public void runX() {

    }


    /**
     * Moves only in status ZOMBIE_0. Each nonzero component grows away from zero, by 2 for data
     * set 2 and by 4 for set 3; for example, move(3, -1) on set 3 adds 7 to absX and -5 to absY.
     * Zero components stay zero.
     */
    public void move(int x, int y) {
        switch (status) {
            case GameData.ZOMBIE_0:
                switch (x) {
                    case 0:
                        break;
                    default:
                        switch (actionDatIndex) {
                            case 2:
                                if (x < 0) {
                                    x -= 2;
                                } else {
                                    x += 2;
                                }
                                break;
                            case 3:
                                if (x < 0) {
                                    x -= 4;
                                } else {
                                    x += 4;
                                }
                                break;
                        }
                        absX += x;
                        break;
                }
                switch (y) {
                    case 0:
                        break;
                    default:
                        switch (actionDatIndex) {
                            case 2:
                                if (y < 0) {
                                    y -= 2;
                                } else {
                                    y += 2;
                                }
                                break;
                            case 3:
                                if (y < 0) {
                                    y -= 4;
                                } else {
                                    y += 4;
                                }
                                break;
                        }
                        absY += y;
                        break;
                }
                break;
        }
    }

    @Override
    public void runX(Object object) {
    }

    @Override
    public void paintX(Canvas g, Paint p) {
        // Reads actionFrameo before super.paintX runs, so it sees the value as it stands on entry
        // to this paint.
        switch (actionStatus) {
            case 1:
            case 2:
                if (actionFrameo) {
                    status = GameData.ZOMBIE_3;
                }
                break;
        }
        super.paintX(g, p);
    }

    @Override
    public boolean equals(Object o) {
        return super.equals(o);
    }

}
