/*
 * Runs a merchant's store-application screen, showing one of five panels (form, under review,
 * failed, submitted, approved) chosen from the storeStatus passed in the launch bundle. The form
 * collects shop name, category, summary and address, two ID-card photos, and a grid of licence
 * images. Pressing complete validates the form, then runs a strictly ordered callback chain: front
 * ID card, back ID card, then each licence image one at a time, and finally the application
 * request. Each local path is replaced by the server URL its upload returns. Any value already
 * containing "http" skips re-uploading, so a re-edited rejected application only sends new
 * pictures. The shared fields selectType, imageList and the two ID-card strings are written by the
 * picker callbacks and read by validation and the upload chain.
 */
package cn.torratro.merchant.ui.auths;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.torratro.merchant.MainActivity;
import cn.torratro.merchant.R;
import cn.torratro.merchant.api.Api;
import cn.torratro.merchant.api.FileApi;
import cn.torratro.merchant.base.AppApplaction;
import cn.torratro.merchant.dialog.SelectDialog;
import cn.torratro.merchant.dot.ApplyStoreDetailDto;
import cn.torratro.merchant.dot.UpLoadImageDto;
import cn.torratro.merchant.ui.auths.adapter.MerchantSettledAdapter;

import com.android.library.YLCircleImageView;
import com.library.activity.BaseActivity;
import com.library.activity.BaseFullScreenActivity;
import com.library.activity.BigImageShowActivity;
import com.library.dto.EmptyDto;
import com.library.http.CallBack;
import com.library.http.ICallBack;
import com.library.utils.AppManager;
import com.library.utils.LogUtil;
import com.library.utils.glide.GlideUtil;
import com.library.utils.glide.PictureSelectorUtil;
import com.library.widget.BGButton;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * @Desc :　商户入驻
 */
public class MerchantSettledActivity extends BaseActivity {
    /**
     * Grid of licence images backed by imageList through the adapter; laid out three per row in
     * init.
     */
    @BindView(R.id.rv_business_license)
    RecyclerView mRvBusinessLicense;
    @BindView(R.id.iv_id_photo_positive)
    YLCircleImageView mIvIdPhotoPositive;
    @BindView(R.id.tv_positive)
    TextView mTvPositive;
    @BindView(R.id.iv_id_photo_obverse)
    YLCircleImageView mIvIdPhotoObverse;
    @BindView(R.id.tv_obverse)
    TextView mTvObverse;
    @BindView(R.id.btn_complete)
    BGButton mBtnComplete;
    @BindView(R.id.ll_write)
    LinearLayout mLlWrite;
    @BindView(R.id.ll_under_review)
    LinearLayout mLlUnderReview;
    @BindView(R.id.ll_fail)
    LinearLayout mLlFail;
    @BindView(R.id.ll_submit)
    LinearLayout mLlSubmit;
    @BindView(R.id.btn_submit)
    BGButton mBtnSubmit;
    @BindView(R.id.btn_fail)
    BGButton mBtnFail;
    @BindView(R.id.btn_by)
    BGButton mBtnBy;
    @BindView(R.id.ll_by)
    LinearLayout mLlBy;
    @BindView(R.id.tv_shop_name)
    EditText mTvShopName;
    @BindView(R.id.tv_main_business_category)
    EditText mTvMainBusinessCategory;
    @BindView(R.id.tv_summary)
    EditText mTvSummary;
    @BindView(R.id.tvshop_adress)
    EditText mTvshopAdress;
    @BindView(R.id.tv_refusalReasons)
    TextView tv_refusalReasons;
    /**
     * Created in init and reused by applyStoreDetail and onActivityResult to redraw the grid after
     * imageList changes.
     */
    private MerchantSettledAdapter adapter;
    private SelectDialog mSelectPictureDialog; //选择图片

    /**
     * Passed to the picture selector and matched again in onActivityResult; the gallery and camera
     * results carry their paths differently, so the two codes must stay distinct.
     */
    private final int REQUEST_CODE_PICTURE = 1010;
    private final int REQUEST_CODE_CAMERA = 1011;
    /**
     * Set by whichever tile opened the picture dialog, before the dialog shows, because the
     * permission and result callbacks only know the request code and use this to decide where the
     * picked image goes.
     */
    private int selectType = 1;//当前选择的图片类型 1为身份证正面，2为身份证反面，3为营业执照

