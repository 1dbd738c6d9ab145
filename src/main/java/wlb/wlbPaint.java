/*
 * Static drawing helpers built on Graphics_B that place images, sub-images, rectangles, arcs, text
 * and digit strips relative to an anchor code. Each anchor becomes an x/y offset, either through
 * anchorRevise or an equivalent inline switch. The sub-image drawers clip to the target rectangle
 * and then draw the whole image shifted, so only the wanted cell shows; d1 codes 4 to 7 swap width
 * and height, and drawClipRegion also remaps the source rectangle per d1. The static fields
 * byteTextBox and TextBox_d1 keep a nine-slice table between TextBox calls. Only the nine-argument
 * drawString resets the clip to the full screen itself; the other helpers that set a clip leave it
 * in place.
 */
package wlb;

import android.api.lcdui.Font;
import android.api.lcdui.Graphics;
import android.api.lcdui.Image;

import main.Game;

import cyvedor.Graphics_B;

/**
 * Every member is static, so the class works as a function library and both static fields are
 * shared by all callers.
 */
public class wlbPaint extends Graphics_B{
	
	/**
	 * 整张图片画布 描绘
	 * @param g
	 * @param Img
	 * @param X
	 * @param Y
	 * @param anchor
	 */
	public static final void drawImageFull(Graphics g,Image Img,int X,int Y,int anchor){

		// A null image draws nothing and leaves the clip untouched.
		if(Img!=null){
		// Clip to the image bounds, shifted by the same anchor offset that the draw uses, so
		// nothing outside the image's own rectangle is touched.
		setClip(g, X, Y, Img.getWidth(), Img.getHeight(), 0,anchor);
		drawImage(g, Img, X, Y, anchor);
		}
	}
	/**
	 * 整张图片画布 描绘
	 * @param g
	 * @param Img
	 * @param X
	 * @param Y
	 * @param anchor
	 */
	public static final void drawRegionFull(Graphics g,Image Img,int X,int Y,int d1,int anchor){
		if(Img!=null){
		// Passing d1 makes setClip swap width and height for codes 4 to 7, so the clip matches the
		// drawn size when the region is turned sideways.
		setClip(g, X, Y, Img.getWidth(), Img.getHeight(),d1,anchor);
		drawRegion(g, Img, X, Y, 0, 0, Img.getWidth(), Img.getHeight(), d1, anchor);
		}
	}
	
	/**
	 * The array must hold at least four values, read as source x, y, width and height; a shorter
	 * array throws ArrayIndexOutOfBoundsException.
	 */
	public static void drawClipImage(Graphics g,Image img, int x, int y,byte[] clip,int anchor){
		drawClipImage(g, img, x, y, clip[0],clip[1],clip[2],clip[3], anchor);
	}
	
	public static void drawClipImage(Graphics g,Image img, int x, int y,int[] clip,int anchor){
		drawClipImage(g, img, x, y, clip[0],clip[1],clip[2],clip[3], anchor);
	}
	
	public static void drawClipImage(Graphics g,Image img, int x, int y,short[] clip,int anchor){
		drawClipImage(g, img, x, y, clip[0],clip[1],clip[2],clip[3], anchor);
	}
	
	/**
	 * transparency is applied as the paint alpha for this one draw, where 255 is opaque.
	 */
	public static void drawImage(Graphics g,Image Img,int X,int Y,int transparency ,int d1, int anchor){
		g.mPaint.setAlpha(transparency);
		drawRegionFull(g, Img, X,Y,d1, anchor);
		// Alpha is reset to a fixed 255 rather than to its earlier value, so any draw after this
		// one is opaque.
		g.mPaint.setAlpha(255);
	}
	
	/**
	 * Anchored clip with no transform, so width and height are never swapped.
	 */
	public static void setClip(Graphics g,int X,int Y,int W,int H ,int anchor){
		
		setClip(g,X,Y,W,H,0,anchor);
		
	}
	
	/**
	 * The anchor offset is worked out from the unswapped W and H, and only the clip's size is
	 * swapped. Example: W=40, H=20, d1=5, anchor 3 gives offset (-20,-10) and a 20-wide, 40-tall
	 * clip.
	 */
	public static void setClip(Graphics g,int X,int Y,int W,int H ,int d1,int anchor){
		int[] Revise;
		Revise = anchorRevise(W, H, anchor);
		int W1 = W;
		int H1 = H;
		switch(d1){
		case 4:
		case 5:
		case 6:
		case 7:
			W1 = H;
			H1 = W;
			break;
		}
		Graphics_B.setClip(g, Revise[0]+X, Revise[1]+Y,W1, H1);
	}
	
	/**
	 * Needs a non-null image; its full size sets the offset.
	 */
	public static int[] anchorRevise(Image img,int anchor){
		return anchorRevise(img.getWidth(),img.getHeight(),anchor);
	}
	
	/**
	 * Returns the offset to add to an anchor point to reach the top-left corner. Example: W=40,
	 * H=20, anchor 3 gives {-20,-10}, and anchor 40 gives {-40,-20}. 0, 20 and any unlisted code
	 * give {0,0}.
	 */
	public static int[] anchorRevise(int W,int H,int anchor){
		int[] i = new int[2];
		switch(anchor){
			case 0:
			case 20:
				i[0] = 0;
				i[1] = 0;
				break;
			case 3:
				i[0] = -W/2;
				i[1] = -H/2;
				break;
			case 6:
				i[0] = 0;
				i[1] = -H/2;
				break;
			case 10:
				i[0] = -W;
				i[1] = -H/2;
				break;
			case 17:
				i[0] = -W/2;
				i[1] = 0;
				break;
			case 24:
				i[0] = -W;
				i[1] = 0;
				break;
			case 33:
				i[0] = -W/2;
				i[1] = -H;
				break;
			case 36:
				i[0] = 0;
				i[1] = -H;
				break;
			case 40:
				i[0] = -W;
				i[1] = -H;
				break;
		}
		return i;
	}
	
	/**
	 * The d1 that the cached byteTextBox table was built for; a call with a different d1 rebuilds
	 * the table.
	 */
	public static int TextBox_d1 = 0;
	
