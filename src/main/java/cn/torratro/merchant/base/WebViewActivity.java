/*
 * A screen that shows either a remote page or an HTML snippet in a WebView, with an optional title
 * bar. Its input comes from a Bundle built by startActivity, or from a deep-link Uri that builds a
 * group-detail URL. The WebViewClient chooses where each link goes: it closes the screen, hands
 * the link to another app, drops it, or loads it in place. It also shows a dialog when an SSL
 * error occurs. A file request from the page keeps its callback in uploadMessageAboveL, and
 * onActivityResult later answers that callback with the chosen files.
 */
package cn.torratro.merchant.base;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.torratro.merchant.R;

import com.library.activity.BaseActivity;
import com.library.dialog.HintDialog;
import com.library.http.Http;
import com.library.utils.StringUtil;
import com.library.utils.glide.PictureSelectorUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * WebView加载页面
 */
public class WebViewActivity extends BaseActivity {

    private WebView mWebView;
    private String mTitle;
    private String mUrl;
    private String mContent;
    private boolean mHideTitle;

    public static void startActivity(BaseActivity baseActivity, String title, String url, String content, boolean hideTitle) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("url", url);
        bundle.putString("content", content);
        bundle.putBoolean("hide_title", hideTitle);
        baseActivity.startActivity(bundle, WebViewActivity.class);
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        // A data Uri means the screen was opened from a link; the Bundle is then ignored and
        // mHideTitle stays false.
        Uri uri = getIntent().getData();
        if (uri == null) {
            mTitle = bundle.getString("title");
            mUrl = bundle.getString("url");
            mContent = bundle.getString("content");
            mHideTitle = bundle.getBoolean("hide_title");
        } else {
            // Only type 1 is handled; it needs id and goodsName query parameters, since get(0)
            // throws when either one is missing.
            Integer pageType = StringUtil.toInt(uri.getQueryParameter("type"));
            if (pageType != null && pageType == 1) {
                mUrl = Http.hostH5 + "/group-detail.html?id=" + uri.getQueryParameters("id").get(0) + "&from=share";
                mTitle = uri.getQueryParameters("goodsName").get(0);
            }
        }
    }

    @Override
    protected boolean isUseBaseTitleBar() {
        // Runs off mHideTitle, so onGetBundle has to have set it already.
        return !mHideTitle;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle(mTitle);
        initView();
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_webview;
    }

    @Override
    public void requestPermissionSuccess(int requestCode) {

    }

    @Override
    public void requestPermissionFailed(int requestCode) {

    }

    private void initView() {
        mWebView = findViewById(R.id.web_view);

        //支持运行java脚本
        mWebView.getSettings().setJavaScriptEnabled(true);
        // 支持DOM存储，默认false
        mWebView.getSettings().setDomStorageEnabled(true);
        // 支持保存数据
        mWebView.getSettings().setDatabaseEnabled(true);
        // 设置可以访问文件
        mWebView.getSettings().setAllowFileAccess(true);
        // 不加载缓存内容
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // 普通布局算法
        mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);

        //复写WebViewClient类
        mWebView.setWebViewClient(new WebViewClient() {
            // Every path returns true, so the WebView never loads a link by itself; pages stay in
            // this view only through the explicit loadUrl call below.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (!url.startsWith("http://") && !url.startsWith("https://") && !url.startsWith("mcgroup://")) {
                    // A page can close this screen by linking to tel:back.
                    if (url.equals("tel:back")) {
                        finish();
                        return true;
                    }
                    // Other non-web schemes such as tel: or mailto: go to whatever app handles
                    // them. If none does, the exception is logged and the link is still consumed.
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                        return true;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // These group-share, group-list, goods-detail and contact links are consumed
                    // and do nothing here.
                    if (url.startsWith("mcgroup://shop.example/group-share")) {
                        return true;
                    } else if (url.startsWith("mcgroup://shop.example/group-list")
                            || url.startsWith(Http.hostH5 + "/group-list.html")) {
                        return true;
                    } else if (url.startsWith(Http.hostH5 + "/goodsDetail.html")) {
                        return true;
                    } else if (url.startsWith(Http.hostH5 + "/contact.html")) {
                        return true;
                    } else if (url.startsWith("mcgroup")) {
                        try {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return true;
                    }
                    view.loadUrl(url);
                }
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                if (isFinishing()) {
                    return;
                }
                // Network images are held back while a page loads and are released in
                // onPageFinished, so text can appear first.
                mWebView.getSettings().setBlockNetworkImage(true);
                showLoading();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (isFinishing()) {
                    return;
                }
                mWebView.getSettings().setBlockNetworkImage(false);
                dismissLoading();
            }

            @Override
            public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
                // The load stays paused until the handler is told what to do: the left button
                // cancels and the right button proceeds.
                final HintDialog hintDialog = new HintDialog(mContext, "", "ssl证书验证失败", "取消", "继续");
                hintDialog.setCallback(new HintDialog.Callback() {
                    @Override
                    public void onClickConfirm() {
                    }

                    @Override
                    public void onClickLeftBtn() {
                        handler.cancel();

                    }

                    @Override
                    public void onClickRightBtn() {
                        handler.proceed();
                    }
                });
                hintDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        //如果返回键按下
                        if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                            handler.cancel();
                            hintDialog.dismiss();
                            return true;
                        }
                        return false;
                    }
                });
                hintDialog.show();
            }
        });

        mWebView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {

                // Keeps the callback so onActivityResult can answer it. Returning true tells the
                // WebView the app will give the result.
                uploadMessageAboveL = filePathCallback;

                return true;
            }
        });

        // An empty or null URL makes it render mContent instead, with a style rule that keeps
        // images within the screen width.
        if (mUrl != null && !"".equals(mUrl)) {
            mWebView.loadUrl(mUrl);
        } else {
            String html = "<style>img{max-width:100%}</style>";
            html += mContent;
            mWebView.loadDataWithBaseURL("about:blank", html, "text/html", "UTF-8", "");
        }
    }

    /**
     * Set by onShowFileChooser and cleared after each answer, so each callback is called no more
     * than once.
     */
    ValueCallback<Uri[]> uploadMessageAboveL;

    private final int REQUEST_CODE_PICTURE = 1010;
    private final int REQUEST_CODE_CAMERA = 1011;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelling still answers with an empty array; the WebView does not start another file
        // request until the pending callback has been answered.
        if (resultCode != RESULT_OK) {
            if (uploadMessageAboveL != null) {
                uploadMessageAboveL.onReceiveValue(new Uri[]{});
                uploadMessageAboveL = null;
            }
            return;
        }
        // Gallery results come back as a list of paths, and each path becomes a file Uri. For
        // example, two picked images give a two-element array.
        if (requestCode == REQUEST_CODE_PICTURE) {
            List<String> mSelectList = PictureSelectorUtil.getPaths(data);
            List<Uri> listUri = new ArrayList<>();
            for (String path : mSelectList) {
                listUri.add(Uri.fromFile(new File(path)));
            }
            if (uploadMessageAboveL != null) {
                uploadMessageAboveL.onReceiveValue(listUri.toArray(new Uri[]{}));
            }
            uploadMessageAboveL = null;
        } else if (requestCode == REQUEST_CODE_CAMERA) {
            // The camera result carries one file path in the "result" extra.
            String filePath = data.getStringExtra("result");
            Uri uri = Uri.fromFile(new File(filePath));
            if (uploadMessageAboveL != null) {
                uploadMessageAboveL.onReceiveValue(new Uri[]{uri});
            }
            uploadMessageAboveL = null;
        }
    }

    @Override
    public void onBackPressed() {
        // The back button first walks the WebView history and closes the screen only when no page
        // is left.
        if (mWebView.canGoBack()) {// 返回键退回
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        mWebView.setVisibility(View.GONE);
        super.onDestroy();
    }
}
