// Small replacement for the material-design button, which no registry serves: a plain Button
// that inflates from XML, shows its android:text and clicks.
package com.gc.materialdesign.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class ButtonRectangle extends Button {
    public ButtonRectangle(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
