/*
 * Draws modal yes/no and multi-choice boxes, text and hint dialogs, screen flashes and screen
 * shake on Game.g2, and turns touch releases and Game.DO_KEY input into results. Each render
 * method is meant to be called once per frame: it draws, reads that frame's input, and returns 0
 * until a choice is confirmed, then 1, 2 or 3 for left, middle or right. All selection dialogs
 * share the single selYesNo cursor, and every confirming path resets it to 0, so the next dialog
 * opens on the leftmost option. Text dialogs rely on TextUtil's print state, and shake state lives
 * in static fields that Translate(Graphics) uses before drawing.
 */
package main;

import android.api.lcdui.Graphics;

import king86.Common;
import king86.PAINT;
import king86.TextUtil;

import wlb.wlbPaint;
import wlb.wlbTouch;

import cyvedor.Graphics_B;

public class UsedMethods {
	/**
	 * zhenX counts the remaining shake frames and zhenY holds the current offset;
	 * Translate(Graphics) flips zhenY's sign on each call and counts zhenX down.
	 */
	static int zhenX = 0;
	static int zhenY = 0;
	/**
	 * 用于实现画屏抖动 ，之后的画屏方法均需调用 Translate()方法
	 */
	static boolean IsZhen = false;
	/**
	 * 代表x轴偏移
	 */
	static int translateX;
	/**
	 * 代表y轴偏移
	 */
	static int translateY;

	/**
	 * 用于和UI的checkBox联动
	 * 
	 * eg:如果UI提供了checkBox的编号为0,则在这里定义selYesNo=0;
	 * 
	 */
	int selYesNo = 0;
	/**
	 * Passed as the two colour arguments of PAINT.renderBox for the outer dialog frames; col_text1
	 * is the second colour given to TextUtil.renderTextFull for most button labels.
	 */
	public final int col_1 = 0x1B221F;

	public final int col_2 = 0xDBF9EC;
	public final int col_3 = 0x73AFA4;
	public final int col_text1 = 0x46314F;
	public final int col_text2 = 0xE8D75F;

