/*
 * Screen for writing a question with a title, a body and an optional picture, then sending it. A
 * picture is chosen through a two-option dialog, then a permission request, then the camera or
 * album picker. onActivityResult previews the picked picture and stores its path in images. On
 * release, uploadImage uploads that local file first and swaps images for the server's result
 * before updateQuestion sends the question. Without a local file it goes straight to
 * updateQuestion. On success the screen opens MyQuestionActivity and closes itself.
 */
package cn.torratro.merchant.ui.news;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import cn.torratro.merchant.R;
import cn.torratro.merchant.api.Api;
import cn.torratro.merchant.api.FileApi;
import cn.torratro.merchant.dialog.SelectDialog;
import cn.torratro.merchant.dot.UpLoadImageDto;
import cn.torratro.merchant.ui.auths.LoginActivity;

import com.android.library.YLCircleImageView;
import com.library.activity.BaseActivity;
import com.library.dto.EmptyDto;
import com.library.http.CallBack;
import com.library.http.ICallBack;
import com.library.utils.glide.GlideUtil;
import com.library.utils.glide.PictureSelectorUtil;
import com.library.widget.BGButton;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 编辑问题
 */
public class EditQuestionActivity extends BaseActivity {

    @BindView(R.id.et_question_title)
    EditText mEtQuestionTitle;
    @BindView(R.id.et_question_content)
    EditText mEtQuestionContent;
    @BindView(R.id.iv_picture)
    YLCircleImageView mIvPicture;
    @BindView(R.id.btn_release)
    BGButton mBtnRelease;

    /**
     * Request codes handed to the pickers in requestPermissionSuccess and matched again in
     * onActivityResult.
     */
    private final int REQUEST_CODE_PICTURE = 1010;
    private final int REQUEST_CODE_CAMERA = 1011;

    private SelectDialog mSelectPictureDialog;
    private String docTitle = "";
    private String docContent = "";
    /**
     * Empty means no picture. Otherwise it holds a local picker path, or, after a successful
     * upload, the server's result; uploadImage tells them apart by looking for "http".
     */
    private String images = "";

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle(R.string.edit_question);

        // The null check builds the dialog only once, so a repeated init keeps the existing
        // instance and its callback.
        if (mSelectPictureDialog == null) {
            mSelectPictureDialog = new SelectDialog(mContext, "请选择图片", "拍照", "从相册选择");
            mSelectPictureDialog.setCallBack(new SelectDialog.CallBack() {
                @Override
                public void onClickTop() {
                    // 10004 and 10005 are the codes that requestPermissionSuccess and
                    // requestPermissionFailed switch on; the camera path also asks for storage
                    // read access.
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
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_edit_question;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @OnClick({R.id.iv_picture, R.id.btn_release})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_picture:
                mSelectPictureDialog.show();
                break;
            case R.id.btn_release:
                // Release always goes through uploadImage, so a local picture is uploaded before
                // the question itself is sent.
                uploadImage();
                break;
        }
    }

    private void updateQuestion() {
        // Both fields are read fresh from the editors on every submit. A blank field stops here
        // and dismisses the loading indicator that uploadImage already showed.
        docTitle = mEtQuestionTitle.getText().toString();
        docContent = mEtQuestionContent.getText().toString();
        if (TextUtils.isEmpty(docTitle)) {
            dismissLoading();
            showToast("请输入问题标题");
            return;
        }
        if (TextUtils.isEmpty(docContent)) {
            dismissLoading();
            showToast("请输入问题内容");
            return;
        }
        showLoading();
        // images is sent as is, so it is an empty string when no picture was chosen.
        Api.SHOP_DOCUMENT_API.updateQuestion(docTitle, docContent, images).enqueue(new CallBack<EmptyDto>() {
            @Override
            public void success(EmptyDto dto) {
                dismissLoading();
                startActivity(MyQuestionActivity.class);
                finish();
            }

            @Override
            public void fail(int code, String msg) {
                dismissLoading();
            }
        });
    }

    /**
     * 上传图片
     */
    private void uploadImage() {
        showLoading();
        // The upload runs only for a non-empty value without "http". For example, an album path is
        // uploaded first, while an empty value or one containing "http" skips straight to
        // updateQuestion.
        if (!TextUtils.isEmpty(images) && !images.contains("http")) {
            // The request runs on the io scheduler and delivers on the main thread, so the
            // callbacks can touch views and show toasts.
            Api.FILE_API.uploadImage(FileApi.getImageRequestBody(images)).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ICallBack<UpLoadImageDto>() {
                        @Override
                        public void success(UpLoadImageDto dto) {
                            if (dto.success) {
                                // Replacing the local path with the upload result means
                                // updateQuestion sends the server's value, and a second release
                                // will not upload again when that value contains "http".
                                images = dto.result;
                                GlideUtil.loadPicture(images,mIvPicture);
                                updateQuestion();
                            } else {
                                // A rejected upload stops here, so the question is not sent.
                                dismissLoading();
                                showToast("图片上传失败");
                            }

                        }

                        @Override
                        public void fail(int code, String msg) {
                            dismissLoading();
                            showStatusMsg(code, msg, LoginActivity.class);
                        }
                    });
        } else {
            updateQuestion();
        }
    }

    @Override
    public void requestPermissionSuccess(int requestCode) {
        switch (requestCode) {
            case 10004:
                PictureSelectorUtil.openCameraNoCrop(mContext, REQUEST_CODE_CAMERA);
                break;
            case 10005:
                PictureSelectorUtil.openAluamOneNoCrop(mContext, REQUEST_CODE_PICTURE);
                break;
        }
    }

    @Override
    public void requestPermissionFailed(int requestCode) {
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
        // A cancelled picker returns early, leaving any earlier picture and images unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_CODE_PICTURE://相册
                // Only the first selected path is used, for both the preview and images.
                List<String> list = PictureSelectorUtil.getPaths(data);
                GlideUtil.loadPicture(list.get(0), mIvPicture);
                images = list.get(0);
                break;
            case REQUEST_CODE_CAMERA://拍照
                // The camera flow returns its file path in the "result" extra rather than through
                // getPaths.
                String result = data.getStringExtra("result");
                GlideUtil.loadPicture(result, mIvPicture);
                images = result;
                break;
        }
    }

}
