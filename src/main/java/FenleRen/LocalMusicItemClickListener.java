/*
 * Row click handler that passes the music at its fixed position to the adapter listener's
 * onMusicDeselected. The position must still be valid in musicList when the click arrives.
 */
package FenleRen;

import android.view.View;

import com.bytedance.common.utility.Logger;

/**
 * 点击列表项，选择该音乐
 */
final class LocalMusicItemClickListener implements View.OnClickListener {
    private LocalMusicAdapter adapter;
    private int position;

    LocalMusicItemClickListener(LocalMusicAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        Logger.e(LocalMusicAdapter.tag, "click postion: " + position);

        adapter.listener.onMusicDeselected(adapter.musicList.get(position));

    }
}
