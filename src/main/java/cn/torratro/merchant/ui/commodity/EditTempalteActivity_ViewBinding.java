/*
 * Binds the template editor's seven input and warehouse views to the activity's fields, and sends
 * clicks on the warehouse label and icon to its onClick. Those two clicked views are kept here so
 * unbind can remove their listeners after nulling the activity's fields. Unbind may run only once.
 */
package cn.torratro.merchant.ui.commodity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torratro.merchant.R;

public class EditTempalteActivity_ViewBinding implements Unbinder {
    private EditTempalteActivity target;

    /**
     * Stored for unbind, because the matching activity fields are nulled before the listeners are
     * removed.
     */
    private View tvWarehouseSelectionView;
    private View ivWarehouseSelectionView;

    /**
     * Searches the whole window's decor view for the ids.
     */
    public EditTempalteActivity_ViewBinding(EditTempalteActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup throws if its id is missing or has the wrong view type, leaving earlier fields
     * already assigned.
     */
    public EditTempalteActivity_ViewBinding(final EditTempalteActivity target, View source) {
        this.target = target;

        target.mEtTemplateName = Utils.findRequiredViewAsType(source, R.id.et_template_name, "field 'mEtTemplateName'", EditText.class);
        View view = Utils.findRequiredView(source, R.id.tv_warehouse_selection, "field 'mTvWarehouseSelection' and method 'onClick'");
        target.mTvWarehouseSelection = Utils.castView(view, R.id.tv_warehouse_selection, "field 'mTvWarehouseSelection'", TextView.class);
        tvWarehouseSelectionView = view;
        // Both warehouse views share one debounced route to onClick, which tells them apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_warehouse_selection, "field 'mIvWarehouseSelection' and method 'onClick'");
        target.mIvWarehouseSelection = Utils.castView(view, R.id.iv_warehouse_selection, "field 'mIvWarehouseSelection'", ImageView.class);
        ivWarehouseSelectionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mEtFirstWeight = Utils.findRequiredViewAsType(source, R.id.et_first_weight, "field 'mEtFirstWeight'", EditText.class);
        target.mEtDownPayment = Utils.findRequiredViewAsType(source, R.id.et_down_payment, "field 'mEtDownPayment'", EditText.class);
        target.mEtContinuedWeight = Utils.findRequiredViewAsType(source, R.id.et_continued_weight, "field 'mEtContinuedWeight'", EditText.class);
        target.mEtRenew = Utils.findRequiredViewAsType(source, R.id.et_renew, "field 'mEtRenew'", EditText.class);
    }

    @Override
    public void unbind() {
        EditTempalteActivity target = this.target;
        // A second call fails here because the first call cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEtTemplateName = null;
        target.mTvWarehouseSelection = null;
        target.mIvWarehouseSelection = null;
        target.mEtFirstWeight = null;
        target.mEtDownPayment = null;
        target.mEtContinuedWeight = null;
        target.mEtRenew = null;

        // Listener removal uses the stored references, since the activity fields are already null.
        tvWarehouseSelectionView.setOnClickListener(null);
        tvWarehouseSelectionView = null;
        ivWarehouseSelectionView.setOnClickListener(null);
        ivWarehouseSelectionView = null;
    }
}
