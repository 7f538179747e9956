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
import com.meta.downloader.dto.ItemWhatsapp;

import com.meta.downloader.databinding.PostBinding;

import java.util.ArrayList;

/**
 * Shows WhatsApp status files on the post card. The card opens the status, a long press goes to
 * onItemLongClick, the save button copies the status into the app's folder (onDownloadClick), and
 * a downloaded row shows the saved mark.
 */
public class WhatsappStatusAdapter extends RecyclerView.Adapter {

    public ArrayList<ItemWhatsapp> items = new ArrayList<>();
    public InstaReelsAdapter.ReelsActionListener listener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PostBinding binding = PostBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new InstaReelsAdapter.ReelsViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        InstaReelsAdapter.ReelsViewHolder viewHolder = (InstaReelsAdapter.ReelsViewHolder) holder;
        ItemWhatsapp item = items.get(position);
        // Glide takes a frame of a video file as its thumbnail.
        Glide.with(viewHolder.itemView)
                .load(item.getPath())
                .centerCrop()
                .into((ShapeableImageView) viewHolder.binding.thumbnailImage);
        // Both branches set visibility because a recycled holder keeps the previous row's state.
        ((MaterialButton) viewHolder.binding.playButton).setVisibility(item.isVideo() ? View.VISIBLE : View.INVISIBLE);
        if (item.isDownloaded()) {
            ((MaterialButton) viewHolder.binding.saveButton).setVisibility(View.GONE);
            ((LinearLayout) viewHolder.binding.downloadedLayout).setVisibility(View.VISIBLE);
        } else {
            ((MaterialButton) viewHolder.binding.saveButton).setVisibility(View.VISIBLE);
            ((LinearLayout) viewHolder.binding.downloadedLayout).setVisibility(View.GONE);
        }
        ((MaterialCardView) viewHolder.binding.cardView).setOnClickListener(v -> {
            if (listener != null) listener.onItemClick(position);
        });
        ((MaterialCardView) viewHolder.binding.cardView).setOnLongClickListener(v -> {
            if (listener != null) listener.onItemLongClick(position);
            return true;
        });
        ((MaterialButton) viewHolder.binding.saveButton).setOnClickListener(v -> {
            if (listener != null) listener.onDownloadClick(position);
        });
        // The WhatsApp screen has no share or delete: a saved row shows only its mark.
        ((MaterialButton) viewHolder.binding.downloadButton).setVisibility(View.GONE);
        ((MaterialButton) viewHolder.binding.deleteButton).setVisibility(View.GONE);
    }

    /** Marks one row as downloaded or not, rebinding it only when the flag changes. */
    public void updateDownloadState(int position, boolean downloaded) {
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
