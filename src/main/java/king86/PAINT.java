/*
 * Draws game graphics through the lcdui Graphics API: clipped sprite-sheet regions with anchors
 * and transforms, filled or translucent rectangles and arcs, full-screen fades, a logo animation,
 * grayscale and palette-swapped images, and sine-wave distortions. Almost every clipped draw sets
 * its own clip with setClip and then resets it to the full Game.width by Game.height screen, so
 * callers can expect a full-screen clip afterwards. Fade state lives in the static fields
 * shadowState and shadowFrame, which every Shadow/Shadow1 overload reads and advances, so only one
 * fade can run at a time. Palette swapping reads raw PNG bytes, edits the PLTE chunk in place and
 * rewrites that chunk's CRC before decoding.
 */
package king86;

import android.api.lcdui.Graphics;
import android.api.lcdui.Image;

import java.io.InputStream;

import main.Game;

public final class PAINT {
	/**
	 * Step counter for showKing86 only; the Shadow overloads take a parameter also named Frame,
	 * which hides this field inside them.
	 */
	static int Frame;

	/**
	 * Shared by every Shadow/Shadow1 overload; a caller starts a fade by setting it to the entry
	 * state and reads it back to 0 when a sequence finishes.
	 */
	public static int shadowState = 0; // 渐变阶段
	public static int shadowFrame = 0; // 渐变帧计数

	public static final void DrawLine(Graphics g, int x, int y, int _x, int _y,
			int color) {
		clip(g);
		g.setColor(color);
		g.drawLine(x, y, _x, _y);
	}

	public static final void drawRect(Graphics g, int x, int y, int _x, int _y,
			int color) {
		clip(g);
		g.setColor(color);
		g.drawRect(x, y, _x, _y);
	}

	public static final void DrawBoxes(Graphics g, int start_x, int y,
			int width, int height, int[] col) {
		if (col != null) {
			if (start_x == -1) {
				// Subtraction binds tighter than the shift, so this is (Game.width - width) / 2,
				// centring the boxes horizontally.
				start_x = Game.width - width >> 1;
			}
			clip(g);
			for (int i = 0; i < col.length; i++) {
				// Each colour draws a rectangle inset one more pixel on every side, e.g. width 50
				// with three colours gives widths 50, 48 and 46 at x offsets 0, 1 and 2, each
				// filled over the previous one.
				DrawBox(g, start_x + i, y + i, width - (i << 1), height
						- (i << 1), col[i]);
			}
		}
	}

	public static void DrawBox(Graphics g, int RectX, int RectY,
			int RectWidth, int RectHeight, int ARGBColor) {
		g.setColor(ARGBColor);
		g.fillRect(RectX, RectY, RectWidth, RectHeight);
	}

	public static final void drawPic(Graphics g, Image pic, int startX,
			int startY, int w, int h, int spacerX, int spacerY) {

		int x = startX;
		int y = startY;
		int width = w;
		int height = h;
		int dx = spacerX;
		int dy = spacerY;
		// The clip exposes only a w by h window, and shifting the image by the spacer values puts
		// source pixel (spacerX, spacerY) at the window's top-left corner.
		g.setClip(x, y, width, height);
		g.drawImage(pic, x - dx, y - dy, Graphics.TOP | Graphics.LEFT);
		clip(g, 0, 0, Game.width, Game.height);
	}

	public static final void drawDirectPic(Graphics g, Image pic, int startX,
			int startY, int w, int h, int spacerX, int spacerY) {
		int x = startX;
		int y = startY;
		int width = w;
		int height = h;
		int dx = spacerX;
		int dy = spacerY;
		int trans = 2; // 水平镜像

		g.setClip(x, y, width, height);
		// Transform 2 mirrors the whole image before the spacer shift, so spacerX counts from the
		// left edge of the mirrored picture.
		g.drawRegion(pic, 0, 0, pic.getWidth(), pic.getHeight(), trans, x - dx,
				y - dy, Graphics.TOP | Graphics.LEFT);
		clip(g, 0, 0, Game.width, Game.height);
	}

	// 在X,Y位置画出SX,SY,W,H区域图像
	public static void drawClipImage(Graphics g, Image img, int X, int Y,
			int anchor) {
		drawClipImage(g, img, X, Y, 0, 0, img.getWidth(), img.getHeight(),
				anchor);
	}

	// 在X,Y位置画出SX,SY,W,H区域图像
	public static void drawClipImage(Graphics g, Image img, int X, int Y,
			byte[] clip, int anchor) {
		drawClipImage(g, img, X, Y, clip[0], clip[1], clip[2], clip[3], anchor);
	}

