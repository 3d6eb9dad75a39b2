/*
 * Binds each merchant order in a RecyclerView list to the item_my_order row, with getGoodsView
 * building one nested row per purchased goods. convert first hides every optional action button
 * and the after-sales block, then switches on the numeric order status to set the status label,
 * the buttons that status allows and, for some statuses, the after-sales figures. After the switch
 * it fills the amounts, registers the action buttons for child clicks, rebuilds the goods list and
 * lets the collect-store flag decide last whether the receivable rows show. convert also writes a
 * payment label back into each order through setPaymentState.
 */
package cn.torratro.merchant.ui.order.adater;

import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.torratro.merchant.R;
import cn.torratro.merchant.dot.MyOrder;
import cn.torratro.merchant.ui.commodity.CommodityDetailsActivity;

import com.android.library.YLCircleImageView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.library.activity.BaseActivity;
import com.library.utils.glide.GlideUtil;
import com.library.widget.BGButton;

import java.util.List;

public class MyOrderAdapter extends BaseQuickAdapter<MyOrder, BaseViewHolder> {
    /**
     * Every order uses the same row layout; the given list becomes the adapter's backing data.
     */
    public MyOrderAdapter(List<MyOrder> data) {
        super(R.layout.item_my_order, data);
    }

    /**
     * Called for each bound position, including when a recycled row is reused for another order,
     * so every view whose state depends on the order is reset here before it is set.
     */
    @Override
    protected void convert(BaseViewHolder helper, MyOrder item) {

        BGButton bgButton = helper.getView(R.id.btn_order_status);
        // Concatenating with an empty string turns a null field into the text "null" instead of
        // throwing.
        helper.setText(R.id.tv_buyer_s_nickname_value, item.getBuyerName() + "");
        helper.setText(R.id.tv_order_number_value, item.getOrderSn() + "");
        helper.setText(R.id.tv_order_time_value, item.getCreateTime() + "");
        helper.setText(R.id.tv_order_notes_value, item.getDeliverExplain() + "");


        LinearLayout llAfterSaleInformation = helper.getView(R.id.ll_after_sale_information);
        // Rows are reused, so the after-sales block and all five action buttons start hidden and
        // each status case below turns on only what it needs.
        llAfterSaleInformation.setVisibility(View.GONE);

        BGButton btnGrayOne = helper.getView(R.id.btn_gray_one);
        BGButton btnGrayTwo = helper.getView(R.id.btn_gray_two);
        BGButton btnGrayThree = helper.getView(R.id.btn_gray_three);

        BGButton btnYelloOne = helper.getView(R.id.btn_yello_one);
        BGButton btnYelloTwo = helper.getView(R.id.btn_yello_two);

        btnGrayOne.setVisibility(View.GONE);
        btnGrayTwo.setVisibility(View.GONE);
        btnGrayThree.setVisibility(View.GONE);

        btnYelloOne.setVisibility(View.GONE);
        btnYelloTwo.setVisibility(View.GONE);

        Log.i("jll", " item.getOrderStatus() " + item.getOrderStatus());

        // Status 100 hides these three rows, so they are made visible again for a row that was
        // last bound to such an order.
        helper.getView(R.id.linear_whether).setVisibility(View.VISIBLE);
        helper.getView(R.id.linear_payment_status).setVisibility(View.VISIBLE);
        helper.getView(R.id.linear_compensation_for_international_freight_difference).setVisibility(View.VISIBLE);


        // Status codes follow the string resources used: 0 closed, 10 pending payment, 20 awaiting
        // shipment, 30 awaiting receipt, 40 completed, 100 awaiting pickup, 110 after-sales; any
        // other value keeps only the defaults set above.
        switch (item.getOrderStatus()) {
            case 40://交易成功（查看评价+超出录入价值+打没打尾款+存仓应收款）
                bgButton.setText(R.string.successful_transaction);
                llAfterSaleInformation.setVisibility(View.VISIBLE); //售后信息
                btnGrayOne.setVisibility(View.VISIBLE);
                helper.setText(R.id.btn_gray_one, R.string.view_reviews);

                // Builds text such as 体重超2.5kg,体积超0.3 m³ for an overstep weight of 2.5 and an
                // overstep volume of 0.3.
                helper.setText(R.id.tv_it_exceeds_the_entered_value, "体重超" + item.getOverstepWeight() + "kg,体积超" + item.getOverstepVolume() + " m³");

                // Maps the collect-store flag "0", "1" or "2" to a payment label and stores it in
                // the order; any other flag leaves the existing paymentState in place, and that is
                // what gets shown.
                switch (item.getOrderAmtCollectStoreFlag()) {
                    case "0":
                        item.setPaymentState("未打款");
                        break;
                    case "1":
                        item.setPaymentState("已打款");
                        break;
                    case "2":
                        item.setPaymentState("支付了预付款");
                        break;
                }
                helper.setText(R.id.tv_payment_status, "" + item.getPaymentState());

                // Amounts are shown raw after the yuan sign, so a difference of 12.5 appears as
                // ￥12.5 with no rounding or padding.
                helper.setText(R.id.tv_compensation_for_international_freight_difference, "￥" + item.getShippingFeeDiffer());

                helper.setText(R.id.tv_accounts_receivable_value, "￥" + item.getOrderStorePayAmt());
                break;
            case 20:// 待发货（联系买家、取消订单、发货）
                bgButton.setText(R.string.my_order_to_be_delivered);
                btnGrayOne.setVisibility(View.VISIBLE);
                btnGrayTwo.setVisibility(View.VISIBLE);
                helper.setText(R.id.btn_gray_one, R.string.contact_buyer);
                helper.setText(R.id.btn_gray_two, R.string.cancel_order);

                btnYelloOne.setVisibility(View.VISIBLE);
                helper.setText(R.id.btn_yello_one, R.string.ship);
                break;
            // Text is set on the button objects directly here; this reaches the same views as
            // helper.setText with those ids.
            case 10:// 待付款（联系买家、取消订单、修改价格）
                bgButton.setText(R.string.my_order_pending_payment);

                btnGrayOne.setVisibility(View.VISIBLE);
                btnGrayTwo.setVisibility(View.VISIBLE);
                btnGrayOne.setText(R.string.contact_buyer);
                btnGrayTwo.setText(R.string.cancel_order);

                btnYelloOne.setVisibility(View.VISIBLE);
                btnYelloOne.setText(R.string.modify_the_price);

                break;
            case 0:// 交易关闭
                bgButton.setText("交易关闭");
                // Closed orders show only the third gray button, whose text comes from the layout
                // because none is set here.
                btnGrayThree.setVisibility(View.VISIBLE);
                break;
            case 30:// 待收货（查看物流+尾款打没打+存仓应收款+超出录入价值）
                bgButton.setText(R.string.my_order_to_be_received);
                btnYelloOne.setVisibility(View.VISIBLE);

                helper.setText(R.id.btn_yello_one, R.string.view_logistics);

                llAfterSaleInformation.setVisibility(View.VISIBLE);//售后信息
                helper.setText(R.id.tv_it_exceeds_the_entered_value, "体重超" + item.getOverstepWeight() + "kg,体积超" + item.getOverstepVolume() + " m³");

                // Same flag-to-label mapping as the completed case, again written back into the
                // order.
                switch (item.getOrderAmtCollectStoreFlag()) {
                    case "0":
                        item.setPaymentState("未打款");
                        break;
                    case "1":
                        item.setPaymentState("已打款");
                        break;
                    case "2":
                        item.setPaymentState("支付了预付款");
                        break;
                }
                helper.setText(R.id.tv_payment_status, "" + item.getPaymentState());

                helper.setText(R.id.tv_compensation_for_international_freight_difference, "￥" + item.getShippingFeeDiffer());

                helper.setText(R.id.tv_accounts_receivable_value, "￥" + item.getOrderStorePayAmt());
                break;

            case 100:// 待自提  (查看物流，查看尾款打没打+存仓应收款)
                bgButton.setText(R.string.my_order_pending);
                helper.setText(R.id.btn_gray_one, R.string.contact_buyer);
                btnYelloOne.setVisibility(View.VISIBLE);
                helper.setText(R.id.btn_yello_one, R.string.view_logistics);

                llAfterSaleInformation.setVisibility(View.VISIBLE);//售后信息

                switch (item.getOrderAmtCollectStoreFlag()) {
                    case "0":
                        item.setPaymentState("未付款");
                        break;
                    case "1":
                        item.setPaymentState("已打款");
                        break;
                    case "2":
                        item.setPaymentState("支付了预付款");
                        break;
                }
                helper.setText(R.id.tv_payment_status, "" + item.getPaymentState());

                helper.setText(R.id.tv_compensation_for_international_freight_difference, "￥" + item.getShippingFeeDiffer());
                helper.setText(R.id.tv_accounts_receivable_value, "￥" + item.getOrderStorePayAmt());

                // Pickup orders show a fixed not-in-warehouse message instead of the overstep
                // figures, and the three rows made visible at the top are hidden again.
                helper.setText(R.id.tv_it_exceeds_the_entered_value, R.string.not_in_a_warehouse);

                helper.getView(R.id.linear_whether).setVisibility(View.GONE);
                helper.getView(R.id.linear_payment_status).setVisibility(View.GONE);
                helper.getView(R.id.linear_compensation_for_international_freight_difference).setVisibility(View.GONE);

                break;
            case 110:// 售后订单（按售后状态显示）
                // Refund flag 0 reads as no after-sales, 1 as in progress, 2 and 3 both as
                // completed; any other value blanks the label.
                switch (item.getRefundFlag()) {
                    case 0:
                        bgButton.setText("无售后");
                        break;
                    case 1:
                        bgButton.setText("售后中");
                        break;
                    case 2:
                        bgButton.setText("售后完成");
                        break;
                    case 3:
                        bgButton.setText("售后完成");
                        break;
                    default:
                        bgButton.setText("");
                        break;
                }

                llAfterSaleInformation.setVisibility(View.VISIBLE); //售后信息
                btnGrayOne.setVisibility(View.VISIBLE);
                helper.setText(R.id.btn_gray_one, R.string.contact_buyer);

                btnGrayOne.setVisibility(View.VISIBLE);
                btnYelloOne.setVisibility(View.VISIBLE);

                helper.getView(R.id.btn_yello_two).setVisibility(View.GONE);

                // The yellow button text is still set while the button is hidden; only flag 0
                // leaves it visible, as the way to finish the after-sales case.
                if (item.getRefundFlag() == 2 || item.getRefundFlag() == 3) {
                    helper.setText(R.id.btn_yello_one, R.string.after_sales_completion);
                    btnYelloOne.setVisibility(View.GONE); //售后完成

                } else if (item.getRefundFlag() == 1) {

                    helper.setText(R.id.btn_yello_one, R.string.complete_after_sales);  //售后中
                    helper.getView(R.id.btn_yello_one).setVisibility(View.GONE);

                } else if (item.getRefundFlag() == 0) {
                    helper.setText(R.id.btn_yello_one, R.string.complete_after_sales);
                }

                helper.setText(R.id.tv_it_exceeds_the_entered_value, "体重超" + item.getOverstepWeight() + "kg,体积超" + item.getOverstepVolume() + " m³");

                // Here the label is chosen from the stored paymentState itself, so it is rewritten
                // only when that value is exactly "0", "1" or "2"; otherwise it is displayed as it
                // stands.
                switch (item.getPaymentState()) {
                    case "0":
                        item.setPaymentState("未打款");
                        break;
                    case "1":
                        item.setPaymentState("已打款");
                        break;
                    case "2":
                        item.setPaymentState("支付了预付款");
                        break;
                }
                helper.setText(R.id.tv_payment_status, "" + item.getPaymentState());

                helper.setText(R.id.tv_compensation_for_international_freight_difference, "￥" + item.getShippingFeeDiffer());
                helper.setText(R.id.tv_accounts_receivable_value, "￥" + item.getOrderStorePayAmt());
                break;
            default:
                break;
        }

        // Total and shipping are shown for every status, e.g. an amount of 100 and a fee of 10
        // give ￥100 and (含运费￥10).
        helper.setText(R.id.price_order_payable, "￥" + item.getOrderAmount());
        helper.setText(R.id.tv_including_freight_price, "(含运费￥" + item.getShippingFee() + ")");
        // Taps on these four buttons are reported through the adapter's item-child click callback,
        // which receives the view id to tell them apart.
        helper.addOnClickListener(R.id.btn_yello_one);
        helper.addOnClickListener(R.id.btn_yello_two);
        helper.addOnClickListener(R.id.btn_gray_two);
        helper.addOnClickListener(R.id.btn_gray_one);

        LinearLayout llGoodsRoot = helper.getView(R.id.ll_goods_root);
        // Clears goods rows left from the order this row last showed; a null or empty goods list
        // then leaves the section empty.
        llGoodsRoot.removeAllViews();

        if (item.getGoodsResults() != null && item.getGoodsResults().size() > 0) {
            for (int i = 0; i < item.getGoodsResults().size(); i++) {
                llGoodsRoot.addView(getGoodsView(item.getGoodsResults().get(i)));
            }

        }


        //仅打款状态为 1 时显示，其余不显示
        if (item.getOrderAmtCollectStoreFlag().equals("1")) {
            // Runs after the status switch, so it overrides any case's setting for the
            // freight-difference row, hiding it even for statuses 30 and 40 unless the flag is
            // "1". The flag must be non-null here and in the switches above, since both call
            // methods on it.
            helper.getView(R.id.linear_compensation_for_international_freight_difference).setVisibility(View.VISIBLE);//国际运费差额赔偿
            helper.getView(R.id.tv_accounts_receivable).setVisibility(View.VISIBLE);    //存仓应收款显示
            helper.getView(R.id.tv_accounts_receivable_value).setVisibility(View.VISIBLE);//存仓应收款值显示
        } else {
            helper.getView(R.id.linear_compensation_for_international_freight_difference).setVisibility(View.GONE);//国际运费差额赔偿
            helper.getView(R.id.tv_accounts_receivable).setVisibility(View.GONE);    //存仓应收款显示
            helper.getView(R.id.tv_accounts_receivable_value).setVisibility(View.GONE);//存仓应收款值显示
        }

    }


