/*
 * Lets a merchant ship an order by photographing the parcel. It reads the order from the launch
 * bundle and loads the consignee details, then lets the user pick a photo by camera or from the
 * album. Picking runs from the select dialog through requestPermissions and
 * requestPermissionSuccess to the picker, and onActivityResult stores the result in the path
 * field. On confirm, a HintDialog leads to uploadImage, which chains into saveStoreDeliveryOrder
 * and then finish, and confirmation is refused while path is empty.
 */
package cn.torratro.merchant.ui.order;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.torratro.merchant.R;
import cn.torratro.merchant.api.Api;
import cn.torratro.merchant.api.FileApi;
import cn.torratro.merchant.dialog.SelectDialog;
import cn.torratro.merchant.dot.MyOrder;
import cn.torratro.merchant.dot.ShipmentDetailDto;
import cn.torratro.merchant.dot.UpLoadImageDto;
import cn.torratro.merchant.ui.auths.LoginActivity;

import com.library.activity.BaseActivity;
import com.library.dialog.HintDialog;
import com.library.dto.EmptyDto;
import com.library.http.CallBack;
import com.library.http.ICallBack;
import com.library.utils.glide.GlideUtil;
import com.library.utils.glide.PictureSelectorUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class ConfirmDeliveryActivity extends BaseActivity {
    @BindView(R.id.tv_be_careful_1)
    TextView tvBeCareful1;
    @BindView(R.id.image_choose_image)
    ImageView imageChooseImage;
    @BindView(R.id.tv_consignee)
    TextView tvConsignee;
    @BindView(R.id.tv_tel)
    TextView tvTel;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_be_careful_3)
    TextView tvBeCareful3;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    /**
     * onActivityResult uses these picker request codes to tell an album pick from a camera shot,
     * so the two values must differ.
     */
    private final int REQUEST_CODE_PICTURE = 1010;
    private final int REQUEST_CODE_CAMERA = 1011;
    private SelectDialog mSelectPictureDialog;
    /**
     * Local file path of the chosen photo, which stays null until onActivityResult accepts a
     * result; the confirm check tests this field.
     */
    private String path;
    /**
     * Server path returned by the upload, sent as the first argument of the delivery request.
     */
    private String requstPath;
    private MyOrder myOrder;
    private HintDialog hintDialog;

    @Override
    protected void onGetBundle(Bundle bundle) {
        // The launcher must put a MyOrder under "order", because init and both requests use it
        // without a null check.
        myOrder = (MyOrder) bundle.getSerializable("order");
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_confirm_delivery;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle(getString(R.string.confirm_delivery));
        // Concatenating with "" turns the order number into text, whatever type getOrderSn
        // returns.
        String orderSn = myOrder.getOrderSn() + "";
        String str = "1. 请将订单号" + orderSn + "写在货物外包裹上并拍照上并拍照上传输，否在货物将可能作为问题件处理。";
        tvBeCareful1.setText(str);
        SpannableStringBuilder style = new SpannableStringBuilder(tvBeCareful1.getText());
        // The prefix "1. 请将订单号" is 8 characters long, so the span starts at index 8 and covers
        // exactly the order number. For example, a 10-character order number is colored over
        // indices 8 to 17. Any change to the prefix text means changing this offset.
        style.setSpan(new ForegroundColorSpan(Color.parseColor("#F4403E")), 8, orderSn.length() + 8, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        tvBeCareful1.setText(style);

        tvBeCareful3.setText("3.货物入仓后经检验若与订单内容相符，我们会将运费打至您的钱包,否在可能会作为问题件处理。");
        SpannableStringBuilder style3 = new SpannableStringBuilder(tvBeCareful3.getText());
        // Colors indices 11 to 17 (end 18 is exclusive), the clause "与订单内容相符" in the fixed text;
        // these offsets must follow any edit to that string.
        style3.setSpan(new ForegroundColorSpan(Color.parseColor("#F4403E")), 11, 18, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        tvBeCareful3.setText(style3);

        // The request is asynchronous, so the consignee text views are filled later, when the
        // callback runs.
        getConfigDelivery();
        // Built once and reused for every tap on the image view.
        if (mSelectPictureDialog == null) {
            mSelectPictureDialog = new SelectDialog(mContext, "请选择图片"
                    , "拍照", "从相册选择");
            // The top option asks for camera and storage permission under code 10004, and the
            // bottom option asks for storage only under 10005. The picker itself opens in
            // requestPermissionSuccess, after the permission is granted.
            mSelectPictureDialog.setCallBack(new SelectDialog.CallBack() {
                @Override
                public void onClickTop() {
                    //权限申请  申请到权限自动调用拍照
                    requestPermissions(10004, "相机权限",
                            Manifest.permission.CAMERA,
                            Manifest.permission.READ_EXTERNAL_STORAGE);
                }

                @Override
                public void onClickBottom() {
                    requestPermissions(10005, "相册权限",
                            new String[]{Manifest.permission.READ_EXTERNAL_STORAGE});
                }

                @Override
                public void onCancel() {
                }
            });
        }
    }

    private void getConfigDelivery() {
        showLoading();
        // The order id is sent as a string. On success the three address lines are filled from the
        // response; on failure showStatusMsg is called, with LoginActivity as its target class.
        Api.SHOP_STORE_API.shipmentDetail(myOrder.getOrderId() + "").enqueue(new CallBack<ShipmentDetailDto>() {
            @Override
            public void success(ShipmentDetailDto dto) {
                dismissLoading();
                tvConsignee.setText("收货人: " + dto.getBuyerName());
                tvTel.setText("联系电话： " + dto.getMobPhone());
                tvAddress.setText("收货地址： " + dto.getAddress());
            }

            @Override
            public void fail(int code, String msg) {
                dismissLoading();
                showStatusMsg(code, msg, LoginActivity.class);
            }
        });
    }

    @Override
    public void requestPermissionSuccess(int requestCode) {
        // These codes match the ones sent from the select dialog. 10004 opens the camera and 10005
        // opens the album, both without cropping, and their results come back under
        // REQUEST_CODE_CAMERA or REQUEST_CODE_PICTURE. Any other code is ignored.
        switch (requestCode) {
            case 10004:
                PictureSelectorUtil.openCameraNoCrop(mContext, REQUEST_CODE_CAMERA);
                break;
            case 10005:
                PictureSelectorUtil.openAluamOneNoCrop(mContext, REQUEST_CODE_PICTURE);
                break;
        }
    }

    @OnClick({R.id.image_choose_image, R.id.tv_cancel, R.id.tv_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_choose_image:
                mSelectPictureDialog.show();
                break;
            case R.id.tv_confirm:
                // No network call is made until a photo has been chosen; TextUtils.isEmpty treats
                // both null and "" as empty.
                if (TextUtils.isEmpty(path)) {
                    showToast("请上传货物图片");
                } else {
                    // Created on the first confirm and reused after that. The right button uploads
                    // whatever the path field holds at the moment of the tap, because the callback
                    // reads the field each time.
                    if (hintDialog == null) {
                        hintDialog = new HintDialog(mContext, "", "确认发货", getString(R.string.cancel), getString(R.string.ok));
                        hintDialog.setCallback(new HintDialog.Callback() {
                            @Override
                            public void onClickLeftBtn() {
                                dismissLoading();
                            }

                            @Override
                            public void onClickRightBtn() {
                                showLoading();
                                uploadImage(path);
                            }

                            @Override
                            public void onClickConfirm() {

                            }
                        });

                    }
                    hintDialog.show();
                }
                break;
            case R.id.tv_cancel:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Subscribes on an io thread and observes on the main thread, so the callbacks can update
     * views. A response with success true chains into saveStoreDeliveryOrder and leaves the
     * loading indicator showing; any other outcome dismisses it.
     */
    private void uploadImage(String path) {
        showLoading();
        Api.FILE_API
                .uploadImage(FileApi.getImageRequestBody(path))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ICallBack<UpLoadImageDto>() {
                    @Override
                    public void success(UpLoadImageDto dto) {
                        if (dto.success) {
                            requstPath = dto.result;
                            saveStoreDeliveryOrder(requstPath);
                        } else {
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
    }

    private void saveStoreDeliveryOrder(String path) {
        showLoading();
        // Sends the uploaded path and the order id, with the other three arguments as empty
        // strings; the activity closes only after the server accepts the request.
        Api.SHOP_STORE_API.storeDeliveryOrder(path, "", "", myOrder.getOrderId() + "", "")
                .enqueue(new CallBack<EmptyDto>() {
                    @Override
                    public void success(EmptyDto emptyDto) {
                        dismissLoading();
                        finish();
                    }

                    @Override
                    public void fail(int code, String msg) {
                        dismissLoading();
                        showStatusMsg(code, msg, LoginActivity.class);
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick leaves both path and the preview unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_CODE_PICTURE:
                // The album result is a list and only its first entry is used, which fits the
                // single-image album picker opened under 10005.
                List<String> paths = PictureSelectorUtil.getPaths(data);
                path = paths.get(0);
                GlideUtil.loadPicture(paths.get(0), imageChooseImage);
                break;
            case REQUEST_CODE_CAMERA:
                // The camera result arrives as a "result" string extra instead of going through
                // getPaths.
                path = data.getStringExtra("result");
                GlideUtil.loadPicture(path, imageChooseImage);
                break;
            default:
                break;

        }

    }


}
