package downloader.ui;

import com.meta.downloader.fragments.FbFragment;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Receives the result of a Facebook post download started by FbFragment: marks the post at
 * position as downloaded and counts the download for the interstitial ad, or tells that it failed.
 * Either way the next download may start.
 */
public final class FbDownloadConsumer implements Consumer<Boolean> {
    private final FbFragment fragment;
    private final int position;

    public FbDownloadConsumer(FbFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void accept(Boolean downloaded) {
        fragment.downloadEnabled = true;
        if (downloaded) {
            fragment.adapter.setDownloaded(position, true);
            fragment.showSnackbar("Downloaded Successfully", true);
            fragment.showInterstitialAd();
        } else {
            fragment.showSnackbar("Download Failed, Please try again..", true);
        }
    }
}
