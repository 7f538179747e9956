/*
 * Shows HighLightsTrayItem entries as circular avatars with a title and a selection indicator.
 * Each view holder registers one click listener on its root when it is created, built by
 * ClickDispatcher from the holder, instead of setting listeners on every bind. The listener field
 * uses the tray callback type declared in InstaStatusTrayAdapter.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.meta.downloader.R;
import com.meta.downloader.dto.HighLightsTrayItem;

import com.meta.downloader.databinding.TrayItemBinding;

import java.util.ArrayList;

public class HighlightsTrayAdapter extends RecyclerView.Adapter {

    public ArrayList<HighLightsTrayItem> items = new ArrayList<>();
    /**
     * Callback of the tray listener type declared in InstaStatusTrayAdapter.
     */
    public InstaStatusTrayAdapter.TrayItemListener listener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TrayItemBinding binding = TrayItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new HighlightsViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Holders here always come from onCreateViewHolder, so the cast to HighlightsViewHolder
        // holds.
        HighlightsViewHolder viewHolder = (HighlightsViewHolder) holder;
        HighLightsTrayItem item = items.get(position);
        
        // A failed avatar load shows the ic_user drawable, and circleCrop makes the image round;
        // the indicator is then hidden for selected items and shown for the rest.
        Glide.with(viewHolder.itemView)
            .load(item.getMediaUrl())
            .error(R.drawable.ic_user)
            .circleCrop()
            .into((ShapeableImageView) viewHolder.binding.avatarImage);
            
        ((MaterialTextView) viewHolder.binding.titleText).setText(item.getTitle());
        ((View) viewHolder.binding.indicatorView).setVisibility(item.isSelected() ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Inner class, so each holder keeps a reference to its adapter; the root click listener is
     * attached once here, not on each bind.
     */
    public class HighlightsViewHolder extends RecyclerView.ViewHolder {
        public TrayItemBinding binding;

        public HighlightsViewHolder(TrayItemBinding binding) {
            super((LinearLayout) binding.root);
            this.binding = binding;
            ((LinearLayout) binding.root).setOnClickListener(new app.ui.controls.ClickDispatcher(this));
        }
    }
}
