/*
 * Shows a bottom-anchored, full-width dialog with an optional title, two caller-labelled buttons
 * and a cancel button, and reports which one was pressed through an optional CallBack. Each button
 * dismisses the dialog first and then notifies the callback, so the callback runs while the dialog
 * is already closing.
 */
package cn.torratro.merchant.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.torratro.merchant.R;

import com.library.utils.StringUtil;
import com.library.widget.BGButton;

/**
 * Describe: 选择弹窗
 */
public class SelectDialog extends Dialog {

    @BindView(R.id.btn_top)
    BGButton mBtnTop;
    @BindView(R.id.btn_bottom)
    BGButton mBtnBottom;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    private CallBack mCallBack;

    public SelectDialog(Context context, String titleStr,String topStr,String bottomStr) {
        super(context, R.style.Dialog);
        // Touching outside cancels the dialog without calling any CallBack method; onCancel fires
        // only from the cancel button.
        this.setCanceledOnTouchOutside(true);
        this.setContentView(R.layout.dialog_select);
        ButterKnife.bind(this);
        //设置window属性
        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM); //底部
        window.setWindowAnimations(R.style.bottom_int_out_dialog_style);

        DisplayMetrics metrics = new DisplayMetrics();
        window.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int width = metrics.widthPixels;
        //宽度全屏
        WindowManager.LayoutParams params = window.getAttributes();
        window.setLayout(width, params.height);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        mTvTitle.setText(titleStr);
        // The title row collapses when StringUtil.isEmpty reports titleStr empty, which gives a
        // dialog without a title.
        mTvTitle.setVisibility(StringUtil.isEmpty(titleStr) ? View.GONE : View.VISIBLE);
        mBtnTop.setText(topStr);
        mBtnBottom.setText(bottomStr);

    }

    /**
     * Bound through SelectDialog_ViewBinding; btn_cancel has no field here and is reached only
     * through this handler.
     */
    @OnClick({R.id.btn_top, R.id.btn_bottom, R.id.btn_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_top:
                dismiss();
                if (mCallBack != null) mCallBack.onClickTop();
                break;
            case R.id.btn_bottom:
                dismiss();
                if (mCallBack != null) mCallBack.onClickBottom();
                break;
            case R.id.btn_cancel:
                dismiss();
                if (mCallBack != null) mCallBack.onCancel();
                break;
        }
    }

    /**
     * May be left unset, since every click path checks for null before calling it.
     */
    public void setCallBack(CallBack callBack) {
        this.mCallBack = callBack;
    }

    /**
     * Exactly one method is called per button press, and none when the dialog closes by a touch
     * outside or the back key.
     */
    public interface CallBack {
        void onClickTop();

        void onClickBottom();

        void onCancel();
    }


}
