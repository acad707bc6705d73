package com.pelrivex.blurphotoframe;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import com.pelrivex.extend.OnResultProcessListener;

import java.text.DateFormat;
import java.util.Date;

/**
 * Popup for naming a saved image, sharing it or setting it as wallpaper. Every click reports to
 * the callback and then dismisses the popup.
 */
public class SavePopUp implements View.OnClickListener {
    Button btnSave;
    Button btnShare;
    WindowManager manager;
    OnResultProcessListener callback;
    EditText txtName;
    PopupWindow windows;
    View triggerView;

    String hintStr = "";

    /**
     * constructor
     *
     * @param v        the triggerView
     * @param callback the callback
     */
    public SavePopUp(View v, OnResultProcessListener callback) {
        this.triggerView = v;
        this.callback = callback;

        doInitial();
    }

    // do initial
    private void doInitial() {
        // Data must load before the views, because doViewInitial sets hintStr as the name field's
        // hint. In the other order the hint would be empty.
        doDataInitial();
        doViewInitial();
    }

    // do view initial
    private void doViewInitial() {
        Context context = triggerView.getContext();
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rootView = inflater.inflate(R.layout.popup_save, null);

        // calculate the size of the layout
        rootView.measure(0, 0);

        // init views
        txtName = (EditText) rootView.findViewById(R.id.save_txtName);
        txtName.setHint(hintStr);

        btnSave = (Button) rootView.findViewById(R.id.save_btnSave);
        btnSave.setOnClickListener(this);

        btnShare = (Button) rootView.findViewById(R.id.save_btnShare);
        btnShare.setOnClickListener(this);

        rootView.findViewById(R.id.save_btnWallpaper).setOnClickListener(this);

        // init popup window
        manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        windows = new PopupWindow(context);
        windows.setTouchable(true);
        windows.setWidth(FrameLayout.LayoutParams.MATCH_PARENT);
        windows.setHeight(FrameLayout.LayoutParams.WRAP_CONTENT);
        windows.setFocusable(true);
        windows.setOutsideTouchable(true);
        windows.setContentView(rootView);
    }

    // do data intial
    private void doDataInitial() {
        // The current date in the default locale's date format. It is also the file name when the
        // user types nothing.
        hintStr = DateFormat.getDateInstance().format(new Date());
    }

    /**
     * show the save popup in the center of the trigger view's window
     */
    public void show() {
        windows.showAtLocation(triggerView, Gravity.CENTER, 0, 0);
    }

    // the entered file name, or the date hint when empty
    private String getInputedName() {
        // Example: typed "my pic" gives "my pic.png", and onClick turns it into "my_pic.png". An
        // empty field gives the date hint plus ".png".
        return txtName.getText().length() > 0
                ? txtName.getText().toString() + ".png"
                : hintStr + ".png";
    }

    @Override
    public void onClick(View v) {
        // Views are matched by identity. Any view other than the two buttons goes to
        // onSetWallPaper.
        if (v == btnSave) {
            callback.onSave(getInputedName().replace(" ", "_"));
        } else if (v == btnShare) {
            callback.onShare();
        } else {
            callback.onSetWallPaper();
        }
        // Dismissed after every click, whichever callback ran.
        windows.dismiss();
    }
}
