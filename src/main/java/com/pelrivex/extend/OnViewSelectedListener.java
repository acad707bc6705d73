/*
 * Callback that passes the position of a selected item to its listener.
 */
package com.pelrivex.extend;

public interface OnViewSelectedListener {
    void onSelected(int position);
}
