/*
 * Runs one full-screen background effect at a time out of static state. setBackgroundEffects or a
 * setBack_ method picks the effect and its length, and DrawBackgroundEffects, called once per
 * frame, paints it and counts its frames down. A length of -1 (the default) or 0 keeps the effect
 * on until CloseBackgroundEffects.
 */
package wlb;

import android.api.lcdui.Graphics;

import king86.Common;
import king86.PAINT;

import main.Game;

import cyvedor.Graphics_B;

public class wlbbackground {

	private static boolean IsBackgroundEffects = false;
	private static byte BackType = 0;
	private static int Time = 0;
	/**
	 * Frame counter shared by the type 0 ray angle and the type 2 flash phase;
	 * CloseBackgroundEffects resets it.
	 */
	private static int index = 0;
	private static int color = 0;
	private static int color_End = 0;

	public static boolean getIsBackgroundEffects() {
		return IsBackgroundEffects;
	}

	public static void CloseBackgroundEffects() {
		IsBackgroundEffects = false;
		Time = 0;
		index = 0;
	}

	public static void setBackgroundEffects(int Type) {
		setBackgroundEffects(Type, -1);
	}

	public static void setBackgroundEffects(int Type, int time) {
		// A Type other than 0, 1 or 2 does nothing.
		switch (Type) {
		case 0:
			setBack_0(time);
			break;
		case 1:
			setBack_1(time);
			break;
		case 2:
			setBack_2(time);
			break;

		}
	}

	public static void DrawBackgroundEffects(Graphics g) {
		if (IsBackgroundEffects) {
			switch (BackType) {
			case 0:
				Back_0(g);
				break;
			case 1:
				Back_1(g);
				break;
			case 2:
				Back_2(g);
				break;
			}
			// Only a positive Time counts down; with Time=1 the effect is drawn on one frame and
			// then closed.
			if (Time > 0) {
				Time--;
				if (Time <= 0) {
					CloseBackgroundEffects();
				}
			}
		}
	}

	// Flashes the screen between white and black
	public static void setBack_2() {
		setBack_2(-1);
	}

	public static void setBack_2(int time) {
		// Unlike types 0 and 1, a flash request is ignored while any effect is already running.
		if (!IsBackgroundEffects) {
			BackType = 2;
			// One flash cycle lasts three frames, so time counts cycles: time=2 gives 6 frames.
			Time = time * 3;
			color = 0x000000;
			IsBackgroundEffects = true;
		}
	}

	public static void Back_2(Graphics g) {
		// Paints into Game.g2 rather than g: white on phase 0, black on phase 1, and nothing on
		// phase 2.
		if (index % 3 == 0) {
			PAINT.clearRect(Game.g2, 0xffffff);
		} else if (index % 3 == 1) {
			PAINT.clearRect(Game.g2, 0x000000);
		}
		index++;
		if (index > 2) {
			index = 0;
		}
	}

	// Fills the whole screen with a single color
	public static void setBack_1() {
		setBack_1(-1);
	}

	public static void setBack_1(int time) {
		BackType = 1;
		Time = time;
		color = 0x000000;
		IsBackgroundEffects = true;
	}

	private static void Back_1(Graphics g) {
		wlbPaint.setClip(g, 0, 0, Game.width, Game.height, 0);
		wlbPaint.fillColorRect(g, 0, 0, Game.width, Game.height, color);
	}

	// Concentric color rings with rotating white rays, fading between random colors
	public static void setBack_0() {
		setBack_0(-1);
	}

	public static void setBack_0(int time) {
		BackType = 0;
		Time = time;
		IsBackgroundEffects = true;
		color = Common.getRandom(0xffffff);
		color_End = Common.getRandom(0xffffff);
	}