	/**
	 * Shows prompt s above two 54x25 buttons labelled L and R, returning 0 while undecided, 1 for
	 * left and 2 for right. The 176x62 box is centered, and the buttons sit 32 px above its bottom
	 * edge: the left one is 8 px in, and the right one starts at w - 61, so it ends 7 px from the
	 * right edge. Example on a 240x320 screen: the box left is 32, the buttons start at x 40 and
	 * 147, and (320 + 62 >> 1) - 32 = 159 gives their y.
	 */
	public int renderYesNO(String s, String L, String R) {
		final int w = 176;
		final int h = 62;
		final int x = 3;
		// Subtraction binds tighter than >>, so this is (height - h) / 2, the top of the box.
		int y = Game.height - h >> 1;

		PAINT.renderBox(Game.g2, (Game.width - w) >> 1, (Game.height - h) >> 1,
				w, h, col_1, col_2);
		PAINT.renderBox(Game.g2, (Game.width - (w - x - x)) >> 1, y + x,
				w - x - x, h - x - x, col_2, 0xA0DCC0);
		PAINT.renderBox(Game.g2, -1, y + 1 + 4, w - 10, h - 38, 0xA0DCC0,
				0x73AFA4);
		TextUtil
				.drawPrint(Game.g2, s, 0xFFFF07,
						((Game.width - (w - 2 - Graphics_B.getFontWidth())) + 4 >> 1),
						y + 1 + 4
								+ ((h - 38 - Graphics_B
										.getFontHeight()) >> 1),
						w - Graphics_B.getFontWidth(), Graphics_B
								.getFontHeight());

		// Only the option under the cursor is highlighted; a selYesNo outside 0 and 1 draws no
		// highlight.
		if (selYesNo == 0) {
			PAINT.renderBox(Game.g2, (Game.width - w >> 1) + 8,
					(Game.height + h >> 1) - 32, 54, 25, 0x46314F, 0x49A393);
		} else if (selYesNo == 1) {
			PAINT.renderBox(Game.g2,
					(Game.width - w >> 1) + w - 61,
					(Game.height + h >> 1) - 32, 54, 25, 0x46314F, 0x49A393);
		}

		int col = 0xFFFF07;
		TextUtil.renderTextFull(
				Game.g2,
				L,
				((Game.width - w >> 1) + 8)
						+ (54 - Graphics_B.getstringWidth(L) >> 1),
				((Game.height + h >> 1) - 32)
						+ (25 - Graphics_B.getFontHeight() >> 1), col,
				col_text1, 20);
		TextUtil.renderTextFull(
				Game.g2,
				R,
				(((Game.width - w >> 1) + w - 61)
						+ (54 - Graphics_B.getstringWidth(R) >> 1)),
				((Game.height + h >> 1) - 32)
						+ (25 - Graphics_B.getFontHeight() >> 1), col,
				col_text1, 20);

		// The prompt's print buffer is released when TextUtil.IsOnePrint() is false, printing is
		// over, isNextPrint() is false and SleepTime(10) reports true.
		if (!TextUtil.IsOnePrint() && TextUtil.isPrintOver()
				&& Common.SleepTime(10) && (!TextUtil.isNextPrint())) {
			TextUtil.releasePrintText(false);
		}

		// A touch release on a button confirms it only if that button is already highlighted;
		// otherwise it only moves the highlight, so the first tap selects and the second confirms.
		if (wlbTouch.IsReleased((Game.width - w >> 1) + 8,
				(Game.height + h >> 1) - 32, 54, 25)) {
			if (selYesNo == 0) {
				TextUtil.releasePrintText(false);

				if (selYesNo == 0) {
					selYesNo = 0;
					return 1;
				} else {
					selYesNo = 0;
					return 2;
				}
			} else {
				selYesNo = 0;
			}
		} else if (wlbTouch.IsReleased((Game.width - w >> 1) + w - 61,
				(Game.height + h >> 1) - 32, 54, 25)) {
			if (selYesNo == 1) {
				TextUtil.releasePrintText(false);

				if (selYesNo == 0) {
					selYesNo = 0;
					return 1;
				} else {
					selYesNo = 0;
					return 2;
				}
			} else {
				selYesNo = 1;
			}
		}

		// Key mask 49184 confirms the highlighted option, and 65536 always returns 2. Masks 4112
		// and 8256 jump the cursor to the left or right option. Touch and keys are both checked in
		// the same frame, so a key still acts after a tap that only moved the highlight.
		if (Game.DO_KEY(49184)) {
			TextUtil.releasePrintText(false);
			if (selYesNo == 0) {
				selYesNo = 0;
				return 1;
			} else {
				selYesNo = 0;
				return 2;
			}
		} else if (Game.DO_KEY(65536)) {
			TextUtil.releasePrintText(false);
			selYesNo = 0;
			return 2;
		} else {
			if (Game.DO_KEY(4112)) {
				selYesNo = 0;
			} else if (Game.DO_KEY(8256)) {
				selYesNo = 1;
			}
		}
		return 0;
	}

