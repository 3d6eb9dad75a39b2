/*
 * Shows a system document chosen by type. The title and document type come from the launch bundle,
 * init sets the title, and sysDoc fetches the document and renders its content as rich text.
 * Loading is shown during the request and dismissed on both outcomes, and failures go to
 * showStatusMsg. One open helper goes through BaseActivity, and the other starts the screen from
 * any Context with a plain Intent.
 */
package cn.torratro.merchant.ui.auths;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import cn.torratro.merchant.R;
import cn.torratro.merchant.api.Api;
import cn.torratro.merchant.dot.SysDocDto;
import cn.torratro.merchant.utils.RichTextUtils;

import com.library.activity.BaseActivity;
import com.library.http.CallBack;

/**
 * 协议
 */
public class AgreementActivity extends BaseActivity {

    @BindView(R.id.tv_title_name)
    TextView mTvTitleName;
    @BindView(R.id.tv_content)
    TextView mTvContent;

    private String title;
    /**
     * When onGetBundle runs it replaces this default, and a missing extra becomes an empty string.
     * The default therefore stands only if onGetBundle is not called.
     */
    private String sysDocType = "registration";

    public static void open(BaseActivity activity, String title, String sysDocType) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("sysDocType", sysDocType);
        activity.startActivity(bundle, AgreementActivity.class);
    }
    /**
     * Builds the Intent directly for callers that have only a Context, with the same extras as the
     * BaseActivity variant.
     */
    public static void open(Context context, String title, String sysDocType) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("sysDocType", sysDocType);
        Intent logout = new Intent(context, AgreementActivity.class);
        logout.putExtras(bundle);
        context.startActivity(logout);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_agreement;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        title = bundle.getString("title", "");
        sysDocType = bundle.getString("sysDocType", "");
    }

    @Override
    protected void init(Bundle savedInstanceState) {

        setTitle(title);
        sysDoc();

    }

    private void sysDoc() {
        showLoading();
        Api.AUTH_API.sysDoc(sysDocType).enqueue(new CallBack<SysDocDto>() {
            @Override
            public void success(SysDocDto dto) {
                dismissLoading();
                // The document body is in docContent, and RichTextUtils renders it into the
                // content view.
                RichTextUtils.setText(mTvContent,dto.docContent);
            }

            @Override
            public void fail(int code, String msg) {
                dismissLoading();
                // LoginActivity is passed as the target class for showStatusMsg on failure.
                showStatusMsg(code,msg,LoginActivity.class);
            }
        });
    }


}
