/*
 * Shows the device's videos in a four-column grid of square cells sized from the screen width.
 * Creating the view starts the loader with this fragment's handler, and the reply comes back
 * through handleMsg, which fills the shared MediaDataManager list. The adapter reads that list for
 * both its count and its binding. The loader is started only when mediaLoader is already set at
 * view creation, so setting it later loads nothing.
 */
package FenleRen;

import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bytedance.common.utility.Logger;
import com.ss.android.mediaedit.R;

import java.util.List;
import java.util.Locale;

/**
 * The chooser's grid of the device's videos. The activity sets mediaLoader and listener before the
 * fragment is added; a tap on a cell hands that video's path to the listener.
 */
public class MediaChooserFragment extends Fragment implements MessageHandler {
    private static final int MSG_VIDEOS_LOADED = 1;
    private static final int COLUMNS = 4;

    public MediaLoader mediaLoader;
    public OnVideoSelectedListener listener;

    private final WeakHandler handler = new WeakHandler(this);
    private VideoAdapter adapter;

    public static MediaChooserFragment newInstance() {
        return new MediaChooserFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.media_chooser_fragment, container, false);
        RecyclerView recyclerView = (RecyclerView) root.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), COLUMNS));
        // Integer division sets the cell height to a quarter of the screen width, for example 270
        // px on a screen 1080 px wide, dropping any remainder.
        adapter = new VideoAdapter(UiUtil.getScreenWidth(getContext()) / COLUMNS);
        recyclerView.setAdapter(adapter);
        if (mediaLoader != null) {
            mediaLoader.load(getContext(), handler, MSG_VIDEOS_LOADED);
        }
        return root;
    }

    /**
     * The loader's answer: the list replaces the shared data, a Throwable is only logged.
     */
    @Override
    public void handleMsg(Message msg) {
        // Replies with any other what code are ignored, as are replies that arrive before the
        // adapter exists.
        if (msg.what != MSG_VIDEOS_LOADED || adapter == null) {
            return;
        }
        if (msg.obj instanceof List) {
            // The list is cleared first so that it holds only this load's videos, not the results
            // of an earlier load added to them.
            MediaDataManager.instance.clear();
            MediaDataManager.instance.videos.addAll((List<MediaDataManager.VideoItem>) msg.obj);
            adapter.notifyDataSetChanged();
        } else {
            Logger.e("MediaChooserFragment", "loading videos failed: " + msg.obj);
        }
    }

    /**
     * Square cells showing the thumbnail and the length (m:ss).
     */
    private final class VideoAdapter extends RecyclerView.Adapter<VideoHolder> {
        private final int cellSize;

        VideoAdapter(int cellSize) {
            this.cellSize = cellSize;
        }

        @NonNull
        @Override
        public VideoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.media_chooser_item, parent, false);
            // Only the height is set here; the width comes from the item layout inside its grid
            // span.
            view.getLayoutParams().height = cellSize;
            return new VideoHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull VideoHolder holder, int position) {
            final MediaDataManager.VideoItem item = MediaDataManager.instance.videos.get(position);
            holder.thumbnail.setImageBitmap(item.thumbnail);
            // Adding 500 before dividing rounds to the nearest second. For example, 89500 ms
            // becomes 90 s and shows as 1:30, while 61499 ms becomes 61 s and shows as 1:01.
            long seconds = (item.duration + 500) / 1000;
            holder.duration.setText(String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60));
            // The item is fixed at bind time, but listener is read only at click time, so a tap
            // does nothing while listener is null.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.selectVideo(item.path);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // The count reads the shared list directly, so the grid shows whatever that list holds
            // at the next layout.
            return MediaDataManager.instance.videos.size();
        }
    }

    private static final class VideoHolder extends RecyclerView.ViewHolder {
        final ImageView thumbnail;
        final TextView duration;

        VideoHolder(View itemView) {
            super(itemView);
            thumbnail = (ImageView) itemView.findViewById(R.id.media_view);
            duration = (TextView) itemView.findViewById(R.id.video_duration);
        }
    }
}
