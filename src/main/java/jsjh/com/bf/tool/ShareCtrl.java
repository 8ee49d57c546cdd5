/*
 * Shared drawing and input helper kept as a single static instance, sc. initCanvas lazily creates
 * two off-screen ARGB bitmaps, each sized ICanvas.w_fixed by ICanvas.h_fixed, together with their
 * canvases and a Paint; getLastCanvas and the other getters return null until it has run. The help
 * screen and the scrolling background keep their animation offsets in fields, so each paint call
 * draws one frame and then advances them; initHelp resets the help offset. isNeedCtrlClick filters
 * touches after initKeyCtrl, and the last three methods pick off-screen spawn points, clip a
 * circular sector and test two circles for overlap.
 */
package jsjh.com.bf.tool;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;

import com.allinone.bftool.T;
import com.allinone.bftool.i.ICanvas;
import com.allinone.bftool.pic.Pic;
import com.solsavia.debug.DebugCode2;
import com.solsavia.debug.DebugCode5;

import java.util.TreeMap;

/**游戏共有数据**/
public class ShareCtrl {
	/**
	 * An instance field, so each ShareCtrl carries its own copy of the tag.
	 */
	public final String LOGKEY="ShareCtrl";
	//背景画面的父canvas;
	private Canvas lastCanvas,nextCanvas;
	//其他类的画canvas放入本类中;
	private Bitmap lastMap,nextMap;
	private Paint paint;
	
	/**
	 * Scratch values that paintBGTile overwrites on every call, so they hold nothing between
	 * calls.
	 */
	private int intTempXNum,intTempYNum,intTempW,intTempH;
	/**
	 * Vertical offset of the help text, lowered by 3 on each paintHelp call and wrapped back to 0.
	 */
	private int yOff;
	
	/**滚动背景**/
	private long scrollBgTimeo;
	/**
	 * A scroll step happens only when T.getTimec() has advanced at least this much since
	 * scrollBgTimeo.
	 */
	private int scrollBgDelay = 25;
	private int scrollBgSpeed_x = 1;
	private int scrollBgSpeed_y = 1;
	/**
	 * Scroll offsets stay in the range from minus the image size up to 0, because
	 * paintScrollBackground wraps them.
	 */
	private int scrollBg_x = 0;
	private int scrollBg_y = 0;
	//键盘按钮的区别
	private boolean isKeyclick =true;

	public ShareCtrl(){
		DebugCode5.logic2();
    	DebugCode2.logic2();
		// The static initializer of sc runs this constructor once at class load, and any later new
		// ShareCtrl() rebinds sc to the newer object.
		sc =this;
	}
	
	//共享实例;
	public static ShareCtrl sc =new ShareCtrl();
	
	//需要最新的画布;
	public void redoLastCanvas(){
		DebugCode5.logic2();
    	DebugCode2.logic2();
    	// Always allocates a fresh bitmap, even when one exists. Callers that already hold the
    	// earlier result of getLastMap or getLastCanvas keep drawing on the old one, and nextMap
    	// is not touched.
    	lastMap = Bitmap.createBitmap(ICanvas.w_fixed, ICanvas.h_fixed, Bitmap.Config.ARGB_8888);
		lastCanvas = new Canvas(lastMap);
	}
	
	/**
	 * Each of the three objects is created only when it is null, so repeated calls keep the
	 * existing bitmaps and their contents.
	 */
	public void initCanvas(){	
		if(lastMap ==null){
		lastMap = Bitmap.createBitmap(ICanvas.w_fixed, ICanvas.h_fixed, Bitmap.Config.ARGB_8888);
		lastCanvas = new Canvas(lastMap);
		}
		if(nextMap == null){
			nextMap = Bitmap.createBitmap(ICanvas.w_fixed, ICanvas.h_fixed, Bitmap.Config.ARGB_8888);
			nextCanvas = new Canvas(nextMap);
		}
		if(paint ==null){
			paint =new Paint();
		}
	}
	
	/**
	 * Covers a w by h area with copies of the image, using ceiling division for the counts. For
	 * example, w=100 with a 30-pixel tile gives 100/30=3, the remainder of 10 adds one, so 4 tiles
	 * are drawn and the clip cuts off the overhang. A zero-width or zero-height image throws
	 * ArithmeticException.
	 */
	public void paintBGTile(Canvas g, Paint p,Bitmap image,int x,int y,int w,int h){
		// save and restore surround the clip so that it does not limit later drawing on g.
		g.save();
		g.clipRect(new Rect(x,y,x+w,y+h));

		intTempW=image.getWidth();
		intTempH=image.getHeight();
		intTempXNum=w/intTempW;
		intTempYNum=h/intTempH;
		if(w%intTempW!=0)intTempXNum++;
		if(h%intTempH!=0)intTempYNum++;
		for(int h_=0;h_<intTempYNum;h_++){
			for(int w_=0;w_<intTempXNum;w_++){				
				T.TP.paintImage(g, p, image, x+w_*intTempW, y+h_*intTempH, 5);
				
			}
		}
		g.restore();
	}
	
