/*
 * Displays one help document. open packs its title and content into a Bundle and starts this
 * activity, onGetBundle reads them back, and init shows the title and renders the content as rich
 * text.
 */
package cn.torratro.merchant.ui.mine;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import cn.torratro.merchant.R;
import cn.torratro.merchant.utils.RichTextUtils;

import com.library.activity.BaseActivity;

/**
 * 帮助中心 帮助内容 详情
 */

public class HelpContentDetailsActivity extends BaseActivity {

    @BindView(R.id.tv_content)
    TextView mTvContent;
    private String docTitle;
    private String docContent;


    /**
     * The keys written here must match the ones read in onGetBundle.
     */
    public static void open(BaseActivity activity, String docTitle, String docContent) {
        Bundle bundle = new Bundle();
        bundle.putString("docTitle", docTitle);
        bundle.putString("docContent", docContent);
        activity.startActivity(bundle, HelpContentDetailsActivity.class);
    }


    @Override
    protected void onGetBundle(Bundle bundle) {
        // An absent or null entry yields an empty string instead of null.
        docTitle = bundle.getString("docTitle", "");
        docContent = bundle.getString("docContent", "");
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_help_content_details;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle(docTitle);

        RichTextUtils.setText(mTvContent, docContent + "");
    }
}
