/*
 * Builds a WebView in code, puts it into the layout's container and loads the "url" extra. The
 * page-load client drives the progress bar and ends pull-to-refresh, the chrome client feeds the
 * progress value and the page title, and the refresh listener reloads the page. Back, from the
 * toolbar or the system key, steps through the page history before the screen closes, and
 * onDestroy destroys the WebView.
 */
package com.nordaro.mlpt.ui;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nordaro.mlpt.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/** The web shell: loads the "url" extra, shows its title and progress, pull to reload, back walks the page history. */
public class MlBaseWebViewActivity extends AppCompatActivity {
    @BindView(R.id.web_toolbar)
    RelativeLayout webToolbar;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.web_title)
    TextView mWebTitle;
    @BindView(R.id.webview)
    LinearLayout mWebViewContainer;
    @BindView(R.id.web_progress)
    ProgressBar mWebProgress;
    @BindView(R.id.web_back)
    ImageView mWebBack;
    @BindView(R.id.tv_change_icon)
    TextView tvChangeIcon;

    WebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ml_base_web_view);
        ButterKnife.bind(this);
        // The view is created with the activity context and added by hand, so this activity owns
        // it and destroys it in onDestroy.
        mWebView = new WebView(this);
        // JavaScript and DOM storage are switched on before the first load, so they already apply
        // to the first page.
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebViewContainer.addView(mWebView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                mWebProgress.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                mWebProgress.setVisibility(View.GONE);
                // Every finished load ends the refresh state, including the reload started by
                // pull-to-refresh, which otherwise would keep spinning.
                smartRefresh.finishRefresh();
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                mWebProgress.setProgress(newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                mWebTitle.setText(title);
            }
        });
        smartRefresh.setOnRefreshListener(refreshLayout -> mWebView.reload());
        // Loading starts only after both clients are attached, so the first page's progress, title
        // and finish callbacks reach them.
        mWebView.loadUrl(getIntent().getStringExtra("url"));
    }

    @OnClick({R.id.web_back, R.id.tv_change_icon})
    public void onViewClick(View view) {
        // The change icon always finishes; the back arrow goes back one page while there is
        // history and finishes otherwise.
        if (view.getId() == R.id.web_back && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the WebView's resources before the activity itself is torn down.
        mWebView.destroy();
        super.onDestroy();
    }
}
