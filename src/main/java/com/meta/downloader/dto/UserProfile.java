/*
 * Serves as the root of a profile response that is wrapped in a graphql object. Every convenience
 * getter reaches the User through graphQl, so each throws NullPointerException when graphql or its
 * user is missing.
 */
package com.meta.downloader.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserProfile implements Serializable {

    @SerializedName("graphql")
    public GraphQl graphQl;

    public String getBio() {
        return getUser().getBioText();
    }
    public String getFullName() {
        return getUser().getFullName();
    }
    public GraphQl getGraphQl() {
        return graphQl;
    }
    /**
     * Returns the high-resolution picture URL, not the standard one.
     */
    public String getProfilePic() {
        return getUser().getProfilePicUrlHd();
    }
    public User getUser() {
        return graphQl.getUser();
    }
    public String getUserId() {
        return getUser().getUserId();
    }
    public String getUserName() {
        return getUser().getUserName();
    }
}
