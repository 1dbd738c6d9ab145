/*
 * Drops collectible souls of four types and draws and moves them each frame; each soul is packed
 * as eight ints in one flat array per type. addSoul appends records. In DrawSoul a soul first
 * drifts with decaying velocity; once both velocity parts are zero it is pulled toward the hero,
 * and on contact isDeleteSoul grants its value and removes the record. SoulOver grants every
 * remaining soul at once and clears all arrays, but keeps the loaded images.
 */
package wlb;

import android.api.lcdui.Graphics;
import android.api.lcdui.Image;

import king86.Common;
import king86.DAET;

import main.Actor;
import main.Game;

public class wlbSoulDrain {
	
	public static Image[] ImgSoul = new Image[4];
    private static int valueNUM = 8;      //每个灵魂参数个数
	
	/**
	 * One array per type, null when that type has no souls; DrawSoul and SoulOver skip the null
	 * entries.
	 */
	private static int[][] Soul = new int[4][];
	
	/**
	 * The value one soul should carry, used to work out the soul count when addSoul gets no count.
	 * SoulType must be 0 to 3 to index it.
	 */
	private static int[] SoulRatio = {100, 100, 100, 100};
	
	/**
	 * NUM <= 0: the count is ValueNUM / SoulRatio and each soul carries ValueNUM / count. For
	 * example, 450 gives 4 souls of 112. ValueNUM below SoulRatio gives a single soul carrying
	 * ValueNUM. NUM > 0: NUM souls, each with ValueNUM / NUM, and the remainder is dropped.
	 */
	public static final void addSoul(int SoulType, int X, int Y, int ValueNUM, int NUM, int w, int h){
		
		   int value= 0;
		   if(NUM<=0){
			   value = Math.max(1, ValueNUM/SoulRatio[SoulType]);
			   ValueNUM /= value;
		   }else if(NUM>0){
			 ValueNUM /= NUM;
			 value= NUM;
		   }
		   
		   // For the first batch of a type, this allocates value records and loads the image once.
		   // ImgSoul is never cleared, so the image stays cached after DeleteAllSoul.
		   if(Soul[SoulType] == null){
	    		//   ID:     0 ValueNUM
	    		//           1 X
	    		//           2 Y
	    		//           3 VX
	    		//           4 VY
	    		//           5 W
	    		//           6 H
	    		//           7 Numble
	    		
	    		Soul[SoulType] = new int[valueNUM * value];
	    		
	    		if(ImgSoul[SoulType] == null){
	    			ImgSoul[SoulType] = DAET.LoadImage("/UI/soul"+SoulType+".png");
	    		}
	    		
	    		for(int i=0; i < Soul[SoulType].length / valueNUM;i++){
	    			
	    			Soul[SoulType][valueNUM * i +0] = ValueNUM;
	    			Soul[SoulType][valueNUM * i +1] = X;
	    			Soul[SoulType][valueNUM * i +2] = Y;
	    			
	    			Soul[SoulType][valueNUM * i +3] = 5 + Common.getRandomZF(17);
	    			Soul[SoulType][valueNUM * i +4] = 5 + Common.getRandomZF(17);
	    			
	    			Soul[SoulType][valueNUM * i +5] = w;
	    			Soul[SoulType][valueNUM * i +6] = h;
	    			
	    			Soul[SoulType][valueNUM * i +7] = 1;
	    		}
	    		
	    	}else{
	    		// Later batches grow the array by value records, copying the old souls first so
	    		// their indices stay the same. New souls get a narrower random speed spread than
	    		// the first batch.
	    		int[] SoulTemp = new int[Soul[SoulType].length + valueNUM * value];
	    		System.arraycopy(Soul[SoulType], 0, SoulTemp, 0, Soul[SoulType].length);
                
	    		for(int i = Soul[SoulType].length / valueNUM; i < SoulTemp.length / valueNUM ;i++){
	    			
	    			SoulTemp[valueNUM * i +0] = ValueNUM;
	    			
		    		SoulTemp[valueNUM * i +1] = X;
	    			SoulTemp[valueNUM * i +2] = Y;	
	    			
		    		SoulTemp[valueNUM * i +3] = 5 + Common.getRandomZF(10);
	    			SoulTemp[valueNUM * i +4] = 5 + Common.getRandomZF(10);
	    			
	    			SoulTemp[valueNUM * i +5] = w;
	    			SoulTemp[valueNUM * i +6] = h;

	    			SoulTemp[valueNUM * i +7] = 1;
	    		}
	    		
	    		Soul[SoulType] =  SoulTemp;
	    	}
	}

	public static final void DeleteAllSoul(){
		Soul = null;
		Soul = new int[4][];
	}
	
	public static final void DeleteSoul(int SoulType, int Soul_ID){
		// Removes one record by shifting later records down. With three souls (24 ints) and
		// Soul_ID 1, ints 0-7 are kept and ints 16-23 become 8-15. Removing the only soul sets the
		// array to null instead of leaving an empty array.
		if(Soul[SoulType].length > valueNUM){
			int[] SoulTemp = new int[Soul[SoulType].length - valueNUM * 1];
			for(int i=0;i<SoulTemp.length;i++){
				if(i < valueNUM * Soul_ID){
					SoulTemp[i] = Soul[SoulType][i];
				}else{
					SoulTemp[i] = Soul[SoulType][valueNUM * 1 + i];
				}
			}
			Soul[SoulType] = SoulTemp;
		}else{
			Soul[SoulType] = null;
		}
	}
	
