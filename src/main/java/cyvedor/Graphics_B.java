/*
 * Static helpers that pass drawing calls straight to a Graphics, supply font metrics, build
 * strings by appending numbers, and log messages. Two helpers change what they pass on: drawString
 * rewrites some anchors, and drawRegion turns the game's orientation index into a transform value.
 * Widths come from a Font fetched anew on each call, while the line height is a fixed constant.
 */
package cyvedor;

import android.api.lcdui.Font;
import android.api.lcdui.Graphics;
import android.api.lcdui.Image;
import android.util.Log;

import main.MyFont;

public class Graphics_B {
	/**
	 * Created once, when the class is first loaded, from the "/font.bin" resource.
	 */
	static MyFont bitmapFont = new MyFont("/font.bin");

	public Graphics_B() {
	}

	public final static Font getFont() {
		// Each width query below calls this again instead of keeping the Font in a field.
		Font font = Font.getFont(64, 0, 8);
		return font;
	}

	public final static void setFont(Graphics g, Font font) {
		g.setFont(font);
	}

	public final static int getFontWidth() {
		// The width of one CJK ideograph serves as the width of a full character cell.
		return getFont().stringWidth("王");
	}

	public final static int getFontHeight() {
		// Fixed at 22 pixels whatever font getFont returns; getFont_Height gives the same value,
		// and drawString uses it for centring.
		return 22;
	}

	public final static int getFont_Height() {
		return 22;
	}

	public final static int getstringWidth(String Str) {
		return getFont().stringWidth(Str);
	}

	public final static int getcharWidth(char c) {
		return getFont().charWidth(c);
	}

	// Vertically centered anchors are turned into top anchors shifted up by half the font height
	public final static void drawString(Graphics g, String str, int X, int Y,
			int anchor) {
		// Anchor 3 becomes 17, 6 becomes 20 and 10 becomes 24, and any other anchor passes through
		// unchanged. Example: anchor 3 at Y=100 draws with anchor 17 at Y=89, since 22/2 is 11.
		switch (anchor) {
		case 3:
			anchor = 17;
			Y -= getFontHeight() / 2;
			break;
		case 6:
			anchor = 20;
			Y -= getFontHeight() / 2;
			break;
		case 10:
			anchor = 24;
			Y -= getFontHeight() / 2;
			break;
		}
		g.drawString(str, X, Y, anchor);
	}

	public final static void drawSubstring(Graphics g, String str, int offset,
			int len, int x, int y, int anchor) {
		g.drawSubstring(str, offset, len, x, y, anchor);
	}

	// Maps the game's orientation index to the Graphics transform value
	public final static void drawRegion(Graphics g, Image pic, int x, int y,
			int dx, int dy, int dw, int dh, int d1, int anchor) {
		// A d1 of 0 takes the drawImage path. The pairs 1 and 2, 4 and 5, and 6 and 7 swap places,
		// 3 stays 3, and any other value leaves the transform at 0. Example: d1=4 draws with
		// transform 5.
		int i = 0;
		switch (d1) {
		case 0:
			drawImage(g, pic, x, y, anchor);
			return;
		case 1:
			i = 2;
			break;
		case 2:
			i = 1;
			break;
		case 3:
			i = 3;
			break;
		case 4:
			i = 5;
			break;
		case 5:
			i = 4;
			break;
		case 6:
			i = 7;
			break;
		case 7:
			i = 6;
			break;
		}
		// dx, dy, dw and dh name the source rectangle inside pic, while x and y are where it lands
		// on screen.
		g.drawRegion(pic, dx, dy, dw, dh, i, x, y, anchor);
	}

	public final static void drawImage(Graphics g, Image Img, int X, int Y,
			int anchor) {
		g.drawImage(Img, X, Y, anchor);
	}

	public final static void setClip(Graphics g, int X, int Y, int W, int H) {
		g.setClip(X, Y, W, H);
	}

	public final static void setColor(Graphics g, int Color) {
		g.setColor(Color);
	}

	public final static void setColor(Graphics g, int R, int G, int B) {
		g.setColor(R, G, B);
	}

