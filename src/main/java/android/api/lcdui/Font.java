package android.api.lcdui;

import android.graphics.Paint;
import android.graphics.Typeface;

import java.util.HashMap;

/**
 * MIDP Font as a Paint with a typeface and text size. It needs no Context, so it can be built
 * during static initialisation.
 */
public class Font
{
	public static final int FACE_SYSTEM = 0;
	public static final int FACE_MONOSPACE = 32;
	public static final int STYLE_PLAIN = 0;
	public static final int SIZE_SMALL = 8;
	public static final int SIZE_LARGE = 16;

	private static final HashMap<Integer, Font> sFonts = new HashMap<Integer, Font>();

	final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	private Font(int face, int style, int size)
	{
		// MIDP's bold and italic bits match Typeface's. Sizes are in pixels of the 480x800 buffer.
		mPaint.setTypeface(Typeface.create(face == FACE_MONOSPACE ? Typeface.MONOSPACE : Typeface.DEFAULT, style & 3));
		mPaint.setTextSize(size == SIZE_SMALL ? 18 : size == SIZE_LARGE ? 24 : 20);
	}

	/**
	 * One Font per (face, style, size).
	 */
	public static synchronized Font getFont(int face, int style, int size)
	{
		Integer key = (face << 16) | (style << 8) | size;
		Font font = sFonts.get(key);
		if(font == null)
		{
			font = new Font(face, style, size);
			sFonts.put(key, font);
		}
		return font;
	}

	public int getHeight()
	{
		return Math.round(mPaint.getFontSpacing());
	}

	public int stringWidth(String str)
	{
		return Math.round(mPaint.measureText(str));
	}

	public int charWidth(char c)
	{
		return stringWidth(String.valueOf(c));
	}
}
