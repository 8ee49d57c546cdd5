/*
 * Fixed game settings read as static constants: an 800x480 landscape design size, font metrics, a
 * 30 frames per second rate, feature switches, and picEnData, a flat list that alternates an image
 * file name with its size as a decimal string. In picEnData, even indexes hold names and odd
 * indexes hold sizes, so the pair for entry k sits at 2k and 2k+1. The two sound switches and
 * imageSrcsNoDis are not final and can change at run time, while every other value is final.
 * initDebug only forwards to two debug hooks.
 */
package jsjh.com.bf.status;

import com.solsavia.debug.DebugCode2;
import com.solsavia.debug.DebugCode5;

/**游戏参数的设置**/
public class PS {
	//屏幕方向:1-横屏，2-竖屏;
	public static final int screenType =1;
	//游戏的宽度设置为原生宽度;
	public static final int screenw =800;
	/**
	 * With screenw this gives a 5:3 landscape frame, matching screenType 1.
	 */
	public static final int screenh =480;	
	
	
	//字体的大小
	public static final int FONTSIZE =25;
	/**
	 * Both offsets and the line width are small pixel counts, and they are kept next to FONTSIZE
	 * 25.
	 */
	public static final int FONT_OFFSETW=1;
	public static final int FONT_OFFSETH =2;
	public static final int FONT_LINEW=1;
	//是否调试
	public static final boolean IS_DEBUG =false; 
	
	//是否使用加密
	public static final int picEnStatus =0;
	/*图片的名字和大小,成对排列;*/
	public static final String[] picEnData = {"0.jpg","26700","0_demo.jpg","73586","1.png","58561",
	                                          "10.png","184747","11.png","17431","12.png","566","13.png","283",
			                                  "14.png","1556","15.png","664","16.png","2708","17.png","5798",
			                                  "18.png","201279","19.png","3265","20.png","10752","21.png","2180",
			                                  "22.png","8756","23.png","1719","24.png","7619","25.png","21581","26.jpg","71291",
			                                  "27.jpg","49584","28.jpg","89206","29.jpg","77721","30.png","3312","31.png","3596","32.png",
			                                  "3300","33.png","19831","34.png","139921","35.png","8860","36.png","28858","37.png","13073",
			                                  "38.png","8195","39.png","2190","4.png","18908","40.png","66799","41.png","2080","42.png","3092",
			                                  "46.png","18162","5.png","19706","50.png","34843","51.png","7196","52.png","5335","53.png",
			                                  "4598","54.png","365","55.png","556","56.png","6427","57.png","18415","58.png","9858","59.png",
			                                  "82531","6.png","7542","60.png","33349","61.png","42099","62.png","2408","7.png","1769","8.jpg",
			                                  "8850","9.png","2514"};
	//游戏帧率;
	public static final int gameFPS =30;
	
	//音乐与音效开关
	public static  boolean IS_SoundMU =false;
	/**
	 * Both sound switches start off, and because they are non-final any code can turn music or
	 * effects on at run time.
	 */
	public static  boolean IS_SoundAU =false;
	
	//保存本地游戏参数的key
	public static final String DBKEY="aaao_jsnx"+"Bfframe";
	
	//以下是针对本款游戏的参数设置;	
	public static int[] imageSrcsNoDis ={9,23};
	
	//针对所有游戏的设置;
	//是否是基于触摸拖动的手机
	public static final boolean IS_ADATOUCHPOINT =true;
	//是否开启蓝牙
	public static final boolean IS_BTOOTH =false;;
	//是否加载外加字体
	public static final boolean IS_LOADFONT =false;
	/**
	 * Like IS_LOADFONT, this is a final false constant, so branches on it are fixed at compile
	 * time.
	 */
	public static final boolean IS_LOADDEFFONT =false;
	//是否需要传感器
	public static final boolean IS_OPENSENSOR =false;
	//是否打开播放logo
	public static final boolean IS_PLAYLOGOVIDEO =false;
	//是否加载spxlib
	public static final boolean IS_LOADSPXDB =false;
	

	/**
	 * Calls the DebugCode5 hook before the DebugCode2 hook, the same order used at the start of
	 * several ShareCtrl methods.
	 */
	public static void initDebug(){
    	DebugCode5.logic2();
    	DebugCode2.logic2();
    }
}
