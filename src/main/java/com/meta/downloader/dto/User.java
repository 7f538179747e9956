/*
 * Maps user JSON onto string properties with plain getters and setters. The id field accepts
 * either pk or id, and the full name accepts either full_name or name. This lets both response
 * shapes fill the same fields, and the class is shared by profile, post and caption-tagging code.
 */
package com.meta.downloader.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class User implements Serializable {
    /**
     * If one JSON object carries both pk and id, Gson keeps the value of whichever key it reads
     * last.
     */
    @SerializedName(value = "pk", alternate = {"id"})
    private String userId;
    @SerializedName("username")
    private String userName;
    @SerializedName(alternate = {"name"}, value = "full_name")
    private String fullName;
    @SerializedName("biography")
    private String bioText;
    @SerializedName("profile_pic_url")
    private String profilePicUrl;
    /**
     * High-resolution picture URL; UserProfile.getProfilePic returns this field rather than
     * profilePicUrl.
     */
    @SerializedName("profile_pic_url_hd")
    private String profilePicUrlHd;
    public String getBioText() {
        return bioText;
    }
    public String getFullName() {
        return fullName;
    }
    public String getProfilePicUrl() {
        return profilePicUrl;
    }
    public String getProfilePicUrlHd() {
        return profilePicUrlHd;
    }
    public String getUserId() {
        return userId;
    }
    public String getUserName() {
        return userName;
    }
    public void setBioText(String bioText) {
        this.bioText = bioText;
    }
    public void setFullName(String fullName) {
        this.fullName = fullName;
    }
    public void setProfilePicUrl(String profilePicUrl) {
        this.profilePicUrl = profilePicUrl;
    }
    public void setProfilePicUrlHd(String profilePicUrlHd) {
        this.profilePicUrlHd = profilePicUrlHd;
    }
    public void setUserId(String userId) {
        this.userId = userId;
    }
    public void setUserName(String userName) {
        this.userName = userName;
    }
}
