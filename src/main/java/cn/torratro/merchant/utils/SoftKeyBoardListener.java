/*
 * Watches global layouts of an activity's decor view and compares each visible window height with
 * the previous one. It calls keyBoardShow on a large drop and keyBoardHide on a large rise.
 */
package cn.torratro.merchant.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Reports the soft keyboard opening and closing, from the change of the window's visible height.
 */
public class SoftKeyBoardListener {

    public interface OnSoftKeyBoardChangeListener {
        void keyBoardShow(int height);

        void keyBoardHide(int height);
    }

    /**
     * Last seen visible height; it is 0 until the first layout, so the first pass only records a
     * baseline.
     */
    private int visibleHeight;

    public static void setListener(Activity activity, final OnSoftKeyBoardChangeListener listener) {
        final View root = activity.getWindow().getDecorView();
        // A new state on each call, so each registered listener compares against its own baseline.
        final SoftKeyBoardListener state = new SoftKeyBoardListener();
        root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                root.getWindowVisibleDisplayFrame(rect);
                int height = rect.height();
                // Changes of 200 px or less are reported as neither. A fall from 1800 to 1000
                // reports keyBoardShow(800).
                if (state.visibleHeight != 0 && state.visibleHeight - height > 200) {
                    listener.keyBoardShow(state.visibleHeight - height);
                } else if (state.visibleHeight != 0 && height - state.visibleHeight > 200) {
                    listener.keyBoardHide(height - state.visibleHeight);
                }
                // Updated on every layout, so each comparison is with the layout just before.
                state.visibleHeight = height;
            }
        });
    }
}
