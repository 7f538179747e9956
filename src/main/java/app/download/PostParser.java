/*
 * Turns scraped post data into items for the download list. parseSocialPost reads a
 * structured-data JSON object of type SocialMediaPosting, prefers its video over its image, and
 * hands the media object to buildFbPost. buildFbPost checks the file extension and marks the post
 * as downloaded if a file with the same name already sits in the Facebook download folder.
 * instaPostItems wraps conversion of an Instagram response in a thread-switching Observable.
 * listWhatsappItems lists a folder's files and flags those already present by name in the Whatsapp
 * download folder.
 */
package app.download;

import android.annotation.SuppressLint;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.JsonObject;

import app.instapost.InstaPostParser;
import app.storage.events.VariantFactory;

import com.meta.downloader.dto.FbPost;
import com.meta.downloader.dto.ItemWhatsapp;
import com.meta.downloader.dto.instapost.InstaPostItem;
import com.meta.downloader.dto.instapost.InstaPostV2;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.io.StringWriter;
import java.util.ArrayList;

public class PostParser {

    @Nullable
    public static FbPost parseSocialPost(String json, boolean clean) {
        FbPost fbPost = new FbPost();

        if (clean) {
            // Translate the escaped text before parsing it.
            org.apache.commons.text.translate.CharSequenceTranslator translator = org.apache.commons.text.StringEscapeUtils.UNESCAPE_JAVA;
            String translated;
            if (json == null) {
                translated = null;
            } else {
                try {
                    // Twice the input length is only the writer's starting capacity; StringWriter
                    // grows as needed.
                    StringWriter writer = new StringWriter(json.length() * 2);
                    translator.translate(json, writer);
                    translated = writer.toString();
                } catch (IOException e) {
                    // StringWriter does not do real I/O, but translate declares IOException, so it
                    // is rethrown unchecked.
                    throw new RuntimeException(e);
                }
            }
            json = translated.trim();
        }

        try {
            JsonObject jsonObject = com.google.gson.JsonParser.parseString(json).getAsJsonObject();

            // A missing "@type" makes get return null, and the resulting exception is caught below
            // and turned into null.
            if (jsonObject.get("@type").getAsString().equals("SocialMediaPosting")) {
                boolean hasVideo = jsonObject.has("video");
                boolean hasImage = jsonObject.has("image");
                // When both keys exist, the video wins and the image is ignored.
                if (hasVideo) {

                    JsonObject video = jsonObject.getAsJsonObject("video");
                    fbPost = buildFbPost(video, true);
                    if (fbPost == null) return null;

                } else if (hasImage) {

                    JsonObject image = jsonObject.getAsJsonObject("image");
                    fbPost = buildFbPost(image, false);
                    if (fbPost == null) return null;

                } else {
                    Log.e("FbPost", "getSocialMediaObjects: error no image or video obj" + jsonObject.getAsJsonObject("author"));
                    return null;
                }
            } else {
                Log.e("FbPost", "getSocialMediaObjects: error no social media obj " + jsonObject.getAsJsonObject("author"));
                return null;
            }

            // Each publisher field is set only when "author" holds it as a plain value; the post is
            // returned either way.
            JsonObject author = jsonObject.getAsJsonObject("author");
            if (author != null) {
                Log.i("publisher", "publisher: " + author.toString());

                if (author.get("name") instanceof com.google.gson.JsonPrimitive) fbPost.setPublisherTitle(author.get("name").getAsString());
                if (author.get("image") instanceof com.google.gson.JsonPrimitive) fbPost.setPublisherLogo(author.get("image").getAsString());
            }
            return fbPost;

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static FbPost buildFbPost(JsonObject object, boolean video) {
        // Requires "contentUrl", and for video also "thumbnailUrl"; a missing key throws here, and
        // parseSocialPost catches it. An image uses its own URL as the thumbnail. Returns null
        // unless the URL's last segment ends in .mp4, .png or .jpg.
        ArrayList<String> fileNames = FileHelper.listDownloadedFiles("Facebook");

        FbPost fbPost = new FbPost();
        fbPost.setVideo(video);

        String url = object.get("contentUrl").getAsString();

        if (video) fbPost.setThumbnailUrl(object.get("thumbnailUrl").getAsString());
        else fbPost.setThumbnailUrl(url);

        fbPost.setLink(url);

        String fileName = FileHelper.lastPathSegment(url);
        if (fileName != null && fileName.matches("^.*((\\.mp4)|(\\.png)|(\\.jpg))$")) {
            // The stored names are bare file names, so this is an exact name match against the
            // Facebook download folder.
            fbPost.setDownloaded(fileNames.contains(fileName));
            return fbPost;
        } else return null; // invalid file extension
    }

    @SuppressLint("CheckResult")
    public static Observable<ArrayList<InstaPostItem>> instaPostItems(@NonNull Observable<InstaPostV2> observable) {
        return observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .map(InstaPostParser.INSTANCE)
                .map(VariantFactory.w)
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * filter has the same meaning as in collectFiles. Each item gets the full path built from path
     * and the bare name, and is marked downloaded when that name exists in the Whatsapp download
     * folder.
     */
    public static ArrayList<ItemWhatsapp> listWhatsappItems(String path, int filter) {
        File file = new File(path);

        ArrayList<String> stor = new ArrayList<>();
        DownloadUtils.collectFiles(file, stor, false, filter);
        ArrayList<String> filess = FileHelper.listDownloadedFiles("Whatsapp");

        ArrayList<ItemWhatsapp> itemList = new ArrayList<>();

        for (String k : stor) {
            ItemWhatsapp item = new ItemWhatsapp();
            item.setPath(path + File.separator + k);
            item.setDownloaded(filess.contains(k));
            // Only filter 2 marks items as video, so filter 0 lists every file but marks none of
            // them as video.
            item.setVideo(filter == 2);
            itemList.add(item);
        }

        return itemList;
    }

}
