/*
 * Shows a consent dialog whose tip text has two tappable, coloured phrases that open
 * AgreementActivity. It reports the user's choice as an int through CallBack.select: 1 from the
 * confirm button, 0 from the cancel button or the back key. The constructor inflates the layout,
 * binds views with ButterKnife, stretches the window to screen width and then builds the spans, so
 * the views exist before they are used. The dialog never dismisses itself; the callback decides
 * what happens. setCallBack must run before any input, because select is called without a null
 * check.
 */
package cn.torratro.merchant.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.torratro.merchant.R;
import cn.torratro.merchant.ui.auths.AgreementActivity;

import com.library.activity.BaseFullScreenActivity;
import com.library.widget.BGButton;

/**
 * Describe: 协议弹窗
 */
public class ProtalServiceDialog extends Dialog implements View.OnClickListener {

    @BindView(R.id.tv_tip)
    TextView mTvTip;
    @BindView(R.id.btn_confirm)
    BGButton mBtnConfirm;
    @BindView(R.id.btn_cancel)
    BGButton mBtnCancel;
    private CallBack callBack;
    private BaseFullScreenActivity baseActivity;

    public ProtalServiceDialog(Context context) {
        super(context, R.style.Dialog);
        // The context must be a BaseFullScreenActivity, or this cast throws ClassCastException; it
        // is kept only to read string resources.
        baseActivity = (BaseFullScreenActivity) context;
        this.setCanceledOnTouchOutside(false);
        this.setContentView(R.layout.dialog_protocol_service);
        // Must follow setContentView, since binding finds tv_tip and the buttons in the inflated
        // window content.
        ButterKnife.bind(this);
        //设置window属性
        Window window = this.getWindow();
        window.setWindowAnimations(R.style.bottom_int_out_dialog_style);

        DisplayMetrics metrics = new DisplayMetrics();
        window.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int width = metrics.widthPixels;
        //宽度全屏
        WindowManager.LayoutParams params = window.getAttributes();
        // Width becomes the display's pixel width, while the height already in the window
        // attributes is kept.
        window.setLayout(width, params.height);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        SpannableString spannableString = getClickableSpan();
        mTvTip.setText(spannableString);
        mTvTip.setMovementMethod(LinkMovementMethod.getInstance());//开始响应点击事件

        setOnKeyListener(new OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
                // Returning true consumes the back key, so the default cancel does not run. This
                // listener sees both the down and the up event of a press, so select(0) can be
                // called for each.
                boolean flag = false;
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    callBack.select(0);
                    flag = true;
                }
                return flag;
            }
        });
    }

    /**
     * 为协议文字中的《服务协议》和《隐私政策》设置点击事件与颜色
     */
    private SpannableString getClickableSpan() {
        // Each span ends at its start plus 6, the length of the bracketed phrase including both 《
        // 》 marks; if protocol_content held 《服务协议》 at index 10, the span would cover indexes 10 to
        // 15. If a phrase is absent, indexOf gives -1 and setSpan throws.
        SpannableString spanableInfo = new SpannableString(baseActivity.getResources().getString(R.string.protocol_content));
        /**设置文字的单击事件**/
        spanableInfo.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Passes a title and the key registration; the privacy span below does the same
                // with the key privacy.
                AgreementActivity.open(getContext(), "用户协议", "registration");
            }
        }, baseActivity.getResources().getString(R.string.protocol_content).indexOf("《服务协议》"), baseActivity.getResources().getString(R.string.protocol_content).indexOf("《服务协议》") + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        /**设置文字的前景色**/
        spanableInfo.setSpan(new ForegroundColorSpan(Color.RED), baseActivity.getResources().getString(R.string.protocol_content).indexOf("《服务协议》"), baseActivity.getResources().getString(R.string.protocol_content).indexOf("《服务协议》") + 6, Spannable
                .SPAN_EXCLUSIVE_EXCLUSIVE);

        /**设置文字的单击事件**/
        spanableInfo.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                AgreementActivity.open(getContext(), "隐私协议", "privacy");
            }
        }, baseActivity.getResources().getString(R.string.protocol_content).indexOf("《隐私政策》"), baseActivity.getResources().getString(R.string.protocol_content).indexOf("《隐私政策》") + 6, Spannable
                .SPAN_EXCLUSIVE_EXCLUSIVE);
        /**设置文字的前景色**/
        spanableInfo.setSpan(new ForegroundColorSpan(Color.BLUE), baseActivity.getResources().getString(R.string.protocol_content).indexOf("《隐私政策》"), baseActivity.getResources().getString(R.string.protocol_content).indexOf("《隐私政策》") + 6,
                Spannable
                        .SPAN_EXCLUSIVE_EXCLUSIVE);

        return spanableInfo;
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Reached through the binding class's debounced listeners; neither branch dismisses the
     * dialog.
     */
    @OnClick({R.id.btn_confirm, R.id.btn_cancel})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_confirm:
                callBack.select(1);
                break;
            case R.id.btn_cancel:
                callBack.select(0);
                break;
        }
    }

    /**
     * Receives 1 for confirm and 0 for cancel or the back key.
     */
    public interface CallBack {
        void select(int i);
    }

}
