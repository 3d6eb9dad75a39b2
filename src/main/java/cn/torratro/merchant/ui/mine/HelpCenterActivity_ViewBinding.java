/*
 * Binds the help center's list, refresh layout and tip layout into the activity's fields by id,
 * and clears them on unbind. No click listeners are attached, so unbind only has to set the fields
 * to null.
 */
package cn.torratro.merchant.ui.mine;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.torratro.merchant.R;

import com.library.widget.TipLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HelpCenterActivity_ViewBinding implements Unbinder {
    private HelpCenterActivity target;

    public HelpCenterActivity_ViewBinding(HelpCenterActivity target) {
        // Searches the window's decor view, so the activity's layout must already be set before
        // this runs.
        this(target, target.getWindow().getDecorView());
    }

    public HelpCenterActivity_ViewBinding(HelpCenterActivity target, View source) {
        this.target = target;

        // Throws IllegalStateException naming the field if the id is missing or the view has the
        // wrong type.
        target.mRvMain = Utils.findRequiredViewAsType(source, R.id.rv_main, "field 'mRvMain'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mTipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'mTipLayout'", TipLayout.class);
    }

    @Override
    public void unbind() {
        HelpCenterActivity target = this.target;
        // Calling unbind a second time throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvMain = null;
        target.mRefreshLayout = null;
        target.mTipLayout = null;
    }
}
