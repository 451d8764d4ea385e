// Stand-in for Facebook Audience Network (not served here): a release build of the library.
package com.facebook.ads;

public final class BuildConfig {
    public static final boolean DEBUG = false;
}