	// 在X,Y位置画出SX,SY,W,H区域图像
	public static void drawClipImage(Graphics g, Image img, int X, int Y,
			int[] clip, int anchor) {
		drawClipImage(g, img, X, Y, clip[0], clip[1], clip[2], clip[3], anchor);
	}

	// 在X,Y位置画出SX,SY,W,H区域图像
	public static void drawClipImage(Graphics g, Image img, int X, int Y,
			short[] clip, int anchor) {
		drawClipImage(g, img, X, Y, clip[0], clip[1], clip[2], clip[3], anchor);
	}

	// 在X,Y位置画出SX,SY,W,H区域图像
	public static void drawClipImage(Graphics g, Image img, int X, int Y,
			int SX, int SY, int W, int H, int anchor) {
		// Clips a W by H screen window placed according to anchor, then draws the whole image with
		// LEFT|TOP so that source point (SX, SY) falls on the window's top-left corner; only the
		// clip limits what shows.
		if (isDraw(X, Y, W, H, anchor)) {
			switch (anchor) {
			case 0:
			case Graphics.LEFT | Graphics.TOP:
				g.setClip(X, Y, W, H);
				g.drawImage(img, X - SX, Y - SY, Graphics.LEFT | Graphics.TOP);
				break;
			case Graphics.HCENTER | Graphics.VCENTER:
				g.setClip(X - (W >>> 1), Y - (H >>> 1), W, H);
				g.drawImage(img, X - SX - (W >>> 1), Y - SY - (H >>> 1),
						Graphics.LEFT | Graphics.TOP);
				break;
			case Graphics.HCENTER | Graphics.TOP:
				g.setClip(X - (W >>> 1), Y, W, H);
				g.drawImage(img, X - SX - (W >>> 1), Y - SY, Graphics.LEFT
						| Graphics.TOP);
				break;
			// Example: X=100, Y=200, W=40, H=30 gives clip (80, 170, 40, 30) and image origin
			// (80-SX, 170-SY), so the region sits centred above point (100, 200).
			case Graphics.HCENTER | Graphics.BOTTOM:
				g.setClip(X - (W >>> 1), Y - H, W, H);
				g.drawImage(img, X - SX - (W >>> 1), Y - SY - H, Graphics.LEFT
						| Graphics.TOP);
				break;
			case Graphics.RIGHT | Graphics.TOP:
				g.setClip(X - W, Y, W, H);
				g.drawImage(img, X - SX - W, Y - SY, Graphics.LEFT
						| Graphics.TOP);
				break;
			case Graphics.LEFT | Graphics.BOTTOM:
				g.setClip(X, Y - H, W, H);
				g.drawImage(img, X - SX, Y - SY - H, Graphics.LEFT
						| Graphics.TOP);
				break;
			}
			// Anchors without a case, such as RIGHT|BOTTOM, draw nothing but still reach this
			// reset of the clip.
			g.setClip(0, 0, Game.width, Game.height);
		}
	}

	// 效验是否需要绘制
	public static boolean isDraw(int X, int Y, int W, int H, int anchor) {
		switch (anchor) {
		case Graphics.LEFT | Graphics.TOP:
			if (X > -W && X < Game.width && Y > -H && Y < Game.height) {
			}
			break;
		case Graphics.LEFT | Graphics.BOTTOM:
			if (X > -W && X < Game.width && Y > 0 && Y < Game.height + H) {
			}
			break;
		}
		return true;
	}

