/*
 * Robolectric tests of two static BitmapLoader helpers. One blurs a single white pixel on black,
 * and the other decodes a 400 x 300 PNG written to the app cache at sizes chosen from the
 * requested width and height.
 */
package com.pelrivex.processing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class BitmapLoaderTest {

    @Test
    public void blurMixesNeighboursAndKeepsTheInput() {
        Bitmap sharp = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        sharp.eraseColor(Color.BLACK);
        sharp.setPixel(20, 20, Color.WHITE);
        Bitmap blurred = BitmapLoader.doBlurEffect(sharp, 2);
        assertNotEquals(sharp, blurred);
        assertEquals(Color.WHITE, sharp.getPixel(20, 20));
        // one white pixel spreads over the 5 x 5 box around it, 1/25 of its value each
        assertEquals(255 / 25, Color.red(blurred.getPixel(22, 18)));
        assertEquals(255 / 25, Color.red(blurred.getPixel(20, 20)));
        assertEquals(0, Color.red(blurred.getPixel(23, 20)));
        assertEquals(255, Color.alpha(blurred.getPixel(0, 0)));
    }

    @Test
    public void fileIsDecodedNoBiggerThanNeeded() throws IOException {
        Bitmap bmp = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "big.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Quarter scale gives 100 x 75, which covers both the 100 px width and the 70 px height
        // asked for.
        Bitmap quarter = BitmapLoader.loadBitmapFromFile(file.getPath(), 100, 70);
        assertEquals(100, quarter.getWidth());
        assertEquals(75, quarter.getHeight());
        // a quarter would be too small for 80 px high: half is taken
        assertEquals(200, BitmapLoader.loadBitmapFromFile(file.getPath(), 100, 80).getWidth());
        // Half scale would give 200 px, short of 300, so the full 400 is kept.
        assertEquals(400, BitmapLoader.loadBitmapFromFile(file.getPath(), 300, 10).getWidth());
    }
}
