/*
 * Feeds a RecyclerView with chapter rows built from three parallel arrays. Each row shows the
 * image and title at one index, and tapping it opens the full-text screen with the content at that
 * same index. The adapter inflates item_list rows, the holder caches their views, and each bind
 * attaches a fresh click listener for that position.
 */
package app.ui.ads;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvero.romanticurdunovels.R;

public class ChapterListAdapter extends RecyclerView.Adapter<ChapterListAdapter.ChapterViewHolder> {

    public Context context;
    public String[] titles;
    public String[] contents;
    public int[] images;

    public ChapterListAdapter(Context context, int[] images, String[] titles, String[] contents) {
        this.context = context;
        this.images = images;
        this.titles = titles;
        this.contents = contents;
    }

    @NonNull
    @Override
    public ChapterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_list, parent, false);
        return new ChapterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ChapterViewHolder holder, final int position) {

        String currentContent = contents[position];

        holder.image.setImageResource(images[position]);
        holder.title.setText(titles[position]);

        holder.container.setOnClickListener(new OpenFullViewClickListener(this, currentContent));

    }

    @Override
    public int getItemCount() {
        // The row count comes from images alone, so titles and contents must hold at least as many
        // entries or binding throws ArrayIndexOutOfBoundsException; for example, 5 images with 4
        // titles fails at position 4.
        return images.length;
    }

    public class ChapterViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout container;
        public ImageView image;
        public TextView title;

        public ChapterViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.Linear);
            image = itemView.findViewById(R.id.chapter);
            title = itemView.findViewById(com.mopub.mobileads.R.id.title);
        }
    }
}
