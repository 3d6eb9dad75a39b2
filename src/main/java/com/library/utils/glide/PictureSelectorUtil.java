/*
 * Launches a third-party image selector, either its camera screen or its gallery list, styled with
 * the app's main colour, a white back icon and a fixed title, and reads back the chosen file
 * paths. Each open method builds a config and hands it, with a request code, to the shared ISNav
 * singleton. The caller later receives the result under that same code and passes its Intent to
 * getPaths. No state is kept between calls.
 */
package com.library.utils.glide;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;

import androidx.fragment.app.Fragment;

import com.library.R;
import com.library.activity.BaseActivity;
import com.yuyh.library.imgsel.ISNav;
import com.yuyh.library.imgsel.config.ISCameraConfig;
import com.yuyh.library.imgsel.config.ISListConfig;

import java.util.List;

public class PictureSelectorUtil {

    /**
     * Opens the camera with cropping on. The cropSize arguments 1, 1, 200, 200 go straight to the
     * library. cameraCode becomes the request code the caller must match in its result handler.
     */
    public static void openCamera(final BaseActivity activity, final int cameraCode) {
        ISCameraConfig config = new ISCameraConfig.Builder()
                .needCrop(true) // 裁剪
                .cropSize(1, 1, 200, 200)
                .build();
        ISNav.getInstance().toCameraActivity(activity, config, cameraCode);
    }

    /**
     * Same camera launch with cropping off; it accepts any Activity, while openCamera requires a
     * BaseActivity.
     */
    public static void openCameraNoCrop(Activity activity, final int cameraCode) {
        ISCameraConfig config = new ISCameraConfig.Builder()
                .needCrop(false) // 裁剪
                .build();
        ISNav.getInstance().toCameraActivity(activity, config, cameraCode);
    }

    /**
     * Single-image gallery picker: multi-select off, maxNum 1, no camera tile, previous selection
     * not remembered, cropping on. All three colours come from R.color.main_color in the given
     * activity's resources.
     */
    public static void openAluamOne(final BaseActivity activity, int cameraCode) {
        ISListConfig config = new ISListConfig.Builder()
                // 是否多选
                .multiSelect(false)
                // 是否记住上次选中记录
                .rememberSelected(false)
                // “确定”按钮背景色
                .btnBgColor(activity.getResources().getColor(R.color.main_color))
                // “确定”按钮文字颜色
                .btnTextColor(Color.WHITE)
                // 使用沉浸式状态栏
                .statusBarColor(activity.getResources().getColor(R.color.main_color))
                // 返回图标ResId
                .backResId(R.drawable.nav_ic_back_white)
                .title("选择一张图片")
                // 标题文字颜色
                .titleColor(Color.WHITE)
                // TitleBar背景色
                .titleBgColor(activity.getResources().getColor(R.color.main_color))
                .needCrop(true)
                // 第一个是否显示相机
                .needCamera(false)
                // 最大选择图片数量
                .maxNum(1)
                .build();

        // 跳转到图片选择器
        ISNav.getInstance().toListActivity(activity, config, cameraCode);
    }

    /**
     * Same as openAluamOne except that needCrop is false.
     */
    public static void openAluamOneNoCrop(final BaseActivity activity, int cameraCode) {
        ISListConfig config = new ISListConfig.Builder()
                // 是否多选
                .multiSelect(false)
                .needCrop(false)
                // 是否记住上次选中记录
                .rememberSelected(false)
                // “确定”按钮背景色
                .btnBgColor(activity.getResources().getColor(R.color.main_color))
                // “确定”按钮文字颜色
                .btnTextColor(Color.WHITE)
                // 使用沉浸式状态栏
                .statusBarColor(activity.getResources().getColor(R.color.main_color))
                // 返回图标ResId
                .backResId(R.drawable.nav_ic_back_white)
                .title("选择一张图片")
                // 标题文字颜色
                .titleColor(Color.WHITE)
                // TitleBar背景色
                .titleBgColor(activity.getResources().getColor(R.color.main_color))
                // 第一个是否显示相机
                .needCamera(false)
                // 最大选择图片数量
                .maxNum(1)
                .build();

        // 跳转到图片选择器
        ISNav.getInstance().toListActivity(activity, config, cameraCode);
    }

    /**
     * Multi-select picker allowing up to maxNum images, with a "确认" button label and cropping on.
     * maxNum is passed to the library unchecked, so zero or negative values are left to its
     * handling.
     */
    public static void openAluamMore(final Activity activity, int cameraCode, int maxNum) {
        ISListConfig config = new ISListConfig.Builder()
                // 是否多选
                .multiSelect(true)
                // 是否记住上次选中记录
                .rememberSelected(false)
                // “确定”按钮背景色
                .btnBgColor(activity.getResources().getColor(R.color.main_color))
                // “确定”按钮文字颜色
                .btnTextColor(Color.WHITE)
                // 使用沉浸式状态栏
                .statusBarColor(activity.getResources().getColor(R.color.main_color))
                // 返回图标ResId
                .backResId(R.drawable.nav_ic_back_white)
                // 标题
                .title("选择一张图片")
                // 标题文字颜色
                .titleColor(Color.WHITE)
                // “确定”按钮背景色
                .btnBgColor(activity.getResources().getColor(R.color.main_color))
                // “确定”按钮文字
                .btnText("确认")
                // TitleBar背景色
                .titleBgColor(activity.getResources().getColor(R.color.main_color))
                .needCrop(true)
                // 第一个是否显示相机
                .needCamera(false)
                // 最大选择图片数量
                .maxNum(maxNum)
                .build();
        // 跳转到图片选择器
        ISNav.getInstance().toListActivity(activity, config, cameraCode);
    }

    /**
     * Fragment overload of the multi-select picker: colours come from the fragment's resources,
     * and the Fragment itself is handed to the navigator rather than its host activity.
     * Fragment.getResources throws if the fragment is not attached, so call this only while it is
     * added.
     */
    public static void openAluamMore(final Fragment activity, int cameraCode, int maxNum) {
        ISListConfig config = new ISListConfig.Builder()
                // 是否多选
                .multiSelect(true)
                // 是否记住上次选中记录
                .rememberSelected(false)
                // “确定”按钮背景色
                .btnBgColor(activity.getResources().getColor(R.color.main_color))
                // “确定”按钮文字颜色
                .btnTextColor(Color.WHITE)
                // 使用沉浸式状态栏
                .statusBarColor(activity.getResources().getColor(R.color.main_color))
                // 返回图标ResId
                .backResId(R.drawable.nav_ic_back_white)
                // 标题
                .title("选择一张图片")
                // 标题文字颜色
                .titleColor(Color.WHITE)
                // “确定”按钮背景色
                .btnBgColor(activity.getResources().getColor(R.color.main_color))
                // “确定”按钮文字
                .btnText("确认")
                // TitleBar背景色
                .titleBgColor(activity.getResources().getColor(R.color.main_color))
                .needCrop(true)
                // 第一个是否显示相机
                .needCamera(false)
                // 最大选择图片数量
                .maxNum(maxNum)
                .build();
        // 跳转到图片选择器
        ISNav.getInstance().toListActivity(activity, config, cameraCode);
    }

    /**
     * Reads the selected paths from the result Intent's "result" string-list extra; the
     * single-image pickers give a list of one entry. It returns null when the extra is absent and
     * throws NullPointerException when data is null, so check resultCode and data first.
     */
    public static List<String> getPaths(Intent data) {
        return data.getStringArrayListExtra("result");
    }

}
