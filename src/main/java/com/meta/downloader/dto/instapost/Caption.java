package com.meta.downloader.dto.instapost;

import bb.b_2;

import java.io.Serializable;

class Caption implements Serializable {

    /**
     * When present, InstaPostItem.getCaptionText returns this text over its own captionText field.
     */
    @b_2("text")
    public String captionText;

    public Caption() {
    }

    public String getCaptionText() {
        return captionText;
    }

    public void setCaptionText(String captionText) {
        this.captionText = captionText;
    }
}
