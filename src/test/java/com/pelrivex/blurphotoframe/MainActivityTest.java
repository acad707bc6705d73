/*
 * Robolectric tests that drive MainActivity through its real buttons, popups and touch events, and
 * check results by drawing layoutContent to a bitmap and reading its pixels. setUp enters through
 * WelcomeActivity's blur button and answers MainActivity's first gallery pick with a striped photo
 * file, served by a fake media provider. It also makes AsyncTasks run inline so their work is done
 * before the assertions. Helpers open popups, add stickers, send tap or drag gestures and fill in
 * the save popup. Tests combine these helpers, then check screen pixels, the view list, or the
 * intents, files and toasts that follow.
 */
package com.pelrivex.blurphotoframe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.pelrivex.extend.IF_FrameInfo;
import com.pelrivex.extend.Supporter;
import com.pelrivex.extend.View_CustomView;
import com.pelrivex.processing.BitmapLoader;
import com.pelrivex.processing.FrameCreater;
import com.pelrivex.processing.FrameLayoutCreater;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The runner supplies the Android framework classes and shadows, and a main looper whose posted
 * work idle() drains.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** The device's media store: answers the DATA column with the path of the photo it holds. */
    public static class MediaProvider extends ContentProvider {
        /**
         * Static, so it can be set before any query arrives. Every query answers with one row
         * holding this value, whatever Uri, projection or selection is asked for.
         */
        static String path;

        /**
         * Ignores all of its arguments and always returns a one-row cursor, so a caller's
         * moveToFirst succeeds and the DATA column yields path.
         */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[]{path});
            return cursor;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        /**
         * The write methods change nothing: insert gives no Uri, and delete and update report zero
         * rows.
         */
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * setUp gives each test a fresh activity; stickerAddedBeforeThePhotoStaysSelectable replaces
     * it with one built without the welcome screen's intent.
     */
    MainActivity main;

    @Before
    public void setUp() throws IOException {
        // Runs each AsyncTask's background work at once on the calling thread, leaving only its
        // posted result for idle() to deliver.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Robolectric.setupContentProvider(MediaProvider.class, "media");
        // The activity under test is built from the intent that the blur button's click started,
        // the same way the app reaches it.
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        welcome.findViewById(R.id.blur_button).performClick();
        main = Robolectric.buildActivity(MainActivity.class, shadowOf(welcome).getNextStartedActivity()).setup().get();
        // Lets the main looper run its posted work before the pick is answered.
        idle();
        // the gallery answers the pick that MainActivity opened once laid out
        MediaProvider.path = writePhoto("stripes.png", Color.BLACK, Color.WHITE);
        // The row id in the Uri doesn't matter: MediaProvider answers any query with the stripes
        // file's path.
        pick(Uri.parse("content://media/external/images/media/7"));
    }

    @After
    public void tearDown() {
        // Undoes overrideExecutor so the inline executor does not carry over into the next test.
        ShadowPausedAsyncTask.reset();
    }

    static void idle() {
        // Runs the main looper's work that is due now; messages delayed into the future stay
        // queued.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A 200 x 300 photo of vertical stripes, 10 px each, in two colours. */
    static String writePhoto(String name, int color1, int color2) throws IOException {
        Bitmap bmp = Bitmap.createBitmap(200, 300, Bitmap.Config.ARGB_8888);
        // A column is color1 when x / 10 is even. For example, columns 0..9 and 20..29 get color1
        // and 10..19 get color2, giving 20 stripes across 200 px.
        for (int x = 0; x < 200; x++)
            for (int y = 0; y < 300; y++)
                bmp.setPixel(x, y, (x / 10) % 2 == 0 ? color1 : color2);
        // Saved as PNG so decoding gives back the exact colours; the quality argument has no
        // effect on PNG.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }

    void pick(Uri uri) {
        // Takes the pending startActivityForResult off the queue, so each call needs a new pick to
        // have been started. The assert fails if that pick is not ACTION_PICK.
        Intent pickIntent = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pickIntent.getAction());
        // Delivers the result under that same intent; the shadow matches it to the request code
        // the activity used.
        shadowOf(main).receiveResult(pickIntent, Activity.RESULT_OK, new Intent().setData(uri));
        idle();
    }

    /** What layoutContent shows, drawn as the screen draws it. */
    Bitmap screen() {
        return drawn(main.layoutContent);
    }

    /**
     * Checks row y from x0 inclusive to x1 exclusive. Only an exact ARGB match counts, so a stripe
     * blurred into grey is not found.
     */
    static boolean hasColor(Bitmap bmp, int y, int x0, int x1, int color) {
        for (int x = x0; x < x1; x++)
            if (bmp.getPixel(x, y) == color)
                return true;
        return false;
    }

    /** The row through the window's centre shows the photo's two colours, sharp. */
    void assertWindowShows(int color1, int color2) {
        Bitmap screen = screen();
        // The middle row of fragParent, indexed by its position within its parent.
        int y = main.fragParent.getTop() + main.fragParent.getHeight() / 2;
        assertTrue(hasColor(screen, y, main.fragParent.getLeft(), main.fragParent.getRight(), color1));
        assertTrue(hasColor(screen, y, main.fragParent.getLeft(), main.fragParent.getRight(), color2));
    }

    int frameColor() {
        // The top-left pixel of the current frame image, loaded whole, for comparison with the
        // drawn screen's corner.
        return BitmapLoader.LoadBitmapFromAsset(main.currFrameInfo.getFrameImagePath(), 0).getPixel(0, 0);
    }

    @Test
    public void pickedPhotoIsBlurredBehindAndSharpInTheFrameWindow() {
        // The background must be at least as large as layoutMain, so it covers it.
        Bitmap background = ((BitmapDrawable) main.imgBackground.getDrawable()).getBitmap();
        assertTrue(background.getWidth() >= main.layoutMain.getWidth() && background.getHeight() >= main.layoutMain.getHeight());
        // Across the middle half of the centre row, a blur must have mixed the 10 px black and
        // white stripes into greys. A red channel outside 41..214 means a stripe survived sharp.
        for (int x = background.getWidth() / 4; x < background.getWidth() * 3 / 4; x++) {
            int grey = Color.red(background.getPixel(x, background.getHeight() / 2));
            assertTrue("blurred, not black or white: " + grey, grey > 40 && grey < 215);
        }
        assertWindowShows(Color.BLACK, Color.WHITE);
        // Pixel (1, 1) must be the frame's own pixel, so the frame image shows over the background
        // and the photo there.
        assertEquals(frameColor(), screen().getPixel(1, 1));
        // arr_views index 0 is expected to be the photo view, and it must sit inside fragParent.
        assertSame(main.fragParent, main.arr_views.get(0).getParent());
    }

    @Test
    public void changedPhotoReplacesTheOldInTheSameFrame() throws IOException {
        IF_FrameInfo frame = main.currFrameInfo;
        main.findViewById(R.id.main_btn_change).performClick();
        // peek leaves the intent queued, unlike getNextStartedActivityForResult, so pick() below
        // can still take it and answer it.
        Intent pickIntent = shadowOf(main).peekNextStartedActivityForResult().intent;
        // a cancelled pick keeps the photo
        shadowOf(main).receiveResult(pickIntent, Activity.RESULT_CANCELED, null);
        idle();
        assertWindowShows(Color.BLACK, Color.WHITE);
        pick(Uri.fromFile(new File(writePhoto("green.png", Color.GREEN, Color.BLUE))));
        assertWindowShows(Color.GREEN, Color.BLUE);
        // Changing the photo keeps the frame object and leaves exactly one child in fragParent,
        // not the old photo plus the new one.
        assertSame(frame, main.currFrameInfo);
        assertEquals(1, main.fragParent.getChildCount());
    }

    /** The horizontal list of the popup that the button opened. */
    ViewGroup popupList(int buttonId) {
        main.findViewById(buttonId).performClick();
        // The latest PopupWindow the app showed; it must be open, as the one this click opened.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        return (ViewGroup) popup.getContentView().findViewById(R.id.popup_horizontal_listview_lvContent);
    }

    void dismissPopup() {
        // Closes the latest popup with no list item clicked, which still runs its dismiss
        // listener. idle lets the work that follows finish.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().dismiss();
        idle();
    }

    @Test
    public void chosenFrameReplacesFrameAndWindowAndKeepsThePhoto() {
        ViewGroup list = popupList(R.id.main_btn_frame);
        String path = (String) ((AdapterView<?>) list).getAdapter().getItem(3);
        list.getChildAt(3).performClick();
        idle();
        assertEquals(path, "assets://frames/" + main.currFrameInfo.getNameOfFrame());
        // The window's expected box comes from FrameLayoutCreater for the new frame's id.
        // fragParent's laid-out left and width must match those params.
        RelativeLayout.LayoutParams expected = new FrameLayoutCreater().getFrameData(main.currFrameInfo.getFrameID()).getLayoutParams();
        assertEquals(expected.leftMargin, main.fragParent.getLeft());
        assertEquals(expected.width, main.fragParent.getWidth());
        assertEquals(frameColor(), screen().getPixel(1, 1));
        assertWindowShows(Color.BLACK, Color.WHITE);
        // closed without a click: the frame stays
        IF_FrameInfo frame = main.currFrameInfo;
        View photo = main.arr_views.get(0);
        popupList(R.id.main_btn_frame);
        dismissPopup();
        assertSame(frame, main.currFrameInfo);
        assertSame(photo, main.arr_views.get(0));
        // every window outline keeps inside its box
        for (int i = 0; i < 12; i++)
            for (PointF p : new FrameLayoutCreater().getFrameData(new FrameCreater().getFrameInfo(i).getFrameID()).getListOfPoint())
                assertTrue(p.x >= 0 && p.x <= 100 && p.y >= 0 && p.y <= 100);
    }

    /**
     * Clicks the sticker list's row at position and returns the last entry of arr_views, which is
     * expected to be the new sticker.
     */
    View_CustomView addSticker(int position) {
        popupList(R.id.main_btn_sticker).getChildAt(position).performClick();
        idle();
        return main.arr_views.get(main.arr_views.size() - 1);
    }

    @Test
    public void chosenStickerShowsAboveTheFrameWithTheMenu() {
        View_CustomView sticker = addSticker(0);
        assertEquals(2, main.arr_views.size());
        assertEquals(View.VISIBLE, main.layoutMenu.getVisibility());
        // A new sticker starts centred on the content, so the screen's centre must match
        // circle.png's pixel at (32, 32).
        int centre = BitmapLoader.LoadBitmapFromAsset("stickers/circle.png", 0).getPixel(32, 32);
        assertEquals(centre, screen().getPixel(main.layoutContent.getWidth() / 2, main.layoutContent.getHeight() / 2));
        // A higher child index draws later, so the sticker lands above imgFrame.
        assertTrue(main.layoutContent.indexOfChild(sticker) > main.layoutContent.indexOfChild(main.imgFrame));
        // closed without a click: nothing is added
        popupList(R.id.main_btn_sticker);
        dismissPopup();
        assertEquals(2, main.arr_views.size());
    }

    /** A tap, or a drag of (dx, dy), that starts at (x, y) of layoutContent. */
    void touch(float x, float y, float dx, float dy) {
        long t = SystemClock.uptimeMillis();
        // DOWN selects the view under the point. MOVE drags by (dx, dy), since View_CustomView
        // translates its matrix by the distance from the last point. UP ends the gesture. With dx
        // = dy = 0 nothing moves, which makes a tap.
        main.layoutContent.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        main.layoutContent.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x + dx, y + dy, 0));
        main.layoutContent.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
        idle();
    }

    /**
     * Draws the view into a new bitmap of its own size from its own origin. A sticker is as large
     * as its parent, so this captures it wherever it sits in the content.
     */
    static Bitmap drawn(View view) {
        Bitmap bmp = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bmp));
        return bmp;
    }

    /**
     * Counts pixels with alpha above 128, which stands for the drawn image's area when sizes are
     * compared after a zoom.
     */
    static int opaquePixels(Bitmap bmp) {
        int n = 0;
        for (int x = 0; x < bmp.getWidth(); x++)
            for (int y = 0; y < bmp.getHeight(); y++)
                if (Color.alpha(bmp.getPixel(x, y)) > 128)
                    n++;
        return n;
    }

    @Test
    public void menuEditsOnlyTheSelectedSticker() {
        float cx = main.layoutContent.getWidth() / 2f, cy = main.layoutContent.getHeight() / 2f;
        View_CustomView other = addSticker(0);
        // Drags the first sticker 80 px down, so a later tap at (cx, cy + 80) reaches it and not
        // the next sticker, which is placed at the centre.
        touch(cx, cy, 0, 80);
        // The newest sticker is the one the menu buttons below are expected to edit.
        View_CustomView sticker = addSticker(2);
        Bitmap otherBefore = drawn(other);
        Bitmap before = drawn(sticker);
        main.findViewById(R.id.main_menu_btn_zoom_in).performClick();
        // One zoom step is ×1.1 per side, about ×1.21 in area, so the opaque count must grow by
        // more than ×1.1.
        assertTrue(opaquePixels(drawn(sticker)) > opaquePixels(before) * 1.1);
        main.findViewById(R.id.main_menu_btn_zoom_out).performClick();
        // Zooming out divides by 1.1 again. The opaque count may differ by up to 2% (before / 50)
        // from rounding at the edges.
        assertEquals(opaquePixels(before), opaquePixels(drawn(sticker)), opaquePixels(before) / 50);
        int[] buttons = {R.id.main_menu_btn_flip_horizontal, R.id.main_menu_btn_flip_vertical, R.id.main_menu_btn_rotate};
        // Each of flip horizontal, flip vertical and rotate must change the drawing.
        for (int button : buttons) {
            Bitmap last = drawn(sticker);
            main.findViewById(button).performClick();
            assertFalse(drawn(sticker).sameAs(last));
        }
        // The first sticker is not selected, so it must draw exactly as before.
        assertTrue(drawn(other).sameAs(otherBefore));
        main.findViewById(R.id.main_menu_btn_hide).performClick();
        assertEquals(View.GONE, main.layoutMenu.getVisibility());
        // touching a sticker selects it, touching the photo hides the menu again
        touch(cx, cy + 80, 0, 0);
        assertSame(other, main.view_selected);
        assertEquals(View.VISIBLE, main.layoutMenu.getVisibility());
        // A point 2 px inside fragParent's top-left corner is on the photo and away from both
        // stickers near the centre.
        touch(main.fragParent.getLeft() + 2, main.fragParent.getTop() + 2, 0, 0);
        assertNull(main.view_selected);
        assertEquals(View.GONE, main.layoutMenu.getVisibility());
    }

    @Test
    public void removeTakesOutExactlyTheSelectedSticker() {
        float cx = main.layoutContent.getWidth() / 2f, cy = main.layoutContent.getHeight() / 2f;
        View_CustomView first = addSticker(0);
        View_CustomView second = addSticker(1);
        // The DOWN at the centre hits the topmost sticker, the second one, and drags it 80 px
        // down. The tap that follows then reaches the first.
        touch(cx, cy, 0, 80);
        touch(cx, cy, 0, 0);
        assertSame(first, main.view_selected);
        main.findViewById(R.id.main_menu_btn_remove).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The negative button keeps the sticker, so the photo and both stickers stay.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals(3, main.arr_views.size());
        main.findViewById(R.id.main_menu_btn_remove).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(2, main.arr_views.size());
        // After the removal the photo stays first and the second sticker moves up to index 1.
        assertSame(main.fragParent, main.arr_views.get(0).getParent());
        assertSame(second, main.arr_views.get(1));
        // -1 means the removed sticker is no longer a child of layoutContent.
        assertEquals(-1, main.layoutContent.indexOfChild(first));
        touch(cx, cy + 80, 0, 0);
        assertSame(second, main.view_selected);
        assertEquals(View.VISIBLE, main.layoutMenu.getVisibility());
    }

    @Test
    public void stickerAddedBeforeThePhotoStaysSelectable() throws IOException {
        // Built without the welcome screen's intent and with no photo yet; the pick it starts is
        // cancelled below.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        // the first pick is cancelled, a sticker and a frame come first, then the photo
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        View_CustomView sticker = addSticker(0);
        // A frame is chosen while no photo has been picked.
        popupList(R.id.main_btn_frame).getChildAt(3).performClick();
        idle();
        // The change button starts a new pick, which pick() answers with a file photo.
        main.findViewById(R.id.main_btn_change).performClick();
        pick(Uri.fromFile(new File(writePhoto("green.png", Color.GREEN, Color.BLUE))));
        // The sticker added first must still take a tap at the centre, above the frame and photo
        // that came after it.
        touch(main.layoutContent.getWidth() / 2f, main.layoutContent.getHeight() / 2f, 0, 0);
        assertSame(sticker, main.view_selected);
        assertEquals(View.VISIBLE, main.layoutMenu.getVisibility());
    }

    /** Opens the save popup and clicks the button with the name typed. */
    void savePopup(String name, int buttonId) {
        main.findViewById(R.id.main_btn_save).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((EditText) popup.getContentView().findViewById(R.id.save_txtName)).setText(name);
        // The clicked button must close the popup; idle lets any posted save work finish.
        popup.getContentView().findViewById(buttonId).performClick();
        idle();
        assertFalse(popup.isShowing());
    }

    @Test
    public void saveWritesThePictureAsShownUnderTheTypedName() {
        addSticker(0);
        // Hides the sticker menu before the screen is captured, so that capture is what the saved
        // file is compared with.
        main.findViewById(R.id.main_menu_btn_hide).performClick();
        Bitmap shown = screen();
        savePopup("my pic", R.id.save_btnSave);
        // The typed "my pic" is expected on disk as my_pic.png, with the space turned into an
        // underscore.
        Bitmap saved = BitmapFactory.decodeFile(new File(Supporter.PATH_DIR_SAVES, "my_pic.png").getPath());
        // sameAs needs equal size, config and pixels, so the saved file must be an unscaled,
        // lossless copy of the screen.
        assertTrue(saved.sameAs(shown));
        assertEquals("Saved", ShadowToast.getTextOfLatestToast());
        // The popup just used supplies the name field's hint. An empty name is expected to save
        // under that hint, with spaces replaced the same way.
        EditText name = (EditText) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.save_txtName);
        savePopup("", R.id.save_btnSave);
        assertTrue(new File(Supporter.PATH_DIR_SAVES, (name.getHint() + ".png").replace(" ", "_")).isFile());
    }

    @Test
    public void shareSendsThePictureThroughTheFileProvider() {
        // Sharing with an empty name is expected to write the picture to the temporary path, then
        // start a chooser.
        savePopup("", R.id.save_btnShare);
        assertTrue(new File(Supporter.PATH_TEMPORARY_PICTURE).isFile());
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/png", send.getType());
        // Without this flag the receiving app could not read the content Uri.
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream Uri must carry the app's FileProvider authority.
        assertEquals("com.pelrivex.blurphotoframe.myfileprovider", stream.getAuthority());
    }

    @Test
    public void wallpaperGetsThePicture() {
        Bitmap shown = screen();
        savePopup("", R.id.save_btnWallpaper);
        // Robolectric's WallpaperManager shadow keeps the last bitmap set for the system
        // wallpaper.
        Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(main)).getBitmap(WallpaperManager.FLAG_SYSTEM);
        assertTrue(wallpaper.sameAs(shown));
        assertEquals("finished", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backReturnsToWelcome() {
        // Back is expected to start WelcomeActivity and finish this activity.
        main.onBackPressed();
        assertEquals(WelcomeActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
    }
}
