/*
 * The first constructor searches the activity's whole window; the second looks up each id in the
 * given view, checks its type and stores it in the activity's field. Views that take clicks are
 * also kept here so that unbind can remove their listeners, and each of those listeners forwards
 * to the activity's onClick. unbind must follow binding exactly once: it clears the activity's
 * fields and the listeners, and a second call throws.
 */
package cn.torratro.merchant.ui.mine;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torratro.merchant.R;

import com.library.widget.TipLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds MyWalletActivity's balance header, sort buttons and ledger list, and sends the clicks of
 * the ids in its @OnClick to its single onClick.
 */
public class MyWalletActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null here means the bindings are already cleared.
     */
    private MyWalletActivity target;
    /**
     * These view fields exist only so that unbind can detach the click listeners attached below.
     */
    private View view_tvWithdrawable;
    private View view_tvWithdraw;
    private View view_rgSort;
    private View view_rbTime;
    private View view_rbSerialNumber;
    private View view_rbMoney;
    private View view_rbType;
    private View view_rvMain;
    private View view_tipLayout;

    public MyWalletActivity_ViewBinding(MyWalletActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MyWalletActivity_ViewBinding(final MyWalletActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent from source; the description names the
        // field and method in that error.
        view = Utils.findRequiredView(source, R.id.tv_withdrawable, "field 'tvWithdrawable' and method 'onClick'");
        // castView throws if the found view is not a TextView, again naming the field.
        target.tvWithdrawable = Utils.castView(view, R.id.tv_withdrawable, "field 'tvWithdrawable'", TextView.class);
        view_tvWithdrawable = view;
        // The debounced listener drops a tap that arrives while an earlier debounced click is
        // still waiting for reset, so a double tap calls onClick once. Every clickable view gets
        // the same forwarding, so onClick tells them apart by the view it receives.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // tvFreeze takes no clicks, so it is bound by type directly and no view is kept for
        // unbind.
        target.tvFreeze = Utils.findRequiredViewAsType(source, R.id.tv_freeze, "field 'tvFreeze'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_withdraw, "field 'tvWithdraw' and method 'onClick'");
        target.tvWithdraw = Utils.castView(view, R.id.tv_withdraw, "field 'tvWithdraw'", TextView.class);
        view_tvWithdraw = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The listener sits on the RadioGroup itself; its buttons get their own listeners below.
        view = Utils.findRequiredView(source, R.id.rg_sort, "field 'rgSort' and method 'onClick'");
        target.rgSort = Utils.castView(view, R.id.rg_sort, "field 'rgSort'", RadioGroup.class);
        view_rgSort = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_time, "field 'rbTime' and method 'onClick'");
        target.rbTime = Utils.castView(view, R.id.rb_time, "field 'rbTime'", RadioButton.class);
        view_rbTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_serial_number, "field 'rbSerialNumber' and method 'onClick'");
        target.rbSerialNumber = Utils.castView(view, R.id.rb_serial_number, "field 'rbSerialNumber'", RadioButton.class);
        view_rbSerialNumber = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_money, "field 'rbMoney' and method 'onClick'");
        target.rbMoney = Utils.castView(view, R.id.rb_money, "field 'rbMoney'", RadioButton.class);
        view_rbMoney = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_type, "field 'rbType' and method 'onClick'");
        target.rbType = Utils.castView(view, R.id.rb_type, "field 'rbType'", RadioButton.class);
        view_rbType = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rv_main, "field 'rvMain' and method 'onClick'");
        target.rvMain = Utils.castView(view, R.id.rv_main, "field 'rvMain'", RecyclerView.class);
        view_rvMain = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tipLayout, "field 'tipLayout' and method 'onClick'");
        target.tipLayout = Utils.castView(view, R.id.tipLayout, "field 'tipLayout'", TipLayout.class);
        view_tipLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Like tvFreeze, refreshLayout gets no click forwarding.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        MyWalletActivity target = this.target;
        // A second unbind fails loudly instead of touching cleared views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so the guard above trips on any later call.
        this.target = null;

        // Nulling the activity's fields lets the views be collected even if the activity object
        // lingers.
        target.tvWithdrawable = null;
        target.tvFreeze = null;
        target.tvWithdraw = null;
        target.rgSort = null;
        target.rbTime = null;
        target.rbSerialNumber = null;
        target.rbMoney = null;
        target.rbType = null;
        target.rvMain = null;
        target.tipLayout = null;
        target.refreshLayout = null;

        // Each anonymous listener holds the final target, so removing it stops these views from
        // keeping the activity reachable.
        view_tvWithdrawable.setOnClickListener(null);
        view_tvWithdrawable = null;
        view_tvWithdraw.setOnClickListener(null);
        view_tvWithdraw = null;
        view_rgSort.setOnClickListener(null);
        view_rgSort = null;
        view_rbTime.setOnClickListener(null);
        view_rbTime = null;
        view_rbSerialNumber.setOnClickListener(null);
        view_rbSerialNumber = null;
        view_rbMoney.setOnClickListener(null);
        view_rbMoney = null;
        view_rbType.setOnClickListener(null);
        view_rbType = null;
        view_rvMain.setOnClickListener(null);
        view_rvMain = null;
        view_tipLayout.setOnClickListener(null);
        view_tipLayout = null;
    }
}
