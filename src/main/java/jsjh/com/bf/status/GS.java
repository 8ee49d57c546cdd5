/*
 * Holds the game's global state as public static int fields, each paired with a group of int
 * constants it is meant to be compared against: gameStatus with the GAME_ codes, menuStatus and
 * menuShowStatus with MENU_ codes, gameMenu2Status with MENU2_ codes, menu2Status with GAME_MENU2_
 * codes, and the pause fields with GAME_PAUSE_ codes. The groups reuse the same numbers (-1, 0 and
 * 1 appear in several), so a field must be compared only with constants from its own group.
 */
package jsjh.com.bf.status;

public class GS {
	
	
	/**
	 * Starts at 0, which equals GAME_STORY, until some code assigns it.
	 */
	public static int gameStatus;
	public static final int GAME_STORY=0;
	public static final int GAME_TECH=1;
	public static final int GAME_OPEN=2;
	/**
	 * The codes skip 3, so GAME_OPEN and GAME_INTO are not consecutive and cannot be reached from
	 * each other by adding one.
	 */
	public static final int GAME_INTO =4;
	public static final int GAME_ING_INTO =5;
	public static final int GAME_ING_SUC =6;
	public static final int GAME_ING_ERR =7;
	public static final int GAME_ING_SUCALL =8;
	public static final int GAME_ING_PAUSE =9;
	
	//游戏中的菜单;
	public static int gameIngStatus;
	
	//游戏第一行右菜单
	public static final int MENU_0=-1;
	public static final int MENU_1=0;
	//商品商店
	public static final int GST_SHOP =100;
	/**
	 * GST_SHOP is 100, well outside the 0 to 5 range of the MENU_ codes around it.
	 */
	public static final int MENU_3=1;
	
	public static final int MENU_4=2;
	public static final int MENU_5=3;
	public static final int MENU_6=4;
	public static final int MENU_7=5;
	//大地图周围加中间的菜单栏绘制状态;
	public static int menuShowStatus;
	//大地图周围加中间的菜单栏的游戏状态;
	public static int menuStatus;
	
	//游戏第二行左菜单
	public static final int MENU2_0=-1;
	public static final int MENU2_1=0;
	public static final int MENU2_2=1;
	/**
	 * Defaults to 0, which matches MENU2_1 rather than the -1 of MENU2_0.
	 */
	public static int gameMenu2Status;
		
	
	//游戏菜单2的游戏状态;
	//游戏第二行右菜单
	public static final int GAME_MENU2_0=-1;
	public static final int GAME_MENU2_1=0;
	public static int menu2Status;
	
	
	
	//第一个页面;
	public static final int GAME_PAUSE_1=0;
	//第三个页面;
	public static final int GAME_PAUSE_3=1;
	//第四个页面;
	public static final int GAME_PAUSE_4=2;
	//暂停菜单的状态
	public static int gamePauseStatus;
	//暂停观看状态
	public static final int GAME_PAUSE_2 =3;
	/**
	 * At -1, this lies outside the 0 to 3 range of the pause page codes.
	 */
	public static final int GAME_PAUSE_0 =-1;
	//暂停查看状态,使用如上暂停菜单状态;
	public static int gamePauseShowStatus;
}
