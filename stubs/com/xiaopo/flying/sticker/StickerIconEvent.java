// Small replacement for the sticker library com.xiaopo.flying.sticker, written for this app.
package com.xiaopo.flying.sticker;

import android.view.MotionEvent;

/** Gets each event of a gesture begun on its icon. */
public interface StickerIconEvent {
    void onTouch(StickerView view, MotionEvent event);
}