	// 按变换类型type裁剪绘制图片区域
	public static final void wlbdrawClipImage(Graphics g, Image pic, int startX,
			int startY, int x, int y, int w, int h, int type, int anchor) {
		// Remaps the source rectangle into the coordinates of the transformed picture, e.g. width
		// 100 with x=10, w=20 and type 1 gives x = 100-10-20 = 70, where that strip lies after a
		// horizontal flip; unknown types fall back to 0, no transform.
		switch (type) {
		case 1:
			x = pic.getWidth() - x - w;
			break;
		case 2:
			y = pic.getHeight() - y - h;
			break;
		case 3:
			x = pic.getWidth() - x - w;
			y = pic.getHeight() - y - h;
			break;
		case 4:
			// Types 4 to 7 swap the axes, so the new x is measured along the original height and
			// the new y along the original width.
			int temp = x;
			x = pic.getHeight() - y - h;
			y = temp;
			break;
		case 5:
			temp = x;
			x = y;
			y = temp;
			break;
		case 6:
			temp = x;
			x = pic.getHeight() - y - h;
			y = pic.getWidth() - temp - w;
			break;
		case 7:
			temp = x;
			x = y;
			y = pic.getWidth() - temp - w;
			break;
		default:
			type = 0;
		}
		switch (anchor) {
		case 0:
		case Graphics.LEFT | Graphics.TOP:
			// Each anchor case positions the clip like drawClipImage and draws the transformed
			// full image so the remapped (x, y) lands on the clip's top-left corner.
			g.setClip(startX, startY, w, h);
			King86DrawPic(g, pic, startX - x, startY - y, type);
			break;
		case Graphics.HCENTER | Graphics.VCENTER:
			g.setClip(startX - (w >>> 1), startY - (h >>> 1), w, h);
			King86DrawPic(g, pic, startX - x - (w >>> 1), startY - y
					- (h >>> 1), type);
			break;
		case Graphics.HCENTER | Graphics.TOP:
			g.setClip(startX - (w >>> 1), startY, w, h);
			King86DrawPic(g, pic, startX - x - (w >>> 1), startY - y, type);
			break;
		case Graphics.RIGHT | Graphics.TOP:
			g.setClip(startX - w, startY, w, h);
			King86DrawPic(g, pic, startX - x - w, startY - y, type);
			break;
		case Graphics.HCENTER | Graphics.BOTTOM:
			g.setClip(startX - (w >>> 1), startY - h, w, h);
			King86DrawPic(g, pic, startX - x - (w >>> 1), startY - y - h, type);
			break;
		case Graphics.LEFT | Graphics.BOTTOM:
			g.setClip(startX, startY - h, w, h);
			King86DrawPic(g, pic, startX - x, startY - y - h, type);
			break;
		case Graphics.RIGHT | Graphics.BOTTOM:
			g.setClip(startX - w, startY - h, w, h);
			King86DrawPic(g, pic, startX - x - w, startY - y - h, type);
			break;
		default:
			break;
		}
		g.setClip(0, 0, Game.width, Game.height);
	}

	// 按变换类型type绘制整图
	public static final void King86DrawPic(Graphics g, Image pic,
			int dstPointX, int dstPointY, int trans) {
		King86DrawPic(g, pic, dstPointX, dstPointY, trans, 0);
	}

	// 按变换类型type绘制整图
	public static final void King86DrawPic(Graphics g, Image pic,
			int dstPointX, int dstPointY, int trans, int mode) {
		// Converts this class's type numbers to drawRegion transform constants; 1 and 2 swap, as
		// do 4/5 and 6/7, while 3 is kept and any other value becomes 0, no transform, so type 1
		// reaches transform 2, the one drawDirectPic uses as its horizontal mirror.
		switch (trans) {
		case 1:
			trans = 2;
			break;
		case 2:
			trans = 1;
			break;
		case 3:
			trans = 3;
			break;
		case 4:
			trans = 5;
			break;
		case 5:
			trans = 4;
			break;
		case 6:
			trans = 7;
			break;
		case 7:
			trans = 6;
			break;
		default:
			trans = 0;
			break;
		}
		// mode is passed as the drawRegion anchor; the four-argument overload uses 0, which
		// drawClipImage and wlbdrawClipImage handle like LEFT|TOP.
		g.drawRegion(pic, 0, 0, pic.getWidth(), pic.getHeight(), trans,
				dstPointX, dstPointY, mode);
	}

	// 以底部居中为基准裁剪绘制
	public static void drawMID_LImage(Graphics g, Image tempImage, int startX,
			int startY, int x, int y, int w, int h, int anchor) {
		// The added half image width and full image height cancel an HCENTER|BOTTOM anchor, so
		// with that anchor the source point (x, y) lands at the top-left of a clip centred
		// horizontally on startX and ending at startY.
		g.setClip(startX - (w / 2), startY - h, w, h);
		g.drawImage(
				tempImage,
				startX - x + (tempImage.getWidth() / 2) - (w / 2),
				startY + tempImage.getHeight() - y - h,
				anchor);
		g.setClip(0, 0, Game.width, Game.height);

	}

	// 以左下为基准裁剪绘制
	public static void drawLBImage(Graphics g, Image tempImage, int startX,
			int startY, int x, int y, int w, int h, int anchor) {
		g.setClip(startX, startY - h, w, h);
		// The added image height cancels a LEFT|BOTTOM anchor, so with that anchor source point
		// (x, y) lands at the top-left of a w by h clip whose bottom edge is startY.
		g.drawImage(tempImage, startX - x, startY + tempImage.getHeight() - y
				- h, anchor);
		g.setClip(0, 0, Game.width, Game.height);

	}

	// 以左下为基准设置裁剪区，不绘制图像
	public static void drawLBMirrorImage(Graphics g, Image tempImage,
			int startX, int startY, int x, int y, int w, int h, int anchor) {
		g.setClip(startX, startY - h, w, h);
		g.setClip(0, 0, Game.width, Game.height);

	}

