package com.bridazo.gardenphoto;

public final class BuildConfig {
    public static final String APPLICATION_ID = "com.bridazo.gardenphoto";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "live_toonpik";
    public static final int VERSION_CODE = 16;
    public static final String VERSION_NAME = "16";
    public static final boolean DEBUG = false;
    public static final Integer isTestMode = Integer.valueOf(0);
}