	private static void Back_0(Graphics g) {
		int NUM = 14;
		index++;
		int W = Game.width + Game.width / 2;
		int H = Game.height + Game.height / 2;
		int i = 0;
		for (i = 0; i < NUM; i++) {
			int RGB[] = wlbPaint.RGB(color);
			int RGB1[] = new int[] { 255, 255, 255 };
			// Each ring shrinks by W/NUM from 1.5 times the screen size and is centred; with a
			// width of 240, W is 360 and ring 1 is 335 wide.
			int ArcW = W - i * W * 2 / 2 / NUM;
			int ArcH = H - i * H * 2 / 2 / NUM;
			int ArcX = Game.width / 2 - ArcW / 2;
			int ArcY = Game.height / 2 - ArcH / 2;
			// Each channel moves from white at the outer ring toward color at the inner rings.
			// With red 45 the step is 210/14=15, so ring 0 gets 255 and ring 13 gets 60.
			int R = RGB[0] + (NUM - i) * ((RGB1[0] - RGB[0]) / NUM);
			int G = RGB[1] + (NUM - i) * ((RGB1[1] - RGB[1]) / NUM);
			int B = RGB[2] + (NUM - i) * ((RGB1[2] - RGB[2]) / NUM);
			if (R < 0) {
				R = 0;
			} else if (R > 255) {
				R = 255;
			}
			if (G < 0) {
				G = 0;
			} else if (G > 255) {
				G = 255;
			}
			if (B < 0) {
				B = 0;
			} else if (B > 255) {
				B = 255;
			}
			Graphics_B.setColor(g, R, G, B);
			wlbPaint.fillArc(g, ArcX, ArcY, ArcW, ArcH, 0, 360);
		}
		// Together with the increment at the top, index advances 3 per frame, turning the ten
		// 3-degree white rays (spaced 36 degrees apart) by 3 degrees each frame.
		index = index + 2;
		if (index > 360) {
			index = index % 360;
		}
		Graphics_B.setColor(g, 0xffffff);
		for (i = 0; i < 10; i++) {
			wlbPaint.fillArc(g, Game.width / 2 - W / 2,
					Game.height / 2 - H / 2, W, H, (0 + i * 360 / 10) + index,
					3);
		}

		int wlbRGB[] = wlbPaint.RGB(color);
		int wlbRGB_End[] = wlbPaint.RGB(color_End);
		int SP = 15;
		// Each channel steps up to 15 toward color_End and stops on it; a red of 100 heading for
		// 120 becomes 115, then 120.
		if (wlbRGB[0] < wlbRGB_End[0]) {
			wlbRGB[0] += SP;
			if (wlbRGB[0] > wlbRGB_End[0])
				wlbRGB[0] = wlbRGB_End[0];
		} else if (wlbRGB[0] > wlbRGB_End[0]) {
			wlbRGB[0] -= SP;
			if (wlbRGB[0] < wlbRGB_End[0])
				wlbRGB[0] = wlbRGB_End[0];
		}
		if (wlbRGB[1] < wlbRGB_End[1]) {
			wlbRGB[1] += SP;
			if (wlbRGB[1] > wlbRGB_End[1])
				wlbRGB[1] = wlbRGB_End[1];
		} else if (wlbRGB[1] > wlbRGB_End[1]) {
			wlbRGB[1] -= SP;
			if (wlbRGB[1] < wlbRGB_End[1])
				wlbRGB[1] = wlbRGB_End[1];
		}

		if (wlbRGB[2] < wlbRGB_End[2]) {
			wlbRGB[2] += SP;
			if (wlbRGB[2] > wlbRGB_End[2])
				wlbRGB[2] = wlbRGB_End[2];
		} else if (wlbRGB[2] > wlbRGB_End[2]) {
			wlbRGB[2] -= SP;
			if (wlbRGB[2] < wlbRGB_End[2])
				wlbRGB[2] = wlbRGB_End[2];
		}
		color = wlbPaint.RGB(wlbRGB[0], wlbRGB[1], wlbRGB[2]);
		// Once the colour reaches its target, a new random target is drawn, so the fade keeps
		// going.
		if (color == color_End)
			color_End = Common.getRandom(0xffffff);
	}
}
