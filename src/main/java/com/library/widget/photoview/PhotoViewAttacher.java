/*
 * Feeds every touch on its PhotoView to both a pinch detector and a tap detector. Zoom is applied
 * as the view's own scaleX and scaleY, so the whole view grows around its pivot rather than the
 * image inside it. setScale clamps both pinch results and direct calls to the 1 to 3 range. Taps
 * reach the listener as fractions of the view's size.
 */
package com.library.widget.photoview;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

/**
 * Gives a PhotoView pinch zoom (1x to 3x) and reports single taps.
 */
public class PhotoViewAttacher implements View.OnTouchListener {

    public interface OnPhotoTapListener {
        void onPhotoTap(View view, float x, float y);
    }

    private final PhotoView view;
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector tapDetector;
    private OnPhotoTapListener onPhotoTapListener;

    PhotoViewAttacher(PhotoView photoView) {
        view = photoView;
        scaleDetector = new ScaleGestureDetector(view.getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override public boolean onScale(ScaleGestureDetector detector) {
                // The new scale builds on the current one, so pinch steps compound: at 2.5, a
                // factor of 1.5 gives 3.75, which is clamped to 3.
                setScale(view.getScaleX() * detector.getScaleFactor());
                return true;
            }
        });
        tapDetector = new GestureDetector(view.getContext(), new GestureDetector.SimpleOnGestureListener() {
            // This fires only after the double-tap timeout confirms no second tap followed.
            @Override public boolean onSingleTapConfirmed(MotionEvent e) {
                if (onPhotoTapListener != null) {
                    // Coordinates are divided by the view size, so a tap at x 270 in a 1080 px
                    // wide view arrives as 0.25.
                    onPhotoTapListener.onPhotoTap(view, e.getX() / view.getWidth(), e.getY() / view.getHeight());
                }
                return true;
            }
        });
        view.setOnTouchListener(this);
    }

    void setOnPhotoTapListener(OnPhotoTapListener listener) {
        onPhotoTapListener = listener;
    }

    void setScale(float scale) {
        scale = Math.max(1f, Math.min(3f, scale));
        view.setScaleX(scale);
        view.setScaleY(scale);
    }

    @Override public boolean onTouch(View v, MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        tapDetector.onTouchEvent(event);
        // Returning true consumes every event, so the view's own onTouchEvent and any click
        // listener on it don't run.
        return true;
    }
}
