/*
 * Holds fixed settings for an 800 by 480 screen: anchor codes for drawing, menu and help text,
 * colours and area names.
 */
package jsjh.com.bf.canvas;

public final class dConfig
{
	public final static int S_WIDTH=800, S_HEIGHT=480,S_WIDTH_HALF=S_WIDTH/2,S_HEIGHT_HALF=S_HEIGHT/2;
	
	/**
	 * Anchor values are sums of the MIDP Graphics flags HCENTER 1, VCENTER 2, LEFT 4, RIGHT 8, TOP
	 * 16, BOTTOM 32 and BASELINE 64; for example 20 is LEFT plus TOP.
	 */
	public static final int ANCHOR_LT = 20;
	public static final int ANCHOR_LV = 6;
	public static final int ANCHOR_LB = 36;
	public static final int ANCHOR_HT = 17;
	
	public static final int ANCHOR_HB = 33;
	public static final int ANCHOR_HV = 3;
	public static final int ANCHOR_RT = 24;
	public static final int ANCHOR_RV = 10;
	public static final int ANCHOR_RB = 40;
	
	/**
	 * 65 is HCENTER plus BASELINE.
	 */
	public static final int ANCHOR_HB_LINE = 65;
	
	
	public final static String STR_OK = "确定", STR_CANCEL = "返回";
	//<摘要>
	public final static String STR_ABOUT = "  ";
	public final static String STR_ABOUT1 = "   ";
//	<故事简介>
	public final static String STR_HELP = "<故事简介>&崇尚科技力量的冬雾族，亲和自然的长耳精灵族。围绕着侵略和反抗拉开了游戏的大幕。是科技领先的冬雾族取得了胜利，还是运用伟大自然力量的长耳精灵成功的赶走了侵略而来的冬雾族呢？"
	+ "&"
	+ "<菜单操作>"
	+ "&"
	+ "方向键：移动选项&左软键：确定，右软键：返回"
	+ "&"
	+ "<游戏操作>"
	+ "&"
	+ "5键：攻击和对话&2,4,6,8键及方向键四方向移动"
	+"&1,3:技能快捷键&7,9:击飞技快捷键&左软键：调出游戏菜单。&右软键：调出游戏任务。";
	public final static String STR_YES = "是", STR_NO = "否";

	public static String STR_GAME_START="崇尚科技力量的冬雾族，亲和自然的长耳精灵族。围绕着侵略和反抗拉开了游戏的大幕。是科技领先的冬雾族取得了胜利，还是运用伟大自然力量的长耳精灵成功的赶走了侵略而来的冬雾族呢？";
	public static String[][] STR_GAME_PASS={{"是长耳精灵的反抗成功 "},{"是长耳精灵的反抗成功"}};
	public static final String GAME_NAME="gun";
	public static final boolean FULL_SCREEN_MODE=true;
	public static final byte FPS_RATE=60;
	
	/**
	 * The whole screen as x, y, width, height, which is {0,0,800,480}.
	 */
	public static final int[] SCREEN_BLOCK={0,0,S_WIDTH,S_HEIGHT};
	
	/**
	 * Colours are 24-bit RGB values; COLOR_MUSIC_OUT at 0xFF is pure blue.
	 */
	public static final int COLOR_PROMPT_TEXT_IN=0xF9ECB2;
	public static final int COLOR_PROMPT_TEXT_OUT=0x5D3F25;
	public static final int COLOR_MUSIC=0xFFFFFF;
	public static final int COLOR_MUSIC_OUT=0xFF;
	public static final int COLOR_SCENE_NAME=0xFFFFFF;
	public static final int COLOR_SCENE_NAME_OUT=0xFF0000;
	public static final int TASK_SELECT_COLOR=0xFF0000;
	
	/**
	 * Index 0 and every entry after the sixth name are empty strings.
	 */
	public final static String[] MAP_NAME={"","城镇南","城镇北","幻象森林",
		"神语者平原","锉刀山","水晶洞穴","","","","","",
		"","","","","","","","","","","","","","","","","","","",""};
	
}
