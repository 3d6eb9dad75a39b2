/*
 * Abstract activity base that wraps each subclass layout in a shared frame of status-bar
 * placeholder, optional title bar and optional state layout, and offers helpers for titles,
 * toasts, a loading dialog, slide transitions and permission requests. onCreate calls onGetBundle
 * first when extras exist, then getViewId to build the frame, then init once the title views and
 * loading dialog exist, so init can use them. The hooks isUseBaseTitleBar, isUseBaseTitleLine,
 * isUseStatusView, isSetFitSystemWindow and initStatusBarColor are read during onCreate to shape
 * that frame. Each instance registers with AppManager in onCreate and unregisters in onDestroy.
 */
package com.library.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.AdaptScreenUtils;
import com.library.R;
import com.library.utils.AppManager;
import com.library.utils.Dp2PxUtil;
import com.library.utils.StatusBarUtil;
import com.library.utils.statusview.OnRetryListener;
import com.library.utils.statusview.StateLayoutManager;
import com.library.widget.DialogLoading;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Set to this activity in onCreate; anonymous runnables and BaseFragment use it as the
     * context.
     */
    public BaseActivity mContext;
    /**
     * Created lazily by showToast(Object) and reused, so a new message replaces the text of the
     * current toast rather than queuing another.
     */
    private Toast mToast;

    /**
     * Built in onCreate before init, replaced by showLoading(cancel, true) here or in
     * BaseFragment, and set to null in onDestroy, so every use checks for null.
     */
    public DialogLoading mLoading;
    //状态布局管理
    protected StateLayoutManager mStatusLayoutManager;
    /**
     * These title views are found after setContentView; they stay null unless some layout in the
     * frame holds those ids, as when isUseBaseTitleBar returns false.
     */
    protected ImageView mIvBack,mIvRight;
    protected TextView mTvTitle,mTvRight,mTvLeft;//头部左中右
    protected LinearLayout title;
    /**
     * Default display size in pixels, filled in onCreate; 0 until then.
     */
    public int screenWidth = 0;
    /**
     * Only assigned when the base title bar is added; null otherwise.
     */
    protected View viewLine;
    public int screenHeight = 0;

    /**
     * Placeholder inside activity_base, shown only in fit-system-window mode to take the space
     * under the translucent status bar.
     */
    protected View statusBar;
    private View mContentView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the soft keyboard hidden when the activity opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        mContext = this;
        // Extras reach onGetBundle before any view exists, so the subclass can only store values
        // there; with no extras it is not called at all.
        if (getIntent().getExtras() != null) {
            onGetBundle(getIntent().getExtras());
        }
        // Lets content draw under the status bar; the statusBar placeholder shown later keeps
        // content below it.
        if(isSetFitSystemWindow()&&Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        int contentViewId = getViewId();
        final ViewGroup baseView = (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.activity_base,null);
        statusBar = baseView.findViewById(R.id.status_bar);
        // The title bar is added before the content view, and that addView order puts it on top of
        // the page.
        if (isUseBaseTitleBar()){
            View titleView = LayoutInflater.from(mContext).inflate( R.layout.widget_title, null);
            viewLine =titleView.findViewById(R.id.view_line);
            baseView.addView(titleView);
            if(!isUseBaseTitleLine())
                viewLine.setVisibility(View.GONE);
        }
        // The state layout holds the content plus empty, network-error and error views; tapping
        // ll_network_error in the network-error view calls onRetry.
        if(isUseStatusView()){
             mStatusLayoutManager=StateLayoutManager.newBuilder(this).contentView(contentViewId).emptyDataView(R.layout.layout_emptydata)
                    .netWorkErrorView(R.layout.layout_networkerror)
                     .netWorkErrorRetryViewId(R.id.ll_network_error)
                    .errorView(R.layout.layout_error)
                    .onRetryListener(new OnRetryListener() {
                        @Override
                        public void onRetry() {
                            BaseActivity.this.onRetry();
                        }
                    })
                    .build();
            baseView.addView(mStatusLayoutManager.getRootLayout());
        }else{
            // Without a state layout the content is inflated directly and fills the frame.
            baseView.addView(LayoutInflater.from(mContext).inflate(contentViewId,null) ,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        }
        DisplayMetrics dm = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        // Goes through the overridden setContentView(View), which also binds ButterKnife, so bound
        // fields are ready before init runs.
        setContentView(baseView);
        mContentView = baseView;
        AppManager.getInstance().addActivity(this);
        //标题栏
         mIvBack = findViewById(R.id.iv_back);
         mIvRight = findViewById(R.id.iv_right);
         mTvTitle = findViewById(R.id.tv_title);
         mTvRight = findViewById(R.id.tv_right);
         mTvLeft = findViewById(R.id.tv_left);
         title = findViewById(R.id.ll_title_bar);
        setBackClick();
        //设置等待框
        mLoading = new DialogLoading(mContext);
        init(savedInstanceState);
        // Same test as the translucent flag above; dark status-bar mode with white and the visible
        // placeholder go together with it.
        if(isSetFitSystemWindow()&&Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
            StatusBarUtil.setStatusBarDarkMode(this,Color.WHITE);
            statusBar.setVisibility(View.VISIBLE);
        }else{
            statusBar.setVisibility(View.GONE);
        }
        // Runs after init, using the colour from initStatusBarColor, which subclasses may
        // override.
        StatusBarUtil.setStatusBar(this, initStatusBarColor());
    }

    //重试
    protected void onRetry(){
        // Default retry only switches back to the content view; override to reload data.
        showContent();
    }
    /**
     * 初始化数据
     * @param savedInstanceState
     */
    protected abstract void init(Bundle savedInstanceState);

    /**
     * Layout resource placed in the frame; read once in onCreate.
     */
    protected abstract int getViewId();
    /**
     * 获取信息
     * @param bundle
     */
    protected abstract void onGetBundle(Bundle bundle);

    //是否使用自定义标题
    protected boolean isUseBaseTitleBar(){
        return true;
    }
    /**
     * Does nothing when no iv_back view exists; otherwise the back arrow calls the animated
     * finish.
     */
    private void setBackClick() {
        if (mIvBack != null) {
            mIvBack.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }

    @Override
    public void setTitle(int id) {
        // Resolves the string and delegates to the String version, which posts to the UI thread
        // and may therefore be called from other threads.
        setTitle(getString(id));
    }

    public void setTitle(final String title) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mTvTitle != null) {
                    mTvTitle.setText(title);
                }
            }
        });
    }

    public void setRightText(int id) {
        setRightText(getString(id));
    }

    protected int initStatusBarColor(){
        return Color.WHITE;
    }

    /**
     * Returning false hides the divider under the title; only read when the base title bar is
     * used.
     */
    protected boolean isUseBaseTitleLine(){
        return true;
    }
    public void setRightText(final String text) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Looks tv_right up on each call instead of reading mTvRight, so it finds
                // whichever tv_right the window holds first.
                TextView tv=findViewById(R.id.tv_right);
                if (tv != null) {
                    tv.setText(text);
                }
            }
        });
    }

    public void setRightImage(final int res) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ImageView iv=findViewById(R.id.iv_right);
                if (iv != null) {
                    iv.setImageResource(res);
                }
            }
        });
    }
    @Override
    public void onResume() {
        super.onResume();
    }

    //是否使用状态
    protected boolean isUseStatusView(){
        return false;
    }
    @Override
    public void onPause() {
        super.onPause();
    }
    //配置变化时重新适配屏幕
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Calling getResources re-applies the width adaptation before the superclass handles the
        // new configuration.
        getResources();
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public Resources getResources() {
        // Every resource lookup passes through AdaptScreenUtils.adaptWidth with 375 as the design
        // width, so dimensions scale with the screen width.
        return AdaptScreenUtils.adaptWidth(super.getResources(), 375);
    }

    /**
     * Default false; true turns on the translucent status bar in onCreate and the
     * fitsSystemWindows handling in the setContentView overrides.
     */
    protected boolean isSetFitSystemWindow(){
        return false;
    }
    @Override
    public void setContentView(int layoutResID) {
        // The layout is inflated by hand so fitsSystemWindows can be set on its root, padding
        // content below the status bar.
        if(isSetFitSystemWindow()&& StatusBarUtil.isSupportSetBarDark()){
            View contentView = LayoutInflater.from(this).inflate(layoutResID, null);
            super.setContentView(contentView);
            contentView.setFitsSystemWindows(true);
            StatusBarUtil.setStatusBar(this);
        }else{
            super.setContentView(layoutResID);
        }
        // Each setContentView variant binds ButterKnife afterwards so bindings point at the new
        // view tree.
        ButterKnife.bind(this);
    }

    @Override
    public void setContentView(View v, ViewGroup.LayoutParams params) {
        super.setContentView(v, params);
        if(isSetFitSystemWindow()&& StatusBarUtil.isSupportSetBarDark()) {
            v.setFitsSystemWindows(true);
        }
        ButterKnife.bind(this);
    }

    @Override
    public void setContentView(View v) {
        super.setContentView(v);
        if(isSetFitSystemWindow()&& StatusBarUtil.isSupportSetBarDark()) {
            StatusBarUtil.setStatusBar(this);
            v.setFitsSystemWindows(true);
        }
        ButterKnife.bind(this);
    }

    @Override
    public void finish() {
        super.finish();
        // Slide-right exit animation; finishSimple skips it, and finishResult goes through here.
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
    }

    public void finishSimple() {
        super.finish();
    }

    public void finishResult(Intent data) {
        setResult(RESULT_OK, data);
        finish();
    }

    public void finishResult() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onDestroy() {
        // Unregisters, posts a dismiss of the dialog, then drops the reference so later
        // showLoading calls do nothing.
        AppManager.getInstance().removeActivity(this);
        dismissLoading();
        mLoading = null;
        super.onDestroy();
    }

    public void startActivity(Class<?> clz) {
        startActivity(new Intent(this, clz));
        // Every start helper sets its transition right after starting, as
        // overridePendingTransition applies to the transition just requested.
        overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out);
    }

    public void startActivity(Bundle bundle, Class<?> clz) {
        Intent intent = new Intent(this, clz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
        overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out);
    }

    public void startForResult(Bundle bundle, int requestCode, Class<?> clz) {
        Intent intent = new Intent(this, clz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
        overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out);
    }

    public void startActivityTransparnet(Bundle bundle, Class<?> clz) {
        Intent intent = new Intent(this, clz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
        overridePendingTransition(R.anim.slide_transparent_in, R.anim.slide_transparent_out);
    }

    public void startActivityBottomToTop(Bundle bundle, Class<?> clz) {
        WindowManager.LayoutParams wl = mContext.getWindow().getAttributes();
        // Restores full opacity and clears the dim flag only when the window alpha is exactly
        // 0.8f; any other alpha is left alone.
        if (wl.alpha == 0.8f) {
            wl.alpha = 1f;
            getWindow().setAttributes(wl);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        Intent intent = new Intent(this, clz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
        overridePendingTransition(R.anim.push_bottom_in, R.anim.push_bottom_out);
    }

    public void showToast(int message) {
        showToast(getString(message));
    }

    /**
     * Builds a new toast per call with a full-width custom text view at the top. The text comes
     * from message + "", so null shows "null".
     */
    public void showToastTop(final Object message) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast toast=Toast.makeText(mContext,message+"",Toast.LENGTH_SHORT);
                TextView title =new TextView(mContext);
                title.setTextColor(Color.WHITE);
                title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                title.setGravity(Gravity.CENTER);
                title.setBackgroundColor(0xFFFF3C41);
                title.setMinHeight(Dp2PxUtil.dip2px(mContext, 50));
                title.setPadding(Dp2PxUtil.dip2px(mContext, 10),Dp2PxUtil.dip2px(mContext, 10),Dp2PxUtil.dip2px(mContext, 10),Dp2PxUtil.dip2px(mContext, 10));
                // Minimum width of the whole screen, with FILL_HORIZONTAL below, makes the banner
                // span the width.
                title.setMinWidth(Dp2PxUtil.getScreenWidth(mContext));
                toast.setView(title);
                title.setText(message + "");
                toast.setGravity(Gravity.TOP | Gravity.FILL_HORIZONTAL, 0, 0);
                toast.show();
            }
        });
    }
    /**
     * Text is message + "", e.g. 42 becomes "42". Centring is set only when the toast is first
     * created; later calls keep it and just update text and duration.
     */
    public void showToast(final Object message) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mToast == null) {
                    mToast = Toast.makeText(mContext, message + "", Toast.LENGTH_SHORT);
                    mToast.setGravity(Gravity.CENTER, 0, 0);
                } else {
                    mToast.setText(message + "");
                    mToast.setDuration(Toast.LENGTH_SHORT);
                }
                mToast.show();
            }
        });
    }

    /**
     * Status code 40001 starts clz with no extras and then calls
     * AppManager.finishAllActivityExceptClsActivity with clz; any other code toasts statusMsg
     * unless it is null.
     */
    public void showStatusMsg(final int statusCode, final String statusMsg, final Class<?> clz) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (statusCode == 40001) {
                    startActivity(null, clz);
                    AppManager.getInstance().finishAllActivityExceptClsActivity(clz);
                } else if (statusMsg != null) {
                    showToast(statusMsg);
                }
            }
        });
    }

    public void showLoading() {
        showLoading(true);
    }

    /**
     * The isShowing check runs on the calling thread before the post; if the dialog is already
     * showing nothing happens.
     */
    public void showLoading(final boolean cancelable){
        if (mLoading != null && !mLoading.isShowing()) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mLoading.show(cancelable);
                }
            });
        }
    }

    /**
     * With recreate true the old dialog is dismissed and a fresh DialogLoading is built and shown;
     * with false this equals showLoading(cancle).
     */
    public void showLoading(boolean cancle, boolean recreate) {
        if (recreate) {
            if (mLoading != null) mLoading.dismiss();
            mLoading = new DialogLoading(mContext);
            showLoading(cancle);
        } else {
            showLoading(cancle);
        }
    }

    public void dismissLoading() {
        // Checked on the UI thread, so a show posted just before is dismissed too.
        if (mLoading != null) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mLoading.isShowing()) mLoading.dismiss();
                }
            });
        }
    }

    public void showErrorMsg(final String errorCode,final String errorMsg) {
        showErrorMsg(errorCode,errorMsg,false);
    }

    /**
     * Always toasts errorMsg. With showErrorView true, code "-10001" picks the data error view and
     * any other code, null included, picks the network error view, since equals is called on the
     * literal.
     */
    public void showErrorMsg(final String errorCode, final String errorMsg,boolean showErrorView) {
       showToast(errorMsg);
        if(showErrorView){
            if("-10001".equals(errorCode)){
                showDataErrorView();
            }else{
                showNetworkErrorView();
            }
        }
    }

    /**
     * Like the other show*View methods, a no-op unless isUseStatusView is true and the state
     * layout was built.
     */
    public void showContent(){
        if(isUseStatusView()&&mStatusLayoutManager!=null){
            mStatusLayoutManager.showContent();
        }
    }

    public void showDataEmptyView( ){
        if(isUseStatusView()&&mStatusLayoutManager!=null){
            mStatusLayoutManager.showEmptyData();
        }
    }

    public void showDataEmptyView(String emptyData ,int emptyImageRes ){
        if(isUseStatusView()&&mStatusLayoutManager!=null){
            mStatusLayoutManager.showEmptyData(emptyImageRes,emptyData);
        }
    }
    public void showDataErrorView(){
        if(isUseStatusView()&&mStatusLayoutManager!=null){
            mStatusLayoutManager.showError();
        }
    }

    public void showNetworkErrorView(){
        if(isUseStatusView()&&mStatusLayoutManager!=null){
            mStatusLayoutManager.showNetWorkError();
        }
    }

    public void finishBottomToTop() {
        // No enter animation (0) while this activity slides out toward the bottom.
        finishSimple();
        overridePendingTransition(0, R.anim.push_bottom_out);
    }

    /**
     * EasyPermisssion库回调
     */
    /** The permissions of the result being handled. */
    private String[] mRequestedPermissions = new String[0];

    /**
     * Routes EasyPermissions results to the two hooks, comparing against mRequestedPermissions set
     * just before dispatch. E.g. camera and storage asked, only camera granted: 1 differs from 2,
     * the success hook is skipped, and the denied callback calls requestPermissionFailed.
     */
    private EasyPermissions.PermissionCallbacks mPermissionCallbacks = new EasyPermissions.PermissionCallbacks() {
        @Override
        public void onPermissionsGranted(int requestCode, List<String> perms) {
            // A request granted only in part reports its failure alone.
            if (perms.size() == mRequestedPermissions.length) requestPermissionSuccess(requestCode);
        }

        @Override
        public void onPermissionsDenied(int requestCode, List<String> perms) {
            requestPermissionFailed(requestCode);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        }
    };

    /**
     * 权限请求成功回调
     *
     * @param requestCode 请求code
     */
    public void requestPermissionSuccess(int requestCode) {

    }

    /**
     * 权限请求失败回调
     *
     * @param requestCode 请求code
     */
    public void requestPermissionFailed(int requestCode) {

    }

    /**
     * Easypermisssions库检查权限
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Stored before dispatch so the granted callback compares against this result's permission
        // count.
        mRequestedPermissions = permissions;
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, mPermissionCallbacks);
    }

    /**
     * 检查Easy库权限
     *
     * @param requestCode 请求code
     * @param rationale   提示文字
     * @param perms       请求权限
     */
    public void requestPermissions(int requestCode, String rationale, String... perms) {
        // When all perms are already held the success hook runs at once with no dialog; otherwise
        // the result arrives later through onRequestPermissionsResult.
        if (EasyPermissions.hasPermissions(this, perms)) {
            requestPermissionSuccess(requestCode);
        } else {
            // The rationale shown is rationale with a fixed Chinese prefix.
            EasyPermissions.requestPermissions(this, "申请获取" + rationale, requestCode, perms);
        }
    }

}
