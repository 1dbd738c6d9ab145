package android.api.lcdui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;

/**
 * MIDP Graphics over an Android Canvas. The translation is kept in fields and put back on the
 * canvas after every setClip, which restores the canvas to its first save level. A null Image or
 * bitmap draws nothing.
 */
public class Graphics
{
	public static final int HCENTER = 1;
	public static final int VCENTER = 2;
	public static final int LEFT = 4;
	public static final int RIGHT = 8;
	public static final int TOP = 16;
	public static final int BOTTOM = 32;

	/**
	 * Paint for images and RGB data; its alpha fades them.
	 */
	public Paint mPaint = new Paint();

	private final Canvas mCanvas;
	private final Paint mDraw = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Rect mSrc = new Rect();
	private final RectF mRect = new RectF();
	private final Matrix mMatrix = new Matrix();
	private final float[] mValues = new float[9];
	private final Path mPath = new Path();
	private int mColor;
	private int mTransX, mTransY;

	Graphics(Canvas canvas)
	{
		// The canvas is not touched here: MainCanvas builds one from a canvas that may be null.
		mCanvas = canvas;
		mDraw.setColor(0xFF000000);
		mDraw.setStrokeWidth(1);
		mDraw.setStrokeCap(Paint.Cap.SQUARE);
		mValues[8] = 1;
	}

	/**
	 * Replaces the clip; x and y are relative to the translation.
	 */
	public void setClip(int x, int y, int w, int h)
	{
		mCanvas.restoreToCount(1);
		mCanvas.save();
		mCanvas.setMatrix(null);
		mCanvas.translate(mTransX, mTransY);
		mCanvas.clipRect(x, y, x + w, y + h);
	}

	public void clipRect(int x, int y, int w, int h)
	{
		mCanvas.clipRect(x, y, x + w, y + h);
	}

	/**
	 * Sets the origin instead of adding to it: the one Graphics of the back buffer lives for the
	 * whole run and UsedMethods.Translate passes the full shake offset every frame.
	 */
	public void translate(int x, int y)
	{
		mCanvas.translate(x - mTransX, y - mTransY);
		mTransX = x;
		mTransY = y;
	}

	public void setColor(int rgb)
	{
		mColor = rgb & 0xFFFFFF;
		mDraw.setColor(0xFF000000 | mColor);
	}

	public void setColor(int r, int g, int b)
	{
		setColor((r << 16) | (g << 8) | b);
	}

	public int getColor()
	{
		return mColor;
	}

	public void setFont(Font font)
	{
		mDraw.setTypeface(font.mPaint.getTypeface());
		mDraw.setTextSize(font.mPaint.getTextSize());
	}

	private Paint draw(Paint.Style style)
	{
		mDraw.setStyle(style);
		return mDraw;
	}

	public void drawLine(int x1, int y1, int x2, int y2)
	{
		mCanvas.drawLine(x1 + 0.5f, y1 + 0.5f, x2 + 0.5f, y2 + 0.5f, draw(Paint.Style.STROKE));
	}

	public void fillRect(int x, int y, int w, int h)
	{
		if(w > 0 && h > 0)
		{
			mCanvas.drawRect(x, y, x + w, y + h, draw(Paint.Style.FILL));
		}
	}

	public void drawRect(int x, int y, int w, int h)
	{
		mCanvas.drawRect(x + 0.5f, y + 0.5f, x + w + 0.5f, y + h + 0.5f, draw(Paint.Style.STROKE));
	}

	public void fillRoundRect(int x, int y, int w, int h, int aw, int ah)
	{
		mRect.set(x, y, x + w, y + h);
		mCanvas.drawRoundRect(mRect, aw / 2f, ah / 2f, draw(Paint.Style.FILL));
	}

	public void drawRoundRect(int x, int y, int w, int h, int aw, int ah)
	{
		mRect.set(x + 0.5f, y + 0.5f, x + w + 0.5f, y + h + 0.5f);
		mCanvas.drawRoundRect(mRect, aw / 2f, ah / 2f, draw(Paint.Style.STROKE));
	}

	/**
	 * MIDP angles are degrees counter-clockwise from 3 o'clock; Android's run clockwise.
	 */
	public void fillArc(int x, int y, int w, int h, int start, int arc)
	{
		mRect.set(x, y, x + w, y + h);
		mCanvas.drawArc(mRect, -start, -arc, true, draw(Paint.Style.FILL));
	}

	public void drawArc(int x, int y, int w, int h, int start, int arc)
	{
		mRect.set(x + 0.5f, y + 0.5f, x + w + 0.5f, y + h + 0.5f);
		mCanvas.drawArc(mRect, -start, -arc, false, draw(Paint.Style.STROKE));
	}

