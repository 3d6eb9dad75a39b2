/*
 * Lets a merchant request a withdrawal. A popup picks the payment method and sets pdcType, and the
 * confirm button checks pdcType and the amount field before sending both to the server. pdcType
 * stays 0 until a popup choice sets it, so confirming first only shows a toast. On a successful
 * response the screen closes.
 */
package cn.torratro.merchant.ui.mine;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.torratro.merchant.R;
import cn.torratro.merchant.api.Api;
import cn.torratro.merchant.ui.auths.LoginActivity;

import com.library.activity.BaseActivity;
import com.library.dto.EmptyDto;
import com.library.http.CallBack;

public class WithdrawActivity extends BaseActivity {
    @BindView(R.id.linear_withdraw_account)
    LinearLayout linearWithdrawAccount;
    @BindView(R.id.et_input_money)
    EditText etInputMoney;
    @BindView(R.id.tv_alipay_statu)
    TextView tvAlipayStatu;
    @BindView(R.id.tv_wechat_statu)
    TextView tvWechatStatu;
    @BindView(R.id.liner_bank_card)
    LinearLayout linerBankCard;
    @BindView(R.id.tv_confirm_withdrawal)
    TextView tvConfirmWithdrawal;
    @BindView(R.id.tv_withdraw_ways)
    TextView tv_withdraw_ways;

    /**
     * Stays 0 until a popup option sets it to 3 or 1; the other two options leave it unchanged.
     */
    private int pdcType = 0;

    @Override
    protected int getViewId() {
        return R.layout.activity_withdraw;
    }

    @Override
    protected void onGetBundle(Bundle savedInstanceState) {

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle(getString(R.string.withdraw));
        //隐藏银行卡提现
        linerBankCard.setVisibility(View.GONE);
    }

    @OnClick({R.id.linear_withdraw_account, R.id.liner_bank_card, R.id.tv_confirm_withdrawal})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.linear_withdraw_account:
                // Each tap builds a new popup anchored under the account row.
                showPopWindow(this, linearWithdrawAccount, R.layout.pop_setting_pay);
                break;
            case R.id.liner_bank_card:
                startActivity(null, BindBankCardActivity.class);    //绑定银行卡
                break;
            case R.id.tv_confirm_withdrawal:
                storeWithdraws();
                break;
        }
    }


    //商家提现
    private void storeWithdraws() {
        //pdcType(0=未选择,1=支付宝,3=微信)
        if (pdcType == 0) {
            showToast("请选择提现方式");
            return;
        }
        // Only emptiness is checked here. The text is sent as typed, with no number parsing or
        // range check in this class.
        String money = etInputMoney.getText().toString();
        if (TextUtils.isEmpty(money)) {
            showToast("请输入提现金额");
            return;
        }

        showLoading();
        // The amount goes as a string and the method as its int code.
        Api.SHOP_STORE_API.storeWithdraws(money, pdcType).enqueue(new CallBack<EmptyDto>() {
            @Override
            public void success(EmptyDto dto) {
                dismissLoading();
                showToast("提现成功");
                // The screen closes only on success; on failure it stays open with its inputs.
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
     * Builds, wires and shows a full-width dropdown. The options' listeners write the method label
     * and pdcType into this activity.
     */
    public void showPopWindow(Context context, View parent, int layout) {

        // The anchor view is passed here as the content view, but setContentView replaces it
        // before the popup is shown.
        final PopupWindow popupWindow = new PopupWindow(parent, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Lets touches outside the popup reach the window, together with the background drawable
        // set next.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(context.getDrawable(R.drawable.shape_item_grade));
        // Inflated without a parent; the popup supplies the layout size set above.
        View view = LayoutInflater.from(context).inflate(layout, null, false);
        view.findViewById(R.id.tv_one).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                // The label and the code are set together, so the label always matches what will
                // be sent: tv_one gives 3 and tv_two gives 1.
                tv_withdraw_ways.setText("微信");
                pdcType = 3;
            }
        });
        view.findViewById(R.id.tv_two).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                tv_withdraw_ways.setText("支付宝");
                pdcType = 1;
            }
        });
        view.findViewById(R.id.tv_three).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The third and fourth options only close the popup, leaving any earlier choice in
                // place.
                popupWindow.dismiss();
            }
        });
        view.findViewById(R.id.tv_four).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        popupWindow.setContentView(view);
        // Zero offsets place the popup directly below the account row.
        popupWindow.showAsDropDown(parent, 0, 0);

    }
}
