package downloader.ui;

import com.meta.downloader.fragments.InstaFragment;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Result of saving one story item of InstaFragment (true when the file was written). Either way a
 * new download may start; on success the row is marked downloaded and an interstitial may show.
 */
public final class DownloadCompleteConsumer implements Consumer<Boolean> {
    public final InstaFragment fragment;
    public final int position;

    public DownloadCompleteConsumer(InstaFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void accept(Boolean success) {
        fragment.showPosts = true;
        if (success) {
            fragment.showSnackbar("Downloaded Successfully", true);
            fragment.postAdapter.setDownloaded(position, true);
            fragment.showInterstitialAd();
        } else {
            fragment.showSnackbar("Download failed", true);
        }
    }
}
