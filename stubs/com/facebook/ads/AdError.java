/*
 * Stand-in for the Facebook Audience Network SDK (com.facebook.ads), which is not served; ads are
 * not rebuilt here, and no ad server answers.
 */
package com.facebook.ads;

public class AdError {

    public static final AdError NO_FILL = new AdError("No fill");

    private final String errorMessage;

    private AdError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
