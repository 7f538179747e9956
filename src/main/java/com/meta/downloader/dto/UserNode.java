package com.meta.downloader.dto;

import bb.b_2;

import java.io.Serializable;

class UserNode implements Serializable {

    public UserNode() {
    }
    /**
     * May be null; UserEdge then collects that null as is.
     */
    @b_2("node")
    public ReelMentions mentions;

    public ReelMentions getMentions() {
        return mentions;
    }

    public void setMentions(ReelMentions mentions) {
        this.mentions = mentions;
    }
}
