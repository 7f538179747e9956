/*
 * Gson target for a graphql JSON object; it exposes only the user entry, through getUser.
 */
package com.meta.downloader.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

class GraphQl implements Serializable {

    @SerializedName("user")
    public User user;


    public GraphQl() {
    }

    public User getUser() {
        return user;
    }


}
