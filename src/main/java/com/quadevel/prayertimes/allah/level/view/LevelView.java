/*
 * The bubble level drawn over the qibla map. Level makes its surface transparent and on top, and
 * passes it every reading of the OrientationProvider. The bubble sits at the centre when the
 * device is level and moves toward the raised side, reaching the rim at MAX_ANGLE degrees: flat,
 * in two dimensions (roll sideways, pitch up/down the screen); standing on an edge, along a
 * horizontal tube (balance). Level is judged with the provider's sensibility, and the bubble turns
 * green when level. Drawing happens whenever the surface exists; without one (not yet shown) the
 * state is only kept.
 */
package com.quadevel.prayertimes.allah.level.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.quadevel.prayertimes.allah.level.Level;
import com.quadevel.prayertimes.allah.level.orientation.Orientation;
import com.quadevel.prayertimes.allah.level.orientation.OrientationProvider;

public class LevelView extends SurfaceView implements SurfaceHolder.Callback {

    /** Tilt in degrees that puts the bubble on the rim. */
    public static final float MAX_ANGLE = 20f;

    private final Paint rimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bubblePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private Orientation orientation;
    /** Bubble offset from the centre, -1..1 of the radius (x right, y down). */
    private float bubbleX, bubbleY;
    private boolean level;

    public LevelView(Context context) {
        this(context, null);
    }

    public LevelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        rimPaint.setStyle(Paint.Style.STROKE);
        rimPaint.setStrokeWidth(3f);
        rimPaint.setColor(Color.WHITE);
        bubblePaint.setStyle(Paint.Style.FILL);
        getHolder().addCallback(this);
    }

    public void onOrientationChanged(Orientation orientation, float pitch, float roll, float balance) {
        this.orientation = orientation;
        if (orientation == Orientation.LANDING) {
            bubbleX = clamp(roll / MAX_ANGLE);
            bubbleY = clamp(-pitch / MAX_ANGLE);
        } else {
            bubbleX = clamp(balance / MAX_ANGLE);
            bubbleY = 0;
        }
        OrientationProvider provider = Level.getContext() == null ? null : Level.getProvider();
        float sensibility = provider == null ? 1f : provider.getSensibility();
        level = orientation.isLevel(pitch, roll, balance, sensibility);
        redraw();
    }

    public Orientation getOrientation() {
        return orientation;
    }

    public float getBubbleX() {
        return bubbleX;
    }

    public float getBubbleY() {
        return bubbleY;
    }

    public boolean isLevel() {
        return level;
    }

    private static float clamp(float v) {
        return Math.max(-1f, Math.min(1f, v));
    }

    private void redraw() {
        SurfaceHolder holder = getHolder();
        if (holder.getSurface() == null || !holder.getSurface().isValid()) {
            return;
        }
        Canvas canvas = holder.lockCanvas();
        if (canvas == null) {
            return;
        }
        try {
            drawLevel(canvas);
        } finally {
            holder.unlockCanvasAndPost(canvas);
        }
    }

    /** Clears to transparent and draws the rim (a circle, or a tube on an edge) and the bubble. */
    void drawLevel(Canvas canvas) {
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        float w = canvas.getWidth(), h = canvas.getHeight();
        float cx = w / 2f, cy = h / 2f;
        float radius = Math.min(w, h) / 2f - rimPaint.getStrokeWidth();
        float bubble = radius / 5f;
        if (orientation == null || orientation == Orientation.LANDING) {
            canvas.drawCircle(cx, cy, radius, rimPaint);
        } else {
            radius = w / 2f - rimPaint.getStrokeWidth();
            canvas.drawRoundRect(cx - radius, cy - bubble * 1.5f, cx + radius, cy + bubble * 1.5f, bubble, bubble, rimPaint);
        }
        canvas.drawLine(cx - bubble * 1.5f, cy, cx + bubble * 1.5f, cy, rimPaint);
        canvas.drawLine(cx, cy - bubble * 1.5f, cx, cy + bubble * 1.5f, rimPaint);
        bubblePaint.setColor(level ? Color.GREEN : Color.WHITE);
        float travel = radius - bubble;
        canvas.drawCircle(cx + bubbleX * travel, cy + bubbleY * travel, bubble, bubblePaint);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        redraw();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        redraw();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }
}
