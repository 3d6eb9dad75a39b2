/*
 * Shows HTML content fetched from the server in a WebView, under a title supplied by the caller.
 * start puts the title and an integer type into the bundle. init configures the WebView and then
 * sends the type as the "type" parameter through WebApi, rendering the returned HTML string with
 * loadDataWithBaseURL. The WebViewClient keeps http and https links in the same view and hands
 * other schemes to an ACTION_VIEW intent. It also holds back network images and shows a loading
 * indicator while a page loads, and on an SSL error it lets the user choose between cancel and
 * continue.
 */
package com.library.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.library.R;
import com.library.api.WebApi;
import com.library.dialog.HintDialog;
import com.library.dto.WebDto;
import com.library.http.CallBack;
import com.library.http.Http;

import java.util.HashMap;
import java.util.Map;

public class WebViewLoadContentActivity extends BaseActivity {

    public static void start(BaseActivity activity, String title, int type){
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putInt("type", type);
        activity.startActivity(bundle, WebViewLoadContentActivity.class);
    }

    private String mTitle;
    private int mType;
    private WebView mWebView;
    /**
     * Created once per activity instance from the shared Http.http client when the field is
     * initialized.
     */
    private WebApi mWebApi = Http.http.createApi(WebApi.class);

    @Override protected void onGetBundle(Bundle bundle) {
        mTitle = bundle.getString("title");
        // An absent type reads as 0, which takes the final else branch in init.
        mType = bundle.getInt("type");
    }

    @Override protected int getViewId() {
        return R.layout.activity_webview;
    }

    @Override protected void init(Bundle savedInstanceState) {
        setTitle(mTitle);
        mWebView = findViewById(R.id.web_view);
        mWebView.getSettings().setJavaScriptEnabled(true);
        // With multiple windows enabled, window-opening requests from pages reach onCreateWindow
        // in the chrome client below.
        mWebView.getSettings().setSupportMultipleWindows(true);
        mWebView.getSettings().setAllowFileAccess(true);
        mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // http and https URLs load in this same view; other schemes, such as mailto: or
                // tel:, are offered to other apps through ACTION_VIEW.
                if(url.startsWith("http://")||url.startsWith("https://")){
                    view.loadUrl(url);
                    return true;
                }else {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                        return true;
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
                return true;
            }

            @Override public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Page callbacks can still arrive while the activity is finishing; they are
                // skipped then so the loading UI is not touched.
                if(isFinishing()) return;
                // Network images stay blocked until onPageFinished lifts the block, and only then
                // are they fetched.
                mWebView.getSettings().setBlockNetworkImage(true);
                showLoading();
            }

            @Override public void onPageFinished(WebView view, String url) {
                if(isFinishing()) return;
                mWebView.getSettings().setBlockNetworkImage(false);
                dismissLoading();
            }

            @Override public void onReceivedSslError(WebView webView, final SslErrorHandler handler, SslError error) {
                // The left button cancels the load and the right button proceeds despite the
                // certificate error.
                final HintDialog hintDialog = new HintDialog(mContext, "", "ssl证书验证失败", "取消", "继续");
                hintDialog.setCallback(new HintDialog.Callback() {
                    // Left empty: only the two side buttons act on the SSL handler.
                    @Override public void onClickConfirm() {

                    }
                    @Override public void onClickLeftBtn() {
                        handler.cancel();
                    }
                    @Override public void onClickRightBtn() {
                        handler.proceed();
                    }
                });
                hintDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        // Checking for ACTION_UP handles each back press once, not once on key
                        // down and again on key up; the load is cancelled and the dialog closed.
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
        mWebView.setWebChromeClient(new WebChromeClient(){

            @Override public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
                // Hands a new WebView back to the requester through the transport and sends the
                // message; returning true tells WebView that a window was supplied.
                WebView.WebViewTransport mViewTransport = ((WebView.WebViewTransport) resultMsg.obj);
                WebView mChildView =  new WebView(mContext);
                mViewTransport.setWebView(mChildView);
                resultMsg.sendToTarget();
                return true;
            }; //在webview中跳转
        });

        // The loading indicator shows before the request starts, and both success and fail dismiss
        // it.
        showLoading();
        Map<String, String> params= new HashMap<>();
        String url = "";
        // All three branches build the same URL, so only the type parameter changes the request;
        // for type 2 the params are {"type": "2"}.
        if(mType==1) {
            url = Http.baseUrl +"api/common/getDictList.json";
        }else if(mType==2){
            url = Http.baseUrl +"api/common/getDictList.json";
        }else {
            url = Http.baseUrl +"api/common/getDictList.json";
        }
        params.put("type", mType+"");
        mWebApi.loadUrlContent(url, params).enqueue(new CallBack<WebDto>() {
            @Override public void success(WebDto web) {
                dismissLoading();
                // Skips rendering when the response body is null or no WebView is set.
                if(web!=null&&mWebView!=null) {
                    // The HTML string is rendered as UTF-8 with an about:blank base URL and an
                    // empty history URL.
                    mWebView.loadDataWithBaseURL("about:blank", web.content, "text/html", "UTF-8", "");
                }
            }

            @Override public void fail(int code, String msg) {
                dismissLoading();
                showToast(msg);
                if(mWebView!=null){
                    // Loading null data clears the view to a blank page, and the failure message
                    // is shown as a toast.
                    mWebView.loadDataWithBaseURL("about:blank", null, "text/html", "UTF-8", "");
                }
            }
        });
    }

    @Override public void onDestroy() {
        mWebView.setVisibility(View.GONE);
        super.onDestroy();
    }

}
