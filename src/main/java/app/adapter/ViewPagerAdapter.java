package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.meta.downloader.R;

import app.ui.controls.ClickDispatcher;

import java.util.ArrayList;

/**
 * Pages of ViewPagerActivity: one image (or a video's frame with a play badge) per URL. A tap on a
 * page opens it full-screen (ClickDispatcher kind 8).
 */
public class ViewPagerAdapter extends RecyclerView.Adapter<ViewPagerAdapter.PageViewHolder> {

    /** Told of page taps. */
    public interface OnItemClickListener {
    }

    /** Fills the adapter with its items and flags, and is told of page taps. */
    public interface OnItemListener extends OnItemClickListener {
    }

    public OnItemClickListener listener;
    public ArrayList<String> items = new ArrayList<>();
    public ArrayList<Boolean> hasVideo = new ArrayList<>();

    @NonNull
    @Override
    public PageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_pager, parent, false);
        return new PageViewHolder(view, this);
    }

    @Override
    public void onBindViewHolder(@NonNull PageViewHolder holder, int position) {
        Glide.with(holder.itemView).load(items.get(position)).fitCenter().into(holder.image);
        boolean video = position < hasVideo.size() && hasVideo.get(position);
        holder.playButton.setVisibility(video ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public static class PageViewHolder extends RecyclerView.ViewHolder {
        public final ViewPagerAdapter adapter;
        public final ImageView image;
        public final ImageView playButton;

        public PageViewHolder(View view, ViewPagerAdapter adapter) {
            super(view);
            this.adapter = adapter;
            image = view.findViewById(R.id.image);
            playButton = view.findViewById(R.id.playButton);
            view.setOnClickListener(new ClickDispatcher(this));
        }
    }
}
