/*
 * Holds the player's inventory as static arrays shared by the whole game: HEROBAG rows of six
 * shorts, AddProp rows of extra property pairs that HEROBAG column 5 points into, and
 * HEROBAG_ResPlace, which groups the bag rows of equipment sort by their place. Adding items
 * builds a longer array, pushes the new count into matching wlbTask progress, then calls ssdw so
 * the place lists match the new row order. Removing a row shifts later rows down, drops the
 * AddProp row when nothing refers to it and renumbers column 5 to match. saveBAG and loadBAG write
 * and read all three arrays in one record and must keep the same field order. Using an item
 * branches on its sort from wlbproperty and changes hero stats through wlbHeroPop.
 */
package wlb.Bag;

import android.api.rms.RecordStore;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.Calendar;
import java.util.Date;

import main.Game;
import main.GameData;

import wlb.wlbHeroPop;
import wlb.wlbTask;
import wlb.wlbproperty;

public class wlbBAG 
{
	/**
	 * 玩家背包
	 * {	
	 * 		0   道具_ID
		 * 		1	道具等级
		 * 		2   持续时间
		 * 		3	道具个数 
		 * 		4 	道具品质
		 * 		5	道具附加
		 * }
	 */
	private static short[][] HEROBAG = null;
	/**
	 * Returns the array itself, so callers that write into it change the bag directly.
	 */
	public static final short[][] getHEROBAG()
	{return HEROBAG;}
	
	public static final int getHEROBAG_MAX()
	{
		// A null array is how every method here represents an empty bag.
		return HEROBAG==null?0:HEROBAG.length;
	}
	
	 /**
	  * Each row is a flat list of pairs, property key then value, e.g. [3,5,18,40]; its index is
	  * what HEROBAG column 5 holds, and -1 there means the item has none.
	  */
	 private static int[][] AddProp = null;
	 
	 /**
		 * 背包 药品装备 位置
		 */
		public static short[][] HEROBAG_ResPlace=null;
		
	 
		/**
		 * 持有金钱
		 */
		public static int Money;
		public static final int getMoney()
		{return Money;}
		public static final void setMoney(int m)
		{Money=m;}
		public static final void AddMoney(int m)
		{Money=Money+m;}
		public static final void SubMoney(int m)
		{Money=Money-m;}
		/**
		 * 金钱是否足够
		 */
		public static final boolean isMoney(int m)
		{return Money>=m;}
		
		/**
		 * Passing -1 as the row index makes the full overload append a new AddProp row.
		 */
		public static final int setAddProp_ADD(int Prop,int num)
		{
			return setAddProp_ADD(-1,Prop,num);
		}
	//##########################附加属性
		
		/**
		 * 添加(修改)一个 道具属性
		 * @param ID	修改的道具ID，默认为-1（增加）
		 * @param Prop	修改的属性
		 * @param num	修改后的结果
		 * @return		被修改的道具ID
		 */
		public static final int setAddProp_ADD(int ID,int Prop,int num)
		{
			 // A zero or negative value is never stored; the caller gets -1 and AddProp is
			 // untouched.
			 if(num<=0)
			 {
				 ID=-1;
			 }
			 else 
			 {
				 if(AddProp==null)
				 {
					 // The very first row lands at index 0 whatever ID was asked for.
					 AddProp=new int[1][];
					 ID=AddProp.length-1;
				 }
				 else 
				 {
					 // An out-of-range ID, -1 included, grows the array by one null row and uses
					 // it, e.g. length 3 with ID -1 gives length 4 and ID 3.
					 if(ID<0||ID>=AddProp.length)
					 {
						int[][] AddProptemp=new int[AddProp.length][];
						System.arraycopy(AddProp,0,AddProptemp,0,AddProp.length);
						AddProp=null;
						AddProp=new int[AddProptemp.length+1][];
						System.arraycopy(AddProptemp,0,AddProp,0,AddProptemp.length);
						ID=AddProp.length-1;
					 } 
				 } 
				 
				 // A new row starts as [Prop,num]; an existing row gets the pair appended, so
				 // [3,5] plus (4,2) becomes [3,5,4,2]. Both numbers are narrowed to short first,
				 // so values outside -32768..32767 wrap.
				 if(AddProp[ID]==null)
				 {
					 AddProp[ID]=new int[2];
					 AddProp[ID][0]=(short)Prop;
					 AddProp[ID][1]=(short)num;
				 }
				 else 
				 {
					 int[] AddProptemp=new int[AddProp[ID].length+2];
					 System.arraycopy(AddProp[ID],0,AddProptemp,0,AddProp[ID].length);
					 AddProptemp[AddProp[ID].length]=(short)Prop;
					 AddProptemp[AddProp[ID].length+1]=(short)num;
					 AddProp[ID]=AddProptemp;
				 }
			 }
			 return ID;
		}
		
		/**
		 * RemoveAddProp returns the removed index on success, so the loop steps back one to
		 * re-check the row that slid into that slot; on -1 (still in use) it moves on. Example:
		 * rows 0..2 with row 0 unused, row 0 goes, i becomes -1 then 0 again.
		 */
		public static final void RemoveNullAddProp()
		{
			if(AddProp!=null)
			{
				for(int i=0;AddProp!=null&&i< AddProp.length;i++)
				{
					 int next=RemoveAddProp(i);
					if(next>=0)
						 i=next-1;
				}
			}
		}
		
