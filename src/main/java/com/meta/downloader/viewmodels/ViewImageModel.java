package com.meta.downloader.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.meta.downloader.dto.Post;

import java.util.ArrayList;

/**
 * The pages of ViewPagerActivity: the media URLs of one post and, at the same positions, whether
 * each is a video.
 */
public class ViewImageModel extends ViewModel {
    public final MutableLiveData<ArrayList<String>> urls = new MutableLiveData<>();
    private ArrayList<Boolean> hasVideo = new ArrayList<>();

    public ArrayList<Boolean> getHasVideo() {
        return hasVideo;
    }

    /** The flags are set before the URLs, since observers of the URLs read them. */
    public void setPost(Post post) {
        hasVideo = post.getHasVideo() != null ? post.getHasVideo() : new ArrayList<>();
        urls.setValue(post.getImageOrVideoUrls());
    }
}
