/*
 * Abstract fragment base that builds its view once and reuses it across view recreations,
 * optionally inside the same state-layout frame the activity uses, and forwards navigation, toast
 * and loading helpers to the host BaseActivity. The host must be a BaseActivity, since onCreate
 * casts getActivity to it. In order, onCreate records host and screen size, onCreateView returns
 * the cached root, onViewCreated binds ButterKnife, and onActivityCreated runs init each time and
 * firstInit only on the first pass. A static helper settles SmartRefreshLayout loads, and
 * EasyPermissions results reach overridable hooks.
 */
package com.library.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.library.R;
import com.library.utils.AppManager;
import com.library.utils.statusview.OnRetryListener;
import com.library.utils.statusview.StateLayoutManager;
import com.library.widget.DialogLoading;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public abstract class BaseFragment extends Fragment {

    /**
     * Host activity, set in onCreate; null before that.
     */
    protected BaseActivity mContext;

    // 屏幕宽和高
    public int screenWidth = 0;
    public int screenHeight = 0;

    /**
     * Cached root, kept after onDestroyView so the same view is returned when the view is created
     * again.
     */
    protected View mRootView;
    /**
     * Becomes true after the first onActivityCreated and stays true while this fragment instance
     * lives.
     */
    protected boolean mIsCreated;

    //状态布局管理
    protected StateLayoutManager mStatusLayoutManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Throws ClassCastException if the host is not a BaseActivity.
        mContext = (BaseActivity) getActivity();
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return setContentView(inflater, getViewId());
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binds against the fragment's view rather than the activity's window.
        ButterKnife.bind(this, view);
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // init runs every time the view is rebuilt, with arguments that may be null; firstInit
        // runs only on the first pass.
        init(getArguments());
        if(!mIsCreated) {
            firstInit(getArguments());
        }
        mIsCreated = true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 初始化数据
     * @param bundle
     */
    protected abstract void init(Bundle bundle);

    /**
     * 第一次初始化的数据
     * @param bundle
     */
    protected abstract void firstInit(Bundle bundle);

    /**
     * 获取viewId
     * @return
     */
    protected abstract int getViewId();

    /**
     * 设置视图
     * @param inflater
     * @param layoutResID
     * @return
     */
    public View setContentView(LayoutInflater inflater, int layoutResID) {
        // The view is built only on the first call; later calls return the cached one whatever
        // layoutResID is passed.
        if (mRootView == null) {
            if(isUseStatusView()){
                mStatusLayoutManager=StateLayoutManager.newBuilder(getContext()).contentView(layoutResID).emptyDataView(R.layout.layout_emptydata)
                        .netWorkErrorView(R.layout.layout_networkerror)
                        .netWorkErrorRetryViewId(R.id.ll_network_error)
                        .errorView(R.layout.layout_error)
                        .onRetryListener(new OnRetryListener() {
                            @Override
                            public void onRetry() {
                                BaseFragment.this.onRetry();
                            }
                        })
                        .build();
                mRootView=mStatusLayoutManager.getRootLayout();
            }else{
                mRootView = inflater.inflate(layoutResID, null);
            }
        }
        // A view can have only one parent, so the cached root is detached from its old container
        // before being returned; otherwise adding it again would throw IllegalStateException.
        ViewGroup parent = (ViewGroup) mRootView.getParent();
        if (parent != null) {
            parent.removeView(mRootView);
        }
        return mRootView;
    }

    public View getContentView(){
        return mRootView;
    }

    //重试
    protected void onRetry(){
        showContent();
    }
    protected void finish() {
        // Delegates so the activity's slide-out animation applies.
        mContext.finish();
    }

    protected void finishSimple() {
        mContext.finishSimple();
    }

    public void finishResult(Intent data) {
        mContext.finishResult(data);
    }

    public void finishResult() {
        mContext.finishResult();
    }

    public void startActivity(Class<?> clz) {
        mContext.startActivity(clz);
    }

    /**
     * 设置是否使用statusview
     */
    protected boolean isUseStatusView(){
        return false;
    }

    public void startActivity(Bundle bundle, Class<?> clz) {
        mContext.startActivity(bundle, clz);
    }

    public void startForResult(Bundle bundle, int requestCode, Class<?> clz) {
        Intent intent = new Intent(mContext, clz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // Started on the host, so the result reaches the activity's onActivityResult rather than
        // this fragment's.
        mContext.startActivityForResult(intent, requestCode);
        mContext.overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out);
    }

    public void showLoading() {
        showLoading(true);
    }

    public void dismissLoading() {
        mContext.dismissLoading();
    }

    public void showLoading(boolean cancle) {
        mContext. showLoading(cancle);
    }

    public void showLoading(boolean cancle, boolean recreate) {
        if (recreate) {
            // Replaces the host's shared dialog, so the activity and all its fragments use the new
            // one afterwards.
            if (mContext.mLoading != null) mContext.mLoading.dismiss();
            mContext.mLoading = new DialogLoading(mContext);
            showLoading(cancle);
        } else {
            showLoading(cancle);
        }
    }

    public void showToast(int message) {
        mContext.showToast(getString(message));
    }

    public void showToast(final Object message) {
        mContext.showToast(message);
    }

    public void showStatusMsg(final int statusCode, final String statusMsg, final Class<?> clz) {
        // Runs on the calling thread, unlike the activity version; the toast still goes through
        // the host, which posts it.
        if (statusCode == 40001) {
            startActivity(null, clz);
            AppManager.getInstance().finishAllActivityExceptClsActivity(clz);
        } else if (statusMsg != null) {
            showToast(statusMsg);
        }
    }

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
    /**
     * type 1 settles a refresh, any other value a load-more. A count below 20 marks no more data.
     * E.g. type 1 with count 0: finishRefresh, no more data, load-more disabled; type 2 with count
     * 20: finishLoadMore, no-more flag cleared, load-more enabled.
     */
    public static void setRefreshLayoutStatus(SmartRefreshLayout refreshLayout, int type, int count) {
        if (type == 1) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
        if (count < 20) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            refreshLayout.setNoMoreData(false);
        }
        if (type == 1 && count == 0) {
            refreshLayout.setEnableLoadMore(false);
        } else {
            refreshLayout.setEnableLoadMore(true);
        }
    }

    /**
     * EasyPermisssion库回调
     */
    private EasyPermissions.PermissionCallbacks mPermissionCallbacks = new EasyPermissions.PermissionCallbacks() {
        @Override
        public void onPermissionsGranted(int requestCode, List<String> perms) {
            requestPermissionSuccess(requestCode);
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
        // Forwarded so results of requests made through this fragment reach the hooks.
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
        // Checks against the host context but requests through the fragment, so the result arrives
        // in this fragment's onRequestPermissionsResult.
        if (EasyPermissions.hasPermissions(mContext, perms)) {
            requestPermissionSuccess(requestCode);
        } else {
            EasyPermissions.requestPermissions(this, "申请获取" + rationale, requestCode, perms);
        }
    }

    protected boolean onBackKeyPressed() {
        return false;
    }
}
