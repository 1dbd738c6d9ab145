/*
 * Wraps one platform Image loaded by resource name and reports its size.
 */
package cyvedor;

import android.api.lcdui.Image;

import java.io.IOException;

public class Image_B {
	Image img;

	public Image_B(String name) {
		LoadImage(name);
	}

	public void LoadImage(String name) {
		// Cleared first, so a failed load leaves null rather than the previous image.
		img = null;
		try {
			img = Image.createImage(name);
		} catch (IOException e) {
			System.out.println("LoadingImage err:" + name);
		}
	}

	public int getWidth() {
		return img.getWidth();
	}

	public int getHeight() {
		return img.getHeight();
	}
}
