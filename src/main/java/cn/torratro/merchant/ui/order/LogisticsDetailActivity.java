/*
 * Shows the shipping address and tracking history of the order passed in the launch bundle. init
 * builds the adapter over a shared list and calls getData, and each pull-to-refresh calls getData
 * again. Each successful response rewrites the address views and picks a flag drawable from the
 * country code. It then replaces the list's contents in place so the adapter shows the new rows.
 */
package cn.torratro.merchant.ui.order;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.torratro.merchant.R;
import cn.torratro.merchant.api.Api;
import cn.torratro.merchant.dot.MyOrder;
import cn.torratro.merchant.dot.OrderLogisticsDto;
import cn.torratro.merchant.ui.auths.LoginActivity;
import cn.torratro.merchant.ui.order.adater.LogisticsDetailAdapter;

import com.library.activity.BaseActivity;
import com.library.http.CallBack;
import com.library.utils.glide.GlideUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class LogisticsDetailActivity extends BaseActivity {
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_country)
    ImageView iv_country;
    @BindView(R.id.tv_country)
    TextView tvCountry;
    @BindView(R.id.tv_tel)
    TextView tvTel;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.ll_received_root)
    LinearLayout llReceivedRoot;
    @BindView(R.id.rv_logistics)
    RecyclerView rvLogistics;
    @BindView(R.id.sv_root)
    NestedScrollView svRoot;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    private MyOrder myOrder;
    /**
     * Shared with the adapter by reference. init assigns a new list before creating the adapter,
     * and getData then clears and refills that same instance without ever replacing it.
     */
    private List<OrderLogisticsDto.OrderLogisticsBean> list = new ArrayList<>();
    private LogisticsDetailAdapter adapter;


    @Override
    protected void onGetBundle(Bundle bundle) {
        myOrder = (MyOrder) bundle.getSerializable("order");
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_logistics_detail;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle(getString(R.string.logistics_details));
        list = new ArrayList<>();
        adapter = new LogisticsDetailAdapter(list);
        rvLogistics.setFocusable(false);
        rvLogistics.setFocusableInTouchMode(false);
        rvLogistics.setLayoutManager(new LinearLayoutManager(this));
        rvLogistics.setAdapter(adapter);
        // Each pull-to-refresh repeats the same request, and both callbacks end the refresh
        // animation.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getData();
            }
        });
        getData();
    }

    private void getData() {
        Api.SHOP_STORE_API.orderLogistics(myOrder.getOrderId() + "")
                .enqueue(new CallBack<OrderLogisticsDto>() {
                    @Override
                    public void success(OrderLogisticsDto dto) {

                        dismissLoading();
                        mRefreshLayout.finishRefresh();
                        OrderLogisticsDto.OrderAddressBean orderAddress = dto.getOrderAddress();
                        tvName.setText(orderAddress.getTrueName());
                        tvCountry.setText(orderAddress.getCountry());
                        tvTel.setText(orderAddress.getMobPhone());
                        tvAddress.setText(orderAddress.getAddress());
                        // Turns the country code into a drawable name by lowercasing it, renaming
                        // "do" to "do01" and replacing hyphens with underscores. For example, "DO"
                        // becomes "do01" and "US-CA" becomes "us_ca". The rename is needed because
                        // "do" is a Java keyword and cannot be a resource name. A null or empty
                        // code becomes "".
                        String code = orderAddress.getCountryCode();
                        if (!TextUtils.isEmpty(code)) {
                            code = code.toLowerCase();
                            if (code.equals("do")) {
                                code = "do01";
                            }
                            code = code.replace("-", "_");
                        } else {
                            code = "";
                        }
                        // getIdentifier returns 0 when no drawable has that name, including the
                        // empty name, and in that case GlideUtil receives 0.
                        int res = iv_country.getContext().getResources().getIdentifier(code, "drawable", "cn.torratro.merchant");
                        GlideUtil.loadPicture(res, iv_country);


                        // Clearing and then refilling keeps the adapter's list reference valid,
                        // and notifyDataSetChanged redraws every row.
                        list.clear();
                        list.addAll(dto.getOrderLogistics());
                        adapter.notifyDataSetChanged();

                    }

                    @Override
                    public void fail(int code, String msg) {
                        dismissLoading();
                        // finishRefresh(false) ends the refresh and marks it as failed.
                        if (mRefreshLayout != null) mRefreshLayout.finishRefresh(false);
                        showStatusMsg(code, msg, LoginActivity.class);
                    }
                });


    }
}