	/*
	 * 调用方法(int)
	 * 根据返回int值判断（v）：返回值0为未选择，1为选择左边，2为选择右边
	 */
	public int renderSelect(String L, String R) {
		// Two-button variant with no prompt: a 164x42 box with 46x25 buttons at offsets 8 and 100
		// from its left edge. Example on a 240-wide screen: the box left is 38, so the buttons
		// start at x 46 and 138.
		final int w = 164;
		final int h = 42;
		final int x = 3;
		int y = Game.height - h >> 1;

		PAINT.renderBox(Game.g2, (Game.width - w) >> 1, (Game.height - h) >> 1,
				w, h, col_1, col_2);
		PAINT.renderBox(Game.g2, (Game.width - (w - x - x)) >> 1, y + x,
				w - x - x, h - x - x, col_2, 0x73AFA4);
		if (selYesNo == 0) {
			PAINT.renderBox(Game.g2, (Game.width - w >> 1) + 8,
					(Game.height + h >> 1) - 32, 46, 25, 0x000000, 0xC0BB92);
		} else if (selYesNo == 1) {
			PAINT.renderBox(Game.g2,
					(Game.width - w >> 1) + 100,
					(Game.height + h >> 1) - 32, 46, 25, 0x000000, 0xC0BB92);
		}
		int col = 0xE8D75F;
		TextUtil
				.renderTextFull(
						Game.g2,
						L,
						((Game.width - w >> 1) + 8)
								+ (46 - Graphics_B.getstringWidth(L) >> 1),
						((Game.height + h >> 1) - 32)
								+ (25 - Graphics_B.getFontHeight() >> 1), col,
						col_text1, 20);
		TextUtil.renderTextFull(
				Game.g2,
				R,
				(((Game.width - w >> 1) + 100)
						+ (46 - Graphics_B.getstringWidth(R) >> 1)),
				((Game.height + h >> 1) - 32)
						+ (25 - Graphics_B.getFontHeight() >> 1), col,
				col_text1, 20);

		if (wlbTouch.IsReleased((Game.width - w >> 1) + 8,
				(Game.height + h >> 1) - 32, 46, 25)) {

			if (selYesNo == 0) {
				TextUtil.releasePrintText(false);
				if (selYesNo == 0) {
					selYesNo = 0;
					return 1;
				} else {
					selYesNo = 0;
					return 2;
				}
			} else {
				selYesNo = 0;
			}
		} else if (wlbTouch.IsReleased((Game.width - w >> 1) + 100,
				(Game.height + h >> 1) - 32, 46, 25)) {
			if (selYesNo == 1) {

				TextUtil.releasePrintText(false);
				if (selYesNo == 0) {
					selYesNo = 0;
					return 1;
				} else {
					selYesNo = 0;
					return 2;
				}
			} else {
				selYesNo = 1;
			}
		}

		if (Game.DO_KEY(49184)) {
			TextUtil.releasePrintText(false);
			if (selYesNo == 0) {
				selYesNo = 0;
				return 1;
			} else if (selYesNo == 1) {
				selYesNo = 0;
				return 2;
			}

		} else {
			// Here keys move the cursor one step and clamp it to 0..1, instead of jumping to a
			// side as in renderYesNO.
			if (Game.DO_KEY(4112)) {
				if (selYesNo > 0) {
					selYesNo--;
				}
			} else if (Game.DO_KEY(8256)) {
				if (selYesNo < 1) {
					selYesNo++;
				}
			}
		}
		return 0;
	}

