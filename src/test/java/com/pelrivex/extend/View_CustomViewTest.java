/*
 * Robolectric tests that build View_CustomView in code with a 100 x 100 size, a solid red square
 * bitmap and index 3. They then check which drawn pixels stay red or turn transparent for each
 * shape, and which down-touches the view consumes.
 */
package com.pelrivex.extend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PointF;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class View_CustomViewTest {
    /**
     * Filled by the listener; JUnit makes a new test instance for each test method, so the list
     * starts empty in every test.
     */
    final ArrayList<Integer> selected = new ArrayList<Integer>();

    View_CustomView view(boolean sticker, int bitmapSize) {
        View_CustomView view = new View_CustomView(RuntimeEnvironment.getApplication());
        view.setTypeOfView(sticker);
        view.setParentSize(100, 100);
        Bitmap red = Bitmap.createBitmap(bitmapSize, bitmapSize, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        view.setBitmap(red);
        view.setViewIndex(3);
        view.setOnSelectedListener(new OnViewSelectedListener() {
            @Override
            public void onSelected(int position) {
                selected.add(position);
            }
        });
        // Measure and layout give the view its 100 x 100 bounds without a window, which both
        // drawing and the touch checks depend on.
        view.measure(0, 0);
        view.layout(0, 0, 100, 100);
        return view;
    }

    Bitmap drawnPhoto(ArrayList<PointF> points, int type) {
        View_CustomView view = view(false, 10);
        view.setPointsOfShape(points, type);
        Bitmap bmp = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bmp));
        return bmp;
    }

    @Test
    public void photoIsClippedToTheShape() {
        Bitmap rect = drawnPhoto(new ArrayList<PointF>(), IF_ShapeLayout.TYPE_RECT);
        assertEquals(Color.RED, rect.getPixel(1, 1));
        assertEquals(Color.RED, rect.getPixel(98, 98));
        Bitmap oval = drawnPhoto(new ArrayList<PointF>(), IF_ShapeLayout.TYPE_OVAL);
        assertEquals(Color.RED, oval.getPixel(50, 50));
        // Corner pixels fall outside the ellipse inscribed in 100 x 100: (5,5) is 45 px from the
        // centre on each axis, and 0.9² + 0.9² = 1.62 > 1, so it stays transparent.
        assertEquals(0, oval.getPixel(5, 5));
        assertEquals(0, oval.getPixel(94, 94));
        // a triangle through the percent points (0,0), (100,0), (0,50): half the height
        Bitmap custom = drawnPhoto(new ArrayList<PointF>(Arrays.asList(new PointF(0, 0), new PointF(100, 0), new PointF(0, 50))), IF_ShapeLayout.TYPE_CUSTOM);
        // The long edge runs from (100,0) to (0,50), y = 50 - x/2: (10,10) lies above its edge at
        // y = 45, (10,60) is below the triangle, and (80,30) is past the edge at y = 10.
        assertEquals(Color.RED, custom.getPixel(10, 10));
        assertEquals(0, custom.getPixel(10, 60));
        assertEquals(0, custom.getPixel(80, 30));
    }

    boolean touch(View_CustomView view, float x, float y) {
        return view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
    }

    @Test
    public void stickerAnswersTouchesOnItsImageOnly() {
        // a 30 px sticker shows at a third of 100 px, centred: about 33 to 67
        View_CustomView sticker = view(true, 30);
        assertFalse(touch(sticker, 10, 10));
        assertTrue(selected.isEmpty());
        assertTrue(touch(sticker, 50, 50));
        assertEquals(Arrays.asList(3), selected);
        View_CustomView photo = view(false, 30);
        // A photo view takes a touch at (2,2), outside where a centred 30 px image would be,
        // unlike the sticker; its listener call adds a second 3.
        assertTrue(touch(photo, 2, 2));
        assertEquals(Arrays.asList(3, 3), selected);
    }
}