		/**
		 * Returns the index it removed, or -1 when the index is negative, past the end, AddProp is
		 * null, or a bag row or equipped item still points at it through column 5.
		 */
		public static final int RemoveAddProp(int RemoveProp_ID)
		{
			if(RemoveProp_ID<0)
			{
				RemoveProp_ID=-1;
			}
			else if(AddProp==null)
			{
				RemoveProp_ID=-1;
			}
			else if(RemoveProp_ID<=AddProp.length-1)
			{
				/*效验该ID是否有被使用*/
				boolean isUse=false;
				// Requires HEROBAG to be non-null whenever AddProp is not.
				for(int i=0;i<HEROBAG.length;i++)
				{
					if(HEROBAG[i][5]==RemoveProp_ID)
					{
						isUse=true;
						break;
					}
				}
				if(isUse==true)
				{
					RemoveProp_ID=-1;
				}
				else 
				{
					// Equipped items use the same six-column layout, so their column 5 counts as a
					// reference too.
					for(int i=0;i<wlbHeroPop.getequipProp_TypeNum();i++)
					{
						if(wlbHeroPop.heroEquip[i]!=null)
						{
							if(wlbHeroPop.heroEquip[i][5]==RemoveProp_ID)
							{
								isUse=true;
								break;
							}
						}	
					}
					if(isUse==true)
					{
						RemoveProp_ID=-1;
					}
					else 
					{
			//默认从 0 开始计算
				if(AddProp.length<= 1)
					{
						// Removing the last row sets the array to null rather than to length 0,
						// matching how emptiness is tested elsewhere.
						AddProp=null;
					}
					else 
					{
						
					// Copies the rows before and after the removed one into a shorter array; with
					// length 4 and index 1, rows 0, 2, 3 end up at 0, 1, 2.
					int[][] AddProptemp=new int[AddProp.length-1][];
					
					if(RemoveProp_ID>=0)
					{
						System.arraycopy(AddProp,0,AddProptemp,0,RemoveProp_ID);
					}
					if(RemoveProp_ID<AddProp.length-1)
					{
						System.arraycopy(AddProp,RemoveProp_ID+1,AddProptemp,RemoveProp_ID,AddProp.length-(RemoveProp_ID+1) );
					}
					
					AddProp=null;
					AddProp=AddProptemp;
				}
			 	/*改变数组下标*/
			  if(HEROBAG!=null)
			  {
				 // Every reference above the removed index drops by one so it still names the same
				 // row; -1 entries are not greater and stay -1.
				 for(int i=0;i<HEROBAG.length;i++)
				 {
					 if(HEROBAG[i][5]>RemoveProp_ID)
						 HEROBAG[i][5]=(short)(HEROBAG[i][5]-1);
				 }
			   }
			   for(int i=0;i<wlbHeroPop.getequipProp_TypeNum();i++)
			   {
					if(wlbHeroPop.heroEquip[i]!=null)
					{
						if(wlbHeroPop.heroEquip[i][5]>RemoveProp_ID)
							wlbHeroPop.heroEquip[i][5]=(short)(wlbHeroPop.heroEquip[i][5]-1);
				 	}
				}
			    }
			}
				
				
				
				
			} 
			else
			{
				RemoveProp_ID=-1;
			}
				return RemoveProp_ID;
		}
		   
	
	
		/**
		 * Record layout: short row count, then per row a short length and its shorts; int AddProp
		 * row count, then per row an int length and its ints; int ResPlace slot count, then per
		 * slot an int length and its shorts. A null array or null row is written as a length of 0.
		 */
		public static final void saveBAG(int ID)
		{
			byte[] data=(byte[])null;
			
			  try
				{
					ByteArrayOutputStream baos=new ByteArrayOutputStream();
					DataOutputStream dos=new DataOutputStream(baos);

					Date currentTime=new Date();
						Calendar now=Calendar.getInstance();
						now.setTime(currentTime);		
				 
					if(HEROBAG!=null)
					{
						dos.writeShort(HEROBAG.length);
						for(int i=0;i<HEROBAG.length;i++)
						{
							if(HEROBAG[i]==null)
							{
							 	dos.writeShort(0);
							}
							else 
							{
								dos.writeShort(HEROBAG[i].length);
								for(int j=0;j<HEROBAG[i].length;j++)
								{
								dos.writeShort(HEROBAG[i][j]);
								}
							}
						}
					}
					else 
					{
						dos.writeShort(0);//该变量为0	
					}
					
					/*	 附加属性 */			
					if(AddProp!=null)
					{
						//先保存几行如果为0则下面都不写直接跳出，否则按行数保存
						dos.writeInt(AddProp.length);
						for(int i=0;i<AddProp.length;i++)
						{	
							if(AddProp[i]==null)
							{
							 	dos.writeInt(0);
							}
							else 
							{
								dos.writeInt(AddProp[i].length);
								for(int j=0;j<AddProp[i].length;j++)
								{
								dos.writeInt(AddProp[i][j]);
								}
							}	
						}
					}
					else 
					{
						dos.writeInt(0);//该变量为0	
					}
					
					if(HEROBAG_ResPlace!=null)
					{
						dos.writeInt(HEROBAG_ResPlace.length);
						for(int i=0;i<HEROBAG_ResPlace.length;i++)
						{
							if(HEROBAG_ResPlace[i]==null)
							{
							 	dos.writeInt(0);
							}
							else 
							{
								dos.writeInt(HEROBAG_ResPlace[i].length);
								for(int j=0;j<HEROBAG_ResPlace[i].length;j++)
								{
								dos.writeShort(HEROBAG_ResPlace[i][j]);
								}
							}
						}
					}
					else 
					{ 
						dos.writeInt(0);//该变量为0	
					}
					
					// The bytes are taken from the buffer before the streams are closed.
					data=baos.toByteArray();
					baos.close();
					dos.close();
				}
				catch(Exception e)
				{
					
					
				}
			
			try
			{
				// One record store per save slot ID; record 1 is overwritten when present,
				// otherwise added, since record ids in this API start at 1.
				RecordStore rs=RecordStore.openRecordStore(GameData.SaveName+"_HEROBAG"+ID ,true);
		
				if(rs.getNumRecords()>0)
				{
					rs.setRecord(1,data,0,data.length);
				}else
					rs.addRecord(data,0,data.length);
				rs.closeRecordStore();
			}
			catch(Exception e)
			{
			}
		}
		
