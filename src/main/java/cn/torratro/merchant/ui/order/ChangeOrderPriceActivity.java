/*
 * Lets the merchant change the prices of an order's goods and its freight. The order comes from
 * the bundle, and each onResume refetches the price detail, fills the totals, rebuilds one row per
 * ordered good and recomputes. Confirming a row's unit price, or editing the freight field,
 * recomputes three values through BigDecimalUtils: the goods total from each row's price and
 * quantity, the buyer's amount from that total plus freight, and the discount, which is that
 * amount less the original goods and freight. The confirm button asks in a dialog and then sends
 * the totals together with a goodsId:price list.
 */
package cn.torratro.merchant.ui.order;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.torratro.merchant.R;
import cn.torratro.merchant.api.Api;
import cn.torratro.merchant.dot.ChangeOrderPriceBody;
import cn.torratro.merchant.dot.GetOrderPriceDetailDto;
import cn.torratro.merchant.dot.MyOrder;
import cn.torratro.merchant.ui.auths.LoginActivity;
import cn.torratro.merchant.utils.BigDecimalUtils;
import cn.torratro.merchant.utils.NumberDecimalFilter;

import com.android.library.YLCircleImageView;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.library.activity.BaseActivity;
import com.library.dialog.HintDialog;
import com.library.dto.JsonResult;
import com.library.http.CallBack;
import com.library.utils.glide.GlideUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 修改订单价格
 */
public class ChangeOrderPriceActivity extends BaseActivity {
    @BindView(R.id.ll_goods)
    LinearLayout llGoods;
    @BindView(R.id.et_input_discount)
    EditText etInputDiscount;
    @BindView(R.id.tv_total_original_merchandise)
    TextView tvTotalOriginalMerchandise;
    @BindView(R.id.et_input_logistics_freight)
    EditText etInputLogisticsFreight;
    @BindView(R.id.tv_original_freight)
    TextView tvOriginalFreight;
    @BindView(R.id.et_input_total_goods)
    EditText etInputTotalGoods;
    @BindView(R.id.tv_buyer_actually_paid)
    TextView tvBuyerActuallyPaid;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;


    private MyOrder myOrder;
    private String orderId;
    private GetOrderPriceDetailDto orderDetailData;
    private LayoutInflater mLayoutInflater;
    private boolean isGoodsIsEdit = true;
    boolean isGoodsChrild = false;

    /**
     * Row views kept in the same order as orderDetailData.getOrderGoods(); notifiChangePrice and
     * changePrice pair them by index, so both lists must stay in step.
     */
    private List<View> viewList;

