/*
 * Holds direct references to the web page screen's views, from the root layout down to the back
 * button, progress bar, title, pull-to-refresh container and WebView, so WebViewActivity and the
 * tests reach them as fields instead of by id lookups.
 */
package com.norladex.brainteaser.databinding;

import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class ActivityWebviewBinding {

    public final LinearLayout rootView;
    public final ImageView back;
    public final ProgressBar progressBar;
    public final TextView title;
    public final SwipeRefreshLayout refreshLayout;
    public final WebView webView;

    public ActivityWebviewBinding(LinearLayout rootView, ImageView back, ProgressBar progressBar,
                                  TextView title, SwipeRefreshLayout refreshLayout, WebView webView) {
        this.rootView = rootView;
        this.back = back;
        this.progressBar = progressBar;
        this.title = title;
        this.refreshLayout = refreshLayout;
        this.webView = webView;
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