		/**
		 * Reads the fields in the exact order saveBAG wrote them; a count of 0 leaves the array
		 * null, and a zero-length row is left null.
		 */
		public static final void loadBAG(int ID)
		{
		
			try
			{
				RecordStore rs=RecordStore.openRecordStore(GameData.SaveName+"_HEROBAG"+ID,true);
				
				if(rs.getNumRecords()>0)
				{
					byte[] data=rs.getRecord(1);
					ByteArrayInputStream bais=new ByteArrayInputStream(data);
					DataInputStream dis=new DataInputStream(bais);
					
					int count;
					
					
					
					 	count=dis.readShort();
						// Each array is cleared before reading, so a save holding an empty bag
						// also empties the bag in memory.
						HEROBAG=null;
						if(count!=0)
						{
							HEROBAG=new short[count][];
							for(int i=0;i<HEROBAG.length;i++)
							{
								count=dis.readShort();
								if(count!=0)
								{
									HEROBAG[i]=new short[count];
									for(int j=0;j<count;j++)
									{
										HEROBAG[i][j]=dis.readShort();
									}
								}
							}
						}
					
					/*	 附加属性 */	
						
						count=dis.readInt();
						AddProp=null;
						if(count!=0)
						{
							AddProp=new int[count][];
							for(int i=0;i<AddProp.length;i++)
							{							
								count=dis.readInt();
								if(count!=0)
								{
									AddProp[i]=new int[count];
									for(int j=0;j<count;j++)
									{
										AddProp[i][j]=dis.readInt();
									}
								}							
							}
						}
					
						count=dis.readInt();
						HEROBAG_ResPlace=null;
						if(count!=0)
						{
							HEROBAG_ResPlace=new short[count][];
							for(int i=0;i<HEROBAG_ResPlace.length;i++)
							{
								count=dis.readInt();
								if(count!=0)
								{
									HEROBAG_ResPlace[i]=new short[count];
									for(int j=0;j<count;j++)
									{
										HEROBAG_ResPlace[i][j]=dis.readShort();
									}
								}
							}
						}
					bais.close();
					dis.close();
					rs.closeRecordStore();
					
					// Setting rs to null after closing keeps the check below from closing it a
					// second time; when no record exists the store is closed there instead.
					rs=null;
				}
				if(rs!=null)
					rs.closeRecordStore();
			}
			catch (Exception e)
			{
				// An exception stops the read midway, so arrays already replaced keep their new
				// contents.
				System.out.println("save:"+e.toString());
			}
		} 

	/**
	 * 更改装备等级
	 * @param Bag_ID 寻找的背包位置
	 * @param num 更改等级数
	 */
	public static final boolean setHEROBAG_EQUIP_LvUp(int Bag_ID,int num)
	{
		boolean ok = true;
		if(HEROBAG[Bag_ID][1] + num < 1)
		{
			ok = false;
		}
		else 
		{
			HEROBAG[Bag_ID][1] = (short)( HEROBAG[Bag_ID][1] + num);
			if(HEROBAG[Bag_ID][1] < 1)
			{
				HEROBAG[Bag_ID][1] = 1;
			}
		}
		return ok;
	}
	
	
	public static final boolean setHEROBAG_RES_ADD(int Bag_ID,int num)
	{
		boolean ok=true;
		if(HEROBAG[Bag_ID][3]+num >=0)//判断数量修改后是否存在
		{
				
			HEROBAG[Bag_ID][3]=(short)(HEROBAG[Bag_ID][3]+num);//增加数量
			for(int i=0;i<wlbTask.V_wlb_Prop.size();i++)
			{
				if(wlbTask.getwlb_Prop_Type(i)==getBAG_ID(Bag_ID))
				{
					int Task_progress=HEROBAG[Bag_ID][3];
						if(Task_progress<0)
						{
							Task_progress=0;
						}
						wlbTask.setTask_progress(wlbTask.getTask_ID(wlbTask.getwlb_Prop_ID(i)) , wlbTask.getwlb_Prop_ID1(i), Task_progress);
				 }				
				}
			if(HEROBAG[Bag_ID][3]<1)//判断数量修改后是否不存在
	        {
				setHEROBAG_SUB(Bag_ID);
			}
		}
		else 
		{
			ok=false;
		}
		return ok;
	}
	

	/**
	 * 重新设定药品栏与装备栏背包位置
	 */
	public static final void ssdw()
	{
		if(getHEROBAG_MAX()!=0)
		{
			HEROBAG_ResPlace=null;
		}
		for(int i=0;i<getHEROBAG_MAX();i++)
		{
			if(wlbproperty.getResSort(getBAG_ID(i)) == 2)
			{
				int ResPlace = wlbproperty.getResPlace(getBAG_ID(i));
				if(HEROBAG_ResPlace == null)
				{
					HEROBAG_ResPlace = new short[4][];
					HEROBAG_ResPlace[ResPlace] = new short[1];
					HEROBAG_ResPlace[ResPlace][0] = (short)i;
				}
				else 
				{
					if(HEROBAG_ResPlace[ResPlace] == null)
					{
						HEROBAG_ResPlace[ResPlace] = new short[1];
						HEROBAG_ResPlace[ResPlace][0] = (short)i;
					}
					else 
					{
						short[] HEROBAG_ResPlacetemp =new short[HEROBAG_ResPlace[ResPlace].length + 1];
						System.arraycopy(HEROBAG_ResPlace[ResPlace],0,HEROBAG_ResPlacetemp,0,HEROBAG_ResPlace[ResPlace].length);
						HEROBAG_ResPlacetemp[HEROBAG_ResPlace[ResPlace].length] = (short)i;
						HEROBAG_ResPlace[ResPlace] = HEROBAG_ResPlacetemp;
					}
				}	
			}
		}
	}
	
	public static final void emptyHEROBAG_ResPlace()
	{
		HEROBAG_ResPlace = null;
	}
	
	/**
	 * Shortcut with quality 0 and no AddProp row.
	 */
	public static final int setHEROBAG_ADD(int res_ID,int LV,int time,int NUM)
	{
	  return  setHEROBAG_ADD(res_ID, LV, time, NUM, 0, -1);
	}
	
