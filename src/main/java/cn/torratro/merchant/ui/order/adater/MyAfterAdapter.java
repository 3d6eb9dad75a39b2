/*
 * Adapter for the after-sales list that reuses the order row layout. Every row shows one gray
 * logistics button and one yellow end-of-after-sales button, and the refunded goods are inflated
 * into the row's goods container. Click listeners are added for all four button ids, including the
 * hidden ones, so the host's child-click handling can tell the buttons apart by id.
 */
package cn.torratro.merchant.ui.order.adater;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.torratro.merchant.R;
import cn.torratro.merchant.dot.AfterSalesListDto;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.library.utils.glide.GlideUtil;

import java.util.List;

/**
 * 售后列表适配器
 */
public class MyAfterAdapter extends BaseQuickAdapter<AfterSalesListDto, BaseViewHolder> {
    public MyAfterAdapter(List<AfterSalesListDto> myOrdertList) {
        super(R.layout.item_my_order, myOrdertList);

    }

    @Override
    protected void convert(BaseViewHolder helper, AfterSalesListDto item) {

        LogUtils.i("HRF", "FFFFFFFFFFFFFFFFFFFFFFFF");

        // Both button pairs are set on every bind because recycled rows may carry another state.
        // Only the first button of each pair stays visible.
        helper.getView(R.id.btn_gray_one).setVisibility(View.VISIBLE);//查看物流信息
        helper.getView(R.id.btn_gray_two).setVisibility(View.GONE);
        helper.setText(R.id.btn_gray_one, R.string.my_order_logistics_information);//查看物流

        helper.getView(R.id.btn_yello_one).setVisibility(View.VISIBLE);
        helper.getView(R.id.btn_yello_two).setVisibility(View.GONE);
        helper.setText(R.id.btn_yello_one, R.string.end_of_after_sales);//结束售后
        helper.addOnClickListener(R.id.btn_yello_one);
        helper.addOnClickListener(R.id.btn_yello_two);
        helper.addOnClickListener(R.id.btn_gray_two);
        helper.addOnClickListener(R.id.btn_gray_one);
        //商品 子布局
        LinearLayout rootView = helper.getView(R.id.ll_goods_root);
        // Clearing the container first stops a recycled row from piling up goods views from
        // earlier items. A null or empty goods list leaves the container empty.
        rootView.removeAllViews();
        if (item.getRefundGoods() != null && item.getRefundGoods().size() > 0) {
            for (int i = 0; i < item.getRefundGoods().size(); i++) {
                View goodView = getGoodsView(item.getRefundGoods().get(i));
                rootView.addView(goodView);
            }
        }

    }

    //商品布局
    private View getGoodsView(AfterSalesListDto.RefundGoodsBean dto) {
        // Because the parent is null, the item root's XML layout params are not applied, and the
        // LinearLayout gives it default params when it is added.
        View view = mLayoutInflater.inflate(R.layout.item_my_order_goods, null);
        ImageView ivPicture = view.findViewById(R.id.iv_picture);//图片
        TextView tvGoodsName = view.findViewById(R.id.tv_goods_name);//商品名称
        TextView tvSpecinfo = view.findViewById(R.id.tv_specinfo);//退款金额
        TextView tvNumber = view.findViewById(R.id.tv_number);//数量
        GlideUtil.loadPicture(dto.getGoodsImage(), ivPicture);
        tvGoodsName.setText(dto.getGoodsName());
        // The amount is appended after a fixed "FCFA " prefix through String.valueOf, so it
        // appears without any number formatting.
        tvSpecinfo.setText("FCFA " + String.valueOf(dto.getRefundAmount()));
        // A refund quantity of 2 is shown as "x2".
        tvNumber.setText(String.format("x%s", dto.getRefundNum()));
        return view;
    }
}