	public static final void drawRegion(Graphics g, Image src, int src_x,
			int src_y, int w, int h, int dst_x, int dst_y) {
		try {
			g.drawRegion(src, src_x, src_y, w, h, 0, dst_x, dst_y,
					Graphics.TOP | Graphics.LEFT);
		} catch (IllegalArgumentException e) {
			int index = 0;
			int next = index + 1;
		}
	}

	public static final void drawPicFull(Graphics g, Image pic, int startX,
			int startY) {
		if (pic != null) {
			// A null picture is skipped; otherwise the clip matches the image size, so the whole
			// picture shows at (startX, startY).
			g.setClip(startX, startY, pic.getWidth(), pic.getHeight());
			g.drawImage(pic, startX, startY, Graphics.TOP | Graphics.LEFT);
			clip(g, 0, 0, Game.width, Game.height);
		}
	}

	public static final void ARGBfillRect(Graphics g, int RectX, int RectY,
			int RectWidth, int RectHeight, int ARGBColor) {
		// Non-positive sizes draw nothing; fully opaque colours use a plain fillRect, fully
		// transparent ones (alpha 0) draw nothing, and only partial alpha takes the per-pixel
		// path.
		if (RectWidth > 0 && RectHeight > 0) {
			if ((0xFF000000 & ARGBColor) == 0xFF000000) {
				g.setColor(ARGBColor);
				g.fillRect(RectX, RectY, RectWidth, RectHeight);
			} else if ((0xFF000000 & ARGBColor) != 0) {
				int[] ARGB = new int[RectWidth * RectHeight];
				ARGB[0] = ARGBColor;
				// Fills the buffer by doubling: each pass copies the already-filled prefix after
				// itself, e.g. for 10 pixels the filled length goes 1, 2, 4, 8, and the last copy
				// is cut to 2 to reach 10, taking about log2(n) copies.
				for (int i = 1,
						TempLen = 1,
						TempPos = 1; i < ARGB.length; i += TempLen, TempLen = i, TempPos = i) {
					if ((TempPos + TempLen) > ARGB.length) {
						TempLen = ARGB.length - TempPos;
					}
					System.arraycopy(ARGB, 0, ARGB, TempPos, TempLen);
				}
				g.setColor(ARGBColor);
				// processAlpha true makes drawRGB blend each pixel using its alpha byte, which is
				// what gives the translucency; the setColor before it has no part in the blend.
				g.drawRGB(ARGB, 0, RectWidth, RectX, RectY, RectWidth,
						RectHeight, true);
			}
		}
	}

	public static void ARGBfillAct(Graphics g, int RectX, int RectY,
			int RectWidth, int RectHeight, int f, int t, int ARGBColor) {
		if (RectWidth > 0 && RectHeight > 0) {
			if ((0xFF000000 & ARGBColor) != 0xFF000000) {
				// A partially transparent arc is rendered into a new white offscreen image, then
				// converted to pixels; the colour's own alpha only selects this path, while the
				// final alpha comes from the loop below.
				Image s_imgBuffer = Image.createImage(RectWidth, RectHeight);
				Graphics g3 = s_imgBuffer.getGraphics();
				g3.setColor(0xFFFFFF);
				g3.setClip(0, 0, s_imgBuffer.getWidth(), s_imgBuffer
						.getHeight());
				g3.fillRect(0, 0, s_imgBuffer.getWidth(), s_imgBuffer
						.getHeight());
				g3.setColor(ARGBColor);
				g3.fillArc(0, 0, RectWidth, RectHeight, f, t);
				int[] argb = new int[s_imgBuffer.getWidth()
						* s_imgBuffer.getHeight()];
				s_imgBuffer.getRGB(argb, 0, s_imgBuffer.getWidth(), 0, 0,
						s_imgBuffer.getWidth(), s_imgBuffer.getHeight());
				for (int i = 0; i < argb.length; i++) {
					// Pixels that are not pure opaque white (-1) belong to the arc and get a fixed
					// alpha of 100; white background pixels become fully transparent, so an arc
					// drawn in pure white would not show.
					if (argb[i] != -1) {
						argb[i] = (100 << 24) | argb[i] & 0x00FFFFFF;
					} else {
						argb[i] = (argb[i] & 0x00FFFFFF);
					}
				}
				g.setClip(RectX, RectY, RectWidth, RectHeight);
				g.drawRGB(argb, 0, RectWidth, RectX, RectY, RectWidth,
						RectHeight, true);
			} else {
				g.setColor(ARGBColor);
				g.fillArc(RectX, RectY, RectWidth, RectHeight, f, t);
			}
		}
	}

