package com.meta.downloader.dto;

import bb.b_2;

import java.io.Serializable;

public class UserProfile implements Serializable {

    @b_2("graphql")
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
     * Returns the HD picture URL, not profilePicUrl.
     */
    public String getProfilePic() {
        return getUser().getProfilePicUrlHd();
    }
    /**
     * Every getter here goes through this, so graphQl must be non-null.
     */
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
