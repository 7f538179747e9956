/*
 * Wraps list-based actions on post items as one Consumer, picked by kind. Kinds 0 and 1 pass the
 * shared list and a PostItem to the marking methods of PostGraphQl. Any other kind sets an
 * InstaPostItem's downloaded flag from whether the list contains its file name.
 */
package com.meta.downloader.dto;

import com.meta.downloader.dto.instapost.InstaPostItem;

import java.util.ArrayList;
import java.util.function.Consumer;

/* Handles a post item against a list; the action is chosen by kind. */
public final class PostListConsumer implements Consumer {

    public final int kind;

    public final ArrayList list;

    public PostListConsumer(ArrayList list, int kind) {
        this.kind = kind;
        this.list = list;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                PostGraphQl.markDownloadedBeforeTagging(this.list, (PostItem) obj);
                return;
            case 1:
                PostGraphQl.markDownloadedAfterTagging(this.list, (PostItem) obj);
                return;
            default:
                // The match must be exact: a list holding abc.jpg marks an image item whose URL
                // ends in /abc.jpg?x=1, because getFilePath keeps only the last path segment.
                ArrayList arrayList = this.list;
                InstaPostItem instaPostItem = (InstaPostItem) obj;
                instaPostItem.setDownloaded(arrayList.contains(instaPostItem.getFilePath()));
                return;
        }
    }
}