	public static final int setHEROBAG_ADD(int res_ID,int LV,int time,int NUM,int Quality,int addition)
	{
		
		// A count or level of 0 becomes 1; negative values pass through.
		if(NUM==0)
		{
		 NUM=1;
		}
	    if(LV==0)
		 {
			LV=1;
		 }
	    if(addition>=0)
		{
			int  AddQuality=0;
			// Weighted sum of the AddProp values, divided by the item's required level, doubled,
			// plus one. Example: AP 3 and DEF 2 give 30+14=44; with level 20, 44/20=2, 2*2+1=5, so
			// the default case sets quality 3.
			int BestQualityNeedLv=getResHP(addition)/15+getResMP(addition)/12+getResAP(addition)*10+
								  getResDodge(addition)*6+getResDEF(addition)*7;
			// For a non-negative quotient k the value is 2k+1, so k=0 gives quality 1, k=1 gives 2
			// and k of 2 or more gives 3.
			switch(BestQualityNeedLv/(wlbproperty.getResRequire(res_ID)[0])*2+1)
			{
			case 0:
				   AddQuality=0;
			break;
			case 1:
			case 2:
				   AddQuality=1;
			break;
			case 3:
			case 4:
				   AddQuality=2;
			break;
			default:
				     AddQuality=3;
			break;
			}
			// A positive Quality from the caller is kept; only 0 or less is replaced by the
			// derived one.
			if(Quality<=0)
				Quality = AddQuality;
		}
		else
		{
			// Without an AddProp row the quality is forced to 0 whatever was passed.
			Quality=0;//没有附加属性则品质为0
		}
		int foundBag_ID=0;
		if(HEROBAG==null)
		{
			HEROBAG=new short[1][6];
			HEROBAG[0][0]=(short)res_ID;
			HEROBAG[0][1]=(short)LV;
			HEROBAG[0][2]=(short)time;
			HEROBAG[0][3]=(short)NUM;
			HEROBAG[0][4]=(short)Quality;
			HEROBAG[0][5]=(short)addition;
			res_ID = 0;
		}
		else 
		{
			boolean ok=false;
			// A stackable item adds NUM to the first row with the same id, and LV, time, quality
			// and addition are then ignored; setHEROBAG_RES_ADD also updates tasks for that row.
			if(wlbproperty.getIsSuperimposed(res_ID))
			{
				for(int Bag_ID=0;Bag_ID<getHEROBAG_MAX();Bag_ID++)
				{	
				 	if(res_ID == getBAG_ID(Bag_ID))
					 {
						 setHEROBAG_RES_ADD( Bag_ID,NUM);
						 ok=true;
						 res_ID = Bag_ID;//返回找到的背包位置并使其结束for
						 foundBag_ID = Bag_ID;
						 break;
					 }
				  }
				if(!ok)
				{
					 // New arrays copy the existing row references and add one fresh six-column
					 // row at the end.
					 short[][] HEROBAGRtemp=null;
					 HEROBAGRtemp=new short[getHEROBAG_MAX()+1][6];
					 System.arraycopy(HEROBAG,0,HEROBAGRtemp,0,getHEROBAG_MAX());
					 HEROBAGRtemp[getHEROBAG_MAX()][0]=(short)res_ID;
					 HEROBAGRtemp[getHEROBAG_MAX()][1]=(short)LV;
					 HEROBAGRtemp[getHEROBAG_MAX()][2]=(short)time;
					 HEROBAGRtemp[getHEROBAG_MAX()][3]=(short)NUM;	
					 HEROBAGRtemp[getHEROBAG_MAX()][4]=(short)Quality;
					 HEROBAGRtemp[getHEROBAG_MAX()][5]=(short)addition;
					 res_ID = getHEROBAG_MAX();
					 HEROBAG=HEROBAGRtemp;			
				}
			}
			else 
			{
				short[][] HEROBAGRtemp=null;
				HEROBAGRtemp=new short[getHEROBAG_MAX()+1][6];
				System.arraycopy(HEROBAG,0,HEROBAGRtemp,0,getHEROBAG_MAX());
				HEROBAGRtemp[getHEROBAG_MAX()][0]=(short)res_ID;
				HEROBAGRtemp[getHEROBAG_MAX()][1]=(short)LV;
				HEROBAGRtemp[getHEROBAG_MAX()][2]=(short)time;
				HEROBAGRtemp[getHEROBAG_MAX()][3]=(short)NUM;
				HEROBAGRtemp[getHEROBAG_MAX()][4]=(short)Quality;
				HEROBAGRtemp[getHEROBAG_MAX()][5]=(short)addition;
				res_ID = getHEROBAG_MAX();
				HEROBAG=HEROBAGRtemp;				
			}
		}
		
		Game.initTakeMedicine();		
		// Task progress for this item is set to the row's current count.
		for(int i=0;i<wlbTask.V_wlb_Prop.size();i++)
		{
			if(wlbTask.getwlb_Prop_Type(i)==getBAG_ID(res_ID))
			{
				int Task_progress=HEROBAG[res_ID][3];
				if(Task_progress<0)
				{
					Task_progress=0;
				}
				wlbTask.setTask_progress(wlbTask.getTask_ID(wlbTask.getwlb_Prop_ID(i)) , wlbTask.getwlb_Prop_ID1(i), Task_progress);
			}
		}
		
		// Runs last so the place lists use the final row indices.
		ssdw();
		return foundBag_ID;
	}
	
	/**
	 * Shortcut with quality 0 and no AddProp row.
	 */
	public static final void setHEROBAG_ADD(int BAG_ID,int res_ID,int LV,int time,int NUM)
	{
		setHEROBAG_ADD(BAG_ID, res_ID, LV, time, NUM, 0, -1);
	}
	
