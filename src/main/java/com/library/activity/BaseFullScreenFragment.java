/*
 * Gives fragments the same base services as the full-screen activity. The fragment builds one root
 * view, or reuses it on later view creations, and can wrap it in a StateLayoutManager. Navigation,
 * loading, toasts and finishing are forwarded to the host activity, which must be a
 * BaseFullScreenActivity. Subclasses supply the layout through getViewId, get init with the
 * arguments on every onActivityCreated, and get firstInit only the first time. Permission requests
 * and their results go through EasyPermissions with the fragment as target and end in
 * requestPermissionSuccess or requestPermissionFailed.
 */
package com.library.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.library.R;
import com.library.utils.AppManager;
import com.library.utils.StatusBarUtil;
import com.library.utils.statusview.OnRetryListener;
import com.library.utils.statusview.StateLayoutManager;
import com.library.widget.DialogLoading;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public abstract class BaseFullScreenFragment extends Fragment {

    /**
     * The host cast to the base activity. Every forwarding helper here depends on it, so a
     * different host fails with ClassCastException in onCreate.
     */
    protected BaseFullScreenActivity mContext;
    /**
     * Kept when the view is destroyed, so a fragment coming back from the back stack gets the same
     * view tree and state.
     */
    protected View mRootView;
    public int screenWidth = 0;
    public int screenHeight = 0;
    public int mStatusBarHeight = 0;
    /**
     * Lasts as long as this fragment instance. Recreating the view does not reset it.
     */
    protected boolean mIsCreated;
    protected StateLayoutManager mStatusLayoutManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = (BaseFullScreenActivity) getActivity();
        mStatusBarHeight = StatusBarUtil.getStatusBarHeight(mContext);

        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return setContentView(inflater, getViewId());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // onViewCreated runs before onActivityCreated, so the views are already bound when init
        // and firstInit run.
        ButterKnife.bind(this, view);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // init runs on every onActivityCreated and firstInit only on the first. For example,
        // returning from the back stack runs init again but not firstInit.
        init(getArguments());

        if (!mIsCreated)
            firstInit(getArguments());
        mIsCreated = true;
    }


    protected abstract void init(Bundle mExtras);

    protected abstract void firstInit(Bundle mExtras);

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /***
     * 创建或复用根布局，并将其从原父布局中移除
     * @return
     */
    public View setContentView(LayoutInflater inflater, int viewId) {
        // The root is built only once. Later calls skip straight to detaching and returning the
        // existing root.
        if (mRootView == null) {
            if (isUseStatusView()) {
                mStatusLayoutManager = StateLayoutManager.newBuilder(getContext())
                        .contentView(viewId)
                        .emptyDataView(R.layout.layout_emptydata)
                        .netWorkErrorView(R.layout.layout_networkerror)
                        .netWorkErrorRetryViewId(R.id.ll_network_error)
                        .errorView(R.layout.layout_error)
                        .onRetryListener(new OnRetryListener() {
                            @Override
                            public void onRetry() {
                                BaseFullScreenFragment.this.onRetry();
                            }
                        })
                        .build();
                mRootView = mStatusLayoutManager.getRootLayout();
            } else {
                mRootView = inflater.inflate(viewId, null);
            }
        }
        ViewGroup parent = (ViewGroup) mRootView.getParent();
        // A reused root can still be attached to the previous container. Android refuses to add a
        // view that already has a parent, so the root is removed from it first.
        if (parent != null) {
            parent.removeView(mRootView);
        }
        return mRootView;
    }

    /**
     * 返回当前内容view
     * @return
     */
    public View getContentView() {
        return mRootView;

    }

    protected abstract int getViewId();

    protected void finish() {
        mContext.finish();
    }

    protected void finishSimple() {
        mContext.finishSimple();
    }

    /**
     * fragment 不提倡用这个方法
     */
    public void finishResult(Intent data) {
        mContext.finishResult(data);

    }

    /**
     *
     * fragment 不提倡用这个方法
     */
    public void finishResult() {
        mContext.finishResult();
    }

    public void startActivity(Class<?> cls) {
        mContext.startActivity(cls);
    }

    public void startActivity(Bundle bundle, Class<?> cls) {
        mContext.startActivity(bundle, cls);
    }

    public void startForResult(Bundle bundle, int requestCode, Class<?> cls) {
        Intent intent = new Intent(mContext, cls);
        if (bundle != null)
            intent.putExtras(bundle);
        // Started from the activity, so the result is delivered to the host activity's
        // onActivityResult, not to this fragment's.
        mContext.startActivityForResult(intent, requestCode);
        mContext.overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out); // right in  left out
    }


    public void showLoading() {
        showLoading(true);
    }

    public void dismissLoading() {
        mContext.dismissLoading();
    }

    public void showLoading(boolean isCancelable) {
        // This uses the host's single dialog, so the fragment and activity share one loading
        // indicator.
        mContext.showLoading(isCancelable);
    }

    /**
     * @param isCancelable 是否可以点空取消
     * @param isRecreate   是否重新创建dialog
     */
    public void showLoading(boolean isCancelable, boolean isRecreate) {
        if (isRecreate) {
            // Replaces the dialog the host activity holds, and the new one is also used by the
            // activity's own calls afterwards.
            if (mContext.mLoading != null) mContext.mLoading.dismiss();
            mContext.mLoading = new DialogLoading(mContext);
            showLoading(isCancelable);
        } else {
            showLoading(isCancelable);
        }
    }


    public void showToast(int msg) {
        mContext.showToast(getString(msg));
    }

    public void showToast(Object msg) {
        mContext.showToast(msg);
    }

    public void showStatusMsg(int status, final String msg, final Class<?> cls) {
        // Unlike the activity version, this branch runs on the calling thread. Only the toast path
        // posts to the UI thread, inside showToast.
        if (status == 40001) {
            startActivity(null, cls);
            AppManager.getInstance().finishAllActivityExceptClsActivity(cls);
        } else if (msg != null) {
            showToast(msg);
        }
    }

    protected boolean onBackKeyPressed(){
        return false;
    }

    public void showContent() {
        if (isUseStatusView() && mStatusLayoutManager != null) {
            mStatusLayoutManager.showContent();
        }
    }

    public void showDataEmptyView() {
        if (isUseStatusView() && mStatusLayoutManager != null) {
            mStatusLayoutManager.showEmptyData();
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


    /**
     * Settles a SmartRefreshLayout after a page arrives. For example, a refresh (type 1) returning
     * 0 items finishes the refresh, marks no more data and disables load more. A load-more
     * returning 12 items marks no more data but keeps load more enabled. A load-more returning 20
     * items clears the no-more-data state.
     */
    public static void setRefreshLayoutStatus(SmartRefreshLayout refreshLayout, int refreshType, int dataCount) {
        if (refreshType == 1) {// refresh
            refreshLayout.finishRefresh();
        } else {// load more
            refreshLayout.finishLoadMore();
        }
        if (dataCount < 20) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            refreshLayout.setNoMoreData(false);
        }
        if (refreshType == 1 && dataCount == 0) {// refresh
            refreshLayout.setEnableLoadMore(false);
        } else {
            refreshLayout.setEnableLoadMore(true);
        }
    }


    private EasyPermissions.PermissionCallbacks mPermissionCallbacks = new EasyPermissions.PermissionCallbacks() {
        @Override
        public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
            // Unlike the activity, this fires for any non-empty granted list, so a partly granted
            // request reaches both callbacks.
            requestPermissionSuccess(requestCode);
        }

        @Override
        public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
            requestPermissionFailed(requestCode);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        }
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results arrive here because requestPermissions passes the fragment, not the activity, as
        // the request target.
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

    public void requestPermissions(int requestCode, String actionString, @NonNull String... perms) {
        // Permissions held already report success at once. Otherwise the system prompt is preceded
        // by a rationale built from actionString.
        if (EasyPermissions.hasPermissions(mContext, perms)) {
            requestPermissionSuccess(requestCode);
        } else {
            EasyPermissions.requestPermissions(this, "申请获取" + actionString, requestCode, perms);
        }
    }

    protected boolean isUseStatusView() {
        return false;
    }

    protected void onRetry() {
        // By default this only switches back to the content view. Subclasses override it to reload
        // after the retry button is pressed.
        showContent();
    }

}
