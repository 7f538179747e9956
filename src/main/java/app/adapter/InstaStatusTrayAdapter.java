/*
 * Shows InstaStatusTrayItems as circular profile avatars with the full name and a selection
 * indicator. Each holder attaches a ClickDispatcher on its root once, when it is created.
 * TrayItemListener is the callback for a tapped tray position, and HighlightsTrayAdapter uses the
 * same type.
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
import com.meta.downloader.dto.InstaStatusTrayItems;

import com.meta.downloader.databinding.TrayItemBinding;

import java.util.ArrayList;

public class InstaStatusTrayAdapter extends RecyclerView.Adapter {

    /**
     * Backing list for binding and getItemCount; it starts empty.
     */
    public ArrayList<InstaStatusTrayItems> trayItems = new ArrayList<>();

    public TrayItemListener listener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TrayItemBinding binding = TrayItemBinding
                .inflate(LayoutInflater.from(parent.getContext()),
                        parent, false);
        return new TrayViewHolder(binding);

    }

    /**
     * Inner class, so each holder keeps a reference to the enclosing adapter; the root click
     * listener is set once here, not on every bind.
     */
    public class TrayViewHolder extends RecyclerView.ViewHolder {
        public TrayItemBinding binding;
        public TrayViewHolder(TrayItemBinding binding) {
            super((LinearLayout) binding.root);
            this.binding = binding;
            ((LinearLayout) binding.root).setOnClickListener(new app.ui.controls.ClickDispatcher(this));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Holders always come from onCreateViewHolder, so this cast holds.
        TrayViewHolder trayViewHolder = (TrayViewHolder) holder;
        InstaStatusTrayItems trayItem = trayItems.get(position);
        // Falls back to ic_user when the profile picture fails to load; the indicator is then
        // hidden for selected items and shown otherwise.
        Glide.with(trayViewHolder.itemView).load(trayItem.getProfilePicUrl())
                .error(R.drawable.ic_user).circleCrop().into((ShapeableImageView) trayViewHolder.binding.avatarImage);
        ((MaterialTextView) trayViewHolder.binding.titleText).setText(trayItem.getFullName());
        ((View) trayViewHolder.binding.indicatorView).setVisibility(trayItem.isSelected() ? View.INVISIBLE : View.VISIBLE);


    }

    @Override
    public int getItemCount() {
        return trayItems.size();
    }

    /**
     * Single callback that receives the tapped tray position.
     */
    public interface TrayItemListener {

        void onTrayItemClick(int position);

    }
}
