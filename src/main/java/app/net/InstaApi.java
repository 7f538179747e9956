/*
 * Declares the Retrofit endpoints used against the second client's host: the reels tray and reels
 * media feeds, a user's highlights tray, and several calls whose full address is given at call
 * time through @Url. Every method except getHtml takes its request headers as a map for each call,
 * so the caller supplies any session headers. Each method returns an Observable that emits the
 * converted body, with the synchronous adapter running the request on the subscribing thread.
 */
package app.net;

import com.meta.downloader.dto.InstaStatusTray;
import com.meta.downloader.dto.UserHighLights;
import com.meta.downloader.dto.UserProfile;
import com.meta.downloader.dto.instapost.InstaPostV2;

import java.util.Map;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import okhttp3.ResponseBody;

public interface InstaApi {

    @GET("/api/v1/feed/reels_tray")
    Observable<InstaStatusTray> getReelsTray(
            @HeaderMap Map<String, String> header
    );

    @GET
    Observable<InstaPostV2> resolvePost(
            @Url String url,
            @HeaderMap Map<String, String> header
    );

    /**
     * The ids are sent as the single query value reel_ids exactly as the caller formats them; no
     * joining happens here.
     */
    @GET("/api/v1/feed/reels_media")
    Observable<InstaStatusTray> getReelsMedia(
            @Query("reel_ids") String userIds,
            @HeaderMap Map<String, String> header
    );

    @GET
    Observable<String> getRawResponse(
            @Url String url,
            @HeaderMap Map<String, String> header
    );

    @GET
    @Headers("User-Agent: Mozilla/5.0 (Macintosh; Intel Mac OS X 10_15_7) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/90.0.4430.93 Safari/537.36")
    @Streaming
    Observable<ResponseBody> getHtml(
            @Url String url
    );

    @GET
    Observable<UserProfile> fetchPrivateProfile(
            @Url String url,
            @HeaderMap Map<String, String> header
    );

    /**
     * The userId argument is inserted in place of {userId} in the path.
     */
    @GET("/api/v1/highlights/{userId}/highlights_tray")
    Observable<UserHighLights> fetchUserHighlights(
            @Path("userId") String userId,
            @HeaderMap Map<String, String> header
    );

}
