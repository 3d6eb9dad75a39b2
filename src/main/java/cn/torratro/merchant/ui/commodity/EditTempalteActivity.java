/*
 * Lets the user create or edit a template holding a name, a warehouse, first weight and first fee,
 * and continued weight and renewal values. The id passed through open decides the mode: an empty
 * id means add, and any other id makes init load the template from the goods API and fill the
 * inputs. The top-right text view acts as the save action. It reads all inputs, checks them and
 * sends one save-or-update request, closing the screen on success. The warehouse comes from
 * WarehouseSelectActivity, and its result updates the shared warehouseId and warehouseName fields.
 */
package cn.torratro.merchant.ui.commodity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.torratro.merchant.R;
import cn.torratro.merchant.api.Api;
import cn.torratro.merchant.dot.TemplateDetailDto;
import cn.torratro.merchant.ui.auths.LoginActivity;

import com.library.activity.BaseActivity;
import com.library.dto.EmptyDto;
import com.library.http.CallBack;

/**
 * 模板新增/编辑
 */
public class EditTempalteActivity extends BaseActivity {
    @BindView(R.id.et_template_name)
    EditText mEtTemplateName;
    @BindView(R.id.tv_warehouse_selection)
    TextView mTvWarehouseSelection;
    @BindView(R.id.iv_warehouse_selection)
    ImageView mIvWarehouseSelection;
    @BindView(R.id.et_first_weight)
    EditText mEtFirstWeight;
    @BindView(R.id.et_down_payment)
    EditText mEtDownPayment;
    @BindView(R.id.et_continued_weight)
    EditText mEtContinuedWeight;
    @BindView(R.id.et_renew)
    EditText mEtRenew;

    /**
     * An empty id means add mode. It is also sent unchanged to saveOrUpdate, so an add request
     * carries an empty id.
     */
    private String id = "";
    /**
     * The warehouse values start empty and change only through a template load or a selection
     * result. Saving sends whatever they hold at that moment.
     */
    private String warehouseId = "";
    private String warehouseName = "";
    /**
     * Request code that matches the warehouse selection result in onActivityResult.
     */
    public static final int Edit_CODE=257;

    public static void open(BaseActivity activity, String id) {
        Bundle bundle=new Bundle();
        bundle.putString("id", id);
        activity.startActivity(bundle, EditTempalteActivity.class);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_edit_tempalte;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        // getString with a default returns the default when the key is absent or maps to null, so
        // id is never null afterwards.
        id = bundle.getString("id", "");
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mTvRight.setText("保存");
        mTvRight.setVisibility(View.VISIBLE);
        mTvRight.setTextColor(Color.parseColor("#333333"));
        // Reads every input at click time, so edits made after a template load are what get saved.
        mTvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveOrUpdate(mEtFirstWeight.getText().toString(),mEtDownPayment.getText().toString(),id,
                        mEtTemplateName.getText().toString(),mEtContinuedWeight.getText().toString(),mEtRenew.getText().toString(),warehouseId,warehouseName);
            }
        });
        // Only edit mode fetches the existing template. Add mode starts with empty inputs and the
        // add title.
        if (TextUtils.isEmpty(id)) {
            setTitle("添加模板");
        } else {
            setTitle("编辑模板");
            templateDetail();
        }
    }

    private void templateDetail() {
        showLoading();
        Api.GOODS_API.templateDetail(id).enqueue(new CallBack<TemplateDetailDto>() {
            @Override
            public void success(TemplateDetailDto data) {
                dismissLoading();
                // The warehouse id and name are copied into fields, not just shown, because the
                // save click reads them from there.
                warehouseId=data.warehouseId;
                warehouseName=data.warehouseName;
                mEtTemplateName.setText(data.name);
                mTvWarehouseSelection.setText(warehouseName);
                mEtFirstWeight.setText(data.firstHeavy);
                mEtDownPayment.setText(data.firstHeavyFee);
                mEtContinuedWeight.setText(data.overstepHeavy);
                mEtRenew.setText(data.overstepHeavyFee);
            }

            @Override
            public void fail(int status, String msg) {
                dismissLoading();
                // On failure the inputs keep their current content. The status, message and
                // LoginActivity class are handed to the base class handler.
                showStatusMsg(status, msg, LoginActivity.class);
            }
        });
    }
    private void saveOrUpdate(String firstWeight, String firstPayment, String id,String templateName,String continuedWeight,String renew,String warehouseId,String warehouseName) {
        // Checks run in this order and stop at the first empty input, so only one prompt shows
        // even if several inputs are blank.
        if (TextUtils.isEmpty(firstWeight)){
            showToast("请输入首重");
            return;
        }
        if (TextUtils.isEmpty(firstPayment)){
            showToast("请输入首费");
            return;
        }
        if (TextUtils.isEmpty(templateName)){
            showToast("请输入模板名称");
            return;
        }
        if (TextUtils.isEmpty(continuedWeight)){
            showToast("请输入续重");
            return;
        }
        if (TextUtils.isEmpty(renew)){
            showToast("请输入续费");
            return;
        }
        showLoading();
        Api.GOODS_API.saveOrUpdate(firstWeight, firstPayment, id,templateName,continuedWeight,renew,warehouseId,warehouseName).enqueue(new CallBack<EmptyDto>() {
            @Override
            public void success(EmptyDto data) {
                dismissLoading();
                // On success the screen closes without setting a result.
                finish();
            }

            @Override
            public void fail(int status, String msg) {
                dismissLoading();
                showStatusMsg(status, msg, LoginActivity.class);
            }
        });
    }
    @OnClick({R.id.tv_warehouse_selection, R.id.iv_warehouse_selection})
    public void onClick(View v) {
        // Both the warehouse label and its icon open the same selection screen.
        switch(v.getId()){
            case R.id.tv_warehouse_selection:
            case R.id.iv_warehouse_selection:
                startForResult(null, Edit_CODE, WarehouseSelectActivity.class);

                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult( requestCode, resultCode, data );
        // Cancelled or unrelated results leave the current warehouse unchanged.
        if (requestCode==Edit_CODE&&resultCode==Activity.RESULT_OK){
             // Both values are read from the returned intent's extras named name and id.
             warehouseName = data.getStringExtra("name");
             warehouseId = data.getStringExtra("id");
            mTvWarehouseSelection.setText(warehouseName);
        }
    }
}