    /**
     * Inflates one goods row with no parent, fills image, name, store price and quantity, and
     * makes the whole row open the commodity details page for that goods id.
     */
    private View getGoodsView(MyOrder.GoodsResultsBean bean) {
        View view = mLayoutInflater.inflate(R.layout.item_my_order_goods, null);
        YLCircleImageView imageView = view.findViewById(R.id.iv_picture);
        TextView tvGoodsName = view.findViewById(R.id.tv_goods_name);
        TextView tvSpecinfo = view.findViewById(R.id.tv_specinfo);
        TextView tvNumber = view.findViewById(R.id.tv_number);

        // The image URL goes through string concatenation, so a null URL reaches GlideUtil as the
        // text "null".
        GlideUtil.loadPicture(bean.getGoodsImage() + "", imageView);

        tvGoodsName.setText(bean.getGoodsName() + "");

        // The spec view holds the store price, e.g. ￥9.9 for a price of 9.9.
        tvSpecinfo.setText("￥" + bean.getGoodsStorePrice());

        tvNumber.setText("" + bean.getGoodsNum());

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mContext must be a BaseActivity, or this cast throws when the goods row is
                // tapped; the goods id is passed as a string.
                CommodityDetailsActivity.open((BaseActivity) mContext, bean.getGoodsId() + "");
            }
        });
        return view;
    }

}