	/**
	 * Shows the clipW by clipH cell at (clipX, clipY) of img with its anchor point at (x, y). The
	 * image is drawn top-left anchored, shifted so that the cell lands inside the clip.
	 */
	public static void drawClipImage(Graphics g,Image img, int x, int y,int clipX,int clipY,int clipW,int clipH,int anchor){
		// isDraw returns true for every input, so the drawing always goes ahead.
		if(isDraw(x, y, clipW, clipH, anchor))
			{
			setClip(g,x,y,clipW,clipH ,anchor);
			// Example for anchor 3 with x=100, y=50 and cell (32,16,16,16): the clip sits at
			// (92,42) and the image at (60,26), so source pixel 32 lands at 92. Any unlisted
			// anchor sets the clip but draws nothing.
			switch(anchor){
			case 0:
			case 20:
				drawImage(g, img, x-clipX, y-clipY, 20);
				break;
			case 3:
				drawImage(g, img, x-clipX-(clipW>>>1), y-clipY-(clipH>>>1), 20);
				break;
			case 6:
				drawImage(g, img, x-clipX, y-clipY-clipH/2, 20);
				break;
			case 10:
				drawImage(g, img, x-clipX-clipW, y-clipY-(clipH>>>1), 20);
				break;
			case 17:
				drawImage(g, img, x-clipX-(clipW>>>1), y-clipY, 20);
				break;
			case 24:
				drawImage(g, img, x-clipX-clipW, y-clipY, 20);
				break;
			case 33:
				drawImage(g, img, x-clipX-(clipW>>>1), y-clipY-clipH, 20);
				break;
			case 36:
				drawImage(g, img, x-clipX, y-clipY-clipH, 20);
				break;
			case 40:
				drawImage(g, img, x-clipX-clipW, y-clipY-clipH, 20);
				break;
			}
			}
	}
	
	public static boolean isDraw(int dx,int dy,int dw,int dh,int anchor){
		switch(anchor){
		case 0:
		case 20:
			if(dx>-dw&&dx<Game.width&&dy>-dh&&dy<Game.height){
				
			}
			break;
		case 6:
			if(dx>-dw&&dx<Game.width&&dy-dh/2>-dh&&dy-dh/2<Game.height){
				
			}
			break;
		case 36:
			if(dx>-dw&&dx<Game.width&&dy>0&&dy<Game.height+dh){
				
			}
			break;
		default:
			break;
		}
		return true;
		
	}
	
	/**
	 * Adds an offset (X, Y) to the position, first turned to follow d1 so the offset moves with a
	 * flipped or turned image, then draws through the ten-argument drawClipRegion.
	 */
	@SuppressWarnings("static-access")
	public static final void drawClipRegion(Graphics g, Image pic, int x, int y,int X,int Y, int clipX, int clipY, int clipW,
			int clipH, int d1, int anchor) {
		int i4=0;
		
		// Codes 1 to 3 negate one or both axes, and 4 to 7 swap them with sign changes. Example:
		// d1=5, X=3, Y=7 gives X=-7, Y=3, while d1=6 gives X=7, Y=-3.
		switch(d1)
		{
		case 1:
			X=-X;
			break;
		case 2:
			Y=-Y;
			break;
		case 3:
			X=-X;
			Y=-Y;
			break;
		case 4:
			i4=X;
			X=Y;
			Y=i4;
			break;
		case 5:
			i4=X;
			X=Y;
			Y=i4;
			X=-X;
			break;
		case 6:
			X=-X;
			i4=X;
			X=Y;
			Y=i4;
			break;
		case 7:
			i4=X;
			X=Y;
			Y=i4;
			X=-X;
			Y=-Y;
			break;
		default:
			break;
		}
		drawClipRegion(g, pic, x+X, y+Y, clipX, clipY, clipW, clipH, d1, anchor);
	}
	
	/**
	 * Draws one cell of pic, given in untransformed source coordinates, under transform d1. It
	 * remaps the cell into the transformed image's coordinates, then clips and draws the whole
	 * transformed image.
	 */
	public static final void drawClipRegion(Graphics g, Image pic, int x, int y,int clipX, int clipY, int clipW,
			int clipH, int d1, int anchor) {
		int i4 = 0;
		// Mirrors or swaps the cell origin against the image size. Example: a 64-wide image with
		// d1=1 and clipX=0, clipW=16 gives clipX=48; a 32-tall image with d1=4 and cell (8,4,16,8)
		// gives clipX=20, clipY=8.
		switch(d1)
		{
		case 1:
			clipX=pic.getWidth()-clipX-clipW;
			break;
		case 2:
			clipY=pic.getHeight()-clipY-clipH;
			break;
		case 3:
			clipX=pic.getWidth()-clipX-clipW;
			clipY=pic.getHeight()-clipY-clipH;
			break;
		case 4:
			i4=clipX;
			clipX=pic.getHeight()-clipY-clipH;
			clipY=i4;
			break;
		case 5:
			i4=clipX;
			clipX=clipY;
			clipY=i4;
			break;
		case 6:
			i4=clipX;
			clipX=pic.getHeight()-clipY-clipH;
			clipY=pic.getWidth()-i4-clipW;
			break;
		case 7:
			i4=clipX;
			clipX=clipY;
			clipY=pic.getWidth()-i4-clipW;
			break;
		default:
			// Any unknown code is forced to 0 so the later setClip and DrawRegion calls draw
			// untransformed.
			d1=0;
			break;
		}
		// Only the listed anchors draw. Any other value, 6 and 10 among them, leaves both the clip
		// and the image untouched.
		switch(anchor){
			case 0:
			case 20:
				// The anchor offset is applied here from the unswapped clipW/clipH, and setClip
				// gets anchor 0 so it adds no second offset.
				setClip(g,x,y,clipW,clipH ,d1,0);
				DrawRegion(g, pic, x-clipX, y-clipY, d1, 0);
				break;
			case 3:
				setClip(g,x-(clipW>>>1),y-(clipH>>>1),clipW,clipH ,d1,0);
				DrawRegion(g, pic, x-clipX-(clipW>>>1), y-clipY-(clipH>>>1), d1, 0);
				break;
			case 17:
				setClip(g,x-(clipW>>>1),y,clipW,clipH ,d1,0);
				DrawRegion(g, pic, x-clipX-(clipW>>>1), y-clipY, d1, 0);
				break;
			case 24:
				setClip(g,x-clipW,y,clipW,clipH ,d1,0);
				DrawRegion(g, pic, x-clipX-clipW, y-clipY, d1, 0);
				break;
			case 33:
				setClip(g,x-(clipW>>>1),y-clipH,clipW,clipH ,d1,0);
				DrawRegion(g, pic, x-clipX-(clipW>>>1), y-clipY-clipH, d1, 0);
				break;
			case 36:
				setClip(g,x,y-clipH,clipW,clipH ,d1,0);
				DrawRegion(g, pic, x-clipX, y-clipY-clipH, d1, 0);
				break;
			case 40:
				setClip(g,x-clipW,y-clipH,clipW,clipH ,d1,0);
				DrawRegion(g, pic, x-clipX-clipW, y-clipY-clipH, d1, 0);
				break;
		}
	}
	

	
	/**
	 * Draws the whole image with transform d1; the image must be non-null.
	 */
	public static final void DrawRegion(Graphics g,Image Img,int x,int y,int d1,int anchor){
		drawRegion(g, Img, x, y, 0, 0, Img.getWidth(), Img.getHeight(), d1, anchor);
	}
	
	
	/**
	 * 在剪切区域描绘颜色矩形
	 * @param Color
	 */
	public static final void DrawClipColorRect(Graphics g,int X,int Y,int W,int H,int Color){
		// The clip is one pixel larger than W and H so the outline's right and bottom edges, at
		// X+W and Y+H, fall inside it.
		setClip(g, X, Y, W+1, H+1,0);
		setColor(g, Color);
		drawRect(g, X, Y, W, H);
	}
	public static final void DrawClipRect(Graphics g,int X,int Y,int W,int H){
		setClip(g, X, Y, W+1, H+1,0);
		drawRect(g, X, Y, W, H);
	}
	public static final void DrawColorRect(Graphics g,int X,int Y,int W,int H,int Color){
		setColor(g, Color);
		drawRect(g, X, Y, W, H);
	}
	/**
	 * Both the clip and the outline are shifted by the anchor offset from anchorRevise; the
	 * outline is drawn with transform code 0.
	 */
	public static final void DrawClipColorRect(Graphics g,int X,int Y,int W,int H,int Color,int d1,int anchor){
		setClip(g, X, Y, W+1, H+1,anchor);
		setColor(g, Color);
		drawRect(g, X, Y, W, H,0,anchor);
	}

