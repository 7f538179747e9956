/*
 * Handles a dialog button press for six kinds of host, chosen by the constructor that built the
 * listener. Modes 0 to 3 delete a downloaded file and update the matching list on success, then
 * reset the host's flag whatever the outcome. Modes 4 and 5 treat the stored position as the
 * chosen dialog option: download the selected URL, open it in another app, or open a user profile.
 * The which argument passed to onClick is not read; every choice comes from the fields set at
 * construction.
 */
package app.ui.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import com.meta.downloader.R;
import com.meta.downloader.activities.UserProfileActivity;
import com.meta.downloader.fragments.DownloaderFragment;

import app.ui.VideoDownloadCallback;
import app.download.DownloadUtils;
import app.download.FileHelper;
import app.net.ApiClients;
import app.net.InstaApi;
import errors.ErrorLogger;
import downloader.ui.InstaItemActionListener;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.observers.LambdaObserver;

import java.io.File;

import okhttp3.ResponseBody;

public final class ActionClickListener implements DialogInterface.OnClickListener {

    /**
     * The host, cast back to its real type in onClick according to mode, so the two fields must
     * agree.
     */
    public final Object target;
    /**
     * Fixed by the constructor: 0 stories, 1 highlights, 2 downloads list, 3 post list, 4 image
     * viewer, 5 video viewer.
     */
    public final int mode;
    /**
     * For modes 0 to 3, the adapter index of the item to delete. For modes 4 and 5, the dialog
     * option: 0 download, 1 open externally, 2 open profile.
     */
    public final int position;

    public ActionClickListener(UserProfileActivity.StoriesItemActionListener action, int pos){
        this.target = action;
        this.mode = 0;
        this.position = pos;
    }

    public ActionClickListener(UserProfileActivity.HighlightsItemActionListener action, int pos){
        this.target = action;
        this.mode = 1;
        this.position = pos;
    }

    public ActionClickListener(DownloaderFragment.DownloadsItemActionListener action, int pos){
        this.target = action;
        this.mode = 2;
        this.position = pos;
    }

    public ActionClickListener(InstaItemActionListener action, int pos){
        this.target = action;
        this.mode = 3;
        this.position = pos;
    }

    public ActionClickListener(com.meta.downloader.ui.ImageActivity activity, int pos){
        this.target = activity;
        this.mode = 4;
        this.position = pos;
    }