	/*
	 * 先传需要显示的字符串，再传需要显示的三个字符串，按确认键进行选择
	 * 根据返回int值判断（v）：返回值0为未选择，1为选择左边，2为选择中间，3为选择右边
	 * 最后一个参数代表可选择的层数，超出的选项不能选择
	 */
	public int renderSelect(String ss, String Str1, String Str2, String Str3,
			int Max) {
		// Prompt plus three buttons at offsets 8, 54 and 100; Max is the highest cursor index the
		// right key can reach. Example: with Max 1 the cursor stops at the middle button, and Str3
		// is drawn with col_text instead of col_text1. With Max 2 or more all three labels use
		// col_text1. A negative Max draws all three labels with col_text, but the cursor still
		// starts at index 0.
		final int w = 176;
		final int h = 62;
		final int x = 3;
		int y = Game.height - h >> 1;

		PAINT.renderBox(Game.g2, (Game.width - w) >> 1, (Game.height - h) >> 1,
				w, h, col_1, col_2);
		PAINT.renderBox(Game.g2, (Game.width - (w - x - x)) >> 1, y + x,
				w - x - x, h - x - x, col_2, 0xA0DCC0);
		PAINT.renderBox(Game.g2, -1, y + 1 + 4, w - 10, h - 38, 0xA0DCC0,
				0x73AFA4);
		TextUtil
				.drawPrint(Game.g2, ss, 0xFFFF07,
						((Game.width - (w - 2 - Graphics_B.getFontWidth())) + 4 >> 1),
						y + 1 + 4
								+ ((h - 38 - Graphics_B
										.getFont_Height()) >> 1),
						w - Graphics_B.getFontWidth(), Graphics_B
								.getFont_Height());

		if (selYesNo == 0) {
			PAINT.renderBox(Game.g2, (Game.width - w >> 1) + 8,
					(Game.height + h >> 1) - 32, 46, 25, 0x000000, 0xC0BB92);
		} else if (selYesNo == 1) {
			PAINT.renderBox(Game.g2, (Game.width - w >> 1) + 54,
					(Game.height + h >> 1) - 32, 46, 25, 0x000000, 0xC0BB92);
		} else if (selYesNo == 2) {
			PAINT.renderBox(Game.g2, (Game.width - w >> 1) + 100,
					(Game.height + h >> 1) - 32, 46, 25, 0x000000, 0xC0BB92);
		}

		int col = 0xE8D75F;
		int col_text = 0xe8e8e8;
		TextUtil.renderTextFull(
				Game.g2,
				Str1,
				((Game.width - w >> 1) + 8)
						+ (46 - Graphics_B.getstringWidth(Str1) >> 1),
				((Game.height + h >> 1) - 32)
						+ (25 - Graphics_B.getFont_Height() >> 1), col,
				Max < 0 ? col_text : col_text1, 20);
		TextUtil.renderTextFull(
				Game.g2,
				Str2,
				((Game.width - w >> 1) + 54)
						+ (46 - Graphics_B.getstringWidth(Str2) >> 1),
				((Game.height + h >> 1) - 32)
						+ (25 - Graphics_B.getFont_Height() >> 1), col,
				Max < 1 ? col_text : col_text1, 20);
		TextUtil.renderTextFull(
				Game.g2,
				Str3,
				((Game.width - w >> 1) + 100)
						+ (46 - Graphics_B.getstringWidth(Str3) >> 1),
				((Game.height + h >> 1) - 32)
						+ (25 - Graphics_B.getFont_Height() >> 1), col,
				Max < 2 ? col_text : col_text1, 20);

		// This overload reads no touch input, so only keys confirm; any cursor value other than 0
		// or 1 returns 3.
		if (Game.DO_KEY(49184)) {
			TextUtil.releasePrintText(false);
			if (selYesNo == 0) {
				selYesNo = 0;
				return 1;
			} else if (selYesNo == 1) {
				selYesNo = 0;
				return 2;
			} else {
				selYesNo = 0;
				return 3;
			}
		} else {
			if (Game.DO_KEY(4112)) {
				if (selYesNo > 0) {
					selYesNo--;
				}
			} else if (Game.DO_KEY(8256)) {
				if (selYesNo < 2 && selYesNo < Max) {
					selYesNo++;
				}
			}
		}
		return 0;
	}