	/**
	 * Outline version of the anchored setClip: the offset comes from the unswapped size, and width
	 * and height are swapped for d1 codes 4 to 7.
	 */
	public static void drawRect(Graphics g,int x,int y,int w,int h,int d1,int anchor){
		int[] Revise;
		Revise = anchorRevise(w, h, anchor);
		int W1 = w;
		int H1 = h;
		switch(d1){
		case 4:
		case 5:
		case 6:
		case 7:
			W1 = h;
			H1 = w;
			break;
		}
		drawRect(g,Revise[0]+x,Revise[1]+y,W1,H1);
	}

	
	public static final void DrawColorArc(Graphics g, int X,
			int Y, int W, int H, int start, int degree, int Color) {
		setColor(g, Color);
		DrawArc(g, X, Y, W, H, start, degree);

	}

	public static final void DrawArc(Graphics g, int X,
			int Y, int W, int H, int start, int degree) {
		// The clip is five pixels larger than the arc's box on the right and bottom, so stroke
		// pixels at the box edge are not cut off.
		setClip(g, X, Y, W+5, H+5,0);
		drawArc(g, X, Y, W, H, start, degree);
	}
	
	/**
	 * 在颜色箱描绘颜色弧形
	 * @param g
	 * @param X
	 * @param Y
	 * @param W
	 * @param H
	 * @param start
	 * @param degree
	 * @param Color
	 */
	public static final void fillArc(Graphics g, int X,
			int Y, int W, int H, int start, int degree,int Color) {
		setColor(g, Color);
		fillArc(g, X, Y, W, H, start, degree);
	}
	
	public static final void fillClipArc(Graphics g, int X,
			int Y, int W, int H, int start, int degree) {
		// Same one-pixel margin as the clipped rectangles.
		setClip(g, X, Y, W+1, H+1,0);
		fillArc(g, X, Y, W, H, start, degree);
	}
	
	/**
	 * Moves the top-left corner by the same offsets anchorRevise gives; 0, 20 and unlisted codes
	 * leave X and Y as they are.
	 */
	public static final void fillColorRect(Graphics g,int X,int Y,int W,int H,int Color,int anchor){
		switch(anchor){
		case 0:
			break;
		case 3:
			Y -= H/2;
			X -= W/2;
			break;
		case 6:
			Y -= H/2;
			break;
		case 10:
			X -= W;
			Y -= H/2;
			break;
		case 17:
			X -= W/2;
			break;
		case 24:
			X -= W;
			break;
		case 33:
			X -= W/2;
			Y -= H;
			break;
		case 36:
			Y -= H;
			break;
		case 40:
			X -= W;
			Y -= H;
			break;
		}
		
		setColor(g, Color);
		fillRect(g,X,Y,W,H);
	}
	
	public static final void fillColorRect(Graphics g,int X,int Y,int W,int H,int Color){
		setColor(g, Color);
		fillRect(g, X, Y, W, H);
	}
	public static final void fillClipRect(Graphics g,int X,int Y,int W,int H){
		setClip(g, X, Y, W+1, H+1,0);
		fillRect(g, X, Y, W, H);
	}
	
	/**
	 * 在颜色箱描绘字符串
	 */
	public static void drawString(Graphics g,String str,int x,int y,int color ,int anchor){
		setColor(g, color);
		drawString(g, str, x, y, anchor);
	}
	
	
	
	/**
	 * The shadow is drawn first at (x+w, y+h) so that the normal-colour string drawn after it
	 * covers the overlap.
	 */
	public static void drawStringEffectDouble(Graphics g,String str,int x,int y,int w,int h,int colorNormal ,int colorShadow,int anchor){
		setColor(g, colorShadow);
		drawString(g, str, x+w, y+h, anchor);
		setColor(g, colorNormal);
		drawString(g, str, x, y, anchor);
	}
	
	
	
	/**
	 * Four copies, each one pixel left, right, up or down, form an outline around the main string,
	 * which is drawn last on top.
	 */
	public static void drawStringEffectShadow(Graphics g,String str,int x,int y,int colorNormal ,int colorShadow,int anchor){
		setColor(g, colorShadow);
		drawString(g, str, x+1, y, anchor);
		drawString(g, str, x-1, y, anchor);
		drawString(g, str, x, y+1, anchor);
		drawString(g, str, x, y-1, anchor);
		
		setColor(g, colorNormal);
		drawString(g, str, x, y, anchor);
		
	}
	
