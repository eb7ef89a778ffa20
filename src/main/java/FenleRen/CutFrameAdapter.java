package FenleRen;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ss.android.mediaedit.R;

import java.util.List;

/**
 * The cut screen's thumbnail strip: one square thumb per sampleTime ms of the video, the last one
 * only as wide as the remaining part of a sample, between two spacers of a twelfth of the screen
 * (where the slides rest at the strip's ends).
 */
public final class CutFrameAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_SPACER = 0;
    private static final int TYPE_THUMB = 1;

    /** Video ms that one thumb stands for; set by CutVideoActivity before thumbs arrive. */
    public long sampleTime;

    private final Context context;
    private final List<Bitmap> bitmaps;
    private final int thumbSize;
    private final long videoLength;

    public CutFrameAdapter(Context context, List<Bitmap> bitmaps, int thumbSize, long videoLength) {
        this.context = context;
        this.bitmaps = bitmaps;
        this.thumbSize = thumbSize;
        this.videoLength = videoLength;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 || position == getItemCount() - 1 ? TYPE_SPACER : TYPE_THUMB;
    }

    @Override
    public int getItemCount() {
        return bitmaps.size() + 2;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        if (viewType == TYPE_SPACER) {
            view = new View(context);
            view.setLayoutParams(new RecyclerView.LayoutParams(UiUtil.getScreenWidth(context) / 12, thumbSize));
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.thumg_item, parent, false);
        }
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_SPACER) {
            return;
        }
        int index = position - 1;
        int width = thumbSize;
        // The thumb of the video's tail covers only what is left of the last sample.
        if (sampleTime > 0 && videoLength % sampleTime != 0 && index == videoLength / sampleTime) {
            width = (int) (videoLength % sampleTime * 1.0 / sampleTime * thumbSize);
        }
        ImageView thumb = (ImageView) holder.itemView;
        thumb.setLayoutParams(new RecyclerView.LayoutParams(width, thumbSize));
        thumb.setImageBitmap(bitmaps.get(index));
    }
}
