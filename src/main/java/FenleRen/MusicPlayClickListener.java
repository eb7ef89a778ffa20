/*
 * Play-button handler for one row. With no network it only shows a toast. Otherwise it resets the
 * adapter's playing state, then toggles the selection by path and tells the listener to clear or
 * play. When starting, it switches the row to its loading spinner.
 */
package FenleRen;

import android.view.View;

import com.ss.android.common.util.NetworkUtils;
import com.ss.android.mediaedit.R;

/**
 * 点击播放按钮，播放音乐
 */
final class MusicPlayClickListener implements View.OnClickListener {
    private LocalMusicAdapter adapter;
    private int position;
    private MusicItemViewHolder holder;

    MusicPlayClickListener(LocalMusicAdapter adapter, int position, MusicItemViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        if (!NetworkUtils.isNetworkAvailable(adapter.context)) {
            UiUtil.showToastResId(adapter.context, R.string.music_list_no_network);
            return;
        }

        LocalMusicAdapter.resetPlayingState(adapter);
        // 再次点击已选中的音乐则取消播放，否则播放新选中的音乐
        if (adapter.selectedPath != null && adapter.selectedPath.equals(adapter.musicList.get(position).getPath())) {
            adapter.selectedPath = null;
            adapter.listener.onMusicCleared();
        } else {
            adapter.selectedPath = adapter.musicList.get(position).getPath();
            adapter.listener.onMusicSelected(adapter.musicList.get(position));

            // The spinner replaces the play icon on this row at once; notifyDataSetChanged below
            // then asks the list to rebind every row.
            holder.playIcon.setVisibility(View.GONE);
            holder.progressBar.setVisibility(View.VISIBLE);
        }
        adapter.notifyDataSetChanged();
    }
}
