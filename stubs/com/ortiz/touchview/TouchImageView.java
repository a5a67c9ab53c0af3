// Stand-in for com.ortiz.touchview:touchview (TouchImageView; the library is not served here): an ImageView
// that fits its drawable by the chosen scale type, zooms with a pinch (1x to the max zoom) and pans when zoomed,
// all through its image matrix; a single tap is a click.
package com.ortiz.touchview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

public class TouchImageView extends AppCompatImageView {
    private ScaleType touchScaleType;
    private float maxZoom = 3f;
    private float currentZoom = 1f;
    private float panX;
    private float panY;
    private OnTouchListener userTouchListener;
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;

    public TouchImageView(Context context) {
        this(context, null);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TouchImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        super.setScaleType(ScaleType.MATRIX);
        setClickable(true);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                currentZoom = Math.max(1f, Math.min(maxZoom, currentZoom * detector.getScaleFactor()));
                updateMatrix();
                return true;
            }
        });
        // There is no double-tap zoom or fling here, unlike the library, where a double tap zooms
        // in and out.
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                if (!isZoomed()) return false;
                panX -= dx;
                panY -= dy;
                updateMatrix();
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return performClick();
            }
        });
        super.setOnTouchListener((v, event) -> {
            scaleDetector.onTouchEvent(event);
            gestureDetector.onTouchEvent(event);
            if (userTouchListener != null) userTouchListener.onTouch(v, event);
            return true;
        });
    }

    /** The listener is called with every touch, after the zoom and pan handling. */
    @Override
    public void setOnTouchListener(OnTouchListener listener) {
        userTouchListener = listener;
    }

    /** The scale type fits the unzoomed image; the view itself always draws through its matrix. */
    @Override
    public void setScaleType(ScaleType type) {
        super.setScaleType(ScaleType.MATRIX);
        if (type != ScaleType.MATRIX) {
            touchScaleType = type;
            resetZoom();
        }
    }

    @Override
    public ScaleType getScaleType() {
        return touchScaleType == null ? ScaleType.FIT_CENTER : touchScaleType;
    }

    /** The largest zoom, as a multiple of the fitted size. */
    public void setMaxZoomRatio(float ratio) {
        maxZoom = Math.max(1f, ratio);
    }

    public boolean isZoomed() {
        return currentZoom > 1f;
    }

    public void resetZoom() {
        currentZoom = 1f;
        panX = 0f;
        panY = 0f;
        updateMatrix();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        resetZoom();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateMatrix();
    }

    private void updateMatrix() {
        Drawable d = getDrawable();
        int vw = getWidth(), vh = getHeight();
        if (d == null || vw == 0 || vh == 0 || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) return;
        float dw = d.getIntrinsicWidth(), dh = d.getIntrinsicHeight();
        float fit = getScaleType() == ScaleType.CENTER_CROP ? Math.max(vw / dw, vh / dh) : Math.min(vw / dw, vh / dh);
        float scale = fit * currentZoom;
        // Panning stops where the image edge meets the view edge.
        float maxX = Math.max(0f, (dw * scale - vw) / 2f), maxY = Math.max(0f, (dh * scale - vh) / 2f);
        panX = Math.max(-maxX, Math.min(maxX, panX));
        panY = Math.max(-maxY, Math.min(maxY, panY));
        Matrix m = new Matrix();
        m.setScale(scale, scale);
        m.postTranslate((vw - dw * scale) / 2f + panX, (vh - dh * scale) / 2f + panY);
        setImageMatrix(m);
    }
}
