package com.meta.downloader.dto;

import bb.b_2;

import java.io.Serializable;

/**
 * Plain holder with no checks; any field may be null, and getters return exactly what was set.
 */
public class User implements Serializable {
    @b_2(value = "pk", alternate = {"id"})
    private String userId;
    @b_2("username")
    private String userName;
    @b_2(alternate = {"name"}, value = "full_name")
    private String fullName;
    @b_2("biography")
    private String bioText;
    @b_2("profile_pic_url")
    private String profilePicUrl;
    /**
     * UserProfile.getProfilePic reads this HD field, never profilePicUrl.
     */
    @b_2("profile_pic_url_hd")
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
