/*
 * Shows FbPost items as post cards in a RecyclerView, reusing the card layout and view holder from
 * InstaReelsAdapter. Binding picks a preview image. It shows the play button only for videos, and
 * it swaps the save button for the downloaded panel once an item is marked downloaded. The card
 * tap and the download, delete and save buttons each get an ItemClickListener. That listener
 * carries this adapter, the bound position and an action code, and forwards the click to the
 * adapter's listener.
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
import com.meta.downloader.dto.FbPost;

import com.meta.downloader.databinding.PostBinding;

import java.util.ArrayList;

public class DownloadPostAdapter extends RecyclerView.Adapter {

    /**
     * Backing list read by every bind and by getItemCount; the positions given to setDownloaded
     * and captured by the click listeners are indexes into it.
     */
    public ArrayList<FbPost> items = new ArrayList<>();
    public InstaReelsAdapter.ReelsActionListener listener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PostBinding binding = PostBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new InstaReelsAdapter.ReelsViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        InstaReelsAdapter.ReelsViewHolder viewHolder = (InstaReelsAdapter.ReelsViewHolder) holder;
        FbPost item = items.get(position);
        
        // Videos are previewed by their thumbnail URL, while other posts load their link directly
        // as the image.
        String imageUrl = item.isVideo() ? item.getThumbnailUrl() : item.getLink();
        boolean isDownloaded = item.isDownloaded();
        
        Glide.with(viewHolder.itemView)
            .load(imageUrl)
            .centerCrop()
            .into((ShapeableImageView) viewHolder.binding.thumbnailImage);
            
        // INVISIBLE rather than GONE keeps the play button's space, so video and image rows keep
        // the same layout.
        if (item.isVideo()) {
            ((MaterialButton) viewHolder.binding.playButton).setVisibility(View.VISIBLE);
        } else {
            ((MaterialButton) viewHolder.binding.playButton).setVisibility(View.INVISIBLE);
        }
        
        // The two states are exclusive, and both branches set both views because a recycled holder
        // may still show the other state.
        if (isDownloaded) {
            ((MaterialButton) viewHolder.binding.saveButton).setVisibility(View.GONE);
            ((LinearLayout) viewHolder.binding.downloadedLayout).setVisibility(View.VISIBLE);
        } else {
            ((MaterialButton) viewHolder.binding.saveButton).setVisibility(View.VISIBLE);
            ((LinearLayout) viewHolder.binding.downloadedLayout).setVisibility(View.GONE);
        }
           
        ((MaterialCardView) viewHolder.binding.cardView).setOnClickListener(new ItemClickListener(this , position, 0));

        ((MaterialButton) viewHolder.binding.downloadButton).setOnClickListener(new ItemClickListener(this, position, 1));
        ((MaterialButton) viewHolder.binding.deleteButton).setOnClickListener(new ItemClickListener(this, position, 2));
        ((MaterialButton) viewHolder.binding.saveButton).setOnClickListener(new ItemClickListener(this, position, 3));
    }

    /**
     * Marks one item and redraws only its row. When the flag already matches, it returns without
     * notifying, so repeated calls cause no rebind. An index outside items throws from
     * ArrayList.get.
     */
    public void setDownloaded(int position, boolean downloaded) {
        if (items.get(position).isDownloaded() == downloaded) {
            return;
        }
        items.get(position).setDownloaded(downloaded);
        notifyItemChanged(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
