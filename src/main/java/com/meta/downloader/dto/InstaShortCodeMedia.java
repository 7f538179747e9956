/*
 * Extends PostItem with the sidecar children of a multi-item post. getItems returns an empty list,
 * not null, when the edge_sidecar_to_children key was absent.
 */
package com.meta.downloader.dto;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

class InstaShortCodeMedia extends PostItem {

    @SerializedName("edge_sidecar_to_children")
    public PostEdges edges;

    public InstaShortCodeMedia() {
    }


    public ArrayList<PostItem> getItems() {
        if (edges == null) {
            return new ArrayList<>();
        }
        return edges.getPostItemsArrayList();
    }

}
