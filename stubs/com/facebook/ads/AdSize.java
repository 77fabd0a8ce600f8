/*
 * Stand-in for the Facebook Audience Network SDK (com.facebook.ads), which is not served; ads are
 * not rebuilt here, and no ad server answers.
 */
package com.facebook.ads;

public class AdSize {

    public static final AdSize BANNER_HEIGHT_50 = new AdSize(50);

    final int height;

    private AdSize(int height) {
        this.height = height;
    }
}
