package app.social.facebook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.download.PostParser;
import app.net.StandIn;

import com.meta.downloader.dto.FbPost;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import standin.Redirect;

@RunWith(RobolectricTestRunner.class)
public class FbPostParserTest {

    @Rule
    public StandIn standIn = new StandIn();

    /** The page as TaskAdapter's page fetch (kind 24) gets it. */
    private static Document page(String url) throws Exception {
        // Redirect.url turns the facebook.com address into one that StandIn's server answers.
        // Without it, the fetch would leave the local setup.
        return Jsoup.connect(Redirect.url(url)).userAgent("Mozilla").get();
    }

    @SuppressWarnings("unchecked")
    private static List<FbPost> posts(String url) throws Exception {
        // FACTORY_0 is applied to the whole Document. Its result must be cast to the post list,
        // hence the suppressed warning.
        return (List<FbPost>) FbPostParser.FACTORY_0.apply(page(url));
    }

    @Test
    public void pageYieldsItsPostByJsonLdByTheNonceFallbackAndByOgTags() throws Exception {
        standIn.media("carol", "v.mp4");
        standIn.media("carol", "v.jpg");
        String video = standIn.server.url() + "/media/carol/v.mp4";

        // The path segment picks the page form: JSON-LD, the nonce fallback or Open Graph tags.
        // All three must give one post with the same video link, video flag, downloaded flag and
        // publisher.
        for (String form : new String[]{"ld", "nonce", "og"}) {
            List<FbPost> posts = posts("https://www.facebook.com/carol/" + form + "/v.mp4");
            assertEquals(form, 1, posts.size());
            assertEquals(form, video, posts.get(0).getLink());
            assertTrue(form, posts.get(0).isVideo());
            assertFalse(form, posts.get(0).isDownloaded());
            assertEquals(form, "carol", posts.get(0).getPublisherTitle());
        }
        // Only the og form is checked for a thumbnail, which must be the jpg stored beside the
        // video.
        assertEquals(standIn.server.url() + "/media/carol/v.jpg", posts("https://www.facebook.com/carol/og/v.mp4").get(0).getThumbnailUrl());
    }

    @Test
    public void anAuthorWithoutANameOrWithAnImageObjectKeepsThePost() {
        // parseSocialPost takes the JSON-LD text directly. An image given as an object with
        // contentUrl becomes the link, and an author with only an image object yields an empty
        // publisher logo rather than failing.
        FbPost post = PostParser.parseSocialPost("{\"@type\":\"SocialMediaPosting\",\"image\":{\"contentUrl\":"
                + "\"http://127.0.0.1/p.jpg\"},\"author\":{\"image\":{\"url\":\"http://127.0.0.1/u.jpg\"}}}", false);
        assertEquals("http://127.0.0.1/p.jpg", post.getLink());
        assertEquals("", post.getPublisherLogo());
    }

    @Test
    public void pageWithoutMediaFailsWithDataNotFound() throws Exception {
        try {
            // missing.jpg is not in the store, so the page has no media and FACTORY_0 must throw a
            // RuntimeException with this message.
            posts("https://www.facebook.com/carol/ld/missing.jpg");
            throw new AssertionError("no error");
        } catch (RuntimeException e) {
            assertEquals("Data Not found", e.getMessage());
        }
    }
}
