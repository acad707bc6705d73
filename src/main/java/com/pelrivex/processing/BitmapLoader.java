package com.pelrivex.processing;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.IOException;
import java.io.InputStream;

public class BitmapLoader {

	private static Context context;

	/**
	 * This must run before the asset and gallery loaders, which read through this context.
	 */
	public static void initial(Context _context) {
		context = _context.getApplicationContext();
	}

	/**
	 * A file:// Uri gives its own path. A content:// Uri is looked up in the media store's DATA
	 * column; null when the store has no row for it.
	 */
	public static String getRealPathFromURI(Uri uri) {
		if ("file".equals(uri.getScheme())) {
			return uri.getPath();
		}
		String[] projection = { MediaStore.Images.Media.DATA };
		Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
		if (cursor == null) {
			return null;
		}
		try {
			return cursor.moveToFirst() ? cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)) : null;
		} finally {
			cursor.close();
		}
	}

	/**
	 * Loads a path inside assets, for example "frames/frames0.png". The sample size divides both
	 * sides; 0 or 1 loads the image whole. Returns null when the asset can't be read.
	 */
	public static Bitmap LoadBitmapFromAsset(String assetPath, int sampleSize) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inSampleSize = sampleSize;
		try {
			InputStream is = context.getAssets().open(assetPath);
			try {
				return BitmapFactory.decodeStream(is, null, options);
			} finally {
				is.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * The factor that fits a bmW x bmH bitmap inside an ivW x ivH view, keeping its aspect.
	 */
	public static float getScaleRatio(int bmW, int bmH, int ivW, int ivH) {
		return Math.min((float) ivW / bmW, (float) ivH / bmH);
	}

	public static Bitmap scaleToFit(Bitmap bm, float scaleRatio) {
		int w = Math.max(1, Math.round(bm.getWidth() * scaleRatio));
		int h = Math.max(1, Math.round(bm.getHeight() * scaleRatio));
		return Bitmap.createScaledBitmap(bm, w, h, true);
	}

	/**
	 * Decodes the file at the largest power-of-two reduction that still leaves it at least
	 * reqW x reqH, so no more memory is taken than the caller needs.
	 */
	public static Bitmap loadBitmapFromFile(String path, int reqW, int reqH) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		int sampleSize = 1;
		while (options.outWidth / (sampleSize * 2) >= reqW && options.outHeight / (sampleSize * 2) >= reqH) {
			sampleSize *= 2;
		}
		options.inJustDecodeBounds = false;
		options.inSampleSize = sampleSize;
		return BitmapFactory.decodeFile(path, options);
	}

	/**
	 * Returns a blurred copy: a box blur of the given radius, run across and then down. The input
	 * bitmap is left as it was.
	 */
	public static Bitmap doBlurEffect(Bitmap bmp, int radius) {
		int w = bmp.getWidth();
		int h = bmp.getHeight();
		int[] pixels = new int[w * h];
		bmp.getPixels(pixels, 0, w, 0, 0, w, h);
		pixels = boxBlur(boxBlur(pixels, w, h, radius, 1, 0), w, h, radius, 0, 1);
		return Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
	}

	// each pixel becomes the mean of its neighbours within radius along (dx, dy)
	private static int[] boxBlur(int[] in, int w, int h, int radius, int dx, int dy) {
		int[] out = new int[in.length];
		for (int y = 0; y < h; y++) {
			for (int x = 0; x < w; x++) {
				int a = 0, r = 0, g = 0, b = 0, n = 0;
				for (int k = -radius; k <= radius; k++) {
					int xx = x + k * dx, yy = y + k * dy;
					if (xx < 0 || yy < 0 || xx >= w || yy >= h)
						continue;
					int c = in[yy * w + xx];
					a += c >>> 24;
					r += (c >> 16) & 0xff;
					g += (c >> 8) & 0xff;
					b += c & 0xff;
					n++;
				}
				out[y * w + x] = (a / n) << 24 | (r / n) << 16 | (g / n) << 8 | (b / n);
			}
		}
		return out;
	}
}
