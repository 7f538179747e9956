/*
 * Maps an edges array of node wrappers and flattens it into the ReelMentions that each node holds.
 * UserNode does the per-edge unwrapping.
 */
package com.meta.downloader.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.stream.Collectors;

class UserEdge implements Serializable {

    public UserEdge() {
    }
    @SerializedName("edges")
    public ArrayList<UserNode> userNodes;

    public ArrayList<ReelMentions> getUserNodes() {
        // Returns null, not an empty list, when edges is absent or empty. Otherwise it gives one
        // entry per node in order, and an entry is null when that node had no node field.
        if (userNodes == null || userNodes.isEmpty())
            return null;
        return userNodes.stream()
                .map(UserNode::getMentions)
                .collect(Collectors.toCollection(ArrayList::new));
    }
    public void setUserNodes(ArrayList<UserNode> userNodes) {
        this.userNodes = userNodes;
    }
}