	public static Image ARGBImage(Image s_imgBuffer, int ARGBColor) {
		if (s_imgBuffer != null) {
			int RectWidth = s_imgBuffer.getWidth();
			int RectHeight = s_imgBuffer.getHeight();
			int[] argb = new int[s_imgBuffer.getWidth()
					* s_imgBuffer.getHeight()];
			s_imgBuffer.getRGB(argb, 0, s_imgBuffer.getWidth(), 0, 0,
					s_imgBuffer.getWidth(), s_imgBuffer.getHeight());
			int alpha = ARGBColor >> 24;
			for (int i = 0; i < argb.length; i++) {
				if (argb[i] == -1) {
					if (argb[i] != -1) {
						argb[i] = ((alpha << 24) | argb[i] & ARGBColor);
					} else {
						argb[i] = ((alpha << 24) | argb[i] & ARGBColor);
					}
				}
			}
			return Image.createRGBImage(argb, RectWidth, RectHeight, true);
		}
		return null;
	}

	/**
	 * A black fade driven by shadowState: state 1 draws an overlay each call and advances
	 * shadowFrame by Frame until it reaches 15, state 2 returns true once Common.SleepTime(6)
	 * reports true, and the is == false path adds states 3 and 4 that fade back and finish; state
	 * 0 draws nothing.
	 */
	public static final boolean Shadow(Graphics g, boolean is, int Frame) {
		boolean b = false;
		if (is) {
			switch (shadowState) {
			case 1:
				// The colour repeats the nibble 15 - shadowFrame in both alpha nibbles with black
				// RGB, e.g. frame 0 gives 0xFF000000 (opaque, drawn by fillRect), frame 5 gives
				// 0xAA000000 and frame 15 gives alpha 0, which ARGBfillRect skips.
				ARGBfillRect(g, 0, 0, Game.width, Game.height,
						((15 - shadowFrame) << 28)
								| ((15 - shadowFrame) << 24));
				if (shadowFrame >= 15) {
					shadowFrame = 0;
					shadowState++;
				} else {
					shadowFrame += Frame;
				}
				break;
			case 2:
				// State 2 does not advance shadowState on this path, so it repeats until the
				// caller changes the state.
				if (Common.SleepTime(6)) {
					b = true;
				}
				break;
			}

		} else {
			// Here state 3 draws an overlay that grows more opaque as shadowFrame rises, and state
			// 4 draws one last overlay, resets shadowState to 0 and reports completion.
			switch (shadowState) {
			case 1:
				ARGBfillRect(g, 0, 0, Game.width, Game.height,
						((15 - shadowFrame) << 28)
								| ((15 - shadowFrame) << 24));
				if (shadowFrame >= 15) {
					shadowFrame = 0;
					shadowState++;
				} else {
					shadowFrame += Frame;
				}
				break;
			case 2:
				if (Common.SleepTime(6)) {
					b = true;
				}
				break;
			case 3:
				ARGBfillRect(g, 0, 0, Game.width, Game.height,
						shadowFrame << 28 | shadowFrame << 24);
				if (shadowFrame >= 15) {
					shadowFrame = 0;
					shadowState++;
				} else {
					shadowFrame += Frame;
				}
				break;
			case 4:
				ARGBfillRect(g, 0, 0, Game.width, Game.height,
						((15 - shadowFrame) << 28)
								| ((15 - shadowFrame) << 24));
				shadowState = 0;
				b = true;
				break;

			}
		}
		return b;
	}

	/**
	 * Redraws only the state 1 overlay, with alpha rising as shadowFrame grows, without advancing
	 * anything; useful for repainting the current fade level.
	 */
	public static final void Shadow(Graphics g) {
		if (shadowState == 1) {
			ARGBfillRect(g, 0, 0, Game.width, Game.height, shadowFrame << 28
					| shadowFrame << 24);
		}
	}

	public static final boolean Shadow(Graphics g, boolean finash, int temp,
			int Frame) {
		boolean b = false;
		// temp shifts which case the current shadowState maps to, so a caller can enter the
		// sequence partway; state 0 here only counts frames without drawing.
		switch (shadowState + temp) {
		case 0:
			if (shadowFrame >= 15) {
				shadowFrame = 0;
				shadowState++;
			} else {
				shadowFrame += Frame;
			}
			break;
		case 1:
			if (Common.SleepTime(6)) {
				if (!finash) {
					shadowState = 0;
					b = true;
				}
			}
			break;
		case 2:
			ARGBfillRect(g, 0, 0, Game.width, Game.height, shadowFrame << 28
					| shadowFrame << 24);
			if (shadowFrame >= 15) {
				shadowFrame = 0;
				shadowState++;
			} else {
				shadowFrame += Frame;
			}
			break;
		case 3:
			ARGBfillRect(g, 0, 0, Game.width, Game.height,
					((15 - shadowFrame) << 28) | ((15 - shadowFrame) << 24));
			b = true;
			break;
		default:
			break;
		}
		return b;
	}

