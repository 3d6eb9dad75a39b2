/*
 * Binds each string of a list to one cell of a merchant picture picker: an empty string shows the
 * add placeholder, and any other string is loaded as an image through GlideUtil with a delete
 * button. Click listeners are registered per state, so the host gets rl_add only from empty cells
 * and iv_business_license or iv_delete only from filled ones.
 */
package cn.torratro.merchant.ui.auths.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.torratro.merchant.R;

import com.android.library.YLCircleImageView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.library.utils.glide.GlideUtil;

import java.util.List;

/**
 * @Description: 商家入驻-适配器
 */
public class MerchantSettledAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public MerchantSettledAdapter(List<String> data) {
        super(R.layout.item_merchant_settled, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        RelativeLayout rlAdd = helper.getView(R.id.rl_add);
        ImageView ivDelete = helper.getView(R.id.iv_delete);
        YLCircleImageView ivBusinessLicense = helper.getView(R.id.iv_business_license);

        // TextUtils.isEmpty treats null and "" alike, so both show the add cell. Each branch sets
        // the visibility of all three views because a recycled holder may still carry the other
        // state.
        if (TextUtils.isEmpty(item)) {
            helper.addOnClickListener(R.id.rl_add);
            rlAdd.setVisibility(View.VISIBLE);
            ivBusinessLicense.setVisibility(View.GONE);
            ivDelete.setVisibility(View.GONE);
        } else {
            helper.addOnClickListener(R.id.iv_business_license);
            helper.addOnClickListener(R.id.iv_delete);
            rlAdd.setVisibility(View.GONE);
            ivBusinessLicense.setVisibility(View.VISIBLE);
            ivDelete.setVisibility(View.VISIBLE);
            GlideUtil.loadPicture(item, ivBusinessLicense);
        }
    }
}
