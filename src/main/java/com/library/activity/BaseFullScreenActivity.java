/*
 * Builds every screen inside one shared full-screen frame. onCreate inflates the frame layout and,
 * if enabled, adds the title bar. It then adds either the subclass layout or a StateLayoutManager
 * wrapper that can switch between content, empty, error and network-error views. Subclasses get
 * their launch extras in onGetBundle before the layout is chosen through getViewId, and they do
 * their own setup in init once the views are installed and bound. Shared helpers for toasts, one
 * loading dialog, permission requests and animated navigation post their UI work through
 * runOnUiThread. Three overridable flags choose the title bar, the translucent status bar and the
 * status views.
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

import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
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

import qiu.niorgai.StatusBarCompat;

/**
 * BaseActivity 除非业务非常特殊  每个页面都要继承BaseActivity,各个页面私有的业务逻辑和方法写在子类，公共方法写在BaseActivity
 */
public abstract class BaseFullScreenActivity extends AppCompatActivity {
    /**
     * Set to this activity at the start of onCreate, so anonymous classes and fragments use it as
     * the Context and as the entry point to these helpers.
     */
    protected BaseFullScreenActivity mContext;


    /**
     * Title-bar views looked up by id after the layout is installed. Each one is null when neither
     * the title bar nor the subclass layout has that id, so the uses here check for null first.
     */
    protected ImageView mIvBack, mIvRight;
    protected TextView mTvTitle, mTvRight, mTvLeft;


    /**
     * The single dialog used by every showLoading and dismissLoading call. It is created in
     * onCreate before init, set to null in onDestroy, and replaced when a caller asks for it to be
     * recreated, which fragments can do too.
     */
    public DialogLoading mLoading;

