package jsjh.com.bf.obj.eff;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.allinone.bftool.T;
import com.allinone.bftool.pic.Pic;

import jsjh.com.bf.tool.LayerData;
import jsjh.com.bf.tool.ShareCtrl;

/**
 * The result panel over the layer: cleared or lost, the title, the score, and the buttons to the
 * menu (left) and to go on (right).
 */
public class PaintSucOrErr {
	public static PaintSucOrErr s = new PaintSucOrErr();

	/** 0 cleared, 1 lost. */
	private int type;

	public void play(int type) {
		this.type = type;
	}

	public void paint(Canvas g, Paint p) {
		ShareCtrl.sc.paintB(g, p);
		// type picks the frame of a two-frame strip: 0 cleared, 1 lost.
		T.TP.paintImageX_FV(g, p, Pic.imageSrcs(40), 400, 200, type, 2, 0);
		// LayerData.getLevel must lie in 0..5, one frame of six.
		T.TP.paintImageX_FV(g, p, Pic.imageSrcs(36), 400, 160, LayerData.getLevel, 6, 0);
		// The score shown is the product of the two values.
		T.TP.paintNumberX(g, p, Pic.imageSrcs(55), LayerData.getNum * LayerData.scoreo, 400, 250, 0, 2);
		T.TP.paintImage(g, p, Pic.imageSrcs(32), 165, 403, 0);
		// The right button's frame also follows type.
		T.TP.paintImageX_FV(g, p, Pic.imageSrcs(31), 622, 401, type, 2, 0);
	}
}
