/*
 * Stand-in for the Facebook Audience Network SDK (com.facebook.ads), which is not served; ads are
 * not rebuilt here, and no ad server answers.
 */
package com.facebook.ads;

public interface Ad {

    void destroy();
}
