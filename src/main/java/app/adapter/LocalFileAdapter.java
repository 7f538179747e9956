package app.adapter;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.meta.downloader.R;

import app.ads.PostBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.ConcurrentMap;

/**
 * Lists files by name within directory. Positions index fileNames, and click positions refer to
 * it.
 */
public class LocalFileAdapter extends RecyclerView.Adapter {

    public ArrayList<String> fileNames = new ArrayList<>();
    public InstaReelsAdapter.ReelsActionListener listener;
    public String directory;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PostBinding binding = PostBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new InstaReelsAdapter.ReelsViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        InstaReelsAdapter.ReelsViewHolder viewHolder = (InstaReelsAdapter.ReelsViewHolder) holder;
        String fileName = fileNames.get(position);
        
        // Audio files get a fixed music icon instead of a decoded image of the file.
        if (fileName.endsWith(".m4a") || fileName.endsWith(".mp3")) {
            RequestManager requestManager = Glide.with(viewHolder.itemView);
            Integer resourceId = R.drawable.ic_music;
            Objects.requireNonNull(requestManager);
            RequestBuilder<Drawable> builder = new RequestBuilder<>(requestManager.u, requestManager, Drawable.class, requestManager.v);
            RequestBuilder<Drawable> request = builder.I(resourceId);
            // The icon is keyed by the app version and the night mode, so it reloads when either changes
            Context context = builder.U;
            ConcurrentMap<String, x2.c_2> versionKeys = s3.b_2.a;
            String packageName = context.getPackageName();
            // One key per package name is cached and shared. If two binds race, putIfAbsent keeps
            // the first key and both use it.
            x2.c_2 versionKey = versionKeys.get(packageName);
            if (versionKey == null) {
                PackageInfo packageInfo;
                try {
                    packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                } catch (PackageManager.NameNotFoundException e) {
                    Log.e("AppVersionSignature", "Cannot resolve info for" + context.getPackageName(), e);
                    packageInfo = null;
                }
                // Without package info a random UUID is used. Because it is cached, it stays fixed
                // for this process, but icons cached in an earlier run never match it.
                String version = packageInfo != null ? String.valueOf(packageInfo.versionCode) : UUID.randomUUID().toString();
                s3.d_2 newKey = new s3.d_2(version);
                versionKey = versionKeys.putIfAbsent(packageName, newKey);
                if (versionKey == null) {
                    versionKey = newKey;
                }
            }
            // 0x30 is Configuration.UI_MODE_NIGHT_MASK, keeping only the night-mode bits of
            // uiMode.
            int nightMode = context.getResources().getConfiguration().uiMode & 0x30;
            s3.a_2 signature = new s3.a_2(nightMode, versionKey);
            request.a(new p3.f_2().s(signature))
                .j()
                .into((ShapeableImageView) viewHolder.binding.thumbnailImage);
        } else {
            // Other files load from the joined path; for example, directory "/d" and "a.jpg" give
            // "/d/a.jpg".
            Glide.with(viewHolder.itemView)
                .load(directory + java.io.File.separator + fileName)
                .b()
                .i(R.drawable.ic_outline_error_outline_24)
                .h(R.drawable.ic_outline_error_outline_24)
                .into((ShapeableImageView) viewHolder.binding.thumbnailImage);
        }
        
        // Only names ending in .mp4, .m4a or .mp3 get a play button. The match is case-sensitive,
        // so ".MP4" does not count.
        if (isMediaFile(fileName)) {
            ((MaterialButton) viewHolder.binding.playButton).setVisibility(View.VISIBLE);
        } else {
            ((MaterialButton) viewHolder.binding.playButton).setVisibility(View.INVISIBLE);
        }
        
        ((MaterialCardView) viewHolder.binding.cardView).setOnClickListener(new FeedCardClickListener(this, position, 0));
        ((MaterialCardView) viewHolder.binding.cardView).setOnLongClickListener(new LongClickListener(this , position));

        ((MaterialButton) viewHolder.binding.downloadButton).setOnClickListener(new FeedCardClickListener(this, position, 1));
        ((MaterialButton) viewHolder.binding.deleteButton).setOnClickListener(new FeedCardClickListener(this, position, 2));
        ((MaterialButton) viewHolder.binding.saveButton).setOnClickListener(new FeedCardClickListener(this, position, 3));
    }

    public String getFileName(int position) {
        return fileNames.get(position);
    }
    
    public boolean isMediaFile(String fileName) {
        return fileName.endsWith(".mp4") || fileName.endsWith(".m4a") || fileName.endsWith(".mp3");
    }
    
    /**
     * count is taken before removal. With 5 names and position 1, count is 3, covering new
     * positions 1 to 3. Rebinding them lets their click listeners pick up the shifted positions.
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