	// 指定ID,
	public static final void setHEROBAG_ADD(int BAG_ID,int res_ID,int LV,int time,int NUM,int Quality,int addition)
	{
		if(NUM==0)
		{
		 NUM=1;
		}
	    if(LV==0)
		 {
			LV=1;
		 }
	    if(addition>=0)
		{
			int AddQuality=0;
			// Same scheme as the other overload but with different weights and critical included:
			// AP 3 and DEF 2 give 9+8=17; at required level 20 that is 0, so quality 1.
			int BestQualityNeedLv=getResHP(addition)/15+getResMP(addition)/10+getResAP(addition)*3+
								  getResDodge(addition)*2+getResDEF(addition)*4+getResCritical(addition)*8;
			switch(BestQualityNeedLv/(wlbproperty.getResRequire(res_ID)[0])*2+1)
			{
			case 0:
				   AddQuality=0;
			break;
			case 1:
			case 2:
				   AddQuality=1;
			break;
			case 3:
			case 4:
				   AddQuality=2;
			break;
			default:
				     AddQuality=3;
			break;
			}
			// Here the passed quality is only raised to the derived value, never lowered, and it
			// is not cleared when there is no AddProp row.
			if(Quality<AddQuality)
				Quality = AddQuality;
		}
		
		short[][] HEROBAGRtemp=null;
		
		int Bag_ID=0;
		if(HEROBAG==null)
		{
			Bag_ID=0;
			HEROBAG=new short[1][6];
			HEROBAG[0][0]=(short)res_ID;
			HEROBAG[0][1]=(short)LV;
			HEROBAG[0][2]=(short)time;
			HEROBAG[0][3]=(short)NUM;
			HEROBAG[0][4]=(short)Quality;
			HEROBAG[0][5]=(short)addition;
		}
		else if(getHEROBAG_MAX()>=BAG_ID&&getHEROBAG_MAX()!=0)
	   {
			HEROBAGRtemp=new short[HEROBAG.length+1][6];
			System.arraycopy(HEROBAG,0,HEROBAGRtemp,0,HEROBAG.length);
			
			// Rows shift by copying their six values, so the row arrays shared with the old
			// HEROBAG are overwritten in place.
			for(int i=HEROBAGRtemp.length-1;i>=BAG_ID;i--)
			{
					HEROBAGRtemp[i][0] = HEROBAGRtemp[i-1][0];
					HEROBAGRtemp[i][1] = HEROBAGRtemp[i-1][1];
					HEROBAGRtemp[i][2] = HEROBAGRtemp[i-1][2];
					HEROBAGRtemp[i][3] = HEROBAGRtemp[i-1][3];
					HEROBAGRtemp[i][4] = HEROBAGRtemp[i-1][4];
					HEROBAGRtemp[i][5] = HEROBAGRtemp[i-1][5];		
			}
			
			HEROBAGRtemp[BAG_ID-1][0]=(short)res_ID;
			HEROBAGRtemp[BAG_ID-1][1]=(short)LV;
			HEROBAGRtemp[BAG_ID-1][2]=(short)time;
			HEROBAGRtemp[BAG_ID-1][3]=(short)NUM;
			HEROBAGRtemp[BAG_ID-1][4]=(short)Quality;
			HEROBAGRtemp[BAG_ID-1][5]=(short)addition;
			
			HEROBAG=HEROBAGRtemp;
			HEROBAGRtemp=null;
			Bag_ID = BAG_ID-1;
		}
		else
		{
			Bag_ID = HEROBAG.length;
			HEROBAGRtemp=new short[HEROBAG.length+1][6];
			System.arraycopy(HEROBAG,0,HEROBAGRtemp,0,HEROBAG.length);
			
			HEROBAGRtemp[Bag_ID][0]=(short)res_ID;
			HEROBAGRtemp[Bag_ID][1]=(short)LV;
			HEROBAGRtemp[Bag_ID][2]=(short)time;
			HEROBAGRtemp[Bag_ID][3]=(short)NUM;
			HEROBAGRtemp[Bag_ID][4]=(short)Quality;
			HEROBAGRtemp[Bag_ID][5]=(short)addition;
			HEROBAG=HEROBAGRtemp;
			HEROBAGRtemp=null;
		}
		
		
		Game.initTakeMedicine();	
		
		for(int i=0;i<wlbTask.V_wlb_Prop.size();i++)
		{
			if(wlbTask.getwlb_Prop_Type(i)==getBAG_ID(Bag_ID))
			{
					int Task_progress=HEROBAG[Bag_ID][3];
					if(Task_progress<0)
					{
						Task_progress=0;
					}
					wlbTask.setTask_progress(wlbTask.getTask_ID(wlbTask.getwlb_Prop_ID(i)) , wlbTask.getwlb_Prop_ID1(i), Task_progress);
			}
		}
		
		ssdw();
	}
	
	/**
	 * Clears the rows and place lists but leaves AddProp as it is.
	 */
	public static final void emptyHEROBAG()
	{
		HEROBAG=null;
		emptyHEROBAG_ResPlace();
	}
	
	/**
	 * Writes any column 0..5 of a row, narrowed to short; both indices must be in range or the
	 * array access throws.
	 */
	public static void setBAGRes(int BAG_ID,int Pop_ID,int price)
	{
		HEROBAG[BAG_ID][Pop_ID]=(short)price;
	} 
	
	public static final boolean setHEROBAG_SUB(int Bag_ID)
	{
		boolean ok=false;
		if(getHEROBAG_MAX() == 0)
		{
			ok = false;
		}
		else if(Bag_ID > getHEROBAG_MAX() - 1)
		{
			ok = false;
		}
		else
		{
				if(getHEROBAG_MAX()>1)
				{
					// Read before the row is dropped; a value of -1 makes RemoveAddProp a no-op.
					int AddProp_ID = HEROBAG(Bag_ID, 5);				
					short[][] HEROBAGRtemp=null;
					// These four-element rows are all replaced by references to the existing
					// six-column rows in the loop below.
					HEROBAGRtemp=new short[getHEROBAG_MAX()-1][4];
					for(int i=0;i<HEROBAGRtemp.length;i++)
					{
						if(i<Bag_ID)
							HEROBAGRtemp[i]=HEROBAG[i];
						else 
							HEROBAGRtemp[i]=HEROBAG[i+1];														
					}
					HEROBAG=HEROBAGRtemp;
					HEROBAGRtemp=null;
					RemoveAddProp(AddProp_ID);
					
					ssdw();
					
					ok = true;
				}
				else 
				{
					emptyHEROBAG();
					ok = true;
				}
			}
		
		return ok;
	}
	
	/**
	 * Index of the first row holding this item id, or -1.
	 */
	public static final int getResBAG_ID(int Res_ID)
	{
		for(int i=0;i<getHEROBAG_MAX();i++)
		{
			if(getBAG_ID(i)==Res_ID)
			{
				return i;
			}
		}
		return -1;		
	}
		
