/*
 * Stand-in for the Facebook Audience Network SDK (com.facebook.ads), which is not served; ads are
 * not rebuilt here, and no ad server answers.
 */
package com.facebook.ads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * A banner of the size's height (in dp) that shows nothing; destroy takes it off its parent.
 */
public class AdView extends View implements Ad {

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                Math.round(adSize.height * context.getResources().getDisplayMetrics().density)));
    }

    /**
     * Empty in this stub; the real SDK requests an ad here.
     */
    public void loadAd() {
    }

    @Override
    public void destroy() {
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }
}
