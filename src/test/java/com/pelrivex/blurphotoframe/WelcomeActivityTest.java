/*
 * Robolectric tests for WelcomeActivity's full-screen start screen and its buttons. Each test
 * builds a fresh activity, clicks a view or presses back, then uses the shadows to read the intent
 * that was started, the latest toast or the latest AlertDialog. The back dialog's two buttons are
 * each checked by a separate test.
 */
package com.pelrivex.blurphotoframe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.pelrivex.extend.Supporter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {
    /**
     * The app's own store page. The rate button and the back dialog's OK button are both expected
     * to open it.
     */
    static final String MARKET_PAGE = "market://details?id=com.pelrivex.blurphotoframe";

    WelcomeActivity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
    }

    @Test
    public void startShowsWelcomeScreen() {
        assertTrue(activity.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        for (int id : new int[]{R.id.gif_imageView1, R.id.blur_button, R.id.more_button, R.id.rate_button}) {
            View view = activity.findViewById(id);
            assertNotNull(view);
            // isShown is true only if the view and every one of its ancestors are visible.
            assertTrue(view.isShown());
        }
    }

    @Test
    public void blurButtonMakesTheFoldersAndStartsEditing() {
        activity.findViewById(R.id.blur_button).performClick();
        // The save folder must exist as soon as the click has been handled.
        assertTrue(new File(Supporter.PATH_DIR_SAVES).isDirectory());
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    Intent clickAndGetView(int id) {
        activity.findViewById(id).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        return intent;
    }

    @Test
    public void storeButtonsOpenTheirPages() {
        // more_button and gif_imageView1 must both open a developer listing.
        assertTrue(clickAndGetView(R.id.more_button).getDataString().contains("/store/apps/developer?id="));
        assertTrue(clickAndGetView(R.id.gif_imageView1).getDataString().contains("/store/apps/developer?id="));
        assertEquals(MARKET_PAGE, clickAndGetView(R.id.rate_button).getDataString());
    }

    @Test
    public void withoutAStoreAppRateAndOkSaySoInsteadOfCrashing() {
        // With checkActivities on, startActivity throws when no activity resolves the intent, as
        // on a device without a store app. The asserted toasts show the activity handles this
        // case.
        shadowOf(activity.getApplication()).checkActivities(true);
        activity.findViewById(R.id.rate_button).performClick();
        assertNotNull(ShadowToast.getLatestToast());
        // Clears the first toast, so the next assertNotNull proves the back dialog's OK made its
        // own.
        ShadowToast.reset();
        backDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(ShadowToast.getLatestToast());
        assertTrue(activity.isFinishing());
    }

    AlertDialog backDialog() {
        // Back must open the dialog rather than finish at once, so the activity is still running.
        activity.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Message Dialog !", shadowOf(dialog).getTitle());
        assertFalse(activity.isFinishing());
        return dialog;
    }

    @Test
    public void backDialogOkOpensTheMarketAndFinishes() {
        backDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MARKET_PAGE, shadowOf(activity).getNextStartedActivity().getDataString());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backDialogCancelClosesAndFinishes() {
        AlertDialog dialog = backDialog();
        // An outside touch must not close the dialog, so only its buttons end it.
        assertFalse(shadowOf(dialog).isCancelableOnTouchOutside());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        // Cancel starts no activity, yet the activity still finishes.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        assertTrue(activity.isFinishing());
    }
}
