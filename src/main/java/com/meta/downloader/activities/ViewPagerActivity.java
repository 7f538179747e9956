/*
 * Shows the media of one post in a ViewPager2. The Post from the intent is handed to a
 * ViewImageModel. Its urls LiveData is observed by the same ViewPagerDataObserver that the adapter
 * uses as its listener, so list changes and page events meet in one object. Because a
 * ViewModelProvider view model outlives configuration changes, the post is only pushed in while
 * urls has no value yet.
 */
package com.meta.downloader.activities;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.MaterialToolbar;
import com.meta.downloader.R;
import com.meta.downloader.dto.Post;

import app.adapter.ViewPagerAdapter;
import app.ui.controls.ClickDispatcher;
import app.ui.listeners.ViewPagerBaseActivity;
import app.ui.listeners.ViewPagerDataObserver;

/**
 * Swipes through the media of one post (extra "post", a Post); a tap opens the page in
 * ImageActivity or VideoActivity.
 */
public class ViewPagerActivity extends ViewPagerBaseActivity {

    public static final int defaultFlag = 0x00000000;
    public ViewPagerAdapter pagerAdapter;
    public com.meta.downloader.viewmodels.ViewImageModel ViewImageModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_pager);
        MaterialToolbar toolbar = findViewById(R.id.toolBar);
        toolbar.setNavigationOnClickListener(new ClickDispatcher(this));

        ViewPagerDataObserver observer = new ViewPagerDataObserver(this, 0);
        pagerAdapter = new ViewPagerAdapter();
        pagerAdapter.listener = observer;
        ViewPager2 viewPager = findViewById(R.id.viewPager);
        viewPager.setAdapter(pagerAdapter);

        ViewImageModel = new ViewModelProvider(this).get(com.meta.downloader.viewmodels.ViewImageModel.class);
        ViewImageModel.urls.observe(this, observer);
        Post post = (Post) getIntent().getSerializableExtra("post");
        // Skipping setPost when urls already holds a value keeps a recreated activity from loading
        // the post again; a missing extra leaves the pager empty.
        if (post != null && ViewImageModel.urls.getValue() == null) {
            ViewImageModel.setPost(post);
        }
    }
}
