package com.velnelia.fingerprint.battery.charger.prank.free;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
