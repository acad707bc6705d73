// Stand-in for the StartApp ad SDK: only the members the activities use, and they do nothing
// (no network, no ads).
package com.startapp.android.publish;

import android.app.Activity;
import android.content.Context;

public class StartAppAd {
    public StartAppAd(Context context) {
    }

    public static void showSlider(Activity activity) {
    }
}
