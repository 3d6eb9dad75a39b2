/*
 * Edits the store description using the same flow as the name screen. open passes the current text
 * under the "name" key, and onGetBundle reads it. init fills the field and sets up the title bar.
 * Saving sends the text as the store description and closes the screen only when the server
 * accepts it.
 */
package cn.torratro.merchant.ui.shop;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import cn.torratro.merchant.R;
import cn.torratro.merchant.api.Api;
import cn.torratro.merchant.base.AppApplaction;
import cn.torratro.merchant.ui.auths.LoginActivity;

import com.library.activity.BaseActivity;
import com.library.dto.EmptyDto;
import com.library.http.CallBack;

public class ShopSummaryActivity extends BaseActivity {

   @BindView(R.id.et_name)
   EditText mEtName;

   private String name;

    public static void open(BaseActivity context, String name) {
        Bundle bundle = new Bundle();
        bundle.putString("name", name);
        context.startActivity(bundle, ShopSummaryActivity.class);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_shop_summary;
    }

    @Override
    protected void onGetBundle(Bundle getbundle) {
        // A missing key gives an empty string, leaving the field empty.
        name = getbundle.getString("name", "");
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mEtName.setText(name);
        // Puts the cursor at the end of the loaded description.
        mEtName.setSelection(mEtName.getText().toString().length());
        setTitle("店铺简介");
        // The left text closes without saving; the right text, labelled save, runs saveStoreName.
        mTvLeft.setVisibility(View.VISIBLE);
        mTvLeft.setTextColor(Color.parseColor("#999999"));
        mIvBack.setVisibility(View.GONE);
        mTvRight.setVisibility(View.VISIBLE);
        mTvRight.setTextColor(Color.parseColor("#333333"));
        mTvRight.setText("保存");

        mTvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mTvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveStoreName();
            }
        });
    }

    private void saveStoreName() {
        String name = mEtName.getText().toString();
        // Empty text is refused with a toast before any request is made or loading indicator is
        // shown.
        if (TextUtils.isEmpty(name)) {
            showToast("请输入店铺简介");
            return;
        }
        showLoading();
        // Posts the text to the description endpoint with the application's store id. On failure
        // the screen stays open and the error goes to showStatusMsg.
        Api.SHOP_STORE_API.saveStoreDescription(AppApplaction.getStoreId(), name).enqueue(new CallBack<EmptyDto>() {
            @Override
            public void success(EmptyDto result) {
                dismissLoading();
                finish();
            }

            @Override
            public void fail(int errorCode, String errorMsg) {
                dismissLoading();
                showStatusMsg(errorCode, errorMsg, LoginActivity.class);
            }
        });
    }
}
