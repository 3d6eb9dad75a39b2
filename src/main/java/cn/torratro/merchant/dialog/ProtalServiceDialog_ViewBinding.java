/*
 * Connects a ProtalServiceDialog to its views. The constructor looks up tv_tip, btn_confirm and
 * btn_cancel in the source view, stores them in the dialog's fields and routes both button clicks
 * to the dialog's onClick through debounced listeners. unbind reverses this once, clearing the
 * fields and listeners.
 */
package cn.torratro.merchant.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torratro.merchant.R;

import com.library.widget.BGButton;

public class ProtalServiceDialog_ViewBinding implements Unbinder {
    private ProtalServiceDialog target;

    /**
     * Holds the confirm button so unbind can remove its listener; view7f0900bc does the same for
     * cancel.
     */
    private View view7f0900c3;
    private View view7f0900bc;

    public ProtalServiceDialog_ViewBinding(ProtalServiceDialog target) {
        // Uses the window's decor view as the source, so setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    public ProtalServiceDialog_ViewBinding(final ProtalServiceDialog target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is absent, and the quoted description names the field or
        // method in the message.
        target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTvTip'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'mBtnConfirm' and method 'onClick'");
        target.mBtnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'mBtnConfirm'", BGButton.class);
        view7f0900c3 = view;
        // The debouncing listener ignores a repeat click that arrives before the previous one has
        // been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'mBtnCancel' and method 'onClick'");
        target.mBtnCancel = Utils.castView(view, R.id.btn_cancel, "field 'mBtnCancel'", BGButton.class);
        view7f0900bc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        ProtalServiceDialog target = this.target;
        // A second unbind fails here instead of working on references that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTip = null;
        target.mBtnConfirm = null;
        target.mBtnCancel = null;

        view7f0900c3.setOnClickListener(null);
        view7f0900c3 = null;
        view7f0900bc.setOnClickListener(null);
        view7f0900bc = null;
    }
}
