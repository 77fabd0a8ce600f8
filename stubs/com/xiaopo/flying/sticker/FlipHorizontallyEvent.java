// Small replacement for the sticker library com.xiaopo.flying.sticker, written for this app.
package com.xiaopo.flying.sticker;

import android.view.MotionEvent;

public class FlipHorizontallyEvent implements StickerIconEvent {
    @Override
    public void onTouch(StickerView view, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            view.flipCurrent();
        }
    }
}
