/*
 * Links the phone-change screen's fields to their views in a source view, found by id, and sends
 * clicks on the code, next and done buttons to the screen's single onClick. It keeps the target
 * and the clicked views so that unbind can clear the fields and remove the listeners. unbind may
 * run only once, because a second call throws.
 */
package cn.torratro.merchant.ui.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torratro.merchant.R;

import com.library.widget.BGButton;
import com.library.widget.CodeView;

public class VerifyMobilePhoneNumberActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    private VerifyMobilePhoneNumberActivity target;

    /**
     * The clickable views are kept here only so unbind can remove their listeners after the
     * target's fields are cleared.
     */
    private View cvCodeClickView;
    private View tvNextClickView;
    private View tvOkClickView;

    public VerifyMobilePhoneNumberActivity_ViewBinding(VerifyMobilePhoneNumberActivity target) {
        // Searches the activity's whole window, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public VerifyMobilePhoneNumberActivity_ViewBinding(final VerifyMobilePhoneNumberActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup fails with an error that names this field if the id is missing or
        // has the wrong type.
        target.et_phone_number = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'et_phone_number'", EditText.class);
        target.et_input_sms = Utils.findRequiredViewAsType(source, R.id.et_input_sms, "field 'et_input_sms'", EditText.class);
        view = Utils.findRequiredView(source, R.id.cv_code, "field 'cvCode' and method 'onClick'");
        target.cvCode = Utils.castView(view, R.id.cv_code, "field 'cvCode'", CodeView.class);
        cvCodeClickView = view;
        // The debouncing listener lets a quick double tap run onClick once, so the code request is
        // not sent twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.linearCheckSms = Utils.findRequiredViewAsType(source, R.id.linear_check_sms, "field 'linearCheckSms'", LinearLayout.class);
        // The next button is both a field and a click source; its label is what onClick reads to
        // tell the stages apart.
        view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onClick'");
        target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", BGButton.class);
        tvNextClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.linearRoot = Utils.findRequiredViewAsType(source, R.id.linear_root, "field 'linearRoot'", LinearLayout.class);
        target.linear_change = Utils.findRequiredViewAsType(source, R.id.linear_change, "field 'linear_change'", LinearLayout.class);
        target.linear_change_ok = Utils.findRequiredViewAsType(source, R.id.linear_change_ok, "field 'linear_change_ok'", LinearLayout.class);
        // The done button is bound only for clicks and has no field in the activity.
        view = Utils.findRequiredView(source, R.id.tv_ok, "method 'onClick'");
        tvOkClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        VerifyMobilePhoneNumberActivity target = this.target;
        // Guards against unbinding twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.et_phone_number = null;
        target.et_input_sms = null;
        target.cvCode = null;
        target.linearCheckSms = null;
        target.tvNext = null;
        target.linearRoot = null;
        target.linear_change = null;
        target.linear_change_ok = null;

        // The listeners are removed so the views no longer refer back to the activity.
        cvCodeClickView.setOnClickListener(null);
        cvCodeClickView = null;
        tvNextClickView.setOnClickListener(null);
        tvNextClickView = null;
        tvOkClickView.setOnClickListener(null);
        tvOkClickView = null;
    }
}
