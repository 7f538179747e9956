/*
 * Wraps one edge so Gson can map its node key to a PostItem; PostEdges unwraps it.
 */
package com.meta.downloader.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

class PostNode implements Serializable {
    @SerializedName("node")
    public PostItem postItem;

    public PostNode() {
    }

    public PostItem getPostItem() {
        return postItem;
    }

    public void setPostItem(PostItem postItem) {
        this.postItem = postItem;
    }
}
