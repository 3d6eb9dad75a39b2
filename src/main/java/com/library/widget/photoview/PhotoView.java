/*
 * An ImageView whose zoom and taps are handled by a PhotoViewAttacher created in the constructor,
 * which installs itself as the view's touch listener. The two public setters forward to it. The
 * only constructor takes just a Context, so the view is built in code.
 */
package com.library.widget.photoview;

import android.content.Context;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * A picture that can be zoomed with two fingers and tapped.
 */
public class PhotoView extends AppCompatImageView {

    private final PhotoViewAttacher attacher;

    public PhotoView(Context context) {
        super(context);
        setScaleType(ScaleType.FIT_CENTER);
        attacher = new PhotoViewAttacher(this);
    }

    public void setOnPhotoTapListener(PhotoViewAttacher.OnPhotoTapListener listener) {
        attacher.setOnPhotoTapListener(listener);
    }

    public void setScale(float scale) {
        attacher.setScale(scale);
    }
}
