/*
 * Deprecated Gson root for a post response; it holds the graphql object and flattens it into a
 * list of post items.
 */
package com.meta.downloader.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.stream.Collectors;

@Deprecated
public class InstaPost implements Serializable {

    @SerializedName("graphql")
    public PostGraphQl graphQl;

    public InstaPost() {

    }


    /**
     * A null graphQl is reported as a private post by throwing. If there are no sidecar children,
     * the shortcode media itself is returned as the single item. Otherwise each child item gets
     * the top-level owner attached through peek; these are the parsed objects themselves, so the
     * parsed tree changes as well.
     */
    public ArrayList<PostItem> getPostItems() {
        if (graphQl == null) {
            throw new RuntimeException("It is Instagram Private Post");
        }
        if (graphQl.getPostItems().isEmpty()) {
            ArrayList<PostItem> postItems = new ArrayList<>();
            postItems.add(graphQl.getShortCodeMedia());
            return postItems;
        }
        ArrayList<PostItem> newPostItems;
        final User user = graphQl.getUser();
        newPostItems = graphQl.getPostItems()
                .stream()
                .peek(v -> attachUser(user, v))
                .collect(Collectors.toCollection(ArrayList::new));
        return newPostItems;
    }

    static void attachUser(User user, PostItem v) {
        v.setUser(user);
    }

}