	/*
	 * 传递三个选项字符串，按确认键进行选择
	 * 根据返回int值判断（v）：返回值0为未选择，1为选择左边，2为选择中间，3为选择右边
	 */
	public int renderSelect(String L, String ss, String R) {
		// Three-option variant with no prompt and no limit: the cursor moves over 0..2, and
		// confirming returns its index plus one.
		final int w = 164;
		final int h = 42;
		final int x = 3;
		int y = Game.height - h >> 1;

		PAINT.renderBox(Game.g2, (Game.width - w) >> 1, (Game.height - h) >> 1,
				w, h, col_1, col_2);
		PAINT.renderBox(Game.g2, (Game.width - (w - x - x)) >> 1, y + x,
				w - x - x, h - x - x, col_2, 0x73AFA4);
		if (selYesNo == 0) {
			PAINT.renderBox(Game.g2, (Game.width - w >> 1) + 8,
					(Game.height + h >> 1) - 32, 46, 25, 0x000000, 0xC0BB92);
		} else if (selYesNo == 1) {
			PAINT.renderBox(Game.g2, (Game.width - w >> 1) + 54,
					(Game.height + h >> 1) - 32, 46, 25, 0x000000, 0xC0BB92);
		} else if (selYesNo == 2) {
			PAINT.renderBox(Game.g2, (Game.width - w >> 1) + 100,
					(Game.height + h >> 1) - 32, 46, 25, 0x000000, 0xC0BB92);
		}

		int col = 0xE8D75F;
		TextUtil
				.renderTextFull(
						Game.g2,
						L,
						((Game.width - w >> 1) + 8)
								+ (46 - Graphics_B.getstringWidth(L) >> 1),
						((Game.height + h >> 1) - 32)
								+ (25 - Graphics_B.getFont_Height() >> 1), col,
						col_text1, 20);
		TextUtil.renderTextFull(
				Game.g2,
				ss,
				((Game.width - w >> 1) + 54)
						+ (46 - Graphics_B.getstringWidth(ss) >> 1),
				((Game.height + h >> 1) - 32)
						+ (25 - Graphics_B.getFont_Height() >> 1), col,
				col_text1, 20);
		TextUtil.renderTextFull(
				Game.g2,
				R,
				((Game.width - w >> 1) + 100)
						+ (46 - Graphics_B.getstringWidth(R) >> 1),
				((Game.height + h >> 1) - 32)
						+ (25 - Graphics_B.getFont_Height() >> 1), col,
				col_text1, 20);

		if (Game.DO_KEY(49184)) {
			TextUtil.releasePrintText(false);
			if (selYesNo == 0) {
				selYesNo = 0;
				return 1;
			} else if (selYesNo == 1) {
				selYesNo = 0;
				return 2;
			} else {
				selYesNo = 0;
				return 3;
			}
		} else {
			if (Game.DO_KEY(4112)) {
				if (selYesNo > 0) {
					selYesNo--;
				}
			} else if (Game.DO_KEY(8256)) {
				if (selYesNo < 2) {
					selYesNo++;
				}
			}
		}
		return 0;
	}

	/**
	 * 文本显示 如果文本只显示一遍不用循环 isPrintOver()为真显示完毕，按键后停止显示
	 * 如果【w】为-1 则改用全屏显示
	 * 
	 * @param ss
	 *            显示的文字
	 * @param w
	 *            显示时游戏屏的宽度
	 * @param h
	 *            显示时游戏屏的高度
	 * @param y
	 *            显示时的y坐标
	 */
	public void renderBoxText(String ss, int w, int h, int y) {
		// -1 selects the full screen width; the text area is centered horizontally by (Game.width
		// - w) >> 1.
		if (w == -1) {
			w = Game.width;
		}
		TextUtil.drawPrint(Game.g2, ss, 0xEDFFA4, ((Game.width - w) >> 1), y,
				w, (h));

		// KeyHelp flips each time SleepTime(3) reports true.
		if (Common.SleepTime(3)) {
			KeyHelp = !KeyHelp;
		}
		// Key mask 1 calls breakPrint() while the text is still printing. Once printing is over
		// and isNextPrint() returns false, it releases the text and calls Game.resetKey(0).
		if (Game.DO_KEY(1)) {
			if (TextUtil.isPrintOver()) {
				if (!TextUtil.isNextPrint()) {
					TextUtil.releasePrintText(false);
					Game.resetKey(0);
				}
			} else {
				TextUtil.breakPrint();
			}
		}
	}

	private boolean KeyHelp = false;