	public final static void fillArc(Graphics g, int X, int Y, int W, int H,
			int start, int degree) {
		g.fillArc(X, Y, W, H, start, degree);
	}

	public final static void fillRect(Graphics g, int X, int Y, int W, int H) {
		g.fillRect(X, Y, W, H);
	}

	public final static void fillTriangle(Graphics g, int x1, int y1, int x2,
			int y2, int x3, int y3) {
		g.fillTriangle(x1, y1, x2, y2, x3, y3);
	}

	public final static void fillRoundRect(Graphics g, int X, int Y, int W,
			int H, int arcWidth, int arcHeight) {
		g.fillRoundRect(X, Y, W, H, arcWidth, arcHeight);
	}

	public final static void drawArc(Graphics g, int X, int Y, int W, int H,
			int start, int degree) {
		g.drawArc(X, Y, W, H, start, degree);
	}

	public final static void drawRect(Graphics g, int X, int Y, int W, int H) {
		g.drawRect(X, Y, W, H);
	}

	public final static void drawLine(Graphics g, int X1, int Y1, int X2, int Y2) {
		g.drawLine(X1, Y1, X2, Y2);
	}

	public final static void drawChar(Graphics g, char c, int X, int Y,
			int anchor) {
		g.drawChar(c, X, Y, anchor);
	}

	public final static void drawRGB(Graphics g, int[] rgbData, int Start,
			int W, int X, int Y, int showW, int showH, boolean Is) {
		g.drawRGB(rgbData, Start, W, X, Y, showW, showH, Is);
	}

	public final static void drawRoundRect(Graphics g, int X, int Y, int W,
			int H, int arcWidth, int arcHeight) {
		g.drawRoundRect(X, Y, W, H, arcWidth, arcHeight);
	}

	public final static void drawChars(Graphics g, char[] c, int Start, int L,
			int X, int Y, int anchor) {
		g.drawChars(c, Start, L, X, Y, anchor);
	}

	/**
	 * Each AddString overload copies its String side into a new StringBuffer and appends the
	 * number as decimal text, so AddString("HP:", 5) gives "HP:5" and AddString(3, "x") gives
	 * "3x".
	 */
	public static final String AddString(String s1, int s2) {
		StringBuffer text = new StringBuffer(s1);
		text.append(s2);
		return text.toString();
	}

	public static final String AddString(String s1, short s2) {
		StringBuffer text = new StringBuffer(s1);
		text.append(s2);
		return text.toString();
	}

	public static final String AddString(String s1, byte s2) {
		StringBuffer text = new StringBuffer(s1);
		text.append(s2);
		return text.toString();
	}

	public static final String AddString(int s1, String s2) {
		StringBuffer text = new StringBuffer(String.valueOf(s1));
		text.append(s2);
		return text.toString();
	}

	public static final String AddString(short s1, String s2) {
		StringBuffer text = new StringBuffer(String.valueOf(s1));
		text.append(s2);
		return text.toString();
	}

	public static final String AddString(byte s1, String s2) {
		StringBuffer text = new StringBuffer(String.valueOf(s1));
		text.append(s2);
		return text.toString();
	}

	public static final String AddString(String s1, String s2) {
		StringBuffer text = new StringBuffer(s1);
		text.append(s2);
		return text.toString();
	}

	/**
	 * Unlike AddString, these append to the caller's buffer in place and return that same buffer,
	 * so calls can be chained.
	 */
	public static final StringBuffer AddStringBuffer(StringBuffer s1, String s2) {
		s1.append(s2);
		return s1;
	}

	public static final StringBuffer AddStringBuffer(StringBuffer s1, int s2) {
		s1.append(s2);
		return s1;
	}

	public static final StringBuffer AddStringBuffer(StringBuffer s1, short s2) {
		s1.append(s2);
		return s1;
	}

	public static final StringBuffer AddStringBuffer(StringBuffer s1, byte s2) {
		s1.append(s2);
		return s1;
	}

	public final static void System_out_println(String str) {
		// Writes at Android's warning level under the fixed tag "W = " instead of to standard
		// output.
		Log.w("W = ", str);
	}
}
