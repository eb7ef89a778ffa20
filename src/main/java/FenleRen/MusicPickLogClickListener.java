/*
 * Tap handler for the selected ONLINE row. It logs the clicked position at error level under the
 * adapter's tag, then reports the song at that position to listener.onMusicDeselected.
 */
package FenleRen;

import android.view.View;

import com.bytedance.common.utility.Logger;

final class MusicPickLogClickListener implements View.OnClickListener {
	private LocalMusicAdapter adapter;
	private int position;

	@Override
	public final void onClick(View clickView) {
		Logger.e(LocalMusicAdapter.tag, "click postion: " + position);
		adapter.listener.onMusicDeselected(adapter.musicList.get(position));
	}

	MusicPickLogClickListener(LocalMusicAdapter musicAdapter, int motionPosition) {
		adapter = musicAdapter;
		position = motionPosition;
	}
}
