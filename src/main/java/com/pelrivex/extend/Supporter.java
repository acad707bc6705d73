/*
 * Holds static settings shared across the program: request codes, display size, storage paths and
 * scale values. initial fills the package name, display metrics, screen and maximum sizes and
 * paths from a Context, and convertDpToPixels reads the stored density, so it depends on initial
 * having run first. The pattern sizes and scale ratios start at 0 and are read by
 * FrameLayoutCreater.
 */
package com.pelrivex.extend;

import android.content.Context;
import android.os.Environment;
import android.util.DisplayMetrics;

public class Supporter
{
	/**
	 * Distinct integer request codes, one for each kind of request.
	 */
	public final static int REQUEST_GALLERY = 0x00;
	public final static int REQUEST_CAMERA = 0x01;
	public final static int REQUEST_STICKER = 0x05;
	public final static int REQUEST_FRAME = 0x06;
	public final static int REQUEST_WELCOME = 0x07;

	public final static String VALUE_APPLICATION_NAME = "BlurPhoto";
	public static String VALUE_PACKAGE_NAME = "";
	public static DisplayMetrics VALUE_DISPLAY_METRIC = null;

	public static int SIZE_MAXIMUM_WIDTH = 0;
	public static int SIZE_MAXIMUM_HEIGHT = 0;
	public static int SIZE_SCREEN_WIDTH = 0;
	public static int SIZE_SCREEN_HEIGHT = 0;
	public static float RATIO_SCALED_WIDTH = 0;
	public static float RATIO_SCALED_HEIGHT = 0;
	public static int SIZE_PATTERN_WIDTH = 0;
	public static int SIZE_PATTERN_HEIGHT = 0;

	/**
	 * Not set by initial, so these stay 0 unless assigned elsewhere.
	 */
	public static int SIZE_FRAME_WIDTH = 0;
	public static int SIZE_FRAME_HEIGHT = 0;

	/**
	 * Filled by initial as a folder named after the package under external storage, with saves/
	 * and ap_temp.png beneath it.
	 */
	public static String PATH_DIR_ROOT = "";
	public static String PATH_DIR_SAVES = "";
	public static String PATH_TEMPORARY_PICTURE = "";

	/**
	 * This must run before convertDpToPixels or before anything reads these fields. Screen and maximum
	 * sizes both start as the display's pixel size. Pattern sizes and scale ratios are not set
	 * here.
	 */
	public static void initial(Context context)
	{
		Supporter.VALUE_PACKAGE_NAME = context.getPackageName();
		Supporter.VALUE_DISPLAY_METRIC = context.getResources().getDisplayMetrics();
		Supporter.SIZE_SCREEN_WIDTH = Supporter.SIZE_MAXIMUM_WIDTH = Supporter.VALUE_DISPLAY_METRIC.widthPixels;
		Supporter.SIZE_SCREEN_HEIGHT = Supporter.SIZE_MAXIMUM_HEIGHT = Supporter.VALUE_DISPLAY_METRIC.heightPixels;

		Supporter.PATH_DIR_ROOT = Environment.getExternalStorageDirectory() + "/" + Supporter.VALUE_PACKAGE_NAME + "/";
		Supporter.PATH_DIR_SAVES = Supporter.PATH_DIR_ROOT + "saves/";
		Supporter.PATH_TEMPORARY_PICTURE = Supporter.PATH_DIR_ROOT + "ap_temp.png";
	}

	/**
	 * Rounds to the nearest pixel by adding 0.5 and then truncating: 3 dp at density 1.5 gives 4.5
	 * + 0.5 = 5.0, so 5 pixels.
	 */
	public static int convertDpToPixels(float _dp)
	{
		float scale = Supporter.VALUE_DISPLAY_METRIC.density;
		int dpAsPixels = (int) (_dp * scale + 0.5f);

		return dpAsPixels;
	}
}
