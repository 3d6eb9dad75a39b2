/*
 * Writes reduced JPEG copies of pictures and video frames through one shared save step. Failures
 * come back as the original path or as false, never as exceptions.
 */
package cn.torratro.merchant.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;

import cn.torratro.merchant.im.DemoApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtil {

    /**
     * Upper limit in pixels for the long side, used to choose the sample size.
     */
    private static final int MAX_SIDE = 1280;

    /**
     * A JPEG copy no longer than 1280 px on its long side, in the cache folder; the path itself
     * when it cannot be read as a picture.
     */
    public static String compressImage(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first decode reads only the size into outWidth and outHeight, without allocating
        // pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // Doubles the sample until the long side fits. A 4000x3000 picture gives 4000, then 2000,
        // then 1000, so sample is 4. For an unreadable file the sizes are -1 and sample stays 1.
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        // Null means the file could not be decoded, so the original path is handed back.
        if (bitmap == null) {
            return path;
        }
        // Named after the source file, so compressing a file with the same name again overwrites
        // the earlier copy.
        File out = new File(DemoApplication.getInstance().getCacheDir(), "compress_" + new File(path).getName() + ".jpg");
        return save(bitmap, out.getPath()) ? out.getPath() : path;
    }

    /**
     * Saves the video's first frame as a JPEG at snapshotPath.
     */
    public static boolean saveVideoThumb(String snapshotPath, String videoPath) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(videoPath);
            Bitmap frame = retriever.getFrameAtTime(0);
            return frame != null && save(frame, snapshotPath);
        } catch (RuntimeException e) {
            return false;
        } finally {
            try {
                // Runs on every way out of the try, so the retriever's native resources are freed.
                retriever.release();
            } catch (IOException ignored) {
            }
        }
    }

    private static boolean save(Bitmap bitmap, String path) {
        try (FileOutputStream out = new FileOutputStream(path)) {
            // Quality 80 of 100; try-with-resources closes the stream even when compress fails.
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        } catch (IOException e) {
            return false;
        }
    }
}
