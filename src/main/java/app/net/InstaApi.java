package app.net;

import com.meta.downloader.dto.InstaStatusTray;
import com.meta.downloader.dto.UserHighLights;
import com.meta.downloader.dto.UserProfile;
import com.meta.downloader.dto.instapost.InstaPostV2;

import java.util.Map;

import app.rx.core.d_2;

import we.f_2;
import we.j_2;
import we.k_2;
import we.s_2;
import we.t_2;
import we.w_2;
import we.y_2;

import zd.d0_2;

public interface InstaApi {

    @f_2("/api/v1/feed/reels_tray")
    d_2<InstaStatusTray> getReelsTray(
            @j_2 Map<String, String> header
    );

    @f_2
    d_2<InstaPostV2> resolvePost(
            @y_2 String url,
            @j_2 Map<String, String> header
    );

    @f_2("/api/v1/feed/reels_media")
    d_2<InstaStatusTray> getReelsMedia(
            @t_2("reel_ids") String userIds,
            @j_2 Map<String, String> header
    );

    @f_2
    d_2<String> getRawResponse(
            @y_2 String url,
            @j_2 Map<String, String> header
    );

    /**
     * This call sends a fixed desktop browser User-Agent and takes no header map, so per-call
     * headers cannot be added.
     */
    @f_2
    @k_2("User-Agent: Mozilla/5.0 (Macintosh; Intel Mac OS X 10_15_7) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/90.0.4430.93 Safari/537.36")
    @w_2
    d_2<d0_2> getHtml(
            @y_2 String url
    );

    @f_2
    d_2<UserProfile> fetchPrivateProfile(
            @y_2 String url,
            @j_2 Map<String, String> header
    );

    @f_2("/api/v1/highlights/{userId}/highlights_tray")
    d_2<UserHighLights> fetchUserHighlights(
            @s_2("userId") String userId,
            @j_2 Map<String, String> header
    );

}
