/*
 * Holds static game-data tables: per-gate scene records, map names, and per-door script arrays
 * read lazily from /door_date/doorN.bin and cached in get_NextLevel_date. Each set_NextLevel_*
 * method goes from a gate to its door file through element 1 of getSceneData. It loads that file
 * on first use, then overwrites fields of one record inside it. resetNextLevel_date drops the
 * cache, so those edits are lost and the files are read again.
 */
package wlb;

import king86.DAET;

import main.Game;

public class wlbScript {
	
	
	public static final short[][] get_storydate(int ID){
		switch(ID){
		
		case 000:
		
		return null;
			
		default:return null;
		}
		
	}
	
	
	
	
	
	
	public static int getMapLV_1(int Gate){
		return getSceneData(Gate)[2];
	}
	
	public static int getMapLV_2(int Gate){
		return getSceneData(Gate)[3];
	}

	/**
	 * Every gate up to 100 shares {1,0,0,0}. Above that, the hundreds digit picks the region row
	 * and the remainder picks the entry. Gate 203 reads row 1, entry 2, giving {201,11,5,10}, so
	 * getMapLV_1 is 5 and getMapLV_2 is 10. Only 101-109, 201-209, 301-309 and 401-409 exist.
	 * Other gates above 100, such as 110 or 200, throw ArrayIndexOutOfBoundsException.
	 */
	public static int[] getSceneData(int gate){
		
		if(gate <= 100)
			return new int[]{1,0,0,0};
		
		int[] SceneData = null;
		
		int[][][] SceneDataTemp = {
		
		{{101,0,62,66},{101,1,62,66},{101,2,62,66},{101,3,62,66},{101,4,62,66},{101,5,62,66},{101,6,62,66},{101,7,62,66},{101,8,62,66}},
		
		{{201,9,5,10},{201,10,5,10},{201,11,5,10},{201,12,5,10},{201,13,5,10},{201,14,5,10},{201,15,5,10},{201,16,5,10},{201,17,5,10}},
		
		{{301,18,0,0},{301,19,0,0},{301,20,0,0},{301,21,0,0},{301,22,0,0},{301,23,0,0},{301,24,0,0},{301,25,0,0},{301,26,0,0}},
		
		{{401,27,11,15},{401,28,11,15},{401,29,11,15},{401,30,11,15},{401,31,11,15},{401,32,11,15},{401,33,11,15},{401,34,11,15},{401,35,11,15}},
		};
		
        //百位为区域, 余数为区域内序号
        SceneData = SceneDataTemp[gate / 100 - 1][gate % 100 - 1];
        
        return SceneData;
	}
	
	
	/**
	 * Each call builds a new array from the literal, so a caller that changes the result doesn't
	 * change what later calls return.
	 */
	public static String[][] MapName(){
	
		String[][] MapName = {
		
		{ "世界地图"},
		
		{ "索菲亚大圣堂"},
		
		{ "夜色小径","夜色小径","夜色小径"},
		
		{ "姆利村"},
		
		{ "迷途小径","迷途小径","迷途小径","迷途小径"},
		
		{ "冰城","冰城","冰城","冰城","冰城","冰城","冰城","冰城"},
		
		{ "占星塔","占星塔","占星塔","占星塔","占星塔","占星塔","占星塔","占星塔","占星塔","占星塔"},
		
		{ "神秘领域","神秘领域","神秘领域","神秘领域","神秘领域","神秘领域"},
		
		{ "姆利村" },
		
		{ "威廉骑士团","威廉骑士团","威廉骑士团","威廉骑士团","威廉骑士团"},
		
		{ "姆利村" },
		
		{ "君士坦丁堡","君士坦丁堡","君士坦丁堡","君士坦丁堡","君士坦丁堡","君士坦丁堡" },
		
		{ "索菲亚大圣堂"},
		
		{ "星扉之境","星扉之境","星扉之境","星扉之境","星扉之境","星扉之境","星扉之境","星扉之境","星扉之境","星扉之境"}
		
		};
		return MapName;
	}
	
	public static int[][] get_NextLevel_date;
	public static short NextLenvelActor = 6;
	
	public static void resetNextLevel_date(){
		
		// The next access reloads every door file from its resource and discards values the
		// setters wrote.
		get_NextLevel_date = null;
	}
	
	/**
	 * Each record is Game.ScriptDateLen values long, so record ID starts at ScriptDateLen * ID.
	 * This writes fields 3 to 6 and leaves any field passed as -1 unchanged. Values are cast to
	 * short before storing, so anything outside the 16-bit range wraps.
	 */
	public static void set_NextLevel_Gate(int Gate,int ID,
			                                int sGate ,int DIR,int ayX,int ayY)
	{	
	get_NextLevel_date(getSceneData(Gate)[1]);
	
    if(sGate != -1)
		get_NextLevel_date[getSceneData(Gate)[1]][Game.ScriptDateLen * ID + 3] = (short)sGate;
	if(DIR != -1)
		get_NextLevel_date[getSceneData(Gate)[1]][Game.ScriptDateLen * ID + 4] = (short)DIR;
	if(ayX != -1)
		get_NextLevel_date[getSceneData(Gate)[1]][Game.ScriptDateLen * ID + 5] = (short)ayX;
	if(ayY != -1)
		get_NextLevel_date[getSceneData(Gate)[1]][Game.ScriptDateLen * ID + 6] = (short)ayY;
	return ;
	}
	
	public static void set_NextLevel_coordinate(int Gate,int ID,
            int ayX,int ayY)
	{	
	get_NextLevel_date(getSceneData(Gate)[1]);

    if(ayX != -1)
		get_NextLevel_date[getSceneData(Gate)[1]][Game.ScriptDateLen * ID + 7] = (short)ayX;
	if(ayY != -1)
		get_NextLevel_date[getSceneData(Gate)[1]][Game.ScriptDateLen * ID + 8] = (short)ayY;
	return ;
	}
	
	public static void set_NextLevel_KG(
			int Gate,int ID,int KaiGuan)
	{
	get_NextLevel_date(getSceneData(Gate)[1]);
    // Field 9 is always written; there is no -1 skip here.
    get_NextLevel_date[getSceneData(Gate)[1]][Game.ScriptDateLen * ID + 9] = (short)KaiGuan;
	return ;
	}
	
	/**
	 * The parameter is a door file index, as taken from getSceneData()[1], not a gate number. The
	 * cache has slots 0 to 123, and each file is read only while its slot is still null.
	 */
	public static int[] get_NextLevel_date(int Gate){
		if(get_NextLevel_date == null)
			get_NextLevel_date = new int[124][];
		
		if(get_NextLevel_date[Gate] == null){
			
	   get_NextLevel_date[Gate] = DAET.initActorScript("/door_date/door"+Gate+".bin");
		
		}
		return get_NextLevel_date[Gate];
	}
	
	public static int[] get_s_date(int Gate){
		return null;
	}
	
	public static int[] get_m_s_date(int Gate){
		return null;
	}
}
