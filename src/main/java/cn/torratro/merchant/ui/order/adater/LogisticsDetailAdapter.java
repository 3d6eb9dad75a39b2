/*
 * Turns each logistics entry into a list row showing its remarks, its delivery time and an
 * optional picture. BaseQuickAdapter calls convert every time a row is bound to an entry.
 */
package cn.torratro.merchant.ui.order.adater;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import cn.torratro.merchant.R;
import cn.torratro.merchant.dot.OrderLogisticsDto;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.library.utils.glide.GlideUtil;

import java.util.List;

/**
 * 物流详情适配器
 */
public class LogisticsDetailAdapter extends BaseQuickAdapter<OrderLogisticsDto.OrderLogisticsBean, BaseViewHolder> {
    public LogisticsDetailAdapter(List<OrderLogisticsDto.OrderLogisticsBean> orderLogisticsList) {
        super(R.layout.item_logistcs_detail, orderLogisticsList);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderLogisticsDto.OrderLogisticsBean item) {
        helper.setText(R.id.tv_statu_two, item.getLogisticsRemarks());//内容
        String logisticsImage = item.getLogisticsImage();
        //物流图片，没有图片时隐藏
        ImageView view = helper.getView(R.id.iamge);
        // Rows are recycled, so the picture is hidden first and shown again only when this entry
        // has an image URL. Otherwise a reused row could keep showing the previous entry's image.
        view.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(logisticsImage)) {
            view.setVisibility(View.VISIBLE);
            GlideUtil.loadPicture(logisticsImage, view);

        }

        helper.setText(R.id.tv_time_two, item.getDeliverTime());//时间
    }
}