	//半透明颜色;
	public void paintColor(Canvas g, Paint p,int alpha,int x,int y,int w,int h,int color){
		p.setColor(color);
		p.setStyle(Paint.Style.FILL);
		// The alpha is applied after setColor, because setColor would otherwise overwrite it.
		p.setAlpha(alpha);
		g.drawRect(x,y,x+w,y+h,p);
		// Resets alpha to opaque so that the shared Paint does not stay translucent, although the
		// colour stays changed.
		p.setAlpha(255);
	}
	
	//黑色背景
	public void paintB(Canvas g, Paint p){
		// Alpha 200 of 255 covers the whole fixed screen with black at about 78 percent opacity.
		paintColor(g, p,200, 0,0,ICanvas.w_fixed,ICanvas.h_fixed,0xff000000);
	}
	//白色背景
	public void paintW(Canvas g, Paint p){
		paintColor(g, p,200, 0,0,ICanvas.w_fixed, ICanvas.h_fixed,0xffffffff);
	}
	
	
	//背景颜色
	public void paintBg(Canvas g, Paint p){
		// 400,240 is half of the 800x480 design size.
		T.TP.paintImage(g, p, Pic.imageSrcs(8), 400,240,0);
	}
	
	//声音;
	public void paintSound(Canvas g, Paint p){
		// Draws the background first so that the sound panel images are drawn over it.
		paintBg(g, p);
		     T.TP.paintImage(g, p, Pic.imageSrcs(5), 400,240,0);	
		     T.TP.paintImage(g, p, Pic.imageSrcs(22), 400,160,0);
				T.TP.paintImageX_FV(g, p, Pic.imageSrcs(23), 147,415,0,2,7);
				T.TP.paintImageX_FV(g, p, Pic.imageSrcs(23), 653,415,1,2,8); 
	}
	
	//help初始化;
	public void initHelp(){
		// Resets the scroll so the help text starts from its first position when the screen is
		// opened.
		yOff=0;
	};
	
	//help
	public void paintHelp(Canvas g, Paint p){
		paintBg(g, p);
		T.TP.paintImage(g, p, Pic.imageSrcs(9), 401,220,0);
		T.TP.paintImage(g, p, Pic.imageSrcs(50), 401,126,0);		
		T.TP.paintImage(g, p, Pic.imageSrcs(6), 401,33,0);
		
		g.save();
		// Limits the scrolling text to a 633x209 window whose top-left corner is at 84,193.
		g.clipRect(84,193,84+633,193+209);
		 T.TP.paintImage(g, p, Pic.imageSrcs(34), 401,402+yOff,1);
		g.restore();
		T.TP.paintImage(g, p, Pic.imageSrcs(7), 795,475,8);
		// The offset moves after drawing. After 294 calls it reaches -882, which is at or below
		// -881, so it wraps back to 0 and the text starts over.
		yOff-=3;
		if(yOff<=-881){
			yOff=0;
		}
	}
	
	
	
	//scrollBackground
	public void paintScrollBackground(Canvas g,Paint p,Bitmap image){
		// The tile count is w_fixed/width+2 across, plus the same rule down. The two extra tiles
		// cover the partial last tile and the shift of up to one tile from a negative offset. For
		// example, 800/300+2 gives 4 tiles across.
		for(int i=0;i<ICanvas.w_fixed/image.getWidth()+2;i++){
			for(int j=0;j<ICanvas.h_fixed/image.getHeight()+2;j++){
				T.TP.paintImage(g, p, image, scrollBg_x+image.getWidth()*i, scrollBg_y+image.getHeight()*j, 5);
			}
		}
		// Scrolling is driven by time, not by frames, so the speed does not depend on how often
		// this method is called.
		if(T.getTimec()-scrollBgTimeo>=scrollBgDelay){
			scrollBgTimeo = T.getTimec();
			scrollBg_x = scrollBg_x-scrollBgSpeed_x;
			scrollBg_y = scrollBg_y-scrollBgSpeed_y;
			// Wraps the offset by adding one image width, so -64 on a 64-pixel image becomes 0.
			// Because each step is 1, the offset never goes below minus the width.
			if((image.getWidth()+scrollBg_x)<=0){scrollBg_x = image.getWidth()+scrollBg_x;};
			if((image.getHeight()+scrollBg_y)<=0){scrollBg_y = image.getHeight()+scrollBg_y;};
		};
	}
	
	
	//keyctrl初始化
	public void initKeyCtrl(){	
		DebugCode5.logic2();
    	DebugCode2.logic2();
		isKeyclick =true;
	}
	
