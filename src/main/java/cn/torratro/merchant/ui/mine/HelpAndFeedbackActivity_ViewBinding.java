/*
 * Binds the help and feedback screen's two rows to the activity. Each row is looked up in a view
 * tree, stored in the activity's field, and given a debouncing listener that passes the clicked
 * view to the activity's single onClick handler, so onClick has to tell the rows apart by id.
 * unbind undoes this once by clearing the fields and detaching the listeners.
 */
package cn.torratro.merchant.ui.mine;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torratro.merchant.R;

public class HelpAndFeedbackActivity_ViewBinding implements Unbinder {
    private HelpAndFeedbackActivity target;

    private View view7f0902af;
    private View view7f0902ad;

    /**
     * Searches the window's decor view, so the activity's layout must already be set or the
     * lookups throw.
     */
    public HelpAndFeedbackActivity_ViewBinding(HelpAndFeedbackActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public HelpAndFeedbackActivity_ViewBinding(final HelpAndFeedbackActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException naming this field if the id is absent, and
        // castView throws if the view is not a LinearLayout.
        view = Utils.findRequiredView(source, R.id.linear_help, "field 'linearHelp' and method 'onClick'");
        target.linearHelp = Utils.castView(view, R.id.linear_help, "field 'linearHelp'", LinearLayout.class);
        // The view is also kept here so unbind can still detach its listener after the activity's
        // field has been set to null.
        view7f0902af = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.linear_feedback, "field 'linearFeedback' and method 'onClick'");
        target.linearFeedback = Utils.castView(view, R.id.linear_feedback, "field 'linearFeedback'", LinearLayout.class);
        view7f0902ad = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        HelpAndFeedbackActivity target = this.target;
        // A second call to unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.linearHelp = null;
        target.linearFeedback = null;

        view7f0902af.setOnClickListener(null);
        view7f0902af = null;
        view7f0902ad.setOnClickListener(null);
        view7f0902ad = null;
    }
}