    /**
     * Display size in pixels, measured in onCreate before init runs, so subclasses can use it
     * inside init.
     */
    public int screenWidth = 0;
    public int screenHeight = 0;
    public int mStatusBarHeight = 0;
    protected StateLayoutManager mStatusLayoutManager;
    protected View statusBar;
    /**
     * Reused by showToast, so messages sent in quick succession replace the text of one toast
     * instead of queueing several.
     */
    private Toast mToast;
    private View mContentView;
    protected LinearLayout title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        this.mContext = this;
        mStatusBarHeight = StatusBarUtil.getStatusBarHeight(this);
        // Runs before getViewId, so a subclass can choose its layout from the extras. It is
        // skipped entirely when the activity was started without extras.
        if (getIntent().getExtras() != null) {
            onGetBundle(getIntent().getExtras());
        }
        // The translucent flag is set before anything is inflated, so the content is laid out
        // under the status bar from the start.
        if (isSetFitSystemWindow() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        int layoutId = getViewId();
        // Inflated without a parent. The title bar and then the content are appended after the
        // views the frame layout already holds, including the status_bar placeholder.
        ViewGroup root = (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.activity_full_screen_base, null);
        statusBar = root.findViewById(R.id.status_bar);
        if (isUseBaseTitleBar()) {
            View titleView = LayoutInflater.from(mContext).inflate(R.layout.widget_title, null);
            root.addView(titleView);
        }

        // In this mode the manager inflates layoutId itself as its content view, and only its root
        // layout is added to the frame. Its retry button ends in onRetry.
        if (isUseStatusView()) {
            mStatusLayoutManager = StateLayoutManager.newBuilder(this)
                    .contentView(layoutId)
                    .emptyDataView(R.layout.layout_emptydata)
                    .netWorkErrorView(R.layout.layout_networkerror)
                    .netWorkErrorRetryViewId(R.id.ll_network_error)
                    .errorView(R.layout.layout_error)
                    .onRetryListener(new OnRetryListener() {
                        @Override
                        public void onRetry() {
                            BaseFullScreenActivity.this.onRetry();
                        }
                    })
                    .build();
            View view = mStatusLayoutManager.getRootLayout();
            root.addView(view);
        } else {
            View inflate = LayoutInflater.from(mContext).inflate(layoutId, null);
            root.addView(inflate,
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        }


        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        // This goes to the View overload below, which binds ButterKnife, so the subclass's bound
        // fields are ready before init is called.
        setContentView(root);
        mContentView = root;
        // Registered with AppManager for app-wide finishing. This is paired with the removal in
        // onDestroy.
        AppManager.getInstance().addActivity(this);
        // Looked up only after setContentView, because findViewById searches the installed view
        // tree.
        mIvBack = findViewById(R.id.iv_back);
        mIvRight = findViewById(R.id.iv_right);
        mTvTitle = this.findViewById(R.id.tv_title);
        mTvRight = this.findViewById(R.id.tv_right);
        mTvLeft = this.findViewById(R.id.tv_left);
        title = findViewById(R.id.ll_title_bar);
        setBackClick();
        // Created before init, so a subclass can call showLoading from inside init.
        mLoading = new DialogLoading(mContext);
        init(savedInstanceState); // 通用初始化

        // Checked after init. The placeholder view is shown only in translucent mode, where the
        // content sits under the system bar, and the bar colour comes from the white resource. In
        // every other case the placeholder is removed from layout.
        if (isSetFitSystemWindow() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white));
            statusBar.setVisibility(View.VISIBLE);
        } else {
            statusBar.setVisibility(View.GONE);
        }

    }

    /**
     * 点击重试回调
     */
    protected void onRetry() {
        // By default this only switches back to the content view. A subclass that reloads data
        // overrides it and chooses the next state view itself.
        showContent();
    }

    /**
     * The back arrow, when present, calls the overridden finish, so its slide-out animation plays.
     */
    private void setBackClick() {
        if (mIvBack != null)
            mIvBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
    }

    public void setTitle(int titleId) {
        setTitle(getString(titleId));
    }

    /**
     * Posted to the UI thread, so it can be called from a worker thread. It does nothing when
     * there is no title view.
     */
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

    /**
     * 右边文字
     *
     * @param titleId
     */
    public void setRightText(int titleId) {
        setRightText(getString(titleId));
    }

    /**
     * 右边文字
     *
     * @param title
     */
    public void setRightText(final String title) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Looks up tv_right again on each call instead of using mTvRight.
                TextView titleView = findViewById(R.id.tv_right);
                if (titleView != null) {
                    titleView.setText(title);
                }
            }
        });
    }

    /**
     * 右边图片
     *
     * @param res 图片资源ID
     */
    public void setRightImage(@DrawableRes final int res) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ImageView ivRight = findViewById(R.id.iv_right);
                if (ivRight != null) {
                    ivRight.setImageResource(res);
                }
            }
        });
    }


    /** The permissions of the result being handled. */
    private String[] mRequestedPermissions = new String[0];

    /**
     * Receives the results that EasyPermissions sorts into granted and denied lists, and passes
     * them on to requestPermissionSuccess and requestPermissionFailed.
     */
    private EasyPermissions.PermissionCallbacks mPermissionCallbacks = new EasyPermissions.PermissionCallbacks() {
        @Override
        public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
            // A request granted only in part reports its failure alone.
            if (perms.size() == mRequestedPermissions.length) requestPermissionSuccess(requestCode);
        }

        @Override
        public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
            // EasyPermissions calls this whenever at least one requested permission was refused.
            requestPermissionFailed(requestCode);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        }
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // This has to be stored before dispatching, because onPermissionsGranted compares the
        // granted count with this array's length. For example, if two permissions are asked for
        // and one is granted, 1 does not equal 2, so success is not reported.
        mRequestedPermissions = permissions;
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, mPermissionCallbacks);
    }

    /**
     * 实现的子页面，在这个方法里面的不需要在开一次方法 onRequestPermissionsResult(),直接写些逻辑代码就好
     *
     * @param requestCode
     */
    public void requestPermissionSuccess(int requestCode) {

    }

    public void requestPermissionFailed(int requestCode) {

    }

    /**
     * When every permission is already held, success is reported at once and no dialog appears.
     * Otherwise EasyPermissions shows a rationale built from actionString and answers later
     * through onRequestPermissionsResult.
     */
    public void requestPermissions(int requestCode, String actionString, @NonNull String... perms) {
        if (EasyPermissions.hasPermissions(this, perms)) {
            requestPermissionSuccess(requestCode);
        } else {
            EasyPermissions.requestPermissions(this, "申请获取" + actionString, requestCode, perms);
        }

    }

    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void setContentView(@LayoutRes final int layoutResID) {

        // In immersive mode on devices where StatusBarUtil supports dark bar icons, the layout is
        // inflated here so that fitsSystemWindows can be set on the root and keep the content
        // clear of the status bar.
        if (isSetFitSystemWindow() && StatusBarUtil.isSupportSetBarDark()) {
            View view = LayoutInflater.from(this).inflate(layoutResID, null);
            super.setContentView(view);

            view.setFitsSystemWindows(true);
            StatusBarUtil.setStatusBar(this);
        } else {
            super.setContentView(layoutResID);
        }
        // Binding happens after the view is installed, so ButterKnife can find the subclass's
        // annotated views. Each setContentView overload ends this way.
        ButterKnife.bind(this);

    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        if (isSetFitSystemWindow() && StatusBarUtil.isSupportSetBarDark()) {


            view.setFitsSystemWindows(true);
        }
        ButterKnife.bind(this);
    }

    /**
     * onCreate uses this overload. It installs the view first and only then applies the status-bar
     * settings and binding.
     */
    public void setContentView(View view) {
        super.setContentView(view);

        if (isSetFitSystemWindow() && StatusBarUtil.isSupportSetBarDark()) {

            StatusBarUtil.setStatusBar(this);
            view.setFitsSystemWindows(true);
        }
        ButterKnife.bind(this);
    }


    @Override
    public void finish() {
        // overridePendingTransition has to come right after finish to replace the default exit
        // animation.
        super.finish();
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out); // left in  right out - > 屏幕向右滑动
    }

    public void finishSimple() {
        // Skips the slide animation that finish adds, so the caller can set its own, as
        // finishBottomToTop does.
        super.finish();
    }


    public void finishResult(Intent data) {
        // RESULT_OK is set before finishing, so the caller's onActivityResult receives it along
        // with data.
        setResult(RESULT_OK, data);
        finish();
    }

    public void finishResult() {
        setResult(RESULT_OK);
        finish();
    }


    @Override
    public void onDestroy() {
        // Unregisters first, then hides any visible dialog and drops the reference. After that,
        // later showLoading calls return early instead of using a destroyed window.
        AppManager.getInstance().removeActivity(this);
        dismissLoading();
        mLoading = null;
        super.onDestroy();

    }

    public void startActivity(Class<?> cls) {
        // Every start helper applies its transition after the start call, and this one slides the
        // new screen in from the right.
        startActivity(new Intent(this, cls));
        overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out); // right in  left out - > 屏幕向左滑动
    }

    public void startActivity(Bundle bundle, Class<?> cls) {
        Intent intent = new Intent(this, cls);
        if (bundle != null)
            intent.putExtras(bundle);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out); // right in  left out
    }

    public void startForResult(Bundle bundle, int requestCode, Class<?> cls) {
        Intent intent = new Intent(this, cls);
        if (bundle != null)
            intent.putExtras(bundle);
        startActivityForResult(intent, requestCode);
        overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out); // right in  left out
    }

    public void startActivityTransparnet(Bundle bundle, Class<?> cls) {
        Intent intent = new Intent(this, cls);
        if (bundle != null)
            intent.putExtras(bundle);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_transparent_in, R.anim.slide_transparent_out);
    }

    public void startActivityBottomToTop(Bundle bundle, Class<?> cls) {
        final WindowManager.LayoutParams wl = mContext.getWindow().getAttributes();
        // Only a window whose alpha was set to exactly 0.8f is restored to full opacity and
        // undimmed before the new screen slides up. Any other alpha is left as it is.
        if (wl.alpha == 0.8f) {
            wl.alpha = 1f;
            getWindow().setAttributes(wl);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        Intent intent = new Intent(this, cls);
        if (bundle != null)
            intent.putExtras(bundle);
        startActivity(intent);
        overridePendingTransition(R.anim.push_bottom_in, R.anim.push_bottom_out);
    }

    public void finishBottomToTop() {
        finishSimple();
        // An enter animation of 0 means none, so only the closing screen animates, using
        // push_bottom_out.
        overridePendingTransition(0, R.anim.push_bottom_out);
    }

    public void showToast(int msg) {
        showToast(getString(msg));
    }

    /**
     * Builds a new toast on every call, using a custom full-width TextView pinned to the top.
     * Unlike showToast, nothing is reused here. msg is turned into text with + "", so null shows
     * as "null".
     */
    public void showToastTop(final Object msg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast toast = Toast.makeText(mContext, msg + "", Toast.LENGTH_SHORT);
                TextView view = new TextView(mContext);

                view.setTextColor(Color.WHITE);
                view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18); //设置字体的大小
                view.setGravity(Gravity.CENTER); //设置字体在控件中显示的位置
                view.setBackgroundColor(0xFFFF3C41); //设置控件的背景
                view.setMinHeight(Dp2PxUtil.dip2px(mContext, 50));
                view.setPadding(Dp2PxUtil.dip2px(mContext, 10),
                        Dp2PxUtil.dip2px(mContext, 10),
                        Dp2PxUtil.dip2px(mContext, 10),
                        Dp2PxUtil.dip2px(mContext, 10)
                );
                // The minimum width equals the screen width, so the message banner spans the full
                // screen.
                view.setMinWidth(Dp2PxUtil.getScreenWidth(mContext));
                toast.setView(view); //添加视图文件
                view.setText(msg + ""); //设置Toast提示语
                toast.setGravity(Gravity.TOP | Gravity.FILL_HORIZONTAL, 0, 0); //设置toast样式
                toast.show();
            }
        });

    }

    public void showToast(final Object msg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The first call creates the toast and centres it. Later calls only change its
                // text and duration and show it again.
                if (mToast == null) {
                    mToast = Toast.makeText(mContext, msg + "", Toast.LENGTH_SHORT);
                    mToast.setGravity(Gravity.CENTER, 0, 0);
                } else {
                    mToast.setText(msg + "");
                    mToast.setDuration(Toast.LENGTH_SHORT);
                }
                mToast.show();
            }
        });
    }

    public void showStatusMsg(int status, final String msg, final Class<?> cls) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Status 40001 starts cls and then asks AppManager to finish every other tracked
                // activity except cls. Any other status only shows msg as a toast when msg is not
                // null.
                if (status == 40001) {
                    startActivity(null, cls);
                    AppManager.getInstance().finishAllActivityExceptClsActivity(cls);
                } else if (msg != null) {
                    showToast(msg);
                }
            }
        });
    }

    public void showLoading() {
        showLoading(true);
    }

    public void showLoading(final boolean isCancelable) {
        // Checked on the calling thread. It returns early after onDestroy, when the dialog is
        // null, or when the dialog is already visible, so repeated calls still show only one
        // dialog.
        if (mLoading == null || mLoading.isShowing())
            return;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mLoading.show(isCancelable);
            }
        });
    }


    /**
     * @param isCancelable 是否可以点空取消
     * @param isRecreate   是否重新创建dialog
     */
    public void showLoading(final boolean isCancelable, boolean isRecreate) {
        if (isRecreate) {
            // The field now points at a new dialog, so the show call below always creates a fresh
            // one; the old one is dismissed first.
            if (mLoading != null) mLoading.dismiss();
            mLoading = new DialogLoading(mContext);
            showLoading(isCancelable);
        } else {
            showLoading(isCancelable);
        }
    }

    public void dismissLoading() {
        // This does nothing when there is no dialog. Whether it shows is checked on the UI
        // thread, so a show posted just before is dismissed too.
        if (mLoading == null)
            return;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mLoading.isShowing()) mLoading.dismiss();
            }
        });

    }

    /**
     * 显示错误信息码码和错误信息
     * 错误码：
     * -10001 数据解析错误，其他为网络加载失败
     *
     * @param status
     * @param msg
     */
    public void showErrorMsg(String status, String msg) {
        showErrorMsg(status, msg, false);
    }

    public void showErrorMsg(String status, String msg, boolean isUseStatusView) {
        showToast(msg);
        if (isUseStatusView) {
            // "-10001" picks the data error view, and any other status, including null, picks the
            // network error view. The toast is always shown, and the view switch only happens when
            // isUseStatusView is true and the manager exists.
            if ("-10001".equals(status)) {
                showDataErrorView();
            } else {
                showNetworkErrorView();
            }
        }

    }

    public void showContent() {
        // Each show* helper does nothing unless status views are enabled and the manager was built
        // in onCreate.
        if (isUseStatusView() && mStatusLayoutManager != null) {
            mStatusLayoutManager.showContent();
        }
    }

    public void showDataEmptyView() {
        if (isUseStatusView() && mStatusLayoutManager != null) {
            mStatusLayoutManager.showEmptyData();
        }
    }
    public void showDataEmptyView(String title,int resId) {
        if (isUseStatusView() && mStatusLayoutManager != null) {
            // The manager receives the image id first and the title second, the reverse of this
            // method's parameter order.
            mStatusLayoutManager.showEmptyData(resId,title);
        }
    }

    public void showDataErrorView() {
        if (isUseStatusView() && mStatusLayoutManager != null) {
            mStatusLayoutManager.showError();
        }
    }

    public void showNetworkErrorView() {
        if (isUseStatusView() && mStatusLayoutManager != null) {
            mStatusLayoutManager.showNetWorkError();
        }
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        Resources resources = getResources();
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        // Every resource lookup goes through this, including the colour lookup in onCreate.
        // AdaptScreenUtils.adaptWidth adjusts the returned resources so sizes follow a design
        // width of 375 units across the screen.
        return AdaptScreenUtils.adaptWidth(resources, 375);
    }

    /**
     * 获取布局文件ID
     *
     * @return
     */
    protected abstract int getViewId();

    /**
     * 可做一些初始化工作
     */
    protected abstract void init(Bundle savedInstanceState);

    /**
     * 添加activity 时传的参数
     *
     * @param mExtras
     */
    protected abstract void onGetBundle(Bundle mExtras);

    /**
     * 是否使用通用的头部，默认显示
     *
     * @return
     */
    protected boolean isUseBaseTitleBar() {
        // Returns true by default, so the title bar is added unless a subclass returns false.
        return true;
    }

    /**
     * 是否进行沉浸式状态栏设置，默认关闭
     *
     * @return
     */
    protected boolean isSetFitSystemWindow() {
        // When this is true, onCreate uses translucent status-bar mode and the setContentView
        // overloads set fitsSystemWindows.
        return false;
    }


    protected boolean isUseStatusView() {
        // Returns false by default, which makes every show* state-view helper do nothing.
        return false;
    }
}
