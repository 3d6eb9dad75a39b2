/*
 * Shows wallet balance records: BaseQuickAdapter inflates item_my_wallet once per
 * WalletListBalanceDto, and convert fills in each record's id, amount, creation time and a type
 * label.
 */
package cn.torratro.merchant.ui.mine.adater;

import androidx.annotation.Nullable;

import cn.torratro.merchant.R;
import cn.torratro.merchant.dot.WalletListBalanceDto;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * <p>
 * 描述 ${我的钱包列表适配器}
 */
public class MyWalletItemAdapter extends BaseQuickAdapter<WalletListBalanceDto, BaseViewHolder> {

    public MyWalletItemAdapter(@Nullable List<WalletListBalanceDto> data) {
        super(R.layout.item_my_wallet, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WalletListBalanceDto item) {
        helper.setText(R.id.tv_serial_number,item.getId()+"");
        helper.setText(R.id.tv_money,item.getAmount()+"");
        helper.setText(R.id.tv_time,item.getCreateTime()+"");
        // The type code picks the label: "1" shows 提现, "2" shows 订单收入, and any other value shows
        // 未知.
        helper.setText(R.id.tv_withdraw,item.getAmtType().equals("1")?"提现":item.getAmtType().equals("2")?"订单收入":"未知");
    }
}
