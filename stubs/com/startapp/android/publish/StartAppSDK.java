// Stand-in for the StartApp ad SDK: only the call the activities make, and it does nothing
// (no network, no ads).
package com.startapp.android.publish;

import android.content.Context;

public class StartAppSDK {
    public static void init(Context context, String appId, boolean returnAds) {
    }
}