    public ActionClickListener(com.meta.downloader.ui.VideoActivity v, int pos){
        this.target = v;
        this.mode = 5;
        this.position = pos;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Any mode other than 0 to 4 falls to the default branch, which casts target to the video
        // activity.
        switch (mode){
            case 0: {
                UserProfileActivity.StoriesItemActionListener act = (UserProfileActivity.StoriesItemActionListener) target;
                int _pos = this.position;
                // The stored path is joined to the download directory with a separator. delete
                // returns false if the file is missing or cannot be removed, and then the adapter
                // and ad are left alone.
                String filename = act.activity.storiesAdapter.items.get(_pos).getFilePath();
                File storedFile = new File(act.activity.downloadDir+File.separator+filename);
                boolean result = storedFile.delete();
                if(result) {
                    act.activity.showInterstitialAd();
                    Log.i("DELETE", "onDeleteClick: " + filename + " DELETED");
                    // Marks the row as no longer downloaded instead of removing it, so the list
                    // keeps its length and positions stay valid.
                    act.activity.storiesAdapter.setDownloaded(_pos, false);
                }
                // Set outside the if, so it is restored whether or not the file was removed.
                act.activity.canDelete = true;
            }break;
            case 1: {
                // Same flow as mode 0, but for the highlights adapter.
                UserProfileActivity.HighlightsItemActionListener act = (UserProfileActivity.HighlightsItemActionListener) target;
                int _pos = this.position;
                String filename = act.activity.highLightItemsAdapter.items.get(_pos).getFilePath();
                File storedFile = new File(act.activity.downloadDir+File.separator+filename);
                boolean result = storedFile.delete();
                if(result) {
                    Log.i("DELETE", "onDeleteClick: " + filename + " DELETED");
                    act.activity.showInterstitialAd();
                    act.activity.highLightItemsAdapter.setDownloaded(_pos, false);
                }
                act.activity.canDelete = true;
            }break;
            case 2: {
                DownloaderFragment.DownloadsItemActionListener act = (DownloaderFragment.DownloadsItemActionListener) target;
                int _pos = this.position;
                String filename = act.fragment.adapter.fileNames.get(_pos);
                File storedFile = new File(act.fragment.savePath+File.separator+filename);
                boolean result = storedFile.delete();
                if(result) {
                    Log.i("DELETE", "onDeleteClick: " + filename + " DELETED");
                    // The deleted name joins the fragment's set, and the whole set is written
                    // under deletedItemsSet, so the stored set grows with each deletion.
                    act.fragment.selectedItems.add(filename);
                    act.fragment.prefs.edit().putStringSet("deletedItemsSet", act.fragment.selectedItems).apply();
                    // Unlike modes 0 and 1, the row is removed from the adapter. Once the count
                    // reaches zero, the content area is hidden.
                    act.fragment.adapter.removeItem(_pos);
                    act.fragment.showInterstitialAd();
                    if (act.fragment.adapter.getItemCount() == 0) {
                        act.fragment.setContentVisible(false);
                    }
                }
                else{
                    // A failed delete shows a short toast with the no-permission message instead.
                    Toast.makeText(act.fragment.requireContext(), R.string.no_delete_permission, Toast.LENGTH_SHORT).show();
                }
                // Reset on both success and failure.
                act.fragment.deleteEnabled = true;
            }break;
            case 3: {
                InstaItemActionListener act = (InstaItemActionListener) target;
                int _pos = this.position;
                String filename = act.fragment.postAdapter.items.get(_pos).getFilePath();
                File storedFile = new File(act.fragment.savePath+File.separator+filename);
                boolean result = storedFile.delete();
                if(result) {
                    Log.i("DELETE", "onDeleteClick: " + filename + " DELETED");
                    act.fragment.onFileDeleted();
                    act.fragment.postAdapter.setDownloaded(_pos, false);
                }
                // Set to true whether or not the delete succeeded.
                act.fragment.showStories = true;
            }break;
            case 4: {
                com.meta.downloader.ui.ImageActivity imageAct = (com.meta.downloader.ui.ImageActivity) target;
                int which = position;
                // An option index outside 0 to 2 does nothing.
                switch (which){
                    case 0:
                        String url = imageAct.selectedUrl;
                        // The saved name is built from the selected title and the URL.
                        imageAct.downloadFile(url, FileHelper.fileNameWithExtension(imageAct.selectedTitle, url), false);
                        break;
                    case 1: // open the url in an external app
                        Intent inapp = new Intent(Intent.ACTION_VIEW);
                        inapp.setData(Uri.parse(imageAct.selectedUrl));
                        imageAct.startActivity(inapp);
                        break;
                    case 2: // go to user profile
                        Intent u = new Intent(imageAct, UserProfileActivity.class);
                        // The profile screen receives selectedUrl under the userId key.
                        u.putExtra("userId", imageAct.selectedUrl);
                        imageAct.startActivity(u);
                        break;
                }
            }break;
            default: {
                com.meta.downloader.ui.VideoActivity videoAct = (com.meta.downloader.ui.VideoActivity) target;
                int which = position;
                switch (which){
                    // A snackbar is shown first. The URL is then requested through the HTTP
                    // client, and the response observable is passed to
                    // DownloadUtils.saveFromRequest with the file name, the app name and the
                    // activity's folder name.
                    case 0:
                        String url = videoAct.selectedUrl;
                        String fileName = FileHelper.fileNameWithExtension(videoAct.selectedTitle, url);
                        videoAct.showSnackbar("Downloading...", false);
                        Observable<ResponseBody> instaObservable = ApiClients.createInstagramClient()
                                .create(InstaApi.class)
                                .getHtml(url);
                        CompositeDisposable disposables = videoAct.disposables;
                        Observable saveObservable = DownloadUtils.saveFromRequest(instaObservable, fileName, videoAct.getString(R.string.app_name), videoAct.folderName);
                        VideoDownloadCallback callback = new VideoDownloadCallback(videoAct, 1);
                        ErrorLogger errorLogger = ErrorLogger.INSTANCE;
                        Action completeAction = Functions.EMPTY_ACTION;
                        // Each emitted item goes to VideoDownloadCallback and each error to
                        // ErrorLogger; completion does nothing.
                        LambdaObserver observer = new LambdaObserver<>(callback, errorLogger, completeAction, Functions.emptyConsumer());
                        saveObservable.subscribe(observer);
                        // Added to the activity's CompositeDisposable, so disposing that container
                        // disposes this subscription too.
                        disposables.add(observer);
                        break;
                    case 1: // open the url in an external app
                        Intent inapp = new Intent(Intent.ACTION_VIEW);
                        inapp.setData(Uri.parse(videoAct.selectedUrl));
                        videoAct.startActivity(inapp);
                        break;
                    case 2: // go to user profile
                        Intent u = new Intent(videoAct, UserProfileActivity.class);
                        u.putExtra("userId", videoAct.selectedUrl);
                        videoAct.startActivity(u);
                        break;
                }
            }break;
        }
    }
}
