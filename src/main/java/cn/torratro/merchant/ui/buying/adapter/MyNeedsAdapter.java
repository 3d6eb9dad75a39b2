/*
 * Binds each NeedGoodsDto to a need card: poster avatar and name, the need text, two category
 * labels, three counters and a nested three-column grid of images taken from a comma-separated
 * string. Taps on the content block and the avatar go to the adapter's item-child-click listener.
 * A tap on any image in the grid is forwarded as an avatar tap, so the host handles both through
 * one path. A new image adapter and layout manager are built on every bind.
 */
package cn.torratro.merchant.ui.buying.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.torratro.merchant.R;
import cn.torratro.merchant.dot.NeedGoodsDto;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.library.utils.glide.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class MyNeedsAdapter extends BaseQuickAdapter<NeedGoodsDto, BaseViewHolder> {
    public MyNeedsAdapter(@Nullable List<NeedGoodsDto> data) {
        super(R.layout.item_my_needs_title, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final NeedGoodsDto item) {
        // Registering both ids sends their clicks to the host's item-child-click listener, which
        // tells them apart by view id.
        helper.addOnClickListener(R.id.ll_content);
        helper.addOnClickListener(R.id.iv_avatar);
        final ImageView iv_avatar = helper.getView(R.id.iv_avatar);
        GlideUtil.loadPicture(item.memberPortrait, iv_avatar);
        helper.setText(R.id.tv_shop_name, item.memberName);
        helper.setText(R.id.tv_needs_title, item.explains);
        helper.setText(R.id.tv_first_classification, item.pcName);
        helper.setText(R.id.tv_secondary_classification, item.gcName);
        helper.setText(R.id.tv_pageviews, item.browseNum + "");
        helper.setText(R.id.tv_comment, item.evalNum);
        helper.setText(R.id.tv_like, item.praiseNum);

        RecyclerView rvMyNeeds = helper.getView(R.id.rv_my_needs);
        List<String> list = new ArrayList<>();
        // TextUtils.isEmpty covers both null and "", which leaves the list empty and the grid
        // blank. For example "a.jpg,b.jpg" gives two entries, and "a.jpg,b.jpg," still gives two
        // because String.split drops trailing empty strings.
        if (!TextUtils.isEmpty(item.imgs)) {
            String[] split = item.imgs.split(",");
            for (String s : split) {
                list.add(s);
            }
        }
        // Three spans per row, so five images fill two rows (3 + 2). Vertical scrolling is turned
        // off so the grid grows to fit its rows inside the outer list instead of scrolling on its
        // own.
        rvMyNeeds.setLayoutManager(new GridLayoutManager(mContext, 3, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        MyNeedsItemAdapter myNeedsItemAdapter = new MyNeedsItemAdapter(list);
        rvMyNeeds.setAdapter(myNeedsItemAdapter);
        myNeedsItemAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // performClick fires the child click registered above for R.id.iv_avatar, so the
                // host sees an image tap as if the avatar were tapped.
                iv_avatar.performClick();
            }
        });
    }
}
