/*
 * Runs the form that creates a store commodity or, when started with a goodsId, loads an existing
 * one and edits it. Pickers, dialogs and the detail request all write into shared fields:
 * imageList, videoPath, the category ids and names, freight, sample flag, weight and volume. The
 * publish button runs a chain of steps. uploadVideo validates the form and may compress and upload
 * a local video on a worker thread. uploadImage then uploads local images one at a time, keeping
 * any http entries as they are. saveStoreGoods sends every field with remote URLs and finishes
 * with result 1001. Category lists are fetched only on the first tap of each category row.
 */
package cn.torratro.merchant.ui.commodity;

import android.Manifest;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Selection;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.torratro.merchant.R;
import cn.torratro.merchant.api.Api;
import cn.torratro.merchant.api.FileApi;
import cn.torratro.merchant.dialog.SelectDialog;
import cn.torratro.merchant.dot.ClassADto;
import cn.torratro.merchant.dot.ClassBDto;
import cn.torratro.merchant.dot.StoreGoodsDetailDto;
import cn.torratro.merchant.dot.UpLoadImageDto;
import cn.torratro.merchant.im.section.chat.activity.ImageGridActivity;
import cn.torratro.merchant.ui.auths.LoginActivity;
import cn.torratro.merchant.ui.commodity.adapter.NewCommodityAdapter;
import cn.torratro.merchant.utils.BigDecimalUtils;
import cn.torratro.merchant.utils.BitmapUtil;
import cn.torratro.merchant.widget.WeightDialog;

import com.android.library.YLCircleImageView;
import com.blankj.utilcode.util.LogUtils;
import com.hw.videoprocessor.VideoProcessor;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.library.activity.BaseActivity;
import com.library.activity.BigImageShowActivity;
import com.library.dto.EmptyDto;
import com.library.http.CallBack;
import com.library.http.ICallBack;
import com.library.utils.StringUtil;
import com.library.utils.glide.GlideUtil;
import com.library.utils.glide.PictureSelectorUtil;
import com.library.widget.DialogLoading;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 新建商品
 */

public class NewCommodityActivity extends BaseActivity {
    /**
     * Butter Knife binds these views from activity_new_commodity; the text inputs are read only
     * when publishing, not mirrored into fields as the user types.
     */
    @BindView(R.id.et_description)
    EditText mEtDescription;
    @BindView(R.id.rl_first_classification)
    RelativeLayout mRlFirstClassification;
    @BindView(R.id.sp_first_classification)
    Spinner mSpFirstClassification;
    @BindView(R.id.tv_secondary_classification)
    TextView mTvSecondaryClassification;
    @BindView(R.id.sp_secondary_classification)
    Spinner mSpSecondaryClassification;
    @BindView(R.id.rv_iamge)
    RecyclerView mRvIamge;
    @BindView(R.id.et_product_name)
    EditText mEtProductName;
    @BindView(R.id.et_freight_template)
    TextView mEtFreightTemplate;
    @BindView(R.id.et_whether_to_support_sample)
    TextView mEtWhetherToSupportSample;
    @BindView(R.id.et_number_of_cases)
    EditText mEtNumberOfCases;
    @BindView(R.id.iv_delete)
    ImageView mIvDelete;
    /**
     * Thumbnail of the chosen video inside mLlVideo; the iv_delete icon in that row clears the
     * video.
     */
    @BindView(R.id.iv_picture)
    YLCircleImageView mIvPicture;
    @BindView(R.id.ll_video)
    LinearLayout mLlVideo;
    @BindView(R.id.iv_secondary_classification)
    ImageView mIvSecondaryClassification;
    @BindView(R.id.rl_secondary_classification)
    RelativeLayout mRlSecondaryClassification;
    @BindView(R.id.et_selling_price)
    EditText mEtSellingPrice;
    @BindView(R.id.tv_first_classification)
    TextView mTvFirstClassification;
    @BindView(R.id.iv_first_classification)
    ImageView mIvFirstClassification;
    @BindView(R.id.tv_add_image)
    TextView mTvAddImage;
    @BindView(R.id.tv_add_video)
    TextView mTvAddVideo;
    @BindView(R.id.et_weight)
    TextView mEtWeight;
    @BindView(R.id.iv_whether_to_support_sample)
    ImageView mIvWhetherToSupportSample;
    @BindView(R.id.iv_weight)
    ImageView mIvWeight;
    @BindView(R.id.iv_freight_template)
    ImageView mIvFreightTemplate;
    /**
     * Built over the same imageList instance, so the grid shows any change to imageList once
     * notifyDataSetChanged is called.
     */
    private NewCommodityAdapter newCommodityAdapter;
    /**
     * Passed to the album picker; the result is read back with PictureSelectorUtil.getPaths.
     */
    private final int REQUEST_CODE_PICTURE = 1010;
    /**
     * Passed to the camera; the result carries the photo path in the "result" extra.
     */
    private final int REQUEST_CODE_CAMERA = 1011;

