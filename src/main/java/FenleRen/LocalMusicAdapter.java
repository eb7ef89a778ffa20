/*
 * Backs a song list and redraws each row from musicList, selectedPath and the playing flag. The
 * selected row shows its control area, and its tap handler depends on the song's MusicType. LOCAL
 * and ONLINE report the song as deselected, ONLINE also logging the position, and any other type
 * uses LocalMusicItemClickListener. Each valid row's top area also gets a MusicPlayClickListener.
 * musicList is assigned by callers, and while it is null the list is empty.
 */
package FenleRen;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ss.android.mediaedit.R;
import com.ss.android.mediaedit.VideoProcessActivity;
import com.ss.android.mediaedit.live.feed.widget.MyMusicView;
import com.ss.android.mediaedit.live.music.model.MusicModel;
import com.ss.android.mediaedit.live.music.model.MusicModel.MusicType;

import java.util.List;

public final class LocalMusicAdapter extends BaseAdapter {
	/**
	 * getCount treats null as empty, but getItem needs it to be non-null.
	 */
	public List<MusicModel> musicList;
	/**
	 * For the selected ONLINE or other-type row, true shows the pause controls and false shows the
	 * spinner.
	 */
	boolean playing;
	Context context;
	MusicSelectionListener listener;
	/**
	 * Compared with each song's getPath to find the selected row; null matches no row.
	 */
	String selectedPath = "";
	static String tag = "LocalMusicAdapter";

	public LocalMusicAdapter(final Context context, final MusicSelectionListener listener) {
		this.context = context;
		this.listener = listener;
		playing = false;
	}

	public final void clearSelection() {
		// With the path null, every row takes the unselected branch on the rebind.
		selectedPath = null;
		notifyDataSetChanged();
		playing = false;
	}

	/**
	 * Marks nothing as playing, without redrawing the rows.
	 */
	static void resetPlayingState(LocalMusicAdapter adapter) {
		adapter.playing = false;
	}

	public final void setPlaying(final boolean playing) {
		this.playing = playing;
		notifyDataSetChanged();
	}

	@Override
	public final int getCount() {
		return musicList == null? 0 : musicList.size();
	}

	@Override
	public final Object getItem(final int position) {
		return musicList.get(position);
	}

	@Override
	public final long getItemId(final int position) {
		// The row position is used as the id, so ids follow positions rather than songs.
		return position;
	}