	//#############################道具释放功能
	public static final int[] getResProp(int Type,int ID)
	{
		return getResProp(true,null,Type, ID);
	}
	/**
	 * Searches only the bag indices listed in Herobag and returns those indices.
	 */
	public static final int[] getResProp(int[] Herobag,int Type,int ID)
	{
		return getResProp(false, Herobag, Type, ID);
	}
	/**
	 * Returns the bag indices whose wlbproperty property at index Type matches, or null when none
	 * do (also when Herobag is null and Istrue is false). The listed types need exact equality;
	 * any other type matches when its absolute value exceeds |ID|, e.g. Type 3 with ID 0 keeps
	 * every row whose value is non-zero.
	 */
	public static final int[] getResProp(boolean Istrue,int[] Herobag,int Type,int ID)
	{
		int[] HEROBAGA = null;
		int Amin=0;
		
		if(Herobag!=null)
		{
			Amin=Herobag.length; 
		}
		else if(Istrue)
		{
			Amin=getHEROBAG_MAX(); 
		}
		for(int Bag_ID=0;Bag_ID<Amin;Bag_ID++)
		{
			int[] AllProp=null;
			if(Herobag!=null)
			{
				 AllProp=wlbproperty.getAllProp(getBAG_ID(Herobag[Bag_ID]));
			}
			else 
			{
				 AllProp=wlbproperty.getAllProp(getBAG_ID(Bag_ID));
			}
			switch(Type)
			{
			case 0://类型
			case 7://属性 金木水火土
			case 8://等级
			case 9:
			case 12:
			case 13:
			case 14:
			case 15:
				if(AllProp[Type]==ID)
				{
					if(HEROBAGA==null)
					{
						HEROBAGA=new int[1];
						HEROBAGA[0]=Herobag==null?Bag_ID:Herobag[Bag_ID];
					}else 
					{
						int[] H=new int[HEROBAGA.length+1];
						System.arraycopy(HEROBAGA,0,H,0,HEROBAGA.length);
						H[HEROBAGA.length]=Herobag==null?Bag_ID:Herobag[Bag_ID];
						HEROBAGA=null;
						HEROBAGA=H;
						H=null;
					}
				}
				break;
			
			default:
				// Both branches compare against the absolute value of ID, so its sign makes no
				// difference.
				if(ID>=0)
				{
					if(Math.abs(AllProp[Type])>ID)//属性值<道具值 
					{
						if(HEROBAGA==null)
						{
							HEROBAGA=new int[1];
							HEROBAGA[0]=Herobag==null?Bag_ID:Herobag[Bag_ID];
						}
						else 
						{
							int[] H=new int[HEROBAGA.length+1];
							System.arraycopy(HEROBAGA,0,H,0,HEROBAGA.length);
							H[HEROBAGA.length]=Herobag==null?Bag_ID:Herobag[Bag_ID];
							HEROBAGA=null;
							HEROBAGA=H;
							H=null;
						}
					}
				} 
				else
				{
					if(Math.abs(AllProp[Type])>Math.abs(ID))//属性值<道具值 
					{
						if(HEROBAGA==null)
						{
							HEROBAGA=new int[1];
							HEROBAGA[0]=Herobag==null?Bag_ID:Herobag[Bag_ID];
						}
						else 
						{
							int[] H=new int[HEROBAGA.length+1];
							System.arraycopy(HEROBAGA,0,H,0,HEROBAGA.length);
							H[HEROBAGA.length]=Herobag==null?Bag_ID:Herobag[Bag_ID];
							HEROBAGA=null;
							HEROBAGA=H;
							H=null;
						}
					}
				}
				break;
			}
		}
		return HEROBAGA;
	}
	
	/**
	 * Uses the first row with this item id; returns 1 when no row has it.
	 */
	public static final int Res_Use(int Type_ID)
	{
		int logo=1;
		if(getHEROBAG_MAX() != 0)
		{	
		for(int i=0;i<getHEROBAG_MAX();i++)
		{
			if(getBAG_ID(i)==Type_ID)
			{
				return ResUse(i);
			}
		}
		}
		else 
		{
			logo = 1;//没有物品的时候 
		}
		return logo;
	}
	
	/**
	 * 使用道具
	 * @param Bag_ID 背包位置
	 * @return 0:成功，1：没有该道具，2：该角色等级小于使用道具要求等级，3：生命已经大于上线，无法使用
	 */
	public static final int ResUse(int Bag_ID)
	{
		int logo=0;
		if(Bag_ID < 0)
		{
			logo = 1;
		}
		else if(getHEROBAG_MAX() == 0)
		{
			logo = 1;
		}
		else
		{
			// An index equal to the count passes here, but getBAG_ID returns -1 for it, so the
			// next test yields 1.
			if(Bag_ID > getHEROBAG_MAX())
			{
				logo = 1;
			}
			else 
			{
				if(getBAG_ID(Bag_ID) < 0)
				{
					logo = 1;
				}
				else 
				{
					// The AddProp row's first requirement lowers the needed level: an item needing
					// 20 with a reduction of 5 can be used at level 15.
					if(wlbHeroPop.getHeroLV(0)< wlbproperty.getResRequire(getBAG_ID(Bag_ID))[0]-(getBAG_AddProp(Bag_ID)==-1?0:getResRequire(getBAG_AddProp(Bag_ID))[0]))
					{
						logo = 2;
					}
					else 
					{
						int[] AllProp=wlbproperty.getAllProp(getBAG_ID(Bag_ID));
						switch(wlbproperty.getResSort(getBAG_ID(Bag_ID)))
						{
						case 0:
							logo = 6;
							break;
						case 1:
							
							// Without a duration the effect is instant; with one it becomes a buff
							// whose length is property 16.
							if(wlbproperty.getResTime(getBAG_ID(Bag_ID)) == 0 )
							{
								
								// Only items that change no stat, just HP or MP, are refused when
								// the targeted value is already full.
								if(AllProp[1] == 0 && AllProp[2] ==0 && AllProp[3] == 0 &&
										AllProp[4] == 0  && AllProp[5] == 0 && AllProp[6] == 0)
								{
									if(AllProp[18] != 0&&AllProp[19] != 0)
							        {
										if(wlbHeroPop.getHeroHPing(0) >= wlbHeroPop.getMaxHP(0) && wlbHeroPop.getHeroMPing(0) >= wlbHeroPop.getMaxMP(0))
											logo = 5;
							        }
									else if(AllProp[18] != 0)
									{
										if(wlbHeroPop.getHeroHPing(0) >= wlbHeroPop.getMaxHP(0))
											logo = 3;
									}
									else if(AllProp[19] != 0)
									{
										if(wlbHeroPop.getHeroMPing(0) >= wlbHeroPop.getMaxMP(0))
											logo = 4;
									}
									else
									{
										logo = 6;//没改变无法生效
									}
								}
							
							
							if(logo==0)
							{
							// Hero stats 0..5 take item properties 1..6 in order.
							wlbHeroPop.HeroWlb[0] += AllProp[1];
							wlbHeroPop.HeroWlb[1] += AllProp[2];
							wlbHeroPop.HeroWlb[2] += AllProp[3];
							wlbHeroPop.HeroWlb[3] += AllProp[4];
							wlbHeroPop.HeroWlb[4] += AllProp[5];
							wlbHeroPop.HeroWlb[5] += AllProp[6];
							wlbHeroPop.AddHP(0, AllProp[18]);
							wlbHeroPop.AddMP(0, AllProp[19]);
							}
							}
							else		
							{					
								wlbHeroPop.addBuff(AllProp[1],AllProp[2] , AllProp[3], AllProp[4], 
										AllProp[5], AllProp[6], AllProp[18], AllProp[19], AllProp[16]);
							}
							
							// One unit is consumed only when the use succeeded.
							if(logo==0)
							{
								setHEROBAG_RES_ADD(Bag_ID, -1);
							}
													
							break;	
						case 2:	
								// The place comes from property 14; the equip call and the
								// decrement run on either branch and the result stays 0.
								boolean isequip = wlbHeroPop.getIsequip(AllProp[14]);
								if(!isequip)
								{
									wlbHeroPop.addequip(AllProp[14],Bag_ID);			   
									setHEROBAG_RES_ADD(Bag_ID, -1);
								}
								else 
								{
									wlbHeroPop.addequip(AllProp[14],Bag_ID+1);
									setHEROBAG_RES_ADD(Bag_ID+1, -1);
								}
							break;
						case 3:		
							// Applied like a consumable but with no fullness check and no unit
							// used; the row's column 2 is then set to property 17.
							if(wlbproperty.getResTime(getBAG_ID(Bag_ID)) == 0 )
							{
								wlbHeroPop.HeroWlb[0] += AllProp[1];
								wlbHeroPop.HeroWlb[1] += AllProp[2];
								wlbHeroPop.HeroWlb[2] += AllProp[3];
								wlbHeroPop.HeroWlb[3] += AllProp[4];
								wlbHeroPop.HeroWlb[4] += AllProp[5];
								wlbHeroPop.HeroWlb[5] += AllProp[6];
								wlbHeroPop.AddHP(0, AllProp[18]);
								wlbHeroPop.AddMP(0, AllProp[19]);
							}
							else  		
							{						
							wlbHeroPop.addBuff(AllProp[1],AllProp[2] , AllProp[3], AllProp[4], 
									AllProp[5], AllProp[6], AllProp[18], AllProp[19], AllProp[16]);	
							}
							
							setBAG_Time(Bag_ID, AllProp[17]);
							break;
						default:
							break;
						}
						
					}				
				}
			}
			
		}
		return logo;
	}

	
	
	
	public static final boolean ResSell(int Bag_ID,int NUM)
	{
		boolean ok=false;
		if(getIsResCanSell(Bag_ID)&&wlbproperty.getIsCansell(getBAG_ID(Bag_ID)))
		{
			AddMoney(wlbproperty.getResSellPrice(getBAG_ID(Bag_ID))*NUM);
			setHEROBAG_RES_ADD(Bag_ID, -NUM);
			 ok=true;
		}
		return ok;
	}
	