    @Override
    protected void onGetBundle(Bundle bundle) {
        myOrder = (MyOrder) bundle.getSerializable("order");
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_change_order_price;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle(getString(R.string.order_change_price));
        mLayoutInflater = LayoutInflater.from(mContext);
        // The discount field's input passes through a NumberDecimalFilter set with DECIMAL_DIGITS.
        etInputDiscount.setFilters(new InputFilter[]{new NumberDecimalFilter().setDigits(DECIMAL_DIGITS)});
        if (myOrder != null) {
            // Without an order in the bundle, orderId stays null.
            orderId = myOrder.getOrderId() + "";
        }
        etInputLogisticsFreight.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Freight edits made before the detail has loaded change nothing here. Because
                // success sets orderDetailData before it sets the freight text, that setText
                // already runs this code once.
                if (orderDetailData != null) {
                    // Any freight change clears the discount field and locks it.
                    etInputDiscount.setEnabled(false);
                    etInputDiscount.setText("");
                    payMoney = BigDecimalUtils.add2(etInputTotalGoods.getText().toString(), etInputLogisticsFreight.getText().toString());
                    tvBuyerActuallyPaid.setText("￥" + payMoney);
                    // The original amount is the Bak value unless that is empty or "0", in which
                    // case the current amount is used; for example, Bak "" with a goods amount of
                    // 100 gives "100".
                    String goodAmountStr = TextUtils.isEmpty(orderDetailData.getGoodsAmountBak()) || orderDetailData.getGoodsAmountBak().equals("0") ? ""
                            + orderDetailData.getGoodsAmount() : orderDetailData.getGoodsAmountBak();
                    String shipFeeStr = TextUtils.isEmpty(orderDetailData.getShippingFeeBak()) || orderDetailData.getShippingFeeBak().equals("0") ? ""
                            + orderDetailData.getShippingFee() : orderDetailData.getShippingFeeBak();
                    // The discount is the amount paid minus the original goods amount, minus the
                    // original freight.
                    tvDiscount.setText("￥" + BigDecimalUtils.sub("" + BigDecimalUtils.sub(payMoney, goodAmountStr), shipFeeStr));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // The goods total is never typed directly; notifiChangePrice derives it from the row
        // prices.
        etInputTotalGoods.setEnabled(false);  //不能直接修改
    }


    @Override
    public void onResume() {
        super.onResume();
        // Refetching on every resume discards edits that were not confirmed and rebuilds all rows.
        getChangeOrderPrice();
    }

    private String payMoney;
    @BindView(R.id.tv_discount)
    TextView tvDiscount;

    /**
     * 获取修改订单数据
     */
    private void getChangeOrderPrice() {
        Api.ORDER_API.storeUpdateOrderDeatil(orderId).enqueue(new CallBack<GetOrderPriceDetailDto>() {
            @Override
            public void success(GetOrderPriceDetailDto data) {
                dismissLoading();
                orderDetailData = data;
                etInputTotalGoods.setText(data.getGoodsAmount());
                // Since orderDetailData is already set at this point, this setText runs the
                // freight watcher.
                etInputLogisticsFreight.setText(data.getShippingFee() + "");
                tvTotalOriginalMerchandise.setText("￥" + (TextUtils.isEmpty(data.getGoodsAmountBak()) ||
                        data.getGoodsAmountBak().equals("0") ? "" + data.getGoodsAmount()
                        : data.getGoodsAmountBak()));
                tvOriginalFreight.setText("￥" + (TextUtils.isEmpty(data.getShippingFeeBak()) ||
                        data.getShippingFeeBak().equals("0") ? "" + data.getShippingFee() : data.getShippingFeeBak()));
                // This is shown without the ￥ prefix until notifiChangePrice, at the end of this
                // method, overwrites it.
                tvBuyerActuallyPaid.setText(data.getOrderAmount() + "");
                // The old rows are removed and viewList is cleared so that row indices match the
                // fresh goods list.
                llGoods.removeAllViews();
                if (viewList != null) {
                    viewList.clear();
                }
                if (data.getOrderGoods() != null && data.getOrderGoods().size() > 0) {
                    for (int i = 0; i < data.getOrderGoods().size(); i++) {
                        if (viewList == null) {
                            viewList = new ArrayList<>();
                        }
                        View goodsView = getGoodsView(data.getOrderGoods().get(i));
                        viewList.add(goodsView);
                        llGoods.addView(goodsView);
                    }
                }
                notifiChangePrice();
            }

            @Override
            public void fail(int code, String msg) {
                dismissLoading();
                showStatusMsg(code, msg, LoginActivity.class);
            }
        });
    }

    private View getGoodsView(final GetOrderPriceDetailDto.OrderGoodsBean goodsBean) {
        View inflate = mLayoutInflater.inflate(R.layout.item_change_my_order_goods, null);
        YLCircleImageView iv_picture = inflate.findViewById(R.id.iv_picture);
        TextView tv_goods_name = inflate.findViewById(R.id.tv_goods_name);
        TextView tv_specinfo = inflate.findViewById(R.id.tv_specinfo);
        TextView tv_number = inflate.findViewById(R.id.tv_number);
        final EditText et_total_price = inflate.findViewById(R.id.et_total_price);
        final TextView tv_total_price = inflate.findViewById(R.id.tv_total_price);
        final TextView tv_edit = inflate.findViewById(R.id.tv_edit);

        // Each row starts with the store price as its unit price, and that is the value
        // notifiChangePrice multiplies.
        et_total_price.setText(goodsBean.getGoodsStorePrice() + "");
        et_total_price.setVisibility(View.GONE);
        tv_total_price.setText("折扣单价：￥");
        GlideUtil.loadPicture(goodsBean.getGoodsImage() + "", iv_picture);
        tv_goods_name.setText(goodsBean.getGoodsName() + "");
        tv_specinfo.setText("￥" + goodsBean.getGoodsStorePrice());
        et_total_price.setEnabled(true);
        tv_number.setText("X " + goodsBean.getGoodsNum());
        tv_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button text doubles as the mode: "编辑" enters editing and "确认" leaves it.
                if (tv_edit.getText().toString().equals("编辑")) {
                    tv_edit.setText("确认");
                    et_total_price.setEnabled(true);
                    et_total_price.requestFocus();
                    et_total_price.setVisibility(View.VISIBLE);
                    tv_total_price.setVisibility(View.INVISIBLE);
                    Selection.setSelection(et_total_price.getText(), et_total_price.getText().toString().length());
                } else if (tv_edit.getText().toString().equals("确认")) {
                    // An empty price is refused, so the totals are never computed from an empty
                    // string.
                    if (TextUtils.isEmpty(et_total_price.getText().toString())) {
                        showToast("请输入商品单价");
                        return;
                    }
                    tv_edit.setText("编辑");
                    et_total_price.setEnabled(false);
                    et_total_price.setVisibility(View.GONE);
                    tv_total_price.setText("折扣价：￥" + et_total_price.getText().toString());
                    tv_total_price.setVisibility(View.VISIBLE);
                    notifiChangePrice();
                }
            }
        });
        // Both the editor and the label end up visible at first, which overrides the GONE set
        // above.
        et_total_price.setVisibility(View.VISIBLE);
        tv_total_price.setVisibility(View.VISIBLE);
        // Once typing has paused for 600 ms, the text is formatted to two places with setScareUp.
        // If that changes it, the text is written back with the cursor at the end, and the totals
        // are recomputed.
        RxTextView.textChanges(et_total_price)
                .debounce(600, TimeUnit.MILLISECONDS)
                .map(d -> et_total_price.getText().toString())
                .observeOn(Schedulers.io())
                .map(s -> new ArrayList<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    try {
                        // Rewritten only when the formatted price differs from the text, so the rewrite
                        // does not start the check again.
                        if (!TextUtils.isEmpty(et_total_price.getText().toString())
                                && !BigDecimalUtils.setScareUp(new BigDecimal(et_total_price.getText().toString()), 2).equals(et_total_price.getText().toString())) {
                            et_total_price.setText(BigDecimalUtils.setScareUp(new BigDecimal(et_total_price.getText().toString()), 2));
                            Selection.setSelection(et_total_price.getText(),
                                    et_total_price.getText().toString().length());
                            notifiChangePrice();
                        }
                    } catch (NumberFormatException e) {
                        // A number still being typed, such as a lone ".", stays as it is.
                    }
                });
        return inflate;
    }

    /**
     * 实时修改金额
     */
    private void notifiChangePrice() {
        // Row i takes its quantity from getOrderGoods().get(i), multiplies it by the row's price
        // text and adds the product to the running total.
        BigDecimal countPrice = new BigDecimal(0);
        for (int i = 0; i < viewList.size(); i++) {
            EditText et = viewList.get(i).findViewById(R.id.et_total_price);
            BigDecimal bigDecimal = BigDecimalUtils.mul(et.getText().toString(), orderDetailData.getOrderGoods().get(i).getGoodsNum() + "");
            countPrice = BigDecimalUtils.add(countPrice.toPlainString(), bigDecimal.toPlainString());
        }
        // The freight watcher does not see this field change, so the buyer's amount and the
        // discount are recomputed here as well.
        etInputTotalGoods.setText(countPrice.toPlainString() + "");
        payMoney = BigDecimalUtils.add2(etInputTotalGoods.getText().toString(), etInputLogisticsFreight.getText().toString());
        tvBuyerActuallyPaid.setText("￥" + payMoney);
        String goodAmountStr = TextUtils.isEmpty(orderDetailData.getGoodsAmountBak()) || orderDetailData.getGoodsAmountBak().equals("0") ? ""
                + orderDetailData.getGoodsAmount() : orderDetailData.getGoodsAmountBak();
        String shipFeeStr = TextUtils.isEmpty(orderDetailData.getShippingFeeBak()) || orderDetailData.getShippingFeeBak().equals("0") ? ""
                + orderDetailData.getShippingFee() : orderDetailData.getShippingFeeBak();
        tvDiscount.setText("￥" + BigDecimalUtils.sub("" + BigDecimalUtils.sub(payMoney, "" + goodAmountStr), shipFeeStr));

    }

    @OnClick({R.id.tv_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm:
                // Only the right-hand button sends the change; the other two callbacks do nothing.
                HintDialog hintDialog = new HintDialog(mContext, "", "确定修改", getString(R.string.cancel), getString(R.string.ok));
                hintDialog.setCallback(new HintDialog.Callback() {
                    @Override
                    public void onClickConfirm() {
                    }

                    @Override
                    public void onClickLeftBtn() {
                    }

                    @Override
                    public void onClickRightBtn() {
                        changePrice();
                    }
                });
                hintDialog.show();
                break;
        }
    }

    private static final int DECIMAL_DIGITS = 1;

    /**
     * 改价
     */
    private void changePrice() {
        if (!TextUtils.isEmpty(etInputDiscount.getText().toString())) {
            Double.parseDouble(etInputDiscount.getText().toString());
        }

        // Nothing is sent until the price detail has loaded.
        if (orderDetailData != null) {
            showLoading();
            ChangeOrderPriceBody changeOrderPriceBody = new ChangeOrderPriceBody();
            changeOrderPriceBody.setGoodsAmount(etInputTotalGoods.getText().toString());
            // The order amount is recomputed from the current fields rather than read from the
            // displayed buyer amount.
            changeOrderPriceBody.setOrderAmount(BigDecimalUtils.add2(etInputTotalGoods.getText().toString(), etInputLogisticsFreight.getText().toString()));
            changeOrderPriceBody.setOrderId(orderId);
            changeOrderPriceBody.setShippingFee(etInputLogisticsFreight.getText().toString());

            // Each row appends goodsId:price followed by a semicolon, so two goods give a string
            // such as 11:9.50;12:3.00;.
            String goodsIdAmts = "";  //goodsId:price;goodsId:price;
            for (int i = 0; i < viewList.size(); i++) {
                EditText et = viewList.get(i).findViewById(R.id.et_total_price);
                goodsIdAmts += orderDetailData.getOrderGoods().get(i).getGoodsId() + ":" + et.getText().toString() + ";";
            }
            changeOrderPriceBody.setGoodsIdAmts(goodsIdAmts);
            Api.ORDER_API.changeOrderPrice(changeOrderPriceBody).enqueue(new Callback<JsonResult<String>>() {
                @Override
                public void onResponse(Call<JsonResult<String>> call, Response<JsonResult<String>> response) {
                    dismissLoading();
                    // An HTTP error status carries no body.
                    if (response.body() == null) {
                        showToast("数据解析错误");
                        return;
                    }
                    // A server code of "1" means success: the message is shown and the screen
                    // closes. Any other code only shows the message.
                    if (response.body().code.equals("1")) {
                        showToast("" + response.body().message);
                        finish();
                    } else {
                        showToast("" + response.body().message);
                    }
                }

                @Override
                public void onFailure(Call<JsonResult<String>> call, Throwable t) {
                    dismissLoading();
                    // When the request fails without a response, the throwable's text is shown as
                    // a toast.
                    showToast("" + t.toString());
                }
            });
        }
    }
}
