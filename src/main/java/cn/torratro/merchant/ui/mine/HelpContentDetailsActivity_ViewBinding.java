/*
 * Binds the detail screen's content TextView into the activity and clears it on unbind. The field
 * is null until this constructor runs and again after unbind.
 */
package cn.torratro.merchant.ui.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.torratro.merchant.R;

public class HelpContentDetailsActivity_ViewBinding implements Unbinder {
    private HelpContentDetailsActivity target;

    public HelpContentDetailsActivity_ViewBinding(HelpContentDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public HelpContentDetailsActivity_ViewBinding(HelpContentDetailsActivity target, View source) {
        this.target = target;

        // Throws IllegalStateException naming mTvContent if the id is missing or the view is not a
        // TextView.
        target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    }

    @Override
    public void unbind() {
        HelpContentDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvContent = null;
    }
}