	public static final boolean Shadow1(Graphics g, boolean finash, int temp,
			int Frame, int x, int y, int w, int h) {
		switch (shadowState + temp) {
		case 0:
			// Same nibble scheme as the black fades but with white RGB: at frame 0 the rectangle
			// is opaque white and it clears as shadowFrame climbs to 15.
			ARGBfillRect(g, x, y, w, h, 0x00FFFFFF
					| ((15 - shadowFrame) << 28) | ((15 - shadowFrame) << 24));
			if (shadowFrame >= 15) {
				shadowFrame = 0;
				shadowState++;
			} else {
				shadowFrame += Frame;
			}
			break;
		case 1:
			// After the pause, finash false ends the sequence at once and resets the state, while
			// finash true moves on to the fade back to white in the next case.
			if (Common.SleepTime(6)) {
				if (!finash) {
					shadowState = 0;
					return true;
				} else {
					shadowState++;
				}
			}
			break;
		case 2:
			ARGBfillRect(g, x, y, w, h, 0x00FFFFFF
					| (shadowFrame << 28 | shadowFrame << 24));
			if (shadowFrame >= 15) {
				shadowFrame = 0;
				shadowState++;
			} else {
				shadowFrame += Frame;
			}
			break;
		case 3:
			ARGBfillRect(g, x, y, w, h, 0x00FFFFFF
					| (((15 - shadowFrame) << 28) | ((15 - shadowFrame) << 24)));
			shadowState = 0;
			return true;
		default:
			break;
		}
		return false;
	}

	public static final boolean showKing86(Graphics g, Image PIC_King86) {
		clearRect(g, 0xeae9e9);
		final int winWidth = 102;
		final int winHeight = 44;
		// Centres the 102 by 44 window, e.g. a 240 by 320 screen gives x = 69 and y = 138; every
		// step below clips near this point.
		int x = (Game.width - winWidth) >> 1;
		int y = (Game.height - winHeight) >> 1;
		// Each Frame value clips a small window and shifts the picture so a different part of
		// PIC_King86 shows through it; Frame 0 shows only the cleared background, steps 8 to 13
		// all show the same final region, and 13 resets Frame and reports completion.
		switch (Frame) {
		case 1:
			g.setClip(x - 79, y - 29, 67, 69);
			g.drawImage(PIC_King86, x - 79, y - 29, Graphics.LEFT
					| Graphics.TOP);
			break;
		case 2:
			g.setClip(x - 37, y - 29, 67, 69);
			g.drawImage(PIC_King86, x - 37, y - 29, Graphics.LEFT
					| Graphics.TOP);
			break;
		case 3:
			g.setClip(x - 28, y - 30, 67, 69);
			g.drawImage(PIC_King86, x - 28 - 67, y - 30, Graphics.LEFT
					| Graphics.TOP);
			break;
		case 4:
			g.setClip(x - 28, y - 30, 67, 69);
			g.drawImage(PIC_King86, x - 28 - 135, y - 30, Graphics.LEFT
					| Graphics.TOP);
			break;
		case 5:
			g.setClip(x - 16, y - 20, 48, 47);
			g.drawImage(PIC_King86, x - 16, y - 20 - 70, Graphics.LEFT
					| Graphics.TOP);
			break;
		case 6:
			g.setClip(x - 6, y - 8, winWidth + 6, 50);
			g.drawImage(PIC_King86, x - 6 - 48, y - 8 - 70, Graphics.LEFT
					| Graphics.TOP);
			break;
		case 7:
			g.setClip(x - 2, y - 2, winWidth + 2, 46);
			g.drawImage(PIC_King86, x - 2, y - 2 - 122, Graphics.LEFT
					| Graphics.TOP);
			break;
		case 8:
		case 9:
		case 10:
		case 11:
		case 12:
			g.setClip(x, y, winWidth, winHeight);
			g.drawImage(PIC_King86, x - 104, y - 122, Graphics.LEFT
					| Graphics.TOP);
			break;
		case 13:
			g.setClip(x, y, winWidth, winHeight);
			g.drawImage(PIC_King86, x - 104, y - 122, Graphics.LEFT
					| Graphics.TOP);
			Frame = 0;
			return true;
		}
		// Frame advances only when Common.SleepTime(2) reports true, so the pace depends on that
		// timer rather than on call count.
		if (Common.SleepTime(2)) {
			Frame++;
		}
		return false;
	}

