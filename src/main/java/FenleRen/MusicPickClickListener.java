/*
 * Tap handler for the selected LOCAL row. It reports that song to listener.onMusicDeselected,
 * looked up in musicList at click time by the position captured at bind time.
 */
package FenleRen;

import android.view.View;

final class MusicPickClickListener implements View.OnClickListener {
	private LocalMusicAdapter adapter;
	private int position;
	MusicPickClickListener(LocalMusicAdapter musicAdapter, int motionPosition) {
		adapter = musicAdapter;
		position = motionPosition;
	}

	@Override
	public final void onClick(View clickView) {
		adapter.listener.onMusicDeselected(adapter.musicList.get(position));
	}
}
