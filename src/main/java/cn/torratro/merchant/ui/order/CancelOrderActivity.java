/*
 * Lets the merchant cancel one order. The order id comes from the launch bundle. init fills a
 * fixed list of three reasons and records the reason row's width once it has been laid out.
 * Tapping that row opens a dropdown of the same width, and picking an item stores its index and
 * shows its text. The commit button refuses to send while the label still shows the placeholder;
 * otherwise it posts the order id, the free-text note and the one-based reason index, and either
 * server outcome ends the screen through finishResult.
 */
package cn.torratro.merchant.ui.order;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.ListPopupWindow;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import cn.torratro.merchant.R;
import cn.torratro.merchant.api.Api;
import cn.torratro.merchant.im.common.utils.ToastUtils;

import com.library.activity.BaseActivity;
import com.library.dto.EmptyDto;
import com.library.http.CallBack;

import java.util.ArrayList;
import java.util.List;

/**
 * 取消订单
 */
public class CancelOrderActivity extends BaseActivity {

    @BindView(R.id.linear_select_reason)
    RelativeLayout linearSelectReason;
    @BindView(R.id.et_input_reason)
    EditText etInputReason;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    private String orderId;

    @Override
    protected void onGetBundle(Bundle bundle) {
        // Without an "orderId" key this stays null, and the Long.parseLong call in
        // onClickCancelOrder then throws.
        orderId = bundle.getString("orderId");
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_cancel_order;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle(getString(R.string.cancel_order));
        list = new ArrayList<>();
        list.add("买家要求取消");
        list.add("库存不足");
        list.add("其他");
        // The measured width is known only after layout, so it is read in a posted runnable; a
        // dropdown opened before that runs gets a width of 0.
        linearSelectReason.post(new Runnable() {
            @Override
            public void run() {
                width = linearSelectReason.getMeasuredWidth();
            }
        });
    }

    /**
     * A new popup is built on every tap of the reason row, replacing this reference.
     */
    private ListPopupWindow listPopupWindow;
    private List<String> list;
    private int width;
    /**
     * Zero-based index of the chosen reason; it is 0 before any choice, so the commit check relies
     * on the label text rather than on this value.
     */
    private int selectPosition;

    @BindView(R.id.tv_close_reason)
    TextView tv_close_reason;
    @BindView(R.id.tv_required)
    TextView tv_required;

    /**
     * 设置下拉列表
     */
    private void setListPopupWindow(final List<String> list) {
        listPopupWindow = new ListPopupWindow(this);
        listPopupWindow.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_expandable_list_item_1, list));
        listPopupWindow.setWidth(width);
        listPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Modal makes the popup take touches, so taps outside it dismiss it instead of reaching
        // the form below.
        listPopupWindow.setModal(true);
        listPopupWindow.setDropDownGravity(Gravity.LEFT);
        listPopupWindow.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(this, R.color.color_f5)));
        listPopupWindow.setAnchorView(linearSelectReason);
        listPopupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The index follows the list order, so picking 库存不足 at position 1 is later sent as
                // reason 2.
                selectPosition = position;
                tv_close_reason.setText(list.get(position));
                tv_required.setVisibility(View.GONE);
                listPopupWindow.dismiss();
            }
        });
        listPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
        listPopupWindow.show();
    }

    @OnClick({R.id.linear_select_reason, R.id.tv_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.linear_select_reason:
                setListPopupWindow(list);
                break;
            case R.id.tv_commit:
                // A label still equal to the placeholder string means no reason has been picked
                // yet.
                if (tv_close_reason.getText().toString().equals(getString(R.string.reason_for_cancellation))) {
                    ToastUtils.showToast("请选择取消原因");
                    return;
                }
                onClickCancelOrder();
                break;
        }
    }

    /**
     * 取消订单
     */
    private void onClickCancelOrder() {
        // The reason code is one-based: 其他 at position 2 goes out as 3.
        Api.ORDER_API.getCancelOrder(Long.parseLong(orderId), etInputReason.getText().toString(),
                selectPosition + 1).enqueue(new CallBack<EmptyDto>() {
            @Override
            public void success(EmptyDto data) {
                finishResult();
            }

            @Override
            public void fail(int code, String msg) {
                // The error code and message are shown as a toast, and the screen still closes.
                ToastUtils.showToast("code" + code + " " + msg);
                finishResult();
            }
        });
    }
}
