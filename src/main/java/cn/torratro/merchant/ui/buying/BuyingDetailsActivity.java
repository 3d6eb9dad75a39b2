/*
 * Shows one buying request's detail, fetched by goodsId, as a VirtualLayout list built from two
 * section adapters, and lets the user post a comment with one optional picture. The comment bar
 * appears when the soft keyboard opens and is padded above it. It is hidden when the user taps
 * view_comment or after a successful post. A picture comes from SelectDialog, then a permission
 * request, then the camera or album picker, and returns through onActivityResult into imagePath.
 * Sending runs uploadImage then eval, and a successful post reloads through detail(), the same
 * call pull-to-refresh uses.
 */
package cn.torratro.merchant.ui.buying;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.torratro.merchant.R;
import cn.torratro.merchant.api.Api;
import cn.torratro.merchant.api.FileApi;
import cn.torratro.merchant.dialog.SelectDialog;
import cn.torratro.merchant.dot.NeedGoodsdDtailDto;
import cn.torratro.merchant.dot.UpLoadImageDto;
import cn.torratro.merchant.ui.auths.LoginActivity;
import cn.torratro.merchant.ui.buying.adapter.NeedsDetailsCommentsTitleAdapter;
import cn.torratro.merchant.ui.buying.adapter.NeedsDetailsTopTitleAdapter;
import cn.torratro.merchant.utils.SoftKeyBoardListener;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.android.library.YLCircleImageView;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.library.activity.BaseActivity;
import com.library.activity.BaseFullScreenActivity;
import com.library.dto.EmptyDto;
import com.library.http.CallBack;
import com.library.http.ICallBack;
import com.library.utils.StatusBarUtil;
import com.library.utils.glide.GlideUtil;
import com.library.utils.glide.PictureSelectorUtil;
import com.library.widget.BGButton;
import com.library.widget.TipLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.smarx.notchlib.INotchScreen;
import com.smarx.notchlib.NotchScreenManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class BuyingDetailsActivity extends BaseFullScreenActivity {

  @BindView(R.id.tipLayout)
  TipLayout mTipLayout;
  @BindView(R.id.rv_needs_detaills)
  RecyclerView mRvNeedsDetaills;
  @BindView(R.id.refresh_layout)
  SmartRefreshLayout mRefreshLayout;
  @BindView(R.id.status_bar1)
  View mStatusBar;
  @BindView(R.id.iv_back)
  ImageView mIvBack;
  @BindView(R.id.tv_title)
  TextView mTvTitle;
  @BindView(R.id.iv_picture)
  YLCircleImageView mIvPicture;
  @BindView(R.id.iv_delete_picture)
  ImageView mIvDeletePicture;
  @BindView(R.id.rl_picture)
  RelativeLayout mRlPicture;
  @BindView(R.id.et_comment)
  EditText mEtComment;
  @BindView(R.id.iv_add)
  ImageView mIvAdd;
  @BindView(R.id.btn_send)
  BGButton mBtnSend;
  @BindView(R.id.ll_comment)
  LinearLayout mLlComment;
  @BindView(R.id.ll_comment_body)
  LinearLayout mLlCommentBody;
  @BindView(R.id.view_line)
  View mViewLine;
  @BindView(R.id.view_comment)
  View mViewComment;

  /**
   * Built once in init. Its top choice asks for camera and storage permission (10004), and its
   * bottom choice asks for storage only (10005).
   */
  private SelectDialog mSelectPictureDialog;
  /** 10 - 相册*/
  private final int REQUEST_CODE_PICTURE = 1010;
  /** 11 - 相机*/
  private final int REQUEST_CODE_CAMERA = 1011;
  /** 图片存储地址 */
  private String imagePath = "";

  /**
   * Holds the section adapters; detail replaces them all on every successful fetch.
   */
  private DelegateAdapter mDelegateAdapter;
  private List<DelegateAdapter.Adapter> mHasStoreAdapters;
  /**
   * Set when a picture was just picked, so that onResume reopens the keyboard after the picker
   * activity closes.
   */
  private boolean isShowSoftKeyBoard = false;
  /**
   * Key of the buying request; it is "" if the launch bundle lacked it.
   */
  private String goodsId;

  /**
   * Starts the screen with the request id stored in the bundle under "goodsId", the key that
   * onGetBundle reads.
   */
  public static void open(BaseActivity context, String goodsId) {
    Bundle bundle = new Bundle();
    bundle.putString("goodsId", goodsId);
    context.startActivity(bundle, BuyingDetailsActivity.class);
  }

  @Override
  protected void onGetBundle(Bundle bundle) {
    goodsId = bundle.getString("goodsId", "");
  }

  @Override
  protected int getViewId() {
    return R.layout.activity_buying_details;
  }

  @Override
  protected boolean isUseBaseTitleBar() {
    return false;
  }

  @Override
  protected void init(Bundle savedInstanceState) {
    /* 检测刘海屏 */
    NotchScreenManager.getInstance().getNotchInfo(this, new INotchScreen.NotchScreenCallback() {
      @Override
      public void onResult(INotchScreen.NotchScreenInfo notchScreenInfo) {
        Log.i("TAG", "Is this screen notch? " + notchScreenInfo.hasNotch);
        if (notchScreenInfo.hasNotch) {
          for (Rect rect : notchScreenInfo.notchRects) {
            Log.i("TAG", "notch screen Rect =  " + rect.toShortString());
          }
        }
      }
    });

    /* 配置刘海屏 */
    NotchScreenManager.getInstance().setDisplayInNotch(this);
    StatusBarUtil.setStatusBar(this, Color.TRANSPARENT);

    // The spacer view is sized to the status-bar height and shown only on API 23 and up; below
    // that it keeps whatever the layout gives it.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mStatusBar.getLayoutParams();
      layoutParams.height = mStatusBarHeight;
      mStatusBar.setVisibility(View.VISIBLE);
      mStatusBar.setLayoutParams(layoutParams);
    }

    setTitle(R.string.buying_details);

    VirtualLayoutManager layoutManager = new VirtualLayoutManager(mContext);
    mRvNeedsDetaills.setLayoutManager(layoutManager);
    RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();
    mRvNeedsDetaills.setRecycledViewPool(recycledViewPool);
    // The DelegateAdapter is bound to the same layout manager, which it needs to lay out the
    // sections that detail hands it later.
    mDelegateAdapter = new DelegateAdapter(layoutManager);
    mRvNeedsDetaills.setAdapter(mDelegateAdapter);

    // Pull-to-refresh re-runs the detail request, and finishRefresh is called in that request's
    // success path.
    mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
      @Override
      public void onRefresh(RefreshLayout refreshLayout) {
        detail();
      }
    });
    // Pads the comment container by the keyboard height so the input row stays above the keyboard,
    // and reveals the comment bar. Hiding the keyboard only resets the padding, so the bar stays
    // visible until view_comment is tapped or a post succeeds.
    SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
      @Override
      public void keyBoardShow(int height) {
        mLlCommentBody.setPadding(0, 0, 0, height);
        mLlComment.setVisibility(View.VISIBLE);
      }

      @Override
      public void keyBoardHide(int height) {
        mLlCommentBody.setPadding(0, 0, 0, 0);

      }
    });

    // Guarded so that the dialog and its callbacks are built only once per activity instance.
    if (mSelectPictureDialog == null) {
      mSelectPictureDialog = new SelectDialog(mContext, "请选择图片", "拍照", "从相册选择");
      mSelectPictureDialog.setCallBack(new SelectDialog.CallBack() {
        @Override
        public void onClickTop() {
          // The request code 10004 here is the one matched in requestPermissionSuccess and
          // requestPermissionFailed.
          requestPermissions(10004, "相机权限", Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        }

        @Override
        public void onClickBottom() {
          requestPermissions(10005, "相册权限", Manifest.permission.READ_EXTERNAL_STORAGE);
        }

        @Override
        public void onCancel() {

        }
      });
    }

    // First load runs after the adapter and listeners exist, so the result has somewhere to go.
    detail();
  }

  /**
   * Fetches the detail and rebuilds the list. The old sections are cleared and notified first,
   * then a top section and a comments-title section are built from the same dto. Tapping comment
   * in the comments-title section opens the keyboard, and the keyboard listener then shows the
   * comment bar.
   */
  private void detail() {
    showLoading();
    Api.NEED_GOODS_API.detail(goodsId)
            .enqueue(new CallBack<NeedGoodsdDtailDto>() {
              @Override
              public void success(NeedGoodsdDtailDto dto) {
                dismissLoading();
                mDelegateAdapter.clear();
                mDelegateAdapter.notifyDataSetChanged();
                mHasStoreAdapters = new ArrayList<>();
                mHasStoreAdapters.add(new NeedsDetailsTopTitleAdapter(mContext, dto));
                NeedsDetailsCommentsTitleAdapter commentsTitleAdapter = new NeedsDetailsCommentsTitleAdapter(mContext, dto);
                commentsTitleAdapter.setCallback(new NeedsDetailsCommentsTitleAdapter.Callback() {
                  @Override
                  public void onClickComment() {
                    KeyboardUtils.showSoftInput();
                  }
                });
                mHasStoreAdapters.add(commentsTitleAdapter);

                mDelegateAdapter.setAdapters(mHasStoreAdapters);
                mDelegateAdapter.notifyDataSetChanged();
                mRefreshLayout.finishRefresh();
              }

              @Override
              public void fail(int code, String message) {
                dismissLoading();
                showStatusMsg(code, message, LoginActivity.class);
              }
            });
  }

  /**
   * Send flow: the picture is uploaded first, if there is one that isn't on the server yet, and
   * then eval posts the comment.
   * Loading is shown before the check so that eval can dismiss it on every path.
   */
  private void uploadImage() {
    showLoading();
    // An empty path means there is no picture. A path containing "http" is taken as already
    // uploaded, for example after a failed eval left the server value in imagePath, so eval runs
    // directly.
    if (TextUtils.isEmpty(imagePath) || imagePath.contains("http")) {
      eval();
      return;
    }
    Api.FILE_API.uploadImage(FileApi.getImageRequestBody(imagePath))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new ICallBack<UpLoadImageDto>() {
              @Override
              public void success(UpLoadImageDto dto) {
                // If the response reports no success, imagePath keeps the local path and the
                // comment is still posted with it.
                if (dto.success) {
                  imagePath = dto.result;
                }
                eval();
              }

              @Override
              public void fail(int code, String message) {
                dismissLoading();
                showStatusMsg(code, message, LoginActivity.class);
              }
            });
  }

  private void eval() {
    // id holds the comment text. An empty comment is rejected even when a picture is attached.
    String id = mEtComment.getText().toString();
    if (TextUtils.isEmpty(id)) {
      dismissLoading();
      showToast("请输入评论内容");
      return;
    }
    showLoading();
    Api.NEED_GOODS_API.eval(id, imagePath, goodsId)
            .enqueue(new CallBack<EmptyDto>() {
              @Override
              public void success(EmptyDto dto) {
                // After a successful post the comment bar is emptied and hidden and the detail is
                // reloaded, so the new comment appears.
                dismissLoading();
                mEtComment.setText("");
                mRlPicture.setVisibility(View.GONE);
                imagePath = "";
                mLlComment.setVisibility(View.GONE);
                detail();
              }

              @Override
              public void fail(int code, String message) {
                dismissLoading();
                showStatusMsg(code, message, LoginActivity.class);
              }
            });
  }

  /**
   * Tapping view_comment hides both the keyboard and the comment bar. Removing the picture clears
   * only the preview and imagePath. Send starts the upload-then-post chain.
   */
  @OnClick({R.id.view_comment, R.id.btn_send, R.id.iv_add, R.id.iv_back, R.id.iv_delete_picture})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.view_comment:
        KeyboardUtils.hideSoftInput(this);
        mLlComment.setVisibility(View.GONE);
        break;
      case R.id.iv_back:
        finish();
        break;
      case R.id.iv_delete_picture:
        mRlPicture.setVisibility(View.GONE);
        imagePath = "";
        break;
      case R.id.iv_add:
        // 选择图片
        mSelectPictureDialog.show();
        break;
      case R.id.btn_send:
        uploadImage();
        break;
      default:
        break;
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    // Reopens the keyboard once after a pick; the flag is cleared first so that later resumes
    // don't reopen it.
    if (isShowSoftKeyBoard) {
      isShowSoftKeyBoard = false;
      KeyboardUtils.showSoftInput();
    }
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Logs every key code, then falls back to the default handling.
    LogUtils.i("HRf", "" + keyCode);
    return super.onKeyDown(keyCode,event);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Cancelled or failed results are ignored. Album results take the first selected path, and
    // camera results read the "result" extra. In both cases the preview is shown and the keyboard
    // is set to reopen in onResume.
    if (resultCode != RESULT_OK) {
      return;
    }
    if (requestCode == REQUEST_CODE_PICTURE) {
      List<String> selectList = PictureSelectorUtil.getPaths(data);
      if (selectList != null && selectList.size() > 0) {
        imagePath = selectList.get(0);
        setCommodityImage();
        isShowSoftKeyBoard = true;
      }
    } else if (requestCode == REQUEST_CODE_CAMERA) {
      imagePath = data.getStringExtra("result");
      setCommodityImage();
      isShowSoftKeyBoard = true;
    }
  }

  /**
   * Shows the preview container and loads imagePath into it.
   */
  private void setCommodityImage() {
    mRlPicture.setVisibility(View.VISIBLE);
    GlideUtil.loadPicture(imagePath, mIvPicture);
  }

  @Override
  public void requestPermissionSuccess(int requestCode) {
    // Opens the camera, or the album limited to one picture, using the request codes that
    // onActivityResult checks.
    switch (requestCode) {
      case 10004:
        // 打开相机
        PictureSelectorUtil.openCameraNoCrop(mContext, REQUEST_CODE_CAMERA);
        break;
      case 10005:
        // 打开相册
        PictureSelectorUtil.openAluamMore(mContext, REQUEST_CODE_PICTURE, 1);
        break;
      default:
    }
  }

  @Override
  public void requestPermissionFailed(int requestCode) {
    // Only reports the denial; no state is changed.
    switch (requestCode) {
      case 10004:
        showToast("获取相机权限失败");
        break;
      case 10005:
        showToast("获取相册权限失败");
        break;
      default:
    }
  }
}
