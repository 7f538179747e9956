/*
 * Shows InstaPostItem entries as post cards, reusing InstaReelsAdapter's card layout and view
 * holder. Each bind loads the item's download URL as the preview for videos and images alike. It
 * shows the play button for videos and toggles between the save button and the downloaded panel.
 * Card taps and the download, delete and save buttons get an InstaPostClickListener holding this
 * adapter, the position and an action code. That listener forwards the click to the adapter's
 * ReelsActionListener.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.meta.downloader.dto.instapost.InstaPostItem;

import com.meta.downloader.databinding.PostBinding;

import java.util.ArrayList;

public class InstaPostAdapter extends RecyclerView.Adapter {

    /**
     * Filled by callers; the positions in setDownloaded and in the click listeners index into it.
     */
    public ArrayList<InstaPostItem> items;
    public InstaReelsAdapter.ReelsActionListener listener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PostBinding binding = PostBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new InstaReelsAdapter.ReelsViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        InstaReelsAdapter.ReelsViewHolder viewHolder = (InstaReelsAdapter.ReelsViewHolder) holder;
        InstaPostItem item = items.get(position);
        
        // One URL serves as the preview whether the item is a video or an image; no separate
        // thumbnail is chosen here.
        String imageUrl = item.getImageUrlForDownload();
        boolean isVideo = item.isVideo();
        boolean isDownloaded = item.isDownloaded();
        
        Glide.with(viewHolder.itemView)
            .load(imageUrl)
            .centerCrop()
            .into((ShapeableImageView) viewHolder.binding.thumbnailImage);
            
        // INVISIBLE keeps the play button's space, so rows line up whatever the media type.
        if (isVideo) {
            ((MaterialButton) viewHolder.binding.playButton).setVisibility(View.VISIBLE);
        } else {
            ((MaterialButton) viewHolder.binding.playButton).setVisibility(View.INVISIBLE);
        }
        
        // Both branches set both views, because a recycled holder may still show the other state.
        if (isDownloaded) {
            ((MaterialButton) viewHolder.binding.saveButton).setVisibility(View.GONE);
            ((LinearLayout) viewHolder.binding.downloadedLayout).setVisibility(View.VISIBLE);
        } else {
            ((MaterialButton) viewHolder.binding.saveButton).setVisibility(View.VISIBLE);
            ((LinearLayout) viewHolder.binding.downloadedLayout).setVisibility(View.GONE);
        }
           
        ((MaterialCardView) viewHolder.binding.cardView).setOnClickListener(new InstaPostClickListener(this , position, 0));

        ((MaterialButton) viewHolder.binding.downloadButton).setOnClickListener(new InstaPostClickListener(this, position, 1));
        ((MaterialButton) viewHolder.binding.deleteButton).setOnClickListener(new InstaPostClickListener(this, position, 2));
        ((MaterialButton) viewHolder.binding.saveButton).setOnClickListener(new InstaPostClickListener(this, position, 3));
    }

    /**
     * Starts with an empty items list, so getItemCount returns 0 before any data is added.
     */
    public InstaPostAdapter() {
        super();
        new ArrayList<>();
        this.items = new ArrayList<>();
    }

    /**
     * Reads the item once and returns early when the flag already matches. Otherwise it updates
     * the item and rebinds only that row, which reruns the save/downloaded toggle in
     * onBindViewHolder.
     */
    public void setDownloaded(int position, boolean downloaded) {
        InstaPostItem item = items.get(position);
        if (item.isDownloaded() == downloaded) {
            return;
        }
        item.setDownloaded(downloaded);
        notifyItemChanged(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
