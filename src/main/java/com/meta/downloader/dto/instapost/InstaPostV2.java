/*
 * Serves as the root of a response whose items array holds post items; getInstaPost returns the
 * first one.
 */
package com.meta.downloader.dto.instapost;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class InstaPostV2 implements Serializable {

    @SerializedName("items")
    public ArrayList<InstaPostItem> instaPostItems;

    public InstaPostItem getInstaPost() {
        // A missing items array is reported as a private post through RuntimeException. An empty
        // array instead throws IndexOutOfBoundsException from get(0).
        if(instaPostItems==null){
            throw new RuntimeException("It is Instagram Private Post");
        }else{
            return instaPostItems.get(0);
        }

    }

    public ArrayList<InstaPostItem> getInstaPostItems() {
        return instaPostItems;
    }
    public void setInstaPostItems(ArrayList<InstaPostItem> instaPostItems) {
        this.instaPostItems = instaPostItems;
    }
}
