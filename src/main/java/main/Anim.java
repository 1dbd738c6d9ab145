/*
 * Parses a binary .anim resource into module rectangles, frames made of placed modules, and
 * actions made of keyed frames, then draws frames by cutting modules out of shared images with
 * flip and rotate bits. loadAnimData opens the stream, and readAnimData fills the arrays and sets
 * data only when it reaches the end. initPic makes sure every image the animation lists is present
 * in ActorData.ActImg, and renderSprite draws one frame. getAnimFrame and getAnimDelay read an
 * action's keyed frames and return -1 for any index out of range.
 */
package main;

import java.io.DataInputStream;
import java.io.InputStream;

import king86.DAET;

import wlb.wlbPaint;

import cyvedor.Graphics_B;

public class Anim {
	/**
	 * Five shorts per module, used by renderSprite as source x, source y, width, height and image
	 * number.
	 */
	short[] ModuleData;
	short[] deterRange;
	/**
	 * One row per frame, with four shorts per piece: module index, transform bits, x offset and y
	 * offset.
	 */
	short[][] animInfo;
	short[] ImageData;
	/**
	 * Number of keyed frames in each action; ActionData holds three shorts per keyed frame (frame
	 * number, delay, third value).
	 */
	byte[] inspectInfo;
	short[] ActionMode;
	short[][] ActionData;
	short[] dateInfo;
	short[] moveInfo;
	
	
	int AnimW;
	int AnimH;
	/**
	 * setWH widens these bounds: L_W and T_H keep the smallest offsets, R_W and D_H the largest
	 * right and bottom edges; starting at 0 keeps the origin inside the box.
	 */
	int D_H=0; // 宽高基准点
	int L_W=0; // 宽高基准点
	int R_W=0; // 宽高基准点
	int T_H=0; // 宽高基准点
	boolean IsOpen=false;
	int Image_ID = -1;	
	int ID=-1;	//动画ID
	boolean data=false;
	
	public void RemoveAnimData() {

		// Releases only the image references; RemoveAnimData leaves the slots in place, so initPic
		// and renderSprite can reload the images.
		for (int i = 0; i < ImageData.length; i++) {
				if(ActorData.ActImg[ImageData[i]] != null){
					ActorData.ActImg[ImageData[i]].img_Actor =null;
				}
		}
		
	}
	/**
	 * 功能：从输入流读取动画数据：图片集编号、模块、帧与动作信息
	 */
	public void readAnimData(InputStream is) throws Exception { 
		DataInputStream dis; // 数据输入管道流
		if (is != null) {
			dis = new DataInputStream(is);
		  	short ImageMax;
	  		// The file layout is, in this order: image numbers, modules, frames with their 8-short
	  		// ranges, then actions; every value is a big-endian short.
	  		ImageMax = dis.readShort();	
 	  		ImageData = new short[ImageMax];
 	  		for (int i = 0; i < ImageData.length; i++) {
 	  			ImageData[i] = dis.readShort();
 	  		}
 	   
		  	short ModuleMax;
	  		ModuleMax = dis.readShort();	
   
		  	ModuleData = new  short[ModuleMax*5];
 
	  		for (int i = 0; i < ModuleData.length; i++) {
	  			ModuleData[i] = dis.readShort();
	  		}	
  		  	short AnimMax;
	  		AnimMax = dis.readShort();	

	  		deterRange = new short[AnimMax*8];
		  	animInfo = new short[AnimMax][];
		  	// 构建索引数组...
		  	for (int i = 0; i < AnimMax; i++) {
	  			short Count;
	  			Count = dis.readShort();
	  			// Each piece takes 4 shorts, so a frame with 3 pieces reads 12 values.
	  			animInfo[i] = new short[Count*4];	  					
	  			for (int ii = 0; ii < animInfo[i].length; ii++) {
	  						animInfo[i][ii]	= dis.readShort();					
	  			}
	 
		  			// The 8 range values follow directly after each frame's pieces in the stream.
		  			for (int ii = 0; ii < 8 ; ii++) {
	  					deterRange[i*8+ii] = dis.readShort();	  					
	  				
	  			}		
	  		}
	  		short DataMax;
	  		DataMax = dis.readShort();	
		  	inspectInfo = new byte[DataMax]; 
	  		ActionMode = new  short[DataMax]; 
	  		ActionData = new  short[DataMax][];
		  	dateInfo = new short[DataMax]; 
		  	moveInfo = new short[DataMax*4]; 

		  	for (int i = 0; i < DataMax; i++) {
	  			short DeterData;
	  			DeterData = dis.readShort();
	  			// The keyed-frame count is kept as a byte, so the bounds checks in getAnimDelay
	  			// and getAnimFrame compare against this narrowed value.
	  			inspectInfo[i] = (byte)DeterData;
	  			ActionData[i] = new short[DeterData*3];
		  		for (int ii = 0; ii < ActionData[i].length; ii++) {
  					ActionData[i][ii] = dis.readShort();			
	  			}
		  		for (int ii = 0; ii < 4; ii++) {
  					moveInfo[i*4+ii] = dis.readShort();			
	  			}

		  		ActionMode[i] = dis.readShort();
	  			
	  		}				
		

		// A stream that ends early throws before this line, and a null stream reads nothing, so in
		// both cases data stays false.
		data=true;
		}
	
	}
	