	/**
	 * Draws str kk times, each time clipped to one horizontal band, so its colour steps from
	 * color1 at the top to near color2 at the bottom.
	 */
	public static void drawString(Graphics g,String str,int x,int y,int color1,int color2 ,int kk,int anchor){
		
		int W=getstringWidth(str);
		int H=getFontHeight();
		int R1,G1,B1;
		int R2,G2,B2;
		
		int UU = 0;
		
		// Only anchors 0, 17 and 24 move the band clip sideways; for other codes the clip starts
		// at x.
		switch(anchor) {

		case 0:
			UU=0;
			break;
		case 17:
			UU=-(W/2);
			break;
		case 24:
			UU=-(W);
			break;
		}
		
		// The byte counter limits kk to 127. A kk of 0 or less draws nothing.
		for(byte i=0;i<kk;i++){
			// The channels are read from a 0xRRGGBB value; any bits above 0xFFFFFF end up in the
			// red part.
			R1 =	color1>>16;
			G1 =	(color1>>8)%256;
			B1 =	color1%256;		
		
			R2 =	color2>>16;
			G2 =	(color2>>8)%256;
			B2 =	color2%256;
			
			// The step is divided before it is multiplied, so it is truncated. Example: red from 0
			// to 255 with kk=4 gives a step of 63 and bands of 0, 63, 126 and 189, so color2
			// itself is never reached.
			setColor(g,(R2-R1)/kk*i+R1, (G2-G1)/kk*i+G1, (B2-B1)/kk*i+B1);
			// Band i starts at y + i*H/kk and is H/kk+1 tall when kk is no more than H. Example:
			// H=16, kk=4 gives 5-pixel bands at y, y+4, y+8 and y+12, each overlapping the next by
			// one pixel.
			setClip(g,x+UU, i*H/kk+y,W, H/kk+(H-H/kk)/H+1);
			drawString(g,str, x, y,anchor);
		}
	}
	
	/**
	 * Draws every point at Manhattan distance jj from (x, y), which gives a diamond-shaped thick
	 * outline. The centre copy is not drawn, and at jj=0 all four calls draw at (x, y).
	 */
	public static void subdrawString(Graphics g,String str,int x,int y,int color1,int jj ,int anchor){
		setColor(g, color1);
		for(byte i=0;i<=jj;i++){
			{
				drawString(g,str, x+jj-i, y+i,anchor);
				drawString(g,str, x-jj+i, y-i,anchor);
				drawString(g,str, x-i, y+jj-i,anchor);
				drawString(g,str, x+i, y-jj+i,anchor);
			}
		}
	}
	
	/**
	 * Returns a same-length array of decimal strings; an empty input gives an empty array.
	 */
	public static String[] IntCopyString(int[] n){
		String[] s = new String[n.length];
		for(int i=0;i<n.length;i++){
			s[i] = String.valueOf(n[i]);
		}
		return s;
	}
	
	/**
	 *在剪切区域 描绘由某种颜色~深颜色~在颜色箱描绘字符串 
	 * @param g
	 * @param str
	 * @param x
	 * @param y
	 * @param color1 RGB颜色值
	 * @param color2 RGB颜色值
	 * @param colorNUM 颜色数量
	 * @param jj 偏移数量
	 * @param anchor
	 */
	public static void drawString(Graphics g,String str,int x,int y,int color1,int color2 ,int colorNUM,int jj,int anchor){
		
		Font.getFont(Font.FACE_SYSTEM,Font.STYLE_PLAIN,Font.SIZE_SMALL);
		
		// This combines the band gradient of the eight-argument drawString with the diamond
		// outline of subdrawString.
		int W=getstringWidth(str);
		int H=getFontHeight();
		int R1,G1,B1;
		int R2,G2,B2;
		
		int UU = 0;
		
		switch(anchor) {

		case 0:
			UU=0;
			break;
		case 17:
			UU=-(W/2);
			break;
		case 24:
			UU=-(W);
			break;
		}
				
		
		// The byte counter limits colorNUM to 127.
		for(byte i=0;i<colorNUM;i++){
			R1 =	color1>>16;
			G1 =	(color1>>8)%256;
			B1 =	color1%256;		
		
			R2 =	color2>>16;
			G2 =	(color2>>8)%256;
			B2 =	color2%256;
			
			setColor(g,(R2-R1)/colorNUM*i+R1, (G2-G1)/colorNUM*i+G1, (B2-B1)/colorNUM*i+B1);
			// The total height H + 2*jj is split into colorNUM bands, each jj+1 taller than its
			// share. Example: H=16, jj=2, colorNUM=4 gives a total of 20, so band i starts at y+5i
			// and is 8 tall and W+4 wide.
			setClip(g,x-jj+UU, (jj*2+H)*i/colorNUM+y,W+jj*2, (jj*2+H)/colorNUM+((jj*2+H)-(jj*2+H)/colorNUM)/(jj*2+H)+1+jj);

			

			// Each band redraws the whole diamond of copies, and only the part inside the band's
			// clip shows.
			for(byte j=0;j<=jj;j++){

					{
						drawString(g,str, x+jj-j, y+j,anchor);
						drawString(g,str, x-jj+j, y-j,anchor);
						drawString(g,str, x-j, y+jj-j,anchor);
						drawString(g,str, x+j, y-jj+j,anchor);
					}
			}

			
		}
		// Resets the clip to the full screen so that later drawing is not limited to the last
		// band.
		Graphics_B.setClip(g,0, 0,Game.width,Game.height);
	}
	
	/**
	 * 返回颜色值RGB数组，通过 RGB(RGBint);再转回颜色
	 * @param RGB
	 * @return RGB int数组
	 */
	public static int[] RGB(int RGB) {
		// Splits a 0xRRGGBB value into its channels. Example: 0x336699 gives {51,102,153}.
		int[] rgb = { (RGB >> 16), (RGB >> 8) % 256, RGB % 256 };
		return rgb;
	}
	
	public static int RGB(int R, int G, int B) {
		// Packs the channels back together. Channels over 255 spill into the next channel because
		// they are added, not masked.
		return (G << 8) + B + (R << 16);
	}
	
	public static void drawNum_16(Graphics g, Image Image1, int Num, int X,
			int Y, int anchor) {
		// Treats the image as 16 equal-width cells in one row; drawNum_10 uses 10.
		drawNum(g, Image1, Num, X, Y, Image1.getWidth() / 16, Image1
				.getHeight(), anchor);
	}
	
	public static void drawNum_10(Graphics g, Image Image1, int Num, int X,
			int Y, int anchor) {
		drawNum(g, Image1, Num, X, Y, Image1.getWidth() / 10, Image1
				.getHeight(), anchor);
	}

	public static void drawNum(Graphics g, Image Image, int Num, int X,
			int Y, int ImageNumW, int ImageNumH, int anchor) {
		// The cell pitch equals the cell width, so digits sit side by side with no gap.
		drawNum(g, Image, Num, X, Y, ImageNumW, ImageNumH, ImageNumW, anchor);
	}