	public static int getResBag_ID(int ResType)
	{
		for(int i=0;i<getHEROBAG_MAX();i++)
		{
			if(getBAG_ID(i)==ResType)
			{
				return i;
			}
		}
		return -1;		
	}
	/**
	 * 获取道具属性字体
	 * @param Bag_ID
	 */
	public static final String getResProp(int Bag_ID)
	{
		return wlbproperty.getResProperty(getBAG_ID(Bag_ID),getBAG_LV(Bag_ID), true, true, getBAG_addition(Bag_ID),
				getBAG_Quality(Bag_ID), -1, true);
	}
	
	
	
	/**
	 * 获取指定道具的 ID 项信息
	 * @param Bag_ID
	 * @param ID
	 */
	public static final short HEROBAG(int Bag_ID,int ID)
	{
		// Returns -1 for a row index out of range; the column index is not checked, and HEROBAG
		// must be non-null.
		if(Bag_ID < 0 || Bag_ID > HEROBAG.length-1)
		{
			return -1;
		}
		else 
		{ 
			return HEROBAG[Bag_ID][ID];
		}
	}
	
	public static final boolean getIsResCanSell(int Bag_ID)
	{
		if(Bag_ID<=getHEROBAG_MAX())
		return true;
		else
			return false;
	}
	public static final boolean getIsResCanSell(int Bag_ID,int NUM)
	{
		if(NUM<=getBAG_NUM(Bag_ID))
		return true;
		else
			return false;
	}
	
	public static final short getBAG_ID(int Bag_ID)
	{
		// These getters return -1 for an empty bag or an index past the end; a negative index
		// reaches HEROBAG(), which also returns -1.
		return getHEROBAG_MAX()>0&&getHEROBAG_MAX()>Bag_ID?HEROBAG(Bag_ID,0):-1;
	}
	
	public static final short getBAG_NUM(int Bag_ID)
	{
		return getHEROBAG_MAX()>0&&getHEROBAG_MAX()>Bag_ID?HEROBAG(Bag_ID,3):-1;
	}
	
	public static final short getBAG_LV(int Bag_ID)
	{
		return getHEROBAG_MAX()>0&&getHEROBAG_MAX()>Bag_ID?HEROBAG(Bag_ID,1):-1;
	}
	
	public static final short getBAG_AddProp(int Bag_ID)
	{
		// Same column as getBAG_addition.
		return getHEROBAG_MAX()>0&&getHEROBAG_MAX()>Bag_ID?HEROBAG(Bag_ID,5):-1;
	}
	
	public static final short getBAG_Time(int Bag_ID)
	{
		return getHEROBAG_MAX()>0&&getHEROBAG_MAX()>Bag_ID?HEROBAG(Bag_ID,2):-1;
	}
	
	public static final boolean setBAG_Time(int Bag_ID,int time)
	{
		boolean ok;
		// Returns false and changes nothing when the index is past the end.
		if(getHEROBAG_MAX()>0&&getHEROBAG_MAX()>Bag_ID)
		{
			HEROBAG[Bag_ID][2] = (short)time;
			ok = true;
		}else
		ok = false;
		return ok;
	}
	
	public static final short getBAG_Quality(int Bag_ID)
	{
		return getHEROBAG_MAX()>0&&getHEROBAG_MAX()>Bag_ID?HEROBAG(Bag_ID,4):-1;
	}
	
	public static final short getBAG_addition(int Bag_ID)
	{
		return getHEROBAG_MAX()>0&&getHEROBAG_MAX()>Bag_ID?HEROBAG(Bag_ID,5):-1;
	}

	//###############################附加属性
	public static final int getAddProp(int AddProp_ID,int ID)
	{
		// Scans the pairs of one row for the key ID and returns its value. A missing key gives -1
		// for keys 14–17 and 0 otherwise; a null AddProp gives 0. Example with [3,5,18,40]: key 18
		// gives 40, key 14 gives -1, key 4 gives 0.
		if(AddProp!=null)
		{
			for(int i=0;i<AddProp[AddProp_ID].length/2;i++)
			{
				 if(AddProp[AddProp_ID][i*2]==ID)
				 {
					return AddProp[AddProp_ID][i*2+1];
				 } 
			}	
			if(ID == 14 ||ID == 15 ||ID == 16 ||ID == 17)
			{
				return -1;
			}
		}
		return 0;
	}

	
	public static final boolean getIsAddProp(int ID)
	{
		boolean ok;
		// Requires AddProp to be non-null for a non-negative ID.
		if(ID < 0)
		{
			ok = false;
		}
		else if(ID < AddProp.length)
		{
			ok = true;
		}
		else 
		{
			ok = false;
		}
		return ok;
	}
	
