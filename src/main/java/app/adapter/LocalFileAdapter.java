/*
 * Lists the files of one directory by name as post cards, reusing ReelsViewHolder. Audio files get
 * a music icon. Other files are loaded by Glide from the directory, the separator and the name,
 * with an error icon when loading fails. Media files show the play button, and every row shows the
 * downloaded panel. Taps go through FeedCardClickListener and long presses through
 * LongClickListener to the shared ReelsActionListener. removeItem keeps the captured positions in
 * step after a deletion.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResultLauncher;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.meta.downloader.R;

import com.meta.downloader.databinding.PostBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.ConcurrentMap;

public class LocalFileAdapter extends RecyclerView.Adapter {

    /**
     * Bare file names, joined with directory only to build a preview path; getFileName returns
     * them by position.
     */
    public ArrayList<String> fileNames = new ArrayList<>();
    public InstaReelsAdapter.ReelsActionListener listener;
    /**
     * Folder prefixed to each name: directory "/x" and name "a.mp4" give "/x/a.mp4". If it is
     * null, string concatenation yields a path starting with "null".
     */
    public String directory;
    /** The launcher of the screen that lists the files, handed on with each new list. */
    public ActivityResultLauncher<Intent> resultLauncher;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PostBinding binding = PostBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new InstaReelsAdapter.ReelsViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        InstaReelsAdapter.ReelsViewHolder viewHolder = (InstaReelsAdapter.ReelsViewHolder) holder;
        String fileName = fileNames.get(position);
        
        // Audio names (.m4a, .mp3) skip image loading and show the bundled music icon, fitted
        // whole. The suffix test is case-sensitive, so "SONG.MP3" takes the image path instead.
        if (fileName.endsWith(".m4a") || fileName.endsWith(".mp3")) {
            RequestManager requestManager = Glide.with(viewHolder.itemView);
            Integer resourceId = R.drawable.ic_music;
            Objects.requireNonNull(requestManager);
            RequestBuilder<Drawable> request = requestManager.load(resourceId);
            // load() keys the icon by the app version and the night mode, so it reloads when either changes
            request.fitCenter()
                .into((ShapeableImageView) viewHolder.binding.thumbnailImage);
        } else {
            // Any other name, .mp4 included, is handed to Glide as a file path, and both the
            // fallback and the error cases show the same outline icon.
            Glide.with(viewHolder.itemView)
                .load(directory + java.io.File.separator + fileName)
                .centerCrop()
                .fallback(R.drawable.ic_outline_error_outline_24)
                .error(R.drawable.ic_outline_error_outline_24)
                .into((ShapeableImageView) viewHolder.binding.thumbnailImage);
        }
        
        // Holds for .mp4, .m4a and .mp3 names, so audio rows show both the music icon and the play
        // button.
        if (isMediaFile(fileName)) {
            ((MaterialButton) viewHolder.binding.playButton).setVisibility(View.VISIBLE);
        } else {
            ((MaterialButton) viewHolder.binding.playButton).setVisibility(View.INVISIBLE);
        }
        // Every listed file is saved already, so the row shows its downloaded buttons.
        ((MaterialButton) viewHolder.binding.saveButton).setVisibility(View.GONE);
        ((LinearLayout) viewHolder.binding.downloadedLayout).setVisibility(View.VISIBLE);
        
        ((MaterialCardView) viewHolder.binding.cardView).setOnClickListener(new FeedCardClickListener(this, position, 0));
        ((MaterialCardView) viewHolder.binding.cardView).setOnLongClickListener(new LongClickListener(this , position));

        ((MaterialButton) viewHolder.binding.downloadButton).setOnClickListener(new FeedCardClickListener(this, position, 1));
        ((MaterialButton) viewHolder.binding.deleteButton).setOnClickListener(new FeedCardClickListener(this, position, 2));
        ((MaterialButton) viewHolder.binding.saveButton).setOnClickListener(new FeedCardClickListener(this, position, 3));
    }

    public String getFileName(int position) {
        return fileNames.get(position);
    }
    
    /**
     * Case-sensitive suffix test; "a.jpg" or "A.MP4" returns false.
     */
    public boolean isMediaFile(String fileName) {
        return fileName.endsWith(".mp4") || fileName.endsWith(".m4a") || fileName.endsWith(".mp3");
    }
    
    /**
     * count is the number of rows after the removed one, taken before the list shrinks: with 5
     * names and position 1 it is 3. notifyItemRangeChanged then rebinds those rows at their new
     * indexes, which refreshes the positions captured by their listeners. An index outside
     * fileNames throws from remove before anything is notified.
     */
    public void removeItem(int position) {
        int count = fileNames.size() - (position + 1);
        fileNames.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, count);
    }

    @Override
    public int getItemCount() {
        return fileNames.size();
    }
}
