/*
 * Collects a cardholder name and a card number, rejects either one when empty, and sends both to
 * the server to bind a bank card. On success it toasts and closes the screen. On failure,
 * showStatusMsg handles the error code with LoginActivity as its target class.
 */
package cn.torratro.merchant.ui.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.torratro.merchant.R;
import cn.torratro.merchant.api.Api;
import cn.torratro.merchant.im.common.utils.ToastUtils;
import cn.torratro.merchant.ui.auths.LoginActivity;

import com.library.activity.BaseActivity;
import com.library.dto.EmptyDto;
import com.library.http.CallBack;

public class BindBankCardActivity extends BaseActivity {


    @BindView(R.id.et_input_cardholder)
    EditText etInputCardholder;
    @BindView(R.id.et_input_card_number)
    EditText etInputCardNumber;
    @BindView(R.id.tv_complete)
    TextView tvComplete;

    @Override
    protected int getViewId() {
        return R.layout.activity_bind_bank_card;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle(getString(R.string.bind_bank_card));
    }

    @OnClick(R.id.tv_complete)
    public void onClick() {
        // The text is not trimmed, so input of only spaces passes the empty checks below.
        String trim = etInputCardholder.getText().toString();
        String card = etInputCardNumber.getText().toString();
        // The cardholder is checked first, so when both fields are empty only the cardholder
        // prompt shows.
        if (TextUtils.isEmpty(trim)) {
            ToastUtils.showToast("请输入持卡人");
            return;
        }
        if (TextUtils.isEmpty(card)) {
            ToastUtils.showToast("请输入卡号码");
            return;
        }
        bindingBank(card, trim);
    }

    /**
     * Mind the argument order: the card number goes first as bankAccount and the cardholder
     * second.
     */
    private void bindingBank(String bankAccount, String account) {
        showLoading();
        Api.AUTH_API.bindingBank(bankAccount, account).enqueue(new CallBack<EmptyDto>() {
            @Override
            public void success(EmptyDto emptyDto) {
                dismissLoading();
                ToastUtils.showToast("操作成功");
                finish();
            }

            @Override
            public void fail(int code, String msg) {
                dismissLoading();
                showStatusMsg(code, msg, LoginActivity.class);
            }
        });
    }
}
