/*
 * Parses a fetched HTML page into a list of FbPost objects, and also acts as one object
 * implementing several unrelated interfaces. apply tries three extraction strategies in order, and
 * each runs only when the earlier ones found nothing: JSON-LD script nodes read through jsoup,
 * then a regex over the raw HTML, then og:video or og:image meta tags. The kind field is fixed at
 * construction and matters only to fromBundle, where it picks which type is rebuilt from a Bundle.
 * accept, readFileEntry, getFactories and attach behave the same for every instance.
 */
package app.social.facebook;

import android.os.Bundle;
import android.util.Base64;
import android.util.JsonReader;
import android.util.Log;

import app.callback.Callback;
import app.color.ColorInfo;
import app.conversion.Conversion;
import app.descriptor.Schema;
import app.download.FileHelper;
import app.download.PostParser;
import app.entry.EntryReader;
import app.extractor.ExtractorFactory;
import app.extractor.ExtractorsProvider;
import app.factory.ExtractorFactoryImpl;
import app.function.Functions;
import org.jsoup.nodes.DataNode;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;
import app.report.Encodings;
import app.report.FileEntry;
import org.jsoup.select.Collector;
import app.session.Session;
import app.social.facebook.MediaItem.ClippingProperties;
import app.social.facebook.MediaItem.LocalConfiguration;
import app.social.facebook.MediaItem.MediaMetadata;
import app.social.facebook.Timeline.PlaybackState;
import app.strings.Strings;
import org.jsoup.internal.StringUtil;
import app.transform.Handle;
import app.transform.Transformation;

