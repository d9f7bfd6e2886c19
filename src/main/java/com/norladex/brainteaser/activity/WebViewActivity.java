/*
 * Shows a web page in an embedded WebView with a title bar, a back button and pull-to-refresh.
 * initData reads the url and title from the launching intent's extras, and initLayout builds the
 * binding by hand from the inflated layout. initAdapter and initListener then wire the back
 * button, the WebView clients, the settings and the refresh listener through that binding. Back
 * navigation, from the on-screen button or the hardware key, first steps back through the WebView
 * history and leaves that history behind only when none remains.
 */
package com.norladex.brainteaser.activity;

import app.brainteaser.core.presenter.BasePresenter;
import app.common.ui.util.UiUtils;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norladex.brainteaser.R;
import com.norladex.brainteaser.base.BaseActivity;
import com.norladex.brainteaser.databinding.ActivityWebviewBinding;

public class WebViewActivity extends BaseActivity<BasePresenter> {

    /**
     * Taken from the intent extra "url"; stays null when the activity was started without extras.
     */
    public String url;
    public String title;
    /**
     * Assigned in initLayout; every other method reaches the views through it, so it is null until
     * initLayout has run.
     */
    public ActivityWebviewBinding binding;

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initAdapter() {
        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Going back within the WebView history keeps the user on this screen; finish is
                // reached only when the WebView has no earlier page.
                if(binding.webView.canGoBack()){
                    binding.webView.goBack();
                }else{
                    finish();
                }
            }
        });
    }

    @Override
    public void initListener() {
        // Uses the title and url read by initData; both are null if the intent carried no extras.
        binding.title.setText(title);

        binding.webView.loadUrl(url);
        binding.webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView webView, String url) {

                super.onPageFinished(webView, url);
            }

            @Override
            public void onPageStarted(WebView webView, String url, Bitmap bitmap) {

                super.onPageStarted(webView, url, bitmap);
            }

            // Every link the page follows is loaded into this same WebView and true is returned,
            // so navigation stays inside this screen.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                binding.webView.loadUrl(url);
                return true;
            }
        });

        binding.webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        binding.webView.setHorizontalScrollBarEnabled(false);
        binding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Only a complete load (progress 100) stops the pull-to-refresh spinner;
                // intermediate values such as 40 or 90 leave it spinning.
                if (newProgress == 100) {
                    if (binding.refreshLayout.isRefreshing()) {
                        binding.refreshLayout.setRefreshing(false);
                    }
                }
                super.onProgressChanged(view, newProgress);
            }
        });

        WebSettings webSettings = binding.webView.getSettings();
        // JavaScript and, further down, DOM storage are switched on for pages that rely on scripts
        // and local storage.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        binding.webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //自适应屏幕
        binding.webView.getSettings().setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);
        webSettings.setDomStorageEnabled(true);// 开启Android WebView存储功能

        binding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                // url here is the activity field, so pull-to-refresh reloads the page from the
                // intent, not the page reached later by following links.
                binding.webView.loadUrl(url);
            }
        });
    }

    @Override
    public void initData() {
        Bundle bundle = getIntent().getExtras();
        if(bundle != null) {
            url = bundle.getString("url");
            title = bundle.getString("title");
        }
    }

    @Override
    public void initViews() {

        UiUtils.applyStatusBarStyle(this);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS); //取消设置透明状态栏,使 ContentView 内容不再覆盖状态栏
        getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimary));//设置状态栏颜色
    }

    @Override
    public void initLayout() {
        // Inflated with no parent, so the root keeps its own layout params from the XML and is
        // attached afterwards by setContentView.
        View rootView = getLayoutInflater().inflate(R.layout.activity_webview, null, false);
        // id always holds the view being looked up next, so when a lookup returns null the
        // exception names that view; for example, a layout with back but no progressBar fails
        // naming progressBar.
        int id = R.id.back;

        ImageView backXml = rootView.findViewById(R.id.back);
        if (backXml != null) {
            id = R.id.progressBar;
            ProgressBar progressBarXml = rootView.findViewById(R.id.progressBar);
            if (progressBarXml != null) {
                id = R.id.title;

                TextView titleXml = rootView.findViewById(R.id.title);
                if (titleXml != null) {
                    id = R.id.refresh_layout;

                    SwipeRefreshLayout refreshLayoutXml = rootView.findViewById(R.id.refresh_layout);
                    if (refreshLayoutXml != null) {
                        id = R.id.web_view;

                        WebView webViewXml = rootView.findViewById(R.id.web_view);
                        if (webViewXml != null) {
                            // The root of activity_webview must be a LinearLayout; any other root
                            // type fails this cast with a ClassCastException.
                            LinearLayout rootViewXml = (LinearLayout) rootView;

                            binding = new ActivityWebviewBinding(rootViewXml, backXml, progressBarXml, titleXml, refreshLayoutXml, webViewXml);
                            setContentView(rootViewXml);
                            return;
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key while the WebView has history is consumed here; every other key, and
        // back on the first page, goes to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && binding.webView.canGoBack()) {  //表示按返回键 时的操作
            binding.webView.goBack();   //后退
            return true;    //已处理
        }
        return super.onKeyDown(keyCode, event);
    }
}