    /**
     * SelectTemplateActivity returns the chosen template in the "freightId" and "freightName"
     * extras.
     */
    public final int REQUEST_CODE_SELECT_TEMPLATE = 1012;//运费模板
    /**
     * SendSampleActivity returns an int "hairSamplesFlag" and a "sampleGoodsPrice" string.
     */
    public final int REQUEST_CODE_SELECT_SEND = 1013;//是否支持发样
    /**
     * Used by the video grid launched after the storage grant; its result carries either a "path"
     * or a "uri" extra.
     */
    public final int REQUEST_CODE_SELECT_VIDEO = 1014;//视频选择
    /**
     * The album is opened for maxSelectImage minus the current count, e.g. with 4 images already
     * picked it allows 5 more.
     */
    private int maxSelectImage = 9;
    /**
     * Mixes local file paths with http URLs; the grid order here is also the order the images are
     * uploaded and saved in.
     */
    private ArrayList<String> imageList = new ArrayList<>();

    /**
     * Read from the launch bundle; a non-empty value selects edit mode and is the key for the
     * detail request.
     */
    private String goodsId;//商品ID
    /**
     * Filled from the loaded detail and sent to saveStoreGoods; it stays empty when no detail was
     * loaded.
     */
    private String id = "";//商品id


    /**
     * Ids are stored as strings through + "" concatenation; an empty classAId blocks opening the
     * second category list.
     */
    private String classAId = "";//一级分类广场id
    private String classAName = "";//一级分类广场名称
    private String classBId = "";//二级分类广场id
    private String classBName = "";//二级分类广场名称


    /**
     * Both must be non-empty before uploadVideo lets the form be published.
     */
    private String freightId = "";//运费模板Id
    private String freightName = "";//运费模板名称

    /**
     * -1 means not chosen yet and blocks publishing; 0 is shown as "否" and any other value as "是".
     */
    private int hairSamplesFlag = -1;//是带否支持发样
    private String sampleGoodsPrice = "";//样品价

    /**
     * Set together by WeightDialog or the detail load and shown as "weight/volume".
     */
    private String weight = "";//重量（kg）
    private String volume = ""; //体积（m³）

    /**
     * Holds a local file path, an http URL once uploaded or loaded from the detail, or empty when
     * there is no video.
     */
    private String videoPath = ""; //保存视频路径

    /**
     * Built once in init; its top button leads to the camera and its bottom button to the album.
     */
    private SelectDialog mSelectPictureDialog;

    /**
     * Puts goodsId in a bundle under the key onGetBundle reads; unlike actionStartForResult, no
     * request code is used, so the caller gets no result.
     */
    public static void open(BaseActivity activity, String goodsId) {
        Bundle bundle = new Bundle();
        bundle.putString("goodsId", goodsId);
        activity.startActivity(bundle, NewCommodityActivity.class);
    }

    /**
     * 编辑商品
     *
     * @param activity 上下文
     * @param goodsId  商品id
     * @param code     code
     */
    public static void actionStartForResult(FragmentActivity activity, String goodsId, int code) {
        // Opens the screen for a result; on a successful save, saveStoreGoods sets result code
        // 1001 before finishing.
        Intent intent = new Intent(activity, NewCommodityActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("goodsId", goodsId);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, code);
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        // A missing or null id comes back as "", which init treats as create mode.
        goodsId = bundle.getString("goodsId", "");

    }

