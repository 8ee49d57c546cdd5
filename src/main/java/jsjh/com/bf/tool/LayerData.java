/*
 * Keeps two mutable stage counters and two fixed conversion ratios, 300 and 12.
 */
package jsjh.com.bf.tool;

/**存储小关卡状态的,包括获得的银币,战斗的分数,战斗的关卡;
 * 与初步的存档有关联**/
public class LayerData {
	public static int getNum ;
	public static int getLevel;
	//僵尸个数和分数换算的比值
	public static final int scoreo =300;
	//僵尸等级和关卡换算的比值;
	public static final int layero =12;
	

	
	
	
}
