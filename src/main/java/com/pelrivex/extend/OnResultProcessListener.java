/*
 * Callback for result actions: save with a file path, share, or set wallpaper.
 */
package com.pelrivex.extend;

public interface OnResultProcessListener {
    void onSave(String path);

    void onShare();

    void onSetWallPaper();
}