	public static void drawNum(Graphics g, Image Image1, int Num, int X,
			int Y, int ImageNumW, int ImageNumH, int NumPitch, int anchor) {
		// Counts digits minus one: multiplies by 10 until the result exceeds Num. Example: 345
		// passes 10 and 100 and stops at 1000, so i=2; 0 gives i=0, one digit.
		int NumTemp = 1, i = 0;
		while (true) {
			NumTemp = NumTemp * 10;
			if (NumTemp > Num)
				break;
			i++;
		}
		int Temp = i;
		int x = 0;
		int y = 0;
		// Offsets use the total width NumPitch*(Temp+1). Cases 6, 10 and 36 take the full image
		// height and the others ImageNumH; these are the same when ImageNumH is the image height.
		switch (anchor) {
		case 0:
			x = 0;
			y = 0;
			break;

		case 3:
			x = -NumPitch * (Temp + 1) / 2;
			y = -ImageNumH / 2;
			break;

		case 6:
			y = -(Image1.getHeight() / 2);
			break;

		case 10:
			x = -(NumPitch * (Temp + 1));
			y = -(Image1.getHeight() / 2);
			break;

		case 17:
			x = -NumPitch * (Temp + 1) / 2;
			break;

		case 24:
			x = -(NumPitch * (Temp + 1));
			break;

		case 33:
			x = -NumPitch * (Temp + 1) / 2;
			y = -(ImageNumH);
			break;

		case 36:
			y = -(Image1.getHeight());
			break;

		case 40:
			x = -NumPitch * (Temp + 1);
			y = -ImageNumH;
			break;
		}

		// Digits are drawn from the most significant one at the left.
		for (i = Temp; i >= 0; i--) {
			NumTemp = 1;
			for (int j = i; j > 0; j--) {
				NumTemp = NumTemp * 10;
			}
			int num;
			// Each digit selects cell digit-1, and 0 selects cell 9, so the strip must hold 1 to 9
			// and then 0. Example: for 345 the leading 3 uses cell 2.
			num = (int) (Num / NumTemp) % 10 - 1;
			if (num == -1)
				num = 9;
			// The clip is one cell wide at the digit's slot, and the image is pulled left by num
			// cells so that cell num shows through.
			setClip(g, Temp * NumPitch + X - i * NumPitch+x, Y+y, ImageNumW, ImageNumH);
			drawImage(g, Image1, X - i * NumPitch + Temp * NumPitch - num
					* NumPitch+x, Y+y, 0);
		}
	}
	
	/**
	 * Length of the decimal text, counting a minus sign. Example: -42 gives 3.
	 */
	public static int getNnmLength(int i){
		String N = i + "";
		int NUM = N.length();
		return NUM;
	}
	
	public static void drawKey(Graphics g, Image Image1,int Num, int X,
			int Y,int anchor) {
		drawKey(g, Image1, Num, X, Y, Image1.getWidth() / 16, Image1
				.getHeight(), anchor);
	}
	
	public static void drawKey(Graphics g, Image Image, int Num, int X,
			int Y, int ImageNumW, int ImageNumH,int anchor) {
		drawKey(g, Image,Num, X, Y, ImageNumW, ImageNumH, ImageNumW,anchor);
	}

	public static void drawKey(Graphics g, Image Image1, int Num, int X,
			int Y, int ImageNumW, int ImageNumH, int NumPitch,int anchor) {
		// Same layout as drawNum but in base 100: each group of two decimal digits picks one cell.
		// Example: 1203 gives groups 12 and 3, which select cells 11 and 2.
		int NumTemp = 1, i = 0;
		while (true) {
			NumTemp = NumTemp * 100;
			if (NumTemp > Num)
				break;
			i++;
		}
		int Temp = i;
		int x = 0;
		int y = 0;
		switch (anchor) {
		case 0:
			x = 0;
			y = 0;
			break;

		case 3:
			x = -NumPitch * (Temp + 1) / 2;
			y = -ImageNumH / 2;
			break;

		case 6:
			y = -(Image1.getHeight() / 2);
			break;

		case 10:
			x = -(NumPitch * (Temp + 1));
			y = -(Image1.getHeight() / 2);
			break;

		case 17:
			x = -NumPitch * (Temp + 1) / 2;
			break;

		case 24:
			x = -(NumPitch * (Temp + 1));
			break;

		case 33:
			x = -NumPitch * (Temp + 1) / 2;
			// Unlike drawNum, anchor 33 here lifts the digits by only half a cell height.
			y = -ImageNumH / 2;
			break;

		case 36:
			y = -(Image1.getHeight());
			break;

		case 40:
			x = -NumPitch * (Temp + 1);
			y = -ImageNumH;
			break;
		}

		for (i = Temp; i >= 0; i--) {
			NumTemp = 1;
			for (int j = i; j > 0; j--) {
				NumTemp = NumTemp * 100;
			}
			int num;
			// A group value of 0 selects cell 9, so the strip needs enough cells for the largest
			// group value used.
			num = (int) (Num / NumTemp) % 100 - 1;
			if (num == -1)
				num = 9;
			setClip(g, Temp * NumPitch + X - i * NumPitch+x, Y+y, ImageNumW, ImageNumH);
			drawImage(g, Image1, X - i * NumPitch + Temp * NumPitch - num
					* NumPitch+x, Y+y, 0);
		}
	}

	/**
	 * 用横向三等分的图片描绘宽度为W的横条
	 * @param g
	 * @param img
	 * @param X
	 * @param Y
	 * @param W
	 */
	public static void TextBox(Graphics g,Image img,int X,int Y,int W){
		// Three-slice horizontal bar: the image's left, middle and right thirds are the left cap,
		// filler and right cap. The loop draws W/third - 1 middle tiles from X+third onward.
		// Example: third=10, W=50 gives tiles at X+10, 20, 30 and 40.
		for(int i=0;i<W / (img.getWidth()/3) - 2 + 1;i++){
				g.setClip(img.getWidth()/3+X+img.getWidth()*i/3, Y, img.getWidth()/3, img.getHeight());
				g.drawImage(img, img.getWidth()/3+X-img.getWidth()/3+img.getWidth()*i/3, Y, 0);
			}
		// The caps are drawn after the tiles so they cover any tile that runs under them.
		g.setClip(X, Y, img.getWidth()/3, img.getHeight());
		g.drawImage(img, X, Y, 0);
			
		g.setClip(X+W-img.getWidth()/3, Y, img.getWidth()/3, img.getHeight());
		// The image is shifted left by two thirds so its right third lands in the right-cap clip
		// at X+W-third.
		g.drawImage(img,X+W-img.getWidth()/3-img.getWidth()/3*2 , Y, 0);
	}
	
	/**
	 * Cached nine-slice table; each row holds a source x, y, width and height for one box cell, in
	 * row-major order from 0 at top-left to 8 at bottom-right.
	 */
	public static int[][] byteTextBox;
	/**
	 * Passes d1=20, which takes the default cases here and in drawClipRegion, so the box is drawn
	 * untransformed with a tiled centre.
	 */
	public static void TextBox(Graphics g,Image img,int x,int y,int w,int h,int anchor){
		TextBox(g,img,x,y,w,h,false,0x000000,20,anchor);
	}
	public static void TextBox(Graphics g,Image img,int x,int y,int w,int h,int d1,int anchor){
		TextBox(g,img,x,y,w,h,false,0x000000,d1,anchor);
	}
	/**
	 * Fills the centre with a solid Color instead of tiling the middle slice.
	 */
	public static void TextBox(Graphics g,Image img,int x,int y,int w,int h,int Color,int d1,int anchor){
		TextBox(g,img,x,y,w,h,true,Color,d1,anchor);
	}
	
