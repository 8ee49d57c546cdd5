/*
 * Shows a loading bar that creeps forward on a timer while BFFAActivity.bffa.isLoading is true,
 * then fills to 100 and hands control to the screen chosen by status. Each run call goes through
 * logic, which moves a target value and steps the displayed value toward it, and paint draws the
 * bar clipped to the displayed value; show resets both values first.
 */
package jsjh.com.bf.canvas;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.allinone.bftool.T;
import com.allinone.bftool.i.ICanvas;
import com.allinone.bftool.pic.Pic;
import com.renraro.jiangsijinghun.BFFAActivity;
import com.solsavia.debug.DebugCode5;
import com.solsavia.debug.DebugCode6;

import java.util.ArrayList;

/**
 * 加载界面，菜单进度采用时间间隔，逐步加载进度
 * 当下一可视界面加载完毕后，直接显示
 */
public class LoadingCanvas extends ICanvas
{
	public static final int NONE=0,LOGO=1,MENU=2,GAME=3;
	public static int status;
	public final String LOGKEY = "LoadingCanvas";
	/**
	 * progressc is the target percentage and progressTemp the one drawn; progressTemp only rises
	 * toward progressc, and progresso is the 100 both aim for.
	 */
	private int progressc=0,progressTemp=0,progresso=100;
	private int waitDelay=1500;
	private long waitTime,waitTimeLast;
	
	private int[] imageNumsPNG={12,13,14,15,16,23,5,7};
	private int[] imageNumsJPG={8};
	private ArrayList<Integer> imageAsPNG=new ArrayList<Integer>();
	private ArrayList<Integer> imageAsJPG=new ArrayList<Integer>();
	
	public LoadingCanvas()
	{
		loadingImage();
		initData();
		LoadingCanvas.status=LoadingCanvas.NONE;
	}
	/**
	 * 初始化数据
	 */
	private void initData()
	{
		DebugCode5.logic5();
		DebugCode6.logic6();
		DebugCode5.logic5();
		DebugCode6.logic6();
	}
	

	@Override
	public void paint(Canvas g,Paint p)
	{
		T.TP.paintImage(g, p, Pic.imageSrcs(8), 400, 240, 0);
		T.TP.paintImage(g, p, Pic.imageSrcs(12), 403, 248, 0);
		g.save();
		// Bar width is progressTemp*572/progresso, multiplied before dividing so integer maths
		// keeps precision; at 50 the clip runs from x 117 to 403.
		g.clipRect(117, 240, progressTemp * 572 / progresso + 117, 256);
		T.TP.paintImage(g, p, Pic.imageSrcs(13), 403, 248, 0);
		g.restore();
		T.TP.paintImage(g, p, Pic.imageSrcs(14), 403, 225, 0);
		T.TP.paintImage(g, p, Pic.imageSrcs(15), 497, 271, 0);
		T.TP.paintNumberX(g, p, Pic.imageSrcs(16),progressTemp, 524, 271, 0,3);
	}
	
	@Override
	public void show()
	{
		DebugCode5.logic5();
		DebugCode6.logic6();
		initShowData();
		super.show();
	}
	
	/**
	 * 设置Show才有的数据
	 */
	private void initShowData()
	{
		DebugCode5.logic5();
		DebugCode6.logic6();
		progressc=0;
		progressTemp=0;
	}
	
	private void logic()
	{
		DebugCode5.logic5();
		DebugCode6.logic6();
		// The screen is left only once loading has ended and the bar shows exactly 100; NONE
		// matches no case, so the loading screen stays up.
		if(!BFFAActivity.bffa.isLoading&&progressTemp==progresso)
		{
			switch(status)
			{
				case LOGO:
					BFFAActivity.bffa.showGameLogoCanvasImpl();
					break;
				case MENU:
					BFFAActivity.bffa.showGameMenuCanvasImpl();
					break;
				case GAME:
					BFFAActivity.bffa.showGameCanvasImpl();
					break;
			}
		}
		if(!BFFAActivity.bffa.isLoading)
		{
			// When loading ends the target jumps straight to 100 whatever the timer says.
			progressc=progresso;
		}
		else if(progressc<=progresso - 10)
		{
			//加载没有完成，时间过去一定量，进度增加一个量
			waitTimeLast=System.currentTimeMillis();
			// waitTime starts at 0, so the first tick while loading passes this check at once.
			if((waitTimeLast-waitTime)>=waitDelay)
			{
				waitTime=waitTimeLast;
				progressc=progressc+(9+T.getRandom(2));
			}
		}
		if(progressTemp<progressc)
		{
			// Near the end, steps of 5 close the gap fast but only while at least 5 remain, so the
			// shown value lands on 100 without passing it.
			if(progressc-progressTemp >= 5 && progressc == progresso)
			{
				//加载结束的轮次每次加5
				progressTemp+=5;
			}
			else
			{
				progressTemp+=1;
			}
		}
	}
	
	@Override
	public void run()
	{
		DebugCode5.logic5();
		DebugCode6.logic6();
		logic();
	}
	
	@Override
	public void runThread()
	{
		
	}

	@Override
	public void keyAction()
	{
		DebugCode5.logic5();
		DebugCode6.logic6();
	}
	

	private void loadingImage()
	{
		imageAsPNG.clear();
		imageAsJPG.clear();
		for(int i=0;i<imageNumsPNG.length;i++)
		{
			imageAsPNG.add(imageNumsPNG[i]);
		}
		for(int i=0;i<imageNumsJPG.length;i++)
		{
			imageAsJPG.add(imageNumsJPG[i]);
		}
		// Hands the listed PNG and JPG image numbers, including 8 and 12 to 16 that paint draws,
		// to Pic in one call.
		Pic.loadImage(imageAsPNG, imageAsJPG);
	}
}
