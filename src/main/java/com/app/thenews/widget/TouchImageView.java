/*
 * Keeps one Matrix as the image transform, plus a zoom factor measured against the fitted size.
 * fitImage resets both whenever the view size or the drawable changes. Pinch gestures scale the
 * matrix around the fingers' focus point, and drags translate it while zoomed in. After every
 * change, keepInView shifts the mapped image so no gap opens at an edge, and setImageMatrix
 * applies the result.
 */
package com.app.thenews.widget;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An ImageView that fits its image, zooms it with a pinch (1x to 4x) and pans it while zoomed.
 */
public class TouchImageView extends AppCompatImageView {

    private static final float MAX_ZOOM = 4f;

    private final Matrix matrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private float zoom = 1f;
    /**
     * The previous touch point, so each drag step moves the image by the distance since the last
     * event.
     */
    private float lastX, lastY;

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Clamps the target zoom, then divides by the current zoom to get this step.
                // Example: at zoom 3.5, a pinch of 1.5 targets 5.25, which is clamped to 4, so the
                // factor is 4 / 3.5, about 1.14.
                float factor = Math.max(1f, Math.min(MAX_ZOOM, zoom * detector.getScaleFactor())) / zoom;
                // zoom stays equal to the matrix scale divided by the fitted scale, because
                // fitImage sets it to 1 at the fit.
                zoom *= factor;
                matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                keepInView();
                return true;
            }
        });
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitImage();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        fitImage();
    }

    /**
     * Scales the image to fit the view and centres it, at zoom 1.
     */
    private void fitImage() {
        Drawable d = getDrawable();
        // Before layout the width is 0, and some drawables report a width of -1, so no fit is
        // tried; onSizeChanged calls this again once the view has a size.
        if (d == null || getWidth() == 0 || d.getIntrinsicWidth() <= 0) return;
        RectF image = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        matrix.setRectToRect(image, new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        zoom = 1f;
        setImageMatrix(matrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        // Pans only when zoomed in and not during a pinch, so the two gestures don't conflict.
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE && !scaleDetector.isInProgress() && zoom > 1f) {
            matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
            keepInView();
        }
        // Updated on every action, including the press, so the first move of a drag starts from
        // where the finger went down.
        lastX = event.getX();
        lastY = event.getY();
        // Always true, so the view keeps receiving the rest of the gesture.
        return true;
    }

    /**
     * Moves the image back so it covers the view where it can, and stays centred where it is
     * smaller than the view.
     */
    private void keepInView() {
        Drawable d = getDrawable();
        if (d == null) return;
        RectF rect = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        matrix.mapRect(rect);
        // When narrower than the view, the image is centred: width 300 in a 400 view gives left
        // 50. When wider, a left edge at 20 moves by -20, and a right edge at 380 in a 400 view
        // moves by 20.
        float dx = rect.width() <= getWidth() ? (getWidth() - rect.width()) / 2 - rect.left
                : Math.min(0, -rect.left) + Math.max(0, getWidth() - rect.right);
        float dy = rect.height() <= getHeight() ? (getHeight() - rect.height()) / 2 - rect.top
                : Math.min(0, -rect.top) + Math.max(0, getHeight() - rect.bottom);
        matrix.postTranslate(dx, dy);
        setImageMatrix(matrix);
    }
}
