/*
 * Reacts to the actions on the rows of the Instagram reels list. A row's download button shares
 * the saved file through a FileProvider chooser, a tap opens an image or video viewer, save starts
 * a download and delete asks for confirmation. The fragment's showPosts and showStories flags gate
 * save and delete, so that a new one cannot start until the flag is set back. Viewer results come
 * back through the fragment's resultLauncher.
 */
package downloader.ui;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.meta.downloader.R;
import com.meta.downloader.dto.InstaStatusReelsItem;
import com.meta.downloader.fragments.InstaFragment;
import com.meta.downloader.ui.ImageActivity;
import com.meta.downloader.ui.VideoActivity;

import java.io.File;
import java.util.List;

import app.adapter.InstaReelsAdapter;
import app.download.DownloadUtils;
import app.download.FileHelper;
import app.net.ApiClients;
import app.net.InstaApi;
import app.ui.listeners.ActionClickListener;
import app.ui.listeners.ClickFlagListener;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.ResponseBody;

public class InstaItemActionListener implements InstaReelsAdapter.ReelsActionListener {
    public final InstaFragment fragment;

    public InstaItemActionListener(InstaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDownloadClick(int position) {
        // Despite the method name, this shares a file that is already saved instead of downloading
        // anything.
        final Intent shareIntent = new Intent(Intent.ACTION_SEND);
        final InstaStatusReelsItem item = fragment.postAdapter.items.get(position);
        final String path = item.getFilePath();
        final boolean isVideo = item.isVideo();
        // The shared file is looked up as savePath plus the last segment of the item's path; for
        // example, a path ending in /abc.mp4 resolves to savePath/abc.mp4.
        final String filePath = fragment.savePath +
                File.separator + FileHelper.lastPathSegment(path);
        // The authority given here must match the FileProvider declared for the app, or
        // getUriForFile throws.
        Uri uri = FileProvider.getUriForFile(fragment.requireContext(), "com.meta.downloader", new File(filePath));
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        shareIntent.putExtra(Intent.EXTRA_TEXT, fragment.getResources().getString(R.string.shared_text));
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (isVideo) {
            shareIntent.setType("video/*");
        } else {
            shareIntent.setType("image/*");
        }
        String type = isVideo ? "Video" : "Image";
        Intent i = Intent.createChooser(shareIntent, String.format("Share %s using", type));
        // Read permission is granted to every activity that can take the chooser intent, on top of
        // the flag set on the intent itself.
        List<ResolveInfo> resInfoList = fragment.requireActivity().getPackageManager().queryIntentActivities(i, PackageManager.MATCH_DEFAULT_ONLY);
        for (ResolveInfo resolveInfo : resInfoList) {
            String packageName = resolveInfo.activityInfo.packageName;
            fragment.requireActivity().grantUriPermission(packageName, uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        fragment.storageLauncher.launch(i, null);
    }

    @Override
    public void onItemLongClick(int position) {
        Log.i(fragment.tag, "onLongClick: " + position);
    }

    @Override
    public void onItemClick(int position) {
        Intent intent;
        InstaStatusReelsItem item = fragment.postAdapter.items.get(position);
        if (item.isVideo()) {
            intent = new Intent(fragment.requireActivity(), VideoActivity.class);
        } else {
            intent = new Intent(fragment.requireActivity(), ImageActivity.class);
        }
        // The adapterPos and isDownloaded extras are the ones the viewer's result sends back, so
        // the right row's download state can be updated when it returns.
        intent.putExtra("download_url", item.getVideoOrImagePath());
        intent.putExtra("adapterPos", position);
        intent.putExtra("savedPath", item.getFilePath());
        intent.putExtra("isDownloaded", item.isDownloaded());
        intent.putExtra("mentionedUsers", item.getMentionedUsers());
        intent.putExtra("folderName", "Instagram");
        intent.putExtra("storyLinks", item.getStoryLinks());
        intent.putExtra("storyMusic", item.getMusicAssets());
        intent.putExtra("embeddedFeed", item.getStoryFeeds());
        fragment.resultLauncher.launch(intent, null);
        Log.i(fragment.tag, "onItemClick: " + fragment.postAdapter.items.get(position).getImageUrlForDownload() + "id " + fragment.postAdapter.items.get(position).getFilePath());
    }

    @Override
    public void onSaveClick(int position) {
        // showPosts works as a one-at-a-time guard: it is cleared here and set back to true by the
        // kind 11 error callback when a save fails.
        if (fragment.showPosts) {
            final InstaStatusReelsItem item = fragment.postAdapter.items.get(position);
            final String url = item.getVideoOrImagePath();
            final String path = item.getFilePath();
            fragment.showPosts = false;
            fragment.showSnackbar("Downloading...", false);
            final Observable<ResponseBody> request = ApiClients.createInstagramClient()
                    .create(InstaApi.class)
                    .getHtml(url);
            // The response body is written to the item's file path under the app name and the
            // Instagram folder, and success is passed to DownloadCompleteConsumer with the row
            // position.
            fragment.disposables.add(DownloadUtils.saveFromRequest(request, path, fragment.getString(R.string.app_name), "Instagram")
                    .subscribe(new DownloadCompleteConsumer(fragment, position),
                            new InstaFragmentCallback(fragment, 11)));
        }
    }

    @Override
    public void onDeleteClick(int position) {
        // showStories guards the delete dialog in the same way, so only one confirmation can be
        // open at a time.
        if (fragment.showStories) {
            fragment.showStories = false;
            final MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(fragment.requireContext(), 0);
            // The dialog cannot be cancelled, so it closes only through Delete or Cancel, and
            // those listeners get this listener to act on.
            dialogBuilder.setCancelable(false);
            final AlertDialog.Builder builder = dialogBuilder.setTitle("Are you sure?");
            builder.setPositiveButton("Delete", new ActionClickListener(this, position));
            builder.setNegativeButton("Cancel", new ClickFlagListener(this));
            builder.show();
        }
    }
}
