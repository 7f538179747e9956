package com.meta.downloader.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.meta.downloader.R;

import java.util.HashMap;

import app.net.ApiClients;
import app.net.InstaApi;
import app.ui.listeners.HiltInjectedActivity;
import app.ui.listeners.InstagramHeaderLoader;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Instagram web login. Once the WebView holds a session cookie, the cookie string is stored under
 * "cookies" in the instaPref preferences, the app id headers are scraped from the page
 * (InstagramHeaderLoader), and the activity returns RESULT_OK with isFromWebView and isLoggedIn.
 * Leaving before a login returns nothing.
 */
public class WebActivity extends HiltInjectedActivity {
    public static final String LOGIN_URL = "https://www.instagram.com/accounts/login/";
    public String tag = "WebActivity";
    public SharedPreferences preferences;
    public WebView webView;
    public SwipeRefreshLayout swipeRefresh;
    public CompositeDisposable disposables = new CompositeDisposable();
    /** Set once a session cookie was seen, so later page loads do not start a second scrape. */
    public boolean loggedIn = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        preferences = getSharedPreferences(getString(R.string.instaPref), MODE_PRIVATE);
        webView = findViewById(R.id.webView);
        swipeRefresh = findViewById(R.id.swipeRefresh);
        swipeRefresh.setOnRefreshListener(new InstagramHeaderLoader(this, 0));
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        CookieManager.getInstance().setAcceptCookie(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                onPageLoaded(url);
            }
        });
        webView.loadUrl(LOGIN_URL);
    }

    /** Does nothing until the cookies of the loaded page hold an Instagram session. */
    public void onPageLoaded(String url) {
        String cookies = CookieManager.getInstance().getCookie(url);
        if (loggedIn || cookies == null || !cookies.contains("sessionid=")) {
            return;
        }
        loggedIn = true;
        preferences.edit().putString("cookies", cookies).apply();
        HashMap<String, String> headers = new HashMap<>();
        headers.put("cookie", cookies);
        headers.put("user-agent", "Mozilla/5.0 (Macintosh; Intel Mac OS X 10_15_6) AppleWebKit/605.1.15 (KHTML, like Gecko) Version/14.0.3 Safari/605.1.15");
        disposables.add(ApiClients.createBackendClient()
                .create(InstaApi.class)
                .getRawResponse(url, headers)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::finishLoggedIn)
                .subscribe(new InstagramHeaderLoader(this, 1), e -> Log.e(tag, "getHeaders: ", e)));
    }

    /** Returns the login to the caller; a failed header scrape still counts as logged in. */
    public void finishLoggedIn() {
        Intent data = new Intent();
        data.putExtra("isFromWebView", true);
        data.putExtra("isLoggedIn", true);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void onDestroy() {
        disposables.dispose();
        super.onDestroy();
    }
}
