/*
 * Links the withdrawal screen's fields to their views by id. The account row, bank card row and
 * confirm button all forward their clicks to the one onClick, which switches on the view id. The
 * three clicked views are kept so unbind can remove their listeners after clearing every field. A
 * second unbind throws.
 */
package cn.torratro.merchant.ui.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torratro.merchant.R;

public class WithdrawActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value marks the bindings as already released.
     */
    private WithdrawActivity target;

    /**
     * These references exist only so unbind can detach the click listeners.
     */
    private View linearWithdrawAccountClickView;
    private View linerBankCardClickView;
    private View tvConfirmWithdrawalClickView;

    public WithdrawActivity_ViewBinding(WithdrawActivity target) {
        // Binds against the activity's decor view, so the layout must be set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    public WithdrawActivity_ViewBinding(final WithdrawActivity target, View source) {
        this.target = target;

        View view;
        // Found as a plain view first so the same instance can serve as both the typed field and
        // the click source; a wrong type fails with a message naming the field.
        view = Utils.findRequiredView(source, R.id.linear_withdraw_account, "field 'linearWithdrawAccount' and method 'onClick'");
        target.linearWithdrawAccount = Utils.castView(view, R.id.linear_withdraw_account, "field 'linearWithdrawAccount'", LinearLayout.class);
        linearWithdrawAccountClickView = view;
        // The debouncing listener turns a fast double tap into one onClick call, so the popup
        // opens once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.etInputMoney = Utils.findRequiredViewAsType(source, R.id.et_input_money, "field 'etInputMoney'", EditText.class);
        target.tvAlipayStatu = Utils.findRequiredViewAsType(source, R.id.tv_alipay_statu, "field 'tvAlipayStatu'", TextView.class);
        target.tvWechatStatu = Utils.findRequiredViewAsType(source, R.id.tv_wechat_statu, "field 'tvWechatStatu'", TextView.class);
        // The bank card row gets its listener even though the activity hides it in init.
        view = Utils.findRequiredView(source, R.id.liner_bank_card, "field 'linerBankCard' and method 'onClick'");
        target.linerBankCard = Utils.castView(view, R.id.liner_bank_card, "field 'linerBankCard'", LinearLayout.class);
        linerBankCardClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_confirm_withdrawal, "field 'tvConfirmWithdrawal' and method 'onClick'");
        target.tvConfirmWithdrawal = Utils.castView(view, R.id.tv_confirm_withdrawal, "field 'tvConfirmWithdrawal'", TextView.class);
        tvConfirmWithdrawalClickView = view;
        // The confirm button funnels through the same onClick, which sends the withdrawal request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The method label is bound only as a field; the popup's listeners write to it.
        target.tv_withdraw_ways = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_ways, "field 'tv_withdraw_ways'", TextView.class);
    }

    @Override
    public void unbind() {
        WithdrawActivity target = this.target;
        // Calling unbind twice fails here rather than clearing fields a second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.linearWithdrawAccount = null;
        target.etInputMoney = null;
        target.tvAlipayStatu = null;
        target.tvWechatStatu = null;
        target.linerBankCard = null;
        target.tvConfirmWithdrawal = null;
        target.tv_withdraw_ways = null;

        // Listeners are removed after the fields are cleared, so the views no longer call into the
        // activity.
        linearWithdrawAccountClickView.setOnClickListener(null);
        linearWithdrawAccountClickView = null;
        linerBankCardClickView.setOnClickListener(null);
        linerBankCardClickView = null;
        tvConfirmWithdrawalClickView.setOnClickListener(null);
        tvConfirmWithdrawalClickView = null;
    }
}
