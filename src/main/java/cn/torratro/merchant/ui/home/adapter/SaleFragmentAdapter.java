/*
 * Binds goods items into item_fragment_sale rows with picture, title, starting batch and
 * currency-signed price. The item's isMore flag opens or closes the ll_more action panel, and the
 * adapter-wide isMultipleChoice flag swaps the action widgets for a selection checkbox. The tap
 * targets for the panel toggle, the panel actions and rl_delete are registered so the adapter's
 * item-child-click listener receives them.
 */
package cn.torratro.merchant.ui.home.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.torratro.merchant.R;
import cn.torratro.merchant.dot.StoreGoodsListDto;
import cn.torratro.merchant.utils.MyUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.library.utils.glide.GlideUtil;

import java.util.List;

/**
 * @ Describe 出售中
 */
public class SaleFragmentAdapter extends BaseQuickAdapter<StoreGoodsListDto, BaseViewHolder> {

    //是否多选状态
    public boolean isMultipleChoice = false;

    /**
     * The given list is the adapter's data, and every row uses the item_fragment_sale layout.
     */
    public SaleFragmentAdapter(List<StoreGoodsListDto> list) {
        super(R.layout.item_fragment_sale, list);
    }


    @Override
    protected void convert(BaseViewHolder helper, StoreGoodsListDto item) {
        ImageView ivIcon = helper.getView(R.id.iv_picture);

        GlideUtil.loadPicture(item.goodsImage, ivIcon);

        //标题
        helper.setText(R.id.tv_title, item.gcName);
        //起批量
        helper.setText(R.id.tv_starting_batch, MyUtils.getStarBatch(item.startSale));
        //单价
        helper.setText(R.id.tv_unit_price, item.getCurrencySign() + item.goodsStorePrice);


        LinearLayout llMore = helper.getView(R.id.ll_more);
        TextView deleteFirst = helper.getView(R.id.tv_delete_1);
        TextView deleteLast = helper.getView(R.id.tv_delete_2);
        ImageView ivMore = helper.getView(R.id.iv_more);
        CheckBox cbSelect = helper.getView(R.id.cb_select);
        RelativeLayout rlDelete = helper.getView(R.id.rl_delete);
        View viewSelect = helper.getView(R.id.view_select_show);
        // When open, the panel shows, tv_delete_2 replaces tv_delete_1 and the arrow becomes
        // d25_shang; when closed, all three revert, with d25_xiala. Each branch sets the same
        // views, so a recycled row cannot keep the previous item's panel state.
        if (item.isMore) {
            llMore.setVisibility(View.VISIBLE);

            deleteFirst.setVisibility(View.GONE);
            deleteLast.setVisibility(View.VISIBLE);

            ivMore.setImageResource(R.mipmap.d25_shang);
        } else {
            ivMore.setImageResource(R.mipmap.d25_xiala);


            llMore.setVisibility(View.GONE);
            deleteFirst.setVisibility(View.VISIBLE);
            deleteLast.setVisibility(View.GONE);
        }

        // The checkbox is set from item.isSelect on every bind, even while hidden, so entering
        // multiple-choice mode shows each item's own selection.
        cbSelect.setChecked(item.isSelect);
        // Because it runs second, this block wins over the isMore block. Multiple-choice mode
        // hides ll_more even for an open item, while normal mode leaves ll_more as already set and
        // only restores the arrow and delete area. Toggling the field shows no change until rows
        // are bound again.
        if (isMultipleChoice) {
            viewSelect.setVisibility(View.VISIBLE);
            cbSelect.setVisibility(View.VISIBLE);
            ivMore.setVisibility(View.GONE);
            llMore.setVisibility(View.GONE);
            rlDelete.setVisibility(View.GONE);
        } else {
            viewSelect.setVisibility(View.GONE);
            cbSelect.setVisibility(View.GONE);


            ivMore.setVisibility(View.VISIBLE);
            rlDelete.setVisibility(View.VISIBLE);
        }

        // Views hidden by the branches above keep their registration, but a GONE view cannot be
        // tapped until it is visible again.
        helper.addOnClickListener(R.id.rl_more);
        helper.addOnClickListener(R.id.ll_resend);
        helper.addOnClickListener(R.id.ll_off_shelf);
        helper.addOnClickListener(R.id.ll_delete);
        helper.addOnClickListener(R.id.ll_edit);
        helper.addOnClickListener(R.id.rl_delete);


    }

}