	public void setWH(int animIndex,int AnimData){

		short AnimPicID;	
		int Posture = AnimData * 4;
		int X_Info, Y_Info, X_Info0, Y_Info0;
	
		AnimPicID = animInfo[animIndex][AnimData * 4 + 1];

		Posture = animInfo[animIndex][AnimData * 4] * 4;
		X_Info = animInfo[animIndex][AnimData * 4 + 2];
		Y_Info = animInfo[animIndex][AnimData * 4 + 3];

		// Bit 4 of the transform swaps the module's width and height; for example, a 10×20 module
		// at offset (5,-3) with bit 4 set gives a right edge of 25 and a bottom edge of 7.
		X_Info0 = X_Info + ModuleData[animInfo[animIndex][AnimData * 4] * 5 + ((AnimPicID & 4) == 0 ? 2 : 3)];
		Y_Info0 = Y_Info + ModuleData[animInfo[animIndex][AnimData * 4] * 5 + ((AnimPicID & 4) == 0 ? 3 : 2)];

		if(L_W>X_Info)L_W=X_Info;
		if(R_W<X_Info0 )R_W=X_Info0 ;
		if(T_H>Y_Info) T_H=Y_Info;
		if(D_H<Y_Info0) D_H=Y_Info0;
	}
	
	/**
	 * 功能：动画图片集初始化
	 */
	boolean initPic() {
		for (int i = 0; i < ImageData.length; i++) {
	  		
	  		// A new slot gets its image loaded right away; an existing slot whose image was
	  		// released by RemoveAnimData is reloaded.
	  		if (ActorData.ActImg[ImageData[i]] == null) {
	  			ActorData.ActImg[ImageData[i]] = new ActorImage(ID,ImageData[i]);
		   		ActorData.ActImg[ImageData[i]].img_Actor  = DAET.LoadImage("/m_s_image/"+ImageData[i]+".png");
	  		}
	  		else{
	  			// 若该动画原本存在，但图片已被释放，需重新载入图片
	  				if(ActorData.ActImg[ImageData[i]].img_Actor==null){
  		   		  		ActorData.ActImg[ImageData[i]].img_Actor  = DAET.LoadImage("/m_s_image/"+ImageData[i]+".png");
	  				}
	  		} 
	  		
	  	}
		return true;
	}
 

