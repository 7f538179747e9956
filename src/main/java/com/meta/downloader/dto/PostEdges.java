/*
 * Holds the edges array of a sidecar and unwraps each node into its PostItem.
 */
package com.meta.downloader.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.stream.Collectors;

class PostEdges implements Serializable {
    @SerializedName("edges")
    public ArrayList<PostNode> postNodeArrayList;

    public PostEdges() {
    }

    /**
     * Returns a new list on each call, holding the parsed item objects themselves. The list is
     * empty when edges is absent or empty. A node without a node key adds a null entry, because
     * the collector accepts nulls.
     */
    public ArrayList<PostItem> getPostItemsArrayList() {
        if (this.postNodeArrayList != null && !postNodeArrayList.isEmpty()) {
            return this.postNodeArrayList
                    .stream()
                    .map(PostNode::getPostItem)
                    .collect(Collectors.toCollection(ArrayList::new));
        }
        return new ArrayList<>();
    }

    public void setPostNodeArrayList(ArrayList<PostNode> postNodeArrayList) {
        this.postNodeArrayList = postNodeArrayList;
    }
}
