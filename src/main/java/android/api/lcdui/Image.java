/*
 * Wraps an Android Bitmap as a MIDP-style image. Each factory decodes bytes, streams or assets,
 * cuts a region, or allocates a blank or RGB-array bitmap, then passes the result to the private
 * constructor. The size, pixel and mutability queries read the wrapped bitmap directly.
 * getGraphics works only on mutable bitmaps: createImage(width, height) allocates one, and
 * createImage(Image) shares its source's bitmap, so it inherits that bitmap's mutability.
 */
package android.api.lcdui;

import android.TYRZQSG.Demo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;

public class Image
{
	private Image(Bitmap bitmap) {
		mBitmap = bitmap;
	}
	
	public Bitmap getBitmap()
	{
		return mBitmap;
	}
	
	public static Image createImage(byte[] imageData, int imageOffset, int imageLength)
	{
		// decodeByteArray returns null for data it cannot decode, which leaves an Image with a
		// null bitmap.
		return new Image(BitmapFactory.decodeByteArray(imageData, imageOffset, imageLength));
	}
	
	public static Image createImage(byte[] imageData, int imageOffset, int imageLength, boolean ifDither)
	{
		Image im = null;
		
		if(ifDither)
		{
			BitmapFactory.Options opt = new BitmapFactory.Options();
			// RGB_565 stores 2 bytes per pixel, so a 100-pixel-wide image logs a rowBytes of 200.
			opt.inPreferredConfig = Bitmap.Config.RGB_565;
			opt.inDither = false;
			
			Bitmap temp = BitmapFactory.decodeByteArray(imageData, imageOffset, imageLength, opt);
			
			android.graphics.Bitmap.Config config = temp.getConfig();
			int w = temp.getRowBytes();
			int h = temp.getWidth();
			int H = temp.getHeight();
			
			Log.i("!!!","config: " + config);
			Log.i("!!!","rowBytes: " + w);
			Log.i("!!!","width: " + h);
			Log.i("!!!","height: " + H);
			
			im = new Image(temp);
		}
		else
		{
			im = createImage(imageData, imageOffset, imageLength);
		}
		
		return im;
	}
	
	public static Image createImage(Image source) {
		// Both images wrap the same Bitmap object, so drawing into one shows in the other.
		return new Image(source.mBitmap);
	}
	
	/**
	 * 根据Image图片创建新图片
	 * source：源图片
	 * x：新图片在源图片的x坐标
	 * y：新图片在源图片的y坐标
	 * w：新图片的宽度
	 * h：新图片的高度
	 * transform：要应用的变换,此参数必须为TRANS_NONE
	 */
	public static Image createImage(Image source, int x, int y, int w, int h, int transform) {
		// The transform argument is not used. The region must fit inside the source: x=10 and w=20
		// need a source at least 30 wide, or createBitmap throws IllegalArgumentException.
		return new Image(Bitmap.createBitmap(source.mBitmap, x, y, w, h, null, false));
	}
	
	/**
	 *	根据指向数据流的 InputStream 指定的图像来创建一个不可变的图像 
	 * stream:指向以已编码的图像数据为其数据源的数据流
	 */
	public static Image createImage(InputStream stream) {
		return new Image(BitmapFactory.decodeStream(stream));
	}
	
	public static Image createImage(int width, int height) {
		Bitmap b = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
		// Opaque white, so new images start white rather than black.
		b.eraseColor(0xFFFFFFFF);
		return new Image(b);
	}
	
	public static Image createImage(String name) throws IOException {
		Image img = new Image(null);
		try {
			// substring(1) drops the leading character, so "/a.png" opens the asset "a.png". On an
			// IOException the stack trace is printed and an Image with a null bitmap is returned.
			InputStream is = Demo.Midlet.getAssets().open(name.substring(1));
			try {
				img.mBitmap = BitmapFactory.decodeStream(is);
			} finally {
				// The stream is closed in finally, even if decoding throws.
				is.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return img;
	}
	
	public static Image createRGBImage(int[] rgb, int width, int height, boolean processAlpha) {
		// processAlpha selects ARGB_8888, which keeps alpha; RGB_565 discards it. rgb must hold at
		// least width*height entries.
		return new Image(Bitmap.createBitmap(rgb, width, height, processAlpha ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565));
	}
	
	public Graphics getGraphics() {
		// A Canvas can only draw into a mutable bitmap. Each call wraps a fresh Canvas in a new
		// Graphics.
		if (!mBitmap.isMutable())
		{
			throw new IllegalStateException();
		}
		return new Graphics(new Canvas(mBitmap));
	}

	public void getRGB(int[] rgbData, int offset, int scanlength, int x, int y, int width, int height) {
		// scanlength is the row stride within rgbData: with offset 0 and scanlength 10, row r
		// starts at index 10*r.
		this.mBitmap.getPixels(rgbData, offset, scanlength, x, y, width, height);
	}

	public int getWidth() {
		return mBitmap.getWidth();
	}

	public int getHeight() {
		return mBitmap.getHeight();
	}

	public boolean isMutable() {
		return mBitmap.isMutable();
	}
	
	/**
	 * Public and assigned after construction by createImage(String).
	 */
	public Bitmap	mBitmap;
}