	/**
	 * 功能：获取动画剩余帧动画延迟
	 * @param ActionState
	 *            指定动画动作编号
	 * @param ActionFrame
	 *            指定的动画剩余的动作帧编号
	 * @return
	 */
	public int getAnimDelay(int ActionState, int ActionFrame) {

		int AnimDelay;
		if (inspectInfo == null) {
			AnimDelay = -1;
		} else if (ActionState < 0 || ActionState >= inspectInfo.length) {
			AnimDelay = -1;
		}else if (ActionFrame < 0 || ActionFrame >= inspectInfo[ActionState]) {
			AnimDelay = -1;
		}else {
			// The delay is the second value of the keyed-frame triple, and a negative stored delay
			// is reported as -1, the same as an out-of-range index.
			AnimDelay = ActionData[ActionState][ActionFrame * 3 + 1]; 
			if(AnimDelay<0)  AnimDelay = -1; 
		}
		return AnimDelay;
	}

	/**
	 * 功能：获取动画关键帧动作编号
	 * 
	 * @param ActionState
	 *            指定动画动作编号
	 * @param ActionFrame
	 *            指定的动画关键帧动作编号位置
	 * @return 返回动画关键帧动作编号 若指定的动画关键帧动作编号位置超出范围，则返回 -1
	 */
	public int getAnimFrame(int ActionState, int ActionFrame) {

		int Key_State;
		if (inspectInfo == null) {
			Key_State = -1;
		} else if (ActionState < 0 || ActionState >= inspectInfo.length) {
			Key_State = -1;
		} else if (ActionFrame < 0 || ActionFrame >= inspectInfo[ActionState]) {
			Key_State = -1;
		} else {
			Key_State = ActionData[ActionState][ActionFrame * 3];
		}
			
		return Key_State;
	}
	 	/**
	 * 换load新动画
	 */
	public static void loadAnimData(int i,Anim aim) {
		// The stream is closed in finally whether or not reading succeeds; errors are only logged
		// with the id, so aim.data stays false.
		InputStream is = null;
		try{
			is = DAET.IS("/anim/"+i+".anim");
			aim.readAnimData(is);
		} catch (Exception e) {
				Graphics_B.System_out_println("LoadAnim:err-ID="+i);
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (Exception e) {
				}
			}
		}
	}
	/**
	 * 功能：根据指定的动画传送信息渲染动画图片 角色动画图片由多张图片组成： 动画信息是根据角色动画朝向动作来变化 动画信息包含有关于构造当前
	 * 
	 * @param x
	 *            渲染X轴坐标
	 * @param y
	 *            渲染Y轴坐标
	 * @param Horizontal
	 *            动画镜像行为
	 * @param Vertical
	 *            动画翻转行为 变换位：1 水平翻转 2 垂直翻转 4 旋转90度
	 * @param Frame
	 *            渲染动画图片组合帧动作编号
	 */
	public void renderSprite(int x, int y, boolean Horizontal, boolean Vertical,
			int Frame) {
	
		int ImgL_X, ImgL_Y, ImgR_X, ImgR_Y, ImgH;
		int Trans;
		int l = 0;
	 
		short[] action= animInfo[Frame];
		// Each piece takes four entries of the frame row, and pieces are drawn in file order, so
		// later pieces overdraw earlier ones.
		for (int AnimData = 0; AnimData < action.length; AnimData += 4) { 
			l = action[AnimData] * 5;
			Trans = action[AnimData + 1];

			ImgL_X = ModuleData[l];
			ImgL_Y = ModuleData[l + 1];
			ImgR_X = ModuleData[l + 2];
			ImgR_Y = ModuleData[l + 3];
			
			int ImageID = ModuleData[l + 4];
			// When the image is missing or released, it is loaded now and the piece is skipped; it
			// is drawn from the next call on.
			if (ActorData.ActImg[ImageID] == null) {
	   					
					ActorData.ActImg[ImageID] = new ActorImage(ID,ImageID);
			   		ActorData.ActImg[ImageID].img_Actor  = DAET.LoadImage("/m_s_image/"+ImageID+".png");
			} else if (ActorData.ActImg[ImageID].img_Actor == null) {							
					// 重新载入图片
 
					ActorData.ActImg[ImageID].img_Actor  = DAET.LoadImage("/m_s_image/"+ImageID+".png");
 
			   		Graphics_B.System_out_println("RenderSprite ERR: imgID="+ImageID+" Frame="+Frame);
			} else {
				int ImgWidth = ActorData.ActImg[ImageID].img_Actor.getWidth();
				int ImgHeight = ActorData.ActImg[ImageID].img_Actor.getHeight();

				// 由于图片集编辑的实质缺陷
				// 往往会导致 图片集的原本存在问题
				// 形成糟糕的问题 会超出正常范围
				// 需要需要作 不得了的 修补。。

				if (ImgL_X + ImgR_X  > ImgWidth) {
					// The module is clipped to the image edge; for example, a 64-wide image with a
					// module at x 50 and width 20 draws only 14 pixels.
					ImgR_X = ImgWidth - ImgL_X;
				}
				if (ImgL_Y + ImgR_Y  > ImgHeight) {
					ImgR_Y = ImgHeight - ImgL_Y ;
				}
				// Pieces that clip to zero or negative size are not drawn.
				if (ImgR_X > 0 && ImgR_Y > 0) { // 宽和高都至少有一个像素

					int ImgRenderX = x;
					int ImgRenderY = y;

					// Mirroring negates the offset and subtracts the drawn width, so the piece
					// lands on the other side of x; for example, x 100, offset 10 and width 16
					// draw from 74, and bit 1 is then toggled.
					if (Horizontal) {
						ImgRenderX -= action[AnimData + 2];
						if ((Trans & 4) == 0) {
							// 非 旋转90
							ImgRenderX -= ImgR_X ;
						} else {
							// 旋转90
							ImgRenderX -= ImgR_Y ;
						}
						Trans ^= 1;// 水平翻转超作

					} else {
						ImgRenderX += action[AnimData + 2];
					}
					
					if (Vertical) {
						ImgRenderY -= action[AnimData + 3];
						if ((Trans & 4) == 0) {
							// 非 旋转90
							ImgRenderY -= ImgR_Y;
						} else {
							// 旋转90
							ImgRenderY -= ImgR_X ;
						}
						Trans ^= 2;// 垂直翻转超作

					} else {
						ImgRenderY += action[AnimData + 3];

					}

					// 旋转90时宽高互换
					if ((Trans & 4) != 0) {
						ImgH = ImgR_X;
					} else {
						ImgH = ImgR_Y;
					}
					
					// Any Trans outside 1..7, including 0, reaches default and is set to 0 before
					// drawing.
					switch (Trans) {
					case 1:
						ImgL_X = ImgWidth - ImgL_X - ImgR_X ;
						break;
					case 2:
						ImgL_Y = ImgHeight - ImgL_Y - ImgR_Y ;
						break;
					case 3:
						ImgL_X = ImgWidth - ImgL_X - ImgR_X ;
						ImgL_Y = ImgHeight - ImgL_Y - ImgR_Y ;
						break;
					case 4:
						ImgL_Y = ImgHeight - ImgL_Y - ImgR_Y ;
						break;
					case 5:
						break;
					case 6:
						ImgL_Y = ImgHeight - ImgL_Y - ImgR_Y ;
						ImgL_X = ImgWidth - ImgL_X - ImgR_X ;
						break;
					case 7:
						ImgL_X = ImgWidth - ImgL_X - ImgR_X ;
						break;
					default:
						Trans=0;						
					} 
					// Only vertical culling happens here: pieces entirely above the top or at or
					// below Game.height are skipped, and x is not checked.
					if ((ImgRenderY + ImgH ) >= 0) {						
						
					if (ImgRenderY < Game.height) {
						wlbPaint.drawClipRegion(main.Game.g2,ActorData.ActImg[ImageID ].img_Actor, ImgRenderX, ImgRenderY,ModuleData[ l ], ModuleData[l + 1], ImgR_X, ImgR_Y, Trans, 0); 
					}
					}

				}
			}
		}
 
	}
}