	/**
	 * 弹出框（只需调用该方法），在游戏屏幕居中显示
	 * 
	 * @param w
	 *            框宽度，为-1时使用游戏屏幕宽度
	 * @param h
	 *            文字行数
	 * @return 提示框关闭时返回true
	 */
	public boolean renderHint(int w, int h) {
		if (w == -1) {
			w = Game.width;
		}

		// h arrives as a line count and becomes pixels: 6 px padding at top and bottom plus one
		// font height per line. For example, 3 lines with a 16 px font give 12 + 48 = 60.
		h = 6 + 6 + Graphics_B.getFont_Height() * h;
		PAINT.renderBox(Game.g2, (Game.width - w) >> 1,
				(Game.height - (h)) >> 1, w, h, col_1, col_2);
		// The inner box is inset one pixel on each side, so it is 2 px smaller in each dimension.
		PAINT.renderBox(Game.g2, (Game.width - (w - 2)) >> 1, (Game.height
				- (h - 2) >> 1), w - 2, h - 2, 0xA0DCC0, col_3);

		// Draws the text stored by setHint; its area is 8 px shorter than the box and a font width
		// narrower.
		TextUtil.drawPrint(Game.g2, Game.R4about, 0xffffff,
				((Game.width - (w - 2 - Graphics_B.getFontWidth()) + 4) >> 1),
				(Game.height - (h - 8)
						+ 4 >> 1), w - Graphics_B.getFontWidth(), h
						- 8);
        //这个的HelpMessge你也可以改为自己游戏中的信息存取方式
		if (Game.DO_KEY(114720)) {
			if (TextUtil.isPrintOver()) {
				if (!TextUtil.isNextPrint()) {
					TextUtil.releasePrintText(false);
					Game.HelpMessge = false;
					Game.resetKey(0);
					return true;
				}
			} else {
				TextUtil.breakPrint();
			}
		}
		return false;
	}

	/*
	 * 文本等窗口显示的字符
	 */
	/**
	 * 用于设置帮助信息
	 * 
	 * @param helpMessge
	 *            需要显示的字符
	 */
	public void setHint(String helpMessge) {
		// Releases the current print state, then sets HelpMessge and stores the R4about text that
		// renderHint draws.
		TextUtil.releasePrintText(false);
		Game.HelpMessge = true;
		Game.R4about = helpMessge;
	}

	/**
	 * 提示框只绘制不循环
	 * 
	 * @param ss
	 *            需要绘制的信息
	 * @param w
	 *            绘制长度
	 * @param h
	 *            绘制高度
	 * @param y
	 *            基准点
	 */
	public void renderAutoDalog(String ss, int w, int h, int y) {
		PAINT.clip(Game.g2);

		// The text area height is rounded down to whole lines, lines = (h - 6) / fontHeight, and
		// the leftover is split above and below. Example: h 50 with a 16 px font gives 2 lines and
		// 32 px, leaving 12, so the text starts at y + 3 + 6.
		TextUtil.drawPrint(Game.g2, ss, 0xEDFFA4, ((Game.width - (w - 2 - Graphics_B.getFontWidth()) + 4) >> 1),
				           (y + 3 + (((h - 6) - (Graphics_B.getFont_Height() * ((h - 6) / Graphics_B
								       .getFont_Height())))>>1)), w - Graphics_B.getFontWidth(),
				           ((h - 6) / Graphics_B.getFont_Height())*Graphics_B.getFont_Height());

		// There is no key check here: once printing is over, TextUtil.isNextPrint() is called each
		// time SleepTime(16) reports true.
		if (TextUtil.isPrintOver()) {
			if (Common.SleepTime(16)) {
				TextUtil.isNextPrint();
			}
		}
	}

	/**
	 * 用于实现耗时动作后一点时间的屏幕闪烁 需要在绘制画面时
	 * 
	 * <p>
	 * if(!flashScreen1())
	 * </P>
	 * 
	 * 该方法添加在绘制画面代码之前
	 */
	private byte flashScreenFrame1 = 0;

	private byte flashScreenFrame = 0;

	/**
	 * Counts flashScreenFrame1 down by one per call, resetting the clip to the whole screen and
	 * returning true while frames remain.
	 */
	boolean flashScreen1() {
		boolean r = false;
		if (flashScreenFrame1 > 0) {
			Game.g2.setClip(0, 0, Game.width, Game.height);
			flashScreenFrame1--;
			r = true;
		}
		return r;
	}

