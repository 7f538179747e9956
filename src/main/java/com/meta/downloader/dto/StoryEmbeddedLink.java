package com.meta.downloader.dto;

import android.net.Uri;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class StoryEmbeddedLink implements Serializable {

    @SerializedName("url")
    public String url;

    public StoryEmbeddedLink() {
    }

    /**
     * Host of the decoded target. Inherits getRedirectedUrl's handling when "u" is missing.
     */
    public String getHostUrl() {
        Uri uri = Uri.parse(getRedirectedUrl());
        return uri.getHost();
    }

    // The target address is carried in the "u" query parameter of the link
    public String getRedirectedUrl() {
        // getQueryParameter already decodes once, and Uri.decode decodes again. Example: "%252F"
        // becomes "%2F", then "/".
        return Uri.decode(Uri.parse(url).getQueryParameter("u"));
    }

    public String getUrl() {
        return url;
    }
}
