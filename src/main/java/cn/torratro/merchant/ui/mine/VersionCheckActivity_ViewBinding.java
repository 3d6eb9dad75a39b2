/*
 * Binds the version screen's three text views by id and forwards taps on the update view to the
 * screen's no-argument onClick. unbind clears the fields and the listener, and throws if it is
 * called a second time.
 */
package cn.torratro.merchant.ui.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torratro.merchant.R;

public class VersionCheckActivity_ViewBinding implements Unbinder {
    private VersionCheckActivity target;

    private View tvUpdateClickView;

    public VersionCheckActivity_ViewBinding(VersionCheckActivity target) {
        // Uses the window's decor view, so the layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public VersionCheckActivity_ViewBinding(final VersionCheckActivity target, View source) {
        this.target = target;

        View view;
        target.tvNowVersion = Utils.findRequiredViewAsType(source, R.id.tv_now_Version, "field 'tvNowVersion'", TextView.class);
        target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
        // The update view is the only click source, and its listener calls onClick with no view
        // argument.
        view = Utils.findRequiredView(source, R.id.tv_update, "field 'tvUpdate' and method 'onClick'");
        target.tvUpdate = Utils.castView(view, R.id.tv_update, "field 'tvUpdate'", TextView.class);
        tvUpdateClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        VersionCheckActivity target = this.target;
        // A null target means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvNowVersion = null;
        target.tvHint = null;
        target.tvUpdate = null;

        // Detaching the listener drops the last reference from the view back to the activity.
        tvUpdateClickView.setOnClickListener(null);
        tvUpdateClickView = null;
    }
}
