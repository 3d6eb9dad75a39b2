/*
 * Wires the layout views of SetPasswordActivity into its annotated fields. The two visibility
 * toggles and the complete button send clicks to its onClick. The two password fields and the
 * mLlNew container are bound without listeners, since SetPasswordActivity watches the text fields
 * with its own TextWatcher. The one-argument constructor binds against the window's decor view, so
 * it needs the content view to be set already. unbind detaches the three listeners, clears every
 * view field on the activity and throws if it is called a second time.
 */
package cn.torratro.merchant.ui.auths;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torratro.merchant.R;

import com.library.widget.BGButton;

public class SetPasswordActivity_ViewBinding implements Unbinder {
    private SetPasswordActivity target;

    /**
     * One field per clickable view; unbind uses them to remove the listeners.
     */
    private View view2131296763;
    private View view2131296765;
    private View view2131296450;

    public SetPasswordActivity_ViewBinding(SetPasswordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SetPasswordActivity_ViewBinding(final SetPasswordActivity target, View source) {
        this.target = target;

        View view;
        // A missing id or a view of another type fails here with a message naming the field.
        target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mEtPassword'", EditText.class);
        view = Utils.findRequiredView(source, R.id.ibtn_see_et_password, "field 'mIbtnSeeEtPassword' and method 'onClick'");
        target.mIbtnSeeEtPassword = Utils.castView(view, R.id.ibtn_see_et_password, "field 'mIbtnSeeEtPassword'", ImageButton.class);
        view2131296763 = view;
        // Each listener calls the shared onClick, which picks the action from the clicked view's
        // id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mEtPasswordAgain = Utils.findRequiredViewAsType(source, R.id.et_password_again, "field 'mEtPasswordAgain'", EditText.class);
        view = Utils.findRequiredView(source, R.id.ibtn_see_password_again, "field 'mIbtnSeePasswordAgain' and method 'onClick'");
        target.mIbtnSeePasswordAgain = Utils.castView(view, R.id.ibtn_see_password_again, "field 'mIbtnSeePasswordAgain'", ImageButton.class);
        view2131296765 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Bound only as a field; no click handling is attached to this container.
        target.mLlNew = Utils.findRequiredViewAsType(source, R.id.ll_new, "field 'mLlNew'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_complete, "field 'mBtnComplete' and method 'onClick'");
        target.mBtnComplete = Utils.castView(view, R.id.btn_complete, "field 'mBtnComplete'", BGButton.class);
        view2131296450 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SetPasswordActivity target = this.target;
        // A cleared target means the bindings were already released, so a repeat call fails rather
        // than dereferencing cleared view fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEtPassword = null;
        target.mIbtnSeeEtPassword = null;
        target.mEtPasswordAgain = null;
        target.mIbtnSeePasswordAgain = null;
        target.mLlNew = null;
        target.mBtnComplete = null;

        // Removing the listeners drops their references to the activity, which each anonymous
        // listener holds through the captured target.
        view2131296763.setOnClickListener(null);
        view2131296763 = null;
        view2131296765.setOnClickListener(null);
        view2131296765 = null;
        view2131296450.setOnClickListener(null);
        view2131296450 = null;
    }
}
