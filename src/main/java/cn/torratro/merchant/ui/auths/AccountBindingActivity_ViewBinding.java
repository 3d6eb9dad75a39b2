/*
 * Wires AccountBindingActivity's views. It finds the four views by id in a source view and assigns
 * them to the activity's fields. Clicks on cv_code and btn_complete go to the activity's onClick
 * through debouncing listeners. unbind reverses this by clearing the fields and the listeners, and
 * it may be called only once per binding.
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

public class AccountBindingActivity_ViewBinding implements Unbinder {
    private AccountBindingActivity target;

    /**
     * The clickable views are kept so unbind can remove their listeners without looking them up
     * again.
     */
    private View view7f090149;
    private View view7f0900c2;

    public AccountBindingActivity_ViewBinding(AccountBindingActivity target) {
        // Uses the window's decor view as the source, so it must run after the activity has set
        // its content view.
        this(target, target.getWindow().getDecorView());
    }

    public AccountBindingActivity_ViewBinding(final AccountBindingActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup throws when the id is missing or the view has the wrong type. The
        // description string names the field in that error.
        target.mEtAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'mEtAccount'", EditText.class);
        target.mEtVerificationCode = Utils.findRequiredViewAsType(source, R.id.et_verification_code, "field 'mEtVerificationCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.cv_code, "field 'mCvCode' and method 'onClick'");
        target.mCvCode = Utils.castView(view, R.id.cv_code, "field 'mCvCode'", CodeView.class);
        view7f090149 = view;
        // The debouncing listener drops rapid repeat clicks, so one quick double tap does not send
        // two requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_complete, "field 'mBtnComplete' and method 'onClick'");
        target.mBtnComplete = Utils.castView(view, R.id.btn_complete, "field 'mBtnComplete'", BGButton.class);
        view7f0900c2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AccountBindingActivity target = this.target;
        // A cleared target means unbind already ran, and a second call throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mEtAccount = null;
        target.mEtVerificationCode = null;
        target.mCvCode = null;
        target.mBtnComplete = null;

        // Removing the listeners stops the views from holding the activity through the click
        // handlers after unbinding.
        view7f090149.setOnClickListener(null);
        view7f090149 = null;
        view7f0900c2.setOnClickListener(null);
        view7f0900c2 = null;
    }
}
