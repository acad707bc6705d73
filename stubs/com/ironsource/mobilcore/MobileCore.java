// Stand-in for the mobileCore ad SDK: only the members the activities use, and they do nothing
// (no network, no ads, no events reach the listener).
package com.ironsource.mobilcore;

import android.app.Activity;

public class MobileCore {
    public enum LOG_TYPE { DEBUG, PRODUCTION }

    public enum AD_UNITS { INTERSTITIAL, STICKEEZ }

    public enum AD_UNIT_TRIGGER { DEFAULT }

    public enum EStickeezPosition { TOP_RIGHT, MIDDLE_RIGHT }

    public static void init(Activity activity, String devHash, LOG_TYPE logType, AD_UNITS... adUnits) {
    }

    public static void loadAdUnit(AD_UNITS adUnit, AD_UNIT_TRIGGER trigger) {
    }

    public static void setStickeezPosition(EStickeezPosition position) {
    }

    public static void setAdUnitEventListener(AdUnitEventListener listener) {
    }

    public static void showStickee(Activity activity, AD_UNIT_TRIGGER trigger) {
    }
}
