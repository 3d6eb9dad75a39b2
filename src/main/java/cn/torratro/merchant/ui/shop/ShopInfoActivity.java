/*
 * Shows and edits a store's basic profile: logo, name, description and area. Each onResume reloads
 * the profile through storeBaseDetail, which caches the store id and logo URL and fills the views.
 * The name and description rows hand off to their own editing screens. Picking a logo runs a
 * chain: permission request, picture selection, upload through the file API, saving the returned
 * URL as the store logo, then a reload. Choosing an area in the dialog saves province and city
 * against the cached id and also reloads.
 */
package cn.torratro.merchant.ui.shop;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.torratro.merchant.R;
import cn.torratro.merchant.api.Api;
import cn.torratro.merchant.api.FileApi;
import cn.torratro.merchant.base.AppApplaction;
import cn.torratro.merchant.dialog.select_address.SelectAddressDialog;
import cn.torratro.merchant.dot.StoreBaseDetailDto;
import cn.torratro.merchant.dot.UpLoadImageDto;
import cn.torratro.merchant.ui.auths.LoginActivity;

import com.library.activity.BaseActivity;
import com.library.dto.EmptyDto;
import com.library.http.CallBack;
import com.library.http.ICallBack;
import com.library.utils.KeyBoardUtils;
import com.library.utils.glide.GlideUtil;
import com.library.utils.glide.PictureSelectorUtil;
import com.library.widget.CircleImageView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ShopInfoActivity extends BaseActivity {
    @BindView(R.id.linear_head)
    LinearLayout linearHead;
    @BindView(R.id.linear_shop_name)
    LinearLayout linearShopName;
    @BindView(R.id.linear_shop_synopsis)
    LinearLayout linearShopSynopsis;
    @BindView(R.id.image_head)
    CircleImageView imageHead;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_shop_synopsis)
    TextView tvShopSynopsis;
    @BindView(R.id.linear_select_region)
    LinearLayout linearSelectRegion;
    @BindView(R.id.tv_area)
    TextView mTvArea;

    /**
     * Store id from the last storeBaseDetail response. The area save sends it, so it stays null
     * until the first load succeeds.
     */
    private String id;
    private SelectAddressDialog selectAddressDialog;
    private final int REQUEST_CODE_PICTURE = 1010;
    private final int REQUEST_CODE_CAMERA = 1011;

    /**
     * URL of the current logo, set both by a profile load and by a successful upload.
     * saveStoreLogo sends this value, so it must be set before that call.
     */
    private String logoPath = "";

    @Override
    protected int getViewId() {
        return R.layout.activity_shop_info;
    }

    @Override
    protected void onGetBundle(Bundle getbundle) {

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle(getString(R.string.shop_info));
        // The dialog is built once and reused. Its callback shows the chosen area name right away,
        // before the server confirms. The reload after success then replaces it with the stored
        // address.
        selectAddressDialog = new SelectAddressDialog(mContext);
        selectAddressDialog.setCallBack(new SelectAddressDialog.CallBack() {
            @Override
            public void onSelectAddress(String provinceId, String cityId, String areaName, String areaId) {
                mTvArea.setText(areaName);
                showLoading();
                Api.SHOP_STORE_API.saveStoreArea(id, provinceId, cityId).enqueue(new CallBack<EmptyDto>() {
                    @Override
                    public void success(EmptyDto result) {
                        dismissLoading();
                        storeBaseDetail();
                    }

                    @Override
                    public void fail(int errorCode, String errorMsg) {
                        dismissLoading();
                        showStatusMsg(errorCode, errorMsg, LoginActivity.class);
                    }
                });
            }
        });
    }

    @OnClick({R.id.linear_head, R.id.linear_shop_name, R.id.linear_select_region, R.id.linear_shop_synopsis})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.linear_head:
                // 10005: album permission request
                requestPermissions(10005, "相册权限", new String[]{Manifest.permission.READ_EXTERNAL_STORAGE});
                break;
            case R.id.linear_shop_name:
                ShopNameActivity.open(mContext, tvShopName.getText().toString());
                break;
            case R.id.linear_shop_synopsis:
                ShopSummaryActivity.open(mContext, tvShopSynopsis.getText().toString());
                break;
            case R.id.linear_select_region:
                // Hides the keyboard so it does not cover the area dialog.
                KeyBoardUtils.hideSoftKeyboard(mContext);
                selectAddressDialog.show();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume is what shows new name and description values after returning
        // from their editing screens, since those screens simply finish after saving.
        storeBaseDetail();
    }

    @Override
    public void requestPermissionSuccess(int requestCount) {
        // The code here matches the one given to requestPermissions; 10005 comes from the logo
        // row. Each grant opens the matching picker with a request code that onActivityResult
        // checks later.
        switch (requestCount) {
            case 10004:
                PictureSelectorUtil.openCamera(mContext, REQUEST_CODE_CAMERA);
                break;
            case 10005:
                PictureSelectorUtil.openAluamOne(mContext, REQUEST_CODE_PICTURE);
                break;
        }
    }

    @Override
    public void requestPermissionFailed(int requestCount) {
        switch (requestCount) {
            case 10004:
                showToast("获取相机权限失败");
                break;
            case 10005:
                showToast("获取相册权限失败");
                break;
        }
    }

    @Override
    protected void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks stop here, so no upload starts.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_CODE_PICTURE) {
            // The album picker returns a list of paths and only the first is uploaded. The camera
            // result carries its path in the "result" extra.
            uploadImage(PictureSelectorUtil.getPaths(data).get(0));
        } else if (requestCode == REQUEST_CODE_CAMERA) {
            uploadImage(data.getStringExtra("result"));
        }
    }

    private void storeBaseDetail() {
        showLoading();
        // The loading indicator is cleared in both branches. A failure goes to showStatusMsg,
        // which is given LoginActivity.
        Api.SHOP_STORE_API.storeBaseDetail().enqueue(new CallBack<StoreBaseDetailDto>() {
            @Override
            public void success(StoreBaseDetailDto result) {
                dismissLoading();
                id = result.id;
                tvShopName.setText(result.name);
                mTvArea.setText(result.storeAddress);
                tvShopSynopsis.setText(result.description);
                logoPath = result.logo;
                GlideUtil.loadPicture(result.logo, imageHead);
            }

            @Override
            public void fail(int errorCode, String errorMsg) {
                dismissLoading();
                showStatusMsg(errorCode, errorMsg, LoginActivity.class);
            }
        });
    }

    private void uploadImage(String path) {
        showLoading();
        // The upload runs on an IO thread and delivers its result on the main thread, so the
        // callback can update views.
        Api.FILE_API.uploadImage(FileApi.getImageRequestBody(path)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ICallBack<UpLoadImageDto>() {
            @Override
            public void success(UpLoadImageDto result) {
                // A response can arrive but still report failure through its success flag. Only a
                // true flag moves on to saving the logo, and the loading indicator stays up for
                // that next call.
                if (result.success) {
                    logoPath = result.result;
                    GlideUtil.loadPicture(logoPath, imageHead);
                    saveStoreLogo();
                } else {
                    dismissLoading();
                    showToast("图片上传失败");
                }
            }

            @Override
            public void fail(int errorCode, String errorMsg) {
                dismissLoading();
                showStatusMsg(errorCode, errorMsg, LoginActivity.class);
            }
        });
    }

    private void saveStoreLogo() {
        showLoading();
        // Uses the application's store id rather than the cached id field, and sends logoPath,
        // which the upload has just set. Success reloads the profile so the view shows the stored
        // logo.
        Api.SHOP_STORE_API.saveStoreLogo(AppApplaction.getStoreId(), logoPath).enqueue(new CallBack<EmptyDto>() {
            @Override
            public void success(EmptyDto result) {
                dismissLoading();
                storeBaseDetail();
            }

            @Override
            public void fail(int errorCode, String errorMsg) {
                dismissLoading();
                showStatusMsg(errorCode, errorMsg, LoginActivity.class);
            }
        });
    }

}
