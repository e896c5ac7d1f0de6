/*
 * Shows one of several server pages in a WebView, chosen by the "webType" intent extra. init reads
 * the three extras and sets the screen title from webType. initView reads that same field, so it
 * depends on init having run first. It lays a thin progress bar over the WebView, enables
 * JavaScript, DOM storage, file access and databases, turns caching off, and loads a URL built
 * from the API base, a page path, the saved user code and, for two types, webId. The inner Chrome
 * client moves and hides the progress bar as pages load.
 */
package com.nordaro.mlpt.ui.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AbsoluteLayout;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.nordaro.mlpt.R;
import com.nordaro.mlpt.config.Constants;
import com.nordaro.mlpt.ui.activity.base.BaseActivity;
import com.nordaro.mlpt.utils.SPUtil;

public class WebViewActivity extends BaseActivity {

    /**
     * Filled in by the ButterKnife binding through the annotation, so it cannot be private.
     */
    @BindView(R.id.webView)
    WebView webView;

    private ProgressBar progressbar;
    /**
     * Only the home and homePic URLs use it, as their id parameter.
     */
    private String webId;
    private String webTitle;
    /**
     * Chooses both the title in init and the page in initView.
     */
    private String webType;

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_web_view;
    }

    @Override
    public void init() {

        webType = getIntent().getStringExtra("webType");
        webId = getIntent().getStringExtra("webId");
        webTitle = getIntent().getStringExtra("webTitle");

        // There is no default case, so a value outside these six leaves the title untouched, and
        // initView then loads nothing.
        switch (webType){
            case "price":
                setTitleStr("账户余额");
                break;
            case "xyf":
                setTitleStr("信用分");
                break;
            // Only this case takes the title from the caller, and homePic sets an empty title
            // instead.
            case "home":
                setTitleStr(webTitle);
                break;
            case "homePic":
                setTitleStr("");
                break;
            case "ysxy":
                setTitleStr("跑男隐私协议");
                break;
            case "fwxy":
                setTitleStr("跑男服务协议");
                break;
        }
    }

    @Override
    public void initView() {

        /**在WebView上添加ProgressBar*/
        progressbar = new ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal);
        // WebView lays out children with AbsoluteLayout parameters, so this places the bar at 0,0,
        // full width and 20 pixels tall, on top of the page.
        progressbar.setLayoutParams(new AbsoluteLayout.LayoutParams(AbsoluteLayout.LayoutParams.MATCH_PARENT, 20, 0, 0));
        webView.addView(progressbar);

        // Keeps navigation inside this WebView, as the client below shows.
        webView.setWebViewClient(new MyWebViewClient());
        WebSettings setting = webView.getSettings();
        setting.setJavaScriptEnabled(true);
        setting.setDomStorageEnabled(true);
        setting.setAllowFileAccess(true);
        setting.setDatabaseEnabled(true);

        // This refers to the inner WebChromeClient class declared below, because its name shadows
        // the framework class, and that inner class is what receives the progress callbacks.
        webView.setWebChromeClient(new WebChromeClient());

        /**是否让其自动加载图片*/
        webView.getSettings().setLoadsImagesAutomatically(true);
        /**缓存配置：不使用缓存，每次都从网络加载*/
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

        switch (webType){
            case "price":
                webView.loadUrl(Constants.API_BASE_URL_FINAL + "h5/userAcountRunMan?userCode="+ SPUtil.getString("user_code"));
                break;
            case "xyf":
                webView.loadUrl(Constants.API_BASE_URL_FINAL + "h5/userXinYong?userCode="+ SPUtil.getString("user_code"));
                break;
            case "home":
                // For webType "home" with webId "7", the URL ends in "h5/indexBanner?userCode="
                // followed by the saved code and "&id=7".
                webView.loadUrl(Constants.API_BASE_URL_FINAL + "h5/indexBanner?userCode="+ SPUtil.getString("user_code") + "&id=" + webId);
                break;
            case "homePic":
                webView.loadUrl(Constants.API_BASE_URL_FINAL + "h5/indexAlert?userCode="+ SPUtil.getString("user_code") + "&id=" + webId);
                break;
            case "ysxy":
                // Both agreement types share the clause page and differ only in the fixed id,
                // which matches their webType.
                webView.loadUrl(Constants.API_BASE_URL_FINAL + "h5/clause?userCode="+ SPUtil.getString("user_code") + "&id=ysxy");
                break;
            case "fwxy":
                webView.loadUrl(Constants.API_BASE_URL_FINAL + "h5/clause?userCode="+ SPUtil.getString("user_code") + "&id=fwxy");
                break;
        }
    }

    public class MyWebViewClient extends WebViewClient {

        /**
         * The framework's default for this overload forwards the request's URL to the String
         * overload below, so both paths load the link here.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return super.shouldOverrideUrlLoading(view, request);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            /**返回true,由当前WebView自己加载新的url*/
            view.loadUrl(url);

            // Returning true tells WebView the request is already handled, so it does not start
            // the same load a second time.
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

    }

    /**
     * Its name matches the framework class, which is why the superclass has to be written fully
     * qualified.
     */
    public class WebChromeClient extends android.webkit.WebChromeClient {

        @Override
        public void onReceivedTouchIconUrl(WebView view, String url, boolean precomposed) {
            super.onReceivedTouchIconUrl(view, url, precomposed);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // At 100 the bar is hidden, and below 100 it is shown again if needed, as when a new
            // page starts after an earlier one finished. The value is then set directly, because
            // the bar's default maximum is 100.
            if (newProgress == 100) {
                /**加载完网页进度条消失*/
                progressbar.setVisibility(View.GONE);
            } else {
                /**开始加载网页时显示进度条*/
                if (progressbar.getVisibility() == View.GONE) {
                    progressbar.setVisibility(View.VISIBLE);
                }
                /**设置进度值*/
                progressbar.setProgress(newProgress);
            }
            super.onProgressChanged(view, newProgress);
        }
    }
}
