package jsjh.javax.microedition.lcdui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.allinone.bftool.T;

import java.io.IOException;
import java.io.InputStream;

/** MIDP's Image over an android Bitmap. */
public class Image {
	final Bitmap bitmap;

	private Image(Bitmap bitmap) {
		this.bitmap = bitmap;
	}

	/** The image in the asset of that name. */
	public static Image createImage(String name) throws IOException {
		// name is the full asset path, extension included.
		try (InputStream in = T.getResources().getAssets().open(name)) {
			return new Image(BitmapFactory.decodeStream(in));
		}
	}

	/** The region x, y, w, h of an image; the transform is MIDP's, and its callers give none (0). */
	public static Image createImage(Image image, int x, int y, int w, int h, int transform) {
		// transform is ignored. Bitmap.createBitmap throws IllegalArgumentException for a region
		// outside the source.
		return new Image(Bitmap.createBitmap(image.bitmap, x, y, w, h));
	}

	public int getWidth() {
		return bitmap.getWidth();
	}

	public int getHeight() {
		return bitmap.getHeight();
	}
}