	@Override
	public final View getView(final int position, View v, final ViewGroup p) {
		MusicItemViewHolder viewHolder;
		// Rows are inflated once, and their views are cached in a holder kept as the view's tag;
		// recycled rows reuse it.
		if (v == null) {
			viewHolder = new MusicItemViewHolder((byte) 0);
			v = LayoutInflater.from(context).inflate(R.layout.item_local_music, null);
			viewHolder.nameView = (TextView) v.findViewById(R.id.tv_name);
			viewHolder.durationView = (TextView) v.findViewById(R.id.tv_duration);
			viewHolder.singerView = (TextView) v.findViewById(R.id.tv_singer);
			viewHolder.coverView = (SimpleDraweeView) v.findViewById(R.id.sd_cover);

			viewHolder.contentLayout = (RelativeLayout) v.findViewById(R.id.rl_ok);
			viewHolder.playIcon = (ImageView) v.findViewById(R.id.iv_status);
			v.findViewById(R.id.rl_right);
			viewHolder.actionLayout = (LinearLayout) v.findViewById(R.id.ll_baidu);
			viewHolder.downloadingLayout = (RelativeLayout) v.findViewById(R.id.ll_top);
			viewHolder.progressBar = (ProgressBar) v.findViewById(R.id.pb_progress);
			viewHolder.musicView = (MyMusicView) v.findViewById(R.id.music_view);
			viewHolder.pausedLayout = (LinearLayout) v.findViewById(R.id.ll_right);
			viewHolder.pauseIcon = (ImageView) v.findViewById(R.id.music_cd);

			v.setTag(viewHolder);
		} else {
			viewHolder = (MusicItemViewHolder) v.getTag();
		}
		// An out-of-range position or a null entry returns the row untouched, still showing what
		// it last held.
		if (musicList != null && position >= 0 && position <= musicList.size() - 1 && musicList.get(position) != null) {
			if (musicList.get(position).getName() != null)
				viewHolder.nameView.setText(musicList.get(position).getName());
			else
				viewHolder.nameView.setText("unknown");
			// Duration shows only when positive; INVISIBLE keeps its space so the row layout does
			// not shift.
			if (musicList.get(position).getDuration() > 0) {
				viewHolder.durationView.setText("" + VideoProcessActivity.formatDuration(musicList.get(position).getDuration()));
				viewHolder.durationView.setVisibility(View.VISIBLE);
			} else
				viewHolder.durationView.setVisibility(View.INVISIBLE);
			if (musicList.get(position).getSinger() != null)
				viewHolder.singerView.setText(musicList.get(position).getSinger());
			else
			{
				String tempUnknown = context.getResources().getString(R.string.unkown_singer);
				viewHolder.singerView.setText(tempUnknown);
			}
			if (musicList.get(position).getAlbum() != null) {
				// The album string is parsed as the cover URI; a null album clears the image.
				Uri albumUri = Uri.parse(musicList.get(position).getAlbum());
				viewHolder.coverView.setImageURI(albumUri);
			} else {
				viewHolder.coverView.setImageURI((Uri) null);
			}
			// Hidden by default; only the selected row of another type shows it again.
			viewHolder.actionLayout.setVisibility(View.GONE);
			// The selected row. The ONLINE and other-type branches differ only in actionLayout and
			// their tap handler, and both read playing.
			if (selectedPath != null && selectedPath.equals(musicList.get(position).getPath())) {
				viewHolder.contentLayout.setVisibility(View.VISIBLE);
				if (musicList.get(position).getMusicType().equals(MusicType.LOCAL)) {
					viewHolder.playIcon.setImageResource(R.drawable.icon_pausemusic);
					viewHolder.playIcon.setVisibility(View.VISIBLE);
					viewHolder.progressBar.setVisibility(View.GONE);
					viewHolder.contentLayout.setOnClickListener(new MusicPickClickListener(this, position));
				} else if (musicList.get(position).getMusicType().equals(MusicType.ONLINE)) {
					if (playing) {
						viewHolder.playIcon.setVisibility(View.VISIBLE);
						viewHolder.playIcon.setImageResource(R.drawable.icon_pausemusic);
						viewHolder.progressBar.setVisibility(View.GONE);
						viewHolder.pauseIcon.setVisibility(View.VISIBLE);
						// Slides the pause area to x 89.5 dp over 200 ms and turns the duration
						// red.
						viewHolder.pausedLayout.animate().x(UiUtil.dpToPx(context, 89.5f)).setDuration(200).start();
						viewHolder.musicView.setVisibility(View.VISIBLE);
						viewHolder.durationView.setTextColor(context.getResources().getColor(R.color.tomato_red));
					} else {
						viewHolder.playIcon.setVisibility(View.GONE);
						viewHolder.progressBar.setVisibility(View.VISIBLE);
					}
					viewHolder.contentLayout.setOnClickListener(new MusicPickLogClickListener(this, position));
				} else {
					viewHolder.actionLayout.setVisibility(View.VISIBLE);
					if (playing) {
						viewHolder.playIcon.setVisibility(View.VISIBLE);
						viewHolder.playIcon.setImageResource(R.drawable.icon_pausemusic);
						viewHolder.progressBar.setVisibility(View.GONE);
						viewHolder.pauseIcon.setVisibility(View.VISIBLE);
						viewHolder.pausedLayout.animate().x(UiUtil.dpToPx(context, 89.5f)).setDuration(200).start();
						viewHolder.musicView.setVisibility(View.VISIBLE);
						viewHolder.durationView.setTextColor(context.getResources().getColor(R.color.tomato_red));
					} else {
						viewHolder.playIcon.setVisibility(View.GONE);
						viewHolder.progressBar.setVisibility(View.VISIBLE);
					}
					viewHolder.contentLayout.setOnClickListener(new LocalMusicItemClickListener(this, position));
				}
			} else {
				// Unselected rows get the default duration color, the play icon and no tap handler
				// on the control area.
				viewHolder.musicView.setVisibility(View.GONE);
				viewHolder.durationView.setTextColor(context.getResources().getColor(R.color.duration_color));
				viewHolder.contentLayout.setVisibility(View.GONE);
				viewHolder.contentLayout.setOnClickListener(null);
				viewHolder.progressBar.setVisibility(View.GONE);
				viewHolder.playIcon.setVisibility(View.VISIBLE);
				viewHolder.playIcon.setImageResource(R.drawable.icon_playmusic);
				// Slides back to 79.5 dp over 400 ms only when past 80 dp, so rows already in
				// place don't animate again.
				if (viewHolder.pausedLayout.getX() > UiUtil.dpToPx(context, 80f)) {
					viewHolder.pausedLayout.animate().x(UiUtil.dpToPx(context, 79.5f)).setDuration(400).start();
				}
				viewHolder.pauseIcon.setVisibility(View.INVISIBLE);
			}
			// Gets the holder as well as the position.
			viewHolder.downloadingLayout.setOnClickListener(new MusicPlayClickListener(this, position, viewHolder));
		}
		return v;
	}
}
