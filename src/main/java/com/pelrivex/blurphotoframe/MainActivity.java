/*
 * Lets the user pick a gallery photo, shows a processed and scaled copy of it as a full
 * background, and places the loaded photo inside a shaped frame image from assets, with stickers
 * that can be added on top. Startup waits for the first layout pass, stores the measured layout
 * sizes in static `Supporter` fields, and opens the gallery picker. The chosen file goes through
 * `BlurTask`, whose result sets the background and then calls `createFrame`. `arr_views` holds the
 * editable views: the framed photo at index 0 and stickers after it. Each sticker's view index is
 * kept equal to its list position so selection callbacks can look it up. The frame, sticker and
 * save popups report back through dismiss and result listeners, and save, share and wallpaper all
 * use a snapshot of the content layout.
 */
package com.pelrivex.blurphotoframe;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.app.WallpaperManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.ironsource.mobilcore.AdUnitEventListener;
import com.ironsource.mobilcore.MobileCore;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;
import com.pelrivex.extend.IF_FrameInfo;
import com.pelrivex.extend.IF_ShapeLayout;
import com.pelrivex.extend.OnResultProcessListener;
import com.pelrivex.extend.OnViewSelectedListener;
import com.pelrivex.extend.Supporter;
import com.pelrivex.extend.View_CustomView;
import com.pelrivex.processing.BitmapLoader;
import com.pelrivex.processing.FrameCreater;
import com.pelrivex.processing.FrameLayoutCreater;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class MainActivity extends Activity {

    /**
     * Created with the activity as its context, before `onCreate` runs.
     */
    private StartAppAd startAppAd = new StartAppAd(this);
    Activity mActivity;
    RelativeLayout layoutContent;
    FrameLayout layoutMain;
    LinearLayout layoutMenu;
    Button btnChange, btnSticker, btnFrame, btnSave;
    ImageButton btnRemove, btnFlipHorizontal, btnFlipVertical, btnRotate, btnZoomIn, btnZoomOut;
    ImageButton btnHide;
    ImageView imgBackground;
    ImageView imgFrame;
    StickerSelecterPopUp popup_sticker;
    FrameSelecterPopUp popup_frame;

    /**
     * Request code matched in `onActivityResult` to tell the gallery pick apart from other
     * results.
     */
    int REQUEST_GALLERY = 1;
    /**
     * The view the edit menu acts on; set on selection or when a sticker is added, and null after
     * deselecting or removing.
     */
    View_CustomView view_selected;
    int index_curr_view = 0;

    /**
     * Index 0 is the framed photo view once `createFrame` has run; stickers follow in the order
     * they were added.
     */
    ArrayList<View_CustomView> arr_views;
    /**
     * Tags stored on each custom view; `createFrame` checks for the sticker tag to raise stickers
     * above the frame image.
     */
    String TAG_STICKER = "sticker";
    String TAG_PHOTO = "photo";
    View.OnClickListener listener_main_buttons_clicked;
    PopupWindow.OnDismissListener listener_sticker_selected;
    PopupWindow.OnDismissListener listener_frame_selected;
    View.OnClickListener listener_menu_buttons_clicked;
    OnResultProcessListener listener_result_process_command_catched;
    OnViewSelectedListener listener_customView_selected;

    /**
     * Written by `BlurTask` on its background thread and read later by the runnable that
     * `createFrame` posts.
     */
    Bitmap bmp_photo;
    /**
     * Picked at random in `initial` and replaced only when the frame popup returns a non-null
     * choice.
     */
    IF_FrameInfo currFrameInfo;
    /**
     * Container for the photo view, sized from the frame's shape layout params; null until the
     * first `createFrame`.
     */
    RelativeLayout fragParent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The ad SDK setup and slider are started before the content view is set.
        StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", true);
        StartAppAd.showSlider(this);
        setContentView(R.layout.activity_main);
        MobileCore.init(
                this, "YOUR_MOBILECORE_DEV_HASH", MobileCore.LOG_TYPE.DEBUG,
                MobileCore.AD_UNITS.STICKEEZ,MobileCore.AD_UNITS.STICKEEZ
        );
        mActivity=this;
        // `init` runs a second ad setup and loads an interstitial unit; `show` then loads the
        // sticker ad unit and registers its event listener.
        init(mActivity);
        show();
        // Builds the listeners before the views so that `doViewInital` can attach them; see
        // `initial`.
        initial();
    }

    /**
     * Loads the sticker ad unit and shows it only when the SDK reports that unit ready for the
     * default trigger.
     */
    void show()
    {
        MobileCore.loadAdUnit(MobileCore.AD_UNITS.STICKEEZ, MobileCore.AD_UNIT_TRIGGER.DEFAULT);
        MobileCore.setStickeezPosition(MobileCore.EStickeezPosition.TOP_RIGHT);
        MobileCore.setAdUnitEventListener(new AdUnitEventListener() {
            @Override
            public void onAdUnitEvent(
                    MobileCore.AD_UNITS adUnit, AdUnitEventListener.EVENT_TYPE eventType, MobileCore.AD_UNIT_TRIGGER... trigger)
            {
                if (adUnit == MobileCore.AD_UNITS.STICKEEZ
                        && eventType == AdUnitEventListener.EVENT_TYPE.AD_UNIT_READY)
                {
                    // The ready event can carry several triggers; the ad is shown once for each
                    // default trigger among them.
                    for (MobileCore.AD_UNIT_TRIGGER myTrigger : trigger)
                    {
                        if (myTrigger == MobileCore.AD_UNIT_TRIGGER.DEFAULT)
                        {
                            MobileCore.showStickee(mActivity, MobileCore.AD_UNIT_TRIGGER.DEFAULT);
                        }
                    }
                }
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or any other request code, leaves the background and frame unchanged.
        if (resultCode == RESULT_OK && requestCode == REQUEST_GALLERY) {
            Uri uri = data.getData();
            loadPhotoToLayout(BitmapLoader.getRealPathFromURI(uri));
        }
    }

    /**
     * Order matters: the listener fields must exist before `doViewInital` passes them to the
     * buttons, and the frame info must be set before a loaded photo reaches `createFrame`.
     */
    private void initial() {
        arr_views = new ArrayList<View_CustomView>();
        currFrameInfo = new FrameCreater().get_random();
        doListenerInital();
        doViewInital();
        doLayoutPost();
    }

    private void doViewInital() {
        layoutMenu = (LinearLayout) findViewById(R.id.main_layout_menu);
        // The edit menu stays hidden until a view is selected or a sticker is added.
        layoutMenu.setVisibility(View.GONE);
        layoutMain = (FrameLayout) findViewById(R.id.main_layout_main);
        layoutContent = (RelativeLayout) findViewById(R.id.main_layout_content);
        btnChange = (Button) findViewById(R.id.main_btn_change);
        btnChange.setOnClickListener(listener_main_buttons_clicked);
        btnFrame = (Button) findViewById(R.id.main_btn_frame);
        btnFrame.setOnClickListener(listener_main_buttons_clicked);
        btnSticker = (Button) findViewById(R.id.main_btn_sticker);
        btnSticker.setOnClickListener(listener_main_buttons_clicked);
        btnSave = (Button) findViewById(R.id.main_btn_save);
        btnSave.setOnClickListener(listener_main_buttons_clicked);
        btnRemove = (ImageButton) findViewById(R.id.main_menu_btn_remove);
        btnRemove.setOnClickListener(listener_menu_buttons_clicked);
        btnRotate = (ImageButton) findViewById(R.id.main_menu_btn_rotate);
        btnRotate.setOnClickListener(listener_menu_buttons_clicked);
        btnFlipHorizontal = (ImageButton) findViewById(R.id.main_menu_btn_flip_horizontal);
        btnFlipHorizontal.setOnClickListener(listener_menu_buttons_clicked);
        btnFlipVertical = (ImageButton) findViewById(R.id.main_menu_btn_flip_vertical);
        btnFlipVertical.setOnClickListener(listener_menu_buttons_clicked);
        btnZoomIn = (ImageButton) findViewById(R.id.main_menu_btn_zoom_in);
        btnZoomIn.setOnClickListener(listener_menu_buttons_clicked);
        btnZoomOut = (ImageButton) findViewById(R.id.main_menu_btn_zoom_out);
        btnZoomOut.setOnClickListener(listener_menu_buttons_clicked);
        btnHide = (ImageButton) findViewById(R.id.main_menu_btn_hide);
        btnHide.setOnClickListener(listener_menu_buttons_clicked);
        imgBackground = new ImageView(this);
        // MATRIX scale type draws the bitmap at the size `BlurTask` already scaled it to, without
        // any further fitting.
        imgBackground.setScaleType(ImageView.ScaleType.MATRIX);
        imgBackground.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        imgFrame = new ImageView(this);
        imgFrame.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        // FIT_XY stretches the frame image to the full content area, matching the ratios that
        // `createFrame` derives from these same view bounds.
        imgFrame.setScaleType(ImageView.ScaleType.FIT_XY);
        imgFrame.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Returning false consumes nothing, so the event goes on to the view's default
                // handling.
                return false;
            }
        });
        layoutContent.addView(imgFrame);
        // The background is added after the frame image, so it draws above it until `createFrame`
        // brings the frame image to the front.
        layoutContent.addView(imgBackground);
    }

    /**
     * Builds every listener field. Each callback reads fields such as `view_selected`,
     * `popup_frame` and `arr_views` at the time it fires, not when it is created.
     */
    private void doListenerInital() {
        listener_main_buttons_clicked = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.main_btn_change:
                        callPhotoSelecterActivity();
                        break;
                    case R.id.main_btn_frame:
                        callFrameSelecterPopUp();
                        break;
                    case R.id.main_btn_sticker:
                        callStickerSelecterPopUp();
                        break;
                    case R.id.main_btn_save:
                        callSavePopup();
                        break;
                }
                // Any main button closes the edit menu, whichever action it started.
                layoutMenu.setVisibility(View.GONE);
            }
        };
        // Every action except hide and remove dereferences `view_selected`. These buttons are
        // reachable only while the menu is visible, and the menu is shown only where
        // `view_selected` has just been set.
        listener_menu_buttons_clicked = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.main_menu_btn_remove:
                        callViewDeleteDialog();
                        break;
                    case R.id.main_menu_btn_zoom_in:
                        view_selected.applyZoom(true);
                        break;
                    case R.id.main_menu_btn_zoom_out:
                        view_selected.applyZoom(false);
                        break;
                    case R.id.main_menu_btn_flip_horizontal:
                        // The flag passed is false for the horizontal button and true for the
                        // vertical one; zoom uses true for in and false for out.
                        view_selected.applyFlip(false);
                        break;
                    case R.id.main_menu_btn_flip_vertical:
                        view_selected.applyFlip(true);
                        break;
                    case R.id.main_menu_btn_rotate:
                        view_selected.applyRotate();
                        break;
                    case R.id.main_menu_btn_hide:
                        layoutMenu.setVisibility(View.GONE);
                        break;
                }
            }
        };
        listener_frame_selected = new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                IF_FrameInfo info = popup_frame.getResult();
                // A null result means the popup closed without a choice, so the current frame is
                // kept.
                if (info != null) {
                    currFrameInfo = info;
                    createFrame(currFrameInfo);
                }
            }
        };
        // An empty result string means no sticker was chosen.
        listener_sticker_selected = new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                String result = popup_sticker.getResult();
                if (result.length() > 0) {
                    loadStickerToLayout(BitmapLoader.LoadBitmapFromAsset(result, 0));
                }
            }
        };
        // Each action snapshots the content layout at the moment it is chosen. Share writes that
        // snapshot to the temporary path first, while save writes it under the saves folder with
        // the given name.
        listener_result_process_command_catched = new OnResultProcessListener() {
            @Override
            public void onShare() {
                shareTheRsult(getBitmap());
            }

            @Override
            public void onSetWallPaper() {
                setAsWallPaper(getBitmap());
            }

            @Override
            public void onSave(String fileName) {
                saveToFile(fileName, getBitmap(), false);
            }
        };
        listener_customView_selected = new OnViewSelectedListener() {
            @Override
            public void onSelected(int viewIndex) {
                // Index 0 is the framed photo, and selecting it clears the selection and hides the
                // menu. Any other index is looked up in `arr_views`, so it must match a live list
                // position.
                if (viewIndex != 0) {
                    view_selected = arr_views.get(viewIndex);
                    layoutMenu.setVisibility(View.VISIBLE);
                } else {
                    view_selected = null;
                    layoutMenu.setVisibility(View.GONE);
                }
            }
        };
    }

    private void doLayoutPost() {
        // Posting defers the reads until after the first layout pass. Read directly in `onCreate`,
        // the widths and heights would still be 0, and the `BlurTask` load size and `createFrame`
        // ratios depend on them.
        layoutMain.post(new Runnable() {
            @Override
            public void run() {
                Supporter.SIZE_MAXIMUM_HEIGHT = layoutMain.getHeight();
                Supporter.SIZE_MAXIMUM_WIDTH = layoutMain.getWidth();
                Supporter.SIZE_FRAME_WIDTH = layoutContent.getWidth();
                Supporter.SIZE_FRAME_HEIGHT = layoutContent.getHeight();
                // The picker opens only after the sizes are stored, since loading the picked photo
                // uses them.
                callPhotoSelecterActivity();
            }
        });
    }

    /**
     * Replaces any existing framed photo, then loads and scales the frame image, records its size
     * ratios in `Supporter`, and builds a new photo view inside a container shaped by the frame
     * ID.
     */
    private void createFrame(IF_FrameInfo frameInfo) {
        if (fragParent != null) {
            ((View_CustomView) fragParent.getChildAt(0)).releaseResourceMemory();
            fragParent.removeAllViews();
            // The old photo view is always at index 0, so removing index 0 drops it from the list
            // while the stickers after it keep their positions.
            arr_views.remove(0);
            layoutContent.removeView(fragParent);
        }
        Bitmap bm = BitmapLoader.LoadBitmapFromAsset(frameInfo.getFrameImagePath(), 0);
        int bmW = bm.getWidth();
        int bmH = bm.getHeight();
        int ivW = imgFrame.getWidth();
        int ivH = imgFrame.getHeight();
        // The frame bitmap is rescaled by the ratio `BitmapLoader` derives from the bitmap size
        // and the frame view's current size, and its new width and height are read back below.
        float scaleRatio = BitmapLoader.getScaleRatio(bmW, bmH, ivW, ivH);
        bm = BitmapLoader.scaleToFit(bm, scaleRatio);
        imgFrame.setImageBitmap(bm);
        bmW = bm.getWidth();
        bmH = bm.getHeight();
        float scaleW = (float) (bmW - ivW) / bmW;
        float scaleH = (float) (bmH - ivH) / bmH;
        Supporter.SIZE_PATTERN_WIDTH = bmW;
        Supporter.SIZE_PATTERN_HEIGHT = bmH;
        // `1 - (bmW - ivW) / bmW` reduces to `ivW / bmW`. For example, a bitmap scaled to 1000
        // wide in a 1080 wide view gives scaleW = -0.08 and a ratio of 1.08.
        Supporter.RATIO_SCALED_WIDTH = 1 - scaleW;
        Supporter.RATIO_SCALED_HEIGHT = 1 - scaleH;
        final IF_ShapeLayout info_shape = new FrameLayoutCreater().getFrameData(frameInfo.getFrameID());
        final View_CustomView view_photo = new View_CustomView(this);
        // false marks this view as the photo; `loadStickerToLayout` passes true for stickers.
        view_photo.setTypeOfView(false);
        fragParent = new RelativeLayout(this);
        fragParent.setBackgroundColor(Color.TRANSPARENT);
        fragParent.setLayoutParams(info_shape.getLayoutParams());
        fragParent.requestLayout();
        // The photo view is configured after `fragParent` has been laid out, because it needs the
        // container's real width and height, which are 0 right after `setLayoutParams`.
        fragParent.post(new Runnable() {
            @Override
            public void run() {
                view_photo.setParentSize(fragParent.getWidth(), fragParent.getHeight());
                view_photo.setPointsOfShape(info_shape.getListOfPoint(), info_shape.getShapeType());
                view_photo.setBitmap(bmp_photo);
                view_photo.setOnSelectedListener(listener_customView_selected);
                view_photo.requestLayout();
                view_photo.setTag(TAG_PHOTO);
                fragParent.addView(view_photo);
            }
        });
        // Adding `fragParent` and then raising the frame image and each sticker leaves the drawing
        // order as background, photo container, frame image, stickers.
        layoutContent.addView(fragParent);
        imgFrame.bringToFront();
        for (View_CustomView item : arr_views) {
            if (item.getTag().equals(TAG_STICKER))
                item.bringToFront();
        }
        // The photo view is listed at index 0 at once, although it joins `fragParent` only when
        // the posted runnable runs.
        arr_views.add(0, view_photo);
        // Stickers added before the first photo move up one place here, and so do their indices.
        for (int i = 1; i < arr_views.size(); i++)
            arr_views.get(i).setViewIndex(i);
        layoutContent.invalidate();
        // Raised last so the edit menu stays above the views reordered in this method.
        layoutMenu.bringToFront();
    }

    /**
     * Adds a sticker sized to the content layout, selects it and shows the edit menu for it.
     */
    private void loadStickerToLayout(Bitmap bmp) {
        View_CustomView child = new View_CustomView(this);
        child.setTypeOfView(true);
        child.setParentSize(layoutContent.getWidth(), layoutContent.getHeight());
        child.setBitmap(bmp);
        child.setOnSelectedListener(listener_customView_selected);
        // The index equals the list size before the add, so it matches the position the sticker
        // takes at the end of `arr_views`.
        child.setViewIndex(arr_views.size());
        child.setTag(TAG_STICKER);
        view_selected = child;
        layoutContent.addView(child);
        arr_views.add(child);
        child.bringToFront();
        layoutMenu.setVisibility(View.VISIBLE);
    }

    /**
     * Loading and processing run off the UI thread; see `BlurTask`.
     */
    private void loadPhotoToLayout(String Imagepath) {
        new BlurTask().execute(Imagepath);
    }

    /**
     * Loads the picked file, processes it in the background, then on the UI thread scales the
     * result over the container and rebuilds the frame.
     */
    private class BlurTask extends AsyncTask<String, Void, Bitmap> {
        private ProgressDialog dlg = new ProgressDialog(MainActivity.this);

        public BlurTask() {
            dlg.setMessage("Loading....");
            // Not cancelable, so the user cannot dismiss the dialog while the photo is still
            // loading.
            dlg.setCancelable(false);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dlg.show();
        }

        @Override
        protected Bitmap doInBackground(String... strings) {
            // Loaded at about half the main layout size. `bmp_photo` keeps this bitmap for the
            // framed view, and the return value is the one passed to `onPostExecute`.
            bmp_photo = BitmapLoader.loadBitmapFromFile(strings[0], Supporter.SIZE_MAXIMUM_WIDTH / 2, Supporter.SIZE_MAXIMUM_HEIGHT / 2);
            return BitmapLoader.doBlurEffect(bmp_photo, 8);
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            super.onPostExecute(result);
            int bmpW = result.getWidth();
            int bmpH = result.getHeight();
            int containerWidth = Supporter.SIZE_MAXIMUM_WIDTH;
            int containerHeight = Supporter.SIZE_MAXIMUM_HEIGHT;
            Matrix mMatrix = new Matrix();
            // For example, a 540x810 result in a 1080x1920 container gives xScale 2.0 and yScale
            // 2.37. The larger factor gives about 1280x1920, so both sides reach the container and
            // the extra width spills past it.
            float xScale = (float) containerWidth / bmpW;
            float yScale = (float) containerHeight / bmpH;
            // scale so the blurred background covers the whole container
            float scale = Math.max(xScale, yScale);
            mMatrix.postScale(scale, scale);
            Bitmap bitmap = Bitmap.createBitmap(result, 0, 0, bmpW, bmpH, mMatrix, true);
            imgBackground.setImageBitmap(bitmap);
            // Rebuilt with the current frame so the framed view picks up the new `bmp_photo`.
            createFrame(currFrameInfo);
            dlg.dismiss();
        }
    }

    /**
     * With `isTempSaving` true, `fileName` is ignored and the fixed temporary path is written,
     * which the share action then reads. Either way the file is written as PNG.
     */
    private void saveToFile(String fileName, Bitmap bmp, boolean isTempSaving) {
        File bmpFile;
        if (isTempSaving)
            bmpFile = new File(Supporter.PATH_TEMPORARY_PICTURE);
        else
            bmpFile = new File(Supporter.PATH_DIR_SAVES, fileName);
        // try-with-resources closes the stream even when compress or flush fails.
        try (FileOutputStream fos = new FileOutputStream(bmpFile)) {
            // PNG is lossless, so the quality value of 100 does not change the output.
            bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
            // Only a named save shows a success toast; errors show a toast in both modes.
            if (!isTempSaving)
                Toast.makeText(this, "Saved", Toast.LENGTH_SHORT).show();

        } catch (FileNotFoundException e) {
            e.printStackTrace();
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Writes the snapshot to the temporary file, then shares that file through a content URI built
     * by `FileProvider`.
     */
    private void shareTheRsult(Bitmap bmp) {
        saveToFile("", bmp, true);
        // creating intent
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("image/png");
        // The authority string must match the provider declared for this app, or `getUriForFile`
        // throws.
        Uri fileUri = FileProvider.getUriForFile(
                this,
                "com.pelrivex.blurphotoframe.myfileprovider",
                new File(Supporter.PATH_TEMPORARY_PICTURE));
        // Lets the app chosen to receive the share read the content URI without any storage
        // permission of its own.
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        shareIntent.putExtra(Intent.EXTRA_STREAM, fileUri);
        startActivity(Intent.createChooser(shareIntent, "BlurPhoto"));
    }

    private void setAsWallPaper(Bitmap bmp) {
        WallpaperManager wm = WallpaperManager.getInstance(this);
        try {
            wm.setBitmap(bmp);
            Toast.makeText(this, "finished", Toast.LENGTH_LONG).show();
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Takes a snapshot of everything drawn in the content layout: background, photo, frame and
     * stickers.
     */
    private Bitmap getBitmap() {
        layoutContent.setDrawingCacheEnabled(true);
        Bitmap cache = layoutContent.getDrawingCache();
        // Copied before the cache is disabled, because disabling it discards the cached bitmap.
        Bitmap bmp = Bitmap.createBitmap(cache);
        layoutContent.setDrawingCacheEnabled(false);
        return bmp;
    }

    private void callStickerSelecterPopUp() {
        popup_sticker = new StickerSelecterPopUp(btnSticker, listener_sticker_selected);
        popup_sticker.show();
    }

    private void callFrameSelecterPopUp() {
        popup_frame = new FrameSelecterPopUp(btnFrame, listener_frame_selected);
        popup_frame.show();
    }

    private void callSavePopup() {
        new SavePopUp(btnSave, listener_result_process_command_catched).show();
    }

    /**
     * Opens the system picker for external images; the result comes back in `onActivityResult`
     * under `REQUEST_GALLERY`.
     */
    private void callPhotoSelecterActivity() {
        Intent intent = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, REQUEST_GALLERY);
    }

    /**
     * On Yes, hides the menu, removes the selected view from the layout and `arr_views`, renumbers
     * the remaining views, and releases its bitmap memory.
     */
    private void callViewDeleteDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Remove this sticker ? ");
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                layoutMenu.setVisibility(View.GONE);
                layoutContent.removeView(view_selected);
                layoutContent.invalidate();
                // The view is taken out of the layout and list before its bitmap memory is
                // released. The stickers after it move up one place, and so do their indices.
                arr_views.remove(view_selected);
                // Renumbering starts at 1 because index 0 is reserved for the photo view.
                for (int i = 1; i < arr_views.size(); i++)
                    arr_views.get(i).setViewIndex(i);
                view_selected.releaseResourceMemory();
                view_selected = null;
            }
        });
        builder.setNegativeButton("No", null);
        builder.show();
    }

    /**
     * Returns to `WelcomeActivity` and finishes this activity, so it is not kept on the back
     * stack.
     */
    @Override
    public void onBackPressed() {
        Intent mIntent=new Intent(this,WelcomeActivity.class);
        startActivity(mIntent);
        finish();
    }
/**
 * Sets up the ad SDK with interstitial and sticker units and starts loading the interstitial. It
 * is static, so it takes the activity as a parameter rather than using `this`.
 */
public static void init(Activity mActivity)
{
    MobileCore.init(
            mActivity, "YOUR_MOBILECORE_DEV_HASH", MobileCore.LOG_TYPE.PRODUCTION,
            MobileCore.AD_UNITS.INTERSTITIAL, MobileCore.AD_UNITS.STICKEEZ
    );

    MobileCore.loadAdUnit(
            MobileCore.AD_UNITS.INTERSTITIAL, MobileCore.AD_UNIT_TRIGGER.DEFAULT
    );
}
}
