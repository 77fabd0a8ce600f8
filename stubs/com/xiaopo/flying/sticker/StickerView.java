// Small replacement for the sticker library com.xiaopo.flying.sticker, written for this app.
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Touches while locked, or whose down hits no icon and no sticker, are not consumed. */
public class StickerView extends View {
    public interface OnStickerOperationListener {
        void onStickerAdded(@NonNull Sticker sticker);
        void onStickerClicked(@NonNull Sticker sticker);
        void onStickerDeleted(@NonNull Sticker sticker);
        void onStickerDragFinished(@NonNull Sticker sticker);
        void onStickerZoomFinished(@NonNull Sticker sticker);
        void onStickerFlipped(@NonNull Sticker sticker);
        void onStickerDoubleTapped(@NonNull Sticker sticker);
    }

    private final List<Sticker> stickers = new ArrayList<>();
    private List<BitmapStickerIcon> icons = new ArrayList<>();
    private final Paint border = new Paint();
    private final Matrix downMatrix = new Matrix();
    private OnStickerOperationListener listener;
    private Sticker current, dragged, lastTapped;
    private BitmapStickerIcon icon;
    private boolean locked, moved;
    private float downX, downY, downDist;
    private float[] center;
    private long lastTapTime;

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        border.setColor(0xFF888888);
    }

    public void setIcons(List<BitmapStickerIcon> icons) {
        this.icons = icons;
        invalidate();
    }

    public void configDefaultIcons() {
        setIcons(Arrays.asList(
                icon(R.drawable.sticker_ic_close_white_18dp, BitmapStickerIcon.LEFT_TOP, new DeleteIconEvent()),
                icon(R.drawable.sticker_ic_scale_white_18dp, BitmapStickerIcon.RIGHT_BOTOM, new ZoomIconEvent()),
                icon(R.drawable.sticker_ic_flip_white_18dp, BitmapStickerIcon.RIGHT_TOP, new FlipHorizontallyEvent())));
    }

    @SuppressWarnings("deprecation")
    private BitmapStickerIcon icon(int id, int gravity, StickerIconEvent event) {
        BitmapStickerIcon i = new BitmapStickerIcon(getResources().getDrawable(id), gravity);
        i.setIconEvent(event);
        return i;
    }

    public void setOnStickerOperationListener(OnStickerOperationListener listener) {
        this.listener = listener;
    }

    public void addSticker(Sticker sticker) {
        addSticker(sticker, 1);
    }

    /** Position 2: top centre; else centre. */
    public void addSticker(Sticker sticker, int position) {
        sticker.matrix.setTranslate((getWidth() - sticker.width()) / 2f,
                position == 2 ? 0 : (getHeight() - sticker.height()) / 2f);
        stickers.add(sticker);
        current = sticker;
        if (listener != null) {
            listener.onStickerAdded(sticker);
        }
        invalidate();
    }

    public void replace(Sticker sticker) {
        int i = stickers.indexOf(current);
        if (i < 0) {
            return;
        }
        sticker.matrix.set(current.matrix);
        stickers.set(i, sticker);
        current = sticker;
        invalidate();
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (Sticker s : stickers) {
            s.draw(canvas);
        }
        if (current == null || locked) {
            return;
        }
        float[] p = current.corners();
        for (int i = 0; i < 8; i += 2) {
            canvas.drawLine(p[i], p[i + 1], p[(i + 2) % 8], p[(i + 3) % 8], border);
        }
        for (BitmapStickerIcon ic : icons) {
            place(ic).draw(canvas);
        }
    }

    /** Centres the icon on its corner as seen on screen (a flip swaps left and right). */
    private Drawable place(BitmapStickerIcon ic) {
        float[] p = current.corners(), v = new float[9];
        current.matrix.getValues(v);
        int c = (v[Matrix.MSCALE_X] < 0 ? ic.gravity ^ 1 : ic.gravity) * 2;
        Drawable d = ic.drawable;
        int x = (int) p[c] - d.getIntrinsicWidth() / 2, y = (int) p[c + 1] - d.getIntrinsicHeight() / 2;
        d.setBounds(x, y, x + d.getIntrinsicWidth(), y + d.getIntrinsicHeight());
        return d;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (locked) {
            return false;
        }
        int action = e.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            downX = e.getX();
            downY = e.getY();
            moved = false;
            icon = null;
            dragged = null;
            for (int i = 0; current != null && icon == null && i < icons.size(); i++) {
                if (place(icons.get(i)).getBounds().contains((int) downX, (int) downY)) {
                    icon = icons.get(i);
                }
            }
            for (int i = stickers.size() - 1; icon == null && dragged == null && i >= 0; i--) {
                if (stickers.get(i).contains(downX, downY)) {
                    dragged = current = stickers.get(i);
                }
            }
            if (dragged != null) {
                downMatrix.set(dragged.matrix);
            }
        }
        if (icon == null && dragged == null) {
            return false;
        }
        float dx = e.getX() - downX, dy = e.getY() - downY;
        if (icon != null) {
            if (icon.event != null) {
                icon.event.onTouch(this, e);
            }
        } else if (action == MotionEvent.ACTION_MOVE
                && (moved || Math.hypot(dx, dy) > ViewConfiguration.get(getContext()).getScaledTouchSlop())) {
            moved = true;
            dragged.matrix.set(downMatrix);
            dragged.matrix.postTranslate(dx, dy);
        } else if (action == MotionEvent.ACTION_UP && listener != null && moved) {
            listener.onStickerDragFinished(dragged);
        } else if (action == MotionEvent.ACTION_UP && listener != null) {
            boolean twice = dragged == lastTapped
                    && e.getEventTime() - lastTapTime <= ViewConfiguration.getDoubleTapTimeout();
            lastTapped = twice ? null : dragged;
            lastTapTime = e.getEventTime();
            listener.onStickerClicked(dragged);
            if (twice) {
                listener.onStickerDoubleTapped(dragged);
            }
        }
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            icon = null;
            dragged = null;
        }
        invalidate();
        return true;
    }

    void removeCurrent() {
        Sticker s = current;
        stickers.remove(s);
        current = null;
        if (listener != null) {
            listener.onStickerDeleted(s);
        }
    }

    /**
     * Scales about the sticker's centre only, whereas the library's zoom icon rotates the sticker
     * as well.
     */
    void zoom(MotionEvent e) {
        int action = e.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            center = new float[]{current.width() / 2f, current.height() / 2f};
            current.matrix.mapPoints(center);
            downMatrix.set(current.matrix);
        }
        float d = (float) Math.hypot(e.getX() - center[0], e.getY() - center[1]), s = d / downDist;
        if (action == MotionEvent.ACTION_DOWN) {
            downDist = d;
        } else if (action == MotionEvent.ACTION_MOVE && downDist > 0 && s > 0.05f) {
            current.matrix.set(downMatrix);
            current.matrix.postScale(s, s, center[0], center[1]);
        } else if (action == MotionEvent.ACTION_UP && listener != null) {
            listener.onStickerZoomFinished(current);
        }
    }

    void flipCurrent() {
        current.matrix.preScale(-1, 1, current.width() / 2f, current.height() / 2f);
        if (listener != null) {
            listener.onStickerFlipped(current);
        }
    }
}