	//key控制
	public boolean isNeedCtrlClick(TreeMap<Integer, Point> mPoint){
		// Returns true only after a touch has been seen. For example, after initKeyCtrl, calls
		// with 0,1,1,0,0 points return false, false, true, true, false. The first touch only
		// disarms the gate, and the first empty call re-arms it.
		boolean isClick =true;
		if(!isKeyclick){
			if(mPoint.size()==0){
				isKeyclick=true;
			} 
		}else{
			if(mPoint.size()>0){
				isKeyclick =false;
			}
			isClick =false;
		}
		return isClick;
	}
	
	
	public Bitmap getLastMap(){
		return lastMap;
	}
	public Bitmap getNextMap(){
		DebugCode5.logic2();
    	DebugCode2.logic2();
		return nextMap;
	}
	
	public Canvas getLastCanvas() {
		return lastCanvas;
	}
	public Canvas getNextCanvas() {
		DebugCode5.logic2();
    	DebugCode2.logic2();
		return nextCanvas;
	}
	public Paint getPaint(){
		return paint;
	}
	
	public int[] getNewPosition(int style){
		int[] pos = new int[2];
		// Style -2 picks one of 0, 1, 4 or 5: random results 2 and 3 are remapped to 4 and 5.
		// Style -1 uses T.getRandom(6) directly.
		if(style ==-2){
			style = T.getRandom(4);
			if(style ==2){
				style =4;
			}else if(style ==3){
				style =5;
			}
		}else if(style ==-1){
			style =T.getRandom(6);
		}
		// Each case picks a point outside the 800x480 screen: 0 to the upper right, 1 above, 2 to
		// the upper left, 3 to the lower left, 4 below and 5 to the lower right. A style outside 0
		// to 5 leaves the result at {0,0}.
		switch (style) {
		case 0:
			pos[0]= T.getRandom(850,1000);
			pos[1]= T.getRandom(-50,0+110);
			break;
		case 1:
			pos[0]= T.getRandom(-200,1000);
			pos[1]= T.getRandom(-350,-150);
			break;
		case 2:
			pos[0]= T.getRandom(-450,-250);
			pos[1]= T.getRandom(-50,0+110);
			break;
		case 3:
			pos[0]= T.getRandom(-450,-250);
			pos[1]= T.getRandom(370,530);
			break;
		case 4:
			pos[0]= T.getRandom(-350,1000);
			pos[1]= T.getRandom(630,830);
			break;
		case 5:
			pos[0]= T.getRandom(850,1000);
			pos[1]= T.getRandom(370,530);
			break;
		}
		return pos;
	}
	
	private Path mPath = new Path();  
	/**
	 * sweepAngle is treated as the end angle, since the arc sweeps sweepAngle-startAngle. For
	 * example, 0 and 90 clip a quarter circle from the right edge down to the bottom, because
	 * Android's y axis points down. clipPath narrows the canvas clip, so callers need to save and
	 * restore around it.
	 */
	public void getSectorClip(Canvas canvas, float center_X, float center_Y,  
            float r, float startAngle, float sweepAngle) {  
        mPath.reset();  
        mPath.moveTo(center_X, center_Y);  
        double sAngle = startAngle * Math.PI / 180;  
        double eAngle = sweepAngle * Math.PI / 180;  
        mPath.lineTo((float) (center_X + r * Math.cos(sAngle)),  
                (float) (center_Y + r * Math.sin(sAngle)));  
        mPath.lineTo((float) (center_X + r * Math.cos(eAngle)),  
                (float) (center_Y + r * Math.sin(eAngle)));  
        mPath.close();  
        RectF rectF = new RectF(center_X - r, center_Y - r, center_X + r,  
                center_Y + r);  
        mPath.addArc(rectF, startAngle, sweepAngle - startAngle);  
        canvas.clipPath(mPath);  
    }  
	
	/**
	 * 检测两个圆形是否发生碰撞<br>
	 * @param x1,y1,r1：第一个圆形的中心点和半径<br>
	 * @param x2,y2,r2：第二个圆形的中心点和半径<br>
	 */
	public boolean touches(int x1, int y1, int r1, int x2 , int y2, int r2) {
	    // A quick reject uses the bounding squares first, then compares squared distances to avoid
	    // a square root. Circles that only touch count as colliding. For example, (0,0,5) and
	    // (6,8,5) give 36+64=100 >= 10*10, so the result is true.
	    boolean b = false;
	    int dis = r1 + r2;
	    if (Math.abs(x2 - x1) > dis || Math.abs(y2 - y1) > dis)
	        b = false;      //两个圆的外切矩形没有相交了，那肯定不会相交
	    else {
	    	dis = dis * dis;
	        int t = Math.abs(x2 - x1) * Math.abs(x2 - x1) + Math.abs(y2 - y1) * Math.abs(y2 - y1);
	        if (dis >= t)
	            b = true;
	    }
	    return b;
	}
}
