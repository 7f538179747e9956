package app.instapost;

import com.meta.downloader.dto.instapost.InstaPostItem;
import com.meta.downloader.dto.instapost.InstaPostV2;

import io.reactivex.rxjava3.functions.Function;

/**
 * Takes the post out of a resolved post response; a response without items is a private post and
 * throws.
 */
public final class InstaPostParser implements Function<InstaPostV2, InstaPostItem> {

    public static final InstaPostParser INSTANCE = new InstaPostParser();

    @Override
    public InstaPostItem apply(InstaPostV2 response) {
        return response.getInstaPost();
    }
}