    @Override
    protected int getViewId() {
        return R.layout.activity_new_commodity;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The video row stays hidden until a video is picked or a saved one is loaded.
        mLlVideo.setVisibility(View.GONE);//隐藏缩略图
        mTvRight.setVisibility(View.VISIBLE);
        mTvRight.setText("发布");

        mTvRight.setTextColor(Color.parseColor("#333333"));
        newCommodityAdapter = new NewCommodityAdapter(imageList);
        // Four images per row.
        mRvIamge.setLayoutManager(new GridLayoutManager(this, 4));
        mRvIamge.setAdapter(newCommodityAdapter);
        newCommodityAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.iv_delete:
                    // The position indexes imageList directly, because the adapter is backed by
                    // that same list.
                    imageList.remove(position);
                    adapter.notifyDataSetChanged();
                    break;
                case R.id.iv_picture: //图片点击预览
                    // The preview gets the whole list and starts at the tapped image.
                    BigImageShowActivity.start(mContext, imageList, position);
                    break;
                default:
                    break;
            }
        });


        // Top asks for camera and storage under code 10004, bottom for storage under 10005; the
        // grant arrives in requestPermissionSuccess, which opens the camera or the album.
        if (mSelectPictureDialog == null) {
            mSelectPictureDialog = new SelectDialog(mContext, "请选择图片", "拍照", "从相册选择");
            mSelectPictureDialog.setCallBack(new SelectDialog.CallBack() {
                @Override
                public void onClickTop() {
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

        // Edit mode fetches the detail and prefills the form asynchronously; create mode starts
        // blank.
        if (!TextUtils.isEmpty(goodsId)) {
            storeGoodsDetail();
            setTitle(R.string.edit_product);
        } else {
            setTitle(R.string.new_product);
        }

        mSpFirstClassification.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // The spinner position maps straight into listClassA because spListA was built
                // from it in the same order.
                classAId = listClassA.get(position).id + "";
                classAName = listClassA.get(position).gcName;//一级分类名称
                mTvFirstClassification.setText(classAName);

                //选择一级分类，清空二级分类数据
                listClassB.clear();
                // Clearing listClassB above makes the next tap on the second category refetch for
                // the new classAId, and the blanked text makes uploadVideo refuse until a second
                // category is picked again.
                classBId = "";
                classBName = "";
                mTvSecondaryClassification.setText(classBName);
                checkEnterStatus(false);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        mSpSecondaryClassification.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Same index mapping as the first spinner, through spListB built from listClassB.
                classBId = listClassB.get(position).id + "";
                classBName = listClassB.get(position).gcName;
                mTvSecondaryClassification.setText(classBName);

                checkEnterStatus(false);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });


        // The publish button always enters the chain at uploadVideo, which falls through to the
        // image upload when there is no local video.
        mTvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                uploadVideo();
            }
        });


        // 监听editext输入变化
        RxTextView.textChanges(mEtSellingPrice)
                // 防抖，600毫秒内没有变化才进行下一步
                .debounce(600, TimeUnit.MILLISECONDS)
                // 获取编辑框的内容
                .map(charSequence -> mEtSellingPrice.getText().toString())
                // 切换到io线程
                .observeOn(Schedulers.io())
                .map(s -> new ArrayList<String>())
                // 切换回主线程，更新UI
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    // The pipeline hands on an empty list, which never equals the text, so this
                    // never returns; the check further down keeps an unchanged price as it is.
                    if (list.equals(mEtSellingPrice.getText().toString())) {
                        return;
                    }
                    // An empty field is left alone, so the user can clear the price.
                    if (!TextUtils.isEmpty(mEtSellingPrice.getText().toString())) {
                        String current = mEtSellingPrice.getText().toString();
                        String price;
                        // Text that BigDecimal can't parse, such as a lone ".", is left as typed.
                        try {
                            // 保留两位小数
                            price = BigDecimalUtils.setScareUp(new BigDecimal(current), 2);
                        } catch (NumberFormatException e) {
                            return;
                        }
                        // 内容未变化时不再重新设置，避免再次触发监听
                        if (!price.equals(current)) {
                            // setText fires textChanges again; on that pass the formatted text
                            // equals itself, so the loop stops after one rewrite.
                            mEtSellingPrice.setText(price);
                            // setText moves the cursor to the start, so it is put back at the end
                            // for continued typing.
                            Selection.setSelection(mEtSellingPrice.getText(), mEtSellingPrice.getText().toString().length());
                        }
                    }

                });

    }

    /**
     * 获取一级分类
     */
    private List<ClassADto> listClassA = new ArrayList<>();
    /**
     * Display names kept parallel to listClassA by index for the spinner adapter.
     */
    private List<String> spListA = new ArrayList<>();

    /**
     * Replaces the cached list with the server's, rebuilds the spinner adapter and opens the
     * dropdown, so a first tap both loads and shows the choices.
     */
    private void getClassA() {
        showLoading();
        Api.CLASS_API.getClassA().enqueue(new CallBack<List<ClassADto>>() {
            @Override
            public void success(List<ClassADto> listBeans) {
                dismissLoading();

                listClassA.clear();
                listClassA.addAll(listBeans);

                spListA.clear();
                for (ClassADto listBean : listClassA) {
                    spListA.add(listBean.gcName);
                }

                ArrayAdapter<String> adapter = new ArrayAdapter<String>(mContext, android.R.layout.simple_spinner_item, spListA);
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                mSpFirstClassification.setAdapter(adapter);

                // Opens the dropdown at once instead of waiting for a second tap.
                mSpFirstClassification.performClick();

            }

            @Override
            public void fail(int code, String msg) {
                dismissLoading();
                showStatusMsg(code, msg, LoginActivity.class);
            }

        });
    }

    /**
     * 获取二级分类
     */
    private List<ClassBDto> listClassB = new ArrayList<>();
    private List<String> spListB = new ArrayList<>();

    /**
     * Fetches second-level categories for the current classAId; onClick only calls it once
     * classAId is non-empty.
     */
    private void getClassBFormA() {
        showLoading();
        Api.CLASS_API.getClassBFormA(classAId).enqueue(new CallBack<List<ClassBDto>>() {
            @Override
            public void success(List<ClassBDto> listBeans) {
                dismissLoading();

                listClassB.clear();
                listClassB.addAll(listBeans);

                spListB.clear();
                for (ClassBDto classBDto : listClassB) {
                    spListB.add(classBDto.gcName);
                }

                ArrayAdapter<String> adapter = new ArrayAdapter<String>(mContext, android.R.layout.simple_spinner_item, spListB);
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                mSpSecondaryClassification.setAdapter(adapter);

                // Opens the list as soon as it loads, as getClassA does.
                mSpSecondaryClassification.performClick();
            }

            @Override
            public void fail(int code, String msg) {
                dismissLoading();
                showStatusMsg(code, msg, LoginActivity.class);
            }

        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * Each icon and its text view share a case, so tapping either does the same thing.
     */
    @OnClick({R.id.et_freight_template, R.id.et_weight, R.id.et_whether_to_support_sample, R.id.iv_delete, R.id.iv_first_classification, R.id.tv_first_classification,
            R.id.iv_secondary_classification, R.id.tv_secondary_classification, R.id.tv_add_image, R.id.tv_add_video,
            R.id.iv_freight_template, R.id.iv_whether_to_support_sample, R.id.iv_weight})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.iv_freight_template:
            case R.id.et_freight_template:
                // Passes the current template so the picker can show it; the answer comes back in
                // onActivityResult under 1012.
                SelectTemplateActivity.open(this, REQUEST_CODE_SELECT_TEMPLATE, freightId, freightName);
                break;

            case R.id.iv_whether_to_support_sample:
            case R.id.et_whether_to_support_sample:
                // Passes the current flag, -1 if unset, and the sample price to the picker.
                SendSampleActivity.open(this, REQUEST_CODE_SELECT_SEND, hairSamplesFlag, sampleGoodsPrice);
                break;

            case R.id.iv_weight:
            case R.id.et_weight: //重量
                // The dialog starts from the current values; confirming overwrites both and shows
                // them joined, e.g. "2" and "0.5" become "2/0.5".
                WeightDialog dialog = new WeightDialog(this, weight, volume);
                dialog.setCallback(new WeightDialog.Callback() {
                    @Override
                    public void onClickConfirm(String weightText, String volumeText) {
                        weight = weightText;
                        volume = volumeText;

                        mEtWeight.setText(weight + "/" + volume);
                    }
                });
                dialog.show();
                break;


            case R.id.iv_delete://删除视频
                // With videoPath empty, uploadVideo skips compression and goes straight to the
                // images.
                videoPath = "";
                mLlVideo.setVisibility(View.GONE);
                break;

            case R.id.iv_first_classification:
            case R.id.tv_first_classification:
                // The first tap fetches the list, and getClassA opens the dropdown itself; later
                // taps reuse the cached list.
                if (listClassA.size() == 0) {
                    getClassA();  //获取一级分类
                } else {
                    mSpFirstClassification.performClick();
                }
                break;

            case R.id.iv_secondary_classification:
            case R.id.tv_secondary_classification:
                // Second-level categories depend on the first, so none are fetched until one is
                // chosen.
                if (TextUtils.isEmpty(classAId)) {
                    showToast("请选择一级分类");
                    return;
                }
                if (listClassB.size() == 0) {
                    getClassBFormA();  //获取二级分类
                } else {
                    mSpSecondaryClassification.performClick();
                }
                break;

            case R.id.tv_add_image: //添加照片
                // Code 10005 serves both the album and the video grid, so this flag must be set
                // before the request to decide which one the grant opens.
                isSelectVideo = false;
                mSelectPictureDialog.show();
                break;
            case R.id.tv_add_video://选择视频
                isSelectVideo = true;
                // Asks for storage and camera under the album's code; requestPermissionSuccess
                // then sees isSelectVideo true and opens the video grid.
                requestPermissions(10005, "相册权限", Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);

                break;
            default:
                break;
        }
    }

    private void choiceVideo() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, REQUEST_CODE_SELECT_VIDEO);
    }

    private boolean isSelectVideo = false;//是否选择视频

    @Override
    public void requestPermissionSuccess(int requestCode) {
        // 10004 comes only from the dialog's camera button; 10005 from the album button or the
        // add-video row.
        switch (requestCode) {
            case 10004:
                PictureSelectorUtil.openCameraNoCrop(mContext, REQUEST_CODE_CAMERA);
                break;
            case 10005:
                if (isSelectVideo) {
                    Intent intent = new Intent(this, ImageGridActivity.class);
                    startActivityForResult(intent, REQUEST_CODE_SELECT_VIDEO);
                } else {
                    // Limits the album to the remaining slots, e.g. 9 − 7 = 2.
                    PictureSelectorUtil.openAluamMore(mContext, REQUEST_CODE_PICTURE, maxSelectImage - imageList.size());
                }

                break;
            default:
        }
    }

    @Override
    public void requestPermissionFailed(int requestCode) {
        // A refusal only shows a toast; nothing is opened and no state changes.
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mLoading = new DialogLoading(mContext);
        // Cancelled pickers and other result codes leave every field as it was.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_PICTURE) {
                // New paths are appended after the existing entries, keeping the earlier order.
                List<String> stringList = PictureSelectorUtil.getPaths(data);
                imageList.addAll(stringList);
                for (String s : imageList) {
                    LogUtils.i("HRF", s);

                }
                newCommodityAdapter.notifyDataSetChanged();
            } else if (requestCode == REQUEST_CODE_CAMERA) {//拍照
                // The camera returns one path, which is added to the end of the grid.
                String path = data.getStringExtra("result");
                imageList.add(path);

                newCommodityAdapter.notifyDataSetChanged();

            } else if (requestCode == REQUEST_CODE_SELECT_TEMPLATE) {//运费模板
                freightId = data.getStringExtra("freightId");
                freightName = data.getStringExtra("freightName");
                mEtFreightTemplate.setText(freightName);

            } else if (requestCode == REQUEST_CODE_SELECT_SEND) {//是否支持发样
                // A missing extra reads as 0, which counts as chosen and shows "否".
                hairSamplesFlag = data.getIntExtra("hairSamplesFlag", 0);
                sampleGoodsPrice = data.getStringExtra("sampleGoodsPrice");

                String sendSample = "否";
                if (hairSamplesFlag == 0) {//否
                    sendSample = "否";
                } else {//是
                    sendSample = "是";
                }
                mEtWhetherToSupportSample.setText(sendSample);

            } else if (REQUEST_CODE_SELECT_VIDEO == requestCode) {//选择视频
                if (data != null && data != null) {
                    String path = data.getStringExtra("path");//本地视频地址
                    String uriString = data.getStringExtra("uri");//视频uri
                    // A direct path is used as is; otherwise the content URI is resolved through
                    // the MediaStore DATA column to a file path, since the retriever and File
                    // below take a path.
                    if (!TextUtils.isEmpty(path)) {
                        videoPath = path;
                    } else {
                        videoPath = uriString;
                        Uri uri = Uri.parse(uriString);
                        String[] filePathColumn = {MediaStore.Video.Media.DATA};
                        Cursor cursor = getContentResolver().query(uri, filePathColumn, null, null, null);
                        cursor.moveToFirst();
                        int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                        videoPath = cursor.getString(columnIndex);
                        cursor.close();
                    }

                    // Logs both sources, whichever was used.
                    LogUtils.d("URL", "path = " + videoPath + " uriString = " + uriString);
                    try {
                        MediaMetadataRetriever metadataRetriever = new MediaMetadataRetriever();
                        metadataRetriever.setDataSource(videoPath);

                        // These parse calls throw on missing metadata, which the catch below turns
                        // into dropping the video.
                        int videoWidth = Integer.parseInt(metadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
                        int videoHeight = Integer.parseInt(metadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
                        int inBitrate = Integer.parseInt(metadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE));

                        // 由文件大小和码率估算视频时长（秒）
                        long videoSize = new File(videoPath).length();
                        long duration = Long.parseLong(metadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE));
                        // Length in seconds = size in bytes × 8 ÷ bits per second, e.g. 16,000,000
                        // bytes at 2,000,000 bps gives 64 s and is rejected, while 15,000,000
                        // bytes gives 60 s and is accepted.
                        long timeSeconds = videoSize * 8 / duration;

                        if (timeSeconds > 60) {
                            showToast("上传视频时长不能超过60秒");
                            videoPath = "";
                        } else {
                            // Only a video that passes the length check gets its row shown and its
                            // thumbnail loaded.
                            mLlVideo.setVisibility(View.VISIBLE);//未超过60秒，显示缩略图
                            GlideUtil.loadVideo(videoPath, mIvPicture);
                        }
                    } catch (Exception e) {
                        // A video whose size, dimensions or bitrate can't be read is dropped too.
                        showToast("无法读取视频信息");
                        videoPath = "";
                    }

                }

            }
        }
    }

    /**
     * 商品详情
     */
    private void storeGoodsDetail() {
        // Fills every shared field from the server so that a later publish resends the unchanged
        // values together with any edits.
        showLoading();
        Api.GOODS_API.storeGoodsDetail(goodsId).enqueue(new CallBack<StoreGoodsDetailDto>() {
            @Override
            public void success(StoreGoodsDetailDto storeGoodsDetailDto) {
                dismissLoading();
                // Kept as a string and sent back by saveStoreGoods to identify the record being
                // edited.
                id = storeGoodsDetailDto.id + "";

                classAId = storeGoodsDetailDto.pcId + "";//一级分类广场id
                classAName = storeGoodsDetailDto.pcName;//一级分类广场名称
                classBId = storeGoodsDetailDto.gcId + "";//二级分类广场id
                classBName = storeGoodsDetailDto.gcName;//二级分类广场名称


                freightId = storeGoodsDetailDto.freightId + "";//运费模板Id
                freightName = storeGoodsDetailDto.freightName;//运费模板名称

                hairSamplesFlag = storeGoodsDetailDto.hairSamplesFlag;//是带否支持发样
                sampleGoodsPrice = storeGoodsDetailDto.sampleGoodsPrice;//样品价

                weight = storeGoodsDetailDto.weight;//重量（kg）
                volume = storeGoodsDetailDto.volume; //体积（m³）

                // A null video becomes "" so the isEmpty and indexOf checks later work on it.
                videoPath = storeGoodsDetailDto.goodsBannerVedio == null ? "" : storeGoodsDetailDto.goodsBannerVedio; //视频地址

                //描述
                mEtDescription.setText(storeGoodsDetailDto.mobileBody);
                if (!TextUtils.isEmpty(videoPath)) {
                    mLlVideo.setVisibility(View.VISIBLE);
                    GlideUtil.loadVideoScreenshot(videoPath, mIvPicture, 1L);
                }

                // The saved banner is a comma-separated URL list; as http entries,
                // uploadImage(int) reuses these URLs instead of uploading them again.
                if (!TextUtils.isEmpty(storeGoodsDetailDto.goodsBanner)) {
                    String[] imageArr = storeGoodsDetailDto.goodsBanner.split(",");
                    imageList.clear();
                    for (String imageUrl : imageArr) {
                        imageList.add(imageUrl);
                    }
                }
                newCommodityAdapter.notifyDataSetChanged();

                //多少提发(起售件数)
                mEtNumberOfCases.setText(storeGoodsDetailDto.startSale + "");

                mTvFirstClassification.setText(classAName);
                mTvSecondaryClassification.setText(classBName);

                mEtProductName.setText(storeGoodsDetailDto.goodsName);
                // Setting the price also feeds the debounced formatter set up in init, which may
                // rewrite it to two decimals.
                mEtSellingPrice.setText(storeGoodsDetailDto.goodsStorePrice + "");//销售价格
                mEtWeight.setText(weight + "/" + volume);
                mEtFreightTemplate.setText(freightName);

                String sendSample = "否";
                // Same mapping as the picker result: 0 shows "否", anything else "是".
                if (hairSamplesFlag == 0) {//否
                    sendSample = "否";
                } else {//是
                    sendSample = "是";
                }
                mEtWhetherToSupportSample.setText(sendSample);
            }

            @Override
            public void fail(int code, String msg) {
                dismissLoading();
                showStatusMsg(code, msg, LoginActivity.class);
            }
        });

    }


    /**
     * Validates the form in order and stops at the first failure with its toast; at least one
     * video or image is needed.
     */
    private void uploadVideo() {
        if (TextUtils.isEmpty(videoPath)) {
            if (0 == imageList.size()) {
                showToast("请添加视频或者图片");
                return;
            }
        }

        final String goodsDescribe = mEtDescription.getText().toString();//商品描述
        final String startSale = mEtNumberOfCases.getText().toString();//多少起售
        final String goodsName = mEtProductName.getText().toString();//商品名称
        final String storePrice = mEtSellingPrice.getText().toString();//出售价格

        // Checks the displayed names, which the spinner listeners and the detail load keep in step
        // with the id fields.
        if (TextUtils.isEmpty(mTvFirstClassification.getText().toString())) {
            showToast("请选择一级分类");
            return;
        }
        if (TextUtils.isEmpty(mTvSecondaryClassification.getText().toString())) {
            showToast("请选择二级分类");
            return;
        }
        if (TextUtils.isEmpty(goodsDescribe)) {
            showToast("请输入产品描述");
            return;
        }
        if (TextUtils.isEmpty(goodsName)) {
            showToast("请输入商品名称");
            return;
        }

        if (TextUtils.isEmpty(startSale)) {
            showToast("请输入起售件数");
            return;
        }
        if (TextUtils.isEmpty(startSale)) {
            showToast("请输入起售件数");
            return;
        }

        // The count is non-empty by this point, so taking the first character is safe; a leading
        // "0" rejects both "0" and "05".
        if (startSale.substring(0, 1).equals("0")) {
            showToast("起售件数大于等于1");
            return;
        }


        if (TextUtils.isEmpty(storePrice)) {
            showToast("请输入销售价");
            return;
        }

        if (TextUtils.isEmpty(storePrice)) {
            showToast("请输入销售价");
            return;
        }

        // Both values come from the same dialog confirm or the detail load.
        if (TextUtils.isEmpty(weight) || TextUtils.isEmpty(volume)) {
            showToast("未输入重量/体积");
            return;
        }
        if (TextUtils.isEmpty(freightName) || TextUtils.isEmpty(freightId)) {
            showToast("未选择运费模板");
            return;
        }

        // The sample flag starts at -1 and only the picker or the detail load replaces it.
        if (hairSamplesFlag == -1) {
            showToast("未选择是否支持发样");
            return;
        }


        // A remote video, loaded in edit mode or already uploaded, needs no compression, so only
        // the images are processed.
        if (videoPath.indexOf("http") != -1) {//网络地址
            uploadImage();//上传图片
            return;
        }


        if (!TextUtils.isEmpty(videoPath)) {
            // Picks a name not yet in use: cut_video.mp4, then cut_video1.mp4, cut_video2.mp4 and
            // so on.
            File cutVideoDir = getTempMovieDir();
            int videoNextID = 0;
            File cutVideoFile = new File(cutVideoDir, "cut_video.mp4");
            while (cutVideoFile.exists()) {
                videoNextID++;
                cutVideoFile = new File(cutVideoDir, "cut_video" + videoNextID + ".mp4");
            }

            String cutVideoPath = cutVideoFile.getAbsolutePath();
            showLoading();

            // Compression, thumbnail creation and the upload start all run on this new thread, off
            // the main thread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        MediaMetadataRetriever metadataRetriever = new MediaMetadataRetriever();
                        metadataRetriever.setDataSource(videoPath);
                        int videoWidth = Integer.parseInt(metadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
                        int videoHeight = Integer.parseInt(metadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
                        int bitRate = Integer.parseInt(metadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE));

                        // 由文件大小和码率估算视频时长（秒）
                        long videoSize = new File(cutVideoPath).length();
                        long duration = Long.parseLong(metadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE));
                        long timeSeconds = videoSize * 8 / duration;

                        if (timeSeconds > 60) {
                            showToast("上传视频时长不能超过60秒");
                            return;
                        }

                        // The capture frame rate defaults to 20 when the metadata is absent, and
                        // is capped at 20 below, e.g. 30 becomes 20 and 15 stays 15.
                        String frameRate = metadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_CAPTURE_FRAMERATE);
                        float capture_framerate = 20;
                        if (!TextUtils.isEmpty(frameRate)) {
                            capture_framerate = Float.valueOf(frameRate);
                        }
                        int outputWidth = videoWidth;
                        int outputHeight = videoHeight;
                        // A longer side above 720 sets outputWidth to 720, and a shorter side
                        // above 480 sets outputHeight to 480, e.g. 1920×1080 becomes 720×480 while
                        // 640×360 is kept.
                        if (Math.max(videoWidth, videoHeight) > 720) {
                            outputWidth = 720;
                        }
                        if (Math.min(videoWidth, videoHeight) > 480) {
                            outputHeight = 480;
                        }
                        // Rewrites the picked video into cutVideoPath with the limits above; the
                        // bitrate is capped at 2,000,000, so 8 Mbps becomes 2 Mbps.
                        VideoProcessor.processor(getApplicationContext())
                                .input(videoPath)
                                .output(cutVideoPath)
                                .outWidth(outputWidth)
                                .outHeight(outputHeight)
                                .frameRate(capture_framerate > 20 ? 20 : (int) capture_framerate)
                                .bitrate(bitRate > 2000000 ? 2000000 : bitRate)
                                .process();

                        // With no images at all, a .png thumbnail of the compressed video is added
                        // to imageList so that the goods get at least one picture.
                        imageNoEmptyList.clear();
                        for (String s : imageList) {
                            if (!TextUtils.isEmpty(s)) {
                                imageNoEmptyList.add(s);
                            }
                        }

                        if (imageNoEmptyList.size() < 1) {
                            String snapshotPath = getTempMovieDir().getAbsolutePath() + System.currentTimeMillis() + ".png";
                            boolean result = BitmapUtil.saveVideoThumb(snapshotPath, cutVideoPath);
                            if (result) {
                                imageList.add(snapshotPath);
                            }
                        }


                        // Uploads the compressed file, not the picked one. videoPath is replaced
                        // by the returned URL; a refused upload saves nothing.
                        Api.FILE_API.uploadImage(FileApi.getVideoRequestBody(cutVideoPath))
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new ICallBack<UpLoadImageDto>() {
                                    @Override
                                    protected void onStart() {
                                        super.onStart();
                                        // Shows the loading dialog again when the upload
                                        // subscription starts.
                                        showLoading();
                                    }

                                    @Override
                                    public void success(UpLoadImageDto entity) {
                                        if (entity.success) {
                                            videoPath = entity.result;//视频上传成功
                                        }
                                        try {
                                            // The compressed copy is deleted whether or not the
                                            // upload succeeded. The image chain continues only
                                            // after a success.
                                            new File(cutVideoPath).delete();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        if (!entity.success) {
                                            dismissLoading();
                                            showToast("视频上传失败");
                                            return;
                                        }
                                        // Goes on to the images only after the video URL is in
                                        // videoPath, so the save sends the remote address.
                                        uploadImage();
                                    }

                                    @Override
                                    public void fail(int code, String msg) {
                                        // A failed request stops the chain; nothing is saved.
                                        dismissLoading();
                                        showStatusMsg(code, msg, LoginActivity.class);
                                    }
                                });
                    } catch (Exception e) {
                        // Any exception in compression or setup hides the loading dialog and ends
                        // the chain without saving.
                        dismissLoading();
                        e.printStackTrace();
                    }
                }
            }).start();
        } else {
            // With no video, publishing goes straight to the images and then to the save.
            showLoading();
            uploadImage();
        }
    }

    /**
     * Collects the remote URLs in upload order; its size is also the index of the next image to
     * handle.
     */
    private List<String> uploadImageList = new ArrayList<>();
    /**
     * Snapshot of imageList without empty entries, rebuilt before each upload run.
     */
    private List<String> imageNoEmptyList = new ArrayList<>();

    /**
     * 先上传图片，再上传基本信息
     */
    private void uploadImage() {
        // Empty entries are skipped so they don't become blank URLs in the saved list.
        imageNoEmptyList.clear();
        for (String img : imageList) {
            if (!TextUtils.isEmpty(img)) {
                imageNoEmptyList.add(img);
            }
        }
        // Cleared so a retry after a failed run starts again at index 0 instead of appending to
        // old results.
        uploadImageList.clear();
        uploadImage(uploadImageList.size());
    }

    /**
     * 视频压制缓存文件夹
     */
    private File getTempMovieDir() {
        // A "movie" folder in the app cache; mkdirs leaves an existing folder as it is.
        File file = new File(getCacheDir(), "movie");
        file.mkdirs();
        return file;
    }


    /**
     * @param index 顺序上传图片，防止接口请求多次异步造成图片顺序混乱
     */
    private void uploadImage(int index) {
        // Each step passes uploadImageList.size() as the next index. For [http a, local b]: index
        // 0 keeps a and moves to 1, index 1 uploads b and adds its URL, then index 2 is past the
        // end and the save starts.
        if (index >= imageNoEmptyList.size()) { //到达最后一个，调用保存基本信息的接口
            saveStoreGoods();
            return;
        }

        String url = imageNoEmptyList.get(index);
        // Any entry containing "http" is taken as already remote and kept without a request.
        if (url.contains("http")) {
            uploadImageList.add(url);
            uploadImage(uploadImageList.size());
            return;
        }
        Api.FILE_API.uploadImage(FileApi.getImageRequestBody(url))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ICallBack<UpLoadImageDto>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        showLoading();
                    }

                    @Override
                    public void success(UpLoadImageDto entity) {
                        // A refused upload stops the chain; later images are not sent and nothing
                        // is saved.
                        if (!entity.success) {
                            dismissLoading();
                            showToast("图片上传失败");
                            return;
                        }
                        // Appending only after success keeps the saved order the same as the grid
                        // order, even though each request is asynchronous.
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
     * 视频地址上传成功，执行上传基本信息，上传图片、视频文件的地址换成了网路地址
     */
    private void saveStoreGoods() {
        showLoading();
        String goodsDescribe = mEtDescription.getText().toString();//商品描述

        // Joins the URLs with commas and drops the trailing one, e.g. ["u1","u2"] gives "u1,u2";
        // an empty list gives "".
        StringBuffer imagesBuilder = new StringBuffer();
        for (String image : uploadImageList) {
            imagesBuilder.append(image).append(",");
        }
        String goodsImagesStr = imagesBuilder.toString();
        if (!TextUtils.isEmpty(goodsImagesStr)) {
            goodsImagesStr = goodsImagesStr.substring(0, goodsImagesStr.lastIndexOf(","));
        }

        // By this point this is the uploaded or loaded URL, or "" when there is no video.
        String goodsVideoPath = videoPath;
        String startSale = mEtNumberOfCases.getText().toString();//多少起售

        String goodsName = mEtProductName.getText().toString();//商品名称
        String storePrice = mEtSellingPrice.getText().toString();//出售价格

        // id is empty when no detail was loaded, and the edited record's id otherwise.
        Api.GOODS_API.saveStoreGoods(goodsDescribe, goodsImagesStr, goodsVideoPath,
                classAId, classAName, classBId, classBName,
                startSale, sampleGoodsPrice, weight, volume, freightId, freightName,
                hairSamplesFlag + "", goodsName,
                storePrice, id).enqueue(new CallBack<EmptyDto>() {
            @Override
            public void success(EmptyDto mFlag) {
                dismissLoading();
                Intent i = new Intent();
                // 1001 is the result code a caller using actionStartForResult receives after a
                // successful save.
                NewCommodityActivity.this.setResult(1001, i);
                finish();
            }

            @Override
            public void fail(int code, String msg) {
                dismissLoading();
                showStatusMsg(code, msg, LoginActivity.class);
            }
        });
    }

    /**
     * 检测是否可以提交信息
     **/
    private boolean checkEnterStatus(boolean showToast) {
        if (StringUtil.isEmpty(mEtDescription.getText().toString())) {
            if (showToast)
                showToast("请填写描述内容");
            return false;
        }
        if (StringUtil.isEmpty(classAName)) {
            if (showToast)
                showToast("请选择一级分类");
            return false;
        }
        if (StringUtil.isEmpty(classBName)) {
            if (showToast)
                showToast("请选择二级分类");
            return false;
        }
        if (imageList.size() < 1) {
            if (showToast)
                showToast("请上传照片");
            return false;
        }
        return true;
    }
}