	public void fillTriangle(int x1, int y1, int x2, int y2, int x3, int y3)
	{
		mPath.reset();
		mPath.moveTo(x1, y1);
		mPath.lineTo(x2, y2);
		mPath.lineTo(x3, y3);
		mPath.close();
		mCanvas.drawPath(mPath, draw(Paint.Style.FILL));
	}

	private static int left(int x, int w, int anchor)
	{
		return (anchor & HCENTER) != 0 ? x - w / 2 : (anchor & RIGHT) != 0 ? x - w : x;
	}

	private static int top(int y, int h, int anchor)
	{
		return (anchor & VCENTER) != 0 ? y - h / 2 : (anchor & BOTTOM) != 0 ? y - h : y;
	}

	public void drawImage(Image img, int x, int y, int anchor)
	{
		if(img != null)
		{
			drawBitmap(img.mBitmap, x, y, anchor);
		}
	}

	public void drawBitmap(Bitmap b, int x, int y, int anchor)
	{
		if(b != null)
		{
			int l = left(x, b.getWidth(), anchor), t = top(y, b.getHeight(), anchor);
			// A bitmap wholly off the canvas shows nothing; Robolectric's legacy canvas fails on one.
			if(l + mTransX < mCanvas.getWidth() && t + mTransY < mCanvas.getHeight()
					&& l + mTransX + b.getWidth() > 0 && t + mTransY + b.getHeight() > 0)
			{
				mCanvas.drawBitmap(b, l, t, mPaint);
			}
		}
	}

	/**
	 * Transform bits: 2 mirrors the region in x and 1 in y, then 4 swaps the axes, which gives the
	 * MIDP values (MIRROR 2, ROT180 3, ROT90 5, ROT270 6, ...). The anchor applies to the
	 * transformed box.
	 */
	public void drawRegion(Image img, int xs, int ys, int w, int h, int transform, int xd, int yd, int anchor)
	{
		if(img == null || img.mBitmap == null)
		{
			return;
		}
		Bitmap b = img.mBitmap;
		if(xs < 0 || ys < 0 || w < 0 || h < 0 || xs + w > b.getWidth() || ys + h > b.getHeight())
		{
			throw new IllegalArgumentException();
		}
		boolean swap = (transform & 4) != 0;
		int dw = swap ? h : w;
		int dh = swap ? w : h;
		int x = left(xd, dw, anchor);
		int y = top(yd, dh, anchor);
		mSrc.set(xs, ys, xs + w, ys + h);
		if(transform == 0)
		{
			mRect.set(x, y, x + w, y + h);
			mCanvas.drawBitmap(b, mSrc, mRect, mPaint);
			return;
		}
		float sx = (transform & 2) != 0 ? -1 : 1;
		float sy = (transform & 1) != 0 ? -1 : 1;
		mValues[0] = swap ? 0 : sx;
		mValues[1] = swap ? sy : 0;
		mValues[2] = mValues[0] + mValues[1] < 0 ? x + dw : x;
		mValues[3] = swap ? sx : 0;
		mValues[4] = swap ? 0 : sy;
		mValues[5] = mValues[3] + mValues[4] < 0 ? y + dh : y;
		mMatrix.setValues(mValues);
		mRect.set(0, 0, w, h);
		mCanvas.save();
		mCanvas.concat(mMatrix);
		mCanvas.drawBitmap(b, mSrc, mRect, mPaint);
		mCanvas.restore();
	}

	/**
	 * Text anchors: LEFT/HCENTER/RIGHT and TOP/BOTTOM/BASELINE (64).
	 */
	public void drawString(String str, int x, int y, int anchor)
	{
		Paint p = draw(Paint.Style.FILL);
		float w = (anchor & (HCENTER | RIGHT)) != 0 ? p.measureText(str) : 0;
		float bx = (anchor & HCENTER) != 0 ? x - w / 2 : x - w;
		float by = (anchor & BOTTOM) != 0 ? y - p.descent() : (anchor & 64) != 0 ? y : y - p.ascent();
		mCanvas.drawText(str, bx, by, p);
	}

	public void drawSubstring(String str, int off, int len, int x, int y, int anchor)
	{
		drawString(str.substring(off, off + len), x, y, anchor);
	}

	public void drawChar(char c, int x, int y, int anchor)
	{
		drawString(String.valueOf(c), x, y, anchor);
	}

	public void drawChars(char[] data, int off, int len, int x, int y, int anchor)
	{
		drawString(new String(data, off, len), x, y, anchor);
	}

	public void drawRGB(int[] rgb, int off, int scan, int x, int y, int w, int h, boolean alpha)
	{
		mCanvas.drawBitmap(rgb, off, scan, x, y, w, h, alpha, mPaint);
	}
}