	//*************************属性
	public static final int getResSort(int ID)
	{
		// A negative index means no AddProp row and yields the default: -1 for sort, place, time
		// and similar keys, 0 for stat values.
		return ID<0?-1:getAddProp(ID,0);
	}
	
	public static final int getResHPMax(int ID)
	{
		return ID<0?0:getAddProp(ID,1);
	}
	
	public static final int getResMPMax(int ID)
	{
		return ID<0?0:getAddProp(ID,2);
	}
	
	public static final int getResHP(int ID)
	{
		// Also treats an index past the end as none, which needs AddProp to be non-null.
		return ID<0||ID >= AddProp.length?0:getAddProp(ID,18);
	}
	
	public static final int getResMP(int ID)
	{
		return ID<0?0:getAddProp(ID,19);
	}
	
	public static final int getResAP(int ID)
	{
		return ID<0?0:getAddProp(ID,3);
	}
	
	public static final int getResDEF(int ID)
	{
		return ID<0?0:getAddProp(ID,4);
	}
	
	/**
	 * 暴击
	 */
	public static final int getResCritical(int ID)
	{
		return ID<0?0:getAddProp(ID,5);
	}
	
	public static final int getResDodge(int ID)
	{
		return ID<0?0:getAddProp(ID,6);
	}
	
	public static final int getResShuXing(int ID)
	{
		return ID<0?-1:getAddProp(ID,7);
	}
	
	public static final int getResLV(int ID)
	{
		return ID<0?-1:getAddProp(ID,8);
	}
	
	/**
	 * 品质
	 */
	public static final int getResQuality(int ID)
	{
		return ID<0?-1:getAddProp(ID,9);
	}
	
	public static final int getResPrice(int ID)
	{
		return ID<0?-1:getAddProp(ID,10);
	}
	
	public static final int getResIcon(int ID)
	{
		return ID<0?-1:getAddProp(ID,15);
	}
	
	public static final int getResPlace(int ID)
	{
		return ID<0?-1:getAddProp(ID,14);
	}
	
	public static final int getResTime(int ID)
	{
		return ID<0?-1:getAddProp(ID,16);
	}
	
	public static final int getResCoolTime(int ID)
	{
		return ID<0?-1:getAddProp(ID,17);
	}
	
	/**
	 * 返回使用道具需要的  等级要求，还有，单属性要求 ，总等级要求
	 * @param ID 道具ID
	 * @return 0：等级需求，1：单属性需求，2：总等级需求
	 */
	public static final int[] getResRequire(int ID)
	{		
		int[] Require=null;		
		Require=ID<0?null:new int[]{getAddProp(ID,11),
						           getAddProp(ID,12),
								   getAddProp(ID,13)};
		return Require;
	}	
	
	
	//*********************************道具交易
	public static final boolean getIsCansell(int ID)
	{
		// An item counts as sellable only when its price key 10 is above 0.
		return getResPrice(ID)>0;
	}
	
	public static final int getResSellPrice(int ID)
	{
		// Half the price with integer division: price 15 sells for 7.
		return ID<0?-1:getAddProp(ID,10)/2;
	}
	
	public static final int getResSellPrice(int ID,int NUM)
	{
		// Halves before multiplying, so price 15 and NUM 3 give 7*3=21, not 22.
		return ID<0?-1:(getAddProp(ID,10)/2*NUM);
	}
	
	public static final int getResPrice(int ID,int NUM)
	{
		return ID<0?-1:getAddProp(ID,10)*NUM;
	}
	
	public static final int getAddPropMaxNum()
	{
		return AddProp==null?0:AddProp.length;
	}
	
	public static final String getResProperty(int ID)
	{
		
		
		String Property=null;
		// An index outside AddProp gives an empty string.
		if(ID>=getAddPropMaxNum()||ID<0)
		{
			Property="";
		}
		else
		{
			StringBuffer stsb;
			
			
			
			
			stsb=new StringBuffer();
			stsb.append("附加属性").append("\n");
			
			
			// Lines appear only for non-zero values; negative HP and MP values are shown as
			// percentages, while attack, defence, critical and dodge appear only when positive.
			if(getResHPMax(ID)>0)
			{
				stsb.append("生命上限+").append(getResHPMax(ID)).append(" \n");
			}
			else if(getResHPMax(ID)<0)
			{
				stsb.append("生命上限+").append(getResHPMax(ID)).append("% \n");
			}
			
			
			if(getResHP(ID)>0)
			{
				stsb.append("生命+").append(getResHP(ID)).append(" \n");
			}
			else if(getResHP(ID)<0)
			{
				stsb.append("生命恢复").append(getResHP(ID)).append("% \n");
			}
			
			if(getResMPMax(ID)>0)
			{
				stsb.append("魔力上限+").append(getResMPMax(ID)).append(" \n");
			}
			else if(getResMPMax(ID)<0)
			{
				stsb.append("魔力上限+").append(getResMPMax(ID)).append(" \n");
			}
			
			
			if(getResMP(ID)>0)
			{
				stsb.append("魔力+").append(getResMP(ID)).append(" \n");
			}
			else if(getResMP(ID)<0)
			{
				stsb.append("魔力恢复").append(getResMP(ID)).append("% \n");
			}
			
			
			if(getResAP(ID)>0)
			{
				stsb.append("攻击+").append(getResAP(ID)).append(" \n");
			}
			
			
			if(getResDEF(ID)>0)
			{
				stsb.append("抵抗+").append(getResDEF(ID)).append(" \n");
			}
			
			
			if(getResCritical(ID)>0)
			{
				stsb.append("暴击+").append(getResCritical(ID)).append(" \n");
			}
			
			if(getResDodge(ID)>0)
			{
				stsb.append("幸运+").append(getResDodge(ID)).append(" \n");
			}
			
			if(getResTime(ID)>0)
			{
				stsb.append("持续时间:").append(getResTime(ID)).append(" \n");
			}
			
			// Key 11 is shown as how much the item lowers the level needed to equip it.
			if(getResRequire(ID)[0]>0)
			{
				stsb.append("人物装备等级减").append(getResRequire(ID)[0]).append("\n");
			}
			
			if(getResCoolTime(ID) > 0)
			{
				stsb.append("冷却时间:").append(getResCoolTime(ID)).append("\n");
			}
			
		
			Property=stsb.toString();
		}
		
		return Property;
	}

}
