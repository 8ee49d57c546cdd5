/*
 * Text tables for the game's screens. Every array here has length zero, so any index into them
 * throws, and soundTip holds a tip that turning sound off improves performance.
 */
package jsjh.com.bf.tool;

/**以下为自定义的大量数据**/
public class StrData {

	
	
	
	//引导页
	
	public static final String[] techer ={
		
	};
	
	public static final String help ="";
	
	public static final String about ="";
	//友好的问候;
	public static final String soundTip="温馨提示:关闭游戏声音,将提高游戏的整体性能哦!"; 
	//故事情节
	public static final String[] gameStory ={};
	//小关卡
	public static final String[] layerStr ={};
	//僵尸解释和数据
	public static final String jsStr[][] ={};
	//道具解释数据
	public static final String[][] shopObj ={};
	
	
}
