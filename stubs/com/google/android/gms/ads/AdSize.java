// Stand-in for the Google Mobile Ads SDK, which no registry here serves: only what the app calls, and no ad ever fills.
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize BANNER = new AdSize();
    public static final AdSize LARGE_BANNER = new AdSize();
    public static final AdSize MEDIUM_RECTANGLE = new AdSize();
}
