package com.pelrivex.blurphotoframe;

import android.view.View;
import android.widget.PopupWindow;

import com.pelrivex.extend.IF_FrameInfo;
import com.pelrivex.processing.FrameCreater;

/**
 * Horizontal list of the images in the "frames" asset folder, shown as the sticker list is. The
 * caller reads getResult from its dismiss listener.
 */
public class FrameSelecterPopUp {
    StickerSelecterPopUp popup;

    public FrameSelecterPopUp(View v, PopupWindow.OnDismissListener onDismiss) {
        popup = new StickerSelecterPopUp(v, onDismiss, "frames");
    }

    public void show() {
        popup.show();
    }

    /**
     * @return FrameCreater's entry for the clicked file, or null when the popup closed without a
     * click
     */
    public IF_FrameInfo getResult() {
        return new FrameCreater().findByName(popup.getResult().replace("frames/", ""));
    }
}
