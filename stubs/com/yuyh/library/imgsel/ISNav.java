// Stand-in for the ImageSelector library (album and camera). A device's camera and gallery cannot
// run here: the album answers with the newest pictures in the device's Pictures folder, the camera
// with the newest one, as the extra "result" that the real screens return.
package com.yuyh.library.imgsel;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;

import androidx.fragment.app.Fragment;

import com.yuyh.library.imgsel.common.ImageLoader;
import com.yuyh.library.imgsel.config.ISCameraConfig;
import com.yuyh.library.imgsel.config.ISListConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;

public class ISNav {

    private static final ISNav INSTANCE = new ISNav();

    public static ISNav getInstance() {
        return INSTANCE;
    }

    /** The stand-in album shows no pictures, so it needs no loader. */
    public void init(ImageLoader loader) {
    }

    public void toListActivity(Object source, ISListConfig config, int requestCode) {
        start(source, config.multiSelect ? config.maxNum : 1, false, requestCode);
    }

    public void toCameraActivity(Object source, ISCameraConfig config, int requestCode) {
        start(source, 1, true, requestCode);
    }

    private void start(Object source, int max, boolean camera, int requestCode) {
        if (source instanceof Fragment) {
            Fragment fragment = (Fragment) source;
            fragment.startActivityForResult(intent(fragment.getActivity(), max, camera), requestCode);
        } else {
            Activity activity = (Activity) source;
            activity.startActivityForResult(intent(activity, max, camera), requestCode);
        }
    }

    private Intent intent(Activity activity, int max, boolean camera) {
        return new Intent(activity, PickActivity.class).putExtra("max", max).putExtra("camera", camera);
    }

    /**
     * Answers at once with the newest pictures of the Pictures folder.
     */
    public static class PickActivity extends Activity {
        @Override protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            File[] files = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles(File::isFile);
            ArrayList<String> paths = new ArrayList<>();
            if (files != null) {
                Arrays.sort(files, Comparator.comparingLong(File::lastModified).reversed());
                for (int i = 0; i < files.length && i < getIntent().getIntExtra("max", 1); i++) {
                    paths.add(files[i].getAbsolutePath());
                }
            }
            if (paths.isEmpty()) {
                setResult(RESULT_CANCELED);
            } else if (getIntent().getBooleanExtra("camera", false)) {
                setResult(RESULT_OK, new Intent().putExtra("result", paths.get(0)));
            } else {
                setResult(RESULT_OK, new Intent().putStringArrayListExtra("result", paths));
            }
            finish();
        }
    }
}