	public static final void clearRect(Graphics g, int col) {
		// Clears 10 pixels past every screen edge and leaves the clip at that enlarged area, not
		// the usual full-screen clip.
		g.setClip(-10, -10, Game.width + 20, Game.height + 20);
		g.setColor(col);
		g.fillRect(-10, -10, Game.width + 20, Game.height + 20);
	}

	public static final void clearRect(Graphics g, int col, int x, int y, int w,
			int h) {
		g.setClip(x, y, w, h);
		g.setColor(col);
		g.fillRect(x, y, w, h);
	}

	public static final void clip(Graphics g, int x, int y, int w, int h) {
		g.setClip(x, y, w, h);
	}

	public static final void clip(Graphics g) {
		g.setClip(0, 0, Game.width, Game.height);
	}

	public static final void renderBox(Graphics g, int start_x, int start_y,
			int width, int height, int color1, int color2) {
		// start_x of -1 centres the box; the second fill is inset one pixel on each side, leaving
		// a one-pixel color1 border around a color2 interior.
		if (start_x == -1) {
			start_x = (Game.width - width) >> 1;
		}
		clip(g);
		g.setColor(color1);
		g.fillRect(start_x, start_y, width, height);
		g.setColor(color2);
		g
				.fillRect(start_x + 1, start_y + 1, width - (1 << 1), height
						- (1 << 1));
	}

	public static final void renderBox(Graphics g, int start_x, int start_y,
			int width, int height, int color1, int color2, int color3) {
		if (start_x == -1) {
			start_x = (Game.width - width) >> 1;
		}
		clip(g);
		g.setColor(color1);
		g.fillRect(start_x, start_y, width, height);
		g.setColor(color2);
		g
				.fillRect(start_x + 1, start_y + 1, width - (1 << 1), height
						- (1 << 1));
		g.setColor(color3);
		g
				.fillRect(start_x + 2, start_y + 2, width - (2 << 1), height
						- (2 << 1));
	}

