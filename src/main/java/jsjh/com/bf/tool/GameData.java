/*
 * Game tables and counters shared through static fields. bgImg lists four background image ids,
 * and gameZombieNum gives a zombie count for each of 16 levels, rising from 6 to 50. The two
 * collision tables hold one or two int rows per zombie state. bombPoint lists 40 screen points,
 * all lying within x 59 to 772 and y 80 to 424, inside the 800x480 frame. The mutable fields ID,
 * the zombie counters and gameLayer start at 0 and are set elsewhere.
 */
package jsjh.com.bf.tool;

public class GameData {    
	//游戏平台图的ID
	public static  int ID;
    
	//移动速度
	public static final int addSpeed1 =2,addSpeed2=4;     
	
	//发射物状态
	public static final int MISSILE =0;	
	/**
	 * MISSILE and BOMB tell the two kinds of projectile apart.
	 */
	public static final int BOMB =1;
    
	//根据游戏等级画背景
	public static final int[] bgImg ={
		28,29,
		26,27,
		};
	
	//根据游戏等级出现僵尸数量
	public static final int[] gameZombieNum ={6,7,8,9,10,15,20,20,25,25,30,30,35,40,45,50};
	
	//僵尸的碰撞数据
	public static final int[][][] ZOMBIE_COLL ={
		{{-24,-17,60,20}},
		{{-33,-21,58,23},{-14,-23,55,20}},
		{{-30,-23,53,20},{-20,-28,55,22}},
		{{-30,-23,53,20},{-20,-28,55,22}},
		};
	//僵尸一的碰撞范围
	public static final int[][][] ZOMBIE_COLL1 ={
		{new int[1]},
		{{-60,-125,94,140},{-41,-125,94,140}},
		{{-55,-127,101,140},{-45,-121,102,140}},
		{{-61,-140,106,141},{-45,-141,99,142}}
	};
	
	/**
	 * Direction codes: 0 for left and 1 for right.
	 */
	public static final int
	ZOMBIE_LEFT	=0,
	ZOMBIE_RIGHT =1;
	
	//僵尸的当前状态;
	public static final int ZOMBIE_0 =0,ZOMBIE_1=1,ZOMBIE_2=2,ZOMBIE_3=3;
	
	//僵尸的数量;
	public static int zombie1Num =0,zombie2Num=0,maxZombieNum;
	//炸弹的偏移量
	public static final int[] bomOff ={
		5,8,10,8,5,0,3,5,3,0,2,0	
	}	;
	//炸弹爆炸点
	public static final int[][] bombPoint={
		                             {689,150},
		                           {689,214},{692,261},{697,319},
		                         {671,391},{598,396},{609,343},
		                       {567,277},{618,209},{553,148},
		                     {464,204},{450,128},{376,163},{335,110},
		                   {377,324},{390,242},{504,314},{455,414},
		                 {353,424},{271,417},{439,372},{265,364},
		               {185,318},{289,250},{264,185},{215,139},
		             {179,95},{240,81},{84,101},{127,156},{86,211},
		           {170,251},{75,299},{59,370},{163,423},{136,365},
		         {766,215},{772,355},{717,80},
		         {409,81}
		         };
	
	/**
	 * Starts at 0 until assigned.
	 */
	public static int gameLayer;
}