    /**
     * Index 0 always holds an empty string that the adapter shows as the add tile, so real images
     * start at index 1 and the image count is size() - 1.
     */
    private ArrayList<String> imageList = new ArrayList<>();
    /**
     * Holds either a local file path from the picker or a server URL after upload or prefill; the
     * upload chain uses the "http" substring to tell the two apart.
     */
    private String frontOfIDCard = "";//身份证正面
    private String reverseSideOfIDCard = "";//身份证反面

    //申请状态 0-审核中 1-成功 2-失败 3-新注册
    private int storeStatus;
    /**
     * Read from the bundle with an empty default.
     */
    private String refusalReasons;


    /**
     * Both overloads only pack storeStatus; launching without it makes onGetBundle fall back to 3,
     * the new-registration form.
     */
    public static void open(BaseActivity context, int storeStatus) {
        Bundle bundle = new Bundle();
        bundle.putInt("storeStatus", storeStatus);
        context.startActivity(bundle, MerchantSettledActivity.class);
    }
    public static void open(BaseFullScreenActivity context, int storeStatus) {
        Bundle bundle = new Bundle();
        bundle.putInt("storeStatus", storeStatus);
        context.startActivity(bundle, MerchantSettledActivity.class);
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        // Defaults to 3 when the key is absent, so a bare launch opens the editable form.
        storeStatus = bundle.getInt("storeStatus", 3);
        refusalReasons = bundle.getString("refusalReasons", "");
        LogUtil.i("HRF", storeStatus + "");
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_merchant_settled;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The status switch runs before any listener is attached; statuses outside 0 to 3 match no
        // case and leave the layout's own visibilities.
        setTitle(R.string.merchant_settled);
        LogUtil.i("HRF", storeStatus + "");
        switch (storeStatus) {
            case 0://审核中
                mLlSubmit.setVisibility(View.GONE);
                mLlFail.setVisibility(View.GONE);
                mLlWrite.setVisibility(View.GONE);
                mLlUnderReview.setVisibility(View.VISIBLE);
                mLlBy.setVisibility(View.GONE);
                break;
            case 1://成功
                mLlSubmit.setVisibility(View.GONE);
                mLlFail.setVisibility(View.GONE);
                mLlWrite.setVisibility(View.GONE);
                mLlUnderReview.setVisibility(View.GONE);
                mLlBy.setVisibility(View.VISIBLE);
                break;
            // The failed panel is only shown after the detail request returns, so the refusal
            // reason is filled in before it becomes visible.
            case 2://失败
                applyStoreDetailNo();
                break;
            case 3://注册
                mLlSubmit.setVisibility(View.GONE);
                mLlFail.setVisibility(View.GONE);
                mLlWrite.setVisibility(View.VISIBLE);
                mLlUnderReview.setVisibility(View.GONE);
                mLlBy.setVisibility(View.GONE);
                break;
        }

        // Starts in the false style because the form is empty; checkEnterStatus flips it as fields
        // change.
        mBtnComplete.setUnClickStyle(false);

        // One shared watcher re-validates silently after every edit in any of the four text
        // fields, keeping the complete button's style in step with the form.
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                checkEnterStatus(false);
            }
        };

        mTvMainBusinessCategory.addTextChangedListener(watcher);
        mTvSummary.addTextChangedListener(watcher);
        mTvshopAdress.addTextChangedListener(watcher);
        mTvShopName.addTextChangedListener(watcher);


        // Inserts the placeholder for the add tile before the adapter sees the list.
        imageList.add("");
        adapter = new MerchantSettledAdapter(imageList);
        mRvBusinessLicense.setLayoutManager(new GridLayoutManager(this, 3));
        mRvBusinessLicense.setAdapter(adapter);
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.iv_delete:
                    // Position maps straight to imageList because the adapter was built on that
                    // same list; validation is rerun because removing an image can drop the count
                    // below six.
                    imageList.remove(position);
                    adapter.notifyDataSetChanged();
                    checkEnterStatus(false);
                    break;
                case R.id.iv_business_license:
                    // Copies the list and drops the placeholder at index 0, then shifts the
                    // position by one, e.g. tapping adapter position 2 opens image index 1 in the
                    // viewer.
                    ArrayList<String> bigImages = new ArrayList<>();
                    bigImages.addAll(imageList);
                    bigImages.remove(0);
                    BigImageShowActivity.start(mContext, bigImages, position - 1);
                    break;
                case R.id.rl_add:
                    selectType = 3;
                    mSelectPictureDialog.show();
                    break;
            }
        });

        // The dialog is built here but shown by the grid and ID-card clicks; each caller sets
        // selectType first, and the two buttons request camera or gallery permission with codes
        // 10004 and 10005.
        if (mSelectPictureDialog == null) {
            mSelectPictureDialog = new SelectDialog(mContext, "请选择图片", "拍照", "从相册选择");
            mSelectPictureDialog.setCallBack(new SelectDialog.CallBack() {
                @Override
                public void onClickTop() {
                    requestPermissions(10004, "相机权限", Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
                }

                @Override
                public void onClickBottom() {
                    requestPermissions(10005, "相册权限", new String[]{Manifest.permission.READ_EXTERNAL_STORAGE});
                }

                @Override
                public void onCancel() {

                }
            });
        }

        // Leaving this screen by the back icon opens the login screen and finishes every other
        // activity except it, instead of returning to the previous page.
        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(LoginActivity.class);
                AppManager.getInstance().finishAllActivityExceptClsActivity(LoginActivity.class);
            }
        });


    }

    /**
     * 判断是否可以进入下一步
     */
    private boolean checkEnterStatus(boolean showToast) {

        // Checks run in a fixed order and stop at the first failure, so at most one toast appears
        // and it names the first missing item; the silent mode (false) is used by watchers and
        // pickers just to restyle the button.
        if (TextUtils.isEmpty(mTvShopName.getText().toString())) {
            if (showToast) showToast(getString(R.string.please_enter_shop_name));
            mBtnComplete.setUnClickStyle(false);
            return false;
        }

        if (TextUtils.isEmpty(mTvMainBusinessCategory.getText().toString())) {
            if (showToast) showToast(getString(R.string.please_enter_main_business_category));
            mBtnComplete.setUnClickStyle(false);
            return false;
        }

        if (TextUtils.isEmpty(mTvSummary.getText().toString())) {
            if (showToast) showToast(getString(R.string.please_enter_summary));
            mBtnComplete.setUnClickStyle(false);
            return false;
        }

        if (TextUtils.isEmpty(mTvshopAdress.getText().toString())) {
            if (showToast) showToast(getString(R.string.please_enter_shop_adress));
            mBtnComplete.setUnClickStyle(false);
            return false;
        }

        if (TextUtils.isEmpty(frontOfIDCard)) {
            if (showToast) showToast(getString(R.string.please_select_the_front_of_the_id_card));
            mBtnComplete.setUnClickStyle(false);
            return false;
        }

        if (TextUtils.isEmpty(reverseSideOfIDCard)) {
            if (showToast) showToast(getString(R.string.please_select_the_reverse_side_of_id));
            mBtnComplete.setUnClickStyle(false);
            return false;
        }

        // Seven entries means the placeholder plus at least six licence images.
        if (imageList.size() < 7) {
            if (showToast) showToast(getString(R.string.no_less_than_6));
            mBtnComplete.setUnClickStyle(false);
            return false;
        }

        // Only reached when every check passes, the single place the button gets the true style.
        mBtnComplete.setUnClickStyle(true);
        return true;

    }

    /**
     * 上传身份证正面和反面图片
     */
    private void uploadIdCard() {
        // The loading indicator stays up across the whole chain; each failure branch dismisses it
        // before returning.
        showLoading();
        // A front image already on the server is not sent again; the chain jumps straight to the
        // back image.
        if (frontOfIDCard.contains("http")) {
            uploadIdCard1();
            return;
        }

        Api.FILE_API.uploadImage(FileApi.getImageRequestBody(frontOfIDCard))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ICallBack<UpLoadImageDto>() {
                    @Override
                    public void success(UpLoadImageDto entity) {
                        // On success the local path is replaced by the server URL returned in
                        // result; a refused upload stops the chain.
                        if (!entity.success) {
                            dismissLoading();
                            showToast("图片上传失败");
                            return;
                        }
                        frontOfIDCard = entity.result;
                        uploadIdCard1();
                    }

                    @Override
                    public void fail(int code, String msg) {
                        dismissLoading();
                        showStatusMsg(code, msg, LoginActivity.class);
                    }
                });

    }

    /**
     * Second link of the chain: uploads the back ID-card image unless it is already a URL, then
     * moves on to the licence images.
     */
    private void uploadIdCard1() {
        if (reverseSideOfIDCard.contains("http")) {
            uploadImage();
            return;
        }
        Api.FILE_API.uploadImage(FileApi.getImageRequestBody(reverseSideOfIDCard))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ICallBack<UpLoadImageDto>() {
                    @Override
                    public void success(UpLoadImageDto entity) {
                        if (!entity.success) {
                            dismissLoading();
                            showToast("图片上传失败");
                            return;
                        }
                        reverseSideOfIDCard = entity.result;
                        uploadImage();
                    }

                    @Override
                    public void fail(int code, String msg) {
                        dismissLoading();
                        showStatusMsg(code, msg, LoginActivity.class);
                    }
                });
    }


    /**
     * Collects the server URLs in the same order as imageNoEmptyList; its size doubles as the
     * index of the next image to process.
     */
    private List<String> uploadImageList = new ArrayList<>();//图片上传回调
    /**
     * Snapshot of imageList without the empty placeholder, rebuilt on every submit so deletions
     * made since the last attempt are respected.
     */
    private List<String> imageNoEmptyList = new ArrayList<>();

    /**
     * 上传图片
     */
    private void uploadImage() {
        showLoading();

        // Cleared before refilling so a retry after a failed upload does not duplicate images.
        imageNoEmptyList.clear();

        for (String imageUrl : imageList) {
            if (!TextUtils.isEmpty(imageUrl)) {
                imageNoEmptyList.add(imageUrl);
            }
        }

        uploadImageList.clear();
        // Starts the sequential upload at index 0, since the result list was just cleared.
        uploadImage(uploadImageList.size());

    }

    /**
     * Uploads one image per call and recurses from the success callback, so requests never overlap
     * and result order matches input order; e.g. with three images, after two results the next
     * call is position 2.
     */
    private void uploadImage(int position) {
        // Reached once every image has a URL; with no licence images at all it goes straight to
        // the application request.
        if (position >= imageNoEmptyList.size()) {    //图片都上传在进行下一步
            applyStore();
            return;
        }

        // Existing URLs are copied through unchanged and the recursion continues synchronously
        // without a network call.
        if (imageNoEmptyList.get(position).contains("http")) {
            uploadImageList.add(imageNoEmptyList.get(position));
            uploadImage(uploadImageList.size());
            return;
        }

        Api.FILE_API.uploadImage(FileApi.getImageRequestBody(imageNoEmptyList.get(position)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ICallBack<UpLoadImageDto>() {
                    @Override
                    public void success(UpLoadImageDto entity) {
                        if (!entity.success) {
                            dismissLoading();
                            showToast("图片上传失败");
                            return;
                        }
                        // The recursion advances only on success, so one failed upload halts the
                        // chain and the application is never sent.
                        uploadImageList.add(entity.result);
                        uploadImage(uploadImageList.size());
                    }

                    @Override
                    public void fail(int code, String msg) {
                        dismissLoading();
                        showStatusMsg(code, msg, LoginActivity.class);
                    }
                });
    }


    /**
     * 申请入驻
     */
    private void applyStore() {
        // Both ID-card values are URLs by now, sent as a single "front,back" string.
        String identityCardImages = frontOfIDCard + "," + reverseSideOfIDCard;

        StringBuffer buffer = new StringBuffer();
        for (String image : uploadImageList) {
            if (!TextUtils.isEmpty(image)) {
                buffer.append(image);
                buffer.append(",");
            }
        }

        // Joins non-empty URLs with a trailing comma then trims it, e.g. ["a", "b"] becomes "a,b,"
        // and then "a,b"; an empty list stays an empty string so no substring is taken.
        String licenceImages = buffer.toString();
        if (!TextUtils.isEmpty(licenceImages)) {
            licenceImages = licenceImages.substring(0, licenceImages.length() - 1);
        }

        // Each field is read from the views at send time, so edits made while uploads were running
        // are included.
        showLoading();
        Api.SHOP_STORE_API.applyStore(
                mTvMainBusinessCategory.getText().toString(),
                mTvSummary.getText().toString(),
                AppApplaction.getStoreId(),
                identityCardImages,
                licenceImages,
                mTvShopName.getText().toString(),
                mTvshopAdress.getText().toString()
        ).enqueue(new CallBack<EmptyDto>() {
            @Override
            public void success(EmptyDto entity) {
                dismissLoading();
                // On acceptance the form is swapped for the submitted panel; its button just
                // closes the screen.
                mLlWrite.setVisibility(View.GONE);
                mLlSubmit.setVisibility(View.VISIBLE);
            }

            @Override
            public void fail(int code, String msg) {
                dismissLoading();
                showStatusMsg(code, msg, LoginActivity.class);
            }
        });
    }


    /**
     * Loads the stored application only to show the refusal reason and the failed panel; the form
     * fields are not touched here.
     */
    private void applyStoreDetailNo() {
        showLoading();
        Api.SHOP_STORE_API.applyStoreDetail().enqueue(new CallBack<ApplyStoreDetailDto>() {
            @Override
            public void success(ApplyStoreDetailDto entity) {
                dismissLoading();
                tv_refusalReasons.setText(entity.refusalReasons);
                mLlSubmit.setVisibility(View.GONE);
                mLlFail.setVisibility(View.VISIBLE);
                mLlWrite.setVisibility(View.GONE);
                mLlUnderReview.setVisibility(View.GONE);
                mLlBy.setVisibility(View.GONE);
                mBtnFail.setText("重新编辑");
            }

            @Override
            public void fail(int code, String msg) {
                dismissLoading();
                showStatusMsg(code, msg, LoginActivity.class);
            }
        });
    }


    /**
     * Refills the form from the stored application so a rejected merchant can edit and resubmit;
     * stored images arrive as URLs and will be skipped by the upload chain.
     */
    private void applyStoreDetail() {
        showLoading();
        Api.SHOP_STORE_API.applyStoreDetail().enqueue(new CallBack<ApplyStoreDetailDto>() {
            @Override
            public void success(ApplyStoreDetailDto entity) {
                dismissLoading();
                mTvShopName.setText(entity.name);
                mTvMainBusinessCategory.setText(entity.businessCategory);
                mTvSummary.setText(entity.description);
                mTvshopAdress.setText(entity.storeAddress);
                tv_refusalReasons.setText(entity.refusalReasons);
                // Cleared first so a response with no or partial ID-card data does not keep values
                // from an earlier edit.
                frontOfIDCard = "";
                reverseSideOfIDCard = "";
                if (!TextUtils.isEmpty(entity.identityCardImages)) {
                    String[] images = entity.identityCardImages.split(",");

                    if (images.length > 0) {
                        frontOfIDCard = images[0];
                        GlideUtil.loadPicture(frontOfIDCard, mIvIdPhotoPositive);
                    }
                    if (images.length > 1) {
                        reverseSideOfIDCard = images[1];
                        GlideUtil.loadPicture(reverseSideOfIDCard, mIvIdPhotoObverse);
                    }

                }

                // Rebuilt with the placeholder at index 0 before appending the stored
                // comma-separated licence URLs, preserving the grid's layout rule.
                imageList.clear();
                imageList.add("");
                if (!TextUtils.isEmpty(entity.licenceImages)) {
                    String[]
                            images = entity.licenceImages.split(",");
                    if (images.length > 0) {
                        for (String s : images) {
                            imageList.add(s);
                        }
                    }
                }
                adapter.notifyDataSetChanged();

                mLlFail.setVisibility(View.GONE);
                mLlWrite.setVisibility(View.VISIBLE);
                // Silent check so the complete button reflects whether the prefilled data already
                // satisfies every rule.
                checkEnterStatus(false);

            }

            @Override
            public void fail(int code, String msg) {
                dismissLoading();
                showStatusMsg(code, msg, LoginActivity.class);
            }
        });
    }

    @OnClick({
            R.id.iv_id_photo_positive,
            R.id.iv_id_photo_obverse,
            R.id.btn_complete,
            R.id.btn_submit,
            R.id.btn_fail,
            R.id.btn_by})
    public void onClick(View view) {
        // The two ID-card tiles only differ by the selectType they set before opening the shared
        // picture dialog.
        switch (view.getId()) {
            case R.id.iv_id_photo_positive:
                selectType = 1;
                mSelectPictureDialog.show();
                break;
            case R.id.iv_id_photo_obverse:
                selectType = 2;
                mSelectPictureDialog.show();
                break;
            case R.id.btn_complete://完成
                // The loud check names the first missing item; the upload chain starts only if all
                // checks pass.
                if (checkEnterStatus(true)) {
                    uploadIdCard();
                }
                break;
            case R.id.btn_submit://提交完成
                finish();
                break;
            case R.id.btn_fail://失败
                // Fetches the stored application again and switches from the failed panel to a
                // prefilled form.
                applyStoreDetail();
                break;

            case R.id.btn_by://审核通过
                // Refreshes the stored user info with the current status before opening the main
                // screen and closing this one.
                AppApplaction.updateUserInfo(storeStatus);
                startActivity(MainActivity.class);
                finish();
                break;
        }
    }

    @Override
    public void requestPermissionSuccess(int requestCode) {
        // Runs after permission is granted; request code chooses camera or gallery, selectType
        // chooses the picker mode.
        switch (requestCode) {
            case 10004:
                switch (selectType) {
                    case 1:
                    case 2:
                    case 3:
                        // The camera returns one picture in every case; onActivityResult decides
                        // where it goes.
                        PictureSelectorUtil.openCameraNoCrop(mContext, REQUEST_CODE_CAMERA);
                        break;
                }
                break;
            case 10005:
                switch (selectType) {
                    case 1:
                    case 2:
                        PictureSelectorUtil.openAluamOneNoCrop(mContext, REQUEST_CODE_PICTURE);
                        break;
                    case 3:
                        // Caps the multi-select so the grid holds at most nine images, e.g. with
                        // the placeholder and three images (size 4) up to six more can be picked.
                        PictureSelectorUtil.openAluamMore(mContext, REQUEST_CODE_PICTURE, 10 - imageList.size());
                        break;
                }
                break;
        }
    }

    @Override
    public void requestPermissionFailed(int requestCode) {
        // Denial only shows a toast; selectType and the form are left as they were.
        switch (requestCode) {
            case 10004:
                showToast("获取相机权限失败");
                break;
            case 10005:
                showToast("获取相册权限失败");
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers return early so no field is overwritten with an empty result.
        if (resultCode != RESULT_OK) return;
        if (requestCode == REQUEST_CODE_PICTURE) {
            List<String> paths = PictureSelectorUtil.getPaths(data);
            switch (selectType) {
                case 1:
                    // ID-card slots keep only the first selected path, replacing any previous
                    // image or URL.
                    frontOfIDCard = paths.get(0);
                    GlideUtil.loadPicture(frontOfIDCard, mIvIdPhotoPositive);
                    break;
                case 2:
                    reverseSideOfIDCard = paths.get(0);
                    GlideUtil.loadPicture(reverseSideOfIDCard, mIvIdPhotoObverse);
                    break;
                case 3:
                    // Licence paths are appended after existing entries, keeping the placeholder
                    // at index 0.
                    imageList.addAll(paths);
                    adapter.notifyDataSetChanged();
                    break;
            }
            checkEnterStatus(false);
        } else if (requestCode == REQUEST_CODE_CAMERA) {

            // The camera result carries its single path in the "result" extra rather than the list
            // the gallery uses.
            String path = data.getStringExtra("result");
            switch (selectType) {
                case 1:
                    frontOfIDCard = path;
                    GlideUtil.loadPicture(frontOfIDCard, mIvIdPhotoPositive);
                    break;
                case 2:
                    reverseSideOfIDCard = path;
                    GlideUtil.loadPicture(reverseSideOfIDCard, mIvIdPhotoObverse);
                    break;
                case 3:
                    imageList.add(path);
                    adapter.notifyDataSetChanged();
                    break;
            }
            // Re-validates silently after each new picture so the complete button style updates
            // without a toast.
            checkEnterStatus(false);
        }


    }

}