	public static Image getGrayImage(Image image) {
		int width = image.getWidth();
		int height = image.getHeight();
		try {
			int[] raw = new int[width * height];
			image.getRGB(raw, 0, width, 0, 0, width, height);
			int _alpha = 0xFF << 24;
			int len = raw.length;
			for (int i = 0; i < len; i++) {
				int color = raw[i];
				int r = (color & 0x00ff0000) >> 16;
				int g = (color & 0x0000ff00) >> 8;
				int b = (color & 0x000000ff);
				// Each channel is set to the brightest of r, g and b, e.g. 0x80336699 becomes
				// 0xFF999999; alpha is forced opaque, so transparent pixels come out opaque.
				r = g = b = r > g ? (r > b ? r : b) : (g > b ? g : b);
				color = _alpha + (r << 16) + (g << 8) + b;
				raw[i] = color;
			}
			image = Image.createRGBImage(raw, width, height, true);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return image;
	}

	public static Image getPalettedImage(String resName, int length,
			int[] originalColors, int[] palettedColors) {
		// Reads the raw PNG bytes, locates the PLTE chunk, swaps palette entries in a copy,
		// recomputes that chunk's CRC and decodes the copy; length must cover the whole file,
		// because bytes beyond it stay zero and would be passed to createImage.
		byte[] data = ImageToDate(resName, length);
		byte[] tempData = new byte[data.length];
		System.arraycopy(data, 0, tempData, 0, data.length);
		Image img = null;
		int[] parameter = new int[3];
		analyze(tempData, parameter);
		// palettedColors must have at least as many entries as originalColors, since it is indexed
		// by the same i.
		for (int i = 0; i < originalColors.length; i++) {
			replaceColor(tempData, parameter, originalColors[i], palettedColors[i]);
		}
		fillData(tempData, parameter);
		try {
			img = Image.createImage(tempData, 0, data.length);
		} catch (Exception e) {
			System.out.println("getPalettedImage  &&  " + e.toString());
		}
		return img;
	}

	public static byte[] ImageToDate(String resName, int length) {
		byte[] b;
		try {
			b = new byte[length];
			// Loads "/" + resName + ".png" as an absolute classpath resource through the String
			// class; any failure, including a missing resource that yields a null stream, is
			// caught and gives a null result.
			InputStream in = "s".getClass().getResourceAsStream("/" + resName + ".png");
			try {
				in.read(b, 0, length);
			} finally {
				in.close();
			}
		} catch (Exception e) {
			b = null;
		}
		return b;
	}

	// 查找PNG中的PLTE调色板块
	private static void analyze(byte[] data, int[] info) {
		// Starts at offset 8, just past the PNG signature; each chunk is a 4-byte big-endian
		// length, a 4-byte type, the data, then a 4-byte CRC, and the byte test matches the PLTE
		// type.
		int os = 8;
		while (true) {
			if (data[4 + os] == 80 && data[5 + os] == 76 && data[6 + os] == 84
					&& data[7 + os] == 69)
				break;
			// Skips to the next chunk: data length + 8 for the length and type fields + 4 for the
			// CRC.
			os += readInt(data, os) + 8 + 4;
		}
		int length = readInt(data, os);
		// info[0] is the first palette byte, info[1] is where the chunk's CRC starts, and info[2]
		// is the entry count, e.g. a 48-byte palette holds 16 RGB entries.
		info[2] = length / 3;
		info[0] = os + 8;
		info[1] = os + 8 + length;
	}

	private static int readInt(byte[] a, int offset) {
		return ((a[offset] & 0xff) << 24) | ((a[offset + 1] & 0xff) << 16)
				| ((a[offset + 2] & 0xff) << 8) | (a[offset + 3] & 0xff);
	}

	private static void replaceColor(byte[] data, int[] info, int oc, int nc) {
		byte rr = (byte) ((oc >> 16) & 0xff);
		byte gg = (byte) ((oc >> 8) & 0xff);
		byte bb = (byte) (oc & 0xff);
		int offset = info[0];
		// Only the first palette entry matching oc is changed; duplicates and entries for colours
		// absent from the palette are left as they are.
		for (int i = 0; i < info[2]; i++) {
			if (rr == data[offset] && gg == data[offset + 1]
					&& bb == data[offset + 2]) {
				data[offset] = (byte) ((nc >> 16) & 0xff);
				data[offset + 1] = (byte) ((nc >> 8) & 0xff);
				data[offset + 2] = (byte) (nc & 0xff);
				break;
			}
			offset += 3;
		}
	}

	private static void fillData(byte[] data, int[] info) {
		// PNG's CRC covers the chunk type and data but not the length, so the range starts 4 bytes
		// before the palette data and spans 3 bytes per entry plus 4.
		int checksum = update_crc(data, info[0] - 4, info[2] * 3 + 4);
		data[info[1]] = (byte) ((checksum >> 24) & 0xff);
		data[info[1] + 1] = (byte) ((checksum >> 16) & 0xff);
		data[info[1] + 2] = (byte) ((checksum >> 8) & 0xff);
		data[info[1] + 3] = (byte) (checksum & 0xff);
	}

	private static int update_crc(byte[] buf, int off, int len) {
		// Standard CRC-32 as used by PNG: a reflected polynomial table built on every call, an
		// all-ones start value and a final inversion.
		int poly = 0xedb88320;
		int crc = 0xffffffff;
		int n, k, c;
		int[] crc_table = new int[256];
		for (n = 0; n < 256; n++) {
			c = n;
			for (k = 0; k < 8; k++)
				c = ((c & 1) == 1) ? (poly ^ (c >>> 1)) : (c >>> 1);
			crc_table[n] = c;
		}
		for (n = off; n < off + len; n++)
			crc = crc_table[(crc ^ (buf[n])) & 0xff] ^ (crc >>> 8);
		return crc ^ 0xffffffff;
	}

	public static final void drawSinV(Graphics g, Image img, int x, int y,
			int clipWidth, int swing, int wavelength, int phasic) {
		// Draws the image one row at a time as a clipWidth-wide strip centred in the row, shifting
		// each row sideways by Common.sin of (i - phasic) * 360 / wavelength scaled up by 64,
		// times swing and divided by 64; rows one wavelength apart get the same shift.
		int tempOffset = ((img.getWidth() - clipWidth) >> 1);
		for (int i = 0; i < img.getHeight(); i++) {
			PAINT.drawRegion(g, img, tempOffset, i, clipWidth, 1, x
					+ tempOffset
					+ ((Common.sin((i - phasic) * 360 / wavelength << 6) * swing) >> 6),
					y + i);
		}
	}

	public static final void drawSinH(Graphics g, Image img, int x, int y,
			int clipHeight, int swing, int wavelength, int phasic) {
		// Column counterpart of drawSinV: each one-pixel column of height clipHeight, centred
		// vertically, is shifted up or down by the same sine formula, with phasic moving the wave
		// along the columns.
		int tempOffset = ((img.getHeight() - clipHeight) >> 1);
		for (int i = 0; i < img.getWidth(); i++) {
			PAINT.drawRegion(g, img, i, tempOffset, 1, clipHeight, x + i, y
					+ tempOffset
					+ (Common.sin((i - phasic) * 360 / wavelength << 6)
							* swing >> 6));
		}
	}
}
