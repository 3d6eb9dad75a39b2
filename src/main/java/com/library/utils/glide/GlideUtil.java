/*
 * Static helpers that hand image loading to Glide, with each request tied to the target
 * ImageView's lifecycle through Glide.with(imageView). URL loads show R.drawable.default_image
 * while loading and on failure. Video paths go through the same pipeline with a frame time, so
 * Glide decodes a single still instead of playing the file.
 */
package com.library.utils.glide;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.library.R;

public class GlideUtil {

    /**
     * Building the Glide singleton here moves its setup cost off the first image load.
     */
    public static void init(Context context) {
        Glide.get(context);
    }

    public static void loadPicture(String url, ImageView imageView) {
        Glide.with(imageView).load(url).placeholder(R.drawable.default_image).error(R.drawable.default_image).into(imageView);
    }

    /**
     * Unlike the URL overload, no placeholder is set, since a local resource is ready at once;
     * only the fallback on failure remains.
     */
    public static void loadPicture(int drawableRes, ImageView imageView) {
        Glide.with(imageView).load(drawableRes).error(R.drawable.default_image).into(imageView);
    }

    /**
     * The caller's transformation runs before the rounding, so corners are cut on its output, for
     * example after a crop; radius is raised to at least 1 because RoundedCorners accepts only
     * positive radii.
     */
    public static void loadRoundPicture(String url, ImageView imageView, int radius, BitmapTransformation transformation, int placeholder) {
        Glide.with(imageView).load(url).placeholder(placeholder).error(placeholder)
                .transform(transformation, new RoundedCorners(Math.max(radius, 1))).into(imageView);
    }

    /**
     * A frame of a local video file.
     */
    public static void loadVideo(String videoPath, ImageView imageView) {
        // A frame time of 1 microsecond asks for the very first frame.
        loadVideoScreenshot(videoPath, imageView, 1);
    }

    public static void loadVideoScreenshot(String videoUrl, ImageView imageView, long frameTimeMicros) {
        Glide.with(imageView).load(videoUrl).apply(RequestOptions.frameOf(frameTimeMicros))
                .placeholder(R.drawable.default_image).error(R.drawable.default_image).into(imageView);
    }
}