	/**
	 * Starts a 1-frame flash, and setFlashScreen1 starts a 3-frame one; neither restarts a flash
	 * that is already running.
	 */
	void setFlashScreen2() {
		if (flashScreenFrame1 == 0) {
			flashScreenFrame1 = 1;
		}
	}

	void setFlashScreen1() {
		if (flashScreenFrame1 == 0) {
			flashScreenFrame1 = 3;
		}
	}

	int flashScreen3Frame = 0;

	void setFlashScreen3() {
		this.flashScreen3Frame = 6;
	}

	/**
	 * Draws flashScreen3Frame nested red outlines, each inset one pixel further, which forms a
	 * border that many pixels thick; the count drops by one per call. After setFlashScreen3 the
	 * border is 6 px, then 5, down to 1, and the method returns true for those six calls.
	 */
	boolean flashScreen3() {
		if (flashScreen3Frame > 0) {
			for (int i = 0; i < flashScreen3Frame; i++) {
				wlbPaint
						.DrawClipColorRect(Game.g2, 0 + i, 0 + i, Game.width
								- i * 2, Game.height - i * 2, 0xff0000);
			}
			flashScreen3Frame--;
			if (flashScreen3Frame <= 0) {
				flashScreen3Frame = 0;
			}
			return true;
		}
		return false;
	}

	/**
	 * Keeps only the parity of the current shake values (x % 2), adds twice c and sets the length.
	 * Example: s_iShakeX 5 with c 3 gives 1 + 6 = 7.
	 */
	static void setScreenAction(int c, int len) {
		int cc = c;
		Game.s_iShakeX %= 2;
		Game.s_iShakeY %= 2;
		Game.s_iShakeX += cc << 1;
		Game.s_iShakeY += cc << 1;
		Game.s_iShakeL = len;
	}

	/**
	 * 
	 * @param c
	 *            抖动的幅度
	 * @param len
	 *            持续帧数
	 * @param up
	 *            传给Translate的最后一个参数
	 */
	void setScreenAction(int c, int len, boolean up) {
		// The boolean never reaches setScreenAction(int, int), since Translate(int, int, boolean,
		// boolean) ignores both flags.
		Translate(c, len, false, up);
	}

	/**
	 * 参数为抖屏帧数
	 */
	void setScreenAction(int len) {
		// Amplitude 0: only the length is set, and the shake values are reduced to their parity.
		Translate(0, len, true, true);
	}

	/**
	 * 强制抖屏结束
	 */
	public static void stopScreenAction() {
		// While IsZhen is false, Translate(Graphics) counts zhenX down each frame until the shake
		// resets.
		IsZhen = false;
	}

	/**
	 * 
	 * @param X
	 *            抖动的幅度
	 * @param Y
	 *            持续帧数
	 * @param Zhen
	 *            未使用
	 * @param is
	 *            未使用
	 */
	public static void Translate(int X, int Y, boolean Zhen, boolean is) {
		setScreenAction(X, Y);
	}

	/**
	 * 设置抖屏的帧数和偏移量
	 */
	public static void Translate(int X, int Y) {
		zhenX = X;
		zhenY = Y;
	}

	/**
	 * 绘制时必需的函数 该方法在绘制画面前调用
	 */
	public static void Translate(android.api.lcdui.Graphics g) {
		// zhenY flips sign on every call, so the picture alternates between +offset and -offset,
		// and both axes use zhenY. Unless IsZhen is set, zhenX counts frames down, and at 0 all
		// offsets are zeroed. Example after Translate(3, 4): offsets -4, +4, -4 while zhenX goes
		// 2, 1, 0, then 0 from the fourth call on.
		zhenY = -zhenY;
		if (!IsZhen) {
			if (zhenX > 0) {
				zhenX--;
			} else {
				zhenX = zhenY = translateX = translateY = 0;
			}
		}
		translateX = zhenY;
		translateY = zhenY;
		g.translate(translateX, translateY);
	}
}
