/*
 * Holds the text of a post's caption object. InstaPostItem reads this before it falls back to its
 * own captionText field.
 */
package com.meta.downloader.dto.instapost;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

class Caption implements Serializable {

    @SerializedName("text")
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