	/**
	 * The table is rebuilt only when the slice width, slice height or d1 differs from the cached
	 * one; two images with equal thirds share it.
	 */
	public static void TextBox(Graphics g,Image img,int x,int y,int w,int h,boolean Is,int Color,int d1,int anchor){
		
		// 九宫格切片缓存，图片尺寸或翻转方式改变时重建
		if(byteTextBox!=null&&(byteTextBox[0][2]!=img.getWidth()/3||byteTextBox[0][3]!=img.getHeight()/3||d1!=TextBox_d1))
			byteTextBox = null;
		if(byteTextBox == null){ 
		TextBox_d1 = d1;
		// For d1 other than 0, the nine cells are reordered across the grid before drawClipRegion
		// applies the same d1 to each cell.
		switch(d1){
		case 1:
		{int[][] byteTextBoxTemp1 = {
				{img.getWidth()*2/3,img.getHeight()*0/3,img.getWidth()/3,img.getHeight()/3},
				{img.getWidth()*1/3,img.getHeight()*0/3,img.getWidth()/3,img.getHeight()/3},
				{img.getWidth()*0/3,img.getHeight()*0/3,img.getWidth()/3,img.getHeight()/3},
				{img.getWidth()*2/3,img.getHeight()*1/3,img.getWidth()/3,img.getHeight()/3},
				{img.getWidth()*1/3,img.getHeight()*1/3,img.getWidth()/3,img.getHeight()/3},
				{img.getWidth()*0/3,img.getHeight()*1/3,img.getWidth()/3,img.getHeight()/3},
				{img.getWidth()*2/3,img.getHeight()*2/3,img.getWidth()/3,img.getHeight()/3},
				{img.getWidth()*1/3,img.getHeight()*2/3,img.getWidth()/3,img.getHeight()/3},
				{img.getWidth()*0/3,img.getHeight()*2/3,img.getWidth()/3,img.getHeight()/3}
				};
			byteTextBox = byteTextBoxTemp1;}
		break;
		case 2:
		{ int[][] byteTextBoxTemp2 = {
			{img.getWidth()*0/3,img.getHeight()*2/3,img.getWidth()/3,img.getHeight()/3},
			{img.getWidth()*1/3,img.getHeight()*2/3,img.getWidth()/3,img.getHeight()/3},
			{img.getWidth()*2/3,img.getHeight()*2/3,img.getWidth()/3,img.getHeight()/3},
			{img.getWidth()*0/3,img.getHeight()*1/3,img.getWidth()/3,img.getHeight()/3},
			{img.getWidth()*1/3,img.getHeight()*1/3,img.getWidth()/3,img.getHeight()/3},
			{img.getWidth()*2/3,img.getHeight()*1/3,img.getWidth()/3,img.getHeight()/3},
			{img.getWidth()*0/3,img.getHeight()*0/3,img.getWidth()/3,img.getHeight()/3},
			{img.getWidth()*1/3,img.getHeight()*0/3,img.getWidth()/3,img.getHeight()/3},
			{img.getWidth()*2/3,img.getHeight()*0/3,img.getWidth()/3,img.getHeight()/3}
			};
		byteTextBox = byteTextBoxTemp2;
		}
		break;
		case 3:
		{
			int[][] byteTextBoxTemp3 = {
					{img.getWidth()*2/3,img.getHeight()*2/3,img.getWidth()/3,img.getHeight()/3},
					{img.getWidth()*1/3,img.getHeight()*2/3,img.getWidth()/3,img.getHeight()/3},
					{img.getWidth()*0/3,img.getHeight()*2/3,img.getWidth()/3,img.getHeight()/3},
					{img.getWidth()*2/3,img.getHeight()*1/3,img.getWidth()/3,img.getHeight()/3},
					{img.getWidth()*1/3,img.getHeight()*1/3,img.getWidth()/3,img.getHeight()/3},
					{img.getWidth()*0/3,img.getHeight()*1/3,img.getWidth()/3,img.getHeight()/3},
					{img.getWidth()*2/3,img.getHeight()*0/3,img.getWidth()/3,img.getHeight()/3},
					{img.getWidth()*1/3,img.getHeight()*0/3,img.getWidth()/3,img.getHeight()/3},
					{img.getWidth()*0/3,img.getHeight()*0/3,img.getWidth()/3,img.getHeight()/3}
					};
				byteTextBox = byteTextBoxTemp3;
			}
		break;
		case 4:
			int[][] byteTextBoxTemp4 =new int[9][];
			byteTextBoxTemp4[0] = new int[]{img.getWidth()*0/3,img.getHeight()*2/3,img.getWidth()/3,img.getHeight()/3};
			byteTextBoxTemp4[1] = new int[]{img.getWidth()*0/3,img.getHeight()*1/3,img.getWidth()/3,img.getHeight()/3};
			byteTextBoxTemp4[2] = new int[]{img.getWidth()*0/3,img.getHeight()*0/3,img.getWidth()/3,img.getHeight()/3};
			byteTextBoxTemp4[3] = new int[]{img.getWidth()*1/3,img.getHeight()*2/3,img.getWidth()/3,img.getHeight()/3};
			byteTextBoxTemp4[4] = new int[]{img.getWidth()*1/3,img.getHeight()*1/3,img.getWidth()/3,img.getHeight()/3};
			byteTextBoxTemp4[5] = new int[]{img.getWidth()*1/3,img.getHeight()*0/3,img.getWidth()/3,img.getHeight()/3};
			byteTextBoxTemp4[6] = new int[]{img.getWidth()*2/3,img.getHeight()*2/3,img.getWidth()/3,img.getHeight()/3};
			byteTextBoxTemp4[7] = new int[]{img.getWidth()*2/3,img.getHeight()*1/3,img.getWidth()/3,img.getHeight()/3};
			byteTextBoxTemp4[8] = new int[]{img.getWidth()*2/3,img.getHeight()*0/3,img.getWidth()/3,img.getHeight()/3};
				byteTextBox = byteTextBoxTemp4;
			break;
		case 5:
			int[][] byteTextBoxTemp5 =new int[9][];
			byteTextBoxTemp5[0] = new int[]{img.getWidth()*0/3,img.getHeight()*0/3,img.getWidth()/3,img.getHeight()/3};
			byteTextBoxTemp5[1] = new int[]{img.getWidth()*0/3,img.getHeight()*1/3,img.getWidth()/3,img.getHeight()/3};
			byteTextBoxTemp5[2] = new int[]{img.getWidth()*0/3,img.getHeight()*2/3,img.getWidth()/3,img.getHeight()/3};
			byteTextBoxTemp5[3] = new int[]{img.getWidth()*1/3,img.getHeight()*0/3,img.getWidth()/3,img.getHeight()/3};
			byteTextBoxTemp5[4] = new int[]{img.getWidth()*1/3,img.getHeight()*1/3,img.getWidth()/3,img.getHeight()/3};
			byteTextBoxTemp5[5] = new int[]{img.getWidth()*1/3,img.getHeight()*2/3,img.getWidth()/3,img.getHeight()/3};
			byteTextBoxTemp5[6] = new int[]{img.getWidth()*2/3,img.getHeight()*0/3,img.getWidth()/3,img.getHeight()/3};
			byteTextBoxTemp5[7] = new int[]{img.getWidth()*2/3,img.getHeight()*1/3,img.getWidth()/3,img.getHeight()/3};
			byteTextBoxTemp5[8] = new int[]{img.getWidth()*2/3,img.getHeight()*2/3,img.getWidth()/3,img.getHeight()/3};
			byteTextBox = byteTextBoxTemp5;
			break;
		case 6:
			int[][] byteTextBoxTemp6 =new int[9][];
			byteTextBoxTemp6[0] = new int[]{img.getWidth()*2/3,img.getHeight()*2/3,img.getWidth()/3,img.getHeight()/3};
			byteTextBoxTemp6[1] = new int[]{img.getWidth()*2/3,img.getHeight()*1/3,img.getWidth()/3,img.getHeight()/3};
			byteTextBoxTemp6[2] = new int[]{img.getWidth()*2/3,img.getHeight()*0/3,img.getWidth()/3,img.getHeight()/3};
			byteTextBoxTemp6[3] = new int[]{img.getWidth()*1/3,img.getHeight()*2/3,img.getWidth()/3,img.getHeight()/3};
			byteTextBoxTemp6[4] = new int[]{img.getWidth()*1/3,img.getHeight()*1/3,img.getWidth()/3,img.getHeight()/3};
			byteTextBoxTemp6[5] = new int[]{img.getWidth()*1/3,img.getHeight()*0/3,img.getWidth()/3,img.getHeight()/3};
			byteTextBoxTemp6[6] = new int[]{img.getWidth()*0/3,img.getHeight()*2/3,img.getWidth()/3,img.getHeight()/3};
			byteTextBoxTemp6[7] = new int[]{img.getWidth()*0/3,img.getHeight()*1/3,img.getWidth()/3,img.getHeight()/3};
			byteTextBoxTemp6[8] = new int[]{img.getWidth()*0/3,img.getHeight()*0/3,img.getWidth()/3,img.getHeight()/3};
			byteTextBox = byteTextBoxTemp6;
			break;
		case 7:
			int[][] byteTextBoxTemp7 =new int[9][];
			byteTextBoxTemp7[0] = new int[]{img.getWidth()*2/3,img.getHeight()*0/3,img.getWidth()/3,img.getHeight()/3};
			byteTextBoxTemp7[1] = new int[]{img.getWidth()*2/3,img.getHeight()*1/3,img.getWidth()/3,img.getHeight()/3};
			byteTextBoxTemp7[2] = new int[]{img.getWidth()*2/3,img.getHeight()*2/3,img.getWidth()/3,img.getHeight()/3};
			byteTextBoxTemp7[3] = new int[]{img.getWidth()*1/3,img.getHeight()*0/3,img.getWidth()/3,img.getHeight()/3};
			byteTextBoxTemp7[4] = new int[]{img.getWidth()*1/3,img.getHeight()*1/3,img.getWidth()/3,img.getHeight()/3};
			byteTextBoxTemp7[5] = new int[]{img.getWidth()*1/3,img.getHeight()*2/3,img.getWidth()/3,img.getHeight()/3};
			byteTextBoxTemp7[6] = new int[]{img.getWidth()*0/3,img.getHeight()*0/3,img.getWidth()/3,img.getHeight()/3};
			byteTextBoxTemp7[7] = new int[]{img.getWidth()*0/3,img.getHeight()*1/3,img.getWidth()/3,img.getHeight()/3};
			byteTextBoxTemp7[8] = new int[]{img.getWidth()*0/3,img.getHeight()*2/3,img.getWidth()/3,img.getHeight()/3};
			byteTextBox = byteTextBoxTemp7;
			break;
		default:
		{
			// The default, also used for 0 and 20, is the plain 3x3 grid in row-major order.
			int[][] byteTextBoxTemp0 = {
				{img.getWidth()*0/3,img.getHeight()*0/3,img.getWidth()/3,img.getHeight()/3},
				{img.getWidth()*1/3,img.getHeight()*0/3,img.getWidth()/3,img.getHeight()/3},
				{img.getWidth()*2/3,img.getHeight()*0/3,img.getWidth()/3,img.getHeight()/3},
				{img.getWidth()*0/3,img.getHeight()*1/3,img.getWidth()/3,img.getHeight()/3},
				{img.getWidth()*1/3,img.getHeight()*1/3,img.getWidth()/3,img.getHeight()/3},
				{img.getWidth()*2/3,img.getHeight()*1/3,img.getWidth()/3,img.getHeight()/3},
				{img.getWidth()*0/3,img.getHeight()*2/3,img.getWidth()/3,img.getHeight()/3},
				{img.getWidth()*1/3,img.getHeight()*2/3,img.getWidth()/3,img.getHeight()/3},
				{img.getWidth()*2/3,img.getHeight()*2/3,img.getWidth()/3,img.getHeight()/3}
				};
			byteTextBox = byteTextBoxTemp0;
			}
		}
		}
		
		
		// Moves (x, y) to the box's top-left corner. 0, 20 and unlisted codes leave it as it is.
		switch (anchor) {
		case 3:
			y -= h/2;
			x -= w / 2;
			break;

		case 6:
			y -= h/2;
			break;

		case 10:
			x -= w;
			y -= h / 2;
			break;

		case 17:
			x -= w / 2;
			break;

		case 24:
			x -= w;
			break;

		case 33:
			x -= w / 2;
			y -= h;
			break;

		case 36:
			y -= h;
			break;

		case 40:
			x -= w;
			y -= h;
			break;
		}
		
		// The centre is filled only when the box is bigger than one slice in width or height.
		if(w>img.getWidth()/3||h>img.getHeight()/3){
			if(!Is){
			// Tiles the centre cell from all four corners inward only when the box is at least two
			// slices in each direction. The overlapping halves meet with no gap.
			if(w>= img.getWidth()/3*2&&h>= img.getHeight()/3*2)
			for(int j=0;j<(h / (img.getHeight()/3) - 2)/2 + 1;j++)
			for(int i=0;i<(w / (img.getWidth()/3) - 2)/2 + 1;i++){
				drawClipRegion(g, img, img.getWidth()/3 + x+img.getWidth()*i/3, img.getHeight()/3 + y+img.getHeight()*j/3, byteTextBox[4][0],  byteTextBox[4][1],  byteTextBox[4][2],  byteTextBox[4][3], d1, 20);
				drawClipRegion(g, img, x + w - img.getWidth()*2/3 -img.getWidth()/3*i, img.getHeight()/3 + y+img.getHeight()*j/3, byteTextBox[4][0],  byteTextBox[4][1],  byteTextBox[4][2],  byteTextBox[4][3], d1, 20);
				drawClipRegion(g, img, x+w-img.getWidth()/3-img.getWidth()/3-img.getWidth()*i/3, y + h - img.getHeight()*2/3-img.getHeight()*j/3, byteTextBox[4][0],  byteTextBox[4][1],  byteTextBox[4][2],  byteTextBox[4][3], d1, 20);
				drawClipRegion(g, img, img.getWidth()/3 + x+img.getWidth()*i/3, y + h - img.getHeight()*2/3-img.getHeight()*j/3, byteTextBox[4][0],  byteTextBox[4][1],  byteTextBox[4][2],  byteTextBox[4][3], d1, 20);
			}
			}else{
				// Solid centre: the clip and the fill cover the box minus one slice of border on
				// each side.
				g.setColor(Color);
				g.setClip(img.getWidth()/3 + x, img.getHeight()/3 + y, w-img.getWidth()/3*2, h-img.getHeight()/3*2);
				g.fillRect(img.getWidth()/3 + x, img.getHeight()/3 + y, w-img.getWidth()/3*2, h-img.getHeight()/3*2);
			}
		}
		
		//两侧中部自适应
		if(w>=img.getWidth()/3*2)
		{
			// Top and bottom edges are tiled from both ends inward. Example: slice 10, w=65 gives
			// (6-2)/2+1 = 3 tiles from each end, at x+10, 20, 30 and at x+45, 35, 25.
			for(int i=0;i<(w / (img.getWidth()/3) - 2)/2 + 1;i++){
				drawClipRegion(g, img, img.getWidth()/3 + x+img.getWidth()*i/3, y, byteTextBox[1][0],  byteTextBox[1][1],  byteTextBox[1][2],  byteTextBox[1][3], d1, 20);
				drawClipRegion(g, img, x + w - img.getWidth()*2/3 -img.getWidth()*i/3, y, byteTextBox[1][0],  byteTextBox[1][1],  byteTextBox[1][2],  byteTextBox[1][3], d1, 20);
			}
			for(int i=0;i<(w / (img.getWidth()/3) - 2)/2 + 1;i++){
				drawClipRegion(g, img, img.getWidth()/3 + x+img.getWidth()*i/3, y+h-img.getHeight()/3, byteTextBox[7][0],  byteTextBox[7][1],  byteTextBox[7][2],  byteTextBox[7][3], d1, 20);
				drawClipRegion(g, img, x + w - img.getWidth()*2/3 -img.getWidth()*i/3, y+h-img.getHeight()/3, byteTextBox[7][0],  byteTextBox[7][1],  byteTextBox[7][2],  byteTextBox[7][3], d1, 20);
			}
		}
		
		if(h>= img.getHeight()/3*2){
			//左右侧部自适应
			if(h>=img.getHeight()/3*3){
				for(int i=0;i<(h / (img.getHeight()/3) - 2)/2 + 1;i++){
					drawClipRegion(g, img, x , img.getHeight()/3 + y + img.getHeight()*i/3, byteTextBox[3][0],  byteTextBox[3][1],  byteTextBox[3][2],  byteTextBox[3][3], d1, 20);
					drawClipRegion(g, img, x, y + h - img.getHeight()*2/3 -img.getHeight()*i/3, byteTextBox[3][0],  byteTextBox[3][1],  byteTextBox[3][2],  byteTextBox[3][3], d1, 20);
				}
				for(int i=0;i<(h / (img.getHeight()/3) - 2)/2 + 1;i++){
					drawClipRegion(g, img, x + w - img.getWidth()/3, img.getHeight()/3 + y + img.getHeight()*i/3, byteTextBox[5][0],  byteTextBox[5][1],  byteTextBox[5][2],  byteTextBox[5][3], d1, 20);
					drawClipRegion(g, img, x + w - img.getWidth()/3, y + h - img.getHeight()*2/3 -img.getHeight()*i/3, byteTextBox[5][0],  byteTextBox[5][1],  byteTextBox[5][2],  byteTextBox[5][3], d1, 20);
				}}
			else{
				// A single side cell is centred vertically at y + h/2 - slice/2.
				drawClipRegion(g, img, x , h/2 + y-img.getHeight()/3/2, byteTextBox[3][0],  byteTextBox[3][1],  byteTextBox[3][2],  byteTextBox[3][3], d1, 20);
				drawClipRegion(g, img, x  +w - img.getWidth()/3, h/2 + y-img.getHeight()/3/2, byteTextBox[5][0],  byteTextBox[5][1],  byteTextBox[5][2],  byteTextBox[5][3], d1, 20);
			}
		}
		
		// The corners are drawn last so they cover the edge tiles that overlap them.
		drawClipRegion(g, img, x, y, byteTextBox[0][0],  byteTextBox[0][1],  byteTextBox[0][2],  byteTextBox[0][3], d1, 20);
		drawClipRegion(g, img, x + w - img.getWidth()/3, y, byteTextBox[2][0],  byteTextBox[2][1],  byteTextBox[2][2],  byteTextBox[2][3], d1, 20);
		drawClipRegion(g, img, x, y + h - img.getHeight()/3, byteTextBox[6][0],  byteTextBox[6][1],  byteTextBox[6][2],  byteTextBox[6][3], d1, 20);
		drawClipRegion(g, img, x + w - img.getWidth()/3, y + h - img.getHeight()/3, byteTextBox[8][0],  byteTextBox[8][1],  byteTextBox[8][2],  byteTextBox[8][3], d1, 20);
		

		}
	/**
	 * 清屏
	 */
	public static final void clearRect(Graphics g,int Color) {
		// Fills 10 pixels past every screen edge so the whole screen is covered.
		fillColorRect(g,-10, -10, Game.width+20, Game.height+20,Color);
	}	
}
