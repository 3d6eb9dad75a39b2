/*
 * Wires the layout views of ResetAccountBindingActivity into its annotated fields and routes
 * clicks on the code view and the complete button to its onClick. The one-argument constructor
 * binds against the window's decor view, so it needs the content view to be set already. Each
 * clickable view is kept in a field so that unbind can detach its listener. unbind also clears the
 * activity's view fields and throws if it is called twice.
 */
package cn.torratro.merchant.ui.auths;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torratro.merchant.R;

import com.library.widget.BGButton;
import com.library.widget.CodeView;

public class ResetAccountBindingActivity_ViewBinding implements Unbinder {
    private ResetAccountBindingActivity target;

    /**
     * Keep the clickable views so unbind can remove their listeners without looking the views up
     * again.
     */
    private View view2131296585;
    private View view2131296450;

    public ResetAccountBindingActivity_ViewBinding(ResetAccountBindingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ResetAccountBindingActivity_ViewBinding(final ResetAccountBindingActivity target, View source) {
        this.target = target;

        View view;
        // The required lookups fail with an error naming the field if the id is missing from the
        // layout or has a different type.
        target.mEtAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'mEtAccount'", EditText.class);
        target.mEtVerificationCode = Utils.findRequiredViewAsType(source, R.id.et_verification_code, "field 'mEtVerificationCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.cv_code, "field 'mCvCode' and method 'onClick'");
        target.mCvCode = Utils.castView(view, R.id.cv_code, "field 'mCvCode'", CodeView.class);
        view2131296585 = view;
        // Both listeners call the same onClick, which tells the two views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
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
        ResetAccountBindingActivity target = this.target;
        // A null target means unbind already ran, so a second call fails here instead of touching
        // cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEtAccount = null;
        target.mEtVerificationCode = null;
        target.mCvCode = null;
        target.mBtnComplete = null;

        view2131296585.setOnClickListener(null);
        view2131296585 = null;
        view2131296450.setOnClickListener(null);
        view2131296450 = null;
    }
}
