package com.meta.downloader.dto;

import java.util.ArrayList;
import java.util.function.Consumer;

/* Marks a post item downloaded against a list of file names; the same action as PostListConsumer's kind. */
public final class DownloadedFilesAction implements Consumer {

    public final PostListConsumer consumer;

    public DownloadedFilesAction(ArrayList<String> list, int kind) {
        this.consumer = new PostListConsumer(list, kind);
    }

    @Override
    public final void accept(Object obj) {
        consumer.accept(obj);
    }
}
