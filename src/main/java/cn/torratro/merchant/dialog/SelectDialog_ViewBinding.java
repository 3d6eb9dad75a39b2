/*
 * Connects a SelectDialog to its views. The constructor looks up btn_top, btn_bottom and tv_title
 * and stores them in the dialog's fields. It attaches debounced listeners to the two buttons and
 * btn_cancel, all forwarding to onViewClicked. unbind clears the fields and removes the three
 * listeners, and may be called only once.
 */
package cn.torratro.merchant.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torratro.merchant.R;

import com.library.widget.BGButton;

public class SelectDialog_ViewBinding implements Unbinder {
    private SelectDialog target;

    /**
     * Kept only so unbind can detach listeners; these three hold btn_top, btn_bottom and
     * btn_cancel in that order.
     */
    private View view7f0900fe;
    private View view7f0900b7;
    private View view7f0900bc;

    public SelectDialog_ViewBinding(SelectDialog target) {
        // Looks views up under the window's decor view, so the layout must be set first.
        this(target, target.getWindow().getDecorView());
    }

    public SelectDialog_ViewBinding(final SelectDialog target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.btn_top, "field 'mBtnTop' and method 'onViewClicked'");
        target.mBtnTop = Utils.castView(view, R.id.btn_top, "field 'mBtnTop'", BGButton.class);
        view7f0900fe = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_bottom, "field 'mBtnBottom' and method 'onViewClicked'");
        target.mBtnBottom = Utils.castView(view, R.id.btn_bottom, "field 'mBtnBottom'", BGButton.class);
        view7f0900b7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        // btn_cancel gets a listener but no field, so only its existence and click handler are
        // required.
        view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onViewClicked'");
        view7f0900bc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        SelectDialog target = this.target;
        // Guards against a second unbind, which would otherwise find the listener views already
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBtnTop = null;
        target.mBtnBottom = null;
        target.mTvTitle = null;

        view7f0900fe.setOnClickListener(null);
        view7f0900fe = null;
        view7f0900b7.setOnClickListener(null);
        view7f0900b7 = null;
        view7f0900bc.setOnClickListener(null);
        view7f0900bc = null;
    }
}
