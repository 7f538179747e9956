/*
 * Shows InstaStatusReelsItem entries as post cards. It also defines two pieces that the other post
 * adapters reuse: ReelsViewHolder, which wraps a PostBinding with its card as the row root, and
 * ReelsActionListener, the callback set for taps, long presses and the download, delete and save
 * buttons. Binding loads the preview, toggles the play button and the downloaded state, and then
 * wires the listeners. ReelsClickListener handles the taps and LongClickListener the long press,
 * each capturing this adapter and the bound position.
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
import com.meta.downloader.dto.InstaStatusReelsItem;

import com.meta.downloader.databinding.PostBinding;

import java.util.ArrayList;

public class InstaReelsAdapter extends RecyclerView.Adapter {

    /**
     * Backing list for binding and getItemCount; setDownloaded and the captured positions index
     * into it.
     */
    public ArrayList<InstaStatusReelsItem> items = new ArrayList<>();

    public ReelsActionListener listener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PostBinding binding = PostBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);

        return new ReelsViewHolder(binding);
    }

    /**
     * Static, so the other adapters build it without an InstaReelsAdapter instance; the card view
     * is the item root handed to RecyclerView.
     */
    public static class ReelsViewHolder extends RecyclerView.ViewHolder {

        public PostBinding binding;

        public ReelsViewHolder(PostBinding binding) {
            super((MaterialCardView) binding.cardView);
            this.binding = binding;
        }
    }

    /**
     * The position is captured by the listeners created here, so a row whose index changes without
     * a rebind keeps its old value.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder,
                                 final int position) {

        ReelsViewHolder viewHolder = (ReelsViewHolder) holder;
        InstaStatusReelsItem item = items.get(position);
        Glide.with(viewHolder.itemView)
                .load(item.getImageUrlForDownload())
                .centerCrop()
                .into((ShapeableImageView) viewHolder.binding.thumbnailImage);
        // INVISIBLE keeps the play button's space for non-video rows.
        if (item.isVideo()) {
            ((MaterialButton) viewHolder.binding.playButton).setVisibility(View.VISIBLE);
        } else {
            ((MaterialButton) viewHolder.binding.playButton).setVisibility(View.INVISIBLE);
        }
        // Both branches set both views, because a recycled holder may carry the other state.
        if (item.isDownloaded()) {
            ((MaterialButton) viewHolder.binding.saveButton).setVisibility(View.GONE);
            ((LinearLayout) viewHolder.binding.downloadedLayout).setVisibility(View.VISIBLE);
        } else {
            ((MaterialButton) viewHolder.binding.saveButton).setVisibility(View.VISIBLE);
            ((LinearLayout) viewHolder.binding.downloadedLayout).setVisibility(View.GONE);
        }

        ((MaterialCardView) viewHolder.binding.cardView).setOnClickListener(new ReelsClickListener(this, position, 0));
        ((MaterialCardView) viewHolder.binding.cardView).setOnLongClickListener(new LongClickListener(this , position));
        ((MaterialButton) viewHolder.binding.downloadButton).setOnClickListener(new ReelsClickListener(this, position, 1));
        ((MaterialButton) viewHolder.binding.deleteButton).setOnClickListener(new ReelsClickListener(this, position, 2));
        ((MaterialButton) viewHolder.binding.saveButton).setOnClickListener(new ReelsClickListener(this, position, 3));
    }

    /**
     * No-op when the flag already matches. Otherwise it updates the item and redraws just that
     * row. An index outside items throws from ArrayList.get.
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

    /**
     * Callbacks receive the position captured at bind time. DownloadPostAdapter, InstaPostAdapter,
     * LocalFileAdapter and this adapter all forward their clicks through this interface.
     * onItemLongClick is reached only through LongClickListener, from this adapter and
     * LocalFileAdapter.
     */
    public interface ReelsActionListener {
        void onItemClick(int position);
        void onItemLongClick(int position);
        void onDownloadClick(int position);
        void onDeleteClick(int position);
        void onSaveClick(int position);
    }
}