	public static final void SoulDiffuse(int SoulType, int Soul_ID){
		//按速度移动并衰减速度
		Soul[SoulType][valueNUM * Soul_ID +1] += Soul[SoulType][valueNUM * Soul_ID +3];
        Soul[SoulType][valueNUM * Soul_ID +2] += Soul[SoulType][valueNUM * Soul_ID +4];
        
        // Integer decay to two thirds: 20 goes to 12, 8, 4, 2, then 0. -20 also reaches 0, because
        // division truncates toward zero, so any speed below 3 in size stops. This is what lets
        // getIsSoulDiffuse become true.
        Soul[SoulType][valueNUM * Soul_ID +3] = Soul[SoulType][valueNUM * Soul_ID +3] / 3 * 2;
        Soul[SoulType][valueNUM * Soul_ID +4] = Soul[SoulType][valueNUM * Soul_ID +4] / 3 * 2;
	}
	
	/**
	 * reward must run before DeleteAllSoul, since it reads each soul's value from the arrays.
	 */
	public static final void SoulOver(){    //自动给主角加奖励
		for(int SoulType = 0;SoulType<Soul.length;SoulType++){
			if(Soul[SoulType] != null){
				for(int Soul_ID = 0; Soul_ID< Soul[SoulType].length/valueNUM;Soul_ID++){
					reward(SoulType, Soul_ID);
				}
			}
		}
		DeleteAllSoul();
	}
	
	public static final void DrawSoul(Graphics g, int HeroX, int HeroY, int Xoffset, int Yoffset){
		
		for(int SoulType = 0;SoulType<Soul.length;SoulType++){
			if(Soul[SoulType] != null){
				for(int Soul_ID = 0; Soul_ID< Soul[SoulType].length/valueNUM;Soul_ID++){
				 
					switch(SoulType){
					case 0:g.setColor(1489920);break;
					case 1:g.setColor(1489920);break;
					case 2:g.setColor(1489920);break;
					}
					
					
					int X = Soul[SoulType][valueNUM * Soul_ID +1] - Xoffset;
					int Y = Soul[SoulType][valueNUM * Soul_ID +2] - Yoffset;
					
					// The soul is drawn only when its image box overlaps the screen after the
					// camera offsets are subtracted.
					if(ImgSoul[SoulType].getWidth() +X >0 && X < Game.width && ImgSoul[SoulType].getHeight() +Y >0 && Y < Game.height)
	                    wlbPaint.drawClipImage(g,ImgSoul[SoulType], X , Y, 0,0,
	                    		ImgSoul[SoulType].getWidth(), ImgSoul[SoulType].getHeight(), 3);
					
					
					
					if(getIsSoulDiffuse(SoulType,Soul_ID)){
					//移动结束
					//4.向量移动
					int[] ThinkMove = Common.ThinkMove(HeroX, HeroY - 20, 
							Soul[SoulType][valueNUM * Soul_ID +1], Soul[SoulType][valueNUM * Soul_ID +2], 10);
					
					// Applies the step from Common.ThinkMove, aimed at a point 20 above HeroY.
					Soul[SoulType][valueNUM * Soul_ID +1] += ThinkMove[0];
					Soul[SoulType][valueNUM * Soul_ID +2] += ThinkMove[1];
					
					//5.数据+1
					Soul[SoulType][valueNUM * Soul_ID +7] +=1;
					
					//6.是否删除该值
					if(isDeleteSoul(SoulType,Soul_ID)){
						// The deleted slot now holds the next soul, so the index steps back to
						// avoid skipping it.
						Soul_ID--;
					}
					
					// DeleteSoul nulls the array when its last soul goes, so the loop must stop
					// before it reads the length again.
					if(Soul[SoulType] == null){
						break;
					}
					
					}else{
						SoulDiffuse(SoulType, Soul_ID);
					}
					
				}
			}
		}
		
	}
	
	/**
	 * True once SoulDiffuse has brought both velocity parts to zero; only then does DrawSoul send
	 * the soul toward the hero.
	 */
	public static final boolean getIsSoulDiffuse(int SoulType,int Soul_ID){
		if( Soul[SoulType][valueNUM * Soul_ID +3] == 0 && Soul[SoulType][valueNUM * Soul_ID +4] == 0){
			return true;
		}else{
			return false;
		}
	}
	
	
	
	/**
	 * The amount comes from field 0. Type 0 adds experience, 1 adds HP and 2 adds MP; type 3 has
	 * no case and grants nothing.
	 */
	public static final void reward(int SoulType, int ID){
			switch(SoulType){
			case 0:{//经验值
				wlbHeroPop.AddHeroEX(0,Soul[SoulType][valueNUM * ID +0] );
			}break;
			case 1:{//血	
				wlbHeroPop.AddHP(0,Soul[SoulType][valueNUM * ID +0] );
			}break;
			case 2:{//蓝
				wlbHeroPop.AddMP(0,Soul[SoulType][valueNUM * ID +0] );
			}break;
			}
	}
	
	/////////碰撞////
	
	public static final boolean isDeleteSoul(int SoulType, int Soul_ID){
		Actor act = Game.act[Game.HeroPoint];
		// The position is shifted left by 8, which multiplies it by 256, before the hit test
		// against a box from -3 to 3. On a hit the soul is rewarded before it is deleted, since
		// DeleteSoul discards its value.
		if(act.checkCollided(Soul[SoulType][valueNUM * Soul_ID +1] << 8, Soul[SoulType][valueNUM * Soul_ID +2] << 8, new int[] {-3,-3,3,3}, 0)){
			reward(SoulType, Soul_ID);
			DeleteSoul(SoulType, Soul_ID);
			return true;
		}
		
		return false;
	}
	
}