import com.meta.downloader.dto.FbPost;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final public class FbPostParser implements
        Bundleable.Creator,
        ExtractorsProvider,
        EntryReader,
        Transformation.Transform,
        Conversion.Converter,
        Callback
{
    /**
     * Shared instances that differ only in kind; fromBundle treats 0 and 1 specially and handles
     * every other value, including 2 through 7, as a ColorInfo request.
     */
    public final static FbPostParser FACTORY_0 = new FbPostParser(0);

    public final static FbPostParser FACTORY_1 = new FbPostParser(1);

    public final static FbPostParser FACTORY_2 = new FbPostParser(2);

    public final static FbPostParser FACTORY_3 = new FbPostParser(3);

    public final static FbPostParser FACTORY_4 = new FbPostParser(4);

    public final static FbPostParser FACTORY_5 = new FbPostParser(5);

    public final static FbPostParser FACTORY_6 = new FbPostParser(6);

    public final static FbPostParser FACTORY_7 = new FbPostParser(7);

    /**
     * Expects a Session.Pending and runs its callback directly on the calling thread; any other
     * argument type fails the cast with a ClassCastException.
     */
    @Override
    public void accept(Object pending) {
        ((Session.Pending) pending).callback.run();
    }

    /**
     * Takes a jsoup Document and returns a List of FbPost, possibly empty; the third strategy
     * throws a RuntimeException instead when the page has neither an og:video nor an og:image tag.
     */
    @Override
    public Object apply(Object page) {
        List<FbPost> posts = new ArrayList<>();
        Collection<Element> rawPosts = ((Document) page).select("script[type=application/ld+json]");
        if (rawPosts.size() > 0) {
            posts = new ArrayList<>();
            Log.i("FB POSTS", "getSocialMediaObjects: " + rawPosts.size());
            for (Element post: rawPosts) {
                try {
                    // Only DataNode children hold the raw script text; when a script has none,
                    // get(0) throws, the catch below prints the trace, and that script is skipped
                    // while the loop goes on.
                    List<DataNode> dataNodes = new ArrayList<>();
                    for (Node child : post.childNodes()) {
                        if (child instanceof DataNode) {
                            dataNodes.add((DataNode) child);
                        }
                    }
                    FbPost it = PostParser.parseSocialPost(Collections.unmodifiableList(dataNodes).get(0).getWholeData(), false);
                    if (it != null) {
                        posts.add(it);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // Strategy 2
        if (posts.size() == 0) {
            String rawHtml = ((Document) page).html();
            posts = new ArrayList<>();
            // Works on the serialized HTML: it matches ld+json scripts whose nonce attribute is
            // exactly eight characters and lazily captures the text from the first brace up to the
            // first closing brace directly followed by the closing script tag. With MULTILINE but
            // not DOTALL, the dot stops at line breaks, so only JSON written on a single line is
            // captured.
            Matcher matcher = (Pattern.compile("<script type=\"application/ld\\+json\" nonce=\".{8}\">(\\{.*?\\})</script>", Pattern.MULTILINE)).matcher(rawHtml);
            while (matcher.find()) {
                String postJsonString = matcher.group(1);
                FbPost facebookPost = PostParser.parseSocialPost(postJsonString, true);
                if (facebookPost != null) {
                    posts.add(facebookPost);
                }
            }
            Log.e("Matches", "getMatches: " + posts.size());
        }


        // Strategy -> Get og:video
        if (posts.size() == 0) {
            Document document = ((Document) page);
            // og:video takes precedence over og:image; when a video is found, og:image only
            // supplies the thumbnail, and the thumbnail is an empty string if that tag is missing.
            Node video = document.selectFirst("meta[property=og:video]");
            Node image = document.selectFirst("meta[property=og:image]");
            String pageName = "";
            FbPost post = new FbPost();
            String link;
            if (video != null) {
                post.setVideo(true);
                link = video.attr("content");
                post.setThumbnailUrl(image != null ? image.attr("content") : "");
            } else if (image != null) {
                post.setVideo(false);
                link = image.attr("content");
            } else {
                // With neither tag present the whole call fails rather than returning an empty
                // list, so callers see an exception instead of no posts.
                throw new RuntimeException("Data Not found");
            }
            Element first = document.head();
            // Searches only the head for the first title element; without one, publisherTitle
            // stays an empty string.
            Element pageNameElement = Collector.findFirst(new org.jsoup.select.Evaluator.Tag("title"), first);
            if (pageNameElement != null) {
                pageName = StringUtil.normaliseWhitespace(pageNameElement.text()).trim();
            }
            ArrayList<String> downloadedFiles = FileHelper.listDownloadedFiles("Facebook");
            post.setPublisherTitle(pageName);
            post.setLink(link);
            String lastPathSegment = FileHelper.lastPathSegment(link);
            // The post is kept only when the last path segment ends in .mp4, .png or .jpg, so
            // clip.mp4 is added while clip.webm leaves the result empty; downloaded is true when
            // that exact segment appears among the files listed for the Facebook folder.
            if (lastPathSegment != null && lastPathSegment.matches("^.*((\\.mp4)|(\\.png)|(\\.jpg))$")) {
                post.setDownloaded(downloadedFiles.contains(lastPathSegment));
                posts.add(post);
            }
        }

        return posts;
    }

    /**
     * Reads one JSON object into a FileEntry; keys may come in any order, unknown keys are
     * skipped, and uuid is optional and base64-decoded into a string using Encodings.CHARSET.
     */
    @Override
    public Object readFileEntry(JsonReader jsonReader) throws IOException {
        Schema schema = Conversion.INSTANCE;
        String name = null, uuid = null;
        Long baseAddress = null, size = null;
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            switch (FieldNames.nextName(jsonReader)) {
                case "baseAddress":
                    baseAddress = jsonReader.nextLong();
                    break;
                case "size":
                    size = jsonReader.nextLong();
                    break;
                case "name":
                    name = jsonReader.nextString();
                    name = Objects.requireNonNull(name, "Null name");
                    break;
                case "uuid":
                    uuid = new String(Base64.decode(jsonReader.nextString(), 2), Encodings.CHARSET);
                    break;
                default:
                    jsonReader.skipValue();
                    break;
            }
        }
        jsonReader.endObject();
        // Collects the names of missing required fields; for example, with size and name absent
        // the text grows to " size name" and the message becomes Missing required properties: size
        // name.
        String str = "";
        if (baseAddress == null) {
            str = str + " baseAddress";
        }
        if (size == null) {
            str = Strings.concat(str, " size");
        }
        if (name == null) {
            str = Strings.concat(str, " name");
        }
        if (str.isEmpty()) {
            return new FileEntry(baseAddress.longValue(), size.longValue(), name, uuid, null);
        }
        throw new IllegalStateException(Strings.concat("Missing required properties:", str));
    }

    /**
     * Builds a new one-element array holding a fresh ExtractorFactoryImpl on every call, so
     * callers never share the array.
     */
    @Override
    public ExtractorFactory[] getFactories() {
        return new ExtractorFactory[]{new ExtractorFactoryImpl()};
    }

    @Override
    public Bundleable fromBundle(Bundle value) {
        // The instance's kind selects which type is restored from the bundle.
        switch (kind) {
            // Missing nested bundles fall back to the EMPTY or UNSET constants and a missing id
            // becomes an empty string; the third MediaItem argument is passed as null here.
            case 0: {
                String mediaId = Objects.requireNonNull(value.getString(MediaItem.keyFor(0), ""));
                Bundle bundle = value.getBundle(MediaItem.keyFor(1));
                MediaMetadata mediaMetadata = bundle == null ? MediaMetadata.EMPTY : (MediaMetadata) MediaMetadata.CREATOR.fromBundle(bundle);
                Bundle bundle2 = value.getBundle(MediaItem.keyFor(2));
                LiveConfiguration liveConfiguration = bundle2 == null ? LiveConfiguration.UNSET : (LiveConfiguration) LiveConfiguration.CREATOR.fromBundle(bundle2);
                Bundle bundle3 = value.getBundle(MediaItem.keyFor(3));
                return new MediaItem(mediaId, bundle3 == null ? ClippingProperties.EMPTY : (ClippingProperties) ClippingProperties.CREATOR.fromBundle(bundle3), null, mediaMetadata, liveConfiguration);
            }
            case 1: {
                // Absent media item or metadata bundles give null; the position fields default to
                // the same large negative value, while contentDuration and
                // playbackParametersPosition default to 0 and the flags to false.
                Bundle bundle4 = value.getBundle(PlaybackState.keyFor(1));
                MediaItem mediaItem = bundle4 != null ? (MediaItem) MediaItem.CREATOR.fromBundle(bundle4) : null;
                long position = value.getLong(PlaybackState.keyFor(2), -9223372036854775807L);
                long bufferedPosition = value.getLong(PlaybackState.keyFor(3), -9223372036854775807L);
                long totalBufferedDuration = value.getLong(PlaybackState.keyFor(4), -9223372036854775807L);
                boolean playWhenReady = value.getBoolean(PlaybackState.keyFor(5), false);
                boolean isPlaying = value.getBoolean(PlaybackState.keyFor(6), false);
                Bundle bundle5 = value.getBundle(PlaybackState.keyFor(7));
                MediaMetadata mediaMetadata2 = bundle5 != null ? (MediaMetadata) MediaMetadata.CREATOR.fromBundle(bundle5) : null;
                boolean isPlaceholder = value.getBoolean(PlaybackState.keyFor(8), false);
                long contentDuration = value.getLong(PlaybackState.keyFor(9), 0);
                long contentPosition = value.getLong(PlaybackState.keyFor(10), -9223372036854775807L);
                int mediaItemTransitionReason = value.getInt(PlaybackState.keyFor(11), 0);
                int discontinuityReason = value.getInt(PlaybackState.keyFor(12), 0);
                long playbackParametersPosition = value.getLong(PlaybackState.keyFor(13), 0);
                PlaybackState state = new PlaybackState();
                state.populate(
                        PlaybackState.PLACEHOLDER_TIMELINE, mediaItem, null,
                        position, bufferedPosition, totalBufferedDuration, playWhenReady, isPlaying, mediaMetadata2,
                        contentDuration, contentPosition, mediaItemTransitionReason,
                        discontinuityReason, playbackParametersPosition);
                // isPlaceholder is not among populate's arguments, so it is assigned on the field
                // after populate has run.
                state.isPlaceholder = isPlaceholder;
                return state;
            }
            default: {
                // Reached for every kind other than 0 and 1; absent ints default to -1, and the
                // byte array is null when its key is missing from the bundle.
                return new ColorInfo(
                        value.getInt(ColorInfo.keyFor(0), -1),
                        value.getInt(ColorInfo.keyFor(1), -1),
                        value.getInt(ColorInfo.keyFor(2), -1),
                        value.getByteArray(ColorInfo.keyFor(3)));
            }
        }
    }

    @Override
    public void attach(Handle handle) {
        Transformation.Transform transform = Functions.IDENTITY;
    }

    /**
     * Fixed per instance and read only by fromBundle to choose the restored type.
     */
    public final int kind;

    public FbPostParser(final int kind) {
        this.kind = kind;
    }

}
